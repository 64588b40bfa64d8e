/*
 * Binds the withdrawal screen's views from a root view to fields on WithDrawTwoActivity and sends
 * taps on five of them to its single onViewClicked method. unbind undoes both the field binding
 * and the listeners. The two-argument constructor does the work, and the one-argument form
 * supplies the activity's decor view as the root. Each clickable view is also kept in a private
 * field of this class so that unbind can detach its listener. unbind may run only once, because a
 * second call throws.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class WithDrawTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses that null to detect a repeated call.
   */
  private WithDrawTwoActivity target;

  /**
   * This field and the four below it hold the clickable views only so that unbind can clear their
   * listeners.
   */
  private View view2131231333;

  private View view2131231164;

  private View view2131231171;

  private View view2131231487;

  private View view2131231051;

  public WithDrawTwoActivity_ViewBinding(WithDrawTwoActivity target) {
    // Uses the decor view as root, so the activity's content layout must already be set, or the
    // required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawTwoActivity_ViewBinding(final WithDrawTwoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView followed by castView lets one lookup both
    // fill a field and receive a listener. Every findRequired call fails at once if the id is
    // missing or has the wrong view type, so a layout change shows up here.
    View view;
    target.withdrawTwoNext = Utils.findRequiredViewAsType(source, R.id.withdraw_two_next, "field 'withdrawTwoNext'", Button.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
    target.tvSubtitleImg = Utils.findRequiredViewAsType(source, R.id.tviv_updownorder, "field 'tvSubtitleImg'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_updownorder, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_updownorder, "field 'rlUpdownorder' and method 'onViewClicked'");
    target.rlUpdownorder = Utils.castView(view, R.id.rl_updownorder, "field 'rlUpdownorder'", RelativeLayout.class);
    view2131231333 = view;
    // Like each of the five listeners, this one passes the tapped view to onViewClicked, which
    // must tell the views apart by id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneybalance = Utils.findRequiredViewAsType(source, R.id.tv_moneybalance, "field 'tvMoneybalance'", TextView.class);
    target.tvAccesscardno = Utils.findRequiredViewAsType(source, R.id.tv_accesscardno, "field 'tvAccesscardno'", TextView.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", EditText.class);
    target.mRlDeal = Utils.findRequiredViewAsType(source, R.id.withdraw_rl_deal, "field 'mRlDeal'", RelativeLayout.class);
    target.mTvTishi = Utils.findRequiredViewAsType(source, R.id.withdraw_tv_tishi, "field 'mTvTishi'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_daohejiaxieyi, "field 'mTvServerTitle' and method 'onViewClicked'");
    target.mTvServerTitle = Utils.castView(view, R.id.tv_daohejiaxieyi, "field 'mTvServerTitle'", TextView.class);
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlShowBalance = Utils.findRequiredViewAsType(source, R.id.withdraw_rl_showbalance, "field 'mRlShowBalance'", RelativeLayout.class);
    target.mIsAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_xieyi, "field 'mIsAgree'", CheckBox.class);
    // The back, take-all-money and change-card views get a listener but no field, so the activity
    // reaches them only through the click argument.
    view = Utils.findRequiredView(source, R.id.rl_pubheader_back, "method 'onViewClicked'");
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takeallmoney, "method 'onViewClicked'");
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changecardno, "method 'onViewClicked'");
    view2131231051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawTwoActivity target = this.target;
    // Because target was nulled on the first call, a second unbind throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.withdrawTwoNext = null;
    target.root = null;
    target.pubheaderText = null;
    target.tvSubtitleImg = null;
    target.tvSubtitle = null;
    target.rlUpdownorder = null;
    target.tvMoneybalance = null;
    target.tvAccesscardno = null;
    target.etBalance = null;
    target.mRlDeal = null;
    target.mTvTishi = null;
    target.mTvRule = null;
    target.mTvServerTitle = null;
    target.mRlShowBalance = null;
    target.mIsAgree = null;

    // Listeners are removed before the references are dropped, so taps after unbind no longer
    // reach the activity.
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
