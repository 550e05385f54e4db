/*
 * Shows mood-log statistics for one date range, held in strStartDate and strEndDate. The range
 * comes from the today/week/month/year radio group or from a custom start/end result returned by
 * ActCustomDateTimePicker. Each range change runs loadDataUseingStartDateEndDate, which counts the
 * mood logs in the range into TotalMoodLog and then refreshes, in order, the average label, the
 * per-category rows and the ring graph pager. These refresh steps read the shared range fields and
 * TotalMoodLog, so both must be set before they run. The mIsFromDatepicker flag keeps a picker
 * result from being undone by the radio-group callback that clearCheck fires. Rows can request a
 * causality report from a web service or show their name in a dialog, and the header's more button
 * opens ActPersonalAssistant.
 */
package com.dorsarex.activity;

import android.app.Dialog;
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
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.databinding.ActMoodDataBinding;
import com.dorsarex.databinding.RowLogDataWithPropertiesBinding;
import com.dorsarex.model.ModelKcsRingCircleInCircle;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.modeldb.Model_MoodLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class ActMoodData extends  ActParent implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

	/**
	 * Holds this activity so that inner listeners and anonymous classes can use it as their
	 * Context and click listener.
	 */
	private ActMoodData thisActivity;
	/**
	 * Binding for act_mood_data; every view in this screen is reached through it, including the
	 * shared top portion and header.
	 */
	private ActMoodDataBinding mBinding;
	/**
	 * Set once in init to the mood log type and reused for indicator bitmaps, colors, category
	 * lookup and intent extras.
	 */
	private int logType;
	//graph
	private ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs;
	/**
	 * Rebuilt on every reload by setGraphData and handed to the pager along with the current
	 * aryLstGraphs.
	 */
	private AdapterLogsDataGraph adapter;
	/**
	 * Plain and highlighted bullet images for the page indicator; setPageIndicators picks the
	 * highlighted one for the pager's current item.
	 */
	private Bitmap indicatorBitmap, highlightedIndicatorBitmap;
	/**
	 * Request code that onActivityResult matches to read the custom start and end dates.
	 */
	private final int REQUEST_CUSTOM_DATETIME_PICKER = 111;
	/**
	 * Page that setGraphData restores after attaching a new adapter; nothing in this class changes
	 * it from 0.
	 */
	private int currentPage = 0;
	/**
	 * Set just before clearCheck after a picker result so that the resulting onCheckedChanged call
	 * skips reloading and only resets the flag.
	 */
	private boolean mIsFromDatepicker = false;
	/**
	 * Number of mood log entries in the current range; it is the denominator for both the ring
	 * percentages and the row percentages, and 0 means no data.
	 */
	private int TotalMoodLog=0;

	//boolean for checking already open date picker or not
	private boolean isDatePickerOk = false;

	/**
	 * Current range bounds passed to every Tbl_MoodLog query; each range choice sets both before
	 * loading.
	 */
	String strStartDate,strEndDate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be bound before init and prepareHeader, because both reach views only
		// through mBinding.
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_mood_data);
		thisActivity = this;
		init();
		prepareHeader();
	}

	private void prepareHeader() {
		mBinding.topPortion.commonHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
		mBinding.topPortion.commonHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_mood));
		mBinding.topPortion.commonHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
	}

	private void init() {
		// logType must be set first, since the indicator bitmaps, tint color and PA check below
		// all depend on it.
		logType = CV.LOG_TYPE_MOOD;
		CM.setAdBanner(mBinding.banner);

		//for indicator graph
		indicatorBitmap = CM.IndicatorFactory.createIndicator(logType,thisActivity);
		highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType,thisActivity);

		//set image calender
		mBinding.mooddataImgCalendar.setOnClickListener(thisActivity);
		//set listener for date picker from topPortion layout
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);

		// Set text color for radio buttons
		ColorStateList colorStateList = new ColorStateList(
				new int[][] {
						new int[] { android.R.attr.state_pressed},
						new int[] { android.R.attr.state_checked},
						new int[] { }
				},
				new int[] {
						getResources().getColor(R.color.mood_common),
						getResources().getColor(R.color.mood_common),
						getResources().getColor(R.color.logs_data_graph_text)
				}
		);

		// The state list above is matched top-down, so a pressed or checked button gets the mood
		// color and any other state falls through to the last, empty entry.
		mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorStateList);
		mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.setTextColor(colorStateList);
		//MOOD Specific logic
		//hide second AVG data section
		mBinding.topPortion.commonLogsDataTopPortionTxtAvg2Label.setVisibility(View.GONE);
		// Mood shows only one average, so the second average label and its container are hidden.
		mBinding.topPortion.commonLogsDataTopPortionRltvAvg2.setVisibility(View.GONE);
        //hide bullet pointgraph
       mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.mooddata_avg_logs_perday));
       // The bullet row stays hidden even though setPageIndicators still fills it on every reload.
       mBinding.topPortion.commonLogsDataTopPortionLnrBullet.setVisibility(View.GONE);

        // set listener for radio group
		setListener();

		//default check week radio button for calling loadDataUseingStartDateEndDate method
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.check(mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId());

		//set background tint to date picker image
		int mainColor = CM.getColorByLogType(logType, thisActivity);
		int transparentCOlor = ContextCompat.getColor(this, android.R.color.transparent);
		// The date picker icon's tint is built from transparent and the mood color, so its pressed
		// state can mark a custom range (onActivityResult presses it and onCheckedChanged releases
		// it).
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setColorFilter(KcsDrawable.getColorStateList(transparentCOlor,mainColor));

    	//check for New PA data
        checkForNewPAData(logType, false, paServerDataAvailableListener);
	}

	/**
	 * Rebuilds the bullet row from scratch, one image per page, and highlights the bullet at the
	 * pager's current item. With the single page setGraph1Data adds, this always yields one
	 * highlighted bullet.
	 */
	private void setPageIndicators(ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryLstGraphs) {
		ImageView imgViewIndicator;
		int pgCount = aryLstGraphs.size();
		// Views are cleared first because this runs after every reload and on every page change;
		// without it bullets would pile up.
		mBinding.topPortion.commonLogsDataTopPortionLnrBullet.removeAllViews();
		for (int i = 0; i < pgCount; i++) {
			imgViewIndicator = getIndicatorView();
           // set final bitmap
          if (i == mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.getCurrentItem()) {
				imgViewIndicator.setImageBitmap(highlightedIndicatorBitmap);
           }else{
				imgViewIndicator.setImageBitmap(indicatorBitmap);
		   }
            mBinding.topPortion.commonLogsDataTopPortionLnrBullet.addView(imgViewIndicator);
		}
	}

	/**
	 * Creates one unhighlighted bullet with horizontal padding from margin_3dp; the caller may
	 * replace its bitmap.
	 */
	private ImageView getIndicatorView() {
		ImageView imgViewIndicator;
		int padding = (int) getResources().getDimension(R.dimen.margin_3dp);
		imgViewIndicator = new ImageView(thisActivity);
		imgViewIndicator.setImageBitmap(indicatorBitmap);
		imgViewIndicator.setPadding(padding, 0, padding, 0);
		imgViewIndicator.setScaleType(ImageView.ScaleType.CENTER);
		return imgViewIndicator;
	}

	@Override
	public void onClick(View v) {
		// Views are compared by identity, since this activity is the click listener for the back,
		// more, calendar and date picker views.
		if(v == mBinding.topPortion.commonHeader.commonHeaderImgBack) {
			CM.finishActivity(thisActivity);
		}else if(v ==  mBinding.mooddataImgCalendar){
			Intent wdActCalendar = new Intent(thisActivity, ActCalendar.class);
			wdActCalendar.putExtra("INTENT_LOG_TYPE", logType);
			CM.startCalenderActivity(wdActCalendar, thisActivity);
		}else if(v ==  mBinding.topPortion.commonLogsDataTopPortionImgDatePicker){
			// isDatePickerOk blocks a second launch from a rapid double tap; onActivityResult
			// clears it whatever the result.
			if (isDatePickerOk) {
				return;
			}
			isDatePickerOk = true;
			Intent wdDateTimePicker = new Intent(thisActivity,ActCustomDateTimePicker.class);
			wdDateTimePicker.putExtra("INTENT_LOG_TYPE",logType);
			wdDateTimePicker.putExtra("INTENT_DATETIME_PICKER_REQUEST",CV.PICKER_TYPE_START_END_DATE);

			// The current date-time is sent as the picker's initial value, using the same pattern
			// the result dates are later parsed with.
			String strCurrentDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
			wdDateTimePicker.putExtra("INTENT_DATE", strCurrentDate);
			startActivityForResult(wdDateTimePicker, REQUEST_CUSTOM_DATETIME_PICKER);
		} else if (v == mBinding.topPortion.commonHeader.commonHeaderImgMore) {
			Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
			intent.putExtra("log type", logType);
			CM.startCalenderActivity(intent, thisActivity);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results other than RESULT_OK, including a cancelled picker, leave the range unchanged
		// and only release the picker guard below.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CUSTOM_DATETIME_PICKER:
					Bundle bundle = data.getBundleExtra("result");
					String startdate = bundle.getString("startDate");
					String enddate = bundle.getString("endDate");

					// Both dates must be present and non-empty; otherwise the current range and
					// radio selection stay as they were.
					if (startdate != null && enddate != null && !TextUtils.isEmpty(startdate) && !TextUtils.isEmpty(enddate)) {
						// The flag must be set before clearCheck, because clearCheck calls
						// onCheckedChanged, which then skips its own loading and resets the flag.
						mIsFromDatepicker = true;

						// The picker returns values in the yyyy-MM-dd HH:mm:ss pattern; they are
						// reduced to yyyy-MM-dd to match the strings the radio buttons produce.
						strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd",startdate);
						strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss","yyyy-MM-dd",enddate);

						mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
						CM.getColorByLogType(logType, thisActivity);

						// Clearing the radio group shows that no preset range is active; the icon
						// is pressed again afterwards, since onCheckedChanged releases it.
						mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
						mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(true);
						// This loads the picker's range, and the label then switches to the
						// per-selection text.
						loadDataUseingStartDateEndDate();

						//set avg1 label for custom selection
						mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.mooddata_avg_logs_perselection));
					}
					break;
			}
		}

		// Runs for every request and result code, so the picker can be opened again after any
		// return.
		isDatePickerOk = false;
	}

	private void setListener() {
		mBinding.topPortion.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any radio change releases the date picker's pressed state that marked a custom range.
		mBinding.topPortion.commonLogsDataTopPortionImgDatePicker.setPressed(false);

		// When the change came from clearCheck after a picker result, only the flag is reset, so
		// the picker's range is not overwritten.
		if (mIsFromDatepicker == false) {
			if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnToday.getId()) {

				// Today uses the current date for both bounds; week, month and year keep today as
				// the end and move only the start.
				strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUseingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.mooddata_avg_logs_perday));

			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnWeek.getId()) {
                strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

				loadDataUseingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.mooddata_avg_logs_perweek));
			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnMonth.getId()) {
                 strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");

                loadDataUseingStartDateEndDate();

				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.mooddata_avg_logs_permonth));

			} else if (checkedId == mBinding.topPortion.commonLogsDataTopPortionRdobtnYear.getId()) {
				strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
				strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
				loadDataUseingStartDateEndDate();
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Label.setText(getResources().getString(R.string.mooddata_avg_logs_peryear));
			}
		} else {
			mIsFromDatepicker = false;
		}
	}

	//load data for customize greaph
	private void loadDataUseingStartDateEndDate() {

		// The query result is used only for its size; a null or empty result counts as zero logs.
		ArrayList<Model_MoodLog_WS> MoodlogEntryList = null;
		Tbl_MoodLog tbl_mood = new Tbl_MoodLog(thisActivity);

		MoodlogEntryList = tbl_mood.getDataForMoodDataScreen(strStartDate,strEndDate);
		if (MoodlogEntryList != null && MoodlogEntryList.size() > 0) {
			TotalMoodLog = MoodlogEntryList.size();
		}else{
			TotalMoodLog = 0;
		}
		// The three steps all read strStartDate, strEndDate and TotalMoodLog, which is why the
		// count is stored before they run.
		setAvgWorkingPerDayTypeWise();
		setTopMoodListData();
		setGraphData();
	}

	/**
	 * Builds one row per mood category, in a fixed order: happiness, productivity, energy, sex
	 * drive, stress. A category whose query returns null gets no row, but each row keeps its fixed
	 * index, so if happiness has no data the productivity row still reads No. 2. The index and the
	 * attribute id passed with each row also fix its number and its causality item.
	 */
	private void setTopMoodListData() {
		// Old rows are removed first, because this runs on every range change.
		mBinding.mooddataLnrTopMood.removeAllViews();

		String mooddata_happiness_name = "";
		Model_MoodLog_DB happiness_level = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getDataForMoodDataScreenForCateogryWiseList(strStartDate, strEndDate,"HappinessLevel");
		if (happiness_level != null) {
            int arc_start_color = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel),
					arc_end_color = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel_with_50_percent_oapcity);

			mooddata_happiness_name = getResources().getString(R.string.mooddata_happiness);
			setMoodDataListScreen(arc_start_color, arc_end_color, TotalMoodLog,0, mooddata_happiness_name, happiness_level,CV.CAUSALITY_ATTRIBUTE_MOOD_HAPPINESS);
		}

		//set productivity_level
		String mooddata_productivity_name = "";
        int arc_start_color_productivity_level, arc_end_color_prductivity_level;
		Model_MoodLog_DB productivity_level = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getDataForMoodDataScreenForCateogryWiseList(strStartDate, strEndDate, "ProductivityLevel");
		if (productivity_level != null) {
			arc_start_color_productivity_level = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel);
			arc_end_color_prductivity_level = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel_with_50_percent_oapcity);
			mooddata_productivity_name = getResources().getString(R.string.mooddata_productivity);
			setMoodDataListScreen(arc_start_color_productivity_level, arc_end_color_prductivity_level, TotalMoodLog,1, mooddata_productivity_name, productivity_level, CV.CAUSALITY_ATTRIBUTE_MOOD_PRODUCTIVITY);
		}

		//set energy_level
		String mooddata_energy_name = "";
        int arc_start_color_energy_level, arc_end_color_energy_level;
		Model_MoodLog_DB energy_level = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getDataForMoodDataScreenForCateogryWiseList(strStartDate, strEndDate, "EnergyLevel");
		if (energy_level != null) {
			arc_start_color_energy_level = ContextCompat.getColor(thisActivity, R.color.mood_energylevel);
			arc_end_color_energy_level = ContextCompat.getColor(thisActivity, R.color.mood_energylevel_with_50_percent_oapcity);
			mooddata_energy_name = getResources().getString(R.string.mooddata_energy);
			setMoodDataListScreen(arc_start_color_energy_level, arc_end_color_energy_level, TotalMoodLog,2, mooddata_energy_name, energy_level, CV.CAUSALITY_ATTRIBUTE_MOOD_ENERGY);
		}

		//setSexDriveLevel
		String mooddata_sexdrive_name = "";
		Model_MoodLog_DB sexdrive_level = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getDataForMoodDataScreenForCateogryWiseList(strStartDate, strEndDate, "SexDriveLevel");
		if (sexdrive_level != null) {
			int arc_start_color_sexdrivelevel = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel);
			int arc_end_color_sexdrivelevel = ContextCompat.getColor(thisActivity,R.color.mood_sexdrivelevel_with_50_percent_oapcity);
            mooddata_sexdrive_name = getResources().getString(R.string.mooddata_sex_drive);
			setMoodDataListScreen(arc_start_color_sexdrivelevel,arc_end_color_sexdrivelevel,TotalMoodLog,3,mooddata_sexdrive_name,sexdrive_level,CV.CAUSALITY_ATTRIBUTE_MOOD_SEXDRIVE);
		}

      //set stress_level
        String mooddata_stress_name="";
		Model_MoodLog_DB stress_level = ((DorsaRexApp)getApplicationContext()).tbl_MoodLog.getDataForMoodDataScreenForCateogryWiseList(strStartDate,strEndDate,"StressLevel");
		if (stress_level != null){
			int arc_start_color_stress = ContextCompat.getColor(thisActivity,R.color.mood_stresslevel);
			int arc_end_color_stress = ContextCompat.getColor(thisActivity,R.color.mood_stresslevel_with_50_percent_oapcity);
			mooddata_stress_name = getResources().getString(R.string.mooddata_stress);
			setMoodDataListScreen(arc_start_color_stress,arc_end_color_stress,TotalMoodLog,4,mooddata_stress_name,stress_level,CV.CAUSALITY_ATTRIBUTE_MOOD_STRESS);
		}


	}

	/**
	 * A new page list and a new adapter are built on each reload, so the pager never shows rows
	 * from an earlier range.
	 */
	private void setGraphData() {
		aryLstGraphs = new ArrayList<ArrayList<ModelKcsRingCircleInCircle>>();

		/***
		 * Set data in graph
		 */

		setGraph1Data();//for default graph

		adapter = new AdapterLogsDataGraph(this, aryLstGraphs);//for animated graph
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setAdapter(adapter);
		// The listener is removed before being added, because setGraphData runs on every reload
		// and the pager would otherwise collect duplicate listeners.
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.removeOnPageChangeListener(pageChangeListener);
		mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.addOnPageChangeListener(pageChangeListener);
        // Indicators are drawn after the adapter is set, so the pager's current item is valid when
        // the highlighted bullet is chosen.
        setPageIndicators(aryLstGraphs);
      mBinding.topPortion.commonLogsDataTopPortionViewpagerGraph.setCurrentItem(currentPage);
	}

	//on page changed viewpager listener
	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			setPageIndicators(aryLstGraphs);
		}
	};

	/**
	 * Build the ring model for one mood category
	 *
	 * @param levelSum level sum of the category
	 * @param position position of the category, used for arc colors
	 * @return ring model
	 */
	public ModelKcsRingCircleInCircle fillGraph1Model(float levelSum, int position, String strItemName) {
		// The percentage is the category's level sum relative to TotalMoodLog, capped at 100. The
		// int cast applies to 100 times the sum before the integer division: a sum of 2.5 over 10
		// logs gives 250 / 10 = 25, and 7.5 over 4 gives 750 / 4 = 187, capped to 100. With no
		// logs it is 0, which avoids dividing by zero.
		ModelKcsRingCircleInCircle model = new ModelKcsRingCircleInCircle();
		if (TotalMoodLog != 0) {
			model.Percentage = (int) (100.0F * levelSum) / TotalMoodLog;
			model.Percentage = model.Percentage <= 100 ? model.Percentage : 100;
			Log.i("Percentage", "CategoryCount_CircleName ->" + strItemName + "->" + levelSum);
		} else {
			model.Percentage = 0;
		}
		model.BigCircleColor = ContextCompat.getColor(thisActivity,R.color.common_white_color_with_9_per_opacity);
		model.CircleTextColor = ContextCompat.getColor(thisActivity,R.color.logs_data_graph_text);

		// The position picks the arc colors; a position above 4 matches no case, so the arc keeps
		// the model's default colors.
		model = setModelArcColor(position, model);

		model.CircleName = strItemName;
		model.WholeCircleName = getResources().getString(R.string.top_mood_metrics);
		model.AnimationSpeed = CV.ANIMAITON_SPEED_FAST;
		return model;
	}

	//default graph with comman logic
	private void setGraph1Data() {
		// Builds the ring list for the default page, one ring per category that
		// tbl_logCategoryType returns for the mood type, in that table's order. Each ring's
		// position in the list sets its arc color.
		ArrayList<ModelKcsRingCircleInCircle> aryLstGraph = new ArrayList<ModelKcsRingCircleInCircle>();
		List<Model_LogCategoryType_DB> listLogCategory  = ((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getLogCategoryByLogType(logType);

		for(int i=0;i<listLogCategory.size();i++){
		   String categoryType = listLogCategory.get(i).LogCategoryDisplayName;

			 //Change to handle exception for Sex Drive
			if(categoryType.equalsIgnoreCase(getResources().getString(R.string.mooddata_sex_drive))){
				categoryType = getResources().getString(R.string.mood_name_sex_drive_in_db);
			}

			// The query key is the stored name plus Level, so a category X is looked up as XLevel,
			// the same form setTopMoodListData uses.
			categoryType = categoryType + "Level";
            Model_MoodLog_DB categoryWise = ((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getDataForMoodDataScreenForCateogryWiseListForGraph(strStartDate, strEndDate,categoryType);
			// The ring label keeps the original display name, even when the query key was
			// remapped.
			String itemName = listLogCategory.get(i).LogCategoryDisplayName;
			float count = 0;
			// A category with no data in the range gets a ring with a sum of 0 rather than being
			// skipped, so ring positions stay aligned with category order.
			if (categoryWise != null) {
				count = categoryWise.Level;
			}
			aryLstGraph.add(fillGraph1Model(count,i,itemName));
		}
	   aryLstGraphs.add(aryLstGraph);
	}

	/**
	 * Inflates one row_log_data_with_properties row, fills it from objModelLogEntry and adds it to
	 * the top mood list. The ring shows how many logs in the range include this category, as a
	 * share of TotalWorkingForCategory. Clicking the causality icon requests a report for the
	 * category's attribute, and clicking the row shows the category name in a dialog.
	 */
	public void setMoodDataListScreen(int border_color, int fill_color, int TotalWorkingForCategory, int index, String Item_name, Model_MoodLog_DB objModelLogEntry,int attributeId) {
		LayoutInflater inflater = (LayoutInflater) thisActivity.getSystemService(LAYOUT_INFLATER_SERVICE);
		final View view = inflater.inflate(R.layout.row_log_data_with_properties, null, false);

		//init views
		RowLogDataWithPropertiesBinding listBinding = DataBindingUtil.bind(view);

		// The index is zero-based, so index 0 shows as No. 1.
		listBinding.rowLogdataTxtIndex.setText("No. " + (index + 1));
		float percent = 0;
		// With no logs the ring stays at 0, avoiding a division by zero. Otherwise, for example, 3
		// entries out of 12 logs give 25, and the value is capped at 100.
		if (TotalWorkingForCategory != 0) {
			percent = objModelLogEntry.ItemCount*100 / TotalWorkingForCategory;

			if (percent > 100) {
				percent = 100;
			}
		}

		KcsDrawable.setRingCircle(fill_color,border_color,(int)percent,5,(int)getResources().getDimension(R.dimen.margin_20dp), listBinding.rowLogdataRingCircleLogType,0);

		// This screen does not use the property name, value, percentage ring or separator line, so
		// they are hidden while keeping their space.
		listBinding.rowLogdataTxtPropertyValue.setVisibility(View.INVISIBLE);
		listBinding.rowLogdataTxtPropertyName.setVisibility(View.INVISIBLE);
		//percentage ring circle hidden
		listBinding.rowLogdataRingCirclePercentage.setVisibility(View.INVISIBLE);
		listBinding.rowLogdataLine.setVisibility(View.INVISIBLE);

		//set level
		int level = CM.getProportionalValue(objModelLogEntry.Level,Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE);
		String result = Model_MoodLog_WS.levelValueToReadableString(level);
		listBinding.rowLogdataTxtPercentage.setText(result);

		listBinding.rowLogdataRingCircleLogType.setImageResource(0);
		listBinding.rowLogdataTxtItemName.setText(Item_name);
		// The count text reads as the entry count, the out of string, the total logs, then the
		// logs string, using the same total as the ring.
		listBinding.rowLogdataTxtLogCount.setText(objModelLogEntry.ItemCount + " " + getResources().getString(R.string.common_out_of) + " " + TotalWorkingForCategory + " " +getResources().getString(R.string.common_logs));
		listBinding.rowLogdataTxtItemName.setTextColor(border_color);
		listBinding.rowLogdataTxtPercentage.setTextColor(border_color);

		listBinding.rowLogdataImgCausality.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// The request carries one item: the mood log type, this row's attribute id, the
				// attribute item type and the item name, plus the user id and token.
				Model_CausalityReport_WS_wrapper modelCausalityReportWS_Wrapper = new Model_CausalityReport_WS_wrapper();
				Model_CausalityReport_WS objModelCausalityReportWS = new Model_CausalityReport_WS();

				objModelCausalityReportWS.setDorsaRexTypeId(CV.LOG_TYPE_MOOD);
				objModelCausalityReportWS.setItemId(attributeId);
				objModelCausalityReportWS.setItemType(CV.CAUSALITY_TYPE_ATTRIBUTE);
				if (Item_name.equalsIgnoreCase("Happiness")) {
                  String overallName = "Overall " + Item_name;
					 }else{
						 String overallName = "Overall " + Item_name + " Level";
				   }
				objModelCausalityReportWS.setItemName(Item_name);
				modelCausalityReportWS_Wrapper.getListOfItems().add(objModelCausalityReportWS);
				modelCausalityReportWS_Wrapper.setUserId(getUserId_2());
				modelCausalityReportWS_Wrapper.setUserToken(getUserToken());

				//call causality report web service
				CM.callCausalityReportWS(thisActivity, modelCausalityReportWS_Wrapper, new OnCausalityWebCallResponseHandlerNew() {

					@Override
					public void onResponse(ModelResponseGetCausalityReportNew.ResultResponse result) {
						Gson objGson;
						objGson = new Gson();

						// open report screen
						Intent intent_causality_report_screen = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
						intent_causality_report_screen.putExtra(CV.INTENT_CAUSALITY_RESPONSE, objGson.toJson(result).toString());
						intent_causality_report_screen.putExtra("INTENT_SELECTED_CRITERIA", objGson.toJson(modelCausalityReportWS_Wrapper));
						intent_causality_report_screen.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, objGson.toJsonTree(modelCausalityReportWS_Wrapper.getListOfItems()).getAsJsonArray().toString());
						intent_causality_report_screen.putExtra("INTENT_DATA_BACK_MANAGE", true);
						CM.startActivity(intent_causality_report_screen, thisActivity);

					}

					@Override
					public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
						// Show Error message
						displayWebserviceOnFailureMsg();
					}
				});
			}
		});

		// The row is added in call order, which is why setTopMoodListData fixes the category
		// order.
		mBinding.mooddataLnrTopMood.addView(view);

		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showItemDialog(Item_name);

			}
		});
	}

	//show item name in dialog
	private void showItemDialog(String mItemName) {
		// Builds a cancelable, untitled, full-width dialog on a transparent background with only
		// the item name, and dismisses it on an outside touch.
		Dialog dialog;
		dialog = new Dialog(thisActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_show_itemname);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);

		KcsTextView kcsTextView = (KcsTextView) dialog.findViewById(R.id.tvItemName);
		kcsTextView.setText(mItemName);

		dialog.show();

	}



	/**
	 * Shows the first average as the ratio of two Tbl_MoodLog values for the current range,
	 * rounded to at most one decimal.
	 */
	public void setAvgWorkingPerDayTypeWise()
	{
		double avgworkingperday =( (DorsaRexApp)getApplicationContext()).tbl_MoodLog.getAvgWorkingDaysTypeWise(strStartDate,strEndDate) / (double)( ((DorsaRexApp)getApplicationContext()).tbl_MoodLog.getAvgLogEntryDaysTypeWise(strStartDate,strEndDate));
        double getRoundedAvgWorking;
		try{
				// The US symbols make the decimal separator a dot so parseDouble can read the text
				// back. DecimalFormat's default half-even rounding turns 7 / 3 = 2.333 into 2.3
				// and 2.25 into 2.2, and a whole number such as 4.0 formats as 4 and parses back
				// to 4.0.
				String roundedToOneDecimal = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(avgworkingperday);
				 getRoundedAvgWorking = Double.parseDouble(roundedToOneDecimal);
			//Check NAN | Zero | Negative
			if((Double.isNaN(getRoundedAvgWorking)) || ((getRoundedAvgWorking <= 0.0))){
				mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText("0.0");
			   }else{
					mBinding.topPortion.commonLogsDataTopPortionTxtAvg1Value.setText(""+getRoundedAvgWorking);
			   }

             }catch(Exception e){
	              // If formatting or parsing throws, the label keeps whatever text it had before.
	              e.printStackTrace();
			   }

	}


	/**
	 * Sets the arc's start color and its 50 percent opacity end color for positions 0 to 4 in the
	 * same category order setTopMoodListData uses; other positions leave the model unchanged. The
	 * same model is returned so the caller can chain the call.
	 */
	public ModelKcsRingCircleInCircle setModelArcColor(int position, ModelKcsRingCircleInCircle model)
	{
		switch (position) {

			case 0:
				model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel);
				model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel_with_50_percent_oapcity);

				break;
			case 1:
				model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel);
				model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel_with_50_percent_oapcity);
				break;
			case 2:
				model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.mood_energylevel);
				model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.mood_energylevel_with_50_percent_oapcity);
				break;
			case 3:

				model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel);
				model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel_with_50_percent_oapcity);
				break;
			case 4:

				model.ArcStartColor = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel);
				model.ArcEndColor = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel_with_50_percent_oapcity);
				break;

		}
		return model;
	}

	//Check for new PA data available or not and make change to layout respectively
	private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {

		@Override
		public void onNewDataAvailable() {
			// New data swaps the more button to the blue dot and gives the ring a blue background
			// before the ring starts pulsing.
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);

			//animate ring
			final Animation animation = AnimationUtils.loadAnimation(thisActivity, R.anim.pa_button_anime);
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Restarting the same animation when it ends keeps the ring pulsing for as
					// long as the activity shows it.
					mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(animation);

				}
			});
			mBinding.topPortion.commonHeader.commonHeaderImgRing.startAnimation(animation);

		}

		@Override
		public void onNoNewData() {
			// With no new data, the ring background is cleared and the more button gets the blink
			// drawable instead.
			mBinding.topPortion.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
			mBinding.topPortion.commonHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
		}
	};
}
