package com.dorsarex.service;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dorsarex.utils.CM;
import com.dorsarex.utils.KcsLog;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * Keeps a SleepInternetStartReceiver registered for connectivity changes while the service
 * lives, so a pending auto sleep entry is uploaded when the network returns. ActDashboard
 * schedules it through the job dispatcher and also starts and stops it directly.
 */
public class NetworkSchedulerService extends JobService implements SleepInternetStartReceiver.ConnectivityReceiverListener {

    private SleepInternetStartReceiver mConnectivityReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mConnectivityReceiver = new SleepInternetStartReceiver(this);
        registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mConnectivityReceiver);
        super.onDestroy();
    }

    /**
     * The work (listening) goes on until the job is stopped.
     */
    @Override
    public boolean onStartJob(JobParameters job) {
        return true;
    }

    /**
     * Asks to be run again when the dispatcher stops the job.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        return true;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        KcsLog.i("NetworkChange", "NetworkSchedulerService isConnected=" + isConnected);
        CM.appendLog("NetworkSchedulerService->onNetworkConnectionChanged isConnected=" + isConnected);
    }
}
