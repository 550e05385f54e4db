/*
 * Draws a progress ring with a thinner stroke: a full circle in circleColor and, over it, an arc
 * in arcColor that starts at the top and grows by mAnimationSpeed degrees per frame until it
 * reaches the degrees set through setPercentage. Width and height come from setHW rather than from
 * the view's measured size, so setHW has to be called before the first draw for the ring to fit
 * the view.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dorsarex.utils.CM;

public class KcsRingCircleCausalityReportRow extends ImageView {

    Context mContext;

    private int circleColor, arcColor, percentage, Width, Height;
    int StrokeWidht;
    private int arcValue;
    private int mAnimationSpeed;

    public KcsRingCircleCausalityReportRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public KcsRingCircleCausalityReportRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        init();
    }

    public KcsRingCircleCausalityReportRow(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int W = Width, H = Height;

        // The stroke is 6% of the given width; for W = 100 it is 6, the circle's radius is 50 - 6
        // = 44, and the oval from 6 to 94 has the same 44 px radius, so arc and circle line up
        // when height equals width.
        StrokeWidht = W * 6 / 100;
        int Center = W / 2;
        int Radius = Center - StrokeWidht;
        Paint paint1 = new Paint();

        paint1.setStyle(Paint.Style.STROKE);
        paint1.setStrokeWidth(StrokeWidht);
        paint1.setAntiAlias(true);
        paint1.setColor(circleColor);
        canvas.drawCircle(Center, H / 2, Radius, paint1);

        Paint paint = new Paint();
        RectF oval = new RectF();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(StrokeWidht);
        paint.setAntiAlias(true);
        paint.setColor(arcColor);


        oval.set(StrokeWidht, StrokeWidht, W - StrokeWidht, (H) - StrokeWidht);
        // 270 degrees is straight up on the canvas, and a positive sweep runs clockwise from
        // there.
        canvas.drawArc(oval, 270, arcValue, false, paint);

        // Each frame adds mAnimationSpeed and requests another draw, so the sweep can pass the
        // target: a speed of 7 toward 90 ends at 91.
        if (arcValue < percentage) {
            arcValue += mAnimationSpeed;
            invalidate();
        }

        super.onDraw(canvas);
    }

    public void setcircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setArcColor(int arcColor) {

        this.arcColor = arcColor;
    }

    // percentage is stored as degrees of the full circle
    public void setPercentage(int percentage) {
        // 3.6 degrees per percent, truncated: 25 gives 90 and 33 gives 118.
        this.percentage = (int) (3.6 * percentage);
    }

    public void setmAnimationSpeed(int mAnimationSpeed) {
        this.mAnimationSpeed = mAnimationSpeed;
    }

    /**
     * Height comes first in the arguments.
     */
    public void setHW(int height, int width) {
        this.Height = height;
        this.Width = width;
    }

    public void setPadding(int padding) {
        int p = CM.dpToPx(mContext, padding);
        setPadding(p, p, p, p);
    }
}
