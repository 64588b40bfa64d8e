/*
 * Shows a paged list of one day's flow records for an agent. initViews() reads the "agentID" and
 * "data" extras, sets up a vertical RecyclerView with its adapter, and asks for page 1.
 * initContent() then hooks load-more so that each pull moves current_page forward and fetches
 * again. Each page that comes back non-empty is appended to the dates list, and that list is
 * handed whole to the adapter. A failed later page steps the counter back.
 */
package com.dh.assistantdaoner.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.dh.assistantdaoner.adapter.TodaylsAdpater;
import com.dh.assistantdaoner.bean.ChecklsTodayBean;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class LsTodayActivity extends BaseActivity {
    @BindView(R.id.pubheader_text)
    TextView pubheaderText;
    @BindView(R.id.pubheader_image)
    ImageView pubheaderImage;
    private String agentID;
    private String data;
    @BindView(R.id.rl_lstoday)
    RecyclerView rlLstoday;
    /**
     * Collects every page fetched so far; nothing in this class clears it.
     */
    List<ChecklsTodayBean.DataBean.DatasBean> dates = new ArrayList<>();
    /**
     * Pages start at 1, and getLiushui() always requests the current value. A failed later page
     * steps it back.
     */
    private int current_page = 1;
    private TodaylsAdpater adpater;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @BindView(R.id.loadingview)
    RelativeLayout loadingview;
    @BindView(R.id.rl_nothingyet)
    RelativeLayout rlNothingyet;

    @Override
    protected int getContentView() {
        return R.layout.activity_checklstoday;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        pubheaderText.setText("当日流水");
        Intent intent = getIntent();
        // A missing "agentID" extra reads as 0 and becomes "0", because the request takes all its
        // values as strings.
        agentID = intent.getIntExtra("agentID", 0) + "";
        data = intent.getStringExtra("data");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rlLstoday.setLayoutManager(manager);
        adpater = new TodaylsAdpater();
        rlLstoday.setAdapter(adpater);
        getLiushui();
    }

    @Override
    protected void initContent() {
        smartlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page moves forward before the request is sent: 1 becomes 2, and if page 2
                // fails it returns to 1, so the next pull asks for 2 again.
                current_page += 1;
                getLiushui();
                // Called right after the request starts rather than when it returns, so the footer
                // closes before the new rows arrive.
                smartlayout.finishLoadmore();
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

    @OnClick(R.id.pubheader_image)
    public void onViewClicked() {
        finish();
    }

    public void getLiushui() {
        // Shown for every fetch and hidden in both callbacks.
        loadingview.setVisibility(View.VISIBLE);
        ApiWrapper.getAgetnZSliushui(agentID, current_page + "", data, new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                List<ChecklsTodayBean.DataBean.DatasBean> datas = GsonUtils.json2Bean(response, ChecklsTodayBean.class).getData().getDatas();
                loadingview.setVisibility(View.GONE);
                // A null or empty page leaves the list and the placeholder as they were, and
                // current_page is not stepped back on this path.
                if (datas != null&&datas.size()>0) {
                    dates.addAll(datas);

                    if (dates.size() <= 0) {
                        rlNothingyet.setVisibility(View.VISIBLE);
                    } else {
                        rlNothingyet.setVisibility(View.GONE);
                    }
                    // The adapter always gets the whole accumulated list, not only the new page,
                    // and then redraws everything.
                    adpater.setDatas(dates);
                    adpater.notifyDataSetChanged();
                }
            }

            @Override
            public void afterLinkFailed(String e) {
                // On failure the loading overlay is hidden and the list stays as it was. A failed
                // later page is asked for again on the next pull.
                loadingview.setVisibility(View.GONE);
                if (current_page > 1) {
                    current_page -= 1;
                }
                Log.i("brouse", "liushuitodayfail" + e);
            }
        });
    }
}
