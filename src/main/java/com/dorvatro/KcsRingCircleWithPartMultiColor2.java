/*
 * Draws the ImageView's own drawable in the center, with a ring of equal colored segments around
 * it; each segment has an icon at its middle and a thin divider at its start. setItems precomputes
 * segment angle ranges, with the first segment centered at the top. onDraw recomputes the center,
 * ring radius and bounding oval from the current size and paints the segments, while onMeasure
 * records the scaled drawable radius. onTouchEvent turns a tap into an angle and a distance and
 * asks getPositionOfItem for a segment index or the center, using the center and radius stored by
 * the last onDraw.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.utils.CM;

import java.util.ArrayList;
import java.util.List;

public class KcsRingCircleWithPartMultiColor2 extends ImageView {

    /**
     * Full circle in degrees; both the arc sizes and the start-angle wrap use it.
     */
    private final static int MAX_PARTITION_SIZE = 360;
    private int centerX;
    private int centerY;
    private int squareSize;
    private int doughnutStrokeWidthPx;
    private int halfDoughnutStrokeWidthPx;
    /**
     * percentage and arcValue, together with mAnimationSpeed, drive the redraw loop at the end of
     * onDraw.
     */
    private int percentage;
    private int arcValue;
    private int mAnimationSpeed;
    private int lineColor;
    private Paint paintLine;
    private Paint paintArc;
    private RectF ovalArc;
    final private static int BOTTOM_LINE_WIDTH_IN_DP = 1;
    /**
     * Static, so the value init reads from resources is shared by every instance.
     */
    private static int STROKE_WIDTH_IN_DP = 35;
    private int doughnutRadius;
    /**
     * Half the scaled drawable width; taps inside it count as center taps.
     */
    private int sourceImageRadious;
    private ArrayList<ArcCoordinate> arcCoordinates;
    private float clickStartX;
    private float clickStartY;
    private OnItemCliCkListener itemCliCkListener;
    private ArrayList<Item> items;
    private Context mContext;

    public KcsRingCircleWithPartMultiColor2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public KcsRingCircleWithPartMultiColor2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public KcsRingCircleWithPartMultiColor2(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Scales the drawable's intrinsic width by the image matrix's X scale and halves it; a 200
        // px wide drawable at scale 1.5 gives a 150 px radius.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float[] matrixValues = new float[9];
        getImageMatrix().getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        Drawable drawable = getDrawable();
        final int originalImageWidth = drawable. getIntrinsicWidth();
        final int actualImageWidth = Math.round(originalImageWidth * scaleX);
        sourceImageRadious = actualImageWidth /2;
    }

    private void init() {
        arcCoordinates = new ArrayList<ArcCoordinate>();
        // Stroke thickness comes from an integer dp resource and is converted to pixels once; the
        // arc paint is built afterwards, so it takes that width.
        STROKE_WIDTH_IN_DP = mContext.getResources().getInteger(R.integer.setting_home_circle_stroke_width_int);
        doughnutStrokeWidthPx = CM.dpToPx(mContext, STROKE_WIDTH_IN_DP);
        halfDoughnutStrokeWidthPx = doughnutStrokeWidthPx / 2;
        paintArc = getArcPaint();
        paintLine = getDividerPaint();
        ovalArc = new RectF();
        // In the layout editor, fixed sample segments are shown for the preview.
        if (isInEditMode()) {
            setItems(getDummyList());
        }
    }

    public void setOnItemClickListeners(OnItemCliCkListener itemCliCkListener) {
        this.itemCliCkListener = itemCliCkListener;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is kept so that ACTION_UP can tell a tap from a drag.
                clickStartX = event.getX();
                clickStartY = event.getY();
                break;

            case MotionEvent.ACTION_UP:{

                float clickCompletedX = event.getX();
                float clickCompletedY = event.getY();
                if(isAClick(clickStartX , clickCompletedX ,  clickStartY , clickCompletedY)){
                    double angle = getPointAngleRespectToCenterPoint(event.getX(), event.getY());
                    double radius = getPointRadiusFromCenterPoint(event.getX(), event.getY());
                    // -1 means the center or no matching arc; -2 means off the ring band, and no
                    // listener is called for it.
                    int pos = getPositionOfItem(radius, angle);
                    if (itemCliCkListener != null) {
                        if (pos >= 0) {
                            itemCliCkListener.onItemClick(pos, items.get(pos));
                        }  else if(pos == -1){
                            itemCliCkListener.onSourceClick();
                        }
                    }
                    Log.d("X", "Angle " +angle + "   Radius " + radius+  " pos "+ pos);
                }
                break;
            }

            default:
                break;

        }
        // Consumes every event so the view keeps receiving the gesture through ACTION_UP.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (items == null || items.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        // Geometry is recomputed on every draw, so size changes are picked up here, and the hit
        // test uses the values from the last draw.
        centerX = this.getWidth() / 2;
        centerY = this.getHeight() / 2;
        // Uses the shorter side: a 400 x 300 view gives a squareSize of 300.
        if (centerX > centerY) {
            squareSize = this.getHeight();
        } else {
            squareSize = this.getWidth();
        }
        // With a 70 px stroke, doughnutRadius is 150 - 70 = 80; the oval is the square inset by 70
        // on each side, (120,70) to (280,230), and the band spans 45 to 115 px from the center.
        doughnutRadius = (squareSize / 2) - doughnutStrokeWidthPx;
        int left = (this.getWidth() / 2) - (squareSize / 2);
        int top = (this.getHeight() / 2) - (squareSize / 2);
        int sizeOfCircle = squareSize;
        int right = left + sizeOfCircle;
        int bottom = top + sizeOfCircle;
        ovalArc.set(left + doughnutStrokeWidthPx, top + doughnutStrokeWidthPx, right - doughnutStrokeWidthPx, bottom - doughnutStrokeWidthPx);
        // Reapplied on each draw, because the divider paint was created before setLineColor could
        // set a color.
        paintLine.setColor(lineColor);
        int arcSize = MAX_PARTITION_SIZE / items.size();
        for (int i = 0; i < items.size(); i++) {
            // backgroundColor is a color resource id, resolved on each draw.
            paintArc.setColor(ContextCompat.getColor(mContext, items.get(i).backgroundColor));
            ArcCoordinate arc = arcCoordinates.get(i);
            canvas.drawArc(ovalArc, arc.startAngle, arcSize, false, paintArc);
            int arcStart = arc.startAngle;
            // The divider runs radially across the band at the segment's start angle, from its
            // outer edge to its inner edge.
            canvas.drawLine(getCirclePerimeterPointX(centerX, (doughnutRadius + halfDoughnutStrokeWidthPx), arcStart), getCirclePerimeterPointY(centerY,(doughnutRadius + halfDoughnutStrokeWidthPx), arcStart),
                    getCirclePerimeterPointX(centerX, (doughnutRadius - halfDoughnutStrokeWidthPx), arcStart), getCirclePerimeterPointY(centerY, (doughnutRadius - halfDoughnutStrokeWidthPx), arcStart), paintLine);
            // The icon angle is the middle of the segment: with 9 items, the start plus 20
            // degrees.
            int angleForItem = arc.startAngle + (MAX_PARTITION_SIZE / (items.size() * 2));
            float x = getCirclePerimeterPointX(centerX, doughnutRadius, angleForItem);
            float y = getCirclePerimeterPointY(centerY, doughnutRadius, angleForItem);
            // The icon is decoded from its resource on every draw and centered on the
            // stroke-center point at that angle.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), items.get(i).itemIcon);
            canvas.drawBitmap(icon, x - icon.getWidth() / 2, y - icon.getHeight() / 2, null);
        }

        // Adds mAnimationSpeed on each frame and invalidates, which schedules another onDraw,
        // until arcValue reaches percentage.
        if (arcValue < percentage) {
            arcValue += mAnimationSpeed;
            invalidate();
        }
        super.onDraw(canvas);
    }

    public void setLineColor(int lineColor) {
        // Takes a color resource id, not a color value.
        this.lineColor = ContextCompat.getColor(mContext, lineColor);
    }

    public void setAnimationSpeed(int animationSpeed) {
        mAnimationSpeed = animationSpeed;
    }

    /**
     * Sets the same padding on all sides.
     * @param dp Padding in dp
     */
    public void setPadding(int dp) {
        // One-argument overload: the dp value is converted to pixels and applied to all four
        // sides.
        int padding = CM.dpToPx(mContext, dp);
        setPadding(padding, padding, padding, padding);
    }




    /**
     * @param totalParts Not used
     */
    @Deprecated
    public void setTotalParts(int totalParts) {

    }

    /**
     * DashArc items
     *
     * @param items
     */
    public void setItems(List<Item> items) {
        // Copies the list, so later additions or removals in the caller's list do not change the
        // segments.
        this.items = new ArrayList<Item>(items);
        arcCoordinates.clear();
        int itemSize = items.size();
        for (int i = 0; i < items.size(); i++) {
            // With 9 items, each segment spans 40 degrees: item 0 covers 250 to 290, item 2 covers
            // 330 to 370, and item 3 wraps to 10 to 50.
            int arcSize = MAX_PARTITION_SIZE / itemSize;
            int startDrawingAngle = 270; // 0 is at right side (clock 3 position) and 270 is at top (clock 12 position)
            int offSetAngle = arcSize / 2;
            int startAngle = startDrawingAngle + (arcSize * i) - offSetAngle;
            ArcCoordinate arc = createArcCoordinate(startAngle, arcSize);
            arcCoordinates.add(arc);
        }
    }

    private ArcCoordinate createArcCoordinate(int startAngle, int arcSize) {
        ArcCoordinate arcCoordinate = new ArcCoordinate();
        // Only startAngle wraps; stopAngle may exceed 360.
        arcCoordinate.startAngle = startAngle % MAX_PARTITION_SIZE;
        arcCoordinate.stopAngle = arcCoordinate.startAngle + arcSize;
        return arcCoordinate;
    }

    private Paint getDividerPaint() {
        Paint paintArc = new Paint();
        paintArc.setStyle(Paint.Style.STROKE);
        // The divider stroke is 1 dp wide; its color is set again in onDraw.
        paintArc.setStrokeWidth(CM.dpToPx(mContext, BOTTOM_LINE_WIDTH_IN_DP));
        paintArc.setColor(lineColor);
        paintArc.setAntiAlias(true);
        return paintArc;
    }

    private Paint getArcPaint() {
        Paint paintArc = new Paint();
        paintArc.setStyle(Paint.Style.STROKE);
        paintArc.setStrokeWidth(doughnutStrokeWidthPx);
        paintArc.setAntiAlias(true);
        return paintArc;
    }

    private boolean isAClick(float clickStartX, float clickCompletedX , float clickStartY , float clickCompletedY) {
        // A tap counts only if the finger moved no more than 25 px along each axis between down
        // and up.
        final float Threshold = 25;
        float differenceX = Math.abs(clickStartX - clickCompletedX);
        float differenceY = Math.abs(clickStartY - clickCompletedY);
        return !(differenceX > Threshold || differenceY > Threshold);
    }

    private float getCirclePerimeterPointX(int xCenter, int r, int startAngle) {
        // Converts degrees to radians; because screen y grows downward, increasing angles run
        // clockwise, matching drawArc and the tap angle.
        return (float) (xCenter + (r * Math.cos(startAngle * Math.PI / 180)));
    }

    private float getCirclePerimeterPointY(int yCenter, int r, int startAngle) {
        return (float) (yCenter + (r * Math.sin(startAngle * Math.PI / 180)));
    }

    /**
     * Maps the point to clockwise degrees: straight down gives 90, straight up gives 270, and
     * straight right gives 360.
     */
    private double getPointAngleRespectToCenterPoint(float x, float y) {
        float xDiff = x - centerX;
        float yDiff = y - centerY;
        double radian = Math.atan2(yDiff, xDiff);
        double angle = 180 * radian / Math.PI;
        if (angle > 0 && angle < 180) return angle;
        return 180 + (180 + angle);
    }

    private double getPointRadiusFromCenterPoint(float x, float y) {
        float xDiff = x - centerX;
        float yDiff = y - centerY;
        return Math.sqrt((xDiff * xDiff) + (yDiff * yDiff));
    }

    private int getPositionOfItem(double radius, double angle) {
        // This check runs first, so any point within the drawable's radius is a source tap.
        if(radius < sourceImageRadious){
            return -1;
        }
        // Accepts distances within half a stroke of doughnutRadius, matching the drawn band: 45 to
        // 115 px in the 300 px example.
        if (radius < doughnutRadius - doughnutStrokeWidthPx / 2 || radius > doughnutRadius + doughnutStrokeWidthPx / 2) {
            return -2;
        }
        // Checks items in order and returns the first index whose condition holds, or -1 if none
        // does.
        for (int i = 0; i < arcCoordinates.size(); i++) {
            if ((angle >= arcCoordinates.get(i).startAngle && angle <= arcCoordinates.get(i).stopAngle)
                    || angle + MAX_PARTITION_SIZE <= arcCoordinates.get(i).stopAngle) {
                return i;
            }
        }
        return -1;
    }

    private class ArcCoordinate {
        int startAngle;
        int stopAngle;
    }


    /**
     * itemIcon is a drawable resource id and backgroundColor is a color resource id, both resolved
     * in onDraw; actionClass is only returned through getActionClass.
     */
    public static class Item {
        int itemIcon;
        int backgroundColor;
        String actionClass;

        public Item() {
        }

        public Item(int itemIcon, int backgroundColor) {
            this.itemIcon = itemIcon;
            this.backgroundColor = backgroundColor;
        }

        public Item(int itemIcon, int backgroundColor, String actionClass) {
            this.itemIcon = itemIcon;
            this.backgroundColor = backgroundColor;
            this.actionClass = actionClass;
        }

        public String getActionClass() {
            return actionClass;
        }
    }

    /**
     * onItemClick receives the tapped index and its Item; onSourceClick fires whenever the hit
     * test returns -1.
     */
    public interface OnItemCliCkListener {
        void onItemClick(int position , Item item);
        void onSourceClick();
    }


    /**
     * Nine fixed pairs of icon and color resources for the editor preview.
     */
    private ArrayList<Item> getDummyList(){
        ArrayList<Item> list = new ArrayList<>();
        list.add(new Item(R.drawable.foodact , R.color.food_common));
        list.add(new Item(R.drawable.drinkact , R.color.drink_common));
        list.add(new Item(R.drawable.supplementact , R.color.supplements_common));
        list.add(new Item(R.drawable.sleepact , R.color.sleep_common));
        list.add(new Item(R.drawable.lifeact , R.color.life_common));
        list.add(new Item(R.drawable.excerciseact , R.color.exercise_common));
        list.add(new Item(R.drawable.pooact , R.color.poo_common));
        list.add(new Item(R.drawable.looact , R.color.loo_common));
        list.add(new Item(R.drawable.sensasionact , R.color.sensations_common));
        return list;
    }
}
