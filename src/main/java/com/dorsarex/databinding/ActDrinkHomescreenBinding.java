/*
 * Binds the act_drink_homescreen layout. The constructor scans the inflated tree once into an
 * 18-slot array and casts each slot into a public field: text views, a ring view, images, layouts,
 * and two included bindings for the header and the ad footer. All state lives in one dirty-bit
 * word guarded by the object lock. Invalidation, pending checks, the lifecycle owner and each bind
 * pass go to the object itself and then to both included bindings. No data variables are bound,
 * and instances are made only through the static inflate and bind methods.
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

public class ActDrinkHomescreenBinding extends ViewDataBinding {
    /**
     * Says which slot hosts each include: slot 1 holds the header, bound in slot 2, and slot 0
     * holds the ad footer, bound in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 17 for views found by id rather than by binding tag; for
     * example, R.id.drink_homescreen_imgCalender maps to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView drinkHomescreenImgCalender;
    @NonNull
    public final ImageView drinkHomescreenImgData;
    @NonNull
    public final ImageView drinkHomescreenImgGoalCompleted;
    @NonNull
    public final ImageView drinkHomescreenImgLog;
    @NonNull
    public final LinearLayout drinkHomescreenLnrDynemicView;
    @NonNull
    public final KcsRingCirlceWithPart drinkHomescreenRingcirclePart;
    @NonNull
    public final RelativeLayout drinkHomescreenRltBottomView;
    @NonNull
    public final CommonHeaderBinding drinkHomescreenRltvHeader;
    @NonNull
    public final KcsTextView drinkHomescreenTxtDailyGoal;
    @NonNull
    public final KcsTextView drinkHomescreenTxtMeal;
    @NonNull
    public final KcsTextView drinkHomescreenTxtTodaylog;
    @NonNull
    public final KcsTextView drinkHomescreenTxtTotalLog;
    @NonNull
    public final CoordinatorLayout mainContent;
    /**
     * Bits guarded by synchronized(this): 1 for a banner change, 2 for a header change, and 4 for
     * a full invalidate. It starts at -1 so every bit reads as dirty.
     */
    private long mDirtyFlags;
    /**
     * Root of the layout, slot 0, which hosts the ad footer include.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 1, the view that hosts the header include.
     */
    @NonNull
    private final LinearLayout mboundView1;

    static {
        // Eighteen slots: 0 and 1 for the tagged root and container, 2 and 3 for the two includes,
        // and 4 to 17 for id-matched views.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"common_header"}, new int[]{2}, new int[]{R.layout.common_header});
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{3}, new int[]{R.layout.row_ad_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.drink_homescreen_txtTotalLog, 7);
        sViewsWithIds.put(R.id.drink_homescreen_txtMeal, 8);
        sViewsWithIds.put(R.id.drink_homescreen_txtDailyGoal, 9);
        sViewsWithIds.put(R.id.drink_homescreen_ringcirclePart, 10);
        sViewsWithIds.put(R.id.drink_homescreen_rltBottomView, 11);
        sViewsWithIds.put(R.id.drink_homescreen_imgLog, 12);
        sViewsWithIds.put(R.id.drink_homescreen_imgData, 13);
        sViewsWithIds.put(R.id.drink_homescreen_txtTodaylog, 14);
        sViewsWithIds.put(R.id.drink_homescreen_imgGoalCompleted, 15);
        sViewsWithIds.put(R.id.drink_homescreen_imgCalender, 16);
        sViewsWithIds.put(R.id.drink_homescreen_lnrDynemicView, 17);
    }

    public ActDrinkHomescreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares two observed local fields: banner as 0 and the header as 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Each field below is read from the slot the static tables assign. For example,
        // drinkHomescreenTxtTotalLog is bindings[7] because its id maps to 7, so a table change
        // must be matched here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[5];
        this.banner = (RowAdFooterBinding) bindings[3];
        // Makes the banner a child of this binding so its rebind requests run through this one.
        this.setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
        this.drinkHomescreenImgCalender = (ImageView) bindings[16];
        this.drinkHomescreenImgData = (ImageView) bindings[13];
        this.drinkHomescreenImgGoalCompleted = (ImageView) bindings[15];
        this.drinkHomescreenImgLog = (ImageView) bindings[12];
        this.drinkHomescreenLnrDynemicView = (LinearLayout) bindings[17];
        this.drinkHomescreenRingcirclePart = (KcsRingCirlceWithPart) bindings[10];
        this.drinkHomescreenRltBottomView = (RelativeLayout) bindings[11];
        this.drinkHomescreenRltvHeader = (CommonHeaderBinding) bindings[2];
        // Same registration for the header binding found in slot 2.
        this.setContainedBinding(this.drinkHomescreenRltvHeader);
        this.drinkHomescreenTxtDailyGoal = (KcsTextView) bindings[9];
        this.drinkHomescreenTxtMeal = (KcsTextView) bindings[8];
        this.drinkHomescreenTxtTodaylog = (KcsTextView) bindings[14];
        this.drinkHomescreenTxtTotalLog = (KcsTextView) bindings[7];
        this.mainContent = (CoordinatorLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the layout tag used during mapping, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Lets the binding be found again from its root view.
        this.setRootTag(root);
        // Runs last because it calls invalidateAll on the header and banner, which must already be
        // assigned.
        this.invalidateAll();
    }

    @NonNull
    public static ActDrinkHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDrinkHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding go through DataBindingUtil, which attaches to root only when
        // attachToRoot is true.
        return DataBindingUtil.<ActDrinkHomescreenBinding>inflate(inflater, R.layout.act_drink_homescreen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActDrinkHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDrinkHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.act_drink_homescreen, null, false), bindingComponent);
    }

    @NonNull
    public static ActDrinkHomescreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDrinkHomescreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/act_drink_homescreen_0; a null tag fails too,
        // because equals(null) is false.
        if (!"layout/act_drink_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDrinkHomescreenBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, overwriting the per-include bits, to mark the whole layout for
            // rebinding.
            this.mDirtyFlags = 4L;
        }
        // Marks both includes before requestRebind, so the scheduled pass covers them.
        this.drinkHomescreenRltvHeader.invalidateAll();
        this.banner.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero word returns true at once; otherwise the header is asked and then the
            // banner.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.drinkHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        }
        return this.banner.hasPendingBindings();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the base class first and then to both includes, so every level uses
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.drinkHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by local field: 0 to the banner handler and 1 to the header handler. Unknown
     * ids report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeBanner((RowAdFooterBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeDrinkHomescreenRltvHeader((CommonHeaderBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // fieldId 0 sets bit 1 and returns true to request a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDrinkHomescreenRltvHeader(CommonHeaderBinding DrinkHomescreenRltvHeader, int fieldId) {
        // fieldId 0 sets bit 2 for the header; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The word is read and zeroed under the lock, so a flag set during the pass below
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the includes are bound here: the header first, then the banner.
        this.executeBindingsOn(this.drinkHomescreenRltvHeader);
        this.executeBindingsOn(this.banner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id without storing a value.
        return true;
    }
}
