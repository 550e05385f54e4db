/*
 * Lays out children as a RelativeLayout while clipping its own drawing to a circle centred in the
 * view, with a radius of half the height less 5 px.
 */
package com.dorvatro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class KcsMoodMixtureCircleContainer extends RelativeLayout {

    Context mContext;


    public KcsMoodMixtureCircleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public KcsMoodMixtureCircleContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;

        init();
    }

    public KcsMoodMixtureCircleContainer(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {

        // Software rendering is forced so the clipPath set in onDraw is honoured;
        // hardware-accelerated canvases did not support clipPath before API 18.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A layout skips onDraw by default, and onDraw sets the clip.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w =this.getWidth(), h = this.getHeight();
        Path clipPath = new Path();
        int radious = w / 2;
        // The centre x is half the width but the radius comes from the height: a 300 by 200 view
        // gets a circle of radius 95 centred at (150, 100).
        clipPath.addCircle((float) radious, (float) (h / 2), (float) (h / 2 - 5), Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
