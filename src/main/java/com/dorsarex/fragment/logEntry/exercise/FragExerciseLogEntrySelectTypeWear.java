/*
 * First choice page of the exercise log entry, where two buttons in the exercise colour let the
 * user pick exercise or recovery. A click stores type code 1 or 2 in actGeneric's shared exercise
 * model, asks actGeneric for a refresh, then moves to the next page, in that order, so the new
 * type is already set when later pages read it. Views are bound only after the WatchViewStub has
 * inflated its layout.
 */
package com.dorsarex.fragment.logEntry.exercise;

import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.R;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.utils.CV;

public class FragExerciseLogEntrySelectTypeWear extends FragLogEntryAbsWear {

    private View v;

    public static FragExerciseLogEntrySelectTypeWear newInstance() {
        return new FragExerciseLogEntrySelectTypeWear();
    }

    public FragExerciseLogEntrySelectTypeWear() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_log_entry_wear, container, false);

        final WatchViewStub stub = (WatchViewStub) v.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                init();
                setListeners();
            }
        });

        return v;
    }

    private void init() {

        // Lookups start from the root view v, which also finds the stub's inflated children
        // because they sit beneath it.
        View mHeader = v.findViewById(R.id.header);
        KcsDrawable.setHeaderLogEntry(getActivity(),mHeader,CV.LOG_TYPE_EXERCISE);

        mExerciseBtn = (Button) v.findViewById(R.id.btn);
        mExerciseBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity())));
        mExerciseBtn.setText(R.string.log_entry_exercise_exercise);

        mRecoveryBtn = (Button) v.findViewById(R.id.btn2);
        mRecoveryBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity())));
        mRecoveryBtn.setText(R.string.log_entry_exercise_recovery);
    }

    /**
     * Both buttons stay null until init runs from the stub callback.
     */
    private Button mExerciseBtn, mRecoveryBtn;

    private void setListeners() {

        mExerciseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is written before the refresh request and the page switch, so anything
                // refreshed then reads the new choice.
                actGeneric.getModel_exercise_wsWear().setExerciseType(1); // 1 - Exercise
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });

        mRecoveryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actGeneric.getModel_exercise_wsWear().setExerciseType(2); // 2 - Recovery
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });
    }
}
