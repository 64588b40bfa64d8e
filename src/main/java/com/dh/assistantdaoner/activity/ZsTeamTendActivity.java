/*
 * Shows team additions in two panes: a left list of agents, fetched once for the logged-in agent,
 * and a right list of figures for one agent, by day or by month. Choosing a name on the left,
 * switching the day or month tab, or returning from the agent search each refetches the right list
 * with search_id. When search_id is empty, the fetch falls back to the stored "agentID". The day
 * or month choice lives in the static Constant.datatypeagain, and a search also writes
 * Constant.search_name and Constant.search_id; onDestroy puts all three back to their starting
 * values.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.CustomerDetailNameAdapter;
import com.dh.assistantdaoner.adapter.ZsteamtendAdapter;
import com.dh.assistantdaoner.bean.AgentZsBean;
import com.dh.assistantdaoner.bean.ZsteamAddBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.view.MyRelayout;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 直属团队新增趋势
 */
public class ZsTeamTendActivity extends BaseActivity {


    @BindView(R.id.pubheader_text)
    TextView pubheaderText;
    @BindView(R.id.showyejibyday_text)
    TextView showyejibydayText;
    @BindView(R.id.showyejibyday_line)
    TextView showyejibydayLine;
    @BindView(R.id.showyejibymonth_text)
    TextView showyejibymonthText;
    @BindView(R.id.showyejibymonth_line)
    TextView showyejibymonthLine;
    @BindView(R.id.tv_showsearchagentname)
    TextView tvShowsearchagentname;
    @BindView(R.id.recycleview_name_agent)
    RecyclerView recycleviewNameAgent;
    @BindView(R.id.recycleview_content_agent)
    RecyclerView recycleviewContentAgent;
    @BindView(R.id.search_agent)
    TextView searchAgent;
    @BindView(R.id.search_agenttv)
    TextView searchAgenttv;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout rlNothingyet;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Left-list adapter; it is attached to its RecyclerView only after the first successful name
     * fetch.
     */
    private CustomerDetailNameAdapter adapter;
    /**
     * Agent whose figures the right list shows; empty means the logged-in agent.
     */
    String  search_id="";
    @BindView(R.id.loadingview)
    MyRelayout loadingview;
    private ZsteamtendAdapter tendAdapter;
    /**
     * User names in the same order as the left list's rows, so an index found here is also a row
     * position there.
     */
    List<String> namedates =new ArrayList<>();
    /**
     * Row to highlight in the left list; it keeps its last value when a search name matches
     * nothing.
     */
    int choicePostion = 0;

