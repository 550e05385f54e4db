/*
 * Shows the opening page of a log entry on a wearable: a header, a custom linear view and a log
 * button, all fed from the ModelDashboardWear of the hosting activity. The views are set up only
 * after the stub reports that its layout has been inflated. The button's single action is to move
 * the host to the next page.
 */
package com.dorsarex.fragment.logEntry.drink;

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

public class FragDrinkLogEntryStartWear extends FragLogEntryAbsWear {

    private View rootView;
    Button btnLog;

    public static FragDrinkLogEntryStartWear newInstance() {
        return new FragDrinkLogEntryStartWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_log_entry_start_wear, container, false);
        final WatchViewStub stub = (WatchViewStub) rootView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                init();
                setListeners();
            }
        });
        return rootView;
    }

    private void init() {
        // Casting getActivity to ActGeneric means this page only works inside that activity; the
        // same log type, goal and achieved values feed both the header and the linear view.
        ModelDashboardWear modelDashboard = ((ActGeneric) getActivity()).getModelDashboard();
        View logEntryStartHeader = rootView.findViewById(R.id.common_header_log_entry_start);
        KcsDrawable.setHeaderHome(getActivity(), logEntryStartHeader,
                modelDashboard.getLogType(),
                modelDashboard.getGoal(),
                modelDashboard.getAchieved());
        btnLog = (Button) rootView.findViewById(R.id.common_button_log_entry_start);
        // Colored by the dashboard's log type rather than a fixed drink type, so the button
        // matches whatever log the dashboard model carries.
        btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(modelDashboard.getLogType(), getActivity())));
        btnLog.setText(R.string.log_entry_log_label);
        KcsLinearView kcsLinearView = (KcsLinearView) rootView.findViewById(R.id.frag_log_entry_start_custom_lin);
        kcsLinearView.setData(modelDashboard.getLogType(), modelDashboard.getGoal(), modelDashboard.getAchieved());
    }

    private void setListeners() {
        btnLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is written to any model here; the click only advances the page.
                actGeneric.switchToNextPage();
            }
        });

    }
}
