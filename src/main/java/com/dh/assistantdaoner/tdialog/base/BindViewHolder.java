package com.dh.assistantdaoner.tdialog.base;

import android.view.View;

/**
 * Holds the root view of a TDialog's layout for its bind and click listeners.
 */
public class BindViewHolder {

    private final View mBindView;

    public BindViewHolder(View bindView) {
        mBindView = bindView;
    }

    public View getBindView() {
        return mBindView;
    }
}
