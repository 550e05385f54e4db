/*
 * Binds the life-log summary layout, which holds an included stage-2 header plus a
 * KcsLogEntryVerticalScrollView, a FrameLayout, an ImageView and a KcsTextView exposed for callers
 * to drive. The only bound value is a LogEntryGenericDataBind theme, passed through to the header.
 * mDirtyFlags uses 0x1 for a header change, 0x2 for a new theme and 0x4 for a full invalidate.
 * executeBindings takes and clears the bits, forwards the theme when 0x2 or 0x4 is set, and then
 * runs the header's bindings.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelletix.KcsLogEntryVerticalScrollView;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class FragLifeLogSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LogEntryHeaderStage2Binding lifeLogSummarySummaryHeader;
    @NonNull
    public final KcsLogEntryVerticalScrollView logEntrySummaryLifeItemScroll;
    @NonNull
    public final KcsTextView loginEntrySummaryAddToFavLabel;
    @NonNull
    public final ImageView loginEntrySummaryAddToFavThumb;
    @NonNull
    public final FrameLayout loginEntrySummaryLifeBottomView;
    /**
     * Most recent theme; it is given to the header as is, null included.
     */
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Bitmask read and written only under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout rootRelativeLayout;

    static {
        // Six slots: the root at 0 includes the header at slot 1, and slots 2 to 5 are found by
        // view id.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"log_entry_header_stage2"}, new int[] {1}, new int[] {R.layout.log_entry_header_stage2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_summary_life_item_scroll, 2);
        sViewsWithIds.put(R.id.login_entry_summary_life_bottom_view, 3);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_thumb, 4);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_label, 5);
    }

    public FragLifeLogSummaryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Reserves one local field id, 0, for the header handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Each cast below relies on the layout putting that view type in that slot.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, FragLifeLogSummaryBinding.sIncludes, FragLifeLogSummaryBinding.sViewsWithIds);
        this.lifeLogSummarySummaryHeader = (LogEntryHeaderStage2Binding) mapBindings[1];
        // Links the header as a child binding of this one.
        this.setContainedBinding(this.lifeLogSummarySummaryHeader);
        this.logEntrySummaryLifeItemScroll = (KcsLogEntryVerticalScrollView) mapBindings[2];
        this.loginEntrySummaryAddToFavLabel = (KcsTextView) mapBindings[5];
        this.loginEntrySummaryAddToFavThumb = (ImageView) mapBindings[4];
        this.loginEntrySummaryLifeBottomView = (FrameLayout) mapBindings[3];
        this.rootRelativeLayout = (RelativeLayout) mapBindings[0];
        // Clears the root's binding tag once its reference is stored.
        this.rootRelativeLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x4, which passes the 0x6 mask, so the theme is given to the
            // header again.
            this.mDirtyFlags = 4L;
        }
        // The header keeps its own flags and needs its own invalidate.
        this.lifeLogSummarySummaryHeader.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear, so only the header can still have work.
        return this.lifeLogSummarySummaryHeader.hasPendingBindings();
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false and changes nothing.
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
            // Example: flags 0x1 become 0x3; 0x3 & 0x6 is 0x2, nonzero, so the header is given the
            // theme on the next pass.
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
        // Passes the same lifecycle owner to the header.
        this.lifeLogSummarySummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local id 0 exists; any other id reports no change.
     */
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeLifeLogSummarySummaryHeader((LogEntryHeaderStage2Binding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeLifeLogSummarySummaryHeader(final LogEntryHeaderStage2Binding lifeLogSummarySummaryHeader, final int mDirtyFlags) {
        // Field id 0 marks the header dirty; any other id returns false and requests nothing.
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
            mDirtyFlags = this.mDirtyFlags;
            // Takes and clears the flags under the lock, so changes made during binding set fresh
            // bits for another pass.
            this.mDirtyFlags = 0L;
        }
        final LogEntryGenericDataBind mLogTypeTheme = this.mLogTypeTheme;
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // Mask 0x6 skips this call when only the header itself changed (0x1).
            this.lifeLogSummarySummaryHeader.setLogTypeTheme(mLogTypeTheme);
        }
        // Runs the header's bindings on every pass, after it may have been given the theme.
        ViewDataBinding.executeBindingsOn(this.lifeLogSummarySummaryHeader);
    }

    @NonNull
    public static FragLifeLogSummaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogSummaryBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, final DataBindingComponent component) {
        return (FragLifeLogSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_life_log_summary, root, attachToRoot, component);
    }

    @NonNull
    public static FragLifeLogSummaryBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogSummaryBinding inflate(@NonNull final LayoutInflater inflater, final DataBindingComponent component) {
        // Inflates without a parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.frag_life_log_summary, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragLifeLogSummaryBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragLifeLogSummaryBinding bind(@NonNull final View view, final DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view not tagged as this layout's root, including one with
        // a null tag.
        if (!"layout/frag_life_log_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragLifeLogSummaryBinding(bindingComponent, view);
    }
}
