/*
 * Gives typed access to the views of one inflated row_lifestyle_homescreen tree, including the
 * root LinearLayout, which is held in a public field here. The constructor has mapBindings place
 * eight views with ids in slots 1 to 8 and casts each into its field, then tags the root and sets
 * the dirty bit. State is a single dirty-flag word that invalidateAll, hasPendingBindings and
 * executeBindings read and write under this object's lock. Callers get an instance through the
 * static inflate and bind methods.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_lifestyle_homescreen layout: one life log of today. It has 9 slots, no includes
 * and no variables.
 */
public class RowLifestyleHomescreenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root's id is absent because the root is taken from slot 0; these eight entries fill
        // slots 1 to 8, giving the 9 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.row_lifestyle_hoemscreen_txtDateTime, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_lifestyle_hoemscreen_imglifestyle, 2);
        sViewsWithIds.put(com.dorsarex.R.id.row_lifestyle_hoemscreen_txtFoodType, 3);
        sViewsWithIds.put(com.dorsarex.R.id.row_lifestyle_hoemscreen_txtFoodFavourite, 4);
        sViewsWithIds.put(com.dorsarex.R.id.lifestyle_homescreen_common_ring_circle_with_properties1, 5);
        sViewsWithIds.put(com.dorsarex.R.id.delete_textview, 6);
        sViewsWithIds.put(com.dorsarex.R.id.row_horozontal_scroll_parent, 7);
        sViewsWithIds.put(com.dorsarex.R.id.row_lifestyle_hoemscreen_linearDynemicView, 8);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView deleteTextview;
    /**
     * Slot 5 is typed only as View, so any call beyond the View methods needs a cast to its
     * concrete class.
     */
    @NonNull
    public final android.view.View lifestyleHomescreenCommonRingCircleWithProperties1;
    @NonNull
    public final android.widget.HorizontalScrollView rowHorozontalScrollParent;
    @NonNull
    public final android.widget.ImageView rowLifestyleHoemscreenImglifestyle;
    @NonNull
    public final android.widget.LinearLayout rowLifestyleHoemscreenLinearDynemicView;
    @NonNull
    public final android.widget.LinearLayout rowLifestyleHoemscreenLnrMain;
    @NonNull
    public final com.pelletix.KcsTextView rowLifestyleHoemscreenTxtDateTime;
    @NonNull
    public final com.pelletix.KcsTextView rowLifestyleHoemscreenTxtFoodFavourite;
    @NonNull
    public final com.pelletix.KcsTextView rowLifestyleHoemscreenTxtFoodType;

    public RowLifestyleHomescreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots are filled from the id map above, and each cast below must match the view class in
        // the XML or a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.deleteTextview = (com.pelletix.KcsTextView) bindings[6];
        this.lifestyleHomescreenCommonRingCircleWithProperties1 = (android.view.View) bindings[5];
        this.rowHorozontalScrollParent = (android.widget.HorizontalScrollView) bindings[7];
        this.rowLifestyleHoemscreenImglifestyle = (android.widget.ImageView) bindings[2];
        this.rowLifestyleHoemscreenLinearDynemicView = (android.widget.LinearLayout) bindings[8];
        this.rowLifestyleHoemscreenLnrMain = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared here, before setRootTag stores this binding on the
        // root.
        this.rowLifestyleHoemscreenLnrMain.setTag(null);
        this.rowLifestyleHoemscreenTxtDateTime = (com.pelletix.KcsTextView) bindings[1];
        this.rowLifestyleHoemscreenTxtFoodFavourite = (com.pelletix.KcsTextView) bindings[4];
        this.rowLifestyleHoemscreenTxtFoodType = (com.pelletix.KcsTextView) bindings[3];
        setRootTag(root);
        // Queues the first rebind with the dirty bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 1 over whatever was there, including the all-ones start value, so a
                // pending state is one bit wide.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, because there are no included bindings whose
        // pending state would count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field was registered, so every id falls through to false and nothing here
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock leaves no gap in which a concurrent
            // invalidateAll could be wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowLifestyleHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLifestyleHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowLifestyleHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.row_lifestyle_homescreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLifestyleHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLifestyleHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent means the root's XML layout params are ignored; the result goes through
        // bind's tag check.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_lifestyle_homescreen, null, false), bindingComponent);
    }
    @NonNull
    public static RowLifestyleHomescreenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLifestyleHomescreenBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails too, as equals returns false for null.
        if (!"layout/row_lifestyle_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLifestyleHomescreenBinding(bindingComponent, view);
    }
}
