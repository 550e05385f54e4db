package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragLogEntryAbs;
import com.dorsarex.fragments.FragPooLogEntry;
import com.dorsarex.fragments.FragPooLogEntrySummary;

/**
 * Generate and adapt fragments required for a Poo log experience.
 */
public class PooLogEntryFragmentsPagerAdapter extends LogEntryFragmentsPagerAdapterAbs {

    /**
     * Two stages, the entry page and then the summary. This must match the cases in getStageFragment.
     */
    private static final int TOTAL_LOG_ENTRY_STAGES = 2;

    public PooLogEntryFragmentsPagerAdapter(FragmentManager fm, Bundle mBundle) {
        super(fm, mBundle);
    }

    @Override
    public FragLogEntryAbs getStageFragment(int position) {

        // Returns the poo log fragment for this stage
        switch (position) {
            case 0:
                return FragPooLogEntry.getInstance();
            case 1:
                return FragPooLogEntrySummary.getInstance();
        }

        // Any position other than 0 or 1 falls back to the entry fragment.
        return FragPooLogEntry.getInstance();
    }

    @Override
    public int getCount() {
        return TOTAL_LOG_ENTRY_STAGES;
    }
}
