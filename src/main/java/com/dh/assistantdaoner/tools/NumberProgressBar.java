/*
 * Draws a thin horizontal bar whose filled share matches a progress from 0 to 100, with the
 * percentage text optionally shown between the filled and empty parts. setProgress clamps the
 * value and redraws. onMeasure asks for just enough height for the bar or the text, and onDraw
 * splits the padded width. Bar height, gap and text size all scale with screen density.
 */
package com.dh.assistantdaoner.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar (0-100) with the percentage drawn after the filled part; the
 * percentage can be hidden.
 */
public class NumberProgressBar extends View {

    public enum ProgressTextVisibility {
        Visible, Invisible
    }

    /**
     * Always within 0 to 100, because setProgress clamps every value.
     */
    private int progress;
    private boolean textVisible = true;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float gap;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 3 * density;
        gap = 4 * density;
        reachedPaint.setColor(Color.parseColor("#F98824"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#F98824"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressTextVisibility(ProgressTextVisibility visibility) {
        textVisible = visibility == ProgressTextVisibility.Visible;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted height is the taller of the bar and the text line, plus vertical padding; the
        // width comes from the parent.
        int wanted = (int) Math.max(barHeight, textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        float top = centerY - barHeight / 2;
        float bottom = centerY + barHeight / 2;
        if (!textVisible) {
            // Without text, the fill covers progress percent of the padded span; for example, 40
            // on a 300-pixel span ends 120 pixels in.
            float reachedEnd = left + (right - left) * progress / 100f;
            canvas.drawRect(left, top, reachedEnd, bottom, reachedPaint);
            canvas.drawRect(reachedEnd, top, right, bottom, unreachedPaint);
            return;
        }
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        // With text, the text width and a gap on each side are taken out before scaling, so the
        // label still fits at 100. Example: span 300, text 30 and gap 8 leave 254 pixels, so at 50
        // the fill ends 127 pixels in.
        float reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / 100f;
        canvas.drawRect(left, top, reachedEnd, bottom, reachedPaint);
        float textStart = reachedEnd + gap;
        // Offsetting by half of descent plus ascent centres the glyphs vertically on the bar.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawRect(textStart + textWidth + gap, top, right, bottom, unreachedPaint);
    }
}
