/*
 * Binds the frag_drink_log_entry_overall_hydration layout and passes its one variable,
 * logTypeTheme, into the included stage-two header. The layout is a LinearLayout root that
 * includes that header and holds a row container. The setter raises bit 0x2, header changes raise
 * 0x1 and invalidateAll sets 0x4. executeBindings copies the theme into the header when 0x2 or 0x4
 * is set, then runs the header's own pass. The header is contained at local field 0, and
 * invalidation, pending checks and the lifecycle owner are all forwarded to it.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class FragDrinkLogEntryOverallHydrationBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root LinearLayout in slot 0 includes log_entry_header_stage2, whose
        // binding fills slot 1, and the row container is slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"log_entry_header_stage2"},
            new int[] {1},
            new int[] {R.layout.log_entry_header_stage2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_row_container, 2);
    }
    // views
    public final com.dorsarex.databinding.LogEntryHeaderStage2Binding logEntryDrinkHeader;
    public final android.widget.LinearLayout logEntryRowContainer;
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    // Dirty flags of pending bindings.
    private long mDirtyFlags = -1;

    public FragDrinkLogEntryOverallHydrationBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, is reserved for the header binding registered below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logEntryDrinkHeader = (com.dorsarex.databinding.LogEntryHeaderStage2Binding) bindings[1];
        // Header changes now reach onFieldChange under local id 0.
        setContainedBinding(this.logEntryDrinkHeader);
        this.logEntryRowContainer = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two named flags but inside the 0x6 mask, so a full
                // invalidation pushes the theme again. The header is invalidated as well.
                mDirtyFlags = 0x4L;
        }
        logEntryDrinkHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header may owe a pass while these flags are zero.
        if (logEntryDrinkHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted, the same id the setter announces. Other ids return false and
        // leave the theme unchanged.
        if (4 == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        // The value is stored before bit 0x2 is raised, so the pass that requestRebind queues sees
        // it.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding.
        logEntryDrinkHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogEntryDrinkHeader((com.dorsarex.databinding.LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryDrinkHeader(com.dorsarex.databinding.LogEntryHeaderStage2Binding LogEntryDrinkHeader, int fieldId) {
        switch (fieldId) {
            // A catch-all change in the header raises bit 0x1 and returns true, so the base class
            // schedules a rebind. Other field ids are ignored.
            case com.dorsarex.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: flags 0x3 (header and theme dirty) give 0x3 & 0x6 = 0x2, so the theme is
        // pushed. Flags of 0x1 alone give zero and skip it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.logEntryDrinkHeader.setLogTypeTheme(logTypeTheme);
        }
        // The header's pending pass always runs here, after any theme update.
        executeBindingsOn(logEntryDrinkHeader);
    }

    @NonNull
    public static FragDrinkLogEntryOverallHydrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDrinkLogEntryOverallHydrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragDrinkLogEntryOverallHydrationBinding>inflate(inflater, R.layout.frag_drink_log_entry_overall_hydration, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDrinkLogEntryOverallHydrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDrinkLogEntryOverallHydrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.frag_drink_log_entry_overall_hydration, null, false), bindingComponent);
    }
    @NonNull
    public static FragDrinkLogEntryOverallHydrationBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDrinkLogEntryOverallHydrationBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A wrong or missing tag throws RuntimeException.
        if (!"layout/frag_drink_log_entry_overall_hydration_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragDrinkLogEntryOverallHydrationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): logEntryDrinkHeader
        flag 1 (0x2L): logTypeTheme
        flag mapping end*/
}
