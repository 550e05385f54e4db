package com.dorsarex.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.dorsarex.R;
import com.dorsarex.activity.ActivityWearCheckLogin;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

/**
 * Watch side of the phone link: the wearable data layer client of one watch screen, and the
 * listener for the phone's answers. Each answer becomes a local broadcast by its path:
 * check login -> ACTION_SYNC_LOGIN, dashboard -> ACTION_SYNC_MAIN, web service ->
 * ACTION_SYNC_MESSAGE_WS, favourites -> ACTION_SYNC_MESSAGE_FAVOURITE, drink favourite ->
 * ACTION_DRINK_FAVORITE, sleep -> ACTION_SYNC_SLEEP; a logout opens the login-retry screen.
 */
public class WearableCommonManager implements MessageApi.MessageListener {

    public interface WearableCallback {
        void onWearableSuccess();

        void onWearableFailed();
    }

    private final Context mContext;
    private final GoogleApiClient mGoogleApiClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private boolean mListening;

    public WearableCommonManager(Context context) {
        mContext = context;
        mGoogleApiClient = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    public boolean isConnected() {
        return mGoogleApiClient.isConnected();
    }

    /**
     * Stops listening for answers and drops the connection.
     */
    public synchronized void disconnect() {
        if (mListening) {
            Wearable.MessageApi.removeListener(mGoogleApiClient, this);
            mListening = false;
        }
        mGoogleApiClient.disconnect();
    }

    /**
     * Called by WearableSenderMessage once connected, before its request goes out, and by a watch
     * screen as it comes up, so that it hears the phone's own messages too; listens once.
     */
    public synchronized void listenForReplies() {
        if (!mListening) {
            Wearable.MessageApi.addListener(mGoogleApiClient, this);
            mListening = true;
        }
    }

    /**
     * Success when the client connects and a node (the phone) is connected; the callback runs on
     * the main thread.
     */
    public void checkConnectedMobileWear(final WearableCallback callback) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (!mGoogleApiClient.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
                    report(callback, false);
                    return null;
                }
                Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                    @Override
                    public void onResult(NodeApi.GetConnectedNodesResult result) {
                        report(callback, result.getNodes() != null && !result.getNodes().isEmpty());
                    }
                });
                return null;
            }
        }.execute();
    }

    private void report(final WearableCallback callback, final boolean connected) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    callback.onWearableSuccess();
                } else {
                    callback.onWearableFailed();
                }
            }
        });
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        final String data = new String(messageEvent.getData());
        Intent intent = new Intent();
        if (path.equals(CV.PATH_CHECK_LOGIN)) {
            intent.setAction(CV.ACTION_SYNC_LOGIN).putExtra(CV.ACTION_SYNC_MESSAGE_CHECK_LOGIN, data);
        } else if (path.equals(CV.PATH_DASHBOARD)) {
            intent.setAction(CV.ACTION_SYNC_MAIN).putExtra(CV.ACTION_SYNC_MESSAGE_DASHBOARD, data);
        } else if (path.equals(CV.PATH_WEBSERVICE)) {
            intent.setAction(CV.ACTION_SYNC_MESSAGE_WS).putExtra(CV.MESSAGE_WS_RESPONSE, data);
        } else if (path.equals(CV.PATH_FAVORITES)) {
            intent.setAction(CV.ACTION_SYNC_MESSAGE_FAVOURITE).putExtra(CV.MESSAGE_RESPONSE_FAVORITE, data);
        } else if (path.equals(CV.PATH_DRINK_FAVORITE)) {
            intent.setAction(CV.ACTION_DRINK_FAVORITE).putExtra(CV.ACTION_DRINK_FAVORITE_EXTRA, data);
        } else if (path.equalsIgnoreCase(CV.PATH_SLEEP_LOG)) {
            // The phone's sleep state comes with the answer: a started sleep moves the start page
            // on to the timer, a sleep no longer started (finished on the phone) stops the timer.
            boolean started = CM.getValueFromJsonAsBoolean("SP_SLEEP_LOG_ENTRY_START_SLEEP", data);
            boolean ok = CM.getValueFromJsonAsInt("StatusCode", data) == CV.WS_STATUSCODE_SUCCESS;
            CM.setSp(mContext, "SP_SLEEP_LOG_ENTRY_JSON", CM.getValueFromJson("SP_SLEEP_LOG_ENTRY_JSON", data));
            CM.setSp(mContext, "SP_SLEEP_LOG_ENTRY_START_SLEEP", started);
            intent.setAction(CV.ACTION_SYNC_SLEEP).putExtra(CV.SLEEP_LOG_STATUS, ok && started).putExtra(CV.SLEEP_STOPTIMER, ok && !started);
        } else if (path.equals(CV.PATH_APP_LOGOUT)) {
            intent.setAction(CV.ACTION_SYNC_LOGIN).putExtra(CV.ACTION_SYNC_MESSAGE_CHECK_LOGIN, data);
            if (!CM.getValueFromJsonAsBoolean("isLogIn", data) && mContext instanceof Activity && !(mContext instanceof ActivityWearCheckLogin)) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CM.openLogInRetryActivity((Activity) mContext, mContext.getString(R.string.message_login_in_vilo_app));
                    }
                });
            }
        } else {
            return;
        }
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
