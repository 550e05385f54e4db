/*
 * The running sleep timer page. It loads the sleep model from the JSON saved under
 * "SP_SLEEP_LOG_ENTRY_JSON" and shows the hours, minutes and seconds elapsed since its
 * LogDateTime. The display updates once a second from a java.util.Timer whose task hops onto the
 * UI thread. Wake Up writes LogEndDateTime into the stored JSON, cancels the timer and calls
 * actGeneric.webCallAddUpdate. A local broadcast carrying CV.SLEEP_STOPTIMER true stops the timer
 * and relaunches the dashboard activity, clearing the current activity stack.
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
import com.dorsarex.activity.ActDashboardWear;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.mobilewear.model.WS.Model_Sleep_WsWear;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class FragSleepLogEntryTimerWear extends FragLogEntryAbsWear {
    private View v;
    private KcsTextView totalHour, totalMinute, totalSecond;
    private Button btnWakeup;
    /**
     * Only one timer is kept live: setDefaultValue cancels any existing one before scheduling
     * another.
     */
    private Timer timer;
    private MyTimerTask myTimerTask;
    /**
     * Registered in init, re-registered in onResume and unregistered in onPause, the same as on
     * the start page.
     */
    SleepLogBroadcastReceiver mSleepReceiver;

    public static FragSleepLogEntryTimerWear newInstance() {
        return new FragSleepLogEntryTimerWear();
    }

    public FragSleepLogEntryTimerWear() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_log_entry_timer_wear, container, false);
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
    public void onRefresh() {
        super.onRefresh();
        // A refresh reloads the model from storage and restarts the clock display.
        setSleepInit();
    }

    private void setSleepInit() {

        // The saved JSON, not the activity's in-memory model, is the source of truth here.
        String savedJson = (String) CM.getSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", "");
        Gson gson = new Gson();
        Model_Sleep_WsWear model_sleep_wsWear = gson.fromJson(savedJson, Model_Sleep_WsWear.class);
        // This replaces whatever sleep model actGeneric held with the stored copy.
        actGeneric.setModel_sleep_wsWear(model_sleep_wsWear);

        setDefaultValue();
    }

    private void init() {

        totalHour = (KcsTextView) v.findViewById(R.id.log_entry_sleep_timer_txtTotalHour);
        totalMinute = (KcsTextView) v.findViewById(R.id.log_entry_sleep_timer_txtTotalmin);
        totalSecond = (KcsTextView) v.findViewById(R.id.log_entry_sleep_timer_txtTotalsec);
        btnWakeup = (Button) v.findViewById(R.id.common_button_log_entry_start);
        //setBackground

        btnWakeup.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_SLEEP, getActivity())));
        btnWakeup.setText("Wake Up");

        // Called from both init and onRefresh. Repeat calls are harmless because setDefaultValue
        // cancels the old timer first.
        setSleepInit();
        mSleepReceiver = new SleepLogBroadcastReceiver();
        IntentFilter mintentFilter = new IntentFilter();
        mintentFilter.addAction(CV.ACTION_SYNC_SLEEP);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mSleepReceiver, mintentFilter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The same pattern as the start page: skip when init has not run yet, and unregister first
        // so the receiver is registered only once.
        if (mSleepReceiver != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
            manager.unregisterReceiver(mSleepReceiver);
            manager.registerReceiver(mSleepReceiver, new IntentFilter(CV.ACTION_SYNC_SLEEP));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mSleepReceiver);
    }


    private void setDefaultValue() {
        // Without a model or a start time there is nothing to count from, so no timer is started
        // and the fields keep their layout values.
        if (actGeneric.getModel_sleep_wsWear() != null && actGeneric.getModel_sleep_wsWear().getLogDateTime() != null) //start time should not be null so set this condition
        {
            // The elapsed time is drawn once immediately; otherwise the fields would wait a full
            // second for the first tick.
            CM.setHourMinSec(actGeneric.getModel_sleep_wsWear().getLogDateTime(), CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", totalHour, totalMinute, totalSecond);
            if (timer != null)
                timer.cancel();
            timer = new Timer();
            myTimerTask = new MyTimerTask();
            // The first tick fires after 1000 ms and then repeats every 1000 ms.
            timer.schedule(myTimerTask, 1000, 1000);
        }

    }

    @Override
    public void onDestroy() {
        // The Timer runs its own thread, which keeps ticking after the fragment is gone unless it
        // is cancelled here.
        stopTimer();
        super.onDestroy();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field keeps a second stopTimer call from cancelling or logging again.
            timer = null;
            Log.i("timer", "EntryTimer onstop called Timer cancel done");
        }
    }

    private void setListeners() {
        btnWakeup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savedJson = (String) CM.getSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", "");
                Log.d("SLEEP", "btnWakeup: " + savedJson);
                try {
                    // The end time is added to the stored JSON object rather than to the in-memory
                    // model.
                    JSONObject jsonObject = new JSONObject(savedJson);
                    jsonObject.put("LogEndDateTime", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                    // The updated JSON is written back under the same key, for use by whatever
                    // reads it after webCallAddUpdate.
                    CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", jsonObject.toString());
                    Log.d("SLEEP", "onClick: " + CM.getSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", ""));

                } catch (JSONException e) {
                    // On unparsable JSON the end time is not saved, yet the timer is still
                    // cancelled and webCallAddUpdate still runs.
                    e.printStackTrace();
                }
                if (timer != null)
                    timer.cancel();

                actGeneric.webCallAddUpdate();
            }
        });
    }

    public class SleepLogBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("tag", "Receive from mobile");
            // A missing CV.SLEEP_STOPTIMER key defaults to false, and the broadcast is then
            // ignored.
            boolean status = intent.getExtras().getBoolean(CV.SLEEP_STOPTIMER, false);
            if (status) {
                stopTimer();
                Intent dashboardIntent = new Intent(getActivity(), ActDashboardWear.class);
                // NEW_TASK together with CLEAR_TOP brings up the dashboard activity with the
                // activities above it cleared.
                dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(dashboardIntent);
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so Back does not return to the timer.
                getActivity().finishAffinity();
            }

        }
    }


    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask.run executes on the Timer's background thread. Views may only be touched
            // on the UI thread, hence runOnUiThread, and only while the activity is alive.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The check is repeated on each tick because setSleepInit can swap the
                        // model, possibly for null, between ticks.
                        if (actGeneric.getModel_sleep_wsWear() != null && actGeneric.getModel_sleep_wsWear().getLogDateTime() != null)// start time should not be null so set this condition
                        {
                            CM.setHourMinSec(actGeneric.getModel_sleep_wsWear().getLogDateTime(), CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss", totalHour, totalMinute, totalSecond);
                        }
                    }
                });
            }
        }
    }

}
