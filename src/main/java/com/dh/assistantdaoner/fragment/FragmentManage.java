/*
 * Shows a paged message list in a RecyclerView, with pull-to-refresh and load-more. initViews sets
 * up the list and loads page 1, setListener attaches the refresh and load-more handlers, and
 * onCreateView and onDestroyView bind and unbind the views. Every load goes through postMessage,
 * which asks the server for the current page. Its callback either replaces the adapter's rows or
 * appends the new page after those already shown. The page field is the state shared by the
 * handlers and the callback.
 */
package com.dh.assistantdaoner.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.adapter.MessageAdapter;
import com.dh.assistantdaoner.bean.MessageBean;
import com.dh.assistantdaoner.http.ApiWrapper;
import com.dh.assistantdaoner.utils.GsonUtils;
import com.githang.statusbar.StatusBarCompat;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class FragmentManage extends BaseFragment {

    /**
     * 1-based page number sent to getMessagelist. onLoadmore increments it, a failed later page
     * steps it back, and onRefresh goes back to page 1.
     */
    private int page = 1;
    /**
     * Holds the rows currently shown. The success callback reads them to append a later page, then
     * replaces the adapter's list with setDatas.
     */
    MessageAdapter adapter;
    /**
     * Set in onCreateView and used in onDestroyView to null the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title_mid)
    TextView pubheaderText;
    @BindView(R.id.rl_message)
    RecyclerView rlMessage;
    @BindView(R.id.rl_nothingelse)
    RelativeLayout rlNothingelse;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;
    @Override
    protected int getContentView() {
        return R.layout.fragment_manage;
    }

    @Override
    protected void initViews() {
        pubheaderText.setText("消息");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rlMessage.setLayoutManager(linearLayoutManager);
        // The adapter is in place before the first request because the reply handler reads and
        // writes it.
        adapter=new MessageAdapter(getContext());
        rlMessage.setAdapter(adapter);
        postMessage();
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void setListener() {
        // The footer shows a scaling ball-pulse animation while another page loads.
        smartlayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        smartlayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page moves forward before the request so postMessage sends the next number.
                // finishLoadmore is called here, not in the callback.
                page++;
                postMessage();
                adapter.notifyDataSetChanged();

                smartlayout.finishLoadmore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the reply replace the list instead of appending to
                // it.
                page = 1;
                postMessage();
                adapter.notifyDataSetChanged();
                smartlayout.finishRefresh();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Binding happens after the base class has produced the view, because the lookups run
        // against that view.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the request callbacks check for that before
        // touching them.
        unbinder.unbind();
    }

    private void postMessage() {
        // Requests page number page with 10 rows per page; both numbers are sent as strings.
        ApiWrapper.getMessagelist("getMessage", String.valueOf(page),"10", new ApiWrapper.LinkCallback() {
            @Override
            public void afterLinkSuccess(String result) {
                // After onDestroyView the bound views are null, and the reply has nothing to show.
                if (smartlayout == null) {
                    return;
                }
                smartlayout.finishRefresh();
                MessageBean messageBean = GsonUtils.json2Bean(result, MessageBean.class);
                // Only a SUCCESS status with response code 00 changes the list. Any other reply
                // leaves the rows and the placeholder as they were.
                if (messageBean.getStatus().equals("SUCCESS") && messageBean.getData().getResponse().equals("00")) {
                    List<MessageBean.DataBean.DatasBean> datas = messageBean.getData().getDatas();
                    // A later page goes after the rows already shown.
                    if (page > 1 && datas != null) {
                        // For example, on page 2 with 10 rows shown and 10 returned, the list
                        // becomes 20 rows, with the old ones first.
                        datas.addAll(0, adapter.getDatas());
                    }
                    // A null or empty list shows the empty-state placeholder instead of hiding it.
                    if (datas != null && datas.size() > 0) {
                        rlNothingelse.setVisibility(View.GONE);
                    } else {
                        rlNothingelse.setVisibility(View.VISIBLE);
                    }
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterLinkFailed(String msg) {
                Log.i("brouse",msg.toString());
                // A failed later page is asked for again on the next pull.
                if (page > 1) {
                    // If page 3 fails, page drops to 2, so the next load-more sends 3 again. This
                    // runs before the null check below, so the page is stepped back even after the
                    // view is gone.
                    page--;
                }
                if (smartlayout == null) {
                    return;
                }
                smartlayout.finishRefresh();
            }
        });
    }



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, and sets a white status bar with true passed as the
        // light-bar flag.
        StatusBarCompat.setStatusBarColor(mActivity, this.getResources().getColor(R.color.white), true);

    }



}
