/*
 * Gives typed access to the views of the frag_setting_sleep layout: a save-button frame and
 * button, a back image, a thumbnail, a switch and two interval seek bars. The inflate overloads
 * inflate the layout and return a binding over it. Both bind overloads first check the root's
 * layout tag, then build the binding. The constructor maps the view tree once into an array and
 * copies each slot into a final field. The class has no variables or expressions, so the dirty
 * flag only records that a pass is pending until executeBindings clears it.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the frag_setting_sleep layout.
 */
public class FragSettingSleepBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Maps each view ID to its slot in the array mapBindings returns. Slot 0 holds the root,
        // so these slots run 1 to 7 and must stay below the count of 8 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.fv_setting_sleep_save_parent, 1);
        sViewsWithIds.put(com.dorsarex.R.id.bv_setting_food_save, 2);
        sViewsWithIds.put(com.dorsarex.R.id.iv_questionnaire_prev, 3);
        sViewsWithIds.put(com.dorsarex.R.id.frag_sleep_iv_thumb, 4);
        sViewsWithIds.put(com.dorsarex.R.id.frag_sleep_switch, 5);
        sViewsWithIds.put(com.dorsarex.R.id.frag_sleep_seekbar_q1, 6);
        sViewsWithIds.put(com.dorsarex.R.id.frag_sleep_seekbar_q2, 7);
    }
    // views
    @NonNull
    public final com.pelletix.KcsButton bvSettingFoodSave;
    @NonNull
    public final android.widget.ImageView fragSleepIvThumb;
    @NonNull
    public final com.pelletix.SeekBarWithIntervals2 fragSleepSeekbarQ1;
    @NonNull
    public final com.pelletix.SeekBarWithIntervals2 fragSleepSeekbarQ2;
    @NonNull
    public final com.pelletix.KcsSwitch fragSleepSwitch;
    @NonNull
    public final android.widget.FrameLayout fvSettingSleepSaveParent;
    @NonNull
    public final android.widget.ImageView ivQuestionnairePrev;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragSettingSleepBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills an 8-slot array. Adding a view with an ID means
        // a new entry in sViewsWithIds, a higher count here and a new cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.bvSettingFoodSave = (com.pelletix.KcsButton) bindings[2];
        this.fragSleepIvThumb = (android.widget.ImageView) bindings[4];
        this.fragSleepSeekbarQ1 = (com.pelletix.SeekBarWithIntervals2) bindings[6];
        this.fragSleepSeekbarQ2 = (com.pelletix.SeekBarWithIntervals2) bindings[7];
        this.fragSleepSwitch = (com.pelletix.KcsSwitch) bindings[5];
        this.fvSettingSleepSaveParent = (android.widget.FrameLayout) bindings[1];
        this.ivQuestionnairePrev = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain layout tag that bind checked. A second bind on this same root view
        // would then fail that check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets. Any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // Takes and clears the flags under the lock. With no variables there is nothing to write
        // to views, so afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragSettingSleepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSleepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, which supplies layout params.
        // attachToRoot decides whether the new view is added to that parent.
        return android.databinding.DataBindingUtil.<FragSettingSleepBinding>inflate(inflater, com.dorsarex.R.layout.frag_setting_sleep, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragSettingSleepBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSleepBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // there applies.
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_setting_sleep, null, false), bindingComponent);
    }
    @NonNull
    public static FragSettingSleepBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSettingSleepBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag counts as wrong too, since equals on null returns false. The exception
        // text shows whatever tag was found.
        if (!"layout/frag_setting_sleep_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSettingSleepBinding(bindingComponent, view);
    }
}
