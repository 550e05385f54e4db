/*
 * Full-screen transparent activity that lets the user pick a date, a time, both, or a start and
 * end date, and returns the choice to the caller as an activity result. Intent extras set the mode
 * (RequestType), the colour scheme (LogType), the starting value and optional date limits. init
 * reads these extras, initDateTimePicker seeds the widgets and text, and the listeners are
 * attached afterwards. The date and time listeners keep the selection as formatted strings, and
 * returnResult parses those strings into the "result" extra when OK is tapped. The minute wheel is
 * narrowed to five-minute steps, so minutes are converted to and from wheel indexes; a newly
 * created picker finishes any previous one.
 */
package com.dorsarex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.dorsarex.R;
import com.dorsarex.databinding.ActCustomDatetimePickerBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Represents functionality of the user interface for selecting Date & Time along with sleep feature
 */
public class ActCustomDateTimePicker extends AppCompatActivity implements View.OnClickListener {
    /**
     * Most recently created picker. onCreate finishes the previous picker through it, and
     * onDestroy clears it only when it still points at the activity being destroyed.
     */
    private static ActCustomDateTimePicker instance;
    ActCustomDateTimePicker thisActivity;
    String intentStartSleepDate;
    /**
     * LogType picks the colour scheme and defaults to 1. RequestType picks which CV.PICKER_TYPE_*
     * layout and result format are used.
     */
    private int LogType, RequestType;
    /**
     * Selections are kept as display strings, not calendars. returnResult parses them back with
     * fixed patterns, so the formats written by the listeners must match the ones it reads.
     */
    private String strSelectedDate = "", strSelectedTime = "", strStartDate = "", strEndDate = "", intentDate;
    /**
     * isStartDate and isEndDate say which end of a range the date widget is editing. isStartTime
     * turns on the no-future check in the time listener, and isMinMaxDateSetForSleep makes
     * initDateTimePicker read date limits from the intent.
     */
    private boolean isStartDate, isEndDate, isStartTime, isEndTime, isMinMaxDateSetForSleep;
    ActCustomDatetimePickerBinding mBinding;
    /**
     * Minutes per wheel step, shared by setTimePickerInterval, getCurrentMinute and
     * maxMinuteIndex. It must divide 60 so that the label list has exactly 60 / interval entries,
     * which is 12 for 5.
     */
    private int TIME_PICKER_INTERVAL = 5;
    long currMilli;
    NumberPicker minutePicker;
    /**
     * Labels of the narrowed minute wheel, "00", "05" through "55". It stays null if narrowing
     * failed, which tells onTimeChanged that the wheel reports real minutes.
     */
    List<String> displayedValues;
    private boolean isFromFoodEditMode = false;

