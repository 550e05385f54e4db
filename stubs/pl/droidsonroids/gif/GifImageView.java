// Stand-in for android-gif-drawable's GifImageView (its native decoder cannot load on the JVM): an ImageView
// that shows a resource given to setImageResource through a GifDrawable.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        if (resId == 0) {
            super.setImageResource(0);
        } else {
            setImageDrawable(new GifDrawable(getResources(), resId));
        }
    }
}
