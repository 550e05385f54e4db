/*
 * Gives typed access to the views of the frag_sleep_log_wakeup_entry layout. An inflate overload
 * or bind checks the root's tag, then the constructor fills 25 slots through mapBindings and casts
 * each one into a public field. Besides text views for a sleep date, total hours, minutes and
 * seconds, and start and end times, it exposes the containers sleepLogWakeupEntryLinearDreamList
 * and sleepLogWakeupEntryLinearDistruptorList, their add-new text views, and a
 * SeekBarWithIntervals2 with its parent. mDirtyFlags, guarded by the instance lock, is shared by
 * invalidateAll, hasPendingBindings and executeBindings; logTypeTheme is the only variable.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.dorsarex.R;

public class FragSleepLogWakeupEntryBinding extends ViewDataBinding  {

    /**
     * Null, as the layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 24 do not follow the field order below. Slot 0 is the root, which is why
     * the constructor asks for 25 slots, so adding a view id means adding a slot and raising that
     * count.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Several ids here also appear in the summary layout's table, such as
        // log_entry_food_summary_header and sleep_log_summary_line2. Each layout's own table
        // decides which slot such an id lands in.
        sViewsWithIds.put(R.id.log_entry_food_summary_header, 1);
        sViewsWithIds.put(R.id.log_entry_generic_header_thumb2, 2);
        sViewsWithIds.put(R.id.log_entry_generic_header_log_label2, 3);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_txtSleepDate, 4);
        sViewsWithIds.put(R.id.log_entry_divider_001, 5);
        sViewsWithIds.put(R.id.sleep_log_summary_lnrDateTime, 6);
        sViewsWithIds.put(R.id.log_entry_sleep_wakeup_txtTotalHour, 7);
        sViewsWithIds.put(R.id.log_entry_sleep_wakeup_txtTotalmin, 8);
        sViewsWithIds.put(R.id.log_entry_sleep_wakeup_txtTotalsec, 9);
        sViewsWithIds.put(R.id.sleep_log_summary_line2, 10);
        sViewsWithIds.put(R.id.sleep_log_summary_lnrstartEndTime, 11);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_lnrstartTime, 12);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_txtstartTime, 13);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_lnrendTime, 14);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_txtEndTime, 15);
        sViewsWithIds.put(R.id.sleep_log_summary_line3, 16);
        sViewsWithIds.put(R.id.sleep_log_summary_txtLable, 17);
        sViewsWithIds.put(R.id.sleep_log_detail_entry_seekbarOverAllSleep_parent, 18);
        sViewsWithIds.put(R.id.sleep_log_detail_entry_seekbarOverAllSleep, 19);
        sViewsWithIds.put(R.id.sleep_log_summary_line4, 20);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_txtAddNewDream, 21);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_linearDreamList, 22);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_txtAddNewDistruptor, 23);
        sViewsWithIds.put(R.id.sleep_log_wakeup_entry_linearDistruptorList, 24);
    }
    // views
    @NonNull
    public final android.view.View logEntryDivider001;
    @NonNull
    public final android.widget.RelativeLayout logEntryFoodSummaryHeader;
    @NonNull
    public final com.pelletix.KcsTextView logEntryGenericHeaderLogLabel2;
    @NonNull
    public final android.widget.ImageView logEntryGenericHeaderThumb2;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySleepWakeupTxtTotalHour;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySleepWakeupTxtTotalmin;
    @NonNull
    public final com.pelletix.KcsTextView logEntrySleepWakeupTxtTotalsec;
    @NonNull
    public final com.pelletix.SeekBarWithIntervals2 sleepLogDetailEntrySeekbarOverAllSleep;
    @NonNull
    public final android.widget.RelativeLayout sleepLogDetailEntrySeekbarOverAllSleepParent;
    @NonNull
    public final android.widget.LinearLayout sleepLogWakeupEntryLinearDistruptorList;
    @NonNull
    public final android.widget.LinearLayout sleepLogWakeupEntryLinearDreamList;
    @NonNull
    public final android.widget.LinearLayout sleepLogWakeupEntryLnrendTime;
    @NonNull
    public final com.pelletix.KcsTextView sleepLogWakeupEntryTxtAddNewDistruptor;
    @NonNull
    public final com.pelletix.KcsTextView sleepLogWakeupEntryTxtAddNewDream;
    @NonNull
    public final com.pelletix.KcsTextView sleepLogWakeupEntryTxtEndTime;
    @NonNull
    public final com.pelletix.KcsTextView sleepLogWakeupEntryTxtSleepDate;
    @NonNull
    public final com.pelletix.KcsTextView sleepLogWakeupEntryTxtstartTime;
    // variables
    private com.dorsarex.bindmodel.LogEntryGenericDataBind mLogTypeTheme;
    // runtime
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.view.View sleepLogSummaryLine2;
    @NonNull
    public final android.view.View sleepLogSummaryLine3;
    @NonNull
    public final android.view.View sleepLogSummaryLine4;
    @NonNull
    public final android.widget.LinearLayout sleepLogSummaryLnrDateTime;
    public final com.pelletix.KcsTextView sleepLogSummaryTxtLable;
    @NonNull
    public final android.widget.LinearLayout sleepLogWakeupEntryLnrstartTime;
    @NonNull
    public final android.widget.LinearLayout sleepLogSummaryLnrstartEndTime;

    /**
     * Runs only after bind has matched the tag. If a view's class in the layout differs from its
     * cast below, a ClassCastException is thrown here, and a slot whose id is absent from the
     * layout stays null.
     */
    public FragSleepLogWakeupEntryBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.logEntryDivider001 = (android.view.View) bindings[5];
        this.logEntryFoodSummaryHeader = (android.widget.RelativeLayout) bindings[1];
        this.logEntryGenericHeaderLogLabel2 = (com.pelletix.KcsTextView) bindings[3];
        this.logEntryGenericHeaderThumb2 = (android.widget.ImageView) bindings[2];
        this.logEntrySleepWakeupTxtTotalHour = (com.pelletix.KcsTextView) bindings[7];
        this.logEntrySleepWakeupTxtTotalmin = (com.pelletix.KcsTextView) bindings[8];
        this.logEntrySleepWakeupTxtTotalsec = (com.pelletix.KcsTextView) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, so the same view cannot pass bind a second time.
        // setRootTag at the end then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.sleepLogDetailEntrySeekbarOverAllSleep = (com.pelletix.SeekBarWithIntervals2) bindings[19];
        this.sleepLogDetailEntrySeekbarOverAllSleepParent = (android.widget.RelativeLayout) bindings[18];
        this.sleepLogSummaryLine2 = (android.view.View) bindings[10];
        this.sleepLogSummaryLine3 = (android.view.View) bindings[16];
        this.sleepLogSummaryLine4 = (android.view.View) bindings[20];
        this.sleepLogSummaryLnrDateTime = (android.widget.LinearLayout) bindings[6];
        this.sleepLogSummaryLnrstartEndTime = (android.widget.LinearLayout) bindings[11];
        this.sleepLogSummaryTxtLable = (com.pelletix.KcsTextView) bindings[17];
        this.sleepLogWakeupEntryLinearDistruptorList = (android.widget.LinearLayout) bindings[24];
        this.sleepLogWakeupEntryLinearDreamList = (android.widget.LinearLayout) bindings[22];
        this.sleepLogWakeupEntryLnrendTime = (android.widget.LinearLayout) bindings[14];
        this.sleepLogWakeupEntryLnrstartTime = (android.widget.LinearLayout) bindings[12];
        this.sleepLogWakeupEntryTxtAddNewDistruptor = (com.pelletix.KcsTextView) bindings[23];
        this.sleepLogWakeupEntryTxtAddNewDream = (com.pelletix.KcsTextView) bindings[21];
        this.sleepLogWakeupEntryTxtEndTime = (com.pelletix.KcsTextView) bindings[15];
        this.sleepLogWakeupEntryTxtSleepDate = (com.pelletix.KcsTextView) bindings[4];
        this.sleepLogWakeupEntryTxtstartTime = (com.pelletix.KcsTextView) bindings[13];
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer right after super returned.
        // invalidateAll replaces it with 0x2, the full-rebind flag, and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 stands for everything, so a pending 0x1 adds
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since no included binding exists to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The id rule is the same as in the summary binding: 4 selects logTypeTheme and the object is
     * cast without a check. Any other id leaves state untouched and returns false.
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
     * Only stores the reference. The flags stay as they are and no pass is scheduled.
     */
    public void setLogTypeTheme(@Nullable com.dorsarex.bindmodel.LogEntryGenericDataBind LogTypeTheme) {
        this.mLogTypeTheme = LogTypeTheme;
    }
    @Nullable
    public com.dorsarex.bindmodel.LogEntryGenericDataBind getLogTypeTheme() {
        return mLogTypeTheme;
    }

    /**
     * Zero local fields were given to super, so no observable is registered and this returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. The pass updates no view, so
        // its effect is that hasPendingBindings turns false until the next invalidateAll.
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
    public static FragSleepLogWakeupEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default component held by DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSleepLogWakeupEntryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one call. With attachToRoot false, root only
        // supplies layout params.
        return android.databinding.DataBindingUtil.<FragSleepLogWakeupEntryBinding>inflate(inflater, com.dorsarex.R.layout.frag_sleep_log_wakeup_entry, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragSleepLogWakeupEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSleepLogWakeupEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then calls bind for the tag check and construction.
        return bind(inflater.inflate(com.dorsarex.R.layout.frag_sleep_log_wakeup_entry, null, false), bindingComponent);
    }
    @NonNull
    public static FragSleepLogWakeupEntryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragSleepLogWakeupEntryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Expects the exact tag string "layout/frag_sleep_log_wakeup_entry_0" on the root. Any
        // other tag, including null, throws.
        if (!"layout/frag_sleep_log_wakeup_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragSleepLogWakeupEntryBinding(bindingComponent, view);
    }
}
