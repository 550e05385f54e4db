/*
 * Maps each pager position to the fragment for that stage of food log entry, passing the
 * FragmentManager and Bundle straight to LogEntryFragmentsPagerAdapterAbs. Each stage comes from
 * its fragment class's getInstance. Paging stays within 0..2 because getCount returns 3, and any
 * other position falls back to the entry fragment.
 */
package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragFoodLogEntry;
import com.dorsarex.fragments.FragFoodLogEntryHealthAndFullness;
import com.dorsarex.fragments.FragFoodLogEntrySummary;
import com.dorsarex.fragments.FragLogEntryAbs;

/**
 * Food entry flow with three stages: entry, health and fullness, and summary.
 * TOTAL_LOG_ENTRY_STAGES must match the cases in getStageFragment.
 */
public class FoodLogEntryFragmentsPagerAdapter extends
		LogEntryFragmentsPagerAdapterAbs {

	private static final int TOTAL_LOG_ENTRY_STAGES = 3;

	public FoodLogEntryFragmentsPagerAdapter(FragmentManager fm, Bundle bundle) {
		super(fm,bundle);
	}

	@Override
	protected FragLogEntryAbs getStageFragment(int position) {
		switch (position) {
		case 0:
			return FragFoodLogEntry.getInstance();
		case 1:
			return FragFoodLogEntryHealthAndFullness.getInstance();
		case 2:
			return FragFoodLogEntrySummary.getInstance();
		default:
			return FragFoodLogEntry.getInstance();
		}

	}

	@Override
	public int getCount() {
		return TOTAL_LOG_ENTRY_STAGES;
	}

}
