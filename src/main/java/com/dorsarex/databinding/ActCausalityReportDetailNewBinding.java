/*
 * Gives typed access to the views of the causality report detail layout, reached through the
 * static inflate or bind entry points. On construction, the views are collected once by resource
 * id into a 40-slot array and copied into public final fields. The layout has no variables or
 * observed fields, so the rebind cycle only moves a dirty flag. invalidateAll sets that flag and
 * schedules a pass. executeBindings clears it, and hasPendingBindings reports it.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorvatro.KcsRingCircleCausalityWithMultiColor;
import com.pelletix.KcsCausalityReportHorizontalScrollView;
import com.pelletix.KcsRadioButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActCausalityReportDetailNewBinding extends ViewDataBinding {
    /**
     * No included layouts are mapped, so mapBindings creates no nested bindings for this screen.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array built by mapBindings; slot 0 is
     * not listed because it is the root view passed in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppBarLayout appbar;
    public final LinearLayout casusalityReportLogtypeRowLayout;
    public final KcsRadioButton causalityReport12Rb;
    public final KcsRadioButton causalityReport24Rb;
    public final KcsRadioButton causalityReport48Rb;
    public final KcsRadioButton causalityReport6Rb;
    public final RadioButton causalityReportCauseRadiobtn;
    public final ImageView causalityReportDetailImgedit;
    public final ImageView causalityReportDetailImgsave;
    public final RelativeLayout causalityReportDetailScreenBottomLayout;
    public final KcsTextView causalityReportDetailTopSearchResultText;
    public final RadioButton causalityReportEffectRadiobtn;
    public final ImageView causalityReportImgBackground;
    public final KcsTextView causalityReportNoOccurance;
    public final RadioGroup causalityReportRadioGroup;
    public final RadioGroup causalityReportRadiobtnGroup;
    public final KcsRingCircleCausalityWithMultiColor causalityReportScreenCircle;
    public final KcsTextView causalityReportSearchCriteria;
    public final KcsTextView causalityReportSearchItemsCount;
    public final KcsTextView causalityReportSearchItemsList;
    public final KcsCausalityReportHorizontalScrollView causalityReportTopConnectionHorizontalView;
    public final View causalityReportView;
    public final LinearLayout causeEffectLnr;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView commonHeaderImgBack;
    public final ImageView commonHeaderImgMore;
    public final ImageView commonHeaderImgRing;
    public final RelativeLayout commonHeaderRltvHeader;
    public final KcsTextView commonHeaderTxtHeader;
    public final FrameLayout frameImgDetailMore;
    public final RelativeLayout linearMain;
    public final LinearLayout lnrCircleMain;
    public final LinearLayout lnrLogMainDisplay;
    public final LinearLayout lnrLogSearchCriteria;
    public final CoordinatorLayout mainContent;
    /**
     * Starts with all bits set so a binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to 1, and any nonzero value means a rebind is still due.
     */
    private long mDirtyFlags = -1;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout relativeCircleMain;
    public final RelativeLayout relativeCircleSecond;
    public final ScrollView scrollviewSearchCriteria;
    public final RelativeLayout searchCriteriaRltlayout;

    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.causality_report_imgBackground, 3);
        sViewsWithIds.put(R.id.linear_main, 4);
        sViewsWithIds.put(R.id.common_header_rltvHeader, 5);
        sViewsWithIds.put(R.id.common_header_imgBack, 6);
        sViewsWithIds.put(R.id.common_header_txtHeader, 7);
        sViewsWithIds.put(R.id.frame_imgDetailMore, 8);
        sViewsWithIds.put(R.id.common_header_imgRing, 9);
        sViewsWithIds.put(R.id.common_header_imgMore, 10);
        sViewsWithIds.put(R.id.cause_effect_lnr, 11);
        sViewsWithIds.put(R.id.causality_report_radiobtn_group, 12);
        sViewsWithIds.put(R.id.causality_report_cause_radiobtn, 13);
        sViewsWithIds.put(R.id.causality_report_effect_radiobtn, 14);
        sViewsWithIds.put(R.id.lnr_circle_main, 15);
        sViewsWithIds.put(R.id.relative_circle_main, 16);
        sViewsWithIds.put(R.id.causality_report_screen_circle, 17);
        sViewsWithIds.put(R.id.causality_report_search_items_count, 18);
        sViewsWithIds.put(R.id.causality_report_search_items_list, 19);
        sViewsWithIds.put(R.id.relative_circle_second, 20);
        sViewsWithIds.put(R.id.lnr_log_main_display, 21);
        sViewsWithIds.put(R.id.search_criteria_rltlayout, 22);
        sViewsWithIds.put(R.id.causality_report_search_criteria, 23);
        sViewsWithIds.put(R.id.causality_report_view, 24);
        sViewsWithIds.put(R.id.scrollview_search_criteria, 25);
        sViewsWithIds.put(R.id.lnr_log_search_criteria, 26);
        sViewsWithIds.put(R.id.causality_report_detail_screen_bottom_layout, 27);
        sViewsWithIds.put(R.id.causality_report_detail_imgsave, 28);
        sViewsWithIds.put(R.id.causality_report_no_occurance, 29);
        sViewsWithIds.put(R.id.causality_report_detail_imgedit, 30);
        sViewsWithIds.put(R.id.nestedScrollView, 31);
        sViewsWithIds.put(R.id.causality_report_detail_top_search_result_text, 32);
        sViewsWithIds.put(R.id.causalityReportRadioGroup, 33);
        sViewsWithIds.put(R.id.causalityReport48Rb, 34);
        sViewsWithIds.put(R.id.causalityReport24Rb, 35);
        sViewsWithIds.put(R.id.causalityReport12Rb, 36);
        sViewsWithIds.put(R.id.causalityReport6Rb, 37);
        sViewsWithIds.put(R.id.causality_report_top_connection_horizontal_view, 38);
        sViewsWithIds.put(R.id.casusality_report_logtype_row_layout, 39);
    }

    public ActCausalityReportDetailNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and fills a 40-slot array (slots 0 to 39), putting each
        // view whose id appears in sViewsWithIds at its mapped slot.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        // Each cast assumes the view at that id has the declared type; a mismatch in the layout
        // fails here with a ClassCastException during construction.
        this.appbar = (AppBarLayout) bindings[1];
        this.casusalityReportLogtypeRowLayout = (LinearLayout) bindings[39];
        this.causalityReport12Rb = (KcsRadioButton) bindings[36];
        this.causalityReport24Rb = (KcsRadioButton) bindings[35];
        this.causalityReport48Rb = (KcsRadioButton) bindings[34];
        this.causalityReport6Rb = (KcsRadioButton) bindings[37];
        this.causalityReportCauseRadiobtn = (RadioButton) bindings[13];
        this.causalityReportDetailImgedit = (ImageView) bindings[30];
        this.causalityReportDetailImgsave = (ImageView) bindings[28];
        this.causalityReportDetailScreenBottomLayout = (RelativeLayout) bindings[27];
        this.causalityReportDetailTopSearchResultText = (KcsTextView) bindings[32];
        this.causalityReportEffectRadiobtn = (RadioButton) bindings[14];
        this.causalityReportImgBackground = (ImageView) bindings[3];
        this.causalityReportNoOccurance = (KcsTextView) bindings[29];
        this.causalityReportRadioGroup = (RadioGroup) bindings[33];
        this.causalityReportRadiobtnGroup = (RadioGroup) bindings[12];
        this.causalityReportScreenCircle = (KcsRingCircleCausalityWithMultiColor) bindings[17];
        this.causalityReportSearchCriteria = (KcsTextView) bindings[23];
        this.causalityReportSearchItemsCount = (KcsTextView) bindings[18];
        this.causalityReportSearchItemsList = (KcsTextView) bindings[19];
        this.causalityReportTopConnectionHorizontalView = (KcsCausalityReportHorizontalScrollView) bindings[38];
        this.causalityReportView = (View) bindings[24];
        this.causeEffectLnr = (LinearLayout) bindings[11];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.commonHeaderImgBack = (ImageView) bindings[6];
        this.commonHeaderImgMore = (ImageView) bindings[10];
        this.commonHeaderImgRing = (ImageView) bindings[9];
        this.commonHeaderRltvHeader = (RelativeLayout) bindings[5];
        this.commonHeaderTxtHeader = (KcsTextView) bindings[7];
        this.frameImgDetailMore = (FrameLayout) bindings[8];
        this.linearMain = (RelativeLayout) bindings[4];
        this.lnrCircleMain = (LinearLayout) bindings[15];
        this.lnrLogMainDisplay = (LinearLayout) bindings[21];
        this.lnrLogSearchCriteria = (LinearLayout) bindings[26];
        // Slot 0 is the root CoordinatorLayout; its plain tag, which bind() matched against the
        // layout string, is cleared once the views are mapped.
        this.mainContent = (CoordinatorLayout) bindings[0];
        this.mainContent.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[31];
        this.relativeCircleMain = (RelativeLayout) bindings[16];
        this.relativeCircleSecond = (RelativeLayout) bindings[20];
        this.scrollviewSearchCriteria = (ScrollView) bindings[25];
        this.searchCriteriaRltlayout = (RelativeLayout) bindings[22];
        // Attaches this binding to the root view so later lookups from that view return this same
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass; until that pass runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock so it cannot interleave with executeBindings clearing it.
     * requestRebind is called after the lock is released and schedules executeBindings instead of
     * running it here.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until executeBindings has reset the flag to
     * 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * This binding declares no variable fields, so any id is reported as handled and the value is
     * discarded.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * The superclass was given 0 local field observers, so no observed field exists here and every
     * change report is declined.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flag atomically; with no variables there is nothing to apply, so a pass
     * only makes hasPendingBindings return false.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the process-wide default DataBindingComponent.
     */
    public static ActCausalityReportDetailNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation and binding creation both happen in DataBindingUtil.inflate; with attachToRoot
     * false, root only supplies layout parameters and the view is not added to it.
     */
    public static ActCausalityReportDetailNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActCausalityReportDetailNewBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_report_detail_new, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityReportDetailNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so root layout attributes that need a parent's LayoutParams are not
     * applied, then validates and wraps the result through bind.
     */
    public static ActCausalityReportDetailNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_causality_report_detail_new, null, false), bindingComponent);
    }

    /**
     * Uses the default DataBindingComponent.
     */
    public static ActCausalityReportDetailNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout string; any other tag, including null,
     * throws a RuntimeException whose message ends with the actual tag, such as "null".
     */
    public static ActCausalityReportDetailNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_causality_report_detail_new_0".equals(view.getTag())) {
            return new ActCausalityReportDetailNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
