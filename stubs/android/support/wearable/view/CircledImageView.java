// Stand-in for the watch support library's CircledImageView (not served): a plain ImageView; the app sets its
// image and gives it a circle background itself.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircledImageView extends ImageView {
    public CircledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
