/*
 * Runs the wake-up step of a multi-page sleep log entry. The user sets sleep start and end times,
 * rates overall sleep on a seekbar, and reviews dream and disruptor rows; each row has a category
 * strip and its own time. A draft ModelSleepLogWS is read from shared preferences as JSON, edited
 * in memory, and written back under one of two keys, chosen by the IS_EDIT_FOR_SLEEP flag. Times
 * come back as ActCustomDateTimePicker results: request code 1 sets the start, 2 sets the end, and
 * any other code sets a row's time, with dateFlag telling dream rows from disruptor rows. onNext
 * validates the times, stores the draft and asks the host activity to move to the next page.
 */
package com.dorsarex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelletix.KcsLogEntryHorizontalScrollView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.activity.ActCustomDateTimePicker;
import com.dorsarex.activity.ActSleepGenericLogEntry;
import com.dorsarex.activity.ActSleepLogEntryDistruptor;
import com.dorsarex.activity.ActSleepLogEntryDreamLog;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.databinding.FragSleepLogWakeupEntryBinding;
import com.dorsarex.databinding.RowWakeupCategoryBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The host activity must be an ActSleepGenericLogEntry, because init, onNext, addItemInserted and
 * onActivityResult cast getActivity() to it without a check. The draft is rebuilt from preferences
 * in setDefaultValues, setDreamDistruptor and some result paths, so the field below may be
 * replaced at any of those points.
 */
