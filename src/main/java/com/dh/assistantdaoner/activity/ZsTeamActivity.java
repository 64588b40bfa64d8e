/*
 * Shows the logged-in agent's direct team as a paged list that grows through load-more, with a
 * keyword search reached through another screen. Each fetch sends current_page, the agent ID
 * stored under "agentID" and keyword. Each answer's rows are appended to datas, which the adapter
 * displays. Reaching the end of the list raises the page and fetches again. A name returned from
 * the search screen resets the page, the keyword and the rows before page one is fetched, and it
 * is also written into shared static fields on Constant.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.ZsteammemberAdapter;
import com.dh.assistantdaoner.bean.ZsteamBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 *直属团队
 */
public class ZsTeamActivity extends BaseActivity {

    @BindView(R.id.pubheader_back)
    ImageView pubheaderImage;
    @BindView(R.id.pubheader_text)
    TextView pubheaderText;
    @BindView(R.id.rl_zsteamlist)
    RecyclerView rlZsteamlist;
    @BindView(R.id.loadingview)
    RelativeLayout loadingview;
    @BindView(R.id.refrshlayout)
    SmartRefreshLayout refrshlayout;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout rlNothingyet;
    @BindView(R.id.rl_pubheader_back)
    RelativeLayout rlPubheaderBack;
    @BindView(R.id.search_agent)
    TextView searchAgent;
    /**
     * Built once in initViews, and handed the same datas list after each successful fetch.
     */
    public ZsteammemberAdapter adapter;
    /**
     * One-based page number sent with each request; raised by one on each load-more and reset to 1
     * by a new search.
     */
    private int current_page=1;
    /**
     * Rows from every page fetched since the last search, in arrival order; cleared only when a
     * search result arrives.
     */
    private List<ZsteamBean.DataBean.DatasBean> datas = new ArrayList<>();
    /**
     * Search term sent with each request; empty until a search returns a name, then replaced by
     * that name.
     */
    private String keyword="";

    @Override
    protected int getContentView() {
        return R.layout.activity_zsteam;
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(ZsTeamActivity.this,
                getResources().getColor(R.color.white));
        // Pull-to-refresh is switched off, so new pages come only through load-more at the end of
        // the list.
        refrshlayout.setEnableRefresh(false);
        pubheaderText.setText("直属团队");
        LinearLayoutManager llm = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rlZsteamlist.setLayoutManager(llm);
        adapter = new ZsteammemberAdapter(mContext);
        rlZsteamlist.setAdapter(adapter);
        // The first request goes out with page 1 and an empty keyword.
        getZsTeam();
    }

    @Override
    protected void initContent() {
        loadingview.setVisibility(View.VISIBLE);
        refrshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with pages 1 and 2 already shown, this asks for page 3, and its rows
                // are appended when the answer comes back.
                current_page =current_page+1;
                getZsTeam();
                // Runs right after the request is issued, so it scrolls to the position just past
                // the rows held at this moment, and the load-more indicator is closed without
                // waiting for the answer.
                rlZsteamlist.scrollToPosition(datas.size());
                refreshlayout.finishLoadmore();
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

    private void getZsTeam() {
        ApiWrapper.getTdglzstdglxin(current_page+"",
                SharedPreferenceUtil.getSharedStringData(ZsTeamActivity.this, "agentID"), keyword+"","",
                new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String json) {
                Log.i("brousezs", json);
                loadingview.setVisibility(View.GONE);
                ZsteamBean mybean = GsonUtils.json2Bean(json, ZsteamBean.class);
                // A missing body or a missing data object both give null here, so gaps in the
                // answer do not throw.
                List<ZsteamBean.DataBean.DatasBean> datasBeans = mybean == null || mybean.getData() == null ? null : mybean.getData().getDatas();
                // Each page is appended. An empty page, a failure answer without rows or an
                // unreadable one leaves earlier rows in place.
                if (datasBeans != null) datas.addAll(datasBeans);
                // Decides on the accumulated list, not on this page alone: page 1 with 10 rows
                // followed by an empty page 2 keeps the 10 rows visible and the placeholder
                // hidden.
                if (datas.size()>0){
                    rlNothingyet.setVisibility(View.GONE);
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    rlNothingyet.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterLinkFailed(String errmsg) {
                Log.i("brousezsfail", errmsg);
                loadingview.setVisibility(View.GONE);
                // The placeholder is shown on any failure, whatever rows were loaded before.
                rlNothingyet.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick({R.id.rl_pubheader_back, R.id.search_agent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pubheader_back:
                finish();
                break;
            case R.id.search_agent:
                // Tags the request with "zsteam" in the "from" extra; the chosen agent comes back
                // through onActivityResult.
                Intent intet = new Intent(ZsTeamActivity.this, SearchAgentActivity.class);
                intet.putExtra("from", "zsteam");
                startActivityForResult(intet, Constant.Search_FromZsTeam);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and a result without a name is ignored, leaving the
        // list unchanged.
        if (resultCode == Constant.Srarch_Result) {
            String name = data.getStringExtra("search_name");
            if (TextUtils.isEmpty(name)) {
                return;
            }
            searchAgent.setText(""+name);
            // The name and agent id are also stored in Constant's static fields, which are shared
            // beyond this screen.
            Constant.search_name = ""+name;
            Constant.search_id = data.getStringExtra("search_agentid");
            // Page, keyword and rows are reset before the fetch, so the first page of the new
            // search is not appended to the rows of the previous query.
            current_page = 1;
            keyword = name;
            datas.clear();
            adapter.notifyDataSetChanged();
            getZsTeam();
            rlZsteamlist.scrollToPosition(0);
        }
    }
}
