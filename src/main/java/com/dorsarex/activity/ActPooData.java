/*
 * Shows poo log statistics for a chosen date range as a pager of ring graphs, a ranked list of log
 * categories and an average value per period. Picking a duration radio button, or returning from
 * the custom date picker, sets strStartDate and strEndDate. loadDataUseingStartDateEndDate then
 * counts the records in that range into TotalTopPooCategoryLog and rebuilds the average, the graph
 * pages and the list, which all divide category counts by that shared total. Swiping the graph
 * pager rebuilds the list and the average again. init must run before any load, because it fixes
 * logType and loads mCategoryTypeList, which every query and list build reads.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selrolio.OnCausalityWebCallResponseHandlerNew;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.AdapterLogsDataGraph;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.databinding.ActPooDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

/**
 * Acts as its own click listener for the header and calendar buttons and as the duration
 * RadioGroup's listener, so every user action that changes the range is routed through onClick,
 * onCheckedChanged or onActivityResult.
 */
public class ActPooData extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Request code matched in onActivityResult to tell the custom date range picker's result apart
     * from any other activity result.
     */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
    private final String TAG = "ActPooData";
    /**
     * Number of records in the current date range, set only by loadDataUseingStartDateEndDate. It
     * is the denominator of every percentage and the "out of" figure in each list row, so it must
     * be refreshed before graphs or rows are built. When it is 0, every percentage becomes 0
     * instead of dividing by zero.
     */
    int TotalTopPooCategoryLog = 0;
    /**
     * Inclusive range bounds in yyyy-MM-dd form, shared by every table query on this screen; they
     * are null until the first radio selection or date picker result sets them.
     */
    String strStartDate, strEndDate;
    /**
     * Log categories for logType, loaded once in init. setDataDescORder writes a percentage into
     * these same objects on every list rebuild.
     */
    List<Model_LogCategoryType_DB> mCategoryTypeList;
    private ActPooData thisActivity;
    private AdapterLogsDataGraph adapter;
    private int logType;
    private ActPooDataBinding mBinding;
    /**
     * Guard set when the date picker is launched and cleared in onActivityResult, so a second tap
     * before the picker returns does not start another picker.
     */
    private boolean isDatePickerOk = false;
    private Bitmap indicatorBitmap;                    // normal indicator ot a graph
    private Bitmap highlightedIndicatorBitmap;        // indicator of the current active graph
    /**
     * One inner list of rings per pager page. It is rebuilt from scratch on each load and handed
     * to a new adapter.
     */
    private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
    /**
     * Set just before clearCheck so that the radio callback fired by clearing the group skips
     * reloading with radio-button dates and keeps the picker's range.
     */
    private boolean mIsFromDatepicker = false;
    /**
     * Pager page last selected by the user, restored after each reload replaces the adapter so the
     * view does not jump back to the first page.
     */
    private int currentPage = 0;

    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Indicators, the category list and the average are redrawn on every page change, even
            // though the list and average depend only on the date range and not on the page.
            setPageIndicators(aryLstGraphs);

            currentPage = position;

            setTopSubcategoryListData(mBinding.poodataLnrTopPoos);

            setAvgWorkingPerDayTypeWise();
        }
    };
    /**
     * Passed to checkForNewPAData in init; its two callbacks switch the header's personal
     * assistant button between a static blinking drawable and a solid dot with a pulsing ring.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNoNewData() {
            // set Static image when no new data available
            mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
            // Clearing the ring background with resource id 0 leaves only the "more" image
            // visible.
            mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }

        @Override
        public void onNewDataAvailable() {
            // first set solid image
            mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);


            // The same Animation object is restarted from its own onAnimationEnd, so the pulse
            // repeats with no end for as long as the ring view runs it.
            final Animation pulse = AnimationUtils.loadAnimation(ActPooData.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After completing the animation cycle , start ring Animation
                    mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);


                }
            });
            // Start the ring animation.
            mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and prepareHeader, since both reach every view
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_poo_data);
        thisActivity = this;

        // init runs before prepareHeader and triggers the first data load itself through the radio
        // group's week check.
        init();
        prepareHeader();

    }

    private void prepareHeader() {
        mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.topPortion.commonHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_poo));
        mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(this);

    }

    /**
     * Sets up indicator bitmaps, radio colours, labels and the category list, then selects the
     * week range, which loads the first data set.
     */
    private void init() {
        // This value drives the indicators, the category lookup and every table query.
        logType = CV.LOG_TYPE_POO;

        // Radio text uses the poo colour when pressed or checked and the neutral graph text colour
        // otherwise; the empty state array must stay last because ColorStateList takes the first
        // state set that matches.
        CM.setAdBanner(mBinding.banner);

        indicatorBitmap = CM.IndicatorFactory.createIndicator(logType, thisActivity);
        highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType, thisActivity);

        mBinding.poodataImgCalendar.setOnClickListener(thisActivity);
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);

        // set radio button text color slector
        ColorStateList colorState = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{android.R.attr.state_checked}, new int[]{}}, new int[]{
                ContextCompat.getColor(ActPooData.this, R.color.poo_common), ContextCompat.getColor(ActPooData.this, R.color.poo_common), ContextCompat.getColor(ActPooData.this, R.color.logs_data_graph_text)});
        mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorState);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorState);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorState);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorState);

        // Only one average is shown on this screen, and the page bullet row is hidden even though
        // setPageIndicators still fills it.
        mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);

        mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.poodata_avg_poo_perday));
        mBinding.topPortion.commonLogsDataTopPortionLnrBullet.setVisibility(View.GONE);

        // Must be loaded before the radio check below, because that check leads to loads that loop
        // over mCategoryTypeList.
        mCategoryTypeList = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getLogCategoryByLogType(logType);


        // The listener is registered before check, so the week selection runs through
        // onCheckedChanged, which sets the week's dates and loads the first data set.
        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId());

        // This code is for date picker setup
        int logtype_color = CM.getColorByLogType(logType, thisActivity);
        int seleted_color = ContextCompat.getColor(this, android.R.color.transparent);

        // The picker icon's colour filter is built from a transparent colour and the log type
        // colour, and it relies on the pressed state that onActivityResult and onCheckedChanged
        // set and clear.
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(seleted_color, logtype_color));

        /**
         * Check PA is Uploaded or Not.
         */
        checkForNewPAData(CV.LOG_TYPE_POO, false, paServerDataAvailableListener);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the binding's fields, so a view not listed here is
        // ignored.
        Intent intent;
        if (v == mBinding.topPortion.commonHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBinding.poodataImgCalendar) {
            intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", logType);
            CM.startCalenderActivity(intent, thisActivity);
        } else if (v == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {
            // Returns early while a picker is already open; isDatePickerOk is cleared in
            // onActivityResult.
            if (isDatePickerOk) {
                return;
            }
            isDatePickerOk = true;
            intent = new Intent(thisActivity, ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", logType);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_START_END_DATE);
            // The picker gets the current timestamp in yyyy-MM-dd HH:mm:ss form, the same form its
            // start and end results are parsed from in onActivityResult.
            intent.putExtra("INTENT_DATE", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);
        } else if (v == mBinding.topPortion.commonHeader.commonHeaderImgMore) {
            intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", logType);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful custom picker result changes the range; a cancelled picker leaves the
        // old range and data in place.
        if (RESULT_OK == resultCode && requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
            // The picker is expected to return a "result" bundle holding startDate and endDate in
            // yyyy-MM-dd HH:mm:ss form; the time part is dropped so these dates match the format
            // of the radio button dates.
            Bundle b = data.getBundleExtra("result");
            String start = b.getString("startDate");
            String end = b.getString("endDate");
            if (start != null && end != null && !TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", start);
                strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", end);

                mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);

                CM.getColorByLogType(logType, thisActivity);

                // The flag must be set before clearCheck: clearing a checked group calls
                // onCheckedChanged, which sees the flag, resets it and does not overwrite the
                // picker's dates.
                mIsFromDatepicker = true;
                mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
                // Pressed is set again after clearCheck, because onCheckedChanged sets the picker
                // icon's pressed state to false.
                mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
                loadDataUseingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.poodata_avg_poo_perselection));
            }
        }
        // Reset for every result, including cancels and other request codes, so the picker can
        // always be opened again.
        isDatePickerOk = false;
    }

    /**
     * Builds the single graph page, attaches a new adapter and restores the page the user was on.
     */
    private void setGraphData() {
        aryLstGraphs = new ArrayList<>();
        setGraphData(logType, getResources().getString(R.string.poodata_top_poos_metrices));

        adapter = new AdapterLogsDataGraph(ActPooData.this, aryLstGraphs);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adapter);
        // Removing before adding keeps exactly one page listener registered, even though this runs
        // on every reload.
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);

        setPageIndicators(aryLstGraphs);

        // Set after the new adapter is attached; an index the new adapter lacks is clamped by
        // ViewPager.
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(currentPage);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any radio change removes the pressed look that marks a custom range as active.
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);
        /**
         * Here we are checking the if to check the source of OnCheckedListener from DATEPICKER or from OnChangedListener
         * if source is from Datepicker then UI will not change otherwise it will change it by list and graphs
         * after date change and RDO button change.
         */
        if (!mIsFromDatepicker) {
            if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {
                strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUseingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.poodata_avg_poo_perday));
            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {
                strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUseingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.poodata_avg_poo_perweek));
            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {
                strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUseingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.poodata_avg_poo_permonth));
            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {
                strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUseingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.poodata_avg_poo_peryear));
            }
        } else {
            // This is the callback caused by clearCheck in onActivityResult; the flag is consumed
            // here so the next user selection reloads normally.
            mIsFromDatepicker = false;
        }
    }

    /**
     * Builds one page: a comfort ring first, then one ring per category in mCategoryTypeList
     * order, and appends it to aryLstGraphs.
     */
    private void setGraphData(int type, String graphName) {

        ArrayList<ModelKcsRingCircleInCircle> aryLstRingCircles = new ArrayList<>();

        // This is Ring Circle 1 data
        addCategoryTypeComfortRingCircle(graphName, aryLstRingCircles, 0);
        for (int i = 0; i < mCategoryTypeList.size(); i++) {
            ModelKcsRingCircleInCircle model = new ModelKcsRingCircleInCircle();
            int totalLogs = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getDataForPooDataScreenForCateogryWiseGraph(strStartDate, strEndDate, type, mCategoryTypeList.get(i).LogCategoryTypeId);

            // Integer percentage of the range's records in this category: 3 logs out of 7 gives
            // 300 / 7 = 42, with the fraction dropped. The result is then capped at 100.
            model.Percentage = TotalTopPooCategoryLog != 0 ? ((totalLogs * 100) / TotalTopPooCategoryLog) : 0;
            model.Percentage = model.Percentage > 100 ? 100 : model.Percentage;
            KcsLog.i(TAG, "Poos Percentage" + model.Percentage);

            model.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
            model.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);

            if (i % 2 != 0) {
                model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.poo_graph_color_1);
                model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.poo_graph_color_2);
            } else {
                model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.poo_graph_color_1_with_50_percent_oapcity);
                model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.poo_graph_color_2_with_50_percent_oapcity);
            }
            model.CircleName = mCategoryTypeList.get(i).LogCategoryDisplayName;
            model.WholeCircleName = graphName;
            model.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
            aryLstRingCircles.add(model);
        }
        aryLstGraphs.add(aryLstRingCircles);
    }

    /**
     * Builds the comfort ring from the summed comfort value for the range divided by the record
     * count; the index argument chooses only the arc colours.
     */
    private void addCategoryTypeComfortRingCircle(String graphName, ArrayList<ModelKcsRingCircleInCircle> aryLstRingCircles, int i) {
        ModelKcsRingCircleInCircle model = new ModelKcsRingCircleInCircle();
        float totalLogs = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.
                getCategoryTypeComfortSumRecords(strStartDate, strEndDate, logType);

        // Float division cast to int: a sum of 3.5 over 7 records gives (int) 50.0 = 50.
        model.Percentage = TotalTopPooCategoryLog != 0 ? (int) (totalLogs * 100.0F / TotalTopPooCategoryLog) : 0;
        KcsLog.i(TAG, "Poos Percentage" + model.Percentage);

        model.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
        model.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);

        if (i % 2 == 0) {
            model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.poo_graph_color_1);
            model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.poo_graph_color_2);
        } else {
            model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.poo_graph_color_1_with_50_percent_oapcity);
            model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.poo_graph_color_2_with_50_percent_oapcity);
        }
        model.CircleName = getResources().getString(R.string.poo_comfort);
        model.WholeCircleName = graphName;
        model.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
        aryLstRingCircles.add(model);
    }

    /**
     * Builds a single list row headed "No. 1" showing the comfort sum's percentage of the record
     * count, using the same row layout as the category list.
     */
    public void addCategoryTypeComfortInTopList(LinearLayout ll) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the row's own layout params apply only once it is added to
        // ll.
        View itemLayoutView = inflater.inflate(R.layout.row_log_data_with_properties, null, false);
        RowLogDataWithPropertiesBinding rowBinding = DataBindingUtil.bind(itemLayoutView);

        rowBinding.rowLogdataTxtIndex.setText("No. 1");
        float totalLog = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.
                getCategoryTypeComfortSumRecords(strStartDate, strEndDate, logType);

        int percentage = TotalTopPooCategoryLog != 0 ? (int) (100.0F * totalLog / TotalTopPooCategoryLog) : 0;


        rowBinding.rowLogdataTxtPropertyValue.setVisibility(View.INVISIBLE);
        rowBinding.rowLogdataTxtPropertyName.setVisibility(View.INVISIBLE);

        rowBinding.rowLogdataRingCirclePercentage.setVisibility(View.INVISIBLE);
        rowBinding.rowLogdataLine.setVisibility(View.INVISIBLE);
        KcsDrawable.setRingCircle(ContextCompat.getColor(thisActivity, R.color.poo_common_with_50_percent_oapcity),
                ContextCompat.getColor(ActPooData.this, R.color.poo_common), percentage, 5, (int) (getResources().getDimension(R.dimen.margin_20dp)), rowBinding.rowLogdataRingCircleLogType, 0);

        rowBinding.rowLogdataTxtPercentage.setText(percentage + "%");

        rowBinding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_poo);
        rowBinding.rowLogdataTxtItemName.setText("" + getResources().getString(R.string.common_average) + " " + getString(R.string.poo_comfort));
        // The comfort figure is printed as a float, so a sum of 3 appears as 3.0 out of the
        // integer record count.
        rowBinding.rowLogdataTxtLogCount.setText(totalLog + " " + getResources().getString(R.string.common_out_of) + " " + TotalTopPooCategoryLog + " " + getResources().getString(R.string.common_logs));
        rowBinding.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(ActPooData.this, R.color.poo_common));
        rowBinding.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(ActPooData.this, R.color.poo_common));
        ll.addView(itemLayoutView);
    }


    /**
     * Copies the list, but the elements are the same objects, so the percentage written here is
     * also seen through mCategoryTypeList. When the total is 0, the percentage fields are set
     * to 0.
     */
    public List<Model_LogCategoryType_DB> setDataDescORder(List<Model_LogCategoryType_DB> modelCategoryList) {

        // Sorting works on this copy, so mCategoryTypeList keeps its original order for the graph
        // rings.
        final List<Model_LogCategoryType_DB> list = new ArrayList<>(modelCategoryList);

        for (int index = 0; index < modelCategoryList.size(); index++) {
            int totalLogs = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.
                    getDataForPooDataScreenForCateogryWiseGraph(strStartDate, strEndDate, logType, list.get(index).LogCategoryTypeId);
            // Float percentage, so 3 out of 7 stays 42.857 here, unlike the truncated 42 on the
            // graph ring.
            if (TotalTopPooCategoryLog != 0) {
                list.get(index).percentage = (float) (totalLogs * 100) / TotalTopPooCategoryLog;
            } else {
                list.get(index).percentage = 0;
            }
        }
        Collections.sort(list, new Comparator<Model_LogCategoryType_DB>() {
            @Override
            public int compare(Model_LogCategoryType_DB o1, Model_LogCategoryType_DB o2) {
                // The arguments are reversed to sort by percentage from highest to lowest;
                // Collections.sort is stable, so categories with equal percentages keep their
                // original order.
                return Float.compare(o2.percentage, o1.percentage);
            }
        });
        return list;
    }

    /**
     * THis method set descending
     * TopSubcategoryListData
     *
     * @param ll
     */
    public void setTopSubcategoryListData(LinearLayout ll) {
        // Rebuilds the ranked category list from scratch: each call clears ll and inflates one row
        // per category.
        final List<Model_LogCategoryType_DB> mCategory = new ArrayList<>(setDataDescORder(mCategoryTypeList));
        ll.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int index = 0; index < mCategory.size(); index++) {
            View itemLayoutView = inflater.inflate(R.layout.row_log_data_with_properties, null, false);
            // The row's id is set to its position so the row click listener below can find its
            // category again through v.getId().
            itemLayoutView.setId(index);
            RowLogDataWithPropertiesBinding rowBinding = DataBindingUtil.bind(itemLayoutView);

            rowBinding.rowLogdataTxtIndex.setText("No. " + (index + 1));
            // The count is queried a second time here for the row's "out of" text, while the
            // percentage comes from the value stored by setDataDescORder.
            int totalLogs = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getDataForPooDataScreenForCateogryWiseGraph(strStartDate, strEndDate, logType, mCategory.get(index).LogCategoryTypeId);

            rowBinding.rowLogdataTxtPropertyValue.setVisibility(View.INVISIBLE);
            rowBinding.rowLogdataTxtPropertyName.setVisibility(View.INVISIBLE);

            rowBinding.rowLogdataRingCirclePercentage.setVisibility(View.INVISIBLE);
            rowBinding.rowLogdataLine.setVisibility(View.INVISIBLE);

            // Moves the causality button to the row's right edge, aligned with the top of the
            // property name view, which is kept invisible so it still takes up space.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rowBinding.rowLogdataImgCausality.getLayoutParams();
            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            param.addRule(RelativeLayout.ALIGN_TOP, R.id.row_logdata_txtPropertyName);
            rowBinding.rowLogdataImgCausality.setLayoutParams(param);

            // The ring is drawn from the truncated percentage, while the text beside it is rounded
            // to CV.DATASCREEN_LIST_DECIMAL_PLACE places, so 42.857 draws a 42 ring next to the
            // rounded text.
            KcsDrawable.setRingCircle(ContextCompat.getColor(thisActivity, R.color.poo_common_with_50_percent_oapcity),
                    ContextCompat.getColor(ActPooData.this, R.color.poo_common), (int) mCategory.get(index).percentage, 5, (int) (getResources().getDimension(R.dimen.margin_20dp)), rowBinding.rowLogdataRingCircleLogType, 0);

            rowBinding.rowLogdataTxtPercentage.setText(CM.roundDecimalPlace(mCategory.get(index).percentage, CV.DATASCREEN_LIST_DECIMAL_PLACE) + "%");

            rowBinding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_poo);
            rowBinding.rowLogdataTxtItemName.setText("" + mCategory.get(index).LogCategoryDisplayName);
            rowBinding.rowLogdataTxtLogCount.setText(totalLogs + " " + getResources().getString(R.string.common_out_of) + " " + TotalTopPooCategoryLog + " " + getResources().getString(R.string.common_logs));
            rowBinding.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(ActPooData.this, R.color.poo_common));
            rowBinding.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(ActPooData.this, R.color.poo_common));

            // A final copy of the loop index, needed so the anonymous listener can capture it.
            final int finalIndex = index;
            rowBinding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends a causality report request for just this category; the wrapper carries
                    // one item plus the user id and token.
                    final Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
                    final Model_CausalityReport_WS ws = new Model_CausalityReport_WS();
                    ws.setDorsaRexTypeId(logType);
                    ws.setItemId(mCategory.get(finalIndex).LogCategoryTypeId);
                    ws.setItemType(CV.CAUSALITY_TYPE_CATEGORY);
                    ws.setItemName(mCategory.get(finalIndex).LogCategoryDisplayName);

                    modelWrapper.getListOfItems().add(ws);
                    modelWrapper.setUserId(getUserId_2());
                    modelWrapper.setUserToken(getUserToken());
                    CM.callCausalityReportWS(thisActivity, modelWrapper, new OnCausalityWebCallResponseHandlerNew() {
                        @Override
                        public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse response) {
                            Gson gson = new Gson();
                            Intent intent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
                            // The response, the whole request wrapper and its item list are passed
                            // to the detail screen as JSON strings.
                            intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(response).toString());
                            intent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));
                            intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
                            intent.putExtra("INTENT_DATA_BACK_MANAGE", true);
                            CM.startActivity(intent, thisActivity);
                        }

                        @Override
                        public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
                            // A failed call only shows the standard failure message and opens
                            // nothing.
                            displayWebserviceOnFailureMsg();
                        }
                    });
                }
            });

            ll.addView(itemLayoutView);
            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks the category up by the position stored as the view's id, so it depends
                    // on the setId(index) call above.
                    showItemDialog(mCategory.get(v.getId()));
                }
            });
        }
    }

    /**
     * Shows the category's full display name in a centred, full-width dialog with no title, which
     * the back button or a touch outside closes.
     */
    private void showItemDialog(Model_LogCategoryType_DB category) {
        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the dialog layout's own background define its look.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_show_itemname);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        KcsTextView tv = (KcsTextView) dialog.findViewById(R.id.tvItemName);

        tv.setText(category.LogCategoryDisplayName);

        dialog.show();
    }

    /**
     * Draws one indicator per graph page, highlighting the pager's current item; setGraphData
     * builds a single page, so this draws one highlighted indicator.
     */
    private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs) {
        final int size = aryLstGraphs.size();

        // clear previous indicators and add one per graph, highlighting the current page
        mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
        for (int i = 0; i < size; i++) {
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
     * Reload order matters: the record count must be set first, because the graph and list
     * builders that follow divide by it.
     */
    private void loadDataUseingStartDateEndDate() {
        KcsLog.i(TAG, "StartDate" + strStartDate);
        KcsLog.i(TAG, "EndDate" + strEndDate);
        // The record count comes from a new Tbl_PooLooLog instance, while the other queries go
        // through the application's shared tbl_PooLooLog.
        Tbl_PooLooLog pooLooLog = new Tbl_PooLooLog(thisActivity);

        // This function is set because wheen change date we will get that many no of records enter by user
        ArrayList<Model_PooLog_LooLog_WS> list = pooLooLog.getDataForPooHomeScreenWeekly(strStartDate, strEndDate);
        // A null or empty result leaves the total at 0, which makes every percentage 0 and each
        // row read "out of 0".
        if (list != null && list.size() > 0) {
            TotalTopPooCategoryLog = list.size();
        } else {
            TotalTopPooCategoryLog = 0;
        }


        setAvgWorkingPerDayTypeWise();
        setGraphData();
        setTopSubcategoryListData(mBinding.poodataLnrTopPoos);
    }

    /**
     * Creates one unhighlighted indicator with 3dp padding on each side; setPageIndicators
     * replaces the bitmap for the current page.
     */
    private ImageView getIndicatorView() {
        int padding = (int) getResources().getDimension(R.dimen.margin_3dp);
        ImageView imageView = new ImageView(thisActivity);
        imageView.setImageBitmap(indicatorBitmap);
        imageView.setPadding(padding, 0, padding, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    /**
     * Computes the average shown in the first average box as the type-wise working count divided
     * by the number of entry days, both for the current range.
     */
    public void setAvgWorkingPerDayTypeWise() {
        int totalLog = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getAvgWorkingDaysTypeWise(strStartDate, strEndDate, logType);
        int entryTime = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate, logType);
        // When entryTime is 0, the result is 0. A NaN or a value of 0 or below shows "0.0". If
        // the formatted text can't be parsed back, the exception is caught and the label keeps
        // its previous value.
        double result = entryTime != 0 ? (double) totalLog / (double) entryTime : 0;
        try {
            // Locale.US forces a dot as the decimal separator, so parseDouble can read the text
            // back in any device locale. The "0.#" pattern keeps at most one decimal: 10 over 3
            // formats as "3.3", and 10 over 4 gives 2.5.
            DecimalFormat decimalFormat = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
            result = Double.parseDouble(decimalFormat.format(result));
            // A small positive average such as 0.04 formats as "0", parses to 0.0 and so is shown
            // as "0.0".
            if (Double.isNaN(result) || result <= 0) {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
            } else {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText(result + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
