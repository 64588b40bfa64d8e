/*
 * Binds FragmentManage's four view fields by id from the inflated layout, and unbind sets them
 * back to null. A missing id, or a view of another type, fails at bind time with the quoted field
 * name. There are no click listeners, so unbind has only fields to clear, and a second call
 * throws.
 */
package com.dh.assistantdaoner.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentManage_ViewBinding implements Unbinder {
  private FragmentManage target;

  public FragmentManage_ViewBinding(FragmentManage target, View source) {
    this.target = target;

    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.tv_title_mid, "field 'pubheaderText'", TextView.class);
    target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RecyclerView.class);
    target.rlNothingelse = Utils.findRequiredViewAsType(source, R.id.rl_nothingelse, "field 'rlNothingelse'", RelativeLayout.class);
    target.smartlayout = Utils.findRequiredViewAsType(source, R.id.smartlayout, "field 'smartlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentManage target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubheaderText = null;
    target.rlMessage = null;
    target.rlNothingelse = null;
    target.smartlayout = null;
  }
}
