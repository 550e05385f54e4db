/*
 * Asks whether the sensation was good or bad, using two buttons coloured for the sensation log
 * type. Good stores sensation type 1 and Bad stores 2 in the sensation model held by actGeneric.
 * Either button then moves to the next page and asks for a refresh, which is how the seek bar page
 * learns which label to show. The buttons are looked up and wired only once the WatchViewStub has
 * inflated its layout.
 */
package com.dorsarex.fragment.logEntry.sensation;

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

public class FragSensationLogEntrySelectTypeWear extends FragLogEntryAbsWear {

    private View mView;

    /**
     * Assigned in init and null until the stub callback runs; setListeners depends on both.
     */
    Button mGoodBtn, mBadBtn;

    public static FragSensationLogEntrySelectTypeWear newInstance() {
        return new FragSensationLogEntrySelectTypeWear();
    }

    public FragSensationLogEntrySelectTypeWear() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_log_entry_wear, container, false);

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

        View viewHeader = mView.findViewById(R.id.header);
        // The header is styled for the sensation log type.
        KcsDrawable.setHeaderLogEntry(getActivity(), viewHeader, CV.LOG_TYPE_SENSATIONS);

        mGoodBtn = (Button) mView.findViewById(R.id.btn);
        mGoodBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity())));
        mGoodBtn.setText(getResources().getString(R.string.log_entry_good));

        mBadBtn = (Button) mView.findViewById(R.id.btn2);
        mBadBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity())));
        mBadBtn.setText(getResources().getString(R.string.log_entry_bad));
    }

    private void setListeners() {
        mGoodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 is the value the seek bar page checks to show the comfort label.
                actGeneric.getModelSensationLog().setSensationsType(1);
                actGeneric.switchToNextPage();
                // The refresh lets the next page's onRefresh relabel itself for the new type,
                // since its init may have run before this choice.
                actGeneric.askForRefresh();
            }
        });
        mBadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The seek bar page treats 2 like any value other than 1 and shows the discomfort
                // label.
                actGeneric.getModelSensationLog().setSensationsType(2);
                actGeneric.switchToNextPage();
                actGeneric.askForRefresh();
            }
        });
    }

}
