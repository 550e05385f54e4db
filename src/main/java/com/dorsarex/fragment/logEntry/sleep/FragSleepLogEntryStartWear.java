/*
 * The start page of the sleep log flow. It shows the dashboard header and summary, and tapping Log
 * stamps the activity's sleep model with the current time and sleep type 1. It then shows a
 * progress dialog and sends the model as JSON to the paired device on the sleep-log path. A local
 * broadcast receiver for ACTION_SYNC_SLEEP closes the dialog, and when the reply's status is true
 * it refreshes and advances. The receiver is created and registered in init, re-registered in
 * onResume and unregistered in onPause.
 */
package com.dorsarex.fragment.logEntry.sleep;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.activity.ActGeneric;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.pelletix.KcsLinearView;
import com.dorsarex.mobilewear.model.ModelDashboardWear;
import com.dorsarex.mobilewear.model.WS.Model_Sleep_WsWear;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsProgressDialog;

public class FragSleepLogEntryStartWear extends FragLogEntryAbsWear {

    Button btnLog;
    private View v;
    /**
     * Created anew on each onServiceCall and dismissed by the receiver when the reply arrives.
     */
    KcsProgressDialog progress;
    /**
     * Stays null until the stub's layout callback runs init.
     */
    SleepLogBroadcastReceiver mSleepReceiver;

    public static FragSleepLogEntryStartWear newInstance() {
        return new FragSleepLogEntryStartWear();
    }

    public FragSleepLogEntryStartWear() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_log_entry_start_wear, container, false);
        WatchViewStub stub = (WatchViewStub) v.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                init();
                setListeners();
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the stub callback has created the receiver, hence the null
        // check. Unregistering first drops the registration made in init, so the receiver is not
        // listed twice and called twice per broadcast.
        if (mSleepReceiver != null) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(getActivity());
            lbm.unregisterReceiver(mSleepReceiver);
            lbm.registerReceiver(mSleepReceiver, new IntentFilter(CV.ACTION_SYNC_SLEEP));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mSleepReceiver);
    }

    private void init() {
        //setHeader
        ModelDashboardWear modelDashboard = ((ActGeneric) getActivity()).getModelDashboard();
        View headerLayout = v.findViewById(R.id.common_header_log_entry_start);
        // The header reflects the dashboard model's log type, goal and achieved values.
        KcsDrawable.setHeaderHome(getActivity(), headerLayout, modelDashboard.getLogType(), modelDashboard.getGoal(), modelDashboard.getAchieved());

        btnLog = (Button) v.findViewById(R.id.common_button_log_entry_start);

        // The sleep colour is used, matching the other sleep pages.
        btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_SLEEP, getActivity())));
        btnLog.setText("Log");

        KcsLinearView kcsLinearView = (KcsLinearView) v.findViewById(R.id.frag_log_entry_start_custom_lin);
        kcsLinearView.setData(modelDashboard.getLogType(), modelDashboard.getGoal(), modelDashboard.getAchieved());
        // The receiver is registered here because this is its first point of existence. onResume
        // only re-registers it once it is non-null.
        mSleepReceiver = new SleepLogBroadcastReceiver();
        IntentFilter mintentFilter = new IntentFilter();
        mintentFilter.addAction(CV.ACTION_SYNC_SLEEP);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mSleepReceiver, mintentFilter);

    }

    private void setListeners() {
        btnLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is created lazily, so the first tap works even when no sleep model
                // exists yet.
                if (actGeneric.getModel_sleep_wsWear() == null)
                    actGeneric.setModel_sleep_wsWear(new Model_Sleep_WsWear());

                ((ActGeneric) getActivity()).getModel_sleep_wsWear().setLogDateTime(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                ((ActGeneric) getActivity()).getModel_sleep_wsWear().setSleepType(1);
                // The dialog is shown before sending, so it covers the whole wait for the paired
                // device's reply.
                onServiceCall();
                Gson gson = new Gson();
                // The sender is built on actGeneric's wear manager. The model goes out as a Gson
                // JSON string on CV.PATH_SLEEP_LOG.
                WearableSenderMessage wearableSenderMessage = new WearableSenderMessage(actGeneric.getmWearManager());
                wearableSenderMessage.processRequest(CV.PATH_SLEEP_LOG, gson.toJson(actGeneric.getModel_sleep_wsWear()));


            }
        });
    }

    @Override
    public void onServiceCall() {
        // A fresh dialog replaces any earlier one; the receiver later dismisses whichever instance
        // this field holds.
        progress = new KcsProgressDialog(getActivity(), "", false);
        // Showing is skipped when the activity is gone or finishing, so no window is opened for an
        // activity that is going away.
        if (getActivity() != null && !getActivity().isFinishing()) {
            progress.show();
        }
    }

    /**
     * Handles the paired device's reply to the sleep log request, delivered as a local broadcast
     * with action CV.ACTION_SYNC_SLEEP.
     */
    public class SleepLogBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The dialog is dismissed only while it is showing and the activity is alive. This
            // happens before the status check, so it closes on success and failure alike.
            if (getActivity() != null && !getActivity().isFinishing() && progress != null && progress.isShowing())
                progress.dismiss();
            Log.d("tag", "Receive from mobile");
            // A missing CV.SLEEP_LOG_STATUS key reads as false.
            boolean status = intent.getExtras().getBoolean(CV.SLEEP_LOG_STATUS);

            // A false status leaves the user on this page with the dialog closed. Only a true
            // status refreshes and advances.
            if (status) {
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        }
    }
}
