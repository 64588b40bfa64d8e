/*
 * Fills SearchAgentActivity's bound fields from a root view and routes clicks on the cancel view
 * to onViewClicked; unbind undoes both. The one-argument constructor uses the activity window's
 * decor view as that root, and each required lookup fails if its id is missing there.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAgentActivity_ViewBinding implements Unbinder {
  private SearchAgentActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f080076;

  public SearchAgentActivity_ViewBinding(SearchAgentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAgentActivity_ViewBinding(final SearchAgentActivity target, View source) {
    this.target = target;

    View view;
    target.searchAgentet = Utils.findRequiredViewAsType(source, R.id.search_agentet, "field 'searchAgentet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_searchtv, "field 'cancelSearchtv' and method 'onViewClicked'");
    target.cancelSearchtv = Utils.castView(view, R.id.cancel_searchtv, "field 'cancelSearchtv'", TextView.class);
    view7f080076 = view;
    // The debouncing listener drops a rapid second tap, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.showagengagain = Utils.findRequiredViewAsType(source, R.id.showagengagain, "field 'showagengagain'", RecyclerView.class);
    target.rlZsteamlist = Utils.findRequiredViewAsType(source, R.id.rl_zsteamlist, "field 'rlZsteamlist'", RecyclerView.class);
    target.refrshlayout = Utils.findRequiredViewAsType(source, R.id.refrshlayout, "field 'refrshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchAgentActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchAgentet = null;
    target.cancelSearchtv = null;
    target.showagengagain = null;
    target.rlZsteamlist = null;
    target.refrshlayout = null;

    view7f080076.setOnClickListener(null);
    view7f080076 = null;
  }
}
