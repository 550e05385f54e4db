/*
 * The start page of the sensation log flow. Once the stub's layout is inflated, it fills the
 * header and the summary view from the activity's dashboard model (log type, goal, achieved). It
 * also styles the Log button in the sensation colour. Tapping Log resets the sensation model, asks
 * actGeneric for a refresh and moves to the next page.
 */
package com.dorsarex.fragment.logEntry.sensation;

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

public class FragSensationLogEntryStartWear extends FragLogEntryAbsWear {
    Button btnLog;
    private View v;

    public static FragSensationLogEntryStartWear newInstance() {
        return new FragSensationLogEntryStartWear();
    }

    public FragSensationLogEntryStartWear() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_log_entry_start_wear, container, false);
        WatchViewStub stub = (WatchViewStub) v.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                // init binds btnLog, so it must precede setListeners.
                init();
                setListeners();
            }
        });

        return v;
    }

    private void init() {
        //setHeader
        ModelDashboardWear modelDashboard = ((ActGeneric) getActivity()).getModelDashboard();
        View headerLayout = v.findViewById(R.id.common_header_log_entry_start);
        // The header is drawn from the same three dashboard values that feed the summary view
        // below.
        KcsDrawable.setHeaderHome(getActivity(), headerLayout, modelDashboard.getLogType(), modelDashboard.getGoal(), modelDashboard.getAchieved());

        btnLog = (Button) v.findViewById(R.id.common_button_log_entry_start);
        //setBackground
        btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity())));
        // The button label is fixed text here rather than a string resource.
        btnLog.setText("Log");

        KcsLinearView kcsLinearView = (KcsLinearView) v.findViewById(R.id.frag_log_entry_start_custom_lin);
        // The summary view receives the dashboard's log type, goal and achieved values.
        kcsLinearView.setData(modelDashboard.getLogType(), modelDashboard.getGoal(), modelDashboard.getAchieved());
    }

    private void setListeners() {
        btnLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset runs before askForRefresh, so anything the refresh triggers reads the
                // model after reset rather than the previous entry's values.
                actGeneric.getModelSensationLog().reset();

                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });
    }
}
