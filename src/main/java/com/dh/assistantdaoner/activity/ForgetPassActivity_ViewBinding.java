/*
 * Binds ForgetPassActivity's nine annotated fields to views in its layout with ButterKnife. Clicks
 * on the confirm view and the get-code view are sent to onViewClicked. Those two views are also
 * kept here so that unbind can remove their listeners. unbind clears every bound field and throws
 * if it is called twice.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  private View forgetpassTvSureView;

  private View forgetpassTvGetcodeView;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once as a plain View and then cast
    // to TextView for the field. The uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.forgetpass_tv_sure, "field 'forgetpassTvSure' and method 'onViewClicked'");
    target.forgetpassTvSure = Utils.castView(view, R.id.forgetpass_tv_sure, "field 'forgetpassTvSure'", TextView.class);
    forgetpassTvSureView = view;
    // The debounced listener suppresses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpassEtPhone = Utils.findRequiredViewAsType(source, R.id.forgetpass_et_phone, "field 'forgetpassEtPhone'", EditText.class);
    target.forgetpassEtName = Utils.findRequiredViewAsType(source, R.id.forgetpass_et_name, "field 'forgetpassEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetpass_tv_getcode, "field 'forgetpassTvGetcode' and method 'onViewClicked'");
    target.forgetpassTvGetcode = Utils.castView(view, R.id.forgetpass_tv_getcode, "field 'forgetpassTvGetcode'", TextView.class);
    forgetpassTvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetpassEtNewpass = Utils.findRequiredViewAsType(source, R.id.forgetpass_et_newpass, "field 'forgetpassEtNewpass'", EditText.class);
    target.forgetpassEtSurepass = Utils.findRequiredViewAsType(source, R.id.forgetpass_et_surepass, "field 'forgetpassEtSurepass'", EditText.class);
    target.forgetpassEtCode = Utils.findRequiredViewAsType(source, R.id.forgetpass_et_code, "field 'forgetpassEtCode'", EditText.class);
    target.mRlback = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlback'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second call fails fast because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.forgetpassTvSure = null;
    target.forgetpassEtPhone = null;
    target.forgetpassEtName = null;
    target.forgetpassTvGetcode = null;
    target.forgetpassEtNewpass = null;
    target.forgetpassEtSurepass = null;
    target.forgetpassEtCode = null;
    target.mRlback = null;

    // Listeners are detached before the references are dropped, so the views stop calling back
    // into the activity.
    forgetpassTvSureView.setOnClickListener(null);
    forgetpassTvSureView = null;
    forgetpassTvGetcodeView.setOnClickListener(null);
    forgetpassTvGetcodeView = null;
  }
}
