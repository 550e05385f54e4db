/*
 * Wraps one inflated row of the loo list and exposes its date text, image, type text, favourite
 * text, ring view and delete text as public fields that callers fill in themselves. Instances come
 * from the inflate overloads or from bind on a view whose root tag marks this layout, and both
 * paths end in the constructor. The constructor takes the root from its tag and the six inner
 * views by id, then forces one rebind. The layout has no expressions, so the dirty flag, which is
 * guarded by this object's lock, only tells hasPendingBindings whether a rebind is still pending.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_loo_homescreen layout: one loo log of today. It has 7 slots, no includes and no
 * variables.
 */
public class RowLooHomescreenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example,
        // row_loo_homescreen_txtDateTime goes to slot 1, which the constructor casts into
        // rowLooHomescreenTxtDateTime. Slot 0 is left for the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.row_loo_homescreen_txtDateTime, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_loo_homescreen_imgloo, 2);
        sViewsWithIds.put(com.dorsarex.R.id.row_loo_homescreen_txtLooType, 3);
        sViewsWithIds.put(com.dorsarex.R.id.row_loo_homescreen_txtLooFavourite, 4);
        sViewsWithIds.put(com.dorsarex.R.id.row_loo_homescreen_common_ring_circle_with_properties1, 5);
        sViewsWithIds.put(com.dorsarex.R.id.delete_textview, 6);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView deleteTextview;
    /**
     * This is the root LinearLayout. It fills slot 0 because it carries the layout tag, not
     * because of an id.
     */
    @NonNull
    public final android.widget.LinearLayout rowLooHoemscreenLnrMain;
    /**
     * This field is typed as plain View, so the cast from slot 5 accepts whatever view class the
     * layout puts there.
     */
    @NonNull
    public final android.view.View rowLooHomescreenCommonRingCircleWithProperties1;
    @NonNull
    public final android.widget.ImageView rowLooHomescreenImgloo;
    @NonNull
    public final com.pelletix.KcsTextView rowLooHomescreenTxtDateTime;
    @NonNull
    public final com.pelletix.KcsTextView rowLooHomescreenTxtLooFavourite;
    @NonNull
    public final com.pelletix.KcsTextView rowLooHomescreenTxtLooType;

    public RowLooHomescreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root in slot 0 and the six id-mapped views in slots 1 to 6. A mismatch
        // between a slot and its view class shows up as a ClassCastException in the lines below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deleteTextview = (com.pelletix.KcsTextView) bindings[6];
        this.rowLooHoemscreenLnrMain = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared. The six views found by id keep their tags, and clearing
        // the root's tag makes a second bind on this view throw.
        this.rowLooHoemscreenLnrMain.setTag(null);
        this.rowLooHomescreenCommonRingCircleWithProperties1 = (android.view.View) bindings[5];
        this.rowLooHomescreenImgloo = (android.widget.ImageView) bindings[2];
        this.rowLooHomescreenTxtDateTime = (com.pelletix.KcsTextView) bindings[1];
        this.rowLooHomescreenTxtLooFavourite = (com.pelletix.KcsTextView) bindings[4];
        this.rowLooHomescreenTxtLooType = (com.pelletix.KcsTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x1, the only flag, makes hasPendingBindings report true
                // until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is accepted and reported as set, and the
        // value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are zeroed under the lock, which ends the pending state. No view is written,
        // because the layout binds no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowLooHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLooHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowLooHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.row_loo_homescreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLooHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLooHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and not attached, then relies on bind's tag check and
        // constructor.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_loo_homescreen, null, false), bindingComponent);
    }
    @NonNull
    public static RowLooHomescreenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLooHomescreenBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly layout/row_loo_homescreen_0. A view from another layout, or a
        // root already bound here, throws.
        if (!"layout/row_loo_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLooHomescreenBinding(bindingComponent, view);
    }
}
