/*
 * Shows sensation log statistics for a chosen date range. A period radio button (today, week,
 * month or year) or a result from the custom date picker sets strStartDate and strEndDate.
 * loadDataUseingStartDateEndDate then refreshes the log count, the per-item rows, the average
 * value and a one-page ring graph from the sensations table, in that order, because the rows and
 * the graph divide by the count. Each row can open a dialog with the full item name, or request a
 * causality report and open its detail screen. The header "more" icon reflects whether the
 * personal assistant has new data.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.selrolio.OnCausalityWebCallResponseHandlerNew;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.AdapterLogsDataGraph;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.databinding.ActSensationDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.modeldb.Model_SensationsLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;

public class ActSensationData extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private ActSensationDataBinding mBinding;
    /**
     * Self reference used as the click listener, check listener and Context throughout, including
     * inside anonymous classes.
     */
    private ActSensationData thisActivity;
    private AdapterLogsDataGraph adapter;
    private Bitmap indicatorBitmap;
    private Bitmap highlightedIndicatorBitmap;
    private int logType;
    /**
     * Graph pages for the ViewPager, where each page is a list of ring models; setGraphData
     * rebuilds this list on every reload and adds exactly one page of four rings.
     */
    private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
    /**
     * Request code passed to startActivityForResult for the date picker and matched again in
     * onActivityResult.
     */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
    private String strStartDate;
    private String strEndDate;
    /**
     * Number of sensation logs in the current range, set by loadDataUseingStartDateEndDate before
     * rows and graph are built; when it is 0, every row and graph percentage stays 0 instead of
     * dividing by zero.
     */
    int TotalSensationLog = 0;
    private final String TAG = "ActSensationData";
    /**
     * True while the custom date picker is open, so a second tap cannot start it twice;
     * onActivityResult resets it whatever the result code.
     */
    private boolean isDatePickerOk = false;
    /**
     * Set just before clearCheck() so the check-change callback it fires does no reload; that
     * callback resets it to false.
     */
    private boolean mIsFromDatepicker = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and prepareHeader, since both reach views through it.
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.act_sensation_data);
        this.thisActivity = this;
        // init ends by checking the week button, which already loads data, so the screen is filled
        // when onCreate returns.
        init();
        prepareHeader();
    }

    /**
     * set header
     */
    private void prepareHeader() {
        mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.topPortion.commonHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_data_sensation));
        mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
    }

    /**
     * initialize variables,click listeners
     */
    private void init() {
        this.logType = CV.LOG_TYPE_SENSATIONS;
        CM.setAdBanner(mBinding.banner);
        indicatorBitmap = CM.IndicatorFactory.createIndicator(logType, thisActivity);
        highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType, thisActivity);
        mBinding.sensationdataImgCalendar.setOnClickListener(thisActivity);
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);
        // The first state set that matches wins, so pressed or checked buttons use the sensations
        // colour and the empty set supplies the default text colour.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_pressed}, // pressed
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{}
        }, new int[]{
                ContextCompat.getColor(this, R.color.sensations_common),
                ContextCompat.getColor(this, R.color.sensations_common),
                ContextCompat.getColor(this, R.color.logs_data_graph_text)
        });

        mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorStateList);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorStateList);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorStateList);
        mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorStateList);
        // This screen shows a single average, so the second average block is hidden.
        mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);
        mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.sensationdata_avg_sensations_perweek));

        // The page bullets are hidden because the graph is built as a single page.
        mBinding.topPortion.commonLogsDataTopPortionLnrBullet.setVisibility(View.GONE);
        // The listener is attached before the check call below, so that check fires
        // onCheckedChanged and performs the first load for the current week.
        this.mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
        mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId());
        int datePickerColor = CM.getColorByLogType(logType, thisActivity);
        int mTransperentColor = ContextCompat.getColor(this, android.R.color.transparent);
        // Tints the date picker icon with a colour state list built from transparent and the
        // sensations log colour.
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(mTransperentColor, datePickerColor));
        // Asks whether the personal assistant has new sensation data; the answer arrives through
        // paServerDataAvailableListener, which updates the header icons.
        checkForNewPAData(CV.LOG_TYPE_SENSATIONS, false, paServerDataAvailableListener);
    }

    /**
     * Computes the average shown in the top portion by dividing a total count by the number of
     * days that have entries in the current range, then formats it to one decimal place.
     */
    public void setAvgWorkingPerDayTypeWise() {
        double totalCountTypeWise = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getAvgWorkingDaysTypeWise(strStartDate, strEndDate);
        double averageNumberOfWorkingDaysTypeWise = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate);
        // For example, 7 over 3 days gives 2.333…; a 0 over 0 gives NaN and a count over 0 days
        // gives Infinity, and both are replaced by 0 below.
        double weekAvg = totalCountTypeWise / averageNumberOfWorkingDaysTypeWise;
        if (Double.isNaN(weekAvg) || Double.isInfinite(weekAvg)) {
            weekAvg = 0;
        }
        try {
            // Locale.US forces a dot as the decimal separator so parseDouble can read the string
            // back; "0.#" keeps at most one decimal with half-even rounding, e.g. 2.333 becomes
            // "2.3".
            String weekAVGRound = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US)).format(weekAvg);
            double weekAVGDouble = Double.parseDouble(weekAVGRound);
            // Zero or negative results show "0.0" instead of "0", which is what "0.#" would give.
            if (Double.isNaN(weekAVGDouble) || weekAVGDouble <= 0) {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("" + "0.0");
            } else {
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("" + weekAVGDouble);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * load data using start date and end date
     */
    private void loadDataUseingStartDateEndDate() {
        // Only the size of this list is used; it becomes the divisor for every percentage on the
        // screen, and a null or empty result gives 0.
        ArrayList<Model_SensationLog_WS> mListSensation = new Tbl_SensationsLog(thisActivity).getDataForSensationHomeScreen(strStartDate, strEndDate);
        if (mListSensation != null && mListSensation.size() > 0) {
            TotalSensationLog = mListSensation.size();
        } else {
            TotalSensationLog = 0;
        }
        // The count must be set before these three calls, because the rows and the graph compute
        // their percentages from it.
        setTopSensationListData();
        setAvgWorkingPerDayTypeWise();
        setGraphData();
    }

    /**
     * set page indicator
     */
    private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> mList) {
        // Rebuilds one bullet per graph page and highlights the one at the ViewPager's current
        // position; it is called after each reload and on every page change.
        int noOfPages = mList.size();
        mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
        for (int i = 0; i < noOfPages; i++) {
            ImageView imageView = getIndicatorView();
            int viewPagerPosition = mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem();
            if (i == viewPagerPosition)
                imageView.setImageBitmap(highlightedIndicatorBitmap);
            else
                imageView.setImageBitmap(indicatorBitmap);
            mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(imageView);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any period choice clears the pressed look the custom date picker gets after a custom
        // range is applied.
        mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);//unpress date picker btn as radio button has been selected
        // When the change comes from clearCheck() after a custom date pick, the range is already
        // set, so the flag is consumed instead of reloading.
        if (!mIsFromDatepicker) {
            if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {
                // Today sets start and end to the same day, so the range covers one date.
                strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUseingStartDateEndDate();
                // The label is updated after the reload to name the period the average refers to.
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.sensationdata_avg_sensations_perday));

            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {
                strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUseingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.sensationdata_avg_sensations_perweek));

            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {
                strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUseingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.sensationdata_avg_sensations_permonth));

            } else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {
                strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
                strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
                loadDataUseingStartDateEndDate();
                mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.sensationdata_avg_sensations_peryear));

            }
        } else {
            mIsFromDatepicker = false;
        }
    }

    /**
     * set sensation list
     */
    public void setTopSensationListData() {
        mBinding.sensationdataLnrTopSensation.removeAllViews();
        final ArrayList<Model_SensationsLog_DB> mListSensation = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getDataForDataSensation(strStartDate, strEndDate);
        if (mListSensation != null && mListSensation.size() > 0) {
            LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < mListSensation.size(); i++) {
                // Type 1 items use the comfort colour and every other type uses the dark colour;
                // the same test later picks the comfort or discomfort label.
                int sensationColor = ContextCompat.getColor(ActSensationData.this, mListSensation.get(i).Type == 1 ? R.color.sensations_common : R.color.sensations_dark_common);
                View row_sensation_with_properties = vi.inflate(R.layout.row_log_data_with_properties, null, false);
                // The row's id is its list index, which the row click handler reads back through
                // view.getId() to find its item.
                row_sensation_with_properties.setId(i);
                // This local binding shadows the activity's mBinding, so the activity's container
                // is reached below as this.mBinding.
                RowLogDataWithPropertiesBinding mBinding = DataBindingUtil.bind(row_sensation_with_properties);
                mBinding.rowLogdataTxtIndex.setText("No. " + (i + 1));
                float ringPercentage = 0;
                int ringPercentageComfort = 0;
                if (TotalSensationLog != 0) {
                    // Share of this item in all logs, e.g. totalItemCount "3" with 8 logs gives
                    // 37.5; the ring gets 37 after the int cast, while the text is rounded by
                    // CM.roundDecimalPlace.
                    ringPercentage = Float.parseFloat(mListSensation.get(i).totalItemCount) * 100 / TotalSensationLog;
                    // The average level is scaled by 100 and truncated for the second ring, e.g.
                    // "0.75" gives 75.
                    ringPercentageComfort = (int) (Double.parseDouble(mListSensation.get(i).totalAvgTypeLevel) * 100);
                }
                KcsDrawable.setRingCircle(
                        ContextCompat.getColor(thisActivity, R.color.sensations_common_with_50_percent_oapcity),
                        sensationColor, (int) ringPercentage,
                        5,
                        (int) getResources().getDimension(R.dimen.margin_20dp),
                        mBinding.rowLogdataRingCircleLogType,
                        0);

                KcsDrawable.setRingCircle(
                        ContextCompat.getColor(thisActivity, R.color.sensations_common_with_50_percent_oapcity),
                        sensationColor, ringPercentageComfort,
                        5,
                        (int) getResources().getDimension(R.dimen.margin_20dp),
                        mBinding.rowLogdataRingCirclePercentage,
                        0);
                mBinding.rowLogdataTxtPercentage.setText(CM.roundDecimalPlace(ringPercentage, CV.DATASCREEN_LIST_DECIMAL_PLACE) + "%");
                mBinding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_sensation);
                mBinding.rowLogdataTxtItemName.setText(mListSensation.get(i).itemName);
                mBinding.rowLogdataTxtLogCount.setText(mListSensation.get(i).totalItemCount + " " + getResources().getString(R.string.common_out_of) + " " + TotalSensationLog + " " + getResources().getString(R.string.common_logs));
                this.mBinding.sensationdataLnrTopSensation.addView(row_sensation_with_properties);
                mBinding.rowLogdataTxtPercentage.setTextColor(sensationColor);
                mBinding.rowLogdataTxtItemName.setTextColor(sensationColor);
                if (mListSensation.get(i).Type == 1) {
                    mBinding.rowLogdataTxtPropertyName.setText(getResources().getString(R.string.sensation_comfort));
                } else {
                    mBinding.rowLogdataTxtPropertyName.setText(getResources().getString(R.string.sensation_discomfort));
                }
                // The average level is passed through CM.getProportionalValue with 4 before being
                // turned into readable text by the model's static helper.
                mBinding.rowLogdataTxtPropertyValue.setText(Model_SensationLog_WS.
                        discomfortLevelToReadableString(CM.getProportionalValue(Float.parseFloat(mListSensation.get(i).totalAvgTypeLevel), 4)));
                // Effectively final copy of the index so the anonymous click listener can read the
                // item.
                final int finalI = i;
                mBinding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a causality request for this one item only, tagged with the
                        // sensations log type and the item causality type, plus the user id and
                        // token.
                        final Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
                        Model_CausalityReport_WS model = new Model_CausalityReport_WS();
                        model.setDorsaRexTypeId(CV.LOG_TYPE_SENSATIONS);
                        model.setItemId(mListSensation.get(finalI).ServerItemId);
                        model.setItemType(CV.CAUSALITY_TYPE_ITEM);
                        model.setItemName(mListSensation.get(finalI).itemName);
                        modelWrapper.getListOfItems().add(model);

                        modelWrapper.setUserId(getUserId_2());
                        modelWrapper.setUserToken(getUserToken());
                        // On success the response, the whole request and its item list are each
                        // serialized to JSON and passed to the detail screen along with a
                        // data-back flag; on failure only the common failure message is shown.
                        CM.callCausalityReportWS(thisActivity, modelWrapper, new OnCausalityWebCallResponseHandlerNew() {
                            @Override
                            public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse resultResponse) {
                                Gson gson = new Gson();
                                Intent intent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
                                intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(resultResponse).toString());
                                intent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));
                                intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
                                intent.putExtra("INTENT_DATA_BACK_MANAGE", true);
                                CM.startActivity(intent, thisActivity);
                            }

                            @Override
                            public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
                                displayWebserviceOnFailureMsg();
                            }
                        });
                    }
                });
                // A tap on the row itself opens a dialog with the item name, found through the
                // index stored in the row id.
                row_sensation_with_properties.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showItemDialog(mListSensation.get(view.getId()));
                    }
                });
            }
        }
    }

    /**
     * show the full item name in a dialog
     */
    private void showItemDialog(Model_SensationsLog_DB mModel_SensationsLog_db) {
        // Untitled, cancelable dialog with a transparent window background, full width and wrapped
        // height, centred, that also closes on an outside touch.
        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_show_itemname);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        ((KcsTextView) dialog.findViewById(R.id.tvItemName)).setText(mModel_SensationsLog_db.itemName);
        dialog.show();
    }

    /**
     * set sensation graph data
     */
    private void setGraphData() {
        // A new page list and a new adapter are created on every reload, so earlier graph data is
        // dropped.
        aryLstGraphs = new ArrayList<>();
        String strTop = getResources().getString(R.string.sensation_top_metrices);
        setGraphData(strTop);
        adapter = new AdapterLogsDataGraph(this, aryLstGraphs);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adapter);
        // Removing before adding keeps a single copy of the page listener however often the graph
        // is reloaded.
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);
        setPageIndicators(aryLstGraphs);
        mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(0);
    }

    /**
     * Builds the one graph page: good and bad log shares of the total, then average comfort and
     * discomfort levels, each as a ring model added in that order.
     */
    private void setGraphData(String strTop) {
        ArrayList<ModelKcsRingCircleInCircle> aryGraphData = new ArrayList<>();

        // Type 1 and type 2 are queried separately, for both log counts and average levels.
        int sensationGood = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getDataForTypeCategoryGraph(strStartDate, strEndDate, 1);
        int sensationBad = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getDataForTypeCategoryGraph(strStartDate, strEndDate, 2);
        float comfortTypeLevel = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getDataForComfotTypeGraph(strStartDate, strEndDate, 1);
        float discomfortTypeLevel = ((DorsaRexApp) getApplicationContext()).tbl_SensationsLog.getDataForComfotTypeGraph(strStartDate, strEndDate, 2);
        int samsationGoodPercentage = 0;
        int samsationBadPercentage = 0;
        int samsationComfortPercentage = 0;
        int samsationDiscomfortPercentage = 0;
        if (TotalSensationLog != 0) {
            // Integer division truncates, e.g. 3 good logs out of 8 gives 300 / 8 = 37.
            samsationGoodPercentage = (sensationGood * 100) / TotalSensationLog;
            samsationBadPercentage = (sensationBad * 100) / TotalSensationLog;
            // Levels are scaled by 100 and truncated like the row rings, e.g. 0.5 gives 50.
            samsationComfortPercentage = (int) (comfortTypeLevel * 100);
            samsationDiscomfortPercentage = (int) (discomfortTypeLevel * 100);
        }
        // The arc index picks colours in fillGraphData: indexes 0 and 2 (good, comfort) get full
        // colours, 1 and 3 (bad, discomfort) the 50% opacity ones.
        aryGraphData.add(fillGraphData(samsationGoodPercentage, 0, getResources().getString(R.string.log_entry_good), strTop, CV.ANIMAITON_SPEED_FAST, aryGraphData));
        aryGraphData.add(fillGraphData(samsationBadPercentage, 1, getResources().getString(R.string.log_entry_bad), strTop, CV.ANIMAITON_SPEED_FAST, aryGraphData));
        aryGraphData.add(fillGraphData(samsationComfortPercentage, 2, getResources().getString(R.string.sensation_comfort), strTop, CV.ANIMAITON_SPEED_FAST, aryGraphData));
        aryGraphData.add(fillGraphData(samsationDiscomfortPercentage, 3, getResources().getString(R.string.sensation_discomfort), strTop, CV.ANIMAITON_SPEED_FAST, aryGraphData));
        aryLstGraphs.add(aryGraphData);
    }


    /**
     * Builds one ring model with the percentage capped at 100, colours chosen by arc index parity,
     * the ring label, the bottom text shared by the page and the animation speed.
     */
    public ModelKcsRingCircleInCircle fillGraphData(int per, int intArc, String strArc, String strBottomText, int iSpeed, ArrayList<ModelKcsRingCircleInCircle> aryGraphData) {
        ModelKcsRingCircleInCircle model = new ModelKcsRingCircleInCircle();
        model.Percentage = per;
        // Values above 100 are capped at 100; values below 0 are left unchanged.
        model.Percentage = model.Percentage <= 100 ? model.Percentage : 100;
        KcsLog.i(TAG,"Sensation Percentage" + model.Percentage);
        if (intArc % 2 == 0) {
            model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_1);
            model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_2);
        } else {
            model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_1_with_50_percent_oapcity);
            model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.sensations_graph_color_2_with_50_percent_oapcity);
        }

        model.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
        model.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);
        model.CircleName = strArc;
        model.WholeCircleName = strBottomText;
        model.AnimationSpeed = iSpeed;
        return model;
    }

    /**
     * create bull-dot like view for page indicator
     */
    private ImageView getIndicatorView() {
        // Each bullet starts with the normal indicator bitmap and gets 3dp of horizontal padding,
        // so the bullets are spaced apart in the row.
        int padding = (int) getResources().getDimension(R.dimen.margin_3dp);
        ImageView imageView = new ImageView(thisActivity);
        imageView.setImageBitmap(indicatorBitmap);
        imageView.setPadding(padding, 0, padding, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    /**
     * handle graph page selection
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            setPageIndicators(aryLstGraphs);
        }
    };

    @Override
    public void onClick(View view) {
        // Clicks are dispatched by comparing the view identity with the bound views.
        if (view == mBinding.topPortion.commonHeader.commonHeaderImgBack) {//back clicked
            CM.finishActivity(thisActivity);

        } else if (view == mBinding.sensationdataImgCalendar) {
            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
            CM.startCalenderActivity(intent, thisActivity);

        } else if (view == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {
            // Ignores taps while the picker is already open; the flag is reset in
            // onActivityResult.
            if (isDatePickerOk) { // picker already open
                return;
            }
            isDatePickerOk = true;
            Intent intent = new Intent(thisActivity, ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_START_END_DATE);
            // The picker receives the current date and time in the same format it returns,
            // together with the start and end range request type.
            intent.putExtra("INTENT_DATE", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);

        } else if (view == mBinding.topPortion.commonHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            // The personal assistant screen reads the log type under the key "log type", not
            // "INTENT_LOG_TYPE".
            intent.putExtra("log type", CV.LOG_TYPE_SENSATIONS);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the date picker changes the range; a cancel leaves the current
        // data as it is.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
                // The picker returns its range in a "result" bundle as "yyyy-MM-dd HH:mm:ss"
                // strings, which are cut down to dates because every table query here uses
                // "yyyy-MM-dd"; a null or empty value leaves the range unchanged.
                Bundle bundle = data.getBundleExtra("result");
                String startDateTime = bundle.getString("startDate");
                String endDateTime = bundle.getString("endDate");
                if (startDateTime == null || endDateTime == null || TextUtils.isEmpty(startDateTime) || TextUtils.isEmpty(endDateTime)) {
                } else {
                    strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", startDateTime);
                    strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", endDateTime);
                    mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
                    CM.getColorByLogType(logType, thisActivity);
                    // The flag must be set before clearCheck(), because unchecking a button fires
                    // onCheckedChanged, and with the flag set that callback skips the reload.
                    mIsFromDatepicker = true;
                    mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
                    mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
                    // Reloads once with the custom range after the radio buttons are cleared.
                    loadDataUseingStartDateEndDate();
                }
            }
        }
        // Reset for every result, including cancel, so the picker can be opened again.
        isDatePickerOk = false;
    }


    /**
     * Switches the header to the blue dot and starts a ring animation when the personal assistant
     * has new data, and restores the blinking "more" icon with no ring when it has none.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            final Animation pa_button_anime = AnimationUtils.loadAnimation(ActSensationData.this, R.anim.pa_button_anime);
            pa_button_anime.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting the animation when it ends makes the ring pulse over and over.
                    mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pa_button_anime);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pa_button_anime);
        }

        @Override
        public void onNoNewData() {
            // Background 0 removes the ring drawable.
            mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };
}
