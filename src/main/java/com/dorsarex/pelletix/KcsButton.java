/*
 * Button subclass that turns off automatic all-caps so labels keep the case they were given. Each
 * constructor stores the context and skips initAttributes while the layout editor renders the view
 * (isInEditMode), so previews keep the theme's default caps.
 */
package com.dorsarex.pelletix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class KcsButton extends Button {
    Context mContext;

    public KcsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        if(!isInEditMode()) {
            initAttributes(attrs);
        }
    }
    public KcsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        if(!isInEditMode()) {
            initAttributes(attrs);
        }
    }
    public KcsButton(Context context) {
        super(context);
        this.mContext=context;
        if(!isInEditMode()) {
            initAttributes(null);
        }
    }

    private void initAttributes(AttributeSet attrs) {
        setAllCaps(false);
    }

    private void setTheme() {
    }
}
