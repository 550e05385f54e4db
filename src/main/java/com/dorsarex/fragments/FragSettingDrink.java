/*
 * Lets the user pick a two-digit drink count and a tracking switch, and stores them as one
 * Model_SettingDrink_DB row. onCreateView binds the layout, and init styles the count button,
 * shows the save bar only when the SHOW_SAVE_BUTTON argument is true, and loads any stored row.
 * mDefaultVal holds the current count and feeds the button text, the picker's start position and,
 * through that text, fillUpModel. The save button sends the setting to the server and writes the
 * local table only after success, while onNextEvent writes the local table directly.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.activity.ActParent;
import com.dorsarex.activity.ActQuestionnaire;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.databinding.FragSettingDrinkBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingDrink_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragSettingDrink extends FragSettingAbs implements View.OnClickListener {

    private static final String SHOW_SAVE_BUTTON = "save button tag";
    private FragSettingDrinkBinding mBinding;
    private Tbl_SettingDrink tbl_settingDrink;
    private Model_SettingDrink_DB modelSettingDrinkDb;
    /**
     * Current count. It stays 0 until a stored row or a picker choice sets it, so init first
     * writes "00" on the button.
     */
    private int mDefaultVal;

    /**
     * The flag travels in the arguments Bundle, which Android keeps when it recreates the
     * fragment; init reads it with false as the default.
     */
    public static FragSettingDrink getInstance(boolean showSaveButton) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_SAVE_BUTTON, showSaveButton);
        FragSettingDrink fragSettingDrink = new FragSettingDrink();
        fragSettingDrink.setArguments(args);
        return fragSettingDrink;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting_drink, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();
        return view;
    }

    private void init() {
        mBinding.ivQuestionnairePrev.setVisibility(View.VISIBLE);
        tbl_settingDrink = new Tbl_SettingDrink(getActivity());
        KcsDrawable.setRoundWithImage(mBinding.fragDrinkIvThumb, getResources().getColor(R.color.drink_common), getResources().getColor(R.color.drink_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);
        mBinding.customSpinner.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.customSpinner.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_DRINK));
        mBinding.customSpinner.setVisibility(View.VISIBLE);
        mBinding.customSpinner.setText(String.format("%02d", mDefaultVal));
        mBinding.customSpinner.setSelected(true);
        mBinding.customSpinner.setOnClickListener(onNumberClickListener);

        int visibility = getArguments().getBoolean(SHOW_SAVE_BUTTON, false) ? View.VISIBLE : View.GONE;
        mBinding.fvSettingDrinkSaveParent.setVisibility(visibility);
        populateViewFromDb();
    }

    private View.OnClickListener onNumberClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds zero-padded labels from "01" up to CV.SETTING_DRINK_WATER; for example, a
            // size of 12 gives "01" through "12".
            String[] array = new String[CV.SETTING_DRINK_WATER];
            int count = 1;
            for (int i = 0; i < CV.SETTING_DRINK_WATER; i++) {
                array[i] = String.format("%02d", count);
                count++;
            }
            // Binary search works because equal-width zero-padded labels sort in the same order as
            // their numbers. With mDefaultVal 5, "05" is found at index 4. With mDefaultVal 0,
            // "00" is absent and the search returns -1, since its insertion point is 0.
            int pos = Arrays.binarySearch(array, String.format("%02d", mDefaultVal));
            CM.showCustomSpinner(getActivity(), null, array, getResources().getString(R.string.common_quantity), pos, new CM.OnNumberPickerListener() {
                @Override
                public void onPickerListener(String selectedNo) {

                    try {
                        // A selection that is not a number is only logged, leaving the button text
                        // and mDefaultVal as they were.
                        int pickerNo = Integer.parseInt(selectedNo);

                        // A pick of 1 is shown and stored in mDefaultVal like any other pick.
                        if (pickerNo == 1) {
                            mBinding.customSpinner.setText(String.format("%02d", pickerNo));
                            mDefaultVal = pickerNo;
                        } else {
                            mBinding.customSpinner.setText(String.format("%02d", pickerNo));
                            mDefaultVal = pickerNo;
                        }

                    } catch (NumberFormatException ex) {
                        KcsLog.i("Drink log entry", "Quantity count dialog isn't returning int");
                    }
                }
            });
        }
    };

    private void setListeners() {
        mBinding.bvDrinkFoodSave.setOnClickListener(this);
        mBinding.ivQuestionnairePrev.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.bvDrinkFoodSave) {
            // "00" appears only while neither a stored row nor a pick has set mDefaultVal, so the
            // save is refused with a toast instead of sending a zero count.
            if(mBinding.customSpinner.getText().toString().trim().equals("00"))
            {
                Toast.makeText(getActivity(),"Please select value",Toast.LENGTH_SHORT).show();
            }
            else{
            // web call
            fillUpModel();
            Model_Settings_WS model_settings_ws = new Model_Settings_WS();
            model_settings_ws.DrinkSetting = modelSettingDrinkDb;

            // The local table is written only on success, and only while the activity exists and
            // is not finishing, since the message dialog uses it. A failed call leaves the table
            // unchanged.
            CM.webCallSetProfileSettings((ActParent) getActivity(), model_settings_ws, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        saveValueIntoDB();
                        String message = getResources().getString(R.string.msg_success_webcall_log_settings);
                        CM.showMessageForValidation(((ActParent) getActivity()).validationMsgdialog, getActivity(), "", message, true, CV.SHOW_OK, null);
                    }
                }

                @Override
                public void onError() {

                }
            });
            }
        } else if (v == mBinding.ivQuestionnairePrev) {
            // Back goes through the questionnaire's own navigation when hosted there; any other
            // ActParent host is finished instead.
            if (getActivity() instanceof ActQuestionnaire) {
                ((ActQuestionnaire) getActivity()).navigationBackPressed();
            } else if (getActivity() instanceof ActParent)
                getActivity().finish();
        }
    }


    @Override
    public void onNextEvent() {
        // Saves locally without the server call and without the "00" check that the save button
        // applies.
        saveValueIntoDB();
    }

    private void populateViewFromDb() {
        ArrayList<Model_SettingDrink_DB> modelSettingDrinkDbArr = tbl_settingDrink.SelectAll();
        if (modelSettingDrinkDbArr == null || modelSettingDrinkDbArr.isEmpty())
            return;

        // A stored count of 0 is raised to 1, so the button reads "01" and the picker can find
        // that label.
        mDefaultVal = modelSettingDrinkDbArr.get(0).TrackNumber;
        if (mDefaultVal == 0) {
            mDefaultVal =1;
        }
        mBinding.customSpinner.setText(String.format("%02d", mDefaultVal));
        mBinding.fragDrinkSwitch.setChecked(modelSettingDrinkDbArr.get(0).IsTrack > 0);
    }

    private void saveValueIntoDB() {
        fillUpModel();
        // Deleting before inserting the one-element list leaves just the row built here, which
        // populateViewFromDb later reads as element 0.
        tbl_settingDrink.deleteAll();
        ArrayList<Model_SettingDrink_DB> arrayList = new ArrayList<>();
        arrayList.add(modelSettingDrinkDb);
        tbl_settingDrink.Insert(arrayList);
    }

    private void fillUpModel() {
        modelSettingDrinkDb = new Model_SettingDrink_DB();
        // The count is parsed back from the button text rather than taken from mDefaultVal; for
        // example, "07" gives 7.
        int value = Integer.parseInt(String.valueOf(mBinding.customSpinner.getText().toString().trim()));
        modelSettingDrinkDb.TrackNumber = value;
        modelSettingDrinkDb.IsTrack = mBinding.fragDrinkSwitch.isChecked() ? 1 : 0;
    }

    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForFirst() {
        List<String> array = Arrays.asList(getResources().getStringArray(R.array.questionpate_array_drink_q1));
        ArrayList<SeekBarWithIntervals2.Item> seekBarItemArray = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            seekBarItemArray.add(new SeekBarWithIntervals2.Item(array.get(i), 0));
        }
        return seekBarItemArray;
    }
}
