/*
 * Settings hub screen. It binds the layout and fills a ring with nine category items, each of
 * which opens its own settings screen by class name. Taps on the list rows lead to profile,
 * password, tutorials, the terms and privacy pages, sharing and logout. The notification switch
 * starts from the first row of the local settings-profile table. Toggling it sends the whole
 * profile, with the new flag, to the server through CM, and the table is rewritten only after a
 * successful reply. init() must run before setListeners() and before any click, because it creates
 * the table helper that the handlers use.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.dorvatro.KcsRingCircleWithPartMultiColor2;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_SettingProfile;
import com.dorsarex.databinding.ActSettingBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingProfile_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActSetting extends ActParent
        implements View.OnClickListener, KcsRingCircleWithPartMultiColor2.OnItemCliCkListener {

    /**
     * Keeps a reference to this activity so the anonymous listeners and web-service callbacks can
     * pass it as a Context and call isFinishing() on it.
     */
    private ActSetting thisActivity;
    private ActSettingBinding mBinding;
    /**
     * Table helper created in init(). Seeding the switch, the notification web call and the logout
     * branch all read or rewrite it, so it must exist before any listener fires.
     */
    private Tbl_SettingProfile tbl_settingProfile;

    /**
     * Views are inflated through data binding and reached as mBinding fields, and init() runs
     * before setListeners() so the table helper exists when the first click arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_setting);
        thisActivity = this;
        init();
        setListeners();
    }

    private void init() {
        tbl_settingProfile = new Tbl_SettingProfile(thisActivity);

        mBinding.settingRcpm2.setAnimationSpeed(CV.ANIMAITON_SPEED_SLOW);
        mBinding.settingRcpm2.setLineColor(R.color.white);
        mBinding.settingRcpm2.setItems(getSettingItems());
        // The label is the localized prefix, a space, then the version name that CM reads for this
        // app.
        mBinding.settingTvLabelAppVersion.setText(getString(R.string.common_app_version) + " " + CM.getAppVersionName(thisActivity));

        //region set status of switch

        mBinding.switchNotificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked() is read inside the click handler, after the switch has toggled, so
                // the value sent is the state the user just chose.
                webCallForSetNotification(mBinding.switchNotificationButton.isChecked());
            }
        });

        // Only the first row drives the switch. A null or empty result leaves the switch in the
        // state the layout gives it.
        ArrayList<Model_SettingProfile_DB> lstModelSettingProfileDB = tbl_settingProfile.SelectAll();

        if (lstModelSettingProfileDB != null && !lstModelSettingProfileDB.isEmpty()) {
            if (lstModelSettingProfileDB.get(0).IsNotificationOnOff) {
                mBinding.switchNotificationButton.setChecked(true);
            } else {
                mBinding.switchNotificationButton.setChecked(false);
            }
        }
        //endregion
    }

    /**
     * The ring reports taps through onItemClick and onSourceClick. Every row reports to onClick,
     * which picks a branch by comparing view instances.
     */
    private void setListeners() {
        mBinding.settingRcpm2.setOnItemClickListeners(this);
        mBinding.settingsRvMyProfile.setOnClickListener(this);
        mBinding.settingsRvPushNotification.setOnClickListener(this);
        mBinding.settingsRvTAndA.setOnClickListener(this);
        mBinding.settingsRvTuts.setOnClickListener(this);
        mBinding.settingIvClose.setOnClickListener(this);
        mBinding.settingBvDone.setOnClickListener(this);
        mBinding.settingsRvP.setOnClickListener(this);
        mBinding.settingsRvChangePwd.setOnClickListener(this);
        mBinding.settingsRvContactSupport.setOnClickListener(this);
        mBinding.settingsTvLabelShareRecomend.setOnClickListener(this);
    }

    /**
     * Builds the nine ring entries. Each pairs an icon, a colour and the fully qualified class
     * name of the settings screen that onItemClick opens for it.
     */
    private ArrayList<KcsRingCircleWithPartMultiColor2.Item> getSettingItems() {
        ArrayList<KcsRingCircleWithPartMultiColor2.Item> lstItem = new ArrayList<>();

        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.foodact, R.color.food_common, ActSettingFood.class.getName()));
        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.drinkact, R.color.drink_common, ActSettingDrink.class.getName()));
        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.supplementact, R.color.supplements_common, ActSettingSupplements.class.getName()));
        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.sleepact, R.color.sleep_common, ActSettingSleep.class.getName()));
        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.lifeact, R.color.life_common, ActSettingLife.class.getName()));
        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.excerciseact, R.color.exercise_common, ActSettingExercise.class.getName()));
        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.pooact, R.color.poo_common, ActSettingPoo.class.getName()));
        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.looact, R.color.loo_common, ActSettingLoo.class.getName()));
        lstItem.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.sensasionact, R.color.sensations_common, ActSettingSensations.class.getName()));

        return lstItem;
    }

    @Override
    public void onItemClick(int position, KcsRingCircleWithPartMultiColor2.Item item) {
        Intent mIntent = new Intent();
        // The stored class name is resolved against this app's package, so it must name an
        // activity of this app, such as ActSettingFood for the first entry.
        mIntent.setClassName(getPackageName(), item.getActionClass());

        startActivity(mIntent);
    }

    /**
     * The ring's source tap opens the mood settings screen, which has no entry of its own in
     * getSettingItems().
     */
    @Override
    public void onSourceClick() {
        Intent mIntent = new Intent();
        mIntent.setClassName(getPackageName(), ActSettingMood.class.getName());
        startActivity(mIntent);
    }

    /**
     * Sends the full stored profile with only IsNotificationOnOff changed; for example, switching
     * on sets it to true and posts the whole ProfileSetting. The local table is replaced only in
     * onSuccess, so a failed call leaves it untouched.
     */
    private void webCallForSetNotification(final boolean isNotificationOn) {

        final Model_SettingProfile_DB modelSettingProfileDB = tbl_settingProfile.SelectAllModel();

        // With no stored profile, nothing is sent and no callback runs, so the switch keeps the
        // state the user just gave it.
        if (modelSettingProfileDB != null) {
            modelSettingProfileDB.IsNotificationOnOff = isNotificationOn;

            Model_Settings_WS modelSettingsWS = new Model_Settings_WS();
            modelSettingsWS.ProfileSetting = modelSettingProfileDB;

            CM.webCallSetProfileSettings(thisActivity, modelSettingsWS, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // A callback can arrive after the screen has started finishing; this check
                    // keeps that activity from rewriting the table.
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        // Clearing before inserting leaves the one-element list built here in
                        // place of the old contents.
                        tbl_settingProfile.deleteAll();
                        ArrayList<Model_SettingProfile_DB> lstModelSettingProfileDB = new ArrayList<>();
                        lstModelSettingProfileDB.add(modelSettingProfileDB);
                        tbl_settingProfile.Insert(lstModelSettingProfileDB);
                    }
                }

                @Override
                public void onError() {
                    // Neither the server nor the table changed, so the switch goes back to its
                    // previous state.
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        mBinding.switchNotificationButton.setChecked(!isNotificationOn);
                    }

                }
            });
        }
    }


    /**
     * Branches that need a plain launch only set mIntent and share the single startActivity at the
     * end. The terms and privacy branches start their own intents through CM.
     */
    @Override
    public void onClick(View view) {
        Intent mIntent = null;

        if (view == mBinding.settingsRvMyProfile) {
            mIntent = new Intent(this, ActSettingProfile.class);
        } else if (view == mBinding.settingsRvPushNotification) {
            // performClick toggles the switch and runs its click listener, so tapping the row
            // takes the same webCallForSetNotification path as tapping the switch.
            mBinding.switchNotificationButton.performClick();
        } else if (view == mBinding.settingsRvTAndA) {

            // Without a connection, a single-OK dialog is shown and the method returns before any
            // screen opens.
            if (!CM.isInternetAvailable(thisActivity)) {
                String msgInternetUnavailable = getResources().getString(R.string.msg_internet_unavailable);
                CM.showMessageForValidation(validationMsgdialog, thisActivity, "", msgInternetUnavailable, false, CV.SHOW_OK, null);
                return;
            }

            Intent iTermsAndCondition = new Intent(thisActivity, ActTermsAndConditions.class);
            // Terms and privacy share ActTermsAndConditions. This extra picks the page: false
            // here, true in the privacy branch.
            iTermsAndCondition.putExtra(CV.INTENT_IS_PRIVACY_POLICY, false);
            CM.startActivity(iTermsAndCondition, this);

        } else if (view == mBinding.settingsRvP) {

            if (!CM.isInternetAvailable(thisActivity)) {
                String msgInternetUnavailable = getResources().getString(R.string.msg_internet_unavailable);
                CM.showMessageForValidation(validationMsgdialog, thisActivity, "", msgInternetUnavailable, false, CV.SHOW_OK, null);
                return;
            }

            Intent iPrivacyPolicy = new Intent(thisActivity, ActTermsAndConditions.class);
            iPrivacyPolicy.putExtra(CV.INTENT_IS_PRIVACY_POLICY, true);
            CM.startActivity(iPrivacyPolicy, this);

        } else if (view == mBinding.settingsRvTuts) {
            mIntent = new Intent(this, ActTutorialList.class);
            mIntent.putExtra("isFromSetting", true);
        } else if (view == mBinding.settingIvClose) {
            finish();
        } else if (view == mBinding.settingBvDone) {
            String msgLogoutConfirm = getResources().getString(R.string.msg_confirm_logout);

            // Logout needs confirmation through a dialog that offers a cancel choice.
            CM.showMessageForValidation(validationMsgdialog, this, "", msgLogoutConfirm, true, CV.SHOW_CANCEL, new OnCommondialogListener() {
                @Override
                public void OnClickListener(View root, KcsTextView tvConfirm, KcsTextView tvCancel) {
                    if (tvConfirm != null) {

                        // On confirm, the stored profile is read, the table is cleared and the
                        // same profile is inserted back as a one-element list before CM.LogoutCall
                        // runs.
                        final Model_SettingProfile_DB modelSettingProfileDB = tbl_settingProfile.SelectAllModel();
                        tbl_settingProfile.deleteAll();
                        ArrayList<Model_SettingProfile_DB> lstModelSettingProfileDB = new ArrayList<>();
                        lstModelSettingProfileDB.add(modelSettingProfileDB);
                        tbl_settingProfile.Insert(lstModelSettingProfileDB);

                        CM.LogoutCall(thisActivity);
                    }
                }
            });
        } else if (view == mBinding.settingsRvChangePwd) {
            mIntent = new Intent(this, ActChangePassword.class);
        } else if (view == mBinding.settingsRvContactSupport) {

        } else if (view == mBinding.settingsTvLabelShareRecomend) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
            // accepts shared text.
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "http://www.app-share.example/");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.share_with)));
        }

        // mIntent stays null for branches that start their own screen, finish or do nothing, so no
        // extra activity is launched for them.
        if (mIntent != null) {
            startActivity(mIntent);
        }
    }
}
