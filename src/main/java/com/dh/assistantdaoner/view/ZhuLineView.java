/*
 * Draws a bar chart of monthly head counts into an offscreen bitmap, then copies it onto the
 * view's canvas. onDraw runs three passes over the same columns: full-height background tracks,
 * value bars, then a tag with the count over each bar and the month under it. Bar and tag heights
 * scale each count against max, and each column's colour depends on whether it is taller than the
 * one before. The passes share linePerheight, viewPerheight and lineHeight, so their order inside
 * onDraw matters. Only setResult triggers a redraw, so max and wholeamt should be set before it.
 */
package com.dh.assistantdaoner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dh.assistantdaoner.MyApplication;
import com.dh.assistantdaoner.R;
import com.dh.assistantdaoner.bean.TeammanagerBean;

import java.util.List;

public class ZhuLineView  extends View  {

    /**
     * Track colour, reset for each column in drawbottomView: pale orange if the column is taller
     * than the previous one, pale blue otherwise.
     */
    private Paint paintbottom;
    /**
     * Bar colour, reset for each column in drawView using the same taller-than-previous rule.
     */
    private Paint painttop;
    private Paint textPaint;
    /**
     * Grey outline of the count tag; textViewPaint2 is the tag's white fill, drawn over it.
     */
    private Paint textViewPaint;
    private Paint textViewPaint2;
    private Paint textPaint2;
    /**
     * Largest count, used to scale bars. When it is 0, every pass takes the empty branch: bars sit
     * at the 150dp baseline, tags read 0人, and nothing is divided by max.
     */
    private int max=0;
    /**
     * Number of columns drawn. When max is not 0, result must hold at least this many entries,
     * because every pass indexes result.get(i).
     */
    private int wholeamt=6;
    private List<TeammanagerBean.DataBeanX.DataBean.ResultBean> result;
    public float linePerheight;
    public float viewPerheight;
    /**
     * Top y of the previous column in the current pass; a smaller y means a taller bar.
     */
    public float lineHeight=0;




    public ZhuLineView(Context context) {
        super(context);
        initPaint();

    }

