// Stand-in for the watch support library's GridViewPager (not served): a pager over rows and columns of
// adapter pages. It keeps the pages of the current row within the offscreen count, shows the current one,
// and moves by setCurrentItem or by a fling (left/right: column, up/down: row). Like the real one it hands
// its window insets to each page it adds, so a page's WatchViewStub inflates at once.
package android.support.wearable.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GridViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int row, int column, float rowOffset, float columnOffset, int rowOffsetPixels, int columnOffsetPixels);

        void onPageSelected(int row, int column);

        void onPageScrollStateChanged(int state);
    }

    private final Map<Point, Object> pages = new HashMap<>();
    private final GestureDetector swipes;
    private FragmentGridPagerAdapter adapter;
    private OnPageChangeListener listener;
    private int row;
    private int column;
    private int offscreenPageCount = 1;

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null) {
                    return false;
                }
                float dx = up.getX() - down.getX();
                float dy = up.getY() - down.getY();
                // A page change happens only on a fling and jumps at once; the real pager follows
                // the finger during a drag and animates the pages into place.
                if (Math.abs(dx) > Math.abs(dy)) {
                    setCurrentItem(row, column + (dx < 0 ? 1 : -1));
                } else {
                    setCurrentItem(row + (dy < 0 ? 1 : -1), column);
                }
                return true;
            }
        });
    }

    public void setAdapter(FragmentGridPagerAdapter adapter) {
        if (getId() == View.NO_ID) {
            setId(View.generateViewId());
        }
        removePages(true);
        this.adapter = adapter;
        adapter.pager = this;
        row = 0;
        column = 0;
        populate();
    }

    public FragmentGridPagerAdapter getAdapter() {
        return adapter;
    }

    public void setOffscreenPageCount(int count) {
        offscreenPageCount = count;
        populate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public Point getCurrentItem() {
        return new Point(column, row);
    }

    public void setCurrentItem(int row, int column) {
        if (adapter == null || adapter.getRowCount() == 0) {
            return;
        }
        row = Math.max(0, Math.min(row, adapter.getRowCount() - 1));
        column = Math.max(0, Math.min(column, adapter.getColumnCount(row) - 1));
        if (row == this.row && column == this.column) {
            return;
        }
        this.row = row;
        this.column = column;
        populate();
        // Only onPageSelected is ever fired here; the real pager also reports onPageScrolled and
        // onPageScrollStateChanged while it drags and settles.
        if (listener != null) {
            listener.onPageSelected(row, column);
        }
    }

    void dataSetChanged() {
        removePages(true);
        populate();
    }

    private void removePages(boolean all) {
        if (adapter == null) {
            return;
        }
        for (Iterator<Map.Entry<Point, Object>> it = pages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Point, Object> page = it.next();
            if (all || page.getKey().y != row || Math.abs(page.getKey().x - column) > offscreenPageCount) {
                adapter.destroyItem(page.getValue());
                it.remove();
            }
        }
        adapter.finishUpdate();
    }

    private void populate() {
        if (adapter == null || adapter.getRowCount() == 0) {
            return;
        }
        removePages(false);
        int last = Math.min(adapter.getColumnCount(row) - 1, column + offscreenPageCount);
        for (int c = Math.max(0, column - offscreenPageCount); c <= last; c++) {
            Point key = new Point(c, row);
            if (!pages.containsKey(key)) {
                pages.put(key, adapter.instantiateItem(this, row, c));
            }
        }
        adapter.finishUpdate();
        for (int i = 0; i < getChildCount(); i++) {
            showIfCurrent(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (getRootWindowInsets() != null) {
            child.dispatchApplyWindowInsets(getRootWindowInsets());
        }
        showIfCurrent(child);
    }

    private void showIfCurrent(View child) {
        boolean current = adapter != null && adapter.isViewFromObject(child, pages.get(new Point(column, row)));
        // Pages other than the current one are hidden with GONE, not laid out side by side and
        // scrolled as in the real pager.
        child.setVisibility(current ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipes.onTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        swipes.onTouchEvent(event);
        return true;
    }
}
