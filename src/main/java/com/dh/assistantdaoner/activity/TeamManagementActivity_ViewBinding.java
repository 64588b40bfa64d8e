/*
 * Binds the team management screen's views to fields of a TeamManagementActivity and sends clicks
 * on six views to its single onViewClicked handler, then undoes both in unbind. The constructor
 * looks each view up by id under the given root and fails at once if a required view is missing or
 * has the wrong type. For each clickable view it keeps its own reference so unbind can later
 * detach the listener. Calls must go bind, then unbind once; a second unbind throws.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.view.ZhuLineView;

public class TeamManagementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind clears it and uses null as the sign that bindings
   * were already cleared.
   */
  private TeamManagementActivity target;

  /**
   * Kept only so unbind can remove the listener; only ll_checkzsteam is also stored on the target,
   * and the other five clickable views exist only in these holders.
   */
  private View llCheckzsteamView;

  private View teammanagerRlZsteamView;

  private View tvCheckteamtendView;

  private View rlheaderImageView;

  private View teammanagerRlQushiView;

  private View teammanagerLlXinzengView;

  public TeamManagementActivity_ViewBinding(TeamManagementActivity target) {
    // Uses the activity's decor view as the root, so every id below must be found somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TeamManagementActivity_ViewBinding(final TeamManagementActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTeamname = Utils.findRequiredViewAsType(source, R.id.textView_teamname, "field 'textViewTeamname'", TextView.class);
    // The description string only feeds the exception message if the id is missing; this view is
    // both a target field and a click source.
    view = Utils.findRequiredView(source, R.id.ll_checkzsteam, "field 'llCheckzsteam' and method 'onViewClicked'");
    target.llCheckzsteam = Utils.castView(view, R.id.ll_checkzsteam, "field 'llCheckzsteam'", LinearLayout.class);
    llCheckzsteamView = view;
    // The debouncing listener collapses rapid repeat taps, and every clickable view shares one
    // handler that must tell views apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amtZsteam = Utils.findRequiredViewAsType(source, R.id.amt_zsteam, "field 'amtZsteam'", TextView.class);
    target.amtAllteam = Utils.findRequiredViewAsType(source, R.id.amt_allteam, "field 'amtAllteam'", TextView.class);
    target.amtAddtoday = Utils.findRequiredViewAsType(source, R.id.amt_addtoday, "field 'amtAddtoday'", TextView.class);
    target.amtAddmonth = Utils.findRequiredViewAsType(source, R.id.amt_addmonth, "field 'amtAddmonth'", TextView.class);
    target.teammanagerzhuview = Utils.findRequiredViewAsType(source, R.id.teammanagerzhuview, "field 'teammanagerzhuview'", ZhuLineView.class);
    // This view has no target field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.teammanager_rl_zsteam, "method 'onViewClicked'");
    teammanagerRlZsteamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checkteamtend, "method 'onViewClicked'");
    tvCheckteamtendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlheader_image, "method 'onViewClicked'");
    rlheaderImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teammanager_rl_qushi, "method 'onViewClicked'");
    teammanagerRlQushiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teammanager_ll_xinzeng, "method 'onViewClicked'");
    teammanagerLlXinzengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamManagementActivity target = this.target;
    // A second unbind, or unbind after a failed constructor, lands here instead of on a null
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTeamname = null;
    target.llCheckzsteam = null;
    target.amtZsteam = null;
    target.amtAllteam = null;
    target.amtAddtoday = null;
    target.amtAddmonth = null;
    target.teammanagerzhuview = null;

    // Detaching each listener drops the anonymous class's reference to the target, so the views no
    // longer keep the activity reachable.
    llCheckzsteamView.setOnClickListener(null);
    llCheckzsteamView = null;
    teammanagerRlZsteamView.setOnClickListener(null);
    teammanagerRlZsteamView = null;
    tvCheckteamtendView.setOnClickListener(null);
    tvCheckteamtendView = null;
    rlheaderImageView.setOnClickListener(null);
    rlheaderImageView = null;
    teammanagerRlQushiView.setOnClickListener(null);
    teammanagerRlQushiView = null;
    teammanagerLlXinzengView.setOnClickListener(null);
    teammanagerLlXinzengView = null;
  }
}