    public ZhuLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ZhuLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();

    }

    /**
     * Does not invalidate; the new count only shows on the next draw.
     */
    public void setWholeamt(int amt){

        this.wholeamt=amt;

    }

    /**
     * Does not invalidate either; call it before setResult so that redraw uses this scale.
     */
    public void setMax(int max){

        this.max=max;


    }
    public void setResult(List<TeammanagerBean.DataBeanX.DataBean.ResultBean> result){
        this.result=result;
        invalidate();
    }


    private void initPaint() {
        Log.i("brouse","ifinitpain");
        paintbottom = new Paint();
        paintbottom.setColor(Color.parseColor("#FFEEEA"));
        paintbottom.setStyle(Paint.Style.FILL);
        paintbottom.setStrokeWidth(dp2px(5));

        painttop = new Paint();
        painttop.setStyle(Paint.Style.FILL);
        painttop.setStrokeWidth(dp2px(5));
        painttop.setColor(Color.parseColor("#F77962"));


        textPaint = new Paint();
        textPaint.setTextSize(sp2px(10));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        textPaint2 = new Paint();
        textPaint2.setTextSize(sp2px(8));
        textPaint2.setColor(Color.BLACK);
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setAntiAlias(true);


        textViewPaint= new Paint();
        textViewPaint.setStyle(Paint.Style.STROKE);
        textViewPaint.setStrokeWidth(dp2px(1));
        textViewPaint.setColor(MyApplication.context.getResources().getColor(R.color.notsogray));
        textViewPaint.setAntiAlias(true);

        textViewPaint2=new Paint();
        textViewPaint2.setStyle(Paint.Style.FILL);
        textViewPaint2.setColor(Color.parseColor("#FFFFFF"));
        textViewPaint2.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Creates a new bitmap the size of the view on every draw.
        Bitmap mBitamp   = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Canvas mCanvas = new Canvas(mBitamp);

        // Must come first: it resets lineHeight to the baseline, and drawView reads lineHeight
        // without resetting it.
        drawbottomView(mCanvas);
        drawView(mCanvas);
        drawViewText(mCanvas);
        canvas.drawBitmap(mBitamp, 0, 0, new Paint());
    }


    //绘制人数标签
    private void drawViewText(Canvas mCanvas) {
        //间距
        float gapHeight = getHeight()-dp2px(10);
        // Integer division, so the column pitch is a whole number of pixels and stays one sixth of
        // the width whatever wholeamt is.
        float average = getWidth()/6;
        float rectFWidth = dp2px(12);
        float rectFInitWidth=dp2px(25);
        Path path = new Path();
        for (int i=0;i<wholeamt;i++){
            path.reset();
        if(max==0){
            // The tag tip sits 5dp above the empty bar top, which is at 150dp.
            viewPerheight=dp2px(145);

            // Traces a tag pointing down: tip at the column centre (x+6dp), box from 20dp to 7dp
            // above the tip and from x-12dp to x+24dp.
            path.moveTo(rectFInitWidth+i*average+rectFWidth/2,viewPerheight);
            path.lineTo(rectFInitWidth+i*average,viewPerheight-dp2px(7));
            path.lineTo(rectFInitWidth+i*average-rectFWidth,viewPerheight-dp2px(7));
            path.lineTo(rectFInitWidth+i*average-rectFWidth,viewPerheight-dp2px(20));
            path.lineTo(rectFInitWidth+i*average+rectFWidth+rectFWidth,viewPerheight-dp2px(20));
            path.lineTo(rectFInitWidth+i*average+rectFWidth+rectFWidth,viewPerheight-dp2px(7));
            path.lineTo(rectFInitWidth+i*average+rectFWidth,viewPerheight-dp2px(7));
            path.close();



            mCanvas.drawPath(path, textViewPaint);
            mCanvas.drawPath(path,textViewPaint2);
            mCanvas.drawText(0+"人", rectFInitWidth+i*average+rectFWidth/2, (viewPerheight - dp2px(10)), textPaint);
            // The month label needs data; in the empty branch it is drawn only when result has
            // entries.
            if(result!=null&&result.size()>0) {
                // Keeps the last two characters of the month, so the value needs at least two
                // characters.
                String months = result.get(i).getMonth()+"";
                mCanvas.drawText(months.substring(months.length() - 2)+"月", rectFInitWidth+i*average+rectFWidth/2, gapHeight+dp2px(10), textPaint2);
            }
        }else{
            // Same scale as the bar, 5dp higher. At density 2, count 5 and max 10: 290 - 5*240/10
            // = 170px.
            viewPerheight=dp2px(145)-result.get(i).getNew_age_num()*dp2px(120)/max;

            path.moveTo(rectFInitWidth+i*average+rectFWidth/2,viewPerheight);
            path.lineTo(rectFInitWidth+i*average+rectFWidth/4,viewPerheight-dp2px(7));
            path.lineTo(rectFInitWidth+i*average-rectFWidth,viewPerheight-dp2px(7));
            path.lineTo(rectFInitWidth+i*average-rectFWidth,viewPerheight-dp2px(20));
            path.lineTo(rectFInitWidth+i*average+rectFWidth+rectFWidth,viewPerheight-dp2px(20));
            path.lineTo(rectFInitWidth+i*average+rectFWidth+rectFWidth,viewPerheight-dp2px(7));
            path.lineTo(rectFInitWidth+i*average+rectFWidth-rectFWidth/4,viewPerheight-dp2px(7));
            path.close();



            mCanvas.drawPath(path, textViewPaint);
            mCanvas.drawPath(path,textViewPaint2);
            mCanvas.drawText(result.get(i).getNew_age_num()+"人", rectFInitWidth+i*average+rectFWidth/2, (viewPerheight - dp2px(10)), textPaint);
            String months = result.get(i).getMonth()+"";
            mCanvas.drawText(months.substring(months.length() - 2)+"月", rectFInitWidth+i*average+rectFWidth/2, gapHeight+dp2px(10), textPaint2);
        }}


    }

    //绘制柱子
    private void drawView(Canvas mCanvas) {
        //间距
        float gapHeight = getHeight()-dp2px(10);
        float average = getWidth()/6;
        float rectFWidth = dp2px(12);
        float rectFInitWidth=dp2px(25);
        Path path = new Path();
        for (int i=0;i<wholeamt;i++){
            path.reset();
        if(max==0){
            linePerheight=dp2px(150);
        }else {
            // Full scale is 120dp above the 150dp baseline. At density 2, count 5 and max 10: 300
            // - 5*240/10 = 180px, while count == max reaches 60px.
            linePerheight=dp2px(150)-result.get(i).getNew_age_num()*dp2px(120)/max;
        }

        path.moveTo(rectFInitWidth+i*average,linePerheight);
        path.lineTo(rectFInitWidth+i*average,gapHeight);
        path.lineTo(rectFInitWidth+i*average+rectFWidth,gapHeight);
        path.lineTo(rectFInitWidth+i*average+rectFWidth,linePerheight);
        // The curve runs back from the right top corner to the left one, with its control point
        // over the bar centre about 6dp higher, which rounds the cap.
        path.quadTo(rectFInitWidth+i*average+dp2px(6),Math.abs(linePerheight-dp2px(6)),rectFInitWidth+i*average,linePerheight);
        path.close();


        // A taller bar than the previous one is orange, otherwise blue.
        if(linePerheight<lineHeight){
            painttop.setColor(Color.parseColor("#F77962"));
        }else{
            painttop.setColor(Color.parseColor("#467AF9"));
        }

        // The first column is always orange, whatever lineHeight was left over from
        // drawbottomView.
        if(i==0){
            painttop.setColor(Color.parseColor("#F77962"));
        }

            lineHeight=linePerheight;
        mCanvas.drawPath(path,painttop);



        }



    }

    //绘制同色区
    private void drawbottomView(Canvas c) {
        float gapHeight = getHeight()-dp2px(10);
        float average = getWidth()/6;
        float rectFWidth = dp2px(12);
        float rectFInitWidth=dp2px(25);
        // The first column is compared with the 150dp baseline, so any non-zero count there counts
        // as taller.
        lineHeight=dp2px(150);
        Path path = new Path();
        for (int i=0;i<wholeamt;i++){
            path.reset();

            if(max==0){
                linePerheight=dp2px(150);
            }else {
                linePerheight=dp2px(150)-result.get(i).getNew_age_num()*dp2px(120)/max;
            }

        // Tracks always span from 30dp down to 10dp above the bottom; only their colour depends on
        // the data.
        path.moveTo(rectFInitWidth+i*average,dp2px(30));
        path.lineTo(rectFInitWidth+i*average,gapHeight);
        path.lineTo(rectFInitWidth+i*average+rectFWidth,gapHeight);
        path.lineTo(rectFInitWidth+i*average+rectFWidth,dp2px(30));
        path.quadTo(rectFInitWidth+i*average+dp2px(6),dp2px(24),rectFInitWidth+i*average,dp2px(30));
        path.close();

        if(linePerheight<lineHeight){
            paintbottom.setColor(Color.parseColor("#FFEEEA"));
        }else{
            paintbottom.setColor(Color.parseColor("#EFF3FF"));
        }
        lineHeight=linePerheight;
        c.drawPath(path, paintbottom);
        }

    }

    /**
     * Rounds to the nearest pixel: density 2.75 and 5dp give 13.75 + 0.5, which truncates to 14.
     */
    private int dp2px(int dpVal) {
        return (int) (getContext().getResources().getDisplayMetrics().density * dpVal + 0.5f);
    }

    /**
     * Uses scaledDensity, so text also follows the user's font size setting.
     */
    private int sp2px(int spVal) {
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * spVal + 0.5f);
    }






}
