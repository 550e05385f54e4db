/*
 * Hands out the two text views of an inflated row_log_entry_search tree as typed fields. The
 * constructor has mapBindings fill three slots and casts each into its field, then tags the root
 * and sets a single dirty bit. executeBindings writes no view; it only clears mDirtyFlags under
 * this object's lock. Instances come from the static inflate and bind methods.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_log_entry_search layout: one search suggestion. It has 3 slots, no includes and no
 * variables.
 */
public class RowLogEntrySearchBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Item goes to slot 1 and category to slot 2, and the root takes slot 0, giving the 3
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.row_log_entry_search_item, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_log_entry_search_category, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelletix.KcsTextView rowLogEntrySearchCategory;
    @NonNull
    public final com.pelletix.KcsTextView rowLogEntrySearchItem;

    public RowLogEntrySearchBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag; setRootTag below then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.rowLogEntrySearchCategory = (com.pelletix.KcsTextView) bindings[2];
        this.rowLogEntrySearchItem = (com.pelletix.KcsTextView) bindings[1];
        setRootTag(root);
        // Leaves the dirty bit set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero word means pending, and one bit is all this binding needs.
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
        // Accepts any id and drops the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no fields observed there is nothing to match, so false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens under the lock, so a concurrent invalidateAll lands wholly before
            // or wholly after it.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowLogEntrySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogEntrySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates, adding the tree to root when attachToRoot is true, and returns
        // the binding.
        return android.databinding.DataBindingUtil.<RowLogEntrySearchBinding>inflate(inflater, com.dorsarex.R.layout.row_log_entry_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLogEntrySearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogEntrySearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root element's layout params are dropped; bind then
        // checks the tag.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_log_entry_search, null, false), bindingComponent);
    }
    @NonNull
    public static RowLogEntrySearchBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogEntrySearchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails as well, because equals returns false for null, and the message then
        // shows null.
        if (!"layout/row_log_entry_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLogEntrySearchBinding(bindingComponent, view);
    }
}
