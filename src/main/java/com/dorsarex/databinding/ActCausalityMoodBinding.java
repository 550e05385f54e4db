/*
 * Binds the act_causality_mood layout to its views and passes one nullable theme value down to a
 * nested header binding. The constructor maps the inflated tree into fields. setLogTypeTheme
 * stores the theme and marks it dirty, and executeBindings later pushes it into the header and
 * runs the header's own bindings. mDirtyFlags is the state these methods share: bit 1 comes from
 * header change reports, bit 2 from the setter and bit 4 from invalidateAll. The static inflate
 * and bind methods create instances, and bind accepts only a view tagged for this layout.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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

public class ActCausalityMoodBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final KcsButton actCausalityMoodEnergyButton;
    public final KcsButton actCausalityMoodHappinessButton;
    public final KcsButton actCausalityMoodProductivityButton;
    public final KcsButton actCausalityMoodSexDriveButton;
    public final KcsButton actCausalityMoodStressButton;
    public final RelativeLayout actCausalityTopRelativeView;
    public final LogEntryHeaderStage2Binding causalityMoodHeader;
    public final KcsTextView causalityMoodHomeScreenTitle;
    /**
     * Bit set of pending work. It is only read and reset inside synchronized blocks, so a bit set
     * by another thread is never half-applied.
     */
    private long mDirtyFlags;
    @Nullable
    private LogEntryGenericDataBind mLogTypeTheme;
    private final ScrollView mboundView0;

    static {
        // The layout has nine slots in total. Slot 1, the RelativeLayout, hosts the included
        // header layout, and that layout's binding lands in slot 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"log_entry_header_stage2"}, new int[] {2}, new int[] {R.layout.log_entry_header_stage2});
        // Views that have ids but no expressions get fixed slots 3 to 8, which the constructor's
        // casts depend on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.causality_mood_home_screen_title, 3);
        sViewsWithIds.put(R.id.act_causality_mood_happiness_button, 4);
        sViewsWithIds.put(R.id.act_causality_mood_productivity_button, 5);
        sViewsWithIds.put(R.id.act_causality_mood_energy_button, 6);
        sViewsWithIds.put(R.id.act_causality_mood_sex_drive_button, 7);
        sViewsWithIds.put(R.id.act_causality_mood_stress_button, 8);
    }

    /**
     * Only variable id 4 is handled. Any other id returns false so the caller knows this layout
     * has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setLogTypeTheme((LogEntryGenericDataBind) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset as one step under the lock. A setter running after
        // this point sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LogEntryGenericDataBind logTypeTheme = this.mLogTypeTheme;
        // Mask 6 matches bits 2 and 4, so the theme is pushed after a setter call or a full
        // invalidation. A lone header report (flags 1) gives 6 & 1 = 0 and skips the call.
        if ((6 & dirtyFlags) != 0) {
            this.causalityMoodHeader.setLogTypeTheme(logTypeTheme);
        }
        // This runs whatever the flags are, so changes pending inside the header are applied in
        // the same pass.
        executeBindingsOn(this.causalityMoodHeader);
    }

    public void invalidateAll() {
        synchronized (this) {
            // The assignment replaces the flags rather than OR-ing into them, leaving only bit 4,
            // which the 6 mask still matches.
            this.mDirtyFlags = 4;
        }
        this.causalityMoodHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested header also counts as pending here.
        if (this.causalityMoodHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ActCausalityMoodBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, slot 0, which onFieldChange maps to the header.
        super(bindingComponent, root, 1);
        // All bits start set, but invalidateAll at the end of the constructor overwrites this with
        // 4.
        this.mDirtyFlags = -1;
        // mapBindings walks the tree and fills nine slots using the include and id tables above.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.actCausalityMoodEnergyButton = (KcsButton) bindings[6];
        this.actCausalityMoodHappinessButton = (KcsButton) bindings[4];
        this.actCausalityMoodProductivityButton = (KcsButton) bindings[5];
        this.actCausalityMoodSexDriveButton = (KcsButton) bindings[7];
        this.actCausalityMoodStressButton = (KcsButton) bindings[8];
        this.actCausalityTopRelativeView = (RelativeLayout) bindings[1];
        this.actCausalityTopRelativeView.setTag(null);
        this.causalityMoodHeader = (LogEntryHeaderStage2Binding) bindings[2];
        setContainedBinding(this.causalityMoodHeader);
        this.causalityMoodHomeScreenTitle = (KcsTextView) bindings[3];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the header receives the theme even while it is still
        // null.
        invalidateAll();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the header observes with the same lifecycle as this binding.
        this.causalityMoodHeader.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onChangeCausalityMoodHeader((LogEntryHeaderStage2Binding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCausalityMoodHeader(LogEntryHeaderStage2Binding CausalityMoodHeader, int fieldId) {
        switch(fieldId) {
            // Only header field 0 sets bit 1 and returns true to request a rebind. Other field ids
            // return false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }

    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        // The value is stored before bit 2 is marked, so executeBindings reads the new theme once
        // it sees the flag.
        this.mLogTypeTheme = LogTypeTheme;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public static ActCausalityMoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityMoodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActCausalityMoodBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_mood, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityMoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityMoodBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_causality_mood, null, false), bindingComponent);
    }

    public static ActCausalityMoodBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityMoodBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, including a null tag, throws with the tag shown in the
        // message.
        if ("layout/act_causality_mood_0".equals(view.getTag())) {
            return new ActCausalityMoodBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
