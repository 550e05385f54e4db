/*
 * Holds typed references to the views of the frag_setting_loo layout, so callers can use the seek
 * bar, switch, texts and save button directly. Ten view ids map to slots 1 to 10 of an array that
 * the constructor fills from the view tree, with slot 0 for the root RelativeLayout. The static
 * inflate and bind overloads all end in the constructor, and bind rejects a root whose tag is not
 * this layout's. A long of dirty flags under the instance lock marks a pending rebind:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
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

public class FragSettingLooBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot here must equal the index the constructor reads; for example, the seek bar is
     * put at 8 and read from bindings[8].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final KcsButton bvSettingLooSave;
    public final ImageView fragLooIvThumb;
    public final SeekBarWithIntervals2 fragLooSeekbarQ1;
    public final KcsSwitch fragLooSwitch;
    public final KcsTextView fragLooTvHeader;
    public final KcsTextView fragLooTvInfo;
    public final KcsTextView fragLooTvLabelLoo;
    public final KcsTextView fragLooTvQ1;
    public final FrameLayout fvSettingLooSaveParent;
    public final ImageView ivQuestionnairePrev;
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 with every bit set, which counts as pending until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_questionnaire_prev, 1);
        sViewsWithIds.put(R.id.frag_loo_tv_header, 2);
        sViewsWithIds.put(R.id.frag_loo_iv_thumb, 3);
        sViewsWithIds.put(R.id.frag_loo_tv_label_loo, 4);
        sViewsWithIds.put(R.id.frag_loo_switch, 5);
        sViewsWithIds.put(R.id.frag_loo_tv_info, 6);
        sViewsWithIds.put(R.id.frag_loo_tv_q1, 7);
        sViewsWithIds.put(R.id.frag_loo_seekbar_q1, 8);
        sViewsWithIds.put(R.id.fv_setting_loo_save_parent, 9);
        sViewsWithIds.put(R.id.bv_setting_loo_save, 10);
    }

    public FragSettingLooBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // The array size is 11: the root at slot 0 plus ten ids. A view of another class at any id
        // makes its cast throw ClassCastException.
        final Object[] bindings = mapBindings(dataBindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bvSettingLooSave = (KcsButton) bindings[10];
        this.fragLooIvThumb = (ImageView) bindings[3];
        this.fragLooSeekbarQ1 = (SeekBarWithIntervals2) bindings[8];
        this.fragLooSwitch = (KcsSwitch) bindings[5];
        this.fragLooTvHeader = (KcsTextView) bindings[2];
        this.fragLooTvInfo = (KcsTextView) bindings[6];
        this.fragLooTvLabelLoo = (KcsTextView) bindings[4];
        this.fragLooTvQ1 = (KcsTextView) bindings[7];
        this.fvSettingLooSaveParent = (FrameLayout) bindings[9];
        this.ivQuestionnairePrev = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after matching; setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first binding pass; the flags stay at 0x1 until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flags, and false after executeBindings has set them to
            // 0.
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
        // Copying and zeroing in one locked step keeps a concurrent invalidateAll from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragSettingLooBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingLooBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching only when attachToRoot is
        // true.
        return DataBindingUtil.<FragSettingLooBinding>inflate(inflater, R.layout.frag_setting_loo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSettingLooBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingLooBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with no attach means no parent's layout params are applied; bind then
        // validates the tag.
        return bind(inflater.inflate(R.layout.frag_setting_loo, null, false), bindingComponent);
    }

    @NonNull
    public static FragSettingLooBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingLooBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one with a null tag, throws here instead of being
        // wrapped.
        if (!"layout/frag_setting_loo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSettingLooBinding(bindingComponent, view);
    }
}
