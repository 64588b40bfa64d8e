/*
 * Loads the agent list once, and loads the figures whenever the agent or the day/month mode
 * changes. Each load goes through an ApiWrapper request whose reply replaces an adapter's rows
 * only on a SUCCESS status with a list present. The mode and the chosen agent are shared through
 * static Constant fields, which onDestroy resets so a later visit starts again from day mode with
 * no chosen agent.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.YejiDetailContentAdapter;
import com.dh.assistantdaoner.adapter.YejiDetailNameAdapter;
import com.dh.assistantdaoner.bean.AgentZsBean;
import com.dh.assistantdaoner.bean.YjxqDayBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;

/**
 * Performance per agent by day or month: the agents on the left (row 0 is the total), the chosen
 * agent's day or month figures on the right, and a day's transactions through LsTodayActivity.
 */
public class YeJiDetailActivity extends BaseActivity {
    private TextView showyejibyday, showyejibymonth;
    private YejiDetailNameAdapter nameAdapter;
    private YejiDetailContentAdapter contentAdapter;
    /**
     * Starts as the signed-in agent id stored under "agentID"; a name click replaces it, and every
     * later figures request uses it.
     */
    private String agentId;

    @Override
    protected int getContentView() {
        return R.layout.activity_yejidetail;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.pubheader_text)).setText("业绩详情");
        showyejibyday = findViewById(R.id.showyejibyday);
        showyejibymonth = findViewById(R.id.showyejibymonth);
        agentId = SharedPreferenceUtil.getSharedStringData(this, "agentID");
        nameAdapter = new YejiDetailNameAdapter();
        nameAdapter.setNameListClicklistener(new YejiDetailNameAdapter.OnNameListClickListener() {
            @Override
            public void onItemClick(View view) {
                // Reads Constant.search_id, not the clicked view; this activity never sets that
                // field itself, it only clears it in onDestroy.
                agentId = Constant.search_id;
                getYjxq();
            }
        });
        RecyclerView names = findViewById(R.id.recycleview_name_agent);
        names.setLayoutManager(new LinearLayoutManager(this));
        names.setAdapter(nameAdapter);
        contentAdapter = new YejiDetailContentAdapter();
        contentAdapter.setClickListener(new YejiDetailContentAdapter.OnContentListClickListener() {
            @Override
            public void onItemClick(View view, int id, String date) {
                Intent intent = new Intent(YeJiDetailActivity.this, LsTodayActivity.class);
                // The int id and the date travel as extras "agentID" and "data"; LsTodayActivity
                // must read these same keys.
                intent.putExtra("agentID", id);
                intent.putExtra("data", date);
                startActivity(intent);
            }
        });
        RecyclerView contents = findViewById(R.id.recycleview_content_agent);
        contents.setLayoutManager(new LinearLayoutManager(this));
        contents.setAdapter(contentAdapter);
    }

    @Override
    protected void setListener() {
        // One listener serves both tabs: the tapped one turns yellow and the other black. The mode
        // becomes "day" for the day tab and "month" for any other view.
        View.OnClickListener byType = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.datatype = v == showyejibyday ? "day" : "month";
                showyejibyday.setTextColor(getResources().getColor(v == showyejibyday ? R.color.yellow : R.color.black));
                showyejibymonth.setTextColor(getResources().getColor(v == showyejibymonth ? R.color.yellow : R.color.black));
                getYjxq();
            }
        };
        showyejibyday.setOnClickListener(byType);
        showyejibymonth.setOnClickListener(byType);
    }

    @Override
    protected void initContent() {
        // Both requests in initContent start at once, and their replies may arrive in either order
        // since each fills a separate list.
        ApiWrapper.getAgetnZS("td", agentId, new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String json) {
                AgentZsBean bean = GsonUtils.json2Bean(json, AgentZsBean.class);
                // A failed status or a missing list leaves the previous rows in place.
                // afterLinkFailed also does nothing, so errors show no message.
                if ("SUCCESS".equals(bean.getStatus()) && bean.getData().getDatas() != null) {
                    nameAdapter.setDatas(bean.getData().getDatas());
                    nameAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterLinkFailed(String result) {
            }
        });
        getYjxq();
    }

    /**
     * Requests with the current Constant.datatype and agentId and an empty third argument, so each
     * tab or name click refreshes the right-hand list.
     */
    private void getYjxq() {
        ApiWrapper.getYjxq(Constant.datatype, agentId, "", new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String json) {
                YjxqDayBean bean = GsonUtils.json2Bean(json, YjxqDayBean.class);
                if ("SUCCESS".equals(bean.getStatus()) && bean.getData().getDatas() != null) {
                    contentAdapter.setDatas(bean.getData().getDatas());
                    contentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterLinkFailed(String result) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constant.datatype = "day";
        Constant.search_id = "";
        Constant.search_name = "";
    }
}
