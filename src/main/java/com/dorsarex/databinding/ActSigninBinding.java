/*
 * Wraps the inflated act_signin layout: two EditText fields, a back image, text views for submit
 * and forgot-password, a pair of SDK login buttons and a pair of text views beside them.
 * mapBindings fills a 10-slot array in which slot 0 is the root RelativeLayout and the table
 * places the nine ids at slots 1 to 9. With no includes, variables or observed fields, the binding
 * tracks a single dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActSigninBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slot holds an include binding.
        sIncludes = null;
        // Each id goes to the slot the constructor reads; for example, signin_editEmail goes to 2
        // and is read as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.signin_imgBack, 1);
        sViewsWithIds.put(com.dorsarex.R.id.signin_editEmail, 2);
        sViewsWithIds.put(com.dorsarex.R.id.signin_editPwd, 3);
        sViewsWithIds.put(com.dorsarex.R.id.signin_txtForgotPassword, 4);
        sViewsWithIds.put(com.dorsarex.R.id.signin_login_btnSubmit, 5);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_sdk_txtFbButton, 6);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_sdk_txtGPlusButton, 7);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_txtFbButton, 8);
        sViewsWithIds.put(com.dorsarex.R.id.welcome_login_txtGPlusButton, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.EditText signinEditEmail;
    @NonNull
    public final android.widget.EditText signinEditPwd;
    @NonNull
    public final android.widget.ImageView signinImgBack;
    @NonNull
    public final com.pelletix.KcsTextView signinLoginBtnSubmit;
    @NonNull
    public final com.pelletix.KcsTextView signinTxtForgotPassword;
    /**
     * Slots 6 and 7 hold the Facebook LoginButton and the Google SignInButton, separate from the
     * plain text views at 8 and 9.
     */
    @NonNull
    public final com.facebook.login.widget.LoginButton welcomeLoginSdkTxtFbButton;
    @NonNull
    public final com.google.android.gms.common.SignInButton welcomeLoginSdkTxtGPlusButton;
    @NonNull
    public final com.pelletix.KcsTextView welcomeLoginTxtFbButton;
    @NonNull
    public final com.pelletix.KcsTextView welcomeLoginTxtGPlusButton;

    public ActSigninBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, means no local fields are observed, so onFieldChange never
        // matches.
        super(bindingComponent, root, 0);
        // 10 is one more than the largest slot, 9, so every mapped view fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read from the root.
        this.mboundView0.setTag(null);
        this.signinEditEmail = (android.widget.EditText) bindings[2];
        this.signinEditPwd = (android.widget.EditText) bindings[3];
        this.signinImgBack = (android.widget.ImageView) bindings[1];
        this.signinLoginBtnSubmit = (com.pelletix.KcsTextView) bindings[5];
        this.signinTxtForgotPassword = (com.pelletix.KcsTextView) bindings[4];
        this.welcomeLoginSdkTxtFbButton = (com.facebook.login.widget.LoginButton) bindings[6];
        this.welcomeLoginSdkTxtGPlusButton = (com.google.android.gms.common.SignInButton) bindings[7];
        this.welcomeLoginTxtFbButton = (com.pelletix.KcsTextView) bindings[8];
        this.welcomeLoginTxtGPlusButton = (com.pelletix.KcsTextView) bindings[9];
        // Stores this binding on the root so DataBindingUtil can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass is still scheduled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch with no observed fields, so the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock; there is nothing else to apply in a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActSigninBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSigninBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActSigninBinding>inflate(inflater, com.dorsarex.R.layout.act_signin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSigninBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSigninBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply, then checks the view
        // through bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_signin, null, false), bindingComponent);
    }
    @NonNull
    public static ActSigninBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSigninBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a mismatched or null tag throws, and the message
        // shows what was found.
        if (!"layout/act_signin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dorsarex.databinding.ActSigninBinding(bindingComponent, view);
    }
}
