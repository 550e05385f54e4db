/*
 * Shows sleep statistics for a date range: average sleep time, a pager of ring graphs, up to three
 * top rows, and links to the calendar, dream list, assistant and causality report screens. The
 * range lives in strStartDate/strEndDate and is set either by the duration radio group
 * (onCheckedChanged) or by the custom picker result (onActivityResult). Both paths end in
 * loadDataUsingStartDateEndDate, which counts the logs into TotalSleepLog first and then fills the
 * average, top rows and graphs. Those steps divide by that count. The mIsFromDatepicker flag links
 * the picker path to the radio callback so that clearing the radio check does not overwrite the
 * picked range.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.selrolio.OnCausalityWebCallResponseHandlerNew;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.AdapterLogsDataGraph;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.databinding.ActSleepDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.modeldb.Model_SleepLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActSleepData extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    private ActSleepDataBinding mBinding;
    private ActSleepData thisActivity;
    /**
     * Request code for the start/end picker; onActivityResult only handles results that carry this
     * code.
     */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
    /**
     * Number of sleep logs in the current range, set by loadDataUsingStartDateEndDate. Every
     * percentage on this screen divides by it, and each division checks for zero and uses 0
     * instead.
     */
    int TotalSleepLog=0;
    /**
     * Pager page chosen by the user; setGraphData restores it after it replaces the adapter.
     */
    private int currentPage = 0;
    /**
     * Set when the picker is launched and cleared in onActivityResult, so rapid taps on the picker
     * icon open only one picker.
     */
    private boolean isDatePickerOk = false;

    //0->Today, 1-> Week, 2-> Month, 3-> Year
    private int checked_index = 1;
    /**
     * Range bounds in "yyyy-MM-dd" form, passed to every table query on this screen.
     */
    String strStartDate, strEndDate;
    private int logType;
    /**
     * True only between a picker result and the onCheckedChanged call that its clearCheck()
     * triggers; that call skips reloading and resets the flag.
     */
    private boolean mIsFromDatepicker = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_sleep_data);
        thisActivity = this;
        init();
        prepareHeader();
    }


    private void prepareHeader() {
        mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.topPortion.commonHeader.commonHeaderTxtHeader.
                setText(getResources().getString(R.string.log_type_sleep));

        mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(thisActivity);

    }


    /**
     * Pages for the graph pager; each inner list holds the ring models drawn on one page.
     * setGraph1Data adds exactly one page.
     */
    private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
    private AdapterLogsDataGraph adapter;
    private ArrayList<ModelKcsRingCircleInCircle> categorySleepGraph;
    /**
     * Normal and highlighted bullet images, built once in init and reused by every indicator view.
     */
    private Bitmap indicatorBitmap;
    private Bitmap highlightedIndicatorBitmap;



    /**
     * Sets up banner, default range, indicator bitmaps, radio colours and listeners, then selects
     * Week so the first load runs through onCheckedChanged. It also starts the assistant-data
     * check that styles the header button.
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);
        logType = CV.LOG_TYPE_SLEEP;

        // Both bounds start as today; the Week selection below replaces them.
        strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

        indicatorBitmap = CM.IndicatorFactory.createIndicator(logType, thisActivity);
        highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType, thisActivity);

        mBinding.sleepdataImgCalendar.setOnClickListener(thisActivity);
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);

        ColorStateList colorStateList;

        // ColorStateList uses the first state set that matches, so pressed and checked buttons get
        // the sleep colour and the empty set at the end is the default for all other states.
        colorStateList = new ColorStateList(new int[][]{

                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_checked},
                new int[]{},

        }, new int[]{


                getResources().getColor(R.color.sleep_common),
                getResources().getColor(R.color.sleep_common),
                getResources().getColor(R.color.logs_data_graph_text),

        });


        mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorStateList);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorStateList);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorStateList);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorStateList);

        // Only one average (hours of sleep) is shown, and the page bullets stay hidden while still
        // taking their space.
        mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);
        mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.sleepdata_avg_hrs_sleep_perday));
        mBinding.topPortion.commonLogsDataTopPortionLnrBullet.setVisibility(View.INVISIBLE);

        mBinding.topPortion.commonLogsDataTopPortionImgSleepLogDreamList.setVisibility(View.VISIBLE);
        mBinding.topPortion.commonLogsDataTopPortionImgSleepLogDreamList.setOnClickListener(thisActivity);

        setListener();

        // setListener runs first so that this selection change reaches onCheckedChanged and loads
        // the week range.
        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId());




        int colorByLogTypeFull = CM.getColorByLogType(logType, thisActivity);
        // The picker icon filter goes from transparent to the sleep colour, so the icon is only
        // tinted in the states KcsDrawable maps to the full colour.
        int colorByLogTypeLight = ContextCompat.getColor(this, android.R.color.transparent);
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(colorByLogTypeLight, colorByLogTypeFull));

        // With new assistant data, the header shows a blue dot and a pulsing ring; without it, the
        // ring is removed and the blinking more icon is used.
        checkForNewPAData(CV.LOG_TYPE_SLEEP, false, new PaServerDataAvailableListener() {
            @Override
            public void onNewDataAvailable() {

                mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
                mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
                final Animation animationFadeIn = AnimationUtils.loadAnimation(ActSleepData.this, R.anim.pa_button_anime);
                // Restart the pulse each time it ends so it keeps looping
                animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(animationFadeIn);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                });

                mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(animationFadeIn);

            }

            @Override
            public void onNoNewData() {


                mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
                mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);

            }
        });
    }


    private void setListener() {
        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
    }


    /**
     * Rebuilds every bullet on each call, highlighting the one at the pager's current item. It is
     * called after the adapter is replaced and on each page change.
     */
    private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs) {
        int graphsCount = aryLstGraphs.size();

        mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();


        // One bullet per graph page; with the single page built by setGraph1Data this gives one
        // highlighted bullet.
        for (int i = 0; i < graphsCount; i++) {


            ImageView imageView = getIndicatorView();


            if (i == mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem()) {

                imageView.setImageBitmap(highlightedIndicatorBitmap);

            } else {


                imageView.setImageBitmap(indicatorBitmap);

            }

            mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(imageView);


        }
    }

    /**
     * Each bullet gets 3dp side padding and the normal bitmap; setPageIndicators then picks the
     * final image.
     */
    private ImageView getIndicatorView() {
        int margin = (int) getResources().getDimension(R.dimen.margin_3dp);
        ImageView imageView = new ImageView(thisActivity);
        imageView.setImageBitmap(indicatorBitmap);
        imageView.setPadding(margin, 0, margin, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }


    /**
     * Routes clicks by comparing the view against the bound views; clicks from other views do
     * nothing.
     */
    @Override
    public void onClick(View v) {


        if (v == mBinding.topPortion.commonHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBinding.sleepdataImgCalendar) {
            Intent intentCalendar = new Intent(thisActivity, ActCalendar.class);
            intentCalendar.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            CM.startCalenderActivity(intentCalendar, thisActivity);

        } else if (v == mBinding.topPortion.commonLogsDataTopPortionImgSleepLogDreamList) {
            Intent intent = new Intent(thisActivity, ActSleepDreamList.class);
            // The dream list receives the duration index (0 Today to 3 Year) last set by
            // onCheckedChanged; a custom picker range does not change it.
            intent.putExtra("INTENT_CHECKED_INDEX", checked_index);
            CM.startActivity(intent, thisActivity);

        } else if (v == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {

            // Ignores taps while a picker launched from here has not yet returned.
            if (isDatePickerOk)
                return;
            isDatePickerOk = true;

            final Intent intent = new Intent(thisActivity, ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_START_END_DATE);
            // The picker gets the current date and time in "yyyy-MM-dd HH:mm:ss" form.
            intent.putExtra("INTENT_DATE", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);
        } else if (v == mBinding.topPortion.commonHeader.commonHeaderImgMore) {

            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", CV.LOG_TYPE_SLEEP);
            CM.startCalenderActivity(intent, thisActivity);

        }

    }


    /**
     * Applies a range from the custom picker: converts both values from "yyyy-MM-dd HH:mm:ss" to
     * "yyyy-MM-dd", clears the duration radios, marks the picker icon pressed and reloads. An
     * empty or missing bound leaves the current range unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
            // The picker returns its values inside a bundle extra named "result"; the code reads
            // it from data without a null check when the result is RESULT_OK.
            Bundle extras = data.getBundleExtra("result");
            String startDateTime = extras.getString("startDate");
            String endDateTime = extras.getString("endDate");
            if (startDateTime != null && endDateTime != null) {
                if (!TextUtils.isEmpty(startDateTime) && !TextUtils.isEmpty(endDateTime)) {
                    strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", startDateTime);
                    strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", endDateTime);

                    mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);

                    CM.getColorByLogType(logType, thisActivity);
                    // Suppresses the reload in onCheckedChanged triggered by clearCheck()
                    mIsFromDatepicker = true;
                    mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();


                    // onCheckedChanged unpresses the picker icon at its start, so the pressed
                    // state is set again after clearCheck() so the icon stays marked as the active
                    // choice.
                    mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);

                    loadDataUsingStartDateEndDate();
                }

            }

        }


        // Runs for every result, including cancelled ones, so the picker can be opened again.
        isDatePickerOk = false;
    }

    /**
     * Each duration sets a range that ends today and reloads. Start bounds are today, the start of
     * the week, the first day of the month or the first date of the year. The callback also sets
     * the average label and checked_index.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A radio choice replaces any picked range, so the picker icon loses its pressed look.
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);
        if (!mIsFromDatepicker) {
            if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {


                strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

                loadDataUsingStartDateEndDate();

                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.sleepdata_avg_hrs_sleep_perday));


                checked_index = 0;
            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {

                strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

                loadDataUsingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.sleepdata_avg_hrs_sleep_perweek));


                checked_index = 1;
            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {

                strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");

                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.sleepdata_avg_hrs_sleep_permonth));


                checked_index = 2;
            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {

                strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");

                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();

                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.sleepdata_avg_hrs_sleep_peryear));


                checked_index = 3;
            }
        } else {

            // This call came from clearCheck() after a picked range was applied; the range is kept
            // and the flag is reset for the next real selection.
            mIsFromDatepicker = false;
        }
    }


    /**
     * Counts the logs in the range, then refreshes the average, the top rows and the graphs. The
     * count must be stored first because the later steps use TotalSleepLog as the divisor for
     * their percentages.
     */
    private void loadDataUsingStartDateEndDate() {

        ArrayList<ModelSleepLogWS> mSleepWsList;
        mSleepWsList = new Tbl_SleepLog(thisActivity).getDataForSleepHomeScreen(strStartDate, strEndDate);


        // A null or empty result gives a count of 0, so all percentages on the screen fall back to
        // 0.
        if (mSleepWsList != null && mSleepWsList.size() > 0) {

            TotalSleepLog = mSleepWsList.size();
        } else {

            TotalSleepLog = 0;
        }


        setAvgWorkingPerDayTypeWise();
        setTopSleepData();
        setGraphData();
    }


    /**
     * Builds a fresh page list and adapter on each reload. The page listener is removed before it
     * is added so reloads never register it twice. Then currentPage is restored.
     */
    private void setGraphData() {
        aryLstGraphs = new ArrayList<>();
        setGraph1Data();
        adapter = new AdapterLogsDataGraph(thisActivity, aryLstGraphs);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adapter);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);
        setPageIndicators(aryLstGraphs);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(currentPage);
    }


    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentPage = position;
            setPageIndicators(aryLstGraphs);
        }
    };


    /**
     * Builds the single graph page. Ring 0 shows the quality count from the table as-is. Ring 1
     * shows night disruptions as a share of all logs; for example, 3 disrupted of 12 logs gives
     * 300/12 = 25. The dream category rings follow.
     */
    private void setGraph1Data() {


        ArrayList<ModelKcsRingCircleInCircle> graph1Value = new ArrayList<ModelKcsRingCircleInCircle>();

        graph1Value.add(filGraph1Model(((DorsaRexApp) getApplicationContext()).tbl_sleepLog.getCountSleepQualityGraph(strStartDate,strEndDate),0,getResources().getString(R.string.sleepdata_graph_quality)));
        int countNightDisruptorGraph = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.getCountNightDisruptorGraph(strStartDate,strEndDate);
        String nightDisruptedText = getResources().getString(R.string.sleepdata_graph_nightdisrupted);
        graph1Value.add(filGraph1Model(TotalSleepLog != 0 ?(countNightDisruptorGraph*100)/TotalSleepLog : 0,1,nightDisruptedText));

       setCategorySleepGraph(graph1Value,1);

        aryLstGraphs.add(graph1Value);
    }


    /**
     * Adds one ring per dream category of the sleep log type. Each ring shows how many logs in the
     * range carry that category, as a whole percentage of TotalSleepLog. For example, 1 of 3 gives
     * 100/3 = 33 after integer division.
     */
    public void setCategorySleepGraph(ArrayList<ModelKcsRingCircleInCircle> graph1Value, int count) {
        List<Model_LogCategoryType_DB> mLogCategory;
        mLogCategory = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getLogCategoryByLogTypeAndSubCategoryType(CV.LOG_TYPE_SLEEP, CV.LOG_TYPE_SLEEP_DREAMLOG_CATEGORY);
        for (int i = 0; i < mLogCategory.size(); i++) {
            int value = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.getSleepCategoryGraphCount(strStartDate, strEndDate, mLogCategory.get(i).LogCategoryTypeId);
            // With count 1 the first category gets graph number 2, continuing after rings 0 and 1,
            // so full and 50% opacity colours keep alternating across the rings.
            graph1Value.add(filGraph1Model(TotalSleepLog != 0 ?  (value*100)/TotalSleepLog : 0, i + count + 1,
                    mLogCategory.get(i).LogCategoryDisplayName + " " + getResources().getString(R.string.sleepdata_graph_dreams)));
        }

    }

    /**
     * Builds one ring. The percentage is capped at 100 but not raised if negative. An even graphNo
     * gets the full sleep gradient and an odd one the 50% opacity gradient.
     */
    public ModelKcsRingCircleInCircle filGraph1Model(int percentage, int graphNo, String category) {

        ModelKcsRingCircleInCircle modelKcsRingCircleInCircle = new ModelKcsRingCircleInCircle();
        modelKcsRingCircleInCircle.Percentage = percentage > 100 ? 100 : percentage;
        Log.i("Percentage", "CategoryCount_CircleName ->" + category + "->" + modelKcsRingCircleInCircle.Percentage);
        modelKcsRingCircleInCircle.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
        modelKcsRingCircleInCircle.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);

        if (graphNo % 2 == 0) {
            modelKcsRingCircleInCircle.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_1);
            modelKcsRingCircleInCircle.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_2);
        } else {
            modelKcsRingCircleInCircle.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_1_with_50_percent_oapcity);
            modelKcsRingCircleInCircle.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.sleep_graph_color_2_with_50_percent_oapcity);
        }

        modelKcsRingCircleInCircle.CircleName = category;
        modelKcsRingCircleInCircle.WholeCircleName = getResources().getString(R.string.sleepdata_graph_sleep_metrices);
        modelKcsRingCircleInCircle.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;

        return modelKcsRingCircleInCircle;
    }


    /**
     * Rebuilds up to three rows: top quality, top dream category and top disruptor. A row is
     * skipped when its query returns null, but the other rows keep their fixed index, so "No. 3"
     * can appear without "No. 2".
     */
    private void setTopSleepData() {
        mBinding.sleepdataLnrTopSleep.removeAllViews();

        String topQualitySleep="";
        topQualitySleep = getResources().getString(R.string.sleepdata_top_quality_sleep);
        Model_SleepLog_DB topQualitySleepList = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.topQualitySleepList(strStartDate, strEndDate);
        if (topQualitySleepList != null)
            setSleepDataListScreen(TotalSleepLog, 0, topQualitySleep, topQualitySleepList, true);

        String topQualityDream="";
        topQualityDream = getResources().getString(R.string.sleepdata_top_dream_category);
        Model_SleepLog_DB topDreamModel = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.topDreamModelCategory(strStartDate, strEndDate);
        if (topDreamModel != null)
            setSleepDataListScreen(TotalSleepLog, 1, topQualityDream, topDreamModel, false);

        String topDisruptor="";
        topDisruptor = getResources().getString(R.string.sleepdata_top_disruptor);
        Model_SleepLog_DB topDisturptorModel = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.topDistruptorCategory(strStartDate, strEndDate);
        if (topDisturptorModel != null)
            setSleepDataListScreen(TotalSleepLog, 2, topDisruptor, topDisturptorModel, false);

    }


    /**
     * Inflates one row and shows ItemCount as a ring percentage and as "n out of total logs". The
     * row's causality icon requests a report for that item, and a tap on the row shows its title
     * in a dialog. ItemCount is parsed with Integer.parseInt, so a non-numeric value throws
     * NumberFormatException.
     */
    public void setSleepDataListScreen(int totalLogs, int index, final String topQualitySleep, final Model_SleepLog_DB modelSleeplogDb, final boolean isAttribute) {

        View viewInflatedLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_log_data_with_properties, null, false);
        RowLogDataWithPropertiesBinding rowLogDataWithPropertiesBinding = DataBindingUtil.bind(viewInflatedLayout);

        rowLogDataWithPropertiesBinding.rowLogdataTxtIndex.setText("No. " + (index + 1));

        int percentage = 0;
        // For example, ItemCount "4" with 10 logs gives 400/10 = 40 percent.
        percentage = totalLogs != 0 ? (Integer.parseInt(modelSleeplogDb.ItemCount) * 100) / totalLogs : 0;

        KcsDrawable.setRingCircle(ContextCompat.getColor(thisActivity, R.color.sleep_common_with_50_percent_oapcity),
                ContextCompat.getColor(this, R.color.sleep_common),
                percentage,
                5, (int) getResources().getDimension(R.dimen.margin_20dp),
                rowLogDataWithPropertiesBinding.rowLogdataRingCircleLogType, 0);

        // The row layout's property and second percentage views are hidden because these rows only
        // use a title, a value and a count.
        rowLogDataWithPropertiesBinding.rowLogdataTxtPropertyValue.setVisibility(View.INVISIBLE);
        rowLogDataWithPropertiesBinding.rowLogdataTxtPropertyName.setVisibility(View.INVISIBLE);
        rowLogDataWithPropertiesBinding.rowLogdataRingCirclePercentage.setVisibility(View.INVISIBLE);
        rowLogDataWithPropertiesBinding.rowLogdataLine.setVisibility(View.INVISIBLE);


        // A non-blank category name is shown as the value. Otherwise, only the quality row (index
        // 0) shows its SleepQuality, scaled to the dream seekbar maximum and turned into readable
        // text. Other rows keep the layout's default text.
        if (modelSleeplogDb.LogCategoryDisplayName != null && modelSleeplogDb.LogCategoryDisplayName.trim().length() > 0) {
            rowLogDataWithPropertiesBinding.rowLogdataTxtPercentage.setText(modelSleeplogDb.LogCategoryDisplayName);
        } else if (index == 0) {
            rowLogDataWithPropertiesBinding.rowLogdataTxtPercentage.setText(ModelSleepLogWS.dreamValueToReadableString(CM.getProportionalValue(modelSleeplogDb.SleepQuality, ModelSleepLogWS.DREAM_SEEKBAR_MAX_VALUE)));
        }


        rowLogDataWithPropertiesBinding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_sleep);
        rowLogDataWithPropertiesBinding.rowLogdataTxtItemName.setText(topQualitySleep);
        rowLogDataWithPropertiesBinding.rowLogdataTxtLogCount.setText(modelSleeplogDb.ItemCount + " " + getResources().getString(R.string.common_out_of) + " " + totalLogs + " " + getResources().getString(R.string.common_logs));


        rowLogDataWithPropertiesBinding.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(this, R.color.sleep_common));
        rowLogDataWithPropertiesBinding.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(this, R.color.sleep_common));

        // Sends a causality request for this single row. The quality row (isAttribute) is sent as
        // the sleep-quality attribute with its value. The other rows are sent as categories, using
        // their category id and name.
        rowLogDataWithPropertiesBinding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                final Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();

                Model_CausalityReport_WS model_causalityReport_ws = new Model_CausalityReport_WS();
                model_causalityReport_ws.setDorsaRexTypeId(CV.LOG_TYPE_SLEEP);

                if (isAttribute) {
                    model_causalityReport_ws.setItemType(CV.CAUSALITY_TYPE_ATTRIBUTE);
                    model_causalityReport_ws.setItemId(CV.CAUSALITY_ATTRIBUTE_SLEEP_QUALITY);
                    model_causalityReport_ws.setItemName(getResources().getString(R.string.causality_attribute_sleep_sleep_quality));
                    model_causalityReport_ws.setItemValue("" + modelSleeplogDb.SleepQuality);
                } else {

                    model_causalityReport_ws.setItemId(modelSleeplogDb.LogCategoryTypeId);
                    model_causalityReport_ws.setItemType(CV.CAUSALITY_TYPE_CATEGORY);
                    model_causalityReport_ws.setItemName(modelSleeplogDb.LogCategoryDisplayName);
                }

                modelWrapper.getListOfItems().add(model_causalityReport_ws);
                modelWrapper.setUserId(getUserId_2());
                modelWrapper.setUserToken(getUserToken());

                // On success, the response, the full request wrapper and its item list are passed
                // to the detail screen as Gson JSON strings. On failure, the shared webservice
                // failure message is shown.
                CM.callCausalityReportWS(thisActivity, modelWrapper, new OnCausalityWebCallResponseHandlerNew() {
                    @Override
                    public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse report_ws) {
                        Gson gson = new Gson();
                        Intent causalityIntent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
                        causalityIntent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(report_ws).toString());
                        causalityIntent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));
                        causalityIntent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
                        causalityIntent.putExtra("INTENT_DATA_BACK_MANAGE", true);

                        CM.startActivity(causalityIntent, thisActivity);

                    }

                    @Override
                    public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {

                        displayWebserviceOnFailureMsg();

                    }
                });

            }
        });
        mBinding.sleepdataLnrTopSleep.addView(viewInflatedLayout);
        // Tapping the row shows its title in a dialog.
        viewInflatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showItemDialog(topQualitySleep);

            }
        });

    }

    /**
     * Shows the text in a cancelable, untitled, full-width dialog with a transparent background,
     * which is dismissed by a tap outside.
     */
    private void showItemDialog(String topQualitySleep) {
        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_show_itemname);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        KcsTextView tvItemName = (KcsTextView) dialog.findViewById(R.id.tvItemName);
        tvItemName.setText(topQualitySleep);
        dialog.show();
    }

    public void setAvgWorkingPerDayTypeWise() {

        // Average is in minutes; split into hours and minutes
        int avgCountSleepHourList = ((DorsaRexApp) getApplicationContext()).tbl_sleepLog.getAvgCountSleepHourList(strStartDate, strEndDate);
        // For example, 455 minutes gives 7 hours and 35 minutes. Minutes are shown without zero
        // padding, so 5 shows as "5".
        int intHours = avgCountSleepHourList / 60;
        int intMinutes = avgCountSleepHourList % 60;
            mBinding.topPortion.commonLogsDataTopPortionTxtHH.setText(""+intHours);
            mBinding.topPortion.commonLogsDataTopPortionTxtMM.setText(""+intMinutes);

    }

}
