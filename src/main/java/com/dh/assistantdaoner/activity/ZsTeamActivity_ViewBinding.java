/*
 * Connects ZsTeamActivity's view fields and its click handler to the views of its layout, and
 * undoes that on unbind. The one-argument constructor looks views up from the activity's window
 * decor view, and the two-argument one does the work. Both search_agent and rl_pubheader_back are
 * sent to the same onViewClicked, which branches on the view id. Their views are kept in fields so
 * that unbind can detach the listeners.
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

public class ZsTeamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; a null value marks the bindings as
   * cleared.
   */
  private ZsTeamActivity target;

  private View view2131231276;

  private View view2131231253;

  public ZsTeamActivity_ViewBinding(ZsTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZsTeamActivity_ViewBinding(final ZsTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field description when the id is missing or the view has
    // another type, so the layout and the fields must stay in step.
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
    target.pubheaderImage = Utils.findRequiredViewAsType(source, R.id.pubheader_back, "field 'pubheaderImage'", ImageView.class);
    target.rlZsteamlist = Utils.findRequiredViewAsType(source, R.id.rl_zsteamlist, "field 'rlZsteamlist'", RecyclerView.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", RelativeLayout.class);
    target.refrshlayout = Utils.findRequiredViewAsType(source, R.id.refrshlayout, "field 'refrshlayout'", SmartRefreshLayout.class);
    target.rlNothingyet = Utils.findRequiredViewAsType(source, R.id.rl_nothingyet, "field 'rlNothingyet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_agent, "field 'searchAgent' and method 'onViewClicked'");
    target.searchAgent = Utils.castView(view, R.id.search_agent, "field 'searchAgent'", TextView.class);
    view2131231276 = view;
    // The debouncing listener drops clicks that follow quickly after one it accepted, so rapid
    // repeat taps are not all passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pubheader_back, "field 'rlPubheaderBack' and method 'onViewClicked'");
    target.rlPubheaderBack = Utils.castView(view, R.id.rl_pubheader_back, "field 'rlPubheaderBack'", RelativeLayout.class);
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZsTeamActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubheaderText = null;
    target.pubheaderImage = null;
    target.rlZsteamlist = null;
    target.loadingview = null;
    target.refrshlayout = null;
    target.rlNothingyet = null;
    target.searchAgent = null;
    target.rlPubheaderBack = null;

    // Listeners are detached so the views no longer hold a reference back to the activity, and
    // then the view references are released.
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
  }
}
