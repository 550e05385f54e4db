/*
 * Maps each pager position to the fragment for that stage of exercise log entry, passing the
 * FragmentManager and Bundle straight to LogEntryFragmentsPagerAdapterAbs. Each stage is obtained
 * through its fragment class's getInstance. Paging stays within 0..3 because getCount returns 4,
 * and any position outside that range falls back to the first entry fragment.
 */
package com.dorsarex.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.dorsarex.fragments.FragExerciseLogEntry;
import com.dorsarex.fragments.FragExerciseLogEntryOverallIntensityPerfo;
import com.dorsarex.fragments.FragExerciseLogEntrySummary;
import com.dorsarex.fragments.FragExerciseLogEntryWorkout;
import com.dorsarex.fragments.FragLogEntryAbs;

/**
 * Exercise entry flow with four stages: entry, workout, overall intensity/performance and summary.
 * TOTAL_LOG_ENTRY_STAGES must match the cases in getStageFragment.
 */
public class ExerciseLogEntryFragmentsPagerAdapter extends
		LogEntryFragmentsPagerAdapterAbs {

	private static final int TOTAL_LOG_ENTRY_STAGES = 4;

	public ExerciseLogEntryFragmentsPagerAdapter(FragmentManager fm,
			Bundle bundle) {
		super(fm, bundle);
	}

	@Override
	protected FragLogEntryAbs getStageFragment(int position) {
		switch (position) {
		case 0:
			return FragExerciseLogEntry.getInstance();
		case 1:
			return FragExerciseLogEntryWorkout.getInstance();
		case 2:
			return FragExerciseLogEntryOverallIntensityPerfo.getInstance();
		case 3:
			return FragExerciseLogEntrySummary.getInstance();
		default:
			return FragExerciseLogEntry.getInstance();
		}

	}

	@Override
	public int getCount() {
		return TOTAL_LOG_ENTRY_STAGES;
	}
}
