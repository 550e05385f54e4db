/*
 * Binds a summary screen whose root RelativeLayout includes a second-stage header layout and
 * exposes a scroll view, a bottom frame, a thumbnail and a label as fields. It also passes one
 * theme object on to the included header. Setting the theme or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies the theme into the header binding
 * and runs the header's own pending bindings. Changes reported by the header set a separate bit,
 * and pending-state checks and lifecycle-owner calls are passed on to the header too.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

public class FragSupplementLogSummaryBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots. Slot 0, the root, includes the header layout, and that layout's
        // binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"log_entry_header_stage2"},
            new int[] {1},
            new int[] {R.layout.log_entry_header_stage2});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 2 through 5. With the root and the include, this fills all
        // six slots the constructor asks mapBindings for.
        sViewsWithIds.put(R.id.log_entry_summary_supplement_item_scroll, 2);
        sViewsWithIds.put(R.id.login_entry_summary_supplement_bottom_view, 3);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_thumb, 4);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_label, 5);
    }
    // views
    public final com.pelletix.KcsLogEntryVerticalScrollView logEntrySummarySupplementItemScroll;
    public final LogEntryHeaderStage2Binding logEntrySupplementSummaryHeader;
    public final com.pelletix.KcsTextView loginEntrySummaryAddToFavLabel;
    public final android.widget.ImageView loginEntrySummaryAddToFavThumb;
    public final android.widget.FrameLayout loginEntrySummarySupplementBottomView;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 means the header binding reported a change, 0x2 means the theme was set, and 0x4
     * means a full invalidation. Starting at -1 sets every bit until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public FragSupplementLogSummaryBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, local field id 0, which onFieldChange treats as the included header
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logEntrySummarySupplementItemScroll = (com.pelletix.KcsLogEntryVerticalScrollView) bindings[2];
        this.logEntrySupplementSummaryHeader = (LogEntryHeaderStage2Binding) bindings[1];
        setContainedBinding(this.logEntrySupplementSummaryHeader);
        this.loginEntrySummaryAddToFavLabel = (com.pelletix.KcsTextView) bindings[5];
        this.loginEntrySummaryAddToFavThumb = (android.widget.ImageView) bindings[4];
        this.loginEntrySummarySupplementBottomView = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the theme is pushed to the header even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x4 on its own falls inside the 0x6 mask in executeBindings, so
        // the theme is pushed to the header again.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so both layouts rebind fully.
        logEntrySupplementSummaryHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, even when this binding's own
        // flags are clear.
        if (logEntrySupplementSummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setLogTypeTheme reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The theme is stored before bit 0x2 is set, so the rebind reads the new value. A null theme
     * is accepted and is forwarded to the header as null.
     */
    public void setLogTypeTheme(com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        this.logEntrySupplementSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the header binding, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLogEntrySupplementSummaryHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntrySupplementSummaryHeader(LogEntryHeaderStage2Binding LogEntrySupplementSummaryHeader, int fieldId) {
        // Only field id 0 from the header sets bit 0x1 and returns true; other field ids are
        // ignored.
        if (fieldId == 0) {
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
        // The flags are copied and cleared under the lock, so changes that arrive during this bind
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsarex.bindmodel.LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;

        // The mask 0x6 covers theme set (0x2) and full invalidation (0x4). A header change alone
        // skips this step: flags 0x1 & 0x6 = 0, so the header keeps its current theme.
        if ((dirtyFlags & 0x6L) != 0) {

            this.logEntrySupplementSummaryHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs on every pass, whatever bits were set, so the header's own pending changes are
        // applied along with this binding's.
        executeBindingsOn(logEntrySupplementSummaryHeader);
    }

    public static FragSupplementLogSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragSupplementLogSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which is expected to return
        // an instance of this class for this layout.
        return (FragSupplementLogSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.frag_supplement_log_summary,
                root, attachToRoot, bindingComponent);
    }

    public static FragSupplementLogSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragSupplementLogSummaryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds. bind rejects the view if its
        // root tag does not match this layout.
        return bind(inflater.inflate(R.layout.frag_supplement_log_summary, null, false), bindingComponent);
    }

    public static FragSupplementLogSummaryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragSupplementLogSummaryBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws RuntimeException before any binding object is
        // built.
        if (!"layout/frag_supplement_log_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSupplementLogSummaryBinding(bindingComponent, view);
    }
}
