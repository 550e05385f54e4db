/*
 * Holds direct references to the 24 views of the act_casuality_demographic layout. These include
 * pairs of minimum and maximum text fields for age, height and weight, four LinearLayout groups, a
 * gender radio group with three buttons, a switch, two text views, a close image and a submit
 * button. The constructor resolves them once through mapBindings. There are no included layouts,
 * variables or observed fields, so the binding cycle only sets and clears a single dirty bit.
 * Callers get an instance from the bind or inflate factories and then read the public fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pelletix.KcsSwitch;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class ActCasualityDemographicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout actCausalityTopRelativeView;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final ImageView demographicClose;
    @NonNull
    public final EditText demographicEtMinAge;
    @NonNull
    public final RadioGroup demographicGenderGroup;
    @NonNull
    public final EditText demographicHeightCmMaximum;
    @NonNull
    public final EditText demographicHeightCmMinimum;
    @NonNull
    public final EditText demographicHeightMaximum;
    @NonNull
    public final EditText demographicHeightMinimum;
    @NonNull
    public final EditText demographicMaxAge;
    @NonNull
    public final RadioButton demographicRbBoth;
    @NonNull
    public final RadioButton demographicRbFemale;
    @NonNull
    public final RadioButton demographicRbMale;
    @NonNull
    public final KcsTextView demographicReset;
    @NonNull
    public final KcsTextView demographicTitle;
    @NonNull
    public final EditText demographicWeightKgMaximum;
    @NonNull
    public final EditText demographicWeightKgMinimum;
    @NonNull
    public final EditText demographicWeightMaximum;
    @NonNull
    public final EditText demographicWeightMinimum;
    @NonNull
    public final LinearLayout linearLayoutHeightCm;
    @NonNull
    public final LinearLayout linearLayoutHeightInch;
    @NonNull
    public final LinearLayout linearLayoutWeight;
    @NonNull
    public final LinearLayout linearLayoutWeightKg;
    private long mDirtyFlags;
    @NonNull
    public final KcsSwitch switchButton;

    static {
        // There are no included layouts, so mapBindings receives null and only walks the id map.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.demographic_close, 1);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_title, 2);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_reset, 3);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_et_min_age, 4);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_max_age, 5);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographicGenderGroup, 6);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_rb_male, 7);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_rb_female, 8);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_rb_both, 9);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.switch_button, 10);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.linearLayout_height_inch, 11);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_height_minimum, 12);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_height_maximum, 13);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.linearLayout_height_cm, 14);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_height_cm_minimum, 15);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_height_cm_maximum, 16);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.linearLayout_weight, 17);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_weight_minimum, 18);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_weight_maximum, 19);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.linearLayout_weight_kg, 20);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_weight_kg_minimum, 21);
        // The key is spelled demographic_weight__kg_maximum, and its slot 22 is the one the
        // constructor assigns to demographicWeightKgMaximum.
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.demographic_weight__kg_maximum, 22);
        ActCasualityDemographicBinding.sViewsWithIds.put(R.id.btnSubmit, 23);
    }

    public ActCasualityDemographicBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are zero observed local fields, which is why onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 24 covers slots 0 through 23: the root plus the 23 mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, ActCasualityDemographicBinding.sIncludes, ActCasualityDemographicBinding.sViewsWithIds);
        this.actCausalityTopRelativeView = (RelativeLayout) bindings[0];
        // Slot 0 is the root, found by its layout tag. Clearing its plain tag here means a later
        // bind call on the same view no longer sees that tag and throws.
        this.actCausalityTopRelativeView.setTag((Object) null);
        // Fields are read from slots by number, so moving an id to a different slot in the static
        // map means changing the matching index here.
        this.btnSubmit = (Button) bindings[23];
        this.demographicClose = (ImageView) bindings[1];
        this.demographicEtMinAge = (EditText) bindings[4];
        this.demographicGenderGroup = (RadioGroup) bindings[6];
        this.demographicHeightCmMaximum = (EditText) bindings[16];
        this.demographicHeightCmMinimum = (EditText) bindings[15];
        this.demographicHeightMaximum = (EditText) bindings[13];
        this.demographicHeightMinimum = (EditText) bindings[12];
        this.demographicMaxAge = (EditText) bindings[5];
        this.demographicRbBoth = (RadioButton) bindings[9];
        this.demographicRbFemale = (RadioButton) bindings[8];
        this.demographicRbMale = (RadioButton) bindings[7];
        this.demographicReset = (KcsTextView) bindings[3];
        this.demographicTitle = (KcsTextView) bindings[2];
        this.demographicWeightKgMaximum = (EditText) bindings[22];
        this.demographicWeightKgMinimum = (EditText) bindings[21];
        this.demographicWeightMaximum = (EditText) bindings[19];
        this.demographicWeightMinimum = (EditText) bindings[18];
        this.linearLayoutHeightCm = (LinearLayout) bindings[14];
        this.linearLayoutHeightInch = (LinearLayout) bindings[11];
        this.linearLayoutWeight = (LinearLayout) bindings[17];
        this.linearLayoutWeightKg = (LinearLayout) bindings[20];
        this.switchButton = (KcsSwitch) bindings[10];
        // Stores this binding on the root view so the root can be mapped back to it.
        this.setRootTag(root);
        // Sets the single dirty bit and schedules one rebind.
        this.invalidateAll();
    }

    @NonNull
    public static ActCasualityDemographicBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCasualityDemographicBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a view with this exact layout tag is accepted; a null tag or one from another
        // layout throws a RuntimeException that names the tag.
        if ("layout/act_casuality_demographic_0".equals(view.getTag())) {
            return new ActCasualityDemographicBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActCasualityDemographicBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCasualityDemographicBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached from any parent, then checks the root's tag through bind.
        return bind(layoutInflater.inflate(R.layout.act_casuality_demographic, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActCasualityDemographicBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActCasualityDemographicBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil.inflate chooses the binding class from the layout resource and returns
        // it as the base type. The cast relies on the resource being act_casuality_demographic.
        return (ActCasualityDemographicBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_casuality_demographic, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty bit under the lock. No view updates follow, so hasPendingBindings
        // reports false once this returns.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from invalidateAll until the next executeBindings, and false
            // afterwards.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses, and it replaces the -1 set in the
            // constructor.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts every id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always returns false, because no local fields are observed and so no change can trigger
        // a rebind.
        return false;
    }
}
