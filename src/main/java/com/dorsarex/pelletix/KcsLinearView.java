/*
 * Vertical layout that draws a goal as a grid of log-type icons, showing the first achieved icons
 * in full colour and the rest at half alpha. setData parses the goal and achieved strings,
 * resolves the icon and the two tint filters, clears any earlier rows and rebuilds the grid, so
 * nothing appears outside the editor until it is called. getItemCountPerRow picks the row width
 * from the goal and caps the goal at 16, and populateView then lays out full rows followed by at
 * most one partial row.
 */
package com.dorsarex.pelletix;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsarex.R;
import com.dorsarex.utils.CV;

public class KcsLinearView extends LinearLayout {
    private int logType;
    private int achieved;
    private int goal;
    private int iconRes;
    /**
     * Full-colour tint for achieved icons; inactFilter holds the same colour at alpha 128 for
     * icons past the achieved count.
     */
    private PorterDuffColorFilter actFilter;
    private PorterDuffColorFilter inactFilter;
    int height=35;
    int width=35;

    public KcsLinearView(Context ctx) {
        super(ctx);
        init();
    }

    public KcsLinearView(Context ctx,  AttributeSet attr) {
        super(ctx, attr);
        init();
    }

    public KcsLinearView(Context ctx, AttributeSet attr, int nStyle)
    {
        super(ctx, attr, nStyle);
        init();
    }

