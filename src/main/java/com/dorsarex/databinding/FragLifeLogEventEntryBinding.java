/*
 * Binds the life-log event entry layout, which holds an included stage-2 header binding and a
 * LinearLayout exposed for callers. Its only variable is a LogEntryGenericDataBind theme, which is
 * forwarded to the header; no view properties are set here. Setting the theme ORs in 0x2,
 * invalidateAll assigns 0x4 and a header change ORs in 0x1. executeBindings takes and clears these
 * bits, hands the theme to the header when 0x2 or 0x4 is set, and then runs the header.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class FragLifeLogEventEntryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LogEntryHeaderStage2Binding lifeLogEntryHeader;
    @NonNull
    public final LinearLayout lifeLogEntryLnrDynemicEvents;
    private LogEntryGenericDataBind mLogTypeTheme;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootLinearLayout;

    static {
        // Three slots: the root at 0 includes the header at slot 1; slot 2 is found by view id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"log_entry_header_stage2"}, new int[] {1}, new int[] {R.layout.log_entry_header_stage2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.life_log_entry_lnrDynemicEvents, 2);
    }

    public FragLifeLogEventEntryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One local field id, 0, is reserved for the header handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Every bit is set here until invalidateAll replaces the value with 0x4.
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragLifeLogEventEntryBinding.sIncludes, FragLifeLogEventEntryBinding.sViewsWithIds);
        this.lifeLogEntryHeader = (LogEntryHeaderStage2Binding) mapBindings[1];
        // Links the header as a child binding of this one.
        this.setContainedBinding(this.lifeLogEntryHeader);
        this.lifeLogEntryLnrDynemicEvents = (LinearLayout) mapBindings[2];
        this.rootLinearLayout = (LinearLayout) mapBindings[0];
        // Clears the root's binding tag once its reference is stored.
        this.rootLinearLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes the 0x6 mask, so the first pass gives the header the theme. The header is
            // invalidated separately because it keeps its own flags.
            this.mDirtyFlags = 4L;
        }
        this.lifeLogEntryHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags are clear, so only the header can have work pending.
        return this.lifeLogEntryHeader.hasPendingBindings();
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled; other ids return false with no state change.
        if (4 == variableId) {
            this.setLogTypeTheme((LogEntryGenericDataBind)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLogTypeTheme(@Nullable final LogEntryGenericDataBind logTypeTheme) {
        this.mLogTypeTheme = logTypeTheme;
        synchronized (this) {
            // Example: flags 0 become 0x2; 0x2 & 0x6 is nonzero, so the next executeBindings gives
            // the theme to the header.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same lifecycle owner.
        this.lifeLogEntryHeader.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeLifeLogEntryHeader((LogEntryHeaderStage2Binding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeLifeLogEntryHeader(final LogEntryHeaderStage2Binding lifeLogEntryHeader, final int mDirtyFlags) {
        // Marks 0x1 only for field id 0. That bit is outside the 0x6 mask, so the header reruns
        // without being given the theme again.
        if (mDirtyFlags == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so bits set during binding survive to the
            // next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LogEntryGenericDataBind mLogTypeTheme = this.mLogTypeTheme;
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.lifeLogEntryHeader.setLogTypeTheme(mLogTypeTheme);
        }
        // Runs the header's pending bindings even when no bit here was set.
        ViewDataBinding.executeBindingsOn(this.lifeLogEntryHeader);
    }

    @NonNull
    public static FragLifeLogEventEntryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogEventEntryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, final DataBindingComponent component) {
        return (FragLifeLogEventEntryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_life_log_event_entry, root, attachToRoot, component);
    }

    @NonNull
    public static FragLifeLogEventEntryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogEventEntryBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent component) {
        // Inflates without a parent and goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.frag_life_log_event_entry, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragLifeLogEventEntryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogEventEntryBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view is not tagged as this layout's root, including
        // when its tag is null.
        if (!"layout/frag_life_log_event_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragLifeLogEventEntryBinding(bindingComponent, view);
    }
}
