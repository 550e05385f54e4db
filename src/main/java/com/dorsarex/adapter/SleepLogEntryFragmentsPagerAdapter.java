package com.dorsarex.adapter;

import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragLogEntryAbs;
import com.dorsarex.fragments.FragSleepLogEntry;
import com.dorsarex.fragments.FragSleepLogEntrySummary;
import com.dorsarex.fragments.FragSleepLogEntryWakeup;

/**
 * Generate and adapt fragments required for a sleep log experience.
 */
public class SleepLogEntryFragmentsPagerAdapter extends LogEntryFragmentsPagerAdapterAbs {

    /**
     * Three stages: sleep, wakeup, then summary. The value must match the cases in getStageFragment.
     */
    private int TOTAL_LOG_ENTRY_STAGES = 3;

    /**
     * No Bundle is passed, so every fragment here gets null arguments.
     */
    public SleepLogEntryFragmentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public FragLogEntryAbs getStageFragment(int position) {

        // Returns the sleep log fragment for this stage
        switch (position) {
            case 0:
                return FragSleepLogEntry.getInstance();
            case 1:
                return FragSleepLogEntryWakeup.getInstance();
            case 2:
                return FragSleepLogEntrySummary.getInstance();
        }

        // Any position outside 0 to 2 falls back to the first sleep fragment.
        return FragSleepLogEntry.getInstance();
    }

    @Override
    public int getCount() {
        return TOTAL_LOG_ENTRY_STAGES;
    }
}
