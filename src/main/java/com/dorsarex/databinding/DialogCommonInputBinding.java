/*
 * Binds the dialog_common_input layout to typed view fields. The static ID table tells mapBindings
 * which array slot each view goes into, the constructor casts those slots into the public fields,
 * and every static inflate or bind entry point ends in that constructor. There are no variables,
 * so the dirty flags only record whether a first binding pass is still owed; executeBindings
 * clears them and sets no view.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class DialogCommonInputBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root, found by its
        // tag rather than an ID, so slots 1 to 7 plus the root give the length of 8 used in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_common_input_relative_main, 1);
        sViewsWithIds.put(R.id.relativeLayout2, 2);
        sViewsWithIds.put(R.id.dialog_common_input_title, 3);
        sViewsWithIds.put(R.id.dialog_common_input_box, 4);
        sViewsWithIds.put(R.id.dialog_common_input_cancel, 5);
        sViewsWithIds.put(R.id.dialog_common_input_ok, 6);
        sViewsWithIds.put(R.id.dialog_common_input_close, 7);
    }
    // views
    public final android.widget.RelativeLayout RelativeLayout1;
    public final com.pelletix.KcsEditText dialogCommonInputBox;
    public final com.pelletix.KcsTextView dialogCommonInputCancel;
    public final android.widget.ImageView dialogCommonInputClose;
    public final com.pelletix.KcsTextView dialogCommonInputOk;
    public final android.widget.RelativeLayout dialogCommonInputRelativeMain;
    public final com.pelletix.KcsTextView dialogCommonInputTitle;
    public final android.widget.RelativeLayout relativeLayout2;

    // Dirty flags of pending bindings.
    private long mDirtyFlags = -1;

    public DialogCommonInputBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills the 8-slot array from the root's tag and the ID table. Each cast below
        // must match the view type in its slot, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.RelativeLayout1 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done. setRootTag then attaches this
        // binding to the root view, and invalidateAll queues the first pass.
        this.RelativeLayout1.setTag(null);
        this.dialogCommonInputBox = (com.pelletix.KcsEditText) bindings[4];
        this.dialogCommonInputCancel = (com.pelletix.KcsTextView) bindings[5];
        this.dialogCommonInputClose = (android.widget.ImageView) bindings[7];
        this.dialogCommonInputOk = (com.pelletix.KcsTextView) bindings[6];
        this.dialogCommonInputRelativeMain = (android.widget.RelativeLayout) bindings[1];
        this.dialogCommonInputTitle = (com.pelletix.KcsTextView) bindings[3];
        this.relativeLayout2 = (android.widget.RelativeLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs, so the starting value -1 becomes
                // 0x1. That is the only bit this class uses, and hasPendingBindings stays true
                // until executeBindings zeroes it.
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
        // Stores nothing and returns true for any id.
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
        // Reads and zeroes the flags in one locked step, so a flag raised during a pass is kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument overload hands the layout to
        // DataBindingUtil, which attaches the root to the parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<DialogCommonInputBinding>inflate(inflater, R.layout.dialog_common_input, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root's tag
        // is still checked.
        return bind(inflater.inflate(R.layout.dialog_common_input, null, false), bindingComponent);
    }
    @NonNull
    public static DialogCommonInputBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCommonInputBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one whose tag is null, is rejected with a
        // RuntimeException before any cast.
        if (!"layout/dialog_common_input_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCommonInputBinding(bindingComponent, view);
    }
}
