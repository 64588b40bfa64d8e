/*
 * Wires ModifyBankCardActivity's views and click handling: fields are looked up by id and cast,
 * and the back area, confirm button and scan image each get a DebouncingOnClickListener that
 * forwards to onViewClicked. The three clickable views are kept in fields so unbind can detach
 * their listeners as well as null the activity's fields.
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

public class ModifyBankCardActivity_ViewBinding implements Unbinder {
  private ModifyBankCardActivity target;

  private View rlBackView;
  private View btnSureView;
  private View pictureView;

  public ModifyBankCardActivity_ViewBinding(ModifyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyBankCardActivity_ViewBinding(final ModifyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
    // rl_left is both a field and a click target, so it is found once, cast into mRlBack, and
    // reused for the listener; the description names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'mRlBack' and method 'onViewClicked'");
    target.mRlBack = Utils.castView(view, R.id.rl_left, "field 'mRlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.bankcard_tv_name, "field 'mTvName'", TextView.class);
    target.mTvCard = Utils.findRequiredViewAsType(source, R.id.modifybank_tv_identitycode, "field 'mTvCard'", TextView.class);
    target.mEtBackCard = Utils.findRequiredViewAsType(source, R.id.modifybank_et_card, "field 'mEtBackCard'", EditText.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'mRlLoading'", RelativeLayout.class);
    // The confirm button and the scan image are click-only: no activity field holds them, only
    // this binding.
    view = Utils.findRequiredView(source, R.id.modifybank_btn_sure, "method 'onViewClicked'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modifybank_iv_picture, "method 'onViewClicked'");
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyBankCardActivity target = this.target;
    // A second unbind throws, since target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlBack = null;
    target.mTvName = null;
    target.mTvCard = null;
    target.mEtBackCard = null;
    target.mRlLoading = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
  }
}
