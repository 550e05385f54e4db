/*
 * Binds the poo home screen by mapping its summary text views, ring view, images and containers
 * into public fields, and hosts two included layouts, a common header and an ad footer. It
 * declares no variables. Its only bind-time work is to forward invalidation, pending checks, the
 * lifecycle owner and binding passes to the two child bindings. mDirtyFlags notes a banner change,
 * a header change or a full invalidation, and every method past the constructor touches it only
 * under the instance lock.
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

public class ActPooHomescreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final RowAdFooterBinding banner;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout mainContent;
    @NonNull
    public final ImageView pooHomescreenImgCalender;
    @NonNull
    public final ImageView pooHomescreenImgData;
    @NonNull
    public final ImageView pooHomescreenImgLog;
    @NonNull
    public final LinearLayout pooHomescreenLnrDynemicView;
    @NonNull
    public final KcsRingCirlceWithPart pooHomescreenRingcirclePart;
    @NonNull
    public final RelativeLayout pooHomescreenRltBottomView;
    @NonNull
    public final CommonHeaderBinding pooHomescreenRltvHeader;
    @NonNull
    public final KcsTextView pooHomescreenTxtDailyGoal;
    @NonNull
    public final KcsTextView pooHomescreenTxtMeal;
    @NonNull
    public final KcsTextView pooHomescreenTxtTodaylog;
    @NonNull
    public final KcsTextView pooHomescreenTxtTotalLog;
    @NonNull
    public final ImageView sensationHomescreenImgGoalCompleted;
    /**
     * Bit 1 marks a banner change, bit 2 a header change and bit 4 a full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    /**
     * The 2 passed to super covers local field 0, the banner, and local field 1, the header. The
     * header binding takes slot 2 inside slot 1, and the banner takes slot 3 inside root slot 0,
     * matching the static block.
     */
    public ActPooHomescreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[5];
        this.banner = (RowAdFooterBinding) bindings[3];
        this.setContainedBinding(this.banner);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[6];
        this.mainContent = (CoordinatorLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root and slot 1 are plain views mapped through binding tags, so only they have
        // their tags cleared; views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pooHomescreenImgCalender = (ImageView) bindings[16];
        this.pooHomescreenImgData = (ImageView) bindings[13];
        this.pooHomescreenImgLog = (ImageView) bindings[12];
        this.pooHomescreenLnrDynemicView = (LinearLayout) bindings[17];
        this.pooHomescreenRingcirclePart = (KcsRingCirlceWithPart) bindings[10];
        this.pooHomescreenRltBottomView = (RelativeLayout) bindings[11];
        this.pooHomescreenRltvHeader = (CommonHeaderBinding) bindings[2];
        this.setContainedBinding(this.pooHomescreenRltvHeader);
        this.pooHomescreenTxtDailyGoal = (KcsTextView) bindings[9];
        this.pooHomescreenTxtMeal = (KcsTextView) bindings[8];
        this.pooHomescreenTxtTodaylog = (KcsTextView) bindings[14];
        this.pooHomescreenTxtTotalLog = (KcsTextView) bindings[7];
        this.sensationHomescreenImgGoalCompleted = (ImageView) bindings[15];
        this.setRootTag(root);
        // invalidateAll sets bit 4 and invalidates both children, so the first pass covers the
        // header and the footer too.
        this.invalidateAll();
    }

    @NonNull
    public static ActPooHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPooHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActPooHomescreenBinding) DataBindingUtil.inflate(inflater, R.layout.act_poo_homescreen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActPooHomescreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPooHomescreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_poo_homescreen, null, false), bindingComponent);
    }

    @NonNull
    public static ActPooHomescreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActPooHomescreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root inflated from act_poo_homescreen carries this tag; any other view, or a
        // null tag, raises a RuntimeException that shows the tag found.
        if (!"layout/act_poo_homescreen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActPooHomescreenBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 replaces any pending bits, and both children are invalidated before
            // requestRebind, so they have work waiting for the next pass.
            this.mDirtyFlags = 4;
        }

        this.pooHomescreenRltvHeader.invalidateAll();
        this.banner.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // After this binding's own flags, the header is checked before the banner, and the method
        // returns at the first one with pending work.
        if (this.pooHomescreenRltvHeader.hasPendingBindings()) {
            return true;
        } else if (this.banner.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pooHomescreenRltvHeader.setLifecycleOwner(lifecycleOwner);
        this.banner.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reports every id as set and ignores the value; no field is stored and no rebind is
     * requested.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * localFieldId 0 is the banner and 1 is the header, as set up by the 2 passed to super; any
     * other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeBanner((RowAdFooterBinding) object, fieldId);
            case 1:
                return this.onChangePooHomescreenRltvHeader((CommonHeaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBanner(RowAdFooterBinding Banner, int fieldId) {
        // fieldId 0 sets bit 1 and returns true, so the library requests a rebind; any other field
        // id returns false and the flags stay as they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePooHomescreenRltvHeader(CommonHeaderBinding PooHomescreenRltvHeader, int fieldId) {
        // Same rule as for the banner, but a header change sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The snapshot is taken and cleared but not tested; each pass runs the header's pending
        // bindings and then the banner's.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        this.executeBindingsOn(this.pooHomescreenRltvHeader);
        this.executeBindingsOn(this.banner);
    }

    static {
        // The header sits inside slot 1 and takes slot 2, and the footer sits in root slot 0 at
        // slot 3; these must match the constructor's casts.
        sIncludes.setIncludes(1, new String[]{"common_header"}, new int[]{2}, new int[]{R.layout.common_header});
        sIncludes.setIncludes(0, new String[]{"row_ad_footer"}, new int[]{3}, new int[]{R.layout.row_ad_footer});
        // Id lookups fill slots 4 to 17, and the array size of 18 passed to mapBindings must cover
        // the highest slot, 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.poo_homescreen_txtTotalLog, 7);
        sViewsWithIds.put(R.id.poo_homescreen_txtMeal, 8);
        sViewsWithIds.put(R.id.poo_homescreen_txtDailyGoal, 9);
        sViewsWithIds.put(R.id.poo_homescreen_ringcirclePart, 10);
        sViewsWithIds.put(R.id.poo_homescreen_rltBottomView, 11);
        sViewsWithIds.put(R.id.poo_homescreen_imgLog, 12);
        sViewsWithIds.put(R.id.poo_homescreen_imgData, 13);
        sViewsWithIds.put(R.id.poo_homescreen_txtTodaylog, 14);
        sViewsWithIds.put(R.id.sensation_homescreen_imgGoalCompleted, 15);
        sViewsWithIds.put(R.id.poo_homescreen_imgCalender, 16);
        sViewsWithIds.put(R.id.poo_homescreen_lnrDynemicView, 17);
    }
}
