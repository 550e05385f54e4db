/*
 * Draws a ring split into equal arcs, one per item, each stroked in the item's colour with a
 * radial divider at its start and the item's icon at its middle, around the view's own drawable in
 * the centre. setItems turns the item count into start and stop angles held in arcCoordinates.
 * onDraw reads those angles to paint the ring, and the touch handler reads them to map a tap back
 * to an index. The hit test relies on sourceImageRadious from onMeasure and on the centre and
 * doughnutRadius set in onDraw. A short tap is reported to the listener as an item click, or as a
 * source click when it lands on the centre image or matches no arc.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.utils.CM;

import java.util.ArrayList;
import java.util.List;

public class KcsCausalityRingCircleHome extends ImageView {

    private Context mContext;
    private int mAnimationSpeed;
    private RectF ovalArc, ovalInnerArc;

    private int arcValue;
    private int lineColor;
    private int percentage;
    private float clickStartX;
    private float clickStartY;


    private Paint paintArc,paintInnerArc,paintLine;
    /**
     * Static, so the value read from resources in init is shared by every instance of this view.
     */
    private static int STROKE_WIDTH_IN_DP=35;
    /**
     * doughnutRadius is the centre line of the ring band; both drawing and hit testing treat the
     * band as doughnutRadius plus or minus half the stroke width.
     */
    private int doughnutStrokeWidthPx,halfDoughnutStrokeWidthPx,doughnutInnerStrokeWidthPx,halfDoughnutInnerStrokeWidthPx,doughnutRadius;

    /**
     * items and arcCoordinates are parallel lists: index i of one matches index i of the other,
     * and setItems fills both together.
     */
    private ArrayList<Item> items;
    private ArrayList<ArcCoordinate> arcCoordinates;
    private int centerY,centerX;
    private OnItemCliCkListener itemCliCkListener;

    public KcsCausalityRingCircleHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public KcsCausalityRingCircleHome(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        init();
    }

    public KcsCausalityRingCircleHome(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        // The shared static is overwritten before any pixel size is derived from it, so every
        // stroke width below follows the resource value.
        STROKE_WIDTH_IN_DP =mContext.getResources().getInteger(R.integer.causality_home_stroke_width_int);

        arcCoordinates=new ArrayList<>();

        doughnutStrokeWidthPx = CM.dpToPx(mContext, STROKE_WIDTH_IN_DP);
        halfDoughnutStrokeWidthPx = doughnutStrokeWidthPx / 2;

        doughnutInnerStrokeWidthPx = CM.dpToPx(mContext, STROKE_WIDTH_IN_DP);
        halfDoughnutInnerStrokeWidthPx = doughnutInnerStrokeWidthPx / 2;

        paintInnerArc = getArcInnerPaint();
        paintArc = getArcPaint();
        paintLine = getDividerPaint();


        ovalArc = new RectF();
        ovalInnerArc = new RectF();




        // The layout editor has no caller to supply items, so previews show a fixed list of nine.
        if (isInEditMode()) {
            setItems(getDummyList());
        }
    }
    public void setOnItemClickListeners(OnItemCliCkListener itemClickListener) {
        itemCliCkListener = itemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps this view the target of the gesture, which is what
        // delivers the ACTION_UP that resolves the tap.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clickStartX = event.getX();
                clickStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                float y = event.getY();
                // The up position is compared with the down position recorded above, so a drag
                // that ends elsewhere is not treated as a tap.
                if (isAClick(clickStartX, x, clickStartY, y)) {
                    double angle = getPointAngleRespectToCenterPoint(event.getX(),event.getY());
                    double radius=getPointRadiusFromCenterPoint(event.getX(),event.getY());
                    // position is an item index, -1 for the centre image or an unmatched angle, or
                    // -2 off the ring; -2 reaches neither listener method.
                    int position=getPositionOfItem(radius,angle);
                    if(itemCliCkListener!=null)
                    {
                        if(position >= 0)
                        {
                            itemCliCkListener.onItemClick(position,items.get(position));
                        }
                        else if(position == -1){
                            itemCliCkListener.onSourceClick();
                        }
                    }
                    Log.d("X","Angle "+ angle+"   Radius "+radius+" pos "+position);
                }
                break;
        }
        return true;
    }
    private  int sourceImageRadious;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The X scale from the image matrix times the drawable's intrinsic width gives its
        // on-screen width, halved to a radius: a 200 px wide drawable shown at 0.5 gives 100 / 2 =
        // 50, so taps closer than 50 px to the centre count as source clicks.
        float[] v = new float[9];
        Matrix m = getImageMatrix();
        m.getValues(v);
        // estimation for the scale value according to the matrix v
        float estimatedScale = v[Matrix.MSCALE_X];
        // radius of the scaled source image in the center
        sourceImageRadious = Math.round(getDrawable().getIntrinsicWidth() * estimatedScale)/2;
    }
    private  int squareSize;
    @Override
    protected void onDraw(Canvas canvas) {
        if(items!=null && !items.isEmpty()) {
            centerX = getWidth()/2;
            centerY = getHeight()/2;
            // squareSize is the smaller side, so the ring fits a non-square view; a 600 by 400
            // view gets a 400 px square centred horizontally.
            if(centerX>centerY)
            {
                squareSize=getHeight();
            }
            else
            {
                squareSize=getWidth();
            }
            // With a 400 px square and a 70 px stroke, 200 - 70 = 130, so the band drawn around
            // this radius spans 95 to 165 px from the centre.
            doughnutRadius = squareSize / 2 - doughnutStrokeWidthPx;

            int oval_left, oval_top, oval_right, oval_bottom, oval_inner_left, oval_inner_top, oval_inner_right, oval_inner_bottom;

            oval_left = getWidth() / 2 - squareSize / 2;
            oval_top = getHeight() / 2 - squareSize / 2;
            oval_right = oval_left + squareSize;
            oval_bottom = oval_top + squareSize;

            oval_inner_left = oval_left + (doughnutStrokeWidthPx) - (doughnutStrokeWidthPx / 2) + CM.dpToPx(mContext, 2);
            oval_inner_top = getHeight() / 2 - this.squareSize / 2 + (doughnutStrokeWidthPx) - (doughnutStrokeWidthPx / 2) + CM.dpToPx(mContext, 2);

            oval_inner_right = oval_right - doughnutStrokeWidthPx + (doughnutStrokeWidthPx / 2) - CM.dpToPx(mContext, 2);
            oval_inner_bottom =  oval_bottom - doughnutStrokeWidthPx + (doughnutStrokeWidthPx / 2) - CM.dpToPx(mContext, 2);


            // The square inset by one stroke on each side has a radius equal to doughnutRadius, so
            // the arc stroke drawn on it straddles that radius by half a stroke.
            ovalArc.set(oval_left + doughnutStrokeWidthPx, oval_top + doughnutStrokeWidthPx, oval_right - doughnutStrokeWidthPx, oval_bottom - doughnutStrokeWidthPx);
            ovalInnerArc.set(oval_inner_left + doughnutStrokeWidthPx, oval_inner_top + doughnutStrokeWidthPx, oval_inner_right - doughnutStrokeWidthPx, oval_inner_bottom - doughnutStrokeWidthPx);


            // The colour is applied at draw time because the paint was built in init, before
            // setLineColor could have run.
            paintLine.setColor(lineColor);

            // Integer division: seven items give 51 degrees each, 357 in all, while nine give
            // exactly 40.
            int totalArcAttended = (360 / items.size()) * 1;
            for (int i = 0; i < items.size(); i++) {
                // Loop through all pieces
                paintArc.setColor(ContextCompat.getColor(mContext, items.get(i).backgroundColor));
                // arcCoordinates must hold at least as many entries as items.
                ArcCoordinate coordinate = arcCoordinates.get(i);
                paintArc.setStrokeWidth(doughnutStrokeWidthPx);
                canvas.drawArc(ovalArc,coordinate.startAngle,totalArcAttended,false,paintArc);

                //Drawing arc top line
                int arcStart = coordinate.startAngle;
                // The divider runs radially along the arc's start angle, from the band's outer
                // edge to its inner edge.
                canvas.drawLine(
                        getCirclePerimeterPointX(centerX, doughnutRadius + (halfDoughnutStrokeWidthPx), arcStart),
                        getCirclePerimeterPointY(centerY, doughnutRadius + (halfDoughnutStrokeWidthPx), arcStart),
                        getCirclePerimeterPointX(centerX, doughnutRadius - (halfDoughnutStrokeWidthPx), arcStart),
                        getCirclePerimeterPointY(centerY, doughnutRadius - (halfDoughnutStrokeWidthPx), arcStart),
                        paintLine
                );

                //drawing Sources images:
                int angleForItem = coordinate.startAngle + (360 / (items.size()*2));
                // The icon sits on the band's centre line at the arc's mid angle, start plus half
                // a piece, which is start + 20 for nine items; the bitmap is then offset by half
                // its size so its centre lands on that point.
                float x = getCirclePerimeterPointX(centerX, doughnutRadius, angleForItem);
                float y = getCirclePerimeterPointY(centerY, doughnutRadius, angleForItem);
                Bitmap icon = BitmapFactory.decodeResource(getResources(), items.get(i).itemIcon);
                canvas.drawBitmap(icon, x-icon.getWidth()/2, y-icon.getHeight()/2, null);
            }

            if (arcValue < percentage) {
                arcValue += mAnimationSpeed;
                invalidate();
            }
        }
        // The base ImageView paints its drawable after the ring, so the centre image is drawn on
        // top.
        super.onDraw(canvas);
    }

    public void setLineColor(int color) {
        // Takes a colour resource id and stores the resolved colour, which onDraw copies into the
        // divider paint.
        lineColor = ContextCompat.getColor(mContext,color);
    }

    public void setAnimationSpeed(int speed) {
        mAnimationSpeed = speed;
    }

    /**
     * Takes dp and applies the same converted pixel padding to all four sides.
     */
    public void setPadding(int padding) {
        int p = CM.dpToPx(mContext, padding);
        setPadding(p, p, p, p);
    }

    public void setItems(List<Item> items) {
        // The caller's list is copied into a new ArrayList before the angles are rebuilt from its
        // size.
        this.items = new ArrayList<>(items);
        arcCoordinates.clear();
        for (int i = 0; i < items.size(); i++) {

            // For nine items the piece is 40: item 0 spans 250 to 290, centred on 270, and item 2
            // spans 330 to 370.
            int piece = 360 / items.size();
            // first piece is centered at the top (270 degrees)
            ArcCoordinate coordinate = createArcCoordinate((270 + piece * i) - (piece / 2), 360 / items.size());
            arcCoordinates.add(coordinate);
        }
    }
    private ArcCoordinate createArcCoordinate(int startAngle, int sweepAngle) {
        ArcCoordinate coordinate = new ArcCoordinate();
        // The modulo keeps startAngle in 0 to 359, but stopAngle is start plus sweep and may pass
        // 360, as in 330 + 40 = 370; the hit test depends on that.
        coordinate.startAngle = startAngle % 360;
        coordinate.stopAngle = coordinate.startAngle + sweepAngle;
        return coordinate;
    }
    private Paint getDividerPaint()
    {
        Paint paint =new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(CM.dpToPx(mContext,1));
        paint.setColor(lineColor);
        paint.setAntiAlias(true);
        return paint;
    }
    private Paint getArcPaint()
    {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(doughnutStrokeWidthPx);
        p.setAntiAlias(true);
        return p;
    }
    private Paint getArcInnerPaint()
    {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(doughnutInnerStrokeWidthPx);
        p.setAntiAlias(true);
        return p;
    }

    private boolean isAClick(float startX, float endX, float startY, float endY) {

        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);

        // Both axes must move 25 px or less; a 30 px horizontal drag is not a click.
        return !(differenceX > 25 || differenceY > 25);

    }
    /**
     * Angles are in degrees from the positive x axis; because canvas y grows downward, a larger
     * angle moves clockwise, as in drawArc, so 270 points straight up.
     */
    private float getCirclePerimeterPointX(int centerX,int radious,int angle){
        return  (float) (centerX + (radious * Math.cos(angle*Math.PI/180)));}
    private float getCirclePerimeterPointY(int centerY,int radious,int angle){
        return (float) (centerY + (radious * Math.sin(angle*Math.PI/180)));
    }
    private double getPointAngleRespectToCenterPoint(float x,float y){
        // atan2 on screen coordinates yields -180 to 180; values strictly between 0 and 180 (below
        // the centre) are kept and the rest are raised by 360, so a point straight above the
        // centre gives -90 + 360 = 270, the angle the top item is drawn around.
        double deg = Math.atan2((y -centerY),(x - centerX)) * 180 / Math.PI;
        if(deg>0&&deg<180)
        {
            return deg;
        }
        else
        {
            return deg+180+180;
        }
    }
    private double getPointRadiusFromCenterPoint(float x,float y){
        return Math.sqrt((x-centerX)*(x-centerX)+(y-centerY)*(y-centerY));
    }
    // -1: source image (or no piece), -2: outside the ring, otherwise the piece index
    private int getPositionOfItem(double radius,double angle)
    {
        // The centre image is checked first, so a tap inside sourceImageRadious counts as a source
        // click even if that radius overlaps the band.
        if(radius<sourceImageRadious)
        {
            return -1;
        }
        // The limits match the drawn stroke: with doughnutRadius 130 and a 70 px stroke, radii 95
        // to 165 pass.
        if(radius<doughnutRadius-(doughnutStrokeWidthPx/2) || radius>doughnutRadius+(doughnutStrokeWidthPx/2))
        {
            return -2;
        }
        for (int i=0;i<arcCoordinates.size();i++)
        {
            // An angle below the arc start is raised by 360 so an arc that crosses 0 still
            // matches; with nine items, a tap at 10 degrees becomes 370 and falls in item 2's 330
            // to 370. Arcs are tried in order, so a shared boundary goes to the lower index.
            double a = angle < arcCoordinates.get(i).startAngle ? angle + 360 : angle;
            if(a>=arcCoordinates.get(i).startAngle)
            {
                if(a<=arcCoordinates.get(i).stopAngle)
                {
                    return i;
                }
            }
        }
        return -1;
    }
    private ArrayList<Item> getDummyList()
    {
        ArrayList<Item> list=new ArrayList<>();
        list.add(new Item(R.drawable.foodact,R.color.food_common));
        list.add(new Item(R.drawable.drinkact,R.color.drink_common));
        list.add(new Item(R.drawable.supplementact,R.color.supplements_common));
        list.add(new Item(R.drawable.sleepact,R.color.sleep_common));
        list.add(new Item(R.drawable.lifeact,R.color.life_common));
        list.add(new Item(R.drawable.excerciseact,R.color.exercise_common));
        list.add(new Item(R.drawable.pooact,R.color.poo_common));
        list.add(new Item(R.drawable.looact,R.color.loo_common));
        list.add(new Item(R.drawable.sensasionact,R.color.sensations_common));

        return list;
    }

    @Deprecated
    public void setTotalParts(int totalParts) {
    }

    /**
     * Degrees in the drawArc convention, one per item, built only by createArcCoordinate.
     */
    private class ArcCoordinate
    {
        int startAngle,stopAngle;
    }
    /**
     * itemIcon is a drawable resource id and backgroundColor a colour resource id, both resolved
     * in onDraw; actionClass is only stored and returned.
     */
    public static class Item {
        int itemIcon;
         int backgroundColor;
         String actionClass;
        public Item(){}
        public Item(int itemIcon,int backgroundColor){
            this.itemIcon=itemIcon;
            this.backgroundColor=backgroundColor;
        }
        public Item(int itemIcon,int backgroundColor,String actionClass){
            this.itemIcon=itemIcon;
            this.backgroundColor=backgroundColor;
            this.actionClass=actionClass;
        }
        public String getActionClass(){
            return this.actionClass;
        }

    }
    /**
     * onItemClick gets the index into the list passed to setItems and the item at that index;
     * onSourceClick fires for the centre image and for ring taps that match no arc.
     */
    public interface OnItemCliCkListener{
        void onItemClick(int  ItemPosition, Item item);
        void onSourceClick();
    }

}
