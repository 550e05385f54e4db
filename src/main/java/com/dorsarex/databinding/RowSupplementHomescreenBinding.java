/*
 * Exposes the six views of the row_supplement_homescreen layout as typed fields. Callers either
 * inflate through one of the static factories or wrap an existing view with bind, which checks the
 * root's layout tag first. The constructor resolves the views through mapBindings and the id
 * table, assigns them and triggers a first rebind. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty flag that is always accessed under the instance lock.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class RowSupplementHomescreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 5, and slot 0, the root, is found by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_supplement_homescreen_txtDateTime, 1);
        sViewsWithIds.put(R.id.row_supplement_homescreen_imgsupplement, 2);
        sViewsWithIds.put(R.id.row_supplement_homescreen_txtSupplementType, 3);
        sViewsWithIds.put(R.id.row_supplement_homescreen_txtSupplementFavourite, 4);
        sViewsWithIds.put(R.id.delete_textview, 5);
    }
    // views
    public final KcsTextView deleteTextview;
    public final LinearLayout rowSupplementHoemscreenLnrMain;
    public final ImageView rowSupplementHomescreenImgsupplement;
    public final KcsTextView rowSupplementHomescreenTxtDateTime;
    public final KcsTextView rowSupplementHomescreenTxtSupplementFavourite;
    public final KcsTextView rowSupplementHomescreenTxtSupplementType;

    /**
     * Begins as -1, with every bit set, until the constructor's invalidateAll sets it to 0x1. Zero
     * is the only value meaning no pending rebind.
     */
    private long mDirtyFlags = -1;

    public RowSupplementHomescreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, 0 to 5, so that index 5, the highest in the table, fits. A mismatched view
        // type in any slot makes its cast fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deleteTextview = (KcsTextView) bindings[5];
        this.rowSupplementHoemscreenLnrMain = (LinearLayout) bindings[0];
        // The root tag checked in bind is cleared once the view is captured.
        this.rowSupplementHoemscreenLnrMain.setTag(null);
        this.rowSupplementHomescreenImgsupplement = (ImageView) bindings[2];
        this.rowSupplementHomescreenTxtDateTime = (KcsTextView) bindings[1];
        this.rowSupplementHomescreenTxtSupplementFavourite = (KcsTextView) bindings[4];
        this.rowSupplementHomescreenTxtSupplementType = (KcsTextView) bindings[3];
        // Associates the binding with its root view for later retrieval from that view.
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so pending work is reported right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock keeps this in step with executeBindings, which zeroes the
            // flag under the same monitor.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing anything.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so false is returned and nothing is rebound on
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step. Afterwards hasPendingBindings reports false
        // until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RowSupplementHomescreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RowSupplementHomescreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation and binding creation are delegated to DataBindingUtil, which respects the
        // parent and attachToRoot arguments.
        return DataBindingUtil.<RowSupplementHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.row_supplement_homescreen, root, attachToRoot, bindingComponent);
    }

    public static RowSupplementHomescreenBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RowSupplementHomescreenBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes the detached root through bind for the tag check.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_supplement_homescreen, null, false), bindingComponent);
    }

    public static RowSupplementHomescreenBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RowSupplementHomescreenBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here and raises a RuntimeException naming the tag it found.
        if (!"layout/row_supplement_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSupplementHomescreenBinding(bindingComponent, view);
    }

}
