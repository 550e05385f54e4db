// Stand-in for the watch support library's WatchViewStub (not served). Like the real one it inflates its
// layout only after it is attached to a window (when window insets reach it, or posted from onAttachedToWindow), choosing app:roundLayout
// on a round screen and app:rectLayout otherwise, then calls its OnLayoutInflatedListener. With no styleable
// here, the two attributes are read by name from the AttributeSet.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout {
    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }

    private int rectLayout;
    private int roundLayout;
    private boolean inflated;
    private OnLayoutInflatedListener listener;

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rectLayout".equals(attrs.getAttributeName(i))) {
                rectLayout = attrs.getAttributeResourceValue(i, 0);
            } else if ("roundLayout".equals(attrs.getAttributeName(i))) {
                roundLayout = attrs.getAttributeResourceValue(i, 0);
            }
        }
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!inflated) {
            post(this::inflate);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        inflate();
        return super.onApplyWindowInsets(insets);
    }

    private void inflate() {
        if (inflated) {
            return;
        }
        inflated = true;
        boolean round = getResources().getConfiguration().isScreenRound();
        int layout = (round && roundLayout != 0) || rectLayout == 0 ? roundLayout : rectLayout;
        removeAllViews();
        if (layout != 0) {
            LayoutInflater.from(getContext()).inflate(layout, this);
        }
        if (listener != null) {
            listener.onLayoutInflated(this);
        }
    }
}
