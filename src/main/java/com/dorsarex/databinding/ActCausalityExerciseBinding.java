/*
 * Connects the act_causality_exercise layout's seven buttons, title, containers and included
 * header to typed fields, and passes a LogEntryGenericDataBind theme down to that header. The
 * theme setter and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * copies and clears the bits, forwards the theme when bit 0x2 or 0x4 is set, and then executes the
 * header. The header is observed as local field 0, so its changes set bit 0x1. The inflate
 * overloads end in DataBindingUtil.inflate or in bind, which checks the root's tag.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;

public class ActCausalityExerciseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 is the ScrollView root, 1 the RelativeLayout, 2 the header, and 3
        // through 10 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include is a child of the view in slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1,
                new String[] {"log_entry_header_stage2"},
                new int[] {2},
                new int[] {R.layout.log_entry_header_stage2});
        // Views with no expressions are found by resource id; each id maps to the slot that the
        // constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.causality_home_screen_title, 3);
        sViewsWithIds.put(R.id.act_causality_exercise_logs_button, 4);
        sViewsWithIds.put(R.id.act_causality_exercise_recovery_logs_button, 5);
        sViewsWithIds.put(R.id.act_causality_exercise_favorites_button, 6);
        sViewsWithIds.put(R.id.act_causality_exercise_categories_button, 7);
        sViewsWithIds.put(R.id.act_causality_exercise_intensity_button, 8);
        sViewsWithIds.put(R.id.act_causality_exercise_performance_button, 9);
        sViewsWithIds.put(R.id.act_causality_exercise_recovery_button, 10);
    }

    // views
    @NonNull
    public final KcsButton actCausalityExerciseCategoriesButton;
    @NonNull
    public final KcsButton actCausalityExerciseFavoritesButton;
    @NonNull
    public final KcsButton actCausalityExerciseIntensityButton;
    @NonNull
    public final KcsButton actCausalityExerciseLogsButton;
    @NonNull
    public final KcsButton actCausalityExercisePerformanceButton;
    @NonNull
    public final KcsButton actCausalityExerciseRecoveryButton;
    @NonNull
    public final KcsButton actCausalityExerciseRecoveryLogsButton;
    @NonNull
    public final LogEntryHeaderStage2Binding causalityExerciseHeader;
    @NonNull
    public final KcsTextView causalityHomeScreenTitle;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RelativeLayout actCausalityTopRelativeView;
    // variables
    @Nullable
    private LogEntryGenericDataBind mLogTypeTheme;

    /**
     * Bit 0x1 means the header changed, 0x2 the theme, and 0x4 a full invalidation. The all-ones
     * start value is overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActCausalityExerciseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, holds the header for onFieldChange.
        super(bindingComponent, root, 1);
        // Each cast below assumes the slot numbering set up in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.actCausalityExerciseCategoriesButton = (KcsButton) bindings[7];
        this.actCausalityExerciseFavoritesButton = (KcsButton) bindings[6];
        this.actCausalityExerciseIntensityButton = (KcsButton) bindings[8];
        this.actCausalityExerciseLogsButton = (KcsButton) bindings[4];
        this.actCausalityExercisePerformanceButton = (KcsButton) bindings[9];
        this.actCausalityExerciseRecoveryButton = (KcsButton) bindings[10];
        this.actCausalityExerciseRecoveryLogsButton = (KcsButton) bindings[5];
        this.actCausalityTopRelativeView = (RelativeLayout) bindings[1];
        this.actCausalityTopRelativeView.setTag(null);
        this.causalityExerciseHeader = (LogEntryHeaderStage2Binding) bindings[2];
        // Registers this binding as the header's container, so executeBindingsOn below drives the
        // header from here.
        setContainedBinding(this.causalityExerciseHeader);
        this.causalityHomeScreenTitle = (KcsTextView) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and schedules the first bind, so the header receives the theme
        // even before one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so any pending 0x1 is discarded; the header is invalidated
                // separately just after.
                mDirtyFlags = 0x4L;
        }
        causalityExerciseHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding has pending work if any of its own bits are set or if the header has pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (causalityExerciseHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 4 is stored; any other id returns false. A non-null value of another type throws on
        // the cast.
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

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask checked in executeBindings, so the next pass sends
            // this value, even null, to the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner, so both bindings work under one lifecycle.
        causalityExerciseHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCausalityExerciseHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCausalityExerciseHeader(LogEntryHeaderStage2Binding CausalityExerciseHeader, int fieldId) {
        // 0 means all properties changed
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
        // Taking and clearing the flags under the lock means updates made during this pass set
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: flags 0x2 give 0x2 & 0x6 = 0x2, so the theme is sent. Flags 0x1 give 0x1 & 0x6
        // = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.causalityExerciseHeader.setLogTypeTheme(logTypeTheme);
        }
        // Always runs, so header-side changes marked only by 0x1 are still applied.
        executeBindingsOn(causalityExerciseHeader);
    }

    @NonNull
    public static ActCausalityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActCausalityExerciseBinding>inflate(inflater, R.layout.act_causality_exercise, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActCausalityExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then validates the view through bind.
        return bind(inflater.inflate(R.layout.act_causality_exercise, null, false), bindingComponent);
    }
    @NonNull
    public static ActCausalityExerciseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActCausalityExerciseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker; a null or foreign tag raises a
        // RuntimeException.
        if (!"layout/act_causality_exercise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActCausalityExerciseBinding(bindingComponent, view);
    }
}
