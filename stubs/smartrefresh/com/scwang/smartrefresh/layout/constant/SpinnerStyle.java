/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written from this app's calls. */
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while it shows.
 */
public enum SpinnerStyle {
    Scale
}
