package com.dorsarex.common;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

/**
 * Watch side: sends a request to the phone. The phone answers on the same path, and
 * WearableCommonManager turns the answer into the local broadcast that the screens listen for.
 */
public class WearableSenderMessage {

    private static final String TAG = "WearableSenderMessage";
    private final WearableCommonManager mManager;

    public WearableSenderMessage(WearableCommonManager manager) {
        mManager = manager;
    }

    /**
     * Connects (waiting up to 30 seconds, off the main thread), starts listening for the answer
     * and sends message on path to every connected node. A failed connection is only logged.
     */
    public void processRequest(final String path, final String message) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                final GoogleApiClient client = mManager.getGoogleApiClient();
                if (!client.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
                    Log.d(TAG, "not connected, dropped " + path);
                    return null;
                }
                mManager.listenForReplies();
                Wearable.NodeApi.getConnectedNodes(client).setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
                    @Override
                    public void onResult(NodeApi.GetConnectedNodesResult result) {
                        for (Node node : result.getNodes()) {
                            Wearable.MessageApi.sendMessage(client, node.getId(), path, message.getBytes())
                                    .setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
                                        @Override
                                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                                            if (!sendMessageResult.getStatus().isSuccess()) {
                                                Log.d(TAG, "sending failed " + path);
                                            }
                                        }
                                    });
                        }
                    }
                });
                return null;
            }
        }.execute();
    }
}
