package com.dorsarex.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * Read-only rating bar in the theme's accent color. Every star it shows is filled, so the number
 * of stars is the rating: setNumStars(2) shows two filled stars.
 */
public class KcsThemeRatingBar extends AppCompatRatingBar {

    public KcsThemeRatingBar(Context context) {
        super(context);
        setIsIndicator(true);
    }

    public KcsThemeRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsIndicator(true);
    }

    public KcsThemeRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIsIndicator(true);
    }

    @Override
    public void setNumStars(int numStars) {
        super.setNumStars(numStars);
        setStepSize(1f);
        setRating(numStars);
    }
}
