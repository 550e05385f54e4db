/*
 * Supplies the six-page Life log entry flow, as a single row, to the wear grid pager.
 * PagerAdapterAbs asks getWearFragments for each column, and the pages run in this order: start,
 * type, category, speak, seekbar and the shared recorded page. Because the last column holds
 * FragCommonLogRecorded, the base class's service-call forwarding, which targets key size - 1,
 * reaches it once every page has been built.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.life.FragLifeLogEntrySeekbarWear;
import com.dorsarex.fragment.logEntry.life.FragLifeLogEntrySelectCategoryWear;
import com.dorsarex.fragment.logEntry.life.FragLifeLogEntrySelectTypeWear;
import com.dorsarex.fragment.logEntry.life.FragLifeLogEntrySpeak;
import com.dorsarex.fragment.logEntry.life.FragLifeLogEntryStartWear;

public class LifeLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {
    /**
     * Must match the six cases in getWearFragments, since getColumnCount reports it for the only
     * row and any extra column would show a default start page.
     */
    private static final int TOTAL_LOG_ENTRY_STAGES = 6;

    public LifeLogEntryFragmentsPagerAdapterWear(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int position) {

        switch (position){
            case 0:
                return FragLifeLogEntryStartWear.newInstance();
            case 1:
                return FragLifeLogEntrySelectTypeWear.newInstance();
            case 2:
                return FragLifeLogEntrySelectCategoryWear.newInstance();
            case 3:
                return FragLifeLogEntrySpeak.newInstance();
            case 4:
                return FragLifeLogEntrySeekbarWear.newInstance();
            case 5:
                return FragCommonLogRecorded.newInstance();
            default:
                return FragLifeLogEntryStartWear.newInstance();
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
