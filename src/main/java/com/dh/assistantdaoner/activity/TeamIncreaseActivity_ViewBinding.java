/*
 * Binds TeamIncreaseActivity's header text and header image fields to views in its window and
 * clears them in unbind, which throws IllegalStateException if called a second time.
 */
package com.dh.assistantdaoner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dh.assistantdaoner.R;

public class TeamIncreaseActivity_ViewBinding implements Unbinder {
  private TeamIncreaseActivity target;

  public TeamIncreaseActivity_ViewBinding(TeamIncreaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamIncreaseActivity_ViewBinding(TeamIncreaseActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the ID is missing from the window or the view has a
    // different type than the field.
    target.pubheaderText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'pubheaderText'", TextView.class);
    target.pubheaderImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'pubheaderImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeamIncreaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pubheaderText = null;
    target.pubheaderImage = null;
  }
}
