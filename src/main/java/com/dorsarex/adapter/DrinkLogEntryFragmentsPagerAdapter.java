/*
 * Maps each pager position to the fragment for that stage of drink log entry, passing the
 * FragmentManager and Bundle straight to LogEntryFragmentsPagerAdapterAbs. Each stage comes from
 * its fragment class's getInstance. Paging stays within 0..2 because getCount returns 3, and any
 * other position falls back to the entry fragment.
 */
package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragDrinkLogEntry;
import com.dorsarex.fragments.FragDrinkLogEntryOverallHydration;
import com.dorsarex.fragments.FragDrinkLogEntrySummary;
import com.dorsarex.fragments.FragLogEntryAbs;

/**
 * Drink entry flow with three stages: entry, overall hydration and summary. TOTAL_LOG_ENTRY_STAGES
 * must match the cases in getStageFragment.
 */
public class DrinkLogEntryFragmentsPagerAdapter extends
		LogEntryFragmentsPagerAdapterAbs {

	private static final int TOTAL_LOG_ENTRY_STAGES = 3;

	public DrinkLogEntryFragmentsPagerAdapter(FragmentManager fm,
			Bundle bundle) {
		super(fm, bundle);
	}

	@Override
	protected FragLogEntryAbs getStageFragment(int position) {
		switch (position) {
		case 0:
			return FragDrinkLogEntry.getInstance();
		case 1:
			return FragDrinkLogEntryOverallHydration.getInstance();
		case 2:
			return FragDrinkLogEntrySummary.getInstance();
		default:
			return FragDrinkLogEntry.getInstance();
		}

	}

	@Override
	public int getCount() {
		return TOTAL_LOG_ENTRY_STAGES;
	}
}
