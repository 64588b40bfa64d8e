/*
 * Looks up the five views that HotTopicDetailsActivity declares with @BindView and assigns them to
 * its fields. unbind clears them again. No click listeners are bound here, so unbind only nulls
 * the fields.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.view.XCRoundRectImageView;

public class HotTopicDetailsActivity_ViewBinding implements Unbinder {
  private HotTopicDetailsActivity target;

  public HotTopicDetailsActivity_ViewBinding(HotTopicDetailsActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HotTopicDetailsActivity_ViewBinding(HotTopicDetailsActivity target, View source) {
    this.target = target;

    // The view under this id must be an XCRoundRectImageView. A view of any other type makes the
    // lookup throw.
    target.mIvheader = Utils.findRequiredViewAsType(source, R.id.hotdetails_iv_image, "field 'mIvheader'", XCRoundRectImageView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotTopicDetailsActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvheader = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mTvTitle = null;
    target.mRlBack = null;
  }
}
