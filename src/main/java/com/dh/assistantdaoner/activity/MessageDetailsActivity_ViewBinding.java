/*
 * Binds MessageDetailsActivity's six view fields to views found by id, and clears them again on
 * unbind. Utils.findRequiredViewAsType fails with an exception naming the field when a view is
 * missing or of the wrong type.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class MessageDetailsActivity_ViewBinding implements Unbinder {
  private MessageDetailsActivity target;

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target) {
    // Passing the window's decor view lets the lookups reach any view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailsActivity_ViewBinding(MessageDetailsActivity target, View source) {
    this.target = target;

    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTopTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.details_tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.details_tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.details_tv_content, "field 'mTvContent'", TextView.class);
    target.mrlBack = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mrlBack'", RelativeLayout.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.details_iv_header, "field 'mIvHeader'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsActivity target = this.target;
    // Unbinding is one-shot: target is nulled before the fields, so a second call throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mrlBack = null;
    target.mIvHeader = null;
  }
}
