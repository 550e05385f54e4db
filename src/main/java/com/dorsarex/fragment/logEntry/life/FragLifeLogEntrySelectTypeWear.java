/*
 * Offers two buttons that set the life model's type, 1 for an event and 2 for a disruptor, then
 * ask actGeneric to refresh and move to the next page. Other pages read this type to choose their
 * labels and which category row to show. Views are set up once the watch stub inflates, with init
 * running before setListeners.
 */
package com.dorsarex.fragment.logEntry.life;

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

public class FragLifeLogEntrySelectTypeWear extends FragLogEntryAbsWear {

    private View v;
    private Button mEventBtn, mDisBtn;

    public static FragLifeLogEntrySelectTypeWear newInstance() {
        return new FragLifeLogEntrySelectTypeWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_log_entry_wear, container, false);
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

        View mViewHeader = v.findViewById(R.id.header);
        // The header and both buttons take the life log-type colour.
        KcsDrawable.setHeaderLogEntry(getActivity(), mViewHeader , CV.LOG_TYPE_LIFE);

        mEventBtn = (Button) v.findViewById(R.id.btn);
        mEventBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LIFE, getActivity())));
        mEventBtn.setText(R.string.log_entry_life_event);
        mDisBtn = (Button) v.findViewById(R.id.btn2);
        mDisBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LIFE, getActivity())));
        mDisBtn.setText(R.string.log_entry_life_dis);

    }

    private void setListeners() {
        mEventBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is stored before askForRefresh, so pages that refresh read the new
                // value, and the switch afterwards lands on a page that is already updated.
                actGeneric.getModel_life_wsWear().setLifeType(1);
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });

        mDisBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same sequence as the event button, with type 2.
                actGeneric.getModel_life_wsWear().setLifeType(2);
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });
    }
}