public class FragSleepLogEntryWakeup extends FragLogEntryAbs implements
        View.OnClickListener {

    /**
     * This is the working draft shared by every method and listener here. It can be null when no
     * stored draft exists; onNext and the start/end result paths create an empty one in that case.
     */
    ModelSleepLogWS modelSleepLogWS;
    /**
     * Both strings use the "yyyy-MM-dd HH:mm:ss" pattern that every CM.converDateFormate call and
     * isDatEnteredValid parse here expect. They are held apart from the draft until a picker
     * result or onNext copies them in.
     */
    String startDateTime, endDateTime;
    private FragSleepLogWakeupEntryBinding mBinding;
    /**
     * Marks which list the next row time result belongs to: 1 is a dream row, 2 is a disruptor row
     * and -1 is neither. It is set when a row's time is tapped and reset after a result is
     * applied.
     */
    private int dateFlag = -1;

    /**
     * Takes no arguments because all starting state comes from shared preferences and the host
     * activity, not from a Bundle.
     */
    public static FragSleepLogEntryWakeup getInstance() {
        return new FragSleepLogEntryWakeup();
    }

    onSomeEventListener someEventListener;

    /**
     * init runs only after mBinding is assigned, because every setup step goes through the
     * binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.frag_sleep_log_wakeup_entry, container, false);

        mBinding = DataBindingUtil.bind(v);

        init();

        return v;
    }

    public interface onSomeEventListener {
        public void someEvent(String event);
    }

    // Initialization
    private void init() {

        // set Image
        LogEntryGenericDataBind binder = CM.getBinderByLogType(CV.LOG_TYPE_SLEEP, getActivity());
        // The header thumb uses the sleep log type's image and the rounded background from the
        // binder that CM returns for that type.
        mBinding.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SLEEP));
        mBinding.logEntryGenericHeaderThumb2.setBackground(binder.roundedImage.get());
        mBinding.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_sleep);

        // enable button
        ((ActSleepGenericLogEntry) getActivity()).setEnableDisableNextButton(true);

        // SeekBarOverAllSleep
        mBinding.sleepLogDetailEntrySeekbarOverAllSleep.setItems(getSeekBarItem());
        // The overall sleep seekbar gets its items from getSeekBarItem, then the sleep color
        // filter and thumb. Its starting interval is set later in setDefaultValues.
        mBinding.sleepLogDetailEntrySeekbarOverAllSleep.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SLEEP, getActivity()));
        mBinding.sleepLogDetailEntrySeekbarOverAllSleep.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_sleep));

        // Dream
        mBinding.sleepLogWakeupEntryTxtAddNewDream.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity(), R.color.white));
        // The add-dream button and the add-disruptor button below share the same rounded sleep
        // styling with a 15dp corner dimension. They differ only in the screen they open from
        // onClick.
        mBinding.sleepLogWakeupEntryTxtAddNewDream.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_SLEEP, R.color.sleep_common, R.color.sleep_common, getActivity().getResources().getDimension(R.dimen.margin_15dp)));
        CM.setPaddingForRoundedCornerButton(mBinding.sleepLogWakeupEntryTxtAddNewDream, getActivity());
        mBinding.sleepLogWakeupEntryTxtAddNewDream.setOnClickListener(this);

        // Distruptor
        mBinding.sleepLogWakeupEntryTxtAddNewDistruptor.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity(), R.color.white));
        mBinding.sleepLogWakeupEntryTxtAddNewDistruptor.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_SLEEP, R.color.sleep_common, R.color.sleep_common, getActivity().getResources().getDimension(R.dimen.margin_15dp)));
        CM.setPaddingForRoundedCornerButton(mBinding.sleepLogWakeupEntryTxtAddNewDistruptor, getActivity());
        mBinding.sleepLogWakeupEntryTxtAddNewDistruptor.setOnClickListener(this);

        // Date Time Setup
        mBinding.sleepLogWakeupEntryLnrstartTime.setOnClickListener(this);
        // All three views send taps to this fragment's onClick, which tells them apart by
        // identity.
        mBinding.sleepLogWakeupEntryLnrendTime.setOnClickListener(this);
        mBinding.sleepLogWakeupEntryTxtSleepDate.setOnClickListener(this);

        //SetData From Predection/Edit Option
        setDefaultValues();
        // This must come after the start-time listener is set above, because it may fire
        // performClick on that view.
        ButtonPerformClick();
    }

    /**
     * Reads the draft, then fills the quality seekbar, the start/end labels, the sleep date label
     * and the hour/min/sec totals. It ends by rebuilding the rows.
     */
    private void setDefaultValues() {

        // The edit flag decides which stored draft is read. onNext, onClick and onActivityResult
        // pair the same flag with the matching write key, so a read and the writes that follow use
        // the same draft.
        if ((boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false)) {
            modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(getActivity());
        } else {
            modelSleepLogWS = CM.getModelFromSharePrefernece(getActivity());
        }

        // Coming from the wake-up path, or a draft whose ServerLogId is 0, starts the seekbar at
        // DEFAULT_INTERVAL (2). Only a draft with a nonzero ServerLogId restores its stored
        // quality. That quality passes through CM.getProportionalValue with
        // DREAM_SEEKBAR_MAX_VALUE to become the interval.
        if (((ActSleepGenericLogEntry) getActivity()).isFromWakeup) {
            mBinding.sleepLogDetailEntrySeekbarOverAllSleep.setInterval(DEFAULT_INTERVAL);

        } else if (modelSleepLogWS!=null && modelSleepLogWS.ServerLogId != 0) {
            mBinding.sleepLogDetailEntrySeekbarOverAllSleep.setInterval(CM.getProportionalValue(modelSleepLogWS.getSleepQuality(), ModelSleepLogWS.DREAM_SEEKBAR_MAX_VALUE));

        } else {

            mBinding.sleepLogDetailEntrySeekbarOverAllSleep.setInterval(DEFAULT_INTERVAL);
        }

        // A missing start or end falls back to the current time in the shared pattern. With both
        // missing, start and end are the same instant until the user picks times.
        if (modelSleepLogWS!=null && modelSleepLogWS.LogDateTime != null) {

            startDateTime = modelSleepLogWS.LogDateTime;

        } else {

            startDateTime = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        }

        if (modelSleepLogWS!=null && modelSleepLogWS.LogEndDateTime != null) {

            endDateTime = modelSleepLogWS.LogEndDateTime;

        } else {

            endDateTime = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        }

        // The sleep date label follows the end time, not the start, because a night's sleep can
        // cross midnight.
        mBinding.sleepLogWakeupEntryTxtSleepDate.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy", endDateTime));

        // The pattern change turns, for example, a stored time of 23:05:00 into "11:05 PM".
        mBinding.sleepLogWakeupEntryTxtstartTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "hh:mm a", startDateTime));
        mBinding.sleepLogWakeupEntryTxtEndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "hh:mm a", endDateTime));
        CM.setHourMinSec(startDateTime, endDateTime, "yyyy-MM-dd HH:mm:ss", mBinding.logEntrySleepWakeupTxtTotalHour, mBinding.logEntrySleepWakeupTxtTotalmin, mBinding.logEntrySleepWakeupTxtTotalsec);

        setDreamDistruptor();
    }

    /**
     * Rebuilds every dream and disruptor row from the stored draft. Any in-memory row edits not
     * yet written to preferences are replaced by the reloaded model. Each list's container is
     * cleared first, so calling this again never duplicates rows.
     */
    public void setDreamDistruptor() {

        if ((boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false)) {
            modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(getActivity());
        } else {
            modelSleepLogWS = CM.getModelFromSharePrefernece(getActivity());
        }

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A null list leaves that container as it was. An empty list clears it and adds nothing.
        if (modelSleepLogWS!=null && modelSleepLogWS.mDreamList != null) {

            mBinding.sleepLogWakeupEntryLinearDreamList.removeAllViews();
            for (int j = 0; j < modelSleepLogWS.mDreamList.size(); j++) {

                // finalI fixes this row's index for the listeners below. Those listeners read the
                // modelSleepLogWS field when they fire, not a captured copy, so after a later
                // reload they index into the new model's lists.
                final int finalI = j;
                View v = inflater.inflate(R.layout.row_wakeup_category, null, false);
                final RowWakeupCategoryBinding binding = DataBindingUtil.bind(v);
                // Only one category can be chosen per row. The listeners at the bottom keep each
                // entry's category list to exactly one item.
                binding.rowWakeupCategoryInsertedItemContainer.setAllowMultiSelect(false);

                binding.rowWakeupCategoryLnrDreamBottom.setVisibility(View.VISIBLE);
                binding.rowWakeupCategoryEdtDreamNote.setText(modelSleepLogWS.mDreamList.get(finalI).Note);
                // Only afterTextChanged does work: each edit writes the note text straight into
                // this dream entry in the draft.
                binding.rowWakeupCategoryEdtDreamNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        modelSleepLogWS.mDreamList.get(finalI).Note = s.toString();

                    }
                });

                getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max).recycle();
                binding.rowWakeupCategorySeekbarQ1.setItems(getSeekBarItemForRowDream());
                binding.rowWakeupCategorySeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SLEEP, getActivity()));
                binding.rowWakeupCategorySeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_sleep));
                // Clarity is stored in the draft and converted to a seekbar interval with
                // CM.getProportionalValue. The change listener converts back with
                // CM.getUnitIntervalValue, and both use DREAM_SEEKBAR_MAX_VALUE.
                binding.rowWakeupCategorySeekbarQ1.setInterval(CM.getProportionalValue(modelSleepLogWS.mDreamList.get(finalI).DreamClearity, ModelSleepLogWS.DREAM_SEEKBAR_MAX_VALUE));
                binding.rowWakeupCategorySeekbarQ1.setIntervalChangeListener(new SeekBarWithIntervals2.OnIntervalChangeListener() {
                    @Override
                    public void onIntervalChanged(int i) {
                        modelSleepLogWS.mDreamList.get(finalI).DreamClearity = CM.getUnitIntervalValue(i, ModelSleepLogWS.DREAM_SEEKBAR_MAX_VALUE);
                    }
                });

                binding.rowWakeupCategoryTxtCategory.setText(" " + modelSleepLogWS.mDreamList.get(finalI).CategoryName);
                binding.rowWakeupCategoryTxtDateTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "hh:mm a", modelSleepLogWS.mDreamList.get(finalI).DreamDateTime));

                // A fresh category list, and so a fresh table query, is built for every row.
                ArrayList<KcsLogEntryHorizontalScrollView.DataItem> itemsDream = getItemsDreams();

                binding.rowWakeupCategoryTxtDateTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Setting the flag to 1 tells onActivityResult that the returned time
                        // belongs to mDreamList.
                        dateFlag = 1;
                        //Show Datetime Picker
                        Intent in = new Intent(getActivity(), ActCustomDateTimePicker.class);
                        in.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
                        in.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
                        in.putExtra("INTENT_IS_MIN_MAX_DATETIME", true);

                        // The picker bounds are the draft's start time and end time. A blank
                        // start, or an end equal to CV.CONSTANT_DATE, is replaced by the current
                        // time, the same rule that isDatEnteredValid applies on return.
                        if (modelSleepLogWS.LogDateTime != null && modelSleepLogWS.LogDateTime.length() > 0) {

                            in.putExtra("INTENT_MIN_DATETIME_FOR_SLEEP", modelSleepLogWS.LogDateTime);

                        } else {

                            in.putExtra("INTENT_MIN_DATETIME_FOR_SLEEP", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        }

                        if (modelSleepLogWS.LogEndDateTime != null && !modelSleepLogWS.LogEndDateTime.equalsIgnoreCase(CV.CONSTANT_DATE)) {

                            in.putExtra("INTENT_MAX_DATETIME_FOR_SLEEP", modelSleepLogWS.LogEndDateTime);

                        } else {

                            in.putExtra("INTENT_MAX_DATETIME_FOR_SLEEP", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        }

                        in.putExtra("INTENT_DATE", modelSleepLogWS.mDreamList.get(finalI).DreamDateTime);
                        in.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
                        // Each row gets its own request code, counting down from 999: row 0 uses
                        // 999 and row 2 uses 997. Dream and disruptor rows share these codes,
                        // which is why dateFlag is needed.
                        startActivityForResult(in, 999 - finalI);
                    }
                });
                // Each dream entry must already carry at least one category, because element 0 is
                // read to preselect the matching item in the strip.
                addItemInserted(binding, itemsDream, getPositionFromList(itemsDream, modelSleepLogWS.mDreamList.get(finalI).getLogItemCategoryList().get(0).getLogCategoryTypeId()), true, finalI);

                // row add to linear layout
                mBinding.sleepLogWakeupEntryLinearDreamList.addView(v);
            }
        }

        // Disruptor rows use the same layout as dream rows, but the note and clarity section is
        // hidden and the label is changed.
        if (modelSleepLogWS!=null && modelSleepLogWS.mDisruptorList != null) {

            mBinding.sleepLogWakeupEntryLinearDistruptorList.removeAllViews();

            for (int i = 0; i < modelSleepLogWS.mDisruptorList.size(); i++) {

                final int finalI = i;
                View v = inflater.inflate(R.layout.row_wakeup_category, null, false);
                final RowWakeupCategoryBinding binding = DataBindingUtil.bind(v);

                binding.rowWakeupCategoryLnrDreamBottom.setVisibility(View.GONE);
                binding.rowWakeupCategoryInsertedItemContainer.setAllowMultiSelect(false);
                binding.rowWakeupCategoryTxtCategorylable.setText(getResources().getString(R.string.sleep_distruptor));
                binding.rowWakeupCategoryTxtCategory.setText(" " + modelSleepLogWS.mDisruptorList.get(finalI).CategoryName);
                binding.rowWakeupCategoryTxtDateTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "hh:mm a", modelSleepLogWS.mDisruptorList.get(finalI).DisruptorDateTime));

                ArrayList<KcsLogEntryHorizontalScrollView.DataItem> itemsDistruptor = getItemsDistruptor();
                // As with dreams, each disruptor entry needs at least one category in
                // LogItemCategoryList so that element 0 can preselect its strip item.
                addItemInserted(binding, itemsDistruptor, getPositionFromList(itemsDistruptor, modelSleepLogWS.mDisruptorList.get(finalI).LogItemCategoryList.get(0).getLogCategoryTypeId()), false, i);

                // row add into base layout
                mBinding.sleepLogWakeupEntryLinearDistruptorList.addView(v);

                binding.rowWakeupCategoryTxtDateTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Setting the flag to 2 sends the returned time to mDisruptorList. The
                        // request code below again encodes the row index as 999 minus the
                        // position.
                        dateFlag = 2;
                        Intent in = new Intent(getActivity(), ActCustomDateTimePicker.class);
                        in.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
                        in.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
                        in.putExtra("INTENT_IS_MIN_MAX_DATETIME", true);

                        if (modelSleepLogWS.LogDateTime != null && modelSleepLogWS.LogDateTime.length() > 0) {
                            in.putExtra("INTENT_MIN_DATETIME_FOR_SLEEP", modelSleepLogWS.LogDateTime);
                        } else {
                            in.putExtra("INTENT_MIN_DATETIME_FOR_SLEEP", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        }

                        if (modelSleepLogWS.LogEndDateTime != null && !modelSleepLogWS.LogEndDateTime.equalsIgnoreCase(CV.CONSTANT_DATE)) {
                            in.putExtra("INTENT_MAX_DATETIME_FOR_SLEEP", modelSleepLogWS.LogEndDateTime);
                        } else {
                            in.putExtra("INTENT_MAX_DATETIME_FOR_SLEEP", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        }

                        in.putExtra("INTENT_DATE", modelSleepLogWS.mDisruptorList.get(finalI).DisruptorDateTime);
                        in.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
                        startActivityForResult(in, 999 - finalI);
                    }
                });
            }
        }
    }


    /**
     * Opens the start-time picker on its own when the stored preference flag or the host intent's
     * extra asks for it. A background thread waits 300 ms, then posts the click to the start-time
     * view. View methods must run on the main thread, hence post. If the thread is interrupted,
     * the stack trace is printed and no click happens.
     */
    private void ButtonPerformClick() {
        final boolean openDatePickerFirst = (boolean) CM.getSp(getActivity(), "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", false);
        final boolean isResultExpected = getActivity().getIntent().getBooleanExtra("is result expected sleep", false);
        if (openDatePickerFirst || isResultExpected) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300L);
                        mBinding.sleepLogWakeupEntryLnrstartTime.post(new Runnable() {
                            @Override
                            public void run() {

                                mBinding.sleepLogWakeupEntryLnrstartTime.performClick();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Returns the index of the first item whose category id matches, or 0 when nothing matches or
     * the list is empty. For ids [11, 12, 13] and categoryId 13 it returns 2; for 99 it returns 0,
     * so the first item is preselected.
     */
    private int getPositionFromList(ArrayList<KcsLogEntryHorizontalScrollView.DataItem> list, int categoryId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCategoryId() == categoryId) {
                return i;
            }
        }
        return 0;
    }

    // Called when proceed to next page
    @Override
    public void onNext() {

        // A missing draft is replaced by an empty model, so the times and quality below always
        // have somewhere to go.
        if (modelSleepLogWS == null) {
            modelSleepLogWS = new ModelSleepLogWS();
        }

        // If the end is not after the start, a validation dialog is shown and the step stays on
        // this page, with nothing stored.
        if (!CM.isEndDateGreaterStartDate(startDateTime, endDateTime)) {
            Dialog dialog = new Dialog(getActivity());
            CM.showMessageForValidation(dialog, getActivity(), "", getResources().getString(R.string.msg_startdate_enddate_validation), false, CV.SHOW_OK, null);
            return;
        }
        Log.i("DateTime", "StartEndDate" + startDateTime + "---" + endDateTime + "---");
        modelSleepLogWS.LogDateTime = startDateTime;
        modelSleepLogWS.LogEndDateTime = endDateTime;

        Log.i("SleepQuality", "Quality=" + CM.getUnitIntervalValue(mBinding.sleepLogDetailEntrySeekbarOverAllSleep.getInterval(), 4));
        // The seekbar interval goes through CM.getUnitIntervalValue with 4, not
        // DREAM_SEEKBAR_MAX_VALUE, before it is stored as SleepQuality.
        modelSleepLogWS.SleepQuality = CM.getUnitIntervalValue(mBinding.sleepLogDetailEntrySeekbarOverAllSleep.getInterval(), 4);

        //Save Object to sharePrefence
        Gson gson = new Gson();

        // The whole draft is serialized, dream and disruptor lists included, and the edit flag
        // chooses its key. The next page can then read the saved state.
        String json = gson.toJson(modelSleepLogWS);
        if ((boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false)) {
            CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", json);
        } else {
            CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", json);
        }

        ((ActSleepGenericLogEntry) getActivity()).switchToNextPage();

    }

    /**
     * Fills a row's category strip, preselects selectedPosition and hands postion to setItemsTemp.
     * It then attaches the dream or disruptor click listener, and that listener uses its parentPos
     * argument as the index into the matching list. Each call also enables the host's next button.
     */
    private void addItemInserted(RowWakeupCategoryBinding binding, ArrayList<KcsLogEntryHorizontalScrollView.DataItem> list, int selectedPosition, boolean isDream, int postion) {
        binding.rowWakeupCategoryInsertedItemContainer.setItemsTemp(list, R.color.common_white_color_with_30_per_opacity, R.color.white, postion);
        binding.rowWakeupCategoryInsertedItemContainer.setItemSelected(selectedPosition);

        if (isDream) {
            binding.rowWakeupCategoryInsertedItemContainer.setOnItemClickListener(itemClickListenerDream);
        } else {
            binding.rowWakeupCategoryInsertedItemContainer.setOnItemClickListener(itemClickListenerDistruptor);
        }
        //enable next button
        ((ActSleepGenericLogEntry) getActivity()).enableNextButtonClick();
    }


    /**
     * Pairs the first four sleep dream categories from the table, in query order, with fixed icons
     * by index. The query must return at least four rows, or get(3) fails.
     */
    private ArrayList<KcsLogEntryHorizontalScrollView.DataItem> getItemsDreams() {
        List<Model_LogCategoryType_DB> nameCategory2 = new Tbl_LogCategoryType(getActivity()).getLogCategoryByLogTypeAndSubCategoryType(CV.LOG_TYPE_SLEEP, CV.LOG_TYPE_SLEEP_DREAMLOG_CATEGORY);
        ArrayList<KcsLogEntryHorizontalScrollView.DataItem> itemListsRow2 = new ArrayList<KcsLogEntryHorizontalScrollView.DataItem>();

        itemListsRow2.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_unknown, R.drawable.sleep_unknownact, "", nameCategory2.get(0).LogCategoryDisplayName, nameCategory2.get(0).LogCategoryTypeId));
        itemListsRow2.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_good, R.drawable.sleep_goodact, "", nameCategory2.get(1).LogCategoryDisplayName, nameCategory2.get(1).LogCategoryTypeId));
        itemListsRow2.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_bad, R.drawable.sleep_badact, "", nameCategory2.get(2).LogCategoryDisplayName, nameCategory2.get(2).LogCategoryTypeId));
        itemListsRow2.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_weird, R.drawable.sleep_weirdact, "", nameCategory2.get(3).LogCategoryDisplayName, nameCategory2.get(3).LogCategoryTypeId));
        return itemListsRow2;
    }

    /**
     * Same as getItemsDreams, but for disruptor categories. The query must return at least six
     * rows, and row i gets the i-th fixed icon.
     */
    private ArrayList<KcsLogEntryHorizontalScrollView.DataItem> getItemsDistruptor() {
        List<Model_LogCategoryType_DB> nameCategory3 = new Tbl_LogCategoryType(getActivity()).getLogCategoryByLogTypeAndSubCategoryType(CV.LOG_TYPE_SLEEP, CV.LOG_TYPE_SLEEP_DISTRUPTOR_CATEGORY);
        ArrayList<KcsLogEntryHorizontalScrollView.DataItem> itemListsRow3 = new ArrayList<KcsLogEntryHorizontalScrollView.DataItem>();

        itemListsRow3.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_snoring, R.drawable.sleep_snoringact, "", nameCategory3.get(0).LogCategoryDisplayName, nameCategory3.get(0).LogCategoryTypeId));
        itemListsRow3.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_stress, R.drawable.sleep_stressact, "", nameCategory3.get(1).LogCategoryDisplayName, nameCategory3.get(1).LogCategoryTypeId));
        itemListsRow3.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_pain, R.drawable.sleep_painact, "", nameCategory3.get(2).LogCategoryDisplayName, nameCategory3.get(2).LogCategoryTypeId));
        itemListsRow3.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_turning, R.drawable.sleep_turningact, "", nameCategory3.get(3).LogCategoryDisplayName, nameCategory3.get(3).LogCategoryTypeId));
        itemListsRow3.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_moon, R.drawable.sleep_moonact, "", nameCategory3.get(4).LogCategoryDisplayName, nameCategory3.get(4).LogCategoryTypeId));
        itemListsRow3.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_digestion, R.drawable.sleep_digestionact, "", nameCategory3.get(5).LogCategoryDisplayName, nameCategory3.get(5).LogCategoryTypeId));
        return itemListsRow3;
    }

    @Override
    public void onClick(View v) {
        CM.setViewDisableForTemp(v);
        // Row edits are held only in memory and onResume rebuilds the rows from the stored draft,
        // so the draft is stored before the dream or disruptor screen opens.
        if ((v == mBinding.sleepLogWakeupEntryTxtAddNewDream || v == mBinding.sleepLogWakeupEntryTxtAddNewDistruptor) && modelSleepLogWS != null) {
            String json = new Gson().toJson(modelSleepLogWS);
            if ((boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false)) {
                CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", json);
            } else {
                CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", json);
            }
        }
        // The dream and disruptor screens get a copy of the host intent's extras, so they see the
        // same launch options as this step.
        if (v == mBinding.sleepLogWakeupEntryTxtAddNewDream) {

            Intent in = new Intent(getActivity(), ActSleepLogEntryDreamLog.class);
            in.putExtras(getActivity().getIntent().getExtras());
            CM.startActivity(in, getActivity());

        } else if (v == mBinding.sleepLogWakeupEntryTxtAddNewDistruptor) {

            Intent in = new Intent(getActivity(), ActSleepLogEntryDistruptor.class);
            in.putExtras(getActivity().getIntent().getExtras());
            CM.startActivity(in, getActivity());

        } else if (v == mBinding.sleepLogWakeupEntryLnrstartTime) {

            // Request code 1 sends the chosen start back through onActivityResult. The current
            // start string is passed as the picker's starting value.
            Intent in = new Intent(getActivity(), ActCustomDateTimePicker.class);
            in.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            in.putExtra("INTENT_IS_START_DATETIME", true);
            in.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
            in.putExtra("INTENT_DATE", startDateTime);
            in.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            startActivityForResult(in, 1);

        } else if (v == mBinding.sleepLogWakeupEntryLnrendTime) {

            // Request code 2 is for the end time. The start is passed too, as
            // INTENT_SLEEP_START_DATE, alongside the current end.
            Intent in = new Intent(getActivity(), ActCustomDateTimePicker.class);
            in.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            in.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
            in.putExtra("INTENT_IS_END_DATETIME", true);
            in.putExtra("INTENT_DATE", endDateTime);
            in.putExtra("INTENT_SLEEP_START_DATE", startDateTime);
            in.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            startActivityForResult(in, 2);

        } else if (v == mBinding.sleepLogWakeupEntryTxtSleepDate) {

        }
    }

    /**
     * Start and end results update the field, label and draft, and are written straight to
     * preferences. Any other code is a row time, applied to the reloaded draft only if it lies
     * between start and end. Both the "result" extra read and the later writes assume a RESULT_OK
     * intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                // Both the field and the draft are updated. A later setDefaultValues or onNext
                // then sees the same start.
                startDateTime = data.getStringExtra("result");
                mBinding.sleepLogWakeupEntryTxtstartTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "hh:mm a", startDateTime));
                if (modelSleepLogWS == null) {
                    modelSleepLogWS = new ModelSleepLogWS();
                }
                modelSleepLogWS.LogDateTime = startDateTime;

                if ((boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false)) {
                    String json = new Gson().toJson(modelSleepLogWS);
                    CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", json);

                } else {
                    String json = new Gson().toJson(modelSleepLogWS);
                    CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", json);
                }
            }
            // When the picker opened on its own and was cancelled, the host's back button is
            // clicked, which leaves the step. The return skips the totals refresh below. In every
            // other case the flag is cleared, so a later ButtonPerformClick opens the picker again
            // only if the intent extra asks for it.
            if (resultCode == Activity.RESULT_CANCELED && (boolean) CM.getSp(getActivity(), "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", false)) {
                if (getActivity() instanceof ActSleepGenericLogEntry) {
                    ((ActSleepGenericLogEntry) getActivity()).mBinding.logEntryImageBack.performClick();
                }
                return;
            } else {
                CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", false);
            }

        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                endDateTime = data.getStringExtra("result");
                mBinding.sleepLogWakeupEntryTxtEndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "hh:mm a", endDateTime));
                if (modelSleepLogWS == null) {
                    modelSleepLogWS = new ModelSleepLogWS();
                }
                modelSleepLogWS.LogEndDateTime = endDateTime;

                if ((boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false)) {
                    String json = new Gson().toJson(modelSleepLogWS);
                    CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", json);

                } else {
                    String json = new Gson().toJson(modelSleepLogWS);
                    CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", json);
                }
            }

        } else {

            // The draft is reloaded from preferences, not taken from the field. The row time is
            // then applied to the stored copy and its bounds come from that copy's start and end.
            if (resultCode == Activity.RESULT_OK) {

                if ((boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false)) {
                    modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(getActivity());
                } else {
                    modelSleepLogWS = CM.getModelFromSharePrefernece(getActivity());
                }
                String result = data.getStringExtra("result");

                if (isDatEnteredValid(result, modelSleepLogWS.LogDateTime, modelSleepLogWS.LogEndDateTime)) {

                    // request code was 999 minus the row position
                    int repeatPosition = 999 - requestCode;
                    // With dateFlag 1 and request code 998, the time goes to mDreamList.get(1).
                    // With dateFlag 2 it goes to mDisruptorList.get(1) instead.
                    if (dateFlag == 1) {
                        modelSleepLogWS.mDreamList.get(repeatPosition).DreamDateTime = result;
                    } else if (dateFlag == 2) {
                        modelSleepLogWS.mDisruptorList.get(repeatPosition).DisruptorDateTime = result;
                    }
                    String json = new Gson().toJson(modelSleepLogWS);
                    if ((boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false)) {
                        CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", json);
                    } else {
                        CM.setSp(getActivity(), "SP_SLEEP_LOG_ENTRY_JSON", json);
                    }
                    dateFlag = -1;
                    // The rows are rebuilt from the draft just written, so the new time shows in
                    // its row.
                    setDreamDistruptor();
                }
            }
        }

        // Only start and end results change the totals and the sleep date label. That includes a
        // cancelled pick that did not take the early return.
        if (requestCode == 1 || requestCode == 2) {
            CM.setHourMinSec(startDateTime, endDateTime, "yyyy-MM-dd HH:mm:ss", mBinding.logEntrySleepWakeupTxtTotalHour, mBinding.logEntrySleepWakeupTxtTotalmin, mBinding.logEntrySleepWakeupTxtTotalsec);
            mBinding.sleepLogWakeupEntryTxtSleepDate.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy", endDateTime));
        }
    }

    /**
     * Accepts date when min ≤ date ≤ max, both ends included. For min 22:00 and max 06:30 the next
     * day, 23:40 passes, while 07:00 fails and shows a toast. If any string fails to parse, the
     * stack trace is printed and true is returned.
     */
    public boolean isDatEnteredValid(String date, String minDate, String maxDate) {
        boolean res = true;
        // A start or end not yet stored is now, as in the row's picker bounds.
        if (minDate == null || minDate.length() == 0) {
            minDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }
        // CV.CONSTANT_DATE is compared without regard to case and, like null, means no stored end.
        // The current time is used in its place.
        if (maxDate == null || maxDate.equalsIgnoreCase(CV.CONSTANT_DATE)) {
            maxDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
        try {
            Date dateSelected = sdf.parse(date);
            Date dateOne = sdf.parse(minDate);
            Date dateTwo = sdf.parse(maxDate);

            if (dateSelected.compareTo(dateOne) < 0 || dateSelected.compareTo(dateTwo) > 0) {

                res = false;
                Toast.makeText(getActivity(), getResources().getString(R.string.msg_sleep_select_between_startAndEnd_date), Toast.LENGTH_SHORT).show();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Reruns the full default setup when the host reports new data. This can also fire the
     * automatic start-time picker again.
     */
    @Override
    public void onDataChanged() {

        Log.i("Call Datachanged()", "Call onDataChanged()");
        setDefaultValues();
        ButtonPerformClick();
    }

    @Override
    public void onResume() {
        // Rows are rebuilt on every resume, so entries added or changed on the dream and disruptor
        // screens appear on return.
        super.onResume();
        setDreamDistruptor();
    }

    /**
     * Replaces the dream entry's category list with the single tapped category and updates its
     * CategoryName. The row label is then found through the row root's binding. The cast expects
     * the strip's parent's parent to be the row's root LinearLayout.
     */
    private KcsLogEntryHorizontalScrollView.OnItemClickListener itemClickListenerDream = new KcsLogEntryHorizontalScrollView.OnItemClickListener() {

        @Override
        public void onItemClick(int index, int parentPos, KcsLogEntryHorizontalScrollView.DataItem item, View scrollViewSelectedItem, ViewParent parent) {
            LogItemCategory l = new LogItemCategory();
            l.LogCategoryTypeId = item.getCategoryId();
            l.LogItemTypeName = item.getCategoryName();

            modelSleepLogWS.mDreamList.get(parentPos).CategoryName = item.getCategoryName();
            modelSleepLogWS.mDreamList.get(parentPos).getLogItemCategoryList().clear();
            modelSleepLogWS.mDreamList.get(parentPos).getLogItemCategoryList().add(l);

            LinearLayout layout = (LinearLayout) parent.getParent();
            Log.i("parentPos", "parentPos=" + layout.getId());
            RowWakeupCategoryBinding binding = DataBindingUtil.getBinding(layout);
            binding.rowWakeupCategoryTxtCategory.setText(" " + item.getCategoryName());
            Log.i("parentPos", "parentPos=" + parentPos);
        }
    };
    /**
     * Assigns a new single-item list rather than clearing the old one, but the result matches the
     * dream listener: one category per disruptor entry. The row label is updated the same way.
     */
    private KcsLogEntryHorizontalScrollView.OnItemClickListener itemClickListenerDistruptor = new KcsLogEntryHorizontalScrollView.OnItemClickListener() {
        @Override
        public void onItemClick(int index, int parentPos, KcsLogEntryHorizontalScrollView.DataItem item, View scrollViewSelectedItem, ViewParent parent) {

            ArrayList<LogItemCategory> lists = new ArrayList<>();
            LogItemCategory l = new LogItemCategory();
            l.LogCategoryTypeId = item.getCategoryId();
            l.LogItemTypeName = item.getCategoryName();
            lists.add(l);
            modelSleepLogWS.mDisruptorList.get(parentPos).LogItemCategoryList = lists;
            modelSleepLogWS.mDisruptorList.get(parentPos).CategoryName = item.getCategoryName();
            LinearLayout layout = (LinearLayout) parent.getParent();
            Log.i("parentPos", "parentPos=" + layout.getId());
            RowWakeupCategoryBinding binding = DataBindingUtil.getBinding(layout);
            binding.rowWakeupCategoryTxtCategory.setText(" " + item.getCategoryName());
            Log.i("parentPos", "parentPos=" + parentPos);
        }
    };
    /**
     * The interval the overall sleep seekbar starts at when no stored quality is restored.
     */
    private static final int DEFAULT_INTERVAL = 2;


    /**
     * Pairs each overall-quality label with the drawable at the same index in the shared
     * none/mid/max array. getResourceId returns 0 for any index past that array's end.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {

        TypedArray drawableResources = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        final ArrayList<SeekBarWithIntervals2.Item> seekBarItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            seekBarItems.add(new SeekBarWithIntervals2.Item(items.get(i), drawableResources.getResourceId(i, 0)));
        }
        // drawableResources is no longer needed
        drawableResources.recycle();
        return seekBarItems;
    }

    /**
     * Dream clarity items use the drink overall labels with the same shared drawable array. Labels
     * and drawables are again paired by index.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForRowDream() {

        TypedArray drawableResources = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.log_entry_drink_overall_options));
        final ArrayList<SeekBarWithIntervals2.Item> seekBarItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            seekBarItems.add(new SeekBarWithIntervals2.Item(items.get(i), drawableResources.getResourceId(i, 0)));
        }
        // drawableResources is no longer needed
        drawableResources.recycle();
        return seekBarItems;
    }

    /**
     * Builds the same label set as getSeekBarItem, taken from the meal health options, paired by
     * index with the shared drawable array.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemForRowDisruptor() {

        TypedArray drawableResources = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        final ArrayList<SeekBarWithIntervals2.Item> seekBarItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            seekBarItems.add(new SeekBarWithIntervals2.Item(items.get(i), drawableResources.getResourceId(i, 0)));
        }
        // drawableResources is no longer needed
        drawableResources.recycle();
        return seekBarItems;
    }

}
