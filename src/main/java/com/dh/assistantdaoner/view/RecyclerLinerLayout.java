/*
 * Linear layout manager for a RecyclerView, made with a chosen orientation and reverse flag.
 */
package com.dh.assistantdaoner.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The LinearLayoutManager of the water details list.
 */
public class RecyclerLinerLayout extends LinearLayoutManager {

    public RecyclerLinerLayout(Context context, int orientation, boolean reverseLayout) {
        // The arguments are passed through unchanged, and nothing else is overridden.
        super(context, orientation, reverseLayout);
    }
}
