/*
 * Lists merchant customer records in one RecyclerView across three tabs (all, silent and active),
 * each with its own list and page counter, and the action field picks which one is current.
 * initViews sets up the list, the starting month and a year-month picker; initContent loads the
 * all tab and wires pull-to-refresh and load-more; onViewClicked switches tabs, sort order and the
 * standard filter. Each loader shows the loading view, calls ApiWrapper for its tab's page, parses
 * the JSON into CustomerDetailBean, appends the rows to its tab's list and hands that list to the
 * one shared adapter.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.CustomerDetailAdpater;
import com.dh.assistantdaoner.bean.CustomerDetailBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.SPUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.view.MyRelayout;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ZsCustomerActivity extends BaseActivity {


    @BindView(R.id.search_agent)
    TextView searchAgent;
    @BindView(R.id.zscustomer_tv_all)
    TextView mTvall;
    @BindView(R.id.zscustomer_rl_all)
    RelativeLayout mRlAll;
    @BindView(R.id.zscustomer_tv_line)
    TextView mTvLine;
    @BindView(R.id.showyejibymonth_text)
    TextView showyejibymonthText;
    @BindView(R.id.showyejibymonth_line)
    TextView showyejibymonthLine;
    @BindView(R.id.showyejibymonth)
    RelativeLayout showyejibymonth;
    @BindView(R.id.showyejibyday_text)
    TextView showyejibydayText;
    @BindView(R.id.showyejibyday_line)
    TextView showyejibydayLine;
    @BindView(R.id.showyejibyday)
    RelativeLayout showyejibyday;
    @BindView(R.id.rl_customer)
    RecyclerView rlCustomer;
    @BindView(R.id.pub_header_text)
    TextView pubheaderText;
    @BindView(R.id.loadingview)
    MyRelayout loadingview;

    @BindView(R.id.rl_updownorder)
    RelativeLayout rlUpdownorder;
    @BindView(R.id.tv_showdatachoice)
    TextView tvShowdatachoice;
    @BindView(R.id.tviv_updownorder)
    TextView tvivUpdownorder;
    @BindView(R.id.tv_updownorder)
    TextView tvUpdownorder;
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;
    @BindView(R.id.tv_standardall)
    TextView tvStandardall;
    @BindView(R.id.tv_standardhad)
    TextView tvStandardhad;
    @BindView(R.id.tv_standardno)
    TextView tvStandardno;

    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout rlNothingyet;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;


    /**
     * Filter sent only with the active and silent requests. The three standard buttons set it to
     * "" (no filter) or one of two codes, and nothing else changes it, so it carries over between
     * tabs.
     */
    public String standard = "";

    /**
     * Four-digit year, dash, two-digit month, as built in initViews and by getTime. The picker
     * replaces it, and the active and silent requests send it, while the all request does not.
     */
    public String month = "";
    /**
     * 1 降序 0 升序
     */
    public String orderby = "1";
    /**
     * One of myteamcus_all, myteamcus_silent or myteamcus_active. Refresh, load-more and sort use
     * it to choose a list, page counter and loader. Refresh and load-more treat any other value as
     * the all tab. getCustomer and getCustomerCm also set it themselves.
     */
    public String action = "myteamcus_all";

    /**
     * The adapter is shared by all tabs. Each loader hands it that loader's own list, so the rows
     * shown are those of the list set most recently.
     */
    private CustomerDetailAdpater adpater;
    /**
     * 1-based page of the silent list. It is reset to 1 whenever that list is cleared and raised
     * by load-more.
     */
    private int current_page = 1;
    /**
     * 1-based page of the active list. It is reset to 1 by the tab, standard, sort, month and
     * refresh paths.
     */
    private int current_pageactive = 1;

    /**
     * 1-based page of the all list, sent with the fixed size argument of 10 in getCustomerAll.
     */
    private int current_all=1;
    /**
     * Rows for each tab, built up page by page. The loaders append to them and never replace them,
     * so a list must be cleared whenever its page counter goes back to 1.
     */
    List<CustomerDetailBean.DataBean.DatasBean> datas = new ArrayList<>();
    List<CustomerDetailBean.DataBean.DatasBean> datasactive = new ArrayList<>();
    List<CustomerDetailBean.DataBean.DatasBean> datasAll = new ArrayList<>();

    /**
     * Runs before any data is requested, so the adapter and month are ready when initContent makes
     * its first call.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));

        pubheaderText.setText("直属商户");
        searchAgent.setText("搜索商户");
        rlUpdownorder.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rlCustomer.setLayoutManager(manager);

        adpater = new CustomerDetailAdpater(mContext);

        rlCustomer.setAdapter(adpater);


        // Calendar.MONTH counts from 0, hence the +1 below, so January gives 1.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH) + 1;
        // Pads to two digits so month always ends in two month characters, e.g. month 3 gives
        // "-03" and month 11 gives "-11".
        if (mMonth >= 10) {
            month = mYear + "-" + mMonth;
        } else {
            month = mYear + "-0" + mMonth;

        }
        // The last two characters of month are the padded month number, so month 3 shows as "03月".
        tvShowdatachoice.setText(month.substring(month.length() - 2)+"月");

        // Builds pvTime here so the picker button and onDestroy find it already made.
        initTimePicker();

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {
        // Starts on the all tab, which matches the starting value of action.
        getCustomerAll();

        // Each tab keeps its own list and page counter, picked by action. A refresh resets that
        // tab's counter to 1 and clears its list before fetching, so the response replaces the
        // rows instead of being appended to them. The adapter is told at once, as it may hold the
        // cleared list.
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                if (action.equals("myteamcus_active")){
                    current_pageactive = 1;
                    datasactive.clear();
                    getCustomer();
                }else if (action.equals("myteamcus_silent")){
                    current_page = 1;
                    datas.clear();
                    getCustomerCm();
                } else{
                    current_all=1;
                    datasAll.clear();
                    getCustomerAll();
                }
                adpater.notifyDataSetChanged();

                // The indicator closes once the request is sent, not when the reply comes back.
                // The loading view covers the wait until then.
                smartlayout.finishRefresh(true);
            }
        });

        // Load-more raises the current tab's page and fetches it without clearing, so the loader
        // adds the next page under the rows already shown.
        smartlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (action.equals("myteamcus_active")){
                    current_pageactive++;
                    getCustomer();
                }else if (action.equals("myteamcus_silent")){
                    current_page++;
                    getCustomerCm();
                }else {
                    current_all++;
                    getCustomerAll();
                }

                // This is also called at once, while the loader's callback arrives later.
                smartlayout.finishLoadmore();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zscustomer;
    }

    /**
     * Handles the header back button, the sort toggle, the month picker, search, the three tab
     * buttons and the three standard buttons. Most cases clear lists and start a fresh page-1
     * load.
     */
    @OnClick({R.id.rl_pubheader_back, R.id.rl_updownorder,R.id.rl_standardchoice,
            R.id.search_agent, R.id.zscustomer_rl_all, R.id.showyejibymonth, R.id.showyejibyday,
            R.id.tv_standardall, R.id.tv_standardhad, R.id.tv_standardno, 2131231276})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pubheader_back:
                // Closes the picker first if it is open, because it cannot be dismissed by tapping
                // outside it or by the back key.
                if (pvTime != null && pvTime.isShowing()) {
                    pvTime.dismiss();
                }
                finish();
                break;
            case R.id.rl_standardchoice:
                if (!pvTime.isShowing()) pvTime.show();
                break;
            case R.id.rl_updownorder:
                // Flips orderby along with its icon and text. The current tab then reloads from
                // page 1, so rows come back in the new order instead of being appended after the
                // old ones.
                if (orderby.equals("1")) {
                    tvivUpdownorder.setBackgroundResource(R.mipmap.uporder);
                    tvUpdownorder.setText("升序");
                    orderby = "0";
                } else {
                    tvivUpdownorder.setBackgroundResource(R.mipmap.downorder);
                    tvUpdownorder.setText("降序");
                    orderby = "1";
                }
                if (action.equals("myteamcus_active")) {
                    current_pageactive = 1;
                    datasactive.clear();
                    getCustomer();
                } else if (action.equals("myteamcus_silent")) {
                    current_page = 1;
                    datas.clear();
                    getCustomerCm();
                }else if (action.equals("myteamcus_all")){
                    current_all=1;
                    datasAll.clear();
                    getCustomerAll();
                }
                break;
            case R.id.search_agent:
                startActivity(new Intent(this, SearchCustomerActivity.class));
                break;
            // Highlights the all tab in yellow and resets the other two. It hides the standard
            // row, which only the active request uses. Each tab button resets only its own page
            // counter, since entering a tab always starts it at page 1.
            case R.id.zscustomer_rl_all:
                mTvall.setTextColor(getResources().getColor(R.color.yellow));
                mTvLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibymonthText.setTextColor(getResources().getColor(R.color.black));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.white));
                showyejibydayText.setTextColor(getResources().getColor(R.color.black));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.white));
                current_all=1;
                action="myteamcus_all";
                llStandard.setVisibility(View.GONE);
                datas.clear();
                datasactive.clear();
                datasAll.clear();
                getCustomerAll();
                break;
            // Selects the silent tab by the same pattern: highlight it, hide the standard row,
            // clear the lists, then load page 1 through getCustomerCm.
            case R.id.showyejibymonth:
                showyejibymonthText.setTextColor(getResources().getColor(R.color.yellow));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibydayText.setTextColor(getResources().getColor(R.color.black));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.white));
                mTvall.setTextColor(getResources().getColor(R.color.black));
                mTvLine.setBackgroundColor(getResources().getColor(R.color.white));
                action="myteamcus_silent";
                llStandard.setVisibility(View.GONE);
                datasactive.clear();
                datasAll.clear();
                datas.clear();
                current_page=1;
                getCustomerCm();
                break;
            // Selects the active tab. This is the only tab that shows the standard filter row,
            // because standard is applied to this list. The month picker also reaches the active
            // list through this case.
            case R.id.showyejibyday:
                showyejibydayText.setTextColor(getResources().getColor(R.color.yellow));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibymonthText.setTextColor(getResources().getColor(R.color.black));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.white));
                mTvall.setTextColor(getResources().getColor(R.color.black));
                mTvLine.setBackgroundColor(getResources().getColor(R.color.white));
                action="myteamcus_active";
                llStandard.setVisibility(View.VISIBLE);
                datas.clear();
                datasAll.clear();
                datasactive.clear();
                current_pageactive=1;
                getCustomer();
                break;
            // Sets standard to "" (no filter) and reloads the active list from page 1. getCustomer
            // switches action to the active tab even if another tab was showing.
            case R.id.tv_standardall:
                tvStandardall.setTextColor(getResources().getColor(R.color.yellow));
                tvStandardhad.setTextColor(Color.parseColor("#4A4A4A"));
                tvStandardno.setTextColor(Color.parseColor("#4A4A4A"));
                standard="";
                current_pageactive=1;
                datasactive.clear();
                datas.clear();
                datasAll.clear();
                getCustomer();
                break;
            case R.id.tv_standardhad:
                tvStandardall.setTextColor(Color.parseColor("#4A4A4A"));
                tvStandardhad.setTextColor(getResources().getColor(R.color.yellow));
                tvStandardno.setTextColor(Color.parseColor("#4A4A4A"));
                standard="10001";
                current_pageactive=1;
                datasactive.clear();
                datas.clear();
                datasAll.clear();
                getCustomer();
                break;
            case R.id.tv_standardno:
                tvStandardall.setTextColor(Color.parseColor("#4A4A4A"));
                tvStandardhad.setTextColor(Color.parseColor("#4A4A4A"));
                tvStandardno.setTextColor(getResources().getColor(R.color.yellow));
                standard="10000";
                current_pageactive=1;
                datasactive.clear();
                datas.clear();
                datasAll.clear();
                getCustomer();

                break;
        }
        // The lists cleared above may be the one the adapter holds.
        adpater.notifyDataSetChanged();
    }

    /**
     * Requests page current_pageactive of the active list with the current order, month and
     * standard, then appends the reply to datasactive.
     */
    public void getCustomer() {

        loadingview.setVisibility(View.VISIBLE);
        // Like getCustomerCm, this sets action to its own tab, so a month picked on another tab
        // loads the active list. Constant.customer_action is kept in step with the tab being
        // loaded and reset to "" in onDestroy.
        action = "myteamcus_active";
        Constant.customer_action = "myteamcus_active";
        ApiWrapper.getActiveCustomedetail(current_pageactive + "", action, orderby, month, standard, new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                Log.i("customeractive", response);
                CustomerDetailBean bean = GsonUtils.json2Bean(response, CustomerDetailBean.class);
                // Reads the rows from data.datas of the parsed reply, and hides the loading view
                // before checking them.
                List<CustomerDetailBean.DataBean.DatasBean> newdatas = bean.getData().getDatas();
                loadingview.setVisibility(View.GONE);
                // A null row list stops here with datasactive and the empty-state view unchanged.
                if (newdatas == null) return;
                datasactive.addAll(newdatas);
                // The test uses the whole list, not just this page. If page 2 comes back empty
                // after 10 rows on page 1, the 10 rows stay and the empty view stays hidden. Only
                // a non-empty list is given to the adapter.
                if (datasactive != null && datasactive.size() > 0) {
                    rlNothingyet.setVisibility(View.GONE);
                    adpater.setDatas(datasactive);
                    adpater.notifyDataSetChanged();
                }else {
                    rlNothingyet.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterLinkFailed(String e) {
                Log.i("brousecudefail", e);
                loadingview.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Built once in initTimePicker. The picker button opens it, and the back button and onDestroy
     * close it if it is showing.
     */
    TimePickerView pvTime;

    /**
     * Builds a picker that shows only year and month, covering January 1 three years back up to
     * now, and opens on today. Tapping outside it and the back key do not close it, so it closes
     * only through its own buttons or the code that dismisses it.
     */
    public void initTimePicker() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        selectedDate.set(year, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));//设置当前时间
        Calendar startDate = Calendar.getInstance();
        // Month index 0 is January, so the range starts on the first day of the year three years
        // before now.
        startDate.set(year - 3, 0, 1);//设置起始时间
        Calendar endDate = Calendar.getInstance();//设置结束时间

        (pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime gives the same yyyy-MM shape as initViews, so the label code can take
                // the last two characters in both cases.
                month =getTime(date);
                tvShowdatachoice.setText(month.substring(month.length() - 2)+"月");
                current_pageactive=1;
                datasactive.clear();
                datasactive.clear();
                datas.clear();
                datasAll.clear();
                // The month filters only the active list, so picking one shows the active tab,
                // reloaded from page 1.
                onViewClicked(showyejibyday);
            }
        }).setLayoutRes(R.layout.select_time_item, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理

                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒，只显示年月
                .setLabel("年", "月", "日", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(Color.parseColor("#4A4A4A"))
                .setTextColorOut(Color.parseColor("#A2A4A6"))
                .setDividerColor(Color.parseColor("#FFFFFF"))
                .setDividerType(WheelView.DividerType.FILL)
                .setItemVisibleCount(3)//滚轮显示的item个数
                .setLineSpacingMultiplier(3.2f)//设置两横线之间的间隔倍数
                .setContentTextSize(15)
                .setOutSideCancelable(false)//点击外部不dismiss
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build()).setKeyBackCancelable(false);
    }




    /**
     * Formats with the default locale and time zone into the yyyy-MM string that the active and
     * silent requests send.
     */
    private String getTime(Date date) {//格式化为"yyyy-MM"
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);


    }

    /**
     * Closes the picker if it is showing and removes two preference entries when the screen is
     * torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        SPUtils.remove(this, "updownyear");
        SPUtils.remove(this, "updownmonth");
        Constant.customer_action = "";
    }


    /**
     * Requests page current_page from the same endpoint as getCustomer, with the silent action and
     * the same order, month and standard, and appends the reply to datas.
     */
    public void getCustomerCm() {
        loadingview.setVisibility(View.VISIBLE);
        action = "myteamcus_silent";
        Constant.customer_action = "myteamcus_silent";
        ApiWrapper.getActiveCustomedetail(current_page + "", action, orderby, month, standard, new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                LogUtils.i("response", response);
                CustomerDetailBean bean = GsonUtils.json2Bean(response, CustomerDetailBean.class);
                loadingview.setVisibility(View.GONE);
                List<CustomerDetailBean.DataBean.DatasBean> newdatas = bean.getData().getDatas();
                // As in getCustomer, a null row list stops here with the loading view already
                // hidden.
                if (newdatas == null) return;
                datas.addAll(newdatas);
                // Unlike getCustomer, this hands datas to the adapter even when it is empty, so an
                // empty reply on page 1 shows no rows along with the empty view.
                if (datas.size() <= 0) {
                    rlNothingyet.setVisibility(View.VISIBLE);
                } else {
                    rlNothingyet.setVisibility(View.GONE);
                }
                adpater.setDatas(datas);
                adpater.notifyDataSetChanged();

            }

            @Override
            public void afterLinkFailed(String e) {
                Log.i("brousecudefail", e);
                loadingview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads page current_all of the all list from a separate ApiWrapper call. It sends the agentID
     * stored in shared preferences, a fixed 10, the page and the order, but not month or standard.
     * It does not set action, because the tab click and the refresh and load-more listeners handle
     * that.
     */
    public void getCustomerAll() {
        loadingview.setVisibility(View.VISIBLE);
        Constant.customer_action = "myteamcus_all";
        ApiWrapper.getCustomerAll("myteamcus_all", SharedPreferenceUtil.getSharedStringData(this, "agentID"),
                String.valueOf(10), String.valueOf(current_all), orderby, new ApiWrapper.LinkCallback() {
                    @Override
                    public void afterLinkSuccess(String response) {
                        CustomerDetailBean bean = GsonUtils.json2Bean(response, CustomerDetailBean.class);
                        LogUtils.i("all",response);
                        loadingview.setVisibility(View.GONE);
                        List<CustomerDetailBean.DataBean.DatasBean> newdatas = bean.getData().getDatas();
                        // A null row list stops here, and datasAll and the adapter keep what they
                        // had.
                        if (newdatas == null) return;
                        datasAll.addAll(newdatas);
                        // The empty view depends on the whole accumulated list, so an empty later
                        // page does not hide rows that are already loaded.
                        if (datasAll.size() <= 0) {
                            rlNothingyet.setVisibility(View.VISIBLE);
                        } else {
                            rlNothingyet.setVisibility(View.GONE);
                        }
                        adpater.setDatas(datasAll);
                        adpater.notifyDataSetChanged();
                    }
                    @Override
                    public void afterLinkFailed(String e) {
                        loadingview.setVisibility(View.GONE);
                    }
                });
    }

}
