package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragLogEntryAbs;
import com.dorsarex.fragments.FragSensationLogEntry;
import com.dorsarex.fragments.FragSensationLogEntrySummary;

/**
 * Generate and adapt fragments required for a Sensation log experience.
 */
public class SensationLogEntryFragmentsPagerAdapter extends LogEntryFragmentsPagerAdapterAbs {

    /**
     * Two stages, the entry page and then the summary. The value must match the cases in getStageFragment.
     */
    private static final int TOTAL_LOG_ENTRY_STAGES = 2;

    public SensationLogEntryFragmentsPagerAdapter(FragmentManager fm, Bundle mBundle) {
        super(fm, mBundle);
    }

    @Override
    public FragLogEntryAbs getStageFragment(int position) {

        // Returns the sensation log fragment for this stage
        switch (position) {
            case 0:
                return FragSensationLogEntry.getInstance();
            case 1:
                return FragSensationLogEntrySummary.getInstance();
        }

        // Any position other than 0 or 1 falls back to the entry fragment.
        return FragSensationLogEntry.getInstance();
    }

    @Override
    public int getCount() {
        return TOTAL_LOG_ENTRY_STAGES;
    }
}
