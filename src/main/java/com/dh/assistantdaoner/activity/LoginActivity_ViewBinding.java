/*
 * Binds LoginActivity's view fields to views found under a root view, and sends clicks on six of
 * those views to target.onViewClicked(View). The constructor does every lookup and attaches every
 * listener in one pass. unbind() undoes that work by nulling the target's fields and then
 * detaching the listeners, and it throws on a second call. The clickable views are also held in
 * this object's own fields, so unbind() can still reach them after the target's fields are
 * cleared.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses it as the marker that bindings are already gone.
   */
  private LoginActivity target;

  /**
   * Kept apart from the target's fields because unbind() nulls those first and still needs these
   * views to remove their listeners; the forgot-password view has no target field at all.
   */
  private View loginAccountClickable;
  private View loginSmscodeClickable;
  private View getCodeClickable;
  private View loginClickable;
  private View xieyiClickable;
  private View forgetPassClickable;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups below find nothing and throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the root or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.mTvAccountLogin = Utils.findRequiredViewAsType(source, R.id.login_tv_accountlogin, "field 'mTvAccountLogin'", TextView.class);
    target.tvAccountlogin = Utils.findRequiredViewAsType(source, R.id.tv_accountlogin, "field 'tvAccountlogin'", TextView.class);
    // A view that fills a field and also takes clicks is looked up once, cast into the field, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.login_account, "field 'loginAccount' and method 'onViewClicked'");
    target.loginAccount = Utils.castView(view, R.id.login_account, "field 'loginAccount'", RelativeLayout.class);
    loginAccountClickable = view;
    // ButterKnife's debouncing listener lets one click through and ignores further clicks until a
    // reset it posts to the main thread has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked(View) and pass the clicked view, so the
        // activity tells them apart by that view, e.g. by its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvCodeLogin = Utils.findRequiredViewAsType(source, R.id.login_tv_codelogin, "field 'mTvCodeLogin'", TextView.class);
    target.tvSmscodelogin = Utils.findRequiredViewAsType(source, R.id.tv_smscodelogin, "field 'tvSmscodelogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_smscode, "field 'loginSmscode' and method 'onViewClicked'");
    target.loginSmscode = Utils.castView(view, R.id.login_smscode, "field 'loginSmscode'", RelativeLayout.class);
    loginSmscodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginEtPhonenum = Utils.findRequiredViewAsType(source, R.id.login_et_phonenum, "field 'loginEtPhonenum'", EditText.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.loginEtSmscode = Utils.findRequiredViewAsType(source, R.id.login_et_smscode, "field 'loginEtSmscode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getloginsmscode, "field 'tvGetloginsmscode' and method 'onViewClicked'");
    target.tvGetloginsmscode = Utils.castView(view, R.id.tv_getloginsmscode, "field 'tvGetloginsmscode'", TextView.class);
    getCodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLogintypesmscode = Utils.findRequiredViewAsType(source, R.id.ll_logintypesmscode, "field 'llLogintypesmscode'", LinearLayout.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'mEtUserName'", EditText.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.mEtPassWork = Utils.findRequiredViewAsType(source, R.id.login_et_passname, "field 'mEtPassWork'", EditText.class);
    target.loginCboxPass = Utils.findRequiredViewAsType(source, R.id.login_cbox_pass, "field 'loginCboxPass'", CheckBox.class);
    target.llLongintypeaccount = Utils.findRequiredViewAsType(source, R.id.ll_longintypeaccount, "field 'llLongintypeaccount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
    target.loginTvLogin = Utils.castView(view, R.id.login_tv_login, "field 'loginTvLogin'", TextView.class);
    loginClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_xieyi, "field 'loginTvXieyi' and method 'onViewClicked'");
    target.loginTvXieyi = Utils.castView(view, R.id.login_tv_xieyi, "field 'loginTvXieyi'", TextView.class);
    xieyiClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", RelativeLayout.class);
    // Bound only for its click: LoginActivity has no field for this view, so forgetPassClickable
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.login_tv_forgetpass, "method 'onViewClicked'");
    forgetPassClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind() fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so even a later failure leaves this binding marked as
    // unbound.
    this.target = null;

    // Dropping these references means the activity's fields no longer hold any part of the view
    // tree after unbind.
    target.imageView = null;
    target.mTvAccountLogin = null;
    target.tvAccountlogin = null;
    target.loginAccount = null;
    target.mTvCodeLogin = null;
    target.tvSmscodelogin = null;
    target.loginSmscode = null;
    target.loginEtPhonenum = null;
    target.imageView4 = null;
    target.loginEtSmscode = null;
    target.tvGetloginsmscode = null;
    target.llLogintypesmscode = null;
    target.mEtUserName = null;
    target.imageView3 = null;
    target.mEtPassWork = null;
    target.loginCboxPass = null;
    target.llLongintypeaccount = null;
    target.loginTvLogin = null;
    target.loginTvXieyi = null;
    target.loadingview = null;

    // Each listener captures target, so removing it breaks the link from the view back to the
    // activity.
    loginAccountClickable.setOnClickListener(null);
    loginAccountClickable = null;
    loginSmscodeClickable.setOnClickListener(null);
    loginSmscodeClickable = null;
    getCodeClickable.setOnClickListener(null);
    getCodeClickable = null;
    loginClickable.setOnClickListener(null);
    loginClickable = null;
    xieyiClickable.setOnClickListener(null);
    xieyiClickable = null;
    forgetPassClickable.setOnClickListener(null);
    forgetPassClickable = null;
  }
}
