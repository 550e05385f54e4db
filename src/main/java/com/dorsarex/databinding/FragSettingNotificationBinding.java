/*
 * Gives typed access to the six identified views of the frag_setting_notification layout: a
 * header, a subtitle, a scroll view with its inner linear layout, and a save button with its
 * frame. The bind factories and the parentless inflate check the root tag and then run the
 * constructor. The constructor fills a seven-slot array through mapBindings and the id table from
 * the static block. There are no variables or observed fields, so binding only cycles a dirty flag
 * and leaves every view as inflated.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class FragSettingNotificationBinding extends ViewDataBinding {
    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, used by mapBindings to place each found view; built in the static
     * block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout fragNotificationFvSaveParent;
    @NonNull
    public final LinearLayout fragNotificationLvScroller;
    @NonNull
    public final KcsButton fragNotificationSave;
    @NonNull
    public final ScrollView fragNotificationSv;
    @NonNull
    public final KcsTextView fragNotificationTvHeader;
    @NonNull
    public final KcsTextView fragNotificationTvLabelSubTitle;
    /**
     * Root RelativeLayout from slot 0, kept private since callers reach the root through the base
     * class.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Guarded by synchronized(this); zero means nothing is left to bind.
     */
    private long mDirtyFlags;

    public FragSettingNotificationBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 7 slots: the root at 0 and six ids at 1 to 6. For example, R.id.frag_notification_sv
        // maps to 3, so bindings[3] is cast to ScrollView. A slot number that doesn't match the
        // static block yields a wrong view or a ClassCastException.
        Object[] bindings = mapBindings(dataBindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fragNotificationFvSaveParent = (FrameLayout) bindings[5];
        this.fragNotificationLvScroller = (LinearLayout) bindings[4];
        this.fragNotificationSave = (KcsButton) bindings[6];
        this.fragNotificationSv = (ScrollView) bindings[3];
        this.fragNotificationTvHeader = (KcsTextView) bindings[1];
        this.fragNotificationTvLabelSubTitle = (KcsTextView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // After mapping, the root's plain tag is cleared, so calling bind again on this root
        // throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flags to 1 and schedules the first pass; the -1 from two lines earlier is
        // overwritten.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requested outside the synchronized block so no lock is held while scheduling.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id and keeps nothing, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0 so hasPendingBindings reports false; no view is updated because
     * nothing is bound.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragSettingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragSettingNotificationBinding) DataBindingUtil.inflate(inflater, R.layout.frag_setting_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSettingNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, then relies on bind for the tag check.
     */
    @NonNull
    public static FragSettingNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_setting_notification, null, false), bindingComponent);
    }

    @NonNull
    public static FragSettingNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The equals call runs on the literal, so a null tag simply fails the check and reaches
        // the exception, whose message shows the tag found.
        if ("layout/frag_setting_notification_0".equals(view.getTag())) {
            return new FragSettingNotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Six entries, slots 1 to 6, matching the indices read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frag_notification_tv_header, 1);
        sViewsWithIds.put(R.id.frag_notification_tv_label_sub_title, 2);
        sViewsWithIds.put(R.id.frag_notification_sv, 3);
        sViewsWithIds.put(R.id.frag_notification_lv_scroller, 4);
        sViewsWithIds.put(R.id.frag_notification_fv_save_parent, 5);
        sViewsWithIds.put(R.id.frag_notification_save, 6);
    }
}
