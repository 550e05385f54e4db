/*
 * Holds the views of the loo home screen layout together with two included layout bindings, a
 * common header and the ad footer. Instances come from bind or inflate. The constructor pulls 18
 * slots out of the view tree, registers both includes as contained bindings, clears layout marker
 * tags and queues a first pass. mDirtyFlags is locked on this and tracks change notices from the
 * footer and header and full invalidations. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each reach the header first and the footer second. The layout has no variables
 * of its own, so a binding pass only runs the two includes.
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

import com.dorvatro.KcsRingCirlceWithPart;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActLooHomescreenBinding extends ViewDataBinding
{
    /**
     * Declares the footer inside slot 0 with its binding in slot 3, and the header inside slot 1
     * with its binding in slot 2.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps plain layout views to slots 4 through 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * Footer binding from slot 3, watched through local field slot 0.
     */
    public final RowAdFooterBinding banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView lifestyleHomescreenImgCalender;
    @NonNull
    public final ImageView looHomescreenImgData;
    @NonNull
    public final ImageView looHomescreenImgLog;
    @NonNull
    public final LinearLayout looHomescreenLnrDynemicView;
    @NonNull
    public final KcsRingCirlceWithPart looHomescreenRingcirclePart;
    @NonNull
    public final RelativeLayout looHomescreenRltBottomView;
    /**
     * Header binding from slot 2, watched through local field slot 1; unlike the plain views it is
     * a full binding with its own views.
     */
    public final CommonHeaderBinding looHomescreenRltvHeader;
    @NonNull
    public final KcsTextView looHomescreenTxtDailyGoal;
    @NonNull
    public final KcsTextView looHomescreenTxtMeal;
    @NonNull
    public final KcsTextView looHomescreenTxtTodaylog;
    @NonNull
    public final KcsTextView looHomescreenTxtTotalLog;
    @NonNull
    public final CoordinatorLayout mainContent;
    /**
     * Root layout in slot 0, which contains the footer include.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Container in slot 1 that holds the header include.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bit 0x1 records a footer change, 0x2 a header change, 0x4 a full invalidation; 0 means
     * nothing pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView sensationHomescreenImgGoalCompleted;
    
    static {
        (sIncludes = new IncludedLayouts(18)).setIncludes(0, new String[] { "row_ad_footer" }, new int[] { 3 }, new int[] { R.layout.row_ad_footer });
        // The footer entry is created with the array first, so both includes share one
        // IncludedLayouts of 18 slots.
        ActLooHomescreenBinding.sIncludes.setIncludes(1, new String[] { "common_header" }, new int[] { 2 }, new int[] { R.layout.common_header });
        (sViewsWithIds = new SparseIntArray()).put(R.id.main_content, 4);
        // Each id gets a fixed slot; for example loo_homescreen_ringcirclePart maps to 10 and is
        // read back as the KcsRingCirlceWithPart.
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.appbar, 5);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_txtTotalLog, 7);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_txtMeal, 8);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_txtDailyGoal, 9);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_ringcirclePart, 10);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_rltBottomView, 11);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_imgLog, 12);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_imgData, 13);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_txtTodaylog, 14);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.sensation_homescreen_imgGoalCompleted, 15);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.lifestyle_homescreen_imgCalender, 16);
        ActLooHomescreenBinding.sViewsWithIds.put(R.id.loo_homescreen_lnrDynemicView, 17);
    }
    
    public ActLooHomescreenBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 2 reserves observable slots 0 (footer) and 1 (header), matching the cases in
        // onFieldChange.
        super(dataBindingComponent, view, 2);
        // All bits stay set until invalidateAll replaces them with 4.
        this.mDirtyFlags = -1L;
        // Walks the view tree once into 18 objects; a slot whose view is absent from the layout
        // comes back null and the cast keeps it null.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 18, ActLooHomescreenBinding.sIncludes, ActLooHomescreenBinding.sViewsWithIds);
        this.appbar = (AppBarLayout)mapBindings[5];
        this.banner = (RowAdFooterBinding)mapBindings[3];
        // Registering the footer lets this binding run its bindings and observe it through slot 0.
        this.setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout)mapBindings[6];
        this.lifestyleHomescreenImgCalender = (ImageView)mapBindings[16];
        this.looHomescreenImgData = (ImageView)mapBindings[13];
        this.looHomescreenImgLog = (ImageView)mapBindings[12];
        this.looHomescreenLnrDynemicView = (LinearLayout)mapBindings[17];
        this.looHomescreenRingcirclePart = (KcsRingCirlceWithPart)mapBindings[10];
        this.looHomescreenRltBottomView = (RelativeLayout)mapBindings[11];
        this.looHomescreenRltvHeader = (CommonHeaderBinding)mapBindings[2];
        // The header is registered the same way and observed through slot 1.
        this.setContainedBinding(this.looHomescreenRltvHeader);
        this.looHomescreenTxtDailyGoal = (KcsTextView)mapBindings[9];
        this.looHomescreenTxtMeal = (KcsTextView)mapBindings[8];
        this.looHomescreenTxtTodaylog = (KcsTextView)mapBindings[14];
        this.looHomescreenTxtTotalLog = (KcsTextView)mapBindings[7];
        this.mainContent = (CoordinatorLayout)mapBindings[4];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Root and slot-1 container were found by marker tags, which are cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)mapBindings[1];
        this.mboundView1.setTag(null);
        this.sensationHomescreenImgGoalCompleted = (ImageView)mapBindings[15];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(view);
        // Sets the full-invalidation bit, invalidates both includes and schedules the first pass.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActLooHomescreenBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActLooHomescreenBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects a view from a different layout; a null tag also ends in the exception.
        if ("layout/act_loo_homescreen_0".equals(view.getTag())) {
            return new ActLooHomescreenBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActLooHomescreenBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActLooHomescreenBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(layoutInflater.inflate(R.layout.act_loo_homescreen, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActLooHomescreenBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActLooHomescreenBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, so the cast holds for this
        // layout; b decides whether the root attaches to viewGroup.
        return (ActLooHomescreenBinding)DataBindingUtil.inflate(layoutInflater, R.layout.act_loo_homescreen, viewGroup, b, dataBindingComponent);
    }
    
    /**
     * Field id 0 (the library's all-properties id) sets bit 0x1 and returns true; any other id
     * returns false.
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
     * Same rule for the header, but it sets bit 0x2 so header and footer changes stay distinct.
     */
    private boolean onChangeLooHomescreenRltvHeader(final CommonHeaderBinding commonHeaderBinding, final int n) {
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
        // Clears the flags under the lock; the snapshot is not read further.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Runs the header's pending bindings before the footer's, following their order in the
        // layout.
        this.executeBindingsOn(this.looHomescreenRltvHeader);
        this.executeBindingsOn(this.banner);
    }
    
    @Override
    public void invalidateAll() {
        // Replaces the flags with 4 (bit 0x4); the two change bits are cleared by this assignment.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidating the includes before requestRebind lets the single scheduled pass cover all
        // three bindings.
        this.looHomescreenRltvHeader.invalidateAll();
        this.banner.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the includes are asked after it is released,
        // header before footer, and the first pending one returns true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.looHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        }
        if (this.banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.looHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 1 routes to the header handler and slot 0 to the footer handler; n2 is the property
        // id passed along, and any other slot returns false.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeLooHomescreenRltvHeader((CommonHeaderBinding)o, n2);
            }
            case 0: {
                return this.onChangeBanner((RowAdFooterBinding)o, n2);
            }
        }
    }
}
