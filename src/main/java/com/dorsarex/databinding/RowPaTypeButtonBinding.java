/*
 * Keeps a KcsButton in step with one data object, copying its background, start drawable and text
 * into the button on each rebind. Callers set the object through setData or setVariable with
 * BR.data, which records it, raises a dirty bit and schedules executeBindings. executeBindings
 * takes and clears the bits under this object's lock and then writes all three properties whenever
 * either bit was set. The constructor forces a first pass through invalidateAll, so a row with no
 * data yet gets null values.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the row_pa_type_button layout: an answer button of the personal assistant. Its
 * variable, data, gives the button its background, start icon and text.
 */
public class RowPaTypeButtonBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither includes nor id lookups are used. Both views are reached by their layout tags,
        // which is why the constructor clears both tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.pelletix.KcsButton mboundView1;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.ActPersonalAssistantItemRowBinding mData;

    public RowPaTypeButtonBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root LinearLayout is in slot 0 and the tagged button in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.pelletix.KcsButton) bindings[1];
        // Clearing the button's tag keeps it from being taken for a binding marker later; clearing
        // the root's tag makes a second bind on this view throw.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set here, yet executeBindings tests the mask 0x3, so a full
                // invalidate still rewrites the button even when data has not changed.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is handled. Any other id returns false so the caller knows the variable
        // does not belong here.
        if (com.dorsarex.BR.data == variableId) {
            // The cast throws ClassCastException if a different object type arrives under BR.data.
            setData((com.dorsarex.bindmodel.ActPersonalAssistantItemRowBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The object is stored before its bit is raised, so the scheduled pass reads the new value.
     * notifyPropertyChanged(BR.data) tells property listeners, and requestRebind schedules the
     * write.
     */
    public void setData(@Nullable com.dorsarex.bindmodel.ActPersonalAssistantItemRowBinding Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dorsarex.BR.data);
        super.requestRebind();
    }
    @Nullable
    public com.dorsarex.bindmodel.ActPersonalAssistantItemRowBinding getData() {
        return mData;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once into a local, so all three values in this pass come from the same
        // object.
        com.dorsarex.bindmodel.ActPersonalAssistantItemRowBinding data = mData;
        android.graphics.drawable.Drawable dataButtonBackground = null;
        android.graphics.drawable.Drawable dataButtonThumb = null;
        java.lang.String dataButtonText = null;

        // The mask 0x3 covers the data bit and the invalidate bit. For example, after setData the
        // flags are 0x1, 0x1 & 0x3 = 1, and the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With null data the three locals stay null, so the block below clears the background,
            // start drawable and text instead of skipping them.
            if (data != null) {
                dataButtonBackground = data.button_background;
                dataButtonThumb = data.button_thumb;
                dataButtonText = data.button_text;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The background, the start drawable and the text are always written together, so one
            // change in data rewrites all three.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, dataButtonBackground);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView1, dataButtonThumb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataButtonText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static RowPaTypeButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPaTypeButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RowPaTypeButtonBinding>inflate(inflater, com.dorsarex.R.layout.row_pa_type_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowPaTypeButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPaTypeButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, and passes the view to bind, so mData starts null
        // until setData is called.
        return bind(inflater.inflate(com.dorsarex.R.layout.row_pa_type_button, null, false), bindingComponent);
    }
    @NonNull
    public static RowPaTypeButtonBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowPaTypeButtonBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/row_pa_type_button_0 is accepted, and a root already bound has
        // lost that tag and throws here.
        if (!"layout/row_pa_type_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowPaTypeButtonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
