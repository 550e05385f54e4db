/*
 * Keeps the shown month and year in fields that onCreate fills from the arguments and
 * saveStatesToKey writes back, builds every view in onCreateView and draws the first month from
 * onViewCreated. The arrow buttons and a horizontal fling all go through moveMonth, which wraps
 * the month across year ends and calls showMonth. showMonth rebuilds each grid cell from scratch,
 * looks up entry state only for days of the shown month, and reports each change, tap and long
 * press to the CaldroidListener if one is set.
 */
package com.KCSCalendarUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Month calendar built in code: a title between two arrows, the weekday names and a grid of day
 * cells. Each day of the shown month carries the entry state that CM.getDateWisePoroperties gives
 * for the log type: 2 (goal reached) a filled circle in the log type's colour, 1 (some entry) a
 * ring, 0 nothing. The filled days (weeks holding a filled day for life and exercise) are counted
 * into the "out of" text. Arguments: month (1-12), year, enableSwipe, sixWeeksInCalendar, logtype.
 */
public class CaldroidFragment extends Fragment {

    /**
     * month stays in 1-12, so every Calendar call subtracts 1; logType picks the entry lookup and
     * the colour; totalDays is 0 until set.
     */
    private int month, year, logType, totalDays;
    private boolean enableSwipe = true, sixWeeksInCalendar;
    private CaldroidListener caldroidListener;
    private TextView outOfText, monthTitle;
    /**
     * Created in onCreateView; showMonth writes to monthTitle and dayGrid, so it must not run
     * before the view exists.
     */
    private Button leftArrowButton, rightArrowButton;
    private GridLayout dayGrid;

    /**
     * Takes the arguments saved by saveStatesToKey; call before the fragment is added.
     */
    public void restoreStatesFromKey(Bundle savedInstanceState, String key) {
        // Without a saved bundle or without the key nothing changes, and the fragment keeps its
        // current arguments, or today's month if it has none.
        if (savedInstanceState != null && savedInstanceState.containsKey(key)) {
            setArguments(savedInstanceState.getBundle(key));
        }
    }

    public void saveStatesToKey(Bundle outState, String key) {
        // Stores the month now on screen, not the one first passed, under the keys onCreate reads,
        // so a restore reopens the month the user had turned to.
        Bundle state = new Bundle();
        state.putInt("month", month);
        state.putInt("year", year);
        state.putBoolean("enableSwipe", enableSwipe);
        state.putBoolean("sixWeeksInCalendar", sixWeeksInCalendar);
        state.putInt("logtype", logType);
        outState.putBundle(key, state);
    }

    public void setOutOfText(TextView outOfText) {
        this.outOfText = outOfText;
    }

    public void setCaldroidListener(CaldroidListener caldroidListener) {
        this.caldroidListener = caldroidListener;
    }

    /**
     * The number of days the "out of" text counts against (daily log types).
     */
    public void setTotalDayInChangeMonth(int totalDays) {
        // Read only when the next "out of" text is written, and only for log types other than life
        // and exercise; a value set inside onChangeMonth already applies to the fill that made
        // that call.
        this.totalDays = totalDays;
    }

    public Button getLeftArrowButton() {
        // Null until onCreateView has run.
        return leftArrowButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Calendar today = Calendar.getInstance();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Calendar.MONTH counts from 0, so 1 is added to keep month in 1-12; in March the default
        // is 3.
        month = args.getInt("month", today.get(Calendar.MONTH) + 1);
        year = args.getInt("year", today.get(Calendar.YEAR));
        enableSwipe = args.getBoolean("enableSwipe", true);
        sixWeeksInCalendar = args.getBoolean("sixWeeksInCalendar", false);
        logType = args.getInt("logtype", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view is built in code and the inflater is not used.
        Context context = getActivity();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        leftArrowButton = new Button(context);
        leftArrowButton.setText("<");
        rightArrowButton = new Button(context);
        rightArrowButton.setText(">");
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        monthTitle.setTextColor(ContextCompat.getColor(context, R.color.caldroid_black));
        header.addView(leftArrowButton);
        header.addView(monthTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightArrowButton);
        root.addView(header);
        leftArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        rightArrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });

        // Weekday names, starting at the locale's first day of the week (as CM's week numbers do).
        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int first = Calendar.getInstance().getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(ContextCompat.getColor(context, R.color.caldroid_darker_gray));
            // getShortWeekdays is indexed by Calendar's day constants, 1 (Sunday) to 7, so the
            // expression walks seven days from first and wraps: with first 2 (Monday), i 6 gives
            // (1 + 6) % 7 + 1 = 1, so Sunday comes last.
            name.setText(names[(first - 1 + i) % 7 + 1]);
            weekdays.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(weekdays);

        // A horizontal fling over the grid turns the month when swiping is enabled.
        final GestureDetector swipeDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling is ignored when the down event is missing, when the finger moved under
                // 100 pixels sideways, or when it was more vertical than horizontal, so scrolls
                // and short moves do not turn the month.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < 100 || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                // A leftward fling has negative velocity and shows the next month; a rightward one
                // shows the previous month.
                moveMonth(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        dayGrid = new GridLayout(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                // Each touch event passing to the cells is fed to the detector, and only a
                // recognised fling with swiping enabled makes the grid take the gesture, so taps
                // still reach the cells.
                return enableSwipe && swipeDetector.onTouchEvent(ev);
            }
        };
        dayGrid.setColumnCount(7);
        root.addView(dayGrid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener hears of the view before the first fill, so whatever it prepares there is
        // in place when showMonth reports the first month.
        if (caldroidListener != null) {
            caldroidListener.onCaldroidViewCreated();
        }
        showMonth();
    }

