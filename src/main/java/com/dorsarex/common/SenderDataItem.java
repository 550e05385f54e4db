/*
 * Base for sending one data item through the Wearable Data API. The constructor takes the
 * manager's context and GoogleApiClient. send() goes on only while that client is connected, and a
 * subclass builds the PutDataRequest. A failed put is only logged, and a null request is skipped
 * without any call.
 */
package com.dorsarex.common;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

/**
 * This class is used to send DataItem to Wear device,
 *
 */
public abstract class SenderDataItem {

    private String TAG = "WearableSenderDataItem";

	protected PhoneCommonManager mWearManager;
    protected GoogleApiClient mGoogleApiClient;
    protected Context mContext;

    /**
     * The client and context references are read once here, and every later send uses these same
     * references.
     */
    public SenderDataItem(PhoneCommonManager wearManager) {
        this.mWearManager = wearManager;
        mContext = wearManager.getContext();
        this.mGoogleApiClient = wearManager.getGoogleApiClient();
    }

    public void send() {
        if( mGoogleApiClient.isConnected() ) {
            requestSendDataItem();
        }
    }

    /**
     * Calling this directly skips the connection check in send(). The callback runs asynchronously
     * after putDataItem completes, not before this method returns.
     */
    public void requestSendDataItem() {
        ResultCallback<DataApi.DataItemResult> resultCallback =
            new ResultCallback<DataApi.DataItemResult>() {
                @Override
                public void onResult(DataApi.DataItemResult result) {

                    if (!result.getStatus().isSuccess()) {
                        Log.e(TAG, "Sending data failed to mobile device");
                    }
                }
            };

        // A subclass returns null to send nothing for this call.
        PutDataRequest request = createDetaMapRequest();
        if( request != null ) {
            Wearable.DataApi.putDataItem(mGoogleApiClient, request)
                    .setResultCallback(resultCallback);
        }
    }

    /*
    * Sub class should override this method
     */
    protected abstract PutDataRequest createDetaMapRequest();
}
