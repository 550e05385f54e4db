/*
 * Opening page of the exercise log entry: it shows a header and a KcsLinearView filled with the
 * dashboard model's log type, goal and achieved values, plus a Log button that moves on to the
 * next page. Everything is bound in the WatchViewStub callback, once the stub's layout exists.
 */
package com.dorsarex.fragment.logEntry.exercise;

import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.R;
import com.dorsarex.activity.ActGeneric;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.pelletix.KcsLinearView;
import com.dorsarex.mobilewear.model.ModelDashboardWear;
import com.dorsarex.utils.CV;

public class FragExerciseLogEntryStartWear extends FragLogEntryAbsWear {

    private View v;

    public static FragExerciseLogEntryStartWear newInstance() {
        return new FragExerciseLogEntryStartWear();
    }

    public FragExerciseLogEntryStartWear() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_log_entry_start_wear, container, false);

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

    /**
     * Stays null until init runs from the stub callback, and setListeners relies on it being
     * assigned first.
     */
    Button btnLog;
    private void init() {

        // The host activity must be an ActGeneric, or this cast throws a ClassCastException.
        ModelDashboardWear mModelDashboard = ((ActGeneric) getActivity()).getModelDashboard();

        View mHeader = v.findViewById(R.id.common_header_log_entry_start);
        // The header and the linear view receive the same three dashboard values, so both show the
        // same figures.
        KcsDrawable.setHeaderHome(getActivity(),mHeader,mModelDashboard.getLogType(),mModelDashboard.getGoal(),mModelDashboard.getAchieved());

        btnLog = (Button) v.findViewById(R.id.common_button_log_entry_start);
        // The button colour is fixed to the exercise log type, while the header and linear view
        // take the log type from the dashboard model.
        btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity())));
        btnLog.setText("Log");

        KcsLinearView mLinearView = (KcsLinearView) v.findViewById(R.id.frag_log_entry_start_custom_lin);
        mLinearView.setData(mModelDashboard.getLogType(),mModelDashboard.getGoal(),mModelDashboard.getAchieved());
    }

    private void setListeners() {

        btnLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Log button only moves to the next page and writes nothing to any model.
                actGeneric.switchToNextPage();
            }
        });
    }
}
