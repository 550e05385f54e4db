/*
 * Binds the frag_food_log_summary layout. Its RelativeLayout root directly includes a stage-two
 * header binding, and the layout also has a scroll area, a bottom frame, and an add-to-fav image
 * and label. The log type theme, set through setLogTypeTheme or setVariable, is kept here. During
 * executeBindings it is handed to the header when the dirty bits call for it, and the header's own
 * bindings are then executed. The static inflate and bind methods build instances and check the
 * root's layout tag.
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

public class FragFoodLogSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final LogEntryHeaderStage2Binding logEntryFoodSummaryHeader;
    public final KcsLogEntryVerticalScrollView logEntrySummaryLifeItemScroll;
    public final KcsTextView loginEntrySummaryAddToFavLabel;
    public final ImageView loginEntrySummaryFoodAddToFavThumb;
    public final FrameLayout loginEntrySummaryLifeBottomView;
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Bit 1 means the header changed, bit 2 means the theme was set, and bit 4 means everything
     * was invalidated. -1 sets every bit, but the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"log_entry_header_stage2"}, new int[]{1}, new int[]{R.layout.log_entry_header_stage2});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_summary_life_item_scroll, 2);
        sViewsWithIds.put(R.id.login_entry_summary_life_bottom_view, 3);
        sViewsWithIds.put(R.id.login_entry_summary_food_add_to_fav_thumb, 4);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_label, 5);
    }

    public FragFoodLogSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Observes one local field, index 0, which is the summary header.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.logEntryFoodSummaryHeader = (LogEntryHeaderStage2Binding) bindings[1];
        // Routes the header's rebind requests through this binding.
        setContainedBinding(this.logEntryFoodSummaryHeader);
        this.logEntrySummaryLifeItemScroll = (KcsLogEntryVerticalScrollView) bindings[2];
        this.loginEntrySummaryAddToFavLabel = (KcsTextView) bindings[5];
        this.loginEntrySummaryFoodAddToFavThumb = (ImageView) bindings[4];
        this.loginEntrySummaryLifeBottomView = (FrameLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the header assignment, because invalidateAll invalidates the header too.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4, which is enough for the mask-6 check in executeBindings to
            // forward the theme.
            this.mDirtyFlags = 4;
        }
        this.logEntryFoodSummaryHeader.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts the header's pending work as this binding's own.
        if (this.logEntryFoodSummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                // Variable id 4 is the only one accepted. A value that is not a
                // LogEntryGenericDataBind throws ClassCastException here.
                setLogTypeTheme((LogEntryGenericDataBind) variable);
                return true;
            default:
                return false;
        }
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized (this) {
            // Bit 2 marks the theme for forwarding on the next executeBindings.
            this.mDirtyFlags |= 2;
        }
        // Uses the same id 4 as setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    @Override // android.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.logEntryFoodSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLogEntryFoodSummaryHeader((LogEntryHeaderStage2Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLogEntryFoodSummaryHeader(LogEntryHeaderStage2Binding LogEntryFoodSummaryHeader, int fieldId) {
        // Only field id 0 from the header is treated as a change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls outside mask 6, so it causes a header re-execution without re-forwarding
            // the theme.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a concurrent setter's bit for
            // the following pass.
            this.mDirtyFlags = 0;
        }
        LogEntryGenericDataBind LogTypeTheme = this.mLogTypeTheme;
        // Flags 2 or 4 give a nonzero result (2 & 6 = 2, 4 & 6 = 4), so the theme, possibly null,
        // is pushed. Flags 1 give 0, so it is not pushed.
        if ((dirtyFlags & 6) != 0) {
            this.logEntryFoodSummaryHeader.setLogTypeTheme(LogTypeTheme);
        }
        // Executes the header's bindings on every pass.
        executeBindingsOn(this.logEntryFoodSummaryHeader);
    }

    @NonNull
    public static FragFoodLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and returns its binding; attachToRoot decides
        // whether root receives the view.
        return (FragFoodLogSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.frag_food_log_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragFoodLogSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check the tag.
        return bind(inflater.inflate(R.layout.frag_food_log_summary, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragFoodLogSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tag for this layout is accepted; any other tag, or none, leads to the
        // RuntimeException.
        if ("layout/frag_food_log_summary_0".equals(view.getTag())) {
            return new FragFoodLogSummaryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
