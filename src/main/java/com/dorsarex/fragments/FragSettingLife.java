/*
 * Shows and saves the lifestyle settings: three free-text answers and a tracking switch, backed by
 * a one-row table. onCreateView binds the layout and runs init, which creates the table helper,
 * shows or hides the save bar from the arguments and copies the stored row into the fields.
 * fillUpModel turns the current fields into a fresh model. The save button sends it to the server
 * and stores it locally only after success, while onNextEvent stores it with no web call.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.activity.ActParent;
import com.dorsarex.activity.ActQuestionnaire;
import com.dorsarex.database.Tbl_SettingLifeStyle;
import com.dorsarex.databinding.FragSettingLifeBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingLifeStyle_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

/**
 * Fragment used to show the life style setting
 */

public class FragSettingLife extends FragSettingAbs implements View.OnClickListener {
    /**
     * Key shared by getInstance and init for the save-bar flag.
     */
    private static final String SHOW_SAVE_BUTTON = "save button tag";
    //Binder
    private FragSettingLifeBinding mBinding;
    //DB
    private Tbl_SettingLifeStyle tbl_settingLifeStyle;
    //DB MODEL
    private Model_SettingLifeStyle_DB modelSettingLifeStyleDb;

    /**
     * Stores the save-bar flag in the arguments; init reads getArguments directly, so instances
     * are expected to come from here.
     */
    public static FragSettingLife getInstance(boolean isShowSaveButton) {
        FragSettingLife fragSettingLife = new FragSettingLife();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_SAVE_BUTTON, isShowSaveButton);
        fragSettingLife.setArguments(bundle);
        return fragSettingLife;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting_life, container, false);

        /**bind model
         */
        mBinding = DataBindingUtil.bind(view);


        // init creates the table helper and fills the fields, so it runs before listeners are
        // attached and before the view is returned.
        init();
        setListeners();
        return view;
    }

    private void init() {
        mBinding.ivQuestionnairePrev.setVisibility(View.VISIBLE);
        tbl_settingLifeStyle = new Tbl_SettingLifeStyle(getActivity());

        KcsDrawable.setRoundWithImage(mBinding.fragLifeIvThumb, getResources().getColor(R.color.life_common), getResources().getColor(R.color.life_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);

        // An absent flag means false, which hides the save bar and leaves onNextEvent as this
        // fragment's only save path.
        boolean isShowSaveButton = getArguments().getBoolean(SHOW_SAVE_BUTTON, false);
        mBinding.fvSettingLifeSaveParent.setVisibility(isShowSaveButton ? View.VISIBLE : View.GONE);

        populateViewFromDb();
    }

    private void setListeners() {
        mBinding.bvSettingLifeSave.setOnClickListener(this);
        mBinding.ivQuestionnairePrev.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Only LifeStyleSetting is set on the request object; the table is written only in
        // onSuccess, so a failed call leaves the stored row as it was.
        if (v == mBinding.bvSettingLifeSave) {
            fillUpModel();
            Model_Settings_WS modelSettingsWs = new Model_Settings_WS();
            modelSettingsWs.LifeStyleSetting = modelSettingLifeStyleDb;
            CM.webCallSetProfileSettings((ActParent) getActivity(), modelSettingsWs, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // Skips the write and the message once the activity is gone or finishing,
                    // because both need it.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        saveValueIntoDB();
                        String msg = getResources().getString(R.string.msg_success_webcall_log_settings);
                        CM.showMessageForValidation(((ActParent) getActivity()).validationMsgdialog, getActivity(), "", msg, true, CV.SHOW_OK, null);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else if (v == mBinding.ivQuestionnairePrev) {
            // Back arrow steps back in the questionnaire, or closes the activity when hosted by
            // any other ActParent.
            if (getActivity() instanceof ActQuestionnaire) {
                ((ActQuestionnaire) getActivity()).navigationBackPressed();
            } else if (getActivity() instanceof ActParent) {
                getActivity().finish();
            }
        }

    }

    // ----------------------------------------------- Data Base Method----------------------------------------------------
    @Override
    public void onNextEvent() {
        // Saves locally without contacting the server.
        saveValueIntoDB();
    }

    private void populateViewFromDb() {
        ArrayList<Model_SettingLifeStyle_DB> modelLifeDbArrayList = tbl_settingLifeStyle.SelectAll();
        if (modelLifeDbArrayList != null && !modelLifeDbArrayList.isEmpty()) {
            // Reads only the first row; saveValueIntoDB keeps the table at one row.
            mBinding.fragLifeEdtRelax.setText(modelLifeDbArrayList.get(0).DoToRelex);

            mBinding.fragLifeEdtBreak.setText(modelLifeDbArrayList.get(0).DoToTakeBreak);

            mBinding.fragLifeEdtFun.setText(modelLifeDbArrayList.get(0).DoToFun);

            // Any positive IsTrack means checked; the save side writes only 1 or 0.
            boolean checked = modelLifeDbArrayList.get(0).IsTrack > 0 ? true : false;
            mBinding.fragLifeSwitch.setChecked(checked);
        }
    }

    private void saveValueIntoDB() {
        fillUpModel();
        // Clearing before the insert makes each save replace the previous row rather than adding a
        // second one.
        tbl_settingLifeStyle.deleteAll();
        ArrayList<Model_SettingLifeStyle_DB> list = new ArrayList<>();
        list.add(modelSettingLifeStyleDb);
        tbl_settingLifeStyle.Insert(list);
    }

    private void fillUpModel() {
        modelSettingLifeStyleDb = new Model_SettingLifeStyle_DB();
        // Text is trimmed, so input made only of spaces is stored as an empty string.
        modelSettingLifeStyleDb.DoToRelex = mBinding.fragLifeEdtRelax.getText().toString().trim();
        modelSettingLifeStyleDb.DoToTakeBreak = mBinding.fragLifeEdtBreak.getText().toString().trim();
        modelSettingLifeStyleDb.DoToFun = mBinding.fragLifeEdtFun.getText().toString().trim();
        modelSettingLifeStyleDb.IsTrack = mBinding.fragLifeSwitch.isChecked() ? 1 : 0;
        // TrackNumber is always written as 6 whatever the views show, and populateViewFromDb never
        // reads it back.
        modelSettingLifeStyleDb.TrackNumber = 6;

    }
}
