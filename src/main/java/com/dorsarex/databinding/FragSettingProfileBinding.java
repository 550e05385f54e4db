/*
 * Gives typed access to the thirty identified views of the frag_setting_profile layout. These
 * include name, email and age edit texts, a gender radio group with two buttons, and height and
 * weight inputs, each inside its own TextInputLayout. There are also two switches and the save,
 * quick-start and customize controls. The factories either inflate that layout or wrap an inflated
 * one, and the bind path checks the root tag before the constructor. The constructor fills a
 * 31-slot array through mapBindings and the id table from the static block, then casts each slot
 * to its field. With no variables or observed fields, binding only sets and clears a dirty flag.
 */
package com.dorsarex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pelletix.KcsButton;
import com.pelletix.KcsEditText;
import com.pelletix.KcsRadioButton;
import com.pelletix.KcsSwitch;
import com.pelletix.KcsTextView;
import com.dorsarex.R;

public class FragSettingProfileBinding extends ViewDataBinding {
    /**
     * Null, so no included layouts are bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index for mapBindings; slots 1 to 30, built in the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public view fields are final and set once in the constructor; each cast depends on the slot
     * holding a view of the declared type.
     */
    @NonNull
    public final KcsButton bvSettingProfileQuickstart;
    @NonNull
    public final KcsButton bvSettingProfileSave;
    @NonNull
    public final KcsSwitch communitySwitch;
    @NonNull
    public final KcsEditText fragProfileEvAge;
    @NonNull
    public final KcsEditText fragProfileEvEmail;
    @NonNull
    public final KcsEditText fragProfileEvFirstName;
    @NonNull
    public final KcsRadioButton fragProfileEvGenderFemale;
    /**
     * Group slot 10 is followed by its two radio buttons at slots 11 and 12 in the id table.
     */
    @NonNull
    public final RadioGroup fragProfileEvGenderGroup;
    @NonNull
    public final KcsRadioButton fragProfileEvGenderMale;
    @NonNull
    public final KcsEditText fragProfileEvHeight;
    @NonNull
    public final KcsEditText fragProfileEvHeightCm;
    @NonNull
    public final KcsEditText fragProfileEvLastName;
    @NonNull
    public final KcsEditText fragProfileEvWeight;
    @NonNull
    public final KcsEditText fragProfileEvWeightKg;
    @NonNull
    public final ImageView fragProfileIvThumb;
    @NonNull
    public final KcsTextView fragProfileTvHeader;
    @NonNull
    public final KcsTextView fragProfileTvLableInfo;
    @NonNull
    public final KcsTextView fragProfileTvLableYou;
    @NonNull
    public final LinearLayout fvSettingProfileQuickStartOrCustomizeParent;
    @NonNull
    public final FrameLayout fvSettingProfileSaveParent;
    @NonNull
    public final ImageView ivQuestionnairePrev;
    @NonNull
    public final LinearLayout linearLayoutHeight;
    @NonNull
    public final LinearLayout linearLayoutWeight;
    /**
     * Slot 0, the root RelativeLayout; not in the id table, whose slots start at 1.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Dirty bits, declared among the view fields but read and written only under
     * synchronized(this); nonzero means a rebind is pending.
     */
    private long mDirtyFlags;
    @NonNull
    public final FrameLayout settingsProfileCommonParent;
    @NonNull
    public final KcsSwitch switchButton;
    @NonNull
    public final KcsTextView tvSettingProfileCustomize;
    /**
     * The four TextInputLayout fields each wrap the edit text in the next slot: 15 with 16, 17
     * with 18, 20 with 21, 22 with 23.
     */
    @NonNull
    public final TextInputLayout txtinputHeight;
    @NonNull
    public final TextInputLayout txtinputHeightCm;
    @NonNull
    public final TextInputLayout txtinputWeight;
    @NonNull
    public final TextInputLayout txtinputWeightKg;

