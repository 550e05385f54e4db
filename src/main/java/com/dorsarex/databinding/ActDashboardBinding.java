/*
 * Binds the act_dashboard layout: typed references to its id-bearing views plus a nested
 * RowAdFooterBinding for the included row_ad_footer layout, all found once by mapBindings in the
 * constructor. The outer binding and the banner form a pair: invalidation, pending-work checks,
 * lifecycle owner and binding execution are forwarded from this class to the banner. A change
 * reported by the banner reaches onFieldChange under local id 0 and sets bit 0x1, while
 * invalidateAll sets bit 0x2, and executeBindings clears both and then runs the banner's own
 * bindings. The static inflate and bind overloads are the ways in; bind refuses any root whose tag
 * is not this layout's.
 */
package com.dorsarex.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCircleWithHome2;
import com.pelletix.KcsTextView;

public class ActDashboardBinding extends android.databinding.ViewDataBinding {

    /**
     * Records that the root (slot 0) includes row_ad_footer, whose binding is placed in slot 1 in
     * place of a plain view; 26 is the total slot count.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0,
                new String[]{"row_ad_footer"},
                new int[]{1},
                new int[]{com.dorsarex.R.layout.row_ad_footer});
        // Slots 2 to 25 map view ids to array positions, following the root and the included
        // banner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.main_content, 2);
        sViewsWithIds.put(com.dorsarex.R.id.appbar, 3);
        sViewsWithIds.put(com.dorsarex.R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(com.dorsarex.R.id.title_relativelayout, 5);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgSetting, 6);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_tv_header, 7);
        sViewsWithIds.put(com.dorsarex.R.id.frame_imgDetailMore, 8);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgRing, 9);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgDetailMore, 10);
        sViewsWithIds.put(com.dorsarex.R.id.circle_relativelayout, 11);
        sViewsWithIds.put(com.dorsarex.R.id.rltvMoodCircle, 12);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgTemp, 13);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgMoodBGAnimation, 14);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgMoodIcon, 15);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgMoodIconForBgAnimation, 16);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_ringCircleHome2, 17);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgCasuality, 18);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_txtOutOfValue, 19);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_txtCategoryLog, 20);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgTutorial, 21);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_txtToday, 22);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgCalendar, 23);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_imgMenu, 24);
        sViewsWithIds.put(com.dorsarex.R.id.dashboard_lnrData, 25);
    }
    // views
    public final AppBarLayout appbar;
    /**
     * Binding of the included footer layout; this class forwards invalidation, pending checks,
     * lifecycle owner and execution to it.
     */
    public final com.dorsarex.databinding.RowAdFooterBinding banner;
    public final RelativeLayout circleRelativelayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView dashboardImgCalendar;
    public final ImageView dashboardImgCasuality;
    public final ImageView dashboardImgDetailMore;
    public final ImageView dashboardImgMenu;
    public final ImageView dashboardImgMoodBGAnimation;
    public final ImageView dashboardImgMoodIcon;
    public final ImageView dashboardImgMoodIconForBgAnimation;
    public final ImageView dashboardImgRing;
    public final ImageView dashboardImgSetting;
    public final ImageView dashboardImgTemp;
    public final ImageView dashboardImgTutorial;
    public final LinearLayout dashboardLnrData;
    public final KcsRingCircleWithHome2 dashboardRingCircleHome2;
    public final KcsTextView dashboardTvHeader;
    public final KcsTextView dashboardTxtCategoryLog;
    public final KcsTextView dashboardTxtOutOfValue;
    public final KcsTextView dashboardTxtToday;
    public final FrameLayout frameImgDetailMore;
    public final CoordinatorLayout mainContent;
    /**
     * Root from slot 0, kept only so its tag can be cleared in the constructor.
     */
    private final RelativeLayout mboundView0;
    public final com.dorvatro.KcsMoodMixtureCircleContainer rltvMoodCircle;
    public final RelativeLayout titleRelativelayout;

