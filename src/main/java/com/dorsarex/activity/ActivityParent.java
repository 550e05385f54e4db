/*
 * Gives subclasses a PhoneCommonManager. It is created in onCreate, created again in onStart if it
 * is null, and disconnected in onStop when connected, so its connection follows the activity's
 * visible lifetime.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dorsarex.common.PhoneCommonManager;

public class ActivityParent extends Activity {

    protected PhoneCommonManager phoneCommsManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        phoneCommsManager = new PhoneCommonManager(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(phoneCommsManager == null)
        {
            phoneCommsManager = new PhoneCommonManager(this);
        }
    }

    @Override
    protected void onStop() {
        if(phoneCommsManager != null && phoneCommsManager.isConnected())
        {
            phoneCommsManager.disconnect();
        }
        super.onStop();
    }
}
