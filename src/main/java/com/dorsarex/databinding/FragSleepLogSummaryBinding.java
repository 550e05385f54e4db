/*
 * Binds the frag_sleep_log_summary layout: a caller gets an instance from an inflate overload or
 * from bind, which checks the root's tag before the constructor resolves each view once through
 * mapBindings and the id-to-slot table built in the static block. After that, the public fields
 * give direct access to the views. mDirtyFlags is the state shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them touches it under the instance lock. The
 * one variable, logTypeTheme, comes in through setVariable with id 4 or through setLogTypeTheme.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.dorsarex.R;

public class FragSleepLogSummaryBinding extends ViewDataBinding  {

    /**
     * Null because the layout has no include tags, so mapBindings treats every child as a plain
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the array that mapBindings fills. Slot 0 is the root, so the
     * ids use 1 to 12 and the constructor asks for 13 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.log_entry_food_summary_header, 1);
        sViewsWithIds.put(R.id.log_entry_generic_header_thumb2, 2);
        sViewsWithIds.put(R.id.log_entry_generic_header_log_label2, 3);
        sViewsWithIds.put(R.id.log_entry_generic_header_sub_label2, 4);
        sViewsWithIds.put(R.id.log_entry_divider_001, 5);
        sViewsWithIds.put(R.id.sleep_log_summary_lnrDateTime, 6);
        sViewsWithIds.put(R.id.log_entry_sleep_summary_txtTotalHour, 7);
        sViewsWithIds.put(R.id.log_entry_sleep_summary_txtTotalmin, 8);
        sViewsWithIds.put(R.id.log_entry_sleep_summary_txtTotalsec, 9);
        sViewsWithIds.put(R.id.sleep_log_summary_line2, 10);
        sViewsWithIds.put(R.id.log_entry_summary_sleep_item_scroll, 11);
        sViewsWithIds.put(R.id.log_entry_summary_sleep_item_linearDynemic, 12);
    }
    // views
    @NonNull
    public final android.view.View logEntryDivider001;
    @NonNull
    public final android.widget.RelativeLayout logEntryFoodSummaryHeader;
    @NonNull
    public final com.pelletix.KcsTextView logEntryGenericHeaderLogLabel2;
    @NonNull
    public final com.pelletix.KcsTextView logEntryGenericHeaderSubLabel2;
    @NonNull
    public final android.widget.ImageView logEntryGenericHeaderThumb2;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySleepSummaryTxtTotalHour;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySleepSummaryTxtTotalmin;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySleepSummaryTxtTotalsec;
    @NonNull
    public final android.widget.LinearLayout logEntrySummarySleepItemLinearDynemic;
    @NonNull
    public final android.widget.ScrollView logEntrySummarySleepItemScroll;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;
    // runtime
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View sleepLogSummaryLine2;
    @NonNull
    public final android.widget.LinearLayout sleepLogSummaryLnrDateTime;

    /**
     * Each cast below must match the view class declared in the layout, or a ClassCastException is
     * thrown while binding.
     */
    public FragSleepLogSummaryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.logEntryDivider001 = (android.view.View) bindings[5];
        this.logEntryFoodSummaryHeader = (android.widget.RelativeLayout) bindings[1];
        this.logEntryGenericHeaderLogLabel2 = (com.pelletix.KcsTextView) bindings[3];
        this.logEntryGenericHeaderSubLabel2 = (com.pelletix.KcsTextView) bindings[4];
        this.logEntryGenericHeaderThumb2 = (android.widget.ImageView) bindings[2];
        this.logEntrySleepSummaryTxtTotalHour = (com.pelletix.KcsTextView) bindings[7];
        this.logEntrySleepSummaryTxtTotalmin = (com.pelletix.KcsTextView) bindings[8];
        this.logEntrySleepSummaryTxtTotalsec = (com.pelletix.KcsTextView) bindings[9];
        this.logEntrySummarySleepItemLinearDynemic = (android.widget.LinearLayout) bindings[12];
        this.logEntrySummarySleepItemScroll = (android.widget.ScrollView) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once it is matched, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.sleepLogSummaryLine2 = (android.view.View) bindings[10];
        this.sleepLogSummaryLnrDateTime = (android.widget.LinearLayout) bindings[6];
        setRootTag(root);
        // Field initializers set mDirtyFlags to all ones right after super returned. This call
        // replaces that with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, so scheduling does not happen while this monitor is
        // held.
        requestRebind();
    }

    /**
     * Returns true from construction (flags 0x2) until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 4 maps to logTypeTheme. The cast is unchecked, so any object other than a
     * LogEntryGenericDataBind or null throws ClassCastException. Other ids return false so the
     * caller can tell that the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setLogTypeTheme((com.dorsarex.bindmodel.LogEntryGenericDataBind) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference that getLogTypeTheme returns. This call sets no flag and schedules no
     * rebind.
     */
    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    /**
     * The constructor registers no observable fields (it passes a count of 0 to super), so there
     * is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen in one locked step, so an invalidateAll that comes afterwards
        // still leaves its flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): logTypeTheme
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragSleepLogSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSleepLogSummaryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. With attachToRoot true, the
        // tree is also added to root.
        return android.databinding.DataBindingUtil.<FragSleepLogSummaryBinding>inflate(inflater, com.dorsarex.R.layout.frag_sleep_log_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragSleepLogSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSleepLogSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no parent layout params apply. bind then checks the tag.
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_sleep_log_summary, null, false), bindingComponent);
    }
    @NonNull
    public static FragSleepLogSummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSleepLogSummaryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag an earlier bind already cleared, fails
        // here.
        if (!"layout/frag_sleep_log_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSleepLogSummaryBinding(bindingComponent, view);
    }
}
