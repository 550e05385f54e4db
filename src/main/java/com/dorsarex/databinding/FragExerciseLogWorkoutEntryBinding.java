/*
 * Connects the views of the frag_exercise_log_workout_entry layout to fields, and passes a
 * LogEntryGenericDataBind theme to the included header binding. The constructor maps three slots
 * (the root, the header and a LinearLayout found by id) and then requests a full bind. Setting the
 * theme adds bit 0x2 to mDirtyFlags. A header change reported through onFieldChange adds bit 0x1.
 * executeBindings clears the flags, sends the theme to the header only for bits 0x2 or 0x4, and
 * always flushes the header's pending work.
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

public class FragExerciseLogWorkoutEntryBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root LinearLayout, 1 is the header included inside slot
        // 0, and 2 is the LinearLayout found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"log_entry_header_stage2"},
                new int[] {1},
                new int[] {R.layout.log_entry_header_stage2});
        sViewsWithIds = new SparseIntArray();
        // The value 2 must match the index cast into exerciseLogWorkoutEntryLnrDynemicEvents in
        // the constructor.
        sViewsWithIds.put(R.id.exercise_log_workout_entry_lnrDynemicEvents, 2);
    }
    // views
    @NonNull
    public final LogEntryHeaderStage2Binding exerciseLogWorkoutEntryHeader;
    @NonNull
    public final LinearLayout exerciseLogWorkoutEntryLnrDynemicEvents;
    // variables
    private LogEntryGenericDataBind mLogTypeTheme;
    // dirty bits: 0x1 header changed, 0x2 LogTypeTheme changed, 0x4 everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public FragExerciseLogWorkoutEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed field, local id 0, which is the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.exerciseLogWorkoutEntryHeader = (LogEntryHeaderStage2Binding) bindings[1];
        // Without this registration the header's change reports would not reach onFieldChange, and
        // bit 0x1 would never be set.
        setContainedBinding(this.exerciseLogWorkoutEntryHeader);
        this.exerciseLogWorkoutEntryLnrDynemicEvents = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the first pass finds every view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces whatever was pending, which is harmless because the 0x6 test in
                // executeBindings treats it like a theme change.
                mDirtyFlags = 0x4L;
        }
        exerciseLogWorkoutEntryHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with unrun bindings also counts as pending work for this binding.
        if (exerciseLogWorkoutEntryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than 4 leaves the theme unchanged and returns false.
            if (4 == variableId) {
                setLogTypeTheme((LogEntryGenericDataBind) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        // The new theme may be null; it is stored and sent to the header on the next pass.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with id 4, the same id setVariable uses for this theme.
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
        exerciseLogWorkoutEntryHeader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExerciseLogWorkoutEntryHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExerciseLogWorkoutEntryHeader(LogEntryHeaderStage2Binding ExerciseLogWorkoutEntryHeader, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids are ignored.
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
        // Taking the flags and zeroing them together means bits set later cause a new pass rather
        // than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: a theme set gives 0x2, and 0x2 & 0x6 = 2, so the header receives it; a
        // header-only change gives 0x1, which is masked to 0 and skips this call.
        if ((dirtyFlags & 0x6L) != 0) {
            this.exerciseLogWorkoutEntryHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs the header's bindings on every pass, even when only bit 0x1 was set.
        executeBindingsOn(exerciseLogWorkoutEntryHeader);
    }

    @NonNull
    public static FragExerciseLogWorkoutEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseLogWorkoutEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragExerciseLogWorkoutEntryBinding) DataBindingUtil.inflate(inflater, R.layout.frag_exercise_log_workout_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragExerciseLogWorkoutEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseLogWorkoutEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent sends the view through bind, so a view without this layout's
        // tag fails there.
        return bind(inflater.inflate(R.layout.frag_exercise_log_workout_entry, null, false), bindingComponent);
    }
    @NonNull
    public static FragExerciseLogWorkoutEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseLogWorkoutEntryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException that names the tag it found.
        if (!"layout/frag_exercise_log_workout_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragExerciseLogWorkoutEntryBinding(bindingComponent, view);
    }
}
