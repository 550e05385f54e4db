/*
 * Opening page of the watch poo log. It shows a header and a linear progress view built from the
 * dashboard model's log type, goal and achieved values, plus a Log button that moves to the next
 * page. The dashboard model comes from the host activity cast to ActGeneric, so this fragment
 * works only inside that activity. As on the other pages, views are set up only after the
 * WatchViewStub inflates its layout.
 */
package com.dorsarex.fragment.logEntry.poo;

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

public class FragPooLogEntryStartWear extends FragLogEntryAbsWear {

    private View mView;

    Button btnLog;

    public static FragPooLogEntryStartWear newInstance() {
        return new FragPooLogEntryStartWear();
    }

    public FragPooLogEntryStartWear() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_log_entry_start_wear, container, false);

        final WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                init();
                setListeners();

            }
        });
        return mView;
    }

    private void init() {

        // The model is read once per inflation, so the header and the linear view show the same
        // snapshot of goal and achieved values.
        ModelDashboardWear pModelDashboardWear = ((ActGeneric) getActivity()).getModelDashboard();

        View viewHeader = mView.findViewById(R.id.common_header_log_entry_start);
        KcsDrawable.setHeaderHome(getActivity(), viewHeader, pModelDashboardWear.getLogType(), pModelDashboardWear.getGoal(), pModelDashboardWear.getAchieved());

        btnLog = (Button) mView.findViewById(R.id.common_button_log_entry_start);
        // The button colour is fixed to the poo log type, while the header and linear view use the
        // log type from the dashboard model.
        btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_POO, getActivity())));
        btnLog.setText("Log");

        KcsLinearView linView = (KcsLinearView) mView.findViewById(R.id.frag_log_entry_start_custom_lin);
        linView.setData(pModelDashboardWear.getLogType(), pModelDashboardWear.getGoal(), pModelDashboardWear.getAchieved());

    }

    private void setListeners() {
        btnLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only navigates and changes no model value, so the next page starts from whatever
                // the model already holds.
                actGeneric.switchToNextPage();
            }
        });
    }
}
