/*
 * Lays out the sensation log entry as a five-column, single-row pager: start, type selection, a
 * FragSensationLogEntrySpeek page, a seekbar and the shared recorded page. Each page is created
 * anew whenever the grid requests its column.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.sensation.FragSensationLogEntrySeekbarWear;
import com.dorsarex.fragment.logEntry.sensation.FragSensationLogEntrySelectTypeWear;
import com.dorsarex.fragment.logEntry.sensation.FragSensationLogEntrySpeek;
import com.dorsarex.fragment.logEntry.sensation.FragSensationLogEntryStartWear;

public class SensationLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {
    /**
     * Equals the five cases handled in getWearFragments; getColumnCount returns it for the lone
     * row, whatever row index is passed.
     */
    private static final int TOTAL_LOG_ENTRY_STAGES = 5;

    public SensationLogEntryFragmentsPagerAdapterWear(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int position) {

        switch (position){
            case 0:
                return FragSensationLogEntryStartWear.newInstance();
            case 1:
                return FragSensationLogEntrySelectTypeWear.newInstance();
            case 2:
                return FragSensationLogEntrySpeek.newInstance();
            case 3:
                return FragSensationLogEntrySeekbarWear.newInstance();
            case 4:
                // As the fifth column (index 4), this is the key the base class's size - 1 lookup
                // reaches once all five columns are stored.
                return FragCommonLogRecorded.newInstance();
            default:
                return FragSensationLogEntryStartWear.newInstance();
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
