/*
 * Shows team summary figures for the stored agentID. initContent requests them with getTdglstxin;
 * on response code "00" it writes four counts into text views and feeds the result list to the
 * ZhuLineView chart. Tapping the header image closes the screen, and the other tappable areas open
 * ZsTeamTendActivity or ZsTeamActivity. The team-name text is set only when a login name is
 * stored.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.TeammanagerBean;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.view.ZhuLineView;

public class TeamManagementActivity extends BaseActivity {

    @BindView(R.id.textView_teamname)
    TextView textViewTeamname;
    @BindView(R.id.teammanagerzhuview)
    ZhuLineView teammanagerzhuview;

    @BindView(R.id.amt_zsteam)
    TextView amtZsteam;
    @BindView(R.id.amt_allteam)
    TextView amtAllteam;
    @BindView(R.id.amt_addtoday)
    TextView amtAddtoday;
    @BindView(R.id.amt_addmonth)
    TextView amtAddmonth;
    @BindView(R.id.ll_checkzsteam)
    LinearLayout llCheckzsteam;

    @Override
    protected int getContentView() {
        return R.layout.activity_teammanager;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // With no stored login_name, the team-name view keeps its text from the layout.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getSharedStringData(this, "login_name"))) {
            textViewTeamname.setText("代理商团队");
        }

    }

    @Override
    protected void initContent() {
        ApiWrapper.getTdglstxin(SharedPreferenceUtil.getSharedStringData(this, "agentID"), new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                Log.i("brouse","tdgl="+response);
                TeammanagerBean teammanagerBean = GsonUtils.json2Bean(response, TeammanagerBean.class);
                // Only the inner response code is checked, not an outer status; any other code
                // leaves the figures as laid out.
                if (teammanagerBean.getData().getResponse().equals("00")) {
                    TeammanagerBean.DataBeanX.DataBean teammanagerBeanData = teammanagerBean.getData().getData();
                    // Concatenating with "" makes each argument a String, so setText never treats
                    // a number as a string-resource ID.
                    amtZsteam.setText(""+teammanagerBeanData.getZs_agent_num());
                    amtAllteam.setText(""+teammanagerBeanData.getLj_agent_num());
                    amtAddtoday.setText(""+teammanagerBeanData.getDay_agent_num());
                    amtAddmonth.setText(""+teammanagerBeanData.getMonth_agent_num());
                    // The chart is given the number of result points and the maximum before the
                    // points themselves.
                    teammanagerzhuview.setWholeamt(teammanagerBeanData.getResult().size());
                    teammanagerzhuview.setMax(teammanagerBeanData.getMax());
                    teammanagerzhuview.setResult(teammanagerBeanData.getResult());

                }

            }

            @Override
            public void afterLinkFailed(String e) {
                // On failure only a log entry is written, and the figures stay as they were.
                Log.i("brouse","tdglfailed="+e);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rlheader_image,R.id.tv_checkteamtend, R.id.ll_checkzsteam, R.id.teammanager_ll_xinzeng, R.id.teammanager_rl_zsteam, R.id.teammanager_rl_qushi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlheader_image:
                finish();
                break;
            // Three separate tap targets lead to the same trend screen; the two below lead to the
            // team list.
            case R.id.tv_checkteamtend:
            case R.id.teammanager_ll_xinzeng:
            case R.id.teammanager_rl_qushi:
                startActivity(new Intent(TeamManagementActivity.this, ZsTeamTendActivity.class));
                break;
            case R.id.ll_checkzsteam:
            case R.id.teammanager_rl_zsteam:
                startActivity(new Intent(TeamManagementActivity.this, ZsTeamActivity.class));
                break;
        }

    }

}
