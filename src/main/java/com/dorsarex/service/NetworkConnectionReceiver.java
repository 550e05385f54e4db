/*
 * On each broadcast, uploads a pending automatic sleep record once the device can reach the
 * network. onReceive reads the JSON stored under SP_SLEEP_LOG_ENTRY_JSON and passes it to
 * webCallAddUpdateSleep only when it is non-empty, is marked as an automatic record, and no sleep
 * is in progress. The asynchronous call clears the stored JSON on any server response, success or
 * error. A transport failure leaves the JSON in place for the next broadcast.
 */
package com.dorsarex.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.InsertLogData;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseAddUpdateSleepLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkConnectionReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        KcsLog.i("NetworkChange", "SleepInternetStartReceiver onreceive");
        String tempSleepJsonObject = (String) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_JSON", "");
        CM.appendLog("NetworkChange : SleepInternetStartReceiver onreceive" + "\nJson: " + tempSleepJsonObject);
        // Gson yields null for an empty string, which is why the length test below must come
        // first: it short-circuits before isAutoSleepRecord is read.
        ModelSleepLogWS modelSleepLogWS = new Gson().fromJson(tempSleepJsonObject, ModelSleepLogWS.class);
        boolean isStartSleep = (boolean) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
        // Holding off while the start flag is true keeps a sleep that is still in progress from
        // being uploaded.
        if (tempSleepJsonObject.length() > 0 && modelSleepLogWS.isAutoSleepRecord && !isStartSleep) {
            CM.appendLog("Sleep json is good and sleep is not started - > api called for log entry");
            webCallAddUpdateSleep(context, modelSleepLogWS);
        } else {
            CM.appendLog("Sleep json blank or sleep is started - > api not called");
        }

    }

    public void webCallAddUpdateSleep(final Context context, ModelSleepLogWS modelSleepLogWS) {
        // Returns without touching the stored JSON, so an offline attempt is simply repeated on a
        // later broadcast.
        if (!CM.isInternetAvailable(context)) {
            KcsLog.i("NetworkChange", "isInternetAvailable false");
            return;
        }
        modelSleepLogWS.setSleepType(2);
        KcsLog.i("NetworkChange", "isInternetAvailable true");
        CM.appendLog("SleepInternetStartReceiver->webCallAddUpdateSleep->isInternetAvailable true");
        CM.appendLog("SleepInternetStartReceiver->Request:" + new Gson().toJson(modelSleepLogWS));
        // enqueue sends the request asynchronously and delivers onResponse or onFailure later,
        // after onReceive has already returned.
        WebServiceClient.getService().AddUpdateSleep(modelSleepLogWS).enqueue(new Callback<ModelResponseAddUpdateSleepLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSleepLog> call, Response<ModelResponseAddUpdateSleepLog> response) {
                ModelResponseAddUpdateSleepLog modelResponse = CM.getResponse(response, ModelResponseAddUpdateSleepLog.class);

                if (CM.isErrorInWebResponseWithoutErrorDialog(modelResponse.getStatusCode())) {
                    CM.appendLog("SleepInternetStartReceiver->webCallAddUpdateSleep->onResponse->isErrorInWebResponseWithoutErrorDialog=true");

                    if (modelResponse.getMessage() != null) {
                        CM.appendLog(modelResponse.getMessage());
                    }

                    // Cleared even on a server-side error, so a rejected record is dropped rather
                    // than resent.
                    CM.setSp(context, "SP_SLEEP_LOG_ENTRY_JSON", "");
                } else {
                    CM.appendLog("SleepInternetStartReceiver->webCallAddUpdateSleep->onResponse->Success");
                    // The application context is cast to DorsaRexApp, so this branch depends on
                    // that class being the app's Application.
                    InsertLogData.insertForSleepLog(((DorsaRexApp) context.getApplicationContext()), modelResponse.getResult());
                    CM.setSp(context, "SP_SLEEP_LOG_ENTRY_JSON", "");
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateSleepLog> call, Throwable t) {
                CM.appendLog("SleepInternetStartReceiver->webCallAddUpdateSleep->onFailure");
            }
        });
    }
}
