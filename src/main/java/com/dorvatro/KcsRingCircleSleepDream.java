package com.dorvatro;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Ring view of the sleep and dream entries, beside the other ring views. Its screens take part
 * through its item and click-listener types: an item names the screen to open, and the listener
 * hears a tap on an item or on the centre source.
 */
public class KcsRingCircleSleepDream extends FrameLayout {

    public KcsRingCircleSleepDream(Context context) {
        super(context);
    }

    public KcsRingCircleSleepDream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KcsRingCircleSleepDream(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * actionClass is the class name of the screen that a tap on this item opens.
     */
    public static class Item {
        String actionClass;

        public String getActionClass() {
            return actionClass;
        }
    }

    public interface OnItemCliCkListener {
        void onItemClick(int position, Item item);
        void onSourceClick();
    }
}
