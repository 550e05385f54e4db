/*
 * Shows drink log statistics for a date range: per-item ring rows for top drinks and top
 * ingredients, one average value, and two pages of ring graphs in a ViewPager with bullet
 * indicators. The range comes either from the duration radio group or from a custom date picker
 * result. Both routes set strStartDate and strEndDate and then call loadDataUsingStartDateEndDate,
 * which queries the app's drink tables and rebuilds every section. The mIsFromDatepicker flag
 * links onActivityResult to onCheckedChanged, so the radio group's clearCheck callback does not
 * overwrite the picked range. Row taps open a name dialog, and a row's causality icon posts a
 * report request and opens the detail screen when a response arrives.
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
import android.view.ViewGroup;
import android.view.Window;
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
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.databinding.ActDrinkDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.modeldb.Model_DrinkLog_DB;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ActDrinkData extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /*
    * Custom date time picker request code
    * */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
    private final String TAG = "ActDrinkData";
    private ActDrinkDataBinding mBinding;
    /**
     * Same object as this, kept so anonymous listeners below can pass the activity where their own
     * this would be the listener.
     */
    private ActDrinkData thisActivity;
    /**
     * Range bounds in yyyy-MM-dd form, read by every query in loadDataUsingStartDateEndDate, so
     * both must be set before it runs.
     */
    private String strStartDate, strEndDate;
    /**
     * One inner list per graph page, rebuilt on each load: index 0 from setGraph1Data, index 1
     * from setGraph2Data; its size sets how many bullets are drawn.
     */
    private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
    /**
     * Set to 2 in init; the intents and queries elsewhere pass the literal 2 instead of reading
     * this field.
     */
    private int logType;
    /**
     * Denominator for every row's percentage and "out of" text in both the drink and ingredient
     * lists.
     */
    private int TotalTopDrinkLog;
    /**
     * Built once in init and shared by every bullet ImageView, so reloads do not recreate bitmaps.
     */
    private Bitmap indicatorBitmap, highlightedIndicatorBitmap;
    /**
     * Survives reloads so setGraphData can return the pager to the page the user was on after it
     * installs a new adapter.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, since init touches views and starts the first data
        // load.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_drink_data);
        thisActivity = this;
        init();
        prepareHeader();
    }


    /*
         * method use to prepare header view
         * */
    private void prepareHeader() {
        mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.topPortion.commonHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_drink));
        mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
    }

    /*
    * Method use to initialize controls
    * */
    private void init() {
        // Must be set before the indicator bitmaps and colors below, which are derived from it.
        logType = 2;

        CM.setAdBanner(mBinding.banner);

        // Bitmaps are created before the week button is checked, because that check loads data and
        // draws bullets that use them.
        indicatorBitmap = CM.IndicatorFactory.createIndicator(logType, thisActivity);
        highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType, thisActivity);


        mBinding.drinkdataImgCalendar.setOnClickListener(thisActivity);
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);

        // State lists use the first matching row, so pressed and checked get the drink color and
        // the empty state set, listed last, is the fallback for unchecked buttons.
        ColorStateList colorStateDates = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        ContextCompat.getColor(this, R.color.drink_common),
                        ContextCompat.getColor(this, R.color.drink_common),
                        ContextCompat.getColor(this, R.color.logs_data_graph_text)
                }
        );

        mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorStateDates);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorStateDates);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorStateDates);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorStateDates);

        // Only the first average block is used here; its label changes with the selected duration.
        mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);
        mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.drinkdata_avg_glass_water_perday));

        // The listener is attached before the week check so that check fires onCheckedChanged and
        // performs the initial load with the current week's range.
        setListener();

        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId());

        int colorPrimary = CM.getColorByLogType(logType, thisActivity);
        int colorTransparent = ContextCompat.getColor(this, android.R.color.transparent);

        // The picker icon is tinted from a KcsDrawable state list built from transparent and the
        // drink color; its pressed state is set in onActivityResult and cleared in
        // onCheckedChanged.
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(colorTransparent, colorPrimary));


        // Asks the parent for new personal assistant data for log type 2; the outcome arrives
        // through paServerDataAvailableListener, which restyles the header buttons.
        checkForNewPAData(2, false, paServerDataAvailableListener);
    }


    /*
   * Method use to set all click listener
   * */
    private void setListener() {
        // Only the duration group is wired here; the click listeners are set in init and
        // prepareHeader.
        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
    }

    /*
    * Override onclick method
    * */
    @Override
    public void onClick(View view) {
        // Dispatch is by view identity, since all clickable views share this one listener.
        if (view == mBinding.topPortion.commonHeader.commonHeaderImgBack)
            CM.finishActivity(thisActivity);
        else if (view == mBinding.drinkdataImgCalendar) {
            Intent calIntent = new Intent(thisActivity, ActCalendar.class);
            calIntent.putExtra("INTENT_LOG_TYPE", 2);
            CM.startCalenderActivity(calIntent, thisActivity);
        } else if (view == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {
            // Blocks a second picker launch while one is open; the flag is cleared in
            // onActivityResult whatever the result code.
            if (isDatePickerOk) {
                return;
            }
            isDatePickerOk = true;
            Intent i = new Intent(thisActivity, ActCustomDateTimePicker.class);
            i.putExtra("INTENT_LOG_TYPE", 2);
            i.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_START_END_DATE);
            // The picker receives the current moment in yyyy-MM-dd HH:mm:ss form.
            i.putExtra("INTENT_DATE", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            startActivityForResult(i, REQUEST_CUSTOM_DATETIME_PICKER);

        } else if (view == mBinding.topPortion.commonHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            // This intent uses the extra key "log type" with a space, unlike the INTENT_LOG_TYPE
            // key used for the calendar and picker.
            intent.putExtra("log type", 2);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    /*
* Override method use to get response data from child activity
* */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
            // On RESULT_OK the picker's data is read directly, as a "result" bundle holding
            // startDate and endDate in yyyy-MM-dd HH:mm:ss form.
            Bundle b = data.getBundleExtra("result");
            String strTempStartDate = b.getString("startDate");
            String strTempEndDate = b.getString("endDate");

            // If either date is null or empty, the range and the screen stay as they were.
            if (strTempStartDate != null && strTempEndDate != null && !TextUtils.isEmpty(strTempStartDate) && !TextUtils.isEmpty(strTempEndDate)) {
                // Both dates are cut to yyyy-MM-dd so they match the form produced by the
                // radio-button branches.
                strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", strTempStartDate);
                strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", strTempEndDate);

                mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
                CM.getColorByLogType(logType, thisActivity);


                // The flag must be set before clearCheck, because clearCheck calls
                // onCheckedChanged with id -1, and that call must only consume the flag instead of
                // loading a radio range.
                mIsFromDatepicker = true;
                mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
                // Pressed again because the onCheckedChanged call triggered by clearCheck has just
                // set it to false.
                mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
                loadDataUsingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.drinkdata_avg_glass_water_perselection));
            }
        }
        // Reset on every result, including cancel, so the picker icon works again.
        isDatePickerOk = false;
    }

    private boolean isDatePickerOk = false;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Runs for every change, including the -1 from clearCheck, so the picker icon loses its
        // pressed look whenever the radio group changes.
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);
        // A set flag means this call came from the picker's clearCheck; its range is already
        // loaded, so the flag is only consumed here.
        if (!mIsFromDatepicker) {
            // Each branch ends the range today and starts it today, at the week start, the first
            // of the month, or the first of the year, then reloads and sets the matching average
            // label.
            if (id == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {
                strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.drinkdata_avg_glass_water_perday));
            } else if (id == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {
                strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.drinkdata_avg_glass_water_perweek));
            } else if (id == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {
                strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.drinkdata_avg_glass_water_permonth));
            } else if (id == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {
                strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUsingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.drinkdata_avg_glass_water_peryear));
            }
        } else {
            mIsFromDatepicker = false;
        }
    }

    private void loadDataUsingStartDateEndDate() {

        // The total is read first because both list calls below use it as their shared
        // denominator.
        TotalTopDrinkLog = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getDrinkTotalCount(strStartDate, strEndDate, false, 0);

        ArrayList<Model_DrinkLog_DB> aryLstDrinkData = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getDataForTopDrinkDataScreen(strStartDate, strEndDate, 0);
        setDrinkListData(TotalTopDrinkLog, aryLstDrinkData, mBinding.drinkdataLnrTopDrink, false);

        // The list fetched with 1 fills the ingredients container and is drawn with isIngredient
        // true, which hides its hydration column.
        ArrayList<Model_DrinkLog_DB> aryLstDrinkIngredientData = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getDataForTopDrinkDataScreen(strStartDate, strEndDate, 1);
        setDrinkListData(TotalTopDrinkLog, aryLstDrinkIngredientData, mBinding.drinkdataLnrTopIngredients, true);

        setAvgWorkingPerDayTypeWise();

        // The graphs come last; their setup reads only the range fields, not the row data.
        setGraphData();

    }

    /**
     * Records the selected page and redraws every bullet so the highlight follows swipes.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            currentPage = position;
            setPageIndicators(aryLstGraphs);
        }
    };

    /**
     * The whole bullet row is rebuilt each call; the highlighted bullet is chosen from the pager's
     * current item, not from currentPage. With two pages and item 1 current, the first bullet gets
     * the plain bitmap and the second the highlighted one.
     */
    private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs) {
        int count = aryLstGraphs.size();

        mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = getIndicatorView();
            if (i == mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem()) {
                imageView.setImageBitmap(highlightedIndicatorBitmap);
            } else {
                imageView.setImageBitmap(indicatorBitmap);
            }
            mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(imageView);
        }
    }

    private ImageView getIndicatorView() {
        // The 3dp dimension is applied as left and right padding, spacing the bullets
        // horizontally.
        int marginSide = (int) getResources().getDimension(R.dimen.margin_3dp);
        ImageView imageView = new ImageView(thisActivity);
        imageView.setImageBitmap(indicatorBitmap);
        imageView.setPadding(marginSide, 0, marginSide, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    private void setGraphData() {

        // A fresh list on each load keeps pages from piling up across range changes; graph 1 is
        // added before graph 2, so page order is fixed.
        aryLstGraphs = new ArrayList<>();
        setGraph1Data();
        setGraph2Data();

        AdapterLogsDataGraph graphAdp = new AdapterLogsDataGraph(this, aryLstGraphs);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(graphAdp);

        // Removing before adding keeps exactly one registration of the listener across repeated
        // loads.
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);
        setPageIndicators(aryLstGraphs);
        // Bullets are drawn before the page is restored; moving to a different page fires
        // pageChangeListener, which redraws them with the right highlight.
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(currentPage);

    }

    private void setGraph1Data() {


        Tbl_MasterLog tbl = new Tbl_MasterLog(this);
        // Total drink entries from the master log table in the range, used as the denominator for
        // the second ring.
        int TotalAllLog = tbl.getLogEntryDrinkCountDataScreen(strStartDate, strEndDate);


        ArrayList<ModelKcsRingCircleInCircle> aryModel = new ArrayList<>();

        // The hydration figure is cast to int and used directly as the ring's percentage, without
        // dividing by any total.
        int allLogs = (int) ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getDataForDrinkHydration(strStartDate, strEndDate);
        aryModel.add(filGraph1Model(allLogs, 0, getResources().getString(R.string.drinkdata_hydration)));


        int topDrinksLogs = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getDrinkTotalCount(strStartDate, strEndDate, true, 0);

        int topDrinks = 0;
        if (TotalAllLog != 0) {
            // Integer arithmetic truncates: 7 top-drink logs of 20 gives 700 / 20 = 35, 1 of 3
            // gives 33. A zero total leaves 0 and avoids division by zero.
            topDrinks = (topDrinksLogs * 100) / TotalAllLog;
        }

        aryModel.add(filGraph1Model(topDrinks, 1, getResources().getString(R.string.drinkdata_watervsdrink)));

        aryLstGraphs.add(aryModel);
    }

    /**
     * Builds one ring for the first graph page. An even pos gets the full-opacity gradient and an
     * odd pos the 50%-opacity one, so neighbouring rings alternate; every ring on the page shares
     * the same whole-circle title.
     */
    public ModelKcsRingCircleInCircle filGraph1Model(int Percentage, int pos, String strName) {
        ModelKcsRingCircleInCircle modelRing = new ModelKcsRingCircleInCircle();
        modelRing.Percentage = Percentage;
        Log.i("Percentage", "CategoryCount_CircleName ->" + strName + "->" + Percentage);

        modelRing.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
        modelRing.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);

        if (pos % 2 == 0) {
            modelRing.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1);
            modelRing.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.drink_graph_color_2);
        } else {
            modelRing.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1_with_50_percent_oapcity);
            modelRing.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.drink_graph_color_2_with_50_percent_oapcity);
        }

        modelRing.CircleName = strName;
        modelRing.WholeCircleName = getResources().getString(R.string.drink_top_metrics);
        modelRing.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
        return modelRing;
    }

    /**
     * Builds the second graph page with one ring per drink category of log type 2, each a share of
     * the same master-log total.
     */
    private void setGraph2Data() {

        Tbl_MasterLog tbl = new Tbl_MasterLog(this);
        int TotalAllLog = tbl.getLogEntryDrinkCountDataScreen(strStartDate, strEndDate);


        ArrayList<ModelKcsRingCircleInCircle> aryModels1 = new ArrayList<>();

        List<Model_LogCategoryType_DB> aryCategoryTypes = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getLogCategoryByLogType(2);


        for (int i = 0; i < aryCategoryTypes.size(); i++) {
            ModelKcsRingCircleInCircle modelRing = new ModelKcsRingCircleInCircle();


            int CategoryCount = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getDataForDrinkDataScreenForCateogryWiseGraph(strStartDate, strEndDate, aryCategoryTypes.get(i).LogCategoryTypeId);


            if (TotalAllLog != 0) {
                // For example, 3 entries in a category out of 8 total gives 300 / 8 = 37. Results
                // above 100 are capped, and a zero total yields 0 instead of dividing.
                modelRing.Percentage = (CategoryCount * 100) / TotalAllLog;
                modelRing.Percentage = (modelRing.Percentage > 100) ? 100 : modelRing.Percentage;
            } else {
                modelRing.Percentage = 0;
            }

            Log.i("Percentage", "Graph 2" + aryCategoryTypes.get(i).LogCategoryDisplayName + "->" + modelRing.Percentage);

            modelRing.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
            modelRing.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);

            // Alternates full and 50%-opacity gradients by index, the same rule filGraph1Model
            // applies by pos.
            if (i % 2 == 0) {
                modelRing.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1);
                modelRing.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.drink_graph_color_2);
            } else {
                modelRing.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1_with_50_percent_oapcity);
                modelRing.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.drink_graph_color_2_with_50_percent_oapcity);
            }

            modelRing.CircleName = aryCategoryTypes.get(i).LogCategoryDisplayName;
            modelRing.WholeCircleName = getResources().getString(R.string.drink_top_categories);
            modelRing.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
            aryModels1.add(modelRing);
        }
        aryLstGraphs.add(aryModels1);
    }


    /*
    * Method use to set dynamic view
    * */
    public void setDrinkListData(int TotalCount, final ArrayList<Model_DrinkLog_DB> mListDrinkLog, LinearLayout lnrParent, boolean isIngredient) {
        // The container is cleared first, so a null or empty list leaves it empty instead of
        // showing old rows.
        lnrParent.removeAllViews();

        if (mListDrinkLog == null || mListDrinkLog.size() <= 0) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < mListDrinkLog.size(); i++) {

            View partView = inflater.inflate(R.layout.row_log_data_with_properties, null, false);

            // Row ids run from 0 to size - 1 within each container, and the row click listener
            // below uses the id as the list index.
            partView.setId(i);

            final RowLogDataWithPropertiesBinding childBinding = DataBindingUtil.bind(partView);

            childBinding.rowLogdataTxtIndex.setText("No. " + (i + 1));


            float topDrinkPer = 0;
            int avgHydrationFlat = 0;

            // Share of the total, capped at 100: totalItemCount "6" of 24 gives 25.0.
            // totalAvgTypeLevel "0.75" gives a ring value of 75. Both stay 0 when TotalCount is 0,
            // and both strings must parse as numbers.
            if (TotalCount != 0) {
                topDrinkPer = (Float.parseFloat(mListDrinkLog.get(i).totalItemCount) * 100) / TotalCount;
                topDrinkPer = topDrinkPer > 100 ? 100 : topDrinkPer;
                avgHydrationFlat = (int) (Double.parseDouble(mListDrinkLog.get(i).totalAvgTypeLevel) * 100);
            }


            int color = ContextCompat.getColor(thisActivity, R.color.drink_common_with_50_percent_oapcity);
            int colorFilled = ContextCompat.getColor(this, R.color.drink_common);

            KcsDrawable.setRingCircle(color, colorFilled, (int) topDrinkPer, 5, (int) getResources().getDimension(R.dimen.margin_20dp), childBinding.rowLogdataRingCircleLogType, 0);

            if (!isIngredient) {
                KcsDrawable.setRingCircle(color, colorFilled, avgHydrationFlat, 5, (int) getResources().getDimension(R.dimen.margin_20dp), childBinding.rowLogdataRingCirclePercentage, 0);
            } else {
                // INVISIBLE, not GONE, keeps the property name's layout space, so it still works
                // as the ALIGN_TOP anchor for the moved causality icon.
                childBinding.rowLogdataLine.setVisibility(View.INVISIBLE);
                childBinding.rowLogdataTxtPropertyValue.setVisibility(View.INVISIBLE);
                childBinding.rowLogdataTxtPropertyName.setVisibility(View.INVISIBLE);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childBinding.rowLogdataImgCausality.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.ALIGN_TOP, R.id.row_logdata_txtPropertyName);
                childBinding.rowLogdataImgCausality.setLayoutParams(params);

            }
            String formattedValue = CM.roundDecimalPlace(topDrinkPer, CV.DATASCREEN_LIST_DECIMAL_PLACE) + "%";
            childBinding.rowLogdataTxtPercentage.setText(formattedValue);

            childBinding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_drink);

            childBinding.rowLogdataTxtItemName.setText(mListDrinkLog.get(i).itemName);
            String formattedCount = mListDrinkLog.get(i).totalItemCount + " " + getResources().getString(R.string.common_out_of) + " " + TotalCount + " " + getResources().getString(R.string.common_logs);
            childBinding.rowLogdataTxtLogCount.setText(formattedCount);

            // totalAvgTypeLevel is parsed here even when TotalCount is 0, so it must hold a number
            // for every row.
            childBinding.rowLogdataTxtPropertyValue.setText(Model_DrinkLog_WS.hydrationValueToReadableString(CM.getProportionalValue(Float.parseFloat(mListDrinkLog.get(i).totalAvgTypeLevel), 4)));

            childBinding.rowLogdataTxtPropertyName.setText(getResources().getString(R.string.drink_hydration));
            childBinding.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(this, R.color.drink_common));
            childBinding.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(this, R.color.drink_common));


            // The index is copied into a final local so the anonymous click handler keeps this
            // row's position.
            final int itemIndex = i;

            childBinding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The request carries exactly one item, this row's server item id and name,
                    // with type id 2 and item type 1, plus the user's id and token from the
                    // parent.
                    final Model_CausalityReport_WS_wrapper modelCausalityReportWSWrapper = new Model_CausalityReport_WS_wrapper();

                    Model_CausalityReport_WS model = new Model_CausalityReport_WS();
                    model.setDorsaRexTypeId(2);
                    model.setItemId(mListDrinkLog.get(itemIndex).ServerItemId);
                    model.setItemType(1);
                    model.setItemName(mListDrinkLog.get(itemIndex).itemName);


                    modelCausalityReportWSWrapper.getListOfItems().add(model);
                    modelCausalityReportWSWrapper.setUserId(getUserId_2());
                    modelCausalityReportWSWrapper.setUserToken(getUserToken());

                    CM.callCausalityReportWS(thisActivity, modelCausalityReportWSWrapper, new OnCausalityWebCallResponseHandlerNew() {
                        @Override
                        public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse resultResponseReference) {

                            Gson gsonObject = new Gson();

                            Intent objIntent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
                            // The response, the whole request wrapper and its item list are passed
                            // to the detail screen as Gson JSON strings.
                            objIntent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gsonObject.toJson(resultResponseReference).toString());
                            objIntent.putExtra("INTENT_SELECTED_CRITERIA", gsonObject.toJson(modelCausalityReportWSWrapper));
                            objIntent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gsonObject.toJsonTree(modelCausalityReportWSWrapper.getListOfItems()).getAsJsonArray().toString());
                            objIntent.putExtra("INTENT_DATA_BACK_MANAGE", true);

                            CM.startActivity(objIntent, thisActivity);

                        }

                        @Override
                        public void onFailure(Call<ModelResponseGetCausalityReportNew> callObject, Throwable t) {
                            // On network failure no screen opens; only the parent's failure
                            // message is shown.
                            displayWebserviceOnFailureMsg();
                        }
                    });
                }
            });


            lnrParent.addView(partView);


            // The handler reads the row through view.getId(), which equals the index set above.
            partView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showItemDialog(mListDrinkLog.get(view.getId()));
                }
            });
        }
    }

    /**
     * Shows an item's full name in a centered, full-width dialog with a transparent background;
     * back or a tap outside closes it.
     */
    private void showItemDialog(Model_DrinkLog_DB modelDrinkLog) {

        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_show_itemname);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);


        KcsTextView txtItemName = (KcsTextView) dialog.findViewById(R.id.tvItemName);
        txtItemName.setText(modelDrinkLog.itemName);

        dialog.show();

    }

    /*
    * Method use to set average working days category wise
    * */
    public void setAvgWorkingPerDayTypeWise() {

        double d = 0.0;

        double a = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getAvgWorkingDaysTypeWise(strStartDate, strEndDate);
        double b = ((DorsaRexApp) getApplicationContext()).tbl_DrinkLog.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate);
        // A zero denominator gives NaN for 0 / 0 or Infinity otherwise; both become "0" below.
        d = a / b;

        try {
            // Locale.US keeps a dot as the decimal mark so parseDouble can read the text back. At
            // most one decimal survives: 10 / 4 shows 2.5, 7 / 3 shows 2.3, and a whole 3 comes
            // back as 3.0.
            DecimalFormat df = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
            String formate = (Double.isNaN(d) || Double.isInfinite(d)) ? "0" : df.format(d);
            d = Double.parseDouble(formate);

            // Zero or negative results show "0.0".
            if (Double.isNaN(d) || d <= 0) {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
            } else {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText(d + "");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Highlights the personal assistant header button while new data is available
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);

            final Animation pulse = AnimationUtils.loadAnimation(ActDrinkData.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting on each end makes the pulse loop, since the animation is started
                    // again every time it finishes.
                    mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            // Resource 0 removes the ring's background and the more button takes its normal
            // drawable.
            mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };


    /**
     * Set just before clearCheck in onActivityResult and consumed by the next onCheckedChanged
     * call.
     */
    private boolean mIsFromDatepicker = false;
}
