/*
 * Gives typed access to the causality report generation screen's views, including a nested binding
 * for an included header layout. The constructor maps 15 slots: the header's binding is created in
 * slot 2 inside the LinearLayout at slot 1. That header is registered as local field 0, so its
 * changes set bit 1 in the dirty flags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass through to the header, so both bindings rebind and report as one.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dorvatro.KcsRingCircleCausalityWithMultiColor;
import com.pelletix.KcsButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActCausalityReportgenerationScreenBinding extends ViewDataBinding {
    /**
     * Sized to the 15 binding slots so an include can be recorded against any slot index.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout actCausalitySelectedItemView;
    public final KcsButton actCausalityViewReportButton;
    public final KcsTextView causaityPaAnalyzingText;
    public final KcsTextView causalityHomeScreenTitle;
    public final ImageView causalityPaLoaderImage;
    public final LinearLayout causalityReportBottomLayout;
    public final RadioButton causalityReportCauseRadiobtn;
    public final RadioButton causalityReportEffectRadiobtn;
    public final RadioGroup causalityReportRadiobtnGroup;
    public final KcsRingCircleCausalityWithMultiColor causalityReportScreenCircle;
    public final KcsTextView causalityReportSerachItemsCount;
    public final LinearLayout causeEffectLnr;
    public final CausalityReportScreenHeaderLayoutBinding commonCategoriesHeader;
    /**
     * Value 2 is set by invalidateAll, and bit 1 is set when the header reports a change; any
     * nonzero value means a pass is due.
     */
    private long mDirtyFlags = -1;
    /**
     * The two unnamed container views are held privately so their tags can be cleared.
     */
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        // Declares that the view at slot 1 includes the header layout, whose binding goes into
        // slot 2; mapBindings then builds that nested binding.
        sIncludes.setIncludes(1, new String[]{"causality_report_screen_header_layout"}, new int[]{2}, new int[]{R.layout.causality_report_screen_header_layout});
        sViewsWithIds.put(R.id.causaity_pa_analyzing_text, 3);
        sViewsWithIds.put(R.id.causality_pa_loader_image, 4);
        sViewsWithIds.put(R.id.causality_home_screen_title, 5);
        sViewsWithIds.put(R.id.act_causality_selected_item_view, 6);
        sViewsWithIds.put(R.id.cause_effect_lnr, 7);
        sViewsWithIds.put(R.id.causality_report_radiobtn_group, 8);
        sViewsWithIds.put(R.id.causality_report_cause_radiobtn, 9);
        sViewsWithIds.put(R.id.causality_report_effect_radiobtn, 10);
        sViewsWithIds.put(R.id.causality_report_screen_circle, 11);
        sViewsWithIds.put(R.id.causality_report_serach_items_count, 12);
        sViewsWithIds.put(R.id.causality_report_bottom_layout, 13);
        sViewsWithIds.put(R.id.act_causality_view_report_button, 14);
    }

    public ActCausalityReportgenerationScreenBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one local field observer, which setContainedBinding uses for the header as
        // local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.actCausalitySelectedItemView = (LinearLayout) bindings[6];
        this.actCausalityViewReportButton = (KcsButton) bindings[14];
        this.causaityPaAnalyzingText = (KcsTextView) bindings[3];
        this.causalityHomeScreenTitle = (KcsTextView) bindings[5];
        this.causalityPaLoaderImage = (ImageView) bindings[4];
        this.causalityReportBottomLayout = (LinearLayout) bindings[13];
        this.causalityReportCauseRadiobtn = (RadioButton) bindings[9];
        this.causalityReportEffectRadiobtn = (RadioButton) bindings[10];
        this.causalityReportRadiobtnGroup = (RadioGroup) bindings[8];
        this.causalityReportScreenCircle = (KcsRingCircleCausalityWithMultiColor) bindings[11];
        this.causalityReportSerachItemsCount = (KcsTextView) bindings[12];
        this.causeEffectLnr = (LinearLayout) bindings[7];
        this.commonCategoriesHeader = (CausalityReportScreenHeaderLayoutBinding) bindings[2];
        // Registers the header so that its changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.commonCategoriesHeader);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets this binding's flag, then invalidates the header too, so that one scheduled pass
     * refreshes both.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.commonCategoriesHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then the header outside it; for
     * example, own flags at 0 with a header still dirty still returns true.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonCategoriesHeader.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Forwards the owner so the header observes against the same lifecycle as this binding.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commonCategoriesHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header, is observed; every other id returns false and triggers no
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommonCategoriesHeader((CausalityReportScreenHeaderLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets dirty bit 1 and returns true; any other field id is ignored.
     */
    private boolean onChangeCommonCategoriesHeader(CausalityReportScreenHeaderLayoutBinding CommonCategoriesHeader, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Clears this binding's flags, then runs the header's pending bindings, so a header change or
     * invalidation is applied during this same pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.commonCategoriesHeader);
    }

    public static ActCausalityReportgenerationScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActCausalityReportgenerationScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActCausalityReportgenerationScreenBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_reportgeneration_screen, root, attachToRoot, bindingComponent);
    }

    public static ActCausalityReportgenerationScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root's parent-dependent layout attributes are dropped,
     * then checks the tag through bind.
     */
    public static ActCausalityReportgenerationScreenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_causality_reportgeneration_screen, null, false), bindingComponent);
    }

    public static ActCausalityReportgenerationScreenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged with exactly this layout string is wrapped; any other tag, null included,
     * throws a RuntimeException naming that tag.
     */
    public static ActCausalityReportgenerationScreenBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/act_causality_reportgeneration_screen_0".equals(view.getTag())) {
            return new ActCausalityReportgenerationScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
