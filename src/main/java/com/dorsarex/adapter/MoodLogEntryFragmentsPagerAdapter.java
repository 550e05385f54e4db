package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragLogEntryAbs;
import com.dorsarex.fragments.FragMoodLogEntry;

/**
 * Generate and adapt fragments required for a Mood log experience.
 */

// TODO: Is this really necessary to have such an adapter since there is only one fragment for moodlogs ?

public class MoodLogEntryFragmentsPagerAdapter extends LogEntryFragmentsPagerAdapterAbs {

    /**
     * A single page, so the pager shows only the mood entry fragment.
     */
    private static final int TOTAL_LOG_ENTRY_STAGES = 1;

    public MoodLogEntryFragmentsPagerAdapter(FragmentManager fm, Bundle mBundle) {
        super(fm, mBundle);
    }

    @Override
    protected FragLogEntryAbs getStageFragment(int position) {

        // Returns a FragMoodLogEntry
        switch (position) {
            case 0:
                return FragMoodLogEntry.getInstance();
        }

        // Every position, including 0, gets the same mood fragment, so the switch adds no other
        // case.
        return FragMoodLogEntry.getInstance();
    }

    @Override
    public int getCount() {
        return TOTAL_LOG_ENTRY_STAGES;
    }
}
