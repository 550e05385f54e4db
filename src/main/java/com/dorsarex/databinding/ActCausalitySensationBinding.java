/*
 * Binds the sensation screen layout, which includes a log-entry header layout whose own binding is
 * created with it and kept as a contained child. A LogEntryGenericDataBind theme set through
 * setVariable or setLogTypeTheme is stored and, on the next executeBindings, handed down to the
 * header binding, which is then executed in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also act on the header, so parent and child stay in step.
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

public class ActCausalitySensationBinding extends ViewDataBinding {
    /**
     * Built in the static block rather than left null, because this layout has one include.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final KcsButton actCausalitySensationComfortButton;
    @NonNull
    public final KcsButton actCausalitySensationDiscomfortButton;
    @NonNull
    public final KcsButton actCausalitySensationLogsButton;
    @NonNull
    public final RelativeLayout actCausalityTopRelativeView;
    @NonNull
    public final KcsTextView causalityHomeScreenTitle;
    @NonNull
    public final LogEntryHeaderStage2Binding causalitySensationHeader;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Kept here until executeBindings passes it to the header; a null theme is passed on as is.
     */
    private LogEntryGenericDataBind mLogTypeTheme;
    /**
     * Bits: 1 means the header changed, 2 a new theme, 4 a full invalidate; all bits are set until
     * the constructor's invalidateAll assigns 4.
     */
    private long mDirtyFlags = -1;

    static {
        // Seven slots: the root, the RelativeLayout, the header binding and four views with ids.
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        // Declares that the view in slot 1 holds the log_entry_header_stage2 layout and that its
        // binding goes into slot 2.
        includedLayouts.setIncludes(1, new String[]{"log_entry_header_stage2"}, new int[]{2}, new int[]{R.layout.log_entry_header_stage2});
        sViewsWithIds.put(R.id.causality_home_screen_title, 3);
        sViewsWithIds.put(R.id.act_causality_sensation_logs_button, 4);
        sViewsWithIds.put(R.id.act_causality_sensation_comfort_button, 5);
        sViewsWithIds.put(R.id.act_causality_sensation_discomfort_button, 6);
    }

    public ActCausalitySensationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which onFieldChange treats as the included header
        // binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actCausalitySensationComfortButton = (KcsButton) bindings[5];
        this.actCausalitySensationDiscomfortButton = (KcsButton) bindings[6];
        this.actCausalitySensationLogsButton = (KcsButton) bindings[4];
        this.actCausalityTopRelativeView = (RelativeLayout) bindings[1];
        this.actCausalityTopRelativeView.setTag(null);
        this.causalityHomeScreenTitle = (KcsTextView) bindings[3];
        this.causalitySensationHeader = (LogEntryHeaderStage2Binding) bindings[2];
        // Marks the header as contained in this binding, so its rebind requests are routed through
        // this parent.
        setContainedBinding(this.causalitySensationHeader);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only local field 0, the header, is handled; any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCausalitySensationHeader((LogEntryHeaderStage2Binding) object, fieldId);
    }

    private boolean onChangeCausalitySensationHeader(LogEntryHeaderStage2Binding causalitySensationHeader2, int fieldId) {
        // Field id 0 stands for a change to the whole object, so bit 1 is set and true tells the
        // base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns 4 rather than OR-ing, then invalidates the header too, so both rebind on the next
     * pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.causalitySensationHeader.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock; pending work in the header also counts.
        if (this.causalitySensationHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 4 is the id this class treats as logTypeTheme; any other id is refused with false.
        if (4 == variableId) {
            setLogTypeTheme((LogEntryGenericDataBind) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores without comparing to the old value, so setting the same theme still sets bit 2 and
     * notifies listeners of property 4.
     */
    public void setLogTypeTheme(@Nullable LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public LogEntryGenericDataBind getLogTypeTheme() {
        return this.mLogTypeTheme;
    }

    /**
     * Passes the owner to the header as well, so both follow the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.causalitySensationHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Example: after setLogTypeTheme alone the flags are 2, and 2 & 6 is nonzero, so the header
     * gets the theme; after only a header change they are 1, and 1 & 6 is 0, so the theme is not
     * pushed again but the header still executes.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the flags are cleared and outside the lock, so it is whatever theme is
        // current at this point.
        LogEntryGenericDataBind logTypeTheme = this.mLogTypeTheme;
        if ((dirtyFlags & 6) != 0) {
            this.causalitySensationHeader.setLogTypeTheme(logTypeTheme);
        }
        // Runs the header's pending bindings in this same pass, whether or not the theme changed.
        executeBindingsOn(this.causalitySensationHeader);
    }

    @Nullable
    public static ActCausalitySensationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActCausalitySensationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCausalitySensationBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_sensation, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActCausalitySensationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActCausalitySensationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.act_causality_sensation, null, false), bindingComponent);
    }

    @Nullable
    public static ActCausalitySensationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ActCausalitySensationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's string is accepted; any other tag throws.
        if ("layout/act_causality_sensation_0".equals(view.getTag())) {
            return new ActCausalitySensationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
