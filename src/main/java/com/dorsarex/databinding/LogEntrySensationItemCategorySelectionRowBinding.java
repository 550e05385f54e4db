/*
 * Wraps one inflated row and exposes its six id-bearing child views as typed fields, so callers
 * fill them without looking views up. The static id table tells mapBindings which slot each view
 * fills. The constructor casts those slots into fields, and the inflate and bind factories are the
 * ways an instance is created. The dirty-flag methods form the rebind cycle: invalidateAll marks
 * work, requestRebind schedules it, and executeBindings clears the mark without setting any view
 * value.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the log_entry_sensation_item_category_selection_row layout: one sensation item with its
 * comfort seek bar. It has 7 slots, no includes and no variables.
 */
public class LogEntrySensationItemCategorySelectionRowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array mapBindings returns. Slot 0
        // is absent because the root is found by its layout tag rather than by an id, so the
        // indexes here run from 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_sensation_generic_log_type_thumb, 1);
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_sensation_generic_row_item_name, 2);
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_generic_row_delete, 3);
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_sensation_q1, 4);
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_sensation_seekbar_q1, 5);
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_sensation_line_002, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView logEntryGenericRowDelete;
    @NonNull
    public final android.widget.ImageView logEntrySensationGenericLogTypeThumb;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySensationGenericRowItemName;
    @NonNull
    public final android.view.View logEntrySensationLine002;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySensationQ1;
    @NonNull
    public final com.pelletix.SeekBarWithIntervals2 logEntrySensationSeekbarQ1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LogEntrySensationItemCategorySelectionRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is one more than the highest slot index in sViewsWithIds. A view whose id is
        // not in the table is not captured and has no field; a listed id missing from the tree
        // leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.logEntryGenericRowDelete = (android.widget.ImageView) bindings[3];
        this.logEntrySensationGenericLogTypeThumb = (android.widget.ImageView) bindings[1];
        this.logEntrySensationGenericRowItemName = (com.pelletix.KcsTextView) bindings[2];
        this.logEntrySensationLine002 = (android.view.View) bindings[6];
        this.logEntrySensationQ1 = (com.pelletix.KcsTextView) bindings[4];
        this.logEntrySensationSeekbarQ1 = (com.pelletix.SeekBarWithIntervals2) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root view itself, found by its layout tag. Clearing that tag after mapping
        // removes the marker, so calling bind(view) directly on this same root again fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run right after super returns, so mDirtyFlags is all ones until this
        // call sets it to 0x1. The constructor therefore leaves exactly one pending rebind
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because the layout has no variables or observed fields that
                // would need further bits.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it inline, so several
        // invalidations before the next pass can be served by a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run and zeroed the flags. A later
            // invalidateAll makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored. The call has
        // no effect on the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every id falls through and the change is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the same lock means a concurrent invalidateAll is either
            // consumed by this pass or left set for the next one, not lost between the two steps.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static LogEntrySensationItemCategorySelectionRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogEntrySensationItemCategorySelectionRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, so the root's XML layout params are
        // resolved against it. With attachToRoot true, the row is also added to that parent.
        return android.databinding.DataBindingUtil.<LogEntrySensationItemCategorySelectionRowBinding>inflate(inflater, com.dorsarex.R.layout.log_entry_sensation_item_category_selection_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LogEntrySensationItemCategorySelectionRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogEntrySensationItemCategorySelectionRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's XML layout params are not resolved, so whoever adds the view
        // must supply params. bind then checks the tag.
        return bind(inflater.inflate(com.dorsarex.R.layout.log_entry_sensation_item_category_selection_row, null, false), bindingComponent);
    }
    @NonNull
    public static LogEntrySensationItemCategorySelectionRowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogEntrySensationItemCategorySelectionRowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the layout's untouched root carries this exact tag. A view from another layout, or
        // a root already bound whose tag was cleared, is rejected.
        if (!"layout/log_entry_sensation_item_category_selection_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LogEntrySensationItemCategorySelectionRowBinding(bindingComponent, view);
    }
}
