/*
 * Draws a ring of up to four stroked arcs laid end to end, each arc's length set by a fraction of
 * the full circle and each in its own color. The arcs start at the top of the view and follow one
 * another clockwise, so the four fractions together decide how much of the ring is filled.
 * onSizeChanged fixes the centre and radius, and onDraw renders the arcs through an offscreen
 * bitmap.
 */
package com.dh.assistantdaoner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class Exam_Bing_view extends View {

    /**
     * Fractions of a full turn for the four arcs in drawing order, so 1.0 means 360 degrees.
     */
    private double percent;
    private double percen1;
    private double percen2;
    private double percen3;
    Paint paint1 ;
    Paint paint2 ;
    Paint paint3 ;
    Paint paint4 ;
    /**
     * Centre and radius stay zero until onSizeChanged runs, so drawing before layout produces a
     * zero-size oval.
     */
    private int centerX;
    private int centerY;
    private float radius;
    private float radius_real;

    public double getPercen3() {
        return percen3;
    }

    public void setPercen3(double percen3) {
        this.percen3 = percen3;
        invalidate();
    }

    public double getPercen2() {
        return percen2;
    }

    /**
     * Unlike setPercen1 and setPercen3, this does not call invalidate, so the new value appears
     * only at the next redraw.
     */
    public void setPercen2(double percen2) {
        this.percen2 = percen2;
    }

    public double getPercen1() {
        return percen1;
    }

    public void setPercen1(double percen1) {
        this.percen1 = percen1;
        invalidate();
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public Exam_Bing_view(Context context) {
        super(context);
        initPaint() ;
    }

    private void initPaint() {
        //实例Paint 并设置属性
        paint1 = new Paint();
        paint1.setColor(Color.parseColor("#F7D670"));
        paint1.setStyle(Paint.Style.STROKE);
        paint1.setAntiAlias(true);
        // A stroke width of 15dp becomes 30px at density 2.0. Half of the stroke lies outside the
        // radius.
        paint1.setStrokeWidth(dp2px(15));

        paint2 = new Paint();
        paint2.setColor(Color.parseColor("#708AF7"));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        paint2.setStrokeWidth(dp2px(15));

        paint3 = new Paint();
        paint3.setColor(Color.parseColor("#F2A3FB"));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setAntiAlias(true);
        paint3.setStrokeWidth(dp2px(15));

        paint4 = new Paint();
        paint4.setColor(Color.parseColor("#7FBEF5"));
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setAntiAlias(true);
        paint4.setStrokeWidth(dp2px(15));
    }


    public Exam_Bing_view(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint() ;
    }

    public Exam_Bing_view(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint() ;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas2 = new Canvas(bitmap);
        // 先在位图上画好圆弧，再把位图画到控件上
        drawCircle(canvas2) ;
        canvas.drawBitmap(bitmap,0,0,new Paint());
    }

    private void drawCircle(Canvas canvas) {
        RectF oval = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);// 设置个新的长方形，扫描测量
        // In Android canvas angles, 270 degrees is twelve o'clock and positive sweeps run
        // clockwise.
        canvas.drawArc(oval, 270, (float) (360*percent), false, paint1);
        // Each arc starts where the previous one ends. For example, with percent 0.25 the first
        // sweep is 90 degrees, so this arc starts at 360.
        canvas.drawArc(oval, (float) (360*percent) +270, (float) (360*percen1), false, paint2);
        canvas.drawArc(oval, (float) (360*percent) +270+(float) (360*percen1), (float) (360*percen2), false, paint3);  //根据进度画圆弧
        canvas.drawArc(oval, (float) (360*percent) +270+(float) (360*percen1)+(float) (360*percen2), (float) (360*percen3), false, paint4);  //根据进度画圆弧
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The integer division happens before the float multiply. For a 301 by 400 view, 301/2
        // gives 150, and 150 times 0.75 gives a radius of 112.5.
        radius = radius_real = Math.min(h, w)/2*0.75f; // 控件自身的半径
        // 获得圆心
        centerX = w/2;
        centerY = h/2;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private int dp2px(int dpVal)
    {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 1.5, 15dp gives
        // 22.5 + 0.5 = 23.
        return (int) (getContext().getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    private int sp2px(int spVal)
    {
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * spVal + 0.5f);
    }
}
