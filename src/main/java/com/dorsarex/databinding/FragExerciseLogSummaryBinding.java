/*
 * Connects the views of the frag_exercise_log_summary layout to named fields, and passes a
 * LogEntryGenericDataBind theme down to the included header binding. A call to inflate or bind
 * builds the object. The constructor maps the root, the header and four id'd views, then asks for
 * a full bind. setLogTypeTheme and changes reported by the header set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, sends the
 * theme to the header when bit 0x2 or 0x4 is set, and runs the header's pending bindings.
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

public class FragExerciseLogSummaryBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has six slots: 0 is the root RelativeLayout, 1 is the included
        // header, and 2 to 5 are the views found by id. setIncludes(0, ...) places the header
        // inside the view at slot 0 and stores its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"log_entry_header_stage2"},
                new int[] {1},
                new int[] {R.layout.log_entry_header_stage2});
        // These slot numbers must match the indexes that the constructor casts, or a view lands in
        // a field of the wrong type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_summary_life_item_scroll, 2);
        sViewsWithIds.put(R.id.login_entry_summary_life_bottom_view, 3);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_thumb, 4);
        sViewsWithIds.put(R.id.login_entry_summary_add_to_fav_label, 5);
    }
    // views
    @NonNull
    public final LogEntryHeaderStage2Binding exerciseLogSummarySummaryHeader;
    @NonNull
    public final KcsLogEntryVerticalScrollView logEntrySummaryLifeItemScroll;
    @NonNull
    public final KcsTextView loginEntrySummaryAddToFavLabel;
    @NonNull
    public final ImageView loginEntrySummaryAddToFavThumb;
    @NonNull
    public final FrameLayout loginEntrySummaryLifeBottomView;
    // variables
    private LogEntryGenericDataBind mLogTypeTheme;
    // dirty bits: 0x1 header changed, 0x2 LogTypeTheme changed, 0x4 everything invalidated
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragExerciseLogSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed fields; the header binding is local field 0, which is
        // the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.exerciseLogSummarySummaryHeader = (LogEntryHeaderStage2Binding) bindings[1];
        // Registering the header as a contained binding sends its change reports to onFieldChange
        // under local field id 0.
        setContainedBinding(this.exerciseLogSummarySummaryHeader);
        this.logEntrySummaryLifeItemScroll = (KcsLogEntryVerticalScrollView) bindings[2];
        this.loginEntrySummaryAddToFavLabel = (KcsTextView) bindings[5];
        this.loginEntrySummaryAddToFavThumb = (ImageView) bindings[4];
        this.loginEntrySummaryLifeBottomView = (FrameLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first full bind is scheduled only after every view field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, so other pending bits are dropped; 0x4
                // alone is enough because executeBindings tests the mask 0x6, which includes it.
                mDirtyFlags = 0x4L;
        }
        exerciseLogSummarySummaryHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has any dirty bit or if the header has bindings it has
        // not yet run.
        if (exerciseLogSummarySummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 4 is taken and routed to setLogTypeTheme; any other id returns
            // false, so the caller can tell the variable was not applied here.
            if (4 == variableId) {
                setLogTypeTheme((LogEntryGenericDataBind) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        // A null theme is accepted and is later passed to the header as null.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The same id 4 that setVariable accepts is reported to property-change observers of this
        // binding.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so both bindings observe under one lifecycle.
        exerciseLogSummarySummaryHeader.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExerciseLogSummarySummaryHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExerciseLogSummarySummaryHeader(LogEntryHeaderStage2Binding ExerciseLogSummarySummaryHeader, int fieldId) {
        // Only field id 0 marks the header dirty with bit 0x1; any other id returns false and
        // requests no rebind.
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
        // Reading and clearing the flags in one locked step means a setter that runs after this
        // point sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = mLogTypeTheme;
        // Example: after invalidateAll the flags are 0x4, and 0x4 & 0x6 = 4, so the theme is sent;
        // a header-only change leaves 0x1, and 0x1 & 0x6 = 0, so the theme is not sent again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.exerciseLogSummarySummaryHeader.setLogTypeTheme(logTypeTheme);
        }
        // The header's own pending bindings run on every pass, whichever bits were set.
        executeBindingsOn(exerciseLogSummarySummaryHeader);
    }

    @NonNull
    public static FragExerciseLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragExerciseLogSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.frag_exercise_log_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragExerciseLogSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates with no parent and then goes through bind, so the tag check
        // applies to it.
        return bind(inflater.inflate(R.layout.frag_exercise_log_summary, null, false), bindingComponent);
    }
    @NonNull
    public static FragExerciseLogSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragExerciseLogSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws here rather than being cast into the wrong fields.
        if (!"layout/frag_exercise_log_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragExerciseLogSummaryBinding(bindingComponent, view);
    }
}
