/*
 * Lets the user pick a poo category on the watch from five buttons, all coloured for the poo log
 * type and labelled from string resources. A single click handler serves every button. It stores
 * the clicked button's visible text as the category name, resets the comfort level to 0, moves to
 * the next page and asks for a refresh so the seek bar page picks up the reset value. Buttons are
 * found and wired only after the WatchViewStub reports that its layout is inflated.
 */
package com.dorsarex.fragment.logEntry.poo;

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

public class FragPooLogEntrySelectTypeWear extends FragLogEntryAbsWear implements View.OnClickListener {

    private View mView;

    /**
     * Assigned in init and null until the stub's layout is inflated; setListeners depends on all
     * five being set.
     */
    Button btn1, btn2, btn3, btn4, btn5;

    public static FragPooLogEntrySelectTypeWear newInstance() {
        return new FragPooLogEntrySelectTypeWear();
    }

    public FragPooLogEntrySelectTypeWear() {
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
        // The header is styled for the poo log type regardless of the dashboard model used on the
        // start page.
        KcsDrawable.setHeaderLogEntry(getActivity(), viewHeader, CV.LOG_TYPE_POO);

        btn1 = (Button) mView.findViewById(R.id.btn);
        btn1.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_POO, getActivity())));
        btn1.setText(getActivity().getResources().getString(R.string.solid));
        btn2 = (Button) mView.findViewById(R.id.btn2);
        btn2.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_POO, getActivity())));
        btn2.setText(getActivity().getResources().getString(R.string.rabbit));

        btn3 = (Button) mView.findViewById(R.id.btn3);
        // btn3 to btn5 are made visible explicitly, while btn and btn2 keep the visibility the
        // layout gives them.
        btn3.setVisibility(View.VISIBLE);
        btn3.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_POO, getActivity())));
        btn3.setText(getActivity().getResources().getString(R.string.wet));

        btn4 = (Button) mView.findViewById(R.id.btn4);
        btn4.setVisibility(View.VISIBLE);
        btn4.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_POO, getActivity())));
        btn4.setText(getActivity().getResources().getString(R.string.diarrhea));

        btn5 = (Button) mView.findViewById(R.id.btn5);
        btn5.setVisibility(View.VISIBLE);
        btn5.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_POO, getActivity())));
        btn5.setText(getActivity().getResources().getString(R.string.other));
    }

    private void setListeners() {
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // All five ids share one branch, and any other view id passes through with no effect.
        switch (view.getId()) {
            case R.id.btn:
            case R.id.btn2:
            case R.id.btn3:
            case R.id.btn4:
            case R.id.btn5:
                // The stored category is the button's displayed text, so it follows the string
                // resources. Under another locale, the translated label is what gets saved.
                String prmType = ((Button) view).getText().toString();
                actGeneric.getModel_poo_wsWear().setLogCategoryName(prmType);
                // The level is reset before the page switch and refresh, so the seek bar page
                // shows 0 instead of a level left from an earlier pass.
                actGeneric.getModel_poo_wsWear().setComfortLevel(0); // reset
                actGeneric.switchToNextPage();
                actGeneric.askForRefresh();
                break;
        }
    }
}
