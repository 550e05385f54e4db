/*
 * Connects the frag_exercise_overall_performace_intensity layout to fields for three rows, each
 * made of a parent LinearLayout, a KcsTextView and a SeekBarWithIntervals2, plus an included
 * header binding. Of all these fields, executeBindings sets data only on the header; the rows are
 * exposed as plain view references for the calling code. Setting the theme adds bit 0x2 to
 * mDirtyFlags, and a header change reported to onFieldChange adds bit 0x1. Each pass takes and
 * clears the flags under the lock. It sends the theme to the header when bit 0x2 or 0x4 is set,
 * then runs the header's own pending bindings.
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

public class FragExerciseOverallPerformaceIntensityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root ScrollView, 1 is the LinearLayout inside it, 2 is
        // the header, and 3 to 11 are the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The first argument is 1, not 0, because the header is included inside the LinearLayout
        // at slot 1 rather than directly in the root; its binding fills slot 2.
        sIncludes.setIncludes(1,
                new String[] {"log_entry_header_stage2"},
                new int[] {2},
                new int[] {R.layout.log_entry_header_stage2});
        sViewsWithIds = new SparseIntArray();
        // The ids come in three groups of parent, label and seekbar (slots 3–5, 6–8 and 9–11), and
        // each group must match the constructor's casts.
        sViewsWithIds.put(R.id.log_entry_exercise_overall_intensity_parent, 3);
        sViewsWithIds.put(R.id.log_entry_exercise_overall_intensity, 4);
        sViewsWithIds.put(R.id.log_entry_exercise_overall_intensity_seekbar, 5);
        sViewsWithIds.put(R.id.exercise_overall_performance_parent, 6);
        sViewsWithIds.put(R.id.exercise_overall_performance, 7);
        sViewsWithIds.put(R.id.exercise_overall_performance_seekbar, 8);
        sViewsWithIds.put(R.id.exercise_overall_recovery_parent, 9);
        sViewsWithIds.put(R.id.exercise_overall_recovery, 10);
        sViewsWithIds.put(R.id.exercise_overall_recovery_seekbar, 11);
    }
    // views
    @NonNull
    public final KcsTextView exerciseOverallPerformance;
    @NonNull
    public final LogEntryHeaderStage2Binding exerciseOverallPerformanceHeader;
    @NonNull
    public final LinearLayout exerciseOverallPerformanceParent;
    @NonNull
    public final SeekBarWithIntervals2 exerciseOverallPerformanceSeekbar;
    @NonNull
    public final KcsTextView exerciseOverallRecovery;
    @NonNull
    public final LinearLayout exerciseOverallRecoveryParent;
    @NonNull
    public final SeekBarWithIntervals2 exerciseOverallRecoverySeekbar;
    @NonNull
    public final KcsTextView logEntryExerciseOverallIntensity;
    @NonNull
    public final LinearLayout logEntryExerciseOverallIntensityParent;
    @NonNull
    public final SeekBarWithIntervals2 logEntryExerciseOverallIntensitySeekbar;
    // variables
    private LogEntryGenericDataBind mLogTypeTheme;
    // dirty bits: 0x1 header changed, 0x2 LogTypeTheme changed, 0x4 everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragExerciseOverallPerformaceIntensityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 means a single observed field, local id 0, which is the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.exerciseOverallPerformance = (KcsTextView) bindings[7];
        this.exerciseOverallPerformanceHeader = (LogEntryHeaderStage2Binding) bindings[2];
        // Makes the header's change reports arrive at onFieldChange as local field 0.
        setContainedBinding(this.exerciseOverallPerformanceHeader);
        this.exerciseOverallPerformanceParent = (LinearLayout) bindings[6];
        this.exerciseOverallPerformanceSeekbar = (SeekBarWithIntervals2) bindings[8];
        this.exerciseOverallRecovery = (KcsTextView) bindings[10];
        this.exerciseOverallRecoveryParent = (LinearLayout) bindings[9];
        this.exerciseOverallRecoverySeekbar = (SeekBarWithIntervals2) bindings[11];
        this.logEntryExerciseOverallIntensity = (KcsTextView) bindings[4];
        this.logEntryExerciseOverallIntensityParent = (LinearLayout) bindings[3];
        this.logEntryExerciseOverallIntensitySeekbar = (SeekBarWithIntervals2) bindings[5];
        this.mboundView0 = (ScrollView) bindings[0];
        // Both unnamed layout views, slots 0 and 1, have their tags cleared once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first full bind is requested after all twelve slots are assigned to fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 rather than OR-ing it clears other pending bits, but 0x4 alone still
                // passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        exerciseOverallPerformanceHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1L, and the constructor's invalidateAll changes them to 0x4;
            // either value counts as pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with unrun bindings makes this binding report pending work too.
        if (exerciseOverallPerformanceHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 4 is handled; it goes to setLogTypeTheme, and every other id yields
            // false.
            if (4 == variableId) {
                setLogTypeTheme((LogEntryGenericDataBind) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        // A null theme is stored and later passed to the header as null.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers using the same id 4 that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this binding's lifecycle owner.
        exerciseOverallPerformanceHeader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExerciseOverallPerformanceHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExerciseOverallPerformanceHeader(LogEntryHeaderStage2Binding ExerciseOverallPerformanceHeader, int fieldId) {
        // Only field id 0 marks bit 0x1; other ids leave the flags alone and return false.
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
        // The flags are copied and cleared under one lock, so a change that arrives during the
        // rest of the pass sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: flags of 0x3 (header plus theme) give 0x3 & 0x6 = 2, so the theme is sent;
        // flags of 0x1 give 0, so it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.exerciseOverallPerformanceHeader.setLogTypeTheme(logTypeTheme);
        }
        // The header's bindings are run on every pass, including passes that only carry bit 0x1.
        executeBindingsOn(exerciseOverallPerformanceHeader);
    }

    @NonNull
    public static FragExerciseOverallPerformaceIntensityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseOverallPerformaceIntensityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragExerciseOverallPerformaceIntensityBinding) DataBindingUtil.inflate(inflater, R.layout.frag_exercise_overall_performace_intensity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragExerciseOverallPerformaceIntensityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseOverallPerformaceIntensityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates with no parent, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.frag_exercise_overall_performace_intensity, null, false), bindingComponent);
    }
    @NonNull
    public static FragExerciseOverallPerformaceIntensityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseOverallPerformaceIntensityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException is thrown before any
        // view is cast.
        if (!"layout/frag_exercise_overall_performace_intensity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragExerciseOverallPerformaceIntensityBinding(bindingComponent, view);
    }
}
