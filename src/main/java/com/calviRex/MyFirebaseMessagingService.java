package com.calviRex;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorsarex.R;
import com.dorsarex.activity.ActPersonalAssistant;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts on the data payload's pushType. Only type "1" (PA) is handled.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.d("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());

        // Only the data map is read. Any notification title or body in the message is ignored
        // here.
        handleGCMCases(remoteMessage.getData());

    }

    /**
     * A new token from Firebase is kept for CM.getRegistrationId, and the device is marked
     * unregistered so that the next start-up sync uploads it.
     */
    @Override
    public void onNewToken(String token) {
        CM.setSp(this, CV.PREFS_GCM_REGISTRATION_ID, token);
        CM.setSp(this, CV.PREFS_GCM_DEVICE_REGISTER, false);
    }

    /**
     * Function to handle different push notification cases
     *
     * @param data
     */
    private void handleGCMCases(Map<String, String> data) {

        String pushType = data.get("pushType");

        switch (pushType == null ? "" : pushType) {

            case "1": //PA pop notification Type
                handlePANotification(data);
                break;

            // Any other pushType is logged and then dropped.
            default:
                KcsLog.i("GSCM service ", "Unknown case");
        }
    }

    /**
     * Function to parse PA notification GCM
     *
     * @param data
     */
    private void handlePANotification(Map<String, String> data) {

        // Logged-out users get neither a notification nor stored data. The payload is only logged.
        if (!(boolean) CM.getSp(this, CV.SP_ISLOGIN, false)) {
            KcsLog.i("GCM", "GCM received while user logged out. " + data.toString());
            return;
        }

        // When shouldPopNotification is absent, no notification is shown. Storing the Result below
        // runs whether or not a notification popped.
        if (data.get("shouldPopNotification") != null && !data.get("shouldPopNotification").equals("1")) {
            //if "shouldPopNotification != 1" then show push notification and also it only when application is not running.
            if (!isAppinRunning())
                popPANotification(data);
        }

        String result = data.get("Result");
        if (result == null) {
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(result);
            // Wraps the parsed Result. For example, '{"LogId":"7",...}' is saved as
            // {"Result":{"LogId":"7",...},"Message":"Success"}.
            JSONObject obj = new JSONObject();
            obj.put("Result", jsonObj);
            obj.put("Message", "Success");

            // A missing LogId throws here, so none of the three preferences is written.
            String logId = jsonObj.getString("LogId");
            // The follow-up date must be present, otherwise nothing is stored
            jsonObj.getString("PAFollowUpDateTime");

            KcsLog.i("GCMpush", "GCMpush  " + jsonObj);

            /*store & update the logId from the notification*/
            CM.setSp(this, CV.LOGID_FROM_NOTI_SP_TAG, logId);

            /*store the logId for the PA screen*/
            CM.setSp(this, CV.LOGID_FROM_PA_SP_TAG, logId);

            // Store the response to shared preference.
            CM.setSp(MyFirebaseMessagingService.this, CV.NEW_PA_RESPONSE_SP_TAG, obj.toString());

        } catch (Exception e) {
            // All preference writes come after the key checks, so bad JSON or a missing key leaves
            // them all unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Function to show notification if app is not running.
     *
     * @param data
     */
    private void popPANotification(Map<String, String> data) {

        String popUpMessage = data.get("popUpMsg");

        if (popUpMessage == null) {
            return;
        }

        String channelName = getString(R.string.app_name);
        String channel_description = getString(R.string.vilo_pa_channel);


        NotificationManager mNotificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel id is the vilo_pa_channel string and its shown name is app_name. The
            // builder below must use the same id.
            NotificationChannel mChannel = new NotificationChannel(getString(R.string.vilo_pa_channel), channelName, importance);
            mChannel.setDescription(channel_description);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, getString(R.string.vilo_pa_channel))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(popUpMessage))
                .setContentTitle(getString(R.string.app_name))
                .setContentText(popUpMessage)
                .setAutoCancel(true);

        // Every PA notification shares group key "10".
        builder.setGroup("10");


        Intent resultIntent = new Intent(this, ActPersonalAssistant.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(ActPersonalAssistant.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 is shared, so each new notification updates the same PendingIntent.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        // Set small icon (we use different icon for Android Lollipop and for lower versions)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder.setColor(ContextCompat.getColor(MyFirebaseMessagingService.this, R.color.notification_bg_color));
            builder.setSmallIcon(R.drawable.notification_icn);
        } else {
            builder.setSmallIcon(R.mipmap.app_icon);
        }

        // Casting nanoTime to int gives each call a new id, so notifications stack instead of
        // replacing earlier ones.
        mNotificationManager.notify((int) System.nanoTime(), builder.build());


    }


    /**
     * Method for checking running application is visible to user or not.(This method is <b>excluding</b> Application
     * running In back stack).
     *
     * @return boolean value If application is visible to user (return true) and application is not visible to user(return false).
     */
    private boolean isAppinRunning() {

        boolean isAppinRunning = false;

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(Integer.MAX_VALUE);
        if (taskInfo == null || taskInfo.isEmpty()) {
            return isAppinRunning;
        }

        // Only the first entry is checked. The call is true just when that task's top activity is
        // in this app's package.
        ComponentName componentInfo = taskInfo.get(0).topActivity;
        if (componentInfo.getPackageName().equalsIgnoreCase(this.getPackageName())) {
            isAppinRunning = true;
        }
        return isAppinRunning;
    }


    /**
     * Clears every notification this app has posted, not only PA ones.
     */
    public static void removePushNotification(Context mcontext) {

        NotificationManager nmanager = (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);

        nmanager.cancelAll();
    }

}
