/*
 * Shows this week's sensation logs as swipeable rows under a ring graphic that compares today's
 * log count with a daily target taken from the sensation settings. onCreate wires the header and
 * buttons and asks the parent whether new personal-assistant data exists. onResume registers a
 * local broadcast receiver, then either restarts the screen when a shared-preference flag is set
 * or rebuilds everything through setHeaderValues, which calls setValues for the rows. The receiver
 * re-runs onResume on a matching broadcast, and onPause unregisters it, with isRegistered keeping
 * the two in step. Deleting a row goes through a confirmation dialog, then either a server call
 * with local deletes when online, or an offline mark in the master log.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvatro.KcsRingCircle;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SettingSensations;
import com.dorsarex.databinding.ActSensationHomescreenBinding;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.modeldb.Model_SettingSensations_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;

/**
 * <b>@Screen</b> Sensations HomeScreen<br/>
 * Enter sensation screen where user can see entered data
 */
public class ActSensationHomeScreen extends ActParent implements View.OnClickListener {

    /**
     * Kept as the Context and activity reference for the anonymous listeners and callbacks below.
     */
    ActSensationHomeScreen thisActivity;
    ActSensationHomescreenBinding mBinding;
    ReceiverReloadData mReceiverRefreshData;
    Tbl_SettingSensations sensationSettingTable;
    Tbl_SensationsLog sensationLogTable;
    /**
     * This week's logs, reloaded on every setHeaderValues call; each row's tag is an index into
     * this list, so a tag is only valid until the next reload.
     */
    ArrayList<Model_SensationLog_WS> arrSensationLog;
    /**
     * True from a successful receiverRefreshData until onPause unregisters; onResume checks it so
     * the receiver is never registered twice.
     */
    public boolean isRegistered;
    /**
     * The delete label currently revealed by a left swipe, or null; holding it lets a new swipe
     * close the previous one so at most one is open.
     */
    KcsTextView swipeOpenView;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row index set in setValues; the log at that index supplies the server
            // id used to open the entry screen in edit mode.
            int pos = (int) v.getTag();
            Intent sensationLogEntryScreenIntent = new Intent(thisActivity, ActGenericLogEntry.class);
            sensationLogEntryScreenIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
            sensationLogEntryScreenIntent.putExtra("edit log id", arrSensationLog.get(pos).getServerLogId());
            CM.startActivity(sensationLogEntryScreenIntent, thisActivity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The binding must exist before init and prepareHeader, since both reach every view
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_sensation_homescreen);

