/*
 * Shows a food log summary for a chosen date range: ranked lists of top foods and top ingredients,
 * two pages of ring graphs in a ViewPager, and meal and snack averages. The range comes from the
 * today, week, month or year radio buttons, handled in onCheckedChanged, or from a custom picker
 * screen whose result arrives in onActivityResult. Both paths set strStartDate and strEndDate and
 * then call loadDataUsingStartDateEndDate, which rebuilds every section from queries on the
 * application's tbl_FoodLog and tbl_logCategoryType. The flags mIsFromDatepicker and
 * isDatePickerOk coordinate those two paths, and currentPage with aryLstGraphs keeps the graph
 * pager and its bullets in step. Rows in the top lists open an item-name dialog or fetch a
 * causality report and open its detail screen.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorvatro.KcsRingCircle;
import com.google.gson.Gson;
import com.selrolio.OnCausalityWebCallResponseHandlerNew;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.AdapterLogsDataGraph;
import com.dorsarex.databinding.ActFoodDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.databinding.RowLogDataWithoutPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.modeldb.Model_FoodLog_DB;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * The activity is its own click listener and its own radio group listener, so onClick and
 * onCheckedChanged tell their sources apart by comparing the incoming view or id against binding
 * fields.
 */
public class ActFoodData extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request code passed to startActivityForResult for the custom picker and matched in
     * onActivityResult; results for any other code are not read there.
     */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
    private final String TAG = "ActFoodData";

    /**
     * Alias for this, so the anonymous listeners below can pass the activity as Context or
     * listener without qualifying it.
     */
    private ActFoodData thisActivity;
    private ActFoodDataBinding mBinding;
    /**
     * Total food and ingredient log counts for the current range; each is the denominator for its
     * list's row percentages and appears in the "out of" text of every row.
     */
    private int TotalTopFoodLog, TotalTopIngridientLog;
    /**
     * Outer list holds one entry per pager page (setGraph1Data adds the first, setGraph2Data the
     * second), and each inner list holds that page's rings. It is rebuilt on every reload, and
     * setPageIndicators draws one bullet per outer entry.
     */
    private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
    /**
     * Created once in init for the food log type; every bullet reuses one of these two bitmaps
     * instead of making its own.
     */
    private Bitmap indicatorBitmap, highlightedIndicatorBitmap;
    /**
     * Last selected pager page; setGraphData restores it after replacing the adapter, so changing
     * the range keeps the user on the graph they were viewing.
     */
    int currentPage = 0;

    /**
     * Keeps currentPage in sync with swipes and redraws the bullets so the highlighted one follows
     * the page.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            super.onPageSelected(i);
            currentPage = i;
            setPageIndicators(aryLstGraphs);
        }
    };

    /**
     * Range bounds in yyyy-MM-dd form, read by every query in the load methods; both must be
     * assigned before loadDataUsingStartDateEndDate runs.
     */
    private String strStartDate, strEndDate;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, prepareHeader and setDefaultValues touch views;
        // setDefaultValues comes last because it triggers the first data load.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_food_data);
        thisActivity = this;
        init();
        prepareHeader();
        setDefaultValues();
    }

    /**
     * Registers the radio listener first and only then checks the week button, so the check fires
     * onCheckedChanged and loads the week range as the opening view; with the two calls swapped,
     * nothing would load until the user picked a range.
     */
    private void setDefaultValues() {
        setListener();
        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId());

    }

    private void setListener() {
        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
    }

    /**
     * Back and more buttons are routed to onClick; the header title is the food log type name.
     */
    private void prepareHeader() {
        mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.topPortion.commonHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_food));
        mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
    }

    /**
     * Styles the static parts of the screen and starts the personal assistant check; it loads no
     * log data, which waits for the radio selection made in setDefaultValues.
     */
    private void init() {

        CM.setAdBanner(mBinding.banner);

        // Plain and highlighted bullet images for the food log type; setPageIndicators picks
        // between them per page.
        indicatorBitmap = CM.IndicatorFactory.createIndicator(CV.LOG_TYPE_FOOD, this);
        highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(CV.LOG_TYPE_FOOD, this);

        mBinding.fooddataImgCalendar.setOnClickListener(thisActivity);
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);

        // These ring views are looked up by id inside the top food container rather than through
        // the binding, and coloured with the food colour and its half-opacity variant.
        KcsRingCircle row_logdata_RingCircle_LogType = (KcsRingCircle) mBinding.fooddataLnrTopFood.findViewById(R.id.row_logdata_RingCircleLogType);
        KcsDrawable.setRingCircle(
                ContextCompat.getColor(thisActivity, R.color.food_common_with_50_percent_oapcity),
                ContextCompat.getColor(this, R.color.food_common),
                70,
                5,
                (int) getResources().getDimension(R.dimen.margin_20dp),
                row_logdata_RingCircle_LogType, 0
        );
        row_logdata_RingCircle_LogType.setImageResource(R.drawable.data_food);

        KcsRingCircle row_logdata_RingCircle_Percentage = (KcsRingCircle) mBinding.fooddataLnrTopFood.findViewById(R.id.row_logdata_RingCirclePercentage);
        KcsDrawable.setRingCircle(
                ContextCompat.getColor(thisActivity, R.color.food_common_with_50_percent_oapcity),
                ContextCompat.getColor(this, R.color.food_common),
                90,
                5,
                (int) getResources().getDimension(R.dimen.margin_20dp),
                row_logdata_RingCircle_Percentage, 0
        );

        ((KcsTextView) (mBinding.fooddataLnrTopFood.findViewById(R.id.row_logdata_txtItemName))).setTextColor(ContextCompat.getColor(thisActivity, R.color.food_common));
        ((KcsTextView) (mBinding.fooddataLnrTopFood.findViewById(R.id.row_logdata_txtPercentage))).setTextColor(ContextCompat.getColor(thisActivity, R.color.food_common));

        // ColorStateList uses the first state set that matches, so pressed or checked buttons get
        // the food colour and the empty set at the end catches every other state with the graph
        // text colour; moving the empty set to the front would make it win every time.
        int[][] values = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_checked}, new int[]{}};
        int[] color_5 = new int[]{

                ContextCompat.getColor(thisActivity, R.color.food_common),
                ContextCompat.getColor(thisActivity, R.color.food_common),
                ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text)};
        ColorStateList myColorStateList_5 = new ColorStateList(values, color_5);

        mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(myColorStateList_5);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(myColorStateList_5);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(myColorStateList_5);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(myColorStateList_5);

        int clr = CM.getColorByLogType(CV.LOG_TYPE_FOOD, thisActivity);
        int clrTransparent = ContextCompat.getColor(this, android.R.color.transparent);
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(clrTransparent, clr));

        //for pero assistance
        checkForNewPAData(1, false, paServerDataAvailableListener);
    }

    /**
     * Callback handed to checkForNewPAData in init. Being a field initializer, it already exists
     * when onCreate runs init, even though it is declared below that method.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            //start pa button blinking
            mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);

            // onAnimationEnd restarts this same animation on the ring, so once new data is
            // reported the pulse repeats end to end instead of playing once.
            final Animation pulse = AnimationUtils.loadAnimation(ActFoodData.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });

            mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            //stop pa button blinking
            mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
            // Together with clearing the ring background just above (0 means no resource), this
            // swaps out the two backgrounds that onNewDataAvailable set.
            mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };

    /**
     * Rebuilds the bullet row from scratch: removes old bullets, then adds one per graph page,
     * highlighting the one at the pager's current item. Example: two pages with the pager on page
     * 1 gives a plain bullet followed by a highlighted one.
     */
    private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> graphs) {
        int grSize = graphs.size();
        mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
        for (int i = 0; i < grSize; i++) {
            ImageView img = getIndicatorView();

            // Compares against the pager itself rather than currentPage, so the highlight matches
            // what the pager reports at call time.
            if (i == mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem()) {
                img.setImageBitmap(highlightedIndicatorBitmap);
            } else {
                img.setImageBitmap(indicatorBitmap);
            }

            mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(img);
        }
    }

    /**
     * Each bullet starts with the plain bitmap and horizontal padding only; setPageIndicators
     * replaces the bitmap for the highlighted page.
     */
    private ImageView getIndicatorView() {
        int padding = (int) getResources().getDimension(R.dimen.margin_3dp);
        ImageView img = new ImageView(this);
        img.setImageBitmap(indicatorBitmap);
        img.setPadding(padding, 0, padding, 0);
        img.setScaleType(ImageView.ScaleType.CENTER);
        return img;
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.topPortion.commonHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBinding.fooddataImgCalendar) {
            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", 1);
            CM.startCalenderActivity(intent, thisActivity);
        } else if (v == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {

            // isDatePickerOk stays true from launch until onActivityResult resets it, so repeated
            // taps while the picker is opening start only one picker.
            if (isDatePickerOk) {
                return;
            }
            isDatePickerOk = true;

            Intent intent = new Intent(thisActivity, ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", 1);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_START_END_DATE);
            // The picker gets the current date-time in the same yyyy-MM-dd HH:mm:ss pattern that
            // onActivityResult later converts back.
            intent.putExtra("INTENT_DATE", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);
        }else if (v == mBinding.topPortion.commonHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", 1);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    /**
     * Each radio choice sets a range that ends today, reloads all sections, then relabels the two
     * averages for that period; the start is today, the week start, the first day of the month or
     * the first day of the year from CM helpers.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any radio change unpresses the picker icon, which onActivityResult presses to mark a
        // custom range as active.
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);

        // When onActivityResult clears the radio group, this callback arrives with no button to
        // load for; the flag makes it consume that one call and reset itself, leaving the already
        // loaded custom range on screen.
        if (!mIsFromDatepicker) {
            if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {
                // Today uses the same date for both ends, so every query covers a single day.
                strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.fooddata_avg_meal_perday));
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.fooddata_avg_snacks_perday));

            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {
                strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();

                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.fooddata_avg_meal_perweek));
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.fooddata_avg_snacks_perweek));

            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {
                strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

                loadDataUsingStartDateEndDate();

                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.fooddata_avg_meal_permonth));
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.fooddata_avg_snacks_permonth));

            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {
                strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();

                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.fooddata_avg_meal_peryear));
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.fooddata_avg_snacks_peryear));
            }
        } else {
            mIsFromDatepicker = false;
        }
    }

    /**
     * All four sections read strStartDate and strEndDate, and each clears and rebuilds its own
     * views from fresh queries, so repeating a call for the same range gives the same screen.
     */
    private void loadDataUsingStartDateEndDate() {
        setTopFoodData();
        setTopIngrediantData();
        setGraphData();
        setAvgWorkingPerDayTypeWise();
    }

    /**
     * True while the custom picker is open; blocks a second launch until onActivityResult runs.
     */
    private boolean isDatePickerOk = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
                // Only an OK result is read; the bundle under "result" carries startDate and
                // endDate as yyyy-MM-dd HH:mm:ss strings, and if either is null or empty the
                // current range stays as it was.
                Bundle bun = data.getBundleExtra("result");
                String strStartDateTime = bun.getString("startDate");
                String strEndDateTime = bun.getString("endDate");

                if (strStartDateTime != null && strEndDateTime != null && !TextUtils.isEmpty(strStartDateTime) && !TextUtils.isEmpty(strEndDateTime)) {
                    // Drops the time part so the range has the same yyyy-MM-dd form the radio
                    // buttons produce.
                    strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", strStartDateTime);
                    strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", strEndDateTime);

                    mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
                    // The flag must be set before clearCheck, because clearing a checked button
                    // calls onCheckedChanged right away, and that call is where the flag is read
                    // and reset.
                    mIsFromDatepicker = true;
                    mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
                    // onCheckedChanged unpresses the picker icon during clearCheck, so pressing it
                    // again here keeps it marked as the active range.
                    mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
                    loadDataUsingStartDateEndDate();

                    mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.fooddata_avg_meal_perselection));
                    mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.fooddata_avg_snacks_perselection));
                }
            }
        }
        // Reset outside the result checks, so a cancelled picker or any other result still
        // unblocks the picker button.
        isDatePickerOk = false;
    }

    /**
     * Set just before the radio group is cleared for a custom range; onCheckedChanged reads and
     * resets it.
     */
    private boolean mIsFromDatepicker = false;

    /**
     * Builds both graph pages, installs a new adapter and restores the page. The page-change
     * listener is removed before being added because this runs on every reload; adding alone would
     * stack copies and each swipe would run onPageSelected's work several times.
     */
    private void setGraphData() {
        aryLstGraphs = new ArrayList<>();
        // Graph 1
        setGraph1Data();
        // Graph 2
        setGraph2Data();

        AdapterLogsDataGraph adptr = new AdapterLogsDataGraph(this, aryLstGraphs);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adptr);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);
        setPageIndicators(aryLstGraphs);
        // Runs after setPageIndicators; if this moves the pager to another page, the listener's
        // onPageSelected redraws the bullets to match.
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(currentPage);
    }

    /**
     * First page: health and fullness rings for the type queried with 1 (meal labels) and then
     * with 2 (snack labels). A null query result skips that pair, so the page holds four, two or
     * no rings, and it is added as a page in every case.
     */
    private void setGraph1Data() {

        Model_FoodLog_DB modelGraph1 = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreenTopChartFoodTypeWise(strStartDate, strEndDate, 1);
        ModelKcsRingCircleInCircle modelFoodHealth;
        ModelKcsRingCircleInCircle modelFoodfullness;

        ArrayList<ModelKcsRingCircleInCircle> aryLstGraph = new ArrayList<>();
        if (modelGraph1 != null) {

            //food health.
            modelFoodHealth = new ModelKcsRingCircleInCircle();
            // Health is stored as a fraction, scaled to a whole percent by truncation and capped
            // at 100: 0.734 gives 73, and 1.25 gives 125 and then 100.
            int rVal = (int) (modelGraph1.totalFoodHealth * 100);
            modelFoodHealth.Percentage = rVal > 100 ? 100 : rVal;
            modelFoodHealth.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
            modelFoodHealth.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);
            modelFoodHealth.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_1);
            modelFoodHealth.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_2);
            modelFoodHealth.CircleName = getResources().getString(R.string.food_data_graph_food_meal_health);
            modelFoodHealth.WholeCircleName = getResources().getString(R.string.food_data_graph_name);
            modelFoodHealth.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
            aryLstGraph.add(modelFoodHealth);

            //food fullness.
            modelFoodfullness = new ModelKcsRingCircleInCircle();
            int rValFull = (int) (modelGraph1.totalFoodFullness * 100);
            modelFoodfullness.Percentage = rValFull > 100 ? 100 : rValFull;
            modelFoodfullness.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
            modelFoodfullness.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);
            modelFoodfullness.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_1_with_50_percent_oapcity);
            modelFoodfullness.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_2_with_50_percent_oapcity);
            modelFoodfullness.CircleName = getResources().getString(R.string.food_data_graph_food_meal_fullness);
            modelFoodfullness.WholeCircleName = getResources().getString(R.string.food_data_graph_name);
            modelFoodfullness.AnimationSpeed = CV.ANIMAITON_SPEED_SLOW;
            aryLstGraph.add(modelFoodfullness);

        }

        //snacks.
        modelGraph1 = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreenTopChartFoodTypeWise(strStartDate, strEndDate, 2);
        // Reuses modelGraph1 for the second query; these rings mirror the first pair but carry
        // snack names and the normal animation speed.
        if (modelGraph1 != null) {

            //food health.
            modelFoodHealth = new ModelKcsRingCircleInCircle();
            int rVal = (int) (modelGraph1.totalFoodHealth * 100);
            modelFoodHealth.Percentage = rVal > 100 ? 100 : rVal;
            Log.i("Percentage", "snack foodHealth" + modelFoodHealth.Percentage);
            modelFoodHealth.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
            modelFoodHealth.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);
            modelFoodHealth.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_1);
            modelFoodHealth.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_2);
            modelFoodHealth.CircleName = getResources().getString(R.string.food_data_graph_food_snack_health);
            modelFoodHealth.WholeCircleName = getResources().getString(R.string.food_data_graph_name);
            modelFoodHealth.AnimationSpeed = CV.ANIMAITON_SPEED_NORMAL;
            aryLstGraph.add(modelFoodHealth);

            //food fullness.
            modelFoodfullness = new ModelKcsRingCircleInCircle();
            int rValFull = (int) (modelGraph1.totalFoodFullness * 100);
            modelFoodfullness.Percentage = rValFull > 100 ? 100 : rValFull;
            Log.i("Percentage", "snack foodFullness" + modelFoodfullness.Percentage);
            modelFoodfullness.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
            modelFoodfullness.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);
            modelFoodfullness.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_1_with_50_percent_oapcity);
            modelFoodfullness.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_2_with_50_percent_oapcity);
            modelFoodfullness.CircleName = getResources().getString(R.string.food_data_graph_food_snack_fullness);
            modelFoodfullness.WholeCircleName = getResources().getString(R.string.food_data_graph_name);
            modelFoodfullness.AnimationSpeed = CV.ANIMAITON_SPEED_NORMAL;
            aryLstGraph.add(modelFoodfullness);
        }

        aryLstGraphs.add(aryLstGraph);
    }

    /**
     * Second page: one ring per food log category, each showing that category's count as a share
     * of all food and ingredient entries in the range.
     */
    private void setGraph2Data() {
        // The denominator adds both totals and is fetched once per reload, not once per category.
        int TotalFoodEntry = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreenTotalEntryForDraw(false, strStartDate, strEndDate);
        int TotalIngredientEntry = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreenTotalEntryForDraw(true, strStartDate, strEndDate);

        ModelKcsRingCircleInCircle modelFoodLogCatType;
        ArrayList<ModelKcsRingCircleInCircle> aryLstGraph = new ArrayList<>();
        List<Model_LogCategoryType_DB> modelFoodLogCat = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getLogCategoryByLogType(1);
        for (int i = 0; i < modelFoodLogCat.size(); i++) {
            modelFoodLogCatType = new ModelKcsRingCircleInCircle();

            int iValCount = (((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreenForCateogryWiseGraph(strStartDate, strEndDate, modelFoodLogCat.get(i).LogCategoryTypeId));

            // Integer percent, truncated and capped at 100: 5 category hits against 8 food plus 4
            // ingredient entries gives 500 / 12 = 41. When the total is zero, Percentage is left
            // at whatever value the model starts with.
            if ((TotalFoodEntry + TotalIngredientEntry) > 0) {
                iValCount = (iValCount * 100) / (TotalFoodEntry + TotalIngredientEntry);
                modelFoodLogCatType.Percentage = iValCount > 100 ? 100 : iValCount;
            }

            modelFoodLogCatType.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
            modelFoodLogCatType.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);
            // Even-indexed rings get the full gradient and odd ones the half-opacity gradient, so
            // neighbouring rings alternate.
            if (i % 2 == 0) {
                modelFoodLogCatType.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_1);
                modelFoodLogCatType.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_2);
            } else {
                modelFoodLogCatType.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_1_with_50_percent_oapcity);
                modelFoodLogCatType.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.food_graph_color_2_with_50_percent_oapcity);
            }
            modelFoodLogCatType.CircleName = modelFoodLogCat.get(i).LogCategoryDisplayName;
            modelFoodLogCatType.WholeCircleName = getResources().getString(R.string.food_data_graph);
            modelFoodLogCatType.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
            aryLstGraph.add(modelFoodLogCatType);
        }
        aryLstGraphs.add(aryLstGraph);
    }

    /**
     * Averages for meals (queries with 1) and snacks (queries with 2): the working count divided
     * by the log entry count for the same range, shown with at most one decimal place.
     */
    public void setAvgWorkingPerDayTypeWise() {

        int iValMealWorking = (((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getAvgWorkingDaysTypeWise(strStartDate, strEndDate, 1));
        int iValMealLogEntry = (((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate, 1));

        int iValSnacksWorking = (((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getAvgWorkingDaysTypeWise(strStartDate, strEndDate, 2));
        int iValSnacksLogEntry = (((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate, 2));

        // Double division does not throw on a zero divisor; 0 / 0 gives NaN, which the checks
        // below show as "0.0".
        double dMealAvg = (double) iValMealWorking / (double) iValMealLogEntry;
        double dSnackAvg = (double) iValSnacksWorking / (double) iValSnacksLogEntry;

        try {
            // Locale.US forces a dot as the decimal separator, so Double.parseDouble can read back
            // what DecimalFormat wrote on any device locale. Example: 7 / 3 = 2.333 formats to
            // "2.3" and shows 2.3, while 6 / 3 formats to "2" and shows "2.0" after string
            // concatenation.
            DecimalFormat precision = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
            double dAvgMeal = Double.parseDouble(precision.format(dMealAvg));
            // Zero or negative averages are also shown as the literal "0.0".
            if (Double.isNaN(dAvgMeal) || dAvgMeal <= 0.0) {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
            } else {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("" + dAvgMeal);
            }
            double dAvgSnack = Double.parseDouble(precision.format(dSnackAvg));
            if (Double.isNaN(dAvgSnack) || dAvgSnack <= 0.0) {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Value.setText("0.0");
            } else {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Value.setText("" + dAvgSnack);
            }
        } catch (Exception e) {
            // A format or parse failure only prints the trace, and the value labels keep whatever
            // text they had before.
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the top food list: clears the container, fetches the food total and per-item rows
     * (false flag), and inflates one row per item with share and health rings, a count line and
     * two click targets.
     */
    public void setTopFoodData() {

        mBinding.fooddataLnrTopFood.removeAllViews();
        TotalTopFoodLog = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreenTotalEntry(false, strStartDate, strEndDate);

        // The order of the returned list sets the ranking shown as "No. 1", "No. 2" and so on.
        final ArrayList<Model_FoodLog_DB> mListFoodLog = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreen(false, strStartDate, strEndDate);

        if (mListFoodLog != null && mListFoodLog.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < mListFoodLog.size(); i++) {

                View view = inflater.inflate(R.layout.row_log_data_with_properties, null, false);
                // The row's id is its list index; the row click listener reads v.getId() back to
                // pick the item, so ids must stay equal to positions.
                view.setId(i);
                RowLogDataWithPropertiesBinding mBindingRowLogData = DataBindingUtil.bind(view);

                mBindingRowLogData.rowLogdataTxtIndex.setText("No. " + (i + 1));

                float fPercentage = 0;
                int iHealth = 0;

                // Both rings stay at 0 when the total is zero. Example: totalItemCount "3" out of
                // 12 logs gives 300 / 12 = 25.0 for the share, and a health string of "0.8" gives
                // 80; both fields are strings parsed here, so non-numeric text throws.
                if (TotalTopFoodLog != 0) {
                    fPercentage = (Float.parseFloat(mListFoodLog.get(i).totalItemCount) * 100) / TotalTopFoodLog;
                    iHealth = (int) (Double.parseDouble(mListFoodLog.get(i).totalFoodCategoryHealth) * 100);
                }

                KcsDrawable.setRingCircle(
                        ContextCompat.getColor(thisActivity, R.color.food_common_with_50_percent_oapcity),
                        getResources().getColor(R.color.food_common),
                        (int) fPercentage,
                        5, (int) getResources().getDimension(R.dimen.margin_20dp),
                        mBindingRowLogData.rowLogdataRingCircleLogType,
                        0);

                KcsDrawable.setRingCircle(
                        ContextCompat.getColor(thisActivity, R.color.food_common_with_50_percent_oapcity),
                        getResources().getColor(R.color.food_common),
                        iHealth,
                        5,
                        (int) getResources().getDimension(R.dimen.margin_20dp),
                        mBindingRowLogData.rowLogdataRingCirclePercentage,
                        0);

                // The label shows the share rounded to CV.DATASCREEN_LIST_DECIMAL_PLACE places,
                // while the ring above received it truncated to an int.
                mBindingRowLogData.rowLogdataTxtPercentage.setText(CM.roundDecimalPlace(fPercentage, CV.DATASCREEN_LIST_DECIMAL_PLACE) + "%");
                mBindingRowLogData.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_food);
                mBindingRowLogData.rowLogdataTxtItemName.setText(mListFoodLog.get(i).itemName);
                mBindingRowLogData.rowLogdataTxtLogCount.setText(mListFoodLog.get(i).totalItemCount + " " + getResources().getString(R.string.common_out_of) + " " + TotalTopFoodLog + " " + getResources().getString(R.string.common_logs));
                // The readable health text comes from the raw health value passed through
                // CM.getProportionalValue with 4 and then converted by the model's helper.
                mBindingRowLogData.rowLogdataTxtPropertyValue.setText(Model_FoodLog_WS.healthValueToReadableString(CM.getProportionalValue(Float.parseFloat(mListFoodLog.get(i).totalFoodCategoryHealth), 4)));
                mBindingRowLogData.rowLogdataTxtPropertyName.setText(getResources().getString(R.string.food_health));
                mBindingRowLogData.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(this, R.color.food_common));
                mBindingRowLogData.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(this, R.color.food_common));

                final int finalI = i;
                // The causality icon requests a report for this single item, typed 1 in the
                // request, then opens the detail screen with the result, the request wrapper and
                // its item list as JSON extras.
                mBindingRowLogData.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
                        Model_CausalityReport_WS modelRequestItems = new Model_CausalityReport_WS();
                        modelRequestItems.setDorsaRexTypeId(1);
                        // finalI captures the loop index for this listener; ServerItemId is a
                        // string converted with Integer.parseInt, so non-numeric text throws here.
                        modelRequestItems.setItemId(Integer.parseInt(mListFoodLog.get(finalI).ServerItemId));
                        modelRequestItems.setItemType(1);
                        modelRequestItems.setItemName(mListFoodLog.get(finalI).itemName);
                        modelWrapper.getListOfItems().add(modelRequestItems);
                        modelWrapper.setUserId(getUserId_2());
                        modelWrapper.setUserToken(getUserToken());

                        CM.callCausalityReportWS(thisActivity, modelWrapper, new OnCausalityWebCallResponseHandlerNew() {
                            @Override
                            public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse result) {

                                Intent intent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
                                intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(result).toString());
                                intent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));
                                intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
                                // This list keeps the activity open and passes
                                // INTENT_DATA_BACK_MANAGE; the ingredient list finishes the
                                // activity instead.
                                intent.putExtra("INTENT_DATA_BACK_MANAGE", true);
                                CM.startActivity(intent, thisActivity);
                            }

                            @Override
                            public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
                                // On a failed call only the failure message appears and no screen
                                // opens.
                                displayWebserviceOnFailureMsg();
                            }
                        });
                    }
                });


                mBinding.fooddataLnrTopFood.addView(view);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showItemDialog(mListFoodLog.get(v.getId()));
                    }
                });

            }
        }
    }

    /**
     * Shows the full item name in a titleless, full-width dialog with a transparent background
     * that a back press or an outside tap dismisses.
     */
    private void showItemDialog(Model_FoodLog_DB model_foodLog_db) {

        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_show_itemname);
        dialog.getWindow().setLayout(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        // findViewById finds the text view only because setContentView above has already inflated
        // the dialog layout.
        KcsTextView tvItemName = (KcsTextView) dialog.findViewById(R.id.tvItemName);

        tvItemName.setText(model_foodLog_db.itemName);

        dialog.show();

    }

    /**
     * Same flow as setTopFoodData for ingredients (true flag), using rows without the health
     * property, with no row id and no item dialog.
     */
    public void setTopIngrediantData() {

        mBinding.fooddataLnrTopIngredients.removeAllViews();
        TotalTopIngridientLog = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreenTotalEntry(true, strStartDate, strEndDate);

        final ArrayList<Model_FoodLog_DB> mListFoodLog = ((DorsaRexApp) getApplicationContext()).tbl_FoodLog.getDataForFoodDataScreen(true, strStartDate, strEndDate);

        if (mListFoodLog != null && mListFoodLog.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < mListFoodLog.size(); i++) {

                View view = inflater.inflate(R.layout.row_log_data_without_properties, null, false);

                RowLogDataWithoutPropertiesBinding mBindingRowLogData = DataBindingUtil.bind(view);

                mBindingRowLogData.rowLogdataTxtIndex.setText("No. " + (i + 1));

                // Float share of all ingredient logs for the range: 2 out of 8 gives 200 / 8 =
                // 25.0; the ring gets it truncated and the label rounded.
                float fPercentage = (Float.parseFloat(mListFoodLog.get(i).totalItemCount) * 100) / TotalTopIngridientLog;

                KcsDrawable.setRingCircle(
                        ContextCompat.getColor(thisActivity, R.color.food_common_with_50_percent_oapcity),
                        getResources().getColor(R.color.food_common),
                        (int) fPercentage,
                        5,
                        (int) getResources().getDimension(R.dimen.margin_20dp),
                        mBindingRowLogData.rowLogdataRingCircleLogType,
                        0);

                mBindingRowLogData.rowLogdataTxtPercentage.setText(CM.roundDecimalPlace(fPercentage, CV.DATASCREEN_LIST_DECIMAL_PLACE) + "%");
                mBindingRowLogData.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_food);
                mBindingRowLogData.rowLogdataTxtItemName.setText(mListFoodLog.get(i).itemName);
                mBindingRowLogData.rowLogdataTxtLogCount.setText(mListFoodLog.get(i).totalItemCount + " " + getResources().getString(R.string.common_out_of) + " " + TotalTopIngridientLog + " " + getResources().getString(R.string.common_logs));
                mBindingRowLogData.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(this, R.color.food_common));
                mBindingRowLogData.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(this, R.color.food_common));

                final int finalI = i;
                mBindingRowLogData.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
                        Model_CausalityReport_WS modelRequestItems = new Model_CausalityReport_WS();
                        modelRequestItems.setDorsaRexTypeId(1);
                        modelRequestItems.setItemId(Integer.parseInt(mListFoodLog.get(finalI).ServerItemId));
                        // Ingredient rows are typed 2 in the request, against 1 for food rows.
                        modelRequestItems.setItemType(2);
                        modelRequestItems.setItemName(mListFoodLog.get(finalI).itemName);
                        modelWrapper.getListOfItems().add(modelRequestItems);
                        modelWrapper.setUserId(getUserId_2());
                        modelWrapper.setUserToken(getUserToken());

                        CM.callCausalityReportWS(thisActivity, modelWrapper, new OnCausalityWebCallResponseHandlerNew() {
                            @Override
                            public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse result) {
                                Intent intent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
                                intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(result).toString());
                                intent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));
                                intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
                                CM.startActivity(intent, thisActivity);
                                // Unlike the food list, this activity finishes right after
                                // starting the detail screen, so going back skips this screen.
                                CM.finishActivity(thisActivity);
                            }

                            @Override
                            public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
                                displayWebserviceOnFailureMsg();
                            }
                        });
                    }
                });

                // Rows are appended in query order to a container cleared at the top of this
                // method, so reloads replace the list instead of extending it.
                mBinding.fooddataLnrTopIngredients.addView(view);
            }
        }
    }
}
