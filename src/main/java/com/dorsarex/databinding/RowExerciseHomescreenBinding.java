/*
 * Binds an inflated row_exercise_homescreen layout to public view fields without evaluating any
 * data expressions. Static tables list the id-located views. The constructor maps the tree once
 * into an array and casts each slot into a field. Entry always goes through a static inflate or
 * bind helper. A single dirty flag, shared under the object's monitor, only records whether a
 * rebind is pending, so callers fill the views directly through the fields.
 */
package com.dorsarex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorsarex.R;

public class RowExerciseHomescreenBinding extends ViewDataBinding {
    /**
     * Null: no included binding layouts need their own slots in the bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final com.pelletix.KcsTextView deleteTextview;
    public final View exerciseHomescreenCommonRingCircleWithProperties1;
    public final View exerciseHomescreenCommonRingCircleWithProperties2;
    public final LinearLayout exerciseHomescreenLinearCommonRingCircleWithProperties;
    public final ImageView rowExerciseHoemscreenImgexercise;
    public final LinearLayout rowExerciseHoemscreenLinearDynemicView;
    public final LinearLayout rowExerciseHoemscreenLnrMain;
    public final com.pelletix.KcsTextView rowExerciseHoemscreenTxtDateTime;
    public final com.pelletix.KcsTextView rowExerciseHoemscreenTxtFoodFavourite;
    public final com.pelletix.KcsTextView rowExerciseHoemscreenTxtFoodType;
    public final android.widget.HorizontalScrollView rowHorozontalScrollParent;
    /**
     * Shared pending-rebind marker: 1 after invalidateAll, 0 after executeBindings, and -1 only
     * briefly inside the constructor; it is always accessed inside synchronized blocks.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Sends ids to slots 2 through 10; slot 0 (the root) and slot 1 are found through binding
        // tags instead, which is why neither appears here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exercise_homescreen_common_ring_circle_with_properties1, 2);
        sViewsWithIds.put(R.id.exercise_homescreen_common_ring_circle_with_properties2, 3);
        sViewsWithIds.put(R.id.row_exercise_hoemscreen_txtDateTime, 4);
        sViewsWithIds.put(R.id.row_exercise_hoemscreen_imgexercise, 5);
        sViewsWithIds.put(R.id.row_exercise_hoemscreen_txtFoodType, 6);
        sViewsWithIds.put(R.id.row_exercise_hoemscreen_txtFoodFavourite, 7);
        sViewsWithIds.put(R.id.delete_textview, 8);
        sViewsWithIds.put(R.id.row_horozontal_scroll_parent, 9);
        sViewsWithIds.put(R.id.row_exercise_hoemscreen_linearDynemicView, 10);
    }

    public RowExerciseHomescreenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Allocates 11 slots because the highest index used is 10 (10 + 1 = 11). The count must
        // stay one above the largest slot in sViewsWithIds, or mapping that view fails.
        Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.deleteTextview = (com.pelletix.KcsTextView) bindings[8];
        this.exerciseHomescreenCommonRingCircleWithProperties1 = (View) bindings[2];
        this.exerciseHomescreenCommonRingCircleWithProperties2 = (View) bindings[3];
        this.exerciseHomescreenLinearCommonRingCircleWithProperties = (LinearLayout) bindings[1];
        // Removes the binding tag from slot 1 now that it has been collected.
        this.exerciseHomescreenLinearCommonRingCircleWithProperties.setTag(null);
        this.rowExerciseHoemscreenImgexercise = (ImageView) bindings[5];
        this.rowExerciseHoemscreenLinearDynemicView = (LinearLayout) bindings[10];
        this.rowExerciseHoemscreenLnrMain = (LinearLayout) bindings[0];
        // Slot 0 is the root. Clearing its layout tag means a second bind call on the same view is
        // rejected by the tag check.
        this.rowExerciseHoemscreenLnrMain.setTag(null);
        this.rowExerciseHoemscreenTxtDateTime = (com.pelletix.KcsTextView) bindings[4];
        this.rowExerciseHoemscreenTxtFoodFavourite = (com.pelletix.KcsTextView) bindings[7];
        this.rowExerciseHoemscreenTxtFoodType = (com.pelletix.KcsTextView) bindings[6];
        this.rowHorozontalScrollParent = (android.widget.HorizontalScrollView) bindings[9];
        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        // Leaves the new binding dirty with a rebind scheduled, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    /**
     * Resets the flag to 1 under the lock and then requests a rebind through the base class
     * outside it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True whenever the flag is nonzero, meaning executeBindings has not yet consumed the last
     * invalidation.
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
     * Reads and zeroes the flag atomically under the lock; nothing is written to any view.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns true for any id and any value, and keeps neither.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Always false, because no observable object is registered to trigger it.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Supplies the default component from DataBindingUtil and delegates.
     */
    public static RowExerciseHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation and binding creation are left to DataBindingUtil, whose result is cast to this
     * class for row_exercise_homescreen.
     */
    public static RowExerciseHomescreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RowExerciseHomescreenBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.row_exercise_homescreen, root, attachToRoot, bindingComponent);
    }

    /**
     * Parentless variant; see the overload below.
     */
    public static RowExerciseHomescreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated detached, with a null parent and attachToRoot false, and then
     * validated and wrapped by bind.
     */
    public static RowExerciseHomescreenBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_exercise_homescreen, null, false), bindingComponent);
    }

    /**
     * Default-component form of bind.
     */
    public static RowExerciseHomescreenBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The plain tag must equal layout/row_exercise_homescreen_0 exactly. Any other value,
     * including null, ends in the RuntimeException below rather than a partially mapped binding.
     */
    public static RowExerciseHomescreenBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/row_exercise_homescreen_0".equals(view.getTag())) {
            return new RowExerciseHomescreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
