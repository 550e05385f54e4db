/*
 * Supplies the pages of the drink log-entry flow as one horizontal row whose length depends on the
 * chosen drink type. Water runs start, type selection, amount seekbar and a recorded page. Any
 * other type, which is the default, adds a favourites list before the seekbar, for five pages.
 * setType changes which sequence getWearFragments and getColumnCount follow. notifyDataSetChanged
 * clears the inherited absHashMap before the base refresh.
 */
package com.dorsarex.adapter;

import android.app.FragmentManager;

import com.dorsarex.fragment.logEntry.FragCommonFavoriteListWear;
import com.dorsarex.fragment.logEntry.FragCommonLogRecorded;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.fragment.logEntry.drink.FragDrinkLogEntrySeekbarWear;
import com.dorsarex.fragment.logEntry.drink.FragDrinkLogEntrySelectTypeWear;
import com.dorsarex.fragment.logEntry.drink.FragDrinkLogEntryStartWear;

public class DrinkLogEntryFragmentsPagerAdapterWear extends PagerAdapterAbs {

    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_WATER = 1;

    /**
     * Any value other than TYPE_WATER follows the custom sequence.
     */
    private int type = TYPE_CUSTOM;
    private static final int TOTAL_LOG_ENTRY_STAGES_TYPE_WATER = 4;
    private static final int TOTAL_LOG_ENTRY_STAGES_TYPE_CUSTOM = 5;


    public DrinkLogEntryFragmentsPagerAdapterWear(FragmentManager fm) {
        super(fm);
    }

    /**
     * Does not notify on its own; notifyDataSetChanged is what clears absHashMap and refreshes the
     * pages.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public FragLogEntryAbsWear getWearFragments(int pos) {
        if (type == TYPE_WATER) {
            switch (pos) {
                case 0:
                    return FragDrinkLogEntryStartWear.newInstance();
                case 1:
                    return FragDrinkLogEntrySelectTypeWear.newInstance();
                case 2:
                    return FragDrinkLogEntrySeekbarWear.newInstance();
                case 3:
                    return FragCommonLogRecorded.newInstance();
            }
        } else {
            switch (pos) {
                case 0:
                    return FragDrinkLogEntryStartWear.newInstance();
                case 1:
                    return FragDrinkLogEntrySelectTypeWear.newInstance();
                case 2:
                    return FragCommonFavoriteListWear.newInstance();
                case 3:
                    return FragDrinkLogEntrySeekbarWear.newInstance();
                case 4:
                    return FragCommonLogRecorded.newInstance();
                }
        }
        // Positions outside the current sequence, such as 4 in water mode, fall back to a new
        // type-selection page.
        return FragDrinkLogEntrySelectTypeWear.newInstance();
    }

    @Override
    public int getRowCount() {
        // A single row, so the pages move sideways only.
        return 1;
    }

    @Override
    public int getColumnCount(int i) {
        // Kept in step with the switch above: 4 pages for water (positions 0 to 3) and 5 otherwise
        // (positions 0 to 4).
        return type == TYPE_WATER ? TOTAL_LOG_ENTRY_STAGES_TYPE_WATER : TOTAL_LOG_ENTRY_STAGES_TYPE_CUSTOM;
    }

    @Override
    public void notifyDataSetChanged() {
        absHashMap.clear();
        super.notifyDataSetChanged();
    }
}
