/*
 * Connects WindCloudActivity's annotated fields to views in its layout and sends taps on the
 * customer tab, the agent tab and the header image to onViewClicked. The constructor looks up each
 * required view from the given root. It also stores the three clickable views so that unbind can
 * detach their listeners. unbind also nulls the activity's fields and the stored target, and
 * calling it a second time throws.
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

public class WindCloudActivity_ViewBinding implements Unbinder {
  private WindCloudActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The header image has
   * no field on the activity, so this is its only reference.
   */
  private View tvFybcustomerchoiceView;

  private View tvFybagentchoiceView;

  private View headerImageView;

  public WindCloudActivity_ViewBinding(WindCloudActivity target) {
    // The decor view root requires the content view to be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WindCloudActivity_ViewBinding(final WindCloudActivity target, View source) {
    this.target = target;

    View view;
    target.recycleviewMonthchoice = Utils.findRequiredViewAsType(source, R.id.recycleview_monthchoice, "field 'recycleviewMonthchoice'", RecyclerView.class);
    target.rlFyb = Utils.findRequiredViewAsType(source, R.id.rl_fyb, "field 'rlFyb'", RecyclerView.class);
    // The lookup throws an exception naming this field and method when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_fybcustomerchoice, "field 'tvFybcustomerchoice' and method 'onViewClicked'");
    target.tvFybcustomerchoice = Utils.castView(view, R.id.tv_fybcustomerchoice, "field 'tvFybcustomerchoice'", TextView.class);
    tvFybcustomerchoiceView = view;
    // All three listeners debounce, dropping a repeat tap that arrives before the previous one is
    // handled. Each passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fybagentchoice, "field 'tvFybagentchoice' and method 'onViewClicked'");
    target.tvFybagentchoice = Utils.castView(view, R.id.tv_fybagentchoice, "field 'tvFybagentchoice'", TextView.class);
    tvFybagentchoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNothingyet = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'rlNothingyet'", RelativeLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", RelativeLayout.class);
    // The header image has only a click binding, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.header_image, "method 'onViewClicked'");
    headerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WindCloudActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.recycleviewMonthchoice = null;
    target.rlFyb = null;
    target.tvFybcustomerchoice = null;
    target.tvFybagentchoice = null;
    target.rlNothingyet = null;
    target.loadingview = null;

    tvFybcustomerchoiceView.setOnClickListener(null);
    tvFybcustomerchoiceView = null;
    tvFybagentchoiceView.setOnClickListener(null);
    tvFybagentchoiceView = null;
    headerImageView.setOnClickListener(null);
    headerImageView = null;
  }
}
