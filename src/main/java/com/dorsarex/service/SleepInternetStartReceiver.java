/*
 * Reports each connectivity broadcast to a listener, then uploads a pending automatic sleep record
 * by the same rules as NetworkConnectionReceiver. Because the constructor takes the listener,
 * instances must be made in code; the system cannot create them from a manifest entry, which needs
 * a no-argument constructor. onReceive first passes the current connectivity to the listener. It
 * then calls webCallAddUpdateSleep only for a non-empty automatic record while no sleep is in
 * progress. Any server response clears the stored JSON, while a transport failure keeps it.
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

public class SleepInternetStartReceiver extends BroadcastReceiver {

    // Listener Object
    private ConnectivityReceiverListener mConnectivityReceiverListener;
    private SleepDataUpdateAfterAutoSleepListener listener;


    /**
     * Package-private, so only code in com.dorsarex.service can create it; the listener must be
     * non-null because onReceive calls it unconditionally.
     */
    SleepInternetStartReceiver(ConnectivityReceiverListener listener) {
        mConnectivityReceiverListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        KcsLog.i("NetworkChange", "SleepInternetStartReceiver onreceive");
        // The listener is told the state before any upload work, on every broadcast, even when
        // nothing is pending.
        mConnectivityReceiverListener.onNetworkConnectionChanged(CM.isInternetAvailable(context));
        CM.appendLog("SleepInternetStartReceiver->onReceive  CM.isInternetAvailable(context)="+CM.isInternetAvailable(context));
        // get json from sp
        String tempSleepJsonObject = (String) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_JSON", "");
        CM.appendLog("NetworkChange : SleepInternetStartReceiver onreceive" + "\nJson: " + tempSleepJsonObject);
        // An empty string parses to null, so the length check below must stay first to avoid
        // reading isAutoSleepRecord on a null object.
        ModelSleepLogWS modelSleepLogWS = new Gson().fromJson(tempSleepJsonObject, ModelSleepLogWS.class);
        boolean isStartSleep = (boolean) CM.getSp(context, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
        if (tempSleepJsonObject.length() > 0 && modelSleepLogWS.isAutoSleepRecord && !isStartSleep) {
            CM.appendLog("Sleep json is good and sleep is not started - > api called for log entry");
            webCallAddUpdateSleep(context, modelSleepLogWS);
        }else {
            CM.appendLog("Sleep json blank or sleep is started - > api not called");
        }

    }


    public void webCallAddUpdateSleep(final Context context, ModelSleepLogWS modelSleepLogWS) {
        // Returning here keeps the stored JSON, so the upload waits for a later broadcast.
        if (!CM.isInternetAvailable(context)) {
            KcsLog.i("NetworkChange", "isInternetAvailable false");
            return;
        }
        // The sleep type is changed only on this in-memory object right before sending, so the
        // stored JSON keeps its earlier value.
        modelSleepLogWS.setSleepType(2);

        KcsLog.i("NetworkChange", "isInternetAvailable true");
        CM.appendLog("SleepInternetStartReceiver->webCallAddUpdateSleep->isInternetAvailable true");
        CM.appendLog("SleepInternetStartReceiver->Request:" + new Gson().toJson(modelSleepLogWS));
        // The callback runs after onReceive has returned, so the captured context is used later,
        // outside the broadcast.
        WebServiceClient.getService().AddUpdateSleep(modelSleepLogWS).enqueue(new Callback<ModelResponseAddUpdateSleepLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSleepLog> call, Response<ModelResponseAddUpdateSleepLog> response) {
                ModelResponseAddUpdateSleepLog modelResponse = CM.getResponse(response, ModelResponseAddUpdateSleepLog.class);

                if (CM.isErrorInWebResponseWithoutErrorDialog(modelResponse.getStatusCode())) {
                    CM.appendLog("SleepInternetStartReceiver->webCallAddUpdateSleep->onResponse->isErrorInWebResponseWithoutErrorDialog=true");

                    if (modelResponse.getMessage() != null) {
                        CM.appendLog(modelResponse.getMessage());
                    }

                    // Error responses also clear the JSON, so a rejected record is not sent again.
                    CM.setSp(context, "SP_SLEEP_LOG_ENTRY_JSON", "");
                } else {
                    CM.appendLog("SleepInternetStartReceiver->webCallAddUpdateSleep->onResponse->Success");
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

    public interface ConnectivityReceiverListener {

        /**
         * Called once per broadcast with whether the internet is reachable at that moment.
         */
        void onNetworkConnectionChanged(boolean isConnected);
    }

    public interface SleepDataUpdateAfterAutoSleepListener {
        void onSleepDataUpdate(boolean isUpdated);
    }
}
