/*
 * Shows every log entry for one date, either for a single category or as a summary across all
 * categories. onCreate reads the date string and category number from the intent, and
 * setHomeRingView branches on that number. Each branch queries the log and setting tables held on
 * DorsaRexApp, works out a goal and an achieved count, draws a progress ring through KcsDrawable
 * and writes the summary line. It then calls SetData, which rebuilds the row list from the master
 * log. Rows open an edit screen on click and show a delete button on left swipe. Deleting calls
 * the server, clears the local rows and restarts the screen, or marks the row when offline.
 * onResume repeats the whole ring-and-list build.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvatro.KcsRingCircleSleepDream;
import com.dorvatro.KcsRingCircleWithDailyLog;
import com.dorvatro.KcsRingCirlceWithPartDateWise;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.database.Tbl_DisruptorLog;
import com.dorsarex.database.Tbl_DreamLog;
import com.dorsarex.database.Tbl_DrinkLog;
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.database.Tbl_SettingExercise;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.database.Tbl_SettingLifeStyle;
import com.dorsarex.database.Tbl_SettingLoo;
import com.dorsarex.database.Tbl_SettingPoo;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SettingSuppliments;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.database.Tbl_SupplementLog;
import com.dorsarex.databinding.ActDatewiselogdataBinding;
import com.dorsarex.databinding.RowSleepdreamlistHomeBinding;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.modeldb.Model_MasterLog_DB;
import com.dorsarex.modeldb.Model_MoodLog_DB;
import com.dorsarex.modeldb.Model_SettingDrink_DB;
import com.dorsarex.modeldb.Model_SettingExercise_DB;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.modeldb.Model_SettingLifeStyle_DB;
import com.dorsarex.modeldb.Model_SettingLoo_DB;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.modeldb.Model_SettingPoo_DB;
import com.dorsarex.modeldb.Model_SettingSensations_DB;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.modeldb.Model_SettingSuppliments_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;

/**
 * Handles the back button through View.OnClickListener. Also receives item and source clicks from
 * the sleep/dream ring widget, which start other activities by class name.
 */
public class ActDateWiseLogData extends ActParent implements View.OnClickListener,KcsRingCircleSleepDream.OnItemCliCkListener {

