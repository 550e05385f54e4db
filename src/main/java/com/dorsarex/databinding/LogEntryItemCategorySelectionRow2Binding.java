/*
 * Binds a row layout whose root is a RelativeLayout and exposes seven of its child views as typed
 * final fields. The static inflate and bind methods either create the view or accept one, check
 * its layout tag, and then run the constructor. The constructor has mapBindings collect the views
 * into an array indexed by the slots in sViewsWithIds. The binding holds no variables, so its
 * dirty-flag cycle only records that a rebind is pending and then clears it.
 */
package com.dorsarex.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class LogEntryItemCategorySelectionRow2Binding extends ViewDataBinding {

    /**
     * Null because no included layouts are declared, so mapBindings builds no nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child view id to its slot in the array from mapBindings; slot 0 is kept for the
     * root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    public final android.widget.ImageView logEntryGenericLogTypeThumb;
    public final com.pelletix.KcsTextView logEntryGenericRowCategory;
    public final com.pelletix.KcsTextView logEntryGenericRowCategoryLabel;
    public final com.pelletix.KcsTextView logEntryGenericRowCategoryOld;
    public final com.pelletix.KcsLogEntryHorizontalScrollView logEntryGenericRowHorizontalScroll;
    public final com.pelletix.KcsTextView logEntryGenericRowItemName;
    public final android.widget.LinearLayout logEntryGenericThumbParent;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * With all bits set, the binding starts dirty; the constructor's invalidateAll then narrows
     * this to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public LogEntryItemCategorySelectionRow2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers the root in slot 0 plus the seven ids in slots 1 to 7; each cast below
        // must match the type of the view at that slot, or it throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.logEntryGenericLogTypeThumb = (android.widget.ImageView)bindings[2];
        this.logEntryGenericRowCategory = (com.pelletix.KcsTextView)bindings[5];
        this.logEntryGenericRowCategoryLabel = (com.pelletix.KcsTextView)bindings[6];
        this.logEntryGenericRowCategoryOld = (com.pelletix.KcsTextView)bindings[4];
        this.logEntryGenericRowHorizontalScroll = (com.pelletix.KcsLogEntryHorizontalScrollView)bindings[7];
        this.logEntryGenericRowItemName = (com.pelletix.KcsTextView)bindings[3];
        this.logEntryGenericThumbParent = (android.widget.LinearLayout)bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout)bindings[0];
        // Clears the root's plain tag, which is the layout string that bind() tested, before
        // setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // executeBindings has run.
        invalidateAll();
    }

    /**
     * The flag write uses the same lock that executeBindings uses to read and clear the flags, so
     * the two never interleave.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing anything, since the class has no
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

    public static LogEntryItemCategorySelectionRow2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout into root when attachToRoot is true and binds
     * the resulting view with bindingComponent.
     */
    public static LogEntryItemCategorySelectionRow2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<LogEntryItemCategorySelectionRow2Binding>inflate(inflater, com.dorsarex.R.layout.log_entry_item_category_selection_row2, root, attachToRoot, bindingComponent);
    }
    public static LogEntryItemCategorySelectionRow2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the view is detached and gets no layout params from a container;
     * it is then validated and bound through bind().
     */
    public static LogEntryItemCategorySelectionRow2Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorsarex.R.layout.log_entry_item_category_selection_row2, null, false), bindingComponent);
    }
    public static LogEntryItemCategorySelectionRow2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LogEntryItemCategorySelectionRow2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from a different layout carries a different tag string and fails this check, and
        // a view with no tag gives null, which equals() also rejects.
        if (!"layout/log_entry_item_category_selection_row2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogEntryItemCategorySelectionRow2Binding(bindingComponent, view);
    }
    static {
        sIncludes = null;
        // Slot numbers here must agree with the constructor's casts:
        // log_entry_generic_row_category goes to 5, so bindings[5] is cast to KcsTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_generic_thumb_parent, 1);
        sViewsWithIds.put(R.id.log_entry_generic_log_type_thumb, 2);
        sViewsWithIds.put(R.id.log_entry_generic_row_item_name, 3);
        sViewsWithIds.put(R.id.log_entry_generic_row_category_old, 4);
        sViewsWithIds.put(R.id.log_entry_generic_row_category, 5);
        sViewsWithIds.put(R.id.log_entry_generic_row_category_label, 6);
        sViewsWithIds.put(R.id.log_entry_generic_row_horizontal_scroll, 7);
    }
}
