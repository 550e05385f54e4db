/*
 * Lets the user pick one sleep disruptor category and a time for it, and attaches both to the
 * sleep log being built. The sleep log model is loaded from shared preferences; an edit flag picks
 * between two stored copies. The chosen time must fall between the log's start and end. On Next,
 * the entry is appended to the model, saved back as JSON under the matching key, sent to the
 * wearable, and the screen either moves on to the wake-up step or closes. While started, a local
 * broadcast receiver can close the screen and return to the sleep home screen.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.databinding.ActLogEntrySleepDistruptorBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class ActSleepLogEntryDistruptor extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ActSleepLogEntryDistruptor thisActivity;
    ActLogEntrySleepDistruptorBinding mBinding;
    /**
     * The radio button currently checked, or null until the user picks one; Next refuses to
     * continue while it is null.
     */
    RadioButton previousSelected;
    ModelSleepLogWS modelSleepLogWS;
    List<Model_LogCategoryType_DB> categoryList;
    /**
     * Time attached to the disruptor, in "yyyy-MM-dd HH:mm:ss"; it starts as the log's start time
     * and is replaced by each picker result.
     */
    private String disturptorDate;
    /**
     * Lower and upper bounds used by isDatEnteredValid, also in "yyyy-MM-dd HH:mm:ss"; they are
     * set once in init.
     */
    private String strStartDate;
    private String strEndDate;
    SleepSyncReceiver mSleepReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_log_entry_sleep_distruptor);
        init();
    }

    private void init() {
        CM.setAdBanner(mBinding.banner);
        // setDataInModel reads the same flag so the updated model is written back to the key it
        // was loaded from.
        boolean isEditForSleep = (boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false);
        if (isEditForSleep)
            modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(thisActivity);
        else
            modelSleepLogWS = CM.getModelFromSharePrefernece(thisActivity);

        LogEntryGenericDataBind genericDataBind = CM.getBinderByLogType(CV.LOG_TYPE_SLEEP, thisActivity);
        mBinding.logEntrySleepDistruptorThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SLEEP));
        mBinding.logEntrySleepDistruptorThumb2.setBackground(genericDataBind.roundedImage.get());

        mBinding.logEntrySleepDistruptorNext.setTextColor(ContextCompat.getColor(thisActivity, R.color.white));

        mBinding.logEntrySleepDistruptorImgBack.setOnClickListener(thisActivity);
        mBinding.logEntrySleepDistruptorNext.setOnClickListener(thisActivity);

        mBinding.logEntrySleepDistruptorRBtnDigestion.setOnCheckedChangeListener(thisActivity);
        mBinding.logEntrySleepDistruptorRBtnMoon.setOnCheckedChangeListener(thisActivity);
        mBinding.logEntrySleepDistruptorRBtnPain.setOnCheckedChangeListener(thisActivity);
        mBinding.logEntrySleepDistruptorRBtnSnoring.setOnCheckedChangeListener(thisActivity);
        mBinding.logEntrySleepDistruptorRBtnStress.setOnCheckedChangeListener(thisActivity);
        mBinding.logEntrySleepDistruptorRBtnTossing.setOnCheckedChangeListener(thisActivity);
        Tbl_LogCategoryType tbl_logCategoryType = new Tbl_LogCategoryType(thisActivity);
        categoryList = tbl_logCategoryType.getLogCategoryByLogTypeAndSubCategoryType(CV.LOG_TYPE_SLEEP, CV.LOG_TYPE_SLEEP_DISTRUPTOR_CATEGORY);
        //SNORING,STRESS,PAIN,TOSSING,MOON,DIGESTION
        mBinding.logEntrySleepDistruptorRBtnSnoring.setHint(categoryList.get(0).LogCategoryTypeId + "");
        // Each button's hint holds the id of the category at the matching index, and
        // setDataInModel parses it back. This requires the query to return at least six rows, in
        // the order given in the comment above.
        mBinding.logEntrySleepDistruptorRBtnStress.setHint(categoryList.get(1).LogCategoryTypeId + "");
        mBinding.logEntrySleepDistruptorRBtnPain.setHint(categoryList.get(2).LogCategoryTypeId + "");
        mBinding.logEntrySleepDistruptorRBtnTossing.setHint(categoryList.get(3).LogCategoryTypeId + "");
        mBinding.logEntrySleepDistruptorRBtnMoon.setHint(categoryList.get(4).LogCategoryTypeId + "");
        mBinding.logEntrySleepDistruptorRBtnDigestion.setHint(categoryList.get(5).LogCategoryTypeId + "");


        //For Datetime value at the linking time
        disturptorDate = modelSleepLogWS.LogDateTime;
        // With no stored start time, both the lower bound and the disruptor time fall back to the
        // current time.
        if (modelSleepLogWS.LogDateTime != null && modelSleepLogWS.LogDateTime.length() > 0)
            strStartDate = modelSleepLogWS.LogDateTime;//PickerDate
        else {
            strStartDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            disturptorDate = strStartDate;
        }

        // An end time that is missing or equal to CV.CONSTANT_DATE is treated as unset, and the
        // current time becomes the upper bound.
        if (modelSleepLogWS.LogEndDateTime != null && !modelSleepLogWS.LogEndDateTime.equalsIgnoreCase(CV.CONSTANT_DATE))
            strEndDate = modelSleepLogWS.LogEndDateTime;//PickerDate
        else
            strEndDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");


        // Stored and displayed formats differ; for example, 14:05:00 is shown as 02:05 PM.
        mBinding.logEntrySleepDistruptorDatetime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", strStartDate));
        mBinding.logEntrySleepDistruptorDatetime.setOnClickListener(dateTimeSettingsClick);


    }


    @Override
    public void onClick(View v) {
        if (v == mBinding.logEntrySleepDistruptorImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBinding.logEntrySleepDistruptorNext) {
            if (previousSelected == null) {
                Toast.makeText(thisActivity, getResources().getString(R.string.msg_sleep_selectcategory), Toast.LENGTH_SHORT).show();
                return;
            }//Check Date validation
            if (isDatEnteredValid()) {
                setDataInModel();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker started in dateTimeSettingsClick. The picker returns
        // "yyyy-MM-dd HH:mm:ss", the format validation parses.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String res = data.getStringExtra("result");
            mBinding.logEntrySleepDistruptorDatetime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", res));
            // Only the disruptor time changes here; the validation bounds stay as init set them.
            disturptorDate = res;
        }
    }

    private void setDataInModel() {


        ArrayList<LogItemCategory> selectedList = new ArrayList<>();
        LogItemCategory logItemCategory = new LogItemCategory();
        // The id stored as a hint in init is turned back into an int; a non-numeric hint would
        // throw NumberFormatException.
        logItemCategory.LogCategoryTypeId = Integer.parseInt(previousSelected.getHint().toString());
        logItemCategory.LogItemTypeName = previousSelected.getText().toString();
        selectedList.add(logItemCategory);

        // DisruptorList is an inner class, so it is created through the model instance. It carries
        // the single selected category, its label and the chosen time.
        ModelSleepLogWS.DisruptorList list = modelSleepLogWS.new DisruptorList(selectedList, previousSelected.getText().toString(), disturptorDate, 0);
        // Entries are appended, so each successful Next adds one more disruptor to the model's
        // list.
        modelSleepLogWS.mDisruptorList.add(list);

        // The whole model, including earlier disruptors, is serialized and overwrites the stored
        // copy.
        String json = new Gson().toJson(modelSleepLogWS);

        boolean isEditForSleep = (boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false);
        if (isEditForSleep)
            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", json);
        else
            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", json);


        try {
            // The saved JSON is wrapped and sent on CV.PATH_SLEEP_LOG; a JSONException is only
            // logged, and navigation below still runs.
            String jsonwatch = CM.createJsonModelForWearDreamDisruptor(thisActivity, CV.WS_STATUSCODE_SUCCESS, true, "", json, true);
            new SenderMessage(new PhoneCommonManager(this)).processRequest(CV.PATH_SLEEP_LOG, jsonwatch);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        isEditForSleep = (boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false);
        // Moves on to the wake-up screen, passing along this screen's extras, only when a sleep
        // session was started and the log is not being edited; otherwise the screen just closes.
        if (((boolean) CM.getSp(this, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false)) && !isEditForSleep) {
            Intent intentNext = new Intent(this, ActSleepLogEntryWakeup.class);
            if (getIntent().getExtras() != null) {
                intentNext.putExtras(getIntent().getExtras());
            }
            CM.startActivity(intentNext, this);
            finish();
        } else {
            CM.finishActivity(thisActivity);
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Uncheck events are ignored. Unchecking the previous button fires this listener again
        // with isChecked false, which is how only one button stays checked.
        if (isChecked) {
            if (previousSelected != null)
                previousSelected.setChecked(false);
            previousSelected = ((RadioButton) buttonView);
            previousSelected.setChecked(true);
        }
    }

    private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The picker gets the same start and end bounds as init computes, with the same
            // current-time fallbacks.
            final Intent i = new Intent(thisActivity, ActCustomDateTimePicker.class);
            i.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            i.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_DATE_TIME);
            i.putExtra("INTENT_IS_MIN_MAX_DATETIME", true);

            if (modelSleepLogWS.LogDateTime != null && modelSleepLogWS.LogDateTime.length() > 0)
                i.putExtra("INTENT_MIN_DATETIME_FOR_SLEEP", modelSleepLogWS.LogDateTime);//PickerDate
            else
                i.putExtra("INTENT_MIN_DATETIME_FOR_SLEEP", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));//PickerDate

            if (modelSleepLogWS.LogEndDateTime != null && !modelSleepLogWS.LogEndDateTime.equalsIgnoreCase(CV.CONSTANT_DATE))
                i.putExtra("INTENT_MAX_DATETIME_FOR_SLEEP", modelSleepLogWS.LogEndDateTime);//PickerDate
            else
                i.putExtra("INTENT_MAX_DATETIME_FOR_SLEEP", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));//PickerDate

            // The shown text is converted back to storage format so the picker opens at the
            // currently chosen time.
            String sleepDistruptorDate = CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss", mBinding.logEntrySleepDistruptorDatetime.getText().toString());
            i.putExtra("INTENT_DATE", sleepDistruptorDate);
            i.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);

            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(i, 1);
        }
    };


    public boolean isDatEnteredValid() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
        try {
            Date curDate = format.parse(disturptorDate);//sleep date that user entered
            Date start = format.parse(strStartDate);//select start date
            Date end = format.parse(strEndDate);//select End date
            // Both bounds are inclusive. With a start of 22:00 and an end of 06:00 the next
            // morning, 23:30 passes, while 07:00 shows the toast and blocks saving.
            if (!(curDate.compareTo(start) >= 0 && curDate.compareTo(end) <= 0)) {
                Toast.makeText(thisActivity, getResources().getString(R.string.msg_sleep_select_between_startAndEnd_date), Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    private void listFavoriteListener() {
        // A new receiver is created on each onStart and paired with the unregister in onStop, so
        // at most one stays registered.
        mSleepReceiver = new SleepSyncReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CV.ACTION_SYNC_FINISH_ACTIVITY);
        // Registration is skipped once the activity is finishing, so no receiver is left behind
        // for a closing screen.
        if (thisActivity != null && !isFinishing()) {
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mSleepReceiver, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        listFavoriteListener();
    }

    @Override
    protected void onStop() {
        // Unregistering on stop means broadcasts are only handled while the screen is started.
        if (mSleepReceiver != null && this != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mSleepReceiver);
        }
        super.onStop();
    }

    private class SleepSyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                // Only a broadcast whose extras mark sleep as finished triggers the jump home.
                boolean isFinishSleep = intent.getExtras().getBoolean(CV.PREFS_IS_FINISH_SLEEP);
                if (isFinishSleep && thisActivity != null && !isFinishing()) {

                    Intent intentSleepHomeActivity = new Intent(ActSleepLogEntryDistruptor.this.thisActivity,ActSleepHomeScreen.class);
                    // CLEAR_TOP removes activities above an existing home screen in the task, and
                    // this screen is finished as well.
                    intentSleepHomeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    CM.startActivity(intentSleepHomeActivity,ActSleepLogEntryDistruptor.this.thisActivity);
                    thisActivity.finish();
                }
            }

        }
    }
}
