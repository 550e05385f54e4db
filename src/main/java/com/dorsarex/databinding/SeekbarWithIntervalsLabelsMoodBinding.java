/*
 * Wraps the seekbar_with_intervals_labels_mood layout, exposing its root LinearLayout, the thumb
 * image and the label text view. The inflate overloads and bind both end in the constructor, where
 * one mapBindings pass fills the three fields. bind first checks the root's layout tag. The layout
 * has no variables or observed fields, so executeBindings only resets the pending flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class SeekbarWithIntervalsLabelsMoodBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the thumb and the label are found by id, in slots 1 and 2; the root sits in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.seek_bar_interval_thumb, 1);
        sViewsWithIds.put(R.id.seek_bar_interval_text, 2);
    }

    public final LinearLayout seekBarIntervalRoot;
    public final KcsTextView seekBarIntervalText;
    public final ImageView seekBarIntervalThumb;
    /**
     * Starts fully set so the binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SeekbarWithIntervalsLabelsMoodBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are reserved.
        super(bindingComponent, root, 0);
        // Size 3 is the root plus the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.seekBarIntervalRoot = (LinearLayout) bindings[0];
        // Clearing the tag that bind checked stops the same root from being bound again.
        this.seekBarIntervalRoot.setTag(null);
        this.seekBarIntervalText = (KcsTextView) bindings[2];
        this.seekBarIntervalThumb = (ImageView) bindings[1];
        // Attaches this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks a full rebind; requestRebind schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock shared with invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SeekbarWithIntervalsLabelsMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SeekbarWithIntervalsLabelsMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it.
        return DataBindingUtil.<SeekbarWithIntervalsLabelsMoodBinding>inflate(inflater, R.layout.seekbar_with_intervals_labels_mood, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SeekbarWithIntervalsLabelsMoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeekbarWithIntervalsLabelsMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.seekbar_with_intervals_labels_mood, null, false), bindingComponent);
    }

    @NonNull
    public static SeekbarWithIntervalsLabelsMoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SeekbarWithIntervalsLabelsMoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout, or ones already bound, fail here with a RuntimeException.
        if (!"layout/seekbar_with_intervals_labels_mood_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SeekbarWithIntervalsLabelsMoodBinding(bindingComponent, view);
    }
}
