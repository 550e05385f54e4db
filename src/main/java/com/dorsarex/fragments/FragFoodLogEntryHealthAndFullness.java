/*
 * Builds the food log step that asks how healthy and how filling the food was, each answered on an
 * interval seek bar. The answers live in the food data model returned by the hosting
 * ActGenericLogEntry. The two interval listeners write each change into that model, and init and
 * onDataChanged read it back to place the seek bars, word the questions and fill the header.
 * onNext hands control back to the activity so it can move to the next page.
 */
package com.dorsarex.fragments;

import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.databinding.FragFoodLogHealthAndFullnessEntryBinding;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragFoodLogEntryHealthAndFullness extends FragLogEntryAbs {

    /**
     * Obtained from the host activity in init and read by every later step, so the fragment must
     * be hosted by ActGenericLogEntry before init runs.
     */
    private Model_FoodLog_WS foodDataModel;
    private FragFoodLogHealthAndFullnessEntryBinding mBinding;


    public static FragFoodLogEntryHealthAndFullness getInstance() {
        return new FragFoodLogEntryHealthAndFullness();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding has to exist before init and setListeners, because both reach every view
        // through mBinding.
        View view = inflater.inflate(R.layout.frag_food_log_health_and_fullness_entry, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        // Listeners are attached only after init has set the starting positions, so they are not
        // yet registered while the stored values are applied.
        setListeners();
        return view;
    }

    private void init() {
        if (getActivity() instanceof ActGenericLogEntry) {
            foodDataModel = ((ActGenericLogEntry) getActivity()).getFoodDataModel();
        }
        // Applies the food theme to the layout, then gives the shared header the food thumbnail
        // and label.
        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_FOOD, getActivity()));
        mBinding.logEntryFoodHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_FOOD));
        mBinding.logEntryFoodHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_food);

        // Each seek bar receives its labelled items first, then a food-coloured thumb and a track
        // tint taken from the food log colour.
        mBinding.fragFoodLogEntrySeekbarQ1.setItems(getSeekBarItemForFirst());
        mBinding.fragFoodLogEntrySeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_food));
        mBinding.fragFoodLogEntrySeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));
        mBinding.fragFoodLogEntrySeekbarQ2.setItems(getSeekBarItemForSecond());
        mBinding.fragFoodLogEntrySeekbarQ2.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_food));
        mBinding.fragFoodLogEntrySeekbarQ2.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));
        // The stored value is turned into an interval position with CM.getProportionalValue and
        // the argument 4. The listeners turn a position back into a value with
        // CM.getUnitIntervalValue and the same 4, so a change to one argument must be matched in
        // the other.
        mBinding.fragFoodLogEntrySeekbarQ1.setInterval(CM.getProportionalValue(foodDataModel.getFoodHealth(), 4));
        mBinding.fragFoodLogEntrySeekbarQ2.setInterval(CM.getProportionalValue(foodDataModel.getFoodFullness(), 4));

    }

    private void setListeners() {
        mBinding.logEntryFoodHeader.logEntryImageBack.setOnClickListener(handleBackClick());
        mBinding.fragFoodLogEntrySeekbarQ1.setIntervalChangeListener(intervalChangeListenerQ1);
        mBinding.fragFoodLogEntrySeekbarQ2.setIntervalChangeListener(intervalChangeListenerQ2);
    }

    @Override
    public void onNext() {
        ((ActGenericLogEntry) getActivity()).switchToNextPage();
    }

    @Override
    public void onDataChanged() {
        // A food type of 1 puts the meal word into both questions, and any other value puts the
        // snack word in.
        if (foodDataModel.getFoodType() == 1)
        {
            mBinding.fragFoodLogEntryQ1.setText(getResources().getString(R.string.food_log_entry_overall_health, getString(R.string.log_entry_meal)));
            mBinding.fragFoodLogEntryQ2.setText(getResources().getString(R.string.food_log_entry_overall_fullness, getString(R.string.log_entry_meal)));
        }
        else
        {
            mBinding.fragFoodLogEntryQ1.setText(getResources().getString(R.string.food_log_entry_overall_health, getString(R.string.log_entry_snack)));
            mBinding.fragFoodLogEntryQ2.setText(getResources().getString(R.string.food_log_entry_overall_fullness, getString(R.string.log_entry_snack)));
        }
        // A nonzero server log id marks an existing log and selects the edit label. Zero selects
        // the new-log label. In both cases the log time is reformatted from "yyyy-MM-dd HH:mm:ss"
        // to "MMMM dd, yyyy - hh:mm aaa".
        if (foodDataModel.getServerLogId() != 0) {
            String label = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", foodDataModel.getLogDateTime());
            mBinding.logEntryFoodHeader.logEntryGenericHeaderSubLabel2.setText(label);
        } else {
            String label = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", foodDataModel.getLogDateTime());
            mBinding.logEntryFoodHeader.logEntryGenericHeaderSubLabel2.setText(label);
        }

        // Moves the seek bars again so that model changes made elsewhere while the page stays
        // alive are shown.
        mBinding.fragFoodLogEntrySeekbarQ1.setInterval(CM.getProportionalValue(foodDataModel.getFoodHealth(), 4));
        mBinding.fragFoodLogEntrySeekbarQ2.setInterval(CM.getProportionalValue(foodDataModel.getFoodFullness(), 4));
    }

    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForFirst() {
        // Pairs each health label with the resource id at the same index of the icon typed array.
        // The string array sets the count, and an index with no resource in the typed array yields
        // 0.
        TypedArray a = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> strArrays = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < strArrays.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(strArrays.get(i), a.getResourceId(i, 0)));
        }
        // The TypedArray is recycled only after the loop has read every id; after this call it
        // must not be read.
        a.recycle();
        return items;
    }

    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForSecond() {
        // Built the same way as the first list, using the fullness labels and the empty, half and
        // full icon array.
        TypedArray a = getResources().obtainTypedArray(R.array.common_seek_bar_empty_half_full);
        List<String> strArrays = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_fullness_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < strArrays.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(strArrays.get(i), a.getResourceId(i, 0)));
        }
        a.recycle();
        return items;
    }

    /**
     * Created with the fragment but used only once a seek bar reports a change, so foodDataModel
     * has been set by init by that time.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListenerQ1 = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int itemIndex) {
            // Stores the health answer as a converted value, not as the raw item index.
            foodDataModel.setFoodHealth(CM.getUnitIntervalValue(itemIndex, 4));
        }
    };

    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListenerQ2 = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int itemIndex) {
            foodDataModel.setFoodFullness(CM.getUnitIntervalValue(itemIndex, 4));
        }
    };

    @Override
    public void checkEnableNextButton() {
        super.checkEnableNextButton();

    }
}
