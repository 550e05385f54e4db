/*
 * Supplies the five pages of the food log-entry flow in one horizontal row: start, type selection,
 * favourites list, seekbar and a recorded page. The page count is the public
 * TOTAL_LOG_ENTRY_STAGES, which matches switch cases 0 to 4.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonFavoriteListWear;
import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.food.FragFoodLogEntrySeekBarWear;
import com.dorsarex.fragment.logEntry.food.FragFoodLogEntrySelectTypeWear;
import com.dorsarex.fragment.logEntry.food.FragFoodLogEntryStartWear;

public class FoodLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {

    public static final int TOTAL_LOG_ENTRY_STAGES = 5;

    public FoodLogEntryFragmentsPagerAdapterWear(FragmentManager fm) {
        super(fm);
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int pos) {
        switch (pos) {
            case 0:
                return FragFoodLogEntryStartWear.newInstance();
            case 1:
                return FragFoodLogEntrySelectTypeWear.newInstance();
            case 2:
                return FragCommonFavoriteListWear.newInstance();
            case 3:
                return FragFoodLogEntrySeekBarWear.newInstance();
            case 4:
                return FragCommonLogRecorded.newInstance();

        }
        // Unlike the exercise adapter, which falls back to the start page, an out-of-range
        // position here gets a type-selection page.
        return FragFoodLogEntrySelectTypeWear.newInstance();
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
