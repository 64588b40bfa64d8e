/*
 * Binds a CustomerManagementActivity to its layout with ButterKnife. The constructor looks up
 * eight TextViews and stores them in the activity's fields. It then finds seven clickable views
 * and routes their clicks to the activity's onViewClicked handlers. It keeps those seven views in
 * its own fields so that unbind can detach their listeners later. unbind clears the activity
 * fields and the listeners, and a second call throws.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class CustomerManagementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how it detects a repeated unbind.
   */
  private CustomerManagementActivity target;

  /**
   * Each of the seven View fields below holds one clickable view only so that unbind can remove
   * its listener later. The activity never sees these references.
   */
  private View tvCheckzscustomerView;

  private View customerLlCheckView;

  private View tvCheckcustomerzsView;

  private View customerLlZhishuView;

  private View customerLlTeamView;

  private View tvCheckcustomerteamView;

  private View rlheaderImageView;

  public CustomerManagementActivity_ViewBinding(CustomerManagementActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManagementActivity_ViewBinding(final CustomerManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. A layout change that drops one of these ids therefore breaks binding as soon as it
    // runs.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.amtZsteam = Utils.findRequiredViewAsType(source, R.id.amt_zsteam, "field 'amtZsteam'", TextView.class);
    target.amtAllteam = Utils.findRequiredViewAsType(source, R.id.amt_allteam, "field 'amtAllteam'", TextView.class);
    target.tvTeamamtallto = Utils.findRequiredViewAsType(source, R.id.tv_teamamtallto, "field 'tvTeamamtallto'", TextView.class);
    target.amtAddtodayzs = Utils.findRequiredViewAsType(source, R.id.amt_addtodayzs, "field 'amtAddtodayzs'", TextView.class);
    target.amtAddmonthzs = Utils.findRequiredViewAsType(source, R.id.amt_addmonthzs, "field 'amtAddmonthzs'", TextView.class);
    target.amtAddtodayteam = Utils.findRequiredViewAsType(source, R.id.amt_addtodayteam, "field 'amtAddtodayteam'", TextView.class);
    target.amtAddmonthteam = Utils.findRequiredViewAsType(source, R.id.amt_addmonthteam, "field 'amtAddmonthteam'", TextView.class);
    // The description string is used only in the error message thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_checkzscustomer, "method 'onViewClicked'");
    tvCheckzscustomerView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All six of these views share the single onViewClicked(View) handler, which has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.customer_ll_check, "method 'onViewClicked'");
    customerLlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkcustomerzs, "method 'onViewClicked'");
    tvCheckcustomerzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_ll_zhishu, "method 'onViewClicked'");
    customerLlZhishuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_ll_team, "method 'onViewClicked'");
    customerLlTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkcustomerteam, "method 'onViewClicked'");
    tvCheckcustomerteamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound to two handlers. Each click calls onViewClicked(View) first and then the
    // no-argument onViewClicked, in that order.
    view = Utils.findRequiredView(source, R.id.rlheader_image, "method 'onViewClicked' and method 'onViewClicked'");
    rlheaderImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has a
    // reference to the activity.
    CustomerManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.amtZsteam = null;
    target.amtAllteam = null;
    target.tvTeamamtallto = null;
    target.amtAddtodayzs = null;
    target.amtAddmonthzs = null;
    target.amtAddtodayteam = null;
    target.amtAddmonthteam = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    tvCheckzscustomerView.setOnClickListener(null);
    tvCheckzscustomerView = null;
    customerLlCheckView.setOnClickListener(null);
    customerLlCheckView = null;
    tvCheckcustomerzsView.setOnClickListener(null);
    tvCheckcustomerzsView = null;
    customerLlZhishuView.setOnClickListener(null);
    customerLlZhishuView = null;
    customerLlTeamView.setOnClickListener(null);
    customerLlTeamView = null;
    tvCheckcustomerteamView.setOnClickListener(null);
    tvCheckcustomerteamView = null;
    rlheaderImageView.setOnClickListener(null);
    rlheaderImageView = null;
  }
}
