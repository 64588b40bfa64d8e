/*
 * Binds MessageConfirmActivity's header text and its two input fields to views under a root view.
 * Three views get debounced clicks that go to onViewClicked(View): the name field, the back area
 * and the submit button. unbind() nulls the fields, removes the three listeners, and throws if it
 * is called twice.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class MessageConfirmActivity_ViewBinding implements Unbinder {
  private MessageConfirmActivity target;

  /**
   * These let unbind() remove listeners from the back and submit views, which have no target
   * fields, and from the name field after its target field is nulled.
   */
  private View etNameClickable;
  private View rlBackClickable;
  private View gotoBussinessClickable;

  public MessageConfirmActivity_ViewBinding(MessageConfirmActivity target) {
    // The decor view is the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MessageConfirmActivity_ViewBinding(final MessageConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
    // The name field is both a bound field and a click source; it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
    // Bound only for its click: the activity keeps no field for the back area, and the same is
    // true of the submit button below.
    view = Utils.findRequiredView(source, R.id.rl_pubheader_back, "method 'onViewClicked'");
    rlBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_gotobussiness, "method 'onViewClicked'");
    gotoBussinessClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageConfirmActivity target = this.target;
    // A second unbind() throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubheaderText = null;
    target.etName = null;
    target.etPhonenum = null;

    // Removing each listener drops the reference it holds to the activity.
    etNameClickable.setOnClickListener(null);
    etNameClickable = null;
    rlBackClickable.setOnClickListener(null);
    rlBackClickable = null;
    gotoBussinessClickable.setOnClickListener(null);
    gotoBussinessClickable = null;
  }
}
