/*
 * After a restart, for a logged-in user, restarts StepService if a sleep was in progress;
 * otherwise it resets the sleep start flag, the pre-sleep step count and the last movement time.
 * In both cases it then calls CM.setAlarm with false.
 */
package com.dorsarex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.DorraTec.StepService;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

public class PhoneRestartReceiver extends BroadcastReceiver {

@Override
public void onReceive(Context context, Intent intent) {
    KcsLog.i("NetworkChange", "PhoneRestartReceiver onreceive");
    CM.appendLog("PhoneRestartReceiver onreceive");
    if ((Boolean) CM.getSp(context, CV.SP_ISLOGIN, false)) {
        KcsLog.i("NetworkChange", "PhoneRestartReceiver onreceive->user is login true");
        CM.appendLog("PhoneRestartReceiver onreceive->user is login true");

        boolean isStartSleep = (boolean) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
        if (isStartSleep) {
            // Android 8 and later need a foreground start for a service launched from a receiver.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, new Intent(context, StepService.class));
            } else {
                context.startService(new Intent(context, StepService.class));
            }

        } else {
            CM.setSp(context, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
            CM.setSp(context, CV.PREF_BEFORE_SLEEP_START_MOVEMENT_STEPS, 0);
            // The empty movement time leaves no baseline carried over from before the restart.
            CM.setSp(context, CV.PREF_LAST_PHONE_MOVEMENT_TIME, "");
        }
        // Runs after either branch, but only once the login check has passed.
        CM.setAlarm(context , false);
        KcsLog.i("NetworkChange", "PhoneRestartReceiver onreceive->Set alarm called");

    }
    }

}
