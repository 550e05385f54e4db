/*
 * Decides on each alarm whether the phone has been still long enough to begin an automatic sleep
 * record. onReceive does nothing while the SP_SLEEP_LOG_ENTRY_START_SLEEP flag is set. Otherwise,
 * when StepService is running, it measures the minutes since the last recorded phone movement and
 * calls startAutoSleep once that gap reaches the threshold. When StepService is not running, it
 * seeds the movement and service-start times with now and starts the service. startAutoSleep
 * stores the pending record as JSON and raises the flag, which later alarms and the network
 * receivers read.
 */
package com.dorsarex.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.DorraTec.StepService;
import com.google.gson.Gson;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.Date;

public class MyAlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "MyAlarmReceiver";
    private boolean mIsRunning;
    Context mContext ;

    @Override
    public void onReceive(Context context, Intent intent) {
        CM.appendLog("MyAlarmReceiver->onReceive");
        // Kept in a field because startAutoSleep and isMyServiceRunning read it instead of taking
        // a parameter, so it must be assigned before either of them runs.
        mContext = context;
        boolean isStartSleep = (boolean) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
        if (!isStartSleep) {
            CM.appendLog("MyAlarmReceiver->!isStartSleep");
            KcsLog.i("AlarmREceiver", new Date().toLocaleString());

            if (isMyServiceRunning(StepService.class)) {
                KcsLog.i("MyAlarmReceiver", "isMyServiceRunning true");
                CM.appendLog("isMyServiceRunning true");
                String lastPhoneMovementTime = (String) CM.getSp(mContext, CV.PREF_LAST_PHONE_MOVEMENT_TIME, "");
                // Example: a movement last recorded 45 minutes ago gives 45, which starts sleep
                // only if the threshold is 45 or lower.
                int totalDifference = CM.getTotalMinBetweenTwoDates(lastPhoneMovementTime, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                if (totalDifference >= CV.AUTO_SLEEP_START_MINUTES_DIFFERENCE) {
                    KcsLog.i("MyAlarmReceiver", "Start Auto Sleep");
                    // The record is dated from the last movement rather than from now, so the
                    // whole still period counts toward the sleep.
                    startAutoSleep(lastPhoneMovementTime);
                    CM.setAlarm(mContext, true);
                }
            } else {
                CM.appendLog("isMyServiceRunning false");
                KcsLog.i("MyAlarmReceiver", "isMyServiceRunning false");
                // Seeding both times with now gives later alarms a fresh baseline, so the idle gap
                // is measured from this service start.
                CM.setSp(context, CV.PREF_LAST_PHONE_MOVEMENT_TIME, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                CM.setSp(context, CV.SP_START_STEP_SERVICE_TIME, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

                // Android 8 and later restrict starting services from the background, hence the
                // foreground start on those versions.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(context, new Intent(context, StepService.class));
                } else {
                    context.startService(new Intent(context, StepService.class));
                }

            }
        }
    }

    private void startAutoSleep(String lastPhoneMovementTime) {
        ModelSleepLogWS modelSleepLogWS = new ModelSleepLogWS();
        modelSleepLogWS.LogDateTime = lastPhoneMovementTime;
        modelSleepLogWS.isAutoSleepRecord = true;
        CM.appendLog("startAutoSleep in MyAlarmReceiver");
        Gson gson = new Gson();
        String json = gson.toJson(modelSleepLogWS);
        CM.setSp(mContext, "SP_SLEEP_LOG_ENTRY_JSON", json);
        // Set only after the JSON is stored; while this flag is true, onReceive skips all work and
        // the network receivers hold off uploading.
        CM.setSp(mContext, "SP_SLEEP_LOG_ENTRY_START_SLEEP", true);

    }

    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matching is done on the fully qualified class name of each running service.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
