/*
 * Holds typed references to the views of the frag_setting_life layout, including three KcsEditText
 * fields, so code can read and fill them directly. Eleven view ids map to slots 1 to 11 of an
 * array that the constructor fills by walking the view tree, with slot 0 kept for the root
 * RelativeLayout. Every static inflate and bind path ends in the constructor, and bind refuses a
 * root whose tag is not this layout's. Pending-rebind state is a long of dirty flags guarded by
 * the instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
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
import com.pelletix.KcsEditText;
import com.pelletix.KcsSwitch;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class FragSettingLifeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to array slots. The edit texts sit at 7 (relax), 8 (break) and 9 (fun), which is
     * the order the constructor reads them back, not the order the fields are declared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final KcsButton bvSettingLifeSave;
    public final KcsEditText fragLifeEdtBreak;
    public final KcsEditText fragLifeEdtFun;
    public final KcsEditText fragLifeEdtRelax;
    public final ImageView fragLifeIvThumb;
    public final KcsSwitch fragLifeSwitch;
    public final KcsTextView fragLifeTvHeader;
    public final KcsTextView fragLifeTvInfo;
    public final KcsTextView fragLifeTvLabelLife;
    public final FrameLayout fvSettingLifeSaveParent;
    public final ImageView ivQuestionnairePrev;
    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is pending from the start; invalidateAll in the
     * constructor then sets the flags to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_questionnaire_prev, 1);
        sViewsWithIds.put(R.id.frag_life_tv_header, 2);
        sViewsWithIds.put(R.id.frag_life_iv_thumb, 3);
        sViewsWithIds.put(R.id.frag_life_tv_label_life, 4);
        sViewsWithIds.put(R.id.frag_life_switch, 5);
        sViewsWithIds.put(R.id.frag_life_tv_info, 6);
        sViewsWithIds.put(R.id.frag_life_edt_relax, 7);
        sViewsWithIds.put(R.id.frag_life_edt_break, 8);
        sViewsWithIds.put(R.id.frag_life_edt_fun, 9);
        sViewsWithIds.put(R.id.fv_setting_life_save_parent, 10);
        sViewsWithIds.put(R.id.bv_setting_life_save, 11);
    }

    public FragSettingLifeBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // The array has 12 slots: the root at 0 and the eleven ids at 1 to 11. A view of another
        // class at any of those ids makes its cast throw.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.bvSettingLifeSave = (KcsButton) bindings[11];
        this.fragLifeEdtBreak = (KcsEditText) bindings[8];
        this.fragLifeEdtFun = (KcsEditText) bindings[9];
        this.fragLifeEdtRelax = (KcsEditText) bindings[7];
        this.fragLifeIvThumb = (ImageView) bindings[3];
        this.fragLifeSwitch = (KcsSwitch) bindings[5];
        this.fragLifeTvHeader = (KcsTextView) bindings[2];
        this.fragLifeTvInfo = (KcsTextView) bindings[6];
        this.fragLifeTvLabelLife = (KcsTextView) bindings[4];
        this.fvSettingLifeSaveParent = (FrameLayout) bindings[10];
        this.ivQuestionnairePrev = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after it has been matched; setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, leaving the flags at 0x1 until that pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the instance lock that hasPendingBindings and executeBindings
        // also take, so they see it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a pass is owed. For example, 0x1 gives true, and 0 after
            // executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically with respect to invalidateAll, so no invalidation
        // falls between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragSettingLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingLifeBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only when attachToRoot is
        // true.
        return DataBindingUtil.<FragSettingLifeBinding>inflate(inflater, R.layout.frag_setting_life, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSettingLifeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so no parent's layout params apply, then hands
        // the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.frag_setting_life, null, false), bindingComponent);
    }

    @NonNull
    public static FragSettingLifeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingLifeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including a missing one, throws before a binding is
        // built.
        if (!"layout/frag_setting_life_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSettingLifeBinding(bindingComponent, view);
    }
}
