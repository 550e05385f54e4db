/*
 * An AppCompatSeekBar subclass with no behavior of its own: each of its three constructors only
 * passes its arguments to the matching superclass constructor.
 */
package com.pelletix;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;

public class KcsSeekBar extends AppCompatSeekBar {

    public KcsSeekBar(Context context) {
        super(context);
    }

    public KcsSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KcsSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
