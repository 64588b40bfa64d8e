/*
 * Fills six view fields of WithDrawInfoActivity and routes clicks on the code button, the header
 * back area and the next button to one onViewClicked method, which must tell them apart by view
 * id. The three clicked views are kept in fields so unbind can detach their listeners as well as
 * null the target's fields.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class WithDrawInfoActivity_ViewBinding implements Unbinder {
  private WithDrawInfoActivity target;

  /**
   * Held only so unbind can remove this view's listener; the back and next views have no field on
   * the target.
   */
  private View tvGetCodeView;
  private View rlBackView;
  private View nextButtonView;

  public WithDrawInfoActivity_ViewBinding(WithDrawInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawInfoActivity_ViewBinding(final WithDrawInfoActivity target, View source) {
    this.target = target;

    View view;
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The same view serves as the tvGetCode field and as a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPs = Utils.findRequiredViewAsType(source, R.id.et_ps, "field 'etPs'", EditText.class);
    target.etPsAgain = Utils.findRequiredViewAsType(source, R.id.et_ps_again, "field 'etPsAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_pubheader_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn_next, "method 'onViewClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawInfoActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubheaderText = null;
    target.tvPhone = null;
    target.tvGetCode = null;
    target.etCode = null;
    target.etPs = null;
    target.etPsAgain = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity after unbind.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
