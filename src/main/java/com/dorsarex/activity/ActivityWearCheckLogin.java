/*
 * Shows a watch screen that waits until the user is logged in on the paired phone, then moves to
 * the dashboard. A tap on the circled icon sends a check-login request through the wearable
 * manager built by the base class. The phone's reply comes back as a local broadcast, and the
 * inner receiver parses it as JSON. The receiver is registered only between onResume and onPause,
 * so replies that arrive while the screen is not in front are not handled. DEVICE_CONNECTION is -1
 * while this screen is set up and returns to 0 when it pauses or login succeeds.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.view.CircledImageView;
import android.support.wearable.view.WatchViewStub;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.R;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.mobilewear.model.ModelLoginWear;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

public class ActivityWearCheckLogin extends ActivityWearable {

    private TextView txtError;

    private Button btnOk;
    private String strError;
    LogInStatusReceiver logInStatusReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        strError = getIntent().getStringExtra("error");
        // A null or blank error extra counts as missing and falls back to the generic connection
        // message.
        if(strError == null || strError.trim().isEmpty()){
            strError = getString(R.string.connection_wearmobile_error);
        }
        setContentView(R.layout.activity_wear_check_login);
        // ActivityWearable's failure callback opens the error screen only when this value is 0, so
        // once it is -1 a lost connection does not stack an error screen over this one.
        CM.setSp(ActivityWearCheckLogin.this, CV.DEVICE_CONNECTION, -1);
        final WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                txtError = (TextView) findViewById(R.id.wear_error_txterror);
                CircledImageView circledImageView=(CircledImageView)findViewById(R.id.circledImageView);
                // strError is settled in onCreate before the stub inflates, so the text is ready
                // whenever this callback runs.
                txtError.setText(strError);
                circledImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Animation an = AnimationUtils.loadAnimation(ActivityWearCheckLogin.this, R.anim.anim_effect_click);
                        view.startAnimation(an);
                        WearableSenderMessage mWearableSenderMessage = new WearableSenderMessage(mWearableCommonManager);
                        // Uses the manager the base class built in onCreate; the answer is not
                        // returned here but arrives later as a CV.ACTION_SYNC_LOGIN broadcast to
                        // LogInStatusReceiver.
                        mWearableSenderMessage.processRequest(CV.PATH_CHECK_LOGIN, CV.ACTION_SYNC_MESSAGE_CHECK_LOGIN);
                    }
                });
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume; super.onResume has already connected the client
        // and started listening before it is registered.
        logInStatusReceiver = new LogInStatusReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CV.ACTION_SYNC_LOGIN);
        LocalBroadcastManager.getInstance(this).registerReceiver(logInStatusReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        // Resets the flag on leaving, so the base class's failure check can show the error screen
        // again once this screen is not in front.
        CM.setSp(ActivityWearCheckLogin.this, CV.DEVICE_CONNECTION, 0);
        super.onPause();
        if(logInStatusReceiver!=null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(logInStatusReceiver);
        }
    }
    private class LogInStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                // Gson returns null for a null string, so a missing extra stops at the null check
                // below; a reply whose logIn is false also leaves the user on this screen.
                String loginJson = intent.getExtras().getString(CV.ACTION_SYNC_MESSAGE_CHECK_LOGIN);
                Gson gson = new GsonBuilder().create();
                ModelLoginWear modelLoginWear = gson.fromJson(loginJson, ModelLoginWear.class);
                if (modelLoginWear != null) {
                    if (modelLoginWear.isLogIn()) {
                        CM.setSp(ActivityWearCheckLogin.this, CV.DEVICE_CONNECTION, 0);
                        Intent inDashboard = new Intent(ActivityWearCheckLogin.this, ActDashboardWear.class);
                        // NEW_TASK with CLEAR_TASK starts the dashboard in a fresh task, and
                        // finishAffinity closes this screen and the others in its affinity, so
                        // Back does not return to the login check.
                        inDashboard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(inDashboard);
                        finishAffinity();
                    }
                }
            }
        }
    }
}
