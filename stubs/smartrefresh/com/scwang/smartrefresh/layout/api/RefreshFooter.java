/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written from this app's calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A footer shown while more rows load.
 */
public interface RefreshFooter {

    View getView();
}
