package com.dh.assistantdaoner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad: finger strokes are drawn in black onto a white bitmap the size of the view, which
 * save writes out as a PNG.
 */
public class SignatureView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private boolean mDrawn;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size starts a blank pad.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                // The finished stroke goes onto the bitmap; a tap without moving leaves a dot.
                mPath.lineTo(x + 0.1f, y);
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                    mDrawn = true;
                }
                mPath.reset();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    public void clear() {
        if (mBitmap != null) {
            mBitmap.eraseColor(Color.WHITE);
        }
        mPath.reset();
        mDrawn = false;
        invalidate();
    }

    public boolean isEmpty() {
        return !mDrawn;
    }

    /**
     * Returns false when nothing has been drawn or the file cannot be written.
     */
    public boolean save(String path) {
        if (!mDrawn) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return mBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
