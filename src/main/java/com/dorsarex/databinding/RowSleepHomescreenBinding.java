/*
 * Binds the views of the row_sleep_homescreen layout to typed fields so callers can reach them
 * without lookups. Every static inflate and bind factory ends in the constructor, either directly
 * or through DataBindingUtil, and bind first checks that the root view carries the layout's tag.
 * The constructor asks mapBindings for an array of eleven views, assigns each slot to a field,
 * then marks the binding dirty. The long mDirtyFlags, touched only under the instance lock, is the
 * one piece of shared state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class RowSleepHomescreenBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots 0 and 1 are absent, so
     * those two views are located by their tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.row_sleep_homescreen_common_ring_circle_with_properties1, 2);
        sViewsWithIds.put(R.id.row_sleep_homescreen_txtDateTime, 3);
        sViewsWithIds.put(R.id.row_sleep_homescreen_imgFood, 4);
        sViewsWithIds.put(R.id.row_sleep_homescreen_txtFoodType, 5);
        sViewsWithIds.put(R.id.row_sleep_homescreen_txttimeHours, 6);
        sViewsWithIds.put(R.id.row_sleep_homescreen_txtFoodFavourite, 7);
        sViewsWithIds.put(R.id.row_sleep_homescreen_txtother1, 8);
        sViewsWithIds.put(R.id.row_sleep_homescreen_txtother2, 9);
        sViewsWithIds.put(R.id.delete_textview, 10);
    }
    // views
    public final KcsTextView deleteTextview;
    public final LinearLayout rowSleepHoemscreenLnrMain;
    public final android.view.View rowSleepHomescreenCommonRingCircleWithProperties1;
    public final android.widget.ImageView rowSleepHomescreenImgFood;
    public final LinearLayout rowSleepHomescreenLinearCommonRingCircleWithProperties;
    public final KcsTextView rowSleepHomescreenTxtDateTime;
    public final KcsTextView rowSleepHomescreenTxtFoodFavourite;
    public final KcsTextView rowSleepHomescreenTxtFoodType;
    public final KcsTextView rowSleepHomescreenTxtother1;
    public final KcsTextView rowSleepHomescreenTxtother2;
    public final KcsTextView rowSleepHomescreenTxttimeHours;

    /**
     * Starts at -1, with all 64 bits set, and the constructor's invalidateAll narrows it to 0x1.
     * Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1;

    public RowSleepHomescreenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 11 covers slots 0 through 10, where 10 is the highest index in sViewsWithIds.
        // If a slot holds a view of another type, the casts below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.deleteTextview = (KcsTextView) bindings[10];
        this.rowSleepHoemscreenLnrMain = (LinearLayout) bindings[0];
        // The root's layout tag has already been checked by bind and used to find slot 0, so it is
        // cleared here.
        this.rowSleepHoemscreenLnrMain.setTag(null);
        this.rowSleepHomescreenCommonRingCircleWithProperties1 = (android.view.View) bindings[2];
        this.rowSleepHomescreenImgFood = (android.widget.ImageView) bindings[4];
        this.rowSleepHomescreenLinearCommonRingCircleWithProperties = (LinearLayout) bindings[1];
        // Slot 1 has no entry in the id table, so mapBindings found this view by its tag. The tag
        // is cleared once the view is held in a field.
        this.rowSleepHomescreenLinearCommonRingCircleWithProperties.setTag(null);
        this.rowSleepHomescreenTxtDateTime = (KcsTextView) bindings[3];
        this.rowSleepHomescreenTxtFoodFavourite = (KcsTextView) bindings[7];
        this.rowSleepHomescreenTxtFoodType = (KcsTextView) bindings[5];
        this.rowSleepHomescreenTxtother1 = (KcsTextView) bindings[8];
        this.rowSleepHomescreenTxtother2 = (KcsTextView) bindings[9];
        this.rowSleepHomescreenTxttimeHours = (KcsTextView) bindings[6];
        // Stores this binding on the root so that it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first rebind, so hasPendingBindings returns true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write atomic with executeBindings, which reads and zeroes the flags
        // under the same monitor.
        synchronized (this) {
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
     * Accepts any variable id, ignores the value and always returns true. No field holds a
     * variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step. A concurrent invalidateAll either lands
        // before the reset or leaves a fresh nonzero flag behind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RowSleepHomescreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into the given parent and builds the binding from the
     * inflated views.
     */
    public static RowSleepHomescreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RowSleepHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.row_sleep_homescreen, root, attachToRoot, bindingComponent);
    }

    public static RowSleepHomescreenBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static RowSleepHomescreenBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the detached root, which
        // bind then checks and wraps. Without a parent, the root's layout_ attributes are not
        // turned into LayoutParams.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_sleep_homescreen, null, false), bindingComponent);
    }

    public static RowSleepHomescreenBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RowSleepHomescreenBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // equals is called on the constant, so a view whose tag is null fails the check and throws
        // here rather than causing a NullPointerException.
        if (!"layout/row_sleep_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSleepHomescreenBinding(bindingComponent, view);
    }

}
