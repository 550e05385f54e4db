/*
 * Drives the mood step of a log entry. It shows up to five level sliders according to the stored
 * mood tracking settings and fills them from the mood model held by the host ActGenericLogEntry
 * activity, next to a date-time label that opens a picker. onCreateView binds the layout and runs
 * init, which loads the model, the header and the sliders. It then attaches the listeners and
 * computes the header thumbnail gradient and the Next button state from the current slider values,
 * and every slider interval change repeats those two computations. When at least one level is
 * positive, onNext writes all five values into the model and asks the activity to advance; a
 * picker result writes the chosen date-time into the same model.
 */
package com.dorsarex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.pelletix.KcsDrawable;
import com.pelletix.SeekBarWithIntervals2;
import com.pelletix.SeekbarWithIntervals;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.activity.ActCustomDateTimePicker;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.databinding.FragMoodLogEntryBinding;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Relies on the inherited actGenericLogEntry field, which checkEnableNextButton calls without a
 * null check, so it must be set before onCreateView runs.
 */
public class FragMoodLogEntry extends FragLogEntryAbs {

    /**
     * Assigned in onCreateView; nearly every method here dereferences it, so none of them may run
     * before the view exists.
     */
    private FragMoodLogEntryBinding mBinding;
    /**
     * Set when the picker is launched and cleared in onActivityResult, so repeated taps on the
     * date label start only one picker at a time.
     */
    private boolean isDatePickerOk = false;
    /**
     * Taken from the host activity in init and stays null under any other host, yet slider setup,
     * onActivityResult and onNext read it.
     */
    private Model_MoodLog_WS moodDataModel;

