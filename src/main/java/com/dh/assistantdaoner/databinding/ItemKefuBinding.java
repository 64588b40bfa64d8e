package com.dh.assistantdaoner.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_kefu, written by hand since no data binding compiler runs here. The adapters
 * find the row's views through getRoot.
 */
public class ItemKefuBinding extends ViewDataBinding {

    private ItemKefuBinding(View root) {
        super(root);
    }

    public static ItemKefuBinding bind(View root) {
        return new ItemKefuBinding(root);
    }
}
