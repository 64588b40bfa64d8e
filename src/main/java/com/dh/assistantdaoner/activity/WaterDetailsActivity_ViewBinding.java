/*
 * Looks up the eight views of the transaction-details screen, among them the refresh layout, the
 * list and the loading and empty-state overlays, and assigns them to the activity's fields,
 * failing at once if a required view is missing or has the wrong type. unbind sets each field back
 * to null and refuses a second call. No listeners are attached here, because WaterDetailsActivity
 * sets its own in setListener and initContent.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WaterDetailsActivity_ViewBinding implements Unbinder {
  private WaterDetailsActivity target;

  public WaterDetailsActivity_ViewBinding(WaterDetailsActivity target) {
    // The decor view is the lookup root, so every id must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public WaterDetailsActivity_ViewBinding(WaterDetailsActivity target, View source) {
    this.target = target;

    target.mRlBack = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'mRlBack'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'mTvTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvRight'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rl_lstoday, "field 'mListView'", RecyclerView.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'mRlLoading'", RelativeLayout.class);
    target.mNothingLayout = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'mNothingLayout'", RelativeLayout.class);
    target.mTvShowTime = Utils.findRequiredViewAsType(source, R.id.waterdetails_tv_time, "field 'mTvShowTime'", TextView.class);
  }

  @Override
  public void unbind() {
    WaterDetailsActivity target = this.target;
    // The cleared target is the sign that unbind already ran; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.smartRefreshLayout = null;
    target.mListView = null;
    target.mRlLoading = null;
    target.mNothingLayout = null;
    target.mTvShowTime = null;
  }
}