        init();
        prepareHeader();
    }

    /**
     * This function is used for prepare actionbar and its functionality
     */
    private void prepareHeader() {
        mBinding.sensationHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.sensationHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
        mBinding.sensationHomescreenRltvHeader.commonHeaderTxtHeader.setText(getString(R.string.log_type_sensations));
    }

    /**
     * This function is used for initialization of table,controls and events
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);
        sensationLogTable = new Tbl_SensationsLog(thisActivity);
        sensationSettingTable = new Tbl_SettingSensations(thisActivity);
        mBinding.sensationHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.sensationHomescreenImgLog.setOnClickListener(thisActivity);
        mBinding.sensationHomescreenImgCalender.setOnClickListener(thisActivity);
        // The listener field is set by its initializer at construction, before onCreate runs, so
        // it is not null here.
        checkForNewPAData(CV.LOG_TYPE_SENSATIONS, paServerDataAvailableListener);
    }

    /**
     * This function is used for setting values in header Prograssbar based on the number of logs added between
     * start and end week date
     */
    private void setHeaderValues() {
        // The week bounds come from the current timestamp, so the rows cover the whole current
        // week, not only today.
        String currentDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        String startweekdate = CM.getStartWeekDateUsingCurrentDate(currentDate, "yyyy-MM-dd HH:mm:ss");
        String endweekdate = CM.getEndWeekDateUsingCurrentDate(currentDate, "yyyy-MM-dd HH:mm:ss");
        arrSensationLog = sensationLogTable.getDataForSensationHomeScreen(startweekdate, endweekdate);

        // The daily target is TrackNumber plus one from the first settings row, e.g. TrackNumber 2
        // gives a target of 3; with no settings rows it stays 0.
        ArrayList<Model_SettingSensations_DB> arrSettingSensations = sensationSettingTable.SelectAll();
        int totalLogEntry = 0;
        if (arrSettingSensations != null && arrSettingSensations.size() > 0) {
            totalLogEntry = arrSettingSensations.get(0).TrackNumber;
            totalLogEntry += 1;
        }

        // Clearing the container first keeps repeated onResume calls from stacking duplicate rows.
        if (mBinding.sensationHomescreenLnrDynemicView != null) {
            mBinding.sensationHomescreenLnrDynemicView.removeAllViews();
        }

        int logCount = 0;
        // Today's count is read only when the week has logs, so an empty week leaves logCount at 0
        // and adds no rows.
        if (arrSensationLog != null && arrSensationLog.size() > 0) {
            String date = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            logCount = sensationLogTable.getTodayLogEntryCount(date);
            setValues(logCount);
        }

        // Default sizes, replaced below on API levels above 23 according to screen density and
        // tablet flag.
        int notAchivedVisibleEdgeByDegree = (int) getResources().getDimension(R.dimen.margin_500dp);
        int mainDiameterForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_width);
        int mainHeightForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_height);


        if (Build.VERSION.SDK_INT > 23) {
            mainDiameterForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_width_naught);
            mainHeightForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_height_naught);

            // Screen density in dpi
            int density = (int) (getResources().getDisplayMetrics().density * 160.0F);
            // For dpi strictly between 320 and 480 the diameter grows by 480/dpi; at 420 a
            // diameter of 300 becomes 300 * 480 / 420 = 342 after truncation.
            if (density > 320 && density < 480) {
                mainDiameterForRingCircle = (int) (mainDiameterForRingCircle * (480.0 / density));
            } else if (density > 480 && density < 640) {
                mainDiameterForRingCircle = (int) (mainDiameterForRingCircle * density / 560.0);
            } else if (density == 640) {
                mainHeightForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                mainDiameterForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }
            // Tablet overrides apply only at exactly 160 or 320 dpi and also replace the edge
            // margin; other tablet densities keep the values chosen above.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (density == 160) {
                    notAchivedVisibleEdgeByDegree = (int) getResources().getDimension(R.dimen.margin_160dp_tab);
                    mainHeightForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    mainDiameterForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (density == 320) {
                    notAchivedVisibleEdgeByDegree = (int) getResources().getDimension(R.dimen.margin_320dp_tab);
                    mainHeightForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_height_tab);
                    mainDiameterForRingCircle = (int) getResources().getDimension(R.dimen.home_circle_width_tab);
                }

            }
        }

        // With no target, 1 is passed where the target count goes otherwise, so the ring gets a
        // non-zero value in that argument; today's count is passed either way.
        if (totalLogEntry == 0) {
            KcsDrawable.setRingCircleWithParts(mainDiameterForRingCircle, mainHeightForRingCircle,
                    notAchivedVisibleEdgeByDegree, getResources().getColor(R.color.common_white_color_with_9_per_opacity),
                    getResources().getColor(R.color.sensations_graph_color_1),
                    getResources().getColor(R.color.sensations_graph_color_2),
                    getResources().getColor(R.color.detail_circle_line_color), 2,
                    (int) (getResources().getDimension(R.dimen.margin_5dp)), 1, logCount,
                    mBinding.sensationHomescreenRingcirclePart);
        } else {
            KcsDrawable.setRingCircleWithParts(mainDiameterForRingCircle, mainHeightForRingCircle,
                    notAchivedVisibleEdgeByDegree, getResources().getColor(R.color.common_white_color_with_9_per_opacity),
                    getResources().getColor(R.color.sensations_graph_color_1),
                    getResources().getColor(R.color.sensations_graph_color_2),
                    getResources().getColor(R.color.detail_circle_line_color), 2,
                    (int) (getResources().getDimension(R.dimen.margin_5dp)), totalLogEntry, logCount,
                    mBinding.sensationHomescreenRingcirclePart);
        }

        // The weekly line counts every row loaded for the week, while the large number shows only
        // today's count.
        if (arrSensationLog != null) {
            mBinding.sensationHomescreenTxtTodaylog.setText(getString(R.string.logs_this_week, arrSensationLog.size()));
        } else {
            mBinding.sensationHomescreenTxtTodaylog.setText(getString(R.string.logs_this_week, 0));
        }
        mBinding.sensationHomescreenTxtTotalLog.setText(String.valueOf(logCount));
        mBinding.sensationHomescreenTxtDailyGoal.setText(getString(R.string.logged_today));


        // The goal image shows once today's count reaches the target, e.g. 3 of 3; with no
        // settings the target is 0, so it is shown even with no logs.
        if (logCount >= totalLogEntry) {
            mBinding.sensationHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        } else {
            mBinding.sensationHomescreenImgGoalCompleted.setVisibility(View.GONE);
        }
    }

    /**
     * This function is used for set value for row Dynamic values from array
     *
     * @param logCount number of logs entered today
     */
    private void setValues(final int logCount) {

        // One row per weekly log, appended in list order; its index becomes the row tag used by
        // every listener below.
        for (int i = 0; i < arrSensationLog.size(); i++) {
            final View row;
            row = View.inflate(thisActivity, R.layout.row_sensation_homescreen, null);
            final Model_SensationLog_WS logData = arrSensationLog.get(i);
            final LinearLayout rowLinearLayoutMain = (LinearLayout) row.findViewById(R.id.row_sensation_hoemscreen_lnr_main);
            // Type 1 takes the comfort color, any other type the dark color; the same color tints
            // the icon, the name and the row's ring.
            int startColor = ContextCompat.getColor(thisActivity, logData.getType() == 1 ? R.color.sensations_common : R.color.sensations_dark_common);
            KcsDrawable.setRoundWithImage((ImageView) row.findViewById(R.id.row_sensation_homescreen_imgsensation), startColor, startColor, (int) (getResources().getDimension(R.dimen.margin_1dp)), 0, 0);
            final KcsTextView txtDelete = (KcsTextView) row.findViewById(R.id.delete_textview);

            ((KcsTextView) row.findViewById(R.id.row_sensation_homescreen_txtDateTime)).setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", logData.getLogDateTime()));
            KcsTextView txtSensationName = (KcsTextView) row.findViewById(R.id.row_sensation_homescreen_txtSensationName);
            txtSensationName.setText(logData.getItemName());
            txtSensationName.setTextColor(startColor);

            ((KcsTextView) row.findViewById(R.id.row_sensation_homescreen_txtSensationFavourite)).setText(Model_SensationLog_WS.typeValueToReadableString(logData.getType()));

            View commonRingCircle = row.findViewById(R.id.row_sensation_homescreen_common_ring_circle_with_properties1);
            KcsRingCircle ringCircle = (KcsRingCircle) commonRingCircle.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
            // The row ring is filled from the log's comfort or discomfort percentage over a
            // half-opacity track.
            KcsDrawable.setRingCircle(getResources().getColor(R.color.sensations_graph_color_1_with_50_percent_oapcity), startColor,
                    logData.getComfortDiscomfortLevelInPercentage(), 2, (int) (getResources().getDimension(R.dimen.margin_10dp)), ringCircle, 0);
            KcsTextView txtPropertyName = (KcsTextView) commonRingCircle.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView txtPropertyValue = (KcsTextView) commonRingCircle.findViewById(R.id.CommonRingCircle_txtPropertyValue);

            if (logData.getType() == 1) {
                txtPropertyName.setText(getResources().getString(R.string.sensation_comfort));
            } else {
                txtPropertyName.setText(getResources().getString(R.string.sensation_discomfort));
            }
            // The raw level is first passed through CM.getProportionalValue with 4, and the result
            // is turned into the label text.
            txtPropertyValue.setText(Model_SensationLog_WS.discomfortLevelToReadableString(CM.getProportionalValue(logData.getComfortDiscomfortLevel(), 4)));

            row.setTag(i);
            // The list size and today's count captured when the row was built are passed on, so
            // the delete path can decide whether to restart the screen or only refresh it.
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) row.getTag();
                    int serverLogId = arrSensationLog.get(pos).getServerLogId();

                    showMessageForDeleteSensationLog(serverLogId, rowLinearLayoutMain, arrSensationLog.size(), logCount);
                }
            });

            // A right swipe hides this row's delete label, a left swipe reveals it, and a single
            // or double tap opens the log for editing.
            row.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {

                @Override
                public void onSwipeRight() {
                    int pos = (int) row.getTag();
                    txtDelete.setVisibility(View.GONE);
                }

                @Override
                public void onSwipeLeft() {
                    int pos = (int) row.getTag();
                    // Closing the previously revealed label first keeps only one delete label
                    // visible across all rows.
                    if (swipeOpenView != null) {
                        swipeOpenView.setVisibility(View.GONE);
                        swipeOpenView = null;
                    }
                    swipeOpenView = txtDelete;
                    swipeOpenView.setVisibility(View.VISIBLE);

                }

                @Override
                public void onClick() {
                    int pos = (int) row.getTag();
                    onClickListner(pos);
                }

                @Override
                public void onDoubleClick() {
                    int pos = (int) row.getTag();
                    onClickListner(pos);

                }
            });


            mBinding.sensationHomescreenLnrDynemicView.addView(row);
        }

    }

    /**
     * Opens the entry screen for sensations in edit mode, keyed by the server log id at the given
     * row index.
     */
    private void onClickListner(int pos) {
        Intent sensationLogEntryScreenIntent = new Intent(thisActivity, ActGenericLogEntry.class);
        sensationLogEntryScreenIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
        sensationLogEntryScreenIntent.putExtra("edit log id", arrSensationLog.get(pos).getServerLogId());
        CM.startActivity(sensationLogEntryScreenIntent, thisActivity);
    }

    /**
     * New data shows a blue dot on the more button and a pulsing ring; without new data the ring
     * background is cleared and the blinking more image is set.
     */
    private ActParent.PaServerDataAvailableListener paServerDataAvailableListener = new ActParent.PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.sensationHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);

            mBinding.sensationHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            final Animation pulse = AnimationUtils.loadAnimation(ActSensationHomeScreen.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting the animation from its end callback makes the pulse repeat
                    // continuously.
                    mBinding.sensationHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.sensationHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            mBinding.sensationHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.sensationHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // onResume is also called directly by the receiver, so this guard avoids registering a
        // second receiver while one is active.
        if (!isRegistered) {
            receiverRefreshData();
        }
        // When the flag is set it is cleared before restarting, so the new instance takes the
        // normal refresh path instead of restarting again.
        boolean isCircleReload = (boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
        if (isCircleReload) {
            CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
            Intent sensationData = getIntent();
            finish();
            // Restarting with the same intent rebuilds the whole screen, including the ring sizes
            // and the header state from onCreate.
            startActivity(sensationData);
        } else {
            setHeaderValues();
        }

    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the bound views; clicks on any other view do
        // nothing.
        if (v == mBinding.sensationHomescreenRltvHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBinding.sensationHomescreenRltvHeader.commonHeaderImgMore) {
            Intent paIntent = new Intent(thisActivity, ActPersonalAssistant.class);
            // The personal-assistant screen receives log type 2 under the key "log type".
            paIntent.putExtra("log type", 2);
            CM.startCalenderActivity(paIntent, thisActivity);

        } else if (v == mBinding.sensationHomescreenImgData) {
            CM.startActivity(thisActivity, ActSensationData.class);
        } else if (v == mBinding.sensationHomescreenImgLog) {
            // No edit id is added, so the entry screen opens to add a new sensation log.
            Intent addSensationLogEntryIntent = new Intent(thisActivity, ActGenericLogEntry.class);
            addSensationLogEntryIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
            CM.startActivity(addSensationLogEntryIntent, thisActivity);
        } else if (v == mBinding.sensationHomescreenImgCalender) {

            Intent calIntent = new Intent(thisActivity, ActCalendar.class);
            calIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
            CM.startCalenderActivity(calIntent, thisActivity);

        }
    }


    /**
     * ReceiverReloadData class is used for get broadcast receiver and reload data on this screen
     */
    private class ReceiverReloadData extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The reload runs onResume directly rather than through the lifecycle, and is skipped
            // once the activity is finishing.
            if (thisActivity != null && !thisActivity.isFinishing()) {
                ActSensationHomeScreen.this.onResume();
            }
        }
    }


    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts whose action is the sensations log name trigger a reload; when the
        // activity is finishing, nothing is registered and isRegistered stays false.
        if (thisActivity != null && !thisActivity.isFinishing()) {


            intentFilter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_SENSATIONS, thisActivity));
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mReceiverRefreshData, intentFilter);
            isRegistered = true;
        }
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause, and only when registered, pairs each registration
        // with exactly one unregister.
        if (mReceiverRefreshData != null && thisActivity != null && isRegistered) {
            LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }
        super.onPause();
    }

    /**
     * This function is used for Show delete alert's title message
     *
     * @param ServerID            server id of the log to delete
     * @param rowLinearLayoutMain row layout to remove
     * @param size                number of logs shown this week
     * @param logCount            number of logs entered today
     */
    private void showMessageForDeleteSensationLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int size, final int logCount) {
        // Confirming the dialog starts the delete; the currently revealed delete label is handed
        // to the dialog helper.
        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View v, KcsTextView okButton, KcsTextView cancelButton) {
                webCallDeleteSensationsLog(ServerID, rowLinearLayoutMain, size, logCount);
            }
        });
    }

    /**
     * This function is used for Call web service deleteLog when user click
     * on delete alert ok button. If online then delete from local tables and
     * server. If offline then mark the log in the MasterLog table.
     *
     * @param ServerID            server id of the log to delete
     * @param rowLinearLayoutMain row layout to remove
     * @param size                number of logs shown this week
     * @param logCount            number of logs entered today
     */
    private void webCallDeleteSensationsLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int size, final int logCount) {
        // Online deletes happen only after the server succeeds; onError does nothing, so on
        // failure the row and the local data stay as they were.
        if (CM.isInternetAvailable(thisActivity)) {
            CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The activity may have been closed while the call ran, so the views and
                    // tables are touched only while it is still alive.
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        mBinding.sensationHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
                        // The log is removed by server id from both the sensations table and the
                        // master log so neither keeps the deleted entry.
                        new Tbl_SensationsLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        Tbl_MasterLog tableMasterLog = new Tbl_MasterLog(thisActivity);
                        tableMasterLog.deleteItemsByServerLogId(ServerID);
                        // If this was the only log of the week or the only log today, the screen
                        // restarts instead of refreshing; e.g. size 1 means the week's last row
                        // was just removed.
                        if (size == 1 || logCount == 1) {
                            Intent sensationData = getIntent();
                            finish();
                            startActivity(sensationData);
                        } else {
                            setHeaderValues();
                        }
                    }

                }

                @Override
                public void onError() {

                }
            });

        } else {
            // Offline, the row is removed at once and the log is marked in the master log by
            // server id, then the header and rows are rebuilt from the tables.
            mBinding.sensationHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
            Tbl_MasterLog tableMasterLog = new Tbl_MasterLog(thisActivity);
            tableMasterLog.UpdateIfOffline(1, 1, ServerID);
            setHeaderValues();
        }
    }
}
