/*
 * Shows today's loo logs on a home screen: a segmented ring drawn against the daily goal from the
 * first loo settings row, today's counters, a goal-completed image and one swipeable row per log.
 * onResume either restarts the activity when a stored reload flag is set or rebuilds everything
 * through setHeaderValues, which re-queries the tables and calls setValues to inflate the rows. A
 * local broadcast receiver, registered in onResume and unregistered in onPause, re-runs onResume
 * when a loo log broadcast arrives. Swiping a row left reveals its delete label, and confirming
 * removes the row and its log either through a web call or as an offline update. Header icons open
 * the assistant, data, new-log and calendar screens, and the assistant icon animates when a stored
 * assistant response exists.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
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
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SettingLoo;
import com.dorsarex.databinding.ActLooHomescreenBinding;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.modeldb.Model_SettingLoo_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;

public class ActLooHomeScreen extends ActParent implements
        View.OnClickListener {
    ActLooHomescreenBinding mBinding;
    ActLooHomeScreen thisActivity;
    Tbl_PooLooLog looLogTable;
    /**
     * Today's logs, replaced on every setHeaderValues call; each row's tag is an index into this
     * list, so rows and list must be rebuilt together.
     */
    ArrayList<Model_PooLog_LooLog_WS> arrLooLog;
    Tbl_SettingLoo looSettingTable;
    /**
     * True from a successful receiverRefreshData until onPause, so repeated onResume calls
     * (including those made by the receiver) do not register a second receiver.
     */
    public boolean isRegistered;
    ReceiverReloadData mReceiverRefreshData;
    /**
     * The delete label currently revealed by a left swipe; onSwipeLeft hides the previous one
     * first, so at most one label is left visible through swiping.
     */
    KcsTextView swipeOpenView;

    /**
     * Opens the log entry screen in edit mode for the log whose list index is stored in the
     * clicked view's tag.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LOO);
            intent.putExtra("edit log id", arrLooLog.get(pos).getServerLogId());
            CM.startActivity(intent, thisActivity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The binding must exist before init and prepareHeader, since both attach listeners to its
        // views.
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_loo_homescreen);
        init();
        prepareHeader();
    }

    private void prepareHeader() {
        mBinding.looHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.looHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
        mBinding.looHomescreenRltvHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_loo));
    }

    /**
     * Views are matched by identity against the binding fields, so each branch handles exactly one
     * header or body view.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.looHomescreenRltvHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);

        } else if (v == mBinding.looHomescreenRltvHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", 2);
            CM.startCalenderActivity(intent, thisActivity);

        } else if (v == mBinding.looHomescreenImgData) {
            CM.startActivity(thisActivity, ActLooData.class);

        } else if (v == mBinding.looHomescreenImgLog) {
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LOO);
            CM.startActivity(intent, thisActivity);

        } else if (v == mBinding.lifestyleHomescreenImgCalender) {
            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LOO);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    private void init() {
        CM.setAdBanner(mBinding.banner);
        looLogTable = new Tbl_PooLooLog(thisActivity);
        looSettingTable = new Tbl_SettingLoo(thisActivity);
        mBinding.looHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.looHomescreenImgLog.setOnClickListener(thisActivity);
        mBinding.lifestyleHomescreenImgCalender.setOnClickListener(thisActivity);
        // The two-argument overload makes no web call; it only reflects the already stored
        // assistant response on the header icons.
        checkForNewPAData(CV.LOG_TYPE_LOO, paServerDataAvailableListener);
    }

    // loads today's loo logs and refreshes the header ring, counters and goal state
    private void setHeaderValues() {
        CM.getCurrentDate("yyyy-MM-dd");
        // The current timestamp is handed to the table query, which decides which logs count as
        // today's.
        arrLooLog = looLogTable.getDataForLooHomeScreen(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        ArrayList<Model_SettingLoo_DB> arrLooSetting = looSettingTable.SelectAll();
        int trackNumber = 0;
        // With no settings row the goal stays 0, so the ring and the daily goal text show a goal
        // of zero.
        if (arrLooSetting != null && arrLooSetting.size() > 0) {
            trackNumber = arrLooSetting.get(0).TrackNumber;
        }
        int totalLog = 0;
        // Rows are cleared before being re-added; without this each resume or broadcast would
        // append a duplicate set of rows.
        if (mBinding.looHomescreenLnrDynemicView != null) {
            mBinding.looHomescreenLnrDynemicView.removeAllViews();
        }
        // With no logs setValues is skipped and totalLog stays 0, leaving the row container empty.
        if (arrLooLog != null && arrLooLog.size() > 0) {
            totalLog = arrLooLog.size();
            setValues(totalLog);
        }


        int ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width);
        int ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height);
        int lightColor = getResources().getColor(R.color.loo_graph_color_1);
        int darkColor = getResources().getColor(R.color.loo_graph_color_2);
        int circleGapWidth = (int) getResources().getDimension(R.dimen.margin_5dp);
        int steps = 2;


        int imageHeight = (int) getResources().getDimension(R.dimen.margin_500dp);
        // On API levels above 23 other ring dimensions are used and then adjusted to the screen
        // density in dpi, computed as density times 160.
        if (Build.VERSION.SDK_INT > 23) {
            ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width_naught);
            ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height_naught);

            imageHeight = (int) getResources().getDimension(R.dimen.margin_500dp);
            int density = (int) (getResources().getDisplayMetrics().density * 160f);
            // Example: a density of 2.625 gives 420 dpi, so the factor is 480 / 420 ≈ 1.143 and a
            // ring width of 300 px becomes 342 px; exactly 320 or 480 dpi match no range and keep
            // the base width.
            if (density > 320 && density < 480) {
                double diffParsent = 480.0 / density;
                ringWidth = (int) (ringWidth * diffParsent);
            } else if (density > 480 && density < 640) {
                // Widths are scaled relative to 560 dpi, e.g. at 520 dpi a width of 300 px becomes
                // 300 * 520 / 560 ≈ 278 px, and at 560 dpi it is unchanged.
                ringWidth = (int) (ringWidth * density / 560.0);
            } else if (density == 640) {
                ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }
            // On tablets at 160 or 320 dpi the image height and ring size come from tablet
            // dimensions, replacing any density scaling applied above.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (density == 160) {
                    imageHeight = (int) getResources().getDimension(R.dimen.margin_160dp_tab);
                    ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (density == 320) {
                    imageHeight = (int) getResources().getDimension(R.dimen.margin_320dp_tab);
                    ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height_tab);
                    ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width_tab);
                }
            }
        }
        // set ring circle with part dynamic property
        if (trackNumber == 0) {
            // The ring is given the goal (trackNumber) and today's count (totalLog) together with
            // its colours, gap width and target view, so the ring reflects how far today's logs
            // are toward the goal.
            KcsDrawable.setRingCircleWithParts(ringWidth, ringHeight, imageHeight, getResources().getColor(R.color.common_white_color_with_9_per_opacity), lightColor, darkColor, getResources().getColor(R.color.detail_circle_line_color), steps, circleGapWidth, trackNumber, totalLog, mBinding.looHomescreenRingcirclePart);
        } else {
            KcsDrawable.setRingCircleWithParts(ringWidth, ringHeight, imageHeight, getResources().getColor(R.color.common_white_color_with_9_per_opacity), lightColor, darkColor, getResources().getColor(R.color.detail_circle_line_color), steps, circleGapWidth, trackNumber, totalLog, mBinding.looHomescreenRingcirclePart);
        }
        mBinding.looHomescreenTxtTodaylog.setText(getString(R.string.logs_today, totalLog));
        mBinding.looHomescreenTxtTotalLog.setText(String.valueOf(totalLog) + "");
        mBinding.looHomescreenTxtDailyGoal.setText(getString(R.string.daily_goal, trackNumber));
        // The goal-completed image needs at least one log today and the daily goal reached.
        if (totalLog >= 1 && totalLog >= trackNumber) {
            mBinding.sensationHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        } else {
            mBinding.sensationHomescreenImgGoalCompleted.setVisibility(View.GONE);
        }
    }

    // adds one swipeable row per loo log of today
    private void setValues(int totalLog) {
        for (int i = 0; i < arrLooLog.size(); i++) {
            View view = View.inflate(this, R.layout.row_loo_homescreen, null);
            final Model_PooLog_LooLog_WS viewDataModel = arrLooLog.get(i);

            final LinearLayout rowLayout = (LinearLayout) view.findViewById(R.id.row_loo_hoemscreen_lnr_main);

            ImageView ringImage = (ImageView) view.findViewById(R.id.row_loo_homescreen_imgloo);
            KcsDrawable.setRoundWithImage(ringImage, getResources().getColor(R.color.loo_common), getResources().getColor(R.color.loo_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);
            final KcsTextView txtDelete = (KcsTextView) view.findViewById(R.id.delete_textview);

            KcsTextView txtDateTime = (KcsTextView) view.findViewById(R.id.row_loo_homescreen_txtDateTime);
            // The stored "yyyy-MM-dd HH:mm:ss" value is shown as the weekday name followed by
            // 12-hour time with an am/pm marker.
            String date = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", viewDataModel.getLogDateTime());
            txtDateTime.setText(date);

            KcsTextView txtLooType = (KcsTextView) view.findViewById(R.id.row_loo_homescreen_txtLooType);
            txtLooType.setText(R.string.homescreen_loo);

            KcsTextView txtLooFavourite = (KcsTextView) view.findViewById(R.id.row_loo_homescreen_txtLooFavourite);
            txtLooFavourite.setText(viewDataModel.getLogCategoryDisplayName());
            View mChildLayout = view.findViewById(R.id.row_loo_homescreen_common_ring_circle_with_properties1);
            KcsRingCircle CommonRingCircle_RingCirclePercentage = (KcsRingCircle) mChildLayout.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
            // The small ring on each row is filled from the log's comfort percentage, drawn in the
            // loo graph colour over a half-opacity version of it.
            KcsDrawable.setRingCircle(getResources().getColor(R.color.loo_graph_color_1_with_50_percent_oapcity), getResources().getColor(R.color.loo_graph_color_1), viewDataModel.getComfortLevelInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_10dp), CommonRingCircle_RingCirclePercentage, 0);
            KcsTextView CommonRingCircle_txtPropertyName = (KcsTextView) mChildLayout.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView CommonRingCircle_txtPropertyValue = (KcsTextView) mChildLayout.findViewById(R.id.CommonRingCircle_txtPropertyValue);
            CommonRingCircle_txtPropertyName.setText(R.string.loo_comfort);
            // The raw comfort level is passed through CM.getProportionalValue with 4 before being
            // turned into the readable label shown beside the ring.
            int comfortLevel = CM.getProportionalValue(viewDataModel.getComfortLevel(), 4);
            CommonRingCircle_txtPropertyValue.setText(Model_PooLog_LooLog_WS.comfortLevelToReadableString(comfortLevel));
            // Copied into a final local so the anonymous delete listener can use the count as it
            // was when the row was built.
            final int totallogs = totalLog;
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read from the tag at click time, which works because the tag is
                    // set before the row is added below.
                    int pos = (int) view.getTag();
                    final int logId = arrLooLog.get(pos).getServerLogId();
                    // Passes the current list size and the count at build time;
                    // webCallDeleteLooLog uses either being 1 to restart the whole screen.
                    showMessageForDeleteLooLog(logId, rowLayout, arrLooLog.size(), totallogs);
                }
            });

            view.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                public void onSwipeRight() {
                    txtDelete.setVisibility(View.GONE);
                }

                // Closing any previously revealed label before showing this one keeps
                // swipeOpenView pointing only at the label that is now visible.
                public void onSwipeLeft() {
                    if (swipeOpenView != null) {
                        swipeOpenView.setVisibility(View.GONE);
                        swipeOpenView = null;
                    }
                    swipeOpenView = txtDelete;
                    swipeOpenView.setVisibility(View.VISIBLE);
                }

                // A single tap and a double tap both open the tapped log for editing.
                public void onClick() {
                    int pos = (int) view.getTag();
                    onClickListner(pos);
                }

                public void onDoubleClick() {
                    int pos = (int) view.getTag();
                    onClickListner(pos);
                }
            });

            // The tag is the row's position in arrLooLog; every listener above reads it back to
            // find its log.
            view.setTag(i);
            mBinding.looHomescreenLnrDynemicView.addView(view);
        }
    }

    /**
     * Opens the log entry screen for the loo log type, passing the server log id so that screen
     * edits that log rather than creating a new one.
     */
    private void onClickListner(int pos) {
        Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
        intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LOO);
        intent.putExtra("edit log id", arrLooLog.get(pos).getServerLogId());
        CM.startActivity(intent, thisActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is skipped while a receiver is still registered, which matters when the
        // receiver itself calls onResume.
        if (!isRegistered) {
            receiverRefreshData();
        }
        boolean isReload;
        // The reload flag is cleared before the restart; otherwise the restarted instance would
        // read it again and restart in a loop.
        isReload = (boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
        if (isReload) {
            CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
            // Finishing and restarting with the same intent rebuilds the screen from scratch
            // instead of updating the existing views.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            setHeaderValues();
        }
    }

    /**
     * Listens for the broadcast action named after the loo log type; while the activity is
     * finishing nothing is registered and isRegistered stays false, so the next onResume tries
     * again.
     */
    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter filter = new IntentFilter();
        if (thisActivity != null && !isFinishing()) {
            filter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_LOO, thisActivity));
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mReceiverRefreshData, filter);
            isRegistered = true;
        }
    }

    @Override
    protected void onPause() {
        // Unregistering here and clearing the flag makes the next onResume register a fresh
        // receiver.
        if (mReceiverRefreshData != null && thisActivity != null) {
            LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }
        super.onPause();
    }

    /**
     * Reuses onResume so a broadcast follows the same reload-or-rebuild path as returning to the
     * screen.
     */
    private class ReceiverReloadData extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (thisActivity != null && !isFinishing()) {
                onResume();
            }
        }
    }

    /**
     * Switches the header between a blue dot with a ring animation and a blinking "more" icon,
     * depending on whether an assistant response is stored.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.looHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.looHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            final Animation animationCircleRing = AnimationUtils.loadAnimation(ActLooHomeScreen.this, R.anim.pa_button_anime);
            animationCircleRing.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation a) {
                }

                public void onAnimationRepeat(Animation a) {
                }

                public void onAnimationEnd(Animation a) {
                    // Restarting the animation when it ends keeps the ring animating until the
                    // view is replaced.
                    mBinding.looHomescreenRltvHeader.commonHeaderImgRing.startAnimation(animationCircleRing);
                }
            });
            mBinding.looHomescreenRltvHeader.commonHeaderImgRing.startAnimation(animationCircleRing);
        }

        @Override
        public void onNoNewData() {
            // Background resource 0 removes the blue ring image when no new assistant data is
            // stored.
            mBinding.looHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.looHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };

    /**
     * Shows the shared confirmation dialog from ActParent for the open swipe label; confirming
     * with the dialog's listener starts the delete.
     */
    private void showMessageForDeleteLooLog(final int serverLogId, final LinearLayout rowLayout, final int arraySize, final int achieved) {
        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View v, KcsTextView txtYes, KcsTextView txtBack) {
                webCallDeleteLooLog(serverLogId, rowLayout, arraySize, achieved);
            }
        });
    }

    /**
     * Online, the server delete runs first and local cleanup happens only on success; offline, the
     * row is removed at once and the master log entry is updated through UpdateIfOffline.
     */
    private void webCallDeleteLooLog(final int serverLogId, final LinearLayout rowLayout, final int arraySize, final int achieved) {
        if (CM.isInternetAvailable(thisActivity)) {
            CM.webCallDeleteLog(thisActivity, serverLogId, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The callback may arrive after the activity has finished, so views and tables
                    // are touched only while it is still alive.
                    if (thisActivity != null && !thisActivity.isFinishing()) {

                        mBinding.looHomescreenLnrDynemicView.removeView(rowLayout);
                        // The log is removed from both the loo log table and the master log table
                        // so neither shows it when the screen rebuilds.
                        new Tbl_PooLooLog(thisActivity).deleteItemsByServerLogId(serverLogId);
                        new Tbl_MasterLog(thisActivity).deleteItemsByServerLogId(serverLogId);
                        // Example: if only one log was listed when delete was tapped, arraySize is
                        // 1 and the whole activity restarts; with three logs the header and rows
                        // are rebuilt in place.
                        if (arraySize == 1 || achieved == 1) {
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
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
            mBinding.looHomescreenLnrDynemicView.removeView(rowLayout);
            // The arguments 1 and 1 are passed with the server id, after which the header is
            // rebuilt from the tables.
            new Tbl_MasterLog(thisActivity).UpdateIfOffline(1, 1, serverLogId);
            setHeaderValues();
        }

    }
}
