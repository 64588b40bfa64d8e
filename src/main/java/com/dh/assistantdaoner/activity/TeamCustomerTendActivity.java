/*
 * Shows two linked lists: on the left, agents fetched with getAgetnZS; on the right, rows fetched
 * with getTdCustomerwd for one chosen agent. Two fields act as shared state: son_agentID holds the
 * chosen agent and action holds the request kind. Tapping a name, switching tabs, or returning
 * from SearchAgentActivity updates one of them and then reloads the right list. initContent loads
 * both lists once at start. The left-list names are also copied into namedates so that a searched
 * name can be mapped back to its row.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dh.assistantdaoner.adapter.CustomerDetailNameAdapter;
import com.dh.assistantdaoner.adapter.CustomerTeamDetailAdapter;
import com.dh.assistantdaoner.bean.AgentZsBean;
import com.dh.assistantdaoner.bean.TeamCustomerTendBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class TeamCustomerTendActivity extends BaseActivity {

    CustomerDetailNameAdapter adapter;
    /**
     * Request kind passed to getTdCustomerwd. The showyejibyday tab sets "newtdshrwd" and the
     * showyejibymonth tab sets "newtdshywd"; the starting value is the first of these.
     */
    private String action="newtdshrwd";
    /**
     * Agent whose rows the right list shows. It starts as the stored login agentID, is replaced by
     * a tapped name or a search result, and is reused by every tab switch.
     */
    private String son_agentID = SharedPreferenceUtil.getSharedStringData(MyApplication.context, "agentID");
    private CustomerTeamDetailAdapter adapterright;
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
    @BindView(R.id.tv_showsearchagentname)
    TextView tvShowsearchagentname;
    @BindView(R.id.recycleview_name_agent)
    RecyclerView recycleviewNameAgent;
    @BindView(R.id.recycleview_content_agent)
    RecyclerView recycleviewContentCustomer;
    @BindView(R.id.header_text)
    TextView pubheaderText;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout rlNothingyet;
    @BindView(R.id.search_agent)
    TextView searchAgent;
    String search_id = "";
    @BindView(R.id.loadingview)
    RelativeLayout loadingview;
    /**
     * User names of the left-list rows, in the same order as the adapter's data, so an index here
     * is also an adapter position.
     */
    List<String> namedates = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.activity_teamcustomertend;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        pubheaderText.setText("商户新增");
        adapter = new CustomerDetailNameAdapter();
        // A tap on a left-list row makes that row's agent the current one, so later tab switches
        // keep querying it, and then reloads the right list.
        adapter.setNameListClicklistener(new CustomerDetailNameAdapter.OnNameListClickListener() {
            @Override
            public void onItemClick(View v, String name,String son_agentID) {
                TeamCustomerTendActivity.this.son_agentID = son_agentID;
                Log.i("brousecustomer","son_agentID="+TeamCustomerTendActivity.this.son_agentID);
                setRightContentReycleview(TeamCustomerTendActivity.this.son_agentID);
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleviewNameAgent.setLayoutManager(layoutManager);
        recycleviewNameAgent.setAdapter(adapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleviewContentCustomer.setLayoutManager(layoutManager2);
        adapterright = new CustomerTeamDetailAdapter();
        recycleviewContentCustomer.setAdapter(adapterright);

    }

    @Override
    protected void initContent() {
        // The two loads run independently; the right list does not wait for the left one and
        // starts with the agent ID read from shared preferences.
        setLeftRecycleView();
        setRightContentReycleview(son_agentID);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rl_pubheader_back, R.id.search_agent, R.id.showyejibyday, R.id.showyejibymonth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pubheader_back:
                finish();
                break;
            case R.id.search_agent:
                // The "from" extra marks this screen as the caller; the picked agent comes back
                // through onActivityResult.
                Intent intent6 = new Intent(this, SearchAgentActivity.class);
                intent6.putExtra("from", "teamcustomertend");
                startActivityForResult(intent6, Constant.Search_Detail);
                break;
            // Highlights this tab, greys the other, and reloads the right list for the current
            // agent under the new action; the month case below mirrors this with the other action.
            case R.id.showyejibyday:
                showyejibydayText.setTextColor(getResources().getColor(R.color.yellow));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibymonthText.setTextColor(getResources().getColor(R.color.black));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.gray));
                action = "newtdshrwd";
                setRightContentReycleview(son_agentID);
                break;
            case R.id.showyejibymonth:
                showyejibymonthText.setTextColor(getResources().getColor(R.color.yellow));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibydayText.setTextColor(getResources().getColor(R.color.black));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.gray));
                action = "newtdshywd";
                setRightContentReycleview(son_agentID);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the left list using the stored login agentID, not son_agentID, and shows the loading
     * view until either callback runs. Rows are added only for a "SUCCESS" reply with a non-empty
     * list, so an empty list leaves the adapter as it was. Any exception while parsing or binding
     * is caught, leaving the left list unchanged.
     */
    private void setLeftRecycleView() {
        loadingview.setVisibility(View.VISIBLE);
        ApiWrapper.getAgetnZS("sh", SharedPreferenceUtil.getSharedStringData(MyApplication.context, "agentID"), new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                loadingview.setVisibility(View.GONE);
                try {
                    AgentZsBean agentZsBean = GsonUtils.json2Bean(response, AgentZsBean.class);
                    if (agentZsBean.getStatus().equals("SUCCESS")) {
                        List<AgentZsBean.DataBean.DatasBean> datas = agentZsBean.getData().getDatas();
                        if (datas.size() > 0) {
                            // Names are collected from the same list the adapter receives, so
                            // namedates indices match adapter positions. getnameList only appends,
                            // so a second load would put the new names after the old ones.
                            getnameList(datas);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        }

                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void afterLinkFailed(String e) {
                loadingview.setVisibility(View.GONE);

            }
        });
    }
    /**
     * Fetches right-list rows for agentID under the current action, passing "1" and "31"
     * unchanged. A "SUCCESS" reply with response "00" and at least one row fills the adapter. Any
     * other "SUCCESS" reply shows the empty-state view instead, and a reply whose status is not
     * "SUCCESS" changes nothing on screen.
     */
    private void setRightContentReycleview(String agentID) {
        if (action.equals("newtdshrwd")){

        }
        // Captured before the call so the reply can be compared with the tab selected when it
        // arrives.
        final String requested = action;
        ApiWrapper.getTdCustomerwd(requested, "", agentID, "1", "31", new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                Log.e("brousecustomer", response);
                // A reply for the tab the user has since left is dropped.
                if (!requested.equals(action)) return;
                TeamCustomerTendBean teamCustomerTendBean = GsonUtils.json2Bean(response, TeamCustomerTendBean.class);
                if (teamCustomerTendBean.getStatus().equals("SUCCESS")) {
                    if (teamCustomerTendBean.getData().getResponse().equals("00") && teamCustomerTendBean.getData().getDatas().size() > 0) {
                        rlNothingyet.setVisibility(View.GONE);
                        recycleviewContentCustomer.setVisibility(View.VISIBLE);
                        List<TeamCustomerTendBean.DataBean.DatasBean> datas = teamCustomerTendBean.getData().getDatas();
                        // This passes the action the rows were asked for, and it is set before the
                        // data.
                        adapterright.setAction(action);
                        adapterright.setDatas(datas);
                        adapterright.notifyDataSetChanged();
                    } else {
                        rlNothingyet.setVisibility(View.VISIBLE);
                        recycleviewContentCustomer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterLinkFailed(String e) {
                // Failures are only logged; the right list keeps whatever it showed before.
                Log.i("brousetdcustomer", e);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Constant.Srarch_Result) {
            String search_name = data.getStringExtra("search_name");
            if (TextUtils.isEmpty(search_name)) {
                return;
            }
            searchAgent.setText("" + search_name);
            Constant.search_name = "" + search_name;
            // The picked ID is written to both Constant.search_id and son_agentID, so later tab
            // switches query the searched agent rather than the previous one.
            son_agentID = Constant.search_id = data.getStringExtra("search_agentid");
            tvShowsearchagentname.setText("" + Constant.search_name);
            // Highlights the left-list row with the same name before reloading the right list.
            setLeftRecycleViewready();
            setRightContentReycleview(Constant.search_id);
        }
    }
    /**
     * Last highlighted left-list position; it keeps its old value when a searched name is not
     * found.
     */
    int choicePostion = 0;
    private void getnameList(List<AgentZsBean.DataBean.DatasBean> datas) {
        for (AgentZsBean.DataBean.DatasBean data : datas) {
            String user_name = data.getUser_name();
            namedates.add(user_name);
        }

    }
    /**
     * Finds the last index in namedates whose name equals Constant.search_name, scrolls the left
     * list there and marks it in the adapter. Example: with names [A, B, C] and a search for B,
     * choicePostion becomes 1; with no match, the previous position (initially 0) is reused. If
     * namedates is empty, for example before the left list has loaded, nothing is scrolled or
     * marked.
     */
    private void setLeftRecycleViewready() {
        for (int i = 0; i < namedates.size(); i++) {
            if (Constant.search_name.equals(namedates.get(i))) {
                choicePostion = i;

            }
            recycleviewNameAgent.scrollToPosition(choicePostion);
            adapter.setmPosition(choicePostion);
            adapter.notifyDataSetChanged();

        }

    }
}
