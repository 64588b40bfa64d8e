/*
 * Lets the user search customers by text, pick one, and view that customer's details and recent
 * transactions, with shortcuts to a flow-detail screen and to a call prompt. The search action
 * sends the trimmed text with the stored "agentID" to ApiWrapper.searchCustoemr and fills the
 * match list; tapping a match hides the list and calls ApiWrapper.searchCustoemrDetail. A
 * successful detail reply fills the detail views, saves the customer's sys id under
 * "search_sys_customer_id" in shared preferences and keeps the name and phone in fields. The click
 * handlers read that saved id and those fields. Before any detail has loaded, they get the empty
 * defaults or an id stored earlier.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.SearchCustomerAdapter;
import com.dh.assistantdaoner.adapter.ZsCustomerDetailLAdapter;
import com.dh.assistantdaoner.bean.SearchCustomerBean;
import com.dh.assistantdaoner.bean.SearchCustomerDetailBean;
import com.dh.assistantdaoner.dialog.CustomDialog;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.IntentUtil;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.dh.assistantdaoner.view.MyRelayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

/**
 * 搜查用户界面的显示
 */
public class SearchCustomerActivity extends BaseActivity {


    @BindView(R.id.search_agentet)
    EditText searchAgentet;   //搜索时候的EditText
    @BindView(R.id.rl_showcustomerlist)
    RecyclerView rlShowcustomerlist;   //展示的列表
    @BindView(R.id.customer_iv_next)
    ImageView customerIvNext;
    @BindView(R.id.tv_namecutomer)
    TextView tvNamecutomer;
    @BindView(R.id.tv_customertel)
    TextView tvCustomertel;
    @BindView(R.id.tv_custoemrbegintime)
    TextView tvCustoemrbegintime;
    @BindView(R.id.tv_customerlasttradetime)
    TextView tvCustomerlasttradetime;
    @BindView(R.id.tv_customeractive)
    TextView tvCustomeractive;
    @BindView(R.id.tv_customerstand)
    TextView tvCustomerstand;
    @BindView(R.id.rl_showlistdetail)
    RecyclerView rlShowlistdetail;
    @BindView(R.id.loadingview)
    MyRelayout loadingview;
    @BindView(R.id.tv_showlist)
    TextView tvShowlist;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout rlNothingyet;
    @BindView(R.id.customer_tv_liushui)
    TextView customerTvLiushui;
    /**
     * Its click listener starts the detail request for the tapped customer.
     */
    SearchCustomerAdapter customerAdapter;    //搜索客户的适配器
    private ZsCustomerDetailLAdapter detailLAdapter;  //流水竖列的适配器
    /**
     * Replaced by a new dialog on every showPhone call.
     */
    private CustomDialog customDialog;
    /**
     * Name and phone of the last customer whose details loaded; empty until then, and passed to
     * the call dialog.
     */
    String man_name = "";
    String man_tel = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_searchcustomer;
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initViews() {
        // Must run before any bound view is used, since it fills them and hooks the click
        // handlers.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Gives the keyboard a search key; the editor listener reacts only to that action.
        searchAgentet.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rlShowcustomerlist.setLayoutManager(manager);
        customerAdapter = new SearchCustomerAdapter();
        customerAdapter.setNameListClicklistener(new SearchCustomerAdapter.OnNameListClickListener() {
            @Override
            public void onItemClick(View view, String name, String agentid) {
                // The adapter's id argument is what the detail request sends.
                getCustoemrDetail(agentid);  //发起网络请求,开始获取搜索客户的资料

            }
        });

        rlShowcustomerlist.setAdapter(customerAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rlShowlistdetail.setLayoutManager(manager1);
        detailLAdapter = new ZsCustomerDetailLAdapter();
        rlShowlistdetail.setAdapter(detailLAdapter);
    }

    @Override
    protected void setListener() {
        searchAgentet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Shown before the empty check, so a blank search still brings the match list
                    // back after a detail view.
                    rlShowcustomerlist.setVisibility(View.VISIBLE);
                    String s = searchAgentet.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showlongToast("输入不能为空");
                    } else {
                        // Overlay shown while the request runs; both callbacks hide it again.
                        loadingview.setVisibility(View.VISIBLE);
                        ApiWrapper.searchCustoemr(SharedPreferenceUtil.getSharedStringData(SearchCustomerActivity.this, "agentID"), "" + s, new ApiWrapper.LinkCallback() {
                            @Override
                            public void afterLinkSuccess(String response) {
                                loadingview.setVisibility(View.GONE);
                                SearchCustomerBean bean = GsonUtils.json2Bean(response, SearchCustomerBean.class);
                                List<SearchCustomerBean.DataBean.DatasBean> datas = bean.getData().getDatas();
                                // An empty result replaces the previous matches too; a null one
                                // leaves them.
                                if (datas != null) {
                                    customerAdapter.setDatas(datas);
                                    customerAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void afterLinkFailed(String e) {
                                // On failure the matches shown before stay unchanged.
                                loadingview.setVisibility(View.GONE);
                            }
                        });


                    }

                }
                // Returning false leaves the action unconsumed, so the editor's own handling still
                // runs.
                return false;
            }
        });
    }

    @OnClick({R.id.custom_rl_layout, R.id.customer_rl_layout, R.id.customer_tv_liushui,R.id.tv_customerconnect, R.id.tv_showlist, R.id.cancel_searchtv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_searchtv:
                finish();
                break;
            case R.id.customer_tv_liushui:
            // Both open the flow-detail screen with the id saved by the latest detail load and a
            // "from" tag naming this screen.
            case R.id.custom_rl_layout: {
                startActivity(new Intent(this, WaterDetailsActivity.class).putExtra("search_sys_customer_id",SharedPreferenceUtil.getSharedStringData(this,"search_sys_customer_id")).putExtra("from","SearchCustomerActivity"));  //跳转到流水详情的页面

                break;
            }
            case R.id.tv_customerconnect:
                // Uses the name and phone saved by the latest detail load; both are empty if none
                // has loaded.
                showPhone(man_name,man_tel);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * 请求网络获得搜索客户的资料
     *
     * @param agentid
     */
    private void getCustoemrDetail(String agentid) {
        // The match list is hidden at once, before the reply; the next search action shows it
        // again.
        rlShowcustomerlist.setVisibility(View.GONE);
        ApiWrapper.searchCustoemrDetail(agentid, new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                Log.i("brosuecustomerdetail", response);
                SearchCustomerDetailBean bean = GsonUtils.json2Bean(response, SearchCustomerDetailBean.class);
                // Views change only when status is "SUCCESS" and the inner response is "00"; any
                // other reply, like a failure, leaves the screen as it was.
                if (bean.getStatus().equals("SUCCESS")) {
                    if (bean.getData().getResponse().equals("00")) {
                        SearchCustomerDetailBean.DataBeanX.DataBean data = bean.getData().getData();
                        // Saved for the flow-detail click, which reads this key from shared
                        // preferences rather than from a field.
                        SharedPreferenceUtil.setSharedStringData(SearchCustomerActivity.this, "search_sys_customer_id", "" + data.getSys_customer_id());
                        // Concatenation turns a null name into the text "null", so man_name is
                        // never null after a load.
                        man_name = data.getMan_name()+"";
                        tvNamecutomer.setText("" + data.getMan_name());
                        // Only "10001" shows the yellow reached badge; any other code shows the
                        // blue not-reached badge.
                        if (data.getStandard().equals("10001")) {
                            tvCustomerstand.setText("已达标");
                            tvCustomerstand.setTextColor(getResources().getColor(R.color.yellow));
                            tvCustomerstand.setBackgroundResource(R.mipmap.icon_standard);
                        } else {
                            tvCustomerstand.setText("未达标");
                            tvCustomerstand.setTextColor(getResources().getColor(R.color.blue));
                            tvCustomerstand.setBackgroundResource(R.mipmap.icon_notstandard);
                        }
                        // Stored as returned, unlike man_name, so a null phone stays null and
                        // reaches the call dialog.
                        man_tel = data.getMan_tel();
                        tvCustomertel.setText("手机号码 : " + data.getMan_tel());
                        // Both times are turned into text first and then formatted by
                        // MyUtils.stampToDate.
                        tvCustoemrbegintime.setText("入网时间 : " + MyUtils.stampToDate(data.getCreate_time() + ""));
                        tvCustomerlasttradetime.setText("最后交易时间 : " + MyUtils.stampToDate(data.getLast_trade_time() + ""));
                        // A low_flag of 2 hides the transaction list and its header; any other
                        // value shows them and fills the list.
                        if (data.getLow_flag() == 2) {  //区分是否沉默
                            tvCustomeractive.setBackgroundResource(R.mipmap.customer_slience);
                            rlShowlistdetail.setVisibility(View.GONE);
                            tvShowlist.setVisibility(View.GONE);
                        } else {
                            rlShowlistdetail.setVisibility(View.VISIBLE);
                            tvShowlist.setVisibility(View.VISIBLE);
                            tvCustomeractive.setBackgroundResource(R.mipmap.customer_active);
                            List<SearchCustomerDetailBean.DataBeanX.DataBean.TralistBean> tralist = data.getTralist();
                            // An empty transaction list replaces the rows of a previously viewed
                            // customer too; a null one keeps them.
                            if (tralist != null) {
                                detailLAdapter.setDatas(tralist);
                                detailLAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                }

            }

            @Override
            public void afterLinkFailed(String e) {

            }
        });
    }
    /**
     * 触发拨打客户电话事件
     */
    private void showPhone(String name, final String phone) {
        // A fresh dialog is shown first and then given the name, phone and the cancel and confirm
        // labels.
        customDialog = new CustomDialog(this);
        customDialog.show();
        customDialog.init(name, phone, "取消", "确定", new CustomDialog.OnCustomDialogClickListener() {
            @Override
            public void onClick(CustomDialog dialog, CustomDialog.Type type) {
                switch (type) {
                    case LEFT:  //本地不做任何改动，返回
                        customDialog.dismiss();
                        break;
                    case RIGHT:
                        // Opens the dialer with the number; unlike the left button, this branch
                        // does not dismiss the dialog.
                        IntentUtil.intentToDIAL(SearchCustomerActivity.this, phone);
                        break;
                    default:
                        break;
                }

            }


        });
    }
}
