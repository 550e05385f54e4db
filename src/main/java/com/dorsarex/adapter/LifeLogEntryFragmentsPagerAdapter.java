package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragLifeLogEntry;
import com.dorsarex.fragments.FragLifeLogEntryEvent;
import com.dorsarex.fragments.FragLifeLogEntrySummary;
import com.dorsarex.fragments.FragLifeOverallEnjoyment;
import com.dorsarex.fragments.FragLogEntryAbs;

/**
 * Generate and adapt fragments required for a life log experience.
 */
public class LifeLogEntryFragmentsPagerAdapter extends LogEntryFragmentsPagerAdapterAbs {

    /**
     * Number of pages in the pager; it must match the cases in getStageFragment, which cover positions 0
     * to 3.
     */
    private static final int TOTAL_LOG_ENTRY_STAGES = 4;

    public LifeLogEntryFragmentsPagerAdapter(FragmentManager fm, Bundle mBundle) {
        super(fm, mBundle);
    }

    @Override
    protected FragLogEntryAbs getStageFragment(int position) {

        // Returns the life log fragment for this stage
        switch (position) {
            case 0:
                return FragLifeLogEntry.getInstance();
            case 1:
                return FragLifeLogEntryEvent.getInstance();
            case 2:
                return FragLifeOverallEnjoyment.getInstance();
            case 3:
                return FragLifeLogEntrySummary.getInstance();
        }

        // Any position outside 0 to 3 falls back to the first stage fragment.
        return FragLifeLogEntry.getInstance();
    }

    @Override
    public int getCount() {
        return TOTAL_LOG_ENTRY_STAGES;
    }


}
