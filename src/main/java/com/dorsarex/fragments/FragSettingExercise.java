/*
 * Lets the user pick an exercise level on an interval seek bar and toggle tracking, and stores
 * both as one Model_SettingExercise_DB row. init fills the seek bar from a string array, tints it
 * in the exercise colour, shows the save bar only when the SHOW_SAVE_BUTTON argument is true, and
 * loads any stored row. The save button posts the setting to the server and writes the local table
 * only after success, while onNextEvent writes the table directly.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.activity.ActParent;
import com.dorsarex.activity.ActQuestionnaire;
import com.dorsarex.database.Tbl_SettingExercise;
import com.dorsarex.databinding.FragSettingExerciseBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingExercise_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragSettingExercise extends FragSettingAbs implements View.OnClickListener {

    private FragSettingExerciseBinding mBinding;
    private static final String SHOW_SAVE_BUTTON = "save button tag";
    private Tbl_SettingExercise tbl_settingExercise;
    private Model_SettingExercise_DB modelSettingExerciseDb;

    public static FragSettingExercise getInstance(boolean showSaveButton) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_SAVE_BUTTON, showSaveButton);
        FragSettingExercise fragSettingExercise = new FragSettingExercise();
        fragSettingExercise.setArguments(args);
        return fragSettingExercise;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting_exercise, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();
        return view;
    }

    private void init() {
        mBinding.ivQuestionnairePrev.setVisibility(View.VISIBLE);
        tbl_settingExercise = new Tbl_SettingExercise(getActivity());
        KcsDrawable.setRoundWithImage(mBinding.fragExerciseIvThumb, getResources().getColor(R.color.exercise_common), getResources().getColor(R.color.exercise_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);
        mBinding.fragExerciseSeekbarQ1.setItems(getSeekBarItem());
        mBinding.fragExerciseSeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_exercise));
        mBinding.fragExerciseSeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
        // The flag comes from the arguments set in getInstance, with false as the default when it
        // is absent.
        int visibility = getArguments().getBoolean(SHOW_SAVE_BUTTON, false) ? View.VISIBLE : View.GONE;
        mBinding.fvSettingExerciseSaveParent.setVisibility(visibility);
        populateViewFromDb();
    }

    private void setListeners() {
        mBinding.bvSettingExerciseSave.setOnClickListener(this);
        mBinding.ivQuestionnairePrev.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.bvSettingExerciseSave) {

            // No pre-check runs here; the current seek bar interval and switch state are sent as
            // they stand.
            fillUpModel();
            Model_Settings_WS model_settings_ws = new Model_Settings_WS();
            model_settings_ws.ExerciseSetting = modelSettingExerciseDb;

            CM.webCallSetProfileSettings((ActParent) getActivity(), model_settings_ws, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The local table and the success message are touched only while the activity
                    // exists and is not finishing. A failed call leaves the table unchanged.
                    if(getActivity() != null && !getActivity().isFinishing()) {
                        saveValueIntoDB();
                        String message = getResources().getString(R.string.msg_success_webcall_log_settings);
                        CM.showMessageForValidation(((ActParent) getActivity()).validationMsgdialog, getActivity(), "", message, true, CV.SHOW_OK, null);
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else if (v == mBinding.ivQuestionnairePrev) {
            // Back goes through the questionnaire's navigation when hosted there; any other
            // ActParent host is finished instead.
            if (getActivity() instanceof ActQuestionnaire)
                ((ActQuestionnaire) getActivity()).navigationBackPressed();
            else if (getActivity() instanceof ActParent)
                getActivity().finish();

        }
    }

    @Override
    public void onNextEvent() {
        // Saves locally without the server call made by the save button.
        saveValueIntoDB();
    }

    private void populateViewFromDb() {
        ArrayList<Model_SettingExercise_DB> modelSettingExerciseDbArr = tbl_settingExercise.SelectAll();
        if (modelSettingExerciseDbArr == null || modelSettingExerciseDbArr.isEmpty())
            return;

        // The stored TrackNumber goes back to the seek bar as its interval, mirroring fillUpModel,
        // so a saved level reappears. With no stored row, the seek bar and switch keep their
        // defaults.
        mBinding.fragExerciseSeekbarQ1.setInterval(modelSettingExerciseDbArr.get(0).TrackNumber);
        mBinding.fragExerciseSwitch.setChecked(modelSettingExerciseDbArr.get(0).IsTrack > 0);
    }

    private void saveValueIntoDB() {
        fillUpModel();
        // Deleting before inserting the one-element list leaves just the row built here, which
        // populateViewFromDb reads as element 0.
        tbl_settingExercise.deleteAll();
        ArrayList<Model_SettingExercise_DB> arrayList = new ArrayList<>();
        arrayList.add(modelSettingExerciseDb);
        tbl_settingExercise.Insert(arrayList);
    }

    private void fillUpModel() {
        modelSettingExerciseDb = new Model_SettingExercise_DB();
        modelSettingExerciseDb.TrackNumber = mBinding.fragExerciseSeekbarQ1.getInterval();
        modelSettingExerciseDb.IsTrack = mBinding.fragExerciseSwitch.isChecked() ? 1 : 0;
    }

    /**
     * Each label in the string array becomes one seek bar item with value 0, so fillUpModel stores
     * the seek bar's interval rather than an item value.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        List<String> array = Arrays.asList(getResources().getStringArray(R.array.questionpage_excercise_array_q1));
        ArrayList<SeekBarWithIntervals2.Item> seekBarItemArray = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            seekBarItemArray.add(new SeekBarWithIntervals2.Item(array.get(i), 0));
        }
        return seekBarItemArray;
    }
}
