/*
 * Binds the dialog_show_itemname layout, a LinearLayout root holding two text views and a rating
 * bar, to typed fields. The static ID table puts those three views in slots 1 to 3 of the array
 * that mapBindings fills, with slot 0 being the root. The constructor casts the slots and queues a
 * first pass. The flag methods only report whether that pass is owed, and every inflate or bind
 * path reaches the constructor after the root's tag is checked.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class DialogShowItemnameBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot numbers must agree with the constructor's casts: 1 is tvItemName, 2 is
        // tvItemRelated and 3 is the rating bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvItemName, 1);
        sViewsWithIds.put(R.id.tvItemRelated, 2);
        sViewsWithIds.put(R.id.rate_app_ratingBar, 3);
    }
    // views
    private final android.widget.LinearLayout boundView0;
    public final com.dorsarex.utils.KcsThemeRatingBar rateAppRatingBar;
    public final com.pelletix.KcsTextView tvItemName;
    public final com.pelletix.KcsTextView tvItemRelated;

    // Dirty flags of pending bindings.
    private long mDirtyFlags = -1;

    public DialogShowItemnameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 4 covers the root in slot 0 plus the three mapped IDs.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // The root stays private, and its layout tag is cleared once mapping is done.
        this.boundView0.setTag(null);
        this.rateAppRatingBar = (com.dorsarex.utils.KcsThemeRatingBar) bindings[3];
        this.tvItemName = (com.pelletix.KcsTextView) bindings[1];
        this.tvItemRelated = (com.pelletix.KcsTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Setting it keeps hasPendingBindings true until
                // executeBindings zeroes it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps no value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        // Zeroing the flags under the lock is the pass's only effect; no view is set from a
        // variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogShowItemnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShowItemnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogShowItemnameBinding>inflate(inflater, R.layout.dialog_show_itemname, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogShowItemnameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShowItemnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null parent and false for attaching gives a detached root, which bind then
        // checks and wraps.
        return bind(inflater.inflate(R.layout.dialog_show_itemname, null, false), bindingComponent);
    }
    @NonNull
    public static DialogShowItemnameBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShowItemnameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, throws RuntimeException.
        if (!"layout/dialog_show_itemname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShowItemnameBinding(bindingComponent, view);
    }
}
