/*
 * Binds the views of a ZsCustomerTendActivity layout into its fields, routes clicks on four views
 * to target.onViewClicked, and reverses both in unbind. The constructor resolves each id under the
 * given root and fails with the quoted description if a view is missing or of another type.
 * Clickable views are also stored in private fields so unbind can detach their listeners. unbind
 * may run once, since it nulls target first and throws on the next call.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class ZsCustomerTendActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is how a repeated unbind is
     * detected.
     */
    private ZsCustomerTendActivity target;

    /**
     * These four fields keep the views that got listeners: the two tabs, the list and the view for
     * rl_pubheader_back.
     */
    private View view2131231300;
    private View view2131231303;
    private View view2131231259;
    private View view2131231253;

    public ZsCustomerTendActivity_ViewBinding(ZsCustomerTendActivity target) {
        // Searches the whole decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZsCustomerTendActivity_ViewBinding(final ZsCustomerTendActivity target, View source) {
        this.target = target;

        View view;
        target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
        target.showyejibydayText = Utils.findRequiredViewAsType(source, R.id.showyejibyday_text, "field 'showyejibydayText'", TextView.class);
        target.showyejibydayLine = Utils.findRequiredViewAsType(source, R.id.showyejibyday_line, "field 'showyejibydayLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.showyejibyday, "field 'showyejibyday' and method 'onViewClicked'");
        target.showyejibyday = Utils.castView(view, R.id.showyejibyday, "field 'showyejibyday'", RelativeLayout.class);
        view2131231300 = view;
        // Debounced: a second click landing before the first has been dispatched is dropped, and
        // the clicked view is forwarded to the activity's handler.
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
        // The RecyclerView is both a bound field and a click source, so it gets a listener and a
        // stored reference like the two tabs.
        view = Utils.findRequiredView(source, R.id.rl_zscustomertend, "field 'rlZscustomertend' and method 'onViewClicked'");
        target.rlZscustomertend = Utils.castView(view, R.id.rl_zscustomertend, "field 'rlZscustomertend'", RecyclerView.class);
        view2131231259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These five views are display-only: they are bound to fields, get no listener, and leave
        // nothing to detach later.
        target.tvDayamtstand = Utils.findRequiredViewAsType(source, R.id.tv_dayamtstand, "field 'tvDayamtstand'", TextView.class);
        target.tvDayamtstandno = Utils.findRequiredViewAsType(source, R.id.tv_dayamtstandno, "field 'tvDayamtstandno'", TextView.class);
        target.tvMonthamtstand = Utils.findRequiredViewAsType(source, R.id.tv_monthamtstand, "field 'tvMonthamtstand'", TextView.class);
        target.tvMonthamtstandno = Utils.findRequiredViewAsType(source, R.id.tv_monthamtstandno, "field 'tvMonthamtstandno'", TextView.class);
        target.rlNothingyet = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'rlNothingyet'", RelativeLayout.class);
        // The view for rl_pubheader_back is bound for clicks only. With no target field, this
        // private field holds the one reference unbind needs.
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
        // The check below and the nulling that follows make a second unbind throw instead of
        // clearing again.
        ZsCustomerTendActivity target = this.target;
        if ( target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pubheaderText = null;
        target.showyejibydayText = null;
        target.showyejibydayLine = null;
        target.showyejibyday = null;
        target.showyejibymonthText = null;
        target.showyejibymonthLine = null;
        target.showyejibymonth = null;
        target.rlZscustomertend = null;
        target.tvDayamtstand = null;
        target.tvDayamtstandno = null;
        target.tvMonthamtstand = null;
        target.tvMonthamtstandno = null;
        target.rlNothingyet = null;

        // Removing each listener drops the anonymous class that captured the final target, so the
        // views stop keeping the activity reachable.
        view2131231300.setOnClickListener(null);
        view2131231300 = null;
        view2131231303.setOnClickListener(null);
        view2131231303 = null;
        view2131231259.setOnClickListener(null);
        view2131231259 = null;
        view2131231253.setOnClickListener(null);
        view2131231253=null;
    }
}
