/*
 * Wraps the inflated act_setting layout and exposes each id-bearing view of the settings screen as
 * a typed field. The static id table maps 38 view ids onto slots 1 to 38 of the 39-slot array that
 * mapBindings fills, and slot 0 is the root ScrollView. The layout has no includes, no variables
 * and no observed fields, so its only state is mDirtyFlags, which invalidateAll sets to 0x1 and
 * executeBindings clears. Instances are created through the static inflate and bind methods, which
 * check the root's tag before constructing.
 */
package com.dorsarex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActSettingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings places no include bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsarex.R.id.rv_act_settings, 1);
        sViewsWithIds.put(com.dorsarex.R.id.setting_iv_close, 2);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_title, 3);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_sub_title, 4);
        sViewsWithIds.put(com.dorsarex.R.id.setting_rcpm2, 5);
        sViewsWithIds.put(com.dorsarex.R.id.settings_rv_app_version, 6);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_app_version, 7);
        sViewsWithIds.put(com.dorsarex.R.id.settings_tv_label_share_recomend, 8);
        sViewsWithIds.put(com.dorsarex.R.id.settings_line_1, 9);
        sViewsWithIds.put(com.dorsarex.R.id.settings_rv_my_profile, 10);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_profile, 11);
        sViewsWithIds.put(com.dorsarex.R.id.settings_tv_label_profile_edit, 12);
        sViewsWithIds.put(com.dorsarex.R.id.settings_line_2, 13);
        sViewsWithIds.put(com.dorsarex.R.id.settings_rv_push_notification, 14);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_notification, 15);
        sViewsWithIds.put(com.dorsarex.R.id.switch_notification_button, 16);
        sViewsWithIds.put(com.dorsarex.R.id.settings_tv_label_notification_edit, 17);
        sViewsWithIds.put(com.dorsarex.R.id.settings_line_3, 18);
        sViewsWithIds.put(com.dorsarex.R.id.settings_rv_t_and_a, 19);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_t_and_a, 20);
        sViewsWithIds.put(com.dorsarex.R.id.settings_tv_label_t_and_a_view, 21);
        sViewsWithIds.put(com.dorsarex.R.id.settings_line_4, 22);
        sViewsWithIds.put(com.dorsarex.R.id.settings_rv_p, 23);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_p, 24);
        sViewsWithIds.put(com.dorsarex.R.id.settings_tv_label_p_view, 25);
        sViewsWithIds.put(com.dorsarex.R.id.settings_line_privacy, 26);
        sViewsWithIds.put(com.dorsarex.R.id.settings_rv_tuts, 27);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_tuts, 28);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_tuts_view, 29);
        sViewsWithIds.put(com.dorsarex.R.id.settings_line_5, 30);
        sViewsWithIds.put(com.dorsarex.R.id.settings_rv_change_pwd, 31);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_change_pwd, 32);
        sViewsWithIds.put(com.dorsarex.R.id.setting_tv_label_change_pwd_view, 33);
        sViewsWithIds.put(com.dorsarex.R.id.settings_line_6, 34);
        sViewsWithIds.put(com.dorsarex.R.id.settings_rv_contact_support, 35);
        sViewsWithIds.put(com.dorsarex.R.id.settings_tv_label_contact_support, 36);
        sViewsWithIds.put(com.dorsarex.R.id.settings_line_7, 37);
        sViewsWithIds.put(com.dorsarex.R.id.setting_bv_done, 38);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rvActSettings;
    /**
     * Slot 38, the highest slot, which is why the array needs 39 entries.
     */
    @Nullable
    public final com.pelletix.KcsButton settingBvDone;
    @Nullable
    public final android.widget.ImageView settingIvClose;
    /**
     * Slot 5, between the subtitle label at 4 and the app-version group that starts at 6.
     */
    @Nullable
    public final com.dorvatro.KcsRingCircleWithPartMultiColor2 settingRcpm2;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelAppVersion;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelChangePwd;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelChangePwdView;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelNotification;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelP;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelProfile;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelSubTitle;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelTAndA;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelTitle;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelTuts;
    @Nullable
    public final com.pelletix.KcsTextView settingTvLabelTutsView;
    /**
     * The line views settingsLine1 to settingsLine7 sit at slots 9, 13, 18, 22, 30, 34 and 37,
     * each closing a row group; settingsLinePrivacy closes its group at 26.
     */
    @Nullable
    public final android.view.View settingsLine1;
    @Nullable
    public final android.view.View settingsLine2;
    @Nullable
    public final android.view.View settingsLine3;
    @Nullable
    public final android.view.View settingsLine4;
    @Nullable
    public final android.view.View settingsLine5;
    @Nullable
    public final android.view.View settingsLine6;
    @Nullable
    public final android.view.View settingsLine7;
    @Nullable
    public final android.view.View settingsLinePrivacy;
    /**
     * The RelativeLayout row containers take slots 6, 10, 14, 19, 23, 27, 31 and 35, each just
     * before the labels of its own group.
     */
    @Nullable
    public final android.widget.RelativeLayout settingsRvAppVersion;
    @Nullable
    public final android.widget.RelativeLayout settingsRvChangePwd;
    @Nullable
    public final android.widget.RelativeLayout settingsRvContactSupport;
    @Nullable
    public final android.widget.RelativeLayout settingsRvMyProfile;
    @Nullable
    public final android.widget.RelativeLayout settingsRvP;
    @Nullable
    public final android.widget.RelativeLayout settingsRvPushNotification;
    @Nullable
    public final android.widget.RelativeLayout settingsRvTAndA;
    @Nullable
    public final android.widget.RelativeLayout settingsRvTuts;
    @Nullable
    public final com.pelletix.KcsTextView settingsTvLabelContactSupport;
    @Nullable
    public final com.pelletix.KcsTextView settingsTvLabelNotificationEdit;
    @Nullable
    public final com.pelletix.KcsTextView settingsTvLabelPView;
    @Nullable
    public final com.pelletix.KcsTextView settingsTvLabelProfileEdit;
    @Nullable
    public final com.pelletix.KcsTextView settingsTvLabelShareRecomend;
    @Nullable
    public final com.pelletix.KcsTextView settingsTvLabelTAndAView;
    /**
     * Root view of the layout, slot 0; the constructor clears its tag.
     */
    @NonNull
    public final android.widget.ScrollView svActSetting;
    /**
     * Slot 16, inside the push-notification group, between its label at 15 and edit label at 17.
     */
    @Nullable
    public final com.pelletix.KcsSwitch switchNotificationButton;

    public ActSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument, 0, means no local fields are observed, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0);
        // 39 must exceed the largest slot in sViewsWithIds, 38; otherwise slot 38 would fall
        // outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        // Each cast reads the slot that sViewsWithIds gave the same id; for example,
        // rv_act_settings was put at 1.
        this.rvActSettings = (android.widget.RelativeLayout) bindings[1];
        this.settingBvDone = (com.pelletix.KcsButton) bindings[38];
        this.settingIvClose = (android.widget.ImageView) bindings[2];
        this.settingRcpm2 = (com.dorvatro.KcsRingCircleWithPartMultiColor2) bindings[5];
        this.settingTvLabelAppVersion = (com.pelletix.KcsTextView) bindings[7];
        this.settingTvLabelChangePwd = (com.pelletix.KcsTextView) bindings[32];
        this.settingTvLabelChangePwdView = (com.pelletix.KcsTextView) bindings[33];
        this.settingTvLabelNotification = (com.pelletix.KcsTextView) bindings[15];
        this.settingTvLabelP = (com.pelletix.KcsTextView) bindings[24];
        this.settingTvLabelProfile = (com.pelletix.KcsTextView) bindings[11];
        this.settingTvLabelSubTitle = (com.pelletix.KcsTextView) bindings[4];
        this.settingTvLabelTAndA = (com.pelletix.KcsTextView) bindings[20];
        this.settingTvLabelTitle = (com.pelletix.KcsTextView) bindings[3];
        this.settingTvLabelTuts = (com.pelletix.KcsTextView) bindings[28];
        this.settingTvLabelTutsView = (com.pelletix.KcsTextView) bindings[29];
        this.settingsLine1 = (android.view.View) bindings[9];
        this.settingsLine2 = (android.view.View) bindings[13];
        this.settingsLine3 = (android.view.View) bindings[18];
        this.settingsLine4 = (android.view.View) bindings[22];
        this.settingsLine5 = (android.view.View) bindings[30];
        this.settingsLine6 = (android.view.View) bindings[34];
        this.settingsLine7 = (android.view.View) bindings[37];
        this.settingsLinePrivacy = (android.view.View) bindings[26];
        this.settingsRvAppVersion = (android.widget.RelativeLayout) bindings[6];
        this.settingsRvChangePwd = (android.widget.RelativeLayout) bindings[31];
        this.settingsRvContactSupport = (android.widget.RelativeLayout) bindings[35];
        this.settingsRvMyProfile = (android.widget.RelativeLayout) bindings[10];
        this.settingsRvP = (android.widget.RelativeLayout) bindings[23];
        this.settingsRvPushNotification = (android.widget.RelativeLayout) bindings[14];
        this.settingsRvTAndA = (android.widget.RelativeLayout) bindings[19];
        this.settingsRvTuts = (android.widget.RelativeLayout) bindings[27];
        this.settingsTvLabelContactSupport = (com.pelletix.KcsTextView) bindings[36];
        this.settingsTvLabelNotificationEdit = (com.pelletix.KcsTextView) bindings[17];
        this.settingsTvLabelPView = (com.pelletix.KcsTextView) bindings[25];
        this.settingsTvLabelProfileEdit = (com.pelletix.KcsTextView) bindings[12];
        this.settingsTvLabelShareRecomend = (com.pelletix.KcsTextView) bindings[8];
        this.settingsTvLabelTAndAView = (com.pelletix.KcsTextView) bindings[21];
        this.svActSetting = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings read from the root, leaving it free after binding.
        this.svActSetting.setTag(null);
        this.switchNotificationButton = (com.pelletix.KcsSwitch) bindings[16];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Sets the dirty bit and schedules the first, empty binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, standing for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a pass is still scheduled; there are no includes to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored and every id gets true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no fields are observed, so no id can match and the method
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock; with no expressions to apply, clearing them is the
            // whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and returns its binding; with
        // attachToRoot false, root only supplies layout parameters.
        return android.databinding.DataBindingUtil.<ActSettingBinding>inflate(inflater, com.dorsarex.R.layout.act_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters apply, then checks and wraps the
        // view through bind.
        return bind(inflater.inflate(com.dorsarex.R.layout.act_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; a mismatched or null tag throws, and the message
        // reports what was found.
        if (!"layout/act_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.dorsarex.databinding.ActSettingBinding(bindingComponent, view);
    }
}
