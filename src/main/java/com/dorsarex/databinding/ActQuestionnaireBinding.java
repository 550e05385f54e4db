/*
 * Wraps an inflated act_questionnaire view tree and exposes its six id'd views as typed final
 * fields, among them a view pager, a button and a bullet container. The constructor maps the tree
 * once into seven slots and casts each slot into its field. Nothing is observed or bound. The only
 * state is mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under this object's lock.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the act_questionnaire layout.
 */
public class ActQuestionnaireBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the six view ids to slots 1 through 6; slot 0 is the root, making the seven slots
     * passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.setting_viewpager, 1);
        sViewsWithIds.put(com.dorsarex.R.id.setting_rltvBottom, 2);
        sViewsWithIds.put(com.dorsarex.R.id.iv_questionnaire_prev, 3);
        sViewsWithIds.put(com.dorsarex.R.id.setting_linearview_bullet, 4);
        sViewsWithIds.put(com.dorsarex.R.id.setting_btnNext, 5);
        sViewsWithIds.put(com.dorsarex.R.id.setting_btnSkip, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivQuestionnairePrev;
    /**
     * Root layout from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelletix.KcsButton settingBtnNext;
    @NonNull
    public final com.pelletix.KcsTextView settingBtnSkip;
    @NonNull
    public final android.widget.LinearLayout settingLinearviewBullet;
    @NonNull
    public final android.widget.RelativeLayout settingRltvBottom;
    @NonNull
    public final com.pelletix.KcsViewPager settingViewpager;

    /**
     * Passes 0 observed fields to the superclass, matching the empty switch in onFieldChange. A
     * cast below throws ClassCastException if the layout holds another widget type at that id.
     */
    public ActQuestionnaireBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivQuestionnairePrev = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout marker that bind checks.
        this.mboundView0.setTag(null);
        this.settingBtnNext = (com.pelletix.KcsButton) bindings[5];
        this.settingBtnSkip = (com.pelletix.KcsTextView) bindings[6];
        this.settingLinearviewBullet = (android.widget.LinearLayout) bindings[4];
        this.settingRltvBottom = (android.widget.RelativeLayout) bindings[2];
        this.settingViewpager = (com.pelletix.KcsViewPager) bindings[1];
        // Stores this binding on the root so the view can be resolved back to it, then
        // invalidateAll schedules the first rebind.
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
    public static ActQuestionnaireBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates act_questionnaire under the optional parent, attaching only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActQuestionnaireBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActQuestionnaireBinding>inflate(inflater, com.dorsarex.R.layout.act_questionnaire, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActQuestionnaireBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, never attaches, and passes the result through bind so the tag
     * check applies.
     */
    @NonNull
    public static ActQuestionnaireBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.act_questionnaire, null, false), bindingComponent);
    }
    @NonNull
    public static ActQuestionnaireBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the tag found unless the view's tag is the
     * act_questionnaire layout marker; a null tag fails too.
     */
    @NonNull
    public static ActQuestionnaireBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/act_questionnaire_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActQuestionnaireBinding(bindingComponent, view);
    }
}
