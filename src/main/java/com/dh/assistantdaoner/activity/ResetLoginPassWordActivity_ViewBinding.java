/*
 * Binds a ResetLoginPassWordActivity to its layout. It looks up eight views by id from the given
 * root and stores them in the activity's fields. It attaches no listeners, because the activity
 * sets its own in setListener. unbind nulls those fields and throws if called a second time.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class ResetLoginPassWordActivity_ViewBinding implements Unbinder {
  private ResetLoginPassWordActivity target;

  /**
   * Searches from the window's decor view, so binding must happen after setContentView.
   */
  public ResetLoginPassWordActivity_ViewBinding(ResetLoginPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong type, makes the lookup throw with the quoted field text.
   */
  public ResetLoginPassWordActivity_ViewBinding(ResetLoginPassWordActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlBack'", RelativeLayout.class);
    target.mEtNewPass = Utils.findRequiredViewAsType(source, R.id.resetlogin_et_newpass, "field 'mEtNewPass'", EditText.class);
    target.mEtSureNewPass = Utils.findRequiredViewAsType(source, R.id.resetlogin_et_surenewpass, "field 'mEtSureNewPass'", EditText.class);
    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.resetlogin_btn_sure, "field 'mBtnSure'", Button.class);
    target.mLloldpass = Utils.findRequiredViewAsType(source, R.id.resetlogin_ll_oldpass, "field 'mLloldpass'", LinearLayout.class);
    // The divider is stored as a plain View, so the lookup needs no type cast, only presence.
    target.mView = Utils.findRequiredView(source, R.id.resetlogin_line, "field 'mView'");
    target.mEtOldPass = Utils.findRequiredViewAsType(source, R.id.resetlogin_et_oldpass, "field 'mEtOldPass'", EditText.class);
  }

  @Override
  public void unbind() {
    ResetLoginPassWordActivity target = this.target;
    // target is cleared here, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlBack = null;
    target.mEtNewPass = null;
    target.mEtSureNewPass = null;
    target.mBtnSure = null;
    target.mLloldpass = null;
    target.mView = null;
    target.mEtOldPass = null;
  }
}
