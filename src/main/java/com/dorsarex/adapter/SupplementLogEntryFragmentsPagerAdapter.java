package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragLogEntryAbs;
import com.dorsarex.fragments.FragSupplementLogEntry;
import com.dorsarex.fragments.FragSupplementLogEntrySummary;

/**
 * Generate and adapt fragments required for a Supplement log experience.
 */
public class SupplementLogEntryFragmentsPagerAdapter extends LogEntryFragmentsPagerAdapterAbs {

    /**
     * Two stages, the entry page and then the summary. The value must match the cases in getStageFragment.
     */
    private static final int TOTAL_LOG_ENTRY_STAGES = 2;

    public SupplementLogEntryFragmentsPagerAdapter(FragmentManager fm, Bundle mBundle) {
        super(fm, mBundle);
    }

    @Override
    public FragLogEntryAbs getStageFragment(int position) {

        // Returns the supplement log fragment for this stage
        switch (position) {
            case 0:
                return FragSupplementLogEntry.getInstance();
            case 1:
                return FragSupplementLogEntrySummary.getInstance();
        }

        // Any position other than 0 or 1 falls back to the entry fragment.
        return FragSupplementLogEntry.getInstance();
    }

    @Override
    public int getCount() {
        return TOTAL_LOG_ENTRY_STAGES;
    }
}