    /**
     * Callers pass only -1 or 1, so at most one wrap is needed: month 12 plus 1 becomes 1 of the
     * next year, and month 1 minus 1 becomes 12 of the year before.
     */
    private void moveMonth(int by) {
        month += by;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        showMonth();
    }

    /**
     * Tells the listener about the month first (it resets its count and gives the day total), then
     * fills the grid and writes the count of filled days or weeks into the "out of" text.
     */
    private void showMonth() {
        Context context = getActivity();
        if (caldroidListener != null) {
            // This must stay ahead of the loop, because totalDays is read at the end and is
            // current only if the listener has set it here.
            caldroidListener.onChangeMonth(month, year);
        }
        Calendar day = Calendar.getInstance();
        // clear() drops the time fields, so each cell's date is midnight and the formatted lookup
        // key ends in 00:00:00.
        day.clear();
        day.set(year, month - 1, 1);
        monthTitle.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime()));

        // Back to the first cell: the start of the week holding the 1st.
        int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        // offset is the number of previous-month days that lead the grid: with Monday (2) as first
        // day and the 1st on a Sunday (1), (1 - 2 + 7) % 7 = 6.
        day.add(Calendar.DAY_OF_MONTH, -offset);
        int daysInMonth = CM.getDaysInMonth(month - 1, year);
        // Without six weeks, whole rows just cover the month: offset 6 and 31 days give (6 + 31 +
        // 6) / 7 * 7 = 42 cells, and offset 0 and 28 days give 28. CM.getDaysInMonth is given the
        // 0-based month.
        int cells = sixWeeksInCalendar ? 42 : (offset + daysInMonth + 6) / 7 * 7;

        Calendar today = Calendar.getInstance();
        // A fixed locale keeps the key's format independent of the device settings, unlike the
        // title above.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // One table object and one colour serve every cell of this fill.
        Tbl_MasterLog tblMasterLog = new Tbl_MasterLog(context);
        int color = CM.getColorByLogType(logType, context);
        int filledDays = 0;
        // A set, so several filled days that give the same week number count as one week.
        Set<Integer> filledWeeks = new HashSet<>();
        // The grid is rebuilt on every month change, so no cell keeps an old month's marks.
        dayGrid.removeAllViews();
        for (int i = 0; i < cells; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            // getTime returns a new Date, so each cell's listeners keep that cell's day even
            // though day moves on.
            final Date date = day.getTime();
            // Days of the neighbouring months fill out the first and last rows; they are greyed
            // here and skipped by the lookup below, so they are never marked or counted.
            boolean inMonth = day.get(Calendar.MONTH) == month - 1;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            cell.setTextColor(ContextCompat.getColor(context, inMonth ? R.color.caldroid_black : R.color.caldroid_darker_gray));
            // Comparing the year and the day of year puts today in bold, even when today falls
            // among a neighbouring month's days.
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (inMonth) {
                Model_Calendar model = new Model_Calendar();
                CM.getDateWisePoroperties(dateFormat.format(date), logType, model, tblMasterLog);
                if (model.EntryType != CV.CALANDER_ENTRY_TYPE_NONE) {
                    GradientDrawable mark = new GradientDrawable();
                    mark.setShape(GradientDrawable.OVAL);
                    if (model.EntryType == CV.CALANDER_ENTRY_TYPE_ALL) {
                        mark.setColor(color);
                        cell.setTextColor(Color.WHITE);
                        // Only goal-reached days count toward the "out of" text; days with just a
                        // ring do not.
                        filledDays++;
                        filledWeeks.add(CM.getWeekNumberFromDate(month - 1, year, day.get(Calendar.DAY_OF_MONTH)));
                    } else {
                        // The ring is 2 dp converted to pixels, for example 6 px at a density of
                        // 3.
                        mark.setStroke(Math.round(2 * getResources().getDisplayMetrics().density), color);
                    }
                    cell.setBackground(mark);
                }
            }
            // Fires for every cell, including neighbouring months' days, with that cell's midnight
            // date.
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (caldroidListener != null) {
                        caldroidListener.onSelectDate(date, v);
                    }
                }
            });
            cell.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (caldroidListener != null) {
                        caldroidListener.onLongClickDate(date, v);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            // Row i / 7 and column i % 7, with weight 1 and width 0, give seven equal columns;
            // cell 9 sits in row 1, column 2.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(i / 7), GridLayout.spec(i % 7, 1f));
            params.width = 0;
            // 44 dp in pixels, for example 88 px at density 2.
            params.height = Math.round(44 * getResources().getDisplayMetrics().density);
            dayGrid.addView(cell, params);
        }
        // Without an "out of" view the counts are still computed but are not shown.
        if (outOfText != null) {
            // Life and exercise compare distinct weeks with the value CM.getWeeksInMonth returns
            // for the 0-based month; every other type compares filled days with totalDays.
            if (logType != CV.LOG_TYPE_EXERCISE && logType != CV.LOG_TYPE_LIFE) {
                outOfText.setText(filledDays + " out of " + totalDays + " Days");
            } else {
                outOfText.setText(filledWeeks.size() + " out of " + CM.getWeeksInMonth(month - 1, year) + " Weeks");
            }
        }
    }
}
