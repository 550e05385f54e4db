/*
 * Binds the save-report screen layout: the constructor pulls 22 id'd child views plus the root out
 * of the view tree into public final fields through a fixed slot table, and the static inflate and
 * bind methods are the ways to obtain an instance. The layout has no variables or expressions, so
 * setVariable, onFieldChange and executeBindings apply no data to the views. The only mutable
 * state is a dirty-flag word that invalidateAll sets and executeBindings clears, read and written
 * under the binding's own lock.
 */
package com.dorsarex.databinding;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsEditText;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActCausalitySaveReportScreenBinding extends ViewDataBinding {
    /**
     * No other layouts are included, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the ids take slots 1 through 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final KcsButton actCausalitySaveReportBottomBtnRun;
    @NonNull
    public final KcsButton actCausalitySaveReportBottomBtnSave;
    @NonNull
    public final LinearLayout actCausalitySaveReportBottomSaveRunButtonLayout;
    @NonNull
    public final RelativeLayout actCausalityTopRelativeView;
    @NonNull
    public final RadioButton causalityReportCauseRadiobtn;
    @NonNull
    public final RadioButton causalityReportEffectRadiobtn;
    @NonNull
    public final RadioGroup causalityReportRadiobtnGroup;
    @NonNull
    public final RadioButton causalitySaveReportAnnuallyRadioButton;
    @NonNull
    public final RadioButton causalitySaveReportBiweeklyRadioButton;
    @NonNull
    public final KcsEditText causalitySaveReportEnterReportNameEdittext;
    @NonNull
    public final KcsTextView causalitySaveReportHowOftenText;
    @NonNull
    public final RadioButton causalitySaveReportMonthlyRadioButton;
    @NonNull
    public final RadioButton causalitySaveReportNeverRadioButton;
    @NonNull
    public final RadioButton causalitySaveReportQuarterlyRadioButton;
    @NonNull
    public final LinearLayout causalitySaveReportSelectedItemsView;
    @NonNull
    public final KcsTextView causalitySaveReportTitle;
    @NonNull
    public final KcsTextView causalitySaveReportTxtDescription;
    @NonNull
    public final View causalitySaveReportView;
    @NonNull
    public final View causalitySaveReportView2;
    @NonNull
    public final RadioButton causalitySaveReportWeeklyRadioButton;
    @NonNull
    public final LinearLayout causeEffectLnr;
    @NonNull
    public final ImageView commonHeaderImgBack;
    @NonNull
    public final RadioGroup reportSendRadioButtonGroup;
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1, and it stays
     * nonzero, keeping hasPendingBindings true, until executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Filled once at class load, before any constructor reads the table. For example,
        // common_header_imgBack gets slot 1, and the constructor then casts bindings[1] to the
        // ImageView stored in commonHeaderImgBack.
        sViewsWithIds.put(R.id.common_header_imgBack, 1);
        sViewsWithIds.put(R.id.causality_save_report_title, 2);
        sViewsWithIds.put(R.id.causality_save_report_txt_description, 3);
        sViewsWithIds.put(R.id.causality_save_report_enter_report_name_edittext, 4);
        sViewsWithIds.put(R.id.causality_save_report_view2, 5);
        sViewsWithIds.put(R.id.cause_effect_lnr, 6);
        sViewsWithIds.put(R.id.causality_report_radiobtn_group, 7);
        sViewsWithIds.put(R.id.causality_report_cause_radiobtn, 8);
        sViewsWithIds.put(R.id.causality_report_effect_radiobtn, 9);
        sViewsWithIds.put(R.id.causality_save_report_selected_items_view, 10);
        sViewsWithIds.put(R.id.causality_save_report_how_often_text, 11);
        sViewsWithIds.put(R.id.causality_save_report_view, 12);
        sViewsWithIds.put(R.id.report_send_radio_button_group, 13);
        sViewsWithIds.put(R.id.causality_save_report_weekly_radio_button, 14);
        sViewsWithIds.put(R.id.causality_save_report_biweekly_radio_button, 15);
        sViewsWithIds.put(R.id.causality_save_report_monthly_radio_button, 16);
        sViewsWithIds.put(R.id.causality_save_report_quarterly_radio_button, 17);
        sViewsWithIds.put(R.id.causality_save_report_annually_radio_button, 18);
        sViewsWithIds.put(R.id.causality_save_report_never_radio_button, 19);
        sViewsWithIds.put(R.id.act_causality_save_report_bottom_save_run_button_layout, 20);
        sViewsWithIds.put(R.id.act_causality_save_report_bottom_btn_save, 21);
        sViewsWithIds.put(R.id.act_causality_save_report_bottom_btn_run, 22);
    }

    /**
     * bind checks the view's tag before calling this; calling the constructor directly skips that
     * check.
     */
    public ActCausalitySaveReportScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree once and places the root and each view whose id is in sViewsWithIds
        // into an array of 23 slots.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.actCausalitySaveReportBottomBtnRun = (KcsButton) bindings[22];
        this.actCausalitySaveReportBottomBtnSave = (KcsButton) bindings[21];
        this.actCausalitySaveReportBottomSaveRunButtonLayout = (LinearLayout) bindings[20];
        this.actCausalityTopRelativeView = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root now that it has been read.
        this.actCausalityTopRelativeView.setTag((Object) null);
        this.causalityReportCauseRadiobtn = (RadioButton) bindings[8];
        this.causalityReportEffectRadiobtn = (RadioButton) bindings[9];
        this.causalityReportRadiobtnGroup = (RadioGroup) bindings[7];
        this.causalitySaveReportAnnuallyRadioButton = (RadioButton) bindings[18];
        this.causalitySaveReportBiweeklyRadioButton = (RadioButton) bindings[15];
        this.causalitySaveReportEnterReportNameEdittext = (KcsEditText) bindings[4];
        this.causalitySaveReportHowOftenText = (KcsTextView) bindings[11];
        this.causalitySaveReportMonthlyRadioButton = (RadioButton) bindings[16];
        this.causalitySaveReportNeverRadioButton = (RadioButton) bindings[19];
        this.causalitySaveReportQuarterlyRadioButton = (RadioButton) bindings[17];
        this.causalitySaveReportSelectedItemsView = (LinearLayout) bindings[10];
        this.causalitySaveReportTitle = (KcsTextView) bindings[2];
        this.causalitySaveReportTxtDescription = (KcsTextView) bindings[3];
        this.causalitySaveReportView = (View) bindings[12];
        this.causalitySaveReportView2 = (View) bindings[5];
        this.causalitySaveReportWeeklyRadioButton = (RadioButton) bindings[14];
        this.causeEffectLnr = (LinearLayout) bindings[6];
        this.commonHeaderImgBack = (ImageView) bindings[1];
        this.reportSendRadioButtonGroup = (RadioGroup) bindings[13];
        // Records this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which here only clears the flags.
        invalidateAll();
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated view is added to root
     * or root only supplies layout parameters.
     */
    @Nullable
    public static ActCausalitySaveReportScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and creates the binding registered for its layout id,
     * which the cast expects to be this class.
     */
    @Nullable
    public static ActCausalitySaveReportScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCausalitySaveReportScreenBinding) DataBindingUtil.inflate(inflater, R.layout.act_causality_save_report_screen, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public static ActCausalitySaveReportScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through bind, so the tag check applies
     * here as well.
     */
    @Nullable
    public static ActCausalitySaveReportScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_causality_save_report_screen, null, false), bindingComponent);
    }

    @Nullable
    public static ActCausalitySaveReportScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal this layout's tag string exactly; any other tag, null included,
     * throws instead of returning null.
     */
    @Nullable
    public static ActCausalitySaveReportScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/act_causality_save_report_screen_0".equals(view.getTag())) {
            return new ActCausalitySaveReportScreenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The layout defines no variables, so every id is ignored and true comes back for any input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigns the flags rather than OR-ing them, then requests the rebind outside the lock.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Only consumes the dirty flags; the local copy goes unused because there are no views to
     * update.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
