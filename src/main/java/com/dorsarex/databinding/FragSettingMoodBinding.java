/*
 * Gives typed access to the views of the frag_setting_mood layout: header, thumbnail, switch,
 * labels, seek bar, scroller and save button. The static bind and the parentless inflate both end
 * in the constructor. The inflate that takes a root goes through DataBindingUtil.inflate with the
 * same layout id. The constructor asks mapBindings to collect the views into an array, placing
 * each one by the id-to-slot table built in the static block. No variables or observed fields are
 * declared, so the dirty-flag cycle only sets and clears a flag and never writes to a view.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsSwitch;
import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;

public class FragSettingMoodBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings is handed no included layouts and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id of the layout to its slot in the array from mapBindings; filled once in
     * the static block at the end.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each public view field is final and assigned once in the constructor from a fixed slot, so
     * its declared type must match the view found at that slot or the cast fails.
     */
    @NonNull
    public final KcsButton bvSettingMoodSave;
    @NonNull
    public final ImageView fragMoodIvThumb;
    @NonNull
    public final LinearLayout fragMoodLvScroller;
    @NonNull
    public final SeekBarWithIntervals2 fragMoodSeekbarQ1;
    @NonNull
    public final KcsSwitch fragMoodSwitch;
    @NonNull
    public final KcsTextView fragMoodTvHeader;
    @NonNull
    public final KcsTextView fragMoodTvInfo;
    @NonNull
    public final KcsTextView fragMoodTvLabel;
    @NonNull
    public final KcsTextView fragMoodTvLabelPerday;
    @NonNull
    public final KcsTextView fragMoodTvLabelQ1;
    @NonNull
    public final KcsTextView fragMoodTvLabelQ2;
    @NonNull
    public final FrameLayout fvSettingMoodSaveParent;
    @NonNull
    public final ImageView ivQuestionnairePrev;
    /**
     * Slot 0, the root RelativeLayout; it has no entry in sViewsWithIds, whose slots start at 1.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this); any nonzero value
     * means a rebind is still pending.
     */
    private long mDirtyFlags;

    public FragSettingMoodBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 14 slots: 0 for the root plus 1 to 13 from sViewsWithIds. For example,
        // R.id.bv_setting_mood_save maps to 13, so bindings[13] becomes bvSettingMoodSave. Fields
        // are assigned in a different order from their slots, so any edit must keep each index in
        // step with the static block.
        Object[] bindings = mapBindings(dataBindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bvSettingMoodSave = (KcsButton) bindings[13];
        this.fragMoodIvThumb = (ImageView) bindings[3];
        this.fragMoodLvScroller = (LinearLayout) bindings[11];
        this.fragMoodSeekbarQ1 = (SeekBarWithIntervals2) bindings[9];
        this.fragMoodSwitch = (KcsSwitch) bindings[5];
        this.fragMoodTvHeader = (KcsTextView) bindings[2];
        this.fragMoodTvInfo = (KcsTextView) bindings[6];
        this.fragMoodTvLabel = (KcsTextView) bindings[4];
        this.fragMoodTvLabelPerday = (KcsTextView) bindings[8];
        this.fragMoodTvLabelQ1 = (KcsTextView) bindings[7];
        this.fragMoodTvLabelQ2 = (KcsTextView) bindings[10];
        this.fvSettingMoodSaveParent = (FrameLayout) bindings[12];
        this.ivQuestionnairePrev = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once the views are mapped, so a later bind on this same root
        // fails the tag check.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty right away so a first binding pass is scheduled; the -1 set
        // above is replaced by 1 here.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling the rebind never holds this binding's
        // monitor.
        requestRebind();
    }

    /**
     * True from construction until executeBindings has cleared the flags.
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
     * Accepts any variable id and stores nothing, returning true without looking at the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Never reports a change, matching the zero observed fields passed to the super constructor.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock so hasPendingBindings turns false; there are no
     * bound expressions, so no view is written.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragSettingMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragSettingMoodBinding) DataBindingUtil.inflate(inflater, R.layout.frag_setting_mood, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSettingMoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_setting_mood, null, false), bindingComponent);
    }

    @NonNull
    public static FragSettingMoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag marks the root of this layout. A view from another layout, or
     * one already bound, throws a RuntimeException naming the tag it found, which may be null.
     */
    @NonNull
    public static FragSettingMoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/frag_setting_mood_0".equals(view.getTag())) {
            return new FragSettingMoodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slots 1 to 13; R.id.iv_questionnaire_prev takes slot 1 here, as it does in the poo and
        // profile tables, since each class keeps its own table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_questionnaire_prev, 1);
        sViewsWithIds.put(R.id.frag_mood_tv_header, 2);
        sViewsWithIds.put(R.id.frag_mood_iv_thumb, 3);
        sViewsWithIds.put(R.id.frag_mood_tv_label_, 4);
        sViewsWithIds.put(R.id.frag_mood_switch, 5);
        sViewsWithIds.put(R.id.frag_mood_tv_info, 6);
        sViewsWithIds.put(R.id.frag_mood_tv_label_q1, 7);
        sViewsWithIds.put(R.id.frag_mood_tv_label_perday, 8);
        sViewsWithIds.put(R.id.frag_mood_seekbar_q1, 9);
        sViewsWithIds.put(R.id.frag_mood_tv_label_q2, 10);
        sViewsWithIds.put(R.id.frag_mood_lv_scroller, 11);
        sViewsWithIds.put(R.id.fv_setting_mood_save_parent, 12);
        sViewsWithIds.put(R.id.bv_setting_mood_save, 13);
    }
}
