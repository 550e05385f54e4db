/*
 * Shows one or two interval seek bars on an exercise log-entry page and writes each chosen level
 * into the shared exercise model held by actGeneric. Views are looked up only after the
 * WatchViewStub has inflated its layout, so init and setListeners run from that callback and
 * onRefresh does nothing before it. The exercise type stored in the model picks the page: type 1
 * shows intensity and performance bars, type 2 shows a single recovery bar. The Done button hands
 * control to actGeneric.webCallAddUpdate.
 */
package com.dorsarex.fragment.logEntry.exercise;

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

public class FragExerciseLogEntrySeekbarWear extends FragLogEntryAbsWear {

    private View mView;

    /**
     * Bar one stands for intensity or recovery depending on the exercise type, while bar two
     * always stands for performance.
     */
    private SeekBarWithIntervals2 mSeekbarOne, mSeekbarTwo;

    private KcsButton mCommonBtn;

    KcsTextView mTextOne,mTextTwo;

    public static FragExerciseLogEntrySeekbarWear newInstance() {
        return new FragExerciseLogEntrySeekbarWear();
    }

    public FragExerciseLogEntrySeekbarWear() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the returned view is attached by
        // the fragment machinery.
        mView = inflater.inflate(R.layout.fragment_log_entry_seekbar_wear, container, false);

        final WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        // The stub's views exist only once this callback fires, so all lookups and listener wiring
        // must happen here rather than straight after inflation.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                init(stub);
                setListeners();
            }
        });

        return mView;
    }

    private void init(WatchViewStub v) {

        mTextOne = (KcsTextView) v.findViewById(R.id.text_seekbar_one);
        mTextTwo = (KcsTextView) v.findViewById(R.id.text_seekbar_two);

        mSeekbarOne = (SeekBarWithIntervals2) v.findViewById(R.id.seekbar_one);
        mSeekbarTwo = (SeekBarWithIntervals2) v.findViewById(R.id.seekbar_two);

        mCommonBtn = (KcsButton) v.findViewById(R.id.food_button_include);

        // Each bar gets its own list from a separate getSeekBarItem call, so the two bars never
        // share one item list.
        mSeekbarOne.setItems(getSeekBarItem());
        mSeekbarOne.setSeekBarThumb(ContextCompat.getDrawable(getActivity(),R.drawable.seekbar_thumb_exercise));
        mSeekbarOne.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));

        mSeekbarTwo.setItems(getSeekBarItem());
        mSeekbarTwo.setSeekBarThumb(ContextCompat.getDrawable(getActivity(),R.drawable.seekbar_thumb_exercise));
        mSeekbarTwo.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));

        // Only labels and visibility are set here; bar positions are loaded from the model in
        // onRefresh. A type other than 1 or 2 leaves the labels and both bars as the layout
        // defines them.
        if (actGeneric.getModel_exercise_wsWear().getExerciseType() == 1) { // Exercise
            mTextOne.setText(getActivity().getResources().getString(R.string.log_entry_exercise_overall_intensity));
            mTextTwo.setText(getActivity().getResources().getString(R.string.log_entry_exercise_overall_performance));
        }
        else if (actGeneric.getModel_exercise_wsWear().getExerciseType() == 2) { // Recovery
            mTextOne.setText(getActivity().getResources().getString(R.string.log_entry_exercise_overall_recovery));
            // The second bar is hidden here, not removed, and a refresh for type 1 shows it
            // again.
            mTextTwo.setVisibility(View.GONE);
            mSeekbarTwo.setVisibility(View.GONE);
        }

        mCommonBtn.setText(getResources().getString(R.string.common_done));
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity())));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Before the stub callback has run the views are still null, so a refresh at that point is
        // skipped; the seek bars are assigned in the same init call, so checking the text views
        // covers them too.
        if (mTextOne == null || mTextTwo == null) return;

        if (actGeneric.getModel_exercise_wsWear().getExerciseType() == 1) { // Exercise
            // Moves each bar to the level already stored in the model, so returning to this page
            // shows earlier choices.
            mSeekbarOne.setInterval(actGeneric.getModel_exercise_wsWear().getIntensityLevel());
            mSeekbarTwo.setInterval(actGeneric.getModel_exercise_wsWear().getPerformanceLevel());
            mTextOne.setText(getActivity().getResources().getString(R.string.log_entry_exercise_overall_intensity));
            mTextTwo.setText(getActivity().getResources().getString(R.string.log_entry_exercise_overall_performance));
            // Visibility is restored explicitly because an earlier refresh for recovery may have
            // hidden the second label and bar.
            mTextTwo.setVisibility(View.VISIBLE);
            mSeekbarTwo.setVisibility(View.VISIBLE);
        }
        else if (actGeneric.getModel_exercise_wsWear().getExerciseType() == 2) { // Recovery
            mSeekbarOne.setInterval(actGeneric.getModel_exercise_wsWear().getRecoveryLevel());
            mTextOne.setText(getActivity().getResources().getString(R.string.log_entry_exercise_overall_recovery));
            mTextTwo.setVisibility(View.GONE);
            mSeekbarTwo.setVisibility(View.GONE);
        }
    }

    private void setListeners() {

        mCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping Done only triggers actGeneric.webCallAddUpdate; the levels were already
                // written to the model as the bars moved.
                actGeneric.webCallAddUpdate();
            }
        });

        mSeekbarOne.setIntervalChangeListener(intervalChangeListener);
        mSeekbarTwo.setIntervalChangeListener(intervalChangeListener2);
    }

    /**
     * The type is read again on every change, so bar one writes intensity under type 1 and
     * recovery under type 2, and writes nothing for any other type.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int newInterval) {
            if (actGeneric.getModel_exercise_wsWear().getExerciseType() == 1) { // Exercise
                actGeneric.getModel_exercise_wsWear().setIntensityLevel(newInterval);
            }
            else if (actGeneric.getModel_exercise_wsWear().getExerciseType() == 2) { // Recovery
                actGeneric.getModel_exercise_wsWear().setRecoveryLevel(newInterval);
            }
        }
    };

    /**
     * Bar two has no type check and always writes the performance level.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener2 = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int newInterval) {
            actGeneric.getModel_exercise_wsWear().setPerformanceLevel(newInterval);
        }
    };


    /**
     * Builds one item per string in the resource array, in array order, each with the fixed values
     * 0 and 1; five strings give five items, and an empty array gives an empty list.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        // Resources
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> sl = new ArrayList<>();

        // Generating seekbar items
        for (int i = 0; i < items.size(); i++) {
            sl.add(new SeekBarWithIntervals2.Item(items.get(i), 0, 1));
        }

        return sl;
    }

}
