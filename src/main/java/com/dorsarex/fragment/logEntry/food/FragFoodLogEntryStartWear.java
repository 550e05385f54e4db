/*
 * Shows the opening page of the food log flow. Once the WatchViewStub has inflated, it reads the
 * dashboard model from the host activity. It fills a header and a custom linear view with that
 * model's log type, goal and achieved values. A food-colored log button then advances to the next
 * page without changing any log data.
 */
package com.dorsarex.fragment.logEntry.food;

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

public class FragFoodLogEntryStartWear extends FragLogEntryAbsWear {

    Button btnLog;
    private View rootView;

    public FragFoodLogEntryStartWear() {
        // Required empty public constructor
    }

    public static FragFoodLogEntryStartWear newInstance() {
        return new FragFoodLogEntryStartWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_log_entry_start_wear, container, false);

        /**
         * Inflate appropriate stub, based on the watch shape.
         */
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
        // The cast requires the host to be an ActGeneric; any other activity throws
        // ClassCastException here.
        ModelDashboardWear modelDashboardWear = ((ActGeneric) getActivity()).getModelDashboard();

        View cusHeader = rootView.findViewById(R.id.common_header_log_entry_start);
        // The header takes its log type from the dashboard model, while the button below is always
        // colored for the food log type.
        KcsDrawable.setHeaderHome(getActivity(), cusHeader, modelDashboardWear.getLogType(), modelDashboardWear.getGoal(), modelDashboardWear.getAchieved());


        btnLog = (Button)rootView.findViewById(R.id.common_button_log_entry_start);
        btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_FOOD,getActivity())));
        btnLog.setText(R.string.log_entry_log_label);

        KcsLinearView view = (KcsLinearView) rootView.findViewById(R.id.frag_log_entry_start_custom_lin);
        // Gets the same three dashboard values as the header, so both views show the same goal and
        // progress.
        view.setData(modelDashboardWear.getLogType(), modelDashboardWear.getGoal(), modelDashboardWear.getAchieved());
    }

    private void setListeners() {
        btnLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only navigates; the entry's type and ratings are set on the pages that follow.
                actGeneric.switchToNextPage();
            }
        });
    }

}
