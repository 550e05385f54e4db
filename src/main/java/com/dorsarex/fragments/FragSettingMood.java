/*
 * Shows the mood settings screen: a slider for a track number and one switch per mood aspect,
 * restored from the first stored row of the mood settings table. onCreateView binds the layout,
 * then init builds the rows and restores their state, and setListeners wires the buttons. The save
 * button sends the values through the profile-settings web call and writes them locally only after
 * that call succeeds. onNextEvent writes them locally straight away. Switch rows are read and
 * written by child position 0 to 4, so their order must match the label array built in init.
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
import com.dorsarex.database.Tbl_SettingMood;
import com.dorsarex.databinding.FragSettingMoodBinding;
import com.dorsarex.databinding.RowMoodSettingBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragSettingMood extends FragSettingAbs implements View.OnClickListener {

    /**
     * Static, so every instance shares it, and each init rebuilds it from resources. Its order
     * (happiness, productivity, energy, sex drive, stress) fixes which child row maps to which
     * model field.
     */
    private static String[] MOOD_SETTING_TRACK_OPTION;
    private FragSettingMoodBinding mBinding;
    private Model_SettingMood_DB modelSettingMoodDb;
    private Tbl_SettingMood     tbl_settingMood;
    /**
     * Key under which getInstance stores whether the save bar is shown; init reads it back with
     * false as the default.
     */
    private final static String SHOW_SAVE_BUTTON = "save button tag";

    public FragSettingMood ()
    {

    }

    /**
     * The flag travels in the arguments Bundle because the framework recreates fragments through
     * the no-argument constructor. init calls getArguments() without a null check, so instances
     * made with the bare constructor have no arguments to read.
     */
    public static FragSettingMood getInstance (boolean showSaveButton)
    {
        Bundle bundle = new Bundle ();
        bundle.putBoolean (SHOW_SAVE_BUTTON , showSaveButton);
        FragSettingMood fragSettingMood = new FragSettingMood ();
        fragSettingMood.setArguments (bundle);
        return fragSettingMood;
    }

    @Override
    public View onCreateView (LayoutInflater inflater , ViewGroup container ,
            Bundle savedInstanceState)
    {
        View v = inflater.inflate (R.layout.frag_setting_mood , container , false);

        // init and setListeners both use mBinding, so binding has to happen first.
        mBinding = DataBindingUtil.bind (v);
        init ();
        setListeners ();
        return v;
    }

    private void init ()
    {
        mBinding.ivQuestionnairePrev.setVisibility (View.VISIBLE);
        // Kept in a field for populateViewFromDb and saveValueIntoDB.
        tbl_settingMood = new Tbl_SettingMood (getActivity ());

        KcsDrawable.setRoundWithImage (mBinding.fragMoodIvThumb , getResources ().getColor (R.color.mood_common) ,
                getResources ().getColor (R.color.mood_common) , (int) getResources ()
                        .getDimension (R.dimen.margin_1dp) , 0 , 0);
        MOOD_SETTING_TRACK_OPTION = new String[] {getResources ().getString (R.string.mooddata_happiness) ,
                                                  getResources ().getString (R.string.mooddata_productivity) ,
                                                  getResources ().getString (R.string.mooddata_energy) ,
                                                  getResources ().getString (R.string.mooddata_sex_drive) ,
                                                  getResources ().getString (R.string.mooddata_stress)};

        mBinding.fragMoodSeekbarQ1.setItems (getSeekBarItemForFirst ());
        mBinding.fragMoodSeekbarQ1.setSeekBarThumb (ContextCompat.getDrawable (getActivity () , R.drawable.seekbar_thumb_mood));
        mBinding.fragMoodSeekbarQ1.setSeekBarDrawableFilter (CM.getColorByLogType (10 , getActivity ()));
        LayoutInflater layoutInflater = getActivity ().getLayoutInflater ();

        // Rows are appended in label order, so child i of the scroller is the switch for
        // MOOD_SETTING_TRACK_OPTION[i]. populateViewFromDb and fillUpModel depend on these five
        // children being there.
        for (int i = 0; i < MOOD_SETTING_TRACK_OPTION.length; i++) {
            RowMoodSettingBinding binding = DataBindingUtil.inflate (layoutInflater , R.layout.row_mood_setting , null , false);
            binding.fragMoodSwitch.setText (MOOD_SETTING_TRACK_OPTION[i]);
            binding.fragMoodSwitch.setTickMarkThumb (R.drawable.seekbar_thumb_mood);
            mBinding.fragMoodLvScroller.addView (binding.getRoot ());
        }

        int visiblity = getArguments ().getBoolean (SHOW_SAVE_BUTTON , false) ? View.VISIBLE : View.GONE;
        mBinding.fvSettingMoodSaveParent.setVisibility (visiblity);
        // Runs last, after the rows exist, because it looks them up by child index.
        populateViewFromDb ();
    }

    private void setListeners ()
    {
        mBinding.bvSettingMoodSave.setOnClickListener (this);
        mBinding.ivQuestionnairePrev.setOnClickListener (this);
    }

    @Override
    public void onClick (View v)
    {
        // Sends first and stores later: onError is empty, so a failed call leaves the local table
        // unchanged.
        if (v == mBinding.bvSettingMoodSave) {
            fillUpModel ();
            Model_Settings_WS model_settings_ws = new Model_Settings_WS ();
            // Only the mood part of the outgoing settings model is filled in.
            model_settings_ws.MoodSetting = modelSettingMoodDb;

            CM.webCallSetProfileSettings ((ActParent) getActivity () , model_settings_ws , new OnWebServiceCallListener ()
            {
                @Override
                public void onSuccess ()
                {
                    // The reply can arrive after the fragment has lost its activity; without this
                    // check getResources and the ActParent cast would run with no host.
                    if (getActivity () != null && !getActivity ().isFinishing ()) {
                        // saveValueIntoDB calls fillUpModel again, so it stores the switches as
                        // they stand when the reply arrives, not when the button was pressed.
                        saveValueIntoDB ();
                        String message = getResources ().getString (R.string.msg_success_webcall_log_settings);
                        CM.showMessageForValidation (((ActParent) getActivity ()).validationMsgdialog , getActivity () , "" , message , true , CV.SHOW_OK , null);
                    }
                }

                @Override
                public void onError ()
                {

                }
            });

        } else if (v == mBinding.ivQuestionnairePrev) {

            // ActQuestionnaire is tested first so it gets its own back navigation; any other
            // ActParent host is simply finished.
            if (getActivity () instanceof ActQuestionnaire) {
                ((ActQuestionnaire) getActivity ()).navigationBackPressed ();
            } else if (getActivity () instanceof ActParent) {
                getActivity ().finish ();
            }
        }

    }

    @Override
    public void onNextEvent ()
    {
        // Stores locally, with no web call, when the host moves to the next step.
        saveValueIntoDB ();
    }

    private void populateViewFromDb ()
    {
        // Only the first row is used; a null or empty result leaves the views as init built them.
        // Each flag counts as on when greater than zero, for example trackEnergy 1 checks child 2
        // and 0 unchecks it.
        ArrayList<Model_SettingMood_DB> arrayListDataFromDB = this.tbl_settingMood.SelectAll ();
        if (arrayListDataFromDB != null && !arrayListDataFromDB.isEmpty ()) {
            int trackNumber = arrayListDataFromDB.get (0).trackNumber;
            mBinding.fragMoodSeekbarQ1.setInterval (trackNumber);

            ((RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (0)))
                    .fragMoodSwitch.setChecked (arrayListDataFromDB.get (0).trackHappiness > 0);
            ((RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (1)))
                    .fragMoodSwitch.setChecked (arrayListDataFromDB.get (0).trackProductivity > 0);
            ((RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (2)))
                    .fragMoodSwitch.setChecked (arrayListDataFromDB.get (0).trackEnergy > 0);
            ((RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (3)))
                    .fragMoodSwitch.setChecked (arrayListDataFromDB.get (0).trackSexDrive > 0);
            ((RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (4)))
                    .fragMoodSwitch.setChecked (arrayListDataFromDB.get (0).trackStress > 0);
        }
    }

    private void saveValueIntoDB ()
    {
        fillUpModel ();
        // fillUpModel must run before deleteAll because it reads the existing row through
        // SelectAll. After that, the table is cleared and refilled with the single model built
        // here.
        this.tbl_settingMood.deleteAll ();
        ArrayList<Model_SettingMood_DB> arrayListDataToDB = new ArrayList<Model_SettingMood_DB> ();
        arrayListDataToDB.add (modelSettingMoodDb);
        // The insert goes through a second table helper built on the same activity, while
        // deleteAll used the helper kept in the field.
        Tbl_SettingMood db = new Tbl_SettingMood (getActivity ());
        db.Insert (arrayListDataToDB);
    }

    private void fillUpModel ()
    {
        Tbl_SettingMood tbl_SettingMood = new Tbl_SettingMood (getActivity ());
        // Starts from the stored row rather than a new object, so a row must already exist, and
        // fields not assigned below keep their stored values.
        modelSettingMoodDb = tbl_SettingMood.SelectAll ().get (0);
        // The slider's current interval becomes trackNumber, the value populateViewFromDb passes
        // back to setInterval.
        int trackNumber = mBinding.fragMoodSeekbarQ1.getInterval ();
        modelSettingMoodDb.trackNumber = (trackNumber);

        RowMoodSettingBinding binding = ((RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (0)));
        // Switch states are stored as 1 or 0, matching the greater-than-zero test in
        // populateViewFromDb.
        modelSettingMoodDb.trackHappiness = binding.fragMoodSwitch.isChecked () ? 1 : 0;

        binding = (RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (1));
        modelSettingMoodDb.trackProductivity = binding.fragMoodSwitch.isChecked () ? 1 : 0;

        binding = (RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (2));
        modelSettingMoodDb.trackEnergy = binding.fragMoodSwitch.isChecked () ? 1 : 0;

        binding = (RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (3));
        modelSettingMoodDb.trackSexDrive = binding.fragMoodSwitch.isChecked () ? 1 : 0;

        binding = (RowMoodSettingBinding) DataBindingUtil.getBinding (mBinding.fragMoodLvScroller.getChildAt (4));
        modelSettingMoodDb.trackStress = binding.fragMoodSwitch.isChecked () ? 1 : 0;
    }

    /**
     * Builds one slider item per string of the settings_array_mood_q1 resource, in array order,
     * each created with 0 as its second argument.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForFirst () {
        List<String> sliderItems = Arrays.asList (getResources ().getStringArray (R.array.settings_array_mood_q1));
        ArrayList<SeekBarWithIntervals2.Item> mArrySeekBarItems = new ArrayList <> ();
        for ( int position = 0 ; position < sliderItems.size () ; position ++ ) {
            SeekBarWithIntervals2.Item item = new SeekBarWithIntervals2.Item (sliderItems.get (position) , 0);
            mArrySeekBarItems.add (item);
        }
        return mArrySeekBarItems;
    }

}
