/*
 * Shows supplement log statistics for a chosen date range: a ring graph with each supplement
 * category's share of entries, an average per period, and a ranked list of top supplement items
 * whose rows open a causality report or the full item name. The range lives in strStartDate and
 * strEndDate and is set either by the Today/Week/Month/Year radio group or by the result of a
 * custom start/end date picker. Both paths then call loadDataUsingStartDateEndDate, which rebuilds
 * the list, the graph and the average from database queries. init checks the Week button after
 * registering the listener, so the first load happens during onCreate. Header buttons lead back,
 * to the calendar, and to a personal assistant screen whose icon pulses when new assistant data is
 * reported.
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
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.selrolio.OnCausalityWebCallResponseHandlerNew;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.AdapterLogsDataGraph;
import com.dorsarex.database.Tbl_SupplementLog;
import com.dorsarex.databinding.ActSupplementsDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.modeldb.Model_SupplementLog_DB;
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

/**
 * Acts as its own click listener for the header, calendar and date picker buttons, and as the
 * radio group's listener for the fixed periods.
 */
public class ActSupplementsData extends ActParent implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Fixed to CV.LOG_TYPE_SUPPLEMENTS in init; it picks the indicator bitmaps, the tint color and
	 * the category list.
	 */
	private int logType;
	private ActSupplementsData thisActivity;

	// Header
	private ActSupplementsDataBinding mBinding;

	// Variable
	private Bitmap indicatorBitmap;
	/**
	 * Used for the bullet of the page the ViewPager is showing; the plain indicatorBitmap is used
	 * for every other page.
	 */
	private Bitmap highlightedIndicatorBitmap;
	private AdapterLogsDataGraph adapter;
	/**
	 * One inner list per graph page, each holding one circle per category; setGraphData rebuilds
	 * it on every load and adds one page.
	 */
	private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
	/**
	 * Both are held as yyyy-MM-dd strings and passed unchanged to every table query; for the fixed
	 * periods the end date is today.
	 */
	private String strStartDate, strEndDate;
	/**
	 * Number of rows returned by getDataForSupplementsDataScreen for the range; it is the
	 * denominator of each top-list row's percentage and its "out of" count, so it must be set
	 * before setTopCategoryListData runs.
	 */
	private int TotalTopSupplementCategoryLog;

	/**
	 * Loaded once in init; setGraph1Data draws one circle per entry, so it must be filled before
	 * the first load.
	 */
	private List<Model_LogCategoryType_DB> mCategoryTypeList;
	private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
	/**
	 * Set while the custom picker is open so a second tap does not launch another one;
	 * onActivityResult clears it whatever the result.
	 */
	private boolean isDatePickerOk = false;
	/**
	 * Set just before clearCheck in onActivityResult so that the radio callback caused by clearing
	 * the selection does not overwrite the custom range; that callback resets it to false.
	 */
	private boolean mIsFromDatepicker = false;

	private String TAG="ActSupplementData";

	/**
	 * The binding must exist before init, which reads its views; init also triggers the first data
	 * load through the Week button.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_supplements_data);
		thisActivity = this;
		init();
		prepareHeader();

	}

	/**
	 * Prepare Header Layout
	 */
	private void prepareHeader() {
		mBinding.topPortion.commonHeader.commonHeaderImgBack
				.setOnClickListener(thisActivity);

		mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
		mBinding.topPortion.commonHeader.commonHeaderTxtHeader
				.setText(getResources().getString(R.string.log_type_supplements));

	}

	/**
	 * This method is used for initialize all the variable's and view's.
	 */
	private void init() {

		logType = CV.LOG_TYPE_SUPPLEMENTS;
		CM.setAdBanner(mBinding.banner);

		// Both bitmaps are created before the radio group is checked below, because that check
		// loads data and setPageIndicators draws with them.
		indicatorBitmap = CM.IndicatorFactory.createIndicator(logType,
				thisActivity);
		highlightedIndicatorBitmap = CM.IndicatorFactory
				.createHighlightedIndicator(logType, thisActivity);


		mBinding.supplementsImgCalendar.setOnClickListener(thisActivity);
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);

		// Pressed and checked states take the supplement color, any other state the graph text
		// color; the empty state set is listed last because ColorStateList uses the first entry
		// that matches.
		ColorStateList colorStateList = new ColorStateList(new int[][] {
				new int[] { android.R.attr.state_pressed },
				new int[] { android.R.attr.state_checked }, new int[] {} },
				new int[] {

						getResources().getColor(R.color.supplements_common),
						getResources().getColor(R.color.supplements_common),
						getResources().getColor(R.color.logs_data_graph_text) });

		mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorStateList);

		// Set Avg Layout
		mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);
		mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(
				R.string.supplementsdata_avg_supplements_perday));
		// The bullet row stays hidden, although setPageIndicators still fills it on every load.
		mBinding.topPortion.commonLogsDataTopPortionLnrBullet.setVisibility(View.GONE);

		// Fetch log category list
		mCategoryTypeList = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType
				.getLogCategoryByLogType(logType);

		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration
				.setOnCheckedChangeListener(thisActivity);
		// Checking Week after the listener is set fires onCheckedChanged, which sets a week range
		// and runs the first load, so mCategoryTypeList and the bitmaps above must already be
		// ready.
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek
				.getId());

		// Tint the date picker button with the log type color
		int mFilterButtonColor = CM.getColorByLogType(logType, thisActivity);
		int mFilterButtonDisableColor = ContextCompat.getColor(this,
				android.R.color.transparent);
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable
				.getColorStateList(mFilterButtonDisableColor,
						mFilterButtonColor));

		// Start: Personal Assistant
		checkForNewPAData(CV.LOG_TYPE_SUPPLEMENTS, false, paServerDataAvailableListener);
		// End: Personal Assistant
	}

	/**
	 * Redraws all bullets on each page change so the highlighted bitmap follows the current page.
	 */
	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			// Change the current bullet image
			setPageIndicators(aryLstGraphs);
		}

	};

	/**
	 * Passed to checkForNewPAData in init; it switches the more button between a pulsing blue ring
	 * and a blinking icon.
	 */
	private ActParent.PaServerDataAvailableListener paServerDataAvailableListener = new ActParent.PaServerDataAvailableListener() {
		@Override
		public void onNewDataAvailable() {
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
			final Animation pulse = AnimationUtils.loadAnimation(ActSupplementsData.this, R.anim.pa_button_anime);
			pulse.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					// Keep the ring pulsing
					mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
			mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
		}

		@Override
		public void onNoNewData() {
			// Resource id 0 removes the ring background.
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
		}
	};

	/**
	 * Rebuilds the bullet row from scratch: one ImageView per graph page, with the current
	 * ViewPager item highlighted. With the single page from setGraphData, this yields one
	 * highlighted bullet.
	 */
	private void setPageIndicators(
			ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs) {
		int size = aryLstGraphs.size();
		mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
		for (int i = 0; i < size; i++) {
			ImageView nextIndicator = getIndicatorView();

			// Change image based on current position.
			if (i == mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem())
				nextIndicator.setImageBitmap(highlightedIndicatorBitmap);
			else
				nextIndicator.setImageBitmap(indicatorBitmap);

			// Add the indicator image to layout.
			mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(nextIndicator);
		}
	}

	/**
	 * This method is used for create the bullet image view.
	 *
	 * @return This method returns Imageview object.
	 */
	private ImageView getIndicatorView() {
		// The 3dp dimension becomes left and right padding, which spaces the bullets without
		// layout margins.
		int horizontalMargin = (int) getResources().getDimension(R.dimen.margin_3dp);
		ImageView nextIndicator = new ImageView(thisActivity);
		nextIndicator.setImageBitmap(indicatorBitmap);
		nextIndicator.setPadding(horizontalMargin, 0, horizontalMargin, 0);
		nextIndicator.setScaleType(ImageView.ScaleType.CENTER);
		return nextIndicator;
	}

	@Override
	public void onClick(View view) {
		if (view == mBinding.topPortion.commonHeader.commonHeaderImgBack) {
			CM.finishActivity(thisActivity);
		} else if (view == mBinding.supplementsImgCalendar) {
			final Intent intent = new Intent(thisActivity, ActCalendar.class);
			intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
			CM.startCalenderActivity(intent, thisActivity);
		} else if (view == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {
			// Returns early while a picker launched by an earlier tap is still pending.
			if(isDatePickerOk){
				return;
			}
			isDatePickerOk=true;
			Intent intent = new Intent(thisActivity,
					ActCustomDateTimePicker.class);
			intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
			intent.putExtra("INTENT_DATETIME_PICKER_REQUEST",
					CV.PICKER_TYPE_START_END_DATE);
			// The picker is given the current time in yyyy-MM-dd HH:mm:ss form.
			intent.putExtra("INTENT_DATE", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);
		} else if (view == mBinding.topPortion.commonHeader.commonHeaderImgMore) {
			final Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
			intent.putExtra("log type", logType);
			CM.startCalenderActivity(intent, thisActivity);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result skips the range update but still reaches the reset of isDatePickerOk
		// below.
		if (resultCode == RESULT_OK) {

			if (requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {

				Bundle bundle = data.getBundleExtra("result");
				String startDate = bundle.getString("startDate");
				String endDate = bundle.getString("endDate");
				// The range is only applied when the picker returned a start and an end date.
				// Otherwise the previous range and radio selection stay as they were.
				if (startDate != null && endDate != null
						&& !TextUtils.isEmpty(startDate)
						&& !TextUtils.isEmpty(endDate)) {

					// The picker returns yyyy-MM-dd HH:mm:ss; the time part is dropped so the
					// value matches the format the fixed periods use.
					strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", startDate);

					strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", endDate);
					mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
					CM.getColorByLogType(logType, thisActivity);
					// The flag must be set before clearCheck, because clearing the group calls
					// onCheckedChanged, which then skips its reload. That callback also sets the
					// picker button unpressed, which is why it is pressed again afterwards.
					mIsFromDatepicker = true;
					mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
					mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
					loadDataUsingStartDateEndDate();

					mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.supplementsdata_avg_supplements_perselection));

				}
			}
		}
		// Reset for every result, including a cancel, so the picker can be opened again.
		isDatePickerOk=false;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// Unpressing happens for every callback, including the one caused by clearCheck;
		// onActivityResult presses the button again afterwards.
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);
		// A true flag means this callback came from clearCheck after a custom pick, so the range
		// is left alone and the flag is consumed.
		if (mIsFromDatepicker == false) {

			if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) { // RadioButton Today

				// Today uses the same yyyy-MM-dd value for start and end, so the queries cover a
				// single day.
				strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

				loadDataUsingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.supplementsdata_avg_supplements_perday));

			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) { // RadioButton Week

				// Week, Month and Year all end today and differ only in the start date taken from
				// CM.
				strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

				loadDataUsingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.supplementsdata_avg_supplements_perweek));

			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) { // RadioButton Month

				strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

				loadDataUsingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.supplementsdata_avg_supplements_permonth));

			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) { // RadioButton Year

				strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

				loadDataUsingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.supplementsdata_avg_supplements_peryear));

			}
		} else {
			mIsFromDatepicker = false;
		}

	}

	/**
	 * Shared reload path for both the radio buttons and the custom picker; it reads the current
	 * strStartDate and strEndDate. The row count is stored first because setTopCategoryListData
	 * divides by it.
	 */
	private void loadDataUsingStartDateEndDate() {
		final ArrayList<Model_SupplementsLog_WS> mListSupplement = new Tbl_SupplementLog(thisActivity)
				.getDataForSupplementsDataScreen(strStartDate, strEndDate);

		// A null or empty result gives a count of 0, and the top-list rows then show 0 percent
		// instead of dividing by zero.
		if (mListSupplement != null && mListSupplement.size() > 0) {
			TotalTopSupplementCategoryLog = mListSupplement.size();
		} else {
			TotalTopSupplementCategoryLog = 0;
		}

		setTopCategoryListData(mBinding.supplementsLnrTopSupplement);

		setGraphData();

		// Set Avg Working Hours Per Day
		setAvgWorkingPerDayTypeWise();
	}

	private void setGraphData() {
		// A fresh list and adapter are built on each load instead of updating the old adapter.
		aryLstGraphs = new ArrayList<ArrayList<ModelKcsRingCircleInCircle>>();

		// Add Type Wise Graph Data
		setGraph1Data(getResources().getString(R.string.sensation_topsupplement_type));

		adapter = new AdapterLogsDataGraph(ActSupplementsData.this, aryLstGraphs);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adapter);

		// Set onPageChangeListener for ViewPager
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);

		setPageIndicators(aryLstGraphs);

		// Returns to the first page after each reload.
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(0);
	}

	/**
	 * @param name
	 *            :Type Wise Graph Data
	 */
	private void setGraph1Data(String name) {

		// Each category's share is its entry count times 100 divided by the total entries in the
		// range, using integer division: 3 of 8 entries gives 300 / 8 = 37. A total of 0 gives 0
		// for every category, and results above 100 are capped at 100.
		int Percentage;

		ArrayList<ModelKcsRingCircleInCircle> aryLstGraphCircle = new ArrayList<ModelKcsRingCircleInCircle>();

		// Queried once per load; the per-category counts below are queried once per category.
		int TotalEntryPerSupplementTypeInProvidedDates = ((DorsaRexApp) getApplicationContext()).tbl_SupplementLog
				.getDataForSupplementDataScreenTotalEntry(strStartDate, strEndDate);

		for (int i = 0; i < mCategoryTypeList.size(); i++) {

			ModelKcsRingCircleInCircle tempBigCircle = new ModelKcsRingCircleInCircle();
			int TotalAvgEntry = ((DorsaRexApp) getApplicationContext()).tbl_SupplementLog
					.getDataForSupplementDataScreenForCateogryWiseGraph(strStartDate, strEndDate,
							mCategoryTypeList.get(i).LogCategoryTypeId);

			if (TotalEntryPerSupplementTypeInProvidedDates != 0) {
				Percentage = (TotalAvgEntry * 100) / TotalEntryPerSupplementTypeInProvidedDates;
			} else {
				Percentage = 0;
			}
			Percentage = Percentage > 100 ? 100 : Percentage;
			tempBigCircle.Percentage = Percentage;
			KcsLog.i(TAG, "Supplement Percentage"+Percentage);
			tempBigCircle.BigCircleColor = ContextCompat.getColor(thisActivity,
					R.color.common_white_color_with_9_per_opacity);
			tempBigCircle.CircleTextColor = ContextCompat.getColor(thisActivity, R.color.logs_data_graph_text);

			// Categories alternate between the full supplement gradient and its 50 percent opacity
			// variant, so neighbouring arcs differ: indices 0, 2 and 4 use the full colors.
			if (i % 2 == 0) {
				tempBigCircle.ArcStartColor = ContextCompat.getColor(thisActivity,
						R.color.supplements_graph_color_1);
				tempBigCircle.ArcEndColor = ContextCompat.getColor(thisActivity,
						R.color.supplements_graph_color_2);
			} else {
				tempBigCircle.ArcStartColor = ContextCompat.getColor(thisActivity,
						R.color.supplements_graph_color_1_with_50_percent_oapcity);
				tempBigCircle.ArcEndColor = ContextCompat.getColor(thisActivity,
						R.color.supplements_graph_color_2_with_50_percent_oapcity);
			}

			tempBigCircle.CircleName = mCategoryTypeList.get(i).LogCategoryDisplayName;

			// Every circle on the page carries the same title passed in by setGraphData.
			tempBigCircle.WholeCircleName = name;
			tempBigCircle.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;

			aryLstGraphCircle.add(tempBigCircle);
		}

		aryLstGraphs.add(aryLstGraphCircle);
	}

	public void setAvgWorkingPerDayTypeWise() {
		// The cast applies to the first query result, so the division is floating-point: 7 over 2
		// gives 3.5, and a zero divisor yields NaN or infinity rather than an exception.
		double AvgWorkingPerDay = (double) ((DorsaRexApp) getApplicationContext()).tbl_SupplementLog
				.getAvgWorkingDaysTypeWise(strStartDate, strEndDate)
				/ ((DorsaRexApp) getApplicationContext()).tbl_SupplementLog
				.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate);

		try {
			// Formatting with at most one decimal digit and US symbols keeps a dot as the
			// separator so parseDouble can read the text back: 10 over 3 is 3.333, formatted as
			// 3.3.
			DecimalFormat decimalFormat = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
			double finalvalue = Double.parseDouble(decimalFormat.format(AvgWorkingPerDay));
			// NaN, zero and negative values all show 0.0.
			if (!Double.isNaN(finalvalue) && finalvalue > 0.0) {
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText(finalvalue + "");
			} else {
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
			}

		} catch (Exception e) {
			// If the formatted text cannot be parsed back, the exception is caught here and the
			// label shows "0.0".
			e.printStackTrace();
			mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
		}
	}

	/**
	 * Fills the given layout with one row per top supplement item of the range, in the order the
	 * query returns them. Each row's percentage is its totalItemCount times 100 over
	 * TotalTopSupplementCategoryLog, so "3" of 4 gives 75.0.
	 */
	public void setTopCategoryListData(final LinearLayout linearLayoutCategory) {
		linearLayoutCategory.removeAllViews();

		 final ArrayList<Model_SupplementLog_DB> mListSupplement = ((DorsaRexApp) getApplicationContext())
                .tbl_SupplementLog.getDataForTopSupplementDataScreen(strStartDate, strEndDate);

		if (mListSupplement != null && mListSupplement.size() > 0) {

			LayoutInflater inflater = null;
			View view = null;

			inflater = (LayoutInflater) thisActivity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			for (int i = 0; i < mListSupplement.size(); i++) {

				view = inflater.inflate(R.layout.row_log_data_with_properties,
						null, false);
				// The row index becomes the view id, which the row's click listener uses to find
				// its item again.
				view.setId(i);

				// This local mBinding is the row's binding and hides the activity field of the
				// same name for the rest of the loop body.
				RowLogDataWithPropertiesBinding mBinding = DataBindingUtil.bind(view);
				mBinding.rowLogdataTxtIndex.setText("No. " + (i + 1));

				float totalrowPercentage;
				if (TotalTopSupplementCategoryLog != 0) {
					// totalItemCount is a string parsed as a float, so the division is
					// floating-point; a non-numeric value throws NumberFormatException.
					totalrowPercentage = (((Float.parseFloat(
							mListSupplement.get(i).totalItemCount) * 100) / TotalTopSupplementCategoryLog));
				} else {
					totalrowPercentage = (0);
				}
				// The property name, property value, second ring and separator are hidden but keep
				// their space, since INVISIBLE, unlike GONE, still takes part in layout.
				mBinding.rowLogdataTxtPropertyValue.setVisibility(View.INVISIBLE);
				mBinding.rowLogdataTxtPropertyName.setVisibility(View.INVISIBLE);
				mBinding.rowLogdataRingCirclePercentage.setVisibility(View.INVISIBLE);
				mBinding.rowLogdataLine.setVisibility(View.INVISIBLE);
				/*Causality Report Code start*/
				RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) mBinding.rowLogdataImgCausality.getLayoutParams();
				relParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				relParams.addRule(RelativeLayout.ALIGN_TOP,R.id.row_logdata_txtPropertyName);
				mBinding.rowLogdataImgCausality.setLayoutParams(relParams);
				// Set Ringcircle(Progress Bar) Colors
				KcsDrawable.setRingCircle(
						ContextCompat.getColor(thisActivity, R.color.supplements_common_with_50_percent_oapcity),
						ContextCompat.getColor(ActSupplementsData.this, R.color.supplements_common),
						(int) totalrowPercentage, 5,
						(int) (getResources().getDimension(R.dimen.margin_20dp)),
						mBinding.rowLogdataRingCircleLogType, 0);

				// The ring gets the percentage truncated to an int, while the text is rounded by
				// CM.roundDecimalPlace to CV.DATASCREEN_LIST_DECIMAL_PLACE places, so 66.7 percent
				// draws the ring at 66.
				mBinding.rowLogdataTxtPercentage.setText(CM.roundDecimalPlace(totalrowPercentage, CV.DATASCREEN_LIST_DECIMAL_PLACE) + "%");
				mBinding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_supplement);
				mBinding.rowLogdataTxtItemName.setText(mListSupplement.get(i).itemName);
				    // Joins the item count and the range total with the common_out_of and
				    // common_logs strings.
				    mBinding.rowLogdataTxtLogCount.setText(mListSupplement.get(i).totalItemCount + " " + getResources().getString(R.string.common_out_of) + " " + TotalTopSupplementCategoryLog
						    + " " + getResources().getString(R.string.common_logs));
				// A final copy of the index is needed for use inside the anonymous listener.
				final int finalI = i;
				mBinding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each tap builds a request for this one item only, tagged with the
						// supplements log type and the item's server id, plus the user's id and
						// token.
						final Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
						Model_CausalityReport_WS model = new Model_CausalityReport_WS();
						model.setDorsaRexTypeId(CV.LOG_TYPE_SUPPLEMENTS);
						model.setItemId(mListSupplement.get(finalI).ServerItemId);
						model.setItemType(CV.CAUSALITY_TYPE_ITEM);
						model.setItemName(mListSupplement.get(finalI).itemName);
						modelWrapper.getListOfItems().add(model);
						modelWrapper.setUserId(getUserId_2());
						modelWrapper.setUserToken(getUserToken());
						CM.callCausalityReportWS(thisActivity, modelWrapper, new OnCausalityWebCallResponseHandlerNew() {
							@Override
							public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse response) {
								// The response, the whole request wrapper and its item list are
								// passed to the detail screen as JSON strings.
								final Gson gson = new Gson();
								final Intent intent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
								intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(response).toString());
								intent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));
								intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
								intent.putExtra("INTENT_DATA_BACK_MANAGE", true);
								CM.startActivity(intent, thisActivity);
							}

							@Override
							public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
								// A failed call only shows the shared web service failure message.
								displayWebserviceOnFailureMsg();
							}
						});
					}
				});

                /*Causality Report Code end*/

				mBinding.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(this, R.color.supplements_common));
				mBinding.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(this, R.color.supplements_common));
				linearLayoutCategory.addView(view);
				// Tapping the row, as opposed to the causality icon, shows the item name in a
				// dialog.
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

                        showItemDialog(mListSupplement.get(v.getId()));


					}
				});

			}

		}
	}

	/**
	 * Builds a centered, titleless dialog with a transparent window background, full width and
	 * content height, which closes on back or on an outside tap.
	 */
	private void showItemDialog(Model_SupplementLog_DB model) {
		final Dialog dialog = new Dialog(thisActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_show_itemname);

		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		dialog.setCanceledOnTouchOutside(true);
		KcsTextView tvItemName = (KcsTextView) dialog.findViewById(R.id.tvItemName);
		tvItemName.setText(model.itemName);
		dialog.show();
	}
}
