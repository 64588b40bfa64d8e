/*
 * Binds the home fragment's views and clicks. The constructor looks up each view by id in the
 * inflated source, casts it to the field's type and stores it on the target. Six of the views get
 * a debouncing click listener that hands the clicked view to the target's single onViewClicked
 * handler. The binding keeps its own reference to each of those six views, so unbind can detach
 * their listeners after clearing the target's fields.
 */
package com.dh.assistantdaoner.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.view.MyListView;
import com.dh.assistantdaoner.view.XCRoundRectImageView;
import com.youth.banner.Banner;

public class FragmentHome_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null target is how a second unbind is detected.
   */
  private FragmentHome target;

  /**
   * Each of these View fields holds a click source so unbind can remove its listener. For
   * home_ll_yeji and rl_fybtemp it is the only reference kept, because the target has no field for
   * them.
   */
  private View homeLlTeammanageView;

  private View homeLlCustomerView;

  private View homeLlShardprofitView;

  private View homeLlWindcloudView;

  private View homeLlYejiView;

  private View rlFybtempView;

  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the quoted field, when the id is missing from the layout or
    // the view has another type. A layout change therefore fails at bind time.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.home_listview, "field 'mListView'", MyListView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.hv_home_header, "field 'mBanner'", Banner.class);
    target.mIvFocusTopImage = Utils.findRequiredViewAsType(source, R.id.home_iv_image, "field 'mIvFocusTopImage'", XCRoundRectImageView.class);
    target.mTvFocusTopContent = Utils.findRequiredViewAsType(source, R.id.home_tv_content, "field 'mTvFocusTopContent'", TextView.class);
    // A view that is both a field and a click source is looked up once as a plain View and then
    // cast. The same instance then gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.home_ll_teammanage, "field 'homeLlTeammanage' and method 'onViewClicked'");
    target.homeLlTeammanage = Utils.castView(view, R.id.home_ll_teammanage, "field 'homeLlTeammanage'", LinearLayout.class);
    homeLlTeammanageView = view;
    // Every listener passes the clicked view through, so onViewClicked must tell the six sources
    // apart by the view it receives. The debouncing base drops a repeat click that arrives before
    // the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_customer, "field 'homellCustomer' and method 'onViewClicked'");
    target.homellCustomer = Utils.castView(view, R.id.home_ll_customer, "field 'homellCustomer'", LinearLayout.class);
    homeLlCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_shardprofit, "field 'homeLlShardprofit' and method 'onViewClicked'");
    target.homeLlShardprofit = Utils.castView(view, R.id.home_ll_shardprofit, "field 'homeLlShardprofit'", LinearLayout.class);
    homeLlShardprofitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTvActivity = Utils.findRequiredViewAsType(source, R.id.home_tv_activity, "field 'homeTvActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_ll_windcloud, "field 'homeLlWindcloud' and method 'onViewClicked'");
    target.homeLlWindcloud = Utils.castView(view, R.id.home_ll_windcloud, "field 'homeLlWindcloud'", LinearLayout.class);
    homeLlWindcloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for the click only; nothing is stored on the target.
    view = Utils.findRequiredView(source, R.id.home_ll_yeji, "method 'onViewClicked'");
    homeLlYejiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fybtemp, "method 'onViewClicked'");
    rlFybtempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mBanner = null;
    target.mIvFocusTopImage = null;
    target.mTvFocusTopContent = null;
    target.homeLlTeammanage = null;
    target.homellCustomer = null;
    target.homeLlShardprofit = null;
    target.homeTvActivity = null;
    target.homeLlWindcloud = null;

    // Clearing the listeners drops the anonymous listeners' hold on the target fragment.
    homeLlTeammanageView.setOnClickListener(null);
    homeLlTeammanageView = null;
    homeLlCustomerView.setOnClickListener(null);
    homeLlCustomerView = null;
    homeLlShardprofitView.setOnClickListener(null);
    homeLlShardprofitView = null;
    homeLlWindcloudView.setOnClickListener(null);
    homeLlWindcloudView = null;
    homeLlYejiView.setOnClickListener(null);
    homeLlYejiView = null;
    rlFybtempView.setOnClickListener(null);
    rlFybtempView = null;
  }
}
