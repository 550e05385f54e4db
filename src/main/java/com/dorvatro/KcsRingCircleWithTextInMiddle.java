/*
 * Draws a ring gauge behind the TextView's own text: a full circle in one color and, over it, an
 * arc that starts at the top and grows clockwise toward a target angle. Before the view draws,
 * callers set the size through setHW, the colors, the target through setPercentage and the step
 * through setmAnimationSpeed; onDraw reads only these fields. Each frame that is still short of
 * the target adds one step and calls invalidate, so the animation runs as a chain of redraws.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorsarex.utils.CM;

public class KcsRingCircleWithTextInMiddle extends TextView {
    //view params
    int StrokeWidht;
    private int Width;
    private int arcValue;
    private int mAnimationSpeed;

    private float percentage;
    private float percentText;
    private int circleColor;
    private int arcColor;
    private int Height;
    Context mContext;
    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public KcsRingCircleWithTextInMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();
   }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public KcsRingCircleWithTextInMiddle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        init();
    }

    /**
     * Constructor
     *
     * @param context
     */
    public KcsRingCircleWithTextInMiddle(Context context) {
        super(context);
        mContext=context;
        init();
    }
    private void init() {
    }
    @Override
    protected void onDraw(Canvas canvas) {
        int xpos = Width;
        int ypos = Height;
        // The stroke is 15 percent of the width, so a Width of 200 gives a stroke of 30 and a
        // circle radius of 100 - 30 = 70.
        StrokeWidht =( Width *15)/100;
        int radius = (xpos / 2)-StrokeWidht;
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(StrokeWidht);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        canvas.drawCircle(xpos / 2, ypos / 2, radius, circlePaint);

        Paint paintarc = new Paint();
        RectF oval = new RectF();
        paintarc.setStyle(Paint.Style.STROKE);
        paintarc.setStrokeWidth(StrokeWidht);
        paintarc.setAntiAlias(true);
        paintarc.setColor(arcColor);
        // The arc's bounds are inset by the stroke on every side. The arc starts at 270 degrees,
        // which is the top of the view, and sweeps arcValue degrees clockwise.
        oval.set(StrokeWidht, StrokeWidht, Width-StrokeWidht, Height-StrokeWidht);
        canvas.drawArc(oval, 270, arcValue, false, paintarc);

        // grow the arc step by step until it reaches the target angle
        if (arcValue < percentage) {
            // The step is added as it is, with no clamp, so a 180 degree target with speed 50
            // draws 0, 50, 100 and 150, then ends on a 200 degree sweep.
            arcValue+=mAnimationSpeed;
            invalidate();
        }
        // The text is drawn after the ring, so it sits on top of it.
        super.onDraw(canvas);
    }

    public void setcircleColor(int mColor){
      circleColor=mColor;
     }
    public void setArcColor(int mColor){
        arcColor=mColor;
    }
    public void setPercentage(float percentage){
        // Turns a 0 to 100 percent value into whole degrees by truncation: 50 gives 180, and 33
        // gives 118.
        this.percentage=(int)(percentage*3.6);
    }
    public void serPercentageText(float percentText){
        this.percentText=percentText;
    }
    public void setmAnimationSpeed(int mAnimationSpeed){
        this.mAnimationSpeed=mAnimationSpeed;
    }

    public void setHW(int Height,int Width){
        this.Height=Height;
        this.Width=Width;
    }
    public void setPadding(int p){
        int mPadd = CM.dpToPx(mContext,p);
        setPadding(mPadd,mPadd,mPadd,mPadd);
    }
 }
