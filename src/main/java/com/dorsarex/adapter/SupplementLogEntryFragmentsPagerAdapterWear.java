/*
 * Sets up the supplement log entry pager with three columns in one row: a start page, the shared
 * favorite list page and the shared recorded page.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonFavoriteListWear;
import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.supplements.FragSupplementLogEntryStartWear;

public class SupplementLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {
    /**
     * Public, like the mood adapter's count; it must equal the three cases below.
     */
    public static final int TOTAL_LOG_ENTRY_STAGES = 3;

    public SupplementLogEntryFragmentsPagerAdapterWear(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int position) {

        switch (position){
            case 0:
                return FragSupplementLogEntryStartWear.newInstance();
            case 1:
                // FragCommonFavoriteListWear takes the middle stage here, in place of the type and
                // seekbar pages that the other log entry adapters use.
                return FragCommonFavoriteListWear.newInstance();
            case 2:
                return FragCommonLogRecorded.newInstance();
            default:
                return FragSupplementLogEntryStartWear.newInstance();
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
