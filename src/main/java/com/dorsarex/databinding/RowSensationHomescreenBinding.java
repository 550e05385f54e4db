/*
 * Wraps an inflated row_sensation_homescreen view and exposes all seven of its views, including
 * the root LinearLayout, as public fields for the caller to fill; no variables are bound. The
 * constructor takes the six id-listed views from slots 1 to 6 and the root from slot 0, clears the
 * root's tag and invalidates. Each static inflate and bind factory ends in the constructor, and
 * bind does so only after checking the root's layout tag. The dirty flags only track whether a
 * rebind is pending; executeBindings clears them and touches no view.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_sensation_homescreen layout: one sensation log of today. It has 7 slots, no
 * includes and no variables.
 */
public class RowSensationHomescreenBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this order: date-time 1, image 2, sensation name 3, favourite 4,
        // ring view 5, delete view 6. The constructor's casts use the same numbers, so an entry
        // moved here must move there too.
        sViewsWithIds.put(com.dorsarex.R.id.row_sensation_homescreen_txtDateTime, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_sensation_homescreen_imgsensation, 2);
        sViewsWithIds.put(com.dorsarex.R.id.row_sensation_homescreen_txtSensationName, 3);
        sViewsWithIds.put(com.dorsarex.R.id.row_sensation_homescreen_txtSensationFavourite, 4);
        // The ring view is typed as a plain View, so its field gives only View methods.
        sViewsWithIds.put(com.dorsarex.R.id.row_sensation_homescreen_common_ring_circle_with_properties1, 5);
        // delete_textview is a shared id name; within this layout it maps to slot 6.
        sViewsWithIds.put(com.dorsarex.R.id.delete_textview, 6);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView deleteTextview;
    @NonNull
    public final android.widget.LinearLayout rowSensationHoemscreenLnrMain;
    @NonNull
    public final android.view.View rowSensationHomescreenCommonRingCircleWithProperties1;
    @NonNull
    public final android.widget.ImageView rowSensationHomescreenImgsensation;
    @NonNull
    public final com.pelletix.KcsTextView rowSensationHomescreenTxtDateTime;
    @NonNull
    public final com.pelletix.KcsTextView rowSensationHomescreenTxtSensationFavourite;
    @NonNull
    public final com.pelletix.KcsTextView rowSensationHomescreenTxtSensationName;

    public RowSensationHomescreenBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 covers slots 0 to 6: the root plus the six mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Fields are assigned in declaration order, while each cast reads the slot its id was
        // given in the static map.
        this.deleteTextview = (com.pelletix.KcsTextView) bindings[6];
        this.rowSensationHoemscreenLnrMain = (android.widget.LinearLayout) bindings[0];
        // The root is public, and it is the only view whose tag is cleared, because it was found
        // by its layout tag.
        this.rowSensationHoemscreenLnrMain.setTag(null);
        this.rowSensationHomescreenCommonRingCircleWithProperties1 = (android.view.View) bindings[5];
        this.rowSensationHomescreenImgsensation = (android.widget.ImageView) bindings[2];
        this.rowSensationHomescreenTxtDateTime = (com.pelletix.KcsTextView) bindings[1];
        this.rowSensationHomescreenTxtSensationFavourite = (com.pelletix.KcsTextView) bindings[4];
        this.rowSensationHomescreenTxtSensationName = (com.pelletix.KcsTextView) bindings[3];
        setRootTag(root);
        // A single pending flag is left and a rebind is requested, so hasPendingBindings is true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment suffices here because bit 0 is the only flag this binding
                // uses.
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
            // The copy and clear happen under the lock; the copied value is never read, since no
            // view depends on it.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowSensationHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSensationHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, attaches only when attachToRoot is
        // true, and returns the binding for the new root.
        return android.databinding.DataBindingUtil.<RowSensationHomescreenBinding>inflate(inflater, com.dorsarex.R.layout.row_sensation_homescreen, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowSensationHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSensationHomescreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent keeps the root detached, and bind checks its tag before any binding is
        // built.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_sensation_homescreen, null, false), bindingComponent);
    }
    @NonNull
    public static RowSensationHomescreenBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSensationHomescreenBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of row_sensation_homescreen carries this tag. A view from any other layout
        // throws, naming the tag it has.
        if (!"layout/row_sensation_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSensationHomescreenBinding(bindingComponent, view);
    }
}
