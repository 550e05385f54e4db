/*
 * Holds the inflated footer row and exposes its single id-bearing child, an ad view, as the typed
 * field fluidView; the root LinearLayout stays private. The static table maps that child's id to
 * slot 1 for mapBindings, and the constructor casts the slots into fields. The static inflate and
 * bind methods are how instances are made. The rebind cycle only sets and clears a dirty flag, so
 * nothing here configures or loads the ad view.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_ad_footer layout: the footer that holds the banner ad view. It has 2 slots, no
 * includes and no variables.
 */
public class RowAdFooterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // There is one entry because slot 0 is the root, matched by its layout tag rather than an
        // id.
        sViewsWithIds.put(com.dorsarex.R.id.fluid_view, 1);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.doubleclick.PublisherAdView fluidView;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowAdFooterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers slot 0 for the root and slot 1 for fluid_view. If that id is missing from
        // the inflated tree, bindings[1] stays null and so does fluidView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fluidView = (com.google.android.gms.ads.doubleclick.PublisherAdView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after mapping means a second direct bind on this view no
        // longer matches the expected tag and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id returns true and nothing is kept.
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
            // The flag is copied and cleared under one lock so an invalidateAll running on another
            // thread cannot be dropped between the read and the reset.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowAdFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowAdFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowAdFooterBinding>inflate(inflater, com.dorsarex.R.layout.row_ad_footer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowAdFooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowAdFooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The footer is inflated without a parent, so its XML layout params are left unresolved
        // until a container is supplied.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_ad_footer, null, false), bindingComponent);
    }
    @NonNull
    public static RowAdFooterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowAdFooterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects views that are not an unbound root of row_ad_footer, throwing
        // instead of casting the wrong children.
        if (!"layout/row_ad_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowAdFooterBinding(bindingComponent, view);
    }
}
