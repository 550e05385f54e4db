/*
 * Gives typed references to the views of the act_causality_report_detail layout, which has no
 * variables, no included layouts and no observed fields. The constructor maps the inflated tree
 * into 21 slots and casts each slot into a public field. Slot 0 is the CoordinatorLayout root, and
 * slots 1 to 20 come from the id table in the static block. The dirty-flag methods follow the
 * usual binding contract, but executeBindings only clears the flags, so a rebind changes no view.
 * The static inflate and bind methods create instances, and bind rejects a root whose tag does not
 * name this layout.
 */
package com.dorsarex.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCircleCausalityWithMultiColor;
import com.pelletix.KcsCausalityReportHorizontalScrollView;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActCausalityReportDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final AppBarLayout appbar;
    public final LinearLayout casusalityReportLogtypeRowLayout;
    public final KcsTextView causalityReportDetailConnectionFullDetail;
    public final ImageView causalityReportDetailImgedit;
    public final ImageView causalityReportDetailImgsave;
    public final RelativeLayout causalityReportDetailScreenBottomLayout;
    public final KcsTextView causalityReportDetailTopSearchResultText;
    public final ImageView causalityReportImgBackground;
    public final KcsRingCircleCausalityWithMultiColor causalityReportScreenCircle;
    public final KcsTextView causalityReportSearchItemsCount;
    public final KcsTextView causalityReportSearchItemsList;
    public final KcsCausalityReportHorizontalScrollView causalityReportTopConnectionHorizontalView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView commonHeaderImgBack;
    public final ImageView commonHeaderImgMore;
    public final ImageView commonHeaderImgRing;
    public final RelativeLayout commonHeaderRltvHeader;
    public final KcsTextView commonHeaderTxtHeader;
    public final FrameLayout frameImgDetailMore;
    public final RelativeLayout linearMain;
    public final CoordinatorLayout mainContent;
    /**
     * Only bit 1 is ever set here, by invalidateAll, and executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        // Without included layouts, mapBindings relies only on the id table to place views.
        sIncludes = null;
        // Each id maps to a fixed slot from 1 to 20 that the constructor casts by index. Moving an
        // id to another slot without changing the matching cast would fail the cast or hand back a
        // different view.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.causality_report_screen_circle, 11);
        sViewsWithIds.put(R.id.causality_report_search_items_count, 12);
        sViewsWithIds.put(R.id.causality_report_search_items_list, 13);
        sViewsWithIds.put(R.id.causality_report_detail_screen_bottom_layout, 14);
        sViewsWithIds.put(R.id.causality_report_detail_imgsave, 15);
        sViewsWithIds.put(R.id.causality_report_detail_imgedit, 16);
        sViewsWithIds.put(R.id.causality_report_detail_top_search_result_text, 17);
        sViewsWithIds.put(R.id.causality_report_top_connection_horizontal_view, 18);
        sViewsWithIds.put(R.id.causality_report_detail_connection_full_detail, 19);
        sViewsWithIds.put(R.id.casusality_report_logtype_row_layout, 20);
    }

    /**
     * No field is observed (the constructor passes 0), so no field change can ever mark this
     * binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no expressions to evaluate, so this only consumes the flags. After one pass,
     * hasPendingBindings returns false again.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there is nothing to tell apart. Any non-zero value counts
            // as pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // The answer depends only on the local flags, since no child bindings are registered.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ActCausalityReportDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no local fields are observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // All bits start set, and invalidateAll below replaces them with 1.
        this.mDirtyFlags = -1;
        // 21 slots: the root at 0 plus the twenty ids. A smaller count would leave the higher
        // indexes out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.appbar = (AppBarLayout) bindings[1];
        this.casusalityReportLogtypeRowLayout = (LinearLayout) bindings[20];
        this.causalityReportDetailConnectionFullDetail = (KcsTextView) bindings[19];
        this.causalityReportDetailImgedit = (ImageView) bindings[16];
        this.causalityReportDetailImgsave = (ImageView) bindings[15];
        this.causalityReportDetailScreenBottomLayout = (RelativeLayout) bindings[14];
        this.causalityReportDetailTopSearchResultText = (KcsTextView) bindings[17];
        this.causalityReportImgBackground = (ImageView) bindings[3];
        this.causalityReportScreenCircle = (KcsRingCircleCausalityWithMultiColor) bindings[11];
        this.causalityReportSearchItemsCount = (KcsTextView) bindings[12];
        this.causalityReportSearchItemsList = (KcsTextView) bindings[13];
        this.causalityReportTopConnectionHorizontalView = (KcsCausalityReportHorizontalScrollView) bindings[18];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.commonHeaderImgBack = (ImageView) bindings[6];
        this.commonHeaderImgMore = (ImageView) bindings[10];
        this.commonHeaderImgRing = (ImageView) bindings[9];
        this.commonHeaderRltvHeader = (RelativeLayout) bindings[5];
        this.commonHeaderTxtHeader = (KcsTextView) bindings[7];
        this.frameImgDetailMore = (FrameLayout) bindings[8];
        this.linearMain = (RelativeLayout) bindings[4];
        // The root view fills slot 0 because it has no entry in the id table.
        this.mainContent = (CoordinatorLayout) bindings[0];
        // Clears the tag mapBindings used to place the root, before the binding is attached to it.
        this.mainContent.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Marks the fresh binding dirty and queues a pass, which only clears the flag.
        invalidateAll();
    }

    @NonNull
    public static ActCausalityReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCausalityReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns the binding, which is cast to
        // this type.
        return (ActCausalityReportDetailBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_report_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCausalityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCausalityReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is detached, then checks the root tag through
        // bind.
        return bind(inflater.inflate(R.layout.act_causality_report_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActCausalityReportDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCausalityReportDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException that includes the tag found.
        if ("layout/act_causality_report_detail_0".equals(view.getTag())) {
            return new ActCausalityReportDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
