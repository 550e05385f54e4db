/*
 * Wraps the frag_loo_log_entry layout: a scroll root holding an inner linear layout, an included
 * stage-1 header, an item container and a seek bar. A theme object set through setLogTypeTheme or
 * setVariable is stored and flagged with bit 0x2. On the next executeBindings it is copied into
 * the header, after which the header's own bindings run. A full refresh (bit 0x4) reaches the
 * header too, and the header's pending state and lifecycle owner are tied to this binding's. Flags
 * are read and changed only under the instance lock.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the frag_loo_log_entry layout.
 */
public class FragLooLogEntryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The header is included inside the inner layout at slot 1, not the
        // root, and its binding takes slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"log_entry_header_stage1"},
            new int[] {2},
            new int[] {com.dorsarex.R.layout.log_entry_header_stage1});
        sViewsWithIds = new android.util.SparseIntArray();
        // The item container and seek bar come after the include, in slots 3 and 4.
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_loo_item_container, 3);
        sViewsWithIds.put(com.dorsarex.R.id.frag_loo_log_entry_seekbar_q1, 4);
    }
    // views
    @NonNull
    public final com.pelletix.SeekBarWithIntervals2 fragLooLogEntrySeekbarQ1;
    @NonNull
    public final LogEntryHeaderStage1Binding logEntryLooHeader;
    @NonNull
    public final android.widget.LinearLayout logEntryLooItemContainer;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    public FragLooLogEntryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved, id 0, which is the included header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.fragLooLogEntrySeekbarQ1 = (com.pelletix.SeekBarWithIntervals2) bindings[4];
        this.logEntryLooHeader = (LogEntryHeaderStage1Binding) bindings[2];
        // Makes this binding the container of the header binding.
        setContainedBinding(this.logEntryLooHeader);
        this.logEntryLooItemContainer = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Both the root and the inner layout have their tags cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit 0x4, which satisfies the
                // theme mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Without this call the header would keep its own stale state after the parent's full
        // refresh.
        logEntryLooHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still queued in the header keeps this binding reported as pending.
        if (logEntryLooHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.dorsarex.BR.logTypeTheme == variableId) {
            // An object that is not a LogEntryGenericDataBind causes a ClassCastException here.
            // Unmatched ids return false.
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            // Bit 0x2 is merged in, so bits already pending survive until executeBindings clears
            // them together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dorsarex.BR.logTypeTheme);
        super.requestRebind();
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        logEntryLooHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 matches the single local field reserved in the constructor.
            case 0 :
                return onChangeLogEntryLooHeader((LogEntryHeaderStage1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryLooHeader(LogEntryHeaderStage1Binding LogEntryLooHeader, int fieldId) {
        // Any other field id leaves the flags unchanged and returns false.
        if (fieldId == com.dorsarex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;

        // Bits 0x2 or 0x4 push the theme. A lone header change (0x1) does not, since 0x1 & 0x6 =
        // 0.
        if ((dirtyFlags & 0x6L) != 0) {
            this.logEntryLooHeader.setLogTypeTheme(logTypeTheme);
        }
        // Always gives the header a chance to run its own pending bindings after the theme step.
        executeBindingsOn(logEntryLooHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragLooLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLooLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragLooLogEntryBinding>inflate(inflater, com.dorsarex.R.layout.frag_loo_log_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragLooLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLooLogEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A detached inflation goes through bind, so a layout whose root lacks the expected tag
        // fails fast.
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_loo_log_entry, null, false), bindingComponent);
    }
    @NonNull
    public static FragLooLogEntryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLooLogEntryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The exact root tag string is required, and a mismatch throws a RuntimeException that
        // shows the actual tag.
        if (!"layout/frag_loo_log_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragLooLogEntryBinding(bindingComponent, view);
    }
}
