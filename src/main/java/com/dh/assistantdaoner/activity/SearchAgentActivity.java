/*
 * Lets the user search agents by text and pick one from a result list. The keyboard's search
 * action sends the trimmed text with the stored "agentID" to ApiWrapper.getAgetnZSContent and
 * fills the match list. Tapping a match does one of two things: if the screen was opened with the
 * "from" extra "zsteam", it loads that agent's team members into a second list; otherwise it hands
 * the name and id back to the caller as a result and closes. The two lists take turns: a search
 * shows the matches and hides the members, and loading members does the reverse.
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
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.SearchAgentAdapter;
import com.dh.assistantdaoner.adapter.ZsteammemberAdapter;
import com.dh.assistantdaoner.bean.SearchAgentBean;
import com.dh.assistantdaoner.bean.ZsteamBean;
import com.dh.assistantdaoner.constant.Constant;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.dh.assistantdaoner.utils.SharedPreferenceUtil;
import com.dh.assistantdaoner.utils.ToastUtil;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAgentActivity extends BaseActivity {
    @BindView(R.id.search_agentet)
    EditText searchAgentet;
    @BindView(R.id.cancel_searchtv)
    TextView cancelSearchtv;
    @BindView(R.id.showagengagain)
    RecyclerView showagengagain;
    @BindView(R.id.refrshlayout)
    SmartRefreshLayout refrshlayout;
    @BindView(R.id.rl_zsteamlist)
    RecyclerView rlZsteamlist;
    /**
     * The "from" extra, read once in initViews; it decides whether tapping a match loads team
     * members or returns a result.
     */
    private String from;
    /**
     * Sent as text with each member request; it stays 1 here, so getZsTeam asks for the first
     * page.
     */
    private int current_page = 1;
    private List<ZsteamBean.DataBean.DatasBean> datas = new ArrayList<>();
    SearchAgentAdapter adapteragent;
    public String[] list;
    public String[] listID;
    public ListPopupWindow listPopupWindow;
    public ZsteammemberAdapter adapter;//团队成员的适配器

    @Override
    protected int getContentView() {
        return R.layout.activity_searchagent;
    }

    @Override
    protected void initViews() {
        // Must run before any bound field is touched, since it is what fills them and hooks the
        // cancel click.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        Intent intent = getIntent();
        // Gives the keyboard a search key, whose action id is the only one the listener in
        // setListener reacts to.
        searchAgentet.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        from = intent.getStringExtra("from");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        showagengagain.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rlZsteamlist.setLayoutManager(manager1);
        adapteragent = new SearchAgentAdapter();
        showagengagain.setAdapter(adapteragent);
        adapteragent.setNameListClicklistener( new SearchAgentAdapter.OnNameListClickListener() {
            @Override
            public void onItemClick(View view, String name, String agentid) {
                // Example: opened with "from" = "zsteam", a tap keeps the screen open and swaps in
                // the member list; any other value ends the screen with a result.
                if (from.equals("zsteam")) {
                    getZsTeam(agentid);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("search_name", "" + name);
                    intent.putExtra("search_agentid", "" + agentid);
                    // The id is also kept in the static Constant.search_idagain, so it outlives
                    // this activity.
                    Constant.search_idagain = agentid;
                    // The result must be set before finish so the caller receives code
                    // Constant.Srarch_Result with both extras.
                    setResult(Constant.Srarch_Result, intent);
                    finish();
                }
            }
        });
        adapter = new ZsteammemberAdapter(mContext);
        rlZsteamlist.setAdapter(adapter);
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {
        searchAgentet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = searchAgentet.getText().toString().trim();
                    // The lists are swapped before the empty check, so even a blank search hides
                    // the member list and brings back the matches.
                    rlZsteamlist.setVisibility(View.GONE);
                    showagengagain.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showlongToast("输入不能为空");
                    } else {
                        // The request carries the logged-in agent's id from shared preferences, an
                        // empty second argument and the search text.
                        ApiWrapper.getAgetnZSContent(SharedPreferenceUtil.getSharedStringData(SearchAgentActivity.this, "agentID"), "", s, new ApiWrapper.LinkCallback() {
                            @Override
                            public void afterLinkSuccess(String response) {
                                Log.i("brouse", "searchresponse=" + response);
                                // Any exception while parsing or reading the response is
                                // swallowed, so a bad reply leaves the shown matches as they were.
                                try {
                                    SearchAgentBean userBean = GsonUtils.json2Bean(response, SearchAgentBean.class);
                                    List<SearchAgentBean.DataBean.DatasBean> datas = userBean.getData().getDatas();
                                    // An empty result replaces the previous matches too; a null one
                                    // leaves them.
                                    if (datas != null) {
                                        adapteragent.setDatas(datas);
                                        adapteragent.notifyDataSetChanged();

                                    }
                                } catch (Exception e) {

                                }

                            }

                            @Override
                            public void afterLinkFailed(String e) {

                            }
                        });

                    }

                }
                // Returning false reports the action as not consumed, so the editor still runs its
                // own handling.
                return false;
            }
        });
    }

    @OnClick(R.id.cancel_searchtv)
    public void onViewClicked() {
        // Ends without setting a result, so the caller sees the default cancelled result.
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static search id each time this screen is destroyed, whichever way it
        // closed.
        Constant.search_id = "";
    }

    /**
     * 发起请求获取到团队成员的列表
     * @param sonagent_id
     */
    private void getZsTeam(String sonagent_id) {
        // Swaps to the member list at once, before the reply arrives, so the old matches are
        // hidden while loading.
        showagengagain.setVisibility(View.GONE);
        rlZsteamlist.setVisibility(View.VISIBLE);
        // Arguments are the page as text, the logged-in agent's id, an empty string and the tapped
        // agent's id.
        ApiWrapper.getTdglzstdglxin("" + current_page, SharedPreferenceUtil.getSharedStringData(SearchAgentActivity.this, "agentID"),"",sonagent_id, new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String response) {
                Log.i("brousezs", response);
                ZsteamBean userBean = GsonUtils.json2Bean(response, ZsteamBean.class);
                List<ZsteamBean.DataBean.DatasBean> datas = userBean.getData().getDatas();
                // An empty page replaces the previously shown members too; a null one leaves them.
                if (datas != null) {
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();

                }
            }

            @Override
            public void afterLinkFailed(String e) {
                // Failure is only logged; the member list keeps whatever it showed before.
                Log.i("brousezsfail", e);
            }
        });

    }


}
