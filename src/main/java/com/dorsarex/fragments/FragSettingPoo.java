/*
 * Shows the poo settings screen: a slider giving a track number and a single on/off switch,
 * restored from the first stored row of the poo settings table when the view is created. The save
 * button sends the values through the profile-settings web call and writes them locally only after
 * that call succeeds. onNextEvent writes them locally without any call. Each local save clears the
 * table and inserts one freshly built row.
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
import com.dorsarex.database.Tbl_SettingPoo;
import com.dorsarex.databinding.FragSettingPooBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingPoo_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragSettingPoo extends FragSettingAbs implements View.OnClickListener {

    private FragSettingPooBinding mBinding;
    private Model_SettingPoo_DB modelSettingPooDb;
    private Tbl_SettingPoo      tbl_settingPoo;
    /**
     * Only needs to match between getInstance and init within this class.
     */
    private final static String SHOW_SAVE_BUTTON = "save button tag";

    public FragSettingPoo ()
    {

    }

    /**
     * The flag is passed in the arguments Bundle so it survives the framework recreating the
     * fragment through the no-argument constructor; init reads it without a null check.
     */
    public static FragSettingPoo getInstance (boolean showSaveButton)
    {
        Bundle bundle = new Bundle ();
        bundle.putBoolean (SHOW_SAVE_BUTTON , showSaveButton);
        FragSettingPoo fragSettingPoo = new FragSettingPoo ();
        fragSettingPoo.setArguments (bundle);
        return fragSettingPoo;
    }

    @Override
    public View onCreateView (LayoutInflater inflater , ViewGroup container ,
            Bundle savedInstanceState)
    {
        View v = inflater.inflate (R.layout.frag_setting_poo , container , false);
        // Bound before init and setListeners, which both use mBinding.
        mBinding = DataBindingUtil.bind (v);
        init ();
        setListeners ();
        return v;
    }

    private void init ()
    {
        mBinding.ivQuestionnairePrev.setVisibility (View.VISIBLE);
        // Kept in a field and reused by populateViewFromDb and saveValueIntoDB.
        tbl_settingPoo = new Tbl_SettingPoo (getActivity ());
        KcsDrawable.setRoundWithImage (mBinding.fragPooIvThumb , getResources ().getColor (R.color.poo_common) ,
                getResources ().getColor (R.color.poo_common) , (int) getResources ()
                        .getDimension (R.dimen.margin_1dp) , 0 , 0);

        mBinding.fragPooSeekbarQ1.setItems (getSeekBarItemForFirst ());
        mBinding.fragPooSeekbarQ1.setSeekBarThumb (ContextCompat.getDrawable (getActivity () , R.drawable.seekbar_thumb_poo));
        mBinding.fragPooSeekbarQ1.setSeekBarDrawableFilter (CM.getColorByLogType (7 , getActivity ()));
        int visiblity = getArguments ().getBoolean (SHOW_SAVE_BUTTON , false) ? View.VISIBLE : View.GONE;
        mBinding.fvSettingPooSaveParent.setVisibility (visiblity);
        // Restoring comes last in init, after setItems has loaded the slider.
        populateViewFromDb ();
    }

    private void setListeners ()
    {
        mBinding.bvSettingPooSave.setOnClickListener (this);
        mBinding.ivQuestionnairePrev.setOnClickListener (this);
    }

    @Override
    public void onClick (View v)
    {
        // Sends first and stores later; onError is empty, so after a failed call nothing is saved
        // locally.
        if (v == mBinding.bvSettingPooSave) {
            fillUpModel ();
            Model_Settings_WS model_settings_ws = new Model_Settings_WS ();
            // Only PooSetting is set on the outgoing settings model.
            model_settings_ws.PooSetting = modelSettingPooDb;

            CM.webCallSetProfileSettings ((ActParent) getActivity () , model_settings_ws , new OnWebServiceCallListener ()
            {
                @Override
                public void onSuccess ()
                {
                    // Guards against a reply arriving after the fragment lost its activity, when
                    // getResources and the ActParent cast would have no host.
                    if (getActivity () != null && !getActivity ().isFinishing ()) {
                        // saveValueIntoDB rebuilds the model from the views, so it stores their
                        // state at reply time.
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

            // ActQuestionnaire is tested first for its own back navigation; other ActParent hosts
            // are finished.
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
        saveValueIntoDB ();
    }

    private void populateViewFromDb ()
    {
        // Only the first row is used; with no rows the slider and switch keep their initial state.
        // IsTrack counts as on when above zero, for example 1 checks the switch.
        ArrayList<Model_SettingPoo_DB> arrayListDataFromDB = this.tbl_settingPoo.SelectAll ();

        if (arrayListDataFromDB != null && !arrayListDataFromDB.isEmpty ()) {
            int trackNumber = arrayListDataFromDB.get (0).TrackNumber;
            mBinding.fragPooSeekbarQ1.setInterval (trackNumber);
            mBinding.fragPooSwitch.setChecked (arrayListDataFromDB.get (0).IsTrack > 0);
        }
    }

    private void saveValueIntoDB ()
    {
        fillUpModel ();
        // fillUpModel here builds a new model from the views, not from the table, so deleting
        // afterwards loses nothing it needs. The table is then refilled with that single model.
        this.tbl_settingPoo.deleteAll ();
        ArrayList<Model_SettingPoo_DB> arrayListDataToDB = new ArrayList<Model_SettingPoo_DB> ();
        arrayListDataToDB.add (modelSettingPooDb);
        tbl_settingPoo.Insert (arrayListDataToDB);
    }

    private void fillUpModel ()
    {
        // A new object each time, so any model fields not assigned below stay at their defaults
        // when stored or sent.
        modelSettingPooDb = new Model_SettingPoo_DB ();
        int trackNumber = mBinding.fragPooSeekbarQ1.getInterval ();
        // The slider's interval becomes TrackNumber, the value populateViewFromDb hands back to
        // setInterval.
        modelSettingPooDb.TrackNumber = (trackNumber);
        // Stored as 1 or 0 to match the greater-than-zero check in populateViewFromDb.
        modelSettingPooDb.IsTrack = mBinding.fragPooSwitch.isChecked () ? 1 : 0;
    }

    /**
     * One slider item per string of the questionpage_poo_array_q1 resource, in array order, each
     * created with 0 as its second argument.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForFirst () {
        List<String> sliderItems = Arrays.asList (getResources ().getStringArray (R.array.questionpage_poo_array_q1));
        ArrayList<SeekBarWithIntervals2.Item> mArrySeekBarItems = new ArrayList <> ();
        for ( int position = 0 ; position < sliderItems.size () ; position ++ ) {
            SeekBarWithIntervals2.Item item = new SeekBarWithIntervals2.Item (sliderItems.get (position) , 0);
            mArrySeekBarItems.add (item);
        }
        return mArrySeekBarItems;
    }

}