    public ActDashboardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local field id; onFieldChange maps id 0 to the banner.
        super(bindingComponent, root, 1);
        // Each slot must hold the type its cast names, or a ClassCastException is thrown; slot 1
        // holds the banner's binding object rather than a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.appbar = (android.support.design.widget.AppBarLayout) bindings[3];
        this.banner = (com.dorsarex.databinding.RowAdFooterBinding) bindings[1];
        // Marks this binding as the banner's container, so rebind requests from the banner are
        // handled through this binding.
        setContainedBinding(this.banner);
        this.circleRelativelayout = (android.widget.RelativeLayout) bindings[11];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[4];
        this.dashboardImgCalendar = (android.widget.ImageView) bindings[23];
        this.dashboardImgCasuality = (android.widget.ImageView) bindings[18];
        this.dashboardImgDetailMore = (android.widget.ImageView) bindings[10];
        this.dashboardImgMenu = (android.widget.ImageView) bindings[24];
        this.dashboardImgMoodBGAnimation = (android.widget.ImageView) bindings[14];
        this.dashboardImgMoodIcon = (android.widget.ImageView) bindings[15];
        this.dashboardImgMoodIconForBgAnimation = (android.widget.ImageView) bindings[16];
        this.dashboardImgRing = (android.widget.ImageView) bindings[9];
        this.dashboardImgSetting = (android.widget.ImageView) bindings[6];
        this.dashboardImgTemp = (android.widget.ImageView) bindings[13];
        this.dashboardImgTutorial = (android.widget.ImageView) bindings[21];
        this.dashboardLnrData = (android.widget.LinearLayout) bindings[25];
        this.dashboardRingCircleHome2 = (com.dorvatro.KcsRingCircleWithHome2) bindings[17];
        this.dashboardTvHeader = (com.pelletix.KcsTextView) bindings[7];
        this.dashboardTxtCategoryLog = (com.pelletix.KcsTextView) bindings[20];
        this.dashboardTxtOutOfValue = (com.pelletix.KcsTextView) bindings[19];
        this.dashboardTxtToday = (com.pelletix.KcsTextView) bindings[22];
        this.frameImgDetailMore = (android.widget.FrameLayout) bindings[8];
        this.mainContent = (android.support.design.widget.CoordinatorLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings has already read, before setRootTag links the
        // root to this binding.
        this.mboundView0.setTag(null);
        this.rltvMoodCircle = (com.dorvatro.KcsMoodMixtureCircleContainer) bindings[12];
        this.titleRelativelayout = (android.widget.RelativeLayout) bindings[5];
        setRootTag(root);
        // Must come after banner is assigned, since invalidateAll calls banner.invalidateAll and
        // would throw on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and bit 0x1 means the banner changed; assigning
                // rather than OR-ing replaces any earlier bits with the full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // The footer is invalidated as well, so both layouts are rebound in the next pass.
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner counts as pending here too, even when this binding's own
        // flags are 0.
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id, ignores the value and reports it as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then the banner, so both layouts follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the banner; any other id is reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.dorsarex.databinding.RowAdFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class request a rebind; for example flags of 0 become 0x1 and
     * hasPendingBindings turns true, while any nonzero fieldId leaves the flags alone.
     */
    private boolean onChangeBanner(com.dorsarex.databinding.RowAdFooterBinding Banner, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock the writers use, so a racing change
            // is either consumed now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the banner's pending bindings within this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public static ActDashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActDashboardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates act_dashboard under root, honouring attachToRoot, and returns
        // the binding it builds.
        return android.databinding.DataBindingUtil.<ActDashboardBinding>inflate(inflater, com.dorsarex.R.layout.act_dashboard, root, attachToRoot, bindingComponent);
    }
    public static ActDashboardBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActDashboardBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then leaves the tag check and
        // construction to bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_dashboard, null, false), bindingComponent);
    }
    public static ActDashboardBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActDashboardBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, null included,
        // throws with that tag in the message.
        if (!"layout/act_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDashboardBinding(bindingComponent, view);
    }
}