    /**
     * Holds this activity, used as the Context for table helpers and dialogs. The delete callback
     * also reads it to check isFinishing.
     */
    ActDateWiseLogData thisActivity;
    /**
     * Binding for act_datewiselogdata, created in onCreate. Every view on the screen, including
     * the ring views and the row container, is reached through it.
     */
    ActDatewiselogdataBinding mBinding;
    /**
     * Date from the INTENT_DATE extra. init parses it with the pattern "yyyy-MM-dd HH:mm:ss", so
     * it must be in that form. It is passed to every query as the day, or to find the week, being
     * shown.
     */
    private String strDate;
    /**
     * Category from the INTENT_LOG_TYPE extra, defaulting to 0. Value 0 selects the all-categories
     * summary, and 1 to 10 select one category each. The value picks the setHomeRingView branch
     * and filters SelectAllDateWiseLog. It also decides whether row titles are replaced by subtype
     * labels.
     */
    private int LogType;
    /**
     * Copy of the last achievement passed to setGoalAchievedWiseText.
     */
    int mAchieved;
    /**
     * Used only by the all-categories branch: the number of enabled categories and the number of
     * those with at least one entry on strDate. The branch zeroes both first, so repeated runs
     * from onResume do not add to the old totals.
     */
    private int mCategoryEnabled=0, mCategoryLogToday=0;
    /**
     * The delete button currently revealed by a left swipe. At most one is open at a time, because
     * a new left swipe hides the previous one before storing its own. It is also handed to the
     * delete confirmation dialog.
     */
    KcsTextView swipeOpenView;
    // Mood gradient colors
    int[] arcColorArr = null;
    /**
     * Filled in step with arcColorArr, holding the 50 percent opacity version of each mood color
     * at the same index.
     */
    int[] circleColorArr = null;
    /**
     * Sensation entries for the week containing strDate, set by the sensation branch. The
     * all-categories branch declares a local of the same name, so this field is not touched there.
     */
    ArrayList<Model_SensationLog_WS> arrSensationLog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist and both intent extras must be read before init runs, because
        // setHomeRingView and SetData read mBinding, strDate and LogType.
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_datewiselogdata);
        strDate =  getIntent().getStringExtra("INTENT_DATE");
        LogType = getIntent().getIntExtra("INTENT_LOG_TYPE",0);
        init();
    }

    /**
     * Sets up the ad banner, draws the ring and the row list, wires the back button and shows
     * strDate as full month name, day and year.
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);
        setHomeRingView();
        mBinding.sleepdreamlistImgBack.setOnClickListener(this);
        mBinding.datewiselogdataTxtDateLog.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss","MMMM dd, yyyy",strDate));
    }

    /**
     * Draws the progress ring and summary text for the selected category, then rebuilds the row
     * list. The plain ring is shown first and the other two are hidden. The mood branch swaps in
     * the gradient ring, and the all-categories branch swaps in the multicolour ring. Every branch
     * ends by falling through to SetData.
     */
    private void setHomeRingView() {
        mBinding.datewiselogdataRingCircleHome.setVisibility(View.VISIBLE);
        mBinding.datewiselogdataRingCircleHomeGradiant.setVisibility(View.GONE);
        mBinding.datewiselogdataRingCircleCausalityMulticolor.setVisibility(View.GONE);
        // Starts at zero, so a branch whose day has no entries draws an empty ring.
        int achieved = 0;
        // Food: the goal comes from the first food setting row, and the achievement from the meal
        // types logged on strDate.
        if (LogType == 1) {
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_food));
             ArrayList<Model_FoodLog_WS> arrFoodLog = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodHomeScreen(thisActivity,strDate);
            ArrayList<Model_SettingFood_DB> arraySettingFood = ((DorsaRexApp) getApplicationContext()).tbl_settingFood.SelectAll();
            int goal = 0;
            if (arraySettingFood != null && arraySettingFood.size() > 0) {
                // Only the first setting row is read, and one is added to its TrackNumber. A
                // TrackNumber of 2 gives a goal of 3. With no setting row the goal stays 0.
                goal = arraySettingFood.get(0).TrackNumber + 1;
            }
            // The table is asked for its count of meal types on strDate, which is not the number
            // of rows. It is only asked when at least one food row exists, so an empty day keeps
            // achieved at 0.
            if (arrFoodLog != null && arrFoodLog.size() > 0) {
                // get all meal Count from db
                achieved = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getAllMealTypeCount(strDate, true);
            }
            // With no goal, the ring is drawn with a total of 1 instead of 0, and achieved is
            // passed unchanged. Both paths set the same grey food icon.
            if (goal == 0) {
                KcsDrawable.setRingCircleWithPartsDateWise(ContextCompat.getColor(thisActivity, R.color.food_graph_color_2_with_50_percent_oapcity),
                        ContextCompat.getColor(thisActivity, R.color.food_graph_color_1),
                        ContextCompat.getColor(thisActivity, R.color.food_graph_color_2),
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_food);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_food);
            }else{
                KcsDrawable.setRingCircleWithPartsDateWise(ContextCompat.getColor(thisActivity, R.color.food_graph_color_2_with_50_percent_oapcity),
                        ContextCompat.getColor(thisActivity, R.color.food_graph_color_1),
                        ContextCompat.getColor(thisActivity, R.color.food_graph_color_2),
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), goal, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_food);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_food);
            }
            //set achievemnet text
            setGoalAchievedWiseText(goal, achieved);
        } else if (LogType == 2) {
            // Drink: the goal is taken straight from TrackNumber with no one added, and the
            // achievement is counted from the master log for strDate.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_drink));
            ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getDataForDrinkHomeScreen(strDate);
             ArrayList<Model_SettingDrink_DB> arraySettingdrink = ((DorsaRexApp) getApplicationContext()).tbl_settingDrink.SelectAll();
            int goal = 0;
            if (arraySettingdrink != null && arraySettingdrink.size() > 0) {
                // Unlike food, supplements, exercise, life, mood and sensations, no one is added
                // here. A TrackNumber of 8 gives a goal of 8.
                goal = arraySettingdrink.get(0).TrackNumber;
            }
            // The count comes from a new Tbl_MasterLog built on this activity rather than the
            // application's table. It is taken whether or not any drink rows exist.
            achieved = new Tbl_MasterLog(thisActivity).getLogEntryDrinkCountDashboard(true,strDate);
            if(goal==0){
                KcsDrawable.setRingCircleWithPartsDateWise(ContextCompat.getColor(thisActivity,R.color.drink_graph_color_2_with_50_percent_oapcity),
                        ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1),
                        ContextCompat.getColor(thisActivity, R.color.drink_graph_color_2),
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_drink);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_drink);
            }else{
                KcsDrawable.setRingCircleWithPartsDateWise(ContextCompat.getColor(thisActivity,R.color.drink_graph_color_2_with_50_percent_oapcity),
                        ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1),
                        ContextCompat.getColor(thisActivity, R.color.drink_graph_color_2),
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), goal, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_drink);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_drink);
            }
            setGoalAchievedWiseText(goal, achieved);
        } else if (LogType == 3) {
            // Supplements: the goal is TrackNumber plus one, and the achievement is the number of
            // supplement rows returned for strDate.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_supplements));
            ArrayList<Model_SupplementsLog_WS> arrSupplementLog = ((DorsaRexApp) getApplicationContext()).tbl_SupplementLog.getDataForSupplementsHomeScreen(strDate);
            ArrayList<Model_SettingSuppliments_DB> arraySettingSuppliments = ((DorsaRexApp) getApplicationContext()).tbl_settingSuppliments.SelectAll();
            int goal = 0;
            if (arraySettingSuppliments != null && arraySettingSuppliments.size() > 0) {
                goal = arraySettingSuppliments.get(0).TrackNumber + 1;
            }
            if (arrSupplementLog != null && arrSupplementLog.size() > 0) {
                // Each returned row counts as one logged supplement. Three rows give an
                // achievement of 3.
                achieved = arrSupplementLog.size();
            }
            if(goal == 0){
                KcsDrawable.setRingCircleWithPartsDateWise(ContextCompat.getColor(thisActivity,R.color.supplements_graph_color_2_with_50_percent_oapcity),
                        ContextCompat.getColor(thisActivity, R.color.supplements_graph_color_1),
                        ContextCompat.getColor(thisActivity, R.color.supplements_graph_color_2),
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_supplements);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_supplements);
            }else{
                KcsDrawable.setRingCircleWithPartsDateWise(ContextCompat.getColor(thisActivity,R.color.supplements_graph_color_2_with_50_percent_oapcity),
                        ContextCompat.getColor(thisActivity, R.color.supplements_graph_color_1),
                        ContextCompat.getColor(thisActivity, R.color.supplements_graph_color_2),
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), goal, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_supplements);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_supplements);
            }
            setGoalAchievedWiseText(goal, achieved);
        } else if (LogType == 7) {
            // Poo: only entries on strDate itself are counted. This branch has no goal and sets no
            // summary text, so the completed-log line is left as it was.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_poo));
            CM.getStartWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss");
            // The upper bound is the end of the week containing today, not the week of strDate.
            // Only entries on strDate itself are counted.
            String sevenDaysFutureDate = CM.getEndWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
            ArrayList<Model_PooLog_LooLog_WS> arrPooLooLog = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.
                    getDataForPooHomeScreen(strDate,strDate);
            // setting table for poo
            ((DorsaRexApp) getApplicationContext()).tbl_settingPoo.SelectAll();
            // Each poo or loo row returned for the day counts once.
            if (arrPooLooLog != null && arrPooLooLog.size() > 0) {
                achieved = arrPooLooLog.size();
            }
            // Both paths draw the ring with a total of 1 and the day's count as achieved. They
            // differ in no argument.
            if(achieved==0){
                KcsDrawable.setRingCircleWithPartsDateWise(getResources().getColor(R.color.poo_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.poo_graph_color_1),
                        getResources().getColor(R.color.poo_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_poo);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_poo);
            }else{
                KcsDrawable.setRingCircleWithPartsDateWise(getResources().getColor(R.color.poo_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.poo_graph_color_1),
                        getResources().getColor(R.color.poo_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_poo);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_poo);
            }
        } else if (LogType == 8) {
            // Loo: entries on strDate are counted. Like poo, this branch sets no summary text.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_loo));
            ArrayList<Model_PooLog_LooLog_WS> arrPooLooLog = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getDataForLooHomeScreen(strDate);
            ((DorsaRexApp) getApplicationContext()).tbl_settingLoo.SelectAll();
            if (arrPooLooLog != null && arrPooLooLog.size() > 0) {
                achieved = arrPooLooLog.size();
            }
            // With no entries the ring total is 1. Otherwise the total equals the count, so the
            // ring is drawn full: 3 entries give a total of 3 and an achievement of 3.
            if(achieved==0){
                KcsDrawable.setRingCircleWithPartsDateWise(getResources().getColor(R.color.loo_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.loo_graph_color_1),
                        getResources().getColor(R.color.loo_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_loo);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_loo);
            }else{
                KcsDrawable.setRingCircleWithPartsDateWise(getResources().getColor(R.color.loo_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.loo_graph_color_1),
                        getResources().getColor(R.color.loo_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), achieved, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_loo);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_loo);
            }
        } else if (LogType == 4) {
            // Sleep: the achievement is a duration in minutes parsed from the sleep details for
            // strDate, and the goal is in hours.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_sleep));
            String[] yesterdaySleepDetails = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.getYesterdaySleepDataForHomeScreeen(strDate);
            CM.getStartWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss");
            // The range runs from strDate to the end of the current week, measured from
            // today's date.
            String sevenDaysFutureDate = CM.getEndWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");

            ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.
                    getDataForSleepHomeScreen(strDate,sevenDaysFutureDate);
            //convert duration into hour and minute
            int minute = 0;
            // Index 2 of the returned string array holds the minute total. Shorter arrays leave
            // the duration at 0, and a non-numeric value makes Integer.parseInt throw
            // NumberFormatException.
            if (yesterdaySleepDetails.length > 2) {
                minute = Integer.parseInt(yesterdaySleepDetails[2]);
            }
            ArrayList<Model_SettingSleep_DB> arraySettingsleep = ((DorsaRexApp) getApplicationContext()).tbl_settingSleep.SelectAll();
            int goal = 0;
            if (arraySettingsleep != null && arraySettingsleep.size() > 0) {
                // The goal in hours is SleepHour plus one. A SleepHour of 8 gives 9.
                goal = arraySettingsleep.get(0).SleepHour + 1;
            }
            // Splits the minute total for the summary text. 450 minutes gives hour 7 and minutes
            // 30.
            int hour = minute / 60;
            int minutes = minute % 60;
            int[] array = {hour, minutes};
            if(goal==0){
                // The sleep variant of the ring call receives the goal in hours and the
                // achievement in minutes, with 1 standing in for a missing goal.
                KcsDrawable.setRingCircleWithPartsForSleepDateWise(getResources().getColor(R.color.sleep_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.sleep_graph_color_1),
                        getResources().getColor(R.color.sleep_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp),1,
                        minute,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_sleepicn);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_sleepicn);
            }else{
                KcsDrawable.setRingCircleWithPartsForSleepDateWise(getResources().getColor(R.color.sleep_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.sleep_graph_color_1),
                        getResources().getColor(R.color.sleep_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp),goal,minute,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_sleepicn);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_sleepicn);
            }
            // Only the whole hours are compared with the goal. With a goal of 9, a duration of 8h
            // 59m still shows the out-of text.
            setGoalAchievedWiseTextForSleep(goal, array);
        } else if (LogType == 6) {
            // Exercise: strDate's own entries only decide whether any counting happens. The count
            // itself covers the whole week that contains strDate.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_exercise));
            ArrayList<Model_ExerciseLog_WS> arrExerciseLogLog = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getDataForExerciseHomeScreen(strDate, strDate);
            ArrayList<Model_SettingExercise_DB> arrSettingExercise = ((DorsaRexApp) getApplicationContext()).tbl_settingExercise.SelectAll();
            int goal = 0;
            if (arrSettingExercise != null && arrSettingExercise.size() > 0) {
                goal = arrSettingExercise.get(0).TrackNumber + 1;
            }
            // If strDate has no exercise rows, achieved stays 0 even when other days of the same
            // week have entries.
            if (arrExerciseLogLog != null && arrExerciseLogLog.size() > 0) {
                String weekStartDate = CM.getStartWeekDateUsingCurrentDate(strDate, "yyyy-MM-dd HH:mm:ss");
                String weekEndDate = CM.getEndWeekDateUsingCurrentDate(strDate, "yyyy-MM-dd HH:mm:ss");
                // Writes the computed week bounds to the log for tracing.
                KcsLog.i("Tag", "StartDate->" + weekStartDate);
                KcsLog.i("Tag", "EndDate->" + weekEndDate);
                achieved = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getAllExerciseTypeCount(weekStartDate,
                        weekEndDate);
            }
            if(goal == 0){
                KcsDrawable.setRingCircleWithPartsDateWise(getResources().getColor(R.color.exercise_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.exercise_graph_color_1),
                        getResources().getColor(R.color.exercise_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_exercise);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_exercise);
            }else{
                KcsDrawable.setRingCircleWithPartsDateWise(getResources().getColor(R.color.exercise_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.exercise_graph_color_1),
                        getResources().getColor(R.color.exercise_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp),goal,achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_exercise);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_exercise);
            }
            setGoalAchievedWiseText(goal, achieved);
        } else if (LogType == 5) {
            // Lifestyle: like exercise, the day's rows gate a count that covers the week
            // containing strDate.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_life));
            ArrayList<Model_LifeLog_WS> arrLifeLog = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getDataForLifeHomeScreen(strDate,strDate, false);
            ArrayList<Model_SettingLifeStyle_DB> arrSettingLifeStyle = ((DorsaRexApp) getApplicationContext()).tbl_settingLifeStyle.SelectAll();
            int goal = 0;
            if (arrSettingLifeStyle != null && arrSettingLifeStyle.size() > 0) {
                goal = arrSettingLifeStyle.get(0).TrackNumber + 1;
            }
            if (arrLifeLog != null && arrLifeLog.size() > 0) {
                String weekStartDate = CM.getStartWeekDateUsingCurrentDate(strDate, "yyyy-MM-dd HH:mm:ss");
                String weekEndDate = CM.getEndWeekDateUsingCurrentDate(strDate, "yyyy-MM-dd HH:mm:ss");
                // Re-runs the same query with the week bounds and counts the rows. Two entries
                // earlier in the week plus one on strDate give 3.
                arrLifeLog = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getDataForLifeHomeScreen(weekStartDate,
                        weekEndDate, false);
                achieved = arrLifeLog.size();
            }
            if(goal == 0){
                KcsDrawable.setRingCircleWithPartsDateWise(getResources().getColor(R.color.life_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.life_graph_color_1),
                        getResources().getColor(R.color.life_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_life);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_life);
            }else{
                KcsDrawable.setRingCircleWithPartsDateWise(getResources().getColor(R.color.life_graph_color_2_with_50_percent_oapcity),
                        getResources().getColor(R.color.life_graph_color_1),
                        getResources().getColor(R.color.life_graph_color_2),
                        getResources().getColor(R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), goal, achieved,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_life);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_life);
            }
            setGoalAchievedWiseText(goal, achieved);
        } else if (LogType == 10) {
            // Mood: the plain ring is replaced by the gradient ring, coloured by which mood level
            // was highest in each of the day's entries.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_mood));
           //Hide RingCircle
            mBinding.datewiselogdataRingCircleHome.setVisibility(View.GONE);
            mBinding.datewiselogdataRingCircleHomeGradiant.setVisibility(View.VISIBLE);
            ArrayList<Model_MoodLog_WS> arrMoodLog = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getDataForMoodHomeScreen(strDate);
            ArrayList<Model_SettingMood_DB> arrSettingMood = ((DorsaRexApp) getApplicationContext()).tbl_settingMood.SelectAll();
            // Both color arrays are reset so a rerun from onResume cannot reuse colors from an
            // earlier pass.
            int achievement = 0;
            int maxValues[] = null;
            arcColorArr = null;
            circleColorArr = null;
            if (arrMoodLog != null && arrMoodLog.size() > 0) {
                // The achievement is the number of mood entries on strDate. Max values are fetched
                // only when there is at least one entry.
                achievement = arrMoodLog.size();
                // Max values from each row give the gradient colors
                maxValues = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getMaxValuesFromEachRow(strDate);
            }
            int goal = 0;
            if (arrSettingMood != null && arrSettingMood.size() > 0) {
                // The goal is the mood setting's trackNumber plus one, from the first setting row
                // only.
                goal = arrSettingMood.get(0).trackNumber + 1;
            }

            // The arrays are never shorter than two, because android.graphics.LinearGradient needs
            // at least two colors. One max value gives arrays of length 2, and slot 1 is filled
            // later with a copy of slot 0.
            if (maxValues != null && maxValues.length > 0) {
                // get LOG type wise color from Array and set to Custom view
                if(maxValues.length<2){
                    arcColorArr = new int[maxValues.length+1];
                    circleColorArr = new int[maxValues.length+1];
                }else{
                    arcColorArr = new int[maxValues.length];
                    circleColorArr = new int[maxValues.length];
                }

                for (int j = 0; j < maxValues.length; j++) {
                    // Codes 1 to 5 each pick a mood color and its half-opacity version. Any other
                    // code leaves that slot at its default int of 0.
                    switch (maxValues[j]) {
                        case 1: //menu_circle_high_happiness
                            arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel);
                            circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel_with_50_percent_oapcity);
                            break;
                        case 2: //menu_circle_high_productivity
                            arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel);
                            circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel_with_50_percent_oapcity);
                            break;
                        case 3: //menu_circle_high_energy
                            arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel);
                            circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel_with_50_percent_oapcity);
                            break;
                        case 4: //menu_circle_high_sexdrive
                            arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel);
                            circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel_with_50_percent_oapcity);
                            break;
                        case 5: //menu_circle_high_stress
                            arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel);
                            circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel_with_50_percent_oapcity);
                            break;
                    }
                }
            }
            mBinding.datewiselogdataRingCircleHomeGradiant.invalidate();
            // With no entries and no colors, a faint white two-color ring is drawn with an
            // achievement of 1 so it appears whole. circleColorArr stays null on this path.
            if (achievement == 0 && arcColorArr == null && circleColorArr == null) {
                arcColorArr = new int[2];
                arcColorArr[0] = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
                arcColorArr[1] = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
                KcsDrawable.setRingCircleWithPartsWithGradient(ContextCompat.getColor(thisActivity, R.color.mood_graph_color_2_with_50_percent_oapcity),
                        arcColorArr,
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), goal, 1/*complete*/,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHomeGradiant);
            } else {
                // A single max value leaves slot 1 empty, so it gets a copy of slot 0 and the
                // gradient becomes one solid color.
                if(maxValues != null){
                    if(maxValues.length>0 && maxValues.length<2){
                        arcColorArr[1] = arcColorArr[0];
                        circleColorArr[1] = circleColorArr[0];
                    }
                }
                KcsDrawable.setRingCircleWithPartsWithGradient(ContextCompat.getColor(thisActivity, R.color.mood_graph_color_2_with_50_percent_oapcity),
                        arcColorArr,
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), goal, achievement,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHomeGradiant);
            }

            // The grey mood icon is set whether or not any entries exist.
            mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_moodwht);
            // set text
            setGoalAchievedWiseText(goal, achievement);

        } else if (LogType == 9) {
            // Sensations: whether any rows exist is checked over the week containing strDate, but
            // the achievement counts only strDate's own entries.
            mBinding.datewiselogdataTxtTitle.setText(getString(R.string.homescreen_sensations));
            String currentDate = strDate;
            String weekStartDate = CM.getStartWeekDateUsingCurrentDate(currentDate, "yyyy-MM-dd HH:mm:ss");
            String weekEndDate = CM.getEndWeekDateUsingCurrentDate(currentDate, "yyyy-MM-dd HH:mm:ss");
            // Stores the week's rows in the field rather than in a local variable.
            arrSensationLog = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getDataForSensationHomeScreen(weekStartDate,weekEndDate);

            ArrayList<Model_SettingSensations_DB> arrSettingSensations = ((DorsaRexApp) getApplicationContext()).tbl_settingSensations.SelectAll();
            int goal = 0;
            int achievement = 0;
            if (arrSettingSensations != null && arrSettingSensations.size() > 0) {
                goal = arrSettingSensations.get(0).TrackNumber + 1;
            }
            // If the week has entries, the day's count is taken. If the week is empty, the table
            // is not asked and the achievement stays 0.
            if (arrSensationLog != null && arrSensationLog.size() > 0) {
                // achievement is the number of logs on this day
                achievement = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getTodayLogEntryCount(strDate);
            }
            if(goal == 0){
                // With no goal, the ring is drawn against a total of 1, as in the other
                // categories.
                KcsDrawable.setRingCircleWithPartsDateWise(ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_1_with_50_percent_oapcity),
                        ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_1),
                        ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_2),
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), 1, achievement,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_sensations);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_sensations);
            }else{
                KcsDrawable.setRingCircleWithPartsDateWise(ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_1_with_50_percent_oapcity),
                        ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_1),
                        ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_2),
                        ContextCompat.getColor(thisActivity, R.color.white),
                        2, (int) getResources().getDimension(R.dimen.margin_10dp), goal, achievement,
                        (int) getResources().getDimension(R.dimen.margin_10dp), mBinding.datewiselogdataRingCircleHome,
                        R.drawable.grayscale_sensations);
                mBinding.datewiselogdataGrayImageview.setImageResource(R.drawable.grayscale_sensations);
            }

            // set text
            setGoalAchievedWiseText(goal, achievement);
        } else if (LogType == 0) {
            // All categories: counts how many categories are enabled and how many of those have
            // entries on strDate. The result drives a multicolour ring and the "out of all" text.
            mCategoryEnabled = 0;
            mCategoryLogToday = 0;
            ArrayList<Model_SensationLog_WS> arrSensationLog = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getDataForSensationHomeScreen(strDate,strDate);
            // Sensations and mood are always counted as enabled, with no setting checked. The
            // other eight count only when their setting's IsTrack is above 0. The enabled total is
            // therefore between 2 and 10.
            mCategoryEnabled = mCategoryEnabled + 1;
            if (arrSensationLog != null && arrSensationLog.size() > 0) {
                mCategoryLogToday = mCategoryLogToday + 1;
            }

            ArrayList<Model_MoodLog_WS> arrMoodLog = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getDataForMoodHomeScreen(strDate);
            mCategoryEnabled = mCategoryEnabled + 1;
            if (arrMoodLog != null && arrMoodLog.size() > 0) {
                mCategoryLogToday = mCategoryLogToday + 1;
            }

            ArrayList<Model_LifeLog_WS> arrLifeLog = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getDataForLifeHomeScreen(strDate,strDate,false);
            // The settings are read through new table helpers, and get(0) needs at least one
            // settings row. On an empty list ArrayList.get throws IndexOutOfBoundsException. The
            // same holds for every category below.
            ArrayList<Model_SettingLifeStyle_DB> arrSettingLifeStyle = new Tbl_SettingLifeStyle(thisActivity).SelectAll();
            // The day's rows were already fetched before this check, so they are still available
            // for the ring items even when the category is disabled.
            if (arrSettingLifeStyle.get(0).IsTrack > 0) {
                mCategoryEnabled = mCategoryEnabled + 1;//Life
                if (arrLifeLog != null && arrLifeLog.size() > 0) {
                    mCategoryLogToday = mCategoryLogToday + 1;
                }
            }

            ArrayList<Model_ExerciseLog_WS> arrExerciseLog = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getDataForExerciseHomeScreen(strDate,strDate);
            ArrayList<Model_SettingExercise_DB> arrSettingExercise = new Tbl_SettingExercise(thisActivity).SelectAll();
            if (arrSettingExercise.get(0).IsTrack > 0) {
                mCategoryEnabled = mCategoryEnabled + 1;//Exercise
                if (arrExerciseLog != null && arrExerciseLog.size() > 0) {
                    mCategoryLogToday = mCategoryLogToday + 1;
                }
            }

            ArrayList<ModelSleepLogWS> arrSleeplogs = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.getDataForSleepHomeScreen(strDate, strDate);
            ArrayList<Model_SettingSleep_DB> arrSettingSleep = new Tbl_SettingSleep(thisActivity).SelectAll();
            if (arrSettingSleep.get(0).IsTrack > 0) {
                mCategoryEnabled = mCategoryEnabled + 1;//Sleep
                if (arrSleeplogs != null && arrSleeplogs.size() > 0) {
                    mCategoryLogToday = mCategoryLogToday + 1;
                }
            }

            ArrayList<Model_PooLog_LooLog_WS> arrLoologs = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getDataForLooHomeScreen(strDate);
            ArrayList<Model_SettingLoo_DB> arrSettingLoo = new Tbl_SettingLoo(thisActivity).SelectAll();
            if (arrSettingLoo.get(0).IsTrack > 0) {
                mCategoryEnabled = mCategoryEnabled + 1;//Loo
                if (arrLoologs != null && arrLoologs.size() > 0) {
                    mCategoryLogToday = mCategoryLogToday + 1;
                }
            }
            // Poo
            ArrayList<Model_PooLog_LooLog_WS> arrPoologs = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getDataForPooHomeScreen(strDate,strDate);
            ArrayList<Model_SettingPoo_DB> arrSettingPoo = new Tbl_SettingPoo(thisActivity).SelectAll();
            if (arrSettingPoo.get(0).IsTrack > 0) {
                mCategoryEnabled = mCategoryEnabled + 1;//Poo
                if (arrPoologs != null && arrPoologs.size() > 0) {
                    mCategoryLogToday = mCategoryLogToday + 1;
                }
            }

            ArrayList<Model_SupplementsLog_WS> arrSupplementLog = ((DorsaRexApp) getApplicationContext()).tbl_SupplementLog.getDataForSupplementsHomeScreen(strDate);
            ArrayList<Model_SettingSuppliments_DB> arrSettingSuppliments = new Tbl_SettingSuppliments(thisActivity).SelectAll();
            if (arrSettingSuppliments.get(0).IsTrack > 0) {
                mCategoryEnabled = mCategoryEnabled + 1;//Supplements
                if (arrSupplementLog != null && arrSupplementLog.size() > 0) {
                    mCategoryLogToday = mCategoryLogToday + 1;
                }
            }

            ArrayList<Model_DrinkLog_WS> arrDrinkLog = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getDataForDrinkHomeScreen(strDate);
            ArrayList<Model_SettingDrink_DB> arrSettingDrink = new Tbl_SettingDrink(thisActivity).SelectAll();
            if (arrSettingDrink.get(0).IsTrack > 0) {
                mCategoryEnabled = mCategoryEnabled + 1;//Drink
                if (arrDrinkLog != null && arrDrinkLog.size() > 0) {
                    mCategoryLogToday = mCategoryLogToday + 1;
                }
            }

            ArrayList<Model_FoodLog_WS> arrFoodLog = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodHomeScreen(thisActivity,strDate);
            ArrayList<Model_SettingFood_DB> arrSettingFood = new Tbl_SettingFood(thisActivity).SelectAll();
            if (arrSettingFood.get(0).IsTrack > 0) {
                mCategoryEnabled = mCategoryEnabled + 1;//Food
                if (arrFoodLog != null && arrFoodLog.size() > 0) {
                    mCategoryLogToday = mCategoryLogToday + 1;
                }
            }

            // Nine flags in a fixed order: food, drink, supplements, sleep, lifestyle, exercise,
            // poo, loo and sensations. Each flag is true when that category has rows on strDate,
            // whatever its IsTrack. Mood is not among them and reaches the ring only through the
            // color array.
            ArrayList<KcsRingCircleWithDailyLog.Item> items = new ArrayList<>();
            items.add(new KcsRingCircleWithDailyLog.Item(arrFoodLog != null && arrFoodLog.size() > 0));
            items.add(new KcsRingCircleWithDailyLog.Item(arrDrinkLog != null && arrDrinkLog.size() > 0));
            items.add(new KcsRingCircleWithDailyLog.Item(arrSupplementLog != null && arrSupplementLog.size() > 0));
            items.add(new KcsRingCircleWithDailyLog.Item(arrSleeplogs != null && arrSleeplogs.size() > 0));
            items.add(new KcsRingCircleWithDailyLog.Item(arrLifeLog != null && arrLifeLog.size() > 0));
            items.add(new KcsRingCircleWithDailyLog.Item(arrExerciseLog != null && arrExerciseLog.size() > 0));
            items.add(new KcsRingCircleWithDailyLog.Item(arrPoologs != null && arrPoologs.size() > 0));
            items.add(new KcsRingCircleWithDailyLog.Item(arrLoologs != null && arrLoologs.size() > 0));
            items.add(new KcsRingCircleWithDailyLog.Item(arrSensationLog != null && arrSensationLog.size() > 0));
            // Hides both single-category rings and shows only the multicolour one.
            mBinding.datewiselogdataRingCircleHome.setVisibility(View.GONE);
            mBinding.datewiselogdataRingCircleHomeGradiant.setVisibility(View.GONE);
            mBinding.datewiselogdataRingCircleCausalityMulticolor.setVisibility(View.VISIBLE);

            // Must run before setItems, which reads arcColorArr as the mood colors.
            getMoodGradient();

            mBinding.datewiselogdataRingCircleCausalityMulticolor.setItems(items, arcColorArr);
            // Set custom completed and out of text
            setGoalAchievedForAll(mCategoryEnabled, mCategoryLogToday);
        }

        // Runs after the ring so that mood rows in the list can use the arcColorArr just set by
        // the mood or all-categories branch.
        SetData();
    }

    /**
     * Fills arcColorArr and circleColorArr from strDate's mood entries without drawing anything.
     * It uses the same code-to-color mapping as the mood branch of setHomeRingView. With no
     * entries, both arrays get two copies of the common half-opacity mood color.
     */
    public void getMoodGradient(){

        ArrayList<Model_MoodLog_WS> arrMoodLog = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getDataForMoodHomeScreen(strDate);
        ((DorsaRexApp) getApplicationContext()).tbl_settingMood.SelectAll();
        int achievement = 0;
        int maxValues[] = null;
        arcColorArr = null;
        circleColorArr = null;
        if (arrMoodLog != null && arrMoodLog.size() > 0) {
            achievement = arrMoodLog.size();
            // Max values from each row give the gradient colors
            maxValues = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getMaxValuesFromEachRow(strDate);
        }

        // The minimum length of two keeps the arrays valid for a gradient. A single entry is
        // duplicated in the branch below.
        if (maxValues != null && maxValues.length > 0) {
            // get LOG type wise color from Array and set to Custom view
            if(maxValues.length<2){
                arcColorArr = new int[maxValues.length+1];
                circleColorArr = new int[maxValues.length+1];
            }else{
                arcColorArr = new int[maxValues.length];
                circleColorArr = new int[maxValues.length];
            }

            for (int j = 0; j < maxValues.length; j++) {
                switch (maxValues[j]) {
                    case 1: //menu_circle_high_happiness
                        arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel);
                        circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel_with_50_percent_oapcity);
                        break;
                    case 2: //menu_circle_high_productivity
                        arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel);
                        circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel_with_50_percent_oapcity);
                        break;
                    case 3: //menu_circle_high_energy
                        arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel);
                        circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel_with_50_percent_oapcity);
                        break;
                    case 4: //menu_circle_high_sexdrive
                        arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel);
                        circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel_with_50_percent_oapcity);
                        break;
                    case 5: //menu_circle_high_stress
                        arcColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel);
                        circleColorArr[j] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel_with_50_percent_oapcity);
                        break;
                }
            }
        }
        // The fallback fills circleColorArr as well as arcColorArr, so both are non-null after a
        // day with no mood entries.
        if (achievement == 0 && arcColorArr == null && circleColorArr == null) {
            arcColorArr = new int[2];
            circleColorArr = new int[2];
            arcColorArr[0] = ContextCompat.getColor(thisActivity, R.color.mood_common_with_50_percent_oapcity);
            arcColorArr[1] = ContextCompat.getColor(thisActivity, R.color.mood_common_with_50_percent_oapcity);

            circleColorArr[0] = ContextCompat.getColor(thisActivity, R.color.mood_common_with_50_percent_oapcity);
            circleColorArr[1] = ContextCompat.getColor(thisActivity, R.color.mood_common_with_50_percent_oapcity);
        } else {
            if(maxValues != null){
                if(maxValues.length>0 && maxValues.length<2){
                    arcColorArr[1] = arcColorArr[0];
                    circleColorArr[1] = circleColorArr[0];
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Rebuilds the ring and list each time the screen comes to the front, including right
        // after onCreate and on return from an edit screen. This way edits and deletions made
        // elsewhere are shown.
        super.onResume();
        setHomeRingView();
    }

    /**
     * Clears the row container and adds one row per master log entry for strDate and LogType. Each
     * row gets its icon, colors, description and times, plus click, swipe and delete handlers.
     */
    public void SetData() {
        mBinding.datewiselogdataLnrDynamicData.removeAllViews();
        final ArrayList<Model_MasterLog_DB> mListMasterLog = ((DorsaRexApp) getApplicationContext()).tbl_MasterLog.SelectAllDateWiseLog(strDate, LogType);
        if (mListMasterLog != null && mListMasterLog.size() > 0) {
            for (int i = 0; i <mListMasterLog.size(); i++) {
                // Inflates against a throwaway LinearLayout without attaching, so the row's layout
                // params resolve for a LinearLayout before addView puts it in the container.
                final View mView = getLayoutInflater().inflate(R.layout.row_sleepdreamlist_home, new LinearLayout(thisActivity), false);
                final RowSleepdreamlistHomeBinding rowDashboard = DataBindingUtil.bind(mView);
                final KcsTextView txtDelete = (KcsTextView) mView.findViewById(R.id.delete_textview);
                // set icon and text colore
                setColorAndIcon(mListMasterLog.get(i).DorsaRexTypeName, mListMasterLog.get(i).LogTypeId,
                        rowDashboard.rowSleepdreamlistHomeTxtTitle, rowDashboard.rowSleepdreamlistHomeImgView,
                        mListMasterLog.get(i).ServerLogId);
                String str = setDescription(mListMasterLog.get(i).ServerLogId, mListMasterLog.get(i).LogTypeId);
                Log.i("str","strItem="+str);
                rowDashboard.rowSleepdreamlistHomeTxtDesc.setText(setDescription(mListMasterLog.get(i).ServerLogId, mListMasterLog.get(i).LogTypeId));
                // The start time is shown in 12-hour form with an AM/PM marker.
                rowDashboard.rowSleepdreamlistHomeTxtTimeStart.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss","hh:mm a",mListMasterLog.get(i).LogDateTime));
                if (LogType == 0) {
                    // In the all-categories view, a title reading Lifestyle in any case, ignoring
                    // surrounding spaces, is replaced with the lifestyle string resource.
                    if (rowDashboard.rowSleepdreamlistHomeTxtTitle.getText().toString().trim().equalsIgnoreCase("Lifestyle")) {
                        rowDashboard.rowSleepdreamlistHomeTxtTitle.setText(getString(R.string.homescreen_life));
                    }
                }
                // Sleep rows also show their end time; every other row hides that field.
                if(mListMasterLog.get(i).LogTypeId == 4){
                    rowDashboard.rowSleepdreamlistHomeTxtTimeEnd.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss","hh:mm a",mListMasterLog.get(i).LogEndDateTime));
                    rowDashboard.rowSleepdreamlistHomeTxtTimeEnd.setVisibility(View.VISIBLE);
                }else{
                    rowDashboard.rowSleepdreamlistHomeTxtTimeEnd.setVisibility(View.GONE);
                }
                // The tag holds the row's index into mListMasterLog and the id holds its category
                // number. The handlers read both back from the view rather than capturing the loop
                // variable. The id is a category number, so several rows can share it.
                mView.setTag(i);
                mView.setId(mListMasterLog.get(i).LogTypeId);
                mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's id is passed as the category and its tag as the list index,
                        // which opens the edit screen for that entry.
                        setDashboardMenudata(v.getId(), (int) v.getTag(), mListMasterLog);
                    }
                });
                txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the entry by the row's stored index to get its server id and
                        // category for the delete.
                        int pos = (int) mView.getTag();
                        final int ServerID = mListMasterLog.get(pos).ServerLogId;
                        // show dialog
                        showMessageForDeleteLogData(ServerID, mListMasterLog.get(pos).LogTypeId, rowDashboard.homescreenLnrRowMain);
                    }
                });
                // A right swipe hides this row's delete button. A left swipe first hides any other
                // open one, then reveals this row's button and records it in swipeOpenView.
                mView.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                    @Override
                    public void onSwipeRight() {
                        txtDelete.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSwipeLeft() {
                        if (swipeOpenView != null) {
                            swipeOpenView.setVisibility(View.GONE);
                            swipeOpenView = null;
                        }
                        swipeOpenView = txtDelete;
                        swipeOpenView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onClick() {
                        int pos = (int) mView.getTag();
                        // Single and double taps both open the same edit screen as a plain click.
                        setDashboardMenudata(mView.getId(), (int) mView.getTag(), mListMasterLog);
                    }

                    @Override
                    public void onDoubleClick() {
                        int pos = (int) mView.getTag();
                        setDashboardMenudata(mView.getId(), (int) mView.getTag(), mListMasterLog);
                    }
                });
                // Rows are added in the order the master log query returns them.
                mBinding.datewiselogdataLnrDynamicData.addView(mView);
            }
        }
    }

    /**
     * Looks up the position of LogTypeID in the list 1 to 10 and uses it as the index into both
     * resource arrays. Type 6 reads index 5, so the arrays must be in category order. An id
     * outside 1 to 10 matches nothing and leaves the title and icon untouched. Both TypedArrays
     * are recycled before returning.
     */
    public void setColorAndIcon(String StrTitile, int LogTypeID, KcsTextView mTxtTitle, ImageView mImgView, int ServerLogID) {
        int arrCategoryID[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

        TypedArray IconTypedValue = getResources().obtainTypedArray(R.array.dashboard_listitem_icon);
        TypedArray ColorTypedValue = getResources().obtainTypedArray(R.array.dashboard_listitem_color);

        for (int j = 0; j < arrCategoryID.length; j++) {
            if (LogTypeID == arrCategoryID[j]) {
                // The category name is set first. The subtype labels below replace it only when a
                // single category is shown, so the all-categories view keeps category names.
                mTxtTitle.setText(StrTitile);
                if (arrCategoryID[j] == 10) {
                    if (arcColorArr != null) {
                        // Mood titles get a vertical gradient over 40 pixels, with the mood colors
                        // spread evenly because positions are null. The icon gets a matching
                        // gradient background.
                        Shader textShader = new LinearGradient(0, 0, 0, 40,
                                arcColorArr,
                                null, Shader.TileMode.CLAMP);
                        mTxtTitle.getPaint().setShader(textShader);
                        int resourceId = IconTypedValue.getResourceId(j, 0);
                        KcsDrawable.setRoundWithImageWithGradientBackground(mImgView, arcColorArr, android.R.color.black, 0,
                                0, resourceId);
                    } else {
                        // When no mood colors exist, the category's array color is used. A missing
                        // entry yields -1, which is not a valid color resource.
                        int colorResource = ColorTypedValue.getResourceId(j, -1);
                        mTxtTitle.setTextColor(ContextCompat.getColor(thisActivity, colorResource));
                        int resourceId = IconTypedValue.getResourceId(j, 0);
                        KcsDrawable.setRoundWithImage(mImgView, ContextCompat.getColor(thisActivity, colorResource), android.R.color.black, 0,
                                0, resourceId);
                    }
                } else {
                    int colorResource = ColorTypedValue.getResourceId(j, -1);
                    int resourceId = IconTypedValue.getResourceId(j, 0);
                    mTxtTitle.setTextColor(ContextCompat.getColor(thisActivity, colorResource));
                    KcsDrawable.setRoundWithImage(mImgView, ContextCompat.getColor(thisActivity, colorResource), android.R.color.black, 0,
                            0, resourceId);
                    // sensation
                    if (LogTypeID == 9) {
                        // Subtype 1 gets the light sensation color and the good label. Any other
                        // subtype gets the dark color and the bad label. Here the icon is
                        // recolored only outside the all-categories view.
                        int subTypeText = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getSubCategoryType(ServerLogID);
                        int Color = ContextCompat.getColor(thisActivity, R.color.sensations_common);
                        if (subTypeText != 1) {
                            Color = ContextCompat.getColor(thisActivity, R.color.sensations_dark_common);
                        }
                        mTxtTitle.setTextColor(Color);
                        if (LogType != 0) {
                            if (subTypeText == 1) {
                                mTxtTitle.setText(getString(R.string.log_entry_good));
                            } else {
                                mTxtTitle.setText(getString(R.string.log_entry_bad));
                            }
                            KcsDrawable.setRoundWithImage(mImgView, Color, android.R.color.black, 0,
                                    0, resourceId);
                        }
                    } else if (LogTypeID == 5) {
                        // Lifestyle subtype 1 is labelled as an event and any other as a
                        // disruptor. The light or dark color applies to both title and icon in
                        // every view.
                        int subTypeText = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getSubCategoryType(ServerLogID);
                        int Color = ContextCompat.getColor(thisActivity, R.color.life_common);
                        if (subTypeText != 1) {
                            Color = ContextCompat.getColor(thisActivity, R.color.life_dark_common);
                        }
                        mTxtTitle.setTextColor(Color);
                        KcsDrawable.setRoundWithImage(mImgView, Color, android.R.color.black, 0,
                                0, resourceId);
                        if (LogType != 0) {
                            if (subTypeText == 1) {
                                mTxtTitle.setText(getString(R.string.log_entry_life_event));
                            } else {
                                mTxtTitle.setText(getString(R.string.log_entry_life_distruptor));
                            }
                        }
                    } else if (LogTypeID == 6) {
                        // Exercise subtype 1 is labelled exercise and any other recovery, with
                        // light or dark colors chosen as for lifestyle.
                        int subTypeText = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getSubCategoryType(ServerLogID);
                        int Color = ContextCompat.getColor(thisActivity, R.color.exercise_common);
                        if (subTypeText != 1) {
                            Color = ContextCompat.getColor(thisActivity, R.color.exercise_dark_common);
                        }
                        mTxtTitle.setTextColor(Color);
                        KcsDrawable.setRoundWithImage(mImgView, Color, android.R.color.black, 0,
                                0, resourceId);
                        if (LogType != 0) {
                            if (subTypeText == 1) {
                                mTxtTitle.setText(getString(R.string.log_entry_exercise_exercise));
                            } else {
                                mTxtTitle.setText(getString(R.string.log_entry_exercise_recovery));
                            }
                        }
                    } else if (LogTypeID == 1) {
                        // Food keeps the category color whatever the subtype. Only the label
                        // changes: subtype 1 is a meal and any other a snack.
                        int subTypeText = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getSubCategoryType(ServerLogID);
                        int Color = ContextCompat.getColor(thisActivity, colorResource);
                        mTxtTitle.setTextColor(Color);
                        KcsDrawable.setRoundWithImage(mImgView, ContextCompat.getColor(thisActivity, colorResource), android.R.color.black, 0,
                                0, resourceId);
                        if (LogType != 0) {
                            if (subTypeText == 1) {
                                mTxtTitle.setText(getResources().getString(R.string.log_entry_meal));
                            } else {
                                mTxtTitle.setText(getResources().getString(R.string.log_entry_snack));
                            }
                        }
                    } else if (LogTypeID == 3 || LogTypeID == 4 || LogTypeID == 7 || LogTypeID == 8) {
                        mTxtTitle.setTextColor(ContextCompat.getColor(thisActivity, colorResource));
                        KcsDrawable.setRoundWithImage(mImgView, ContextCompat.getColor(thisActivity, colorResource), android.R.color.black, 0,
                                0, resourceId);
                    } else if (LogTypeID == 2) {
                        // The drink's item name decides the label. A name matching the water
                        // string, ignoring case, shows water, and anything else shows the custom
                        // label.
                        String subTypeText = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getServerLogIDWiseITemNAme(ServerLogID);
                        mTxtTitle.setTextColor(ContextCompat.getColor(thisActivity, colorResource));
                        KcsDrawable.setRoundWithImage(mImgView, ContextCompat.getColor(thisActivity, colorResource), android.R.color.black, 0,
                                0, resourceId);
                        if (LogType != 0) {
                            if (subTypeText.equalsIgnoreCase(getResources().getString(R.string.drink_category_water))) {
                                mTxtTitle.setText(getResources().getString(R.string.drink_category_water));
                            } else {
                                mTxtTitle.setText(getResources().getString(R.string.log_entry_custom));
                            }
                        }
                    }
                }
                // Stops at the first match; each id appears in the list once.
                break;
            }
        }
        IconTypedValue.recycle();
        ColorTypedValue.recycle();
    }

    /**
     * Builds the row description from the table for the entry's category. Sleep is shown as a
     * quality text from its percentage. Mood is shown as the status text of its highest level
     * followed by that level's name.
     */
    public String setDescription(int ServerLogID, int LogTypeID) {
        String str = "";
        if (LogTypeID == 1) {
            str = ((DorsaRexApp) getApplicationContext()).tbl_MasterItem.getServerLogIDWiseITemNAme(ServerLogID);
        } else if (LogTypeID == 4) {
            ModelSleepLogWS mModelSleepLog_DB = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.getServerLogIDWiseSleepQuality(ServerLogID);
            str = CM.setSleepQuality(thisActivity,mModelSleepLog_DB.getSleepQualityInPercentage());
        } else if (LogTypeID == 2) {
            str = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getServerLogIDWiseITemNAme(ServerLogID);
        } else if (LogTypeID == 9) {
            str = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getServerLogIDWiseITemNAme(ServerLogID);
        } else if (LogTypeID == 3) {
            str = ((DorsaRexApp) getApplicationContext()).tbl_SupplementLog.getServerLogIDWiseITemNAme(ServerLogID);
        } else if (LogTypeID == 7) {
            str = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getServerLogIDWiseITemNAme(ServerLogID,LogTypeID);
        } else if (LogTypeID == 8) {
            str = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getServerLogIDWiseITemNAme(ServerLogID,LogTypeID);
        } else if (LogTypeID == 5) {
            str = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getServerLogIDWiseITemNAme(ServerLogID);
        } else if (LogTypeID == 6) {
            str = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getServerLogIDWiseITemNAme(ServerLogID);
        } else if (LogTypeID == 10) {
            Model_MoodLog_DB mmodel_DBMood = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.SelectSingleRecordFromServerLogId(ServerLogID);
            // On a tie the first level checked wins, in the order happiness, productivity, energy,
            // sex drive, stress. With happiness 3, stress 3 and the rest 2, happiness is chosen.
            if ((mmodel_DBMood.HappinessLevel >= mmodel_DBMood.EnergyLevel) && (mmodel_DBMood.HappinessLevel >= mmodel_DBMood.ProductivityLevel)
                    && (mmodel_DBMood.HappinessLevel >= mmodel_DBMood.SexDriveLevel)
                    && (mmodel_DBMood.HappinessLevel >= mmodel_DBMood.StressLevel)) {
                str = CM.setMoodCategoryStatus(mmodel_DBMood.HappinessLevel) + " " + getResources().getString(R.string.causality_mood_button_name_happiness);
            } else if ((mmodel_DBMood.ProductivityLevel >= mmodel_DBMood.HappinessLevel) && (mmodel_DBMood.ProductivityLevel >= mmodel_DBMood.EnergyLevel)
                    && (mmodel_DBMood.ProductivityLevel >= mmodel_DBMood.SexDriveLevel)
                    && (mmodel_DBMood.ProductivityLevel >= mmodel_DBMood.StressLevel)) {
                str = CM.setMoodCategoryStatus(mmodel_DBMood.ProductivityLevel) + " " + getResources().getString(R.string.causality_mood_button_name_productivity);
            } else if ((mmodel_DBMood.EnergyLevel >= mmodel_DBMood.HappinessLevel) && (mmodel_DBMood.EnergyLevel >= mmodel_DBMood.ProductivityLevel)
                    && (mmodel_DBMood.EnergyLevel >= mmodel_DBMood.SexDriveLevel)
                    && (mmodel_DBMood.EnergyLevel >= mmodel_DBMood.StressLevel)) {
                str = CM.setMoodCategoryStatus(mmodel_DBMood.EnergyLevel) + " " + getResources().getString(R.string.causality_mood_button_name_energy);
            } else if ((mmodel_DBMood.SexDriveLevel >= mmodel_DBMood.HappinessLevel) && (mmodel_DBMood.SexDriveLevel >= mmodel_DBMood.ProductivityLevel)
                    && (mmodel_DBMood.SexDriveLevel >= mmodel_DBMood.EnergyLevel)
                    && (mmodel_DBMood.SexDriveLevel >= mmodel_DBMood.StressLevel)) {
                str = CM.setMoodCategoryStatus(mmodel_DBMood.SexDriveLevel) + " " + getResources().getString(R.string.causality_mood_button_name_sex_drive);
            } else if ((mmodel_DBMood.StressLevel >= mmodel_DBMood.HappinessLevel) && (mmodel_DBMood.StressLevel >= mmodel_DBMood.EnergyLevel)
                    && (mmodel_DBMood.StressLevel >= mmodel_DBMood.SexDriveLevel)
                    && (mmodel_DBMood.StressLevel >= mmodel_DBMood.ProductivityLevel)) {
                str = CM.setMoodCategoryStatus(mmodel_DBMood.StressLevel) + " " + getResources().getString(R.string.causality_mood_button_name_stress);
            } else {
                str = "";
            }
        }
        // Puts a space after every comma in a non-blank description, so "Eggs,Toast" becomes
        // "Eggs, Toast". Blank strings are returned unchanged.
        return str.trim().length() > 0 ? str.replace(",", ", ") : str;
    }

    @Override
    public void onClick(View v) {
        // Only the back image is wired to this listener; it closes the screen through
        // CM.finishActivity.
        if (v == mBinding.sleepdreamlistImgBack) {
            CM.finishActivity(thisActivity);
        }
    }

    /**
     * Shows the completed text when the achievement reaches the goal, and otherwise fills the
     * out-of string with the achievement and then the goal. Lifestyle and exercise use weekly
     * wording because their counts cover the week. A goal of 0, from a missing setting row, always
     * gives the completed text.
     */
    private void setGoalAchievedWiseText(int goal, int achievement) {
        mAchieved = achievement;
        if (achievement >= goal) {
            if (LogType == 5 || LogType == 6) {
                mBinding.datewiselogdataTxtCompletedLog.setText(getString(R.string.datewise_log_weekly_completed));
            } else {
                mBinding.datewiselogdataTxtCompletedLog.setText(getString(R.string.datewise_log_completed));
            }
        } else {
            if (LogType == 5 || LogType == 6) {
                // The format string takes the achievement first and the goal second. An
                // achievement of 2 against a goal of 3 formats as 2 then 3.
                String outOfLogs = String.format(getString(R.string.datewise_log_outoflogs_week), achievement, goal);
                mBinding.datewiselogdataTxtCompletedLog.setText(outOfLogs);
            } else {
                String outOfLogs = String.format(getString(R.string.datewise_log_outoflogs), achievement, goal);
                mBinding.datewiselogdataTxtCompletedLog.setText(outOfLogs);
            }
        }
    }

    /**
     * Same rule for the all-categories view, where the goal is the enabled count and the
     * achievement is the count of categories logged on strDate.
     */
    private void setGoalAchievedForAll(int goal, int achievement) {
        if (achievement >= goal) {
            mBinding.datewiselogdataTxtCompletedLog.setText(getString(R.string.datewise_log_completed));
        } else {
            String outOfLogs = String.format(getString(R.string.datewise_log_outofall), achievement, goal);
            mBinding.datewiselogdataTxtCompletedLog.setText(outOfLogs);
        }
    }

    /**
     * Compares only the hours in achievement[0] with the goal in hours. The out-of text gets the
     * duration as a string, such as "7h 30m", followed by the goal. Its first placeholder must
     * therefore accept a string.
     */
    private void setGoalAchievedWiseTextForSleep(int goal, int[] achievement) {
        if (achievement != null && achievement[0] >= goal) {
            mBinding.datewiselogdataTxtCompletedLog.setText(getString(R.string.datewise_log_completed));
        } else {
            String outOfLogs = String.format(getString(R.string.datewise_log_outoflogs_sleep), achievement[0] + "h " + achievement[1] + "m", goal);
            mBinding.datewiselogdataTxtCompletedLog.setText(outOfLogs);
        }
    }

    @Override
    public void onItemClick(int position, KcsRingCircleSleepDream.Item item) {


        Intent intent = new Intent();
        intent.setClassName(getPackageName(), item.getActionClass());
        startActivity(intent);
    }

    @Override
    public void onSourceClick() {

        Intent intent = new Intent();
        intent.setClassName(getPackageName(), ActSettingMood.class.getName());
        startActivity(intent);
    }

    /**
     * LogID is the entry's category and Pos its index in the list. Sleep entries open the sleep
     * entry screen and all others the generic one. Both receive the category and the entry's
     * server id under the extras INTENT_LOG_TYPE and "edit log id".
     */
    public void setDashboardMenudata(int LogID, int Pos, ArrayList<Model_MasterLog_DB> mListMasterLog) {
        if (LogID == 4) {
            Intent intent = new Intent(thisActivity, ActSleepGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", LogID);
            intent.putExtra("edit log id", mListMasterLog.get(Pos).ServerLogId);
            CM.startActivity(intent, thisActivity);
        }else{
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", LogID);
            intent.putExtra("edit log id", mListMasterLog.get(Pos).ServerLogId);
            CM.startActivity(intent, thisActivity);
        }
    }

    // Show message and call WebService for delete Log data
    private void showMessageForDeleteLogData(final int ServerID, final int logTypeId, final LinearLayout rowLinearLayoutMain) {
        // Shows the delete confirmation built on the inherited validationMsgdialog, with the open
        // delete button. Only its confirm action starts the delete.
        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View v, KcsTextView txtMsg, KcsTextView txtRetry) {
                webCallDeleteLogData(ServerID, logTypeId, rowLinearLayoutMain);
            }
        });
    }
    // WebCAll for Deleted Log Data. logTypeId is the row's own type, which the all view (LogType 0)
    // needs to find the category rows.
    private void webCallDeleteLogData(final int ServerID, final int logTypeId, final LinearLayout rowLinearLayoutMain) {
        // Online, the server delete goes first and local rows are removed only in its success
        // callback. Offline, the master row is updated locally instead.
        if (CM.isInternetAvailable(thisActivity)) {
            CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The callback may arrive after the screen has closed, so nothing is touched
                    // unless the activity is still running.
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        // Removes the row from the list at once, before the local tables are
                        // cleared.
                        mBinding.datewiselogdataLnrDynamicData.removeView(rowLinearLayoutMain);
                        // Entry remove according to Category
                        if(logTypeId == 1){
                            // Each category deletes its own detail rows by server id. Sleep also
                            // removes its disruptor and dream rows, and poo and loo share one
                            // table.
                            new Tbl_FoodLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }else if(logTypeId == 2){
                            new Tbl_DrinkLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }else if(logTypeId == 3){
                            new Tbl_SupplementLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }else if(logTypeId == 4){
                            new Tbl_SleepLog(thisActivity).deleteItemsByServerLogId(ServerID);
                            new Tbl_DisruptorLog(thisActivity).deleteDisruptorsByServerLogId(ServerID);
                            new Tbl_DreamLog(thisActivity).deleteDreamsByServerLogId(ServerID);
                        }else if(logTypeId == 5){
                            new Tbl_LifeLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }else if(logTypeId == 6){
                            new Tbl_ExerciseLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }else if(logTypeId == 7){
                            new Tbl_PooLooLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }else if(logTypeId == 8){
                            new Tbl_PooLooLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }else if(logTypeId == 9){
                            new Tbl_SensationsLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }else if(logTypeId == 10){
                            new Tbl_MoodLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        }
                        // The master row is deleted last, whatever the category.
                        new Tbl_MasterLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        // Above API 23 a reload flag is also stored through CM.setSp. Both paths
                        // then restart this screen with its original intent, so the ring, counts
                        // and list are rebuilt from the updated tables.
                        if(Build.VERSION.SDK_INT>23){
                            CM.setSp(thisActivity,CV.SP_ISCIRCLE_RELOAD,true);
                            Intent mIntent = getIntent();
                            finish();
                            startActivity(mIntent);
                        }else{
                            Intent mIntent = getIntent();
                            finish();
                            startActivity(mIntent);
                        }
                    }
                }

                @Override
                public void onError() {
                }
            });
        } else {
            // Offline, only the master row is updated, with the flags shown. Sleep also drops its
            // disruptor and dream rows locally. The ring and list are then rebuilt in place
            // without restarting the screen.
            new Tbl_MasterLog(thisActivity).UpdateIfOffline(1, 1, ServerID);
            if (logTypeId == 4) {
                new Tbl_DisruptorLog(thisActivity).deleteDisruptorsByServerLogId(ServerID);
                new Tbl_DreamLog(thisActivity).deleteDreamsByServerLogId(ServerID);
            }
            setHomeRingView();
        }
    }

}
