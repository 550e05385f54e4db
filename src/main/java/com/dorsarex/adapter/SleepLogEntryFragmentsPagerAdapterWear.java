package com.dorsarex.adapter;

import android.app.Activity;
import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.sleep.FragSleepLogEntryStartWear;
import com.dorsarex.fragment.logEntry.sleep.FragSleepLogEntryTimerWear;
import com.dorsarex.utils.CM;

public class SleepLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {
    /**
     * Static and not final, so all instances share it and the latest two-argument constructor sets
     * the count for every one.
     */
    public static int TOTAL_LOG_ENTRY_STAGES = 3;
    Activity mActivity;
    boolean isTimerAlreadyStarted ;
    /**
     * Leaves the timer flag false and the shared count at whatever value it last held.
     */
    public SleepLogEntryFragmentsPagerAdapterWear(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public SleepLogEntryFragmentsPagerAdapterWear(FragmentManager fragmentManager, Activity mActivity) {
        super(fragmentManager);
        this.mActivity=mActivity;
        // The cast result is unboxed, so the stored value must be a non-null Boolean.
        isTimerAlreadyStarted = (Boolean) CM.getSp(mActivity, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
        if(isTimerAlreadyStarted){
            // With a timer already running the start page is dropped: timer, then recorded.
            TOTAL_LOG_ENTRY_STAGES = 2;
        }else{
            TOTAL_LOG_ENTRY_STAGES = 3;
        }

    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int position) {
        if(!isTimerAlreadyStarted) {
            switch (position) {
                case 0:
                    return FragSleepLogEntryStartWear.newInstance();
                case 1:
                    return FragSleepLogEntryTimerWear.newInstance();
                case 2:
                    return FragCommonLogRecorded.newInstance();
                default:
                    return FragSleepLogEntryStartWear.newInstance();
            }
        }else{
            switch (position) {
                case 0:
                    return FragSleepLogEntryTimerWear.newInstance();
                case 1:
                    return FragCommonLogRecorded.newInstance();
                // Outside 0 to 1 this still returns the start fragment, even though that stage was
                // dropped.
                default:
                    return FragSleepLogEntryStartWear.newInstance();
            }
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
