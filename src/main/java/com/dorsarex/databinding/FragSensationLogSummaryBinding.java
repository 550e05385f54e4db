/*
 * Connects the sensation log summary layout to typed fields and forwards a theme value to a header
 * binding included at the root. The constructor maps a 6-slot array, registers the header as a
 * nested binding and marks the whole binding dirty. setLogTypeTheme records a dirty bit and
 * requests a rebind. executeBindings reads and clears the bits under the object lock, passes the
 * theme to the header when bit 2 or 4 is set and always runs the header's own bindings. A change
 * reported by the header marks bit 1 through onFieldChange.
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

/**
 * Apart from the header, the view fields are only assigned in the constructor and never updated by
 * the binding passes.
 */
public class FragSensationLogSummaryBinding extends ViewDataBinding {
    /**
     * The header include is declared on the root view at slot 0, and its binding occupies slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slots 2 to 5 come from these ids; slot 0 is the root RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LogEntryHeaderStage2Binding logEntrySensationSummaryHeader;
    public final KcsLogEntryVerticalScrollView logEntrySummarySensationItemScroll;
    public final KcsTextView loginEntrySummaryAddToFavLabel;
    public final ImageView loginEntrySummaryAddToFavThumb;
    public final FrameLayout loginEntrySummarySensationBottomView;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Null is allowed and is forwarded to the header as null.
     */
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Read and written only inside synchronized(this). Bit 1 is a header change, bit 2 a new theme
     * and bit 4 a full rebind.
     */
    private long mDirtyFlags;

    /**
     * Bit 2 is OR-ed in, so a pending header change or full rebind is kept. Id 4 matches the case
     * handled in setVariable.
     */
    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind logTypeTheme) {
        this.mLogTypeTheme = logTypeTheme;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"log_entry_header_stage2"}, new int[]{1}, new int[]{R.layout.log_entry_header_stage2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_summary_sensation_item_scroll, 2);
        sViewsWithIds.put(R.id.login_entry_summary_sensation_bottom_view, 3);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_thumb, 4);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_label, 5);
    }

    public FragSensationLogSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved; index 0 is the header, as routed in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The 6 here must equal the size given to IncludedLayouts, or slot indexes would not line
        // up.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logEntrySensationSummaryHeader = (LogEntryHeaderStage2Binding)bindings[1];
        // Marks the header as nested in this binding, so it is handled with the outer binding.
        this.setContainedBinding(this.logEntrySensationSummaryHeader);
        this.logEntrySummarySensationItemScroll = (KcsLogEntryVerticalScrollView)bindings[2];
        this.loginEntrySummaryAddToFavLabel = (KcsTextView)bindings[5];
        this.loginEntrySummaryAddToFavThumb = (ImageView)bindings[4];
        this.loginEntrySummarySensationBottomView = (FrameLayout)bindings[3];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root's layout tag is no longer needed once mapping is done, so it is cleared before
        // setRootTag.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Setting the flags to exactly 4 is enough for executeBindings, since 4 & 6 is nonzero. The
     * header's separate flags are reset by its own invalidateAll.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.logEntrySensationSummaryHeader.invalidateAll();
        this.requestRebind();
    }

    /**
     * Returns true while local bits remain; with none, it asks the header, so outstanding header
     * work also counts.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.logEntrySensationSummaryHeader.hasPendingBindings();
    }

    /**
     * Returns false for any id other than 4, leaving the theme untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 4:
                this.setLogTypeTheme((LogEntryGenericDataBind)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Keeps the header on the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logEntrySensationSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLogEntrySensationSummaryHeader((LogEntryHeaderStage2Binding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Header field id 0 sets bit 1 and asks for a rebind. For example, flags 1 fail the 6L test in
     * executeBindings, so the theme is not re-sent, but the header still runs.
     */
    private boolean onChangeLogEntrySensationSummaryHeader(LogEntryHeaderStage2Binding LogEntrySensationSummaryHeader, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and zeroed under the lock, so a concurrent setter's bit lands in the next pass
            // rather than being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LogEntryGenericDataBind logTypeTheme = this.mLogTypeTheme;
        // With flags 2 (theme set) the test gives 2 & 6 = 2 and the theme is sent; with flags 1 it
        // gives 0 and the send is skipped.
        if ((dirtyFlags & 6L) != 0L) {
            this.logEntrySensationSummaryHeader.setLogTypeTheme(logTypeTheme);
        }

        // Not behind the flag check, so the header's own pending bindings run on every pass.
        executeBindingsOn(this.logEntrySensationSummaryHeader);
    }

    @NonNull
    public static FragSensationLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSensationLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragSensationLogSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.frag_sensation_log_summary, root, attachToRoot, component);
    }

    @NonNull
    public static FragSensationLogSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view is inflated detached, then validated and wrapped by bind.
     */
    @NonNull
    public static FragSensationLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.frag_sensation_log_summary, (ViewGroup)null, false), component);
    }

    @NonNull
    public static FragSensationLogSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any root whose tag differs from the layout marker, including a null tag, is rejected with
     * RuntimeException before a binding is built.
     */
    @NonNull
    public static FragSensationLogSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/frag_sensation_log_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragSensationLogSummaryBinding(bindingComponent, view);
        }
    }
}
