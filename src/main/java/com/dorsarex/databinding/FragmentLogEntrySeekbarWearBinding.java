/*
 * Wraps the fragment_log_entry_seekbar_wear layout in a typed object whose only view field is its
 * WatchViewStub. The inflate overloads either hand the layout id to DataBindingUtil or inflate it
 * themselves and pass the view to bind, which checks the root's tag before calling the
 * constructor. The constructor maps one view, clears the stub's tag, attaches this object to the
 * root and marks everything dirty. mDirtyFlags is the only mutable state; every read or reset of
 * it is synchronized on the instance, and executeBindings simply clears it.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.wearable.view.WatchViewStub;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class FragmentLogEntrySeekbarWearBinding extends ViewDataBinding {

    /**
     * No included layouts and no extra id-mapped views, so mapBindings is given null for both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final WatchViewStub watchViewStub;

    /**
     * Starts at -1 (all bits set) so the binding already counts as pending before invalidateAll
     * narrows it to 1; any nonzero value means a rebind is outstanding.
     */
    private long mDirtyFlags = -1L;

    public FragmentLogEntrySeekbarWearBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // With a count of 1 the returned array has a single slot, and index 0 is the stub.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.watchViewStub = (WatchViewStub) bindings[0];
        // Drops the layout tag that bind checked; setRootTag then ties this binding object to the
        // root view.
        this.watchViewStub.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because hasPendingBindings and executeBindings read and reset the same field,
        // possibly from another thread.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means an invalidation that arrives between the two
        // steps cannot be lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentLogEntrySeekbarWearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogEntrySeekbarWearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This path honours root and attachToRoot, unlike the inflater-only overloads.
        return DataBindingUtil.<FragmentLogEntrySeekbarWearBinding>inflate(inflater, com.dorsarex.R.layout.fragment_log_entry_seekbar_wear, root, attachToRoot, bindingComponent);
    }

    public static FragmentLogEntrySeekbarWearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogEntrySeekbarWearBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then goes through the tag check in bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.fragment_log_entry_seekbar_wear, null, false), bindingComponent);
    }

    public static FragmentLogEntrySeekbarWearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLogEntrySeekbarWearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view with no tag fails with "view
        // tag isn't correct on view:null".
        if (!"layout/fragment_log_entry_seekbar_wear_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLogEntrySeekbarWearBinding(bindingComponent, view);
    }
}
