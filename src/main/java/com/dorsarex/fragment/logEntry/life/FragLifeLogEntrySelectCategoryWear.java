/*
 * Lets the user pick a category for a life entry from one of two button rows: the event row when
 * the model's life type is 1, and the disruptor row otherwise. Button labels come from two fixed
 * string arrays, matched to each row's children by position. A tap stores the button's label text
 * as the category name in the shared life model, then moves actGeneric to the next page.
 */
package com.dorsarex.fragment.logEntry.life;

import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorsarex.R;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.utils.CV;

public class FragLifeLogEntrySelectCategoryWear extends FragLogEntryAbsWear {

    private View v;
    private LinearLayout eventLayout, disruptorLayout;

    /**
     * Each array is indexed by child position in its layout, so it needs at least as many entries
     * as the layout has buttons.
     */
    private String eventCats[] = { "Play", "Relax", "Work/Task", "Vacation", "Other"};
    private String disruptorCats[] = { "Menstruation", "Hangover", "Jetlag", "Cold/Flu", "Other"};

    public static FragLifeLogEntrySelectCategoryWear newInstance() {
        return new FragLifeLogEntrySelectCategoryWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_log_entry_life_category_selection_wear, container, false);
        WatchViewStub stub = (WatchViewStub) v.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(final WatchViewStub stub) {
                init();
            }
        });
        return v;
    }

    private void init() {

        // Views are looked up through v, the outer inflated view, once the stub callback has
        // fired.
        View mViewHeader = v.findViewById(R.id.common_header_log_entry_start);
        KcsDrawable.setHeaderLogEntry(getActivity(), mViewHeader , CV.LOG_TYPE_LIFE);

        eventLayout = (LinearLayout) v.findViewById(R.id.log_entry_life_type_event);
        disruptorLayout = (LinearLayout) v.findViewById(R.id.log_entry_life_type_disruptor);

        createCategoryList(eventLayout, eventCats);
        createCategoryList(disruptorLayout, disruptorCats);

        // Visibility is applied after both rows are labelled, so a later type change only toggles
        // visibility and needs no relabelling.
        populateCategories();
    }

    private void populateCategories()
    {
        if (actGeneric.getModel_life_wsWear().getLifeType() == 1)
        {
            eventLayout.setVisibility(View.VISIBLE);
            disruptorLayout.setVisibility(View.GONE);
        } else {
            eventLayout.setVisibility(View.GONE);
            disruptorLayout.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Button btn = (Button) v;
            // The visible label itself becomes the category name, so changing an entry in the
            // arrays changes the value that is stored.
            String strCat = btn.getText().toString();
            actGeneric.getModel_life_wsWear().setCategoryName(strCat);

            actGeneric.switchToNextPage();
        }
    };

    private void createCategoryList(LinearLayout layout, String categories[])
    {
        // Walks the layout's children, so the child count decides how many labels are used; five
        // buttons take all five strings. Every child is cast to Button.
        for(int index = 0; index < layout.getChildCount(); index++)
        {
            Button btn = (Button) layout.getChildAt(index);
            btn.setText(categories[index]);
            btn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LIFE, getActivity())));
            btn.setOnClickListener(clickListener);
        }

    }


    @Override
    public void onRefresh() {
        // Re-applies row visibility for the current life type; the type page calls askForRefresh
        // right after setting that type.
        populateCategories();
    }
}
