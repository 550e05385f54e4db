/*
 * Shows and saves the food tracking settings: two interval seek bars filled from string-array
 * resources, plus a tracking switch, backed by a one-row table. onCreateView binds the layout. It
 * then runs init, which creates the table helper, styles both bars, shows or hides the save bar
 * from the fragment arguments and loads the stored row into the views. fillUpModel reads the views
 * into a fresh model that both save paths use. The save button sends it to the server and writes
 * it locally only on success, while onNextEvent writes it locally with no web call.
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
import com.dorsarex.bindmodel.FragFoodDataBind;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.databinding.FragSettingFoodBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragSettingFood extends FragSettingAbs implements View.OnClickListener {
    /**
     * Argument key under which getInstance stores the save-bar flag; init reads it back with the
     * same key.
     */
    private static final String SHOW_SAVE_BUTTON = "save button tag";
    //Binder
    private FragSettingFoodBinding mBinding;
    //DB
    private Tbl_SettingFood tbl_settingFood;
    //DB MODEL
    private Model_SettingFood_DB modelSettingFoodDb;

    /**
     * Factory that puts the save-bar flag into the arguments bundle; init calls getArguments
     * directly, so the fragment relies on being created here.
     */
    public static FragSettingFood getInstance(boolean isShowSaveButton) {
        FragSettingFood fragSettingFood = new FragSettingFood();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_SAVE_BUTTON, isShowSaveButton);
        fragSettingFood.setArguments(bundle);
        return fragSettingFood;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_setting_food, container, false);

        /**bind model
         */
        mBinding = DataBindingUtil.bind(view);
        /**
         * set binder
         */
        FragFoodDataBind foodBinder = new FragFoodDataBind();
        // Initial binder value for the switch; populateViewFromDb later sets the switch directly
        // when a stored row exists.
        foodBinder.setSwitchOn = false;
        mBinding.setBinding(foodBinder);

        // init creates the table helper and loads stored values, so it runs before listeners are
        // attached and before the view is returned.
        init();
        setListeners();
        return view;
    }

    private void init() {
        mBinding.ivQuestionnairePrev.setVisibility(View.VISIBLE);
        tbl_settingFood = new Tbl_SettingFood(getActivity());


        KcsDrawable.setRoundWithImage(mBinding.fragFoodIvThumb, getResources().getColor(R.color.food_common), getResources().getColor(R.color.food_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);

        // One item per entry of the first food string array; the value from getInterval is saved
        // as TrackNumber and restored on load through setInterval.
        mBinding.fragFoodSeekbarQ1.setItems(getSeekBarItemForFirst());
        mBinding.fragFoodSeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_food));
        mBinding.fragFoodSeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));


        mBinding.fragFoodSeekbarQ2.setItems(getSeekBarItemForSecond());
        mBinding.fragFoodSeekbarQ2.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_food));
        mBinding.fragFoodSeekbarQ2.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));

        // A missing key defaults to false, which hides the save bar and leaves onNextEvent as this
        // fragment's only save path.
        boolean isShowSaveButton = getArguments().getBoolean(SHOW_SAVE_BUTTON, false);
        mBinding.fvSettingFoodSaveParent.setVisibility(isShowSaveButton ? View.VISIBLE : View.GONE);
        populateViewFromDb();

    }

    private void setListeners() {
        mBinding.bvSettingFoodSave.setOnClickListener(this);
        mBinding.ivQuestionnairePrev.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Save flow: snapshot the views, send only the food part of the settings object, and touch
        // the local table only after the server call reports success, so an error leaves the
        // stored row unchanged.
        if (v == mBinding.bvSettingFoodSave) {
            fillUpModel();
            Model_Settings_WS modelSettingsWs = new Model_Settings_WS();
            modelSettingsWs.FoodSetting = modelSettingFoodDb;
            CM.webCallSetProfileSettings((ActParent) getActivity(), modelSettingsWs, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The callback can arrive after the user has left the screen; the check skips
                    // the local write and the message when the activity is gone or finishing.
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
            // Back arrow: inside the questionnaire it steps back a page, and in any other
            // ActParent host it closes the activity.
            if (getActivity() instanceof ActQuestionnaire) {
                ((ActQuestionnaire) getActivity()).navigationBackPressed();
            } else if (getActivity() instanceof ActParent) {
                getActivity().finish();
            }
        }


    }

    @Override
    public void onNextEvent() {
        // Local-only save: no web call is made, so the row is written without a server round trip.
        saveValueIntoDB();
    }

    // ----------------------------------------------- Data Base Method----------------------------------------------------
    private void populateViewFromDb() {
        // Only the first row is read; saveValueIntoDB keeps the table to a single row by deleting
        // before inserting.
        ArrayList<Model_SettingFood_DB> modelFoodDbArrayList = tbl_settingFood.SelectAll();
        if (modelFoodDbArrayList != null && !modelFoodDbArrayList.isEmpty()) {
            int trackNumber = modelFoodDbArrayList.get(0).TrackNumber;
            mBinding.fragFoodSeekbarQ1.setInterval(trackNumber);
            KcsLog.i("TAG", "MealPerDay ->" + trackNumber);
            // The stored FoodHealth is cast to int for setInterval, dropping any fractional part.
            int foodHealth = (int) modelFoodDbArrayList.get(0).FoodHealth;
            mBinding.fragFoodSeekbarQ2.setInterval(foodHealth);

            // Any positive IsTrack counts as checked; fillUpModel only ever writes 1 or 0.
            boolean checked = modelFoodDbArrayList.get(0).IsTrack > 0 ? true : false;
            mBinding.fragFoodSwitch.setChecked(checked);
        }
    }

    private void saveValueIntoDB() {
        fillUpModel();
        // Clearing first makes each save replace the previous row instead of adding another.
        tbl_settingFood.deleteAll();
        ArrayList<Model_SettingFood_DB> list = new ArrayList<>();
        list.add(modelSettingFoodDb);
        tbl_settingFood.Insert(list);
    }

    private void fillUpModel() {
        // A new instance each time, so no value from an earlier save carries over.
        modelSettingFoodDb = new Model_SettingFood_DB();
        int trackNumber = mBinding.fragFoodSeekbarQ1.getInterval();
        modelSettingFoodDb.TrackNumber = trackNumber;
        KcsLog.i("TAG", "FillUp Model MealPerDay ->" + trackNumber);
        int foodHealth = mBinding.fragFoodSeekbarQ2.getInterval();
        modelSettingFoodDb.FoodHealth = foodHealth;
        // Switch state is stored as an int: checked gives 1, unchecked gives 0.
        modelSettingFoodDb.IsTrack = mBinding.fragFoodSwitch.isChecked() ? 1 : 0;
    }

    // -----------------------------------------------------Utility Methods----------------------------------------------------

    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForFirst() {
        // Each string becomes one item, with 0 as its second value, kept in array order; an array
        // of four labels gives the bar four intervals.
        List<String> foodHoursPerDayList = Arrays.asList(getResources().getStringArray(R.array.questionpate_array_food_q1));
        ArrayList<SeekBarWithIntervals2.Item> intervals = new ArrayList<>();
        for (int i = 0; i < foodHoursPerDayList.size(); i++) {
            intervals.add(new SeekBarWithIntervals2.Item(foodHoursPerDayList.get(i), 0));
        }
        return intervals;
    }

    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForSecond() {
        // Same construction as the first bar, but it uses the second food string array.
        List<String> foodHoursPerDayList = Arrays.asList(getResources().getStringArray(R.array.questionpate_array_food_q2));
        ArrayList<SeekBarWithIntervals2.Item> intervals = new ArrayList<>();
        for (int i = 0; i < foodHoursPerDayList.size(); i++) {
            intervals.add(new SeekBarWithIntervals2.Item(foodHoursPerDayList.get(i), 0));
        }
        return intervals;
    }


}
