/*
 * Binds a row layout whose root RelativeLayout holds eight child views, exposed as typed final
 * fields that include a quantity Button and a delete ImageView. Creation goes through the static
 * inflate and bind methods, which verify the view's layout tag before running the constructor. The
 * constructor gathers the views with mapBindings, using the slots in sViewsWithIds. With no
 * variables, each rebind only clears the pending flag.
 */
package com.dorsarex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class LogEntryItemCategorySelectionRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; it lists only child views and leaves slot 0 to the
     * root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.Button logEntryGenericItemQuantity;
    public final android.widget.ImageView logEntryGenericLogTypeThumb;
    public final com.pelletix.KcsTextView logEntryGenericRowCategory;
    public final com.pelletix.KcsTextView logEntryGenericRowCategoryLabel;
    public final android.widget.ImageView logEntryGenericRowDelete;
    public final com.pelletix.KcsLogEntryHorizontalScrollView logEntryGenericRowHorizontalScroll;
    public final com.pelletix.KcsTextView logEntryGenericRowItemName;
    public final android.widget.LinearLayout logEntryGenericThumbParent;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so the new binding counts as dirty even before invalidateAll
     * stores 0x1.
     */
    private long mDirtyFlags = -1L;

    public LogEntryItemCategorySelectionRowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots hold the root in 0 and eight ids in 1 to 8. Unlike the Row2 binding, the
        // category label sits in slot 7 and the scroll view in 8, so indexes cannot be copied
        // between the two classes.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.logEntryGenericItemQuantity = (android.widget.Button)bindings[4];
        this.logEntryGenericLogTypeThumb = (android.widget.ImageView)bindings[2];
        this.logEntryGenericRowCategory = (com.pelletix.KcsTextView)bindings[5];
        this.logEntryGenericRowCategoryLabel = (com.pelletix.KcsTextView)bindings[7];
        this.logEntryGenericRowDelete = (android.widget.ImageView)bindings[6];
        this.logEntryGenericRowHorizontalScroll = (com.pelletix.KcsLogEntryHorizontalScrollView)bindings[8];
        this.logEntryGenericRowItemName = (com.pelletix.KcsTextView)bindings[3];
        this.logEntryGenericThumbParent = (android.widget.LinearLayout)bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout)bindings[0];
        // The root view's tag still holds the layout string checked by bind(); it is cleared here,
        // and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit and schedules executeBindings, which clears it.
        invalidateAll();
    }

    /**
     * Writes the flag inside the lock on this, then asks for a rebind outside the lock.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever mDirtyFlags is non-zero, which holds from construction until
     * the first executeBindings.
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
     * Stores nothing; any id is accepted and reported as set.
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

    /**
     * Uses the default DataBindingComponent and leaves the inflation to the four-argument
     * overload.
     */
    public static LogEntryItemCategorySelectionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LogEntryItemCategorySelectionRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LogEntryItemCategorySelectionRowBinding>inflate(inflater, com.dorsarex.R.layout.log_entry_item_category_selection_row, root, attachToRoot, bindingComponent);
    }
    public static LogEntryItemCategorySelectionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent and attachToRoot false returns an unattached view, which bind()
     * then checks and wraps.
     */
    public static LogEntryItemCategorySelectionRowBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.log_entry_item_category_selection_row, null, false), bindingComponent);
    }
    public static LogEntryItemCategorySelectionRowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LogEntryItemCategorySelectionRowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly layout/log_entry_item_category_selection_row_0; a null tag or
        // one from another layout throws a RuntimeException that names the tag it found.
        if (!"layout/log_entry_item_category_selection_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogEntryItemCategorySelectionRowBinding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids here fix the constructor's indexes: log_entry_generic_item_quantity maps to 4,
        // so bindings[4] must be the Button.
        sViewsWithIds.put(R.id.log_entry_generic_thumb_parent, 1);
        sViewsWithIds.put(R.id.log_entry_generic_log_type_thumb, 2);
        sViewsWithIds.put(R.id.log_entry_generic_row_item_name, 3);
        sViewsWithIds.put(R.id.log_entry_generic_item_quantity, 4);
        sViewsWithIds.put(R.id.log_entry_generic_row_category, 5);
        sViewsWithIds.put(R.id.log_entry_generic_row_delete, 6);
        sViewsWithIds.put(R.id.log_entry_generic_row_category_label, 7);
        sViewsWithIds.put(R.id.log_entry_generic_row_horizontal_scroll, 8);
    }
}
