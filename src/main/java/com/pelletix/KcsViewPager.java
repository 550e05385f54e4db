/*
 * Both touch hooks short-circuit when paging is off, so the pager neither intercepts a drag from
 * its pages nor scrolls itself, while the pages still get their own touches.
 */
package com.pelletix;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * View pager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class KcsViewPager extends ViewPager {

	/**
	 * Paging starts on and can be toggled at any time.
	 */
	private boolean pagingEnabled = true;

	public KcsViewPager(Context context) {
		super(context);
	}

	public KcsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onTouchEvent(event);
	}
}
