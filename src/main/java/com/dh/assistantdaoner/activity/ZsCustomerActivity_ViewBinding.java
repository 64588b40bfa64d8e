/*
 * Binds the views of a ZsCustomerActivity layout into that activity's fields, wires click
 * listeners, and undoes both on request. The constructor looks up each view by id under a root
 * view and stores it in the matching target field. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener that forwards to target.onViewClicked. unbind
 * may be called once after construction: it clears the target fields, detaches every stored
 * listener and drops the stored views, so the activity and the views no longer reference each
 * other through this object.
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
import com.dh.assistantdaoner.view.MyRelayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZsCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, so a null value means the
     * bindings were already cleared and a second unbind throws.
     */
    private ZsCustomerActivity target;

    /**
     * Each of these eleven fields keeps one view that received a click listener, so unbind can
     * detach it later. Views bound only to a target field have no entry here.
     */
    private View view2131231300;
    private View view2131231303;
    private View view2131231483;
    private View view2131231484;
    private View view2131231485;
    private View view2131231258;
    private View view2131231276;
    private View view2131231556;
    private View view2131231278;
    private View view2131231257;
    private View view2131231253;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be in
     * place; otherwise the required lookups in the other constructor fail.
     */
    public ZsCustomerActivity_ViewBinding(ZsCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException
     * carrying the quoted description when the id is absent under source or the view has the wrong
     * type. A layout change that drops or retypes a view therefore breaks construction instead of
     * leaving a null field.
     */
    public ZsCustomerActivity_ViewBinding(final ZsCustomerActivity target, View source) {
        this.target = target;

        View view;
        target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
        target.showyejibydayText = Utils.findRequiredViewAsType(source, R.id.showyejibyday_text, "field 'showyejibydayText'", TextView.class);
        target.showyejibydayLine = Utils.findRequiredViewAsType(source, R.id.showyejibyday_line, "field 'showyejibydayLine'", TextView.class);
        // Clickable views are found once as a plain View and then cast into the field, so the same
        // instance is both stored in the field and given the listener.
        view = Utils.findRequiredView(source, R.id.showyejibyday, "field 'showyejibyday' and method 'onViewClicked'");
        target.showyejibyday = Utils.castView(view, R.id.showyejibyday, "field 'showyejibyday'", RelativeLayout.class);
        view2131231300 = view;
        // The listener drops further clicks that land before the first has been dispatched, and
        // passes the clicked view on, so one onViewClicked receives clicks from all eleven
        // listened views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.showyejibymonthText = Utils.findRequiredViewAsType(source, R.id.showyejibymonth_text, "field 'showyejibymonthText'", TextView.class);
        target.showyejibymonthLine = Utils.findRequiredViewAsType(source, R.id.showyejibymonth_line, "field 'showyejibymonthLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.showyejibymonth, "field 'showyejibymonth' and method 'onViewClicked'");
        target.showyejibymonth = Utils.castView(view, R.id.showyejibymonth, "field 'showyejibymonth'", RelativeLayout.class);
        view2131231303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is only bound to a field; no click handling is attached to it.
        target.rlCustomer = Utils.findRequiredViewAsType(source, R.id.rl_customer, "field 'rlCustomer'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_standardall, "field 'tvStandardall' and method 'onViewClicked'");
        target.tvStandardall = Utils.castView(view, R.id.tv_standardall, "field 'tvStandardall'", TextView.class);
        view2131231483 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_standardhad, "field 'tvStandardhad' and method 'onViewClicked'");
        target.tvStandardhad = Utils.castView(view, R.id.tv_standardhad, "field 'tvStandardhad'", TextView.class);
        view2131231484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_standardno, "field 'tvStandardno' and method 'onViewClicked'");
        target.tvStandardno = Utils.castView(view, R.id.tv_standardno, "field 'tvStandardno'", TextView.class);
        view2131231485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next six views are bound for display only and get no listener, so unbind clears
        // their fields but has nothing to detach.
        target.tvShowdatachoice = Utils.findRequiredViewAsType(source, R.id.tv_showdatachoice, "field 'tvShowdatachoice'", TextView.class);
        target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
        target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
        target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", MyRelayout.class);
        target.rlNothingyet = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'rlNothingyet'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_updownorder, "field 'rlUpdownorder' and method 'onViewClicked'");
        target.rlUpdownorder = Utils.castView(view, R.id.rl_updownorder, "field 'rlUpdownorder'", RelativeLayout.class);
        view2131231258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two texts are bound for display only and receive no listener.
        target.tvivUpdownorder = Utils.findRequiredViewAsType(source, R.id.tviv_updownorder, "field 'tvivUpdownorder'", TextView.class);
        target.tvUpdownorder = Utils.findRequiredViewAsType(source, R.id.tv_updownorder, "field 'tvUpdownorder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.search_agent, "field 'searchAgent' and method 'onViewClicked'");
        target.searchAgent = Utils.castView(view, R.id.search_agent, "field 'searchAgent'", TextView.class);
        view2131231276 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zscustomer_rl_all, "field 'mRlAll' and method 'onViewClicked'");
        target.mRlAll = Utils.castView(view, R.id.zscustomer_rl_all, "field 'mRlAll'", RelativeLayout.class);
        view2131231556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvall = Utils.findRequiredViewAsType(source, R.id.zscustomer_tv_all, "field 'mTvall'", TextView.class);
        target.mTvLine = Utils.findRequiredViewAsType(source, R.id.zscustomer_tv_line, "field 'mTvLine'", TextView.class);
        // The last three views are looked up for clicks only. They have no target field, so their
        // sole reference is kept in these private fields for unbind.
        view = Utils.findRequiredView(source,R.id.search_agenttv,"method 'onViewClicked'");
        view2131231278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source,R.id.rl_standardchoice,"method 'onViewClicked'");
        view2131231257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source,R.id.rl_pubheader_back,"method 'onViewClicked'");
        view2131231253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ZsCustomerActivity target = this.target;
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing all 24 target fields keeps the activity from holding views after unbinding,
        // including views that never had a listener.
        target.pubheaderText = null;
        target.showyejibydayText = null;
        target.showyejibydayLine = null;
        target.showyejibyday = null;
        target.showyejibymonthText = null;
        target.showyejibymonthLine = null;
        target.showyejibymonth = null;
        target.rlCustomer = null;
        target.tvStandardall = null;
        target.tvStandardhad = null;
        target.tvStandardno = null;
        target.tvShowdatachoice = null;
        target.llStandard = null;
        target.llRoot = null;
        target.smartlayout = null;
        target.loadingview = null;
        target.rlNothingyet = null;
        target.rlUpdownorder = null;
        target.tvivUpdownorder = null;
        target.tvUpdownorder = null;
        target.searchAgent = null;
        target.mRlAll = null;
        target.mTvall = null;
        target.mTvLine = null;

        // Each anonymous listener captured the final target parameter, so detaching it stops the
        // views from keeping the activity reachable. Setting the field to null then drops this
        // object's own reference to the view.
        view2131231300.setOnClickListener(null);
        view2131231300 = null;
        view2131231303.setOnClickListener(null);
        view2131231303 = null;
        view2131231483.setOnClickListener(null);
        view2131231483 = null;
        view2131231484.setOnClickListener(null);
        view2131231484 = null;
        view2131231485.setOnClickListener(null);
        view2131231485 = null;
        view2131231258.setOnClickListener(null);
        view2131231258 = null;
        view2131231276.setOnClickListener(null);
        view2131231276 = null;
        view2131231556.setOnClickListener(null);
        view2131231556 = null;
        view2131231278.setOnClickListener(null);
        view2131231278=null;
        view2131231257.setOnClickListener(null);
        view2131231257=null;
        view2131231253.setOnClickListener(null);
        view2131231253=null;
    }
}
