/*
 * Connects a WithDrawThreeActivity to its layout. The constructor looks up each required view
 * under the given root, stores it in the activity's fields, and routes clicks on three of them to
 * the activity's single onViewClicked method. unbind reverses this by clearing the fields and
 * those listeners, and it may run only once per binding.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class WithDrawThreeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private WithDrawThreeActivity target;

  /**
   * The three clickable views are kept in fields so unbind can remove their listeners;
   * view2131231257 has no matching field on the activity.
   */
  private View view2131231523;

  private View view2131231396;

  private View view2131231257;

  /**
   * Uses the window's decor view as the lookup root, so this constructor only works once the
   * activity's content view has been set.
   */
  public WithDrawThreeActivity_ViewBinding(WithDrawThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawThreeActivity_ViewBinding(final WithDrawThreeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the view is missing or has
    // another type, so the layout must contain every one of these ids.
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.pubheader_text, "field 'pubheaderText'", TextView.class);
    target.ivTixian = Utils.findRequiredViewAsType(source, R.id.iv_tixian, "field 'ivTixian'", ImageView.class);
    target.tvTitletixian = Utils.findRequiredViewAsType(source, R.id.tv_titletixian, "field 'tvTitletixian'", TextView.class);
    target.tvContnttixian = Utils.findRequiredViewAsType(source, R.id.tv_contnttixian, "field 'tvContnttixian'", TextView.class);
    target.tvTixiannum = Utils.findRequiredViewAsType(source, R.id.tv_tixiannum, "field 'tvTixiannum'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field, kept for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    view2131231523 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, then forwards to the activity's shared handler, which must tell views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccessnotixian = Utils.findRequiredViewAsType(source, R.id.tv_accessnotixian, "field 'tvAccessnotixian'", TextView.class);
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
    target.mTvDao = Utils.findRequiredViewAsType(source, R.id.tv_daonum, "field 'mTvDao'", TextView.class);
    target.mLOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'mLOther'", LinearLayout.class);
    target.mRlDao = Utils.findRequiredViewAsType(source, R.id.rl_dao, "field 'mRlDao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_register_btn, "field 'mBtOk' and method 'onViewClicked'");
    target.mBtOk = Utils.castView(view, R.id.login_register_btn, "field 'mBtOk'", Button.class);
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound for its click only, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.rl_pubheader_back, "method 'onViewClicked'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field work means a second call fails at the check above instead
    // of repeating the work.
    this.target = null;

    target.pubheaderText = null;
    target.ivTixian = null;
    target.tvTitletixian = null;
    target.tvContnttixian = null;
    target.tvTixiannum = null;
    target.tvKefu = null;
    target.tvAccessnotixian = null;
    target.rlCard = null;
    target.mTvDao = null;
    target.mLOther = null;
    target.mRlDao = null;
    target.mBtOk = null;

    // Listeners are removed so the views no longer reach back to the activity through the
    // anonymous listener classes.
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
  }
}
