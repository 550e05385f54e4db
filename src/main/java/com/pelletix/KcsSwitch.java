package com.pelletix;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

import com.dorsarex.DorsaRexApp;

public class KcsSwitch extends SwitchCompat {
	Context mContext;

    public KcsSwitch(Context context) {
        super(context);
        this.mContext = context;
        if (!isInEditMode()) {
            initAttributes(null);
        }
    }

    /**
     * Every instance gets the same typeface; attrs is passed through but never read.
     */
    public KcsSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        if (!isInEditMode()) {
            initAttributes(attrs);
        }
    }

    public KcsSwitch(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        if (!isInEditMode()) {
            initAttributes(attrs);
        }
    }

    private void initAttributes(final AttributeSet attrs) {
       // The cast requires the application to be DorsaRexApp. The edit-mode check keeps the
       // layout preview, where that cast would fail, from reaching this line.
       setTypeface(((DorsaRexApp)mContext.getApplicationContext()).mTypeFaceRobotoLight);

    }
    public void setTickMarkThumb(int resourceId){
        // intentionally does nothing
    }

}
