/* Stand-in for viewpagerlib (com.zhengsr.viewpagerlib), written from this app's calls. */
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

/**
 * Fills one page's inflated layout with that page's data.
 */
public interface PageHelperListener<T> {

    void getItemView(View view, T data);
}
