/*
 * Lets the user pick a loo entry category from four tinted buttons labelled clear, light yellow,
 * yellow and other. As with the other pages, init and setListeners wait for the WatchViewStub's
 * inner layout. One shared onClick handles every button. It stores the pressed button's label in
 * the loo model, resets the comfort level to 0, moves to the next page and asks for a refresh.
 */
package com.dorsarex.fragment.logEntry.loo;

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

public class FragLooLogEntrySelectTypeWear extends FragLogEntryAbsWear implements View.OnClickListener {

    private View rootView;

    Button btn1, btn2, btn3, btn4;

    public FragLooLogEntrySelectTypeWear() {}

    public static FragLooLogEntrySelectTypeWear newInstance() {
        return new FragLooLogEntrySelectTypeWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_log_entry_wear, container, false);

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
        // Lookups go through rootView rather than the stub; this works because the stub's inflated
        // children sit inside rootView's hierarchy.
        View header = rootView.findViewById(R.id.header);
        KcsDrawable.setHeaderLogEntry(getActivity(), header, CV.LOG_TYPE_LOO);

        btn1 = (Button) rootView.findViewById(R.id.btn);
        btn1.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LOO, getActivity())));
        btn1.setText(getActivity().getResources().getString(R.string.clear));

        btn2 = (Button) rootView.findViewById(R.id.btn2);
        btn2.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LOO, getActivity())));
        btn2.setText(getActivity().getResources().getString(R.string.light_yellow));

        btn3 = (Button) rootView.findViewById(R.id.btn3);
        // Set visible explicitly so all four choices show whatever the layout's default for this
        // button is.
        btn3.setVisibility(View.VISIBLE);
        btn3.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LOO, getActivity())));
        btn3.setText(getActivity().getResources().getString(R.string.yellow));

        btn4 = (Button) rootView.findViewById(R.id.btn4);
        // Same as btn3: forced visible so the fourth choice always appears.
        btn4.setVisibility(View.VISIBLE);
        btn4.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LOO, getActivity())));
        btn4.setText(getActivity().getResources().getString(R.string.other));
    }

    private void setListeners() {
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any id not listed falls through the switch and does nothing.
        switch (v.getId()) {
            case R.id.btn:
            case R.id.btn2:
            case R.id.btn3:
            case R.id.btn4:
                // The category stored is the button's displayed text, so it follows the string
                // resource for the current locale.
                actGeneric.getModel_loo_wsWear().setLogCategoryName(((Button)v).getText().toString());
                // Clearing the comfort level means a newly chosen category starts at 0 rather than
                // keeping a value from an earlier pick.
                actGeneric.getModel_loo_wsWear().setComfortLevel(0);
                actGeneric.switchToNextPage();
                actGeneric.askForRefresh();
                break;
        }
    }
}
