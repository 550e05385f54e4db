/*
 * Shows the current week's exercise logs as a progress ring plus one swipeable row per log.
 * onResume registers a local broadcast receiver and then either restarts the activity or calls
 * setHeaderValues. setHeaderValues reads the week's logs and the goal setting from the local
 * tables, draws the ring and counters, and has setValues inflate the rows. Row taps open the log
 * editor. A left swipe reveals a delete label that leads through a confirmation to a server or
 * offline delete, after which the screen is rebuilt or restarted. The arrExerciseLog list and the
 * swipeOpenView label are shared by all rows.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvatro.KcsRingCircle;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_SettingExercise;
import com.dorsarex.databinding.ActExcerciseHomescreenBinding;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.modeldb.Model_SettingExercise_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener itself so the header buttons and the three bottom icons all
 * route through one onClick. The rows, delete labels and item tiles use their own anonymous
 * listeners instead.
 */
public class ActExerciseHomeScreen extends ActParent implements View.OnClickListener {

    /**
     * Assigned in onCreate by DataBindingUtil. Every view access goes through it, so nothing may
     * touch it before onCreate has run.
     */
    ActExcerciseHomescreenBinding mBinding;
    /**
     * Holds this activity and is set first in onCreate. The anonymous listeners and database
     * helpers use it as their Context.
     */
    ActExerciseHomeScreen thisActivity;
    Tbl_ExerciseLog exerciseLogTable;
    Tbl_SettingExercise exerciseSettingTable;

    /**
     * Replaced on every setHeaderValues call. Row tags and delete handlers index into it by
     * position; they stay aligned because the rows are removed and rebuilt from the same list each
     * time.
     */
    ArrayList<Model_ExerciseLog_WS> arrExerciseLog;

    /**
     * The delete label that is currently revealed, or null. A left swipe hides the previous one
     * before showing its own, so at most one label is open at a time.
     */
    KcsTextView swipeOpenView;


    //Local Broadcast Receiver
    ReceiverReloadData mReceiverRefreshData;
    /**
     * Set only after the receiver is actually registered and cleared in onPause. It stops
     * onResume, which the receiver itself also calls, from registering a second receiver.
     */
    public boolean isRegistered = false;

    // Opens the tapped log for editing
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            Intent goToEdit = new Intent(thisActivity, ActGenericLogEntry.class);
            goToEdit.putExtra("INTENT_LOG_TYPE", 6);
            goToEdit.putExtra("edit log id", arrExerciseLog.get(position).getServerLogId());
            CM.startActivity(goToEdit, thisActivity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The layout must be bound before prepareHeader and init run, because both dereference
        // mBinding. No data is loaded here; onResume, which follows onCreate, calls
        // setHeaderValues.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_excercise_homescreen);

        prepareHeader();
        init();
    }

    private void prepareHeader() {
        // Both header buttons are handled by this class's onClick, which tells them apart by view
        // identity.
        mBinding.exerciseHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.exerciseHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);

        mBinding.exerciseHomescreenRltvHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_exercise));
    }

    /**
     * Creates the two table helpers used later by setHeaderValues and attaches the bottom icon
     * clicks. The personal-assistant check receives a listener field that its initializer has
     * already set before onCreate runs.
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);

        exerciseLogTable = new Tbl_ExerciseLog(thisActivity);
        exerciseSettingTable = new Tbl_SettingExercise(thisActivity);

        mBinding.exerciseHomescreenImgLog.setOnClickListener(thisActivity);
        mBinding.exerciseHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.exerciseHomescreenImgCalender.setOnClickListener(thisActivity);

        //Check for PA data
        checkForNewPAData(6, paServerDataAvailableListener);
    }

    /**
     * Rebuilds everything on screen from the database: the week's log list, the goal, the ring
     * size for the current display, the ring itself, the counters and the goal badge. It is called
     * from onResume and after each delete, so it must be safe to repeat; the row container is
     * emptied first for that reason.
     */
    private void setHeaderValues() {
        int dailyGoal = 0;
        int achieved = 0, weekLogCount = 0;

        // The query window runs from the start of the current week up to now. Both ends use the
        // same "yyyy-MM-dd HH:mm:ss" pattern that is passed to the table query.
        String weekStartDate = CM.getStartWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        String currentDateTime = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        arrExerciseLog = exerciseLogTable.getDataForExerciseHomeScreen(weekStartDate, currentDateTime);

        ArrayList<Model_SettingExercise_DB> exerciseSetting = exerciseSettingTable.SelectAll();

        // Only the first settings row counts, and the goal is its TrackNumber plus one. For
        // example, a TrackNumber of 4 gives a goal of 5. With no settings rows the goal stays 0.
        if (exerciseSetting != null && exerciseSetting.size() > 0) {
            dailyGoal = exerciseSetting.get(0).TrackNumber;
            dailyGoal = dailyGoal + 1;
        }

        // Clearing here keeps repeated onResume calls from stacking duplicate rows, even when the
        // week has no logs and setValues is skipped.
        if (mBinding.exerciseHomescreenLnrDynemicView != null) {
            mBinding.exerciseHomescreenLnrDynemicView.removeAllViews();
        }

        // weekLogCount is the number of rows returned, while achieved comes from a separate count
        // query over the same window, so the two numbers can differ. When the list is empty both
        // stay 0 and no rows are built.
        if (arrExerciseLog != null && arrExerciseLog.size() > 0) {
            weekLogCount = arrExerciseLog.size();

            achieved = exerciseLogTable.getAllExerciseTypeCount(weekStartDate, currentDateTime);
            mBinding.exerciseHomescreenLnrDynemicView.removeAllViews();
            setValues(achieved);
        }

        int margine = (int) getResources().getDimension(R.dimen.margin_500dp);// margin between two rings
        int width = (int) getResources().getDimension(R.dimen.home_circle_width);
        int height = (int) getResources().getDimension(R.dimen.home_circle_height);

        // The density-based resizing applies only above API 23. On older releases the plain
        // dimensions and margin are used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            width = (int) getResources().getDimension(R.dimen.home_circle_width_naught);
            height = (int) getResources().getDimension(R.dimen.home_circle_height_naught);

            DisplayMetrics dm = getResources().getDisplayMetrics();


            // Converts the density scale to dpi and truncates it. For example, a scale of 2.625
            // gives 420, which falls into the first branch below.
            int density = (int) (dm.density * 160f);
            if (density > 320 && density < 480) {
                // Between 320 and 480 dpi the ring width grows by 480/density, e.g. at 400 dpi a
                // width of 100 becomes 120. Exactly 320 or 480 matches no branch and keeps the
                // unscaled value.
                width = (int) (width * (480.0 / density));
            } else if (density > 480 && density < 640) {
                // Between 480 and 640 dpi width scales by density/560, so 560 dpi leaves it
                // unchanged and 600 dpi turns 100 into 107 after truncation.
                width = (int) (width * density / 560.0);
            } else if (density == 640) {
                // At exactly 640 dpi both height and width come from fixed dimensions instead of
                // being scaled.
                height = (int) getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                width = (int) getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }

            // The tablet overrides run after the phone scaling, so at 320 dpi on a tablet these
            // dimensions replace the values already computed. Tablets at other densities keep the
            // scaled values.
            boolean isTablet = getResources().getBoolean(R.bool.isTablet);
            if (isTablet) {
                if (density == 160) {
                    margine = (int) getResources().getDimension(R.dimen.margin_160dp_tab);
                    height = (int) getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    width = (int) getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (density == 320) {
                    margine = (int) getResources().getDimension(R.dimen.margin_320dp_tab);
                    height = (int) getResources().getDimension(R.dimen.home_circle_height_tab);
                    width = (int) getResources().getDimension(R.dimen.home_circle_width_tab);
                }
            }
        }


        // With no goal the ring is drawn with 1 in place of the zero goal. Otherwise the goal
        // itself is passed along with achieved.
        if (dailyGoal == 0) {
            KcsDrawable.setRingCircleWithParts(width, height, margine,
                    getResources().getColor(R.color.common_white_color_with_9_per_opacity),
                    getResources().getColor(R.color.exercise_graph_color_1),
                    getResources().getColor(R.color.exercise_graph_color_2),
                    getResources().getColor(R.color.detail_circle_line_color),
                    2,
                    (int) getResources().getDimension(R.dimen.margin_5dp),
                    1,
                    achieved,
                    mBinding.exerciseHomescreenRingcirclePart);

        } else
            KcsDrawable.setRingCircleWithParts(width, height, margine,
                    getResources().getColor(R.color.common_white_color_with_9_per_opacity),
                    getResources().getColor(R.color.exercise_graph_color_1),
                    getResources().getColor(R.color.exercise_graph_color_2),
                    getResources().getColor(R.color.detail_circle_line_color),
                    2,
                    (int) getResources().getDimension(R.dimen.margin_5dp), dailyGoal, achieved, mBinding.exerciseHomescreenRingcirclePart);


        // Three labels, filled in order: the row count in a formatted string, the raw achieved
        // count, and the goal in a formatted string.
        mBinding.exerciseHomescreenTxtTodaylog.setText(getString(R.string.logs_this_week, weekLogCount));
        mBinding.exerciseHomescreenTxtTotalLog.setText(String.valueOf(achieved));
        mBinding.exerciseHomescreenTxtDailyGoal.setText(getString(R.string.weekly_goal, dailyGoal));

        // The badge shows once achieved reaches the goal. For example, 3 achieved against a goal
        // of 3 shows it. When the goal is 0 because there are no settings, this comparison is
        // always true.
        if (achieved >= dailyGoal)
            mBinding.exerciseHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        else
            mBinding.exerciseHomescreenImgGoalCompleted.setVisibility(View.GONE);
    }

    /**
     * Inflates one row per entry of arrExerciseLog and appends it to the list container. Type 1 is
     * styled as active exercise and every other type as recovery. achieved is passed through only
     * so the delete path can decide later whether to restart the screen.
     */
    private void setValues(int achieved) {
        for (int i = 0; i < arrExerciseLog.size(); i++) {
            final View logParentView = View.inflate(thisActivity, R.layout.row_exercise_homescreen, null);
            final Model_ExerciseLog_WS modelExercise = arrExerciseLog.get(i);
            LinearLayout rowLinearLayoutMain = (LinearLayout) logParentView.findViewById(R.id.row_exercise_hoemscreen_lnr_main);
            ImageView imgExercise = (ImageView) logParentView.findViewById(R.id.row_exercise_hoemscreen_imgexercise);

            // Starts with the dark color; only type 1 switches to the regular exercise color, so
            // any other type keeps the recovery styling.
            int color = ContextCompat.getColor((ActExerciseHomeScreen.this), R.color.exercise_dark_common);

            final KcsTextView txtDelete = (KcsTextView) logParentView.findViewById(R.id.delete_textview);
            KcsTextView txtDateTime = (KcsTextView) logParentView.findViewById(R.id.row_exercise_hoemscreen_txtDateTime);
            // Turns the stored timestamp into the weekday name plus a 12-hour time with an AM/PM
            // marker.
            txtDateTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", modelExercise.getLogDateTime()));
            if (modelExercise.getType() == 1)//For Active Exercise
            {
                color = ContextCompat.getColor((ActExerciseHomeScreen.this), R.color.exercise_common);
            }

            KcsTextView txtFoodType = (KcsTextView) logParentView.findViewById(R.id.row_exercise_hoemscreen_txtFoodType);
            txtFoodType.setTextColor(color);
            txtFoodType.setText(Model_ExerciseLog_WS.typeValueToReadableString(modelExercise.getType()));

            KcsTextView txtFoodFavourite = (KcsTextView) logParentView.findViewById(R.id.row_exercise_hoemscreen_txtFoodFavourite);

            View vwFirstRightCircleLayout = logParentView.findViewById(R.id.exercise_homescreen_common_ring_circle_with_properties1);
            KcsRingCircle firstRingCircle = (KcsRingCircle) vwFirstRightCircleLayout.findViewById(R.id.CommonRingCircle_RingCirclePercentage);

            View vwSecondRightCircleLayout = logParentView.findViewById(R.id.exercise_homescreen_common_ring_circle_with_properties2);
            KcsRingCircle secondRingCircle = (KcsRingCircle) vwSecondRightCircleLayout.findViewById(R.id.CommonRingCircle_RingCirclePercentage);

            KcsTextView txtPropertyName1 = (KcsTextView) vwFirstRightCircleLayout.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView txtPropertyValue1 = (KcsTextView) vwFirstRightCircleLayout.findViewById(R.id.CommonRingCircle_txtPropertyValue);

            KcsTextView txtPropertyName2 = (KcsTextView) vwSecondRightCircleLayout.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView txtPropertyValue2 = (KcsTextView) vwSecondRightCircleLayout.findViewById(R.id.CommonRingCircle_txtPropertyValue);


            //Set values for right two ring circles according to Active and recovery type
            if (modelExercise.getType() == 1)// For Active Exercise
            {
                // Active rows show two rings, intensity and performance. Each text value comes
                // from the level passed through getProportionalValue with 4, and each ring is
                // filled from the matching percentage getter.
                KcsDrawable.setRoundWithImage(imgExercise, getResources().getColor(R.color.exercise_common), getResources().getColor(R.color.exercise_common),
                        (int) getResources().getDimension(R.dimen.margin_5dp), 0, 0);

                txtPropertyName1.setText(R.string.exercise_intensity);
                txtPropertyName2.setText(R.string.exercise_performance);

                txtPropertyValue1.setText(Model_ExerciseLog_WS.levelToReadableString(CM.getProportionalValue(modelExercise.getIntensityLevel(), 4)));
                txtPropertyValue2.setText(Model_ExerciseLog_WS.levelToReadableString(CM.getProportionalValue(modelExercise.getPerformanceLevel(), 4)));

                KcsDrawable.setRingCircle(getResources().getColor(R.color.exercise_common_with_50_percent_oapcity), getResources().getColor(R.color.exercise_common),
                        modelExercise.getIntensityLevelInPercentage(),
                        2, (int) getResources().getDimension(R.dimen.margin_5dp), firstRingCircle, 0);

                KcsDrawable.setRingCircle(getResources().getColor(R.color.exercise_common_with_50_percent_oapcity), getResources().getColor(R.color.exercise_common),
                        modelExercise.getPerformanceLevelInPercentage(),
                        2, (int) getResources().getDimension(R.dimen.margin_5dp), secondRingCircle, 0);

            } else// For recovery
            {
                KcsDrawable.setRoundWithImage(imgExercise, getResources().getColor(R.color.exercise_dark_common), getResources().getColor(R.color.exercise_dark_common),
                        (int) getResources().getDimension(R.dimen.margin_5dp), 0, 0);

                // INVISIBLE rather than GONE keeps the first ring's space, so the recovery ring
                // stays in the same position as the second ring on active rows.
                vwFirstRightCircleLayout.setVisibility(View.INVISIBLE);

                txtPropertyName2.setText(R.string.exercise_recovery);
                txtPropertyValue2.setText(Model_ExerciseLog_WS.recoveryIntesityValueToReadableString(CM.getProportionalValue(modelExercise.getRecoveryLevel(), 4)));

                KcsDrawable.setRingCircle(getResources().getColor(R.color.exercise_common_with_50_percent_oapcity), getResources().getColor(R.color.exercise_dark_common),
                        modelExercise.getRecoveryLevelInPercentage(),
                        2, (int) getResources().getDimension(R.dimen.margin_5dp), secondRingCircle, 0);
            }


            LinearLayout linearDynemicView = (LinearLayout) logParentView.findViewById(R.id.row_exercise_hoemscreen_linearDynemicView);


            final List<Model_ExerciseLog_WS.ExerciseItems> exerciseItemList = modelExercise.getListOfItems();


            // Collects each category name once, in first-seen order, for the summary text under
            // the row.
            List<String> exerciseCatogeryList = new ArrayList<String>();

            // Add items to the left grid in horizontal scroll.
            for (int j = 0; j < exerciseItemList.size(); j++) {
                View viewRightEnergyAdded = View.inflate(thisActivity, R.layout.common_img_with_circle_with_properties, null);
                // Each tile's view id is its index in exerciseItemList. The click handler reads it
                // back with getId to find its item.
                viewRightEnergyAdded.setId(j);
                KcsTextView txtPropertyName = (KcsTextView) viewRightEnergyAdded.findViewById(R.id.CommonRingCircle_txtPropertyName);
                txtPropertyName.setText(exerciseItemList.get(j).getItemName());
                KcsTextView txtPropertyValue = (KcsTextView) viewRightEnergyAdded.findViewById(R.id.CommonRingCircle_txtPropertyValue);
                txtPropertyValue.setText(exerciseItemList.get(j).getCategoryName());


                // Skips names already collected. For example, items in categories Cardio, Yoga and
                // Cardio give the list [Cardio, Yoga].
                if (!exerciseCatogeryList.contains(exerciseItemList.get(j).getCategoryName())) {
                    exerciseCatogeryList.add(exerciseItemList.get(j).getCategoryName());
                }

                ImageView imgView = (ImageView) viewRightEnergyAdded.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
                // Picks the icon from the first entry of the item's category list, so each item
                // needs at least one category entry or get(0) throws.
                imgView.setImageResource(getSelectorBackgroundByCategory(exerciseItemList.get(j).getLogItemCategoryList().get(0).getLogCategoryTypeId()));

                if (modelExercise.getType() == 1)/// For active
                {
                    // SRC_IN replaces the icon's visible pixels with the row's active or recovery
                    // color while keeping its shape.
                    imgView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(thisActivity, R.color.exercise_common), PorterDuff.Mode.SRC_IN));
                } else// For recover
                {
                    imgView.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(thisActivity, R.color.exercise_dark_common), PorterDuff.Mode.SRC_IN));

                }
                linearDynemicView.addView(viewRightEnergyAdded);
                // Item Click Listener
                viewRightEnergyAdded.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the tile id set above as the index into exerciseItemList to find
                        // the tapped item.
                        showItemDialog(exerciseItemList.get(v.getId()));

                    }
                });
            }
            // Shows the distinct category names joined with ", ", for example "Cardio, Yoga".
            txtFoodFavourite.setText(TextUtils.join(", ", exerciseCatogeryList));


            HorizontalScrollView row_scroll_view = (HorizontalScrollView) logParentView.findViewById(R.id.row_horozontal_scroll_parent);
            row_scroll_view.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                @Override
                public void onClick() {
                }
            });

            // Resolves the row position from the tag when the label is tapped, not when the
            // listener is built. The array size and achieved count it passes are the values from
            // when this row was made.
            View.OnClickListener deleteClickListner = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = (Integer) logParentView.getTag();
                    int ServerID = arrExerciseLog.get(position).getServerLogId();

                    showMessageForDeleteExerciseLog(ServerID, rowLinearLayoutMain, arrExerciseLog.size(), achieved);
                }
            };
            txtDelete.setOnClickListener(deleteClickListner);
            // A left swipe reveals this row's delete label and a right swipe hides it. A single or
            // double tap opens the row's log for editing.
            logParentView.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                public void onSwipeRight() {

                    // row tag id
                    final int position = (Integer) logParentView.getTag();
                    txtDelete.setVisibility(View.GONE);
                }

                public void onSwipeLeft() {

                    // row tag id
                    final int position = (Integer) logParentView.getTag();
                    // Hides any label another row left open before recording this one, so only one
                    // delete label is visible.
                    if (swipeOpenView != null) {

                        swipeOpenView.setVisibility(View.GONE);
                        swipeOpenView = null;
                    }
                    swipeOpenView = txtDelete;
                    txtDelete.setVisibility(View.VISIBLE);
                }

                @Override
                public void onClick() {
                    // row tag id
                    final int position = (Integer) logParentView.getTag();
                    onClickListner(position);
                }

                @Override
                public void onDoubleClick() {
                    // row tag id
                    final int position = (Integer) logParentView.getTag();
                    onClickListner(position);


                }
            });

            // The tag is set after the listeners are attached. That is fine because they only read
            // it when a touch event arrives.
            logParentView.setTag(i);

            // Rows are added in list order, so a row's tag matches its child order in the
            // container.
            mBinding.exerciseHomescreenLnrDynemicView.addView(logParentView);
        }
    }

    /**
     * Opens a small centered dialog showing the item's full name. It fills the screen width with a
     * transparent window background and closes on back or an outside tap.
     */
    private void showItemDialog(final Model_ExerciseLog_WS.ExerciseItems exerciseItems) {
        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_show_itemname);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        KcsTextView tvItemName = (KcsTextView) dialog.findViewById(R.id.tvItemName);
        tvItemName.setText(exerciseItems.getItemName());

        dialog.show();

    }

    /**
     * Opens the log at the given position in the generic log-entry screen in edit mode, passing
     * that log's server id.
     */
    private void onClickListner(int pos) {
        Intent goToEdit = new Intent(thisActivity, ActGenericLogEntry.class);
        goToEdit.putExtra("INTENT_LOG_TYPE", 6);
        goToEdit.putExtra("edit log id", arrExerciseLog.get(pos).getServerLogId());
        CM.startActivity(goToEdit, thisActivity);
    }

    /**
     * Runs after onCreate, on every return to the screen, and whenever the reload broadcast
     * arrives. It registers the receiver when needed and then reloads the data.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!isRegistered) {
            receiverRefreshData();
        }

       // When the shared-preference reload flag is set, it is cleared before the restart so the
       // new instance does not restart again. The activity then finishes and starts again from its
       // own intent instead of rebuilding in place.
       boolean isCircleReload = ((boolean) CM.getSp((ActExerciseHomeScreen.this), CV.SP_ISCIRCLE_RELOAD, false));

        if(isCircleReload)
        {
            CM.setSp((ActExerciseHomeScreen.this), CV.SP_ISCIRCLE_RELOAD, false);
            Intent intent = getIntent();
            finish();
            startActivity(intent);

        }
        else
        {
            setHeaderValues();
        }

    }

    /**
     * Tells the sources apart by comparing against the bound views themselves. The log icon opens
     * a new entry, while the data, calendar and more buttons open their own screens.
     */
    @Override
    public void onClick(View v) {

        if (v == mBinding.exerciseHomescreenRltvHeader.commonHeaderImgBack)
            CM.finishActivity(thisActivity);
        else if (v == mBinding.exerciseHomescreenRltvHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", 2);
            CM.startCalenderActivity(intent, thisActivity);
        }
        else if (v == mBinding.exerciseHomescreenImgLog) {
            Intent goExercise = new Intent(thisActivity, ActGenericLogEntry.class);
            goExercise.putExtra("INTENT_LOG_TYPE", 6);
            CM.startActivity(goExercise, thisActivity);
        } else if (v == mBinding.exerciseHomescreenImgData) {
            CM.startActivity(thisActivity, ActExerciseData.class);
        } else if (v == mBinding.exerciseHomescreenImgCalender) {
            Intent goCalender = new Intent(thisActivity, ActCalendar.class);
            goCalender.putExtra("INTENT_LOG_TYPE", 6);
            CM.startCalenderActivity(goCalender, thisActivity);
        }
    }

    /**
     * Reacts to the exercise log broadcast by rerunning onResume, which reloads the screen while
     * the activity is not finishing.
     */
    private class ReceiverReloadData extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (this != null && !isFinishing())
                onResume();
        }
    }

    /**
     * Listens on a single action whose name CM builds from the exercise log type. It registers
     * only while the activity is not finishing, and isRegistered is set only in that case.
     */
    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter intentFilter = new IntentFilter();

        if (thisActivity != null && !isFinishing()) {
            intentFilter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_EXERCISE, thisActivity));//Return Log possible name
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mReceiverRefreshData, intentFilter);
            isRegistered = true;
        }
    }

    /**
     * Unregisters before calling super, and resets isRegistered so the next onResume registers
     * again. Broadcasts sent while the screen is paused are not received.
     */
    @Override
    protected void onPause() {
        if (mReceiverRefreshData != null && thisActivity != null) {
            LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;

        }
        super.onPause();
    }

    /**
     * Shows the shared delete confirmation, passing the open delete label. The delete itself runs
     * only from the confirm callback.
     */
    private void showMessageForDeleteExerciseLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int arraySize, final int achieved) {
        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View v, KcsTextView txtMessage, KcsTextView txtMessage2) {
                webCallDeleteExerciseLog(ServerID, rowLinearLayoutMain, arraySize, achieved);

            }
        });
    }

    /**
     * With a connection, the server delete runs first. On success the row is removed, the log is
     * deleted from both local tables, and the screen is restarted or rebuilt. Without a
     * connection, the row is removed, the master log is marked with UpdateIfOffline(1, 1,
     * ServerID), and the screen is rebuilt at once. onError leaves the screen unchanged.
     */
    private void webCallDeleteExerciseLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int arraySize, final int achieved) {
        if (CM.isInternetAvailable(thisActivity)) {
            CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The callback can arrive after the user has left, so the UI and table updates
                    // run only while the activity is still alive.
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        mBinding.exerciseHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);

                        new Tbl_ExerciseLog(thisActivity).deleteItemsByServerLogId(ServerID);

                        new Tbl_MasterLog(thisActivity).deleteItemsByServerLogId(ServerID);

                        // A restart replaces the in-place rebuild when the row list or the
                        // achieved count, as captured when the row was built, was 1. For example,
                        // deleting the only log of the week restarts the screen.
                        if (arraySize == 1 || achieved == 1) {

                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        } else

                            setHeaderValues();
                    }
                }

                @Override
                public void onError() {
                }
            });

        } else {
            mBinding.exerciseHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);

            new Tbl_MasterLog(thisActivity).UpdateIfOffline(1, 1, ServerID);

            setHeaderValues();
        }
    }

    /**
     * Return Item header image according to category id
     *
     * @param categoryIdInt
     */
    private int getSelectorBackgroundByCategory(int categoryIdInt) {
        // Ids that match no case, such as 144, keep this default strength image.
        int resIntBackground = R.drawable.detail_strength;
        switch (categoryIdInt) {
            case 140:
                resIntBackground = R.drawable.detail_strength;
                break;
            case 141:
                resIntBackground = R.drawable.detail_cardio;
                break;
            case 142:
                resIntBackground = R.drawable.detail_training;
                break;
            case 143:
                resIntBackground = R.drawable.detail_yoga;
                break;
            case 145:
                resIntBackground = R.drawable.detail_massage;
                break;
            case 146:
                resIntBackground = R.drawable.detail_foamroll;
                break;
            case 147:
                resIntBackground = R.drawable.detail_stretch;
                break;
            case 148:
                resIntBackground = R.drawable.detail_meditation;
                break;
            case 149:
                resIntBackground = R.drawable.detail_rest;
                break;
            case 168:
                resIntBackground = R.drawable.detail_dance;
                break;
            case 170:
                resIntBackground = R.drawable.detail_sports;
                break;
            case 177:
                resIntBackground = R.drawable.detail_more_exercise;
                break;

            // Ids 177 and 179 both map to the same more-exercise image.
            case 179:
                resIntBackground = R.drawable.detail_more_exercise;
                break;

        }
        return resIntBackground;
    }

    /**
     * Passed to checkForNewPAData from init. It switches the More button between a blue dot with a
     * pulsing ring and a blinking image.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.exerciseHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.exerciseHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            // load the animation
            final Animation pulse = AnimationUtils.loadAnimation(ActExerciseHomeScreen.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting the same animation when it ends keeps the ring pulsing for as
                    // long as the screen is shown.
                    mBinding.exerciseHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
                }
            });
            // start the animation
            mBinding.exerciseHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            // Resource id 0 clears the ring's background, removing the blue ring drawn in the
            // new-data case.
            mBinding.exerciseHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.exerciseHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };
}
