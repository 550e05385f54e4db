/*
 * Defines the Poo log entry flow as four columns in one row: a start page, a type selection page,
 * a seekbar page and the shared recorded page.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.poo.FragPooLogEntrySeekbarWear;
import com.dorsarex.fragment.logEntry.poo.FragPooLogEntrySelectTypeWear;
import com.dorsarex.fragment.logEntry.poo.FragPooLogEntryStartWear;

public class PooLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {
    private static final int TOTAL_LOG_ENTRY_STAGES = 4;

    public PooLogEntryFragmentsPagerAdapterWear(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int position) {

        // Column 3 returns the recorded page, and positions outside 0 to 3 get a new start page
        // rather than failing. With all four columns created, askForServiceCall reaches key 4 - 1
        // = 3.
        switch (position){
            case 0:
                return FragPooLogEntryStartWear.newInstance();
            case 1:
                return FragPooLogEntrySelectTypeWear.newInstance();
            case 2:
                return FragPooLogEntrySeekbarWear.newInstance();
            case 3:
                return FragCommonLogRecorded.newInstance();
            default:
                return FragPooLogEntryStartWear.newInstance();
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
