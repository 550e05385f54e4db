/*
 * Wraps the inflated sleep/wakeup log-entry layout, pulling each id'd view and the included ad
 * footer binding out of the view tree in one pass and exposing them as final fields. Instances
 * come from bind or inflate. The constructor maps the views, registers the footer as a contained
 * binding, tags the root and calls invalidateAll to queue a first pass. mDirtyFlags is guarded by
 * synchronizing on this and is shared by the change callback, invalidateAll, hasPendingBindings
 * and executeBindings, and each of the last three passes the call on to the footer. The layout
 * declares no variables, so a binding pass here only rebinds the footer.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActLogEntrySleepWakeupBinding extends ViewDataBinding {

    /**
     * Declares one included layout: row_ad_footer sits inside slot 0 (the root), and its binding
     * lands in slot 1 of the 14-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 2 through 13 of that array; a view whose id is not listed here
     * is not collected.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included footer layout; as a contained binding it receives this binding's
     * rebinds, invalidations and lifecycle owner.
     */
    public final RowAdFooterBinding banner;
    @NonNull
    public final View logEntrySleepWakeup001;
    @NonNull
    public final ImageView logEntrySleepWakeupImgBack;
    @NonNull
    public final KcsTextView logEntrySleepWakeupLabel2;
    @NonNull
    public final KcsTextView logEntrySleepWakeupLabel3;
    @NonNull
    public final LinearLayout logEntrySleepWakeupLinearViewBullets;
    @NonNull
    public final LinearLayout logEntrySleepWakeupLnrTop;
    @NonNull
    public final KcsButton logEntrySleepWakeupNext;
    @NonNull
    public final RelativeLayout logEntrySleepWakeupRelativeBottom;
    @NonNull
    public final RelativeLayout logEntrySleepWakeupRltvTop;
    @NonNull
    public final ImageView logEntrySleepWakeupThumb2;
    @NonNull
    public final KcsTextView logEntrySleepWakeupTxtBacktoSleep;
    @NonNull
    public final KcsTextView logEntrySleepWakeupTxtWakeup;
    /**
     * Root layout from slot 0, kept so its marker tag can be cleared during construction.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 0x1 records a footer change and bit 0x2 a full invalidation; 0 means nothing pending.
     * Read and written only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(14)).setIncludes(0, new String[]{"row_ad_footer"}, new int[]{1}, new int[]{R.layout.row_ad_footer});
        (sViewsWithIds = new SparseIntArray()).put(R.id.log_entry_sleep_wakeup_lnr_top, 2);
        // Each put pairs a view id with its slot; for example log_entry_sleep_wakeup_next goes to
        // 13, which the constructor reads back as the KcsButton.
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_rltvTop, 3);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_imgBack, 4);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_thumb2, 5);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_label2, 6);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_label3, 7);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_001, 8);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_txtWakeup, 9);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_txtBacktoSleep, 10);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_relative_bottom, 11);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_linear_view_bullets, 12);
        ActLogEntrySleepWakeupBinding.sViewsWithIds.put(R.id.log_entry_sleep_wakeup_next, 13);
    }

    /**
     * Expects a view whose tag bind has already checked.
     */
    public ActLogEntrySleepWakeupBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 1 is the number of observable local field slots, a single one for the footer,
        // matching slot 0 in onFieldChange.
        super(dataBindingComponent, view, 1);
        // All bits stay set until invalidateAll at the end replaces them with 0x2.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns 14 objects indexed by the slots declared in
        // sIncludes and sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 14, ActLogEntrySleepWakeupBinding.sIncludes, ActLogEntrySleepWakeupBinding.sViewsWithIds);
        this.banner = (RowAdFooterBinding) mapBindings[1];
        // Registering the footer lets this binding run its bindings and hear its change notices.
        this.setContainedBinding(this.banner);
        this.logEntrySleepWakeup001 = (View) mapBindings[8];
        this.logEntrySleepWakeupImgBack = (ImageView) mapBindings[4];
        this.logEntrySleepWakeupLabel2 = (KcsTextView) mapBindings[6];
        this.logEntrySleepWakeupLabel3 = (KcsTextView) mapBindings[7];
        this.logEntrySleepWakeupLinearViewBullets = (LinearLayout) mapBindings[12];
        this.logEntrySleepWakeupLnrTop = (LinearLayout) mapBindings[2];
        this.logEntrySleepWakeupNext = (KcsButton) mapBindings[13];
        this.logEntrySleepWakeupRelativeBottom = (RelativeLayout) mapBindings[11];
        this.logEntrySleepWakeupRltvTop = (RelativeLayout) mapBindings[3];
        this.logEntrySleepWakeupThumb2 = (ImageView) mapBindings[5];
        this.logEntrySleepWakeupTxtBacktoSleep = (KcsTextView) mapBindings[10];
        this.logEntrySleepWakeupTxtWakeup = (KcsTextView) mapBindings[9];
        this.mboundView0 = (RelativeLayout) mapBindings[0];
        // Clears the layout marker tag on the root now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Sets the full-invalidation bit, invalidates the footer and schedules the first binding
        // pass.
        this.invalidateAll();
    }

    @NonNull
    public static ActLogEntrySleepWakeupBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActLogEntrySleepWakeupBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects a view from a different layout; equals on the literal also copes with a null
        // tag, which falls through to the exception with "null" in its message.
        if ("layout/act_log_entry_sleep_wakeup_0".equals(view.getTag())) {
            return new ActLogEntrySleepWakeupBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActLogEntrySleepWakeupBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActLogEntrySleepWakeupBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.act_log_entry_sleep_wakeup, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActLogEntrySleepWakeupBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActLogEntrySleepWakeupBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActLogEntrySleepWakeupBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_log_entry_sleep_wakeup, viewGroup, b, dataBindingComponent);
    }

    /**
     * Field id 0 is the library's all-properties id: it sets bit 0x1 and reports the change as
     * handled. Any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeBanner(final RowAdFooterBinding rowAdFooterBinding, final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return b;
            }
        }
        b = false;
        return b;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.banner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        this.banner.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeBanner((RowAdFooterBinding) o, n2);
            }
        }
    }
}
