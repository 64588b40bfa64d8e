/*
 * Binds MainActivity's bottom tab bar into its field and clears it again on unbind. A missing view
 * id fails when binding, instead of leaving the field null.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;
import com.hjm.bottomtabbar.BottomTabBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.bottomTabBar = Utils.findRequiredViewAsType(source, R.id.bottom_tabbar, "field 'bottomTabBar'", BottomTabBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomTabBar = null;
  }
}