    @Override
    protected int getContentView() {
        return  R.layout.activity_checkzsteamtend;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(ZsTeamTendActivity.this, getResources().getColor(R.color.white));
        pubheaderText.setText("团队新增");
        tvNum.setText("新增/人");
        adapter = new CustomerDetailNameAdapter();
        adapter.setNameListClicklistener(new CustomerDetailNameAdapter.OnNameListClickListener() {
            @Override
            public void onItemClick(View view, String name, String id) {
               // A tap stores the chosen agent, so a later day or month switch reloads for that
               // agent rather than for the logged-in one.
               search_id =id;
               setRightRecycle(search_id);
            }
        });
        tendAdapter =new ZsteamtendAdapter();
        LinearLayoutManager llmname = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recycleviewNameAgent.setLayoutManager(llmname);
        LinearLayoutManager llmcontent = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recycleviewContentAgent.setLayoutManager(llmcontent);
        recycleviewContentAgent.setAdapter(tendAdapter);
        setLeftRecycleView();
        // The first right-list fetch uses the logged-in agent and whatever period
        // Constant.datatypeagain holds.
        setRightRecycle("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initContent() {

    }

    @OnClick({R.id.rl_pubheader_back, R.id.showyejibyday_text, R.id.showyejibymonth_text, R.id.search_agent, R.id.search_agenttv})
    public void onViewClicked(View view) {
        // Four of the five ids bound for clicks have a case here; a click on search_agenttv
        // matches none and does nothing.
        switch (view.getId()) {
            case R.id.rl_pubheader_back:
                finish();
                break;
            case R.id.showyejibyday_text:
                // The day and month tabs swap highlight colours, store the period in the shared
                // static and refetch for the current search_id.
                showyejibydayText.setTextColor(getResources().getColor(R.color.yellow));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibymonthText.setTextColor(getResources().getColor(R.color.black));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.white));
                Constant.datatypeagain = "day";
                setRightRecycle(search_id);
                break;
            case R.id.showyejibymonth_text:
                showyejibymonthText.setTextColor(getResources().getColor(R.color.yellow));
                showyejibymonthLine.setBackgroundColor(getResources().getColor(R.color.yellow));
                showyejibydayText.setTextColor(getResources().getColor(R.color.black));
                showyejibydayLine.setBackgroundColor(getResources().getColor(R.color.white));
                Constant.datatypeagain = "month";
                setRightRecycle(search_id);
                break;
            case R.id.search_agent:
                Intent intet = new Intent(ZsTeamTendActivity.this, SearchAgentActivity.class);
                // Tagged "zsteamtend" in "from"; the chosen agent comes back through
                // onActivityResult.
                intet.putExtra("from", "zsteamtend");
                startActivityForResult(intet, Constant.Search_Detail);
                break;
        }
    }

    //左侧数据加载
    private void setLeftRecycleView() {
        loadingview.setVisibility(View.VISIBLE);
        ApiWrapper.getAgetnZS("td", SharedPreferenceUtil.getSharedStringData(this, "agentID"), new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String json) {
                loadingview.setVisibility(View.GONE);
                // Any exception from parsing, or from a missing status or data, is caught and
                // ignored, which leaves the left pane empty; the loading view is already hidden
                // either way.
                try {
                    AgentZsBean bean = GsonUtils.json2Bean(json, AgentZsBean.class);
                    // Only a "SUCCESS" status fills the list; names are collected before the
                    // adapter is set, so a later search can find its row.
                    if (bean.getStatus().equals("SUCCESS")) {
                        List<AgentZsBean.DataBean.DatasBean> datas = bean.getData().getDatas();
                        getnameList(datas);
                        adapter.setDatas(datas);
                        recycleviewNameAgent.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterLinkFailed(String errmsg) {
                loadingview .setVisibility(View.GONE);
            }
        });

    }

    //右侧数据加载
    private void setRightRecycle(String agent_id) {
        String agentID;
        // agent_id must not be null here; an empty id means the logged-in agent's own figures.
        if (agent_id.equals("")) {
            agentID = SharedPreferenceUtil.getSharedStringData(this, "agentID");
        } else {
            agentID = agent_id;
        }
        ApiWrapper.getZSteamaddDetail( Constant.datatypeagain,agentID,new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String json) {
                ZsteamAddBean bean = GsonUtils.json2Bean(json, ZsteamAddBean.class);
                // Rows change only when the status is "SUCCESS" and the response is "00"; any
                // other answer, and any failure, leaves the previous rows and placeholder state as
                // they were.
                if (bean.getStatus().equals("SUCCESS")) {
                    if (bean.getData().getResponse().equals("00")){
                        List<ZsteamAddBean.DataBean.DatasBean> datas = bean.getData().getDatas();
                        if (datas!=null&&datas.size()>0){
                            rlNothingyet.setVisibility(View.GONE);
                        } else {
                            rlNothingyet.setVisibility(View.VISIBLE);
                        }
                        // The adapter receives the list even when it is null or empty, in which
                        // case the placeholder above is showing.
                        tendAdapter.setDatas(bean.getData().getDatas());
                        tendAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void afterLinkFailed(String errmsg) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; an empty name leaves both panes unchanged.
        if (resultCode == Constant.Srarch_Result) {
            String name = data.getStringExtra("search_name");
            if (TextUtils.isEmpty(name)) {
                return;
            }
            searchAgent.setText(""+name);
            Constant.search_name = ""+name;
            // search_id and the shared Constant.search_id get the same returned id, so later tab
            // switches keep using the searched agent.
            search_id = Constant.search_id = data.getStringExtra("search_agentid");
            tvShowsearchagentname.setText(""+Constant.search_name);
            // The highlight is found by name in namedates, while the right list is fetched by the
            // returned id.
            setLeftRecycleViewready();
            setRightRecycle(Constant.search_id);
        }
    }

    @Override
    protected void onDestroy() {
        // The static search and period values are reset here so they do not carry over after this
        // screen closes.
        super.onDestroy();
        Constant.search_id = "";
        Constant.search_name = "";
        Constant.datatypeagain = "day";
    }


    /**
     * Appends to namedates without clearing it; it runs from the single left fetch started in
     * initViews.
     */
    private void  getnameList(List<AgentZsBean.DataBean.DatasBean> names){
        for (AgentZsBean.DataBean.DatasBean data :names){
            namedates.add(data.getUser_name());
        }
    }
    private void setLeftRecycleViewready() {
        // The last matching name wins: with names A, B, A and search name A, choicePostion ends at
        // 2. Scroll, highlight and refresh run on every pass of the loop, and nothing happens when
        // the name list is empty.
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
