/*
 * Clips the drawn image to the view's full width and height with corners rounded by 8
 * density-independent pixels, rebuilding the clip path on every draw.
 */
package com.dh.assistantdaoner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose image is clipped to a rectangle with rounded corners.
 */
public class XCRoundRectImageView extends ImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public XCRoundRectImageView(Context context) {
        super(context);
    }

    public XCRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At density 2, as on an xhdpi screen, the radius is 16 pixels.
        float radius = 8 * getResources().getDisplayMetrics().density;
        mRect.set(0, 0, getWidth(), getHeight());
        // The path is reused between draws, so without the reset each draw would add one more
        // rounded rectangle to it.
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        canvas.clipPath(mPath);
        super.onDraw(canvas);
    }
}
