/*
 * Connects a SearchCustomerActivity to its layout. Each annotated field of the activity is looked
 * up by id under a root view and cast to its declared widget type. Six views get click listeners
 * that all forward to the activity's single onViewClicked handler. Those views are also kept in
 * this object's own fields so that unbind can reach them again and detach the listeners. Binding
 * happens once, in the constructor; unbind reverses it, may run only once, and leaves the
 * activity's view fields null.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.view.MyRelayout;

public class SearchCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; nulling it marks the binding as cleared and makes a second unbind throw.
     */
    private SearchCustomerActivity target;

    /**
     * Each of these keeps a view that received a click listener, because unbind must reach it
     * again to remove the listener, including views the activity has no field for.
     */
    private View view7f08022d;
    private View view7f0802c8;
    private View view7f0800a3;
    private View view7f0800aa;
    private View view7f080076;
    private View view7f0800a4;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the activity's content view must already be set or the lookups fail.
     */
    public SearchCustomerActivity_ViewBinding(SearchCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchCustomerActivity_ViewBinding(final SearchCustomerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws rather than returning null when the id is absent, and the quoted
        // description names the field and method in that error; castView then checks that the view
        // really is an EditText.
        view = Utils.findRequiredView(source, R.id.search_agentet, "field 'searchAgentet' and method 'onViewClicked'");
        target.searchAgentet = Utils.castView(view, R.id.search_agentet, "field 'searchAgentet'", EditText.class);
        view7f08022d = view;
        // Every click listener here forwards the clicked view to the same target.onViewClicked,
        // which has to branch on view.getId(); the debouncing base class drops repeated clicks
        // that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get fields only and no listener, so unbind just nulls them.
        target.rlNothingyet = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'rlNothingyet'", RelativeLayout.class);
        target.tvShowlist = Utils.findRequiredViewAsType(source, R.id.tv_showlist, "field 'tvShowlist'", TextView.class);
        target.rlShowlistdetail = Utils.findRequiredViewAsType(source, R.id.rl_showlistdetail, "field 'rlShowlistdetail'", RecyclerView.class);
        target.rlShowcustomerlist = Utils.findRequiredViewAsType(source, R.id.rl_showcustomerlist, "field 'rlShowcustomerlist'", RecyclerView.class);
        target.tvCustomeractive = Utils.findRequiredViewAsType(source, R.id.tv_customeractive, "field 'tvCustomeractive'", TextView.class);
        target.tvNamecutomer = Utils.findRequiredViewAsType(source, R.id.tv_namecutomer, "field 'tvNamecutomer'", TextView.class);
        target.tvCustomerstand = Utils.findRequiredViewAsType(source, R.id.tv_customerstand, "field 'tvCustomerstand'", TextView.class);
        target.tvCustomertel = Utils.findRequiredViewAsType(source, R.id.tv_customertel, "field 'tvCustomertel'", TextView.class);
        target.tvCustoemrbegintime = Utils.findRequiredViewAsType(source, R.id.tv_custoemrbegintime, "field 'tvCustoemrbegintime'", TextView.class);
        target.tvCustomerlasttradetime = Utils.findRequiredViewAsType(source, R.id.tv_customerlasttradetime, "field 'tvCustomerlasttradetime'", TextView.class);
        target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", MyRelayout.class);
        view = Utils.findRequiredView(source, R.id.customer_tv_liushui, "field 'customerTvLiushui' and method 'onViewClicked'");
        target.customerTvLiushui = Utils.castView(view, R.id.customer_tv_liushui, "field 'customerTvLiushui'", TextView.class);
        view7f0800aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.customer_iv_next, "field 'customerIvNext' and method 'onViewClicked'");
        target.customerIvNext = Utils.castView(view, R.id.customer_iv_next, "field 'customerIvNext'", ImageView.class);
        view7f0800a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the next two are found only to attach a listener; no activity field holds
        // them, so this binding's fields are the only references used to clear them.
        view = Utils.findRequiredView(source, R.id.tv_customerconnect, "method 'onViewClicked'");
        view7f0802c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_searchtv, "method 'onViewClicked'");
        view7f080076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_rl_layout, "method 'onViewClicked'");
        view7f0800a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchCustomerActivity target = this.target;
        // Checked before anything is nulled, so a second call fails fast instead of dereferencing
        // the view fields that the first call already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree once the binding
        // ends.
        target.searchAgentet = null;
        target.rlNothingyet = null;
        target.tvShowlist = null;
        target.rlShowlistdetail = null;
        target.rlShowcustomerlist = null;
        target.tvCustomeractive = null;
        target.tvNamecutomer = null;
        target.tvCustomerstand = null;
        target.tvCustomertel = null;
        target.tvCustoemrbegintime = null;
        target.tvCustomerlasttradetime = null;
        target.loadingview = null;
        target.customerTvLiushui = null;
        target.customerIvNext = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures target; the view is then released from this object.
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
        view7f0800aa.setOnClickListener(null);
        view7f0800aa = null;
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
        view7f0802c8.setOnClickListener(null);
        view7f0802c8 = null;
        view7f080076.setOnClickListener(null);
        view7f080076 = null;
        view7f0800a3.setOnClickListener(null);
        view7f0800a3 = null;
    }
}
