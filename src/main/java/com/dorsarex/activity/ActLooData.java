/*
 * Android activity that shows statistics for loo-type logs over a date range, which the user picks
 * with today, week, month and year radio buttons or a custom start/end picker. Each range change
 * runs loadDataUseingStartDateEndDate, which sets TotalTopLooCategoryLog to the number of loo
 * records in the range. It then rebuilds the ranked category rows, the ring graph page in the
 * ViewPager and the average-per-period value, and all of these divide by that total. The shared
 * fields strStartDate, strEndDate and TotalTopLooCategoryLog must be set before those builders
 * run. The mIsFromDatepicker flag stops the radio group callback raised by clearCheck from
 * overwriting a picked range. Tapping a row opens a name dialog, and tapping its causality icon
 * calls a web service and opens a detail screen with JSON extras.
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
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.databinding.ActLooDataBinding;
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

public class ActLooData extends ActParent implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Request code that onActivityResult matches to recognise the start/end date picker result.
	 */
	private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
	private final String TAG = ActLooData.class.getSimpleName();

	private ActLooDataBinding mBinding;
	private Bitmap indicatorBitmap, highlightedIndicatorBitmap;
	/**
	 * Graph pages for the ViewPager: each inner list is one page of rings. setGraphData rebuilds
	 * it from scratch on every load and currently adds a single page.
	 */
	private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
	private AdapterLogsDataGraph adapter;
	/**
	 * TotalTopLooCategoryLog is the record count for the current range and is the denominator of
	 * every percentage here. A value of 0 forces all percentages to 0. currentPage survives
	 * rebuilds so the pager can return to the page the user was on.
	 */
	private int logType,TotalTopLooCategoryLog=0,currentPage=0;
	private ActLooData  thisActivity;
	/**
	 * Range bounds as "yyyy-MM-dd" strings, passed straight to every Tbl_PooLooLog query.
	 */
	private String strStartDate, strEndDate;
	/**
	 * isDatePickerOk blocks a second picker launch until a result arrives. mIsFromDatepicker marks
	 * the next radio group callback as one to ignore.
	 */
	private boolean isDatePickerOk = false,mIsFromDatepicker = false;

	/**
	 * Loaded once in init and used, in table order, for the ring graph. The ranked list below
	 * reloads and sorts its own copy instead.
	 */
	List<Model_LogCategoryType_DB> mCategoryTypeList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before init and prepareHeader, since both reach views through it.
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_loo_data);
		thisActivity = ActLooData.this;
		init();
		prepareHeader();
	}
	private void prepareHeader() {
		mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
		mBinding.topPortion.commonHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_loo));
		mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
	}

	private void init() {
		// This value is passed to every table query and intent here.
		logType = CV.LOG_TYPE_LOO;
		CM.setAdBanner(mBinding.banner);
		// Create the indicators
		indicatorBitmap = CM.IndicatorFactory.createIndicator(logType,thisActivity);
		highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType,thisActivity);

		mBinding.loodataImgCalendar.setOnClickListener(thisActivity);
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);
		
		// The first matching state wins, so pressed and checked buttons get the loo colour and any
		// other state falls to the empty default set.
		ColorStateList colorStateList = new ColorStateList(
				new int[][] {
						new int[] { android.R.attr.state_pressed },  // pressed
						new int[] { android.R.attr.state_checked },  // checked
						new int[] {}  // default
				},new int[] {
						ContextCompat.getColor(this, R.color.loo_common),
						ContextCompat.getColor(this, R.color.loo_common),
						ContextCompat.getColor(this,  R.color.logs_data_graph_text)
		});

		mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorStateList);

		// Only one average is shown for loo. The bullet container is hidden, although
		// setPageIndicators still fills it.
		mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);
		mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.loodata_avg_loo_perday));
		mBinding.topPortion.commonLogsDataTopPortionLnrBullet.setVisibility(View.GONE);
		// Must load before the radio group check below, because that check triggers a load that
		// iterates this list.
		mCategoryTypeList = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getLogCategoryByLogType(logType);
		
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
		// The listener is attached first, so this check calls onCheckedChanged and performs the
		// initial load of the current week.
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId());

		int color = CM.getColorByLogType(logType, thisActivity);
		int transparentcolor = ContextCompat.getColor(this,android.R.color.transparent);
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(transparentcolor,color));
		
		// The result arrives through paServerDataAvailableListener, which updates the header ring
		// and more button.
		checkForNewPAData(CV.LOG_TYPE_LOO, false, paServerDataAvailableListener);
	}
	@Override
	public void onClick(View v) {

		// Views are compared by identity against the bound header and top-portion views.
		if (v == mBinding.topPortion.commonHeader.commonHeaderImgBack) {
			CM.finishActivity(thisActivity);
		} else if (v == mBinding.loodataImgCalendar) {
			Intent calIntent = new Intent(thisActivity, ActCalendar.class);
			calIntent.putExtra("INTENT_LOG_TYPE", logType);
			CM.startCalenderActivity(calIntent, thisActivity);
		}else if (v == mBinding.topPortion.commonLogsDataTopPortionImgDatePicker) {
			// Ignores repeated taps while the picker is open. onActivityResult clears the flag.
			if(isDatePickerOk)return;
			 isDatePickerOk = true;
			   Intent datetimePickerIntent = new Intent(thisActivity, ActCustomDateTimePicker.class);
			   datetimePickerIntent.putExtra("INTENT_LOG_TYPE", logType);
			   datetimePickerIntent.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_START_END_DATE);
			   datetimePickerIntent.putExtra("INTENT_DATE", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			   // The picked range comes back in onActivityResult under
			   // REQUEST_CUSTOM_DATETIME_PICKER.
			   startActivityForResult(datetimePickerIntent, REQUEST_CUSTOM_DATETIME_PICKER);
		}else if(v == mBinding.topPortion.commonHeader.commonHeaderImgMore){
			Intent intent=new Intent(thisActivity, ActPersonalAssistant.class);
			intent.putExtra("log type",CV.LOG_TYPE_LOO);
			CM.startCalenderActivity(intent, thisActivity);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CUSTOM_DATETIME_PICKER:
				Bundle bundle = data.getBundleExtra("result");
				String startDate = bundle.getString("startDate");
				String endDate = bundle.getString("endDate");

				// Both dates must be present and non-empty. Otherwise the current range stays and
				// only the picker flag is reset.
				if (startDate != null && endDate != null && !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
					// Drops the time part so the values match the date-only format the table
					// queries receive.
					strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", startDate);
					strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", endDate);
					mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
					CM.getColorByLogType(logType, thisActivity);
					// Set before clearCheck: if a button was checked, clearCheck fires
					// onCheckedChanged with no id, and the else branch there consumes this flag
					// instead of loading a preset range.
					mIsFromDatepicker = true;
					mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
					mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
					// Loads with the picked range, then relabels the average as per selection.
					loadDataUseingStartDateEndDate();
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.loodata_avg_loo_perselection));
				}
				break;
			default:
				break;
			}
		}
		// Reset on every result, including a cancel, so the picker icon works again.
		isDatePickerOk = false;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Choosing a preset range drops the pressed look that a picked range gave the picker icon.
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);
		if(!mIsFromDatepicker){
			// Every preset ends today; only the start comes from a different CM helper.
			if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {
				strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUseingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.loodata_avg_loo_perday));
			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {
				strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUseingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.loodata_avg_loo_perweek));
			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {
				strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUseingStartDateEndDate(); 
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.loodata_avg_loo_permonth));
			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {
				strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUseingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.loodata_avg_loo_peryear));
			}
		}else mIsFromDatepicker = false;

	}
	
	/**
	 * Rebuilds the graph pages for the current range and reattaches the adapter.
	 */
	private void setGraphData() {
		aryLstGraphs = new ArrayList<ArrayList<ModelKcsRingCircleInCircle>>();
		
		setGraphData(logType, getResources().getString(R.string.loodata_top_poos_metrices));

		adapter = new AdapterLogsDataGraph(ActLooData.this, aryLstGraphs);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adapter);
		// Removing before adding keeps a single registration of the listener, since this runs on
		// every load.
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);
		// Indicators are drawn before the page is restored, so the highlight follows the pager's
		// current item at that moment.
		setPageIndicators(aryLstGraphs);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(currentPage);
	}
	/**
	 * Builds one page: the comfort ring first, then one ring per entry of mCategoryTypeList.
	 */
	private void setGraphData(int looLogType, String graphName) {
		ArrayList<ModelKcsRingCircleInCircle> aryLstRingCirlesInCircle = new ArrayList<ModelKcsRingCircleInCircle>();

		// add comfort first in list
		addCategoryTypeComfortRingCircle(graphName,aryLstRingCirlesInCircle);
		
		for (int i = 0; i < mCategoryTypeList.size(); i++) {

			ModelKcsRingCircleInCircle objectRingCirlceInCircle = new ModelKcsRingCircleInCircle();
			Tbl_PooLooLog db = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog;
			int count = db.getDataForPooDataScreenForCateogryWiseGraph(strStartDate, strEndDate, looLogType, mCategoryTypeList.get(i).LogCategoryTypeId);

			// Integer division truncates: 3 matching logs out of 8 gives 300 / 8 = 37.
			objectRingCirlceInCircle.Percentage = TotalTopLooCategoryLog != 0 ? (count * 100) / TotalTopLooCategoryLog : 0;

			KcsLog.i(TAG, "Loo Percentage" + objectRingCirlceInCircle.Percentage);
			objectRingCirlceInCircle.BigCircleColor = ContextCompat.getColor(thisActivity,R.color.common_white_color_with_9_per_opacity);
			objectRingCirlceInCircle.CircleTextColor = ContextCompat.getColor(thisActivity,R.color.logs_data_graph_text);

			/*
			 * use Modulus function for generating different color for ring
			 * circle in circle
			 */

			if ((i % 2) != 0) {
				objectRingCirlceInCircle.ArcStartColor = ContextCompat.getColor(thisActivity,R.color.loo_graph_color_1);
				objectRingCirlceInCircle.ArcEndColor = ContextCompat.getColor(thisActivity,R.color.loo_graph_color_2);
			} else {
				objectRingCirlceInCircle.ArcStartColor = ContextCompat.getColor(thisActivity,R.color.loo_graph_color_1_with_50_percent_oapcity);
				objectRingCirlceInCircle.ArcEndColor = ContextCompat.getColor(thisActivity,R.color.loo_graph_color_2_with_50_percent_oapcity);
			}
			objectRingCirlceInCircle.CircleName = mCategoryTypeList.get(i).LogCategoryDisplayName;
			objectRingCirlceInCircle.WholeCircleName = graphName;
			objectRingCirlceInCircle.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
			aryLstRingCirlesInCircle.add(objectRingCirlceInCircle);
		}
		// The finished page is appended to aryLstGraphs, which the adapter receives afterwards.
		aryLstGraphs.add(aryLstRingCirlesInCircle);
	}
	// add comfort in viewpager for loo
	private void addCategoryTypeComfortRingCircle(String graphName,ArrayList<ModelKcsRingCircleInCircle> aryLstRingCirlesInCircle) {
		ModelKcsRingCircleInCircle objectRingCirlceInCircle = new ModelKcsRingCircleInCircle();
		// A float total from the comfort query, divided by the record count. For example, 12.5
		// over 5 records gives (int)(1250 / 5) = 250.
		float avgValue = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getCategoryTypeComfortSumRecords(strStartDate, strEndDate, logType);
		
		objectRingCirlceInCircle.Percentage = TotalTopLooCategoryLog != 0 ? (int)((avgValue * 100)/TotalTopLooCategoryLog) : 0;
		
		KcsLog.i(TAG, "Poos Percentage" + objectRingCirlceInCircle.Percentage);
		objectRingCirlceInCircle.BigCircleColor = ContextCompat.getColor(thisActivity,R.color.common_white_color_with_9_per_opacity);
		objectRingCirlceInCircle.CircleTextColor = ContextCompat.getColor(thisActivity,R.color.logs_data_graph_text);
		objectRingCirlceInCircle.ArcStartColor = ContextCompat.getColor(thisActivity,R.color.loo_graph_color_1);
		objectRingCirlceInCircle.ArcEndColor = ContextCompat.getColor(thisActivity,R.color.loo_graph_color_2);
		objectRingCirlceInCircle.CircleName = getResources().getString(R.string.loo_comfort);
		objectRingCirlceInCircle.WholeCircleName = graphName;
		objectRingCirlceInCircle.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
		aryLstRingCirlesInCircle.add(objectRingCirlceInCircle);
	}
	
	/*
	 * In this function add comfort in top list for loo
	 */
	
	public void addCategoryTypeComfortInTopList(LinearLayout linearLayoutContainer) {
		// Shadows the field with the same loo value.
		int logType = CV.LOG_TYPE_LOO;
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewRow = inflater.inflate(R.layout.row_log_data_with_properties, null, false);
		RowLogDataWithPropertiesBinding mRowBinding = DataBindingUtil.bind(viewRow);
		mRowBinding.rowLogdataTxtIndex.setText("No. 1");

		float countCategoryTypeComfort = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getCategoryTypeComfortSumRecords(strStartDate, strEndDate, logType);
		int percentage = 0;
		if (TotalTopLooCategoryLog != 0) {
			// The cast truncates after float division: a total of 7 over 20 records gives
			// (int)35.0 = 35.
			percentage = (int) ((100 * countCategoryTypeComfort) / TotalTopLooCategoryLog);
		}

		mRowBinding.rowLogdataTxtPropertyValue.setVisibility(View.INVISIBLE);
		mRowBinding.rowLogdataTxtPropertyName.setVisibility(View.INVISIBLE);
		
		mRowBinding.rowLogdataRingCirclePercentage.setVisibility(View.INVISIBLE);
		mRowBinding.rowLogdataLine.setVisibility(View.INVISIBLE);
		

		KcsDrawable.setRingCircle(ContextCompat.getColor(ActLooData.this, R.color.loo_common_with_50_percent_oapcity), ContextCompat.getColor(this, R.color.loo_common), percentage, 5, (int)getResources().getDimension(R.dimen.margin_20dp), mRowBinding.rowLogdataRingCircleLogType, 0);
		
		mRowBinding.rowLogdataTxtPercentage.setText("" + percentage + "%");
		
		mRowBinding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_loo);
		mRowBinding.rowLogdataTxtItemName.setText("" + getResources().getString(R.string.common_average) + " " + getString(R.string.loo_comfort));
		
		// The float total is concatenated as is, so it shows a decimal such as "7.0".
		mRowBinding.rowLogdataTxtLogCount.setText("" + countCategoryTypeComfort + " " + getResources().getString(R.string.common_out_of) + " " + TotalTopLooCategoryLog + " " + getResources().getString(R.string.common_logs));
		mRowBinding.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(this, R.color.loo_common));
		mRowBinding.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(this, R.color.loo_common));
		linearLayoutContainer.addView(viewRow);
	}
	/**
	 * Stores each category's share of the range's records in its percentage field, then sorts the
	 * same list in place by that share and returns it. If the total is 0, the fields are left as
	 * they were.
	 */
	public List<Model_LogCategoryType_DB>setDataDescORder(List<Model_LogCategoryType_DB>dbList){
		for (int i = 0; i < dbList.size(); i++) {
			Tbl_PooLooLog db = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog;
			int count = db.getDataForPooDataScreenForCateogryWiseGraph(strStartDate, strEndDate, logType, dbList.get(i).LogCategoryTypeId);
			if (TotalTopLooCategoryLog != 0) {
				// The float cast happens before division, so the fraction survives: 3 out of 8
				// gives 37.5.
				dbList.get(i).percentage = (float) (count * 100) / TotalTopLooCategoryLog;
			}
		}
		Collections.sort(dbList, new Comparator<Model_LogCategoryType_DB>() {
			@Override
			public int compare(Model_LogCategoryType_DB lhs, Model_LogCategoryType_DB rhs) {
				// rhs comes first, so the order is descending. Collections.sort is stable, so ties
				// keep table order.
				return Float.compare(rhs.percentage, lhs.percentage);
			}
		});
		return dbList;
	}
	public void setTopSubcategoryData(LinearLayout linearLayoutContainer) {
		
		// Runs on every range and page change, so old rows are cleared first.
		linearLayoutContainer.removeAllViews();
		// A fresh category list from the table, ranked by share for this range.
		final List<Model_LogCategoryType_DB> categoryType =  setDataDescORder(((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getLogCategoryByLogType(logType));
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < categoryType.size(); i++) {
			View viewRow = inflater.inflate(R.layout.row_log_data_with_properties, null, false);
			// The row id is the list index, which the row click below uses to find its category.
			viewRow.setId(i);
			RowLogDataWithPropertiesBinding binding = DataBindingUtil.bind(viewRow);
			binding.rowLogdataTxtIndex.setText("No. " + (i + 1));

			Tbl_PooLooLog db = ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog;
			int count = db.getDataForPooDataScreenForCateogryWiseGraph(strStartDate, strEndDate, logType, categoryType.get(i).LogCategoryTypeId);

			float percent = 0.0f;
			if (TotalTopLooCategoryLog != 0) {
				percent = (float) (count * 100) / TotalTopLooCategoryLog;
				// Clamped so the ring and label never exceed 100%.
				if(percent>100){
					percent =100.0f;
				}
			}
			
			binding.rowLogdataTxtPropertyValue.setVisibility(View.INVISIBLE);
			binding.rowLogdataTxtPropertyName.setVisibility(View.INVISIBLE);
			binding.rowLogdataRingCirclePercentage.setVisibility(View.INVISIBLE);
			binding.rowLogdataLine.setVisibility(View.INVISIBLE);

			// Right-aligns the causality icon with the top of the property name. That view is
			// INVISIBLE rather than GONE, so it still takes layout space.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rowLogdataImgCausality.getLayoutParams();
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.addRule(RelativeLayout.ALIGN_TOP, R.id.row_logdata_txtPropertyName);
			binding.rowLogdataImgCausality.setLayoutParams(params);

			KcsDrawable.setRingCircle(ContextCompat.getColor(ActLooData.this, R.color.loo_common_with_50_percent_oapcity), ContextCompat.getColor(this, R.color.loo_common), (int)percent, 5, (int)getResources().getDimension(R.dimen.margin_20dp), binding.rowLogdataRingCircleLogType, 0);

			binding.rowLogdataTxtPercentage.setText(CM.roundDecimalPlace(percent, CV.DATASCREEN_LIST_DECIMAL_PLACE) + "%");
			binding.rowLogdataRingCircleLogType.setImageResource(R.drawable.data_loo);
			binding.rowLogdataTxtItemName.setText("" + categoryType.get(i).LogCategoryDisplayName);

			binding.rowLogdataTxtLogCount.setText("" + count + " " + getResources().getString(R.string.common_out_of) + " " + TotalTopLooCategoryLog + " " + getResources().getString(R.string.common_logs));
			binding.rowLogdataTxtItemName.setTextColor(ContextCompat.getColor(this, R.color.loo_common));
			binding.rowLogdataTxtPercentage.setTextColor(ContextCompat.getColor(this, R.color.loo_common));

			// Copies i into a final local so the anonymous listener can capture it.
			final int finalI = i;
			binding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Final because the response callback also serialises it into the extras.
					final Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
					Model_CausalityReport_WS itemSubcategory = new Model_CausalityReport_WS();
					// One request item: this category, marked as a category-type causality item
					// under the loo log type.
					itemSubcategory.setDorsaRexTypeId(CV.LOG_TYPE_LOO);
					itemSubcategory.setItemId(categoryType.get(finalI).LogCategoryTypeId);
					itemSubcategory.setItemType(CV.CAUSALITY_TYPE_CATEGORY);
					itemSubcategory.setItemName(categoryType.get(finalI).LogCategoryDisplayName);
					modelWrapper.getListOfItems().add(itemSubcategory);
					// Identity for the web call comes from the parent activity.
					modelWrapper.setUserId(getUserId_2());
					modelWrapper.setUserToken(getUserToken());

					CM.callCausalityReportWS(thisActivity, modelWrapper,new OnCausalityWebCallResponseHandlerNew() {

						@Override
						public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse result) {
							Gson gson = new Gson();

							Intent intent = new Intent(thisActivity,ActCausalityReportDetailScreenNew.class);
							// The response, the full request and its item list are passed as JSON
							// strings for the detail screen to rebuild.
							intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(result).toString());
							intent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));
							intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS,gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
							intent.putExtra("INTENT_DATA_BACK_MANAGE", true);
							CM.startActivity(intent, thisActivity);
						}

						@Override
						public void onFailure(Call<ModelResponseGetCausalityReportNew> call,Throwable t) {
							// Any failed call only shows the parent's failure message, and no
							// screen opens.
							displayWebserviceOnFailureMsg();
						}
					});

				}
			});
			linearLayoutContainer.addView(viewRow);
			viewRow.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// v.getId() is the index set at inflation, so it selects the matching
					// category.
					showItemDialog(categoryType.get(v.getId()));
				}
			});
		}
	}
	private void showItemDialog(Model_LogCategoryType_DB categoryType) {
		Dialog dialog = new Dialog(thisActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A fully transparent colour, so only the dialog layout's own background shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_show_itemname);
		// Set after setContentView so the window spans the full width and wraps its height.
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		KcsTextView tvItemName = (KcsTextView)dialog.findViewById(R.id.tvItemName);
		tvItemName.setText(categoryType.LogCategoryDisplayName);
		dialog.show();
	}
	/**
	 * Recounts the range, then rebuilds every section that depends on it.
	 */
	private void loadDataUseingStartDateEndDate() {
		KcsLog.i(TAG, "StartDate" + strStartDate);
		KcsLog.i(TAG, "EndDate" + strEndDate);
		// Uses a new table instance for this count, while the builders use the one held by the
		// application.
		Tbl_PooLooLog db = new Tbl_PooLooLog(thisActivity);
		ArrayList<Model_PooLog_LooLog_WS>aryDtata = db.getDataForLooDataScreen(strStartDate, strEndDate);
		
		// Reset first, so a null or empty result makes every percentage 0.
		TotalTopLooCategoryLog = 0; 
		if (aryDtata != null && aryDtata.size() > 0) 
			TotalTopLooCategoryLog = aryDtata.size();
		
		// The total must already be set here, because all three builders divide by it.
		setTopSubcategoryData(mBinding.loodataLnrTopLoo);
		setGraphData();
		setAvgWorkingPerDayTypeWise();
	}

	public void setAvgWorkingPerDayTypeWise() {

		// The cast applies to the first operand, so this is floating division. A zero divisor
		// gives NaN or an infinite value instead of throwing.
		double avgWorkingPerDayTypewise = (double) ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getAvgWorkingDaysTypeWise(strStartDate, strEndDate, logType) / ((DorsaRexApp) getApplicationContext()).tbl_PooLooLog.getAvgLogEntryDaysTypeWise(strStartDate, strEndDate, logType);
		// One optional decimal with US symbols, so parseDouble can read the output back: 2.46
		// gives "2.5", and 3.0 gives "3", which parses to 3.0 and is shown as "3.0".
		DecimalFormat df = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
		try {
			double middleCurrentValue = Double.parseDouble(df.format(avgWorkingPerDayTypewise));
			// NaN, zero and negative values all show "0.0". A failed parse is caught and leaves
			// the previous text.
			if (!Double.isNaN(middleCurrentValue) && middleCurrentValue > 0) {
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText(middleCurrentValue + "");
			} else mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Draws one bullet per graph page and highlights the pager's current page.
	 */
	private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs) {

		// Set the indicators
		   int noOfLLayerToDraw = aryLstGraphs.size();
		   mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
		   for(int i=0;i<noOfLLayerToDraw;i++){
			   final ImageView imageView = getIndicatorView();
			   // Set the images
			   if(i == mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem()) imageView.setImageBitmap(highlightedIndicatorBitmap);
			   else imageView.setImageBitmap(indicatorBitmap);
			   // Add the image to the bullet container
			   mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(imageView);
		   }
	}
	/**
	 * Builds one bullet view with the plain indicator and horizontal padding. Callers swap in the
	 * highlighted bitmap where needed.
	 */
	private ImageView getIndicatorView() {
		int padding = (int) getResources().getDimension(R.dimen.margin_3dp);
		ImageView view = new ImageView(thisActivity);
		view.setImageBitmap(indicatorBitmap);
		view.setPadding(padding, 0, padding, 0);
		view.setScaleType(ImageView.ScaleType.CENTER);
		return view;
	}

	/**
	 * On a page swipe, redraws the bullets, remembers the page for the next rebuild, and refreshes
	 * the ranked rows and the average.
	 */
	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			setPageIndicators(aryLstGraphs);
			currentPage = position;
			setTopSubcategoryData(mBinding.loodataLnrTopLoo);
			setAvgWorkingPerDayTypeWise();
		}
	};

	/**
	 * Reacts to the new-PA-data check started in init by changing the header's more button and
	 * ring.
	 */
	private PaServerDataAvailableListener paServerDataAvailableListener=new PaServerDataAvailableListener() {

		@Override
		public void onNoNewData() {
			// No new data removes the ring background and shows the blink drawable on the more
			// button.
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
		}

		@Override
		public void onNewDataAvailable() {
			// New data shows the blue dot and ring and starts a pulse on the ring.
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
			final Animation pulse= AnimationUtils.loadAnimation(ActLooData.this,R.anim.pa_button_anime);
			pulse.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationEnd(Animation animation) {
					// Restarts the same animation when it ends, so the pulse loops for as long as
					// the view exists.
					mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
				}
			});
			mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(pulse);
		}
	};
}
