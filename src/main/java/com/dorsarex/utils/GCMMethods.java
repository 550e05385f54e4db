/*
 * Checks that Google Play services is usable on the held activity and, only if it is, posts the
 * device token and the stored user id to a web service through an asynchronous Retrofit call.
 * Control runs from initGcmPushNotification through the availability check to the request builder.
 * The activity from the constructor is used for the check, the error dialog, finishing the screen
 * and the preference reads and writes, so it must still be alive when the callback runs.
 */
package com.dorsarex.utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.brariMex.WebServiceClient;
import com.brariMex.requestModel.ModelRequestUpdateToken;
import com.brariMex.responseModel.ModelResponseUpdateToken;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GCMMethods {
    private Activity mActivity;
    /**
     * Request code passed to the error dialog, so the activity's result handler can recognise the
     * return from the resolution screen.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private boolean isUserTokenWsCalled = false;

    public GCMMethods(Activity activity) {
        this.mActivity = activity;
    }

    public GCMMethods(Activity activity, boolean isUserTokenWsCalled) {
        this.mActivity = activity;
        this.isUserTokenWsCalled = isUserTokenWsCalled;
    }

    public void initGcmPushNotification() {
        // Check device for Play Services APK. If check succeeds, proceed with GCM registration.
        if (checkPlayServices()) {
            registerInBackground();
        } else {
            Log.i("GCM", "No valid Google Play Services APK found.");
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mActivity);
        // Both failure branches return false, so no upload happens on this call even if the user
        // fixes Play services from the dialog; initGcmPushNotification must be called again.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, mActivity,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                KcsLog.i("tag", "This device is not supported.");
                mActivity.finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Sends the stored registration ID together with the user id to the server.
     */
    private void registerInBackground() {
        // The work is asynchronous only because the call below is enqueued rather than executed on
        // the calling thread.
        webCallSetUserTokenId();
    }

    private void webCallSetUserTokenId() {
        ModelRequestUpdateToken modelRequestUpdateToken = new ModelRequestUpdateToken();
        modelRequestUpdateToken.token = CM.getRegistrationId(mActivity);
        // The request is sent whatever these two reads return; nothing here checks for an empty
        // token or user id.
        modelRequestUpdateToken.userId = (String) CM.getSp(mActivity, "SP_USER_ID", "");
        Call<ModelResponseUpdateToken> call = WebServiceClient.getService().UpdateDeviceToken(modelRequestUpdateToken);
        call.enqueue(new Callback<ModelResponseUpdateToken>() {
            @Override
            public void onResponse(Call<ModelResponseUpdateToken> call, Response<ModelResponseUpdateToken> response) {
                ModelResponseUpdateToken mModelResponse = CM.getResponse(response, ModelResponseUpdateToken.class);
                // A null parsed body is dropped without a log or flag write. A status other than
                // the success constant logs and returns early, so the flag is set only on success.
                if (mModelResponse != null) {
                    if (mModelResponse.getStatusCode() != CV.WS_STATUSCODE_SUCCESS) {
                        KcsLog.i("FCM to server ", "server response null");
                        return;
                    }
                    CM.setSp(mActivity, "prefs_device_register", true);
                    KcsLog.i("FCM to server ", "Token saved to server");
                }
            }

            @Override
            public void onFailure(Call<ModelResponseUpdateToken> call, Throwable t) {
                // Network or conversion failures only log; the flag stays unset and no retry is
                // scheduled.
                KcsLog.i("FCM to server ", "Failed to save Token to server");
            }
        });
    }
}
