/*
 * Shows the summary page of the loo log: a header with the new-or-edit label and the formatted
 * date, and a scroll list holding one row that pairs the chosen category name with a readable
 * comfort level. init takes the model object from the host ActGenericLogEntry. onDataChanged then
 * rebuilds both the list and the header text from that model, so calling it again refreshes the
 * page. onNext only asks the host to switch pages.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.bindmodel.LogEntryItemDisplayDataBind;
import com.dorsarex.databinding.FragLooLogSummaryBinding;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class FragLooLogEntrySummary extends FragLogEntryAbs {

    private FragLooLogSummaryBinding mBinding;
    private Model_PooLog_LooLog_WS looDataModel;

    public static FragLooLogEntrySummary getInstance() {
        return new FragLooLogEntrySummary();
    }

    public FragLooLogEntrySummary() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_loo_log_summary, container, false);
        mBinding = DataBindingUtil.bind(rootView);

        init();
        return rootView;
    }

    private void init() {
        // Only this host provides the model, and later code dereferences it without a check.
        if (getActivity() instanceof ActGenericLogEntry) {
            looDataModel = ((ActGenericLogEntry) getActivity()).looDataModel;
        }

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_LOO, getActivity()));

        mBinding.logEntryLooSummaryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_LOO));
        mBinding.logEntryLooSummaryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_loo);

        // Called once here so the list and header are filled when the view is created.
        onDataChanged();
        mBinding.logEntryLooSummaryHeader.logEntryImageBack.setOnClickListener(handleBackClick());
    }

    private ArrayList<LogEntryItemDisplayDataBind> getData() {
        // -1 stands for no category, meaning a null or empty list; otherwise the id at index 0 is
        // used, so even a selected id of 0 still produces a row.
        int category = looDataModel.getLogItemCategoryList() != null && !looDataModel.getLogItemCategoryList().isEmpty() ? looDataModel.getLogItemCategoryList().get(0).getLogCategoryTypeId() : -1;
        ArrayList<LogEntryItemDisplayDataBind> data = new ArrayList<>();

        if (category != -1) {
            String categoryName = looDataModel.getLogCategoryDisplayName();

            // The loop body runs once, giving at most one display row.
            for (int i = 0; i < 1; i++) {
                LogEntryItemDisplayDataBind entityDisplay = new LogEntryItemDisplayDataBind();
                entityDisplay.categoryName.set(getResources().getString(R.string.loo_category_color));
                entityDisplay.itemName.set(categoryName);
                entityDisplay.subItemName.set(getResources().getString(R.string.overall_looComfort));
                // The comfort level goes through the same CM.getProportionalValue call with 4 that
                // positions the entry page's seek bar, and is then turned into readable text.
                entityDisplay.subItemValue.set(Model_PooLog_LooLog_WS.comfortLevelToReadableString(CM.getProportionalValue(looDataModel.getComfortLevel(), 4)));

                data.add(entityDisplay);
            }
        }

        return data;
    }

    @Override
    public void onNext() {
        if (getActivity() instanceof ActGenericLogEntry) {
            ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }

    @Override
    public void onDataChanged() {
        mBinding.logEntrySummaryLooItemScroll.setItems(getData());

        // A nonzero server id means an existing log, so the header reads edit plus the date;
        // otherwise it reads new plus the date, both converted from the stored yyyy-MM-dd HH:mm:ss
        // form.
        if (looDataModel.getServerLogId() != 0) {
            String headerTitle = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", looDataModel.getLogDateTime());
            mBinding.logEntryLooSummaryHeader.logEntryGenericHeaderSubLabel2.setText(headerTitle);
        } else {
            String headerTitle = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", looDataModel.getLogDateTime());
            mBinding.logEntryLooSummaryHeader.logEntryGenericHeaderSubLabel2.setText(headerTitle);
        }
    }
}
