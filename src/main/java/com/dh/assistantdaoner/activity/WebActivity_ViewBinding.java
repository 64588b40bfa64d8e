/*
 * Connects WebActivity's annotated fields to views in its layout and routes taps on the back icon
 * to onClicked. The constructor resolves each required view from the given root. unbind later
 * clears those fields and the listener, so the activity stops holding the views. Each binding
 * instance allows a single unbind.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View webIvBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.web_iv_back, "field 'mIvBack' and method 'onClicked'");
    target.mIvBack = Utils.castView(view, R.id.web_iv_back, "field 'mIvBack'", ImageView.class);
    webIvBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.web_tv_title, "field 'mTvTitle'", TextView.class);
    target.mWvDisplay = Utils.findRequiredViewAsType(source, R.id.web_wv_display, "field 'mWvDisplay'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.web_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mWvDisplay = null;
    target.progressBar = null;

    webIvBackView.setOnClickListener(null);
    webIvBackView = null;
  }
}
