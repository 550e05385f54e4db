/*
 * Profile settings screen that shows and edits one stored profile: name, email, gender, birth
 * date, height, weight, unit system and community-data consent. On creation it binds the layout,
 * attaches touch and switch listeners, then fills the views from the first row of the settings
 * table, or from shared preferences when the table is empty. A switch moves between US fields
 * (feet'inches" and pounds) and metric fields (cm and kg), converting whatever values are present.
 * Saving validates the fields, builds a model from the views and sends it through a web call; on
 * success the table's row is replaced with the same data, while onNextEvent saves locally only. A
 * nested dialog supplies the height in feet and inches through the target-fragment link.
 */
package com.dorsarex.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsRadioButton;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActParent;
import com.dorsarex.activity.ActQuestionnaire;
import com.dorsarex.activity.ActTutorial;
import com.dorsarex.activity.BaseActivity;
import com.dorsarex.database.Tbl_SettingProfile;
import com.dorsarex.databinding.FragSettingProfileBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingProfile_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FragSettingProfile extends FragSettingAbs implements View.OnClickListener {
    private FragSettingProfileBinding mBinding;
    private static final String SHOW_CUSTOMIZE_BUTTON = "customize button tag";
    /**
     * Argument key read in init to show or hide the save button's container; a missing argument
     * counts as false, so the container is hidden.
     */
    public static final String SHOW_SAVE_BUTTON = "save button tag";
    private Tbl_SettingProfile tbl_settingProfile;
    /**
     * Rebuilt from the views by fillUpModel on every save. The save click sends it to the web
     * service, and saveValueIntoDB inserts it into the table.
     */
    private Model_SettingProfile_DB modelSettingProfileDb;
    /**
     * Only the switch listener changes this. fillUpModel reads it to decide which pair of height
     * and weight fields to store.
     */
    private int mIsMetric = 0; /* 0 for us , 1 for metric */
    /**
     * Birth date in the stored form. It is set by datePickerListener or copied unconverted from
     * the DB row's Age, and fillUpModel copies it into the model's dob.
     */
    private String dob;
    boolean keyDel = false;

    /**
     * Packs both flags into the argument bundle rather than a constructor, so the values travel
     * with the fragment's arguments.
     */
    public static FragSettingProfile getInstance(final boolean isShowSaveButton,
            boolean showCustomizeButton) {
        Bundle args = new Bundle();
        args.putBoolean(SHOW_SAVE_BUTTON, isShowSaveButton);
        args.putBoolean(SHOW_CUSTOMIZE_BUTTON, showCustomizeButton);
        FragSettingProfile fragSettingProfile = new FragSettingProfile();
        fragSettingProfile.setArguments(args);
        return fragSettingProfile;
    }

    /**
     * The layout is bound before init runs because init and setListeners reach every view through
     * mBinding.
     */
    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.frag_setting_profile, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        init();
        setListeners();
        return rootView;
    }

    private void init() {

        mBinding.ivQuestionnairePrev.setVisibility(View.VISIBLE);
        tbl_settingProfile = new Tbl_SettingProfile(getActivity());
        // Gives the thumbnail image a round background using the profile colour on both colour
        // arguments and a 10dp dimension.
        KcsDrawable.setRoundWithImage(mBinding.fragProfileIvThumb,
                getResources().getColor(R.color.profile_common),
                getResources().getColor(R.color.profile_common),
                (int) getResources().getDimension(R.dimen.margin_10dp), 0, 0);
        // Without the argument the whole save area is GONE, so the only save path left is
        // onNextEvent from the parent.
        mBinding.fvSettingProfileSaveParent.setVisibility(getArguments().getBoolean(SHOW_SAVE_BUTTON, false) ? View.VISIBLE : View.GONE);
        // Email, first name and last name are drawn in the disabled text colour. Their values
        // still come from the DB or shared preferences and are saved back by fillUpModel.
        mBinding.fragProfileEvEmail.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.settings_profile_text_disiabled));
        mBinding.fragProfileEvFirstName.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.settings_profile_text_disiabled));
        mBinding.fragProfileEvLastName.setTextColor(ContextCompat.getColor(getActivity(),
                R.color.settings_profile_text_disiabled));
        // Tapping the US height field opens the feet and inches dialog when the finger lifts,
        // rather than relying on typing.
        mBinding.fragProfileEvHeight.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(final View v, final MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    DialogFragment newFragment =
                            TimePickerFragment.newInstance(R.string.app_name);
                    // The target fragment link lets the dialog's OK handler cast
                    // getTargetFragment() back to this class and write into fragProfileEvHeight.
                    newFragment.setTargetFragment(FragSettingProfile.this, 0);
                    newFragment.show(getActivity().getSupportFragmentManager(), "Height");
                }

                // Returning false leaves the touch unconsumed, so the field still gets its normal
                // handling of the event.
                return false;
            }
        });
        // Each toggle converts the currently shown values into the other unit's hidden fields
        // before the user sees them. For example, switching to metric with 5'10" and 150 turns the
        // cm field into 177.80 and the kg field into 68.04.
        mBinding.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final android.widget.CompoundButton compoundButton,
                    final boolean isChecked) {
                if(isChecked) {
                    mIsMetric = 1;
                    mBinding.switchButton.setText(
                            getActivity().getResources().getString(R.string.metrics));
                    metricEdittextVisible();
                    convertFeetToCM();
                } else {
                    mIsMetric = 0;
                    mBinding.switchButton.setText(getActivity().getResources().getString(R.string.us));
                    usEdittextVisible();
                    convertCMToFeet();
                }
            }

        });

        // Opens a date picker for the birth date when the age field is tapped, starting from the
        // date already shown there.
        mBinding.fragProfileEvAge.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(final View v, final MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        Calendar cal_calendar = Calendar.getInstance(TimeZone.getDefault());
                        // When the field is empty the calendar stays at the current date.
                        // Otherwise the text must match "MMMM dd, yyyy", the same pattern
                        // datePickerListener writes into the field.
                        if(mBinding.fragProfileEvAge.length() > 1) {
                            SimpleDateFormat dateFormat =
                                    new SimpleDateFormat("MMMM dd, yyyy",
                                            CV.LOCALE_USE_DATEFORMAT);
                            Date date = dateFormat.parse(mBinding.fragProfileEvAge.getText().toString());
                            cal_calendar.setTime(date);
                        }

                        DatePickerDialog dialog =
                                new DatePickerDialog(getActivity(), 0,
                                        datePickerListener, cal_calendar.get(Calendar.YEAR),
                                        cal_calendar.get(Calendar.MONTH),
                                        cal_calendar.get(Calendar.DAY_OF_MONTH));
                        // The dialog cannot be dismissed by back or an outside tap, so it closes
                        // only through its own buttons.
                        dialog.setCancelable(false);
                        // Capping the picker at the current moment keeps a birth date from being
                        // set in the future.
                        dialog.getDatePicker().setMaxDate(new Date().getTime());
                        dialog.setTitle("Select your birth date");
                        dialog.show();
                    } catch (Exception e) {
                        // Any failure, such as text that does not parse, is only logged, and in
                        // that case the picker is not shown.
                        KcsLog.i("Exception",
                                "An error occured while showing Date Picker\n\n " +
                                        "Error Details:\n" + e.toString());

                    }
                }
                return false;
            }
        });

        // This runs after the switch listener is attached, so setting the switch from stored data
        // fires that listener and its conversion.
        populateViewFromDb();
        // When the host is the tutorial, the save button reads "Finish", and the success dialog
        // then leads on to the dashboard.
        if (getActivity() instanceof ActTutorial) {
            mBinding.bvSettingProfileSave.setText("Finish");
        }
    }

    /**
     * Shows the cm and kg inputs together with their wrapping layouts and hides the feet and pound
     * ones. Only one unit pair is visible at a time.
     */
    private void metricEdittextVisible() {
        mBinding.fragProfileEvHeightCm.setVisibility(View.VISIBLE);
        mBinding.txtinputHeightCm.setVisibility(View.VISIBLE);
        mBinding.txtinputWeightKg.setVisibility(View.VISIBLE);
        mBinding.fragProfileEvWeightKg.setVisibility(View.VISIBLE);
        mBinding.fragProfileEvHeight.setVisibility(View.GONE);
        mBinding.txtinputHeight.setVisibility(View.GONE);
        mBinding.fragProfileEvWeight.setVisibility(View.GONE);
        mBinding.txtinputWeight.setVisibility(View.GONE);
    }

    /**
     * The mirror of metricEdittextVisible: the feet and pound inputs with their wrappers become
     * visible and the metric pair is hidden.
     */
    private void usEdittextVisible() {
        mBinding.fragProfileEvHeightCm.setVisibility(View.GONE);
        mBinding.txtinputHeightCm.setVisibility(View.GONE);
        mBinding.txtinputWeightKg.setVisibility(View.GONE);
        mBinding.fragProfileEvWeightKg.setVisibility(View.GONE);
        mBinding.fragProfileEvHeight.setVisibility(View.VISIBLE);
        mBinding.txtinputHeight.setVisibility(View.VISIBLE);
        mBinding.fragProfileEvWeight.setVisibility(View.VISIBLE);
        mBinding.txtinputWeight.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the cm and kg fields from the US ones and leaves a metric field untouched when its
     * source is empty or a number does not parse.
     */
    private void convertFeetToCM() {
        String feets = mBinding.fragProfileEvHeight.getText().toString().trim();
        if(!TextUtils.isEmpty(feets) && feets != null) {
            try {
                // Parses text in the feet'inches" form the height dialog writes: the feet come
                // before the apostrophe, and the inches sit between the apostrophe and the double
                // quote.
                double heightInFt = Double.parseDouble(feets.substring(0, feets.indexOf("'")));
                double heightInInches =
                        Double.parseDouble(feets.substring(feets.indexOf("'") + 1, feets.indexOf("\"")));

                // Total inches times 2.54. For example, 5'10" gives (5*12+10)*2.54 = 177.80 after
                // two-decimal formatting.
                double heightInCM = (heightInFt * 12 + heightInInches) * 2.54;
                // Locale.US keeps a dot as the decimal separator, so Double.parseDouble can read
                // the text back in convertCMToFeet.
                mBinding.fragProfileEvHeightCm.setText(String.format(Locale.US, "%.2f", heightInCM));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        String pounds = mBinding.fragProfileEvWeight.getText().toString().trim();
        if(!TextUtils.isEmpty(pounds) && pounds != null) {
            try {
                double weightInPound = Double.parseDouble(pounds);
                // Pounds to kilograms. For example, 150 gives 68.0388, shown as 68.04.
                double weightInKG = (weightInPound * 0.453592);
                mBinding.fragProfileEvWeightKg.setText(String.format(Locale.US, "%.2f", weightInKG));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Fills the feet'inches" and pound fields from the metric ones, using the same format that
     * convertFeetToCM parses.
     */
    private void convertCMToFeet() {
        String cm = mBinding.fragProfileEvHeightCm.getText().toString().trim();
        if(!TextUtils.isEmpty(cm) && cm != null) {
            try {
                double heightInInch = Double.parseDouble(cm);
                // After this division the variable holds total inches, not centimetres. For
                // example, 177.80 gives 70.
                heightInInch = heightInInch / 2.54;
                double heightInFt = heightInInch / 12;
                int feet = (int) heightInFt;
                // The fractional foot is turned back into whole inches by rounding. For example,
                // 70 inches gives 5.8333 ft, so feet is 5 and inches is round(0.8333*12) = 10,
                // which yields 5'10".
                int inches = (int) Math.round((heightInFt - feet) * 12);

                mBinding.fragProfileEvHeight.setText("" + feet + "'" + inches + "\"");
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        String kgs = mBinding.fragProfileEvWeightKg.getText().toString().trim();
        if(!TextUtils.isEmpty(kgs) && kgs != null) {
            try {
                double weight = Double.parseDouble(kgs);
                // Dividing by the same factor used for pounds to kilograms. For example, 68.04 kg
                // gives 150.0026, shown as 150.00, so a round trip keeps two decimals.
                weight = (weight / 0.453592);

                mBinding.fragProfileEvWeight.setText(String.format(Locale.US, "%.2f", weight));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * All four buttons share this fragment's onClick, which tells them apart by comparing the
     * clicked view.
     */
    private void setListeners() {
        mBinding.bvSettingProfileQuickstart.setOnClickListener(this);
        mBinding.tvSettingProfileCustomize.setOnClickListener(this);
        mBinding.bvSettingProfileSave.setOnClickListener(this);
        mBinding.ivQuestionnairePrev.setOnClickListener(this);
    }

    //---------Validates the profile fields before saving-------------------------------
    private boolean validateProfile() {

        // A gender is always required, whatever the community switch says; -1 means no radio
        // button in the group is checked.
        if(mBinding.fragProfileEvGenderGroup.getCheckedRadioButtonId() == -1) {
            String msg = getResources().getString(R.string.msg_select_gender);
            // The cast means the host activity must be a BaseActivity, whose shared validation
            // dialog shows the message with only an OK button.
            CM.showMessageForValidation(((BaseActivity) getActivity()).validationMsgdialog,
                    getActivity(), "", msg, false, CV.SHOW_OK, null);
            return false;
        } else if(mBinding.communitySwitch.isChecked()) {
            if(!mBinding.switchButton.isChecked()) {
                // In US mode the cm and kg fields are hidden and may hold old values. Clearing
                // them and converting first means the checks below test what the user entered in
                // feet and pounds. Height, weight and birth date are required only when
                // communitySwitch is on.
                mBinding.fragProfileEvHeightCm.setText("");
                mBinding.fragProfileEvWeightKg.setText("");
                convertFeetToCM();
            }

            // The first empty field found stops the checks, so the user sees one message at a
            // time, in the order height, weight, birth date.
            if(TextUtils.isEmpty(mBinding.fragProfileEvHeightCm.getText().toString())) {
                String msg = getResources().getString(R.string.msg_enter_height);
                CM.showMessageForValidation(((BaseActivity) getActivity()).validationMsgdialog,
                        getActivity(), "", msg, false, CV.SHOW_OK, null);
                return false;
            } else if(TextUtils.isEmpty(mBinding.fragProfileEvWeightKg.getText().toString())) {
                String msg = getResources().getString(R.string.msg_enter_weight);
                CM.showMessageForValidation(((BaseActivity) getActivity()).validationMsgdialog,
                        getActivity(), "", msg, false, CV.SHOW_OK, null);
                return false;
            } else if(TextUtils.isEmpty(mBinding.fragProfileEvAge.getText().toString())) {
                String msg = getResources().getString(R.string.msg_enter_dob);
                CM.showMessageForValidation(((BaseActivity) getActivity()).validationMsgdialog,
                        getActivity(), "", msg, false, CV.SHOW_OK, null);
                return false;
            }
        }
        return true;
    }

    /**
     * Dispatches by identity against the bound views. Quickstart opens the dashboard, save runs
     * the validated web save, and the back arrow depends on the host activity type.
     */
    @Override public void onClick(final View v) {
        if(v == mBinding.bvSettingProfileQuickstart) {
            CM.startActivity(getActivity(), ActDashboard.class);
        } else if(v == mBinding.tvSettingProfileCustomize) {
            // customize has no action here
        } else if(v == mBinding.bvSettingProfileSave) {
            // Validation failures have already shown their own message, so nothing else happens
            // here when this returns false.
            if(validateProfile()) {
                fillUpModel();
                // The web request wraps the same model that saveValueIntoDB will store, placed in
                // ProfileSetting.
                Model_Settings_WS modelSettingsWs = new Model_Settings_WS();
                modelSettingsWs.ProfileSetting = modelSettingProfileDb;
                CM.webCallSetProfileSettings(((BaseActivity) getActivity()), modelSettingsWs,
                        new OnWebServiceCallListener() {
                            @Override public void onSuccess() {
                                // The reply can arrive after the screen has closed, so views and
                                // resources are touched only while the activity is still alive.
                                if(!(getActivity() == null || getActivity().isFinishing())) {

                                    String fullName =
                                            mBinding.fragProfileEvFirstName.getText().toString().trim() +
                                                    " " +
                                                    mBinding.fragProfileEvLastName.getText()
                                                            .toString()
                                                            .trim();
                                    mBinding.fragProfileTvLableYou.setText(fullName);

                                    // The local row is written only after the server accepted the
                                    // data; saveValueIntoDB rebuilds the model from the views
                                    // before inserting.
                                    saveValueIntoDB();
                                    String msg = getResources().getString(
                                            R.string.msg_success_webcall_log_settings);
                                    CM.showMessageForValidation(((BaseActivity) getActivity()).validationMsgdialog,
                                            getActivity(), "", msg, true, CV.SHOW_OK,
                                            new OnCommondialogListener() {
                                                @Override public void OnClickListener(View v,
                                                        KcsTextView btnLeft,
                                                        KcsTextView btnMiddle) {
                                                    // Only a non-null left button leads on. In the
                                                    // tutorial the dashboard is started first, and then
                                                    // the current activity is finished in every case.
                                                    if(btnLeft != null) {
                                                        if(getActivity() instanceof ActTutorial){
                                                            CM.startActivity(getActivity(),ActDashboard.class);
                                                        }
                                                        CM.finishActivity(getActivity());
                                                    }
                                                }
                                            });

                                }
                            }

                            // When the web call fails, neither the label nor the local table is
                            // updated.
                            @Override public void onError() {

                            }
                        });
            }
        } else if(v == mBinding.ivQuestionnairePrev) {
            // Hosts other than the questionnaire and ActParent get no action from the back arrow.
            if(getActivity() instanceof ActQuestionnaire) {
                ((ActQuestionnaire) getActivity()).navigationBackPressed();
            } else if(getActivity() instanceof ActParent) {
                getActivity().finish();
            }
        }
    }

    /**
     * Receives the chosen date and writes two forms of it: the stored form in dob and the display
     * form in the age field.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener =
            new DatePickerDialog.OnDateSetListener() {

                // when a date is set, below method will be called.
                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int
                        selectedDay) {
                    // selectedMonth is zero-based, hence the +1. For example, 7 May 1990 arrives
                    // as 1990, 4, 7 and becomes "1990 5 7" for the "yyyy MM dd" pattern.
                    String strDate =
                            String.valueOf(selectedYear) + " " + String.valueOf(selectedMonth + 1) +
                                    " " + String.valueOf(selectedDay);
                    // Both conversions start from the same string. dob gets the "yyyy-MM-dd
                    // HH:mm:ss" form that fillUpModel sends, and the field gets the "MMMM dd,
                    // yyyy" form that the age touch listener parses.
                    dob = CM.converDateFormate("yyyy MM dd",
                            "yyyy-MM-dd HH:mm:ss", strDate);
                    mBinding.fragProfileEvAge.setText(CM.converDateFormate(
                            "yyyy MM dd", "MMMM dd, yyyy",
                            strDate));
                }
            };

    /**
     * Dialog for choosing height as feet (1 to 9) and inches (0 to 12). On OK it writes
     * feet'inches" into the height field through the target fragment's binding.
     */
    public static class TimePickerFragment extends DialogFragment {
        /**
         * Kept as fields so the OK handler, which runs after onCreateDialog returns, can read the
         * chosen values.
         */
        private NumberPicker mFeetPicker;
        private NumberPicker mInchPicker;

        /**
         * The title resource is carried in the arguments under "title".
         */
        public static TimePickerFragment newInstance(int title) {
            TimePickerFragment frag = new TimePickerFragment();
            Bundle args = new Bundle();
            args.putInt("title", title);
            frag.setArguments(args);
            return frag;
        }

        @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog built by the superclass is discarded; the AlertDialog built below is the
            // one shown.
            super.onCreateDialog(savedInstanceState);

            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialog = inflater.inflate(R.layout.dialog_number_picker_height, null);
            mFeetPicker = (NumberPicker) dialog.findViewById(R.id.feet_picker);
            mInchPicker = (NumberPicker) dialog.findViewById(R.id.inch_picker);
            mFeetPicker.setMinValue(1);
            mInchPicker.setMinValue(0);
            mFeetPicker.setMaxValue(9);
            mInchPicker.setMaxValue(12);
            // Each opening starts at 5'0" regardless of what the height field already holds.
            mFeetPicker.setValue(5);
            mInchPicker.setValue(0);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(dialog)
                    .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        // Cancel closes the dialog and leaves the height field as it was.
                        @Override public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // Writes the result as feet'inches" through the target fragment, the
                            // same shape convertFeetToCM parses, so the dialog only works when
                            // shown with setTargetFragment from this class.
                            int feet = mFeetPicker.getValue();
                            int inches = mInchPicker.getValue();
                            ((FragSettingProfile) getTargetFragment()).mBinding.fragProfileEvHeight.setText(feet + "'" + inches + "\"");
                        }
                    });
            return builder.create();
        }
    }

    /**
     * Saves locally without validation or a web call, for when the enclosing flow moves on from
     * this page.
     */
    @Override public void onNextEvent() {
        saveValueIntoDB();
    }

    private void populateViewFromDb() {
        // Only the first row is read, matching saveValueIntoDB, which keeps the table at a single
        // row.
        ArrayList<Model_SettingProfile_DB> profile_DBs = tbl_settingProfile.SelectAll();
        if(profile_DBs != null && !profile_DBs.isEmpty()) {
            mBinding.fragProfileEvAge.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss",
                    "MMMM dd, yyyy", profile_DBs.get(0).Age));
            // dob keeps the raw Age value, while the field above shows it converted from
            // "yyyy-MM-dd HH:mm:ss" to "MMMM dd, yyyy".
            dob = profile_DBs.get(0).Age;
            String gender = profile_DBs.get(0).Gender;
            // Gender is matched without regard to case against the male and female label strings;
            // any other value leaves both buttons unchecked.
            if (gender != null) {
                if (gender.equalsIgnoreCase(getResources().getString(R.string.questionpage_radio_male))) {
                    mBinding.fragProfileEvGenderMale.setChecked(true);
                } else if (gender.equalsIgnoreCase(getResources().getString(R.string.questionpage_radio_female))) {
                    mBinding.fragProfileEvGenderFemale.setChecked(true);
                }
            }

            if (profile_DBs.get(0).MetricOrUS == 1) {
                metricEdittextVisible();
                // Checking the switch fires its listener, which sets mIsMetric to 1 and runs
                // convertFeetToCM. The stored cm and kg values are written afterwards so that
                // conversion cannot overwrite them.
                mBinding.switchButton.setChecked(true);
                mBinding.fragProfileEvHeightCm.setText(profile_DBs.get(0).Height);
                mBinding.fragProfileEvWeightKg.setText(profile_DBs.get(0).Weight);
            } else {
                usEdittextVisible();
                // In US mode the switch is left as it is, so mIsMetric keeps its initial 0 and
                // fillUpModel stores these feet and pound fields.
                mBinding.fragProfileEvHeight.setText(profile_DBs.get(0).Height);
                mBinding.fragProfileEvWeight.setText(profile_DBs.get(0).Weight);
            }

            // Each of the three text fields prefers the DB value and falls back to the matching
            // shared-preference entry, with an empty string when neither is set.
            String email = !TextUtils.isEmpty(profile_DBs.get(0).Email) ?
                    profile_DBs.get(0).Email
                    : (String) CM.getSp(getActivity(), CV.SP_EMAIL_ADD, "");
            String firstName = !TextUtils.isEmpty(profile_DBs.get(0).FirstName) ?
                    profile_DBs.get(0).FirstName
                    : (String) CM.getSp(getActivity(), CV.SP_FIRST_NAME, "");
            String lastName = !TextUtils.isEmpty(profile_DBs.get(0).LastName) ?
                    profile_DBs.get(0).LastName
                    : (String) CM.getSp(getActivity(), CV.SP_LAST_NAME, "");
            mBinding.fragProfileEvEmail.setText(email);
            mBinding.fragProfileEvFirstName.setText(firstName);
            mBinding.fragProfileEvLastName.setText(lastName);
            String fullName;
            // The label shows "You" only when both trimmed names are blank. With one name present,
            // that name is shown next to a space.
            if (!(TextUtils.isEmpty(firstName.trim()) && TextUtils.isEmpty(lastName.trim()))) {

                fullName = firstName.trim() + " " + lastName.trim();
            } else {
                fullName = "You";
            }
            mBinding.fragProfileTvLableYou.setText(fullName);
            // The community switch decides in validateProfile whether height, weight and birth
            // date are required.
            mBinding.communitySwitch.setChecked(profile_DBs.get(0).IsAllowCommunityData);
        } else {
            //if data not present in db then show data from shared preferences.

            String email = (String) CM.getSp(getActivity(), CV.SP_EMAIL_ADD, "");
            // With no DB row, only the three text fields are filled. Gender, birth date, height,
            // weight and both switches keep their layout defaults.
            String firstname = (String) CM.getSp(getActivity(), CV.SP_FIRST_NAME, "");
            String lastname = (String) CM.getSp(getActivity(), CV.SP_LAST_NAME, "");
            mBinding.fragProfileEvEmail.setText(email);
            mBinding.fragProfileEvFirstName.setText(firstname);
            mBinding.fragProfileEvLastName.setText(lastname);
        }
    }

    /**
     * Replaces the table's contents with one row built from the current views, so each save
     * overwrites the previous profile.
     */
    private void saveValueIntoDB() {
        //filling Model from all views.
        fillUpModel();
        // The model has already been filled, so SelectNotificationModel is queried while the old
        // row still exists, before it is deleted here.
        tbl_settingProfile.deleteAll();
        ArrayList<Model_SettingProfile_DB> arrLstProfileDb = new ArrayList<>();
        arrLstProfileDb.add(modelSettingProfileDb);
        tbl_settingProfile.Insert(arrLstProfileDb);

    }

    private void fillUpModel() {
        // When the activity is gone the method returns early, so modelSettingProfileDb keeps
        // whatever it held before.
        if(getActivity() == null || getActivity().isFinishing())
            return;

        modelSettingProfileDb = new Model_SettingProfile_DB();

        // Age
        modelSettingProfileDb.Age = mBinding.fragProfileEvAge.getText().toString().trim();
        modelSettingProfileDb.dob = dob;
        int selectedId = mBinding.fragProfileEvGenderGroup.getCheckedRadioButtonId();
        if(selectedId != -1) {

            // The label is taken from the checked radio button's own text, found through the
            // activity. populateViewFromDb matches that text against the gender strings to restore
            // the choice.
            KcsRadioButton selectedGenderRB =
                    (KcsRadioButton) getActivity().findViewById(selectedId);
            modelSettingProfileDb.Gender = selectedGenderRB.getText().toString().trim();
        }

        // Only the visible unit pair is stored, with MetricOrUS recording which one, so
        // populateViewFromDb can put the values back into the same fields.
        if(mIsMetric == 0) {
            modelSettingProfileDb.Height = mBinding.fragProfileEvHeight.getText().toString().trim();
            modelSettingProfileDb.Weight = mBinding.fragProfileEvWeight.getText().toString().trim();
            //us
            modelSettingProfileDb.MetricOrUS = 0;
        } else {
            //metric
            modelSettingProfileDb.Height =
                    mBinding.fragProfileEvHeightCm.getText().toString().trim();
            modelSettingProfileDb.Weight =
                    mBinding.fragProfileEvWeightKg.getText().toString().trim();
            //cm and kg
            modelSettingProfileDb.MetricOrUS = 1;
        }

        // Email
        modelSettingProfileDb.Email = mBinding.fragProfileEvEmail.getText().toString().trim();

        // FirstName
        modelSettingProfileDb.FirstName =
                mBinding.fragProfileEvFirstName.getText().toString().trim();

        // LastName
        modelSettingProfileDb.LastName = mBinding.fragProfileEvLastName.getText().toString().trim();

        // IsNotificationOnOff
        modelSettingProfileDb.IsNotificationOnOff =
                tbl_settingProfile.SelectNotificationModel();
        // The consent value saved here is the one populateViewFromDb restores on the switch.
        modelSettingProfileDb.IsAllowCommunityData =
                mBinding.communitySwitch.isChecked();
    }
}
