/*
 * Shows a paged list of a customer's transaction records for a date range that starts as the first
 * of the current month through today. initViews chooses the customer id from intent extras based
 * on the "from" extra, attaches the adapter and loads page 1. Each pull-up raises current_page and
 * appends the next page of up to ten records to dates, the list the adapter shows. Tapping the
 * right title text opens TimeChooseActivity for a result; on return the range and customer id are
 * replaced, the list is cleared and loading starts again from page 1. The loading overlay is shown
 * before each request and hidden on both success and failure.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.TodaylsAdpater;
import com.dh.assistantdaoner.bean.ChecklsTodayBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.EmptyUtil;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.view.RecyclerLinerLayout;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *   流水详情
 */
public class WaterDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title_right)
    TextView mTvRight;
    @BindView(R.id.rl_left)
    RelativeLayout mRlBack;
    @BindView(R.id.tv_title_mid)
    TextView mTvTitle;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_lstoday)
    RecyclerView mListView;
    @BindView(R.id.loadingview)
    RelativeLayout mRlLoading;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout mNothingLayout;
    @BindView(R.id.waterdetails_tv_time)
    TextView mTvShowTime;
    /**
     * Sent as the request's date range; initViews sets the defaults and onActivityResult replaces
     * them.
     */
    String startTime="";
    String endTime="";

    private TodaylsAdpater adpater;
    private String sysCustomerId = "";
    /**
     * Holds every page loaded so far for the current range and is given to the adapter on each
     * success.
     */
    List<ChecklsTodayBean.DataBean.DatasBean> dates = new ArrayList<>();
    /**
     * One-based page index. The page size is fixed at 10 in getWaterDetails. A failed later page
     * steps it back.
     */
    private int current_page = 1;
    Calendar calendar;
    private String fromActivity;
    @Override
    protected int getContentView() {
        return R.layout.activity_waterdetails;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        mTvTitle.setText("流水详情");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("时间筛选");
        mRlBack.setVisibility(View.VISIBLE);
        calendar=Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthcurrent = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DATE);
        String starttime=year+"-"+monthcurrent+"-01";
        String lastTime = year + "-" + monthcurrent + "-" + day;

        // Only the month is zero-padded: month 3 day 7 gives year-03-01 and year-03-7.
        if (monthcurrent < 10) {
            starttime=year+"-0"+monthcurrent+"-01";
            lastTime=year+"-0"+monthcurrent+"-"+day;
        }
        mTvShowTime.setText(starttime + " 至 " +lastTime);

        //初始化  时间
        startTime = starttime;
        endTime = lastTime;

        LinearLayoutManager linearLayoutManager = new RecyclerLinerLayout(this, LinearLayoutManager.VERTICAL, false);
        mListView.setLayoutManager(linearLayoutManager);
        adpater = new TodaylsAdpater();
        mListView.setAdapter(adpater);
        fromActivity = getIntent().getStringExtra("from");
        // No "from" extra reads "sys_customer_id"; "SearchCustomerActivity" reads
        // "search_sys_customer_id"; any other value leaves the id empty.
        if (EmptyUtil.isEmpty(fromActivity)){
            sysCustomerId=getIntent().getStringExtra("sys_customer_id");
        }else if ("SearchCustomerActivity".equals(fromActivity)) {
            sysCustomerId = getIntent().getStringExtra("search_sys_customer_id");
        }
        // First load uses current_page 1 and the default range.
        getWaterDetails();
    }

    @Override
    protected void setListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {//返回按钮

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {//选择时间

            @Override
            public void onClick(View view) {
                // "from" is passed on only for SearchCustomerActivity so TimeChooseActivity can
                // send it back; any other non-empty value opens nothing.
                if (EmptyUtil.isEmpty(fromActivity)){
                    startActivityForResult(new Intent(WaterDetailsActivity.this,TimeChooseActivity.class), Constant.INTENT_RESULT);
                }else if ("SearchCustomerActivity".equals(fromActivity)) {
                    startActivityForResult(new Intent(WaterDetailsActivity.this, TimeChooseActivity.class).putExtra("from","SearchCustomerActivity"), Constant.INTENT_RESULT);
                }
            }
        });
    }

    @Override
    protected void initContent() {
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//上拉加载
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; afterLinkFailed lowers it again so a
                // failed page is retried on the next pull.
                current_page += 1;
                getWaterDetails();
                // Ends the load-more footer right away, before the response arrives; the loading
                // overlay covers the wait instead.
                smartRefreshLayout.finishLoadmore();
            }
        });

    }

    /**
     *   流水详情
     */
    private void getWaterDetails(){
        //显示Loading
        this.mRlLoading.setVisibility(View.VISIBLE);
        // Page size and page number are passed as strings; with size 10, page 3 asks for records
        // 21 to 30.
        ApiWrapper.getCustomerTrade("yjdrls", sysCustomerId,startTime,endTime, String.valueOf(10), String.valueOf(current_page),
                new ApiWrapper.LinkCallback() {
                    @Override
                    public void afterLinkSuccess(String response) {
                        LogUtils.i("responsewwww",response);
                        ChecklsTodayBean historyTo = GsonUtils.json2Bean(response,ChecklsTodayBean.class);
                        List<ChecklsTodayBean.DataBean.DatasBean> totalhistory = historyTo.getData().getDatas();

                        //取消Loading
                        mRlLoading.setVisibility(View.GONE);
                        // A null page leaves the list and empty-state view as they were; the
                        // overlay is already hidden.
                        if (totalhistory == null) {
                            return;
                        }
                        //追加本页流水
                        dates.addAll(totalhistory);
                            // The check is on the total list, so an empty later page keeps earlier
                            // rows and does not show the empty state.
                            if (dates.size() > 0 ) {//没有数据时显示“暂无流水”
                                mNothingLayout.setVisibility(View.GONE);
                            }else {
                                mNothingLayout.setVisibility(View.VISIBLE);
                            }
                        // The same list instance is passed each time, so notifyDataSetChanged
                        // redraws everything loaded so far.
                        adpater.setDatas(dates);
                        adpater.notifyDataSetChanged();
                    }
                    @Override
                    public void afterLinkFailed(String e) {
                        //取消Loading
                        mRlLoading.setVisibility(View.GONE);
                        // A failed later page is asked for again on the next pull.
                        if (current_page > 1) {
                            current_page -= 1;
                        }
                    }
                });
    }

    /**
     *   选择结束后的回调，接收数据刷新页面
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; leaving TimeChooseActivity by its back button sends no
        // intent, so data is null and nothing changes.
        if ((data != null ) && (Constant.INTENT_RESULT == requestCode)) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // TimeChooseActivity sends back the "from" value this screen gave it, so the same
            // branch is chosen as when it was opened.
            fromActivity = data.getStringExtra("from");
            //刷新时间和清空列表并从第一页加载数据
            mTvShowTime.setText(startTime + "至" + endTime);
            if (EmptyUtil.isEmpty(fromActivity)){
                // On return the id comes from shared preferences, not from the intent extras read
                // in initViews.
                sysCustomerId = SharedPreferenceUtil.getSharedStringData(this, "sys_customer_id");
            }else if ("SearchCustomerActivity".equals(fromActivity)) {
                sysCustomerId = SharedPreferenceUtil.getSharedStringData(this, "search_sys_customer_id");
            }
            // Page and list are reset before the reload so the new range's first page does not
            // append to rows from the old range.
            current_page = 1;
            dates.clear();
            getWaterDetails();
        }
    }
}
