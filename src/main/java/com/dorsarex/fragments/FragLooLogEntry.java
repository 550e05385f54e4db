/*
 * Builds the first page of the loo log entry flow: a header showing the log's date and time, a
 * single category row with four selectable items, and a comfort seek bar. All of these read from
 * and write into the model object held by the host ActGenericLogEntry. onCreateView binds the
 * layout and calls init, which fills the header, adds the category row and restores the seek bar
 * position from the model. Item clicks replace the model's category list with the chosen category
 * and refresh the Next button, and seek bar changes write the comfort level back. Tapping the date
 * opens ActCustomDateTimePicker for a result, and onActivityResult writes the picked value into
 * both the header text and the model.
 */
package com.dorsarex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelletix.KcsLogEntryHorizontalScrollView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.activity.ActCustomDateTimePicker;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.databinding.FragLooLogEntryBinding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRow2Binding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragLooLogEntry extends FragLogEntryAbs {

    private FragLooLogEntryBinding mBinding;
    private Model_PooLog_LooLog_WS looDataModel;
    /**
     * Set while the picker activity is being opened or is open, so repeated taps start it only
     * once; onActivityResult clears it.
     */
    private boolean isDatePickerOk = false;

    public static FragLooLogEntry getInstance() {
        return new FragLooLogEntry();
    }

    public FragLooLogEntry() {

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_loo_log_entry, container, false);
        mBinding = DataBindingUtil.bind(rootView);

        init();
        return rootView;
    }

    private void init() {
        // looDataModel is assigned only under this host, and the lines below dereference it
        // without a check, so the fragment must be hosted by ActGenericLogEntry.
        if (getActivity() instanceof ActGenericLogEntry) {
            looDataModel = ((ActGenericLogEntry) getActivity()).getLooDataModel();
        }

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_LOO, getActivity()));

        mBinding.logEntryLooHeader.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_LOO));
        mBinding.logEntryLooHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_type_loo);

        // A nonzero server id marks a log already saved on the server, so the header says edit
        // instead of new.
        if (looDataModel.getServerLogId() != 0) {
            mBinding.logEntryLooHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_edit_log));
        } else {
            mBinding.logEntryLooHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_new_log));
        }

        // The model keeps the date as yyyy-MM-dd HH:mm:ss, and the header shows it as month name,
        // day, year and 12-hour time; dateTimeSettingsClick converts this text back before opening
        // the picker.
        mBinding.logEntryLooHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", looDataModel.getLogDateTime()));
        mBinding.logEntryLooHeader.logEntryGenericDateAndTime.setOnClickListener(dateTimeSettingsClick);

        addItemInserted();

        mBinding.fragLooLogEntrySeekbarQ1.setItems(getSeekBarItem());

        mBinding.fragLooLogEntrySeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_loo));
        mBinding.fragLooLogEntrySeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_LOO, getActivity()));
        // The stored comfort level becomes a seek bar position through CM.getProportionalValue
        // with 4, while intervalChangeListener converts back through CM.getUnitIntervalValue with
        // 4, so both calls should keep the same value.
        mBinding.fragLooLogEntrySeekbarQ1.setInterval(CM.getProportionalValue(looDataModel.getComfortLevel(), 4));
        mBinding.fragLooLogEntrySeekbarQ1.setIntervalChangeListener(intervalChangeListener);

        mBinding.logEntryLooHeader.logEntryImageBack.setOnClickListener(handleBackClick());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one dateTimeSettingsClick passes to startActivityForResult, and
        // the date view disabled on click is re-enabled here whether or not a date was picked.
        if (requestCode == 1) {
            mBinding.logEntryLooHeader.logEntryGenericDateAndTime.setEnabled(true);

            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the date under "result" in the storage format, so it is
                // reformatted for display and saved to the model as received.
                String date = data.getStringExtra("result");
                mBinding.logEntryLooHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", date));
                looDataModel.setLogDateTime(date);
            }
        }

        // Cleared for every result, including a cancel, so the picker can be opened again.
        isDatePickerOk = false;
    }

    private void addItemInserted() {
        // Clearing first keeps the container at exactly one category row if this runs again;
        // itemClickListener looks that row up by child index.
        mBinding.logEntryLooItemContainer.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row2, null, false);
        LogEntryItemCategorySelectionRow2Binding binding = DataBindingUtil.bind(view);

        binding.logEntryGenericRowHorizontalScroll.setAllowMultiSelect(false);
        // The row is single-select and uses the four items built by getItems.
        binding.logEntryGenericRowHorizontalScroll.setItems(getItems(), CV.LOG_TYPE_LOO, 0);
        binding.logEntryGenericRowHorizontalScroll.setOnItemClickListener(itemClickListener);

        binding.logEntryGenericRowCategoryLabel.setText(getResources().getString(R.string.loo_category_color));
        binding.logEntryGenericRowItemName.setText(R.string.log_type_loo);
        binding.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_LOO, getActivity()));

        binding.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_LOO));

        mBinding.logEntryLooItemContainer.addView(view, params);

        // Preselection runs after setItems so the stored id can match a loaded item; with no
        // stored category, nothing is highlighted.
        if (looDataModel.getLogItemCategoryList() != null && !looDataModel.getLogItemCategoryList().isEmpty()) {
            binding.logEntryGenericRowHorizontalScroll.setItemSelectedByCategoryId(looDataModel.getLogItemCategoryList().get(0).getLogCategoryTypeId());
        }
    }

    private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view is disabled even when the guard below returns, and only onActivityResult
            // re-enables it.
            mBinding.logEntryLooHeader.logEntryGenericDateAndTime.setEnabled(false);

            if (isDatePickerOk) return;
            isDatePickerOk = true;
            final Intent intent = new Intent(getActivity(), ActCustomDateTimePicker.class);

            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LOO);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
            // The displayed text is converted back to yyyy-MM-dd HH:mm:ss, so the picker opens at
            // the date and time currently shown.
            intent.putExtra("INTENT_DATE", CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss", mBinding.logEntryLooHeader.logEntryGenericDateAndTime.getText().toString()));
            intent.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);

            startActivityForResult(intent, 1);
        }
    };

    /**
     * Reads the LOO categories from the local table and builds exactly four items from positions 0
     * to 3, all with the same normal and active images; the table must hold at least four LOO rows
     * or list.get throws IndexOutOfBoundsException.
     */
    private ArrayList<KcsLogEntryHorizontalScrollView.DataItem> getItems() {
        Tbl_LogCategoryType tblLog = new Tbl_LogCategoryType(getActivity());
        List<Model_LogCategoryType_DB> list = tblLog.getLogCategoryByLogType(CV.LOG_TYPE_LOO);

        ArrayList<KcsLogEntryHorizontalScrollView.DataItem> data = new ArrayList<>();
        data.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.loo_looimg, R.drawable.loo_looimgact, "", list.get(0).LogCategoryDisplayName, list.get(0).LogCategoryTypeId));
        data.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.loo_looimg, R.drawable.loo_looimgact, "", list.get(1).LogCategoryDisplayName, list.get(1).LogCategoryTypeId));
        data.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.loo_looimg, R.drawable.loo_looimgact, "", list.get(2).LogCategoryDisplayName, list.get(2).LogCategoryTypeId));
        data.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.loo_looimg, R.drawable.loo_looimgact, "", list.get(3).LogCategoryDisplayName, list.get(3).LogCategoryTypeId));

        return data;
    }

    private KcsLogEntryHorizontalScrollView.OnItemClickListener itemClickListener = new KcsLogEntryHorizontalScrollView.OnItemClickListener() {
        @Override
        public void onItemClick(int logType, int childPosition, KcsLogEntryHorizontalScrollView.DataItem data, View child, ViewParent parent) {
            // Fetches the binding of the row at childPosition so the chosen name is shown under
            // the category label.
            LogEntryItemCategorySelectionRow2Binding binding = DataBindingUtil.getBinding(mBinding.logEntryLooItemContainer.getChildAt(childPosition));
            binding.logEntryGenericRowCategory.setText(data.getCategoryName());

            LogItemCategory selectCategory = new LogItemCategory();
            selectCategory.LogCategoryTypeId = data.getCategoryId();
            selectCategory.LogItemTypeName = data.getCategoryName();

            // The list is cleared before adding, so the model holds exactly one category, the
            // latest click; isDataEnteredValid and checkEnableNextButton read only index 0.
            looDataModel.getLogItemCategoryList().clear();
            looDataModel.getLogItemCategoryList().add(selectCategory);
            looDataModel.setLogCategoryDisplayName(data.getCategoryName());

            checkEnableNextButton();
        }
    };

    @Override
    public void onNext() {
        // Moves to the next page only when the host is ActGenericLogEntry and a category is
        // chosen; otherwise isDataEnteredValid shows a toast and the page stays.
        if (getActivity() instanceof ActGenericLogEntry && isDataEnteredValid()) {
            ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }

    private boolean isDataEnteredValid() {

        // A category type id of 0 counts as no selection.
        if (looDataModel.getLogItemCategoryList().get(0).getLogCategoryTypeId() == 0) {
            Toast.makeText(getActivity(), "Please select category", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int intervalIndex) {
            // The seek bar index is converted back to the model's comfort value with the same 4
            // that init uses to restore the position.
            looDataModel.setComfortLevel(CM.getUnitIntervalValue(intervalIndex, 4));
        }
    };

    /**
     * Pairs each label from log_entry_meal_health_options with the drawable id at the same index
     * in common_seek_bar_none_mid_max. The typed array is recycled after the loop because the
     * items keep only the ids.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        final TypedArray ta = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));

        ArrayList<SeekBarWithIntervals2.Item> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new SeekBarWithIntervals2.Item(list.get(i), ta.getResourceId(i, 0)));
        }

        ta.recycle();
        return entries;
    }

    @Override
    public void checkEnableNextButton() {

        // Enables Next only when the selected category has a nonzero type id, matching
        // isDataEnteredValid; actGenericLogEntry comes from FragLogEntryAbs.
        if (looDataModel.getLogItemCategoryList().get(0).getLogCategoryTypeId() == 0) {
            actGenericLogEntry.enableNextButtonClick(false);
        } else {
            actGenericLogEntry.enableNextButtonClick(true);
        }
    }
}
