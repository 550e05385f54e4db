/*
 * Wraps an inflated act_tutorial_logging view tree and exposes its ViewPager, bullet LinearLayout,
 * "next" text view and done button as fields. The layout has no includes, so mapBindings fills a
 * five-slot array only from the id table. Nothing is observed, so the only state is mDirtyFlags,
 * which invalidateAll sets to 0x1 and executeBindings resets to 0. The inflate and bind factories
 * build instances after checking the root's layout tag.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_tutorial_logging layout.
 */
public class ActTutorialLoggingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Without includes, no slot holds a nested binding, and no child binding is invalidated,
        // checked or run by this class.
        sIncludes = null;
        // Slot 0 is the root; ids fill slots 1 through 4 in the order of the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.tutorial_viewpager, 1);
        sViewsWithIds.put(com.dorsarex.R.id.tutorial_linearview_bullet, 2);
        sViewsWithIds.put(com.dorsarex.R.id.tutorial_txtNext, 3);
        sViewsWithIds.put(com.dorsarex.R.id.tut_btnDone, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelletix.KcsButton tutBtnDone;
    @NonNull
    public final android.widget.LinearLayout tutorialLinearviewBullet;
    @NonNull
    public final com.pelletix.KcsTextView tutorialTxtNext;
    @NonNull
    public final android.support.v4.view.ViewPager tutorialViewpager;

    public ActTutorialLoggingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root view after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.tutBtnDone = (com.pelletix.KcsButton) bindings[4];
        this.tutorialLinearviewBullet = (android.widget.LinearLayout) bindings[2];
        this.tutorialTxtNext = (com.pelletix.KcsTextView) bindings[3];
        this.tutorialViewpager = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag value is the only way this returns true, because there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every call returns false, so no field change marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags under the lock; there are no expressions or children to run afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActTutorialLoggingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActTutorialLoggingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActTutorialLoggingBinding>inflate(inflater, com.dorsarex.R.layout.act_tutorial_logging, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActTutorialLoggingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActTutorialLoggingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through the
        // tag-checked bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_tutorial_logging, null, false), bindingComponent);
    }
    @NonNull
    public static ActTutorialLoggingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActTutorialLoggingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not the act_tutorial_logging root tag, including a null tag, makes
        // this throw a RuntimeException naming that tag.
        if (!"layout/act_tutorial_logging_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTutorialLoggingBinding(bindingComponent, view);
    }
}
