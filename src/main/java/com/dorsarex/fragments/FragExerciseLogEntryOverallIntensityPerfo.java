/*
 * Shows the overall-level seek bars for an exercise log entry and moves their positions between
 * the bars and the exercise model that init fetches from ActGenericLogEntry. onCreateView binds
 * the layout, then init reads the model, themes the header and calls populateSeekBars.
 * populateSeekBars picks which bars are visible from the model's type and sets each bar's interval
 * from the stored level. onNext copies the intervals back into the model before asking the
 * activity for the next page, and onDataChanged reloads the bars from the model.
 */
package com.dorsarex.fragments;

import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.databinding.FragExerciseOverallPerformaceIntensityBinding;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends FragLogEntryAbs, which supplies the inherited handleBackClick used for the header's back
 * arrow and the onNext and onDataChanged hooks overridden here.
 */
public class FragExerciseLogEntryOverallIntensityPerfo extends FragLogEntryAbs {

    private FragExerciseOverallPerformaceIntensityBinding mBinding;
    /**
     * Fetched from the host activity in init rather than created here; it stays null when the host
     * is not an ActGenericLogEntry, and populateSeekBars and setSeekBarDataIntoModel read it
     * without a null check.
     */
    private Model_ExerciseLog_WS exerciseModel;


    /**
     * Takes no arguments because all state comes from the host activity once the view exists.
     */
    public static FragExerciseLogEntryOverallIntensityPerfo getInstance() {
        return new FragExerciseLogEntryOverallIntensityPerfo();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.frag_exercise_overall_performace_intensity, container, false);
        mBinding = DataBindingUtil.bind(rootView);

        // init must run after mBinding is set, since every step in it writes through the binding.
        init();
        setListeners();

