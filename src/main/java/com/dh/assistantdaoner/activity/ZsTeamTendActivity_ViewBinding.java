/*
 * Ties ZsTeamTendActivity's view fields and its onViewClicked handler to views found under a root,
 * and releases them on unbind. The one-argument constructor passes the activity's window decor
 * view as that root. Five views route clicks to onViewClicked: the day tab, the month tab,
 * search_agent, search_agenttv and rl_pubheader_back. Each of these is kept in its own view field
 * so unbind can clear its listener. rl_pubheader_back is looked up only for its click and has no
 * field on the activity.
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
import com.dh.assistantdaoner.view.MyRelayout;

public class ZsTeamTendActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private ZsTeamTendActivity target;

  /**
   * These five fields hold, in order, the day tab, month tab, search_agent, search_agenttv and
   * rl_pubheader_back views, so unbind can remove their listeners.
   */
  private View view2131231302;

  private View view2131231305;

  private View view2131231276;

  private View view2131231278;

  private View view2131231253;

  public ZsTeamTendActivity_ViewBinding(ZsTeamTendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZsTeamTendActivity_ViewBinding(final ZsTeamTendActivity target, View source) {
    this.target = target;

    View view;
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type, then
    // given a listener; a missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.showyejibyday_text, "field 'showyejibydayText' and method 'onViewClicked'");
    target.showyejibydayText = Utils.castView(view, R.id.showyejibyday_text, "field 'showyejibydayText'", TextView.class);
    view2131231302 = view;
    // Debouncing drops clicks that follow quickly after an accepted one, so rapid repeat taps on a
    // tab are not all passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showyejibydayLine = Utils.findRequiredViewAsType(source, R.id.showyejibyday_line, "field 'showyejibydayLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showyejibymonth_text, "field 'showyejibymonthText' and method 'onViewClicked'");
    target.showyejibymonthText = Utils.castView(view, R.id.showyejibymonth_text, "field 'showyejibymonthText'", TextView.class);
    view2131231305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.showyejibymonthLine = Utils.findRequiredViewAsType(source, R.id.showyejibymonth_line, "field 'showyejibymonthLine'", TextView.class);
    target.tvShowsearchagentname = Utils.findRequiredViewAsType(source, R.id.tv_showsearchagentname, "field 'tvShowsearchagentname'", TextView.class);
    target.recycleviewNameAgent = Utils.findRequiredViewAsType(source, R.id.recycleview_name_agent, "field 'recycleviewNameAgent'", RecyclerView.class);
    target.recycleviewContentAgent = Utils.findRequiredViewAsType(source, R.id.recycleview_content_agent, "field 'recycleviewContentAgent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_agent, "field 'searchAgent' and method 'onViewClicked'");
    target.searchAgent = Utils.castView(view, R.id.search_agent, "field 'searchAgent'", TextView.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_agenttv, "field 'searchAgenttv' and method 'onViewClicked'");
    target.searchAgenttv = Utils.castView(view, R.id.search_agenttv, "field 'searchAgenttv'", TextView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNothingyet = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'rlNothingyet'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", MyRelayout.class);
    // The message names only the method, because this view is needed for its click and is stored
    // nowhere on the activity.
    view = Utils.findRequiredView(source, R.id.rl_pubheader_back, "method 'onViewClicked'");
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZsTeamTendActivity target = this.target;
    // Calling unbind after the bindings were cleared throws instead of doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen view fields are nulled; rl_pubheader_back is not among them because it was
    // never stored on the activity.
    target.pubheaderText = null;
    target.showyejibydayText = null;
    target.showyejibydayLine = null;
    target.showyejibymonthText = null;
    target.showyejibymonthLine = null;
    target.tvShowsearchagentname = null;
    target.recycleviewNameAgent = null;
    target.recycleviewContentAgent = null;
    target.searchAgent = null;
    target.searchAgenttv = null;
    target.rlNothingyet = null;
    target.tvNum = null;
    target.loadingview = null;

    // Each stored view drops its click listener, which breaks the link from the view back to the
    // activity, and then the reference is released.
    view2131231302.setOnClickListener(null);
    view2131231302 = null;
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
  }
}
