/*
 * A LinearLayout that turns touches into OnSwipeListener callbacks: a single tap reports
 * onSingleTap, and a mostly horizontal leftward fling reports onSwipe with the value 2. Both
 * constructors create the gesture detector, but touches reach it only after setOnSwipeListener
 * attaches touchListener.
 */
package com.pelletix;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.selrolio.OnSwipeListener;

public class KcsSwipeLayout extends LinearLayout {
    Context mContext;
    private OnSwipeListener swipeListener;
    GestureDetectorCompat gestureDetector;

    public KcsSwipeLayout(Context context) {
        super(context);
        this.mContext = context;
        gestureDetector = new GestureDetectorCompat(this.mContext,
                new MyGestureListener());
    }

    public KcsSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        gestureDetector = new GestureDetectorCompat(this.mContext,
                new MyGestureListener());
    }

    /**
     * The listener is stored before touchListener is attached, so taps and flings are detected
     * only once a listener exists.
     */
    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
        this.setOnTouchListener(touchListener);
    }

    private OnTouchListener touchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }
    };

    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            KcsSwipeLayout.this.swipeListener.onSingleTap(KcsSwipeLayout.this);
            return true;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on the first touch lets the detector receive the rest of the gesture,
            // which onFling and onSingleTapUp need.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            boolean result = false;
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Example: a move of 150 px left and 20 px down at velocityX -500 passes all three
                // tests (150 > 20, 150 > 100, 500 > 100). A 90 px move fails.
                if (Math.abs(diffX) > Math.abs(diffY)
                        && Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                    if (diffX > 0) {
                        // right swipes are ignored
                    } else {
                        KcsSwipeLayout.this.swipeListener
                                .onSwipe(KcsSwipeLayout.this, 2);
                    }
                }
                // Any fling that gets this far is consumed, whether or not it counted as a swipe.
                // Only an exception leaves result false.
                result = true;

            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
            return result;
        }
    }
}
