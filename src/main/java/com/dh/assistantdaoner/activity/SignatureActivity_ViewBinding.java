/*
 * Binds the five view fields of SignatureActivity to their layout ids and clears them on unbind.
 * The one-argument constructor searches the window's decor view. Each findRequiredViewAsType call
 * throws if the id is missing or the type differs. The sv field is later assigned again by
 * findViewById in init, using the same id.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.view.MyRelayout;
import com.dh.assistantdaoner.view.SignatureView;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    target.sv = Utils.findRequiredViewAsType(source, R.id.sv_main_activity, "field 'sv'", SignatureView.class);
    target.bt_clear = Utils.findRequiredViewAsType(source, R.id.bt_clear_main_activity, "field 'bt_clear'", Button.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save_main_activity, "field 'bt_save'", Button.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.llback, "field 'mLlBack'", LinearLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", MyRelayout.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sv = null;
    target.bt_clear = null;
    target.bt_save = null;
    target.mLlBack = null;
    target.loadingview = null;
  }
}
