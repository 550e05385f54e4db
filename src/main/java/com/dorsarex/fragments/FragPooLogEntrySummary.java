/*
 * Shows a read-only summary of the poo log held by the hosting ActGenericLogEntry. init themes the
 * header, wires the back button and then calls onDataChanged. onDataChanged rebuilds the item list
 * from the model and sets the header sub-label to the edit or new label followed by the formatted
 * log date. The list has one row when the model has a category and is empty otherwise. Because
 * onDataChanged is an override, callers working through the base type can call it again to refresh
 * the page after the model changes.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.bindmodel.LogEntryItemDisplayDataBind;
import com.dorsarex.databinding.FragPooLogSummaryBinding;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class FragPooLogEntrySummary extends FragLogEntryAbs {

	private FragPooLogSummaryBinding mBinding;
	private Model_PooLog_LooLog_WS pooDataModel;

	public static FragPooLogEntrySummary getInstance() {
		return new FragPooLogEntrySummary();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_poo_log_summary, container, false);
		mBinding = DataBindingUtil.bind(v);
		init();
		return v;
	}

	private void init() {
		if(getActivity()instanceof ActGenericLogEntry){
			// Only an ActGenericLogEntry host supplies the model; with any other host pooDataModel
			// stays null and onDataChanged throws on its first model read.
			pooDataModel  = ((ActGenericLogEntry) getActivity()).getPooDataModel();
		}
		mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_POO, getActivity()));
		mBinding.logEntryPooSummaryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_POO));
		mBinding.logEntryPooSummaryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_poo);
		mBinding.logEntryPooSummaryHeader.logEntryImageBack.setOnClickListener(handleBackClick());
		// Called last, after the model is fetched and the header is set, so the first fill of the
		// list sees a ready binding and model.
		onDataChanged();
	}

	private ArrayList<LogEntryItemDisplayDataBind> getDummyData() {
		ArrayList<LogEntryItemDisplayDataBind> list = new ArrayList<LogEntryItemDisplayDataBind>();
		for (int i = 0; i < 10; i++) {
			LogEntryItemDisplayDataBind dataBind = new LogEntryItemDisplayDataBind();
			dataBind.categoryName.set("Category Name " + i);
			dataBind.itemName.set("Item Name" + i);
			list.add(dataBind);
		}
		return list;
	}

	private ArrayList<LogEntryItemDisplayDataBind> getData() {
		// -1 marks a null or empty category list; a first entry with type id zero still counts as
		// present here and produces a row.
		int logCategoryType = pooDataModel.getLogItemCategoryList() != null && !pooDataModel.getLogItemCategoryList().isEmpty() ? pooDataModel.getLogItemCategoryList().get(0).getLogCategoryTypeId() : -1;
		ArrayList<LogEntryItemDisplayDataBind> list = new ArrayList<LogEntryItemDisplayDataBind>();

		if(logCategoryType != -1) {

			String logDisplayName = pooDataModel.getLogCategoryDisplayName();

			// The loop runs exactly once, so the list holds at most one row.
			for (int i = 0; i < 1; i++) {
				LogEntryItemDisplayDataBind dataBind = new LogEntryItemDisplayDataBind();
				dataBind.categoryName.set("Category");
				dataBind.itemName.set(logDisplayName);
				dataBind.subItemName.set(getResources().getString(R.string.overall_pooComfort));
				// The comfort level goes through the same CM.getProportionalValue call with 4 that
				// the entry page uses for its seek bar, and is then turned into readable text.
				dataBind.subItemValue.set(Model_PooLog_LooLog_WS.comfortLevelToReadableString(CM.getProportionalValue(pooDataModel.getComfortLevel(), 4)));
				list.add(dataBind);
			}
		}
		return list;
	}

	@Override
	public void onNext() {
		// There is no validation on this page; it moves on whenever the host is an
		// ActGenericLogEntry.
		if(getActivity()instanceof ActGenericLogEntry){
			((ActGenericLogEntry) getActivity()).switchToNextPage();
		}
	}

	@Override
	public void onDataChanged() {
		// The rows are rebuilt from the current model on each call rather than kept from the last
		// fill.
		mBinding.logEntrySummaryPooItemScroll.setItems(getData());
		// Same nonzero server id rule as the entry page; the date is appended after " - " in the
		// month-name display pattern.
		if(pooDataModel.getServerLogId() != 0){
			String str = getResources().getString(R.string.log_entry_label_edit_log)+" - "+CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", pooDataModel.getLogDateTime());
			mBinding.logEntryPooSummaryHeader.logEntryGenericHeaderSubLabel2.setText(str);
		}else{
			String str = getResources().getString(R.string.log_entry_label_new_log)+" - "+CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", pooDataModel.getLogDateTime());
			mBinding.logEntryPooSummaryHeader.logEntryGenericHeaderSubLabel2.setText(str);
		}
	}
}
