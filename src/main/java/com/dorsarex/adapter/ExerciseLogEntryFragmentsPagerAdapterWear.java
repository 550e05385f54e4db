/*
 * Supplies the five pages of the exercise log-entry flow as a single horizontal row: start, type
 * selection, favourites list, amount seekbar and a recorded page. The page order comes from the
 * switch in getWearFragments and the page count from TOTAL_LOG_ENTRY_STAGES, so the two change
 * together.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonFavoriteListWear;
import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.exercise.FragExerciseLogEntrySeekbarWear;
import com.dorsarex.fragment.logEntry.exercise.FragExerciseLogEntrySelectTypeWear;
import com.dorsarex.fragment.logEntry.exercise.FragExerciseLogEntryStartWear;

public class ExerciseLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {

    private static final int TOTAL_LOG_ENTRY_STAGES = 5;

    public ExerciseLogEntryFragmentsPagerAdapterWear(FragmentManager fm) {
        super(fm);
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int pos) {


        switch (pos) {
            case 0:
                return FragExerciseLogEntryStartWear.newInstance();
            case 1:
                return FragExerciseLogEntrySelectTypeWear.newInstance();
            case 2:
                return FragCommonFavoriteListWear.newInstance();
            case 3:
                return FragExerciseLogEntrySeekbarWear.newInstance();
            case 4:
                return FragCommonLogRecorded.newInstance();
        }
        // A position outside 0 to 4 gets a new start page.
        return FragExerciseLogEntryStartWear.newInstance();
    }

    @Override
    public int getRowCount() {
        return 1;
    }

    @Override
    public int getColumnCount(int i) {
        return TOTAL_LOG_ENTRY_STAGES;
    }

}
