/*
 * Builds the four-page Loo log entry flow as one row of columns: start, type selection, seekbar,
 * then the shared recorded page.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.loo.FragLooLogEntrySeekbarWear;
import com.dorsarex.fragment.logEntry.loo.FragLooLogEntrySelectTypeWear;
import com.dorsarex.fragment.logEntry.loo.FragLooLogEntryStartWear;

public class LooLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {
    private static final int TOTAL_LOG_ENTRY_STAGES = 4;

    public LooLogEntryFragmentsPagerAdapterWear(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int position) {

        // Column 3 is the last one, so once all four columns are created the base class's size - 1
        // lookup (4 - 1 = 3) sends service calls to FragCommonLogRecorded. Any other index falls
        // back to a new start page.
        switch (position){
            case 0:
                return FragLooLogEntryStartWear.newInstance();
            case 1:
                return FragLooLogEntrySelectTypeWear.newInstance();
            case 2:
                return FragLooLogEntrySeekbarWear.newInstance();
            case 3:
                return FragCommonLogRecorded.newInstance();
            default:
                return FragLooLogEntryStartWear.newInstance();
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
