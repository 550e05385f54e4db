/*
 * Binds the dream-log entry layout. A fixed id-to-slot table lets `mapBindings` fill a 16-slot
 * array, which the constructor turns into typed public fields, including a seek bar and a note
 * edit field. The root `RelativeLayout` sits in slot 0 and the `row_ad_footer` include in slot 1
 * as a nested binding. That nested binding is invalidated, given the lifecycle owner, and rebound
 * whenever this one is. Pending work lives in `mDirtyFlags` under a lock on this instance: set by
 * `invalidateAll` and footer change events, read by `hasPendingBindings`, cleared by
 * `executeBindings`. The static factories inflate or accept a root view and create the binding
 * only after its layout tag matches.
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
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsEditText;
import com.pelletix.KcsLogEntryHorizontalScrollView;
import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;

/**
 * Holds 14 views and the footer binding as public final fields; no view here is updated by
 * `executeBindings`.
 */
public class ActLogEntrySleepDreamlogBinding extends ViewDataBinding {
    /**
     * Sixteen slots: 0 for the root, 1 for the footer include, 2 through 15 for views with ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    /**
     * Lookup from view id to slot; an id absent from it and from `sIncludes` gets no field.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RowAdFooterBinding banner;
    public final View logEntryDivider002;
    public final View logEntrySleepDreamlog001;
    public final KcsTextView logEntrySleepDreamlogCateogrylable;
    public final KcsTextView logEntrySleepDreamlogDatetime;
    public final KcsEditText logEntrySleepDreamlogEdtDreamNote;
    public final ImageView logEntrySleepDreamlogImgBack;
    public final KcsLogEntryHorizontalScrollView logEntrySleepDreamlogInsertedItemContainer;
    public final KcsTextView logEntrySleepDreamlogLabel2;
    public final LinearLayout logEntrySleepDreamlogLinearViewBullets;
    public final KcsButton logEntrySleepDreamlogNext;
    public final RelativeLayout logEntrySleepDreamlogRelativeBottom;
    public final RelativeLayout logEntrySleepDreamlogRltvTop;
    public final SeekBarWithIntervals2 logEntrySleepDreamlogSeekbarQ1;
    public final ImageView logEntrySleepDreamlogThumb2;
    /**
     * Value 1 means the footer reported a change and value 2 means everything must rebind; both
     * can be set at once.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;

    static {
        // Slot 0's include named `row_ad_footer` is placed in slot 1 and bound as
        // `R.layout.row_ad_footer`.
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{1}, new int[]{R.layout.row_ad_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_rltvTop, 2);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_imgBack, 3);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_thumb2, 4);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_label2, 5);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_001, 6);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_datetime, 7);
        sViewsWithIds.put(R.id.log_entry_divider_002, 8);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_cateogrylable, 9);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_inserted_item_container, 10);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_seekbar_q1, 11);
        // Example: the view with id `log_entry_sleep_dreamlog_edtDreamNote` is stored at
        // `bindings[12]` and cast to `KcsEditText` below.
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_edtDreamNote, 12);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_relative_bottom, 13);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_linear_view_bullets, 14);
        sViewsWithIds.put(R.id.log_entry_sleep_dreamlog_next, 15);
    }

    public ActLogEntrySleepDreamlogBinding(DataBindingComponent bindingComponent, View root) {
        // One local field observer, id 0, which `onFieldChange` sends to `onChangeBanner`.
        super(bindingComponent, root, 1);
        // All bits on until `invalidateAll` below sets 2.
        this.mDirtyFlags = -1;
        // 16 must agree with `sIncludes`, and the largest id slot (15) must stay below it.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.banner = (RowAdFooterBinding) bindings[1];
        // Makes this binding the container of the footer, so the footer's rebind requests are
        // handed up to this binding.
        setContainedBinding(this.banner);
        this.logEntryDivider002 = (View) bindings[8];
        this.logEntrySleepDreamlog001 = (View) bindings[6];
        this.logEntrySleepDreamlogCateogrylable = (KcsTextView) bindings[9];
        this.logEntrySleepDreamlogDatetime = (KcsTextView) bindings[7];
        this.logEntrySleepDreamlogEdtDreamNote = (KcsEditText) bindings[12];
        this.logEntrySleepDreamlogImgBack = (ImageView) bindings[3];
        this.logEntrySleepDreamlogInsertedItemContainer = (KcsLogEntryHorizontalScrollView) bindings[10];
        this.logEntrySleepDreamlogLabel2 = (KcsTextView) bindings[5];
        this.logEntrySleepDreamlogLinearViewBullets = (LinearLayout) bindings[14];
        this.logEntrySleepDreamlogNext = (KcsButton) bindings[15];
        this.logEntrySleepDreamlogRelativeBottom = (RelativeLayout) bindings[13];
        this.logEntrySleepDreamlogRltvTop = (RelativeLayout) bindings[2];
        this.logEntrySleepDreamlogSeekbarQ1 = (SeekBarWithIntervals2) bindings[11];
        this.logEntrySleepDreamlogThumb2 = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The layout tag is cleared after mapping, and `setRootTag` then records this binding on
        // the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first binding pass so the footer is bound once the pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since a full rebind covers a pending footer change.
            this.mDirtyFlags = 2;
        }
        // Footer is invalidated too, so the scheduled pass refreshes it.
        this.banner.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work in this binding first, then asks the footer; only the local read is
     * locked.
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
     * Any variable is accepted and ignored; the method always answers true.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Keeps the footer on the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes local field 0 to the footer handler; unknown ids return false and schedule nothing.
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
     * Only `fieldId` 0, meaning all properties changed, records a change; other property ids
     * return false.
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
     * The swap of the flags to zero happens under the lock, then the footer is rebound without
     * holding it.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.banner);
    }

    /**
     * Delegates with the default component; `attachToRoot` decides whether the view joins `root`.
     */
    public static ActLogEntrySleepDreamlogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActLogEntrySleepDreamlogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActLogEntrySleepDreamlogBinding) DataBindingUtil.inflate(inflater, R.layout.act_log_entry_sleep_dreamlog, root, attachToRoot, bindingComponent);
    }

    public static ActLogEntrySleepDreamlogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is passed, so the inflated root is detached before `bind` checks its tag.
     */
    public static ActLogEntrySleepDreamlogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_log_entry_sleep_dreamlog, null, false), bindingComponent);
    }

    public static ActLogEntrySleepDreamlogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a root tagged `"layout/act_log_entry_sleep_dreamlog_0"` is accepted; a missing or
     * different tag throws with the tag in the message.
     */
    public static ActLogEntrySleepDreamlogBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_log_entry_sleep_dreamlog_0".equals(view.getTag())) {
            return new ActLogEntrySleepDreamlogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
