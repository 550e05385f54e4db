/*
 * Holds a splash screen for one second, then uses the stored login flag to route to the
 * welcome/login screen or the startup sync screen, and closes itself. The delay is this Runnable
 * posted on a Handler, cancelled in onPause and posted again in onResume, so routing happens only
 * while the screen is in front.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.common.ModelCreator;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import org.json.JSONException;

public class ActSplashScreen extends ActParent implements Runnable {

    private ActSplashScreen thisActivity;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the navigation bar while the splash is showing.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.act_splash_screen);
        thisActivity = this;

        CM.printHashKey(thisActivity);

        mHandler = new Handler();
        mHandler.postDelayed(this, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restart the one-second wait each time the splash becomes visible again.
        mHandler.removeCallbacks(this);
        mHandler.postDelayed(this, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {

        if (!((boolean) CM.getSp(thisActivity, CV.SP_ISLOGIN, false))) {
            CM.startActivity(thisActivity, ActWelcomeLogin.class);
        }else {
            // Started without a transition animation, so the sync screen appears straight after
            // the splash.
            startActivity(new Intent(thisActivity, ActStartUpSyncScreen.class));
            overridePendingTransition(0,0);
        }

        // Finishes in both branches, so pressing back on the next screen does not return here.
        finish();
    }

    public void getTempDashboardJson() {
        // Builds the dashboard JSON for the current moment and only logs it; a JSONException is
        // printed and otherwise ignored.
        String strCurrentDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        ModelCreator modelCreator = new ModelCreator(this);
        try {
            Log.d("Dashboard", "getTempDashboardJson: " + modelCreator.getDashboard(strCurrentDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
