/*
 * Gives typed access to the views of the frag_setting_supplements layout: a save frame and button,
 * a back image, a thumbnail, a switch and a plain button. Every inflate overload ends in a binding
 * over the new view. bind checks the root's layout tag before the constructor runs. The
 * constructor maps the tree once and stores each view in a final field. No variables or
 * expressions exist, so the dirty flag only marks a pending pass until executeBindings clears it.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the frag_setting_supplements layout.
 */
public class FragSettingSupplementsBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are built.
        sIncludes = null;
        // Each view ID gets a slot from 1 to 6 in the mapBindings array. Slot 0 is the root, and
        // every slot must stay below the count of 7 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.fv_setting_supplements_save_parent, 1);
        sViewsWithIds.put(com.dorsarex.R.id.bv_setting_supplements_save, 2);
        sViewsWithIds.put(com.dorsarex.R.id.iv_questionnaire_prev, 3);
        sViewsWithIds.put(com.dorsarex.R.id.frag_supplements_iv_thumb, 4);
        sViewsWithIds.put(com.dorsarex.R.id.frag_supplement_switch, 5);
        sViewsWithIds.put(com.dorsarex.R.id.custom_spinner_supplements, 6);
    }
    // views
    @NonNull
    public final com.pelletix.KcsButton bvSettingSupplementsSave;
    @NonNull
    public final android.widget.Button customSpinnerSupplements;
    @NonNull
    public final com.pelletix.KcsSwitch fragSupplementSwitch;
    @NonNull
    public final android.widget.ImageView fragSupplementsIvThumb;
    @NonNull
    public final android.widget.FrameLayout fvSettingSupplementsSaveParent;
    @NonNull
    public final android.widget.ImageView ivQuestionnairePrev;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragSettingSupplementsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Fills a 7-slot array by walking the tree under root. A new view with an ID needs an
        // entry in sViewsWithIds, a larger count and a matching field cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bvSettingSupplementsSave = (com.pelletix.KcsButton) bindings[2];
        this.customSpinnerSupplements = (android.widget.Button) bindings[6];
        this.fragSupplementSwitch = (com.pelletix.KcsSwitch) bindings[5];
        this.fragSupplementsIvThumb = (android.widget.ImageView) bindings[4];
        this.fvSettingSupplementsSaveParent = (android.widget.FrameLayout) bindings[1];
        this.ivQuestionnairePrev = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag that bind tested, so the same root cannot pass that test a second
        // time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones start to 0x1 and asks for a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag this class uses. While it is set, hasPendingBindings returns
                // true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock. There are no view updates to make, so the
        // effect is to end the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragSettingSupplementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSupplementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the parent for layout params. attachToRoot
        // controls whether the view is added to it.
        return android.databinding.DataBindingUtil.<FragSettingSupplementsBinding>inflate(inflater, com.dorsarex.R.layout.frag_setting_supplements, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragSettingSupplementsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSupplementsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent, no attaching. The result still passes through bind and its tag check.
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_setting_supplements, null, false), bindingComponent);
    }
    @NonNull
    public static FragSettingSupplementsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSupplementsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails as well. The message carries the tag actually found.
        if (!"layout/frag_setting_supplements_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSettingSupplementsBinding(bindingComponent, view);
    }
}
