/*
 * Base class for the watch screens that talk to the phone; it owns the WearableCommonManager and
 * WearableSenderMessage that subclasses use. The manager is built in onCreate and rebuilt in
 * onStart or onResume only if it is null. onResume connects the manager's GoogleApiClient and
 * starts listening, while onPause and onStop disconnect, so the link is open only while the screen
 * is in front. onCreate also runs a one-off check that the phone is reachable.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;

import com.dorsarex.common.WearableCommonManager;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

public class ActivityWearable extends WearableActivity {
    protected WearableCommonManager mWearableCommonManager;
    protected WearableSenderMessage mWearableMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWearableCommonManager = new WearableCommonManager(ActivityWearable.this);
        checkDeviceConnected();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mWearableCommonManager == null) {
            mWearableCommonManager = new WearableCommonManager(ActivityWearable.this);
        }
        if (mWearableMessage == null) {
            mWearableMessage = new WearableSenderMessage(mWearableCommonManager);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWearableCommonManager == null) {
            mWearableCommonManager = new WearableCommonManager(ActivityWearable.this);
        }
        if (mWearableMessage == null) {
            mWearableMessage = new WearableSenderMessage(mWearableCommonManager);
        }
        // A screen that is up hears the phone (a sleep finished there, a logout) without sending first.
        mWearableCommonManager.getGoogleApiClient().connect();
        mWearableCommonManager.listenForReplies();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWearableCommonManager.isConnected()) {
            mWearableCommonManager.disconnect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mWearableCommonManager.disconnect();
    }

    private void checkDeviceConnected(){
        // A separate manager from mWearableCommonManager, used only for this check, so the
        // screen's own client is not involved.
        WearableCommonManager wearableCommonManager=new WearableCommonManager(ActivityWearable.this);
        wearableCommonManager.checkConnectedMobileWear(new WearableCommonManager.WearableCallback() {
            @Override
            public void  onWearableFailed() {
                // The flag reads as 0 when never stored; ActivityWearError and
                // ActivityWearCheckLogin set it to -1 while shown, so a failure at that point does
                // nothing and no second error screen is stacked.
                int isConnected = (Integer) CM.getSp(ActivityWearable.this, CV.DEVICE_CONNECTION, 0);
                if (isConnected == 0) {
                    CM.setSp(ActivityWearable.this, CV.DEVICE_CONNECTION, -1);
                    Intent inFail = new Intent(ActivityWearable.this, ActivityWearError.class);
                    // An empty message makes ActivityWearError fall back to its default connection
                    // error text.
                    inFail.putExtra("error","");
                    startActivity(inFail);
                    // finish removes the failed screen so Back from the error screen does not land
                    // on it.
                    finish();
                }
            }
            @Override
            public void onWearableSuccess() {
            }
        });
    }
}
