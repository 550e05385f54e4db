package com.dorvatro;

import android.content.Context;
import android.content.res.TypedArray;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.utils.CM;

import java.util.ArrayList;
import java.util.List;

public class KcsRingCircleWithDailyLog extends FrameLayout {

    private TypedArray itemResourcesEnabled;
    private TypedArray itemResourcesDisabled;
    private TypedArray itemResourcesEnabledAndFilled;

    private RectF ovalProgressArc;

    private Paint paintArc;

    private ArrayList<Item> items;
    private ArrayList<ArcCoordinate> arcCoordinates;

    private OnItemCliCkListener itemCliCkListener;


    private int sourceImageRadious;

    private int progressStrokeWidthPx;

    private boolean isSourseEnabled;
    private int sourceEnabledResource = R.drawable.dailylog_list_midcirclegra ;
    private int sourceDisabledResource = R.drawable.dailylog_list_midcirclegra ;

    private float clickStartX;
    private float clickStartY;

    private int centerY;

    private int centerX;

    private int doughnutStrokeWidthPx;
    private int[] itemBackgroundColor;
    private int disabledProgressColor;
    private int doughnutRadius;
    Rect donutRect = new Rect();
    Rect donutProgressRect = new Rect();

    private Context mContext;

    public KcsRingCircleWithDailyLog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public KcsRingCircleWithDailyLog(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public KcsRingCircleWithDailyLog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Each item gets an equal slice of 360 / n degrees, rounded down, centered on 270 (straight
     * up, since screen y grows downward). For 4 items, item 0 spans 225–315 and item 1 spans
     * 315–405. An empty list adds no arcs.
     */
    public void setItems(List<Item> items, final int[] gradientToApply) {
        // Children and arcs of an earlier call are dropped first, so a refresh does not pile up.
        removeAllViews();
        arcCoordinates.clear();
        this.items = new ArrayList<>(items);

        for (int i = 0; i < items.size(); i++) {
            int sweepAngle = 360 / items.size();
            ArcCoordinate arcCoordinate = createArcCoordinate(270 + i * sweepAngle - (sweepAngle / 2), sweepAngle);
            arcCoordinates.add(arcCoordinate);
        }

        // Child order matters: items take indices 0..n-1 and the source placeholder takes index n.
        // setSourceEnable and onMeasure both find the source with getChildAt(items.size()).
        addItemsToView();
        addSource(gradientToApply);
        requestLayout();
    }

    /**
     * setItems must run first, because items is read here and the source view must already exist
     * at index items.size().
     */
    public void setSourceEnable(boolean enable) {
        isSourseEnabled = enable;
        ((ImageView) getChildAt(items.size()))
                .setImageResource(isSourseEnabled ? sourceEnabledResource : sourceDisabledResource);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // items must be set before the first measure pass, since items.size() is read here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View view = getChildAt(items.size());
        if (view != null) {
            // The source's drawn radius is the tap zone for onSourceClick.
            sourceImageRadious = getImageDrawableHeight((ImageView) view) / 2;
        }

        view = getChildAt(0);

        int halfStroke = 0;

        if (view != null) {
            // The ring stroke is 14% of the first item's drawn size. A 200 px image gives a 28 px
            // stroke and a 14 px half stroke.
            doughnutStrokeWidthPx = (int) (getImageDrawableHeight((ImageView) view) * .14f);
            halfStroke = doughnutStrokeWidthPx / 2;

            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();

            centerX = width / 2;
            // The children are center-gravity, so the ring's center is this view's center.
            centerY = getMeasuredHeight() / 2;

            int smallestSize = measuredWidth;
            if (measuredWidth > measuredHeight) {
                smallestSize = measuredHeight;
            }

            int donutRectEdge = smallestSize / 2;
            // Radius to the middle of the stroke. For smallestSize 200 it is 100 - 14 = 86, so
            // hits land between 72 and 100.
            doughnutRadius = donutRectEdge - halfStroke;

            donutRect.left = centerX - donutRectEdge + halfStroke;
            donutRect.top = centerY - donutRectEdge + halfStroke;
            donutRect.right = donutRect.left + smallestSize - doughnutStrokeWidthPx;
            donutRect.bottom = donutRect.top + smallestSize - doughnutStrokeWidthPx;



            int thickness = CM.dpToPx(mContext, 6);

            /** For draw stroke inside */
            donutProgressRect.left = donutRect.left + halfStroke + thickness;
            donutProgressRect.top = donutRect.top + halfStroke + thickness;
            donutProgressRect.right = donutRect.right - halfStroke - thickness;
            donutProgressRect.bottom = donutRect.bottom - halfStroke - thickness;

        }
    }

    private void init() {
        setWillNotDraw(false);
        arcCoordinates = new ArrayList<>();
        progressStrokeWidthPx = CM.dpToPx(getContext(), 3);
        // Called before any measuring, so doughnutStrokeWidthPx is still 0 here. Android draws a 0
        // width stroke as a one-pixel hairline.
        paintArc = getArcPaint();
        ovalProgressArc = new RectF();
        itemResourcesEnabled = getResources().obtainTypedArray(R.array.dailyLog_items_enabled_filled);
        itemResourcesEnabledAndFilled = getResources().obtainTypedArray(R.array.dailyLog_items_enabled_filled);
        itemResourcesDisabled = getResources().obtainTypedArray(R.array.dailyLog_items_disabled);
        itemBackgroundColor = getResources().getIntArray(R.array.dash_donut_items_color);
        // Black at alpha 128, which is half transparent.
        disabledProgressColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), android.R.color.black), 128);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps the view receiving the gesture, so ACTION_UP
        // arrives after ACTION_DOWN.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickStartX = event.getX();
                clickStartY = event.getY();
                break;

            case MotionEvent.ACTION_UP:
                float clickStopX = event.getX();
                float clickStopY = event.getY();

                if (isAClick(clickStartX, clickStopX, clickStartY, clickStopY)) {
                    double pointAngleRespectToCenterPoint = getPointAngleRespectToCenterPoint(event.getX(), event.getY());
                    double pointRadiusFromCenterPoint = getPointRadiusFromCenterPoint(event.getX(), event.getY());
                    // -1 means the source, or a ring point whose angle matches no arc. -2, a point
                    // off the ring, is ignored.
                    int position = getPositionOfItem(pointRadiusFromCenterPoint, pointAngleRespectToCenterPoint);

                    if (itemCliCkListener != null) {
                        if (position >= 0) {
                            itemCliCkListener.onItemClick(position, items.get(position));
                        } else if (position == -1) {
                            itemCliCkListener.onSourceClick();
                        }
                    }

                    Log.d("X", "Angle " + pointAngleRespectToCenterPoint + "   Radius " + pointRadiusFromCenterPoint + " pos " + position);
                }
                break;
        }
        return true;
    }

    /**
     * Add items to the custom view
     */
    private void addItemsToView() {
        FrameLayout.LayoutParams advLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        advLayoutParams.gravity = Gravity.CENTER;

        for (int i = 0; i < items.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setLayoutParams(advLayoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageResource(
                    items.get(i).isEnable ? itemResourcesEnabledAndFilled.getResourceId(i, 0) : itemResourcesDisabled.getResourceId(i, 0));
            addView(imageView);
        }
    }

    /**
     * Add source to custom view
     */
    private void addSource(final int[] gradientToApply) {
        FrameLayout.LayoutParams advLayoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        advLayoutParams.gravity = Gravity.CENTER;
        // This invisible placeholder holds the source slot and gives the size to copy. INVISIBLE,
        // unlike GONE, still takes part in layout.
        final ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(advLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(sourceEnabledResource);
        imageView.setVisibility(View.INVISIBLE);
        addView(imageView);

        // The post runs after layout, so the placeholder's measured size is known. The gradient
        // circle is then added as child n+1 at that exact size.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams gradientLayoutParams =
                        new FrameLayout.LayoutParams(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                gradientLayoutParams.gravity = Gravity.CENTER;
                final ImageView gradientView = new ImageView(getContext());
                gradientView.setLayoutParams(gradientLayoutParams);
                gradientView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                KcsDrawable.setRoundWithImageWithGradientBackground(gradientView, gradientToApply,
                                                                    ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), android.R.color.black), 128),
                                                                    (int) getResources().getDimension(R.dimen.margin_2dp), 0, 0);
                addView(gradientView);
            }
        });
    }

    /**
     * Create arc co ordinate
     *
     * @param startAngle start angle of arc
     * @param sweepAngle sweep angle to be drawn
     * @return returns the arc co ordinate
     */
    private ArcCoordinate createArcCoordinate(int startAngle, int sweepAngle) {
        ArcCoordinate arcCoordinate = new ArcCoordinate();
        // Gives a start in 0..359 for non-negative input. stopAngle is not wrapped and can exceed
        // 360.
        arcCoordinate.startAngle = startAngle % 360;
        arcCoordinate.stopAngle = arcCoordinate.startAngle + sweepAngle;
        return arcCoordinate;
    }

    /**
     * Return a paint
     *
     * @return paint
     */
    private Paint getArcPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(doughnutStrokeWidthPx);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * Checks if it's a click
     *
     * @param startX x of first click
     * @param endX   x of second click
     * @param startY y of first click
     * @param endY   y of second click
     * @return {@code true} if it's a click {@code false} otherwise
     */
    private boolean isAClick(float startX, float endX, float startY, float endY) {

        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        int CLICK_ACTION_THRESHHOLD = 5;
        return !(differenceX > CLICK_ACTION_THRESHHOLD || differenceY > CLICK_ACTION_THRESHHOLD);

    }

    /**
     * Get the angle of point respect to center point
     *
     * @param x x of point too
     * @param y y of point too
     * @return angle of point respect to center point
     */
    private double getPointAngleRespectToCenterPoint(float x, float y) {
        x = x - centerX;
        y = y - centerY;
        // With y growing downward, the angle runs clockwise from the +x axis: 90 is below the
        // center and 270 above it.
        double angle = Math.atan2(y, x);
        angle = angle * 180.0d / Math.PI;
        // Values of 0 or below are shifted up by 360, so -90 becomes 270 and 0 becomes 360.
        angle = angle > 0.0 && angle < 180.0 ? angle : 180.0 + (180.0 + angle);
        return angle;
    }

    /**
     * Get the radius of point from center point
     *
     * @param x x of the point too
     * @param y y of the point too
     * @return radius of the point from the center point
     */
    private double getPointRadiusFromCenterPoint(float x, float y) {
        x = x - centerX;
        y = y - centerY;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Return position of item on donut from radius and angle of the point clicked on the screen.
     *
     * @param radius of point too
     * @param angle  of the point too
     * @return -1 if source is clicked or no item lies at the angle on the donut, -2 if the point is off the donut, otherwise the clicked position on donut
     */
    private int getPositionOfItem(double radius, double angle) {
        // Checked before the ring band, so taps inside the source radius never reach the arcs.
        if (radius < sourceImageRadious) {
            return -1;
        } else if (radius < doughnutRadius - doughnutStrokeWidthPx / 2 || radius > doughnutRadius + doughnutStrokeWidthPx / 2) {
            return -2;
        }

        for (int i = 0; i < arcCoordinates.size(); i++) {
            // An arc that passes 360 also covers the small angles just past 0.
            if ((angle >= arcCoordinates.get(i).startAngle && angle <= arcCoordinates.get(i).stopAngle)
                    || (angle + 360 >= arcCoordinates.get(i).startAngle && angle + 360 <= arcCoordinates.get(i).stopAngle)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Get the image drawable size as drawn
     *
     * @param imageView the image view
     * @return the scaled height of the drawable
     */
    private int getImageDrawableHeight(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();

        // The image matrix holds the scale applied after layout. Before layout it may still be
        // identity, which gives the intrinsic size.
        Matrix m = imageView.getImageMatrix();
        float[] values = new float[9];
        m.getValues(values);

        float xScale = values[Matrix.MSCALE_X];
        float yScale = values[Matrix.MSCALE_Y];
        int width = Math.round(drawable.getIntrinsicWidth() * xScale);
        int height = Math.round(drawable.getIntrinsicHeight() * yScale);

        // The view must hold a drawable.
        return height;
    }

    public static class Item {
        boolean isEnable;

        public Item(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public Item() {
        }
    }

    public interface OnItemCliCkListener {
        void onItemClick(int position, Item item);
        void onSourceClick();
    }

    private class ArcCoordinate {
        int startAngle;
        int stopAngle;
    }
}
