/*
 * Binds a row layout under a RelativeLayout root that contains a SeekBarWithIntervals2 and its
 * parent layout, exposing nine child views plus the root as public final fields. The static
 * inflate overloads either let DataBindingUtil inflate and bind, or inflate a detached view and
 * pass it to bind, which checks the layout tag first. The constructor fills the fields from the
 * array that mapBindings returns. The dirty-flag methods share a lock on this, and with no
 * variables executeBindings changes no views.
 */
package com.dorsarex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class LogEntryItemCategorySelectionRowType2Binding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Input for the ten-slot map: ids take slots 1 through 9, and slot 0 is taken by the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.view.View logEntryDrinkLine002;
    public final com.pelletix.SeekBarWithIntervals2 logEntryDrinkSeekbarQ12;
    public final android.widget.RelativeLayout logEntryDrinkSeekbarQ1Parent;
    public final android.widget.Button logEntryGenericType2ItemQuantity;
    public final android.widget.ImageView logEntryGenericType2LogTypeThumb;
    public final com.pelletix.KcsTextView logEntryGenericType2RowCategory;
    public final com.pelletix.KcsTextView logEntryGenericType2RowHydrationLabel;
    public final com.pelletix.KcsTextView logEntryGenericType2RowItemName;
    public final android.widget.LinearLayout logEntryGenericType2ThumbParent;
    /**
     * Unlike the other two row bindings, the root view is public here, under the name root.
     */
    public final android.widget.RelativeLayout root;
    /**
     * Initialised to all ones so the binding is dirty from construction; invalidateAll resets it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LogEntryItemCategorySelectionRowType2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 10 equals the root plus nine mapped ids; a view of another type at a slot
        // makes the matching cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.logEntryDrinkLine002 = (android.view.View)bindings[9];
        this.logEntryDrinkSeekbarQ12 = (com.pelletix.SeekBarWithIntervals2)bindings[8];
        this.logEntryDrinkSeekbarQ1Parent = (android.widget.RelativeLayout)bindings[7];
        this.logEntryGenericType2ItemQuantity = (android.widget.Button)bindings[4];
        this.logEntryGenericType2LogTypeThumb = (android.widget.ImageView)bindings[2];
        this.logEntryGenericType2RowCategory = (com.pelletix.KcsTextView)bindings[5];
        this.logEntryGenericType2RowHydrationLabel = (com.pelletix.KcsTextView)bindings[6];
        this.logEntryGenericType2RowItemName = (com.pelletix.KcsTextView)bindings[3];
        this.logEntryGenericType2ThumbParent = (android.widget.LinearLayout)bindings[1];
        // Inside this constructor the parameter root shadows the field, so this.root names the
        // RelativeLayout field while the bare root further down is the View that was passed in.
        this.root = (android.widget.RelativeLayout)bindings[0];
        // Clears the layout tag string that bind() checked; setRootTag then stores this binding on
        // the passed-in view, which is the same object as slot 0.
        this.root.setTag(null);
        setRootTag(root);
        // Requests the first rebind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the lock, then calls requestRebind outside it so scheduling does
     * not hold the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags read under the lock mean a rebind is still pending.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id while keeping no value, since the class declares no
     * variable fields.
     */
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LogEntryItemCategorySelectionRowType2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates log_entry_item_category_selection_row_type2 into root when
     * attachToRoot is true and binds it with the given component.
     */
    public static LogEntryItemCategorySelectionRowType2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LogEntryItemCategorySelectionRowType2Binding>inflate(inflater, com.dorsarex.R.layout.log_entry_item_category_selection_row_type2, root, attachToRoot, bindingComponent);
    }
    public static LogEntryItemCategorySelectionRowType2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a null parent, no layout params come from a container; bind() then validates the tag.
     */
    public static LogEntryItemCategorySelectionRowType2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.log_entry_item_category_selection_row_type2, null, false), bindingComponent);
    }
    public static LogEntryItemCategorySelectionRowType2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LogEntryItemCategorySelectionRowType2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the exact string layout/log_entry_item_category_selection_row_type2_0 passes; a
        // view from log_entry_item_category_selection_row carries a tag ending in row_0 and is
        // rejected with a RuntimeException.
        if (!"layout/log_entry_item_category_selection_row_type2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogEntryItemCategorySelectionRowType2Binding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry fixes an index the constructor relies on; log_entry_drink_seekbar_q12 maps to
        // 8, so bindings[8] is cast to SeekBarWithIntervals2.
        sViewsWithIds.put(R.id.log_entry_generic_type2_thumb_parent, 1);
        sViewsWithIds.put(R.id.log_entry_generic_type2_log_type_thumb, 2);
        sViewsWithIds.put(R.id.log_entry_generic_type2_row_item_name, 3);
        sViewsWithIds.put(R.id.log_entry_generic_type2_item_quantity, 4);
        sViewsWithIds.put(R.id.log_entry_generic_type2_row_category, 5);
        sViewsWithIds.put(R.id.log_entry_generic_type2_row_hydration_label, 6);
        sViewsWithIds.put(R.id.log_entry_drink_seekbar_q1_parent, 7);
        sViewsWithIds.put(R.id.log_entry_drink_seekbar_q12, 8);
        sViewsWithIds.put(R.id.log_entry_drink_line_002, 9);
    }
}
