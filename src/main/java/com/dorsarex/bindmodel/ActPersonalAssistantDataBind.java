/*
 * Plain state for up to three buttons: each has a visibility, text, event number, log id,
 * thumbnail and background. A static helper puts a drawable on a button's left side.
 */
package com.dorsarex.bindmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

public class ActPersonalAssistantDataBind {

    public int sub_category_id;
    /**
     * Each button starts as View.GONE with empty text, so it stays hidden until a caller sets
     * these fields.
     */
    public int button1_visibility=View.GONE;
    public String button1_text="";
    public int button2_visibility=View.GONE;
    public String button2_text="";
    public int button3_visibility=View.GONE;
    public String button3_text="";
    public int button1_event_no;
    public int button2_event_no;
    public int button3_event_no;
    public int button1_log_id;
    public int button2_log_id;
    public int button3_log_id;

    public Drawable button1_thumb;
    public Drawable button1_background;

    public Drawable button2_thumb;
    public Drawable button2_background;

    public Drawable button3_thumb;
    public Drawable button3_background;
    /**
     * Bounds are set to 20 by 20 before setCompoundDrawables, because that call uses the
     * drawable's bounds as they are. A null drawable throws at setBounds.
     */
    public static void setDrawableLeft(final Button mButton, Drawable mDrawable) {
        mDrawable.setBounds(0, 0, 20, 20);
        mButton.setCompoundDrawables(mDrawable, null, null, null);
    }

}
