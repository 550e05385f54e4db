/*
 * Android screen that shows the user's sleep logs. The header shows yesterday's sleep time and a
 * ring drawn against a daily goal taken from the sleep settings. Below it is one row for each
 * sleep log of the current week, read from Tbl_SleepLog. setHeaderValues reloads arrSleepLog and
 * rebuilds every row. Each row's tag is its index into that list, which the tap, swipe and delete
 * handlers use to find their log. A local broadcast receiver is registered in onResume and
 * unregistered in onPause, and it re-runs setHeaderValues when a sleep log broadcast arrives.
 * Deleting a row asks for confirmation, then either calls the server or makes local table changes
 * while offline.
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
import android.util.DisplayMetrics;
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
import com.dorsarex.database.Tbl_DisruptorLog;
import com.dorsarex.database.Tbl_DreamLog;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.databinding.ActSleepHomescreenBinding;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;

/**
 * The activity is its own click handler for the header and toolbar images; onClick tells them
 * apart by view identity.
 */
public class ActSleepHomeScreen extends ActParent implements View.OnClickListener {
    ActSleepHomeScreen thisActivity;
    ActSleepHomescreenBinding mBinding;
    /**
     * Row tags are indexes into this list, so it must stay in step with the rows on screen.
     * setHeaderValues replaces it and rebuilds the rows together.
     */
    ArrayList<ModelSleepLogWS> arrSleepLog;
    ReceiverReloadData mReceiverRefreshData;
    /**
     * Tracks whether mReceiverRefreshData is currently registered, so onResume does not register
     * it twice and onPause only unregisters a registered receiver.
     */
    boolean isRegistered;
    Tbl_SettingSleep sleepSettingTable;
    Tbl_SleepLog sleepLogTable;
    /**
     * Holds the delete label that is currently shown, if any. A left swipe hides the previous one
     * first, so at most one label is open at a time. The same view is handed to the delete
     * confirmation dialog.
     */
    KcsTextView swipeOpenView;
    /**
     * Passed to checkForNewPAData in init, which reports whether new assistant data exists for
     * sleep logs; the two callbacks switch the header's more/ring images between the pulsing and
     * blinking states.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.sleepHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.sleepHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);

            // The pulse is loaded once and reused, so the listener below can restart the same
            // instance.
            final Animation pulse = AnimationUtils.loadAnimation(ActSleepHomeScreen.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                // Restarting the animation from its own end callback makes the ring pulse in an
                // endless loop.
                @Override
                public void onAnimationEnd(Animation animation) {
                    // repeat animation (infinitely)
                    mBinding.sleepHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mBinding.sleepHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);

        }

        @Override
        public void onNoNewData() {
            // A resource id of 0 removes the ring background, hiding the ring when there is
            // nothing new.
            mBinding.sleepHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.sleepHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);

        }
    };
    /**
     * Reads the row position from the clicked view's tag and opens the sleep entry screen for that
     * log's server id. The position must still be valid in arrSleepLog. It does the same work as
     * onClickListner.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CM.setSp(thisActivity, "IS_EDIT_FOR_SLEEP", false);
            int pos = (int) view.getTag();
            Intent intent = new Intent(thisActivity, ActSleepGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            intent.putExtra("edit log id", arrSleepLog.get(pos).getServerLogId());
            CM.startActivity(intent, thisActivity);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_sleep_homescreen);
        prepareHeader();
        init();
        // The reload flag is cleared before restarting, so the new instance takes the else branch
        // instead of looping. The finishing instance skips setHeaderValues, because the restarted
        // one fills the header itself.
        boolean isCircleReload = (boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
        if (isCircleReload) {
            CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            setHeaderValues();
        }

    }


    /**
     * Only registers handlers and the title; values are filled later by setHeaderValues.
     */
    private void prepareHeader() {
        mBinding.sleepHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.sleepHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
        mBinding.sleepHomescreenRltvHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_sleep));
        mBinding.sleepHomescreenImgLog.setOnClickListener(thisActivity);
    }

    /**
     * Creates the two table helpers that setHeaderValues depends on, so it must run before that
     * method.
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);
        sleepLogTable = new Tbl_SleepLog(thisActivity);
        sleepSettingTable = new Tbl_SettingSleep(thisActivity);

        //get value for weekly logs
        String weeklyStartWeek = CM.getStartWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        // This first load runs from the start of the week to now; setHeaderValues later reloads
        // the list up to the end of the week.
        String weeklyEndWeek = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        arrSleepLog = sleepLogTable.getDataForSleepHomeScreen(weeklyStartWeek, weeklyEndWeek);

        mBinding.sleepHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.sleepHomescreenImgCalender.setOnClickListener(thisActivity);

        // Starts the check whose result drives paServerDataAvailableListener.
        checkForNewPAData(CV.LOG_TYPE_SLEEP, paServerDataAvailableListener);
    }

    /**
     * Recomputes the header, rebuilds all rows and redraws the ring. Called from onCreate, from
     * the broadcast receiver and after an offline delete, so it must be safe to repeat.
     */
    private void setHeaderValues() {

        //get value for daily goal meet header value
        String dailyEndTime = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");

        String[] sleepDurationData = sleepLogTable.getYesterdaySleepDataForHomeScreeen(dailyEndTime);
        int yesterdaySleepTotalTimeInMin = 0;
        // The third element is parsed as yesterday's total minutes and split into hours and
        // minutes, e.g. 450 gives "7" h and "30" m. With no data the total stays 0 and the text
        // views keep whatever they showed before.
        if (sleepDurationData.length >= 2) {
            yesterdaySleepTotalTimeInMin = Integer.parseInt(sleepDurationData[2]);
            mBinding.sleepHomescreenTxtHour.setText(yesterdaySleepTotalTimeInMin / 60 + "");
            mBinding.sleepHomescreenTxtH.setText("h");
            mBinding.sleepHomescreenTxtMinute.setText(yesterdaySleepTotalTimeInMin % 60 + "");
            mBinding.sleepHomescreenTxtM.setText("m");
        }



        //get value for weekly logs
        String weeklyStartWeek = CM.getStartWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        String weeklyEndWeek = CM.getEndWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        arrSleepLog = sleepLogTable.getDataForSleepHomeScreen(weeklyStartWeek, weeklyEndWeek);


        ArrayList<Model_SettingSleep_DB> arrSleepGoal = sleepSettingTable.SelectAll();
        int dailyGoalHours = 0;
        // The goal is the first settings row's SleepHour plus one, e.g. 7 gives 8 hours, which is
        // 480 minutes. With no settings rows the goal stays 0.
        if (arrSleepGoal != null && arrSleepGoal.size() > 0) {
            dailyGoalHours = arrSleepGoal.get(0).SleepHour+1;

        }

        int dailyGoalTotalTimeInMin = dailyGoalHours * 60;

        long yesterdaySleepTotalTimeInSec = 0;
        // The check on the goal avoids dividing by zero when no goal is set.
        long dailyGoalCount = dailyGoalTotalTimeInMin != 0 ? yesterdaySleepTotalTimeInSec / dailyGoalTotalTimeInMin : 0;

        int weeklySleepRecordCount = 0;

        // Clearing the container first keeps repeated calls from adding duplicate rows.
        if (mBinding.sleepHomescreenLnrDynemicView != null) {
            mBinding.sleepHomescreenLnrDynemicView.removeAllViews();
        }


        // setValues reads arrSleepLog directly, so it is only called when the list has entries;
        // with an empty week the container stays empty and the count shows 0.
        if (arrSleepLog != null && arrSleepLog.size() > 0) {
            weeklySleepRecordCount = arrSleepLog.size();
            setValues();
        }

        int margin = (int) getResources().getDimension(R.dimen.margin_500dp);
        int ringCircleHeight = (int) getResources().getDimension(R.dimen.home_circle_height);
        int ringCircleWidth = (int) getResources().getDimension(R.dimen.home_circle_width);
        // Above API 23 the ring uses the alternative dimensions, then adjusts its width by screen
        // density. densityDpi is density times 160, e.g. 2.625 gives 420, so the width is scaled
        // by 480/420, about 1.14. At 500 dpi the factor is 500/560, about 0.89. Exactly 320 and
        // 480 match no range and keep the base width, and 640 uses its own height and width.
        if (Build.VERSION.SDK_INT > 23) {
            margin = (int) getResources().getDimension(R.dimen.margin_500dp);
            ringCircleHeight = (int) getResources().getDimension(R.dimen.home_circle_height_naught);
            ringCircleWidth = (int) getResources().getDimension(R.dimen.home_circle_width_naught);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int densityDpi = (int) (metrics.density * 160f);

            if (densityDpi > 320 && densityDpi < 480) {
                ringCircleWidth = (int) (ringCircleWidth * (480 / (double) densityDpi));
            } else if (densityDpi > 480 && densityDpi < 640) {
                ringCircleWidth = (int) (ringCircleWidth * densityDpi / 560.0);
            } else if (densityDpi == 640) {
                ringCircleHeight = (int) getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                ringCircleWidth = (int) getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            // Tablet overrides run last, so at 160 or 320 dpi they replace the margin and both
            // ring sizes set above.
            if (isTablet) {
                if (densityDpi == 160) {
                    margin = (int) getResources().getDimension(R.dimen.margin_160dp_tab);
                    ringCircleHeight = (int) getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    ringCircleWidth = (int) getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (densityDpi == 320) {
                    margin = (int) getResources().getDimension(R.dimen.margin_320dp_tab);
                    ringCircleHeight = (int) getResources().getDimension(R.dimen.home_circle_height_tab);
                    ringCircleWidth = (int) getResources().getDimension(R.dimen.home_circle_width_tab);
                }
            }
        }


        // With no goal, 1 is passed in place of the goal hours so the ring is still drawn with a
        // goal of one.
        if (dailyGoalHours == 0) {
            KcsDrawable.setRingCircleWithPartsForSleep(ringCircleWidth, ringCircleHeight, margin, ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity), ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_1), ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_2), ContextCompat.getColor(thisActivity, R.color.detail_circle_line_color), 2, (int) getResources().getDimension(R.dimen.margin_5dp), 1, yesterdaySleepTotalTimeInMin, mBinding.sleepHomescreenRingcirclePart);
        } else {
            KcsDrawable.setRingCircleWithPartsForSleep(ringCircleWidth, ringCircleHeight, margin, ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity), ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_1), ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_2), ContextCompat.getColor(thisActivity, R.color.detail_circle_line_color), 2, (int) getResources().getDimension(R.dimen.margin_5dp), dailyGoalHours, yesterdaySleepTotalTimeInMin, mBinding.sleepHomescreenRingcirclePart);

        }
        // Shows the number of logs loaded for this week and the goal hours through formatted
        // string resources.
        mBinding.sleepHomescreenTxtTodaylog.setText(getString(R.string.logs_this_week, weeklySleepRecordCount));
        mBinding.sleepHomescreenTxtDailyGoal.setText(getString(R.string.daily_goal_hrs, dailyGoalHours));
        mBinding.sleepHomescreenRingcirclePart.invalidate();

        // Compares minutes with minutes, e.g. 450 against a goal of 480 hides the badge. With no
        // goal the target is 0, so the badge shows even when yesterday has no data.
        if (yesterdaySleepTotalTimeInMin >= dailyGoalTotalTimeInMin) {
            mBinding.sleepHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        } else {
            mBinding.sleepHomescreenImgGoalCompleted.setVisibility(View.GONE);
        }

    }

    /**
     * Inflates one row for each entry of arrSleepLog, fills in its times, counts and quality ring,
     * and gives it its index as tag for the handlers below.
     */
    private void setValues(){

        for (int i = 0; i < arrSleepLog.size(); i++) {
            View view = View.inflate(thisActivity, R.layout.row_sleep_homescreen, null);
            ModelSleepLogWS modelSleepLog = arrSleepLog.get(i);

            final LinearLayout setValuesRowLinearLayoutMain = (LinearLayout) view.findViewById(R.id.row_sleep_hoemscreen_lnr_main);

            //*************Header Image part start************************
            //*********Img Food Item*********
            ImageView setValuesImgFood = (ImageView) view.findViewById(R.id.row_sleep_homescreen_imgFood);
            // Gives the row icon a rounded background in the sleep colour.
            int drawableColor = getResources().getColor(R.color.sleep_common);
            KcsDrawable.setRoundWithImage(setValuesImgFood, drawableColor, drawableColor, (int) getResources().getDimension(R.dimen.margin_5dp), 0, 0);

            KcsTextView otherDeletetxt = (KcsTextView) view.findViewById(R.id.delete_textview);
            //*********Txt productName Item*********
            KcsTextView setValuesTxtproductName = (KcsTextView) view.findViewById(R.id.row_sleep_homescreen_txtDateTime);
            // The row title is the log's end time shown as weekday and 12-hour clock.
            setValuesTxtproductName.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", modelSleepLog.getLogEndDateTime()));

            //*********Txt others Items*********
            KcsTextView setValuesTxtothers1 = (KcsTextView) view.findViewById(R.id.row_sleep_homescreen_txtother1);
            KcsTextView setValuesTxtothers2 = (KcsTextView) view.findViewById(R.id.row_sleep_homescreen_txtother2);

            // The dream and disruptor counts are only shown for non-empty lists; otherwise the
            // layout's own visibility stays in force.
            if (modelSleepLog.mDreamList.size() > 0) {
                String dreamString = getResources().getString(R.string.sleep_dreams_with_bracket);
                setValuesTxtothers1.setText(modelSleepLog.mDreamList.size() + " " + dreamString);
                setValuesTxtothers1.setVisibility(View.VISIBLE);
                setValuesTxtothers1.setHint("01 Disruptor(s)");
            }

            if (modelSleepLog.mDisruptorList.size() > 0) {
                String disruptorString = getResources().getString(R.string.sleep_distruptors);
                setValuesTxtothers2.setText(modelSleepLog.mDisruptorList.size() + " " + disruptorString);
                setValuesTxtothers2.setVisibility(View.VISIBLE);
                setValuesTxtothers2.setHint("01 Disruptor(s)");
            }
            //*************Header Image part over************************

            //*************Header Text part start************************
            //*********Start Time********* //*********End Time*********

            String startTime =modelSleepLog.getLogDateTime();
            // Both ends are reformatted to "hh:mm a" and joined as "start - end".
            String endTime =modelSleepLog.getLogEndDateTime();
             startTime = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "hh:mm a",startTime);
             endTime = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "hh:mm a",endTime);
            String setTimes =startTime+" - "+endTime;
            KcsTextView setValuesTxttime = (KcsTextView) view.findViewById(R.id.row_sleep_homescreen_txtFoodFavourite);
            setValuesTxttime.setText(setTimes);

            KcsTextView setValuesTxttimeHours = (KcsTextView) view.findViewById(R.id.row_sleep_homescreen_txttimeHours);

             // CM.setHourMinSec2 works out the length between the raw start and end strings and
             // writes it into the hours view.
             CM.setHourMinSec2(modelSleepLog.getLogDateTime(),modelSleepLog.getLogEndDateTime(),"yyyy-MM-dd HH:mm:ss",setValuesTxttimeHours);

            //*************Common Ring View ( With Properties) start************************

            //*********Common View*********

            View setValuesCommonView1 = view.findViewById(R.id.row_sleep_homescreen_common_ring_circle_with_properties1);

            //*********Ring Circle Percentage  *********
            KcsRingCircle commonRingCirclePercentage1 = (KcsRingCircle) setValuesCommonView1.findViewById(R.id.CommonRingCircle_RingCirclePercentage);


            // Fills the quality ring from the log's quality percentage, and the label below it
            // comes from CM.setSleepQuality for the same value.
            KcsDrawable.setRingCircle(getResources().getColor(R.color.sleep_graph_color_1_with_50_percent_oapcity), getResources().getColor(R.color.sleep_graph_color_1), modelSleepLog.getSleepQualityInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_10dp), commonRingCirclePercentage1, 0);


            //***********Txt PropertyName, PropertyValue*********
            KcsTextView commonRingCirclePropertyName1 = (KcsTextView) setValuesCommonView1.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView commonRingCirclePropertyValue1 = (KcsTextView) setValuesCommonView1.findViewById(R.id.CommonRingCircle_txtPropertyValue);
            commonRingCirclePropertyName1.setText(R.string.sleep_quality);
            commonRingCirclePropertyValue1.setText(CM.setSleepQuality(thisActivity, modelSleepLog.getSleepQualityInPercentage()));

            //*************Common Ring View (With Properties ) Over************************


            view.setTag(i);

            // Looks up the server id through the row's tag index and asks for confirmation. The
            // row layout is passed on so it can be removed after a successful delete.
            otherDeletetxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos =(int) view.getTag();
                    int sleepLogServerID =arrSleepLog.get(pos).getServerLogId();
                    showMessageForDeleteSleepLog(sleepLogServerID, setValuesRowLinearLayoutMain);
                }
            });

            // Swiping right hides this row's delete label. Swiping left first hides any other open
            // label, then shows this one and records it in swipeOpenView. A single or double tap
            // opens the row's log in the entry screen.
            view.setOnTouchListener(new OnSwipeTouchListener(thisActivity){

                @Override
                public void onSwipeRight() {
                    int pos =(int) view.getTag();
                    otherDeletetxt.setVisibility(View.GONE);
                }

                @Override
                public void onSwipeLeft() {
                    int pos =(int) view.getTag();
                    if (swipeOpenView != null) {
                        swipeOpenView.setVisibility(View.GONE);
                        swipeOpenView = null;
                    }

                    swipeOpenView = otherDeletetxt;
                    otherDeletetxt.setVisibility(View.VISIBLE);
                }

                @Override
                public void onClick() {
                    int pos =(int) view.getTag();
                    onClickListner(pos);
                }

                @Override
                public void onDoubleClick() {
                    int pos =(int) view.getTag();
                    onClickListner(pos);
                }
            });

            // Rows are added in list order, so the container position matches the tag index.
            mBinding.sleepHomescreenLnrDynemicView.addView(view);
        }
    }

    /**
     * Clears IS_EDIT_FOR_SLEEP, then opens the sleep entry screen with the log's server id under
     * "edit log id".
     */
    private void onClickListner(int pos){

        CM.setSp(thisActivity, "IS_EDIT_FOR_SLEEP", false);
        Intent intent = new Intent(thisActivity, ActSleepGenericLogEntry.class);
        intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
        intent.putExtra("edit log id",arrSleepLog.get(pos).getServerLogId());
        CM.startActivity(intent, thisActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so broadcasts only reach the
        // screen while it is in the foreground.
        if (!isRegistered) {
            receiverRefreshData();
        }
    }

    /**
     * Dispatches by comparing the clicked view with each bound view; views matching none of them
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.sleepHomescreenRltvHeader.commonHeaderImgBack) {
            {
                CM.finishActivity(thisActivity);
            }
        } else if (v == mBinding.sleepHomescreenRltvHeader.commonHeaderImgMore) {
            {
                Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
                // The personal assistant screen receives log type 2 under "log type".
                intent.putExtra("log type", 2);
                CM.startCalenderActivity(intent, thisActivity);
            }
        } else if (v == mBinding.sleepHomescreenImgData) {
            {
                CM.startActivity(thisActivity, ActSleepData.class);
            }
        } else if (v == mBinding.sleepHomescreenImgLog) {
            /*********************** Set Details for Sleep Log************************/
            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", "");
            CM.setSp(thisActivity, "IS_EDIT_FOR_SLEEP", false);

            boolean openStartsleep = (boolean) CM.getSp(thisActivity, "SP_SLEEP_LOG_ENTRY_START_PAST_SLEEP", false);
            if (openStartsleep) {
                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", "");
            }

            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_START_PAST_SLEEP", false);
            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", false);

            /*********************** Set Details for Sleep Log************************/
            {
                Intent intent = new Intent(thisActivity, ActSleepGenericLogEntry.class);
                intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
                CM.startActivity(intent, thisActivity);
            }
        } else if (v == mBinding.sleepHomescreenImgCalender) {
            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    /**
     * The filter action is the sleep log name from CM.getLogNameUsingLogType, so only broadcasts
     * sent under that action refresh the screen. If the activity is finishing, nothing is
     * registered and isRegistered stays false, so a later onResume tries again.
     */
    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter intentFilter = new IntentFilter();
        if (thisActivity != null && !thisActivity.isFinishing()) {
            intentFilter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_SLEEP, thisActivity));
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mReceiverRefreshData, intentFilter);
            isRegistered = true;
        }
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause and clears the flag so the next onResume registers a
        // fresh receiver.
        if (mReceiverRefreshData != null && thisActivity != null && isRegistered) {
            LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }
        super.onPause();
    }

    /**
     * Reloads the header values and rows when a sleep log broadcast arrives while the screen is still active.
     */
    private class ReceiverReloadData extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (thisActivity != null && !thisActivity.isFinishing()) {
                setHeaderValues();
            }
        }
    }


    /**
     * Shows the shared delete confirmation through CM.showMessageForDelete, along with the open
     * delete label. Only the OK callback starts the deletion; cancel does nothing here.
     */
    private void showMessageForDeleteSleepLog(final int ServerID, final LinearLayout rowLinearLayoutMain) {


        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View view, KcsTextView okButton, KcsTextView cancelButton) {
                webCallDeleteSleepLog(ServerID, rowLinearLayoutMain);
            }
        });

    }

    /**
     * Online, the server delete runs first and local data changes only on success; onError leaves
     * the row and tables as they were. Offline, the row is removed at once, the master log is
     * updated through UpdateIfOffline, the log's disruptors and dreams are deleted, and
     * setHeaderValues rebuilds the screen.
     */
    private void webCallDeleteSleepLog(final int ServerID, final LinearLayout rowLinearLayoutMain) {
        //If online
        if (CM.isInternetAvailable(thisActivity)) {

            CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The callback may arrive after the screen has closed, so local changes and
                    // the restart only happen while the activity is still active.
                    if (thisActivity != null && !thisActivity.isFinishing()) {

                        mBinding.sleepHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);

                        // The sleep, disruptor, dream and master rows sharing this server id are
                        // all deleted, so no child rows outlive their log.
                        Tbl_SleepLog tbl_sleepLog = new Tbl_SleepLog(thisActivity);
                        tbl_sleepLog.deleteItemsByServerLogId(ServerID);

                        Tbl_DisruptorLog sleepDisruptor = new Tbl_DisruptorLog(thisActivity);
                        sleepDisruptor.deleteDisruptorsByServerLogId(ServerID);


                        Tbl_DreamLog sleepDreamLog = new Tbl_DreamLog(thisActivity);
                        sleepDreamLog.deleteDreamsByServerLogId(ServerID);

                        Tbl_MasterLog masterLog = new Tbl_MasterLog(thisActivity);
                        masterLog.deleteItemsByServerLogId(ServerID);


                        // Restarting with the same intent rebuilds the header and list from the
                        // updated tables.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);

                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {

            mBinding.sleepHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
            Tbl_MasterLog masterLog = new Tbl_MasterLog(thisActivity);
            masterLog.UpdateIfOffline(1, 1, ServerID);

            Tbl_DisruptorLog sleepDisruptor = new Tbl_DisruptorLog(thisActivity);
            sleepDisruptor.deleteDisruptorsByServerLogId(ServerID);


            Tbl_DreamLog sleepDreamLog = new Tbl_DreamLog(thisActivity);
            sleepDreamLog.deleteDreamsByServerLogId(ServerID);

            // Reloads the list and rebuilds every row, so the tags again match the new
            // arrSleepLog.
            setHeaderValues();

        }
    }


}