        return rootView;
    }

    /**
     * Obtained in init each time a view is created and recycled in onDestroyView.
     */
    TypedArray intervalThumbs;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the field to null after recycling keeps a later call from recycling the same
        // TypedArray again.
        if (intervalThumbs != null) {
            intervalThumbs.recycle();
            intervalThumbs = null;
        }
    }


    private void init() {
        // Only an ActGenericLogEntry host supplies a model; with any other host exerciseModel
        // keeps its previous value.
        if (getActivity() instanceof ActGenericLogEntry) {
            exerciseModel = ((ActGenericLogEntry) getActivity()).getExerciseLogModel();
        }


        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
        mBinding.exerciseOverallPerformanceHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_EXERCISE));
        mBinding.exerciseOverallPerformanceHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_exercise);


        intervalThumbs = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);

        // Requires exerciseModel to be non-null; it is read on the first line of populateSeekBars.
        populateSeekBars();


    }


    private void setListeners() {
        mBinding.exerciseOverallPerformanceHeader.logEntryImageBack.setOnClickListener(handleBackClick());
    }


    private void populateSeekBars() {
        // A non-zero server log id selects the edit label and zero selects the new-log label; both
        // append the model's date time string, converted from the "yyyy-MM-dd HH:mm:ss" pattern to
        // "MMMM dd, yyyy - hh:mm aaa".
        if (exerciseModel.getServerLogId() != 0) {
            String labelSub = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", exerciseModel.getLogDateTime());
            mBinding.exerciseOverallPerformanceHeader.logEntryGenericHeaderSubLabel2.setText(labelSub);


        } else {
            String labelSub = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", exerciseModel.getLogDateTime());
            mBinding.exerciseOverallPerformanceHeader.logEntryGenericHeaderSubLabel2.setText(labelSub);

        }


        // Type 1 shows the intensity and performance bars and hides recovery; any other type shows
        // only recovery. setSeekBarDataIntoModel uses the same test, so only the bars on screen
        // are written back.
        if (exerciseModel.getType() == 1) {
            mBinding.logEntryExerciseOverallIntensityParent.setVisibility(View.VISIBLE);
            mBinding.exerciseOverallPerformanceParent.setVisibility(View.VISIBLE);
            mBinding.exerciseOverallRecoveryParent.setVisibility(View.GONE);

            mBinding.exerciseOverallPerformanceSeekbar.setItems(getSeekBarItemPerformance());
            mBinding.exerciseOverallPerformanceSeekbar.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_exercise));
            mBinding.exerciseOverallPerformanceSeekbar.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
            // Each stored level goes through CM.getProportionalValue with 4, and
            // setSeekBarDataIntoModel reverses it with CM.getUnitIntervalValue and the same 4, so
            // the two calls must change together.
            mBinding.exerciseOverallPerformanceSeekbar.setInterval(CM.getProportionalValue(exerciseModel.getPerformanceLevel(), 4));
            mBinding.logEntryExerciseOverallIntensitySeekbar.setItems(getSeekBarItemOverallIntensity());
            mBinding.logEntryExerciseOverallIntensitySeekbar.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_exercise));
            mBinding.logEntryExerciseOverallIntensitySeekbar.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
            mBinding.logEntryExerciseOverallIntensitySeekbar.setInterval(CM.getProportionalValue(exerciseModel.getIntensityLevel(), 4));

        } else {
            mBinding.logEntryExerciseOverallIntensityParent.setVisibility(View.GONE);
            mBinding.exerciseOverallPerformanceParent.setVisibility(View.GONE);
            mBinding.exerciseOverallRecoveryParent.setVisibility(View.VISIBLE);
            mBinding.exerciseOverallRecoverySeekbar.setItems(getSeekBarItemRecovery());
            mBinding.exerciseOverallRecoverySeekbar.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_exercise));
            mBinding.exerciseOverallRecoverySeekbar.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
            mBinding.exerciseOverallRecoverySeekbar.setInterval(CM.getProportionalValue(exerciseModel.getRecoveryLevel(), 4));
        }
    }


    /**
     * The intervals are written to the model before switching pages, so the next page sees the
     * levels chosen here.
     */
    @Override
    public void onNext() {
        if (getActivity() instanceof ActGenericLogEntry) {
            setSeekBarDataIntoModel();
            ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }


    /**
     * Resets every bar from the model, so positions moved but not yet saved by onNext are lost.
     */
    @Override
    public void onDataChanged() {
        populateSeekBars();
    }


    private void setSeekBarDataIntoModel() {
        if (exerciseModel.getType() == 1) {
            int intensityInterval = mBinding.logEntryExerciseOverallIntensitySeekbar.getInterval();
            exerciseModel.setIntensityLevel(CM.getUnitIntervalValue(intensityInterval, 4));

            int performanceInterval = mBinding.exerciseOverallPerformanceSeekbar.getInterval();
            exerciseModel.setPerformanceLevel(CM.getUnitIntervalValue(performanceInterval, 4));
        } else {
            int recoveryInterval = mBinding.exerciseOverallRecoverySeekbar.getInterval();
            exerciseModel.setRecoveryLevel(CM.getUnitIntervalValue(recoveryInterval, 4));
        }
    }


    /**
     * Pairs each label with the thumb at the same index in the shared TypedArray; the item count
     * follows the string array, and a slot with no resource gives thumb id 0.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemPerformance() {
        TypedArray array = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<SeekBarWithIntervals2.Item>();
        for (int index = 0; index < strings.size(); index++) {
            items.add(new SeekBarWithIntervals2.Item(strings.get(index), array.getResourceId(index, 0)));
        }
        // The TypedArray is recycled before returning because the items keep only resource ids,
        // not the array.
        array.recycle();
        return items;
    }


    /**
     * Same pairing as getSeekBarItemPerformance, with the labels taken from a different string
     * array.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemOverallIntensity() {
        TypedArray array = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.log_entry_drink_overall_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<SeekBarWithIntervals2.Item>();
        for (int index = 0; index < strings.size(); index++) {
            items.add(new SeekBarWithIntervals2.Item(strings.get(index), array.getResourceId(index, 0)));
        }
        array.recycle();
        return items;
    }


    /**
     * Same pairing again, using the same label array as getSeekBarItemOverallIntensity.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemRecovery() {
        TypedArray array = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.log_entry_drink_overall_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<SeekBarWithIntervals2.Item>();
        for (int index = 0; index < strings.size(); index++) {
            items.add(new SeekBarWithIntervals2.Item(strings.get(index), array.getResourceId(index, 0)));
        }
        array.recycle();
        return items;
    }


}
