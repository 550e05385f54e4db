/*
 * Shows the life log dashboard on a watch: a header and a linear progress view filled from the
 * host activity's dashboard model (log type, goal, achieved), plus a Log button that starts a new
 * entry. Pressing Log clears the shared life model with reset and advances actGeneric to the next
 * page, so the later pages start from the reset state. Views are set up only once the watch stub
 * inflates, with init running before setListeners.
 */
package com.dorsarex.fragment.logEntry.life;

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

public class FragLifeLogEntryStartWear extends FragLogEntryAbsWear {

    private View v;
    Button btnLog;

    public static FragLifeLogEntryStartWear newInstance() {
        return new FragLifeLogEntryStartWear();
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
            public void onLayoutInflated(final WatchViewStub stub) {
                init();
                setListeners();
            }
        });
        return v;
    }

    private void init() {

        // The header and progress view take the log type from the dashboard model, while the
        // button colour is always the life colour.
        ModelDashboardWear model = ((ActGeneric)getActivity()).getModelDashboard();
        View mViewHeader = v.findViewById(R.id.common_header_log_entry_start);
        KcsDrawable.setHeaderHome(getActivity(), mViewHeader, model.getLogType(), model.getGoal(), model.getAchieved());

        btnLog = (Button) v.findViewById(R.id.common_button_log_entry_start);
        btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LIFE, getActivity())));
        // The text is set as a literal here, unlike the other pages, which use string resources.
        btnLog.setText("Log");

        KcsLinearView linearView = (KcsLinearView) v.findViewById(R.id.frag_log_entry_start_custom_lin);
        linearView.setData(model.getLogType(), model.getGoal(), model.getAchieved());
    }


    private void setListeners() {
        btnLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // reset must come before switchToNextPage, so the pages that follow read cleared
                // values rather than those of the previous entry.
                actGeneric.getModel_life_wsWear().reset();
                actGeneric.switchToNextPage();
            }
        });
    }
}
