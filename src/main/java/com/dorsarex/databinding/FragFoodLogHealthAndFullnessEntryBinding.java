/*
 * Binds the frag_food_log_health_and_fullness_entry layout, which holds two question labels, each
 * paired with a SeekBarWithIntervals2, and a nested stage-two header binding. Setting the log type
 * theme records a dirty bit and requests a rebind. executeBindings then forwards the theme to the
 * header and executes the header's bindings. The static inflate and bind methods create instances,
 * and bind rejects views that lack this layout's tag.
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
import android.widget.ScrollView;

import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class FragFoodLogHealthAndFullnessEntryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final KcsTextView fragFoodLogEntryQ1;
    public final KcsTextView fragFoodLogEntryQ2;
    public final SeekBarWithIntervals2 fragFoodLogEntrySeekbarQ1;
    public final SeekBarWithIntervals2 fragFoodLogEntrySeekbarQ2;
    public final LogEntryHeaderStage2Binding logEntryFoodHeader;
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Bit 1 means the header changed, bit 2 means the theme was set, and bit 4 means a full
     * invalidation. -1 sets every bit until the constructor's invalidateAll sets exactly 4.
     */
    private long mDirtyFlags = -1;
    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"log_entry_header_stage2"}, new int[]{2}, new int[]{R.layout.log_entry_header_stage2});
        // Slots 3 to 6 go to the two labels and two seek bars, alternating label then bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frag_food_log_entry_q1, 3);
        sViewsWithIds.put(R.id.frag_food_log_entry_seekbar_q1, 4);
        sViewsWithIds.put(R.id.frag_food_log_entry_q2, 5);
        sViewsWithIds.put(R.id.frag_food_log_entry_seekbar_q2, 6);
    }

    public FragFoodLogHealthAndFullnessEntryBinding(DataBindingComponent bindingComponent, View root) {
        // Observes one local field, index 0, which is the header binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.fragFoodLogEntryQ1 = (KcsTextView) bindings[3];
        this.fragFoodLogEntryQ2 = (KcsTextView) bindings[5];
        this.fragFoodLogEntrySeekbarQ1 = (SeekBarWithIntervals2) bindings[4];
        this.fragFoodLogEntrySeekbarQ2 = (SeekBarWithIntervals2) bindings[6];
        this.logEntryFoodHeader = (LogEntryHeaderStage2Binding) bindings[2];
        // Makes the header's rebind requests go through this binding.
        setContainedBinding(this.logEntryFoodHeader);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Needs logEntryFoodHeader to be assigned already, because invalidateAll also invalidates
        // the header.
        invalidateAll();
    }

    @Override // android.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Since 4 still meets the mask-6 test, the next bind
            // forwards the theme.
            this.mDirtyFlags = 4;
        }
        this.logEntryFoodHeader.invalidateAll();
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work that is nested in the header.
        if (this.logEntryFoodHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                // Only id 4 is handled; other ids return false. A value of the wrong type throws
                // ClassCastException.
                setLogTypeTheme((LogEntryGenericDataBind) variable);
                return true;
            default:
                return false;
        }
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized (this) {
            // Sets bit 2 before the rebind request, so the theme is forwarded on the next pass.
            this.mDirtyFlags |= 2;
        }
        // Notifies with the same id 4 that setVariable uses.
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
        this.logEntryFoodHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLogEntryFoodHeader((LogEntryHeaderStage2Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLogEntryFoodHeader(LogEntryHeaderStage2Binding LogEntryFoodHeader, int fieldId) {
        // Field ids other than 0 are ignored and report no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is not in mask 6, so the header is re-executed but the theme is not forwarded
            // again.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under one lock, so bits set by a later setter survive
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LogEntryGenericDataBind LogTypeTheme = this.mLogTypeTheme;
        // For flags 4 (invalidated), 4 & 6 = 4. For flags 2 (theme set), 2 & 6 = 2. Both are
        // nonzero and forward the theme. For flags 1, the result is 0.
        if ((dirtyFlags & 6) != 0) {
            this.logEntryFoodHeader.setLogTypeTheme(LogTypeTheme);
        }
        // The header's own bindings run on every pass.
        executeBindingsOn(this.logEntryFoodHeader);
    }

    @NonNull
    public static FragFoodLogHealthAndFullnessEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogHealthAndFullnessEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout's id; attachToRoot controls whether the
        // view joins root.
        return (FragFoodLogHealthAndFullnessEntryBinding) DataBindingUtil.inflate(inflater, R.layout.frag_food_log_health_and_fullness_entry, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragFoodLogHealthAndFullnessEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogHealthAndFullnessEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.frag_food_log_health_and_fullness_entry, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragFoodLogHealthAndFullnessEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragFoodLogHealthAndFullnessEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag falls through to the RuntimeException.
        if ("layout/frag_food_log_health_and_fullness_entry_0".equals(view.getTag())) {
            return new FragFoodLogHealthAndFullnessEntryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
