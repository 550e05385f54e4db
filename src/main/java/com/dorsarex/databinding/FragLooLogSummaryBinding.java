/*
 * Wraps the frag_loo_log_summary layout, exposing an included stage-2 header and a vertical scroll
 * view, and relays one theme object to the header. Setting the theme stores it, sets bit 0x2 and
 * requests a rebind. The next executeBindings copies the theme into the header when bit 0x2 or the
 * full-refresh bit 0x4 is set, then runs the header's bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner cover the header as well as this binding. The dirty flags are shared
 * across these methods and guarded by the instance lock.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the frag_loo_log_summary layout.
 */
public class FragLooLogSummaryBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root (0), the included header's binding (1) and the scroll view (2).
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the root in slot 0. Its name, slot and layout arrays are
        // matched by position.
        sIncludes.setIncludes(0, new String[] {"log_entry_header_stage2"},
            new int[] {1},
            new int[] {com.dorsarex.R.layout.log_entry_header_stage2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.log_entry_summary_loo_item_scroll, 2);
    }
    // views
    @NonNull
    public final LogEntryHeaderStage2Binding logEntryLooSummaryHeader;
    @NonNull
    public final com.pelletix.KcsLogEntryVerticalScrollView logEntrySummaryLooItemScroll;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;

    public FragLooLogSummaryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, for the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.logEntryLooSummaryHeader = (LogEntryHeaderStage2Binding) bindings[1];
        // Records this binding as the header's container.
        setContainedBinding(this.logEntryLooSummaryHeader);
        this.logEntrySummaryLooItemScroll = (com.pelletix.KcsLogEntryVerticalScrollView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to 0x4 only. Any earlier 0x1 or 0x2 bit is dropped, since a full refresh
                // supersedes them.
                mDirtyFlags = 0x4L;
        }
        // Refreshes the header as well, so the header's views are rebuilt too.
        logEntryLooSummaryHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is pending while either its own flags or the header's are non-zero.
        if (logEntryLooSummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the theme id is recognised. Every other id returns false without side effects.
        if (com.dorsarex.BR.logTypeTheme == variableId) {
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
            // The theme bit is ORed in, so a pending full refresh or header change is not lost.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of the theme property before the rebind is requested.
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
        // Forwards the owner so the header follows the same lifecycle.
        logEntryLooSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the header. Any other id falls through to false.
            case 0 :
                return onChangeLogEntryLooSummaryHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryLooSummaryHeader(LogEntryHeaderStage2Binding LogEntryLooSummaryHeader, int fieldId) {
        // Only the field id checked here sets bit 0x1. Other changes return false.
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

        // For example, flags 0x4 after invalidateAll give 0x4 & 0x6 = 0x4, so the theme is pushed,
        // while flags 0x1 alone skip the push.
        if ((dirtyFlags & 0x6L) != 0) {
            this.logEntryLooSummaryHeader.setLogTypeTheme(logTypeTheme);
        }
        // The header's own bindings run on every pass, after any theme push.
        executeBindingsOn(logEntryLooSummaryHeader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragLooLogSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLooLogSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragLooLogSummaryBinding>inflate(inflater, com.dorsarex.R.layout.frag_loo_log_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragLooLogSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLooLogSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and then checks the root's tag through bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_loo_log_summary, null, false), bindingComponent);
    }
    @NonNull
    public static FragLooLogSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragLooLogSummaryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view is not this layout's root,
        // including when the tag is null.
        if (!"layout/frag_loo_log_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragLooLogSummaryBinding(bindingComponent, view);
    }
}
