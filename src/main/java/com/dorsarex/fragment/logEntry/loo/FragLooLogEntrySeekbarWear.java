/*
 * Shows one interval seekbar for overall loo comfort on a watch screen, plus a done button. The
 * layout inflates in two stages: the outer view holds a WatchViewStub, and init and then
 * setListeners run only after the stub has inflated its inner layout, so the view fields stay null
 * until then. Each change of interval is written straight into the loo model held by actGeneric.
 * onRefresh copies the model's comfort level back onto the seekbar. The done button hands off to
 * actGeneric.webCallAddUpdate.
 */
package com.dorsarex.fragment.logEntry.loo;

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

public class FragLooLogEntrySeekbarWear extends FragLogEntryAbsWear {

    private SeekBarWithIntervals2 mSeekbarOne;
    private SeekBarWithIntervals2 mSeekbarTwo;
    private KcsButton mCommonBtn;
    private View mView;

    /**
     * Keeps the model in step with the bar on every move, so the done click needs no separate read
     * of the seekbar before webCallAddUpdate.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int interval) {
            actGeneric.getModel_loo_wsWear().setComfortLevel(interval);
        }
    };

    public static FragLooLogEntrySeekbarWear newInstance() {
        return new FragLooLogEntrySeekbarWear();
    }

    public FragLooLogEntrySeekbarWear() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_log_entry_seekbar_wear, container, false);

        final WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        // Views inside the stub exist only once this callback fires, so all lookups and listener
        // wiring are deferred into it.
        stub.setOnLayoutInflatedListener(
                new WatchViewStub.OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(WatchViewStub stub) {
                        // init must come first, since setListeners dereferences mCommonBtn and
                        // mSeekbarOne, which only init assigns.
                        init(stub);
                        setListeners();
                    }
                }
        );

        return mView;
    }

    private void init(WatchViewStub stub) {

        KcsTextView textSeekbarOne = (KcsTextView) stub.findViewById(R.id.text_seekbar_one);
        KcsTextView textSeekbarTwo = (KcsTextView) stub.findViewById(R.id.text_seekbar_two);

        mSeekbarOne = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_one);
        mSeekbarTwo = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_two);

        mCommonBtn = (KcsButton) stub.findViewById(R.id.food_button_include);

        // The shared layout carries a second bar and label; this screen hides both so only a
        // single rating is asked for.
        textSeekbarTwo.setVisibility(View.GONE);
        mSeekbarTwo.setVisibility(View.GONE);

        textSeekbarOne.setText(getActivity().getResources().getString(R.string.overall_loo_comfort));
        mSeekbarOne.setItems(getSeekBarItem());

        mSeekbarOne.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_drink));
        mSeekbarOne.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_LOO, getActivity()));

        mCommonBtn.setText(getResources().getString(R.string.common_done));
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LOO, getActivity())));

    }

    /**
     * Precondition: init has already run, since mSeekbarOne is assigned only there.
     */
    @Override
    public void onRefresh() {
        mSeekbarOne.setInterval(actGeneric.getModel_loo_wsWear().getComfortLevel());
    }

    private void setListeners() {
        mCommonBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actGeneric.webCallAddUpdate();
                    }
                }
        );

        mSeekbarOne.setIntervalChangeListener(intervalChangeListener);
    }

    /**
     * Builds one Item per string of log_entry_meal_health_options, in array order, each with 0 and
     * 1 as its remaining arguments; a five-string array gives five intervals, and an empty array
     * gives an empty list.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(list.get(i), 0, 1));
        }
        return items;
    }
}
