package com.dorsarex.common;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

/**
 * Phone side of the watch link: the wearable data layer client that SenderMessage, SenderDataItem
 * and the Message*Listener classes send through. Messages from the watch arrive at
 * MessageListenerService, not here.
 */
public class PhoneCommonManager {

    private final Context mContext;
    private final GoogleApiClient mGoogleApiClient;

    public PhoneCommonManager(Context context) {
        mContext = context;
        mGoogleApiClient = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
    }

    public Context getContext() {
        return mContext;
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    public boolean isConnected() {
        return mGoogleApiClient.isConnected();
    }

    public boolean isConnecting() {
        return mGoogleApiClient.isConnecting();
    }

    public void connectGoogleApiClient() {
        mGoogleApiClient.connect();
    }

    public void disconnect() {
        mGoogleApiClient.disconnect();
    }
}
