/*
 * Draws a segmented ring gauge centered on the size given to setHW: a full circle, a gradient arc
 * that starts at the top and grows clockwise toward a target angle, and radial ticks that divide
 * the ring into totalParts equal segments. setTotalPartsAndFilledParts or setTotalPartsAndMinutes
 * turns a count into the target in degrees. onDraw draws with the current arcValue, then adds the
 * animation speed and calls invalidate, repeating until the target is met. Paints and arc bounds
 * are rebuilt from the fields on every frame, so setter calls show on the next draw.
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

import com.dorsarex.R;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.KcsLog;

public class KcsRingCirlceWithPartDateWise extends ImageView {
    //view params
    int StrokeWidht = 40;
    private int Height;
    private int Width;
    private float arcValue;
    private float mAnimationSpeed;
    private float percentage;
    private int bigColor;
    private int arcColorEnd;
    private int arcColorStart;
    private int lineColor;
    private int totalParts;
    private Context mContext;

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public KcsRingCirlceWithPartDateWise(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public KcsRingCirlceWithPartDateWise(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Constructor
     *
     * @param context
     */
    public KcsRingCirlceWithPartDateWise(Context context) {
        super(context);
        mContext = context;
        init();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // pass scale type to the super, ignore it otherwise
        super.setScaleType(scaleType);
    }

    private void init() {
        // The dimension in pixels is divided by the density and rounded before CM.dpToPx is
        // applied, so the stroke is based on a whole number.
        StrokeWidht = Math.round(mContext.getResources().getDimension(R.dimen.homescreen_graph_stroke_size)
                / mContext.getResources().getDisplayMetrics().density);
        StrokeWidht = CM.dpToPx(mContext, StrokeWidht);
        paintLine = new Paint();
        paintLine.setStrokeWidth(CM.dpToPx(mContext, 1));
    }

    private Paint paintBig, paintArc, paintLine;
    private RectF oval;

    @Override
    protected void onDraw(Canvas canvas) {
        int xpos = 0, ypos = 0;
        // The center comes only from setHW. Until setHW is called, Width and Height are 0 and the
        // center is the origin.
        xpos = Width / 2;
        ypos = Height / 2;

        paintBig = new Paint();
        paintBig.setStyle(Paint.Style.STROKE);
        paintBig.setStrokeWidth(StrokeWidht);
        paintBig.setAntiAlias(true);
        paintBig.setColor(bigColor);
        // With a Width of 300 and a stroke of 30, the radius is 150 - 30 = 120. When Width equals
        // Height, this matches the arc bounds, which are inset by the stroke on each side.
        int radius = (Width / 2) - StrokeWidht;
        canvas.drawCircle(xpos, ypos, radius, paintBig);

        paintArc = new Paint();
        oval = new RectF();
        paintArc.setStyle(Paint.Style.STROKE);
        paintArc.setStrokeWidth(StrokeWidht);
        paintArc.setAntiAlias(true);
        oval.set(StrokeWidht, StrokeWidht, Width - StrokeWidht, Height - StrokeWidht);
        // The gradient runs vertically across the measured view height, from the start color at
        // the top to the end color at the bottom, and it repeats past that height.
        paintArc.setShader(new LinearGradient(0, 0, 0, getHeight(), arcColorStart, arcColorEnd,
                Shader.TileMode.REPEAT));
        canvas.drawArc(oval, 270, arcValue, false, paintArc);
        KcsLog.i("Ring", "arc value to " + arcValue);
        //drawing lines
        paintLine.setColor(lineColor);
        double centerX = xpos;
        double centerY = ypos;
        // Half the stroke uses integer division. The tick runs from this outer edge to the inner
        // edge at the radius minus half the stroke.
        double radiusLine = (radius) + (StrokeWidht / 2);
        for (int i = 0; i < totalParts; i++) {
            // Ticks step clockwise from the top. With 3 parts they sit at 270, 390 and 510
            // degrees, which are the top, lower right and lower left.
            double deg = ((360 * i * 1.0f / totalParts) + 270);
            double angle = deg * Math.PI / 180;
            float x1 = (float) (centerX + (radiusLine * Math.cos(angle)));
            float y1 = (float) (centerY + (radiusLine * Math.sin(angle)));
            float x2 = (float) (centerX + ((radius - (StrokeWidht / 2)) * Math.cos(angle)));
            float y2 = (float) (centerY + ((radius - (StrokeWidht / 2)) * Math.sin(angle)));
            canvas.drawLine(x1, y1, x2, y2, paintLine);
        }
        //end here

        if (arcValue < percentage) {
            // Target 100 with speed 30: frames draw 0, 30, 60 and 90. The step to 120 is pulled
            // back to 100 below, and the next frame draws 100 and stops.
            arcValue += mAnimationSpeed;
            invalidate();
        }
        // snap to the target when the last step overshoots it
        if (arcValue > percentage && (arcValue - mAnimationSpeed) < percentage) {
            arcValue = percentage;
        }

        super.onDraw(canvas);
    }

    public void setcircleColor(int mColor) {
        bigColor = mColor;
    }

    public void setArcColor(int colorStart, int colorEnd) {
        arcColorStart = colorStart;
        arcColorEnd = colorEnd;
    }

    public void setLineColor(int mColor) {
        lineColor = mColor;
    }

    public void setmAnimationSpeed(int mAnimationSpeed) {
        this.mAnimationSpeed = mAnimationSpeed;
    }

    public void setHW(int Height, int Width) {
        this.Height = Height;
        this.Width = Width;
    }

    public void setTotalPartsAndFilledParts(int totalParts, int filledParts) {
        // Float division keeps fractions, so 3 of 8 parts gives 37.5 percent, a 135 degree target.
        // Setting arcValue to 0 restarts the animation from the top.
        float percent = ((filledParts * 100) / (float) totalParts);
        this.totalParts = totalParts;
        percentage = 3.6F * percent;
        arcValue = 0;
        KcsLog.i("per", "" + percentage);
    }

    public void setTotalPartsAndMinutes(int totalParts, int minutes) {
        int mins = totalParts * 60;
        // Float division keeps fractions. 4 parts and 100 minutes give 10000 / 240 = 41.67, a
        // 150 degree target. With totalParts 0 the log line below throws ArithmeticException.
        float percent = (minutes * 100) / (float) mins;
        // arcValue is left as it is, so a new target animates from the current angle rather than
        // from the top.
        this.totalParts = totalParts;
        percentage = 3.6F * percent;
        KcsLog.i("per", "" + (percentage + minutes * 360 / mins));
    }

    public void setPadding(int p) {
        int mPadd = CM.dpToPx(mContext, p);
        setPadding(mPadd, mPadd, mPadd, mPadd);
    }

    public void setLineStrokewidth(int width) {
        // Replaces the stroke from init for the circle, the arc and the tick length. The value is
        // used as given, with no conversion, and the tick paint's own width stays unchanged.
        StrokeWidht = width;
    }
}
