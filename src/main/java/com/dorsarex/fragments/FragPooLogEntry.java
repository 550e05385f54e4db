/*
 * Builds the poo log entry page from the log model held by the hosting ActGenericLogEntry, and
 * writes every user change straight back into that same model object. init fills a themed header,
 * a single-choice category row and a comfort seek bar from the model. Tapping the date label
 * launches ActCustomDateTimePicker, and onActivityResult puts the chosen value into both the label
 * and the model. Choosing a category cuts the model's category list down to that one entry and
 * re-checks the Next button. onNext moves the host forward only when that entry's type id is
 * nonzero.
 */
package com.dorsarex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.dorsarex.databinding.FragPooLogEntryBinding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRow2Binding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragPooLogEntry extends FragLogEntryAbs {

	/**
	 * Guards the date label so that only one picker is launched at a time; the click handler sets
	 * it and onActivityResult clears it.
	 */
	private boolean isDatePickerOk = false;
	private FragPooLogEntryBinding mBinding;
	/**
	 * Fetched from the host's getPooDataModel in init; the listeners below write their edits into
	 * this object rather than into a local copy.
	 */
	private Model_PooLog_LooLog_WS pooDataModel;

	public static FragPooLogEntry getInstance() {
		return new FragPooLogEntry();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_poo_log_entry, container, false);
		// Binding the inflated view gives init typed access to the layout children it configures,
		// so init must run after this line.
		mBinding = DataBindingUtil.bind(v);
		init();
		return v;
	}

	private void init() {
		// pooDataModel is only assigned for an ActGenericLogEntry host; with any other host it
		// stays null and the model reads below throw NullPointerException.
		if(getActivity()instanceof ActGenericLogEntry){
			pooDataModel  = ((ActGenericLogEntry) getActivity()).getPooDataModel();
		}
		mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_POO, getActivity()));
		mBinding.logEntryPooHeader.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_POO));
		mBinding.logEntryPooHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_type_poo);

		// A nonzero server log id selects the edit label for the header; zero selects the new-log
		// label.
		if(pooDataModel.getServerLogId() != 0){
			mBinding.logEntryPooHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_edit_log));
		}else{
			mBinding.logEntryPooHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_new_log));
		}

		// The model keeps the 24-hour "yyyy-MM-dd HH:mm:ss" pattern, while the label shows month
		// name and am/pm; the click handler converts the label text back using the same two
		// patterns in reverse.
		mBinding.logEntryPooHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", pooDataModel.getLogDateTime()));
		mBinding.logEntryPooHeader.logEntryGenericDateAndTime.setOnClickListener(dateTimeSettingsClick);
		// Builds the category row and preselects any category already in the model before the seek
		// bar is set up.
		addItemInserted();
		mBinding.fragPooLogEntrySeekbarQ1.setItems(getSeekBarItem());
		mBinding.fragPooLogEntrySeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_poo));
		mBinding.fragPooLogEntrySeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_POO, getActivity()));
		// The stored comfort level is converted with CM.getProportionalValue using 4, and the
		// interval listener passes 4 to CM.getUnitIntervalValue on the way back, so the two calls
		// must keep the same argument.
		mBinding.fragPooLogEntrySeekbarQ1.setInterval(CM.getProportionalValue(pooDataModel.getComfortLevel(),4));
		mBinding.fragPooLogEntrySeekbarQ1.setIntervalChangeListener(intervalChangeListener);

		mBinding.logEntryPooHeader.logEntryImageBack.setOnClickListener(handleBackClick());

	}

	private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Prevents opening the picker more than once while it is shown
			if (isDatePickerOk)
				return;

			isDatePickerOk = true;
			// Disabling the label is a second guard against repeated taps; onActivityResult
			// re-enables it for this request code.
			mBinding.logEntryPooHeader.logEntryGenericDateAndTime.setEnabled(false);

			Intent i = new Intent(getActivity(), ActCustomDateTimePicker.class);
			i.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_POO);
			i.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
			// The shown label text is converted back to the storage pattern so the picker opens at
			// the time currently displayed; this depends on the label still matching the output
			// pattern used in init.
			i.putExtra("INTENT_DATE", CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss", mBinding.logEntryPooHeader.logEntryGenericDateAndTime.getText().toString()));
			i.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
			// Request code 1 is the value onActivityResult checks, so the two must change
			// together.
			startActivityForResult(i, 1);
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1) {
			// The label is re-enabled for any result of this request, including cancel, so the
			// user can open the picker again.
			mBinding.logEntryPooHeader.logEntryGenericDateAndTime.setEnabled(true);
			// Only RESULT_OK reads the returned extra; a cancelled picker leaves both the label
			// and the model unchanged.
			if (resultCode == Activity.RESULT_OK) {
				String date = data.getStringExtra("result");
				mBinding.logEntryPooHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", date));
				pooDataModel.setLogDateTime(date);
			}
		}
		// Cleared outside the request check, so any returning activity result releases the guard.
		isDatePickerOk = false;
	}

	private void addItemInserted(){

		// Clearing the container first keeps exactly one selection row even if this method runs
		// again.
		mBinding.logEntryPooItemContainer.removeAllViews();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		View selectionRow = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row2, null, false);
		LogEntryItemCategorySelectionRow2Binding selectionRowBinding = DataBindingUtil.bind(selectionRow);

		// Single selection matches the model, whose category list holds at most one entry after a
		// click.
		selectionRowBinding.logEntryGenericRowHorizontalScroll.setAllowMultiSelect(false);
		selectionRowBinding.logEntryGenericRowHorizontalScroll.setItems(getItems(), CV.LOG_TYPE_POO,0);
		selectionRowBinding.logEntryGenericRowHorizontalScroll.setOnItemClickListener(itemClickListener);
		selectionRowBinding.logEntryGenericRowItemName.setText(R.string.log_type_poo);
		selectionRowBinding.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_POO,getActivity()));
		selectionRowBinding.logEntryGenericRowCategory.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_POO,getActivity()));
		selectionRowBinding.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_POO));
		mBinding.logEntryPooItemContainer.addView(selectionRow, lp);

		// Preselects only when the model already has a category; a new log with a null or empty
		// list shows nothing selected.
		if(pooDataModel.getLogItemCategoryList() != null && !pooDataModel.getLogItemCategoryList().isEmpty()){
			selectionRowBinding.logEntryGenericRowHorizontalScroll.setItemSelectedByCategoryId(pooDataModel.getLogItemCategoryList().get(0).getLogCategoryTypeId());
		}
	}

	private ArrayList<KcsLogEntryHorizontalScrollView.DataItem> getItems() {

		// The first five categories from the local table are mapped, in table order, onto fixed
		// icon pairs; fewer than five rows throw IndexOutOfBoundsException, and a change in row
		// order changes which icon shows which category.
		List<Model_LogCategoryType_DB> data = new Tbl_LogCategoryType(getActivity()).getLogCategoryByLogType(CV.LOG_TYPE_POO);
		ArrayList<KcsLogEntryHorizontalScrollView.DataItem> list = new ArrayList<>();
		// Each item pairs a normal and an active drawable with the category name and type id; the
		// id is what the click listener stores and what preselection matches against.
		list.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.poo_solid, R.drawable.poo_solidact, "", data.get(0).LogCategoryDisplayName,data.get(0).LogCategoryTypeId));
		list.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.poo_rabbit, R.drawable.poo_rabbitact, "", data.get(1).LogCategoryDisplayName, data.get(1).LogCategoryTypeId));
		list.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.poo_loose, R.drawable.poo_looseact, "", data.get(2).LogCategoryDisplayName, data.get(2).LogCategoryTypeId));
		list.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.poo_diarrhea, R.drawable.poo_diarrheaact, "", data.get(3).LogCategoryDisplayName, data.get(3).LogCategoryTypeId));
		list.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.poo_more, R.drawable.poo_moreact, "", data.get(4).LogCategoryDisplayName, data.get(4).LogCategoryTypeId));
		return list;
	}

	private KcsLogEntryHorizontalScrollView.OnItemClickListener itemClickListener = new KcsLogEntryHorizontalScrollView.OnItemClickListener() {
		@Override
		public void onItemClick(int group, int index, KcsLogEntryHorizontalScrollView.DataItem item, View view, ViewParent viewParent) {
			LogEntryItemCategorySelectionRow2Binding b = DataBindingUtil.getBinding(mBinding.logEntryPooItemContainer.getChildAt(index));
			// Shows the chosen category name as the row caption.
			b.logEntryGenericRowCategory.setText(item.getCategoryName());
			LogItemCategory logItemCategory = new LogItemCategory();
			logItemCategory.LogCategoryTypeId = item.getCategoryId();
			logItemCategory.LogItemTypeName = item.getCategoryName();
			// Clearing before adding keeps the list at one entry, and that first element is what
			// validation and the Next button check.
			pooDataModel.getLogItemCategoryList().clear();
			pooDataModel.getLogItemCategoryList().add(logItemCategory);
			pooDataModel.setLogCategoryDisplayName(item.getCategoryName());
			checkEnableNextButton();
		}
	};

	@Override
	public void onNext() {
		if(getActivity() instanceof ActGenericLogEntry){
			if(isDataEnteredValid()){
				((ActGenericLogEntry) getActivity()).switchToNextPage();
			}
		}
	}

	/**
	 * A type id of zero in the first entry counts as no category chosen; a toast is shown and
	 * onNext does not change page.
	 */
	private boolean isDataEnteredValid() {
		if(pooDataModel.getLogItemCategoryList().get(0).getLogCategoryTypeId() == 0){
			Toast.makeText(getActivity(),"Please select category",Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}


	private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
		@Override
		public void onIntervalChanged(int interval) {
			// Each move of the seek bar writes into the model at once, so no separate save step is
			// needed before onNext.
			pooDataModel.setComfortLevel(CM.getUnitIntervalValue(interval, 4));
		}
	};

	private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
		// The legend string array sets the item count, and the drawable array is read in parallel
		// by index; a missing drawable entry yields resource id 0 through the default.
		TypedArray drawable = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
		List<String> legendArray = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
		ArrayList<SeekBarWithIntervals2.Item> drawableList = new ArrayList<SeekBarWithIntervals2.Item>();
		for (int i = 0; i < legendArray.size(); i++) {
			drawableList.add(new SeekBarWithIntervals2.Item(legendArray.get(i), drawable.getResourceId(i, 0)));
		}
		// The TypedArray is released only after every id has been read; it must not be used after
		// recycle.
		drawable.recycle();
		return drawableList;
	}

	@Override
	public void checkEnableNextButton() {
		// Uses the same zero-id rule as isDataEnteredValid, so the button state and onNext agree.
		if(pooDataModel.getLogItemCategoryList().get(0).getLogCategoryTypeId() == 0){
			actGenericLogEntry.enableNextButtonClick(false);
		}else{
			actGenericLogEntry.enableNextButtonClick(true);
		}
	}
}
