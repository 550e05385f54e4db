/*
 * Hands out the five views with ids in an inflated row_life_log_event_entry tree, including its
 * MultiAutoCompleteTextView input, as typed fields. Construction fills a 6-slot array through
 * mapBindings and casts each slot into its field, then tags the root and sets the dirty bit.
 * executeBindings writes no view; it only clears mDirtyFlags, the one piece of mutable state,
 * under this object's lock. The tag check in bind is the gate for inflate(inflater) and both bind
 * overloads.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_life_log_event_entry layout: one event category with its item input. It has 6
 * slots, no includes and no variables.
 */
public class RowLifeLogEventEntryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indexes 1 to 5 follow the id order here, and slot 0 is the root, giving the 6 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.row_life_log_event_entry_item_txtEventName, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_life_log_event_entry_item_edtInput, 2);
        sViewsWithIds.put(com.dorsarex.R.id.row_life_log_event_entry_past_log, 3);
        sViewsWithIds.put(com.dorsarex.R.id.row_life_log_event_entry_idea, 4);
        sViewsWithIds.put(com.dorsarex.R.id.row_life_log_event_entry_eg, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pelletix.KcsTextView rowLifeLogEventEntryEg;
    @NonNull
    public final com.pelletix.KcsTextView rowLifeLogEventEntryIdea;
    @NonNull
    public final android.widget.MultiAutoCompleteTextView rowLifeLogEventEntryItemEdtInput;
    @NonNull
    public final com.pelletix.KcsTextView rowLifeLogEventEntryItemTxtEventName;
    @NonNull
    public final com.pelletix.KcsTextView rowLifeLogEventEntryPastLog;

    public RowLifeLogEventEntryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the superclass there are no observable fields, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the marker tag here means the root no longer matches the string that bind
        // compares against.
        this.mboundView0.setTag(null);
        this.rowLifeLogEventEntryEg = (com.pelletix.KcsTextView) bindings[5];
        this.rowLifeLogEventEntryIdea = (com.pelletix.KcsTextView) bindings[4];
        // Slot 2, the input field, is the only view cast to a platform text widget; the other four
        // text slots are KcsTextView.
        this.rowLifeLogEventEntryItemEdtInput = (android.widget.MultiAutoCompleteTextView) bindings[2];
        this.rowLifeLogEventEntryItemTxtEventName = (com.pelletix.KcsTextView) bindings[1];
        this.rowLifeLogEventEntryPastLog = (com.pelletix.KcsTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, and any non-zero value makes
                // hasPendingBindings true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and its value dropped, with true returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent invalidateAll lands wholly
            // before or wholly after the reset, never between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowLifeLogEventEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLifeLogEventEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowLifeLogEventEntryBinding>inflate(inflater, com.dorsarex.R.layout.row_life_log_event_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLifeLogEventEntryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLifeLogEventEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attach false drops the root element's layout params;
        // bind then checks the tag.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_life_log_event_entry, null, false), bindingComponent);
    }
    @NonNull
    public static RowLifeLogEventEntryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLifeLogEventEntryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag must be exactly this string, so a view from another layout, or one with no tag,
        // throws with the tag in the message.
        if (!"layout/row_life_log_event_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLifeLogEventEntryBinding(bindingComponent, view);
    }
}
