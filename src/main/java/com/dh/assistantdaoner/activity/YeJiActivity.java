/*
 * Shows this month's overall and personal transaction totals, each split into T0 and T1 amounts,
 * and draws each split as shares in two chart views. initViews binds the views, sets the heading
 * text and gives both charts starting values. initContent requests the figures for the agent ID
 * kept in shared preferences and fills the six text views and both charts from the reply. Header
 * taps close the screen, and the button opens YeJiDetailActivity.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.YejiGuanliBean;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.MyUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.view.Exam_Bing_view;

public class YeJiActivity extends BaseActivity {
    @BindView(R.id.tv_yeji_center_to)
    TextView tvYejiCenterTo;
    @BindView(R.id.tv_yeji_t1)
    TextView tvYejiT1;
    @BindView(R.id.but_toyejixiangqing)
    Button butToyejixiangqing;
    @BindView(R.id.tv_yejicontent)
    TextView tvYejicontent;
    @BindView(R.id.tv_yejiall)
    TextView tvYejiall;
    @BindView(R.id.tv_yejiall_zs)
    TextView tvYejiallZs;
    @BindView(R.id.tv_yeji_center_to_zs)
    TextView tvYejiCenterToZs;
    @BindView(R.id.tv_yeji_t1_zs)
    TextView tvYejiT1Zs;
    @BindView(R.id.header_image)
    ImageView headerImage;
    Exam_Bing_view cricleYejingAll, cricleYejingzs;

    @Override
    protected void initViews() {
        // Fills the @BindView fields and wires the @OnClick method through
        // YeJiActivity_ViewBinding; it must run before the bound field below is used.
        ButterKnife.bind(this);
        tvYejicontent.setText("本月团队交易总额");
        // A layout id pointing at another view type makes these casts throw ClassCastException.
        cricleYejingAll = (Exam_Bing_view) findViewById(R.id.cricle_yejing_all);
        cricleYejingzs = (Exam_Bing_view) findViewById(R.id.cricle_yejing_zs);
        // These starting values stay in place when the matching T0 and T1 amounts both come back
        // as zero.
        cricleYejingAll.setPercent(1);
        cricleYejingzs.setPercen2(1);
    }

    @Override
    protected void initContent() {
        // Concatenating with "" means a null from the preference getter is sent as the text "null"
        // rather than as a null argument.
        ApiWrapper.getYejigl("yjgl", "" + SharedPreferenceUtil.getSharedStringData(this, "agentID"), new ApiWrapper.LinkCallback() {//获取业绩管理数据
            @Override
            public void afterLinkSuccess(String json) {
                try {
                    Log.i("brouse_yjgl", json);
                    // Failures in parsing or later, such as a null status or data object, land in
                    // the catch below. A status other than SUCCESS leaves the screen unchanged.
                    YejiGuanliBean yejiGuanliBean = GsonUtils.json2Bean(json, YejiGuanliBean.class);
                    if (yejiGuanliBean.getStatus().equals("SUCCESS")) {
                        // The trailing + "" only turns the formatted amount into a String for
                        // setText.
                        tvYejiall.setText(MyUtils.double2Str(yejiGuanliBean.getData().getData().getAll_amt()) + "");//当月交易总业绩
                        tvYejiCenterTo.setText(MyUtils.double2Str(yejiGuanliBean.getData().getData().getAll_amt_T0()) + "");//T0金额
                        tvYejiT1.setText(MyUtils.double2Str(yejiGuanliBean.getData().getData().getAll_amt_T1()) + "");//T1金额
                        tvYejiallZs.setText(MyUtils.double2Str(yejiGuanliBean.getData().getData().getPerson_amt()) + "");//当月交易总业绩
                        tvYejiCenterToZs.setText(MyUtils.double2Str(yejiGuanliBean.getData().getData().getPerson_amt_T0()) + "");// T0金额
                        tvYejiT1Zs.setText(MyUtils.double2Str(yejiGuanliBean.getData().getData().getPerson_amt_T1()) + "");//T1金额
                        // The zero check keeps the divisions below from dividing by zero. With T0
                        // of 300.0 and T1 of 100.0 the sum is 400.0, so setPercent gets 0.75 and
                        // setPercen1 gets 0.25.
                        if(yejiGuanliBean.getData().getData().getAll_amt_T0()+ yejiGuanliBean.getData().getData().getAll_amt_T1()!=0){
                            cricleYejingAll.setPercent(yejiGuanliBean.getData().getData().getAll_amt_T0()/(yejiGuanliBean.getData().getData().getAll_amt_T0()+ yejiGuanliBean.getData().getData().getAll_amt_T1()));//图气泡百分比
                            cricleYejingAll.setPercen1(yejiGuanliBean.getData().getData().getAll_amt_T1()/(yejiGuanliBean.getData().getData().getAll_amt_T0()+ yejiGuanliBean.getData().getData().getAll_amt_T1()));//图气泡百分比
                        }
                        // Same split for the personal amounts, sent to setPercen2 and setPercen3
                        // on the second chart.
                        if(yejiGuanliBean.getData().getData().getPerson_amt_T0()+ yejiGuanliBean.getData().getData().getPerson_amt_T1()!=0) {
                            cricleYejingzs.setPercen2(yejiGuanliBean.getData().getData().getPerson_amt_T0()/(yejiGuanliBean.getData().getData().getPerson_amt_T0()+ yejiGuanliBean.getData().getData().getPerson_amt_T1()));//图气泡百分比
                            cricleYejingzs.setPercen3(yejiGuanliBean.getData().getData().getPerson_amt_T1()/( yejiGuanliBean.getData().getData().getPerson_amt_T0()+ yejiGuanliBean.getData().getData().getPerson_amt_T1()));//图气泡百分比
                        }
                    }
                } catch (Exception e) {
                    // Only logs and shows the dialog; text views already updated before the
                    // exception keep their new values.
                    Log.i("brouse_yjglerror", e.toString());
                    MyUtils.showRepeatLogDialog();
                }
            }

            @Override
            public void afterLinkFailed(String exception) {
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        // Layout whose ids both the ButterKnife binding and the findViewById calls rely on.
        return R.layout.activity_yeji;
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.rlheader_image, R.id.but_toyejixiangqing, R.id.header_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The two header ids fall through to the same close action.
            case R.id.rlheader_image:
            case R.id.header_image:
                finish();
                break;
            case R.id.but_toyejixiangqing:
                // Starts the detail screen with no extras and leaves this screen in the back
                // stack.
                startActivity(new Intent(YeJiActivity.this, YeJiDetailActivity.class));
                break;
        }
    }
}
