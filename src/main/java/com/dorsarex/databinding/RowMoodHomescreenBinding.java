/*
 * Wraps one inflated row of the mood list and exposes its date text, image, type text, delete
 * text, horizontal scroll view and inner LinearLayout as public fields that callers fill in. The
 * inflate overloads and bind both end in the constructor, and bind first checks the root's tag.
 * The constructor takes the root from its tag and the six other views by id, then forces one
 * rebind. The dirty flag, guarded by this object's lock, is the only field that changes after
 * construction, and nothing is ever pushed into the views.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_mood_homescreen layout: one mood log of today. It has 7 slots, no includes and no
 * variables.
 */
public class RowMoodHomescreenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 1 to 6. For example, delete_textview goes to slot 4 here,
        // while the loo row layout puts it at slot 6, so slot numbers belong to this layout alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.row_mood_hoemscreen_txtDateTime, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_mood_homescreen_imgmood, 2);
        // This id is mapped as written, and the constructor casts slot 3 into
        // rowFoodHoemscreenTxtFoodType.
        sViewsWithIds.put(com.dorsarex.R.id.row_food_hoemscreen_txtFoodType, 3);
        sViewsWithIds.put(com.dorsarex.R.id.delete_textview, 4);
        sViewsWithIds.put(com.dorsarex.R.id.row_horozontal_scroll_parent, 5);
        sViewsWithIds.put(com.dorsarex.R.id.row_mood_homescreen_linearDynemicView, 6);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView deleteTextview;
    @NonNull
    public final com.pelletix.KcsTextView rowFoodHoemscreenTxtFoodType;
    @NonNull
    public final android.widget.HorizontalScrollView rowHorozontalScrollParent;
    /**
     * This is the root LinearLayout in slot 0, which is reached through its layout tag rather than
     * an id.
     */
    @NonNull
    public final android.widget.LinearLayout rowMoodHoemscreenLnrMain;
    @NonNull
    public final com.pelletix.KcsTextView rowMoodHoemscreenTxtDateTime;
    @NonNull
    public final android.widget.ImageView rowMoodHomescreenImgmood;
    /**
     * This is a separate LinearLayout from the root. It fills slot 6 through the id
     * row_mood_homescreen_linearDynemicView.
     */
    @NonNull
    public final android.widget.LinearLayout rowMoodHomescreenLinearDynemicView;

    public RowMoodHomescreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: one root and six id views. Each cast below must match the view class the
        // layout holds at that slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deleteTextview = (com.pelletix.KcsTextView) bindings[4];
        this.rowFoodHoemscreenTxtFoodType = (com.pelletix.KcsTextView) bindings[3];
        this.rowHorozontalScrollParent = (android.widget.HorizontalScrollView) bindings[5];
        this.rowMoodHoemscreenLnrMain = (android.widget.LinearLayout) bindings[0];
        // Only the root loses its marker tag. Once it is gone, bind on the same view throws
        // instead of wrapping it twice.
        this.rowMoodHoemscreenLnrMain.setTag(null);
        this.rowMoodHoemscreenTxtDateTime = (com.pelletix.KcsTextView) bindings[1];
        this.rowMoodHomescreenImgmood = (android.widget.ImageView) bindings[2];
        this.rowMoodHomescreenLinearDynemicView = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag, so setting it marks the whole row for a rebind that
                // requestRebind schedules.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock and no view changes, since the layout has no
        // binding expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowMoodHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowMoodHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowMoodHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.row_mood_homescreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowMoodHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowMoodHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and then goes through bind's tag check
        // and the constructor.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_mood_homescreen, null, false), bindingComponent);
    }
    @NonNull
    public static RowMoodHomescreenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowMoodHomescreenBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/row_mood_homescreen_0 passes. Anything else, including a root
        // already bound, throws a RuntimeException.
        if (!"layout/row_mood_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowMoodHomescreenBinding(bindingComponent, view);
    }
}
