/*
 * Lists sleep dream log entries for a chosen date range. The range comes from four radio buttons
 * (today, week, month and year, each ending today) or from a custom start/end picker. Either path
 * stores yyyy-MM-dd start and end strings in fields and then calls setData, which queries the
 * app-level dream log table and replaces the RecyclerView adapter. The first selection comes from
 * an intent extra, so init must register the radio listener and layout manager before onCreate
 * clicks a button.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.AdapterSleepDreamList;
import com.dorsarex.databinding.ActSleepdreamlistBinding;
import com.dorsarex.modeldb.Model_DreamLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActSleepDreamList extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	// ================== Activity =======================
	ActSleepdreamlistBinding mBinding;
	ActSleepDreamList thisActivity;
	/**
	 * Query bounds in yyyy-MM-dd, set by onCheckedChanged or onActivityResult and read by setData.
	 */
	String strStartDate, strEndDate, strCategoryName;
	private AdapterSleepDreamList adapterSleepDreamList;
	private static final int REQUEST_CUSTOM_DATETIME_PICKER = 1;
	/**
	 * Button index: 0 today, 1 week, 2 month, 3 year. A missing or unknown value falls back to
	 * week.
	 */
	int checkedIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		thisActivity = ActSleepDreamList.this;
		mBinding = DataBindingUtil.setContentView(this,
				R.layout.act_sleepdreamlist);

		checkedIndex = getIntent().getIntExtra("INTENT_CHECKED_INDEX", 1);

		prepareHeader();
		init();

		// performClick checks the button, which fires onCheckedChanged and so the first setData.
		switch (checkedIndex) {
			case 0 :
				mBinding.commonLogsDataTopPortionRdobtnToday.performClick();
				break;
			case 1 :
				mBinding.commonLogsDataTopPortionRdobtnWeek.performClick();
				break;
			case 2 :
				mBinding.commonLogsDataTopPortionRdobtnMonth.performClick();
				break;
			case 3 :
				mBinding.commonLogsDataTopPortionRdobtnYear.performClick();
				break;
			default :
				mBinding.commonLogsDataTopPortionRdobtnWeek.performClick();
		}

	}

	// =============================== INIT ===============================
	private void prepareHeader() {
		mBinding.sleepdreamlistImgBack.setOnClickListener(this);
	}

	private void init() {

		// The first matching state wins: pressed or checked text shows the sleep colour, anything
		// else shows black_light.
		ColorStateList  colorStateList = new ColorStateList(
				new int[][]{
						new int[]{android.R.attr.state_pressed},
						new int[]{android.R.attr.state_checked},
						new int[]{}
				},
				new int[]{
						getResources().getColor(R.color.sleep_common),
						getResources().getColor(R.color.sleep_common),
						getResources().getColor(R.color.black_light)
				}
		);

		mBinding.commonLogsDataTopPortionRdobtnToday.setTextColor(colorStateList);
		mBinding.commonLogsDataTopPortionRdobtnWeek.setTextColor(colorStateList);
		mBinding.commonLogsDataTopPortionRdobtnMonth.setTextColor(colorStateList);
		mBinding.commonLogsDataTopPortionRdobtnYear.setTextColor(colorStateList);

		int logTypeBgcolor = CM.getColorByLogType(CV.LOG_TYPE_SLEEP,thisActivity);
		int disablecolor = ContextCompat.getColor(ActSleepDreamList.this,R.color.black_light);
		// The picker icon is given two colours, and its pressed state is switched on for a custom
		// range and off when a preset is chosen.
		mBinding.commonLogsDataTopPortionImgDatePicker.setColorFilter(
				KcsDrawable.getColorStateList(disablecolor, logTypeBgcolor));

		CM.getCircleBackgroundByLogTypeForSleepDreamList
				(4,thisActivity,mBinding.sleepdreamlistImgSleep);

		mBinding.commonLogsDataTopPortionRdoGrpDuration.setOnCheckedChangeListener(thisActivity);
		mBinding.commonLogsDataTopPortionImgDatePicker.setOnClickListener(thisActivity);
		mBinding.sleepdreamlistImgCalender.setOnClickListener(thisActivity);

		// ============================ RECYCLEVIEW ===================================

		final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(
				thisActivity);
		mBinding.sleepdreamlistRecyclerViewSleep
				.setLayoutManager(mLinearLayoutManager);
		// Item changes do not resize the RecyclerView itself.
		mBinding.sleepdreamlistRecyclerViewSleep.setHasFixedSize(true);
		mBinding.sleepdreamlistRecyclerViewSleep
				.setItemAnimator(new DefaultItemAnimator());
	}

	private void setData() {

		// Reads from the table held on the application object, bounded by the current strStartDate
		// and strEndDate.
		ArrayList<Model_DreamLog_DB> dreamLogs = ((DorsaRexApp) getApplicationContext()).tbl_dreamLog
				.SelectAllDreamLogForDateWiseAndCategoryWise(strStartDate,
						strEndDate);

		// A null or empty result sets a null adapter, which clears the old list instead of leaving
		// stale rows.
		if (dreamLogs != null && dreamLogs.size() > 0) {

			adapterSleepDreamList = new AdapterSleepDreamList(dreamLogs, thisActivity);
			mBinding.sleepdreamlistRecyclerViewSleep
					.setAdapter(adapterSleepDreamList);
			// Posting delays the scroll until after layout, so it applies once the new rows are
			// measured.
			mBinding.svActSleepdreamlist.post(new Runnable() {
				@Override
				public void run() {
					mBinding.svActSleepdreamlist.scrollTo(0, mBinding.svActSleepdreamlist.getTop());
				}
			});
		} else {
			adapterSleepDreamList = null;
			mBinding.sleepdreamlistRecyclerViewSleep
					.setAdapter(adapterSleepDreamList);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		CM.finishActivity(thisActivity);
	}

	@Override
	public void onClick(View v) {
		if (v == mBinding.sleepdreamlistImgBack) {
			onBackPressed();
		}
		else if (v == mBinding.sleepdreamlistImgCalender) {
			Intent intent = new Intent(thisActivity, ActCalendar.class);
			intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
			CM.startCalenderActivity(intent, thisActivity);
		}else if (v == mBinding.commonLogsDataTopPortionImgDatePicker) {
			Intent intent = new Intent(thisActivity,
					ActCustomDateTimePicker.class);
			intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
			intent.putExtra("INTENT_DATETIME_PICKER_REQUEST",CV.PICKER_TYPE_START_END_DATE);
			// The picker opens at the current date and time.
			intent.putExtra("INTENT_DATE",CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			startActivityForResult(intent,REQUEST_CUSTOM_DATETIME_PICKER);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker changes nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CUSTOM_DATETIME_PICKER:
					Bundle mBundle = data.getBundleExtra("result");
					// These locals shadow the fields, so the fields are set through this.
					String strStartDate = mBundle.getString("startDate");
					String strEndDate = mBundle.getString("endDate");
					if (strStartDate != null && strEndDate != null &&
							!TextUtils.isEmpty(strStartDate) && !TextUtils.isEmpty(strEndDate)) {
						// Keeps only the date part, matching the format the preset ranges use.
						this.strStartDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", strStartDate);
						this.strEndDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", strEndDate);
						mBinding.commonLogsDataTopPortionImgDatePicker.setPressed(true);
						// clearCheck notifies onCheckedChanged with no button id. That unpresses
						// the icon and reloads with the custom range already stored, so the icon
						// is pressed again afterwards.
						mBinding.commonLogsDataTopPortionRdoGrpDuration.clearCheck();
						mBinding.commonLogsDataTopPortionImgDatePicker.setPressed(true);
						setData();
					}

					break;
			}
		}
	}


	@Override
	public void onCheckedChanged(RadioGroup radioGrop, int checkedId) {
		// A preset replaces any custom range, so the picker icon is shown unpressed.
		mBinding.commonLogsDataTopPortionImgDatePicker.setPressed(false);

		if (checkedId == mBinding.commonLogsDataTopPortionRdobtnToday.getId()) {
			// Today gives the same start and end date; every preset ends on the current date.
			strStartDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
			strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
		} else if (checkedId == mBinding.commonLogsDataTopPortionRdobtnWeek.getId()) {
			strStartDate = CM.getStartWeekDateUsingCurrentDate("yyyy-MM-dd");
			strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
		} else if (checkedId == mBinding.commonLogsDataTopPortionRdobtnMonth.getId()) {
			strStartDate = CM.getFirstDayOfMonth("yyyy-MM-dd");
			strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
		} else if (checkedId == mBinding.commonLogsDataTopPortionRdobtnYear.getId()) {
			strStartDate = CM.getFirstDateofYear("yyyy-MM-dd");
			strEndDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
		}
		// Also runs for the empty id sent by clearCheck, keeping whatever range is stored.
		setData();
	}

}
