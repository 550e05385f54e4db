/*
 * Presents one interval seek bar for rating a life entry and a done button, inside a watch layout
 * stub that inflates asynchronously. Views are looked up and configured only after the stub
 * reports inflation, and init runs before setListeners so the listeners attach to views that have
 * already been found. The seek bar position is read from and written to the life model held by
 * actGeneric, and that model's life type also picks the label text. Pressing done hands the model
 * over through actGeneric.webCallAddUpdate.
 */
package com.dorsarex.fragment.logEntry.life;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.pelletix.KcsButton;
import com.dorsarex.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragLifeLogEntrySeekbarWear extends FragLogEntryAbsWear {

    /**
     * The second seek bar and its text exist in the layout but are hidden in init, so only the
     * first pair is used.
     */
    private SeekBarWithIntervals2 mSeekbarOne, mSeekbarTwo;
    private KcsTextView mTextOne, mTextTwo;
    private KcsButton mCommonBtn;
    private View mView;

    public static FragLifeLogEntrySeekbarWear newInstance() {
        return new FragLifeLogEntrySeekbarWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The outer layout is returned at once, while the shape-specific child layout arrives
        // later through the stub callback.
        mView = inflater.inflate(R.layout.fragment_log_entry_seekbar_wear, container, false);
        WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(final WatchViewStub stub) {
                init(stub);
                setListeners();
            }
        });
        return mView;
    }

    private void init(WatchViewStub stub) {

        mTextOne = (KcsTextView) stub.findViewById(R.id.text_seekbar_one);
        mTextTwo = (KcsTextView) stub.findViewById(R.id.text_seekbar_two);
        mSeekbarOne = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_one);
        mSeekbarTwo = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_two);
        mCommonBtn = (KcsButton) stub.findViewById(R.id.food_button_include);

        mTextTwo.setVisibility(View.GONE);
        mSeekbarTwo.setVisibility(View.GONE);


        // Items must be set before populateView calls setInterval, so that the stored level lands
        // on an interval that exists.
        mSeekbarOne.setItems(getSeekBarItem());
        mSeekbarOne.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_drink));
        mSeekbarOne.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, getActivity()));
        mCommonBtn.setText(getResources().getString(R.string.common_done));
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LIFE, getActivity())));

        populateView();

    }

    /**
     * Each new interval index is written straight into the model as the enjoy/stress level, so the
     * value survives page switches without a separate save step.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int interval) {
            actGeneric.getModel_life_wsWear().setEnjoyStressLevel(interval);
        }
    };

    private void setListeners() {
        mCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This fragment does not check whether the bar was moved, so an untouched bar
                // submits whatever level the model already held.
                actGeneric.webCallAddUpdate();
            }
        });

        mSeekbarOne.setIntervalChangeListener(intervalChangeListener);
    }

    private void populateView()
    {
        // Restores the model's level onto the bar, so a refresh shows the same position the
        // listener last wrote.
        mSeekbarOne.setInterval(actGeneric.getModel_life_wsWear().getEnjoyStressLevel());

        // Life type 1 is the value the event button sets on the type page; any other value,
        // including an unset one, gets the stress label.
        if(actGeneric.getModel_life_wsWear().getLifeType() == 1)
        {
            mTextOne.setText(getActivity().getResources().getString(R.string.life_log_entry_overall_enjoyment));
        }
        else {
            mTextOne.setText(getActivity().getResources().getString(R.string.life_log_entry_overall_stress));
        }
    }

    @Override
    public void onRefresh() {
        // Re-reads the model into the views on refresh, for example after the life type has
        // changed.
        populateView();
    }

    /**
     * Builds one interval per string in the options array, in array order, so the index stored in
     * the model is the position of the chosen string in that array; a three-string array gives
     * indices 0 to 2.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        List<String> options = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item>  myItems = new ArrayList<SeekBarWithIntervals2.Item>();
        for (int i = 0; i < options.size(); i++) myItems.add(new SeekBarWithIntervals2.Item(options.get(i), 0, 1));
        return myItems;
    }
}
