/*
 * Base for the wear log entry pagers: subclasses map a column to a new stage fragment, which is
 * kept in a map keyed by column for later calls.
 */
package com.dorsarex.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.wearable.view.FragmentGridPagerAdapter;

import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;

import java.util.HashMap;

public abstract class PagerAdapterAbs extends FragmentGridPagerAdapter {
    protected HashMap<Integer, FragLogEntryAbsWear> absHashMap = new HashMap<>();

    public PagerAdapterAbs(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    // Each column is one log entry stage; the created fragment is remembered by its column
    @Override
    public Fragment getFragment(int row, int column) {

        // Builds a new fragment on every call, replacing any fragment stored for that column; the
        // row argument is ignored.
        FragLogEntryAbsWear fragment = getWearFragments(column);
        absHashMap.put(column, fragment);
        return absHashMap.get(column);
    }


    public abstract FragLogEntryAbsWear getWearFragments(int column);

    public void onRefreshFragments() {
        // Reads keys 0 to size - 1, so columns are expected to be stored from 0 without gaps.
        for (int i=0; i < absHashMap.size(); i++){
            absHashMap.get(i).onRefresh();
        }
    }


    // Calling events
    public void askForServiceCall() {
        // Targets key size - 1, which is the last stage only once every column has been created.
        absHashMap.get(absHashMap.size() - 1).onServiceCall();

    }

    public void onServiceCallCompleted() {
        absHashMap.get(absHashMap.size() - 1).onServiceCallCompleted();

    }


}
