/*
 * Gives typed access to the drink settings screen's views and holds no bindable variables or
 * included layouts. The constructor maps a 12-slot array from the id table and then invalidates.
 * Binding passes only clear the dirty flag, because nothing is bound to the views.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsSwitch;
import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;

/**
 * Every view field is set once in the constructor; no binding pass writes to them.
 */
public class FragSettingDrinkBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root RelativeLayout, and slots 1 to 11 are assigned from these ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final KcsButton bvDrinkFoodSave;
    public final Button customSpinner;
    public final ImageView fragDrinkIvThumb;
    public final KcsTextView fragDrinkQ1;
    public final SeekBarWithIntervals2 fragDrinkSeekbarQ1;
    public final KcsSwitch fragDrinkSwitch;
    public final KcsTextView fragDrinkTvHeader;
    public final KcsTextView fragDrinkTvInfo;
    public final KcsTextView fragDrinkTvLabelDrink;
    public final FrameLayout fvSettingDrinkSaveParent;
    public final ImageView ivQuestionnairePrev;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Only bit 1 is used, set by invalidateAll; it is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_questionnaire_prev, 1);
        sViewsWithIds.put(R.id.frag_drink_tv_header, 2);
        sViewsWithIds.put(R.id.frag_drink_iv_thumb, 3);
        sViewsWithIds.put(R.id.frag_drink_tv_label_drink, 4);
        sViewsWithIds.put(R.id.frag_drink_switch, 5);
        sViewsWithIds.put(R.id.frag_drink_tv_info, 6);
        sViewsWithIds.put(R.id.frag_drink_q1, 7);
        sViewsWithIds.put(R.id.custom_spinner, 8);
        sViewsWithIds.put(R.id.frag_drink_seekbar_q1, 9);
        sViewsWithIds.put(R.id.fv_setting_drink_save_parent, 10);
        sViewsWithIds.put(R.id.bv_drink_food_save, 11);
    }

    public FragSettingDrinkBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 12 covers the root at slot 0 plus the 11 id slots listed in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bvDrinkFoodSave = (KcsButton)bindings[11];
        this.customSpinner = (Button)bindings[8];
        this.fragDrinkIvThumb = (ImageView)bindings[3];
        this.fragDrinkQ1 = (KcsTextView)bindings[7];
        this.fragDrinkSeekbarQ1 = (SeekBarWithIntervals2)bindings[9];
        this.fragDrinkSwitch = (KcsSwitch)bindings[5];
        this.fragDrinkTvHeader = (KcsTextView)bindings[2];
        this.fragDrinkTvInfo = (KcsTextView)bindings[6];
        this.fragDrinkTvLabelDrink = (KcsTextView)bindings[4];
        this.fvSettingDrinkSaveParent = (FrameLayout)bindings[10];
        this.ivQuestionnairePrev = (ImageView)bindings[1];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root's layout tag is cleared after mapping; setRootTag then stores this binding on
        // it.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the single flag bit and schedules a pass, so hasPendingBindings reports true until that
     * pass runs.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Looks only at the local flag, since there is no nested binding to consult.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stores nothing; it returns true for every id and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Every local field id returns false, so no field change ever requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Only the flag is reset; after the first pass, hasPendingBindings returns false until
     * invalidateAll runs again.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragSettingDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil builds the binding for this layout id, optionally attached to root, and
        // the result is cast to this class.
        return (FragSettingDrinkBinding)DataBindingUtil.inflate(inflater, R.layout.frag_setting_drink, root, attachToRoot, component);
    }

    @NonNull
    public static FragSettingDrinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingDrinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.frag_setting_drink, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragSettingDrinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root tag other than this layout's marker, or no tag at all, causes a RuntimeException that
     * includes the tag it found.
     */
    @NonNull
    public static FragSettingDrinkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/frag_setting_drink_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragSettingDrinkBinding(bindingComponent, view);
        }
    }
}