    public FragSettingProfileBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 31 slots: the root at 0 plus thirty ids. For example, R.id.txtinput_weight_kg maps to
        // 22, so bindings[22] is cast to TextInputLayout, and R.id.frag_profile_ev_weight_kg maps
        // to 23, giving the KcsEditText inside it. An index that falls out of step with the static
        // block returns a wrong view or a ClassCastException.
        Object[] bindings = mapBindings(dataBindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.bvSettingProfileQuickstart = (KcsButton) bindings[29];
        this.bvSettingProfileSave = (KcsButton) bindings[27];
        this.communitySwitch = (KcsSwitch) bindings[24];
        this.fragProfileEvAge = (KcsEditText) bindings[9];
        this.fragProfileEvEmail = (KcsEditText) bindings[8];
        this.fragProfileEvFirstName = (KcsEditText) bindings[6];
        this.fragProfileEvGenderFemale = (KcsRadioButton) bindings[12];
        this.fragProfileEvGenderGroup = (RadioGroup) bindings[10];
        this.fragProfileEvGenderMale = (KcsRadioButton) bindings[11];
        this.fragProfileEvHeight = (KcsEditText) bindings[16];
        this.fragProfileEvHeightCm = (KcsEditText) bindings[18];
        this.fragProfileEvLastName = (KcsEditText) bindings[7];
        this.fragProfileEvWeight = (KcsEditText) bindings[21];
        this.fragProfileEvWeightKg = (KcsEditText) bindings[23];
        this.fragProfileIvThumb = (ImageView) bindings[3];
        this.fragProfileTvHeader = (KcsTextView) bindings[2];
        this.fragProfileTvLableInfo = (KcsTextView) bindings[5];
        this.fragProfileTvLableYou = (KcsTextView) bindings[4];
        this.fvSettingProfileQuickStartOrCustomizeParent = (LinearLayout) bindings[28];
        this.fvSettingProfileSaveParent = (FrameLayout) bindings[26];
        this.ivQuestionnairePrev = (ImageView) bindings[1];
        this.linearLayoutHeight = (LinearLayout) bindings[14];
        this.linearLayoutWeight = (LinearLayout) bindings[19];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping, so a later bind on this same root fails its
        // tag check.
        this.mboundView0.setTag(null);
        // Assigned after mboundView0 because fields are set in name order, not slot order; slot 25
        // is its entry in the table.
        this.settingsProfileCommonParent = (FrameLayout) bindings[25];
        this.switchButton = (KcsSwitch) bindings[13];
        this.tvSettingProfileCustomize = (KcsTextView) bindings[30];
        this.txtinputHeight = (TextInputLayout) bindings[15];
        this.txtinputHeightCm = (TextInputLayout) bindings[17];
        this.txtinputWeight = (TextInputLayout) bindings[20];
        this.txtinputWeightKg = (TextInputLayout) bindings[22];
        // Attaches this binding to the root so the library can look it up from that view.
        setRootTag(root);
        // The -1 from the start of the constructor is replaced by 1, and the first pass is
        // scheduled.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run.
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
     * Any id is accepted and nothing is kept, since no variables are declared.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, consistent with the zero observed fields given to the super constructor.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags together under the lock so a concurrent invalidateAll can't be
     * lost between the two steps; no view is updated.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragSettingProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root and attachToRoot go to DataBindingUtil.inflate with this layout id, and the returned
     * binding is cast to this class.
     */
    @NonNull
    public static FragSettingProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragSettingProfileBinding) DataBindingUtil.inflate(inflater, R.layout.frag_setting_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragSettingProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and no attach, then relies on bind for the tag check.
     */
    @NonNull
    public static FragSettingProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_setting_profile, null, false), bindingComponent);
    }

    @NonNull
    public static FragSettingProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSettingProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tag of this layout passes; otherwise a RuntimeException reports the tag
        // found, which is null for a root that was already bound here.
        if ("layout/frag_setting_profile_0".equals(view.getTag())) {
            return new FragSettingProfileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Thirty entries with slots 1 to 30 and no gaps, matching the 31 passed to mapBindings
        // once the root slot is added.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_questionnaire_prev, 1);
        sViewsWithIds.put(R.id.frag_profile_tv_header, 2);
        sViewsWithIds.put(R.id.frag_profile_iv_thumb, 3);
        sViewsWithIds.put(R.id.frag_profile_tv_lable_you, 4);
        sViewsWithIds.put(R.id.frag_profile_tv_lable_info, 5);
        sViewsWithIds.put(R.id.frag_profile_ev_first_name, 6);
        sViewsWithIds.put(R.id.frag_profile_ev_last_name, 7);
        sViewsWithIds.put(R.id.frag_profile_ev_email, 8);
        sViewsWithIds.put(R.id.frag_profile_ev_age, 9);
        sViewsWithIds.put(R.id.frag_profile_ev_gender_group, 10);
        sViewsWithIds.put(R.id.frag_profile_ev_gender_male, 11);
        sViewsWithIds.put(R.id.frag_profile_ev_gender_female, 12);
        sViewsWithIds.put(R.id.switch_button, 13);
        sViewsWithIds.put(R.id.linearLayout_height, 14);
        sViewsWithIds.put(R.id.txtinput_height, 15);
        sViewsWithIds.put(R.id.frag_profile_ev_height, 16);
        sViewsWithIds.put(R.id.txtinput_height_cm, 17);
        sViewsWithIds.put(R.id.frag_profile_ev_height_cm, 18);
        sViewsWithIds.put(R.id.linearLayout_weight, 19);
        sViewsWithIds.put(R.id.txtinput_weight, 20);
        sViewsWithIds.put(R.id.frag_profile_ev_weight, 21);
        sViewsWithIds.put(R.id.txtinput_weight_kg, 22);
        sViewsWithIds.put(R.id.frag_profile_ev_weight_kg, 23);
        sViewsWithIds.put(R.id.communitySwitch, 24);
        sViewsWithIds.put(R.id.settings_profile_common_parent, 25);
        sViewsWithIds.put(R.id.fv_setting_profile_save_parent, 26);
        sViewsWithIds.put(R.id.bv_setting_profile_save, 27);
        sViewsWithIds.put(R.id.fv_setting_profile_quick_start_or_customize_parent, 28);
        sViewsWithIds.put(R.id.bv_setting_profile_quickstart, 29);
        sViewsWithIds.put(R.id.tv_setting_profile_customize, 30);
    }
}
