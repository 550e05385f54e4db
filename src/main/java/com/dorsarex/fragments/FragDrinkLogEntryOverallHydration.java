/*
 * Lets the user set an overall hydration level for each drink in the host activity's shared
 * drink-log wrapper, with one seek-bar row per item. setItems builds the rows from the wrapper's
 * item list. setSeekBarDataIntoModel reads each row's interval back into the item at the same
 * index. The wrapper is owned by ActGenericLogEntry and shared with the other log-entry pages, so
 * values written in onNext are what later pages see. onDataChanged rebuilds every row from the
 * current wrapper contents.
 */
package com.dorsarex.fragments;

import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.databinding.FragDrinkLogEntryOverallHydrationBinding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRowType2Binding;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragDrinkLogEntryOverallHydration extends FragLogEntryAbs {
    /**
     * Page binding whose logEntryRowContainer holds one inflated row binding per wrapper item, in
     * wrapper order.
     */
    FragDrinkLogEntryOverallHydrationBinding mBinding;
    /**
     * Shared with the host activity rather than copied here; it stays null when the host is not an
     * ActGenericLogEntry.
     */
    private Model_DrinkLog_WS_wrapper drinkLogWrapper;

    public static FragDrinkLogEntryOverallHydration getInstance() {
        return new FragDrinkLogEntryOverallHydration();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_drink_log_entry_overall_hydration, container, false);
        // The view was inflated without data binding, so it is bound here before init and
        // setListeners touch mBinding.
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();
        return view;
    }

    private void init() {
        // Only an ActGenericLogEntry host supplies the wrapper; any other host leaves
        // drinkLogWrapper unset.
        if (getActivity() instanceof ActGenericLogEntry) {
            ActGenericLogEntry actGenericLogEntry = ((com.dorsarex.activity.ActGenericLogEntry) getActivity());
            drinkLogWrapper = actGenericLogEntry.getDrinkLogsWrapper();
        }
        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_DRINK, getActivity()));
        mBinding.logEntryDrinkHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_DRINK));
        mBinding.logEntryDrinkHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_drink);
        setItems();
    }

    private void setListeners() {
        mBinding.logEntryDrinkHeader.logEntryImageBack.setOnClickListener(handleBackClick());
    }

    private void setItems() {
        // Clears old rows first, because onDataChanged calls this again and each call would
        // otherwise append a second set of rows.
        mBinding.logEntryRowContainer.removeAllViews();
        LayoutInflater mInflater = getActivity().getLayoutInflater();
        String date = "";
        // The header reads "edit" only when the first item has a nonzero server log id; for
        // example, a server id of 0 gives the "new log" label. Either way the wrapper's date-time
        // is reformatted from the yyyy-MM-dd HH:mm:ss pattern to the month-name pattern.
        if (drinkLogWrapper != null && !drinkLogWrapper.getListOfItems().isEmpty() && drinkLogWrapper.getListOfItems().get(0).getServerLogId() != 0) {
            date = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", drinkLogWrapper.getDataTime());
        } else {
            date = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", drinkLogWrapper.getDataTime());
        }
        mBinding.logEntryDrinkHeader.logEntryGenericHeaderSubLabel2.setText(date);

        // Rows are added in item order, and setSeekBarDataIntoModel relies on child i matching
        // item i.
        for (int i = 0; i < drinkLogWrapper.getListOfItems().size(); i++) {
            LogEntryItemCategorySelectionRowType2Binding itemView = DataBindingUtil.inflate(mInflater, R.layout.log_entry_item_category_selection_row_type2, null, false);
            itemView.logEntryDrinkSeekbarQ12.setItems(getSeekBarItem());
            itemView.logEntryDrinkSeekbarQ12.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_drink));
            itemView.logEntryDrinkSeekbarQ12.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity()));
            // The stored hydration passes through CM.getProportionalValue with 4 to become the
            // interval; setSeekBarDataIntoModel uses CM.getUnitIntervalValue with the same 4 to
            // store it back.
            itemView.logEntryDrinkSeekbarQ12.setInterval(CM.getProportionalValue(drinkLogWrapper.getListOfItems().get(i).getDrinkHydration(), 4));
            itemView.logEntryGenericType2LogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_DRINK));
            itemView.logEntryGenericType2RowItemName.setText(drinkLogWrapper.getListOfItems().get(i).getItemName());
            itemView.logEntryGenericType2RowCategory.setText(TextUtils.join(", ", drinkLogWrapper.getListOfItems().get(i).getItemStrings()));
            // Ingredient rows are hidden instead of skipped, so the container's child indexes stay
            // aligned with the item list.
            if (drinkLogWrapper.getListOfItems().get(i).getIsIngredient() == 1) {
                itemView.getRoot().setVisibility(View.GONE);
            }
            // Reads the first category of the item, so each item must carry at least one category.
            int logCategoryType = drinkLogWrapper.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId();
            if (logCategoryType == 114) {
                itemView.logEntryGenericType2RowCategory.setTextColor(ContextCompat.getColor(getActivity(), R.color.drink_common));
            } else {
                itemView.logEntryGenericType2RowCategory.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_color));
            }
            itemView.logEntryGenericType2ItemQuantity.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
            itemView.logEntryGenericType2ItemQuantity.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_DRINK));
            // The drink count is zero-padded to two digits; for example, a count of 3 shows as
            // "03".
            itemView.logEntryGenericType2ItemQuantity.setText(String.format("%02d", drinkLogWrapper.getListOfItems().get(i).getDrinkCount()));
            itemView.logEntryGenericType2ItemQuantity.setSelected(true);
            mBinding.logEntryRowContainer.addView(itemView.getRoot());
        }
    }

    @Override
    public void onNext() {
        // Rows must be saved into the wrapper before the page switch, so the next page reads the
        // edited hydration values.
        setSeekBarDataIntoModel();
        ((ActGenericLogEntry) getActivity()).switchToNextPage();
    }

    private void setSeekBarDataIntoModel() {
        // Visits every row, hidden ingredient rows included, and writes row i's interval into item
        // i.
        for (int i = 0; i < mBinding.logEntryRowContainer.getChildCount(); i++) {
            View view = mBinding.logEntryRowContainer.getChildAt(i);
            // Finds the binding that DataBindingUtil.inflate attached to the row view in setItems.
            LogEntryItemCategorySelectionRowType2Binding rowBinder = (LogEntryItemCategorySelectionRowType2Binding) DataBindingUtil.getBinding(view);
            int value = rowBinder.logEntryDrinkSeekbarQ12.getInterval();
            drinkLogWrapper.getListOfItems().get(i).setDrinkHydration(CM.getUnitIntervalValue(value, 4));
        }
    }

    @Override
    public void onDataChanged() {
        setItems();
    }

    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        // Pairs the i-th option label with the i-th image, and recycles the TypedArray once the
        // resource ids have been read.
        TypedArray images = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> items = Arrays.asList(getResources().getStringArray(R.array.log_entry_drink_overall_options));
        ArrayList<SeekBarWithIntervals2.Item> object = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            object.add(new SeekBarWithIntervals2.Item(items.get(i), images.getResourceId(i, 0)));
        }
        images.recycle();
        return object;
    }
}
