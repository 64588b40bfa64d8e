/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), written from this app's calls. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Load-more footer showing a spinning progress indicator.
 */
public class BallPulseFooter extends ProgressBar implements RefreshFooter {

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The footer always stays in place, so the style is only kept for the caller's chain. */
    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
