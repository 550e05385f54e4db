/*
 * Text input field that, outside the layout editor, asks CM.getTypeFace for a typeface using the
 * context and the XML attributes, and applies it when one is returned. Each constructor stores the
 * context first because initAttributes reads mContext.
 */
package com.pelletix;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.dorsarex.utils.CM;

public class KcsEditText extends EditText {
    Context mContext;
    public KcsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext=context;
        if(!isInEditMode())
            initAttributes(attrs);



    }

    public KcsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        if(!isInEditMode())
            initAttributes(attrs);
    }

    public KcsEditText(Context context) {
        super(context);
        this.mContext=context;
        if(!isInEditMode())
            initAttributes(null);
    }

    /**
     * A null typeface leaves the EditText's default typeface in place.
     */
    private void initAttributes(AttributeSet attrs){
        Typeface typeface = CM.getTypeFace(mContext, attrs);
        if(typeface!=null)
            setTypeface(typeface);
    }
}
