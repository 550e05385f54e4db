/*
 * Splash screen that asks the paired phone, on every resume, whether the user is logged in and
 * routes on the answer. onResume sends a check-login message and registers a local receiver for
 * CV.ACTION_SYNC_LOGIN; the reply JSON is decoded into ModelLoginWear and opens either the
 * dashboard or the login retry screen, finishing this activity in both cases. The receiver is
 * unregistered in onPause.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.R;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.mobilewear.model.ModelLoginWear;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

/**
 * Activity class for first screen only.
 */
public class ActSplash extends ActivityWearable {

    WatchViewStub stub;
    LogInStatusReceiver logInStatusReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        stub = (WatchViewStub) findViewById(R.id.activity_splash_watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                init(watchViewStub);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        WearableSenderMessage wearableSenderMessage = new WearableSenderMessage(mWearableCommonManager);
        // The constant sent as the message value is also the extras key under which the receiver
        // reads the reply JSON.
        wearableSenderMessage.processRequest(CV.PATH_CHECK_LOGIN, CV.ACTION_SYNC_MESSAGE_CHECK_LOGIN);
        logInStatusReceiver = new LogInStatusReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CV.ACTION_SYNC_LOGIN);
        LocalBroadcastManager.getInstance(this).registerReceiver(logInStatusReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logInStatusReceiver);
    }

    private void init(final WatchViewStub stub) {
    }

    private void actions() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(ActSplash.this, ActGeneric.class);
                startActivity(intent);
            }
        }, 2000);

    }


    private class LogInStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                Bundle data = intent.getExtras();
                // Reads the login JSON under the same key sent in onResume and decodes it with
                // Gson into ModelLoginWear.
                String loginJson = data.getString(CV.ACTION_SYNC_MESSAGE_CHECK_LOGIN);
                Log.d("MessageListenerService", "Login Json" + loginJson);
                Gson gson = new GsonBuilder().create();
                ModelLoginWear loginModel = gson.fromJson(loginJson, ModelLoginWear.class);
                if (loginModel.isLogIn()) {
                    Intent dashboardIntent = new Intent(ActSplash.this, ActDashboardWear.class);
                    startActivity(dashboardIntent);
                    // Finishing removes the splash from the back stack, so going back from the
                    // dashboard does not return here.
                    finish();

                } else {

                    CM.openLogInRetryActivity(ActSplash.this, getResources().getString(R.string.message_login_in_vilo_app));
                    finish();
                }

            }
        }
    }
}
