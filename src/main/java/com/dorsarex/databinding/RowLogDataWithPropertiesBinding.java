/*
 * Exposes the ten views with ids in an inflated row_log_data_with_properties tree as typed fields,
 * among them two KcsRingCircle views and a plain View in slot 10. Building one runs mapBindings
 * over 11 slots and casts each slot into its field. It then clears the root's marker tag, stores
 * this binding on the root and sets a dirty bit. That bit, kept in mDirtyFlags under this object's
 * lock, is the only state that changes afterwards, and executeBindings clears it without touching
 * any view. Instances come from the static inflate and bind methods.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_log_data_with_properties layout: one ranked item of a data screen, with its share
 * and a property ring. It has 11 slots, no includes and no variables.
 */
public class RowLogDataWithPropertiesBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten ids fill slots 1 to 10 and the root takes 0, so 10 + 1 = 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_txtIndex, 1);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_RingCircleLogType, 2);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_txtPercentage, 3);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_txtItemName, 4);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_txtLogCount, 5);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_RingCirclePercentage, 6);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_txtPropertyName, 7);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_txtPropertyValue, 8);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_imgCausality, 9);
        sViewsWithIds.put(com.dorsarex.R.id.row_logdata_line, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView rowLogdataImgCausality;
    @NonNull
    public final android.view.View rowLogdataLine;
    @NonNull
    public final com.dorvatro.KcsRingCircle rowLogdataRingCircleLogType;
    @NonNull
    public final com.dorvatro.KcsRingCircle rowLogdataRingCirclePercentage;
    @NonNull
    public final com.pelletix.KcsTextView rowLogdataTxtIndex;
    @NonNull
    public final com.pelletix.KcsTextView rowLogdataTxtItemName;
    @NonNull
    public final com.pelletix.KcsTextView rowLogdataTxtLogCount;
    @NonNull
    public final com.pelletix.KcsTextView rowLogdataTxtPercentage;
    @NonNull
    public final com.pelletix.KcsTextView rowLogdataTxtPropertyName;
    @NonNull
    public final com.pelletix.KcsTextView rowLogdataTxtPropertyValue;

    public RowLogDataWithPropertiesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // bindings is indexed by the slot numbers above, so a mismatch between a cast and the view
        // class in the XML fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Once the marker tag is dropped, passing this same root to bind again fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.rowLogdataImgCausality = (android.widget.ImageView) bindings[9];
        this.rowLogdataLine = (android.view.View) bindings[10];
        // Slots 2 and 6 hold the two ring views, and the text slots are 1, 3, 4, 5, 7 and 8.
        this.rowLogdataRingCircleLogType = (com.dorvatro.KcsRingCircle) bindings[2];
        this.rowLogdataRingCirclePercentage = (com.dorvatro.KcsRingCircle) bindings[6];
        this.rowLogdataTxtIndex = (com.pelletix.KcsTextView) bindings[1];
        this.rowLogdataTxtItemName = (com.pelletix.KcsTextView) bindings[4];
        this.rowLogdataTxtLogCount = (com.pelletix.KcsTextView) bindings[5];
        this.rowLogdataTxtPercentage = (com.pelletix.KcsTextView) bindings[3];
        this.rowLogdataTxtPropertyName = (com.pelletix.KcsTextView) bindings[7];
        this.rowLogdataTxtPropertyValue = (com.pelletix.KcsTextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, which clears the mark.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word shrinks to a single bit because no variable or field needs a bit
                // of its own.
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
        // Every variable id is acknowledged with true and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero fields registered, no localFieldId has a case, and false means no rebind is
        // asked for.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen inside one lock, so a bit set by another thread is not
            // lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowLogDataWithPropertiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogDataWithPropertiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root, and DataBindingUtil then builds
        // the binding.
        return android.databinding.DataBindingUtil.<RowLogDataWithPropertiesBinding>inflate(inflater, com.dorsarex.R.layout.row_log_data_with_properties, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowLogDataWithPropertiesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogDataWithPropertiesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent drops the root element's layout params; bind then checks the
        // tag.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_log_data_with_properties, null, false), bindingComponent);
    }
    @NonNull
    public static RowLogDataWithPropertiesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowLogDataWithPropertiesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Compares the tag to the layout marker, and a null or different tag throws with the tag
        // printed in the message.
        if (!"layout/row_log_data_with_properties_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowLogDataWithPropertiesBinding(bindingComponent, view);
    }
}
