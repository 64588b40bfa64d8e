/* Stand-in for Android-PickerView (com.bigkoo.pickerview), written from this app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets a picker's custom layout once inflated, to wire up its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
