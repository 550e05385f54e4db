/*
 * Shows life-log statistics for a date range: two pages of ring graphs (events and disruptors), an
 * average for the visible page, and a ranked list of top items. onCreate builds the header and
 * listeners, then checks the week radio button, which fires onCheckedChanged. That callback sets
 * strStartDate/strEndDate and calls loadDataUsingStartDateEndDate, which reads totals and lists
 * from tbl_LifeLog and then fills the average, the list and the graphs. currentPage is shared
 * state: paging the ViewPager changes it, and it decides which average block and which top list
 * are shown. A custom range from the date picker replaces the radio choice, and mIsFromDatepicker
 * makes the radio callback fired by clearCheck do nothing.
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

import com.google.gson.Gson;
import com.selrolio.OnCausalityWebCallResponseHandlerNew;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.AdapterLogsDataGraph;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.databinding.ActLifeDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.modeldb.Model_LifeLog_DB;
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

public class ActLifeData extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Request code that onActivityResult matches to know the result came from
	 * ActCustomDateTimePicker.
	 */
	private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
	private AdapterLogsDataGraph adapter;
	/**
	 * One inner list per ViewPager page, built by setGraphData: index 0 holds event rings, index 1
	 * disruptor rings, each starting with a summary ring followed by one ring per category.
	 */
	private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
	private Bitmap indicatorBitmap, highlightedIndicatorBitmap;
	private String strStartDate, strEndDate;
	private ActLifeData thisActivity;
	private int logType;// Life Type
	/**
	 * Denominators for the category percentages in setGraphData, read per sub type (1 events, 2
	 * disruptors) before the graphs are built.
	 */
	private int TotalTopEventCategoryLog, TotalTopDistruptorCategoryLog;
	/**
	 * Top items per sub type, reloaded with each range and handed to setTopSubcategoryData for the
	 * page currently shown.
	 */
	ArrayList<Model_LifeLog_DB> mListEventLog, mListDisruptorLog;
	private final String TAG = "ActLifeData";
	private ActLifeDataBinding mBinding;
	/**
	 * Index of the visible graph page; 0 selects event data and any other value selects disruptor
	 * data in the average and top list. setGraphData restores it after the adapter is rebuilt.
	 */
	private int currentPage = 0;
	/**
	 * Used to maintain datetime picker duplicate click flag
	 */
	private boolean isDatePickerOk = false;
	/**
	 * Used to maintain if date range is selected
	 */
	private boolean mIsFromDatepicker = false;

	// Pulses the header ring when new personal assistant data is available
	private ActParent.PaServerDataAvailableListener paServerDataAvailableListener = new ActParent.PaServerDataAvailableListener() {
		@Override
		public void onNewDataAvailable() {
			// New data: the more icon gets a dot and the ring gets a background that the pulse
			// animation then animates.
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
			final Animation pulseAnimation = AnimationUtils.loadAnimation(ActLifeData.this, R.anim.pa_button_anime);
			pulseAnimation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationEnd(Animation animation) {
					// Restarting the animation when it ends makes the pulse loop for as long as
					// the activity runs, since nothing here stops it.
					mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulseAnimation);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}
			});
			mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulseAnimation);
		}

		@Override
		public void onNoNewData() {
			// No new data: the ring background is removed (resource 0) and the more icon gets its
			// blink drawable.
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before the three calls below, since each reads views through
		// mBinding.
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_life_data);
		thisActivity = this;
		init();
		prepareHeader();
		// Runs last because checking the week button starts the first data load, which needs the
		// indicator bitmaps made in init and the listener set just before it.
		setDefaultValues();
	}

	private void setDefaultValues() {
		// Attached before the default check so that check reaches onCheckedChanged and loads the
		// week's data.
		setListener();
		// default selected option week
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration
				.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek
						.getId());
	}

	private void setListener() {
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
	}

	private void prepareHeader() {
		// set listener of back button
		mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(this);

		// Accordigly set header text
		mBinding.topPortion.commonHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_life));

		mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(this);
	}

	private void init() {
		CM.setAdBanner(mBinding.banner);
		logType = CV.LOG_TYPE_LIFE;

		// pages indicator bitmap
		indicatorBitmap = CM.IndicatorFactory.createIndicator(logType, thisActivity);

		// highlighted pages indicator bitmap
		highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType, thisActivity);

		// set click listener for calendar and date picker buttons
		mBinding.lifedataImgCalendar.setOnClickListener(thisActivity);
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);

		// State lists take the first matching row, so pressed and checked use the life colour and
		// the empty state array, which matches every state, must come last as the fallback.
		final ColorStateList colorStates = new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_pressed},
						new int[]{android.R.attr.state_checked},
						new int[]{}
				},
				new int[]{
						ContextCompat.getColor(this, R.color.life_common),
						ContextCompat.getColor(this, R.color.life_common),
						ContextCompat.getColor(this, R.color.logs_data_graph_text)
				}
		);

		mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorStates);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorStates);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorStates);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorStates);

		// Hide average of 2nd activity
		mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);

		int selectedColor = CM.getColorByLogType(logType, thisActivity);
		int deselectedColor = ContextCompat.getColor(this,
				android.R.color.transparent);
		// The date picker icon is transparent normally and takes the life colour when pressed,
		// which is how setPressed(true) later marks a custom range as active.
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(deselectedColor, selectedColor));

		// The outcome comes back through paServerDataAvailableListener, which updates the header
		// icons.
		checkForNewPAData(CV.LOG_TYPE_LIFE, false, paServerDataAvailableListener);
	}

	@Override
	public void onClick(View view) {
		if (view == mBinding.topPortion.commonHeader.commonHeaderImgBack) {
			CM.finishActivity(thisActivity);
		}else if (view == mBinding.lifedataImgCalendar) {
			Intent mIntent = new Intent(thisActivity, ActCalendar.class);
			mIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);
			CM.startCalenderActivity(mIntent, thisActivity);

		}else if (view == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {
			// Ignores repeat taps while a picker is already open, so only one picker activity
			// starts; onActivityResult clears the flag on any result, OK or not.
			if (isDatePickerOk) {
				return;
			}
			isDatePickerOk = true;
			Intent mCustomIntent = new Intent(thisActivity,
					ActCustomDateTimePicker.class);
			mCustomIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);
			mCustomIntent.putExtra("INTENT_DATETIME_PICKER_REQUEST",
					CV.PICKER_TYPE_START_END_DATE);
			mCustomIntent.putExtra("INTENT_DATE",
					CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			// The chosen range returns in onActivityResult under REQUEST_CUSTOM_DATETIME_PICKER.
			startActivityForResult(mCustomIntent, REQUEST_CUSTOM_DATETIME_PICKER);
		}else if (view == mBinding.topPortion.commonHeader.commonHeaderImgMore) {
			Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
			intent.putExtra("log type", CV.LOG_TYPE_LIFE);
			CM.startCalenderActivity(intent, thisActivity);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker changes nothing except clearing isDatePickerOk below.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CUSTOM_DATETIME_PICKER:

					// Expects a "result" bundle holding "startDate" and "endDate" strings in
					// yyyy-MM-dd HH:mm:ss form.
					Bundle bundle = data.getBundleExtra("result");
					String strStartDateTime = bundle.getString("startDate");
					String strEndDateTime = bundle.getString("endDate");

					// If either date is empty the case falls through to default and the current
					// range and graphs stay as they were.
					if (strStartDateTime != null && strEndDateTime != null && !TextUtils.isEmpty(strStartDateTime) && !TextUtils.isEmpty(strEndDateTime)) {
						// The time part is dropped so the queries below work on whole days in
						// yyyy-MM-dd form.
						strStartDate = CM.converDateFormate(
								"yyyy-MM-dd HH:mm:ss",
								"yyyy-MM-dd", strStartDateTime);
						strEndDate = CM.converDateFormate(
								"yyyy-MM-dd HH:mm:ss",
								"yyyy-MM-dd", strEndDateTime);
						mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);

						CM.getColorByLogType(logType, thisActivity);
						// Must be set before clearCheck: clearCheck fires onCheckedChanged, and
						// this flag makes that call skip its own range load and reset the flag.
						mIsFromDatepicker = true;
						mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
						// Pressed again because the onCheckedChanged call fired by clearCheck has
						// just unpressed the icon.
						mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
						loadDataUsingStartDateEndDate();

						// Labels switch to per-selection wording because the range is not a fixed
						// day, week, month or year.
						mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.lifedata_avg_event_perselection));
						mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.lifedata_avg_distruptor_perselection));

						break;
					}
				default:
					break;
			}
		}
		// Reset after every result, so the picker can be opened again even after a cancel or an
		// empty range.
		isDatePickerOk = false;
	}

	// Used to set graph after refresh data
	private void loadDataUsingStartDateEndDate() {
		KcsLog.i(TAG, "StartDate" + strStartDate);
		KcsLog.i(TAG, "EndDate" + strEndDate);
		// set top type wise list
		TotalTopEventCategoryLog = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getDataForTypeDataScreenTotalEntry(strStartDate, strEndDate, 1);
		mListEventLog = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getDataForTypeWiseDataScreen(strStartDate, strEndDate, 1);
		TotalTopDistruptorCategoryLog = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getDataForTypeDataScreenTotalEntry(strStartDate, strEndDate, 2);
		mListDisruptorLog = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog.getDataForTypeWiseDataScreen(strStartDate, strEndDate, 2);

		// Average and top list read currentPage, so after a reload they show the page the user was
		// on.
		setAvgWorkingPerDayTypeWise();
		setTopTypeWiseListDataLoad();

		// Set GraphList
		setGraphData();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any radio change unpresses the date picker icon, since a preset range replaces a custom
		// one.
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);

		// False for a real radio choice; true only for the single callback fired by clearCheck
		// after a custom range, which is swallowed here.
		if (!mIsFromDatepicker) {
			// Today Click
			if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {
				// Today uses the same date for start and end, so the queries cover one day.
				strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUsingStartDateEndDate();

				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.lifedata_avg_event_perday));
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.lifedata_avg_distruptor_perday));
			}

			// Week Click
			else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {
				// Week, month and year all run from their start date up to today.
				strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUsingStartDateEndDate();

				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.lifedata_avg_event_perweek));
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.lifedata_avg_distruptor_perweek));
			}
			// Month Click
			else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {
				strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUsingStartDateEndDate();

				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.lifedata_avg_event_permonth));
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.lifedata_avg_distruptor_permonth));
			}
			// Year Click
			else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {
				strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUsingStartDateEndDate();

				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getString(R.string.lifedata_avg_event_peryear));
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setText(getString(R.string.lifedata_avg_distruptor_peryear));
			}
		} else {
			// Consumes the flag so the next radio tap loads data normally.
			mIsFromDatepicker = false;
		}
	}

	private void setGraphData() {

		// Rebuilt from scratch on every load; events are added first so they are page 0 and
		// disruptors page 1, matching how currentPage is read elsewhere.
		aryLstGraphs = new ArrayList<ArrayList<ModelKcsRingCircleInCircle>>();

		// Set Graph For Event
		setGraphData(CV.LOG_TYPE_LIFE, 1, getResources().getString(R.string.lifedata_top_life_events));

		// Set Graph For Disruptor
		setGraphData(CV.LOG_TYPE_LIFE, 2, getResources().getString(R.string.lifedata_top_life_distruptor));

		adapter = new AdapterLogsDataGraph(this, aryLstGraphs);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adapter);
		// Removing first keeps one listener registered even though this runs on every reload.
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);
		// Indicators read the ViewPager's current item to pick the highlighted dot.
		setPageIndicators(aryLstGraphs);
		// Returns to the page the user was on before the reload.
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(currentPage);
	}

	/*
	 * '1' Set Event Graph Data '2' Set distruptor Graph Data
	 */
	private void setGraphData(int logTypeId, int LifeType, String Name) {
		ArrayList<ModelKcsRingCircleInCircle> aryLstCircleInCircle;

		aryLstCircleInCircle = new ArrayList<ModelKcsRingCircleInCircle>();
		addTypeModelCircleInCircle(LifeType, Name, aryLstCircleInCircle);

		// Life Category Name -> Event and Distruptor
		List<Model_LogCategoryType_DB> aryLstlogCategoryDB;
		aryLstlogCategoryDB = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType
				.getLogCategoryByLogTypeAndSubCategoryType(logTypeId, LifeType);

		for (int j = 0; j < aryLstlogCategoryDB.size(); j++) {
			ModelKcsRingCircleInCircle objModelCircleInCircle = new ModelKcsRingCircleInCircle();

			int TotalValue = 0;
			TotalValue = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog
					.getDataForTypeScreenForCateogryWiseGraph(strStartDate, strEndDate,
							aryLstlogCategoryDB.get(j).LogCategoryTypeId);

			// Integer percentage of the sub type total, e.g. 7 logs in a category out of 30 gives
			// 7*100/30 = 23. A zero count or zero total leaves Percentage as the new model holds
			// it or sets 0.
			if (TotalValue != 0) {
				if (LifeType == 1) {
					if (TotalTopEventCategoryLog != 0)
						objModelCircleInCircle.Percentage = TotalValue * 100
								/ TotalTopEventCategoryLog;
					else
						objModelCircleInCircle.Percentage = 0;

				}
				if (LifeType == 2) {
					if (TotalTopDistruptorCategoryLog != 0)
						objModelCircleInCircle.Percentage = TotalValue * 100
								/ TotalTopDistruptorCategoryLog;
					else
						objModelCircleInCircle.Percentage = 0;

				}
			}
			// Caps the ring at 100 in case a category count exceeds the total it is divided by.
			objModelCircleInCircle.Percentage = (objModelCircleInCircle.Percentage <= 100) ? objModelCircleInCircle.Percentage : 100;
			Log.i("Percentage", "Life Percentage" + objModelCircleInCircle.Percentage);

			objModelCircleInCircle.BigCircleColor = ContextCompat.getColor(thisActivity,
					R.color.common_white_color_with_9_per_opacity);

			objModelCircleInCircle.CircleTextColor = ContextCompat.getColor(thisActivity,
					R.color.logs_data_graph_text);

			// Odd rows use the full colours and even rows half opacity, so neighbouring rings
			// differ.
			if (j % 2 != 0) {
				objModelCircleInCircle.ArcStartColor = ContextCompat
						.getColor(thisActivity, R.color.life_graph_color_1);
				objModelCircleInCircle.ArcEndColor = ContextCompat
						.getColor(thisActivity, R.color.life_graph_color_2);
			} else {
				objModelCircleInCircle.ArcStartColor = ContextCompat
						.getColor(thisActivity,
								R.color.life_graph_color_1_with_50_percent_oapcity);
				objModelCircleInCircle.ArcEndColor = ContextCompat
						.getColor(
								thisActivity,
								R.color.life_graph_color_2_with_50_percent_oapcity);
			}

			objModelCircleInCircle.CircleName = aryLstlogCategoryDB.get(j).LogCategoryDisplayName;
			objModelCircleInCircle.WholeCircleName = Name;
			objModelCircleInCircle.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
			aryLstCircleInCircle.add(objModelCircleInCircle);
		}

		// Added even when there are no categories, so each call adds exactly one page.
		aryLstGraphs.add(aryLstCircleInCircle);
	}

	/*
	 * Set Life Type ModelCircleInCircle
	 */
	private void addTypeModelCircleInCircle(int LifeType, String Name,
											ArrayList<ModelKcsRingCircleInCircle> aryLstCircleInCircle) {
		ModelKcsRingCircleInCircle objModelCircleInCircle = new ModelKcsRingCircleInCircle();

		// The summary percentage comes straight from tbl_LifeLog for the sub type over the current
		// range.
		objModelCircleInCircle.Percentage = ((DorsaRexApp) getApplicationContext()).tbl_LifeLog
				.getTotalTypeWisePercentage(strStartDate, strEndDate, LifeType);
		Log.i("Percentage", "Life logCategorySubtype Percentage Circle" + objModelCircleInCircle.Percentage);
		objModelCircleInCircle.BigCircleColor = ContextCompat.getColor(thisActivity,
				R.color.common_white_color_with_9_per_opacity);
		objModelCircleInCircle.CircleTextColor = ContextCompat.getColor(thisActivity,
				R.color.logs_data_graph_text);

		objModelCircleInCircle.ArcStartColor = ContextCompat.getColor(
				thisActivity, R.color.life_graph_color_1);
		objModelCircleInCircle.ArcEndColor = ContextCompat.getColor(
				thisActivity, R.color.life_graph_color_2);

		// Sub type 1 is labelled enjoyment; any other value is labelled stress.
		if (LifeType == 1)
			objModelCircleInCircle.CircleName = getResources().getString(
					R.string.life_enjoyment);
		else
			objModelCircleInCircle.CircleName = getResources().getString(
					R.string.life_stress);
		KcsLog.i("Tag", "Percentage ->" + objModelCircleInCircle.Percentage);
		objModelCircleInCircle.WholeCircleName = Name;
		objModelCircleInCircle.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
		aryLstCircleInCircle.add(objModelCircleInCircle);
	}

	/**
	 * Set circle for each pages in viewpager
	 *
	 * @param logsList
	 */
	private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> logsList) {
		// One dot per page; the dot at the ViewPager's current item gets the highlighted bitmap.
		int totalPages = logsList.size();
		ImageView circle;
		// Old dots are cleared first, so repeated calls do not stack them.
		mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
		for (int i = 0; i < totalPages; i++) {
			circle = getIndicatorView();
			if (i == mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem()) {
				circle.setImageBitmap(highlightedIndicatorBitmap);
			} else {
				circle.setImageBitmap(indicatorBitmap);
			}
			mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(circle);
		}
	}

	/**
	 * Return a new page indicator view
	 */
	private ImageView getIndicatorView() {
		// The 3dp dimension pads both sides, spacing the dots apart.
		int size = (int) getResources().getDimension(R.dimen.margin_3dp);
		ImageView view = new ImageView(thisActivity);
		view.setImageBitmap(indicatorBitmap);
		view.setPadding(size, 0, size, 0);
		view.setScaleType(ImageView.ScaleType.CENTER);
		return view;
	}

	public void setAvgWorkingPerDayTypeWise() {
		// Page 0 shows the event average in block 1; any other page shows the disruptor average in
		// block 2.
		if (currentPage == 0) {
			// Average Event
			double TotalAvgEvent = (double) ((DorsaRexApp) getApplicationContext()).tbl_LifeLog
					.getAvgWorkingDaysTypeWise(strStartDate, strEndDate, 1)
					/ (double) ((DorsaRexApp) getApplicationContext()).tbl_LifeLog
					.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate, 1);
			try {
				// Rounds to one decimal with DecimalFormat's default half-even mode, e.g. 7/3 =
				// 2.333 gives 2.3. Formatting uses US symbols, so the text parses back in any
				// locale.
				TotalAvgEvent = Double.parseDouble(new DecimalFormat(
						"0.#", DecimalFormatSymbols.getInstance(Locale.US))
						.format(TotalAvgEvent));
				if (Double.isNaN(TotalAvgEvent) || TotalAvgEvent <= 0)
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
				else
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText(
							TotalAvgEvent + "");
			} catch (Exception E) {
				E.printStackTrace();
			}
			// Only the block for the current page is shown.
			mBinding.topPortion.commonLogsDataTopPortionRltvAvg1.setVisibility(View.VISIBLE);
			mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);
		} else {
			// Average Distruptor
			double TotalAvgEvent = (double) ((DorsaRexApp) getApplicationContext()).tbl_LifeLog
					.getAvgWorkingDaysTypeWise(strStartDate, strEndDate, 2)
					/ (double) ((DorsaRexApp) getApplicationContext()).tbl_LifeLog
					.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate, 2);
			try {
				// Same rounding as the event branch: one decimal, half-even, US symbols.
				TotalAvgEvent = Double.parseDouble(new DecimalFormat(
						"0.#", DecimalFormatSymbols.getInstance(Locale.US))
						.format(TotalAvgEvent));
				// NaN, for example 0/0, or a non-positive result shows 0.0.
				if (Double.isNaN(TotalAvgEvent) || TotalAvgEvent <= 0)
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Value.setText("0.0");
				else
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Value.setText(
							TotalAvgEvent + "");
			} catch (Exception E) {
				E.printStackTrace();
			}
			// Mirrors the event branch, showing only block 2.
			mBinding.topPortion.commonLogsDataTopPortionRltvAvg1.setVisibility(View.GONE);
			mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.VISIBLE);
		}

	}

	// Top life Type pagination data set
	private void setTopTypeWiseListDataLoad() {
		Tbl_LifeLog tbl_LifeLog = new Tbl_LifeLog(thisActivity);
		// Every life log in the range, whose size becomes the "out of" count and percentage base
		// for each row in the top list.
		ArrayList<Model_LifeLog_WS> listLog = tbl_LifeLog.getDataForLifeHomeScreen(strStartDate, strEndDate, false);
		int logsCount = 0;
		if (listLog != null && listLog.size() > 0)
			logsCount = listLog.size();

		// Both pages fill the same container, so switching pages replaces the rows.
		if (currentPage == 0) {
			mBinding.logdataPageTopLifeTypename.setText(getResources().getString(R.string.lifedata_top_events));
			setTopSubcategoryData(currentPage, mListEventLog, logsCount, mBinding.lifedataLnrTopFood, 1);
		} else {
			mBinding.logdataPageTopLifeTypename.setText(getResources().getString(R.string.lifedata_top_distruptor));
			setTopSubcategoryData(currentPage, mListDisruptorLog, logsCount, mBinding.lifedataLnrTopFood, 2);
		}
	}

	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(final int position) {
			// The ViewPager has already moved to position, so setPageIndicators highlights the new
			// dot.
			super.onPageSelected(position);
			setPageIndicators(aryLstGraphs);
			// Set before the two reloads below, since both pick event or disruptor data from
			// currentPage.
			currentPage = position;
			setTopTypeWiseListDataLoad();
			setAvgWorkingPerDayTypeWise();
		}
	};

	/**
	 * Set pagination list for selected life category (events or disruptors)
	 *
	 * @param typeIs   0 : events page, otherwise disruptors page
	 * @param mListLog List of type wise item name
	 * @param Count    Total List Item count
	 */
	public void setTopSubcategoryData(int typeIs, ArrayList<Model_LifeLog_DB> mListLog, final int Count, LinearLayout mNewLayout, int lifeType) {
		// Cleared first so a reload or page change replaces the old rows.
		mNewLayout.removeAllViews();

		if (mListLog != null && mListLog.size() > 0) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// loop for dynamically add data in linear list
			for (int i = 0; i < mListLog.size(); i++) {
				// Initialize each list row
				View view = inflater.inflate(R.layout.row_log_data_with_properties, null, false);

				// The row index is stored as the view id so the row click can find its item in
				// mListLog.
				view.setId(i);
				RowLogDataWithPropertiesBinding listLogdataBinding =
						DataBindingUtil.bind(view);

				// set Index count
				listLogdataBinding.rowLogdataTxtIndex
						.setText("No. " + (i + 1));

				// set item name
				listLogdataBinding.rowLogdataTxtItemName.setText(mListLog.get(i).itemName);

				// Get Total percentage
				float TotalItemCount = Float.parseFloat(mListLog.get(i).totalItemCount);
				// Item share of all logs in the range, e.g. 6 of 24 logs gives 25%, capped at 100
				// just below.
				float TotalPercentage = (100 * TotalItemCount) / (float) Count;

				if (TotalPercentage > 100)
					TotalPercentage = 100;

				// Average level times 100, truncated to an int for the second ring, e.g. 0.456
				// becomes 45.
				int TotalAvgTypeLevel = (int) (Double.parseDouble(
						mListLog.get(i).totalAvgTypeLevel) * 100);

				// set average level
				float avgLevel = Float.parseFloat(mListLog.get(i).totalAvgTypeLevel);
				// The level text comes from avgLevel mapped through CM.getProportionalValue with 4
				// and then turned into words.
				listLogdataBinding.rowLogdataTxtPropertyValue
						.setText(Model_LifeLog_WS.levelToReadableString(CM.getProportionalValue(avgLevel, 4)));
				String strSum = "";
				// typeIs is currentPage here, so page 0 rows are labelled enjoyment and other
				// pages stress.
				if (typeIs == 0)
					strSum = getResources().getString(R.string.life_enjoyment);
				else
					strSum = getResources().getString(R.string.life_stress);
				listLogdataBinding.rowLogdataTxtPropertyName.setText(
						strSum);

				// Events use the life colour; disruptors use the darker life colour.
				int selectedColor = ContextCompat.getColor(this, (lifeType == 1 ? R.color.life_common : R.color.life_dark_common));
				// The first ring fills by the item's share of all logs; the second, below, fills
				// by its average level.
				KcsDrawable.setRingCircle(
						ContextCompat.getColor(thisActivity, R.color.life_common_with_50_percent_oapcity),
						selectedColor,
						(int) TotalPercentage, 5,
						(int) getResources().getDimension(R.dimen.margin_20dp), listLogdataBinding.rowLogdataRingCircleLogType, 0);

				KcsDrawable.setRingCircle(ContextCompat.getColor(thisActivity, R.color.life_common_with_50_percent_oapcity),
						selectedColor,
						TotalAvgTypeLevel, 5,
						(int) getResources().getDimension(R.dimen.margin_20dp),
						listLogdataBinding.rowLogdataRingCirclePercentage, 0);

				// set item percentage
				listLogdataBinding.rowLogdataTxtPercentage.setText(
						CM.roundDecimalPlace(TotalPercentage, CV.DATASCREEN_LIST_DECIMAL_PLACE)
								+ "%");

				listLogdataBinding.rowLogdataRingCircleLogType
						.setImageResource(R.drawable.data_life);
				listLogdataBinding.rowLogdataTxtLogCount.setText(mListLog
						.get(i).totalItemCount
						+ " "
						+ getResources().getString(R.string.common_out_of)
						+ " "
						+ Count
						+ " " + getResources().getString(R.string.common_logs));

				listLogdataBinding.rowLogdataTxtItemName.setTextColor(selectedColor);
				listLogdataBinding.rowLogdataTxtPercentage.setTextColor(selectedColor);

				// Copied into a final local so the click listener can read the row index.
				final int rowNum = i;
				listLogdataBinding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						final Model_CausalityReport_WS_wrapper causalityWrapper = new Model_CausalityReport_WS_wrapper();
						Model_CausalityReport_WS causalityWS = new Model_CausalityReport_WS();
						causalityWS.setDorsaRexTypeId(CV.LOG_TYPE_LIFE);
						// ServerItemId must hold an integer; Integer.parseInt throws
						// NumberFormatException otherwise.
						causalityWS.setItemId(
								Integer.parseInt(mListLog.get(rowNum).ServerItemId));

						causalityWS.setItemType(
								CV.CAUSALITY_TYPE_ITEM);
						causalityWS.setItemName(mListLog.get(rowNum).itemName);
						causalityWrapper.getListOfItems().add(causalityWS);

						// The report request carries one item plus the user id and token from the
						// parent activity.
						causalityWrapper.setUserId(getUserId_2());
						causalityWrapper.setUserToken(getUserToken());

						CM.callCausalityReportWS(
								ActLifeData.this.thisActivity,
								causalityWrapper,
								new OnCausalityWebCallResponseHandlerNew() {
									@Override
									public void onResponse(
											ModelResponseGetCausalityReportNew.ResultResponse response) {
										// The response, the request wrapper and the items list
										// travel as JSON strings so the detail screen can rebuild
										// them.
										Gson gson = new Gson();
										Intent intent = new Intent(
												ActLifeData.this.thisActivity,
												ActCausalityReportDetailScreenNew.class);
										intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE,
												gson.toJson(response));
										intent.putExtra("INTENT_SELECTED_CRITERIA",
												gson.toJson(causalityWrapper));
										//required items for causality graph
										intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS,
												gson.toJsonTree(causalityWrapper.getListOfItems())
														.getAsJsonArray().toString());

										//to back manageing for causality report
										intent.putExtra("INTENT_DATA_BACK_MANAGE",
												true);
										CM.startActivity(intent,
												ActLifeData.this.thisActivity);
									}

									@Override
									public void onFailure(
											Call<ModelResponseGetCausalityReportNew> call,
											Throwable t) {
										// A failed call shows the shared failure message and does
										// not open the report.
										displayWebserviceOnFailureMsg();
									}
								});
					}
				});
				// Add data on linear layout
				mNewLayout.addView(view);
				// Tapping the row opens a dialog with the item's full name, found through the view
				// id set above.
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showItemDialog(mListLog.get(v.getId()));
					}
				});
			}
		}
	}

	private void showItemDialog(Model_LifeLog_DB itemDetailObj) {
		final Dialog dialog = new Dialog(thisActivity);
		// This removes title bar from dialog
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Transparent window background so only the dialog layout's own shape shows, and the
		// dialog spans the screen width.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_show_itemname);

		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The dialog closes on back or a tap outside it.
		dialog.setCanceledOnTouchOutside(true);

		KcsTextView tvMessage = (KcsTextView) dialog.findViewById(R.id.tvItemName);
		tvMessage.setText(itemDetailObj.itemName);

		dialog.show();
	}
}