    /**
     * In date-time mode the two buttons switch between the date and time widgets and show the
     * matching string. In range mode they choose which end the date listener writes to. The other
     * modes hide the button group.
     */
    public View.OnClickListener onClickRadio = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == mBinding.customDatetimePickerRdoFirst) {
                if (RequestType == CV.PICKER_TYPE_DATE_TIME) {
                    mBinding.customDatetimePickerDatePicker.setVisibility(View.VISIBLE);
                    mBinding.customDatetimePickerTimePicker.setVisibility(View.GONE);
                    mBinding.customDatetimepickerTxtDateTime.setText(strSelectedDate);
                } else if (RequestType == CV.PICKER_TYPE_START_END_DATE) {
                    isStartDate = true;
                    isEndDate = false;
                    mBinding.customDatetimePickerRdoFirst.setText(strStartDate);
                }

            } else if (view == mBinding.customDatetimePickerRdoSecond) {
                if (RequestType == CV.PICKER_TYPE_DATE_TIME) {
                    mBinding.customDatetimePickerDatePicker.setVisibility(View.GONE);
                    mBinding.customDatetimePickerTimePicker.setVisibility(View.VISIBLE);
                    mBinding.customDatetimepickerTxtDateTime.setText(strSelectedTime);
                } else if (RequestType == CV.PICKER_TYPE_START_END_DATE) {
                    isStartDate = false;
                    isEndDate = true;
                    mBinding.customDatetimePickerRdoSecond.setText(strEndDate);
                }

            }
        }
    };

    public DatePicker.OnDateChangedListener onDateChangedListener = new DatePicker.OnDateChangedListener() {
        @Override
        public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, so one is added before the "yyyy MM dd" parse; month
            // index 0 becomes "1".
            String strTemp = year + " " + (monthOfYear + 1) + " " + dayOfMonth;
            // Range mode writes the short "MMM dd, yyyy" form to the button of the end being
            // edited. The other modes write the long "MMMM dd, yyyy" form to the main text, and
            // returnResult parses each form back with the same pattern.
            if (RequestType == CV.PICKER_TYPE_START_END_DATE) {
                if (isStartDate) {
                    strStartDate = CM.converDateFormate("yyyy MM dd", "MMM dd, yyyy", strTemp);
                    strStartDate = strStartDate.toUpperCase();
                    mBinding.customDatetimePickerRdoFirst.setText(strStartDate);
                } else {
                    strEndDate = CM.converDateFormate("yyyy MM dd", "MMM dd, yyyy", strTemp);
                    strEndDate = strEndDate.toUpperCase();
                    mBinding.customDatetimePickerRdoSecond.setText(strEndDate);
                }
            } else {
                strSelectedDate = CM.converDateFormate("yyyy MM dd", "MMMM dd, yyyy", strTemp);
                strSelectedDate = strSelectedDate.toUpperCase();
                mBinding.customDatetimepickerTxtDateTime.setText(strSelectedDate);
            }
        }
    };

    public TimePicker.OnTimeChangedListener onTimeChangedListener = new TimePicker.OnTimeChangedListener() {
        @Override
        public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minuteIndex) {
            try {
                // The calendar starts at now and only its hour and minute are replaced. The
                // selected day enters only through strSelectedDate below.
                Calendar mCal = Calendar.getInstance();
                mCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
                // When the wheel was narrowed, minuteIndex is a position in displayedValues, not a
                // minute. With a 5-minute interval, index 3 reads "15" and sets minute 15.
                mCal.set(Calendar.MINUTE, displayedValues == null ? minuteIndex : Integer.parseInt(displayedValues.get(minuteIndex)));

                // For a start time, a moment later than now is not accepted: the text and
                // strSelectedTime are set to the current time and the listener returns. The wheels
                // themselves are not moved.
                if (isStartTime) {
                    currMilli = System.currentTimeMillis();
                    long selectedTime = CM.getTimeInMilliSeconds(CM.converDateFormate("MMMM dd, yyyy", "yyyy-MM-dd HH:mm:ss", strSelectedDate), mCal);
                    if (selectedTime > currMilli) {
                        mCal.setTimeInMillis(currMilli);
                        String currTime = new SimpleDateFormat("hh:mm a").format(mCal.getTime());
                        mBinding.customDatetimepickerTxtDateTime.setText(currTime);
                        strSelectedTime = currTime;
                        return;
                    }
                }

                // Causality mode shows 24-hour "HH:mm" to match setIs24HourView in init, and
                // returnResult sends that text unchanged. Every other mode uses "hh:mm a", the
                // pattern returnResult parses.
                if (RequestType == CV.PICKER_TYPE_FROM_CAUSALITY) {
                    SimpleDateFormat mSdf = new SimpleDateFormat("HH:mm");
                    String time = mSdf.format(mCal.getTime());
                    mBinding.customDatetimepickerTxtDateTime.setText(time);
                    strSelectedTime = time;

                } else {
                    SimpleDateFormat mSdf = new SimpleDateFormat("hh:mm a");
                    String time = mSdf.format(mCal.getTime());
                    mBinding.customDatetimepickerTxtDateTime.setText(time);
                    strSelectedTime = time;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_custom_datetime_picker);


        // A new picker replaces one still open, and the transition override turns off the
        // animation for that switch.
        if (instance != null) {
            instance.finish();
            overridePendingTransition(0, 0);
        }
        instance = ActCustomDateTimePicker.this;

        // The transparent window background lets the calling screen show around the picker layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getSupportActionBar().hide();
        thisActivity = this;
        init();
    }

    /**
     * <p>used to Initialize object, graphic classes, event listener and handler</p>
     */
    private void init() {
        // Missing extras fall back to defaults: the flags become false, the log type becomes 1 and
        // the mode becomes plain date-and-time.
        isStartTime = getIntent().getBooleanExtra("INTENT_IS_START_DATETIME", false);
        isEndTime = getIntent().getBooleanExtra("INTENT_IS_END_DATETIME", false);
        isMinMaxDateSetForSleep = getIntent().getBooleanExtra("INTENT_IS_MIN_MAX_DATETIME", false);
        LogType = getIntent().getIntExtra("INTENT_LOG_TYPE", 1);
        RequestType = getIntent().getIntExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_DATE_TIME);
        isFromFoodEditMode = getIntent().getBooleanExtra(CV.INTENT_DEFAULT_SET_TIME, false);
        // An absent start value falls back to now in "yyyy-MM-dd HH:mm:ss", the only pattern
        // initDateTimePicker parses.
        if (getIntent().hasExtra("INTENT_DATE")) {
            intentDate = getIntent().getStringExtra("INTENT_DATE");
        } else {
            intentDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }
        if (getIntent().hasExtra("INTENT_SLEEP_START_DATE")) {
            intentStartSleepDate = getIntent().getStringExtra("INTENT_SLEEP_START_DATE");
        } else {
            intentStartSleepDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }
        // The widgets are seeded before the time listener is attached. Because of this, the
        // setHour and setMinute calls here and below do not run onTimeChangedListener and
        // overwrite the seeded strings.
        initDateTimePicker();
        mBinding.customDatetimePickerRltvOk.setOnClickListener(thisActivity);
        mBinding.customDatetimePickerRltvCancel.setOnClickListener(thisActivity);
        mBinding.customDatetimePickerLnrMain.setBackgroundColor(CM.getColorByLogType(LogType, thisActivity));
        // The first button starts checked, so isStartDate is set to match. In range mode the date
        // listener edits the start date until the second button is tapped.
        mBinding.customDatetimePickerRdoFirst.setChecked(true);
        isStartDate = true;
        // Date-time mode keeps both buttons as date and time toggles. Date and time modes hide the
        // buttons and show one widget, range mode hides the main text because the buttons carry
        // the dates, and causality mode shows only a 24-hour time wheel.
        if (RequestType == CV.PICKER_TYPE_DATE_TIME) {
            mBinding.customDatetimePickerRdoFirst.setText(getString(R.string.custom_date_time_picker_setdate));
            mBinding.customDatetimePickerRdoSecond.setText(getString(R.string.custom_date_time_picker_settime));
        } else if (RequestType == CV.PICKER_TYPE_DATE) {
            mBinding.customDatetimePickerRdoGroup.setVisibility(View.GONE);
        } else if (RequestType == CV.PICKER_TYPE_TIME) {
            mBinding.customDatetimePickerRdoGroup.setVisibility(View.GONE);
            mBinding.customDatetimePickerDatePicker.setVisibility(View.GONE);
            mBinding.customDatetimePickerTimePicker.setVisibility(View.VISIBLE);
        } else if (RequestType == CV.PICKER_TYPE_START_END_DATE) {
            mBinding.customDatetimepickerTxtDateTime.setVisibility(View.GONE);
        } else if (RequestType == CV.PICKER_TYPE_FROM_CAUSALITY) {
            mBinding.customDatetimePickerRdoGroup.setVisibility(View.GONE);
            mBinding.customDatetimePickerDatePicker.setVisibility(View.GONE);
            mBinding.customDatetimePickerTimePicker.setVisibility(View.VISIBLE);
            mBinding.customDatetimePickerTimePicker.setIs24HourView(true);
        }

        try {
            if (RequestType == CV.PICKER_TYPE_FROM_CAUSALITY) {
                // setHour and setMinute exist from API 23, the level after LOLLIPOP_MR1; older
                // levels use setCurrentHour and setCurrentMinute. Causality mode starts at 00:00
                // to match the "00:00" text set in initDateTimePicker.
                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    mBinding.customDatetimePickerTimePicker.setHour(0);
                    mBinding.customDatetimePickerTimePicker.setMinute(0);
                } else {
                    mBinding.customDatetimePickerTimePicker.setCurrentHour(0);
                    mBinding.customDatetimePickerTimePicker.setCurrentMinute(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        mBinding.customDatetimePickerRdoFirst.setTextColor(CM.getRoundedCornerButtonTextColorForCustomDateTimePicker(thisActivity, LogType));
        mBinding.customDatetimePickerRdoFirst.setBackground(CM.getRoundedCornerButtonForCustomDateTimePickerBackgroundByLogType(thisActivity, LogType));
        CM.setPaddingForRoundedCornerButtonForCustomDateTimePicker(mBinding.customDatetimePickerRdoFirst, thisActivity);

        mBinding.customDatetimePickerRdoSecond.setTextColor(CM.getRoundedCornerButtonTextColorForCustomDateTimePicker(thisActivity, LogType));
        mBinding.customDatetimePickerRdoSecond.setBackground(CM.getRoundedCornerButtonForCustomDateTimePickerBackgroundByLogType(thisActivity, LogType));
        CM.setPaddingForRoundedCornerButtonForCustomDateTimePicker(mBinding.customDatetimePickerRdoSecond, thisActivity);
        mBinding.customDatetimePickerRdoSecond.setOnClickListener(onClickRadio);
        mBinding.customDatetimePickerRdoFirst.setOnClickListener(onClickRadio);

        // Attached only after every programmatic time change above has been made.
        mBinding.customDatetimePickerTimePicker.setOnTimeChangedListener(onTimeChangedListener);

        // In food edit mode the simulated click on the second button opens the picker on the time
        // widget with the time text showing.
        if (isFromFoodEditMode) {
            mBinding.customDatetimePickerRdoSecond.performClick();
        }
    }

    public void initDateTimePicker() {
        // If intentDate fails to parse, the calendar keeps the current moment.
        Calendar mCal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            mCal.setTime(sdf.parse(intentDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String tempStrDate, strTime;
        // init sets the starting day and registers the date listener, and setMaxDate then blocks
        // days after today.
        mBinding.customDatetimePickerDatePicker.init(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH), mCal.get(Calendar.DAY_OF_MONTH), onDateChangedListener);
        mBinding.customDatetimePickerDatePicker.setMaxDate(new Date().getTime());
        tempStrDate = mCal.get(Calendar.YEAR) + " " + (mCal.get(Calendar.MONTH) + 1) + " " + mCal.get(Calendar.DAY_OF_MONTH);
        // The hour is zero-padded but the minute is not, so 9:05 gives "09:5". This string is used
        // only as strSelectedDate in causality mode.
        strTime = (mCal.get(Calendar.HOUR_OF_DAY) < 10 ? "0" : "") + mCal.get(Calendar.HOUR_OF_DAY) + ":" + mCal.get(Calendar.MINUTE);
        SimpleDateFormat mSdf = new SimpleDateFormat("hh:mm a");
        strSelectedTime = mSdf.format(mCal.getTime());

        if (RequestType == CV.PICKER_TYPE_START_END_DATE) {
            strStartDate = CM.converDateFormate("yyyy MM dd", "MMM dd, yyyy", tempStrDate);
            strEndDate = strStartDate;
            mBinding.customDatetimePickerRdoFirst.setText(strStartDate);
            mBinding.customDatetimePickerRdoSecond.setText(strEndDate);
        } else if (RequestType == CV.PICKER_TYPE_FROM_CAUSALITY) {
            strSelectedDate = strTime;
            mBinding.customDatetimepickerTxtDateTime.setText("00:00");
            strSelectedTime = "00:00";
        } else {
            strSelectedDate = CM.converDateFormate("yyyy MM dd", "MMMM dd, yyyy", tempStrDate);
            mBinding.customDatetimepickerTxtDateTime.setText(strSelectedDate);
        }

        // The wheel is seeded with the slot index, not the minute, so 17 becomes 4. Because it is
        // set before setTimePickerInterval narrows the range, value 4 stays at position 4, which
        // is shown as "20".
        if (RequestType != CV.PICKER_TYPE_FROM_CAUSALITY) {
            int index = getCurrentMinute(mCal.get(Calendar.MINUTE));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mBinding.customDatetimePickerTimePicker.setHour(mCal.get(Calendar.HOUR_OF_DAY));
                mBinding.customDatetimePickerTimePicker.setMinute(index);
            } else {
                mBinding.customDatetimePickerTimePicker.setCurrentHour(mCal.get(Calendar.HOUR_OF_DAY));
                mBinding.customDatetimePickerTimePicker.setCurrentMinute(index);
            }
        }

        setTimePickerInterval(mBinding.customDatetimePickerTimePicker);

        // The text shows the exact parsed minute, such as "09:17 AM", while the wheel shows the
        // rounded slot.
        mSdf = new SimpleDateFormat("hh:mm a");
        strSelectedTime = mSdf.format(mCal.getTime());
        if (RequestType != CV.PICKER_TYPE_FROM_CAUSALITY) {
            mBinding.customDatetimepickerTxtDateTime.setText(strSelectedTime);
        }

        // A start-time picker cannot move to a later day than today.
        if (isStartTime) {
            mBinding.customDatetimePickerDatePicker.setMaxDate(System.currentTimeMillis());
        }
        // Sleep bounds come from two extras in "yyyy-MM-dd HH:mm:ss". Both are parsed before
        // either is applied, so a string that fails to parse leaves the earlier limits in place;
        // otherwise the max bound replaces the today limit set above.
        if (isMinMaxDateSetForSleep) {
            String strMinDate = getIntent().getStringExtra("INTENT_MIN_DATETIME_FOR_SLEEP");
            String strMaxDate = getIntent().getStringExtra("INTENT_MAX_DATETIME_FOR_SLEEP");
            Calendar mCalMax = Calendar.getInstance();
            Calendar mCalMin = Calendar.getInstance();
            try {
                mCalMin.setTime(sdf.parse(strMinDate));
                mCalMax.setTime(sdf.parse(strMaxDate));
                mBinding.customDatetimePickerDatePicker.setMinDate(mCalMin.getTimeInMillis());
                mBinding.customDatetimePickerDatePicker.setMaxDate(mCalMax.getTimeInMillis());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // OK returns the selection. Cancel returns RESULT_CANCELED with an empty intent.
        if (v == mBinding.customDatetimePickerRltvOk) {
            returnResult();
        } else if (v == mBinding.customDatetimePickerRltvCancel) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

    /**
     * <p>Method  return value which we got from this screen in the calling screen</p>
     */
    private void returnResult() {
        String result = "";
        Intent mIntent = new Intent();
        Bundle dateBundle = null;
        // Each mode parses its display strings back into "yyyy-MM-dd HH:mm:ss". Date-time mode
        // joins date and time with " - " so the combined pattern can read them as one value.
        if (RequestType == CV.PICKER_TYPE_DATE_TIME) {
            result = CM.converDateFormate("MMMM dd, yyyy - hh:mm a",
                    "yyyy-MM-dd HH:mm:ss", strSelectedDate + " - " + strSelectedTime);
        } else if (RequestType == CV.PICKER_TYPE_DATE) {
            result = CM.converDateFormate("MMMM dd, yyyy", "yyyy-MM-dd HH:mm:ss", strSelectedDate);
        } else if (RequestType == CV.PICKER_TYPE_TIME) {
            result = CM.converDateFormate("hh:mm a", "yyyy-MM-dd HH:mm:ss", strSelectedTime);
        } else if (RequestType == CV.PICKER_TYPE_START_END_DATE) {
            result = strStartDate + " - " + strEndDate;
            dateBundle = new Bundle();
            dateBundle.putString("startDate", CM.converDateFormate("MMM dd, yyyy", "yyyy-MM-dd HH:mm:ss", strStartDate));
            dateBundle.putString("endDate", CM.converDateFormate("MMM dd, yyyy", "yyyy-MM-dd HH:mm:ss", strEndDate));

        } else if (RequestType == CV.PICKER_TYPE_FROM_CAUSALITY) {
            // Causality mode returns the displayed "HH:mm" text unchanged.
            result = mBinding.customDatetimepickerTxtDateTime.getText().toString();
        }
        // dateBundle is built only in range mode, where it always holds two entries, so this test
        // picks Bundle or String by mode.
        if (dateBundle != null && !dateBundle.isEmpty()) {
            mIntent.putExtra("result", dateBundle);
        } else {
            mIntent.putExtra("result", result);
        }
        setResult(RESULT_OK, mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reference is cleared only if it is still this activity, so an older picker destroyed
        // after a newer one was created does not drop the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like Cancel.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Maps log types 1 to 10 to their selection colours, and any other value keeps the food
     * colour. The parameters shadow the fields of the same names, so the passed-in values are the
     * ones used.
     */
    public int getSelectedPortionColorByLogType(int LogType, Context thisActivity) {
        int getroundCornerBg = R.color.food_custom_datetime_picker_selection_portion;
        switch (LogType) {
            case 1:
                getroundCornerBg = R.color.food_custom_datetime_picker_selection_portion;
                break;
            case 2:
                getroundCornerBg = R.color.drink_custom_datetime_picker_selection_portion;
                break;
            case 3:
                getroundCornerBg = R.color.supplements_custom_datetime_picker_selection_portion;
                break;
            case 4:
                getroundCornerBg = R.color.sleep_custom_datetime_picker_selection_portion;
                break;
            case 5:
                getroundCornerBg = R.color.life_custom_datetime_picker_selection_portion;
                break;
            case 6:
                getroundCornerBg = R.color.exercise_custom_datetime_picker_selection_portion;
                break;
            case 7:
                getroundCornerBg = R.color.poo_custom_datetime_picker_selection_portion;
                break;
            case 8:
                getroundCornerBg = R.color.loo_custom_datetime_picker_selection_portion;
                break;
            case 9:
                getroundCornerBg = R.color.sensations_custom_datetime_picker_selection_portion;
                break;
            case 10:
                getroundCornerBg = R.color.mood_custom_datetime_picker_selection_portion;
                break;
        }
        return ContextCompat.getColor(thisActivity, getroundCornerBg);
    }

    private void setTimePickerInterval(TimePicker timePicker) {
        try {
            // Finds the platform's internal minute NumberPicker by reflection on
            // com.android.internal.R$id. If the lookup fails, the exception is caught and
            // displayedValues stays null.
            minutePicker = (NumberPicker) timePicker.findViewById(Class.forName("com.android.internal.R$id").getField("minute").getInt(null));
            minutePicker.setMinValue(0);
            // Range before labels: with 60 / 5 the wheel has 12 slots, holding values 0 to 11.
            int values = 60 / TIME_PICKER_INTERVAL;
            minutePicker.setMaxValue(values - 1);
            displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            // NumberPicker needs at least as many labels as values; the loop above yields exactly
            // 12 for a step of 5.
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
            // Wrapping lets the wheel roll from "55" back to "00".
            minutePicker.setWrapSelectorWheel(true);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Rounds a minute up to the next interval slot. For example, 17 gives 17/5 = 3 with remainder
     * 2, so the index is 4 ("20"). A value of 57 would round past the last slot, so it stays at
     * the last index ("55").
     */
    public int getCurrentMinute(int minute) {
        int index;
        // An exact multiple keeps its index, so 15 gives 3.
        index = minute / TIME_PICKER_INTERVAL;
        if (minute % TIME_PICKER_INTERVAL > 0) {
            index = (index == maxMinuteIndex()) ? index : index + 1;
        }
        return index;
    }

    /**
     * Index of the last slot, which is 11 for five-minute steps.
     */
    private int maxMinuteIndex() {
        return 60 / TIME_PICKER_INTERVAL - 1;
    }
}
