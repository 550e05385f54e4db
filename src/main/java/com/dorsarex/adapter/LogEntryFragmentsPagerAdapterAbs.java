package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import com.dorsarex.fragments.FragLogEntryAbs;

import java.util.HashMap;

/**
 * An abstract class for a specific pager adapter for the LogEntry experience of the app.
 */
public abstract class LogEntryFragmentsPagerAdapterAbs extends FragmentPagerAdapter {

    // The table of fragment contained in this pager (fragments history)
    protected HashMap<Integer, FragLogEntryAbs> absHashMap = new HashMap<>();

    /**
     * Passed as arguments to every fragment the pager creates. It is null when the one-argument
     * constructor is used.
     */
    private Bundle mBundle;

    public LogEntryFragmentsPagerAdapterAbs(FragmentManager fm) {
        super(fm);
    }

    public LogEntryFragmentsPagerAdapterAbs(FragmentManager fm, Bundle bundle) {
        super(fm);

        // Holds the data
        this.mBundle = bundle;

    }

    protected abstract FragLogEntryAbs getStageFragment(int position);

    /**
     * FragmentPagerAdapter calls this only for pages not yet in the FragmentManager. The map keeps
     * the latest fragment created for each position.
     */
    @Override
    public Fragment getItem(int position) {

        // Get the corresponding fragment
        FragLogEntryAbs fragment = getStageFragment(position);

        // Set the data in the fragment
        fragment.setArguments(mBundle);

        // Add the item to the page history
        absHashMap.put(position, fragment);

        // Return the fragment
        return absHashMap.get(position);
    }

    /**
     * Moves the page at index forward. Unless it is the last recorded page, it also asks every
     * other recorded page to refresh. Keys 0 to size-1 must all be present.
     */
    public void askFragmentForOnNext(int index) {

        Log.d("Log entry abs adapter", "Asking " + index);
        Log.d("Log entry abs adapter", "map " + absHashMap.toString());

        absHashMap.get(index).onNext();


        // For example, with 3 pages recorded, index 0 or 1 refreshes the others, but index 2 does
        // not.
        if (index < absHashMap.size() - 1) {

            // Also ask all other fragments to refresh their data
            for (int indexRefresh = 0; indexRefresh < absHashMap.size(); indexRefresh++) {
                if (indexRefresh != index) {
                    absHashMap.get(indexRefresh).onDataChanged();
                }
            }
        }

    }

    /**
     * The page at index must already have been created through getItem, or the map lookup returns
     * null.
     */
    public void askFragmentToEnableDisableNextButton(int index) {
        absHashMap.get(index).checkEnableNextButton();

    }

    public void notifyFragmentForDataChange(int index) {
        absHashMap.get(index).onDataChanged();

    }
}
