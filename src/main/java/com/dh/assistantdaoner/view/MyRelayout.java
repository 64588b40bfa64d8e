package com.dh.assistantdaoner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Loading overlay. While it is visible it takes every touch, so the views under it cannot be
 * tapped.
 */
public class MyRelayout extends RelativeLayout {

    public MyRelayout(Context context) {
        super(context);
    }

    public MyRelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
