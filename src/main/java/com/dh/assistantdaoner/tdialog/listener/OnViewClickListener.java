package com.dh.assistantdaoner.tdialog.listener;

import android.view.View;

import com.dh.assistantdaoner.tdialog.TDialog;
import com.dh.assistantdaoner.tdialog.base.BindViewHolder;

/**
 * Receives clicks on the views registered with TDialog.Builder.addOnClickListener.
 */
public interface OnViewClickListener {
    void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog);
}
