/*
 * Button that shows its label as written instead of in capitals, and applies the typeface that
 * CM.getTypeFace picks from the XML attributes.
 */
package com.pelletix;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.dorsarex.utils.CM;

/**
 * KCS button custom button class
 */
public class KcsButton extends AppCompatButton {
    Context mContext;

    /**
     * Each constructor sets mContext before initAttributes, because initAttributes reads it;
     * styling is skipped in the layout editor preview.
     */
    public KcsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if (!isInEditMode()) {
            initAttributes(attrs);
        }
    }

    public KcsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        if (!isInEditMode()) {
            initAttributes(attrs);
        }
    }

    /**
     * A button built in code has no XML attributes, so null is passed on to CM.getTypeFace.
     */
    public KcsButton(Context context) {
        super(context);
        mContext = context;
        if (!isInEditMode()) {
            initAttributes(null);
        }
    }

    private void initAttributes(AttributeSet attributeSet) {
        this.setAllCaps(false);
        Typeface typefaces = CM.getTypeFace(mContext,attributeSet);
        // A null typeface leaves the button's inherited typeface unchanged.
        if (typefaces!=null)
            this.setTypeface(typefaces);
    }
}
