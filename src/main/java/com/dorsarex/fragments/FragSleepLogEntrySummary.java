/*
 * Shows a read-only summary of the current sleep record: total hours, minutes and seconds, a
 * header date, and one row per quality, dream and disruptor value. The record is loaded from
 * shared preferences, either the edit-mode copy or the normal draft, chosen by the
 * IS_EDIT_FOR_SLEEP flag. getDataFromModel turns the record into display items, and
 * setDataInscroll inflates a row for each item. init builds the page once, and onDataChanged
 * clears and rebuilds it after the other pages change the record.
 */
package com.dorsarex.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.activity.ActSleepGenericLogEntry;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;
import com.dorsarex.bindmodel.LogEntryItemDisplayDataBind;
import com.dorsarex.databinding.FragSleepLogSummaryBinding;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class FragSleepLogEntrySummary extends FragLogEntryAbs {
    private FragSleepLogSummaryBinding mBinding;
    /**
     * Reloaded by both init and onDataChanged. It stays null, and the page empty, when nothing is
     * stored.
     */
    private ModelSleepLogWS modelSleepLogWS;

    public FragSleepLogEntrySummary() {

    }

    public static FragSleepLogEntrySummary getInstance() {
        return new FragSleepLogEntrySummary();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sleep_log_summary, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        return view;
    }

    private void init() {
        // Picks which stored model the summary reads: the copy being edited, or the new-entry
        // draft.
        boolean IS_EDIT_FOR_SLEEP = (boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false);


        if (IS_EDIT_FOR_SLEEP) {
            modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(getActivity());
        } else {
            modelSleepLogWS = CM.getModelFromSharePrefernece(getActivity());
        }

        // Returning here skips the rows, the header and enabling the next button.
        if (modelSleepLogWS == null) return;


        // Fills the three total fields from the span between start and end, both parsed as
        // "yyyy-MM-dd HH:mm:ss".
        CM.setHourMinSec(modelSleepLogWS.LogDateTime, modelSleepLogWS.LogEndDateTime, "yyyy-MM-dd HH:mm:ss", mBinding.logEntrySleepSummaryTxtTotalHour, mBinding.logEntrySleepSummaryTxtTotalmin, mBinding.logEntrySleepSummaryTxtTotalsec);

        setDataInscroll(getDataFromModel());
        LogEntryGenericDataBind binderByLogType = CM.getBinderByLogType(CV.LOG_TYPE_SLEEP, getActivity());
        mBinding.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SLEEP));
        mBinding.logEntryGenericHeaderThumb2.setBackground(binderByLogType.roundedImage.get());
        mBinding.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_sleep);
        String dateString = "";

        // The header shows the start time when the end equals CV.CONSTANT_DATE or is null. Any
        // other end value is shown as the end time.
        if (modelSleepLogWS.LogEndDateTime != null && modelSleepLogWS.LogEndDateTime.equalsIgnoreCase(CV.CONSTANT_DATE))
        {
            dateString = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", modelSleepLogWS.LogDateTime);
        } else if (modelSleepLogWS.LogEndDateTime != null) {
            dateString = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", modelSleepLogWS.LogEndDateTime);
        } else {
            dateString = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", modelSleepLogWS.LogDateTime);
        }

        mBinding.logEntryGenericHeaderSubLabel2.setText(dateString);
        mBinding.logEntryGenericHeaderSubLabel2.setVisibility(View.VISIBLE);

        ((ActSleepGenericLogEntry) getActivity()).setEnableDisableNextButton(true);
    }

    /**
     * Only appends rows and never clears the container, so a caller that rebuilds must remove the
     * old rows first, as onDataChanged does.
     */
    private void setDataInscroll(ArrayList<LogEntryItemDisplayDataBind> mListDataBindDtata) {
        LayoutInflater layoutinflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < mListDataBindDtata.size(); i++) {
            View layout = layoutinflater.inflate(R.layout.log_entry_item_display_row, null, false);
            ((Button) layout.findViewById(R.id.log_entry_item_quantity)).setVisibility(View.GONE);
            KcsTextView category_display_category = ((KcsTextView) layout.findViewById(R.id.log_entry_category_display_category));
            KcsTextView item = ((KcsTextView) layout.findViewById(R.id.log_entry_item_name));
            category_display_category.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_white_color_with_30_per_opacity));
            item.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            category_display_category.setText(mListDataBindDtata.get(i).categoryName.get());
            item.setText(mListDataBindDtata.get(i).itemName.get());


            mBinding.logEntrySummarySleepItemLinearDynemic.addView(layout);
        }
    }

    /**
     * The first row is always overall quality, followed by one row per dream and one per
     * disruptor. For example, two dreams and one disruptor give four rows.
     */
    private ArrayList<LogEntryItemDisplayDataBind> getDataFromModel() {
        ArrayList<LogEntryItemDisplayDataBind> mListDataBindDtata = new ArrayList<LogEntryItemDisplayDataBind>();
        LogEntryItemDisplayDataBind mDataBindModel = new LogEntryItemDisplayDataBind();

        mDataBindModel.categoryName.set(getResources().getString(R.string.sleep_overall_sleep_quality));
        // Quality is passed through CM.getProportionalValue against the dream seek bar maximum,
        // then turned into readable text.
        mDataBindModel.itemName.set(ModelSleepLogWS.dreamValueToReadableString(CM.getProportionalValue(modelSleepLogWS.SleepQuality, ModelSleepLogWS.DREAM_SEEKBAR_MAX_VALUE)));
        mListDataBindDtata.add(mDataBindModel);

        for (int i = 0; i < modelSleepLogWS.mDreamList.size(); i++) {
            mDataBindModel = new LogEntryItemDisplayDataBind();
            mDataBindModel.categoryName.set(getActivity().getResources().getString(R.string.sleep_dream));
            mDataBindModel.itemName.set(modelSleepLogWS.mDreamList.get(i).CategoryName);
            mListDataBindDtata.add(mDataBindModel);
        }

        for (int i = 0; i < modelSleepLogWS.mDisruptorList.size(); i++) {
            mDataBindModel = new LogEntryItemDisplayDataBind();
            mDataBindModel.categoryName.set(getResources().getString(R.string.sleep_distruptor));
            mDataBindModel.itemName.set(modelSleepLogWS.mDisruptorList.get(i).CategoryName);
            mListDataBindDtata.add(mDataBindModel);
        }
        return mListDataBindDtata;
    }

    @Override
    public void onNext() {
        ((ActSleepGenericLogEntry) getActivity()).switchToNextPage();
    }


    /**
     * Reloads the model and rebuilds the page. As in init, the page stays empty with no stored
     * model, and the header shows a real end time, otherwise the start time.
     */
    @Override
    public void onDataChanged() {
        // Clears first, because setDataInscroll only appends; without this, the rows would repeat
        // on every change.
        mBinding.logEntrySummarySleepItemLinearDynemic.removeAllViews();
        boolean IS_EDIT_FOR_SLEEP = (boolean) CM.getSp(getActivity(), "IS_EDIT_FOR_SLEEP", false);
        if (IS_EDIT_FOR_SLEEP) {
            modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(getActivity());
        } else {
            modelSleepLogWS = CM.getModelFromSharePrefernece(getActivity());
        }
        if (modelSleepLogWS == null) return;
        CM.setHourMinSec(modelSleepLogWS.LogDateTime, modelSleepLogWS.LogEndDateTime, "yyyy-MM-dd HH:mm:ss", mBinding.logEntrySleepSummaryTxtTotalHour, mBinding.logEntrySleepSummaryTxtTotalmin, mBinding.logEntrySleepSummaryTxtTotalsec);

        // The same start-or-end choice as in init, written as a single expression.
        String dateString = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", (modelSleepLogWS.LogEndDateTime != null && !modelSleepLogWS.LogEndDateTime.equalsIgnoreCase(CV.CONSTANT_DATE)) ? modelSleepLogWS.LogEndDateTime : modelSleepLogWS.LogDateTime);
        mBinding.logEntryGenericHeaderSubLabel2.setText(dateString);
        mBinding.logEntryGenericHeaderSubLabel2.setVisibility(View.VISIBLE);

        setDataInscroll(getDataFromModel());
    }
}
