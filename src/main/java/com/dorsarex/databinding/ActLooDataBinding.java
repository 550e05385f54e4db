/*
 * Holds the views of the loo data layout and three included layout bindings: a top portion, a row
 * of log data with properties, and the ad footer. Instances come from bind or inflate. The
 * constructor fills an 11-slot array from the view tree, registers each include as a contained
 * binding, clears layout marker tags and queues a first pass. mDirtyFlags is locked on this and
 * records change notices from the top portion and footer as well as full invalidations.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each pass through to
 * the three includes in one order: top portion, row, footer.
 */
package com.dorsarex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorsarex.R;

public class ActLooDataBinding extends ViewDataBinding
{
    /**
     * Declares three includes and the slots that hold them; see the setIncludes calls below.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps plain layout views to slots 6 through 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Footer binding taken from slot 5; it is watched through local field slot 0.
     */
    public final RowAdFooterBinding banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final ImageView loodataImgCalendar;
    @NonNull
    public final LinearLayout loodataLnrTopLoo;
    @NonNull
    public final CoordinatorLayout mainContent;
    /**
     * Root layout from slot 0; the footer is included inside it.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Container in slot 1 that holds the top portion include.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Row binding from slot 4; it is contained but has no observable slot, so its change notices
     * do not set bits here.
     */
    @NonNull
    private final RowLogDataWithPropertiesBinding mboundView2;
    /**
     * Bit 0x1 records a footer change, 0x2 a top portion change, 0x4 a full invalidation; 0 means
     * nothing pending.
     */
    private long mDirtyFlags;
    /**
     * Top portion binding from slot 3, watched through local field slot 1.
     */
    public final CommonLogsDataTopPortionBinding topPortion;
    
    static {
        (sIncludes = new IncludedLayouts(11)).setIncludes(1, new String[] { "common_logs_data_top_portion" }, new int[] { 3 }, new int[] { R.layout.common_logs_data_top_portion });
        // The first number is the slot of the parent view and the second the slot of the include's
        // binding; for example row_log_data_with_properties lives under slot 2 (loodataLnrTopLoo)
        // and binds to slot 4.
        ActLooDataBinding.sIncludes.setIncludes(2, new String[] { "row_log_data_with_properties" }, new int[] { 4 }, new int[] { R.layout.row_log_data_with_properties });
        ActLooDataBinding.sIncludes.setIncludes(0, new String[] { "row_ad_footer" }, new int[] { 5 }, new int[] { R.layout.row_ad_footer });
        (sViewsWithIds = new SparseIntArray()).put(R.id.main_content, 6);
        // Each id gets a fixed slot; for example loodata_imgCalendar maps to 10, read back as
        // loodataImgCalendar.
        ActLooDataBinding.sViewsWithIds.put(R.id.appbar, 7);
        ActLooDataBinding.sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        ActLooDataBinding.sViewsWithIds.put(R.id.linearLayout1, 9);
        ActLooDataBinding.sViewsWithIds.put(R.id.loodata_imgCalendar, 10);
    }
    
    public ActLooDataBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 2 reserves two observable slots: 0 for the footer and 1 for the top portion.
        super(dataBindingComponent, view, 2);
        // All bits stay set until invalidateAll replaces them with 4.
        this.mDirtyFlags = -1L;
        // Walks the view tree once into 11 objects indexed by the slots declared above.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 11, ActLooDataBinding.sIncludes, ActLooDataBinding.sViewsWithIds);
        this.appbar = (AppBarLayout)mapBindings[7];
        this.banner = (RowAdFooterBinding)mapBindings[5];
        this.setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout)mapBindings[8];
        this.linearLayout1 = (LinearLayout)mapBindings[9];
        this.loodataImgCalendar = (ImageView)mapBindings[10];
        this.loodataLnrTopLoo = (LinearLayout)mapBindings[2];
        // This container holds an include and is not in sViewsWithIds, so it was found by its
        // marker tag, which is cleared here along with those on slots 0 and 1.
        this.loodataLnrTopLoo.setTag(null);
        this.mainContent = (CoordinatorLayout)mapBindings[6];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)mapBindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RowLogDataWithPropertiesBinding)mapBindings[4];
        this.setContainedBinding(this.mboundView2);
        this.topPortion = (CommonLogsDataTopPortionBinding)mapBindings[3];
        this.setContainedBinding(this.topPortion);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Sets the full-invalidation bit, invalidates all three includes and schedules the first
        // pass.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActLooDataBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActLooDataBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects a view from a different layout; a null tag also ends in the exception.
        if ("layout/act_loo_data_0".equals(view.getTag())) {
            return new ActLooDataBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActLooDataBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActLooDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(layoutInflater.inflate(R.layout.act_loo_data, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActLooDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActLooDataBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds for this
        // layout.
        return (ActLooDataBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_loo_data, viewGroup, b, dataBindingComponent);
    }
    
    /**
     * Field id 0 is the library's all-properties id; only it marks bit 0x1 and returns true.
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
    
    /**
     * Same rule for the top portion, but it sets bit 0x2, so the two sources stay distinct in the
     * flags.
     */
    private boolean onChangeTopPortion(final CommonLogsDataTopPortionBinding commonLogsDataTopPortionBinding, final int n) {
        boolean b = true;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return b;
            }
        }
        b = false;
        return b;
    }
    
    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; the snapshot is not read, and the work is delegated to
        // the includes in top-to-bottom order.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.topPortion);
        this.executeBindingsOn(this.mboundView2);
        this.executeBindingsOn(this.banner);
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4 (bit 0x4), leaving the two change bits clear.
            this.mDirtyFlags = 4L;
        }
        this.topPortion.invalidateAll();
        this.mboundView2.invalidateAll();
        this.banner.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the includes are asked after it is released, and
        // the first pending one ends the search.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.topPortion.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView2.hasPendingBindings()) {
            return true;
        }
        if (this.banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // The row include receives the owner as well, although it has no observable slot.
        super.setLifecycleOwner(lifecycleOwner);
        this.topPortion.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 1 routes to the top portion handler and slot 0 to the footer handler; any other
        // slot returns false.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeTopPortion((CommonLogsDataTopPortionBinding)o, n2);
            }
            case 0: {
                return this.onChangeBanner((RowAdFooterBinding)o, n2);
            }
        }
    }
}
