// Stand-in for the watch support library's FragmentGridPagerAdapter (not served): gives GridViewPager its pages
// as framework fragments added to the pager. notifyDataSetChanged makes every page anew from getFragment.
package android.support.wearable.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library class, which extends GridPagerAdapter, this stub extends nothing, so its page
 * calls are package-private and only code in this package, such as GridViewPager, can drive it.
 */
public abstract class FragmentGridPagerAdapter {
    private final FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    GridViewPager pager;

    public FragmentGridPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getFragment(int row, int column);

    public abstract int getRowCount();

    public abstract int getColumnCount(int row);

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.dataSetChanged();
        }
    }

    Object instantiateItem(ViewGroup container, int row, int column) {
        Fragment fragment = getFragment(row, column);
        transaction().add(container.getId(), fragment);
        return fragment;
    }

    void destroyItem(Object page) {
        transaction().remove((Fragment) page);
    }

    void finishUpdate() {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    boolean isViewFromObject(View view, Object page) {
        return page != null && ((Fragment) page).getView() == view;
    }

    private FragmentTransaction transaction() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }
}
