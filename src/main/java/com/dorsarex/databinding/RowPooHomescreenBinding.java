/*
 * Wraps an inflated row_poo_homescreen view and exposes all seven of its views, including the root
 * LinearLayout, as public fields for the caller to fill; the layout binds no variables. The
 * constructor takes the six id-listed views from slots 1 to 6 and the root from slot 0, clears the
 * root's tag and invalidates. Each static inflate and bind factory ends in the constructor, and
 * bind does so only after checking the root's layout tag. The dirty flags only track whether a
 * rebind is pending.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_poo_homescreen layout: one poo log of today. It has 7 slots, no includes and no
 * variables.
 */
public class RowPooHomescreenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this order: date-time 1, image 2, type 3, favourite 4, ring view 5,
        // delete view 6. The constructor's casts read the same numbers, so the two lists must
        // change together.
        sViewsWithIds.put(com.dorsarex.R.id.row_poo_homescreen_txtDateTime, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_poo_homescreen_imgpoo, 2);
        sViewsWithIds.put(com.dorsarex.R.id.row_poo_homescreen_txtPooType, 3);
        sViewsWithIds.put(com.dorsarex.R.id.row_poo_homescreen_txtPooFavourite, 4);
        // The ring view is typed as a plain View, so its field offers only View methods.
        sViewsWithIds.put(com.dorsarex.R.id.row_poo_homescreen_common_ring_circle_with_properties1, 5);
        sViewsWithIds.put(com.dorsarex.R.id.delete_textview, 6);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView deleteTextview;
    @NonNull
    public final android.widget.LinearLayout rowPooHoemscreenLnrMain;
    @NonNull
    public final android.view.View rowPooHomescreenCommonRingCircleWithProperties1;
    @NonNull
    public final android.widget.ImageView rowPooHomescreenImgpoo;
    @NonNull
    public final com.pelletix.KcsTextView rowPooHomescreenTxtDateTime;
    @NonNull
    public final com.pelletix.KcsTextView rowPooHomescreenTxtPooFavourite;
    @NonNull
    public final com.pelletix.KcsTextView rowPooHomescreenTxtPooType;

    public RowPooHomescreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 is one more than the highest mapped slot, 6, because slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deleteTextview = (com.pelletix.KcsTextView) bindings[6];
        // The root is exposed publicly, and it is the only view whose tag is cleared after
        // mapping.
        this.rowPooHoemscreenLnrMain = (android.widget.LinearLayout) bindings[0];
        this.rowPooHoemscreenLnrMain.setTag(null);
        this.rowPooHomescreenCommonRingCircleWithProperties1 = (android.view.View) bindings[5];
        this.rowPooHomescreenImgpoo = (android.widget.ImageView) bindings[2];
        this.rowPooHomescreenTxtDateTime = (com.pelletix.KcsTextView) bindings[1];
        this.rowPooHomescreenTxtPooFavourite = (com.pelletix.KcsTextView) bindings[4];
        this.rowPooHomescreenTxtPooType = (com.pelletix.KcsTextView) bindings[3];
        setRootTag(root);
        // Leaves a single pending flag and requests a rebind; until that pass runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting rather than OR-ing is enough here because bit 0 is the only flag this
                // binding uses.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock; the copy is never read, since no
            // view depends on it.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowPooHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPooHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, attaching only when attachToRoot is
        // true, and returns the binding for the new root.
        return android.databinding.DataBindingUtil.<RowPooHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.row_poo_homescreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowPooHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPooHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent leaves the root detached. The result still passes through
        // bind and its tag check.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_poo_homescreen, null, false), bindingComponent);
    }
    @NonNull
    public static RowPooHomescreenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPooHomescreenBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of row_poo_homescreen carries this tag. A view from any other layout
        // throws, naming the tag it has.
        if (!"layout/row_poo_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowPooHomescreenBinding(bindingComponent, view);
    }
}
