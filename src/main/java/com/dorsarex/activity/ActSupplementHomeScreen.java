/*
 * Android activity listing the supplement logs returned for the current date-time as swipeable
 * rows, with a segmented ring and counters comparing that count against a daily goal read from the
 * supplement settings table. onCreate binds the layout and wires clicks, then each onResume
 * registers a local broadcast receiver and rebuilds everything through setHeaderValues, which
 * calls setValues to inflate one row per log. A matching broadcast re-runs onResume, and onPause
 * unregisters the receiver. Swiping a row left reveals its delete button, which asks for
 * confirmation and then deletes the log through a web call or, without a connection, updates the
 * master log offline.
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

import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_SettingSuppliments;
import com.dorsarex.database.Tbl_SupplementLog;
import com.dorsarex.databinding.ActSupplementHomescreenBinding;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.modeldb.Model_SettingSuppliments_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;

public class ActSupplementHomeScreen extends ActParent implements View.OnClickListener {
    ActSupplementHomescreenBinding mBinding;
    ReceiverReloadData mReceiverRefreshData;
    ActSupplementHomeScreen thisActivity;
    Tbl_SettingSuppliments supplementSettingTable;
    Tbl_SupplementLog supplementLogTable;
    /**
     * The single row delete button currently revealed by a left swipe, kept so the next swipe can
     * hide it first.
     */
    KcsTextView swipeOpenView;
    /**
     * Rows built by setValues are tagged with their index into this list, so it must not change
     * between building the rows and a tap or delete on them.
     */
    ArrayList<Model_SupplementsLog_WS> arrSupplementLog;
    /**
     * Guards against registering the receiver twice when onResume runs again while it is still
     * registered; onPause resets it.
     */
    boolean isRegistered;

    /**
     * Reads the row index from the clicked view's tag and opens the generic log entry screen in
     * edit mode for that log's server id.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag();
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
            intent.putExtra("edit log id", arrSupplementLog.get(position).getServerLogId());
            CM.startActivity(intent, thisActivity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The binding must exist before init and prepareHeader, which reach all views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_supplement_homescreen);
        init();
        prepareHeader();
    }

    private void prepareHeader() {
        mBinding.supplementHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(
                thisActivity);
        mBinding.supplementHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(
                thisActivity);
        //  Header Text
        mBinding.supplementHomescreenRltvHeader.commonHeaderTxtHeader.setText(
                getResources().getString(R.string.log_type_supplements));
    }

    private void init() {
        CM.setAdBanner(mBinding.banner);
        supplementLogTable = new Tbl_SupplementLog(thisActivity);
        supplementSettingTable = new Tbl_SettingSuppliments(thisActivity);
        mBinding.supplementHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.supplementHomescreenImgLog.setOnClickListener(thisActivity);
        mBinding.exerciseHomescreenImgCalender.setOnClickListener(thisActivity);
        // The listener field is declared further down, but field initializers run at construction,
        // before onCreate, so it is already set here.
        checkForNewPAData(CV.LOG_TYPE_SUPPLEMENTS, paServerDataAvailableListener);
    }

    /**
     * Rebuilds the row list, the ring drawing and the counters from the database; it runs on each
     * plain onResume and after each delete that does not restart the screen.
     */
    private void setHeaderValues() {
        int totalLogCount = 0;
        int setLogCount = 0;
        String currentDateTime = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        arrSupplementLog = supplementLogTable.getDataForSupplementsHomeScreen(currentDateTime);
        ArrayList<Model_SettingSuppliments_DB> supplementsList = supplementSettingTable.SelectAll();
        if (supplementsList != null && supplementsList.size() > 0) {
            // The goal comes from the first settings row's TrackNumber; with no settings rows it
            // stays 0.
            setLogCount = supplementsList.get(0).TrackNumber;
        }
        if (mBinding.supplementHomescreenLnrDynemicView != null) {
            // Clearing the old rows first keeps repeated calls from stacking duplicate rows.
            mBinding.supplementHomescreenLnrDynemicView.removeAllViews();
        }
        // Rows are only inflated when there is at least one log; otherwise totalLogCount stays 0.
        if (arrSupplementLog != null && arrSupplementLog.size() > 0) {
            totalLogCount = arrSupplementLog.size();
            setValues();
        }

        int outerSpacing = (int)getResources().getDimension(R.dimen.margin_500dp);
        int width = (int)getResources().getDimension(R.dimen.home_circle_width);
        int height = (int)getResources().getDimension(R.dimen.home_circle_height);
        // Above API 23 the ring size is recalculated from the screen density; older versions keep
        // the default dimensions read just above.
        if (Build.VERSION.SDK_INT > 23) {
            outerSpacing = (int)getResources().getDimension(R.dimen.margin_500dp);
            width = (int)getResources().getDimension(R.dimen.home_circle_width_naught);
            height = (int)getResources().getDimension(R.dimen.home_circle_height_naught);
            // Density is a multiplier of 160 dpi, so a density of 2.625 gives 420.
            int densityDpi = (int) (getResources().getDisplayMetrics().density * 160f);

            // Scale the circle for the screen density
            if (densityDpi > 320 && densityDpi < 480) {
                // E.g. at 420 dpi the width grows by 480/420, about 1.14; exactly 320 or 480 dpi
                // match no branch and keep the unscaled width.
                width = (int)(width * (480.0 / densityDpi));
            } else if (densityDpi > 480 && densityDpi < 640) {
                // At 560 dpi the factor is 1; at 600 dpi the width grows by 600/560, about 1.07.
                width = (int)(width * densityDpi / 560.0);
            } else if (densityDpi == 640) {
                height = (int)getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                width = (int)getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }
            // Tablet values replace whatever the phone branches chose, but only at exactly 160 or
            // 320 dpi; other tablet densities keep the phone result.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (densityDpi == 160) {
                    outerSpacing = (int)getResources().getDimension(R.dimen.margin_160dp_tab);
                    height = (int)getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    width = (int)getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (densityDpi == 320) {
                    outerSpacing = (int)getResources().getDimension(R.dimen.margin_320dp_tab);
                    height = (int)getResources().getDimension(R.dimen.home_circle_height_tab);
                    width = (int)getResources().getDimension(R.dimen.home_circle_width_tab);
                }
            }
        }

        // With no goal, the ring is drawn with a single part rather than zero parts; otherwise it
        // gets one part per goal unit, together with the log count.
        if (setLogCount == 0) {
            KcsDrawable.setRingCircleWithParts(width, height, outerSpacing, getResources().getColor(R.color.common_white_color_with_9_per_opacity),
                    getResources().getColor(R.color.supplements_graph_color_1), getResources().getColor(R.color.supplements_graph_color_2),
                    getResources().getColor(R.color.detail_circle_line_color), 2,
                    (int)getResources().getDimension(R.dimen.margin_5dp),
                    1, totalLogCount, mBinding.supplementHomescreenRingcirclePart);
        } else {
            KcsDrawable.setRingCircleWithParts(width, height, outerSpacing, getResources().getColor(R.color.common_white_color_with_9_per_opacity),
                    getResources().getColor(R.color.supplements_graph_color_1), getResources().getColor(R.color.supplements_graph_color_2),
                    getResources().getColor(R.color.detail_circle_line_color), 2,
                    (int)getResources().getDimension(R.dimen.margin_5dp),
                    setLogCount, totalLogCount, mBinding.supplementHomescreenRingcirclePart);
        }
        mBinding.supplementHomescreenTxtTodaylog.setText(getString(R.string.logs_today, totalLogCount));
        mBinding.supplementHomescreenTxtTotalLog.setText(String.valueOf(totalLogCount));
        mBinding.supplementHomescreenTxtDailyGoal.setText(getString(R.string.daily_goal, setLogCount));
        // E.g. 3 logs with a goal of 4 hides the badge; with no settings the goal is 0, so the
        // badge shows even when there are no logs.
        if (totalLogCount >= setLogCount) {
            mBinding.supplementHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        } else {
            mBinding.supplementHomescreenImgGoalCompleted.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one row per log, shows its date as weekday plus 12-hour time, plus item and
     * category names, and attaches the delete, swipe and tap handlers.
     */
    private void setValues() {
        for (int i = 0; i < arrSupplementLog.size(); i++) {
            View view = View.inflate(thisActivity, R.layout.row_supplement_homescreen, null);
            Model_SupplementsLog_WS objSupplementLog = arrSupplementLog.get(i);
            LinearLayout setValuesRowLinearLayoutMain = (LinearLayout) view.findViewById(R.id.row_supplement_hoemscreen_lnr_main);

            // getItem picks the row icon from the log's first category type, then it is framed
            // with a round border in the supplements color.
            ImageView imgSupplement = getItem(
                    (ImageView) view.findViewById(R.id.row_supplement_homescreen_imgsupplement)
                    , objSupplementLog);
            KcsDrawable.setRoundWithImage(imgSupplement,
                    getResources().getColor(R.color.supplements_common),
                    getResources().getColor(R.color.supplements_common),
                    (int)getResources().getDimension(R.dimen.margin_1dp), 0, 0);

            KcsTextView txtDelete = (KcsTextView) view.findViewById(R.id.delete_textview);

            ((KcsTextView) view.findViewById(R.id.row_supplement_homescreen_txtDateTime)).setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", objSupplementLog.getLogDateTime()));
            ((KcsTextView) view.findViewById(R.id.row_supplement_homescreen_txtSupplementType)).setText(objSupplementLog.getItemName());
            ((KcsTextView) view.findViewById(R.id.row_supplement_homescreen_txtSupplementFavourite)).setText(objSupplementLog.getCategoryName());
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View deleteView) {
                    // The index is read from the tag when the delete button is clicked, not
                    // captured in the loop, so it reflects the tag set at the end of the
                    // iteration.
                    int position = (int) view.getTag();
                    int ServerID = arrSupplementLog.get(position).getServerLogId();
                    // The current list size travels with the delete so the success path can tell
                    // whether this was the last log.
                    showMessageForDeleteSupplementLog(ServerID, setValuesRowLinearLayoutMain, arrSupplementLog.size());
                }
            });
            // The swipe listener replaces plain click handling on the row, so taps are routed
            // through its onClick and onDoubleClick.
            view.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                public void onSwipeRight() {
                    txtDelete.setVisibility(View.GONE);
                }

                // Hides any other revealed delete button before revealing this one, so at most one
                // is open.
                public void onSwipeLeft() {
                    int position = (int) view.getTag();
                    // Only one row may show its delete button at a time
                    if (swipeOpenView != null) {
                        swipeOpenView.setVisibility(View.GONE);
                        swipeOpenView = null;
                    }
                    swipeOpenView = txtDelete;
                    swipeOpenView.setVisibility(View.VISIBLE);
                }

                // Single and double taps both open the log for editing.
                public void onClick() {
                    int position = (int) view.getTag();
                    onClickListner(position);
                }

                public void onDoubleClick() {
                    int position = (int) view.getTag();
                    onClickListner(position);
                }

            });
            mBinding.supplementHomescreenLnrDynemicView.addView(view);
            // Tagging after addView is fine because every handler reads the tag only when it
            // fires.
            view.setTag(i);
        }
    }

    private void onClickListner(int position) {
        Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
        intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
        intent.putExtra("edit log id", arrSupplementLog.get(position).getServerLogId());
        CM.startActivity(intent, thisActivity);
    }

    /**
     * Reads index 0 of the category list, so each log needs at least one category. A type id
     * matching none of the checks leaves the layout's own image, and the same view is returned.
     */
    private ImageView getItem(ImageView imageview, Model_SupplementsLog_WS objSupplementLog) {
        if (objSupplementLog.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_SUPPLEMENTS_PERFORMANCE) {
            imageview.setImageDrawable(getResources().getDrawable(
                    R.drawable.supp_performanceact));
        } else if (objSupplementLog.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_SUPPLEMENTS_RECOVERY) {
            imageview.setImageDrawable(getResources().getDrawable(
                    R.drawable.supp_recoveryact));
        } else if (objSupplementLog.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_SUPPLEMENTS_VITAMINS) {
            imageview.setImageDrawable(getResources().getDrawable(
                    R.drawable.supp_vitaminsact));
        } else if (objSupplementLog.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_SUPPLEMENTS_MINERALSELECTROLYTES) {
            imageview.setImageDrawable(getResources().getDrawable(
                    R.drawable.supp_mineralsact));
        } else if (objSupplementLog.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_SUPPLEMENTS_HEALTHYFATS) {
            imageview.setImageDrawable(getResources().getDrawable(
                    R.drawable.supp_healthyfatsact));
        } else if (objSupplementLog.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_SUPPLEMENTS_MEDICATION) {
            imageview.setImageDrawable(getResources().getDrawable(
                    R.drawable.supp_medicationact));
        } else if (objSupplementLog.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_SUPPLEMENTS_OTHERS) {
            imageview.setImageDrawable(getResources().getDrawable(R.drawable.logentry_supp_moreact));
        }

        return imageview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isRegistered) {
            receiverRefreshData();
        }
        // The flag is cleared before relaunching; otherwise the new instance would see it and
        // restart again endlessly.
        if ((Boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false)) {
            CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
            // Finishing and restarting with the same intent rebuilds the screen from scratch
            // instead of refreshing it in place.
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            setHeaderValues();
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view identity, since the activity is the click listener for every header
        // and toolbar button.
        if (view == mBinding.supplementHomescreenRltvHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        } else if (view == mBinding.supplementHomescreenRltvHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", 2);
            CM.startCalenderActivity(intent, thisActivity);
        } else if (view == mBinding.supplementHomescreenImgData) {
            CM.startActivity(thisActivity, ActSupplementsData.class);
        } else if (view == mBinding.supplementHomescreenImgLog) {
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
            CM.startActivity(intent, thisActivity);
        } else if (view == mBinding.exerciseHomescreenImgCalender) {
            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter filter = new IntentFilter();
        if (this != null && !isFinishing()) {
            // The action name is derived from the supplements log type, so only broadcasts
            // carrying that name trigger a reload.
            filter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_SUPPLEMENTS, this));
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverRefreshData, filter);
            isRegistered = true;
        }
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause keeps the receiver active only while the screen is in
        // the foreground; the reset flag lets the next onResume register it again.
        if (mReceiverRefreshData != null && this != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }
        super.onPause();
    }

    private class ReceiverReloadData extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this != null && !isFinishing()) {
                // Reuses onResume so a broadcast takes the same path as returning to the screen:
                // the reload flag check, then either a restart or setHeaderValues. Registration is
                // skipped because the receiver is already registered.
                onResume();
            }
        }
    }

    /**
     * Reacts to checkForNewPAData: new data turns the header's more button into a blue dot inside
     * a pulsing ring, and no data clears the ring.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.supplementHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.supplementHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            final Animation pulse = AnimationUtils.loadAnimation(ActSupplementHomeScreen.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting the same animation when it ends keeps the ring pulsing for as
                    // long as the screen is shown.
                    mBinding.supplementHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mBinding.supplementHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            // Resource id 0 removes the ring background set by onNewDataAvailable.
            mBinding.supplementHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.supplementHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };

    private void showMessageForDeleteSupplementLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int arraySize) {
        // The delete only proceeds through the dialog's confirm callback; nothing runs otherwise.
        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View view, KcsTextView okButton, KcsTextView cancelButton) {
                webCallDeleteSupplementLog(ServerID, rowLinearLayoutMain, arraySize);
            }
        });
    }

    /**
     * Online, the log is deleted on the server first and the local rows only on success; offline,
     * the row goes at once and the change is recorded through the master log.
     */
    private void webCallDeleteSupplementLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int arraySize) {
        if (CM.isInternetAvailable(thisActivity)) {
            CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The callback may run after the user has left, so UI and database work is
                    // skipped if the activity is finishing.
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        mBinding.supplementHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
                        // Both the supplement log and the master log drop their rows for this
                        // server id, so the next query no longer returns it.
                        new Tbl_SupplementLog(ActSupplementHomeScreen.this.thisActivity).deleteItemsByServerLogId(ServerID);
                        new Tbl_MasterLog(ActSupplementHomeScreen.this.thisActivity).deleteItemsByServerLogId(ServerID);
                        // arraySize is the list size when delete was tapped, so 1 means the last
                        // log is gone and the whole screen is restarted instead of refreshed.
                        if (arraySize == 1) {
                            // Last log deleted: restart the screen.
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
            mBinding.supplementHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
            // Unlike the online path, the supplement log table is not touched here; only the
            // master log row for this server id is updated, before the counters are rebuilt.
            new Tbl_MasterLog(thisActivity).UpdateIfOffline(1, 1, ServerID);
            setHeaderValues();
        }
    }
}
