/*
 * Gives typed access to the views of the frag_setting_poo layout: back image, header, thumbnail,
 * label, switch, info text, seek bar and save button. Every factory uses the frag_setting_poo
 * layout id. The bind path checks the root tag before the constructor, which fills a ten-slot
 * array with mapBindings and the id table from the static block and casts each slot to its field.
 * No variables or observed fields exist, so invalidateAll, hasPendingBindings and executeBindings
 * only raise and clear a dirty flag.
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

public class FragSettingPooBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings, filled in the static block with slots 1 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final KcsButton bvSettingPooSave;
    @NonNull
    public final ImageView fragPooIvThumb;
    @NonNull
    public final SeekBarWithIntervals2 fragPooSeekbarQ1;
    @NonNull
    public final KcsSwitch fragPooSwitch;
    @NonNull
    public final KcsTextView fragPooTvHeader;
    @NonNull
    public final KcsTextView fragPooTvInfo;
    @NonNull
    public final KcsTextView fragPooTvLabelPoo;
    @NonNull
    public final FrameLayout fvSettingPooSaveParent;
    @NonNull
    public final ImageView ivQuestionnairePrev;
    /**
     * Slot 0, the root RelativeLayout; its slot comes from its position as root, not from the id
     * table.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Nonzero while a rebind is pending; only touched under synchronized(this).
     */
    private long mDirtyFlags;

    public FragSettingPooBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 10 slots: root at 0 plus nine ids. For example, R.id.frag_poo_seekbar_q1 maps to 7, so
        // bindings[7] becomes fragPooSeekbarQ1, and R.id.bv_setting_poo_save maps to 9 for the
        // save button. Each index here must match its static-block entry.
        Object[] bindings = mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bvSettingPooSave = (KcsButton) bindings[9];
        this.fragPooIvThumb = (ImageView) bindings[3];
        this.fragPooSeekbarQ1 = (SeekBarWithIntervals2) bindings[7];
        this.fragPooSwitch = (KcsSwitch) bindings[5];
        this.fragPooTvHeader = (KcsTextView) bindings[2];
        this.fragPooTvInfo = (KcsTextView) bindings[6];
        this.fragPooTvLabelPoo = (KcsTextView) bindings[4];
        this.fvSettingPooSaveParent = (FrameLayout) bindings[8];
        this.ivQuestionnairePrev = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's plain tag means a second bind on this root fails the tag check and
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called outside the lock so scheduling never holds this binding's monitor.
        requestRebind();
    }

    /**
     * True until executeBindings runs, since only that method sets the flags back to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true whatever the id, storing nothing; the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, since zero observed fields were registered in the constructor.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags atomically with reading them; the local copy drives no view update because
     * no expressions are bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragSettingPooBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes root and attachToRoot to DataBindingUtil.inflate, which returns the binding that this
     * method casts.
     */
    @NonNull
    public static FragSettingPooBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragSettingPooBinding) DataBindingUtil.inflate(inflater, R.layout.frag_setting_poo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSettingPooBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parentless inflate followed by bind, so the tag check applies here too.
     */
    @NonNull
    public static FragSettingPooBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_setting_poo, null, false), bindingComponent);
    }

    @NonNull
    public static FragSettingPooBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingPooBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tag of this layout passes; any other tag, including null, throws with that
        // tag in the message.
        if ("layout/frag_setting_poo_0".equals(view.getTag())) {
            return new FragSettingPooBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_questionnaire_prev, 1);
        sViewsWithIds.put(R.id.frag_poo_tv_header, 2);
        sViewsWithIds.put(R.id.frag_poo_iv_thumb, 3);
        sViewsWithIds.put(R.id.frag_poo_tv_label_poo, 4);
        sViewsWithIds.put(R.id.frag_poo_switch, 5);
        sViewsWithIds.put(R.id.frag_poo_tv_info, 6);
        sViewsWithIds.put(R.id.frag_poo_seekbar_q1, 7);
        sViewsWithIds.put(R.id.fv_setting_poo_save_parent, 8);
        sViewsWithIds.put(R.id.bv_setting_poo_save, 9);
    }
}
