/*
 * Draws a gradient ring, then a gradient arc that grows clockwise from the top, beneath this
 * ImageView's own image. Size comes from setHW rather than measurement, and onDraw reads the
 * colors, size, target and speed directly, so these need setting before the first draw. Each draw
 * widens the arc and invalidates again until it reaches the target angle.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorsarex.utils.CM;

public class KcsRingCircleWithGradient extends ImageView
{
    private int Height;
    private int Width;
    private int arcValue;
    private int percentage;
    Context mContext;
    private int[] circleColor;
    private int[] arcColor;
    private int mAnimationSpeed;
    int StrokeWidht;

    public KcsRingCircleWithGradient(Context context)
    {
        super(context);
        mContext = context;
        init();
    }

    public KcsRingCircleWithGradient(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
        init();
    }

    public KcsRingCircleWithGradient(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init()
    {
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int w = Width;
        int h = Height;
        // Stroke is 15% of width; w = 200 gives 30 px and radius 70, so the ring's outer edge sits
        // 15 px inside.
        StrokeWidht = w * 15/100;
        int radious = w / 2 - StrokeWidht;

        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(StrokeWidht);
        circlePaint.setAntiAlias(true);
        // Gradient runs from y 0 to w/2 + radius (170 when w = 200), mirrored beyond.
        circlePaint.setShader(new LinearGradient(0, 0, 0, w / 2 + radious, circleColor, null, Shader.TileMode.MIRROR));
        canvas.drawCircle(w / 2, h / 2, radious, circlePaint);

        Paint arcPaint = new Paint();
        RectF arcRect = new RectF();
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(StrokeWidht);
        arcPaint.setAntiAlias(true);
        arcPaint.setShader(new LinearGradient(0, 0, 0, w / 2 + radious, arcColor, null, Shader.TileMode.MIRROR));
        // Insetting by the stroke gives the arc the circle's radius when w equals h.
        arcRect.set(StrokeWidht, StrokeWidht, w - StrokeWidht, h - StrokeWidht);
        canvas.drawArc(arcRect, 270, arcValue, false, arcPaint);

        // Repeated draws act as the animation's frame loop.
        if (arcValue < percentage)
        {
            arcValue = arcValue + mAnimationSpeed;
            invalidate();
        }

        super.onDraw(canvas);
    }

    public void setcircleColor(int[] circleColor)
    {
        this.circleColor = circleColor;
    }

    public void setArcColor(int[] arcColor)
    {
        this.arcColor = arcColor;
    }

    public void setPercentage(int percentage)
    {
        // Percent to degrees, truncated: 50 gives 180.
        this.percentage = (int) (percentage * 3.6);
    }

    public void setmAnimationSpeed(int mAnimationSpeed)
    {
        this.mAnimationSpeed = mAnimationSpeed;
    }

    /**
     * Height comes first, then width.
     */
    public void setHW(int h, int w)
    {
        this.Height = h;
        this.Width = w;
    }

    public void setPadding(int initialPadding)
    {
        // Takes dp and applies one pixel value to all four sides.
        int padding = CM.dpToPx(mContext, initialPadding);
        setPadding(padding, padding, padding, padding);
    }
}
