/*
 * Shows a month calendar for one log type, read from the INTENT_LOG_TYPE extra with 0 as the
 * default, inside a CaldroidFragment. The fragment is rebuilt on every onResume. onChangeMonth
 * records the viewed month (1-based) and year, so a rebuilt fragment reopens that month rather
 * than today's. Tapping a day of the shown month opens ActDateWiseLogData, but only when CM finds
 * an entry for that date. The text under the grid reports filled days, or filled weeks for log
 * types 5 and 6. A header listener marks and pulses the ring icon when new assistant data is
 * available.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.KCSCalendarUtils.CaldroidFragment;
import com.KCSCalendarUtils.CaldroidListener;
import com.KCSCalendarUtils.Model_Calendar;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.databinding.ActCalendarBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActCalendar extends ActParent implements View.OnClickListener {
	/**
	 * Kept only until the first fragment setup restores from it; after that it is set to null.
	 */
	Bundle savedInstanceState;
	
    private CaldroidFragment caldroidFragment;
    /**
     * Reset to 0 on each month change and shown by setCountBelowCalendarGrid as the filled part of
     * the month.
     */
    public int fillCount=0;
    private KcsTextView txtDaysCount;
    /**
     * currentMonth is 1-based. A value of 0 in either field means not yet set, so the fragment
     * falls back to the current month or year.
     */
    public int currentMonth=0,currentYear=0;
    public ArrayList<Integer> filledWeeks=new ArrayList<Integer>();
    
	/**
	 * data binding object
	 */
	private ActCalendarBinding mBinding;
	public int LogType;
	/**
	 * Passed to checkForNewPAData in onCreate, which decides which of its two callbacks runs.
	 */
	private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {

		@Override
		public void onNewDataAvailable() {
			mBinding.commonHeader.commonHeaderImgMore
					.setBackgroundResource(R.drawable.pa_bluedot);
			mBinding.commonHeader.commonHeaderImgRing
					.setBackgroundResource(R.drawable.pa_blue_ring);

			final Animation pulse = AnimationUtils.loadAnimation(ActCalendar.this,
					R.anim.pa_button_anime);
			// Restarting the animation when it ends makes the pulse loop indefinitely.
			pulse.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mBinding.commonHeader.commonHeaderImgRing
							.startAnimation(pulse);
				}
			});
			mBinding.commonHeader.commonHeaderImgRing.startAnimation(pulse);
		}

		@Override
		public void onNoNewData() {
			// A resource id of 0 clears the ring background.
			mBinding.commonHeader.commonHeaderImgRing.setBackgroundResource(0);
			mBinding.commonHeader.commonHeaderImgMore
					.setBackgroundResource(R.drawable.more_pa_blink_grey);
		}
	};


   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.savedInstanceState = savedInstanceState;
		mBinding = DataBindingUtil.setContentView(this, R.layout.act_calendar);
	
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
		
		// The log type picks the header title, the fragment's logtype argument, the date lookup
		// and whether counts are in days or weeks.
		LogType=getIntent().getIntExtra("INTENT_LOG_TYPE", 0);
		CM.setAdBanner(mBinding.banner);
		
		prepareHeader();
		
		checkForNewPAData(0,false,paServerDataAvailableListener);
	
	}
	@Override
    protected void onResume() {
        super.onResume();
       
        setUpCaldroidFragment();

       
    }

	private void setUpCaldroidFragment(){
		caldroidFragment = new CaldroidFragment();
        
        // Saved fragment state is used once, then dropped, so later onResume calls build from
        // currentMonth and currentYear instead.
        if (savedInstanceState != null) {
            caldroidFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
            savedInstanceState = null;
        } 
        else {
            Bundle args = new Bundle();
            Calendar cal = Calendar.getInstance();
            // The day is set to 1 before the month, so that a day such as 31 cannot roll the date
            // into the following month when a shorter month is set.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            if(currentYear!=0)
            {
            	cal.set(Calendar.YEAR, currentYear);
            }
            if(currentMonth!=0)
            {
            	// Calendar months are 0-based. For example, currentMonth 2 sets Calendar.MONTH to
            	// 1, and the fragment receives month 2.
            	cal.set(Calendar.MONTH, currentMonth-1);
            	
            }
            currentMonth=cal.get(Calendar.MONTH)+1;
            args.putInt("month", cal.get(Calendar.MONTH)+1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", false);
            args.putInt("logtype", LogType);
            caldroidFragment.setArguments(args);
        }
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.calendar_lnrCalander, caldroidFragment);
        //Places caldroid fragment
        
        t.commit();
        caldroidFragment.setOutOfText(mBinding.calendarTxtDaysCount);
        // The listener is attached to every new fragment, because each onResume replaces the
        // previous fragment.
        caldroidFragment.setCaldroidListener(listener);
	}
	
	CaldroidListener listener = new CaldroidListener() {

        @Override
        public void onSelectDate(Date date, View view) {
        	
        	// Date.getMonth is 0-based, so taps on spill-over days from the neighbouring months in
        	// the grid are ignored.
        	if(date.getMonth()==currentMonth-1){
        	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
    		Model_Calendar model_Calendar=new Model_Calendar();
    		CM.getDateWisePoroperties(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date), LogType, model_Calendar, new Tbl_MasterLog(ActCalendar.this));
    		// open the day's details only when an entry exists for that date
    		if(model_Calendar.EntryType!=CV.CALANDER_ENTRY_TYPE_NONE)
    		{
    			Intent intent=new Intent(ActCalendar.this, ActDateWiseLogData.class);
    			intent.putExtra("INTENT_DATE", dateFormat.format(date));
    			intent.putExtra("INTENT_LOG_TYPE", LogType);
    			CM.startActivity(intent, ActCalendar.this);
    		}
        }
        }

        @Override
        public void onChangeMonth(int month, int year) {
        	currentMonth=month;
        	currentYear=year;
        	fillCount=0;
        	filledWeeks.clear();
             // Pads the month to two digits: month 3 gives "<year>-03-01", and month 11 gives
             // "<year>-11-01".
             Log.i("text", "text="+(month>9?year+"-"+month+"-01":year+"-0"+month+"-01"));
        	// CM.getDaysInMonth takes a 0-based month, so the 1-based month from the listener is
        	// reduced by one.
        	int totalDays=CM.getDaysInMonth(month-1, year);
        	caldroidFragment.setTotalDayInChangeMonth(totalDays);
        	setCountBelowCalendarGrid();
        }
        @Override
        public void onLongClickDate(Date date, View view) {
           
        }

        @Override
        public void onCaldroidViewCreated() {
            caldroidFragment.getLeftArrowButton();
        }

    };
    public void setCountBelowCalendarGrid(){
    	
    	// Log types 5 and 6 are counted in weeks; every other type is counted in days. For
    	// example, fillCount 4 in a 30-day month shows "4 out of 30 Days".
    	if(LogType!=6 && LogType!=5)
    	{
    	int totalDays=CM.getDaysInMonth(currentMonth-1, currentYear);
    		mBinding.calendarTxtDaysCount.setText((fillCount)+" out of "+totalDays+" Days");
    	}
    	else{
    		
    		int totalWeeks=CM.getWeeksInMonth(currentMonth-1, currentYear);
    		mBinding.calendarTxtDaysCount.setText(fillCount+" out of "+totalWeeks +" Weeks");
    	}
    }
    
	private void prepareHeader() {
		mBinding.commonHeader.commonHeaderImgBack.setOnClickListener(this);
		mBinding.commonHeader.commonHeaderImgBack
				.setImageResource(R.drawable.sel_close);

		mBinding.commonHeader.commonHeaderImgMore.setOnClickListener(this);
		// The title is a string resource id chosen by CM from the log type.
		mBinding.commonHeader.commonHeaderTxtHeader.setText(getResources()
				.getString(CM.getLogNameByLogType(LogType)));

		mBinding.commonHeader.commonHeaderTxtHeader
				.setTextColor(getResources().getColor(
						R.color.caldroid_black));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    if (caldroidFragment != null) {
	        // This is the same key that setUpCaldroidFragment restores from.
	        caldroidFragment.saveStatesToKey(outState, "CALDROID_SAVED_STATE");
	    }
	}

	@Override
	public void onClick(View v) {
		if (v == mBinding.commonHeader.commonHeaderImgBack) {
			CM.finishCalenderActivity(this);

			// back press
		} else if (v == mBinding.commonHeader.commonHeaderImgMore) {
			Intent startActPersonalAssistantIntent = new Intent(this,
					ActPersonalAssistant.class);
			// The extra is always 2, whatever this screen's LogType is.
			startActPersonalAssistantIntent.putExtra("log type",
					2);
			CM.startCalenderActivity(startActPersonalAssistantIntent, this);
		}
	}
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CM.finishCalenderActivity(this);
    }
	
}
