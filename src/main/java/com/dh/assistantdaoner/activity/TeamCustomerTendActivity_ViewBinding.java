/*
 * Connects TeamCustomerTendActivity's annotated fields to the views in its layout and routes
 * clicks on four views to its onViewClicked. The constructor looks up each required view by ID and
 * casts it to the field's type where needed. It also keeps the clickable views so that unbind can
 * later detach their listeners. unbind clears every bound field and listener and works once; a
 * second call throws IllegalStateException.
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

public class TeamCustomerTendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TeamCustomerTendActivity target;

  /**
   * The views below hold click listeners and are kept only so unbind can remove those listeners.
   */
  private View showyejibydayClickView;

  private View showyejibymonthClickView;

  private View searchAgentClickView;

  private View rlPubheaderBackClickView;

  public TeamCustomerTendActivity_ViewBinding(TeamCustomerTendActivity target) {
    // Binds against the window's decor view, so every ID is searched for across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TeamCustomerTendActivity_ViewBinding(final TeamCustomerTendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the ID is absent or the view has
    // another type, so a layout change that drops one of these views fails here, at bind time.
    target.showyejibydayText = Utils.findRequiredViewAsType(source, R.id.showyejibyday_text, "field 'showyejibydayText'", TextView.class);
    target.showyejibydayLine = Utils.findRequiredViewAsType(source, R.id.showyejibyday_line, "field 'showyejibydayLine'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.showyejibyday, "field 'showyejibyday' and method 'onViewClicked'");
    target.showyejibyday = Utils.castView(view, R.id.showyejibyday, "field 'showyejibyday'", RelativeLayout.class);
    showyejibydayClickView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops a click that
    // follows another too closely, before reaching onViewClicked.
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
    showyejibymonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowsearchagentname = Utils.findRequiredViewAsType(source, R.id.tv_showsearchagentname, "field 'tvShowsearchagentname'", TextView.class);
    target.recycleviewNameAgent = Utils.findRequiredViewAsType(source, R.id.recycleview_name_agent, "field 'recycleviewNameAgent'", RecyclerView.class);
    target.recycleviewContentCustomer = Utils.findRequiredViewAsType(source, R.id.recycleview_content_agent, "field 'recycleviewContentCustomer'", RecyclerView.class);
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'pubheaderText'", TextView.class);
    target.rlNothingyet = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'rlNothingyet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_agent, "field 'searchAgent' and method 'onViewClicked'");
    target.searchAgent = Utils.castView(view, R.id.search_agent, "field 'searchAgent'", TextView.class);
    searchAgentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", RelativeLayout.class);
    // The back button has no field; only its view is kept, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_pubheader_back, "method 'onViewClicked'");
    rlPubheaderBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamCustomerTendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showyejibydayText = null;
    target.showyejibydayLine = null;
    target.showyejibyday = null;
    target.showyejibymonthText = null;
    target.showyejibymonthLine = null;
    target.showyejibymonth = null;
    target.tvShowsearchagentname = null;
    target.recycleviewNameAgent = null;
    target.recycleviewContentCustomer = null;
    target.pubheaderText = null;
    target.rlNothingyet = null;
    target.searchAgent = null;
    target.loadingview = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    showyejibydayClickView.setOnClickListener(null);
    showyejibydayClickView = null;
    showyejibymonthClickView.setOnClickListener(null);
    showyejibymonthClickView = null;
    searchAgentClickView.setOnClickListener(null);
    searchAgentClickView = null;
    rlPubheaderBackClickView.setOnClickListener(null);
    rlPubheaderBackClickView = null;
  }
}
