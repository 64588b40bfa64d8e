/*
 * Looks up the seven views of the time-choice screen by id and assigns them to the activity's
 * fields, failing at once if a required view is missing or has the wrong type; unbind sets them
 * back to null. No click listeners are attached here, because TimeChooseActivity wires its own in
 * setListener.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class TimeChooseActivity_ViewBinding implements Unbinder {
  private TimeChooseActivity target;

  public TimeChooseActivity_ViewBinding(TimeChooseActivity target) {
    // The decor view is the lookup root, so each id must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public TimeChooseActivity_ViewBinding(TimeChooseActivity target, View source) {
    this.target = target;

    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvRight'", TextView.class);
    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlBack'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.timechoose_et_starttime, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.timechoose_et_endtime, "field 'mTvEndTime'", TextView.class);
    target.mButSure = Utils.findRequiredViewAsType(source, R.id.timechoose_btn, "field 'mButSure'", Button.class);
    target.mLLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'mLLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeChooseActivity target = this.target;
    // Calling unbind a second time throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mButSure = null;
    target.mLLayout = null;
  }
}
