/*
 * Binds LsTodayActivity's header text, list, refresh layout, loading overlay and empty placeholder
 * to views under a root view. It also gives the header image a debounced click that calls
 * onViewClicked(). unbind() nulls those fields, removes the one listener, and throws if it is
 * called twice.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LsTodayActivity_ViewBinding implements Unbinder {
  private LsTodayActivity target;

  /**
   * Held here because unbind() nulls pubheaderImage on the target before it removes the listener.
   */
  private View pubheaderImageClickable;

  public LsTodayActivity_ViewBinding(LsTodayActivity target) {
    // Uses the window's decor view as the root, so the layout has to be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public LsTodayActivity_ViewBinding(final LsTodayActivity target, View source) {
    this.target = target;

    View view;
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pubheader_image, "field 'pubheaderImage' and method 'onViewClicked'");
    target.pubheaderImage = Utils.castView(view, R.id.pubheader_image, "field 'pubheaderImage'", ImageView.class);
    pubheaderImageClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, so the clicked view is not passed on; in the activity
        // this handler only finishes it.
        target.onViewClicked();
      }
    });
    target.rlLstoday = Utils.findRequiredViewAsType(source, R.id.rl_lstoday, "field 'rlLstoday'", RecyclerView.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", RelativeLayout.class);
    target.rlNothingyet = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'rlNothingyet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LsTodayActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubheaderText = null;
    target.pubheaderImage = null;
    target.rlLstoday = null;
    target.smartlayout = null;
    target.loadingview = null;
    target.rlNothingyet = null;

    // The listener captures target, so removing it drops the view's path back to the activity.
    pubheaderImageClickable.setOnClickListener(null);
    pubheaderImageClickable = null;
  }
}
