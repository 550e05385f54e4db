/*
 * Builds the supplement log entry page, where the user adds supplement items by typing, by picking
 * from past logs or by choosing favorites. Each accepted item becomes a row view in the item
 * container and an entry in the wrapper list supplied by the host ActGenericLogEntry. Rows and
 * list entries are added and removed in the same order, so every row handler turns the row's child
 * index in the container straight into a list index. Category and quantity pickers in a row edit
 * the matching entry. Adds, deletes and category picks re-run checkEnableNextButton, and onNext
 * lets the activity move on only after isDataEnteredValid passes.
 */
package com.dorsarex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelletix.KcsLogEntryHorizontalScrollView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.activity.ActCustomDateTimePicker;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActPastLogs;
import com.dorsarex.activity.ActSearchFavorites;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.databinding.FragSupplementLogEntryBinding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRowBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.responseModel.SearchItemListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Also receives clicks for the past-log and favorites buttons through onClick.
 */
public class FragSupplementLogEntry extends FragLogEntryAbs implements View.OnClickListener {

	private FragSupplementLogEntryBinding mBinding;
	/**
	 * Shared item list for this page, taken from the host activity in init. Its order must stay in
	 * step with the child views of logEntrySupplementItemContainer, because every row handler
	 * indexes it by view position.
	 */
	private Model_SupplementsLog_WS_wrapper supplementsLogWrapper;
	private Tbl_MasterItem tblMasterItem;

	/**
	 * Request codes that onActivityResult uses to tell the three launched screens apart.
	 */
	private final int REQUEST_PAST_LOG = 1111;
	private final int REQUEST_CUSTOM_DATETIME_PICKER = 1110;
	private final int REQUEST_FAVORITES = 1113;
	/**
	 * Stops the date picker from being launched twice by quick repeated taps. The click sets it to
	 * true, and every onActivityResult call clears it again, whatever the result code.
	 */
	private boolean isDatePickerOk = false;
	ArrayAdapter<String> autoCompleteAdapter;
	List<String> autoCompleteList;
	ArrayList<String> listPastLog = null;
	/**
	 * Read by addItemInserted to copy categories onto a typed name that matches one of its
	 * entries. This fragment only hands it to CM.setAutoCompleteTextViewWeb and never fills it
	 * itself.
	 */
	private ArrayList<SearchItemListItem> searchItemListItems = new ArrayList<SearchItemListItem>();

	/**
	 * Favorite id and name taken from the first favorites result that added a new item. Zero means
	 * none. When set, isDataEnteredValid copies them onto every item.
	 */
	private int FavFirstId = 0;
	private String FavFirstName = "";

	public static FragSupplementLogEntry getInstance() {
		return new FragSupplementLogEntry();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding must exist before init and setListeners run, because both reach all views
		// through mBinding.
		View view = inflater.inflate(R.layout.frag_supplement_log_entry, container, false);
		mBinding = DataBindingUtil.bind(view);
		init();
		setListeners();
		return view;
	}

