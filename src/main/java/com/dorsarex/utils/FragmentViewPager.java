package com.dorsarex.utils;

import android.content.Context;
import android.support.wearable.view.GridViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The watch's log-entry pager: a grid pager whose swiping can be allowed or blocked. With
 * SWIPE_NONE (4) the pages change only through setCurrentItem, as the sleep entry's pages do; any
 * other value (the entries use 1) lets the user swipe between pages.
 */
public class FragmentViewPager extends GridViewPager {

    private static final int SWIPE_NONE = 4;

    private int allowedSwipeDirection;

    public FragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(int allowedSwipeDirection) {
        this.allowedSwipeDirection = allowedSwipeDirection;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return allowedSwipeDirection != SWIPE_NONE && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return allowedSwipeDirection != SWIPE_NONE && super.onTouchEvent(event);
    }
}
