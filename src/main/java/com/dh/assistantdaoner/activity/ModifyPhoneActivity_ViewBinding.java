/*
 * Connects a ModifyPhoneActivity to its layout. The two-argument constructor looks up the title,
 * current phone, code and new-phone inputs, both buttons and the loading overlay by resource id,
 * and stores them in the activity's fields. Clicks on the back row, the confirm button and the
 * get-code button all go to the single onViewClicked handler. unbind reverses this and may run
 * only once, since a second call throws.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  /**
   * These are kept apart from the activity fields so that unbind can still detach the click
   * listeners after it has cleared those fields.
   */
  private View rlBackView;
  private View sureButtonView;
  private View getCodeButtonView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field text, if the id is absent or has the wrong type.
   * A layout missing any of these eight views therefore cannot be bound.
   */
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_left, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a repeated click that arrives in quick succession.
    // onViewClicked tells the three sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.phone_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.phone_et_code, "field 'mEtCode'", EditText.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.phone_et_newphone, "field 'mEtNewPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modifyphone_btn_sure, "field 'mButSure' and method 'onViewClicked'");
    target.mButSure = Utils.castView(view, R.id.modifyphone_btn_sure, "field 'mButSure'", Button.class);
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifyphone_btn_getcode, "field 'mBtnGetCode' and method 'onViewClicked'");
    target.mBtnGetCode = Utils.castView(view, R.id.modifyphone_btn_getcode, "field 'mBtnGetCode'", Button.class);
    getCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'mRlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // target also serves as the bound flag. It is null after the first unbind, so a second call
    // fails here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlBack = null;
    target.mTvPhone = null;
    target.mEtCode = null;
    target.mEtNewPhone = null;
    target.mButSure = null;
    target.mBtnGetCode = null;
    target.mRlLoading = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
    getCodeButtonView.setOnClickListener(null);
    getCodeButtonView = null;
  }
}
