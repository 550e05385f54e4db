/*
 * Wraps the seekbar_with_intervals_labels2 layout, keeping its root LinearLayout, the two thumb
 * parents, the vertical line, the thumb image and the label as final fields. The inflate overloads
 * and bind both lead to the constructor, which maps all of these views in one mapBindings pass.
 * bind first checks the root's layout tag. No variables or observed fields exist, so mDirtyFlags
 * only tracks whether a rebind is pending, and executeBindings just clears it.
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

public class SeekbarWithIntervalsLabels2Binding extends ViewDataBinding {
    /**
     * No included layouts, so there are no nested bindings to build.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5 of the mapBindings array; slot 0 is taken by the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.seek_bar_interval_thumb_parent, 1);
        sViewsWithIds.put(R.id.seek_bar_interval_thumb_inner_parent, 2);
        sViewsWithIds.put(R.id.seek_bar_interval_vertical_line, 3);
        sViewsWithIds.put(R.id.seek_bar_interval_thumb, 4);
        sViewsWithIds.put(R.id.seek_bar_interval_text, 5);
    }

    public final LinearLayout seekBarIntervalRoot;
    public final KcsTextView seekBarIntervalText;
    public final ImageView seekBarIntervalThumb;
    public final LinearLayout seekBarIntervalThumbInnerParent;
    public final LinearLayout seekBarIntervalThumbParent;
    public final View seekBarIntervalVerticalLine;
    /**
     * All bits set at first, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SeekbarWithIntervalsLabels2Binding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: this binding never listens to any observable value.
        super(bindingComponent, root, 0);
        // Size 6 covers the root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.seekBarIntervalRoot = (LinearLayout) bindings[0];
        // Clearing the layout tag makes a second bind on this same root fail the tag check.
        this.seekBarIntervalRoot.setTag(null);
        this.seekBarIntervalText = (KcsTextView) bindings[5];
        this.seekBarIntervalThumb = (ImageView) bindings[4];
        this.seekBarIntervalThumbInnerParent = (LinearLayout) bindings[2];
        this.seekBarIntervalThumbParent = (LinearLayout) bindings[1];
        this.seekBarIntervalVerticalLine = (View) bindings[3];
        // Stores this binding on the root so it can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag used; requestRebind schedules a pass that will run
            // executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, although no variable exists to store.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the same lock that invalidateAll uses, so a
        // concurrent request is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SeekbarWithIntervalsLabels2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SeekbarWithIntervalsLabels2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and builds this binding for the layout id.
        return DataBindingUtil.<SeekbarWithIntervalsLabels2Binding>inflate(inflater, R.layout.seekbar_with_intervals_labels2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SeekbarWithIntervalsLabels2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SeekbarWithIntervalsLabels2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent; bind then verifies the tag and constructs the binding.
        return bind(inflater.inflate(R.layout.seekbar_with_intervals_labels2, null, false), bindingComponent);
    }

    @NonNull
    public static SeekbarWithIntervalsLabels2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static SeekbarWithIntervalsLabels2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name this exact layout; a mismatch or an already-cleared tag throws a
        // RuntimeException.
        if (!"layout/seekbar_with_intervals_labels2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SeekbarWithIntervalsLabels2Binding(bindingComponent, view);
    }
}
