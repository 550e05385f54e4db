/*
 * Binds the forgot-password screen's back image, email field and submit text view to fields found
 * in one pass over the view tree. No variables, observed fields or child bindings exist, so
 * invalidation, the pending check and executeBindings only touch bit 0x1 of mDirtyFlags. Instances
 * come from the static inflate and bind factories; bind checks the root view's layout tag first.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_forgotpassword layout.
 */
public class ActForgotpasswordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included; the three views come from slots 1 to 3, and the root takes slot 0.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.forgotpassword_imgBack, 1);
        sViewsWithIds.put(com.dorsarex.R.id.forgotpassword_editEmail, 2);
        sViewsWithIds.put(com.dorsarex.R.id.forgotpassword_btnSubmit, 3);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView forgotpasswordBtnSubmit;
    @NonNull
    public final android.widget.EditText forgotpasswordEditEmail;
    @NonNull
    public final android.widget.ImageView forgotpasswordImgBack;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActForgotpasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields are observed.
        super(bindingComponent, root, 0);
        // 4 is the array length: the root plus three mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.forgotpasswordBtnSubmit = (com.pelletix.KcsTextView) bindings[3];
        this.forgotpasswordEditEmail = (android.widget.EditText) bindings[2];
        this.forgotpasswordImgBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so a pass is pending until executeBindings clears it.
        invalidateAll();
    }

    /**
     * 0x1 is the single flag, meaning everything needs rebinding.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * No cases exist, so every field change returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flags under the lock and binds no values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActForgotpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActForgotpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActForgotpasswordBinding>inflate(inflater, com.dorsarex.R.layout.act_forgotpassword, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActForgotpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActForgotpasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_forgotpassword, null, false), bindingComponent);
    }
    @NonNull
    public static ActForgotpasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActForgotpasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/act_forgotpassword_0" passes; anything else, null included,
        // throws RuntimeException.
        if (!"layout/act_forgotpassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActForgotpasswordBinding(bindingComponent, view);
    }
}
