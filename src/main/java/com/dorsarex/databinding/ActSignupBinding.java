/*
 * Wraps an inflated act_signup view tree, whose root is a relative layout, and exposes its ten
 * id'd views as typed final fields. These are a back image, five EditText inputs, a linear layout,
 * a check box and two KcsTextView fields. The constructor maps the tree into eleven slots, casts
 * each slot into its field and invalidates. Nothing is observed or bound, so the only state is
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings under this object's lock.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_signup layout.
 */
public class ActSignupBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ten view ids to slots 1 through 10; slot 0 is the root, for eleven slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.signup_imgBack, 1);
        sViewsWithIds.put(com.dorsarex.R.id.signup_editFistName, 2);
        sViewsWithIds.put(com.dorsarex.R.id.signup_editLastName, 3);
        sViewsWithIds.put(com.dorsarex.R.id.signup_editEmail, 4);
        sViewsWithIds.put(com.dorsarex.R.id.signup_editPwd, 5);
        sViewsWithIds.put(com.dorsarex.R.id.signup_editConfirmPwd, 6);
        sViewsWithIds.put(com.dorsarex.R.id.signup_lnrIAccept, 7);
        sViewsWithIds.put(com.dorsarex.R.id.signup_chkIaccept, 8);
        sViewsWithIds.put(com.dorsarex.R.id.signup_txtIaccept, 9);
        sViewsWithIds.put(com.dorsarex.R.id.signup_login_btnSubmit, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.CheckBox signupChkIaccept;
    @NonNull
    public final android.widget.EditText signupEditConfirmPwd;
    @NonNull
    public final android.widget.EditText signupEditEmail;
    @NonNull
    public final android.widget.EditText signupEditFistName;
    @NonNull
    public final android.widget.EditText signupEditLastName;
    @NonNull
    public final android.widget.EditText signupEditPwd;
    @NonNull
    public final android.widget.ImageView signupImgBack;
    @NonNull
    public final android.widget.LinearLayout signupLnrIAccept;
    @NonNull
    public final com.pelletix.KcsTextView signupLoginBtnSubmit;
    @NonNull
    public final com.pelletix.KcsTextView signupTxtIaccept;

    /**
     * Passes 0 observed fields to the superclass, matching the empty switch in onFieldChange. Each
     * cast below assumes the layout's widget type at that id; a mismatch throws ClassCastException
     * during construction.
     */
    public ActSignupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, which held the layout marker that bind checks.
        this.mboundView0.setTag(null);
        this.signupChkIaccept = (android.widget.CheckBox) bindings[8];
        this.signupEditConfirmPwd = (android.widget.EditText) bindings[6];
        this.signupEditEmail = (android.widget.EditText) bindings[4];
        this.signupEditFistName = (android.widget.EditText) bindings[2];
        this.signupEditLastName = (android.widget.EditText) bindings[3];
        this.signupEditPwd = (android.widget.EditText) bindings[5];
        this.signupImgBack = (android.widget.ImageView) bindings[1];
        this.signupLnrIAccept = (android.widget.LinearLayout) bindings[7];
        this.signupLoginBtnSubmit = (com.pelletix.KcsTextView) bindings[10];
        this.signupTxtIaccept = (com.pelletix.KcsTextView) bindings[9];
        // Stores this binding on the root view, then invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, 0x1, marks the whole binding invalid and replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only from an invalidation until the next executeBindings pass clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole pass; no view value is set.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates act_signup under the optional parent, attaching only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActSignupBinding>inflate(inflater, com.dorsarex.R.layout.act_signup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSignupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then goes through bind so the tag check still
     * applies.
     */
    @NonNull
    public static ActSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_signup, null, false), bindingComponent);
    }
    @NonNull
    public static ActSignupBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found unless the view's tag is the act_signup
     * layout marker; a null tag also fails.
     */
    @NonNull
    public static ActSignupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSignupBinding(bindingComponent, view);
    }
}
