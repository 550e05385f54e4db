/*
 * Holds typed references to the views of the frag_setting_food layout and keeps one
 * FragFoodDataBind model. Twelve view ids map to slots 1 to 12 of an array that the constructor
 * fills from the view tree, with slot 0 for the root RelativeLayout. The static inflate and bind
 * overloads all lead to the constructor, after bind has checked the root's tag. The model arrives
 * through setVariable with id 1 or through setBinding, and getBinding hands it back. A long of
 * dirty flags, guarded by the instance lock, tracks whether a rebind is pending.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsSwitch;
import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.bindmodel.FragFoodDataBind;

public class FragSettingFoodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final KcsButton bvSettingFoodSave;
    public final ImageView fragFoodIvThumb;
    public final SeekBarWithIntervals2 fragFoodSeekbarQ1;
    public final SeekBarWithIntervals2 fragFoodSeekbarQ2;
    public final KcsSwitch fragFoodSwitch;
    public final KcsTextView fragFoodTvHeader;
    public final KcsTextView fragFoodTvInfo;
    public final KcsTextView fragFoodTvLabel;
    public final KcsTextView fragFoodTvLabelQ1;
    public final KcsTextView fragFoodTvLabelQ2;
    public final FrameLayout fvSettingFoodSaveParent;
    public final ImageView ivQuestionnairePrev;
    private final RelativeLayout mboundView0;
    /**
     * The last model passed to setBinding. It is null until one is set, and null can also be set
     * explicitly.
     */
    private FragFoodDataBind mBinding;
    /**
     * Begins as -1 with all bits set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_questionnaire_prev, 1);
        sViewsWithIds.put(R.id.frag_food_tv_header, 2);
        sViewsWithIds.put(R.id.frag_food_iv_thumb, 3);
        sViewsWithIds.put(R.id.frag_food_tv_label_, 4);
        sViewsWithIds.put(R.id.frag_food_switch, 5);
        sViewsWithIds.put(R.id.frag_food_tv_info, 6);
        sViewsWithIds.put(R.id.frag_food_tv_label_q1, 7);
        sViewsWithIds.put(R.id.frag_food_seekbar_q1, 8);
        sViewsWithIds.put(R.id.frag_food_tv_label_q2, 9);
        sViewsWithIds.put(R.id.frag_food_seekbar_q2, 10);
        sViewsWithIds.put(R.id.fv_setting_food_save_parent, 11);
        sViewsWithIds.put(R.id.bv_setting_food_save, 12);
    }

    public FragSettingFoodBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Each cast below relies on the view at that slot being of the declared class; otherwise a
        // ClassCastException ends construction.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bvSettingFoodSave = (KcsButton) bindings[12];
        this.fragFoodIvThumb = (ImageView) bindings[3];
        this.fragFoodSeekbarQ1 = (SeekBarWithIntervals2) bindings[8];
        this.fragFoodSeekbarQ2 = (SeekBarWithIntervals2) bindings[10];
        this.fragFoodSwitch = (KcsSwitch) bindings[5];
        this.fragFoodTvHeader = (KcsTextView) bindings[2];
        this.fragFoodTvInfo = (KcsTextView) bindings[6];
        this.fragFoodTvLabel = (KcsTextView) bindings[4];
        this.fragFoodTvLabelQ1 = (KcsTextView) bindings[7];
        this.fragFoodTvLabelQ2 = (KcsTextView) bindings[9];
        this.fvSettingFoodSaveParent = (FrameLayout) bindings[11];
        this.ivQuestionnairePrev = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the matched layout tag from the root; setRootTag then ties this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding uses bit 0x2 for a full invalidation, where the other settings bindings
            // use 0x1. Any nonzero value still counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value, such as 0x2 right after invalidateAll, and false once
            // executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is accepted, and the object is cast to FragFoodDataBind. A different type
        // throws ClassCastException, while null passes the cast and clears the model. Any other id
        // leaves the model untouched and returns false.
        if (1 == variableId) {
            setBinding((FragFoodDataBind) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; it changes no dirty flag and requests no rebind.
     */
    public void setBinding(@Nullable FragFoodDataBind Binding) {
        this.mBinding = Binding;
    }

    @Nullable
    public FragFoodDataBind getBinding() {
        return mBinding;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen under one lock, so an invalidation that races with this
        // call is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragSettingFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingFoodBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only if attachToRoot is
        // true.
        return DataBindingUtil.<FragSettingFoodBinding>inflate(inflater, R.layout.frag_setting_food, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSettingFoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, no parent's layout params are applied. bind then
        // checks the root's tag.
        return bind(inflater.inflate(R.layout.frag_setting_food, null, false), bindingComponent);
    }

    @NonNull
    public static FragSettingFoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingFoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag differs from this layout's. For example, a view whose tag is
        // layout/frag_setting_life_0 fails the equality test.
        if (!"layout/frag_setting_food_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSettingFoodBinding(bindingComponent, view);
    }
}
