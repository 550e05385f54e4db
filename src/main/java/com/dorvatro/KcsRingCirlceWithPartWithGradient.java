/*
 * Draws a segmented ring gauge whose arc uses a multi-color vertical gradient: a full circle, an
 * arc that starts at the top and grows clockwise toward a target angle, and radial ticks that
 * split the ring into totalParts segments. setTotalPartsAndFilledParts sets a whole-degree target
 * and restarts the arc at 0. setHW gives the size, and setHWForDraw gives the center used only
 * while the arc is still at 0. Each onDraw draws the current state, then steps arcValue toward the
 * target and calls invalidate until the two match.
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

public class KcsRingCirlceWithPartWithGradient extends ImageView{
    //view params
    int StrokeWidht=40;
    private int Height;
    private int Width;
    private int arcValue;
    private int percentage;
    private int mAnimationSpeed;
    private int bigColor;
    private int arcColor[];
    private int lineColor;
    private Context mContext;
    private int totalParts;
    private int filledParts;
    private int DWidth=0;
    private int DHeight=0;
    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public KcsRingCirlceWithPartWithGradient(Context context, AttributeSet attrs) {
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
    public KcsRingCirlceWithPartWithGradient(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        init();
    }

    /**
     * Constructor
     *
     * @param context
     */
    public KcsRingCirlceWithPartWithGradient(Context context) {
        super(context);
        mContext=context;
        init();
    }
    private void init() {
        // The stroke dimension is divided by the density and rounded, and the whole number is then
        // passed through CM.dpToPx.
        StrokeWidht =  Math.round(mContext.getResources().getDimension(R.dimen.homescreen_graph_stroke_size)
                / mContext.getResources().getDisplayMetrics().density);
        StrokeWidht = CM.dpToPx(mContext, StrokeWidht);
        paintLine = new Paint();
        paintLine.setStrokeWidth(CM.dpToPx(mContext, 1));
    }
    private Paint paintBig,paintArc,paintLine;
    private RectF oval;
    @Override
    protected void onDraw(Canvas canvas) {
        int xpos=0,ypos=0;
        // While arcValue is 0, the circle, the ticks and the gradient end point are centered from
        // DWidth and DHeight. After that they use Width and Height, while the radius and arc
        // bounds always use Width and Height.
        if(arcValue>0) {
            xpos = Width / 2;
            ypos = Height / 2;
        }else{
            xpos = DWidth / 2;
            ypos = DHeight / 2;
        }
        paintBig = new Paint();
        paintBig.setStyle(Paint.Style.STROKE);
        paintBig.setStrokeWidth(StrokeWidht);
        paintBig.setAntiAlias(true);
        paintBig.setColor(bigColor);
        int radius=(Width /2)-StrokeWidht;
        canvas.drawCircle(xpos , ypos , radius, paintBig);

        paintArc = new Paint();
        oval = new RectF();
        paintArc.setStyle(Paint.Style.STROKE);
        paintArc.setStrokeWidth(StrokeWidht);
        paintArc.setAntiAlias(true);
        oval.set(StrokeWidht, StrokeWidht, Width-StrokeWidht, Height-StrokeWidht);

        // gradient ends at the arc's end point while the arc covers less than half the ring
        if(percentage < 180) {
            // The branch depends on the target, not on the current arc. The end angle is in whole
            // degrees: 4 parts with 1 filled gives 90 + 270 = 360, the right side, where the sine
            // is 0, so the gradient ends at the center's height.
            int ddeg = ((360 / totalParts) * filledParts) + 270;
            int bWidth = (StrokeWidht / 2) ;
            double angle = ddeg * Math.PI / 180;
            Math.cos(angle);
            float Y = (float) (ypos + ((radius - (bWidth)) * Math.sin(angle)));
            // With null positions, the colors are spread evenly from y 0 to Y. CLAMP keeps the
            // last color below Y.
            paintArc.setShader(new LinearGradient(0, 0, 0, Y, arcColor, null,
                    Shader.TileMode.CLAMP));
        }else{
            // For half the ring or more, the gradient spans from the top edge of the arc to the
            // bottom of the circle.
            paintArc.setShader(new LinearGradient(0, StrokeWidht, 0, ypos+radius, arcColor, null, Shader.TileMode.CLAMP));
        }
        canvas.drawArc(oval, 270, arcValue, false, paintArc);
       //drawing lines
        paintLine.setColor(lineColor);
        for(int i=0;i<totalParts;i++){
            // The step is in whole degrees: 7 parts give 360 / 7 = 51 degrees between ticks.
            int deg=((360/totalParts)*i)+270;
            double angle = deg * Math.PI / 180;
            float X = (float) (xpos + ((radius + (StrokeWidht / 2)) * Math.cos(angle)));
            float Y = (float) (ypos + ((radius + (StrokeWidht / 2)) * Math.sin(angle)));
            float X2 = (float) (xpos + ((radius - (StrokeWidht / 2)) * Math.cos(angle)));
            float Y2 = (float) (ypos + ((radius - (StrokeWidht / 2)) * Math.sin(angle)));
            canvas.drawLine(X,Y,X2,Y2,paintLine);
        }
        //end here

        if (arcValue < percentage) {
            // The arc grows by the speed each step and stops at the target. A target of 118
            // with speed 50 draws 0, 50 and 100, then ends at 118.
            arcValue = Math.min(arcValue + mAnimationSpeed, percentage);
            // Each frame that is still below the target schedules one more draw. Once arcValue
            // equals the target, the chain stops.
            invalidate();
        }
        super.onDraw(canvas);
    }

    public void setcircleColor(int mColor){
      bigColor =mColor;
     }
    public void setArcColor(int[] mColor){
        arcColor =mColor;
    }
    public void setLineColor(int mColor){
        lineColor=mColor;
    }
    public void setHWForDraw(int Height,int Width){
        DHeight = Height;
        DWidth = Width;
    }
    public void setmAnimationSpeed(int mAnimationSpeed){
        this.mAnimationSpeed=mAnimationSpeed;
    }
    public void setHW(int Height,int Width){
        this.Height=Height;
        this.Width=Width;
    }
    public void setTotalPartsAndFilledParts(int totalParts, int filledParts){
        // Integer division truncates: 1 of 3 parts gives 33 percent, and 3.6 × 33 = 118.8 becomes
        // 118. A totalParts of 0 throws ArithmeticException here. filledParts is kept for the
        // gradient end angle in onDraw.
        int percent = (filledParts*100)/totalParts;
        this.totalParts=totalParts;
        this.filledParts=filledParts;
        percentage=(int)(3.6F*percent);
        arcValue=0;
    }
    public void setPadding(int p){
        int mPadd = CM.dpToPx(mContext,p);
        setPadding(mPadd,mPadd,mPadd,mPadd);
    }
    public void setLineStrokewidth(int width){
        // Replaces the stroke from init for the circle, the arc and the tick length. The value is
        // used as given, with no conversion.
        StrokeWidht = width;
    }
}
