/*
 * Shows exercise and recovery log statistics for a date range. The range comes either from the
 * radio group (today, week, month, year) or from a custom start/end picker. Either way it sets
 * strStartDate and strEndDate, and loadDataUsingStartDateEndDate then queries the exercise log
 * table and refreshes the top-items list, the average panel and a two-page ring graph pager. Page
 * 0 holds exercise metrics and page 1 holds recovery metrics. currentPage, updated on page change,
 * decides which top list and which average panel are shown. Each top-item row opens a name dialog
 * on tap, or a causality report screen from its causality icon, and the header more button shows
 * whether new personal assistant data exists.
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
import android.view.ViewGroup;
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
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.databinding.ActExerciseDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.modeldb.Model_ExerciseLog_DB;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class ActExerciseData extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Request code matched in onActivityResult to read the custom start and end dates returned by
	 * the picker screen.
	 */
	private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;

	private final String TAG = "ActExerciseData";

	private int logType; // log type shown on this screen
	private ActExerciseDataBinding mBinding;
	/**
	 * Holds this activity so the anonymous listeners below can pass it as Context or click
	 * listener without qualifying this.
	 */
	private ActExerciseData thisActivity;
	private Bitmap indicatorBitmap;
	/**
	 * Bullet bitmap for the graph page currently shown; indicatorBitmap marks every other page.
	 */
	private Bitmap highlightedIndicatorBitmap;
	/**
	 * One inner list of rings per pager page, exercise page first and recovery page second;
	 * setGraphData rebuilds it on every reload.
	 */
	private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
	/**
	 * Selected graph page, 0 for exercise and 1 for recovery; it picks the top list and the
	 * average panel, and is restored on the pager after each reload so a range change keeps the
	 * user on the same page.
	 */
	private int currentPage = 0;
	/**
	 * Set when the picker is launched and cleared in onActivityResult, so repeated taps while it
	 * opens start only one picker.
	 */
	private boolean isDatePickerOk = false;

	/**
	 * Set just before clearCheck after a custom range is picked, so the onCheckedChanged call
	 * raised by clearCheck only resets this flag instead of overwriting the custom range with a
	 * preset one.
	 */
	private boolean mIsFromDatepicker = false;

	/**
	 * Per-item rows for sub category 1 (exercise) and 2 (recovery) in the current range, used to
	 * build the top list rows.
	 */
	ArrayList<Model_ExerciseLog_DB> mListExerciseLog;
	ArrayList<Model_ExerciseLog_DB> mListRecoveryLog;
	/**
	 * Range bounds in yyyy-MM-dd form shared by every query below; they must be set before
	 * loadDataUsingStartDateEndDate runs.
	 */
	String strStartDate;
	String strEndDate;
	/**
	 * Total entries per sub category in the range, used as divisors for category percentages in
	 * the graph; a zero total leaves those percentages at 0.
	 */
	int TotalTopExerciseCategoryLog;
	int TotalTopRecovreyCategoryLog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_exercise_data);

		// Initialize activity
		thisActivity = this;

		// Initialize controls
		init();

		// These run after init, so the indicator bitmaps and logType exist before checking the
		// week button triggers the first data load.
		prepareHeader();
		setDefaultValues();

	}

	/**
	 * handles the common header layout
	 */
	private void prepareHeader() {
		mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
		mBinding.topPortion.commonHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_exercise));
		mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
	}

	/**
	 * This method initializes various UI controls used by this
	 * activity.
	 */
	private void init() {

		// This value is reused by the indicator factory, the color lookup and the calendar and
		// picker intents.
		logType = 6;

		CM.setAdBanner(mBinding.banner);

		// create indicator bitmap to show on top of graph
		indicatorBitmap = CM.IndicatorFactory.createIndicator(logType, thisActivity);
		highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType, thisActivity);

		mBinding.exercisedataImgCalendar.setOnClickListener(thisActivity);
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);

		// set text color for radio buttons
		int[][] states = new int[][] { new int[] { android.R.attr.state_pressed }, new int[] { android.R.attr.state_checked }, new int[] {} };

		int[] colors = new int[] { ContextCompat.getColor(this, R.color.exercise_common), ContextCompat.getColor(this, R.color.exercise_common), ContextCompat.getColor(this, R.color.logs_data_graph_text), };
		ColorStateList colorList = new ColorStateList(states, colors);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorList);

		mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);

		/************************** Color *****************************/
		int pressCol = CM.getColorByLogType(logType, thisActivity);
		int unpressCol = ContextCompat.getColor(this, android.R.color.transparent);
		// The icon is tinted with the log type color only while pressed, which onActivityResult
		// and onCheckedChanged toggle to mark a custom range.
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(unpressCol, pressCol));

		// The listener field is assigned at construction, before onCreate, so it is already set
		// when passed here.
		checkForNewPAData(6, false, paServerDataAvailableListener);
	}

	/**
	 * sets the default values for required controls
	 */
	private void setDefaultValues() {
		// The listener is attached before the week button is checked, so that check fires
		// onCheckedChanged and performs the initial week load.
		setListener();
		mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.exercisedata_avg_exercise_perweek));
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId());
	}

	/**
	 * handles the listener for the different controls
	 */
	private void setListener() {
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity because the back, calendar, picker and more buttons all
		// share this one listener.
		if (v == mBinding.topPortion.commonHeader.commonHeaderImgBack) {
			CM.finishActivity(thisActivity);
		} else if (v == mBinding.exercisedataImgCalendar) {
			Intent move = new Intent(thisActivity, ActCalendar.class);
			move.putExtra("INTENT_LOG_TYPE", logType);
			CM.startCalenderActivity(move, thisActivity);
		} else if (v == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {
			// Returns while a picker launch is pending; onActivityResult clears the flag.
			if (isDatePickerOk) return;
			isDatePickerOk = true;

			Intent move = new Intent(thisActivity, ActCustomDateTimePicker.class);
			move.putExtra("INTENT_LOG_TYPE", logType);
			move.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_START_END_DATE);
			move.putExtra("INTENT_DATE", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			startActivityForResult(move, REQUEST_CUSTOM_DATETIME_PICKER);

		} else if (v == mBinding.topPortion.commonHeader.commonHeaderImgMore) {
			Intent i = new Intent(thisActivity, ActPersonalAssistant.class);
			i.putExtra("log type", 6);
			CM.startCalenderActivity(i, thisActivity);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled results skip the switch but still reach the guard reset below.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CUSTOM_DATETIME_PICKER:
					Bundle bundle = data.getBundleExtra("result");
					String strDate1 = bundle.getString("startDate");
					String strDate2 = bundle.getString("endDate");

					// If either date is missing or empty the result is ignored and the current
					// range and radio selection stay.
					if (strDate1 == null || strDate2 == null || TextUtils.isEmpty(strDate1) || TextUtils.isEmpty(strDate2)) {
					} else {
						// Only the date part is kept so the custom bounds match the yyyy-MM-dd
						// form that the preset ranges use.
						strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", strDate1);
						strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", strDate2);
						mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
						CM.getColorByLogType(logType, thisActivity);

						mIsFromDatepicker = true;
						// clearCheck raises onCheckedChanged, which unpresses the picker icon, so
						// the icon is pressed again on the next line.
						mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();

						mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
						loadDataUsingStartDateEndDate();
						mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.exercisedata_avg_exercise_perselection));
						mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.exercisedata_avg_recovery_perselection));
					}
					break;
			}

		}
		// Reset on every result, including cancel, so the picker can be opened again.
		isDatePickerOk = false;
	}

	/**
	 * Totals and lists are fetched first because setTopTypeWiseDataLoad and setGraphData read
	 * them; all three consumers also read strStartDate and strEndDate.
	 */
	private void loadDataUsingStartDateEndDate() {
		KcsLog.i(TAG, "StartDate" + strStartDate);
		KcsLog.i(TAG, "EndDate" + strEndDate);
		TotalTopExerciseCategoryLog = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getDataForExerciseDataScreenTotalEntry(strStartDate, strEndDate, 1);
		mListExerciseLog = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getDataForTypeWiseDataScreen(strStartDate, strEndDate, 1);
		TotalTopRecovreyCategoryLog = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getDataForExerciseDataScreenTotalEntry(strStartDate, strEndDate, 2);
		mListRecoveryLog = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getDataForTypeWiseDataScreen(strStartDate, strEndDate, 2);

		// Top Category Exercise and Recovery
		setTopTypeWiseDataLoad();

		// Avg Exercise and Recovery
		setAvgWorkingPerDayTypeWise();

		// Category Wise Graph
		setGraphData();
	}

	/**
	 * This method load top type wise log data top exercise top recovery
	 */
	private void setTopTypeWiseDataLoad() {
		// The size of this list, not the stored totals, is passed as the divisor for row
		// percentages; a null or empty list just clears the rows.
		ArrayList<Model_ExerciseLog_WS> mlistdata = new Tbl_ExerciseLog(thisActivity).getDataForExerciseHomeScreen(strStartDate, strEndDate);
		if (mlistdata != null && mlistdata.size() > 0) {
			if (currentPage == 0) {
				mBinding.exerciseDataTxtTypeName.setText(getResources().getString(R.string.exercisedata_top_exercises));
				// Top Exercises
				setTopSubcategoryData(currentPage, mListExerciseLog, mlistdata.size(), mBinding.exercisedataLnrTopExercise, 1);
			} else {
				mBinding.exerciseDataTxtTypeName.setText(getResources().getString(R.string.exercisedata_top_recovery));
				// Top Recovery
				setTopSubcategoryData(currentPage, mListRecoveryLog, mlistdata.size(), mBinding.exercisedataLnrTopExercise, 2);
			}

		} else {
			mBinding.exercisedataLnrTopExercise.removeAllViews();
		}

	}

	/**
	 * method to pass data to ring circle graph and generate call to the adapter to be displayed on the viewpager
	 */
	private void setGraphData() {

		// Replaced on each load so pages from an earlier range are never kept alongside the new
		// ones.
		aryLstGraphs = new ArrayList<ArrayList<ModelKcsRingCircleInCircle>>();
		setGraphData(6, 1, getResources().getString(R.string.exercise_data_graph_exercise_metrices)); // First page
		setGraphData(6, 2, getResources().getString(R.string.exercise_data_graph_recovery_metries)); // Second page

		AdapterLogsDataGraph adapter = new AdapterLogsDataGraph(this, aryLstGraphs);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adapter);

		/********************************* Graph Changed Listener ***************************************/
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);
		/********************************* Graph Changed Listener ***************************************/

		setPageIndicators(aryLstGraphs);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(currentPage);
	}

	/**
	 * method to generate the actual data for ring circle graph
	 *
	 * @param logTypeId
	 *            log type ID for which the graph needs to be generated
	 * @param SubCategoryType
	 *            sub category type for which the data needs to be generated (1 exercise, 2 recovery)
	 * @param strName
	 *            name to be displayed on the graph
	 */
	private void setGraphData(int logTypeId, int SubCategoryType, String strName) {
		ArrayList<ModelKcsRingCircleInCircle> aryRingCircle = new ArrayList<ModelKcsRingCircleInCircle>();
		int counter = 0;
		// The exercise page starts with two metric rings (intensity, performance), while the
		// recovery page starts with one, so counter ends at 2 or 1.
		if (SubCategoryType == 1) {
			// Intensity
			float intensityValue = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getCategoryTypeSumRecords(strStartDate, strEndDate, "IntensityLevel", SubCategoryType);
			// Each sum is scaled by 100 and truncated, e.g. 0.456 becomes 45; anything above 100
			// is capped in addCategoryTypeTypeRingCircle.
			aryRingCircle.add(addCategoryTypeTypeRingCircle(counter, (int) (intensityValue * 100.0F), getResources().getString(R.string.exercise_intensity), strName));
			counter = counter + 1;

			// Performance
			float performanceValue = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getCategoryTypeSumRecords(strStartDate, strEndDate, "PerformanceLevel", SubCategoryType);
			aryRingCircle.add(addCategoryTypeTypeRingCircle(counter, (int) (performanceValue * 100.0F), getResources().getString(R.string.exercise_performance), strName));
			counter = counter + 1;

		} else {
			float recoveryValue = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getCategoryTypeSumRecords(strStartDate, strEndDate, "RecoveryLevel", SubCategoryType);
			aryRingCircle.add(addCategoryTypeTypeRingCircle(counter, (int) (recoveryValue * 100.0F), getResources().getString(R.string.exercise_recovery), strName));
			counter = counter + 1;

		}

		// One extra ring per category of this log type and sub category follows the metric rings.
		List<Model_LogCategoryType_DB> listCategorytype = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getLogCategoryByLogTypeAndSubCategoryType(logTypeId, SubCategoryType);
		for (int i = 0; i < listCategorytype.size(); i++) {
			int counterSubCategoryType = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getDataForExerciseDataScreenForCateogryWiseGraph(strStartDate, strEndDate, listCategorytype.get(i).LogCategoryTypeId);
			int Percentage = 0;
			if (SubCategoryType == 1) {
				if (TotalTopExerciseCategoryLog != 0) {
					// Integer division truncates, e.g. 3 of 12 entries gives 300 / 12 = 25 and 5
					// of 12 gives 41.
					Percentage = ((counterSubCategoryType) * 100) / TotalTopExerciseCategoryLog;
				}
			} else if (SubCategoryType == 2) {
				if (TotalTopRecovreyCategoryLog != 0) {
					Percentage = ((counterSubCategoryType) * 100) / TotalTopRecovreyCategoryLog;
				}
			}
			// counter + i continues the index after the metric rings, so colors keep alternating:
			// with three exercise categories they get indices 2, 3, 4 and thus full, half, full
			// opacity.
			aryRingCircle.add(addCategoryTypeTypeRingCircle(counter + i, Percentage, listCategorytype.get(i).LogCategoryDisplayName, strName));
		}
		aryLstGraphs.add(aryRingCircle);
	}

	private ModelKcsRingCircleInCircle addCategoryTypeTypeRingCircle(int counter, int Percentage, String Name, String strName) {

		ModelKcsRingCircleInCircle ringCircle = new ModelKcsRingCircleInCircle();

		// Caps at 100 so a ring never draws past a full circle; values at or below 100 pass
		// unchanged.
		ringCircle.Percentage = Percentage > 100 ? 100 : Percentage;
		KcsLog.i(TAG, "Poos Percentage" + ringCircle.Percentage);
		ringCircle.BigCircleColor = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
		ringCircle.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);
		// Even indices use the full colors and odd ones the 50 percent opacity variants, so
		// neighbouring rings differ.
		if (counter % 2 == 0) {
			ringCircle.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.exercise_graph_color_1);
			ringCircle.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.exercise_graph_color_2);
		} else {
			ringCircle.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.exercise_graph_color_1_with_50_percent_oapcity);
			ringCircle.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.exercise_graph_color_2_with_50_percent_oapcity);
		}
		ringCircle.CircleName = Name;
		ringCircle.WholeCircleName = strName;
		ringCircle.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
		return ringCircle;
	}

	/**
	 * To set the top exercise pr recovery data on layout
	 */
	public void setTopSubcategoryData(int pageNo, final ArrayList<Model_ExerciseLog_DB> mListLogs, int TotalCategoryLog, final LinearLayout LinearLayout_PackParent, final int categoryType) {

		// Cleared first so a reload or page change never appends to old rows; with no logs the
		// container is left empty.
		LinearLayout_PackParent.removeAllViews();

		if (mListLogs == null || mListLogs.size() <= 0) {
			return;
		}

		// categoryType 1 uses the exercise color and any other value the dark variant.
		int mainColor = ContextCompat.getColor(this, categoryType == 1 ? R.color.exercise_common : R.color.exercise_dark_common);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (int i = 0; i < mListLogs.size(); i++) {
			View view = inflater.inflate(R.layout.row_log_data_with_properties, null, false);
			// The id is the row's index in mListLogs; the row click listener reads it back to find
			// the item.
			view.setId(i);

			RowLogDataWithPropertiesBinding binding = DataBindingUtil.bind(view);
			binding.rowLogdataTxtIndex.setText("No. " + (i + 1));
			float value = 0;
			int valt = 0;
			if (TotalCategoryLog != 0) {
				// Share of the total, e.g. totalItemCount "3" over 12 gives 25.0; totalItemCount
				// and totalAvgTypeLevel must hold numeric text or parsing throws
				// NumberFormatException.
				value = (Float.parseFloat(mListLogs.get(i).totalItemCount) * 100) / TotalCategoryLog;
				String val = mListLogs.get(i).totalAvgTypeLevel;
				Double val_ = Double.parseDouble(val) * 100;

				// Average level as a whole percentage for the second ring, e.g. "0.6" becomes 60.
				valt = (val_.intValue());
			}

			// Parsed even when the total is zero, so the readable level text is always filled.
			float avgLevel = Float.parseFloat(mListLogs.get(i).totalAvgTypeLevel);
			int percentageLevel = CM.getProportionalValue(avgLevel, 5);
			String strLevel = Model_ExerciseLog_WS.levelToReadableString(percentageLevel);
			binding.rowLogdataTxtPropertyValue.setText(strLevel);

			if (pageNo == 0) {
				binding.rowLogdataTxtPropertyName.setText(getResources().getString(R.string.exercise_intensity));
			} else {
				binding.rowLogdataTxtPropertyName.setText(getResources().getString(R.string.exercise_recovery));
			}

			int ringTransparentColor = ContextCompat.getColor(thisActivity, R.color.exercise_common_with_50_percent_oapcity);
			// The first ring shows the share of logs and the second the average level; both are 0
			// when the total is zero.
			KcsDrawable.setRingCircle(ringTransparentColor, mainColor, (int) value, 5, (int) getResources().getDimension(R.dimen.margin_20dp), binding.rowLogdataRingCircleLogType, 0);
			KcsDrawable.setRingCircle(ringTransparentColor, mainColor, valt, 5, (int) getResources().getDimension(R.dimen.margin_20dp), binding.rowLogdataRingCirclePercentage, 0);
			binding.rowLogdataTxtPercentage.setText(CM.roundDecimalPlace(value, CV.DATASCREEN_LIST_DECIMAL_PLACE) + "%");
			binding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_exercise);

			binding.rowLogdataTxtItemName.setText(mListLogs.get(i).itemName);
			binding.rowLogdataTxtLogCount.setText(mListLogs.get(i).totalItemCount + " " + getResources().getString(R.string.common_out_of) + " " + TotalCategoryLog + " " + getResources().getString(R.string.common_logs));
			binding.rowLogdataTxtItemName.setTextColor(mainColor);
			binding.rowLogdataTxtPercentage.setTextColor(mainColor);

			// set causality click listener
			final int finalI = i;
			binding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The request wraps exactly one item, this row's item, with the user's id and
					// token attached.
					final Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
					Model_CausalityReport_WS model = new Model_CausalityReport_WS();
					model.setDorsaRexTypeId(6);
					// ServerItemId must be integer text or Integer.parseInt throws.
					model.setItemId(Integer.parseInt(mListLogs.get(finalI).ServerItemId));
					model.setItemType(1);
					model.setItemName(mListLogs.get(finalI).itemName);
					modelWrapper.getListOfItems().add(model);
					modelWrapper.setUserId(getUserId_2());
					modelWrapper.setUserToken(getUserToken());

					CM.callCausalityReportWS(thisActivity, modelWrapper, new OnCausalityWebCallResponseHandlerNew() {

						@Override
						public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse resultObject) {

							/* GSON IS USED TO PASS THE OBJECTS TO THE SECONDARY SCREEN THROUGH THE INTENT AS JSON */
							Gson gson = new Gson();

							/* THE SELECTED CRITERIA AND THE RESPONSE ARE PASSED TO THE NEXT SCREEN */
							Intent i = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
							// Intent extras carry strings, so the request wrapper, the response
							// and the item list are serialized to JSON with Gson.
							i.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));// request object of the web call
							i.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(resultObject).toString());
							i.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
							i.putExtra("INTENT_DATA_BACK_MANAGE", true);
							CM.startActivity(i, thisActivity);
						}

						@Override
						public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
							displayWebserviceOnFailureMsg();
						}
					});

				}
			});

			LinearLayout_PackParent.addView(view);

			/** Item Click Listener */
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Uses the index stored with setId above to show this row's item.
					showItemDialog(mListLogs.get(v.getId()));
				}
			});
		}

	}

	/**
	 * Untitled dialog with a transparent window background and full width, dismissed by back or by
	 * touching outside.
	 */
	private void showItemDialog(Model_ExerciseLog_DB item) {
		Dialog dialog = new Dialog(thisActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_show_itemname);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);

		KcsTextView tvItemName = (KcsTextView) dialog.findViewById(R.id.tvItemName);
		tvItemName.setText(item.itemName);

		dialog.show();

	}

	// view pager Page change listener
	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// The pager's current item already equals position, so the bullets redraw correctly;
			// currentPage is updated next because the top list and averages read it.
			super.onPageSelected(position);
			setPageIndicators(aryLstGraphs);
			currentPage = position;
			setTopTypeWiseDataLoad();
			setAvgWorkingPerDayTypeWise();
		}
	};

	/**
	 * This method sets the page indicators for the graph viewpager, one indicator per graph page, and shows them on the UI placeholder
	 *
	 * @param graphs
	 *            the graph pages for which the indicators should be shown
	 */
	private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> graphs) {
		// One bullet per graph page, rebuilt from scratch each time so the count follows the
		// number of pages.
		int len = graphs.size();
		mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
		for (int i = 0; i < len; i++) {
			ImageView iv_Temp = getIndicatorView();
			if (i == mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem()) {
				iv_Temp.setImageBitmap(highlightedIndicatorBitmap);
			} else {
				iv_Temp.setImageBitmap(indicatorBitmap);
			}
			mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(iv_Temp);
		}
	}

	/**
	 * get indicator view (bullet)
	 *
	 * @return indicator view
	 */
	private ImageView getIndicatorView() {
		ImageView view = null;
		// Horizontal padding on both sides spaces neighbouring bullets in the row.
		int margin = (int) getResources().getDimension(R.dimen.margin_3dp);
		view = new ImageView(thisActivity);
		view.setImageBitmap(indicatorBitmap);
		view.setPadding(margin, 0, margin, 0);
		view.setScaleType(ImageView.ScaleType.CENTER);
		return view;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Any change, including the clear raised from the custom range path, unpresses the picker
		// icon.
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);

		if (!mIsFromDatepicker) {
			if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {
				// Each preset ends today and starts today, at the week start, on the first day of
				// the month or on the first day of the year; the labels then name the matching
				// period.
				strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUsingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.exercisedata_avg_exercise_perday));
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.exercisedata_avg_recovery_perday));
			} else {
				if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {
					strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
					strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
					loadDataUsingStartDateEndDate();
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.exercisedata_avg_exercise_perweek));
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.exercisedata_avg_recovery_perweek));
				} else {
					if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {
						strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
						strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
						loadDataUsingStartDateEndDate();
						mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.exercisedata_avg_exercise_permonth));
						mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.exercisedata_avg_recovery_permonth));
					} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {
						strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
						strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
						loadDataUsingStartDateEndDate();

						mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.exercisedata_avg_exercise_peryear));
						mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.exercisedata_avg_recovery_peryear));
					}
				}
			}
		} else {
			// Consumes the single callback from clearCheck, keeping the custom range already
			// loaded in onActivityResult.
			mIsFromDatepicker = false;
		}

	}

	/**
	 * this method fetch Avg Working Days Avg Working Days
	 */
	public void setAvgWorkingPerDayTypeWise() {

		double avgWorking;
		// Page 0 averages sub category 1 into the first panel; other pages average sub category 2
		// into the second.
		if (currentPage == 0) {

			avgWorking = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getAvgWorkingDaysTypeWise(strStartDate, strEndDate, 1);
			double EntryDays = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate, 1);

			// Zero over zero days gives NaN, which is mapped to 0 before formatting and shown as
			// 0.0.
			double ans = avgWorking / EntryDays;
			try {
				// The pattern keeps at most one decimal, and US symbols give a dot separator that
				// Double.parseDouble accepts on any device locale, e.g. 7 over 3 formats as "2.3".
				DecimalFormat df = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
				double d_ans = Double.parseDouble(df.format(Double.isNaN(ans) ? 0 : ans));
				if (Double.isNaN(d_ans) || d_ans <= 0.0) {
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
				} else {
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText(d_ans + "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Only the panel for the current page stays visible.
			mBinding.topPortion.commonLogsDataTopPortionRltvAvg1.setVisibility(View.VISIBLE);
			mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);

		} else {

			avgWorking = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getAvgWorkingDaysTypeWise(strStartDate, strEndDate, 2);
			double EntryDays = ((DorsaRexApp) getApplicationContext()).tbl_ExerciseLog.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate, 2);
			double ans = avgWorking / EntryDays;
			try {
				DecimalFormat df = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));

				double d_ans = Double.parseDouble(df.format(Double.isNaN(ans) ? 0 : ans));
				if (Double.isNaN(d_ans) || d_ans <= 0.0) {
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Value.setText("0.0");
				} else {
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Value.setText(d_ans + "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mBinding.topPortion.commonLogsDataTopPortionRltvAvg1.setVisibility(View.GONE);
			mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.VISIBLE);

		}

	}

	/*************************************************** Set source for Personal Assistant ********************************************************/

	/**
	 * This listener will be called when this activity has to show new update notification on ring of more button it is also be called when this activity
	 * detects that there are no new updates available so to remove ring and show blinking dot
	 */
	private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {

		// Called when no new data exists: the ring is removed and the more button gets its default
		// blinking dot.
		@Override
		public void onNoNewData() {
			// remove ring
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
			// show blinking dot.. that is default on more button
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
		}

		/**
		 * show new update notification on ring of more button
		 */
		@Override
		public void onNewDataAvailable() {

			// avoid blinking dot
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
			// show ring around blinking dot
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
			// animate ring
			final Animation animation = AnimationUtils.loadAnimation(ActExerciseData.this, R.anim.pa_button_anime);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Restarting the same animation when it ends keeps the ring pulsing in a loop.
					mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(animation);
				}
			});
			mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(animation);
		}
	};

	/*************************************************** Set source for Personal Assistant ********************************************************/

}
