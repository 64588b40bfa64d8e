/*
 * Shows the agent's withdrawal records as a paged list that can be filtered by date, and opens a
 * detail screen for a tapped row. init reads the agent id, wires the adapter, shows a loading
 * dialog and fires the first list request, then builds the date picker and the refresh listeners.
 * Refresh, load-more and a picked date all set the shared page and createTime fields and then call
 * getWithDrawList. Its callback either replaces or appends to mArrayList, depending on whether
 * page is 1. The onViewClicked and onDestroy handlers call pvTime without a null check, so init
 * must have built the picker first.
 */
package com.dh.assistantdaoner.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.WithDrawListAdapter;
import com.dh.assistantdaoner.bean.WithDrawListBean;
import com.dh.assistantdaoner.http.CInterface;
import com.dh.assistantdaoner.http.ParameterProcessing;
import com.dh.assistantdaoner.manager.RequestManager;
import com.dh.assistantdaoner.tools.Utils;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.LogUtils;
import com.dh.assistantdaoner.utils.MyLoadingUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.dh.assistantdaoner.utils.ToolUtis;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class WithDrawListActivity extends BaseActivity {
    @BindView(R.id.pubheader_text)
    TextView pubheaderText;
    @BindView(R.id.tv_updownorder)
    TextView mTvRight;
    @BindView(R.id.tviv_updownorder)
    TextView tvSubtitleImg;
    @BindView(R.id.rl_updownorder)
    RelativeLayout rlUpdownorder;
    @BindView(R.id.withdrawlist_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.withdrawlist_smartlayout)
    SmartRefreshLayout smartRefreshLayout;
    WithDrawListAdapter mAdapter;
    @BindView(R.id.empty_ll_layout)
    LinearLayout mLlEmpty;

    private String mAgaintId;
    /**
     * Sent as the "time" parameter of every list request. It holds the string it was given here
     * until a date is picked, then the picker's date formatted by getTime.
     */
    private String createTime ="";
    /**
     * Sent as "page_size" with every request, so each page asks for up to 20 rows.
     */
    private int pageSize = 20;
    /**
     * Page numbers start at 1. Refresh and picking a date reset it to 1, and load-more increments
     * it before the request. A later page that fails or is refused steps it back.
     */
    private int page = 1;
    /**
     * Filled with today's date by initTimePicker and used as the picker's initial selection.
     */
    private int day,year,month;
    TimePickerView pvTime;
    private String[] startTime;


    @Override
    protected void initViews() {
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white),true);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_withdrawlist;
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Backing list for the adapter, handed over whole by setmArrayList. The positions given to the
     * adapter listener index into it, so it must match what the adapter shows.
     */
    ArrayList<WithDrawListBean.DataDTO> mArrayList = new ArrayList<>();
    private void init(){
        // Read once per screen and sent as agent_id. It falls back to an empty string when nothing
        // is stored under "agentID".
        mAgaintId = SharedPreferenceUtil.getSharedStringData(WithDrawListActivity.this, "agentID", "");
        pubheaderText.setText("提现明细");
        mTvRight.setText("时间筛选");
        tvSubtitleImg.setVisibility(View.GONE);
        mTvRight.setTextColor(Color.parseColor("#F98824"));
        rlUpdownorder.setVisibility(View.VISIBLE);
        mAdapter = new WithDrawListAdapter();
        // The listener acts on the type of the tapped view. A RelativeLayout opens the detail
        // screen for that row, a TextView copies the row's order id, and any other view does
        // nothing.
        mAdapter.setListener((view,position)->{
            if (view instanceof RelativeLayout){
                Intent intent = new Intent();
                // Type 1 makes WithDrawThreeActivity build its page from the JSON in "result"
                // instead of fetching by order_id.
                intent.putExtra("type",1);
                intent.putExtra("result", GsonUtils.bean2Json(mArrayList.get(position)));
                intent.setClass(this, WithDrawThreeActivity.class);
                startActivity(intent);
            }else if (view instanceof TextView){
                ClipboardManager cm = (ClipboardManager)MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order id as plain text with a null label, then confirms with a toast.
                cm.setPrimaryClip(ClipData.newPlainText(null, mArrayList.get(position).getOrderId()));
                ToastUtil.showToast("复制成功");
            }

        });
        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        // Shown before the first request. Every path of the list callback dismisses it, including
        // the error path.
        MyLoadingUtils.Companion.getInstance().showLoadingDialog(WithDrawListActivity.this);
        getWithDrawList();
        initTimePicker();
        initRefresh();
    }

    /**
     * Posts the map to TIXIANBACK without passing it through
     * ParameterProcessing.encryptionParameter, unlike getWithDrawList. On success it forwards the
     * decoded response as "result" with no "type" extra, so the detail screen takes its
     * default-type path.
     */
    private void intoOrderlist(Map<String, String> map) {
        RequestManager.postJson(map, CInterface.TIXIANBACK,
                SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        // Both spinners are finished because the callback cannot tell which
                        // gesture started the request.
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String s = com.dh.assistantdaoner.tools.Utils.deCode(response);
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        Intent intent =new Intent();
                        intent.putExtra("result",s);
                        intent.setClass(MyApplication.context,WithDrawThreeActivity.class);
                        startActivity(intent);
                    }
                });
    }

    private void initRefresh(){
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the callback clear the list before adding, so a refresh
                // replaces the rows instead of duplicating them.
                page = 1;
                getWithDrawList();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request. The callbacks step it back on failure, so if a
                // request for page 3 fails, page returns to 2 and the next load-more asks for page
                // 3 again.
                page ++;
                getWithDrawList();
            }
        });
    }

    /**
     * Reads page and createTime at call time, so callers must set them before calling. The
     * parameters are encrypted and the response is decoded by Utils.deCode before it is parsed as
     * JSON.
     */
    private void getWithDrawList(){
        Map<String,String> map = new HashMap<>();
        map.put("agent_id",mAgaintId);
        map.put("time",createTime);
        map.put("page_size",String.valueOf(pageSize));
        map.put("page",String.valueOf(page));
        RequestManager.postJson(ParameterProcessing.encryptionParameter(map), CInterface.TIXIANLIST,
                SharedPreferenceUtil.getSharedStringData(this, "sessinID"), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                        // Only pages above 1 are stepped back, so page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String s = com.dh.assistantdaoner.tools.Utils.deCode(response);
                        LogUtils.e("list_data",s);
                        smartRefreshLayout.finishLoadmore();
                        smartRefreshLayout.finishRefresh();
                        MyLoadingUtils.Companion.getInstance().dismisssLoading();
                        // If parsing yields null, the spinners have already stopped, and the list,
                        // the page and the empty view stay as they were, with no message shown.
                        WithDrawListBean bean = GsonUtils.json2Bean(s, WithDrawListBean.class);
                        if (bean != null) {
                            if ("000".equals(bean.getCode())) {
                                // Page 1 means a refresh, a new date or the first load, so old
                                // rows are dropped. Later pages are appended.
                                if (page == 1) {
                                    mArrayList.clear();
                                }
                                mArrayList.addAll(bean.getData());
                                // Decided on the merged list. For example, page 1 returning zero
                                // rows shows the empty view, while an empty page 3 keeps the rows
                                // already loaded.
                                if (mArrayList!=null&&mArrayList.size()>0){
                                    mLlEmpty.setVisibility(View.GONE);
                                }else {
                                    mLlEmpty.setVisibility(View.VISIBLE);
                                }
                                // The whole adapter is redrawn even when only a page was appended.
                                mAdapter.setmArrayList(mArrayList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                    // A refused page is stepped back the same way as a failed one.
                                    if (page > 1) {
                                        page--;
                                    }
                                    // This branch checks the status field, not the code. Status
                                    // "101" opens the dialog from ToolUtis, and any other refusal
                                    // toasts the server's message.
                                    if ("101".equals(bean.getStatus())) {
                                        ToolUtis.showLogtimepassDialog(WithDrawListActivity.this);
                                    } else {
                                        ToastUtil.showToast(bean.getMessage());
                                    }
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_pubheader_back,R.id.tv_updownorder})
    public void onViewClicked(View view){
        switch(view.getId()){
            case R.id.rl_pubheader_back:
                finish();
                break;
            case R.id.tv_updownorder:
                // Shown only if not already visible, so repeated taps do not stack the picker.
                if (!pvTime.isShowing()) {
                    pvTime.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the picker so its view is not left showing once the activity is destroyed.
        if (pvTime.isShowing()){
            pvTime.dismiss();
        }
    }

    /**
     * Only the year, month and day wheels are enabled. The selectable range runs from startDate to
     * the moment endDate was created. The custom layout's buttons confirm or dismiss, and the back
     * key and outside taps do not cancel.
     */
    public void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year,month,day);
        //时间选择器 ，自定义布局
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so this is January 1st.
        startDate.set(2019,0,1);
        Calendar endDate = Calendar.getInstance();
        (pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A new date starts again from page 1, so the filtered results replace the current
                // list.
                page = 1;
                createTime = getTime(date);
                MyLoadingUtils.Companion.getInstance().showLoadingDialog(WithDrawListActivity.this);
                getWithDrawList();
                LogUtils.e("time",getTime(date));
            }
        })
                .setLayoutRes(R.layout.select_time_item, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView)v.findViewById(R.id.tv_finish);
                        final TextView tvCancel= (TextView)v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current date to onTimeSelect, which
                                // reloads the list, and then the picker is closed.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isDialog(false)//是否显示为对话框样式
                .setTextColorCenter(Color.parseColor("#4A4A4A"))
                .setTextColorOut(Color.parseColor("#A2A4A6"))
                .setDividerColor(Color.parseColor("#FFFFFF"))
                .setDividerType(WheelView.DividerType.FILL)
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3.2F)
                .setContentTextSize(15)
                .setOutSideCancelable(false)
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .build()).setKeyBackCancelable(false);
    }

    /**
     * Uses the default locale and time zone and builds a new formatter on each call. The result is
     * a four-digit year, then a two-digit month and day, joined by hyphens.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
