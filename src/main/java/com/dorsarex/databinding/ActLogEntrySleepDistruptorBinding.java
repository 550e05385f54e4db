/*
 * Binds the sleep-disruptor log entry layout to typed fields. A static table maps each view id to
 * a slot, `mapBindings` fills a 19-slot array from the inflated tree, and the constructor casts
 * each slot into a public final field, so callers reach views without `findViewById`. Slot 0 is
 * the root `RelativeLayout` and slot 1 is the included `row_ad_footer`, held as a nested binding
 * that receives forwarded invalidation, lifecycle and rebind calls. A long of dirty bits, guarded
 * by synchronizing on this binding, records pending work: `invalidateAll` and `onChangeBanner` set
 * bits, `hasPendingBindings` reads them, and `executeBindings` clears them before rebinding the
 * footer. Instances come from the `inflate` and `bind` factories, whose path into the constructor
 * is the root layout-tag check in `bind`.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

/**
 * Exposes 17 views and the footer binding as public fields. `executeBindings` writes to none of
 * these views, so callers set their text, listeners and checked state themselves.
 */
public class ActLogEntrySleepDistruptorBinding extends ViewDataBinding {
    /**
     * 19 is the slot count. The include table tells the view in slot 0 to hold `row_ad_footer` in
     * slot 1, built from `R.layout.row_ad_footer`.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(19);
    /**
     * Resource id to slot index for slots 2 through 18; slots 0 and 1 come from the root and the
     * include instead.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RowAdFooterBinding banner;
    public final View logEntryDivider002;
    public final View logEntrySleepDistruptor001;
    public final KcsTextView logEntrySleepDistruptorCateogrylable;
    public final KcsTextView logEntrySleepDistruptorDatetime;
    public final ImageView logEntrySleepDistruptorImgBack;
    public final KcsTextView logEntrySleepDistruptorLabel2;
    public final LinearLayout logEntrySleepDistruptorLinearViewBullets;
    public final KcsButton logEntrySleepDistruptorNext;
    public final RadioButton logEntrySleepDistruptorRBtnDigestion;
    public final RadioButton logEntrySleepDistruptorRBtnMoon;
    public final RadioButton logEntrySleepDistruptorRBtnPain;
    public final RadioButton logEntrySleepDistruptorRBtnSnoring;
    public final RadioButton logEntrySleepDistruptorRBtnStress;
    public final RadioButton logEntrySleepDistruptorRBtnTossing;
    public final RelativeLayout logEntrySleepDistruptorRelativeBottom;
    public final RelativeLayout logEntrySleepDistruptorRltvTop;
    public final ImageView logEntrySleepDistruptorThumb2;
    /**
     * Bit 0 (value 1) marks a footer change reported through `onChangeBanner`, bit 1 (value 2)
     * marks a full invalidation, and zero means nothing is pending.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        // Parallel arrays of include name, target slot and layout id; the leading 0 is the slot of
        // the view that contains the include.
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{1}, new int[]{R.layout.row_ad_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_rltvTop, 2);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_imgBack, 3);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_thumb2, 4);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_label2, 5);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_001, 6);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_datetime, 7);
        sViewsWithIds.put(R.id.log_entry_divider_002, 8);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_cateogrylable, 9);
        // Example: the `RadioButton` with id `log_entry_sleep_distruptor_rBtnSnoring` lands in
        // `bindings[10]`, which the constructor casts to `logEntrySleepDistruptorRBtnSnoring`.
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_rBtnSnoring, 10);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_rBtnStress, 11);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_rBtnPain, 12);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_rBtnTossing, 13);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_rBtnMoon, 14);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_rBtnDigestion, 15);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_relative_bottom, 16);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_linear_view_bullets, 17);
        sViewsWithIds.put(R.id.log_entry_sleep_distruptor_next, 18);
    }

    public ActLogEntrySleepDistruptorBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single local field observer, the `localFieldId` 0 that `onFieldChange`
        // routes to `onChangeBanner`.
        super(bindingComponent, root, 1);
        // Every bit set until `invalidateAll` at the end of the constructor replaces the value
        // with 2.
        this.mDirtyFlags = -1;
        // The size 19 has to match `sIncludes` and exceed the highest slot in `sViewsWithIds`
        // (18); adding a view means changing all three together.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.banner = (RowAdFooterBinding) bindings[1];
        // Links the footer to this binding, so rebind requests the footer makes are forwarded here
        // and run in this binding's pass.
        setContainedBinding(this.banner);
        this.logEntryDivider002 = (View) bindings[8];
        this.logEntrySleepDistruptor001 = (View) bindings[6];
        this.logEntrySleepDistruptorCateogrylable = (KcsTextView) bindings[9];
        this.logEntrySleepDistruptorDatetime = (KcsTextView) bindings[7];
        this.logEntrySleepDistruptorImgBack = (ImageView) bindings[3];
        this.logEntrySleepDistruptorLabel2 = (KcsTextView) bindings[5];
        this.logEntrySleepDistruptorLinearViewBullets = (LinearLayout) bindings[17];
        this.logEntrySleepDistruptorNext = (KcsButton) bindings[18];
        this.logEntrySleepDistruptorRBtnDigestion = (RadioButton) bindings[15];
        this.logEntrySleepDistruptorRBtnMoon = (RadioButton) bindings[14];
        this.logEntrySleepDistruptorRBtnPain = (RadioButton) bindings[12];
        this.logEntrySleepDistruptorRBtnSnoring = (RadioButton) bindings[10];
        this.logEntrySleepDistruptorRBtnStress = (RadioButton) bindings[11];
        this.logEntrySleepDistruptorRBtnTossing = (RadioButton) bindings[13];
        this.logEntrySleepDistruptorRelativeBottom = (RelativeLayout) bindings[16];
        this.logEntrySleepDistruptorRltvTop = (RelativeLayout) bindings[2];
        this.logEntrySleepDistruptorThumb2 = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that `bind` checked, once mapping no longer needs it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so `DataBindingUtil.getBinding(root)` can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a full invalidation replaces any pending footer-change
            // bit.
            this.mDirtyFlags = 2;
        }
        // Marks the footer dirty as well before `requestRebind` schedules a pass for both.
        this.banner.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or the footer still has work. The lock covers only the read of
     * `mDirtyFlags`; the footer is asked outside it.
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
     * Accepts any variable id and object, stores nothing and returns true.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Forwarded so the footer binding observes with the same lifecycle owner as this one.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only `localFieldId` 0 is handled; any other id returns false, which requests no rebind.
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
     * Only `fieldId` 0, the data binding id for a change to every property, sets bit 0. Any other
     * property change is ignored and returns false.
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
     * Reads and zeroes the flags under the lock, so a change arriving mid-pass sets fresh bits for
     * the next pass. The footer is then rebound outside the lock.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.banner);
    }

    /**
     * Uses the default `DataBindingComponent`; whether the result is added to `root` depends on
     * `attachToRoot`.
     */
    public static ActLogEntrySleepDistruptorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActLogEntrySleepDistruptorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActLogEntrySleepDistruptorBinding) DataBindingUtil.inflate(inflater, R.layout.act_log_entry_sleep_distruptor, root, attachToRoot, bindingComponent);
    }

    public static ActLogEntrySleepDistruptorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is detached and has no parent layout params, then goes
     * through the tag check in `bind`.
     */
    public static ActLogEntrySleepDistruptorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_log_entry_sleep_distruptor, null, false), bindingComponent);
    }

    public static ActLogEntrySleepDistruptorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must carry exactly the tag `"layout/act_log_entry_sleep_distruptor_0"`. Any other
     * tag, or a null one, throws a `RuntimeException` that names the tag found.
     */
    public static ActLogEntrySleepDistruptorBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_log_entry_sleep_distruptor_0".equals(view.getTag())) {
            return new ActLogEntrySleepDistruptorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
