/*
 * Static helpers that style log-type visuals: header thumbnails on a coloured circle, a spanned
 * progress label, and rounded or oval GradientDrawables. Log types are 1-based and map to resource
 * arrays by position, so the colour and icon for type n come from index n-1 of
 * dashboard_listitem_color and common_log_icons. The two header setters fill views inside a header
 * that must contain the expected ids. The home label is built from goal and achieved strings, then
 * sized and coloured by character ranges.
 */
package com.dorsarex.pelletix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.wearable.view.CircledImageView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

public class KcsDrawable {


    /**
     * Shows the current time next to the log type's icon, reformatted through CM from a 24-hour
     * pattern into a month-name, 12-hour pattern.
     */
    public static void setHeaderLogEntry(Context context, View headerView, int logType) {

        String savedDateTime = CM.getDate(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss");
        savedDateTime=CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", savedDateTime);
        ImageView thumb  = (ImageView) headerView.findViewById(R.id.common_header_log_entry_thumb);
        thumb.setImageResource(getThumbByLogEntry(logType, context));
        thumb.setBackground(getCircleBackgroundByLogType(logType, context));
        TextView svtxtLabel = (TextView)headerView.findViewById(R.id.common_header_log_entry_date);
        svtxtLabel.setText(savedDateTime);
    }
    /**
     * Builds the label from three parts: text1 holds the achieved value, text2 the "of goal" part
     * and text3 a trailing caption; logType decides which parts are filled.
     */
    public static void setHeaderHome(Context context, View headerView, int logType, String goal, String achieved) {
        ImageView thumb  = (ImageView) headerView.findViewById(R.id.common_header_home_thumb);
        thumb.setImageResource(getThumbByLogEntry(logType, context));
        thumb.setBackground(getCircleBackgroundByLogType(logType, context));
        TextView svtxtLabel = (TextView)headerView.findViewById(R.id.common_header_home_label);

        String text1;
        String text2;
        String text3;
        // These types show no goal: for example, achieved "2" gives "2 " + " " + the
        // daily-complete caption.
        if(logType == CV.LOG_TYPE_POO || logType == CV.LOG_TYPE_LOO || logType == CV.LOG_TYPE_MOOD) {
            text1 = achieved +" ";
            text2 = " ";
            text3 = context.getResources().getString(R.string.daily_log_complete);
        }
        else if(logType == CV.LOG_TYPE_SLEEP) {
            // When achieved begins with the daily_log_goal string, the achieved value is dropped
            // and only the goal line is shown; for example, goal "8" gives "\n Daily Goal: 8h".
            if (achieved.startsWith(context.getResources().getString(R.string.daily_log_goal))) {
                text1 = "";
                text2 = "";
                text3 = "\n Daily Goal: " + goal + "h";
            } else {
                text1 = achieved;
                text2 = "";
                text3 = "\n Daily Goal: " + goal + "h";
            }
        }
        else if(logType == CV.LOG_TYPE_LIFE || logType == CV.LOG_TYPE_EXERCISE) {
            text1 = achieved +" ";
            text2 = "of "+goal +" ";
            text3 = context.getResources().getString(R.string.weekly_log_complete);
        }
        else {
            text1 = achieved +" ";
            text2 = "of "+goal +" ";
            text3 = context.getResources().getString(R.string.daily_log_complete);
        }

        SpannableStringBuilder spStr = new SpannableStringBuilder();
        spStr.append(text1)
                .append(text2)
                .append(text3);
        ForegroundColorSpan span = new ForegroundColorSpan(getResolvedColorCompat(context, R.color.light_grey));


        // Offsets come from the part lengths. For "5 " + "of 8 " + caption, characters 0-2 are
        // enlarged 1.7 times, 2-7 are bold and 7 to the end are grey; a goal-prefixed achieved
        // value instead greys the whole label.
        if (!achieved.startsWith(context.getResources().getString(R.string.daily_log_goal))) {
            spStr.setSpan(new RelativeSizeSpan(1.7f), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(new StyleSpan(Typeface.BOLD), text1.length(), (text1.length() + text2.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spStr.setSpan(span, (text1.length() + text2.length()), spStr.toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spStr.setSpan(span, 0, spStr.toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        svtxtLabel.setText(spStr);
    }



    public static void setImageWithRoundBackground(Context mContext, ImageView logo,int logType){
        logo.setImageResource(getThumbByLogEntry(logType,mContext));
        logo.setBackground(getCircleBackgroundByLogType(logType, mContext));
    }
    /**
     * On API 23 and above this uses the theme-aware getColor overload, and below that the
     * single-argument one; the lint suppression covers the newer call.
     */
    @SuppressLint("NewApi")
    public static int getResolvedColorCompat(Context context, int colorResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return context.getResources().getColor(colorResId, null);
        else
            return context.getResources().getColor(colorResId);
    }

    public static void setImageWithRoundBackground(Context mContext, CircledImageView logo,int logType) {
        logo.setImageResource(getThumbByLogEntry(logType,mContext));
        logo.setBackground(getCircleBackgroundByLogType(logType, mContext));
    }



    /**
     * Builds a plain rectangle filled with the given colour; setCornerRadius takes pixels, so the
     * radius of 10 does not scale with screen density.
     */
    public static Drawable getRoundedCornerButtonBackgroundDefault(int color) {
        GradientDrawable shape=new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(10);
        return shape;
    }

    /**
     * Each call returns a new oval filled with the log type's colour, so callers do not share one
     * drawable.
     */
    public static GradientDrawable getCircleBackgroundByLogType(int logType, Context mContext) {
        GradientDrawable shapeOn=new GradientDrawable();
        shapeOn.setShape(GradientDrawable.OVAL);
        shapeOn.setColor(getColorByLogType(logType, mContext));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{}, shapeOn);
        return shapeOn;
    }
    /**
     * Builds the same oval, but always filled with caldroid_darker_gray whatever logType is
     * passed.
     */
    public static GradientDrawable getCircleBackgroundByLogTypeTrackOff(int logType, Context mContext) {
        GradientDrawable shapeOn=new GradientDrawable();
        shapeOn.setShape(GradientDrawable.OVAL);
        shapeOn.setColor(KcsDrawable.getResolvedColorCompat(mContext,R.color.caldroid_darker_gray));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{}, shapeOn);
        return shapeOn;
    }

    /**
     * Reads the colour array on every call; logType 1 maps to index 0, and logType 0 or any type
     * past the array's end throws ArrayIndexOutOfBoundsException.
     */
    public static int getColorByLogType(int logType, Context mContext) {
        int[] colors=mContext.getResources().getIntArray(R.array.dashboard_listitem_color);
        return colors[logType-1];
    }

    /**
     * Gives 0 when the entry at logType-1 is not a resource; the TypedArray is recycled before
     * returning, as obtainTypedArray requires.
     */
    @SuppressWarnings("ResourceType")
    public static int getThumbByLogEntry(int logType, Context mContext) {
        TypedArray items=mContext.getResources().obtainTypedArray(R.array.common_log_icons);
        int res=items.getResourceId(logType-1, 0);
        items.recycle();
        return res;
    }
    /**
     * Returns the title at position logType itself, not logType-1; an index past the array's end
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String getLogNameUsingLogType(int logType, Context mContext) {
        String[] names=mContext.getResources().getStringArray(R.array.homescreen_listitem_title);
        return names[logType];
    }
}