    /**
     * Builds a list of colour slices in which each positive level gets about one slice per tenth
     * of the total, ordered from largest level to smallest. For example, if the five values come
     * back as 3, 1, 0, 0, 0, the total is 4. Q1 gives 3*100/4/10 = 7.5, which rounds to 8 slices,
     * and Q2 gives 2.5, which rounds to 3. The 11 entries sort to eight happiness colours followed
     * by three productivity colours.
     */
    public void setMoodColorOnValueChange() {
        double iQ1, fQ2, rQ3, mQ4, tQ5;

        iQ1 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ1.getInterval(), 4);
        fQ2 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ2.getInterval(), 4);
        rQ3 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ3.getInterval(), 4);
        mQ4 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ4.getInterval(), 4);
        tQ5 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ5.getInterval(), 4);

        ArrayList<HashMap<String, Double>> colorRange = new ArrayList<>();
        HashMap<String, Double> data;
        double totalValue;
        int tempValue;
        // Each share below is value*100/total/10, so the slice counts add up to roughly 10 and can
        // drift by one or two through rounding.
        totalValue = iQ1 + fQ2 + rQ3 + mQ4 + tQ5;

        // A positive level whose share is under 5% rounds to 0 and adds no slice, so it is absent
        // from the gradient.
        if (iQ1 > 0) {
            tempValue = (int) Math.round(((iQ1 * 100 / totalValue) / 10));

            for (int i = tempValue; i > 0; i--) {
                data = new HashMap<>();
                data.put("actualValue", iQ1);
                data.put("colorValue", 1d);
                colorRange.add(data);
            }
        }
        if (fQ2 > 0) {
            tempValue = (int) Math.round(((fQ2 * 100 / totalValue) / 10));

            for (int i = tempValue; i > 0; i--) {
                data = new HashMap<>();
                data.put("actualValue", fQ2);
                data.put("colorValue", 2d);
                colorRange.add(data);
            }
        }
        if (rQ3 > 0) {
            tempValue = (int) Math.round(((rQ3 * 100 / totalValue) / 10));

            for (int i = tempValue; i > 0; i--) {
                data = new HashMap<>();
                data.put("actualValue", rQ3);
                data.put("colorValue", 3d);
                colorRange.add(data);
            }
        }
        if (mQ4 > 0) {
            tempValue = (int) Math.round((mQ4 * 100 / totalValue) / 10);

            for (int i = tempValue; i > 0; i--) {
                data = new HashMap<>();
                data.put("actualValue", mQ4);
                data.put("colorValue", 4d);
                colorRange.add(data);
            }
        }
        if (tQ5 > 0) {
            tempValue = (int) Math.round((tQ5 * 100 / totalValue) / 10);

            for (int i = tempValue; i > 0; i--) {
                data = new HashMap<>();
                data.put("actualValue", tQ5);
                data.put("colorValue", 5d);
                colorRange.add(data);
            }
        }
        // Sorts by actualValue in descending order; Collections.sort is stable, so levels with
        // equal values keep their Q1-to-Q5 order and each level's slices stay together.
        Collections.sort(colorRange, new Comparator<HashMap<String, Double>>() {
            public int compare(HashMap<String, Double> one, HashMap<String, Double> other) {
                return other.get("actualValue").compareTo(one.get("actualValue"));
            }
        });
        // Flattens the sorted entries into colour ids 1 to 5, with the same length and order as
        // colorRange.
        int[] colorIdList = new int[colorRange.size()];
        int cCt = 0;
        for (Iterator<HashMap<String, Double>> iterator = colorRange.iterator(); iterator.hasNext(); cCt++) {
            colorIdList[cCt] = iterator.next().get("colorValue").intValue();
        }
        int colorCodes[];
        if (colorIdList != null) {
            // The gradient is always given at least two colours. A one-entry list gets a second
            // slot, which is later filled with a copy of the first.
            if (colorIdList.length < 2) {
                colorCodes = new int[colorIdList.length + 1];
            } else {
                colorCodes = new int[colorIdList.length];
            }
            for (int i = 0; i < colorIdList.length; i++) {

                // Each id maps to the same colour resource that
                // setSettingTrackOptionWiseVisibility uses as the matching slider's drawable
                // filter.
                switch (colorIdList[i]) {
                    case 1:
                        colorCodes[i] = ContextCompat.getColor(getActivity(),R.color.mood_happinesslevel);
                        break;
                    case 2:
                        colorCodes[i] = ContextCompat.getColor(getActivity(),R.color.mood_productivitylevel);
                        break;
                    case 3:
                        colorCodes[i] = ContextCompat.getColor(getActivity(),R.color.mood_energylevel);
                        break;
                    case 4:
                        colorCodes[i] = ContextCompat.getColor(getActivity(),R.color.mood_sexdrivelevel);
                        break;
                    case 5:
                        colorCodes[i] = ContextCompat.getColor(getActivity(),R.color.mood_stresslevel);
                        break;
                }
            }
        } else {
            colorCodes = null;
        }

        // When no slice was produced (every level zero or each share rounding to 0), the array is
        // dropped and replaced by two copies of the translucent white colour.
        if (colorIdList.length == 0) {
            colorCodes = null;
        }
        if (colorCodes == null) {
            colorCodes = new int[]{ContextCompat.getColor(getActivity(),R.color.common_white_color_with_9_per_opacity), ContextCompat.getColor(getActivity(),R.color.common_white_color_with_9_per_opacity)};
        } else if (colorIdList.length < 2) {
            colorCodes[1] = colorCodes[0];
        }
        // Applies the gradient to the header thumbnail, passing the mood graph colour and the 5dp
        // margin dimension along to KcsDrawable.
        KcsDrawable.setRoundWithImageWithGradientBackground(mBinding.logEntryGenericHeaderThumb, colorCodes, getResources().getColor(R.color.mood_graph_color_2), (int) getResources().getDimension(R.dimen.margin_5dp), 0, 0);
    }

    /**
     * Takes no arguments; all state comes from the host activity when init runs.
     */
    public static FragMoodLogEntry getInstance() {
        return new FragMoodLogEntry();
    }

    /**
     * The order matters: init must load the model and set the slider intervals before the colour
     * and button state are first computed from them. Listeners are attached after setup so they
     * react only to later changes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.frag_mood_log_entry, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        init();
        setListeners();
        setMoodColorOnValueChange();
        checkEnableNextButton();
        return rootView;
    }

    /**
     * All five sliders share one listener, so any interval change recomputes the full gradient and
     * the button state.
     */
    private void setListeners() {
        mBinding.fragMoodLogEntrySeekbarQ1.setIntervalChangeListener(intervalChangeListener);
        mBinding.fragMoodLogEntrySeekbarQ2.setIntervalChangeListener(intervalChangeListener);
        mBinding.fragMoodLogEntrySeekbarQ3.setIntervalChangeListener(intervalChangeListener);
        mBinding.fragMoodLogEntrySeekbarQ4.setIntervalChangeListener(intervalChangeListener);
        mBinding.fragMoodLogEntrySeekbarQ5.setIntervalChangeListener(intervalChangeListener);
    }

    /**
     * Depends on getActivity() being non-null, since it reads the model, theme and header image
     * through the activity.
     */
    private void init() {

        if (getActivity() instanceof ActGenericLogEntry) {
            moodDataModel = ((ActGenericLogEntry) getActivity()).getMoodDataModel();
        }

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_MOOD, getActivity()));
        mBinding.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_MOOD));

        // An existing entry's stored yyyy-MM-dd HH:mm:ss value is shown in the display pattern;
        // otherwise the current time is shown. dateTimeSettingsClick parses the label back with
        // this display pattern, so the two patterns must stay in step.
        if (moodDataModel != null && moodDataModel.getLogDateTime() != null && !TextUtils.isEmpty(moodDataModel.getLogDateTime())) {
            mBinding.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", moodDataModel.getLogDateTime()));
        } else {
            mBinding.logEntryGenericDateAndTime.setText(CM.getCurrentDate("MMMM dd, yyyy - hh:mm aaa"));
        }

        mBinding.logEntryGenericDateAndTime.setOnClickListener(dateTimeSettingsClick);
        mBinding.logEntryImageBack.setOnClickListener(handleBackClick());
        setSettingTrackOptionWiseVisibility();
    }

    /**
     * Only the first row of the mood settings table is consulted. A flag equal to exactly 1 shows
     * the slider and its label and configures the slider's items, thumb, colour and starting
     * interval; any other value hides both. An empty or null table hides all five.
     */
    private void setSettingTrackOptionWiseVisibility() {
        ArrayList<Model_SettingMood_DB> list = ((DorsaRexApp) getActivity().getApplicationContext()).tbl_settingMood.SelectAll();
        if (list != null && list.size() > 0) {
            if (list.get(0).trackHappiness == 1) {
                mBinding.fragMoodLogEntrySeekbarQ1.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntryQ1.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntrySeekbarQ1.setItems(getSeekBarItem());
                mBinding.fragMoodLogEntrySeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(),R.drawable.seekbar_thumb_happinesslevel));
                mBinding.fragMoodLogEntrySeekbarQ1.setSeekBarDrawableFilter(ContextCompat.getColor(getActivity(), R.color.mood_happinesslevel));
                // The starting interval is the stored level scaled by CM.getProportionalValue
                // against MODDEL_SEEKBAR_MAX_VALUE; a hidden slider is never given one.
                mBinding.fragMoodLogEntrySeekbarQ1.setInterval(CM.getProportionalValue(moodDataModel.getHappinessLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
            } else {
                mBinding.fragMoodLogEntrySeekbarQ1.setVisibility(View.GONE);
                mBinding.fragMoodLogEntryQ1.setVisibility(View.GONE);
            }
            if (list.get(0).trackProductivity == 1) {
                mBinding.fragMoodLogEntrySeekbarQ2.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntryQ2.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntrySeekbarQ2.setItems(getSeekBarItem());
                mBinding.fragMoodLogEntrySeekbarQ2.setSeekBarThumb(ContextCompat.getDrawable(getActivity(),R.drawable.seekbar_thumb_productivitylevel));
                mBinding.fragMoodLogEntrySeekbarQ2.setSeekBarDrawableFilter(ContextCompat.getColor(getActivity(), R.color.mood_productivitylevel));
                mBinding.fragMoodLogEntrySeekbarQ2.setInterval(CM.getProportionalValue(moodDataModel.getProductivityLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
            } else {
                mBinding.fragMoodLogEntrySeekbarQ2.setVisibility(View.GONE);
                mBinding.fragMoodLogEntryQ2.setVisibility(View.GONE);
            }
            if (list.get(0).trackEnergy == 1) {
                mBinding.fragMoodLogEntrySeekbarQ3.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntryQ3.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntrySeekbarQ3.setItems(getSeekBarItem());
                mBinding.fragMoodLogEntrySeekbarQ3.setSeekBarThumb(ContextCompat.getDrawable(getActivity(),R.drawable.seekbar_thumb_energylevel));
                mBinding.fragMoodLogEntrySeekbarQ3.setSeekBarDrawableFilter(ContextCompat.getColor(getActivity(), R.color.mood_energylevel));
                mBinding.fragMoodLogEntrySeekbarQ3.setInterval(CM.getProportionalValue(moodDataModel.getEnergyLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
            } else {
                mBinding.fragMoodLogEntrySeekbarQ3.setVisibility(View.GONE);
                mBinding.fragMoodLogEntryQ3.setVisibility(View.GONE);
            }
            if (list.get(0).trackSexDrive == 1) {
                mBinding.fragMoodLogEntrySeekbarQ4.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntryQ4.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntrySeekbarQ4.setItems(getSeekBarItem());
                mBinding.fragMoodLogEntrySeekbarQ4.setSeekBarThumb(ContextCompat.getDrawable(getActivity(),R.drawable.seekbar_thumb_sexdrivelevel));
                mBinding.fragMoodLogEntrySeekbarQ4.setSeekBarDrawableFilter(ContextCompat.getColor(getActivity(), R.color.mood_sexdrivelevel));
                mBinding.fragMoodLogEntrySeekbarQ4.setInterval(CM.getProportionalValue(moodDataModel.getSexDriveLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
            } else {
                mBinding.fragMoodLogEntrySeekbarQ4.setVisibility(View.GONE);
                mBinding.fragMoodLogEntryQ4.setVisibility(View.GONE);
            }
            if (list.get(0).trackStress == 1) {
                mBinding.fragMoodLogEntrySeekbarQ5.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntryQ5.setVisibility(View.VISIBLE);
                mBinding.fragMoodLogEntrySeekbarQ5.setItems(getSeekBarItem());
                mBinding.fragMoodLogEntrySeekbarQ5.setSeekBarThumb(ContextCompat.getDrawable(getActivity(),R.drawable.seekbar_thumb_stresslevel));
                mBinding.fragMoodLogEntrySeekbarQ5.setSeekBarDrawableFilter(ContextCompat.getColor(getActivity(), R.color.mood_stresslevel));
                mBinding.fragMoodLogEntrySeekbarQ5.setInterval(CM.getProportionalValue(moodDataModel.getStressLevel(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
            } else {
                mBinding.fragMoodLogEntrySeekbarQ5.setVisibility(View.GONE);
                mBinding.fragMoodLogEntryQ5.setVisibility(View.GONE);
            }
        } else {
            mBinding.fragMoodLogEntrySeekbarQ1.setVisibility(View.GONE);
            mBinding.fragMoodLogEntryQ1.setVisibility(View.GONE);
            mBinding.fragMoodLogEntrySeekbarQ2.setVisibility(View.GONE);
            mBinding.fragMoodLogEntryQ2.setVisibility(View.GONE);
            mBinding.fragMoodLogEntrySeekbarQ3.setVisibility(View.GONE);
            mBinding.fragMoodLogEntryQ3.setVisibility(View.GONE);
            mBinding.fragMoodLogEntrySeekbarQ4.setVisibility(View.GONE);
            mBinding.fragMoodLogEntryQ4.setVisibility(View.GONE);
            mBinding.fragMoodLogEntrySeekbarQ5.setVisibility(View.GONE);
            mBinding.fragMoodLogEntryQ5.setVisibility(View.GONE);

        }
    }

    /**
     * Request code 1 matches the launch in dateTimeSettingsClick. The "result" extra is expected
     * in the yyyy-MM-dd HH:mm:ss pattern; the label gets the reformatted text and the model keeps
     * the raw string.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getStringExtra("result");
                mBinding.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", result));
                moodDataModel.setLogDateTime(result);
            }
        }
        // Cleared for every request and result, including a cancelled picker, so the date label
        // can open the picker again.
        isDatePickerOk = false;
    }

    /**
     * Runs only under ActGenericLogEntry and uses the same all-zero rule as checkEnableNextButton.
     * All five levels are saved, including those whose sliders are hidden.
     */
    @Override
    public void onNext() {
        if (getActivity() instanceof ActGenericLogEntry) {
            float iQ1 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ1.getInterval(), 4);
            float fQ2 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ2.getInterval(), 4);
            float rQ3 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ3.getInterval(), 4);
            float mQ4 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ4.getInterval(), 4);
            float tQ5 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ5.getInterval(), 4);

            // The form !(x > 0) treats zero, negative values and NaN alike as unset, so only
            // strictly positive levels count.
            if (!(iQ1 > 0) && !(fQ2 > 0) && !(rQ3 > 0) && !(mQ4 > 0) && !(tQ5 > 0)) {
                Toast.makeText(getActivity(), R.string.msg_mood_validation, Toast.LENGTH_SHORT).show();
            } else {
                moodDataModel.setHappinessLevel(iQ1);
                moodDataModel.setProductivityLevel(fQ2);
                moodDataModel.setEnergyLevel(rQ3);
                moodDataModel.setSexDriveLevel(mQ4);
                moodDataModel.setStressLevel(tQ5);
                ((ActGenericLogEntry) getActivity()).switchToNextPage();
            }
        }
    }

    private void enableProgressBars(boolean enable) {
        mBinding.fragMoodLogEntrySeekbarQ1.setEnabled(enable);
        mBinding.fragMoodLogEntrySeekbarQ2.setEnabled(enable);
        mBinding.fragMoodLogEntrySeekbarQ3.setEnabled(enable);
        mBinding.fragMoodLogEntrySeekbarQ4.setEnabled(enable);
        mBinding.fragMoodLogEntrySeekbarQ5.setEnabled(enable);
    }

    /**
     * Creates a fresh list on each call, so every slider gets its own item objects. There is one
     * item per string in log_entry_mood_options, with both numeric constructor arguments set to 0.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        List<String> moodOption = Arrays.asList(getResources().getStringArray(R.array.log_entry_mood_options));
        ArrayList<SeekBarWithIntervals2.Item> item = new ArrayList<>();
        for (int i = 0; i < moodOption.size(); i++) {
            item.add(new SeekBarWithIntervals2.Item(moodOption.get(i), 0, 0));
        }
        return item;
    }

    /**
     * Turns Next off when no level is strictly positive and on otherwise; it is called from
     * onCreateView and on every interval change, so the button tracks the sliders.
     */
    @Override
    public void checkEnableNextButton() {
        float iQ1 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ1.getInterval(), 4);
        float fQ2 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ2.getInterval(), 4);
        float rQ3 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ3.getInterval(), 4);
        float mQ4 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ4.getInterval(), 4);
        float tQ5 = CM.getUnitIntervalValue(mBinding.fragMoodLogEntrySeekbarQ5.getInterval(), 4);

        if (!(iQ1 > 0) && !(fQ2 > 0) && !(rQ3 > 0) && !(mQ4 > 0) && !(tQ5 > 0)) {
            actGenericLogEntry.enableNextButtonClick(false);
        } else {
            actGenericLogEntry.enableNextButtonClick(true);
        }
    }

    /**
     * Converts the label text back to the yyyy-MM-dd HH:mm:ss pattern and passes it to the picker
     * as the preselected date, then waits for request code 1.
     */
    private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isDatePickerOk) {
                return;
            }
            isDatePickerOk = true;
            Intent intent = new Intent(getActivity(), ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_MOOD);
            // This extra value is separate from the request code 1 that onActivityResult checks.
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
            String date = CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss", mBinding.logEntryGenericDateAndTime.getText().toString());
            intent.putExtra("INTENT_DATE", date);
            intent.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            startActivityForResult(intent, 1);
        }
    };
    private SeekbarWithIntervals.OnSeekBarChangeListenerClass seekBarChangeListener = new SeekbarWithIntervals.OnSeekBarChangeListenerClass() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            setMoodColorOnValueChange();
        }
    };
    /**
     * Recomputes the gradient first and then the Next button state; both read all five sliders
     * rather than the interval passed in.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int interval) {
            setMoodColorOnValueChange();
            checkEnableNextButton();
        }
    };

}
