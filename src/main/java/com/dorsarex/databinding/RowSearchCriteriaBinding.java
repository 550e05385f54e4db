/*
 * Wraps an inflated row_search_criteria view and exposes its type and subtype text views as public
 * fields for the caller to fill; the layout has no expressions or variables. The constructor reads
 * the root from slot 0 and the two text views from slots 1 and 2, clears the root's tag, attaches
 * itself with setRootTag and invalidates. Each static inflate and bind factory reaches the
 * constructor, and bind does so only after checking the root's layout tag. executeBindings only
 * clears the pending flag.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_search_criteria layout: one search criterion of a causality report. It has 3
 * slots, no includes and no variables.
 */
public class RowSearchCriteriaBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The type text is slot 1 and the subtype text is slot 2. The casts in the constructor use
        // these numbers, not the fields' declaration order.
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_row_type_text, 1);
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_row_subtype_text, 2);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView causalityHomeScreenRowSubtypeText;
    @NonNull
    public final com.pelletix.KcsTextView causalityHomeScreenRowTypeText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowSearchCriteriaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 slots are the root in slot 0 plus the two id-mapped text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The subtype is assigned first but read from slot 2, matching its entry in the id map.
        this.causalityHomeScreenRowSubtypeText = (com.pelletix.KcsTextView) bindings[2];
        this.causalityHomeScreenRowTypeText = (com.pelletix.KcsTextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because it was found by its layout tag rather than by
        // id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the single flag, then schedules the
                // pass that clears it.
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
        // Every variable id is answered with true, and nothing is stored.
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
            // After this pass, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowSearchCriteriaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSearchCriteriaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, attaches only when attachToRoot is
        // true, and returns the binding for the new root.
        return android.databinding.DataBindingUtil.<RowSearchCriteriaBinding>inflate(inflater, com.dorsarex.R.layout.row_search_criteria, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowSearchCriteriaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSearchCriteriaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the root is left detached, and bind checks its tag before the constructor
        // runs.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_search_criteria, null, false), bindingComponent);
    }
    @NonNull
    public static RowSearchCriteriaBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSearchCriteriaBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of row_search_criteria carries this tag. Any other view throws, showing
        // the tag it actually has.
        if (!"layout/row_search_criteria_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSearchCriteriaBinding(bindingComponent, view);
    }
}
