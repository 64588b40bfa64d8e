package com.dh.assistantdaoner.tdialog.listener;

import com.dh.assistantdaoner.tdialog.base.BindViewHolder;

/**
 * Called once the TDialog's layout is inflated, to fill its views.
 */
public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
