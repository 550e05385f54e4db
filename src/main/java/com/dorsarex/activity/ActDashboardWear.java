/*
 * Wear screen that asks the paired side for dashboard data each time it resumes and shows the
 * reply as a list of tracking options. onResume sends the request through WearableSenderMessage
 * and registers a local broadcast receiver. The receiver hands the JSON payload to
 * updateDashboardList, which checks the status code, stores two sleep-log values and refills the
 * adapter. Tapping a row opens ActGeneric with that row as JSON, or shows a popup if the option is
 * disabled.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsarex.R;
import com.dorsarex.adapter.AdptDashboard;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.utils.KcsLog;
import com.dorsarex.mobilewear.model.ModelDashboardWear;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.List;

public class ActDashboardWear extends ActivityWearable implements WearableListView.ClickListener {
    private String TAG = "ActDashboardWear";
    DashboardDataReciever mDashboardReceiver;
    ActDashboardWear thisActivity;

    AdptDashboard adptDashboard;
    WearableListView wearListView;
    /**
     * onClick indexes this list by adapter position, so it must hold the same items in the same
     * order as the adapter's own list.
     */
    private ArrayList<ModelDashboardWear> mListDashboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actwear_dashboard);
        thisActivity = this;
        init();
    }

    private void init() {
        mListDashboard = new ArrayList<>();
        wearListView = (WearableListView) findViewById(R.id.wear_dashboard_listview);
        adptDashboard = new AdptDashboard(ActDashboardWear.this, mListDashboard);
        wearListView.setAdapter(adptDashboard);
    }

    @Override
    protected void onResume() {
        WearableSenderMessage wearableSenderMessage = new WearableSenderMessage(mWearableCommonManager);
        // The request carries the dashboard path and the action constant, and the same constant
        // later keys the reply extra in DashboardDataReciever.
        wearableSenderMessage.processRequest(CV.PATH_DASHBOARD, CV.ACTION_SYNC_MESSAGE_DASHBOARD);
        // A new receiver is created on every resume and overwrites the field, so onPause
        // unregisters the one registered last and updates arrive only while the screen is in
        // front.
        mDashboardReceiver = new DashboardDataReciever();
        IntentFilter syncFilter = new IntentFilter();
        syncFilter.addAction(CV.ACTION_SYNC_MAIN);
        LocalBroadcastManager.getInstance(this).registerReceiver(mDashboardReceiver, syncFilter);
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mDashboardReceiver != null) {
            LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mDashboardReceiver);
        }
    }

    @Override
    public void onTopEmptyRegionClick() {

    }

    @Override
    public void onClick(WearableListView.ViewHolder viewHolder) {
        // Taps are ignored until a non-empty list has loaded.
        if (mListDashboard != null && mListDashboard.size() > 0) {
            if (isFinishing() || viewHolder == null) {
                return;
            }
            AdptDashboard.ItemViewHolder itemViewHolder = (AdptDashboard.ItemViewHolder) viewHolder;
            // NO_POSITION is reported while a row is being removed or laid out again, and using it
            // as an index into the list would fail.
            if (itemViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            if (mListDashboard.get(itemViewHolder.getAdapterPosition()).isEnabled()) {
                Intent intent = new Intent(thisActivity, ActGeneric.class);
                Gson gson = new Gson();
                if (itemViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // ActGeneric receives the whole model as a JSON string under the
                    // intent_dashboard key.
                    intent.putExtra("intent_dashboard", gson.toJson(mListDashboard.get(itemViewHolder.getAdapterPosition())));
                    startActivity(intent);
                }
            } else {
                // For a disabled option, the popup text is built from the option's log type, which
                // CM.getLogNameByLogType maps to a string resource id.
                String message = getResources().getString(R.string.msg_trackoption_disable, getString(CM.getLogNameByLogType(mListDashboard.get(itemViewHolder.getAdapterPosition()).getLogType())));
                CM.showPopupCommonValidation(ActDashboardWear.this, message, false);
            }
        }
    }

    private class DashboardDataReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                // Null or blank payloads are dropped here, before any parsing.
                String dashboardData = intent.getExtras().getString(CV.ACTION_SYNC_MESSAGE_DASHBOARD);
                KcsLog.i("Dashboard", "Dashboard-> " + dashboardData);
                if (dashboardData != null && dashboardData.trim().length() > 0) {
                    updateDashboardList(dashboardData);
                }
            }
        }
    }

    /*Update the dashboard list from the received data*/
    public void updateDashboardList(String dashboardData) {
        if (!TextUtils.isEmpty(dashboardData)) {
            Gson gson = new Gson();
            // Two codes are treated as non-errors: the wear-login code opens the login retry
            // screen, and the success code loads the list. Any other code shows the payload's
            // Message field in a popup.
            int statusCode = CM.getValueFromJsonAsInt("StatusCode", dashboardData);
            if (statusCode == CV.WS_STATUSCODE_SUCCESS || statusCode == CV.WS_STATUSCODE_WEAR_LOGIN) {
                if (statusCode == CV.WS_STATUSCODE_WEAR_LOGIN) {
                    CM.openLogInRetryActivity(this, getResources().getString(R.string.message_login_in_vilo_app));
                } else {
                    String result = CM.getValueFromJson("Result", dashboardData);
                    // Before the list is parsed, the sleep-log entry JSON and the start-sleep flag
                    // from the same payload are saved with CM.setSp.
                    CM.setSp(this, "SP_SLEEP_LOG_ENTRY_JSON", CM.getValueFromJson("SP_SLEEP_LOG_ENTRY_JSON", dashboardData));
                    CM.setSp(this, "SP_SLEEP_LOG_ENTRY_START_SLEEP", CM.getValueFromJsonAsBoolean("SP_SLEEP_LOG_ENTRY_START_SLEEP", dashboardData));
                    mListDashboard = gson.fromJson(result, new TypeToken<List<ModelDashboardWear>>() {
                    }.getType());
                    // A null or empty Result leaves the adapter's rows and click listener as they
                    // were.
                    if ((mListDashboard != null) && (mListDashboard.size() > 0)) {
                        if (adptDashboard != null) {
                            adptDashboard.getmListDashboard().clear();
                            adptDashboard.addAll(mListDashboard);
                            adptDashboard.notifyDataSetChanged();
                            // Clicks are wired only after rows exist, and the listener is set
                            // again on each successful update.
                            wearListView.setClickListener(this);
                        }
                    }
                }
            } else {
                String message = CM.getValueFromJson("Message", dashboardData);
                CM.showPopupCommonValidation(thisActivity, message, false);
            }
        }
    }


}
