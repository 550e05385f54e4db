/*
 * Wraps an inflated frag_setting_sensations root and gives callers typed, final references to a
 * save button and its frame, a thumbnail image, a switch, a question text and a seek bar. No
 * variables or observed fields are declared, so rebinding only clears the dirty flag. All inflate
 * and bind overloads reach the constructor, which maps the six views by id, clears the root's
 * marker tag and requests a first rebind. The dirty flag is read and written under the instance
 * lock.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the frag_setting_sensations layout.
 */
public class FragSettingSensationsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the six ids take slots 1 to 6 in the order listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.fv_setting_sensations_save_parent, 1);
        sViewsWithIds.put(com.dorsarex.R.id.bv_sensations_food_save, 2);
        sViewsWithIds.put(com.dorsarex.R.id.frag_sensations_iv_thumb, 3);
        sViewsWithIds.put(com.dorsarex.R.id.frag_sensations_switch, 4);
        sViewsWithIds.put(com.dorsarex.R.id.frag_sensations_q1, 5);
        sViewsWithIds.put(com.dorsarex.R.id.frag_sensations_seekbar_q1, 6);
    }
    // views
    @NonNull
    public final com.pelletix.KcsButton bvSensationsFoodSave;
    @NonNull
    public final android.widget.ImageView fragSensationsIvThumb;
    @NonNull
    public final com.pelletix.KcsTextView fragSensationsQ1;
    @NonNull
    public final com.pelletix.SeekBarWithIntervals2 fragSensationsSeekbarQ1;
    @NonNull
    public final com.pelletix.KcsSwitch fragSensationsSwitch;
    @NonNull
    public final android.widget.FrameLayout fvSettingSensationsSaveParent;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragSettingSensationsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 7 is the array size and must exceed the highest slot, 6, or the casts below fail
        // with an index error.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Each cast uses the slot given to that id in sViewsWithIds. A view of another class at
        // that id would throw ClassCastException.
        this.bvSensationsFoodSave = (com.pelletix.KcsButton) bindings[2];
        this.fragSensationsIvThumb = (android.widget.ImageView) bindings[3];
        this.fragSensationsQ1 = (com.pelletix.KcsTextView) bindings[5];
        this.fragSensationsSeekbarQ1 = (com.pelletix.SeekBarWithIntervals2) bindings[6];
        this.fragSensationsSwitch = (com.pelletix.KcsSwitch) bindings[4];
        this.fvSettingSensationsSaveParent = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's marker tag once the views have been mapped.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending state with the single full-refresh bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while the flag is non-zero, which lasts until executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted even though nothing is stored, because the layout has
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. With no bound expressions, clearing them
            // is the only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragSettingSensationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSensationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragSettingSensationsBinding>inflate(inflater, com.dorsarex.R.layout.frag_setting_sensations, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragSettingSensationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSensationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false yield the layout's root, which bind then checks by
        // tag.
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_setting_sensations, null, false), bindingComponent);
    }
    @NonNull
    public static FragSettingSensationsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSensationsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged exactly as this layout's root passes. Any other view, or a null tag,
        // throws a RuntimeException.
        if (!"layout/frag_setting_sensations_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSettingSensationsBinding(bindingComponent, view);
    }
}
