/*
 * Shows a running count of time since the sleep log's start time, plus a ring that fills toward a
 * daily sleep goal, and refreshes both once a second. The log model is loaded from shared
 * preferences, using the edit copy or the new-entry copy as the IS_EDIT_FOR_SLEEP flag decides. A
 * java.util.Timer fires MyTimerTask off the main thread, and that task hands the redraw back
 * through runOnUiThread. Each button first stamps the end time and saves the model back to
 * preferences before navigating, so the next screen reads the updated entry. While the screen is
 * started, a local broadcast can close it and return to the sleep home screen.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.databinding.ActLogEntrySleepTimerBinding;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsProgressDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class ActSleepLogEntryTimer extends ActParent implements View.OnClickListener {

    ActLogEntrySleepTimerBinding mBinding;
    ActSleepLogEntryTimer thisActivity;
    SleepSyncReceiver mSleepReceiver;
    /**
     * Goal in hours used for the ring; it stays 0 when no sleep setting record exists, which keeps
     * the progress at 0.
     */
    int totalHourGoal = 0;
    private KcsProgressDialog kcsDialog;
    private ModelSleepLogWS modelSleepLogWS;
    private MyTimerTask myTimerTask;
    private Timer timer;
    /**
     * Start time written by the timer thread and read by the UI-thread runnable that the timer
     * posts.
     */
    private String strDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_log_entry_sleep_timer);

        init();

    }

    /**
     * init view
     */
    private void init() {

        CM.setAdBanner(mBinding.banner);

        // The edit flag picks which stored copy of the entry to work on; onClick saves back under
        // the key that matches the same flag.
        if ((boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false)) {
            modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(thisActivity);
        } else {
            modelSleepLogWS = CM.getModelFromSharePrefernece(thisActivity);
        }
        mBinding.sleepLogEntryTimerImgdream.setOnClickListener(thisActivity);
        mBinding.sleepLogEntryTimerImgwakeup.setOnClickListener(thisActivity);
        mBinding.sleepLogEntryTimerImgdistruptor.setOnClickListener(thisActivity);
        mBinding.commonHeaderImgBack.setOnClickListener(thisActivity);

        setDefaultValues();
    }

    private void setDefaultValues() {
        if (modelSleepLogWS == null) {
            modelSleepLogWS = new ModelSleepLogWS();
        }

        // A missing or empty start time is taken as now, so a new entry counts from the moment
        // this screen opened.
        if (modelSleepLogWS.LogDateTime == null || modelSleepLogWS.LogDateTime.length() <= 0) {
            modelSleepLogWS.LogDateTime = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }
        String strStartDate = modelSleepLogWS.LogDateTime;
        String strDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");

        // Fills the hour, minute and second fields at once, so they are not blank during the first
        // second before the timer fires.
        CM.setHourMinSec(strStartDate, strDate, "yyyy-MM-dd HH:mm:ss", mBinding.logEntrySleepTimerTxtTotalHour,
                mBinding.logEntrySleepTimerTxtTotalmin, mBinding.logEntrySleepTimerTxtTotalsec);

        timer = new Timer();
        myTimerTask = new MyTimerTask();
        // The first run comes after one second, then one run every second until onDestroy cancels
        // the timer.
        timer.schedule(myTimerTask, 1000, 1000);

        int progress = 0;
        Model_SettingSleep_DB modelDB = ((DorsaRexApp) getApplicationContext()).tbl_settingSleep.SelectSingleRecord();
        if (modelDB != null) {
            totalHourGoal = modelDB.SleepHour;

            // The goal shown and used for progress is one more than the stored sleep hours; a
            // stored 7 makes the ring fill against 8 hours.
            totalHourGoal = totalHourGoal + 1;
        }

        String strLabelHrs;

        // The label is singular only for 0 or 1 hour, so with no settings record the text ends in
        // "0hr".
        if (totalHourGoal <= 1) {
            strLabelHrs = "hr";
        } else {
            strLabelHrs = "hrs";
        }

        mBinding.logEntrySleepTimerTxtDailyGoal.setText(getResources().getString(R.string.sleep_daily_goal) + " " + totalHourGoal + strLabelHrs);

        // Reads back the hour and minute fields set by CM.setHourMinSec above, so it runs after it.
        int mins = Integer.parseInt(mBinding.logEntrySleepTimerTxtTotalHour.getText().toString()) * 60 + Integer.parseInt(mBinding.logEntrySleepTimerTxtTotalmin.getText().toString());

        if (totalHourGoal > 0) {
            // Integer percentage of elapsed minutes over goal minutes, ignoring seconds; 2 h 30
            // min against an 8-hour goal gives 150*100/480 = 31. Nothing caps it here, so time
            // past the goal yields values above 100.
            progress = (mins * 100) / (totalHourGoal * 60);
        }

        Log.i("progress", "Progress=" + progress);
        KcsDrawable.setRingCircleForSleep(getResources().getColor(R.color.common_white_color_with_9_per_opacity), getResources().getColor(R.color.sleep_graph_color_1), progress, 2, (int) getResources().getDimension(R.dimen.margin_2dp), mBinding.logEntrySleepTimerRingcircle, 0);

    }

    @Override
    public void onClick(View v) {
        // The end time is stamped and the model saved on every click, back included, before any
        // navigation happens.
        modelSleepLogWS.LogEndDateTime = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        if ((boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false)) {
            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", new Gson().toJson(modelSleepLogWS));
        } else {
            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", new Gson().toJson(modelSleepLogWS));
        }

        if (v == mBinding.sleepLogEntryTimerImgdream) {
            Intent intent = new Intent(this, ActSleepLogEntryDreamLog.class);
            // Passes on whatever extras started this screen, so the next step keeps the same
            // context.
            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            CM.startActivity(intent, this);
        } else if (v == mBinding.sleepLogEntryTimerImgdistruptor) {
            Intent intent = new Intent(this, ActSleepLogEntryDistruptor.class);
            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            CM.startActivity(intent, this);
        } else if (v == mBinding.sleepLogEntryTimerImgwakeup) {
            Intent intent = new Intent(thisActivity, ActSleepGenericLogEntry.class);
            intent.putExtra("isFromWakeUp", true);
            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            CM.startActivity(intent, thisActivity);
        } else if (v == mBinding.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        }

    }//end onClick()

    private void listFavoriteListener() {

        mSleepReceiver = new SleepSyncReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CV.ACTION_SYNC_FINISH_ACTIVITY);
        if (thisActivity != null && !(thisActivity.isFinishing())) {
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mSleepReceiver, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so the close broadcast is only acted on while the
        // screen is visible.
        listFavoriteListener();
    }

    @Override
    protected void onStop() {

        if (mSleepReceiver != null && this != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mSleepReceiver);

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the one-second task so it no longer posts view updates once the screen is
        // destroyed.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    private class SleepSyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Acts only when the broadcast carries the finish flag set to true and this screen is
            // not already finishing.
            if (intent != null && intent.getExtras().getBoolean(CV.PREFS_IS_FINISH_SLEEP) && this != null && !(ActSleepLogEntryTimer.this.isFinishing())) {
                Intent newIntent = new Intent(ActSleepLogEntryTimer.this.thisActivity, ActSleepHomeScreen.class);
                // CLEAR_TOP brings the home screen forward and removes the activities above it in
                // its task.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CM.startActivity(newIntent, ActSleepLogEntryTimer.this.thisActivity);
                ActSleepLogEntryTimer.this.thisActivity.finish();
            }

        }
    }

    /**
     * Runs on the Timer's background thread each second; it only rebuilds the start time and
     * leaves all view work to the UI thread.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {

            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);

            Calendar calendar = Calendar.getInstance();
            try {
                // If the start time cannot be parsed, the calendar keeps the current time, so the
                // elapsed time is measured from now.
                calendar.setTimeInMillis(formatter.parse(modelSleepLogWS.LogDateTime).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This formatter uses the default locale, unlike the parsing formatter above, which
            // uses CV.LOCALE_USE_DATEFORMAT.
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            strDate = formatter1.format(calendar.getTime());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i("strDate", "strdate=" + strDate);

                    // Recomputes the elapsed fields from the start time to now, then reads them
                    // back to get the same percentage as setDefaultValues.
                    CM.setHourMinSec(strDate, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss",
                            mBinding.logEntrySleepTimerTxtTotalHour, mBinding.logEntrySleepTimerTxtTotalmin,
                            mBinding.logEntrySleepTimerTxtTotalsec);

                    int mins = Integer.parseInt(mBinding.logEntrySleepTimerTxtTotalHour.getText().toString()) * 60 + Integer.parseInt(mBinding.logEntrySleepTimerTxtTotalmin.getText().toString());
                    int progress = 0;
                    if (totalHourGoal > 0) {
                        progress = (mins * 100) / (totalHourGoal * 60);
                    }

                    Log.i("progress", "Progress=" + progress);
                    KcsDrawable.setRingCircleForSleep(getResources().getColor(R.color.common_white_color_with_9_per_opacity), getResources().getColor(R.color.sleep_graph_color_1), progress, 2, (int) getResources().getDimension(R.dimen.margin_2dp), mBinding.logEntrySleepTimerRingcircle, 0);
                    // Forces the ring view to redraw with the new progress.
                    mBinding.logEntrySleepTimerRingcircle.invalidate();

                }
            });

        }
    }
}
