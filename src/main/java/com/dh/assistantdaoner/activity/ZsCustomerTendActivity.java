/*
 * Shows how many items met and missed a standard, per day and per month, and a list fetched from
 * the server for the selected period. initViews binds the views, fills four count labels from
 * integers passed in the starting Intent and attaches the adapter. initContent then fetches rows
 * for the default action. Tapping the day or month tab recolours the tabs, sets action and fetches
 * again. The reply callback fills the adapter only if action still matches the value the request
 * was sent for.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.ZSCustomerTendAdpater;
import com.dh.assistantdaoner.bean.ZsCustomerTendBean;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class ZsCustomerTendActivity extends BaseActivity {


    @BindView(R.id.pubheader_text)
    TextView pubheaderText;
    @BindView(R.id.showyejibyday_text)
    TextView showyejibydayText;
    @BindView(R.id.showyejibyday_line)
    TextView showyejibydayLine;
    @BindView(R.id.showyejibyday)
    RelativeLayout showyejibyday;
    @BindView(R.id.showyejibymonth_text)
    TextView showyejibymonthText;
    @BindView(R.id.showyejibymonth_line)
    TextView showyejibymonthLine;
    @BindView(R.id.showyejibymonth)
    RelativeLayout showyejibymonth;
    @BindView(R.id.rl_zscustomertend)
    RecyclerView rlZscustomertend;
    @BindView(R.id.tv_dayamtstand)
    TextView tvDayamtstand;
    @BindView(R.id.tv_dayamtstandno)
    TextView tvDayamtstandno;
    @BindView(R.id.tv_monthamtstand)
    TextView tvMonthamtstand;
    @BindView(R.id.tv_monthamtstandno)
    TextView tvMonthamtstandno;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout rlNothingyet;

    /**
     * Totals and met-standard counts are read once from the Intent in initViews; the missed count
     * shown on screen is derived from them.
     */
    private int dayamtzs;
    private int dayamtzsstand;
    private int monthamtzs;
    private int monthamtzsstand;
    /**
     * Created in initViews. The reply callback writes into it, so it must exist before any reply
     * from getZsCustomerTend arrives.
     */
    private ZSCustomerTendAdpater adpater;

    //页面目前的数据类型状态,默认是日业绩行为标准.如果切换了页面,则重新请求
    private String action = "newzsshrwd";


    @Override
    protected int getContentView() {
        return R.layout.activity_zscustomertend;
    }


    @Override
    protected void initViews() {
        // Binding has to come before any use of the annotated fields below, which are null until
        // this call fills them.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.white));
        pubheaderText.setText("直属新增");

        Intent intent = getIntent();
        // Each count defaults to 0 when its extra is missing, so an Intent without these extras
        // shows 0 for both labels of each period.
        dayamtzs = intent.getIntExtra("zsdayamt",0);
        dayamtzsstand = intent.getIntExtra("zsdayamtstandard",0);
        monthamtzs = intent.getIntExtra("zsmonthamt",0);
        monthamtzsstand = intent.getIntExtra("zsmonthamtstandard",0);

        tvDayamtstand.setText("已达标  "+dayamtzsstand);
        // The missed count is the total minus the met count: with zsdayamt 12 and zsdayamtstandard
        // 9, this label ends in 3.
        tvDayamtstandno.setText("未达标  "+(dayamtzs-dayamtzsstand));
        tvMonthamtstand.setText("已达标  " + monthamtzsstand);
        tvMonthamtstandno.setText("未达标  "+(monthamtzs-monthamtzsstand));



        adpater = new ZSCustomerTendAdpater();
        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rlZscustomertend.setLayoutManager(manager);
        rlZscustomertend.setAdapter(adpater);
    }



    @Override
    protected void initContent() {
        // action still holds its default here, so the first fetch is for the day data.
        getZsCustomerTend();
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * rl_zscustomertend is registered here but has no case in the switch, so a tap on the list
     * reaches this method and does nothing.
     */
    @OnClick({R.id.rl_pubheader_back, R.id.showyejibyday, R.id.showyejibymonth,R.id.rl_zscustomertend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pubheader_back:
                finish();
                break;
            case R.id.showyejibyday://显示日业绩
                showyejibydayText.setTextColor(getResources().getColor(R.color.yellow));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibymonthText.setTextColor(getResources().getColor(R.color.black));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.white));
                // action is updated before the request, because the callback compares its captured
                // value with this field to decide whether a reply is still current.
                action = "newzsshrwd";
                getZsCustomerTend();
                break;
            case R.id.showyejibymonth://显示月业绩
                showyejibymonthText.setTextColor(getResources().getColor(R.color.yellow));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibydayText.setTextColor(getResources().getColor(R.color.black));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.white));
                action = "newzsshywd";
                getZsCustomerTend();
                break;

        }
    }


    /**
     * 获取直属新增的行为标准数据 action的参数--日业绩:newzsshrwd--月业绩:newzsshywd
     */
    public void getZsCustomerTend() {
        // Captures action at send time. If the user switches tab before the reply, requested and
        // action differ and the reply is ignored. For example, the day request is sent, the month
        // tab is tapped, and when the day reply arrives it is dropped.
        final String requested = action;
        ApiWrapper.getZsCustomerwd(requested, SharedPreferenceUtil.getSharedStringData(MyApplication.context, "agentID"), "1",
                "10", new ApiWrapper.LinkCallback() {
                    @Override
                    public void afterLinkSuccess(String success) {
                        Log.i("brousecustomertend", success);
                        // A reply for the tab the user has since left is dropped.
                        if (!requested.equals(action)) return;
                        ZsCustomerTendBean zsCustomerTendBean = GsonUtils.json2Bean(success, ZsCustomerTendBean.class);
                        // Rows change only when status is SUCCESS and the response code is 00. Any
                        // other reply leaves the current list and placeholder as they are.
                        if (zsCustomerTendBean.getStatus().equals("SUCCESS") && zsCustomerTendBean.getData().getResponse().equals("00")) {
                            List<ZsCustomerTendBean.DataBean.DatasBean> datas = zsCustomerTendBean.getData().getDatas();
                            // Setting the mode before the rows and the notify call means the
                            // adapter already holds the matching action when it redraws.
                            adpater.setAction(action);

                            // A null or empty list shows the "nothing yet" placeholder, with no rows
                            // of the other mode behind it.
                            if (datas != null && datas.size() > 0) {
                                rlNothingyet.setVisibility(View.GONE);
                                adpater.setDatas(datas);
                                adpater.notifyDataSetChanged();
                            } else {
                                rlNothingyet.setVisibility(View.VISIBLE);
                                adpater.setDatas(new ArrayList<>());
                                adpater.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void afterLinkFailed(String failed) {
                        // A failed request is only logged; the screen keeps whatever it last
                        // showed.
                        Log.i("brousecustomertend", failed);
                    }
                });
    }






}
