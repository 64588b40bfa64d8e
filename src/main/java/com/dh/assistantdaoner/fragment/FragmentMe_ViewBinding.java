/*
 * Wires the fragment's three view fields and eight clickable views from a layout root, and undoes
 * that wiring in unbind. The constructor looks up each id under source and stores the typed views
 * in the fragment. It keeps each clickable view in its own field so unbind can later remove its
 * listener. Every click goes to the fragment's single onViewClicked, with the clicked view as the
 * argument.
 */
package com.dh.assistantdaoner.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

/**
 * Binds FragmentMe's views and click handlers to the given root view. unbind() may be called only
 * once per binding.
 */
public class FragmentMe_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where a null value marks the binding as cleared.
   */
  private FragmentMe target;

  /**
   * These eight fields keep the clickable views only so that unbind can remove their listeners.
   */
  private View meIvHeadView;

  private View meRlBalanceView;

  private View meRlPhoneView;

  private View meRlPaypwdView;

  private View meRlKefuView;

  private View meRlSignatureView;

  private View meRlDuanweiView;

  private View meRlSettingView;

  public FragmentMe_ViewBinding(final FragmentMe target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target, so one lookup serves both uses; if the id
    // is absent, the lookup fails with this description.
    view = Utils.findRequiredView(source, R.id.me_iv_head, "field 'mIvHead' and method 'onViewClicked'");
    target.mIvHead = Utils.castView(view, R.id.me_iv_head, "field 'mIvHead'", ImageView.class);
    meIvHeadView = view;
    // The debouncing listener ignores a repeat click that arrives in the same burst as the one
    // being handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and balance are display-only fields, found and cast in one step with no listener.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.me_tv_name, "field 'mTvName'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.me_tv_balance, "field 'mTvBalance'", TextView.class);
    // The rows are click targets only and are not copied into the fragment.
    view = Utils.findRequiredView(source, R.id.me_rl_balance, "method 'onViewClicked'");
    meRlBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_rl_phone, "method 'onViewClicked'");
    meRlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_rl_paypwd, "method 'onViewClicked'");
    meRlPaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_rl_kefu, "method 'onViewClicked'");
    meRlKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_rl_signature, "method 'onViewClicked'");
    meRlSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_rl_duanwei, "method 'onViewClicked'");
    meRlDuanweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.me_rl_setting, "method 'onViewClicked'");
    meRlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMe target = this.target;
    // The target is cleared right after this check, so any later call throws here and unbind works
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released while the fragment lives on.
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvBalance = null;

    // Removing each listener drops the anonymous class from the view, together with the fragment
    // reference it captured.
    meIvHeadView.setOnClickListener(null);
    meIvHeadView = null;
    meRlBalanceView.setOnClickListener(null);
    meRlBalanceView = null;
    meRlPhoneView.setOnClickListener(null);
    meRlPhoneView = null;
    meRlPaypwdView.setOnClickListener(null);
    meRlPaypwdView = null;
    meRlKefuView.setOnClickListener(null);
    meRlKefuView = null;
    meRlSignatureView.setOnClickListener(null);
    meRlSignatureView = null;
    meRlDuanweiView.setOnClickListener(null);
    meRlDuanweiView = null;
    meRlSettingView.setOnClickListener(null);
    meRlSettingView = null;
  }
}
