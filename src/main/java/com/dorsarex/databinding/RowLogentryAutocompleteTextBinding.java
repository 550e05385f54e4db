/*
 * Wraps one inflated drop-down row whose root view is a KcsTextView and tracks whether that row
 * has a rebind pending. The inflate overloads inflate the layout and end in the constructor, and
 * bind does the same for a view inflated elsewhere once its tag proves it is this layout. The
 * constructor finds the root, clears its marker tag and forces one rebind. The dirty flag is the
 * only field the methods change, and every read and write of it holds this object's lock.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_logentry_autocomplete_text layout: one drop-down entry of an item input. It has
 * one slot, no includes and no variables.
 */
public class RowLogentryAutocompleteTextBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null tells mapBindings that no other layout is pulled in, so it has no included bindings to
     * create.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no view is looked up by id, so only views carrying a layout tag fill the bindings
     * array; here that is just the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.pelletix.KcsTextView mboundView0;

    public RowLogentryAutocompleteTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has one slot, and the root, tagged with the _0 suffix that bind checks for,
        // fills slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.pelletix.KcsTextView) bindings[0];
        // Once the marker tag is cleared, a later bind on this same view fails its tag check and
        // throws, so each root view gets one binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not merged, because 0x1 is the only flag this binding
                // has; hasPendingBindings reports true until the next executeBindings.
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
        // The layout declares no variables, so every id is accepted and reported as set, and the
        // value is dropped.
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
        // The flags are read and zeroed under the same lock that invalidateAll uses, so a rebind
        // requested meanwhile is either seen here or left pending. No expressions exist, so no
        // view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowLogentryAutocompleteTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogentryAutocompleteTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowLogentryAutocompleteTextBinding>inflate(inflater, com.dorsarex.R.layout.row_logentry_autocomplete_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLogentryAutocompleteTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogentryAutocompleteTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent given, the layout is inflated detached and then goes through bind, which
        // makes the same tag check as any other view.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_logentry_autocomplete_text, null, false), bindingComponent);
    }
    @NonNull
    public static RowLogentryAutocompleteTextBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogentryAutocompleteTextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from a different layout, or one this class already bound, fails here with a
        // RuntimeException naming the tag it carries.
        if (!"layout/row_logentry_autocomplete_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLogentryAutocompleteTextBinding(bindingComponent, view);
    }
}
