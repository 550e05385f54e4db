/*
 * Maps an inflated row_horizontal_item_causality_report_detail layout onto public final view
 * fields; no data expressions are evaluated. Unlike the tagged-layout pattern, every view except
 * the root is found by id, so the static table covers slots 1 to 10 and only the root's tag is
 * cleared. The static inflate and bind helpers check the root's layout tag before constructing.
 * The synchronized dirty flag marks a pending rebind that executeBindings clears without touching
 * any view.
 */
package com.dorsarex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCircleWithTextInMiddle;
import com.dorsarex.R;

public class RowHorizontalItemCausalityReportDetailBinding extends ViewDataBinding {
    /**
     * Null since this layout includes no nested binding layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final View CommonRingCircleLine;
    public final KcsRingCircleWithTextInMiddle CommonRingCircleRingCirclePercentage;
    public final com.pelletix.KcsTextView CommonRingCircleRingCirclePercentageText;
    public final LinearLayout addNewButtonLayout;
    public final RelativeLayout causalityReportRowLayout;
    public final FrameLayout frameLayout;
    public final com.pelletix.KcsTextView rowHorizontalItemBottomItemCount;
    public final com.pelletix.KcsTextView rowHorizontalItemBottomPercentageText;
    public final com.pelletix.KcsTextView rowHorizontalItemItemName;
    public final com.pelletix.KcsTextView topConnectionAddButton;
    public final com.pelletix.KcsTextView topConnectionNewButton;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings, both under this object's lock.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Id-to-slot table for slots 1 to 10; slot 0 is the root, which is located by its layout
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.row_horizontal_item_item_name, 1);
        sViewsWithIds.put(R.id.row_horizontal_item_bottom_percentage_text, 2);
        sViewsWithIds.put(R.id.row_horizontal_item_bottom_item_count, 3);
        sViewsWithIds.put(R.id.CommonRingCircle_line, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
        sViewsWithIds.put(R.id.CommonRingCircle_RingCirclePercentage, 6);
        sViewsWithIds.put(R.id.CommonRingCircle_RingCirclePercentage_text, 7);
        sViewsWithIds.put(R.id.add_new_button_layout, 8);
        sViewsWithIds.put(R.id.top_connection_add_button, 9);
        sViewsWithIds.put(R.id.top_connection_new_button, 10);
    }

    public RowHorizontalItemCausalityReportDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set until invalidateAll narrows it to 1 at the end of the
        // constructor.
        this.mDirtyFlags = -1;
        // 11 slots: the root in slot 0 plus ten id-located views in slots 1 to 10. The count must
        // exceed the largest index in sViewsWithIds by one.
        Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.CommonRingCircleLine = (View) bindings[4];
        // The ring-circle view is cast to its custom class; a layout element of another type would
        // fail here with ClassCastException.
        this.CommonRingCircleRingCirclePercentage = (KcsRingCircleWithTextInMiddle) bindings[6];
        this.CommonRingCircleRingCirclePercentageText = (com.pelletix.KcsTextView) bindings[7];
        this.addNewButtonLayout = (LinearLayout) bindings[8];
        this.causalityReportRowLayout = (RelativeLayout) bindings[0];
        // Only the root carried a binding tag. Clearing it means bind rejects this same view if
        // called again.
        this.causalityReportRowLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[5];
        this.rowHorizontalItemBottomItemCount = (com.pelletix.KcsTextView) bindings[3];
        this.rowHorizontalItemBottomPercentageText = (com.pelletix.KcsTextView) bindings[2];
        this.rowHorizontalItemItemName = (com.pelletix.KcsTextView) bindings[1];
        this.topConnectionAddButton = (com.pelletix.KcsTextView) bindings[9];
        this.topConnectionNewButton = (com.pelletix.KcsTextView) bindings[10];
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        // Leaves the binding dirty and schedules a rebind, so hasPendingBindings is true after
        // construction.
        invalidateAll();
    }

    /**
     * Updates the flag under the lock and then schedules a rebind after releasing it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while an invalidation is still waiting to be consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Clears the pending flag atomically; no view receives a value.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Claims to accept any variable id; the value is discarded.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Never reports a change, since nothing observable is registered.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Uses the default binding component and delegates.
     */
    public static RowHorizontalItemCausalityReportDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the causality report row layout, may attach it to root, and returns
     * the binding cast to this class.
     */
    public static RowHorizontalItemCausalityReportDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RowHorizontalItemCausalityReportDetailBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.row_horizontal_item_causality_report_detail, root, attachToRoot, bindingComponent);
    }

    public static RowHorizontalItemCausalityReportDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with a null parent and no attachment, then validates through bind.
     */
    public static RowHorizontalItemCausalityReportDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.row_horizontal_item_causality_report_detail, null, false), bindingComponent);
    }

    /**
     * Default-component entry for wrapping an existing view.
     */
    public static RowHorizontalItemCausalityReportDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the exact tag layout/row_horizontal_item_causality_report_detail_0. A null tag or
     * any other tag leads to the RuntimeException below, which includes the tag it found.
     */
    public static RowHorizontalItemCausalityReportDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/row_horizontal_item_causality_report_detail_0".equals(view.getTag())) {
            return new RowHorizontalItemCausalityReportDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
