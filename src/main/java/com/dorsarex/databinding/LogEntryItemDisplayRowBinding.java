/*
 * Fills one display row from a LogEntryItemDisplayDataBind: category, item name, sub-item name and
 * sub-item value. Each text comes from an ObservableField on the data object and is observed in
 * its own local slot, 0 to 3. A change in one field sets only that field's bit, so executeBindings
 * re-reads and rewrites only that text. setData sets a bit that every text's mask contains, and
 * invalidateAll does too. Either one therefore refreshes all four texts and moves every
 * registration to the current fields.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the log_entry_item_display_row layout. Its variable, data, puts the category, item and
 * sub-item texts on the row and follows their observable fields; the quantity is set by callers.
 */
public class LogEntryItemDisplayRowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the quantity button is found by ID, in slot 5. The four text views are not listed.
        // mapBindings places them in slots 1 to 4 by their own tags, which the constructor then
        // clears.
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_item_quantity, 5);
    }
    // views
    @NonNull
    public final com.pelletix.KcsTextView logEntryCategoryDisplayCategory;
    @NonNull
    public final com.pelletix.KcsTextView logEntryItemName;
    @NonNull
    public final android.widget.Button logEntryItemQuantity;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySubItemName;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySubItemValue;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.LogEntryItemDisplayDataBind mData;

    public LogEntryItemDisplayRowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves the observed slots 0 to 3 that executeBindings registers with
        // updateRegistration: one per ObservableField.
        super(bindingComponent, root, 4);
        // Six slots: the root at 0, the four texts at 1 to 4 and the quantity at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logEntryCategoryDisplayCategory = (com.pelletix.KcsTextView) bindings[1];
        this.logEntryCategoryDisplayCategory.setTag(null);
        this.logEntryItemName = (com.pelletix.KcsTextView) bindings[2];
        this.logEntryItemName.setTag(null);
        // No flag or expression in this class writes to the quantity button.
        this.logEntryItemQuantity = (android.widget.Button) bindings[5];
        this.logEntrySubItemName = (com.pelletix.KcsTextView) bindings[3];
        this.logEntrySubItemName.setTag(null);
        this.logEntrySubItemValue = (com.pelletix.KcsTextView) bindings[4];
        this.logEntrySubItemValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so the first pass reads and
                // writes all four texts.
                mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        if (com.dorsarex.BR.data == variableId) {
            setData((com.dorsarex.bindmodel.LogEntryItemDisplayDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dorsarex.bindmodel.LogEntryItemDisplayDataBind Data) {
        // Null is accepted. The next pass then drops all four registrations and writes null text
        // to the four views.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 appears in all four masks (0x31, 0x32, 0x34, 0x38), so replacing data
            // refreshes every text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.dorsarex.BR.data);
        super.requestRebind();
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryItemDisplayDataBind getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets its own bit: 0 gives 0x1, 1 gives 0x2, 2 gives 0x4 and 3 gives 0x8. An
        // unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDataCategoryName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataItemName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDataSubItemName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDataSubItemValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCategoryName(android.databinding.ObservableField<java.lang.String> DataCategoryName, int fieldId) {
        // Only a whole-object change (BR._all) marks the category text dirty. Returning true asks
        // for a rebind, and any other id is ignored.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataItemName(android.databinding.ObservableField<java.lang.String> DataItemName, int fieldId) {
        // Same rule for the item name, on bit 0x2.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubItemName(android.databinding.ObservableField<java.lang.String> DataSubItemName, int fieldId) {
        // Same rule for the sub-item name, on bit 0x4.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataSubItemValue(android.databinding.ObservableField<java.lang.String> DataSubItemValue, int fieldId) {
        // Same rule for the sub-item value, on bit 0x8.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock. A field change arriving during the pass sets a
            // fresh bit for the next one.
            mDirtyFlags = 0;
        }
        com.dorsarex.bindmodel.LogEntryItemDisplayDataBind data = mData;
        java.lang.String dataCategoryNameGet = null;
        android.databinding.ObservableField<java.lang.String> dataCategoryName = null;
        java.lang.String dataItemNameGet = null;
        android.databinding.ObservableField<java.lang.String> dataItemName = null;
        java.lang.String dataSubItemNameGet = null;
        android.databinding.ObservableField<java.lang.String> dataSubItemName = null;
        java.lang.String dataSubItemValueGet = null;
        android.databinding.ObservableField<java.lang.String> dataSubItemValue = null;

        // 0x3f covers all six bits. Flags of zero skip the reads, and then every write mask fails
        // as well.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is categoryName (0x1), data (0x10) and invalidateAll (0x20). Example: a
            // categoryName change leaves the flags at 0x1. 0x1 & 0x31 is non-zero, while 0x1 &
            // 0x32, 0x34 and 0x38 are all zero, so only the category is re-read.
            if ((dirtyFlags & 0x31L) != 0) {
                // With null data the field stays null. The registration below is then dropped, and
                // the text receives null.
                if (data != null) {
                    dataCategoryName = data.categoryName;
                }
                // Moves slot 0's listener from the previously observed field to the current one,
                // or removes it when the current one is null. Later set calls on a replaced field
                // are then no longer seen.
                updateRegistration(0, dataCategoryName);
                if (dataCategoryName != null) {
                    dataCategoryNameGet = dataCategoryName.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (data != null) {
                    dataItemName = data.itemName;
                }
                // Same for the item name in slot 1, under mask 0x32.
                updateRegistration(1, dataItemName);
                if (dataItemName != null) {
                    dataItemNameGet = dataItemName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (data != null) {
                    dataSubItemName = data.subItemName;
                }
                // Same for the sub-item name in slot 2, under mask 0x34.
                updateRegistration(2, dataSubItemName);
                if (dataSubItemName != null) {
                    dataSubItemNameGet = dataSubItemName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (data != null) {
                    dataSubItemValue = data.subItemValue;
                }
                // Same for the sub-item value in slot 3, under mask 0x38.
                updateRegistration(3, dataSubItemValue);
                if (dataSubItemValue != null) {
                    dataSubItemValueGet = dataSubItemValue.get();
                }
            }
        }
        // Each write uses the same mask as its read. A text whose read block was skipped is never
        // overwritten with the still-null local.
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logEntryCategoryDisplayCategory, dataCategoryNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logEntryItemName, dataItemNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logEntrySubItemName, dataSubItemNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logEntrySubItemValue, dataSubItemValueGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static LogEntryItemDisplayRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogEntryItemDisplayRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the parent for layout params. attachToRoot
        // decides whether the row is added to it.
        return android.databinding.DataBindingUtil.<LogEntryItemDisplayRowBinding>inflate(inflater, com.dorsarex.R.layout.log_entry_item_display_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LogEntryItemDisplayRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogEntryItemDisplayRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent or attaching, then checked and wrapped by bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.log_entry_item_display_row, null, false), bindingComponent);
    }
    @NonNull
    public static LogEntryItemDisplayRowBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogEntryItemDisplayRowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails. The message shows the tag found.
        if (!"layout/log_entry_item_display_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and calls invalidateAll, so a pass is pending before data
        // is set.
        return new LogEntryItemDisplayRowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data.categoryName
        flag 1 (0x2L): data.itemName
        flag 2 (0x4L): data.subItemName
        flag 3 (0x8L): data.subItemValue
        flag 4 (0x10L): data
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
