/*
 * Lets the user pick the kind of food entry with two buttons. Each press writes a type code into
 * the host's shared food log model (1 for the meal-labeled button, 2 for the snack-labeled one),
 * asks the host to refresh its pages, then moves to the next page. The buttons are found and
 * styled only after the WatchViewStub has inflated its shape-specific layout.
 */
package com.dorsarex.fragment.logEntry.food;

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

public class FragFoodLogEntrySelectTypeWear extends FragLogEntryAbsWear {

    /**
     * Both fields are null until the stub callback runs init.
     */
    Button mMealBtn, mSnackBtn;
    private View rootView;
    public FragFoodLogEntrySelectTypeWear() {
        // Required empty public constructor
    }

    public static FragFoodLogEntrySelectTypeWear newInstance() {
        return new FragFoodLogEntrySelectTypeWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_log_entry_wear, container, false);

        /**
         * Inflate appropriate stub, based on the watch shape.
         */
        final WatchViewStub stub = (WatchViewStub) rootView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                // init must come first, because setListeners attaches to the buttons that init
                // assigns.
                init();
                setListeners();
            }
        });
        return rootView;
    }

    private void init() {
        // Styles the shared log-entry header for the food log type.
        View header = rootView.findViewById(R.id.header);
        KcsDrawable.setHeaderLogEntry(getActivity(), header, CV.LOG_TYPE_FOOD);

        // The ids come from the generic log-entry layout; only the text set here makes this button
        // the meal choice.
        mMealBtn = (Button)rootView.findViewById(R.id.btn);
        mMealBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_FOOD,getActivity())));
        mMealBtn.setText(R.string.log_entry_food_meal_label);

        mSnackBtn = (Button)rootView.findViewById(R.id.btn2);
        mSnackBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_FOOD,getActivity())));
        mSnackBtn.setText(R.string.log_entry_food_snack_label);
    }

    private void setListeners() {
        mMealBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 is the value that the seek bar page's populateView and onRefresh map to
                // the meal health and fullness labels.
                actGeneric.getModel_foodLog_wsWear().setFoodType(1);
                // Order matters: the type is stored first, so the refresh lets other pages relabel
                // from it before the page switch shows them.
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });
        mSnackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 2 is the value that the seek bar page's onRefresh maps to the snack labels.
                actGeneric.getModel_foodLog_wsWear().setFoodType(2);
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });
    }

}
