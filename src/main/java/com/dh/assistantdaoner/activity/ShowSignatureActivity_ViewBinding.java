/*
 * Binds the four view fields of ShowSignatureActivity to their layout ids and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type, so a layout
 * mismatch fails during binding.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class ShowSignatureActivity_ViewBinding implements Unbinder {
  private ShowSignatureActivity target;

  public ShowSignatureActivity_ViewBinding(ShowSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowSignatureActivity_ViewBinding(ShowSignatureActivity target, View source) {
    this.target = target;

    target.mBtnSure = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'mBtnSure'", Button.class);
    target.mRlback = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlback'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
    target.mIvshowPicture = Utils.findRequiredViewAsType(source, R.id.iv_qianming_picture, "field 'mIvshowPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowSignatureActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSure = null;
    target.mRlback = null;
    target.mTvTitle = null;
    target.mIvshowPicture = null;
  }
}
