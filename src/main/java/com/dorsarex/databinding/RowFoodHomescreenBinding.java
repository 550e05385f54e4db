/*
 * Gives typed access to the views of an inflated row_food_homescreen layout, with no data
 * expressions evaluated. The static id table and the constructor cooperate to fill a 12-slot array
 * from one tree walk, and each slot becomes a public final field. Construction goes through the
 * static inflate and bind helpers, which check the root's layout tag first. The synchronized dirty
 * flag only records whether a rebind is pending. executeBindings updates no views, so code using
 * this binding writes to the fields itself.
 */
package com.dorsarex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsarex.R;

public class RowFoodHomescreenBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keyed by view id, valued by slot index; only views that carry an id but no binding tag are
     * listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    public final com.pelletix.KcsTextView deleteTextview;
    public final View foodHomescreenCommonRingCircleWithProperties1;
    public final View foodHomescreenCommonRingCircleWithProperties2;
    public final LinearLayout foodHomescreenLinearCommonRingCircleWithProperties;
    public final android.widget.HorizontalScrollView rec001;
    public final ImageView rowFoodHoemscreenImgFood;
    public final LinearLayout rowFoodHoemscreenLinearDynemicView;
    public final LinearLayout rowFoodHoemscreenLnrMain;
    public final LinearLayout rowFoodHoemscreenLnrSecond;
    public final com.pelletix.KcsTextView rowFoodHoemscreenTxtDateTime;
    public final com.pelletix.KcsTextView rowFoodHoemscreenTxtFoodFavourite;
    public final com.pelletix.KcsTextView rowFoodHoemscreenTxtFoodType;
    /**
     * Pending-rebind flag guarded by this object's monitor: nonzero means hasPendingBindings
     * reports true.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 2 to 11 are filled by id; slots 0 and 1 are the tagged root and the tagged layout
        // cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.food_homescreen_common_ring_circle_with_properties1, 2);
        sViewsWithIds.put(R.id.food_homescreen_common_ring_circle_with_properties2, 3);
        sViewsWithIds.put(R.id.row_food_hoemscreen_txtDateTime, 4);
        sViewsWithIds.put(R.id.row_food_hoemscreen_lnr_second, 5);
        sViewsWithIds.put(R.id.row_food_hoemscreen_imgFood, 6);
        sViewsWithIds.put(R.id.row_food_hoemscreen_txtFoodType, 7);
        sViewsWithIds.put(R.id.row_food_hoemscreen_txtFoodFavourite, 8);
        sViewsWithIds.put(R.id.delete_textview, 9);
        sViewsWithIds.put(R.id.rec001, 10);
        sViewsWithIds.put(R.id.row_food_hoemscreen_linearDynemicView, 11);
    }

    public RowFoodHomescreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Begins fully set, as -1, and is then narrowed to 1 by invalidateAll at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        // 12 slots cover indices 0 to 11, and 11 is the largest index in sViewsWithIds. Adding a
        // view id without raising this count would leave no slot for it.
        Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.deleteTextview = (com.pelletix.KcsTextView) bindings[9];
        this.foodHomescreenCommonRingCircleWithProperties1 = (View) bindings[2];
        this.foodHomescreenCommonRingCircleWithProperties2 = (View) bindings[3];
        this.foodHomescreenLinearCommonRingCircleWithProperties = (LinearLayout) bindings[1];
        // Slot 1 was found by its binding tag, so the tag is cleared now that the reference is
        // held.
        this.foodHomescreenLinearCommonRingCircleWithProperties.setTag(null);
        this.rec001 = (android.widget.HorizontalScrollView) bindings[10];
        this.rowFoodHoemscreenImgFood = (ImageView) bindings[6];
        this.rowFoodHoemscreenLinearDynemicView = (LinearLayout) bindings[11];
        this.rowFoodHoemscreenLnrMain = (LinearLayout) bindings[0];
        // Clears the root's layout tag; binding the same root view a second time then throws in
        // bind.
        this.rowFoodHoemscreenLnrMain.setTag(null);
        this.rowFoodHoemscreenLnrSecond = (LinearLayout) bindings[5];
        this.rowFoodHoemscreenTxtDateTime = (com.pelletix.KcsTextView) bindings[4];
        this.rowFoodHoemscreenTxtFoodFavourite = (com.pelletix.KcsTextView) bindings[8];
        this.rowFoodHoemscreenTxtFoodType = (com.pelletix.KcsTextView) bindings[7];
        // Registers this binding on the root view so the library can retrieve it from the view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind before the constructor returns.
        invalidateAll();
    }

    /**
     * Sets the flag inside the lock and calls requestRebind outside it, so scheduling never runs
     * while the monitor is held.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nonzero flag means an invalidation has not yet been consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Takes and resets the flag in one locked step. No views change, so calling it repeatedly has
     * no visible effect.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts any variable id and ignores the value.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Reports false because no observed field exists to change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Falls back to the default binding component.
     */
    public static RowFoodHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil handles inflating row_food_homescreen and creating the binding, which is
     * cast here.
     */
    public static RowFoodHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RowFoodHomescreenBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.row_food_homescreen, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a container using the default component.
     */
    public static RowFoodHomescreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the returned root is detached, and then runs
     * bind's tag check.
     */
    public static RowFoodHomescreenBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_food_homescreen, null, false), bindingComponent);
    }

    /**
     * Delegates using the default component.
     */
    public static RowFoodHomescreenBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding only when the view's tag is exactly layout/row_food_homescreen_0. Otherwise
     * it throws a RuntimeException naming the tag found, which covers a null tag or a view already
     * bound once.
     */
    public static RowFoodHomescreenBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/row_food_homescreen_0".equals(view.getTag())) {
            return new RowFoodHomescreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
