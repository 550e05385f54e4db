/*
 * Wraps an inflated act_welcome_login view tree whose root is a ScrollView. It exposes the
 * Facebook LoginButton, the Google SignInButton and five custom text views used as buttons and
 * labels. mapBindings fills an eight-slot array from the id table alone, since there are no
 * includes, and the constructor casts each slot to its field. There are no observed fields or
 * child bindings, so mDirtyFlags holds only the full-rebind bit 0x1, set by invalidateAll and
 * cleared by executeBindings. Callers obtain instances through the inflate overloads or bind,
 * which checks the root's layout tag first.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_welcome_login layout.
 */
public class ActWelcomeLoginBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so every slot other than the root is filled by id lookup.
        sIncludes = null;
        // Slots 1 and 2 hold the two library sign-in buttons, slots 3 to 5 the custom Facebook,
        // Google and email text views, slot 6 the log-in text view and slot 7 the continuing text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_sdk_txtFbButton, 1);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_sdk_txtGPlusButton, 2);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_txtFbButton, 3);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_txtGPlusButton, 4);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_txtEmailButton, 5);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_btnLogIn, 6);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_signup_txtContinuing, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final com.pelletix.KcsTextView welcomeLoginBtnLogIn;
    @NonNull
    public final com.facebook.login.widget.LoginButton welcomeLoginSdkTxtFbButton;
    @NonNull
    public final com.google.android.gms.common.SignInButton welcomeLoginSdkTxtGPlusButton;
    @NonNull
    public final com.pelletix.KcsTextView welcomeLoginTxtEmailButton;
    @NonNull
    public final com.pelletix.KcsTextView welcomeLoginTxtFbButton;
    @NonNull
    public final com.pelletix.KcsTextView welcomeLoginTxtGPlusButton;
    @NonNull
    public final com.pelletix.KcsTextView welcomeSignupTxtContinuing;

    public ActWelcomeLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No local fields are observed, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Eight slots: the ScrollView root at 0 and the seven id-mapped views after it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The root is cast to ScrollView, so the layout's root element must be a ScrollView or
        // this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.welcomeLoginBtnLogIn = (com.pelletix.KcsTextView) bindings[6];
        // The cast puts the Facebook SDK LoginButton into this field; the custom text view at slot
        // 3 is held separately in welcomeLoginTxtFbButton.
        this.welcomeLoginSdkTxtFbButton = (com.facebook.login.widget.LoginButton) bindings[1];
        this.welcomeLoginSdkTxtGPlusButton = (com.google.android.gms.common.SignInButton) bindings[2];
        this.welcomeLoginTxtEmailButton = (com.pelletix.KcsTextView) bindings[5];
        this.welcomeLoginTxtFbButton = (com.pelletix.KcsTextView) bindings[3];
        this.welcomeLoginTxtGPlusButton = (com.pelletix.KcsTextView) bindings[4];
        this.welcomeSignupTxtContinuing = (com.pelletix.KcsTextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit and then asks for a rebind pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists only while the flag bit is set, since nothing else is tracked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so this returns false for every call.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the lock; with no expressions to apply, this is all a rebind pass
        // does.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActWelcomeLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWelcomeLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_welcome_login, attaches it to root when attachToRoot is
        // true and returns the resulting binding.
        return android.databinding.DataBindingUtil.<ActWelcomeLoginBinding>inflate(inflater, com.dorsarex.R.layout.act_welcome_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActWelcomeLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWelcomeLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then binds; no parent layout params apply to the
        // ScrollView.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_welcome_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActWelcomeLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActWelcomeLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root view without the act_welcome_login root tag, including a null tag, causes a
        // RuntimeException that includes the tag actually found.
        if (!"layout/act_welcome_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActWelcomeLoginBinding(bindingComponent, view);
    }
}