    public void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Gives the layout editor a sample: goal 3 with achieved 1 yields a single row of three
        // icons, the first one active.
        if(isInEditMode())
            setData(10, "3", "1");
    }



    /**
     * After sleep trimming, goal and achieved must be decimal integers; if either fails to parse,
     * both become zero, which produces an empty grid.
     */
    public void setData(int logType, String goal, String achieved) {
        this.logType=logType;

        // Sleep values come as e.g. "7h..."; keep only the hour count
        if(logType==CV.LOG_TYPE_SLEEP) {
            achieved=fetchAchievedFromStringForSleep(achieved);
        }
        try {
            this.achieved = Integer.parseInt(achieved);
            this.goal = Integer.parseInt(goal);
        }
        catch (NumberFormatException ex) {
            this.achieved = 0;
            this.goal = 0;
        }
        if(isInEditMode()) {
            iconRes = R.drawable.foodicn;
            int mood_common = ContextCompat.getColor(getContext(), R.color.mood_common);
            actFilter = new PorterDuffColorFilter(mood_common, PorterDuff.Mode.SRC_IN);
            int inactiveColor = ColorUtils.setAlphaComponent(mood_common, 128);
            inactFilter = new PorterDuffColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
        }
        else{
            // The log type selects the icon and colour by position in the resource arrays, so it
            // must be a valid 1-based type.
            iconRes = KcsDrawable.getThumbByLogEntry(logType, getContext());
            int colorByLogType = KcsDrawable.getColorByLogType(logType, getContext());
            actFilter =new PorterDuffColorFilter(colorByLogType, PorterDuff.Mode.SRC_IN);
            // Alpha 128 is about half opacity and marks icons that are not yet achieved.
            int inactiveColor= ColorUtils.setAlphaComponent(KcsDrawable.getColorByLogType(logType, getContext()), 128);
            inactFilter = new PorterDuffColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN);
        }

        // populateView adds rows to this layout, so the rows of an earlier call are removed first.
        removeAllViews();
        populateView();
        // Asks the parent to measure the new rows.
        requestLayout();
    }

    private String fetchAchievedFromStringForSleep(String achieved) {
        // Keeps everything before the first 'h', so "7h30m" gives "7"; a string with no 'h' is
        // returned whole.
        return achieved.split("h")[0];
    }

    /**
     * For example, goal 11 gives 6 icons per row: one full row of 6, then a last row of 5 visible
     * icons plus one invisible filler. With achieved 7, icons 1-7 use actFilter and the rest use
     * inactFilter.
     */
    private void populateView() {
        // This call must come before goal is read below, because it can lower goal to 16.
        int itemPerRow= getItemCountPerRow();
        int rowcount=goal/itemPerRow;
        int lastRowItem=goal%itemPerRow;
        int counter = 0;

        // The first row is centred while later rows start at the leading edge; each row has weight
        // 1, so rows share the spare height equally.
        LinearLayout.LayoutParams layoutParamsForFirst=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsForFirst.gravity=Gravity.CENTER_HORIZONTAL;
        layoutParamsForFirst.weight=1;

        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START;
        layoutParams.weight=1;

        // Each icon has weight 1, so the icons in a row split its width equally.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight=1;

        params.gravity=Gravity.CENTER;

        for(int i=0; i<rowcount; i++) {
            LinearLayout lin = new LinearLayout(getContext());
            lin.setOrientation(LinearLayout.HORIZONTAL);
            lin.setLayoutParams(i==0?layoutParamsForFirst:layoutParams);
            for(int i2=0; i2<itemPerRow; i2++) {
                ImageView imgView=new ImageView(getContext());
                imgView.setLayoutParams(params);
                imgView.setImageResource(iconRes);
                // counter runs across all rows, so an icon's overall position decides its tint.
                imgView.setColorFilter(getFilter(achieved, counter++));
                imgView.setPadding(5, 5, 5, 5);
                imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                lin.addView(imgView);
            }
            addView(lin);
        }
        if(lastRowItem>0) {
            LinearLayout lin = new LinearLayout(getContext());
            lin.setOrientation(LinearLayout.HORIZONTAL);
            // A partial row with no full rows above it is the first row and takes the centred
            // parameters.
            lin.setLayoutParams(rowcount==0?layoutParamsForFirst:layoutParams);
            // Pad the last row to full width with invisible items unless it is the only row
            int count = rowcount == 0 ? lastRowItem : itemPerRow;

            for (int i = 0; i < count; i++) {
                ImageView imgView = new ImageView(getContext());
                imgView.setLayoutParams(params);
                imgView.setImageResource(iconRes);
                imgView.setColorFilter(getFilter(achieved, counter++));
                // Fillers past lastRowItem are INVISIBLE rather than GONE, so they keep their
                // space and the visible icons line up with the full rows above.
                imgView.setVisibility(lastRowItem>i?View.VISIBLE:View.INVISIBLE);
                imgView.setPadding(5, 5, 5, 5);
                imgView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                lin.addView(imgView);
            }
            addView(lin);
        }
    }
    /**
     * The icon at a zero-based index is active when index+1 is at most achieved; achieved 2
     * colours indices 0 and 1.
     */
    private ColorFilter getFilter(int achieved, int index) {
        return (index+1)>achieved?inactFilter:actFilter;
    }

    /**
     * Maps goal to icons per row: 1-6 give 4, 7-10 give 5, 11-12 give 6, 13-14 give 7, 15-16 give
     * 8, and zero or negative gives 4. Goals above 15 are rewritten to 16 on the field itself, so
     * at most 16 icons are drawn. The method also sets height and width as a side effect.
     */
    private int getItemCountPerRow(){
        if(goal>15) {
            goal=16;
        }
        switch (goal) {
            case 1:
                // For goals up to 6, height and width are a quarter of the measured size minus a
                // 10dp margin.
                height=(int)(getMeasuredHeight()/4-getResources().getDimension(R.dimen.margin_10dp));
                width = (int) (getMeasuredWidth() / 4 - getResources().getDimension(R.dimen.margin_10dp));
                return 4;
            case 2:
                height=(int)(getMeasuredHeight()/4-getResources().getDimension(R.dimen.margin_10dp));
                width = (int) (getMeasuredWidth() / 4 - getResources().getDimension(R.dimen.margin_10dp));
                return 4;
            case 3:
                height=(int)(getMeasuredHeight()/4-getResources().getDimension(R.dimen.margin_10dp));
                width = (int) (getMeasuredWidth() / 4 - getResources().getDimension(R.dimen.margin_10dp));
                return 4;
            case 4:
                height=(int)(getMeasuredHeight()/4-getResources().getDimension(R.dimen.margin_10dp));
                width = (int) (getMeasuredWidth() / 4 - getResources().getDimension(R.dimen.margin_10dp));
                return 4;
            case 5:
                height=(int)(getMeasuredHeight()/4-getResources().getDimension(R.dimen.margin_10dp));
                width = (int) (getMeasuredWidth() / 4 - getResources().getDimension(R.dimen.margin_10dp));
                return 4;
            case 6:
                height=(int)(getMeasuredHeight()/4-getResources().getDimension(R.dimen.margin_10dp));
                width = (int) (getMeasuredWidth() / 4 - getResources().getDimension(R.dimen.margin_10dp));
                return 4;
            case 7:
                // Goals of 7 and above use a fixed 30dp size instead.
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 5;
            case 8:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 5;
            case 9:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 5;
            case 10:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 5;
            case 11:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 6;
            case 12:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 6;
            case 13:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 7;
            case 14:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 7;
            case 15:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 8;
            case 16:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 8;
            // Reached for a goal of zero or below, including after a parse failure.
            default:
                height=(int)getResources().getDimension(R.dimen.margin_30dp);
                width = (int) getResources().getDimension(R.dimen.margin_30dp);
                return 4;
        }
    }
}
