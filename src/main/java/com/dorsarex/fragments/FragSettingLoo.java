/*
 * Shows and saves the loo tracking settings: one interval seek bar built from a string-array
 * resource and a tracking switch, backed by a one-row table. onCreateView binds the layout and
 * calls init, which creates the table helper, sets up the bar, applies the save-bar flag from the
 * arguments and loads the stored row. fillUpModel copies the bar position and switch state into a
 * new model that both save paths use. The save button posts it and stores it locally after a
 * successful call, while onNextEvent stores it with no web call.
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
import com.dorsarex.database.Tbl_SettingLoo;
import com.dorsarex.databinding.FragSettingLooBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingLoo_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment to show the loo setting.
 */

public class FragSettingLoo extends FragSettingAbs implements View.OnClickListener {
    /**
     * Key shared by getInstance and init for the save-bar flag.
     */
    private static final String SHOW_SAVE_BUTTON = "save button tag";
    //Binder
    private FragSettingLooBinding mBinding;
    //DB MODEL
    private Model_SettingLoo_DB modelSettingLooDb;
    //DB
    private Tbl_SettingLoo tbl_settingLoo;

    /**
     * Puts the save-bar flag into the arguments bundle; init reads getArguments directly, so
     * instances are expected to come from here.
     */
    public static FragSettingLoo getInstance(boolean isShowSaveButton) {
        FragSettingLoo fragSettingLoo = new FragSettingLoo();
        Bundle bundle = new Bundle();
        bundle.putBoolean(SHOW_SAVE_BUTTON, isShowSaveButton);
        fragSettingLoo.setArguments(bundle);
        return fragSettingLoo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the superclass; all view and table setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_setting_loo, container, false);

        /*
        bind model
         */
        mBinding = DataBindingUtil.bind(view);
        // init creates the table helper and loads stored values, so it must run before listeners
        // are attached and before the view is returned.
        init();
        setListeners();
        return view;
    }

    private void init() {
        mBinding.ivQuestionnairePrev.setVisibility(View.VISIBLE);
        tbl_settingLoo = new Tbl_SettingLoo(getActivity());

        KcsDrawable.setRoundWithImage(mBinding.fragLooIvThumb, getResources().getColor(R.color.loo_common), getResources().getColor(R.color.loo_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);


        // Bar items come from the loo string array; the value getInterval returns is saved as
        // TrackNumber and restored on load with setInterval.
        mBinding.fragLooSeekbarQ1.setItems(getSeekBarItemForFirst());
        mBinding.fragLooSeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_loo));
        mBinding.fragLooSeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_LOO, getActivity()));

        // A missing key defaults to false, hiding the save bar so that saving happens only through
        // onNextEvent.
        boolean isShowSaveButton = getArguments().getBoolean(SHOW_SAVE_BUTTON, false);
        mBinding.fvSettingLooSaveParent.setVisibility(isShowSaveButton ? View.VISIBLE : View.GONE);
        populateViewFromDb();
    }

    private void setListeners() {
        mBinding.bvSettingLooSave.setOnClickListener(this);
        mBinding.ivQuestionnairePrev.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Sends only the loo part of the settings; the local table is written only in onSuccess,
        // so an error leaves the stored row unchanged.
        if (v == mBinding.bvSettingLooSave) {
            fillUpModel();
            Model_Settings_WS modelSettingsWs = new Model_Settings_WS();
            modelSettingsWs.LooSetting = modelSettingLooDb;
            CM.webCallSetProfileSettings((ActParent) getActivity(), modelSettingsWs, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The response may come after the screen was left; the check skips the write
                    // and the message when the activity is gone or finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        saveValueIntoDB();
                        String msg = getResources().getString(R.string.msg_success_webcall_log_settings);
                        CM.showMessageForValidation(((ActParent) getActivity()).validationMsgdialog, getActivity(), "", msg, true, CV.SHOW_OK, null);
                    }
                }

                @Override
                public void onError() {
                    /*
                    empty implementation
                     */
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
        // Local-only save with no web call.
        saveValueIntoDB();
    }

    private void populateViewFromDb() {
        // Only the first row is used; saveValueIntoDB keeps the table at one row by deleting
        // before inserting.
        ArrayList<Model_SettingLoo_DB> modelLooDbArrayList = tbl_settingLoo.SelectAll();
        if (modelLooDbArrayList != null && !modelLooDbArrayList.isEmpty()) {
            int trackNumber = modelLooDbArrayList.get(0).TrackNumber;
            mBinding.fragLooSeekbarQ1.setInterval(trackNumber);
            // Any positive IsTrack means checked; fillUpModel only ever writes 1 or 0.
            boolean checked = modelLooDbArrayList.get(0).IsTrack > 0;
            mBinding.fragLooSwitch.setChecked(checked);
        }
    }

    private void saveValueIntoDB() {
        fillUpModel();
        // Clearing first makes each save replace the previous row rather than add one.
        tbl_settingLoo.deleteAll();
        ArrayList<Model_SettingLoo_DB> list = new ArrayList<>();
        list.add(modelSettingLooDb);
        tbl_settingLoo.Insert(list);
    }

    private void fillUpModel() {
        // A fresh instance per call; only TrackNumber and IsTrack are set here, so nothing from an
        // earlier save carries over.
        modelSettingLooDb = new Model_SettingLoo_DB();
        int trackNumber = mBinding.fragLooSeekbarQ1.getInterval();
        modelSettingLooDb.TrackNumber = trackNumber;
        modelSettingLooDb.IsTrack = mBinding.fragLooSwitch.isChecked() ? 1 : 0;
    }

    // -----------------------------------------------------Utility Methods----------------------------------------------------

    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForFirst() {
        // Each string becomes one item with 0 as its second value, kept in array order; a
        // three-entry array gives the bar three intervals.
        List<String> looOptionList = Arrays.asList(getResources().getStringArray(R.array.questionpage_loo_array_q1));
        ArrayList<SeekBarWithIntervals2.Item> intervals = new ArrayList<>();
        for (int i = 0; i < looOptionList.size(); i++) {
            intervals.add(new SeekBarWithIntervals2.Item(looOptionList.get(i), 0));
        }
        return intervals;
    }


}
