/*
 * Presents one slider question for a life log, asking about overall enjoyment when the shared
 * model's type is 1 and overall stress otherwise. The slider position is read from the model's
 * enjoy or stress level in init and onDataChanged, both scaled by CM.getProportionalValue with 4.
 * onNext writes it back through CM.getUnitIntervalValue with 4 just before the host moves to the
 * next page. The question text, slider items and header sub-label are set only in onDataChanged,
 * which init does not call, so they appear only once the host calls it.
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
import com.dorsarex.databinding.FragLifeOverallEnjoymentBinding;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragLifeOverallEnjoyment extends FragLogEntryAbs {

    private FragLifeOverallEnjoymentBinding mBinding;

    public static FragLifeOverallEnjoyment getInstance() {
        return new FragLifeOverallEnjoyment();
    }

    /**
     * The model the host returns from getLifeLogModel; null for any other host, while init and
     * onDataChanged need it set.
     */
    private Model_LifeLog_WS lifeModel;

    public FragLifeOverallEnjoyment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_life_overall_enjoyment, container, false);

        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();


        return view;
    }

    private void init() {
        if (getActivity() instanceof ActGenericLogEntry) {
            lifeModel = ((ActGenericLogEntry) getActivity()).getLifeLogModel();
        }

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_LIFE,
                getActivity()));
        mBinding.fragLifeOverallEnjoymentHeader.logEntryGenericHeaderThumb2
                .setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_LIFE));
        mBinding.fragLifeOverallEnjoymentHeader.logEntryGenericHeaderLogLabel2
                .setText(R.string.log_type_life);
        // Thumb drawable and tint color are themed for the life log type.
        mBinding.fragLifeOverallEnjoymentSeekbarQ1
                .setSeekBarThumb(ContextCompat.getDrawable(getActivity(),
                        R.drawable.seekbar_thumb_life));
        mBinding.fragLifeOverallEnjoymentSeekbarQ1
                .setSeekBarDrawableFilter(CM.getColorByLogType(
                        CV.LOG_TYPE_LIFE, getActivity()));
        // Sets the starting interval before any items are given; onDataChanged sets it again after
        // setItems.
        mBinding.fragLifeOverallEnjoymentSeekbarQ1.setInterval(CM.getProportionalValue(lifeModel.getEnjoyStressLevel(), 4));

    }

    private void setListeners() {
        mBinding.fragLifeOverallEnjoymentHeader.logEntryImageBack
                .setOnClickListener(handleBackClick());

    }

    @Override
    public void onNext() {
        if (getActivity() instanceof ActGenericLogEntry) {
            // The level is stored before switchToNextPage so the next page, such as the summary,
            // reads the new value; another host type neither saves nor advances.
            setSeekBarDataIntoModel();
            ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }

    @Override
    public void onDataChanged() {
        int questionId = lifeModel.getType() == 1
                ? R.string.life_log_entry_overall_enjoyment
                : R.string.life_log_entry_overall_stress;

        mBinding.fragLifeOverallEnjoymentQ1.setText(questionId);
        // Both branches make the same call; getSeekBarItem itself picks the icon set by type.
        if (lifeModel.getType() == 1) {
            mBinding.fragLifeOverallEnjoymentSeekbarQ1.setItems(getSeekBarItem());

        } else {
            mBinding.fragLifeOverallEnjoymentSeekbarQ1.setItems(getSeekBarItem());
        }


        // A nonzero server id selects the edit label; both branches format the log time the same
        // way and differ only in that label.
        if (lifeModel.getServerLogId() != 0) {// Edit mode
            String labelSubCat = getResources().getString(
                    R.string.log_entry_label_edit_log)
                    + " - "
                    + CM.converDateFormate(
                    "yyyy-MM-dd HH:mm:ss",
                    "MMMM dd, yyyy - hh:mm aaa",
                    lifeModel.getLogDateTime());
            mBinding.fragLifeOverallEnjoymentHeader.logEntryGenericHeaderSubLabel2
                    .setText(labelSubCat);

        } else {
            String labelSubCat = getResources().getString(
                    R.string.log_entry_label_new_log)
                    + " - "
                    + CM.converDateFormate(
                    "yyyy-MM-dd HH:mm:ss",
                    "MMMM dd, yyyy - hh:mm aaa",
                    lifeModel.getLogDateTime());
            mBinding.fragLifeOverallEnjoymentHeader.logEntryGenericHeaderSubLabel2
                    .setText(labelSubCat);

        }
        // Reapplied after setItems so the slider shows the model's level on the new items.
        mBinding.fragLifeOverallEnjoymentSeekbarQ1.setInterval(CM.getProportionalValue(lifeModel.getEnjoyStressLevel(), 4));
    }

    private void setSeekBarDataIntoModel() {
        int intervalNo = mBinding.fragLifeOverallEnjoymentSeekbarQ1.getInterval();

        // Converts the other way from init: slider interval number to stored level, with the same
        // 4.
        lifeModel.setEnjoyStressLevel(CM.getUnitIntervalValue(intervalNo, 4));

    }


    /**
     * Pairs each label of log_entry_meal_health_options with the icon at the same index of a typed
     * array chosen by type, the normal set for type 1 and the "for_bad" set otherwise. If the icon
     * array is shorter than the labels, getResourceId returns the default 0 for the missing
     * entries.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        TypedArray icons;
        if (lifeModel.getType() == 1) {
            icons = getResources().obtainTypedArray(
                    R.array.common_seek_bar_none_mid_max);
        } else {

            icons = getResources().obtainTypedArray(
                    R.array.common_seek_bar_none_mid_max_for_bad);
        }

        List<String> item = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));

        ArrayList<SeekBarWithIntervals2.Item> listOfItems = new ArrayList<>();
        for (int i = 0; i < item.size(); i++) {
            listOfItems.add(new SeekBarWithIntervals2.Item(item.get(i), icons
                    .getResourceId(i, 0)));
        }
        // Recycled once every id has been read, as Android asks for arrays from obtainTypedArray.
        icons.recycle();


        return listOfItems;
    }


}