	private void init() {
		tblMasterItem = new Tbl_MasterItem(getActivity());

		// The wrapper is only obtained when the host is ActGenericLogEntry. The rest of init reads
		// it without a further check.
		if (getActivity() instanceof ActGenericLogEntry) {
			supplementsLogWrapper = ((ActGenericLogEntry) getActivity()).getSupplementLogsWrapper();
		}

		mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SUPPLEMENTS, getActivity()));// apply theme
		mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SUPPLEMENTS, getActivity()));// apply theme


		// An item that already carries a server log id marks the page as editing a saved log. For
		// example, a first item with id 0 shows the new-log label, and one with id 12 shows the
		// edit label.
		if (supplementsLogWrapper != null && !supplementsLogWrapper.getListOfItems().isEmpty() && supplementsLogWrapper.getListOfItems().get(0).getServerLogId() != 0) {
			mBinding.logEntrySupplementHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_edit_log));
		} else {
			mBinding.logEntrySupplementHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_new_log));
			
		}

		//set default data
		mBinding.logEntrySupplementHeader.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_SUPPLEMENTS));
		mBinding.logEntrySupplementHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_type_supplements);
		// show current date time
		String sDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", supplementsLogWrapper.getDataTime());
		// The wrapper holds the time as "yyyy-MM-dd HH:mm:ss", while the header shows it as "MMMM
		// dd, yyyy - hh:mm aaa". dateTimeSettingsClick converts it back before handing it to the
		// picker.
		mBinding.logEntrySupplementHeader.logEntryGenericDateAndTime.setText(sDate);
		mBinding.logEntrySupplementHeader.logEntryGenericDateAndTime.setOnClickListener(dateTimeSettingsClick);

		//style the rounded corner button
		mBinding.logEntrySupplementRoundedButtonFav.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
		mBinding.logEntrySupplementRoundedButtonFav.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_SUPPLEMENTS));
		CM.setPaddingForRoundedCornerButton(mBinding.logEntrySupplementRoundedButtonFav, getActivity());

		//set auto complete text view data
		CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_SUPPLEMENTS, CV.LOG_SUBCATEGORY_ID_0, 0, mBinding.logEntryItemInput, searchItemListItems);

		//pre-fill data if there is any
		preFillData();

		// Hides the header and the button row while the input has focus, and brings them back when
		// it loses focus.
		mBinding.logEntryItemInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {//hide
					mBinding.logEntrySupplementHeader.logHeaderView.setVisibility(View.GONE);
					mBinding.logEntryRoundedButtonParent.setVisibility(View.GONE);
				} else {//show
					mBinding.logEntrySupplementHeader.logHeaderView.setVisibility(View.VISIBLE);
					mBinding.logEntryRoundedButtonParent.setVisibility(View.VISIBLE);

				}

			}
		});


		// Hides the same views whenever the input holds text and shows them again once it is
		// empty.
		mBinding.logEntryItemInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().length() > 0) {
					mBinding.logEntrySupplementHeader.logHeaderView.setVisibility(View.GONE);
					mBinding.logEntryRoundedButtonParent.setVisibility(View.GONE);
				} else {
					mBinding.logEntrySupplementHeader.logHeaderView.setVisibility(View.VISIBLE);
					mBinding.logEntryRoundedButtonParent.setVisibility(View.VISIBLE);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}


	/**
	 * Handles results from the date picker, past logs and favorites. Results other than RESULT_OK
	 * are ignored apart from the flag reset at the end.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {

			// from date time picker
			if (requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
				// The picker returns the time in the storage pattern. It is written both to the
				// header text and to the wrapper, which isDataEnteredValid later stamps on every
				// item.
				String date = data.getStringExtra("result");
				String inputPattern = "yyyy-MM-dd HH:mm:ss";
				String outputPattern = "MMMM dd, yyyy - hh:mm aaa";
				mBinding.logEntrySupplementHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate(inputPattern, outputPattern, date));
				supplementsLogWrapper.setDataTime(date);
			} else if (requestCode == REQUEST_PAST_LOG) {
				//add the item picked from past logs
				String itemName = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
				// Missing extras default to category 0 and server item id -1.
				String catName = data.getStringExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME);
				int categoryId = data.getIntExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);
				int serverItemId = data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, -1);

				// A blank name returns at once, so the isDatePickerOk reset below is not reached
				// on this path.
				if (itemName.trim().length() <= 0) {
					return;
				}

				//add item
				int sizeBeforeAdd = supplementsLogWrapper.getListOfItems().size();
				// A duplicate name is dropped inside addItemInserted, so the list size is compared
				// before and after the call. For example, with two items and a name that is
				// already present, the size stays 2 and no category is attached.
				addItemInserted(itemName, catName, serverItemId, true);

				//select last entry wise default category
				if (supplementsLogWrapper.getListOfItems().size() > sizeBeforeAdd) {
					// Appends the past log's category to the last item, which is the one just
					// added.
					setSelectionPastLogEntry(categoryId, catName, mBinding.logEntryItemInput);
				}

			} else if (requestCode == REQUEST_FAVORITES) {

				// Favorite ids arrive as one string and are handed unchanged to the master-item
				// table lookup.
				String strFavoriteItemIds = data.getExtras().getString(CV.INTENT_FAV_ITEMID, "");

				int favId = data.getExtras().getInt("intent_favorite_id", 0);
				String favName = data.getExtras().getString("intent_favorite_name", "");

				if (!TextUtils.isEmpty(strFavoriteItemIds)) {
					//load data by Id
					ArrayList<Model_MasterItem_DB> listMasterItem_db = ((DorsaRexApp) getActivity().getApplicationContext()).tbl_MasterItem.getItemsAsFavItemIdsWise(CV.LOG_TYPE_SUPPLEMENTS, strFavoriteItemIds);
					if (listMasterItem_db != null && listMasterItem_db.size() > 0) {

						boolean isItemExistInList = false;

						for (Model_MasterItem_DB modelMasterItemDB : listMasterItem_db) {
							// The duplicate check only runs when the favorite holds a single item.
							// It sets the flag if that item's name is already listed. With several
							// items the flag stays false.
							if (listMasterItem_db.size() == 1) {
								for (int i = 0; i < supplementsLogWrapper.getListOfItems().size(); i++) {
									if (supplementsLogWrapper.getListOfItems().get(i).getItemName().equalsIgnoreCase(modelMasterItemDB.ItemName)) {
										isItemExistInList = true;
									}
								}
							}

							//call common method by passing all attr
							int sizeBeforeAdd = supplementsLogWrapper.getListOfItems().size();
							// Passes true for isPrefillData, so repeated names are dropped
							// silently instead of raising the item-only-once dialog.
							addItemInserted(modelMasterItemDB.ItemName, modelMasterItemDB.LogCategoryDisplayname, modelMasterItemDB.ServerItemId, true);

							//select last entry wise default category
							if (supplementsLogWrapper.getListOfItems().size() > sizeBeforeAdd) {
								setSelectionPastLogEntry(modelMasterItemDB.LogCategoryTypeId, modelMasterItemDB.LogCategoryDisplayname, mBinding.logEntryItemInput);
							}
						}

						// Only the first favorite that adds a new item is remembered, because
						// FavFirstId is only written while it is still 0.
						if (!isItemExistInList) {
							if (FavFirstId == 0) {
								FavFirstId = favId;
								FavFirstName = favName;
							}
						}


					}
				}
			}

		}

		isDatePickerOk = false;
	}

	/**
	 * Attaches a category to the newest item, at index size - 1, and may reopen the soft keyboard.
	 */
	private void setSelectionPastLogEntry(int categoryId, String catname, MultiAutoCompleteTextView autoCompleteTextView) {
		int size = 0;
		if (supplementsLogWrapper.getListOfItems() == null || supplementsLogWrapper.getListOfItems().size() <= 0) {
			size = 0;
		} else {
			size = supplementsLogWrapper.getListOfItems().size() - 1;
		}

		// The category is appended rather than replacing existing ones. If a search match already
		// filled the list, this one sits after them, while the row selection and validation only
		// read index 0.
		LogItemCategory logItemCategory = new LogItemCategory();
		logItemCategory.LogCategoryTypeId = categoryId;
		logItemCategory.LogItemTypeName = catname;

		supplementsLogWrapper.getListOfItems().get(size).getLogItemCategoryList().add(logItemCategory);

		if (!autoCompleteTextView.getText().toString().trim().isEmpty()) {
			// Toggles the soft input 50 ms later on the view's message queue, and only when the
			// field still holds text.
			autoCompleteTextView.postDelayed(new Runnable() {
				public void run() {
					InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}
			}, 50);
		}

	}

	// set all click listeners for this screen
	private void setListeners() {
		// header back arrow
		mBinding.logEntrySupplementHeader.logEntryImageBack.setOnClickListener(handleBackClick());
		// Both buttons are routed to this fragment's onClick, which tells them apart by view
		// identity.
		mBinding.logEntrySupplementRoundedButtonFav.setOnClickListener(this);
		mBinding.logEntryPastLog.setOnClickListener(this);


		//auto complete text view to store custom words on enter button
		mBinding.logEntryItemInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				boolean handled = false;
				// Key-up events are refused, so one enter press adds the text once instead of
				// twice.
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
					return false;
				}
				// A null event means the action came from the IME rather than a hardware key, and
				// it is treated as a submit.
				if (actionId == EditorInfo.IME_ACTION_DONE || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					// New items start with the uncategorized label and server id -1.
					// addItemInserted may replace the category when the name matches a search
					// result.
					addItemInserted(mBinding.logEntryItemInput.getText().toString().trim(), getActivity().getResources().getString(R.string.common_not_categorize), -1, false);
					CM.hideSoftKeyboard(getActivity(), v);
					handled = true;
				}
				return handled;
			}
		});


		mBinding.logEntryItemInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.toString().length() > 0) {
					mBinding.logEntrySupplementHeader.logHeaderView.setVisibility(View.GONE);
					mBinding.logEntryRoundedButtonParent.setVisibility(View.GONE);
				} else {
					mBinding.logEntrySupplementHeader.logHeaderView.setVisibility(View.VISIBLE);
					mBinding.logEntryRoundedButtonParent.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	// datetime picker click listener
	private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Ignores further taps until onActivityResult clears the flag.
			if (isDatePickerOk) {
				return;
			}

			isDatePickerOk = true;

			Intent intent = new Intent(getActivity(), ActCustomDateTimePicker.class);
			intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
			intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
			// Turns the displayed header text back into the storage pattern the picker expects.
			String sDate = CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss", mBinding.logEntrySupplementHeader.logEntryGenericDateAndTime.getText().toString());
			intent.putExtra("INTENT_DATE", sDate);
			intent.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
			startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);

		}
	};

	// preFill data when load edit log from
	private void preFillData() {
		// With no items there is nothing to rebuild, so the early return also skips
		// checkEnableNextButton and clearing the input.
		if (supplementsLogWrapper.getListOfItems() == null || supplementsLogWrapper.getListOfItems().isEmpty()) {
			return;
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Rebuilds one row per stored item in list order, which keeps view index and list index
		// equal from the start.
		for (int i = 0; i < supplementsLogWrapper.getListOfItems().size(); i++) {
			View view = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row, null, false);
			LogEntryItemCategorySelectionRowBinding mBindingIteamView = DataBindingUtil.bind(view);

			// set horizontal view with selected item
			mBindingIteamView.logEntryGenericRowHorizontalScroll.setAllowMultiSelect(false);
			// i is the row position handed to the scroll view.
			mBindingIteamView.logEntryGenericRowHorizontalScroll.setItems(getItems(), CV.LOG_TYPE_SUPPLEMENTS, i);

			// item name
			mBindingIteamView.logEntryGenericRowItemName.setText(supplementsLogWrapper.getListOfItems().get(i).getItemName());
			mBindingIteamView.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, getActivity()));

			// small log type thums image
			mBindingIteamView.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_SUPPLEMENTS));

			mBindingIteamView.logEntryGenericItemQuantity.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
			mBindingIteamView.logEntryGenericItemQuantity.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_SUPPLEMENTS));
			mBindingIteamView.logEntryGenericItemQuantity.setVisibility(View.VISIBLE);
			// Counts are shown zero-padded to two digits, so 3 becomes "03".
			mBindingIteamView.logEntryGenericItemQuantity.setText(String.format("%02d", supplementsLogWrapper.getListOfItems().get(i).getSupplementCount()));
			mBindingIteamView.logEntryGenericItemQuantity.setSelected(true);
			// The row handlers find their row through indexOfChild, not through this tag.
			mBindingIteamView.logEntryGenericItemQuantity.setTag(i);
			mBindingIteamView.logEntryGenericItemQuantity.setOnClickListener(onNumberClickListener);

			// add onDelete listener
			mBindingIteamView.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);

			// add this view to parent
			mBinding.logEntrySupplementItemContainer.addView(view, params);

			//set category selected
			if (supplementsLogWrapper.getListOfItems().get(i).getLogItemCategoryList() != null && !supplementsLogWrapper.getListOfItems().get(i).getLogItemCategoryList().isEmpty()) {
				// Only the first stored category is shown as selected in the row.
				int i_selectedCategory = supplementsLogWrapper.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId();
				mBindingIteamView.logEntryGenericRowHorizontalScroll.setItemSelectedByCategoryId(i_selectedCategory);
				mBindingIteamView.logEntryGenericRowCategory.setText(supplementsLogWrapper.getListOfItems().get(i).getLogItemCategoryList().get(0).LogItemTypeName);
			}

			mBindingIteamView.logEntryGenericRowHorizontalScroll.setOnItemClickListener(itemClickListener);

		}

		checkEnableNextButton();

		mBinding.logEntryItemInput.setText("");

	}

	/**
	 * Splits itemname on commas and adds one row and one list entry for each new, non-blank piece.
	 * Each trimmed piece is compared case-insensitively with the current list, which is re-read on
	 * every pass and so includes pieces added earlier in the same call. A matching piece is
	 * blanked and skipped. For example, "Zinc, zinc, Iron" with "Iron" already listed adds only
	 * "Zinc". The item-only-once dialog appears only when a single name was entered by the user
	 * (isPrefillData false). The input field is cleared at the end, whatever happened.
	 */
	private void addItemInserted(String itemname, String catname, int serverItemId, boolean isPrefillData) {

		String[] arrItemNames = itemname.split(",");

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < arrItemNames.length; i++) {
			List<Model_SupplementsLog_WS> listOfItems;
			listOfItems = supplementsLogWrapper.getListOfItems();
			if (listOfItems.size() > 0) {
				for (int j = 0; j < listOfItems.size(); j++) {

					// A match blanks the piece, and the isEmpty check below then skips it.
					if (listOfItems.get(j).getItemName().equalsIgnoreCase(arrItemNames[i].trim().toString())) {
						if (arrItemNames.length == 1 && isPrefillData == false) {
							CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
						}
						arrItemNames[i] = "";
					}
				}
			}

			if (TextUtils.isEmpty(arrItemNames[i].trim())) continue;

			View view = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row, null, false);
			LogEntryItemCategorySelectionRowBinding mBindingIteamView = DataBindingUtil.bind(view);

			// set horizontal view with selected item
			mBindingIteamView.logEntryGenericRowHorizontalScroll.setAllowMultiSelect(false);
			mBindingIteamView.logEntryGenericRowCategory.setText(catname);
			mBindingIteamView.logEntryGenericRowHorizontalScroll.setItems(getItems(), CV.LOG_TYPE_SUPPLEMENTS, i, catname);

			// item name
			mBindingIteamView.logEntryGenericRowItemName.setText(arrItemNames[i].trim());
			mBindingIteamView.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, getActivity()));

			mBindingIteamView.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_SUPPLEMENTS));

			mBindingIteamView.logEntryGenericItemQuantity.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
			mBindingIteamView.logEntryGenericItemQuantity.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_SUPPLEMENTS));
			mBindingIteamView.logEntryGenericItemQuantity.setVisibility(View.VISIBLE);
			mBindingIteamView.logEntryGenericItemQuantity.setText(String.format("%02d", 1));
			mBindingIteamView.logEntryGenericItemQuantity.setSelected(true);
			// i indexes the split array, not the item's position in the list.
			mBindingIteamView.logEntryGenericItemQuantity.setTag(i);
			mBindingIteamView.logEntryGenericItemQuantity.setOnClickListener(onNumberClickListener);

			// add onDelete listener
			mBindingIteamView.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);

			// add values to model
			supplementsLogWrapper.addLogItem(arrItemNames[i].trim(), 0);

			//add view to parent
			mBinding.logEntrySupplementItemContainer.addView(view, params);

			//set data to model for categoryid
			for (int k = 0; k < searchItemListItems.size(); k++) {
				if (searchItemListItems.get(k).getLogItemName().equalsIgnoreCase(arrItemNames[i].trim())) {
					supplementsLogWrapper.getListOfItems().get(supplementsLogWrapper.getListOfItems().size() - 1).getLogItemCategoryList().clear();
					for (int k2 = 0; k2 < searchItemListItems.get(k).getLogItemCategoryList().size(); k2++) {
						LogItemCategory logItemCategory = new LogItemCategory();

						logItemCategory.LogCategoryTypeId = searchItemListItems.get(k).getLogItemCategoryList().get(k2).LogCategoryTypeId;
						logItemCategory.LogItemTypeName = searchItemListItems.get(k).getLogItemCategoryList().get(k2).LogCategoryDisplayName;

						supplementsLogWrapper.getListOfItems().get(supplementsLogWrapper.getListOfItems().size() - 1).getLogItemCategoryList().add(logItemCategory);

						//set category name
						supplementsLogWrapper.getListOfItems().get(supplementsLogWrapper.getListOfItems().size() - 1).setCategoryName(searchItemListItems.get(k).getLogItemCategoryList().get(k2).LogCategoryDisplayName);
					}

				}
			}

			//set category selected
			int lastIndex = supplementsLogWrapper.getListOfItems().size() - 1;
			if (supplementsLogWrapper.getListOfItems().get(lastIndex).getLogItemCategoryList() != null && !supplementsLogWrapper.getListOfItems().get(lastIndex).getLogItemCategoryList().isEmpty()) {
				int i_selectedCategory = supplementsLogWrapper.getListOfItems().get(lastIndex).getLogItemCategoryList().get(0).getLogCategoryTypeId();
				mBindingIteamView.logEntryGenericRowHorizontalScroll.setItemSelectedByCategoryId(i_selectedCategory);
				mBindingIteamView.logEntryGenericRowCategory.setText(supplementsLogWrapper.getListOfItems().get(lastIndex).getLogItemCategoryList().get(0).LogItemTypeName);
			}

			mBindingIteamView.logEntryGenericRowHorizontalScroll.setOnItemClickListener(itemClickListener);

		}

		// Re-checked even when every piece was skipped.
		checkEnableNextButton();

		//clear prev text from edit text
		mBinding.logEntryItemInput.setText("");
	}

	// get all supplements items
	private ArrayList<KcsLogEntryHorizontalScrollView.DataItem> getItems() {

		// Needs at least seven supplement categories in the table. They are paired with the fixed
		// icons purely by list position, from 0 to 6.
		List<Model_LogCategoryType_DB> listCategory = new Tbl_LogCategoryType(getActivity()).getLogCategoryByLogType(CV.LOG_TYPE_SUPPLEMENTS);
		ArrayList<KcsLogEntryHorizontalScrollView.DataItem> listItems = new ArrayList<KcsLogEntryHorizontalScrollView.DataItem>();
		listItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.supp_performance, R.drawable.supp_performanceact, "", listCategory.get(0).LogCategoryDisplayName, listCategory.get(0).LogCategoryTypeId));
		listItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.supp_recovery, R.drawable.supp_recoveryact, "", listCategory.get(1).LogCategoryDisplayName, listCategory.get(1).LogCategoryTypeId));
		listItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.supp_vitamins, R.drawable.supp_vitaminsact, "", listCategory.get(2).LogCategoryDisplayName, listCategory.get(2).LogCategoryTypeId));
		listItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.supp_minerals, R.drawable.supp_mineralsact, "", listCategory.get(3).LogCategoryDisplayName, listCategory.get(3).LogCategoryTypeId));
		listItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.supp_healthyfats, R.drawable.supp_healthyfatsact, "", listCategory.get(4).LogCategoryDisplayName, listCategory.get(4).LogCategoryTypeId));
		listItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.supp_medication, R.drawable.supp_medicationact, "", listCategory.get(5).LogCategoryDisplayName, listCategory.get(5).LogCategoryTypeId));
		listItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.logentry_life_more, R.drawable.logentry_supp_moreact, "", listCategory.get(6).LogCategoryDisplayName, listCategory.get(6).LogCategoryTypeId));
		return listItems;
	}

	// called from activity when user elect next/done button
	@Override
	public void onNext() {
		// The page only advances when hosted by ActGenericLogEntry and validation passes.
		if (getActivity() instanceof ActGenericLogEntry && isDataEnteredValid()) {
			((ActGenericLogEntry) getActivity()).switchToNextPage();
		}
	}

	// check data entered or selected by user is valid
	public boolean isDataEnteredValid() {

		// Checks run in order: empty list, then per item a category id of 0 or a count of 0, then
		// duplicate names. Items checked before a failing item have already had the date and
		// favorite data written to them.
		if (supplementsLogWrapper == null) {
			throw new IllegalStateException("Data model cannot be null");
		} else if (supplementsLogWrapper.getListOfItems().isEmpty()) {
			Toast.makeText(getActivity(), "Please add log items", Toast.LENGTH_SHORT).show();
			return false;
		} else {
			// check if items are valid or not
			for (Model_SupplementsLog_WS currLogItem : supplementsLogWrapper.getListOfItems()) {
				// A first category with id 0 counts as no category chosen.
				if (currLogItem.getLogItemCategoryList().get(0).getLogCategoryTypeId() == 0) {
					Toast.makeText(getActivity(), "Please select category for " + currLogItem.getItemName(), Toast.LENGTH_SHORT).show();
					return false;
				} else if (currLogItem.getSupplementCount() == 0) {
					Toast.makeText(getActivity(), "Please select number of " + currLogItem.getItemName() + " supplements you had", Toast.LENGTH_SHORT).show();
					return false;
				}

				// The remembered favorite is applied to every item, not only to the items it
				// supplied.
				if (FavFirstId != 0) {

					currLogItem.setFavId(FavFirstId);
					currLogItem.setFavoriteName(FavFirstName);
					currLogItem.setIsFavorite(1);
				}

				currLogItem.setLogDateTime(supplementsLogWrapper.getDataTime());
			}
		}

		//Validation for same item added twice
		List<Model_SupplementsLog_WS> listOfItems = supplementsLogWrapper.getListOfItems();
		// Case-insensitive ordering makes "Zinc" and "ZINC" count as the same item.
		Set<String> set = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

		for (Model_SupplementsLog_WS modelSupplementsLog_WS : listOfItems) {
			if (set.contains(modelSupplementsLog_WS.getItemName())) {
				CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
				return false;
			} else {
				set.add(modelSupplementsLog_WS.getItemName());
			}
		}

		return true;
	}

	// next is enabled only when every item has a category
	@Override
	public void checkEnableNextButton() {


		// Next is enabled only when the list is non-empty and every item has at least one
		// category. Quantity is not checked here.
		if (supplementsLogWrapper.getListOfItems().isEmpty()) {
			actGenericLogEntry.enableNextButtonClick(false);
			return;
		} else{
			for (Model_SupplementsLog_WS currLogItem : supplementsLogWrapper.getListOfItems()) {
				if(currLogItem.getLogItemCategoryList()==null||currLogItem.getLogItemCategoryList().isEmpty()){

					actGenericLogEntry.enableNextButtonClick(false);
					return;
				}
			}
		}

		actGenericLogEntry.enableNextButtonClick(true);
	}


	@Override
	public void onClick(View v) {

		// Launches past logs or favorites for supplements. The result comes back through
		// onActivityResult under the matching request code.
		if (v == mBinding.logEntryPastLog) {
			Intent intent = new Intent(getActivity(), ActPastLogs.class);
			intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
			intent.putExtra(CV.INTENT_IS_INGREDIENT, 0);
			startActivityForResult(intent, REQUEST_PAST_LOG);
		} else if (v == mBinding.logEntrySupplementRoundedButtonFav) {
			Intent intent = new Intent(getActivity(), ActSearchFavorites.class);
			intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SUPPLEMENTS);
			intent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
			startActivityForResult(intent, REQUEST_FAVORITES);
		}
	}

	// when user select supplement category from horizontal view
	private KcsLogEntryHorizontalScrollView.OnItemClickListener itemClickListener = new KcsLogEntryHorizontalScrollView.OnItemClickListener() {
		@Override
		public void onItemClick(int id, int groupId, KcsLogEntryHorizontalScrollView.DataItem item, View v, ViewParent parent) {

			// The clicked item's parent is inside the scroll view, so its parent is the row root.
			// The row's index in the container equals its list index.
			int rowIndex = mBinding.logEntrySupplementItemContainer.indexOfChild((View) parent.getParent());// return parent index

			LogEntryItemCategorySelectionRowBinding binder = (LogEntryItemCategorySelectionRowBinding) DataBindingUtil.getBinding(mBinding.logEntrySupplementItemContainer.getChildAt(rowIndex));
			binder.logEntryGenericRowCategory.setText(item.getCategoryName());// set choosen data category as text

			// model entry
			LogItemCategory logItemCategory = new LogItemCategory();
			logItemCategory.LogCategoryTypeId = item.getCategoryId();
			logItemCategory.LogItemTypeName = item.getCategoryName();

			// A category pick replaces any earlier categories with exactly one.
			supplementsLogWrapper.getListOfItems().get(rowIndex).getLogItemCategoryList().clear();
			supplementsLogWrapper.getListOfItems().get(rowIndex).getLogItemCategoryList().add(logItemCategory);

			// set category name
			supplementsLogWrapper.getListOfItems().get(rowIndex).setCategoryName(item.getCategoryName());

			checkEnableNextButton();

		}
	};

	// when user delete previous added items
	private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// The delete button is a direct child of the row root. The same index is removed from
			// both the list and the container, so the two stay aligned.
			View view = (View) v.getParent();
			int indexOfChild = mBinding.logEntrySupplementItemContainer.indexOfChild(view);

			supplementsLogWrapper.getListOfItems().remove(indexOfChild);
			mBinding.logEntrySupplementItemContainer.removeViewAt(indexOfChild);

			checkEnableNextButton();

		}
	};

	// let user select supplements quantity
	private View.OnClickListener onNumberClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// The quantity button sits two levels below the row root. pos is captured now and
			// reused when the picker answers.
			final int pos = mBinding.logEntrySupplementItemContainer.indexOfChild((View) v.getParent().getParent());

			// Builds the labels "01" to "N". Because they are zero-padded they sort the same as
			// text and as numbers, which Arrays.binarySearch relies on while N is at most 99.
			String arrNumbers[] = new String[CV.LOG_ENTRY_QUANTITY_TOTAL];
			int x = 1;
			for (int i = 0; i < CV.LOG_ENTRY_QUANTITY_TOTAL; i++) {
				arrNumbers[i] = String.format("%02d", x);
				x++;
			}

			// For example, a count of 3 gives "03" and position 2. A count of 0 or above N is not
			// found, so binarySearch returns a negative position.
			String currSupplementQty = String.format("%02d", supplementsLogWrapper.getListOfItems().get(pos).getSupplementCount());

			int position = Arrays.binarySearch(arrNumbers, currSupplementQty);

			CM.showCustomSpinner(getActivity(), null, arrNumbers, getResources().getString(R.string.common_quantity), position, new CM.OnNumberPickerListener() {

				@Override
				public void onPickerListener(String value) {

					LogEntryItemCategorySelectionRowBinding binder = (LogEntryItemCategorySelectionRowBinding) DataBindingUtil.getBinding(mBinding.logEntrySupplementItemContainer.getChildAt(pos));

					try {
						// A value that does not parse leaves both the label and the count
						// unchanged.
						int selectedItemCount = Integer.parseInt(value);
						binder.logEntryGenericItemQuantity.setText(String.format("%02d", selectedItemCount));

						supplementsLogWrapper.getListOfItems().get(pos).setSupplementCount(selectedItemCount);

					} catch (NumberFormatException e) {
					}
					
					
				}
			});

		}
	};

}
