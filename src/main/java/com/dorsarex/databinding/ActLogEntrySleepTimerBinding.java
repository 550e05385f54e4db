/*
 * Binds the sleep timer layout: a header row, hour, minute and second text views, a
 * `KcsRingCircleForSleep` view and three bottom image views. The static table `sViewsWithIds`
 * gives each view id an index, `mapBindings` collects the views into an 18-slot array, and the
 * constructor casts each slot to its public field. Slot 1 holds the included `row_ad_footer`
 * binding, which gets this binding's invalidation, lifecycle owner and rebind pass. `mDirtyFlags`,
 * read and written only inside `synchronized (this)`, tracks what is pending between
 * `invalidateAll`, the footer change handler and `executeBindings`. Creation goes through
 * `inflate` or `bind`, and `bind` rejects views without this layout's tag.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCircleForSleep;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

/**
 * Sixteen views and the footer binding are exposed; `executeBindings` touches none of the views,
 * so callers fill the timer texts themselves.
 */
public class ActLogEntrySleepTimerBinding extends ViewDataBinding {
    /**
     * Eighteen slots: root at 0, footer at 1, id views at 2 through 17.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    /**
     * View ids and their slots; the header ids share this table with the timer views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RowAdFooterBinding banner;
    public final ImageView commonHeaderImgBack;
    public final ImageView commonHeaderImgMore;
    public final ImageView commonHeaderImgRing;
    public final KcsTextView commonHeaderTxtHeader;
    public final FrameLayout frameImgDetailMore;
    public final RelativeLayout logEntrySleepRltvHeader;
    public final LinearLayout logEntrySleepTimerLinearBottomView;
    public final KcsRingCircleForSleep logEntrySleepTimerRingcircle;
    public final KcsTextView logEntrySleepTimerTxtDailyGoal;
    public final KcsTextView logEntrySleepTimerTxtMeal;
    public final KcsTextView logEntrySleepTimerTxtTotalHour;
    public final KcsTextView logEntrySleepTimerTxtTotalmin;
    public final KcsTextView logEntrySleepTimerTxtTotalsec;
    /**
     * 1 = footer change pending, 2 = full invalidation pending, 0 = up to date.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final ImageView sleepLogEntryTimerImgdistruptor;
    public final ImageView sleepLogEntryTimerImgdream;
    public final ImageView sleepLogEntryTimerImgwakeup;

    static {
        // The include inside slot 0 goes to slot 1 and uses `R.layout.row_ad_footer`.
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{1}, new int[]{R.layout.row_ad_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_sleep_rltvHeader, 2);
        sViewsWithIds.put(R.id.common_header_imgBack, 3);
        sViewsWithIds.put(R.id.common_header_txtHeader, 4);
        sViewsWithIds.put(R.id.frame_imgDetailMore, 5);
        sViewsWithIds.put(R.id.common_header_imgRing, 6);
        sViewsWithIds.put(R.id.common_header_imgMore, 7);
        // Example: id `log_entry_sleep_timer_txtTotalHour` maps to slot 8, so `bindings[8]`
        // becomes `logEntrySleepTimerTxtTotalHour`.
        sViewsWithIds.put(R.id.log_entry_sleep_timer_txtTotalHour, 8);
        sViewsWithIds.put(R.id.log_entry_sleep_timer_txtTotalmin, 9);
        sViewsWithIds.put(R.id.log_entry_sleep_timer_txtTotalsec, 10);
        sViewsWithIds.put(R.id.log_entry_sleep_timer_txtMeal, 11);
        sViewsWithIds.put(R.id.log_entry_sleep_timer_txtDailyGoal, 12);
        sViewsWithIds.put(R.id.log_entry_sleep_timer_ringcircle, 13);
        sViewsWithIds.put(R.id.log_entry_sleep_timer_linearBottomView, 14);
        sViewsWithIds.put(R.id.sleep_log_entry_timer_imgdream, 15);
        sViewsWithIds.put(R.id.sleep_log_entry_timer_imgdistruptor, 16);
        sViewsWithIds.put(R.id.sleep_log_entry_timer_imgwakeup, 17);
    }

    public ActLogEntrySleepTimerBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field is reserved, id 0, handled by `onChangeBanner`.
        super(bindingComponent, root, 1);
        // Starts fully dirty; `invalidateAll` then narrows it to 2.
        this.mDirtyFlags = -1;
        // The 18 here must match `sIncludes` and stay above the highest mapped slot, 17.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.banner = (RowAdFooterBinding) bindings[1];
        // Registers the footer as a child, so a rebind it requests is forwarded to this binding.
        setContainedBinding(this.banner);
        this.commonHeaderImgBack = (ImageView) bindings[3];
        this.commonHeaderImgMore = (ImageView) bindings[7];
        this.commonHeaderImgRing = (ImageView) bindings[6];
        this.commonHeaderTxtHeader = (KcsTextView) bindings[4];
        this.frameImgDetailMore = (FrameLayout) bindings[5];
        this.logEntrySleepRltvHeader = (RelativeLayout) bindings[2];
        this.logEntrySleepTimerLinearBottomView = (LinearLayout) bindings[14];
        this.logEntrySleepTimerRingcircle = (KcsRingCircleForSleep) bindings[13];
        this.logEntrySleepTimerTxtDailyGoal = (KcsTextView) bindings[12];
        this.logEntrySleepTimerTxtMeal = (KcsTextView) bindings[11];
        this.logEntrySleepTimerTxtTotalHour = (KcsTextView) bindings[8];
        this.logEntrySleepTimerTxtTotalmin = (KcsTextView) bindings[9];
        this.logEntrySleepTimerTxtTotalsec = (KcsTextView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared now that mapping is done; `setRootTag` then attaches
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.sleepLogEntryTimerImgdistruptor = (ImageView) bindings[16];
        this.sleepLogEntryTimerImgdream = (ImageView) bindings[15];
        this.sleepLogEntryTimerImgwakeup = (ImageView) bindings[17];
        setRootTag(root);
        // Queues the first pass, which binds the footer.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation replaces the flags outright.
            this.mDirtyFlags = 2;
        }
        // Invalidating the footer as well keeps the two bindings in step for the scheduled pass.
        this.banner.invalidateAll();
        requestRebind();
    }

    /**
     * Checks the local flags under the lock, then defers to the footer's own pending state.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Takes any id and value, keeps neither, and returns true.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The footer shares this binding's lifecycle owner.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 goes to the footer handler; any other id is reported as unhandled with false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBanner((RowAdFooterBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change event with `fieldId` 0, all properties, sets bit 0 and returns true; other field
     * ids leave the flags alone.
     */
    private boolean onChangeBanner(RowAdFooterBinding banner2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Flags are captured and reset atomically, so a change during the pass is kept for the next
     * one; then the footer rebinds.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.banner);
    }

    /**
     * Same as the four-argument form with the default `DataBindingComponent`.
     */
    public static ActLogEntrySleepTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActLogEntrySleepTimerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActLogEntrySleepTimerBinding) DataBindingUtil.inflate(inflater, R.layout.act_log_entry_sleep_timer, root, attachToRoot, bindingComponent);
    }

    public static ActLogEntrySleepTimerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated without a parent, so the view is detached before the tag check in `bind`.
     */
    public static ActLogEntrySleepTimerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_log_entry_sleep_timer, null, false), bindingComponent);
    }

    public static ActLogEntrySleepTimerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A tag other than `"layout/act_log_entry_sleep_timer_0"`, including null, ends in a
     * `RuntimeException` quoting that tag.
     */
    public static ActLogEntrySleepTimerBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_log_entry_sleep_timer_0".equals(view.getTag())) {
            return new ActLogEntrySleepTimerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
