/*
 * First page of the loo entry flow. It reads the dashboard model from the host activity once the
 * WatchViewStub layout is ready. It fills the header and a KcsLinearView with that model's log
 * type, goal and achieved values. Its Log button moves actGeneric to the next page.
 */
package com.dorsarex.fragment.logEntry.loo;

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

public class FragLooLogEntryStartWear extends FragLogEntryAbsWear {

    private View rootView;
    Button btnLog;

    public FragLooLogEntryStartWear() {}

    public static FragLooLogEntryStartWear newInstance() {
        return new FragLooLogEntryStartWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_log_entry_start_wear, container, false);

        final WatchViewStub stub = (WatchViewStub) rootView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(
                new WatchViewStub.OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(WatchViewStub stub) {
                        init();
                        setListeners();
                    }
                }
        );

        return rootView;
    }

    private void init() {
        // The cast needs the host activity to be an ActGeneric; any other host throws
        // ClassCastException here.
        ModelDashboardWear model = ((ActGeneric) getActivity()).getModelDashboard();

        View header = rootView.findViewById(R.id.common_header_log_entry_start);
        // The header takes its log type from the model, while the button below is always tinted
        // with the fixed loo type.
        KcsDrawable.setHeaderHome(getActivity(), header, model.getLogType(), model.getGoal(), model.getAchieved());

        btnLog = (Button) rootView.findViewById(R.id.common_button_log_entry_start);
        btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LOO, getActivity())));
        // A literal label, so it is not taken from string resources and is not localised.
        btnLog.setText("Log");

        KcsLinearView view = (KcsLinearView) rootView.findViewById(R.id.frag_log_entry_start_custom_lin);
        // Receives the same three model values as the header, so both views show the same
        // progress.
        view.setData(model.getLogType(), model.getGoal(), model.getAchieved());
    }

    private void setListeners() {
        btnLog.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only advances the page; nothing is written to the loo model here.
                        actGeneric.switchToNextPage();
                    }
                }
        );
    }
}
