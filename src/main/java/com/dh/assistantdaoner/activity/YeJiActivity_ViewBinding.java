/*
 * Connects YeJiActivity's @BindView fields to views under a root view and sends taps on three
 * views to its onViewClicked method. unbind clears both. The one-argument constructor uses the
 * activity's decor view as the root, and the two-argument constructor performs every lookup.
 * Clickable views are kept in private fields so unbind can remove their listeners. A second unbind
 * throws.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class YeJiActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private YeJiActivity target;

  /**
   * This field and the two below it are held only so that unbind can detach their listeners.
   */
  private View view2131230833;

  private View view2131230980;

  private View view2131231261;

  public YeJiActivity_ViewBinding(YeJiActivity target) {
    // The decor view contains the bound ids only after the activity's content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public YeJiActivity_ViewBinding(final YeJiActivity target, View source) {
    this.target = target;

    View view;
    target.tvYejiall = Utils.findRequiredViewAsType(source, R.id.tv_yejiall, "field 'tvYejiall'", TextView.class);
    target.tvYejiCenterTo = Utils.findRequiredViewAsType(source, R.id.tv_yeji_center_to, "field 'tvYejiCenterTo'", TextView.class);
    target.tvYejiT1 = Utils.findRequiredViewAsType(source, R.id.tv_yeji_t1, "field 'tvYejiT1'", TextView.class);
    target.tvYejiallZs = Utils.findRequiredViewAsType(source, R.id.tv_yejiall_zs, "field 'tvYejiallZs'", TextView.class);
    target.tvYejiCenterToZs = Utils.findRequiredViewAsType(source, R.id.tv_yeji_center_to_zs, "field 'tvYejiCenterToZs'", TextView.class);
    target.tvYejiT1Zs = Utils.findRequiredViewAsType(source, R.id.tv_yeji_t1_zs, "field 'tvYejiT1Zs'", TextView.class);
    // One lookup serves both the field and the listener; a missing id or wrong type fails here at
    // once.
    view = Utils.findRequiredView(source, R.id.but_toyejixiangqing, "field 'butToyejixiangqing' and method 'onViewClicked'");
    target.butToyejixiangqing = Utils.castView(view, R.id.but_toyejixiangqing, "field 'butToyejixiangqing'", Button.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_image, "field 'headerImage' and method 'onViewClicked'");
    target.headerImage = Utils.castView(view, R.id.header_image, "field 'headerImage'", ImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYejicontent = Utils.findRequiredViewAsType(source, R.id.tv_yejicontent, "field 'tvYejicontent'", TextView.class);
    // rlheader_image gets a listener but no field, since the activity declares none for it.
    view = Utils.findRequiredView(source, R.id.rlheader_image, "method 'onViewClicked'");
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YeJiActivity target = this.target;
    // Prevents a second unbind from running on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYejiall = null;
    target.tvYejiCenterTo = null;
    target.tvYejiT1 = null;
    target.tvYejiallZs = null;
    target.tvYejiCenterToZs = null;
    target.tvYejiT1Zs = null;
    target.butToyejixiangqing = null;
    target.headerImage = null;
    target.tvYejicontent = null;

    // Listeners are removed first, so the views no longer call back into the activity once the
    // references are dropped.
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
  }
}
