/*
 * Binds the poo log summary layout: a RelativeLayout root that includes the stage-two log entry
 * header and also holds a vertical item scroll view and a bottom frame with an add-to-favourites
 * thumbnail and label. Its only variable, logTypeTheme, is not applied to any view of this layout
 * directly. Instead, executeBindings hands it to the included header binding whenever the theme
 * bit (0x2) or the full-invalidation bit (0x4) is dirty. A change reported by the header sets bit
 * 0x1, which triggers a rebind without resending the theme. Lifecycle owner and invalidation calls
 * are forwarded to the header, so both bindings stay in step.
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

public class FragPooLogSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. Here the include sits directly in the root, slot 0, and the
        // log_entry_header_stage2 binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"log_entry_header_stage2"},
            new int[] {1},
            new int[] {R.layout.log_entry_header_stage2});
        // Slots 2 to 5 are found by id, after the root and the included header.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_summary_poo_item_scroll, 2);
        sViewsWithIds.put(R.id.login_entry_summary_poo_bottom_view, 3);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_thumb, 4);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_label, 5);
    }
    @NonNull
    public final LogEntryHeaderStage2Binding logEntryPooSummaryHeader;
    @NonNull
    public final KcsLogEntryVerticalScrollView logEntrySummaryPooItemScroll;
    @NonNull
    public final KcsTextView loginEntrySummaryAddToFavLabel;
    @NonNull
    public final ImageView loginEntrySummaryAddToFavThumb;
    @NonNull
    public final FrameLayout loginEntrySummaryPooBottomView;
    @NonNull
    private final RelativeLayout mboundView0;
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragPooLogSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: local field 0, the included header, is the one onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logEntryPooSummaryHeader = (LogEntryHeaderStage2Binding) bindings[1];
        // Makes the header a child of this binding, so its rebinds run from executeBindings here.
        setContainedBinding(this.logEntryPooSummaryHeader);
        this.logEntrySummaryPooItemScroll = (KcsLogEntryVerticalScrollView) bindings[2];
        this.loginEntrySummaryAddToFavLabel = (KcsTextView) bindings[5];
        this.loginEntrySummaryAddToFavThumb = (ImageView) bindings[4];
        this.loginEntrySummaryPooBottomView = (FrameLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's lookup tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, any earlier bits; 0x4 alone is enough to pass the
                // 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the header as well, so the header's own views are rebuilt in the same pass.
        logEntryPooSummaryHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the header has changes, because this binding's rebind
        // runs the header's.
        if (logEntryPooSummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of logTypeTheme
        if (4 == variableId) {
            setLogTypeTheme((LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeLogEntryPooSummaryHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogEntryPooSummaryHeader(LogEntryHeaderStage2Binding LogEntryPooSummaryHeader, int fieldId) {
        switch (fieldId) {
            // Header field id 0 sets bit 0x1 and returns true so a rebind is requested; any other
            // field id returns false.
            case 0: {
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
        LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: after setLogTypeTheme the flags are 0x2 and 0x2 & 0x6 is nonzero, so the header
        // gets the new theme. After a header-only change the flags are 0x1 and 0x1 & 0x6 is 0, so
        // the header keeps the theme it already has.
        if ((dirtyFlags & 0x6L) != 0) {
            logEntryPooSummaryHeader.setLogTypeTheme(logTypeTheme);
        }
        // Always runs the header's pending bindings, even when no theme was forwarded.
        executeBindingsOn(logEntryPooSummaryHeader);
    }

    public static FragPooLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPooLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragPooLogSummaryBinding>inflate(inflater, R.layout.frag_poo_log_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragPooLogSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPooLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view to bind for the tag check.
        return bind(inflater.inflate(R.layout.frag_poo_log_summary, null, false), bindingComponent);
    }
    @NonNull
    public static FragPooLogSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragPooLogSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view inflated from frag_poo_log_summary passes; any other tag, including
        // none, throws and shows the tag in the message.
        if (!"layout/frag_poo_log_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPooLogSummaryBinding(bindingComponent, view);
    }
    /* flag bit map
        flag 0 (0x1L): logEntryPooSummaryHeader
        flag 1 (0x2L): logTypeTheme
        flag 2 (0x4L): null
    flag mapping end*/
    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        // The theme bit is set under the same lock that executeBindings uses to read and clear the
        // flags.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 4 before the rebind is scheduled; the new theme reaches
        // the header only once executeBindings runs.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included header the same lifecycle owner as this binding.
        logEntryPooSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }
}
