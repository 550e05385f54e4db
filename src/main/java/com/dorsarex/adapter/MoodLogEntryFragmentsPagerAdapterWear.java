/*
 * Gives the mood log entry flow three pages in a single row: a start page, a seekbar page and the
 * shared recorded page, with each column's fragment built fresh by getWearFragments.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.mood.FragMoodLogEntrySeekbarWear;
import com.dorsarex.fragment.logEntry.mood.FragMoodLogEntryStartWear;

public class MoodLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {
    /**
     * Public, so it can be read outside the adapter; it must equal the three cases below, and
     * column 2 is where the base class's service calls land.
     */
    public static final int TOTAL_LOG_ENTRY_STAGES = 3;

    public MoodLogEntryFragmentsPagerAdapterWear(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int position) {

        switch (position){
            case 0:
                return FragMoodLogEntryStartWear.newInstance();
            case 1:
                return FragMoodLogEntrySeekbarWear.newInstance();
            case 2:
                return FragCommonLogRecorded.newInstance();
            default:
                return FragMoodLogEntryStartWear.newInstance();
        }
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
