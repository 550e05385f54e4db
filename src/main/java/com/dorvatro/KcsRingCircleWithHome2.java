/*
 * Draws a ring of tappable segments inside a FrameLayout. setItems splits 360 degrees into equal
 * arcs, with the first arc centered at the top, then adds one centered ImageView per item plus a
 * final centered source ImageView, and requests layout. onMeasure derives the ring geometry from
 * the first child's scaled drawable and from the source child, and stores radii and two
 * rectangles. onDraw uses these to paint a thin progress arc per item, and onTouchEvent uses them
 * to map a tap's angle and distance to an item index or the center. setItems must run before
 * setSourceEnable, because child indices follow the item count.
 */
package com.dorvatro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.utils.CM;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KcsRingCircleWithHome2  extends FrameLayout {

    /**
     * Angle ranges per item, filled by setItems in item order, so index i here matches items and
     * child view i; the touch hit test searches them in that order.
     */
    private ArrayList<ArcCoordinate> arcCoordinates = new ArrayList<>();
    private OnItemCliCkListener itemCliCkListener;
    private float clickStartX;
    private float clickStartY;
    private int centerX;
    private int centerY;
    /**
     * Radius of the ring's stroke center, with doughnutStrokeWidthPx as the band thickness; both
     * are set in onMeasure, and getPositionOfItem accepts taps within half a stroke on either side
     * of this radius.
     */
    private int doughnutRadius;
    /**
     * Half the scaled drawable height of the source child; taps closer to the center than this
     * count as source clicks.
     */
    private int sourceImageRadious;
    private int doughnutStrokeWidthPx;
    private ArrayList<Item> items;
    private Context mContext;
    /**
     * Icon arrays indexed by item position, so each needs an entry for every position passed to
     * setItems; itemBackgroundColor supplies the progress color per position in the same way.
     */
    private TypedArray itemResourcesEnabled;
    private TypedArray itemResourcesEnabledAndFilled;
    private TypedArray itemResourcesDisabled;
    private int[] itemBackgroundColor;
    private int progressStrokeWidthPx;
    private RectF ovalProgressArc;
    private Paint paintArc;
    /**
     * Black at alpha 128, used for items that are not tracked or have no progress.
     */
    private int disabledProgressColor;
    private boolean isSourseEnabled;
    private int sourceEnabledResource = R.drawable.logentry_mood;
    private int sourceDisabledResource =  R.drawable.logentry_mood;

    public KcsRingCircleWithHome2(Context context) {
        super(context);
        this.mContext = context;
        init();
    }
    public KcsRingCircleWithHome2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public KcsRingCircleWithHome2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }


    public void setOnItemClickListeners(OnItemCliCkListener itemCliCkListener) {
        this.itemCliCkListener = itemCliCkListener;
    }

    /**
     * DashArc items
     *
     * @param items
     */
    public void setItems(List<Item> items) {
        // Clearing the children and arcs first lets setItems be called again without stacking old
        // icons or angle ranges.
        removeAllViews();
        arcCoordinates.clear();
        this.items = new ArrayList<>(items);
        int itemSize = items.size();
        for (int i = 0; i < items.size(); i++) {
            // Integer division: 9 items give 40 degrees each, while 7 give 51 each and leave 3
            // degrees uncovered after the last arc.
            int arcSize = 360 / itemSize;
            int startDrawingAngle = 270; // 0 is at right side (clock 3 position) and 270 is at top (clock 12 position)
            int offSetAngle = arcSize / 2;
            // Centers item 0 on the top: with 40-degree arcs, item 0 covers 250 to 290, item 1
            // covers 290 to 330, item 2 covers 330 to 370, and item 3 starts at 370, which
            // createArcCoordinate wraps to 10.
            int startAngle = startDrawingAngle + (arcSize * i) - offSetAngle;
            ArcCoordinate arc = createArcCoordinate(startAngle, arcSize);
            arcCoordinates.add(arc);
        }
        // Item icons go in first at indices 0 to n-1 and the source goes last at index n;
        // onMeasure and setSourceEnable rely on that order.
        addItemsToView();
        addSource();
        requestLayout();
    }


    public void setSourceEnable(boolean isSourseEnabled) {
        this.isSourseEnabled = isSourseEnabled;
        // Requires setItems to have run, because the source image is the child right after the
        // item icons.
        ImageView source = (ImageView)getChildAt(items.size());
        source.setImageResource(this.isSourseEnabled ? sourceEnabledResource: sourceDisabledResource);
    }

    private void addSource(){
        ImageView imageView;
        FrameLayout.LayoutParams layoutParams;
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(isSourseEnabled ? sourceEnabledResource: sourceDisabledResource);
        addView(imageView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The source is the child after all item icons; it is skipped until items exist.
        ImageView source = items == null ? null : (ImageView)getChildAt(items.size());
        if(source != null){
            sourceImageRadious = getImageDrawableHeight(source) /2;
        }
        // The first item icon's scaled drawable height sets the ring stroke at 14 percent of it; a
        // 300 px drawable gives a stroke of 42 and a halfStroke of 21.
        ImageView doughnut = (ImageView)getChildAt(0);

        if(doughnut != null){
            doughnutStrokeWidthPx = (int) (getImageDrawableHeight(doughnut) * 0.14f);
            int halfStroke = doughnutStrokeWidthPx / 2;

            int imageWidth = doughnut.getMeasuredWidth();
            int imageHeight = doughnut.getMeasuredHeight();
            centerX = getMeasuredWidth() / 2;
            centerY = getMeasuredHeight() / 2;
            int squareSize = imageWidth > imageHeight ? imageHeight : imageWidth;
            // With a 300 px square and a 42 px stroke, the stroke-center radius is 150 - 21 = 129,
            // and donutRect is the square inset by 21 on each side, so a stroke drawn on it
            // exactly fills the square.
            doughnutRadius = (squareSize / 2) - halfStroke;
            donutRect.left =  centerX - squareSize /2 + halfStroke;
            donutRect.top = centerY - squareSize / 2 + halfStroke;
            donutRect.right = donutRect.left + squareSize - doughnutStrokeWidthPx;
            donutRect.bottom = donutRect.top + squareSize - doughnutStrokeWidthPx;
            // The progress rect sits another half stroke plus 6 dp inward from donutRect, so the
            // thin progress arcs run just inside the ring band's inner edge.
            int p = CM.dpToPx(mContext , 6);
            donutProgressRect.left =  donutRect.left + halfStroke + p;
            donutProgressRect.top = donutRect.top + halfStroke+ p;
            donutProgressRect.right = donutRect.right -halfStroke- p;
            donutProgressRect.bottom = donutRect.bottom-halfStroke- p ;
        }

    }


    private void init() {
        // ViewGroups skip onDraw unless this flag is cleared, and the progress arcs are painted
        // there.
        setWillNotDraw(false);
        progressStrokeWidthPx = CM.dpToPx(getContext() , 3);
        // The paint is built before onMeasure sets doughnutStrokeWidthPx, so onDraw sets the
        // progress stroke width on each arc itself.
        paintArc = getArcPaint();
        ovalProgressArc = new RectF();
        itemResourcesEnabled = getResources().obtainTypedArray(R.array.dash_donut_items_enabled);
        itemResourcesEnabledAndFilled = getResources().obtainTypedArray(R.array.dash_donut_items_enabled_filled);
        itemResourcesDisabled = getResources().obtainTypedArray(R.array.dash_donut_items_disabled);
        itemBackgroundColor = getResources().getIntArray(R.array.dash_donut_items_color);
        disabledProgressColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext() ,
                android.R.color.black), 128);
        // In the layout editor, random sample items fill the ring for the preview.
        if (isInEditMode()) {
            setItems(getList());
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // The down position is kept so that ACTION_UP can tell a tap from a drag.
            case MotionEvent.ACTION_DOWN:
                clickStartX = event.getX();
                clickStartY = event.getY();
                break;

            case MotionEvent.ACTION_UP:{

                float clickCompletedX = event.getX();
                float clickCompletedY = event.getY();
                if(isAClick(clickStartX , clickCompletedX ,  clickStartY , clickCompletedY)){
                    double angle = getPointAngleRespectToCenterPoint(event.getX(), event.getY());
                    double radius = getPointRadiusFromCenterPoint(event.getX(), event.getY());
                    // pos is an item index; -1 means the center or an unmatched angle, and -2
                    // means a tap off the ring band, which notifies no listener.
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

    /**
     * Stroke-center and progress rectangles, recomputed in onMeasure and read in onDraw.
     */
    Rect donutRect = new Rect();
    Rect donutProgressRect = new Rect();
    @Override
    protected void onDraw(Canvas canvas) {

        // Nothing is painted until setItems has supplied at least one item.
        if (items == null || items.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        ovalProgressArc.set(donutProgressRect);
        int arcSize = 360 / items.size();
        for (int i = 0; i < items.size(); i++) {
            // Tracked items with positive progress use their palette color; all other items use
            // half-transparent black.
            final int color = ( items.get(i).isTrack && items.get(i).percentage > 0) ?  itemBackgroundColor[i] : disabledProgressColor;
            paintArc.setColor(color);
            int startAngle = arcCoordinates.get(i).startAngle;
            // The filled part is truncated: a 40-degree arc at 55 percent gives 22 degrees filled
            // and 18 degrees empty.
            int filledSweep = (int) (arcSize * ((items.get(i).percentage * 1.0f) / 100f));
            int emptySweep = arcSize - filledSweep;
            paintArc.setStrokeWidth(progressStrokeWidthPx);
            if(filledSweep >0 )
                canvas.drawArc(ovalProgressArc, startAngle, filledSweep, false, paintArc);
            if(emptySweep > 0){
                // The empty remainder repeats the same color with its alpha replaced by 96, so it
                // shows as a fainter track continuing right after the filled sweep.
                paintArc.setColor(ColorUtils.setAlphaComponent(color , 96));
                canvas.drawArc(ovalProgressArc, startAngle + filledSweep, emptySweep, false, paintArc);
            }

        }
        // The item and source images are drawn by the layout after onDraw returns, so they sit
        // above the arcs.
        super.onDraw(canvas);
    }


    private void addItemsToView() {
        ImageView imageView;
        FrameLayout.LayoutParams layoutParams;
        // One LayoutParams object is shared by all icons, and every icon is centered, so the icons
        // overlap each other fully.
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        for (int i = 0; i < items.size(); i++) {
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Untracked items take the disabled icon; tracked items take the filled icon when
            // percentage is 0 or more, and the plain enabled icon only when it is negative. A
            // position with no resource gives id 0.
            int resourceId = items.get(i).isTrack ? ( items.get(i).percentage >= 0 ? itemResourcesEnabledAndFilled.getResourceId(i, 0):itemResourcesEnabled.getResourceId(i, 0)) : itemResourcesDisabled.getResourceId(i, 0);
            imageView.setImageResource(resourceId);
            addView(imageView);
        }
    }

    private ArcCoordinate createArcCoordinate(int startAngle, int arcSize) {
        ArcCoordinate arcCoordinate = new ArcCoordinate();
        // Only the start angle is wrapped; stopAngle can reach past 360 (330 + 40 = 370), which
        // getPositionOfItem covers by also testing angle + 360.
        arcCoordinate.startAngle = startAngle % 360;
        arcCoordinate.stopAngle = arcCoordinate.startAngle + arcSize;
        return arcCoordinate;
    }

    private Paint getArcPaint() {
        Paint paintArc = new Paint();
        paintArc.setStyle(Paint.Style.STROKE);
        // doughnutStrokeWidthPx is still 0 when init calls this.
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

    /**
     * Converts the point to clockwise screen degrees in the frame drawArc uses: straight down
     * gives 90, straight up gives atan2 -90 and so 270, and straight right gives 360.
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
        // This check runs before the ring band check, so any point inside the source radius is a
        // center tap.
        if(radius < sourceImageRadious){
            return -1;
        }
        // Taps must lie within half a stroke of doughnutRadius; with a radius of 129 and a stroke
        // of 42, that is 108 to 150 px from the center.
        if (radius < doughnutRadius - doughnutStrokeWidthPx / 2 || radius > doughnutRadius + doughnutStrokeWidthPx / 2) {
            return -2;
        }
        for (int i = 0; i < arcCoordinates.size(); i++) {
            // A tap at 5 degrees misses item 2's range of 330 to 370 directly, but matches it
            // through 365.
            if ((angle >= arcCoordinates.get(i).startAngle && angle <= arcCoordinates.get(i).stopAngle)
                    || (angle + 360 >= arcCoordinates.get(i).startAngle && angle + 360 <= arcCoordinates.get(i).stopAngle)) {
                return i;
            }
        }
        // Angles covered by no arc, such as the gap left by uneven division, fall through to -1
        // and are reported as a source click.
        return -1;
    }


    /**
     * Returns the drawable's intrinsic height times the Y scale of the current image matrix, so
     * the result follows the scaling the ImageView last applied.
     */
    private int getImageDrawableHeight(ImageView imageView){
        Drawable d = imageView.getDrawable();
        final float[] matrixValues = new float[9];
        // Get the scale x (index 0).
        imageView.getImageMatrix().getValues(matrixValues);
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float scaleY = matrixValues[Matrix.MSCALE_Y];
        // Get the width of the original image
        final int originalImageWidth = d.getIntrinsicWidth();
        final int originalImageHeight = d.getIntrinsicHeight();
        // Calculate the actual dimensions
        final int actualImageWidth = Math.round(originalImageWidth * scaleX);
        final int actualImageHeight= Math.round(originalImageHeight * scaleY);
       return actualImageHeight;
    }



    /**
     * Degree range of one item: startAngle lies in 0 to 359, and stopAngle is start plus the arc
     * size.
     */
    private class ArcCoordinate {
        int startAngle;
        int stopAngle;
    }


    /**
     * percentage drives the filled sweep and the icon choice, isTrack switches between tracked and
     * disabled styling, and actionClass is only handed back through getActionClass.
     */
    public static class Item {
         int percentage;
        boolean isTrack;
        String actionClass;

        public Item() {
        }

        public Item(int percentage, boolean isTrack, String actionClass) {
            this.percentage = percentage;
            this.isTrack = isTrack;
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


    // create some dummy test data
   private ArrayList<Item> getList(){
        // Nine items with a percentage from 0 to 99 and isTrack set by the parity of a random
        // number, for the editor preview.
        ArrayList<Item> list = new ArrayList<>();
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
       list.add(new Item(new Random().nextInt(100) , (new Random().nextInt(100)%2 == 0) ? true: false , ""));
    return list;
   }

}
