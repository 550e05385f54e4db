/*
 * Wraps an inflated common_causality_categories_header root and exposes its back image and title
 * text as typed, final fields. No variables or observed fields exist, so binding work is limited
 * to clearing a dirty flag. The inflate overloads either inflate through DataBindingUtil or
 * inflate detached and pass through bind's tag check. Both routes end in the constructor, which
 * maps the views, clears the root's tag and requests a first rebind.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the common_causality_categories_header layout.
 */
public class CommonCausalityCategoriesHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids here take slots 1 (back image) and 2
        // (title).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.common_header_imgBack, 1);
        sViewsWithIds.put(com.dorsarex.R.id.causality_home_screen_title, 2);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView causalityHomeScreenTitle;
    @NonNull
    public final android.widget.ImageView commonHeaderImgBack;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonCausalityCategoriesHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 3 is the size of the array that mapBindings returns, and it must exceed the highest
        // slot used in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.causalityHomeScreenTitle = (com.pelletix.KcsTextView) bindings[2];
        this.commonHeaderImgBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag from the root once it has been matched and mapped.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses. Setting it replaces, not merges,
                // whatever was pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, because the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no local field is ever handled, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock. Nothing else is bound, so a second call finds no
            // pending work.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static CommonCausalityCategoriesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonCausalityCategoriesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CommonCausalityCategoriesHeaderBinding>inflate(inflater, com.dorsarex.R.layout.common_causality_categories_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonCausalityCategoriesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonCausalityCategoriesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout's own root, which bind then
        // verifies by its tag.
        return bind(inflater.inflate(com.dorsarex.R.layout.common_causality_categories_header, null, false), bindingComponent);
    }
    @NonNull
    public static CommonCausalityCategoriesHeaderBinding bind(@NonNull android.view.View view) {
        // Passes the default component, which the two-argument bind accepts as nullable.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonCausalityCategoriesHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match exactly. Any other view, or one whose tag was already cleared by an
        // earlier binding, throws a RuntimeException here.
        if (!"layout/common_causality_categories_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonCausalityCategoriesHeaderBinding(bindingComponent, view);
    }
}
