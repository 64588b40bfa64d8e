/*
 * Connects WithDrawListActivity's annotated fields to views in its layout and routes the two
 * clickable views to onViewClicked. unbind reverses every assignment and listener.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawListActivity_ViewBinding implements Unbinder {
    private WithDrawListActivity target;

    private View viewTvRight;
    private View viewRlBack;

    /**
     * Binds against the window's decor view, so all views are looked up in the activity's whole
     * content tree.
     */
    public WithDrawListActivity_ViewBinding(WithDrawListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required and type-checked, so a missing view or a wrong class fails here
     * rather than on first use.
     */
    public WithDrawListActivity_ViewBinding(final WithDrawListActivity target, View source) {
        this.target = target;
        target.pubheaderText = Utils.findRequiredViewAsType(source,2131231191, "field 'pubheaderText'", TextView.class);
        target.rlUpdownorder = Utils.findRequiredViewAsType(source, R.id.rl_updownorder, "field 'rlUpdownorder'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.withdrawlist_recycler, "field 'recyclerView'", RecyclerView.class);
        // This view is needed both as a field and as a click target, so it is fetched first and
        // then cast for the field.
        View view = Utils.findRequiredView(source, R.id.tv_updownorder, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_updownorder, "field 'mTvRight'", TextView.class);
        viewTvRight = view;
        // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSubtitleImg = Utils.findRequiredViewAsType(source, R.id.tviv_updownorder, "field 'tvSubtitleImg'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.withdrawlist_smartlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.empty_ll_layout, "field 'mLlEmpty'", LinearLayout.class);
        // The back layout is only a click target, so it is kept for unbinding but assigned to no
        // field.
        view = Utils.findRequiredView(source, R.id.rl_pubheader_back, "method 'onViewClicked'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first, so a second call throws instead of unbinding twice. It then nulls the
     * fields and detaches both click listeners.
     */
    @Override
    public void unbind() {
        WithDrawListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pubheaderText = null;
        target.rlUpdownorder = null;
        target.recyclerView = null;
        target.mTvRight = null;
        target.tvSubtitleImg = null;
        target.smartRefreshLayout = null;
        target.mLlEmpty = null;

        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
