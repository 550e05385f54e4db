/*
 * TextView subclass whose constructors store the context and, outside the layout editor, call
 * initAttributes, which is empty, so the view otherwise behaves as a plain TextView.
 */
package com.dorsarex.pelletix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class KcsTextView extends TextView {
    Context mContext;
    public KcsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        if(!isInEditMode()) {
            initAttributes(attrs);
        }
    }
    public KcsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        if(!isInEditMode()) {
            initAttributes(attrs);
        }
    }
    public KcsTextView(Context context) {
        super(context);
        this.mContext=context;
        if(!isInEditMode()) {
            initAttributes(null);
        }
    }

    private void initAttributes(AttributeSet attrs) {
    }
}
