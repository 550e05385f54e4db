/*
 * Asks the user at wake-up whether to log the end of sleep or go back to the running sleep timer.
 * Setup styles the sleep header thumbnail and two bordered buttons, shows the current date and
 * time, and routes every button to one click handler. The extras that started this screen are
 * passed on to whichever screen comes next, and this screen finishes after either choice. Like the
 * timer screen, it listens while started for a local broadcast that sends the user to the sleep
 * home screen.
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

import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;
import com.dorsarex.databinding.ActLogEntrySleepWakeupBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

public class ActSleepLogEntryWakeup extends AppCompatActivity implements View.OnClickListener {

    ActLogEntrySleepWakeupBinding mBinding;

    ActSleepLogEntryWakeup thisActivity;

    SleepSyncReceiver mSleepReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_log_entry_sleep_wakeup);

        init();
    }

    /**
     * init view
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);

        mBinding.logEntrySleepWakeupImgBack.setOnClickListener(thisActivity);

        // The binder for the sleep log type supplies the rounded background drawn behind the
        // header thumbnail.
        LogEntryGenericDataBind binderHeader = CM.getBinderByLogType(CV.LOG_TYPE_SLEEP, thisActivity);

        mBinding.logEntrySleepWakeupThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SLEEP));

        mBinding.logEntrySleepWakeupThumb2.setBackground(binderHeader.roundedImage.get());

        mBinding.logEntrySleepWakeupNext.setTextColor(ContextCompat.getColor(thisActivity, R.color.white));

        /** Set onclicklistener */
        mBinding.logEntrySleepWakeupNext.setOnClickListener(thisActivity);
        mBinding.logEntrySleepWakeupImgBack.setOnClickListener(thisActivity);
        mBinding.logEntrySleepWakeupTxtWakeup.setOnClickListener(thisActivity);
        mBinding.logEntrySleepWakeupTxtBacktoSleep.setOnClickListener(thisActivity);

        // Both choice buttons get the same rounded white border over the sleep colour, with a
        // border width of margin_2dp.
        KcsDrawable.setRoundButtonWithOnlyborder(thisActivity,
                mBinding.logEntrySleepWakeupTxtWakeup,
                (int) getResources().getDimension(R.dimen.margin_2dp),
                getResources().getColor(R.color.white),
                0,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.sleep_common));

        mBinding.logEntrySleepWakeupTxtWakeup.setOnClickListener(this);

        KcsDrawable.setRoundButtonWithOnlyborder(thisActivity,
                mBinding.logEntrySleepWakeupTxtBacktoSleep,
                (int) getResources().getDimension(R.dimen.margin_2dp),
                getResources().getColor(R.color.white),
                0,
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.sleep_common));

        mBinding.logEntrySleepWakeupTxtBacktoSleep.setOnClickListener(this);



        /** set current date */
        mBinding.logEntrySleepWakeupLabel3.setText(CM.getCurrentDate("MMMM dd, yyyy - hh:mm aaa"));


    }

    @Override
    public void onClick(View v) {

        if (v == mBinding.logEntrySleepWakeupTxtWakeup) {
            Intent intent = new Intent(thisActivity, ActSleepGenericLogEntry.class);
            // Incoming extras are added after this flag, so an incoming isFromWakeUp value under
            // the same key would replace it.
            intent.putExtra("isFromWakeUp", true);
            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            CM.startActivity(intent, thisActivity);
            // Finishing takes this prompt off the back stack, so pressing back on the next screen
            // skips it.
            finish();
        } else if (v == mBinding.logEntrySleepWakeupTxtBacktoSleep) {
            Intent intent = new Intent(thisActivity, ActSleepLogEntryTimer.class);
            // CLEAR_TOP removes any activities above an existing timer screen in the task, so the
            // stack returns to the timer instead of growing.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            CM.startActivity(intent, thisActivity);
            finish();
        } else if (v == mBinding.logEntrySleepWakeupImgBack) {
            CM.finishActivity(thisActivity);
        }
    }


    /**
     * Builds a new receiver on each start for the finish action; registration is skipped if the
     * activity is already finishing.
     */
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
        listFavoriteListener();
    }

    @Override
    protected void onStop() {

        // Pairs with the registration in onStart, so broadcasts are ignored while the screen is
        // not visible.
        if (mSleepReceiver != null && this != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mSleepReceiver);

        super.onStop();
    }

    private class SleepSyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only a true finish flag triggers the jump to the home screen with NEW_TASK and
            // CLEAR_TOP, after which this screen closes.
            if (intent != null && intent.getExtras().getBoolean(CV.PREFS_IS_FINISH_SLEEP) && this != null && !(ActSleepLogEntryWakeup.this.isFinishing())) {
                Intent newIntent = new Intent(ActSleepLogEntryWakeup.this.thisActivity, ActSleepHomeScreen.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                CM.startActivity(newIntent, ActSleepLogEntryWakeup.this.thisActivity);
                ActSleepLogEntryWakeup.this.thisActivity.finish();
            }

        }
    }
}
