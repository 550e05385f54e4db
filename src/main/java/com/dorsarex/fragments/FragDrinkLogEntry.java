/*
 * Drives the drink log entry screen, letting the user build a list of drink rows typed in, picked
 * from past logs or favorites, or created automatically in water mode. Each row is tagged with
 * categories and a glass count before moving on. The item list of the drink wrapper taken from the
 * hosting ActGenericLogEntry is the model, and the rows in logEntryDrinkInsertedItemContainer
 * mirror it one-to-one by index. Every click, category and delete handler finds its model item
 * through the row's child index. Result-driven flows run through startActivityForResult and
 * onActivityResult, keyed by the request codes below. Every change ends in checkEnableNextButton,
 * and onNext goes forward only when isDatEnteredValid accepts the list.
 */
package com.dorsarex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.pelletix.KcsLogEntryHorizontalScrollView.DataItem;
import com.pelletix.KcsLogEntryHorizontalScrollView.OnItemClickListener;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.activity.ActCustomDateTimePicker;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActPastLogs;
import com.dorsarex.activity.ActSearchFavorites;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.databinding.FragDrinkLogEntryBinding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRowBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.modeldb.Model_DrinkLog_DB;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.responseModel.SearchItemListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * The container's child index and the model's list index must always name the same item. Rows are
 * only appended in step with addLogItem or a list add, and removed in step with a list remove or
 * clear.
 */
public class FragDrinkLogEntry extends FragLogEntryAbs implements OnClickListener {

    ArrayAdapter<String> autoCompleteAdapter;
    List<String> autoCompleteIngredientList;
    List<String> autoCompleteList;
    /**
     * Each request code selects one branch of onActivityResult, so the four codes must stay
     * distinct from each other.
     */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 1110;
    private final int REQUEST_PAST_LOG = 1111;
    private final int REQUEST_PAST_LOG_INGREDIENT = 1112;
    private final int REQUEST_FAVORITES = 1113;
    /**
     * Looked up once in init by the category name "Water" and compared by isWater against an
     * item's first category id.
     */
    private int waterLogItemCategoryId;
    /**
     * Set when the date picker is launched and cleared at the end of every onActivityResult, so
     * repeated taps on the date line open only one picker at a time.
     */
    private boolean isDatePickerOk = false;
    private FragDrinkLogEntryBinding mBinding;
    private Model_DrinkLog_WS_wrapper drinkLogWrapper;
    private Tbl_MasterItem tblMasterItem;
    ArrayList<String> listPastLog = null;
    /**
     * Holds the first favorite chosen from the favorites screen, with FavFirstName beside it. Zero
     * means none yet. Once set, it is passed to every later addLogItem call and stamped on all
     * items during validation.
     */
    private int FavFirstId = 0;
    private String FavFirstName = "";
    private int editServerLogId = 0;
    /**
     * Passed with the item input to CM.setAutoCompleteTextViewWeb. addItemInserted copies the
     * categories of any entry whose name matches an added item, then clears the list.
     */
    private ArrayList<SearchItemListItem> searchItemListItems = new ArrayList<SearchItemListItem>();
    /**
     * Same role as searchItemListItems, but paired with the ingredient input and consumed and
     * cleared by addIngredientItems.
     */
    private ArrayList<SearchItemListItem> searchIngrediantList = new ArrayList<SearchItemListItem>();

    /**
     * Returns a fresh fragment with no arguments set. onCreateView reads getArguments(), so a
     * caller must still attach a bundle before the fragment is shown.
     */
    public static FragDrinkLogEntry getInstance() {
        return new FragDrinkLogEntry();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_drink_log_entry, container,
                false);
        // The binding must exist before init and setListeners, since both reach every view through
        // mBinding.
        mBinding = DataBindingUtil.bind(v);
        // init data model
        init();
        // setting listener for buttons and views
        setListeners();
        // Runs after setListeners, so checking the water button here goes through the radio group
        // listener. If it was not already checked, that listener clears any items and builds the
        // water row. The subcategory id must be non-zero as well as the flag being true.
        if (getArguments().getBoolean("INTENT_FROM_PA", false) && (getArguments().getInt(CV.INTENT_LOG_SUBCATEGORY_ID, 0)) != 0) {
            mBinding.logEntryDrinkRoundedButtonWater.setChecked(true);
        }

        return v;
    }

    /**
     * Sets up the model, header and inputs before any listener is attached. Because of this, the
     * setChecked calls made here and in preFillData do not reach the radio group listener that
     * clears the list.
     */
    private void init() {
        tblMasterItem = new Tbl_MasterItem(getActivity());

        // Only an ActGenericLogEntry host supplies the wrapper. The date line and preFillData read
        // drinkLogWrapper directly, so this fragment needs such a host.
        if (getActivity() instanceof ActGenericLogEntry) {
            drinkLogWrapper = ((ActGenericLogEntry) getActivity())
                    .getDrinkLogsWrapper();
        }
        mBinding.setLogTypeTheme(CM.getBinderByLogType(
                CV.LOG_TYPE_DRINK, getActivity()));

        // A non-zero server log id on the first item marks an existing log being edited. That
        // selects the edit label here, and preFillData disables the type buttons for it.
        if ((drinkLogWrapper != null)
                && (!drinkLogWrapper.getListOfItems().isEmpty())
                && (drinkLogWrapper.getListOfItems().get(0).getServerLogId() != 0))
            mBinding.logEntryDrinkHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_edit_log));
        else
            mBinding.logEntryDrinkHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_new_log));

        mBinding.logEntryDrinkHeader.logEntryGenericHeaderThumb
                .setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_DRINK));

        mBinding.logEntryDrinkHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_type_drink);

        //set date and time
        mBinding.logEntryDrinkHeader.logEntryGenericDateAndTime.setText(CM
                .converDateFormate("yyyy-MM-dd HH:mm:ss",
                        "MMMM dd, yyyy - hh:mm aaa",
                        drinkLogWrapper.getDataTime()));
        // The header date is the wrapper's "yyyy-MM-dd HH:mm:ss" value shown as "MMMM dd, yyyy -
        // hh:mm aaa". onClick converts it back the other way before handing it to the picker.
        mBinding.logEntryDrinkHeader.logEntryGenericDateAndTime
                .setOnClickListener(this);
        //Set Rounded button text color
        mBinding.logEntryDrinkRoundedButtonCustom.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.logEntryDrinkRoundedButtonCustom.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_DRINK));
        CM.setPaddingForRoundedCornerButton(mBinding.logEntryDrinkRoundedButtonCustom, getActivity());
        mBinding.logEntryDrinkRoundedButtonWater.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.logEntryDrinkRoundedButtonWater.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_DRINK));
        CM.setPaddingForRoundedCornerButton(mBinding.logEntryDrinkRoundedButtonWater, getActivity());
        mBinding.llogEntryDrinkRoundedButtonFav.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.llogEntryDrinkRoundedButtonFav.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_DRINK));
        CM.setPaddingForRoundedCornerButton(mBinding.llogEntryDrinkRoundedButtonFav, getActivity());
        // Custom is the default type; preFillData may switch it to water when an existing first
        // item has drink type 1.
        mBinding.logEntryDrinkRoundedButtonCustom.setChecked(true);

        // Cached here so isWater does not query the category table for every row it checks.
        waterLogItemCategoryId = new Tbl_LogCategoryType(getActivity()).getLogCategoryTypeIdByCategoryName("Water");
        // The third argument differs between the two calls: 0 for the item input and 1 for the
        // ingredient input. Each call also gets its own result list, which the matching add method
        // reads later.
        CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_DRINK, CV.LOG_SUBCATEGORY_ID_0, 0, mBinding.logEntryDrinkItemInput, searchItemListItems);
        CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_DRINK, CV.LOG_SUBCATEGORY_ID_0, 1, mBinding.logEntryDrinkNotableIngredientsInput, searchIngrediantList);

        // Must come after the wrapper is set and before the focus listeners, and it builds rows
        // only for items already in the wrapper.
        preFillData();

        // While the item input has focus, the header and type buttons are hidden to give the field
        // and its suggestions room; they return when focus leaves.
        mBinding.logEntryDrinkItemInput.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.logEntryDrinkHeader.logHeaderView
                            .setVisibility(View.GONE);
                    mBinding.logEntryDrinkRoundedButtonLinear
                            .setVisibility(View.GONE);
                } else {
                    mBinding.logEntryDrinkHeader.logHeaderView
                            .setVisibility(View.VISIBLE);
                    mBinding.logEntryDrinkRoundedButtonLinear
                            .setVisibility(View.VISIBLE);
                }
            }
        });

        // The ingredient input also hides the item input area and the rows while focused. On blur
        // those two come back only in custom mode, since water mode keeps them hidden.
        mBinding.logEntryDrinkNotableIngredientsInput.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.logEntryDrinkHeader.logHeaderView
                            .setVisibility(View.GONE);
                    mBinding.logEntryDrinkRoundedButtonLinear
                            .setVisibility(View.GONE);
                    mBinding.logEntryFoodInputParent.setVisibility(View.GONE);
                    mBinding.logEntryDrinkInsertedItemContainer.setVisibility(View.GONE);
                } else {
                    mBinding.logEntryDrinkHeader.logHeaderView
                            .setVisibility(View.VISIBLE);
                    mBinding.logEntryDrinkRoundedButtonLinear
                            .setVisibility(View.VISIBLE);
                    if (mBinding.logEntryDrinkRoundedButtonWater.isChecked()) {
                        mBinding.logEntryFoodInputParent.setVisibility(View.GONE);
                        mBinding.logEntryDrinkInsertedItemContainer.setVisibility(View.GONE);
                    } else {
                        mBinding.logEntryFoodInputParent.setVisibility(View.VISIBLE);
                        mBinding.logEntryDrinkInsertedItemContainer.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Every branch needs RESULT_OK, but the picker guard at the end is reset for any result,
     * including a cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // handle custom date time picker result
            if (requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
                // The picker returns its choice in "result" in the storage format; it is shown
                // reformatted and saved to the wrapper so all items use the new time.
                String datetime = data.getStringExtra("result");
                mBinding.logEntryDrinkHeader.logEntryGenericDateAndTime
                        .setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss",
                                "MMMM dd, yyyy - hh:mm aaa", datetime));
                // Stored in the wrapper as returned, which keeps the same format that init and
                // onClick convert.
                drinkLogWrapper.setDataTime(datetime);
            } else if (requestCode == REQUEST_PAST_LOG) {
                // Defaults used when the past-log screen returns no data; -1 for serverItemId
                // makes addItemInserted add the item by name rather than by server id.
                String name = null;
                String categoryDisplayName = null;
                int categoryId = 0;
                int serverItemId = -1;
                if (data != null) {
                    serverItemId = data.getIntExtra(
                            CV.INTENT_PAST_LOG_SERVER_ITEMID, -1);
                    name = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
                    categoryDisplayName = data
                            .getStringExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME);
                    categoryId = data.getIntExtra(
                            CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);
                }
                // Blank names end the branch early and add nothing.
                if (name.trim().length() > 0) {
                    // addItemInserted skips names already in the list, so the list size is
                    // compared before and after. The returned category is attached only when a new
                    // last item was actually created, otherwise it would land on an unrelated row.
                    int sizeBefore = drinkLogWrapper.getListOfItems().size();
                    addItemInserted(name, "", serverItemId, true, -1);
                    if (drinkLogWrapper.getListOfItems().size() > sizeBefore)
                        setSelectionPastLogEntry(categoryId, categoryDisplayName, mBinding.logEntryDrinkItemInput);
                } else
                    return;
            } else if (requestCode == REQUEST_PAST_LOG_INGREDIENT) {
                String name = null;
                String categoryDisplayName = null;
                int categoryId = 0;
                int serverItemId = -1;
                if (data != null) {
                    serverItemId = data.getIntExtra(
                            CV.INTENT_PAST_LOG_SERVER_ITEMID, -1);
                    name = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
                    categoryDisplayName = data
                            .getStringExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME);
                    categoryId = data.getIntExtra(
                            CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);
                }
                // Ingredient picks skip the duplicate-name check and pass -1 as isIngredient,
                // unlike ingredients typed into the editor, which pass 1.
                if (name.trim().length() > 0) {
                    addIngredientItems(name.trim(), categoryDisplayName, serverItemId, -1);
                    setSelectionPastLogEntry(categoryId, categoryDisplayName, mBinding.logEntryDrinkNotableIngredientsInput);
                    // The ingredient input box is hidden again after a pick, as after typing one.
                    mBinding.logEntryDrinkNotableIngredientsInputParent
                            .setVisibility(View.GONE);
                } else
                    return;
            } else if (requestCode == REQUEST_FAVORITES) {
                // flg records whether a favorite's name matched an entry already in the list. It
                // is overwritten on every pass of the inner loop, so its final value reflects only
                // the comparison with the last list entry.
                boolean flg = false;
                String strFavoriteItemIds = data.getExtras().getString(
                        CV.INTENT_FAV_ITEMID, "");
                int id = data.getExtras().getInt("intent_favorite_id", 0);
                String names = data.getExtras().getString("intent_favorite_name", "");

                // An empty id string skips the item lookup and the favorite-id capture, but the
                // hydration update below still runs with the returned id.
                if (!TextUtils.isEmpty(strFavoriteItemIds)) {
                    ArrayList<Model_MasterItem_DB> favoriteItems = ((DorsaRexApp) getActivity()
                            .getApplicationContext()).tbl_MasterItem
                            .getItemsAsFavItemIdsWise(CV.LOG_TYPE_DRINK,
                                    strFavoriteItemIds);
                    if (favoriteItems != null && favoriteItems.size() > 0) {
                        // Each favorite master item is added with its category display name. That
                        // name is non-empty in the usual case, so addItemInserted then leaves the
                        // item input text in place.
                        for (Model_MasterItem_DB item : favoriteItems) {
                            if (favoriteItems.size() >= 1) {
                                // Compares this favorite's name against every current item without
                                // breaking early; see the note on flg above.
                                for (int i = 0; i < drinkLogWrapper.getListOfItems().size(); i++) {
                                    if (drinkLogWrapper.getListOfItems().get(i).getItemName().equalsIgnoreCase(item.ItemName)) {
                                        flg = true;
                                    } else {
                                        flg = false;
                                    }
                                }
                                // Same size check as the past-log branch: the category goes onto
                                // the last item only when a new row was really appended.
                                int sizeBefore = drinkLogWrapper.getListOfItems().size();
                                addItemInserted(item.ItemName, item.LogCategoryDisplayname, item.ServerItemId, true, -1);
                                if (drinkLogWrapper.getListOfItems().size() > sizeBefore)
                                    setSelectionPastLogEntry(item.LogCategoryTypeId, item.LogCategoryDisplayname, mBinding.logEntryDrinkItemInput);
                            } else {
                                addItemInserted(item.ItemName, item.LogCategoryDisplayname, item.ServerItemId, true, -1);
                                setSelectionPastLogEntry(item.LogCategoryTypeId, item.LogCategoryDisplayname, mBinding.logEntryDrinkItemInput);
                            }
                        }
                    }

                    // The favorite id and name are kept only for the first favorite. Items added
                    // in this pass were created before they were set, but isDatEnteredValid later
                    // stamps them onto every item.
                    if (!flg) {
                        if (FavFirstId == 0 && id != 0) {
                            FavFirstId = id;
                            FavFirstName = names;
                        }
                    }
                }
                // Copies stored hydration values from the saved favorite onto matching items; with
                // id 0 it depends on what SelectFavouriteIDWiseData returns for that id.
                updateDrinkHydrationValue(id);
            }
        }
        // Cleared for every request code and result so the date line can open the picker again.
        isDatePickerOk = false;
    }

    /**
     * For each saved drink log row under favorite id, every current item with the same server item
     * id takes that row's DrinkHydration. When several saved rows share a server id, the last one
     * wins.
     */
    private void updateDrinkHydrationValue(int id) {
        ArrayList<Model_DrinkLog_DB> listDrinkLog = ((DorsaRexApp) getActivity().getApplicationContext()).tbl_DrinkLog.SelectFavouriteIDWiseData(id);
        ArrayList<Model_DrinkLog_WS> drinkItems = drinkLogWrapper.getListOfItems();
        // Nested loops compare every saved row with every current item; items without a match keep
        // their hydration as it was.
        for (int i = 0; i < listDrinkLog.size(); i++) {
            for (Model_DrinkLog_WS drinkItem : drinkItems) {
                if (drinkItem.getServerItemId() == listDrinkLog.get(i).ServerItemId)
                    drinkItem.setDrinkHydration(listDrinkLog.get(i).DrinkHydration);
            }
        }
    }

    /**
     * Attaches one category to the last item in the model and refreshes the label on the last row.
     * It relies on the last row and last item being the same entry. It is called only right after
     * a row was appended.
     */
    private void setSelectionPastLogEntry(int categoryTypeId, String displayName, final MultiAutoCompleteTextView itemInput) {
        int index = 0;
        // With no items there is no row to label, so nothing is attached.
        if (drinkLogWrapper.getListOfItems() == null || drinkLogWrapper.getListOfItems().size() <= 0)
            return;
        else
            index = drinkLogWrapper.getListOfItems().size() - 1;
        // A null display name also leaves the item untouched; an empty one is still added as an
        // empty category name.
        if (displayName == null)
            return;
        LogItemCategory logItemCategory = new LogItemCategory();
        logItemCategory.LogCategoryTypeId = categoryTypeId;
        logItemCategory.LogItemTypeName = displayName;
        drinkLogWrapper.getListOfItems().get(index).getLogItemCategoryList().add(logItemCategory);
        drinkLogWrapper.getListOfItems().get(index).getItemStrings().add(displayName);
        // The row view is at the same index as the model item, so getChildAt(index) yields that
        // item's row binding.
        LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil
                .getBinding(mBinding.logEntryDrinkInsertedItemContainer.getChildAt(index));
        rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(", ",
                drinkLogWrapper.getListOfItems().get(index).getItemStrings()));
        // The keyboard is forced open only when the input still holds text, which is the favorites
        // case where the input is not cleared. The 50 ms delay lets the view finish its current
        // layout pass before the toggle.
        if (!itemInput.getText().toString().trim().isEmpty()) {
            itemInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }, 50);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Attaches every listener after init and preFillData have finished, so their initial
     * setChecked calls never trigger the clearing radio listener.
     */
    private void setListeners() {
        mBinding.logEntryDrinkNotableIngredients.setOnClickListener(this);
        mBinding.logEntryDrinkNotableIngredientsInput
                .setOnEditorActionListener(editorActionListener);
        mBinding.logEntryDrinkItemInput
                .setOnEditorActionListener(editorActionListener);
        // The header and type buttons stay hidden while the item input holds any text, and come
        // back once it is emptied, matching the focus listener set in init.
        mBinding.logEntryDrinkItemInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.toString().length() > 0) {
                    mBinding.logEntryDrinkHeader.logHeaderView
                            .setVisibility(View.GONE);
                    mBinding.logEntryDrinkRoundedButtonLinear
                            .setVisibility(View.GONE);
                } else {
                    mBinding.logEntryDrinkHeader.logHeaderView
                            .setVisibility(View.VISIBLE);
                    mBinding.logEntryDrinkRoundedButtonLinear
                            .setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the ingredient focus listener: any text hides the header, buttons, item input
        // area and rows. Emptying the input restores them, except the item area and rows stay
        // hidden in water mode.
        mBinding.logEntryDrinkNotableIngredientsInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.toString().length() > 0) {
                    mBinding.logEntryDrinkHeader.logHeaderView
                            .setVisibility(View.GONE);
                    mBinding.logEntryDrinkRoundedButtonLinear
                            .setVisibility(View.GONE);
                    mBinding.logEntryFoodInputParent.setVisibility(View.GONE);
                    mBinding.logEntryDrinkInsertedItemContainer.setVisibility(View.GONE);
                } else {
                    mBinding.logEntryDrinkHeader.logHeaderView
                            .setVisibility(View.VISIBLE);
                    mBinding.logEntryDrinkRoundedButtonLinear
                            .setVisibility(View.VISIBLE);
                    if (mBinding.logEntryDrinkRoundedButtonWater.isChecked()) {
                        mBinding.logEntryFoodInputParent.setVisibility(View.GONE);
                        mBinding.logEntryDrinkInsertedItemContainer.setVisibility(View.GONE);
                    } else {
                        mBinding.logEntryFoodInputParent.setVisibility(View.VISIBLE);
                        mBinding.logEntryDrinkInsertedItemContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.logEntryDrinkPastLog.setOnClickListener(this);
        mBinding.logEntryDrinkNotableIngredientsPastLog.setOnClickListener(this);
        mBinding.llogEntryDrinkRoundedButtonFav.setOnClickListener(this);
        // Switching type wipes the item list, so this listener must stay attached only after the
        // initial setChecked calls in init and preFillData.
        mBinding.logEntryDrinkRoundedButtonGroup.setOnCheckedChangeListener(listener);
        // handleBackClick comes from the parent class and returns the listener used for the header
        // back arrow.
        mBinding.logEntryDrinkHeader.logEntryImageBack.setOnClickListener(handleBackClick());
    }

    /**
     * Builds one row per model item and appends it to the container. The container must be empty
     * first, which holds for a freshly inflated view and after removeAllViews in the radio
     * listener; otherwise rows would be duplicated and indexes would drift.
     */
    private void preFillData() {
        if ((drinkLogWrapper.getListOfItems() == null) || (drinkLogWrapper.getListOfItems().isEmpty())) {
            return;
        } else {
            // An existing log may not change between custom and water, so both type buttons are
            // disabled and dimmed.
            if (drinkLogWrapper.getListOfItems().get(0).getServerLogId() != 0) {
                //Disable rounded corner button when editing log
                mBinding.logEntryDrinkRoundedButtonCustom.setEnabled(false);
                mBinding.logEntryDrinkRoundedButtonWater.setEnabled(false);
                mBinding.logEntryDrinkRoundedButtonCustom.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
                mBinding.logEntryDrinkRoundedButtonWater.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);

            }
            // Drink type 1 on the first item is read as water mode for the whole screen, which
            // hides the ingredients option; type 2 is custom.
            if (drinkLogWrapper.getListOfItems().get(0).getDrinkType() == 1) {
                mBinding.logEntryDrinkRoundedButtonWater.setChecked(true);
                mBinding.logEntryDrinkNotableIngredients.setVisibility(View.GONE);
            } else {
                mBinding.logEntryDrinkRoundedButtonCustom.setChecked(true);
                mBinding.logEntryDrinkNotableIngredients.setVisibility(View.VISIBLE);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The loop index i ties each row to model item i, and the horizontal list and quantity
            // tag use the same index.
            for (int i = 0; i < drinkLogWrapper.getListOfItems().size(); i++) {
                View itemView = getActivity().getLayoutInflater().inflate(
                        R.layout.log_entry_item_category_selection_row, null,
                        false);
                LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil
                        .bind(itemView);
                // set dataModel to row template
                rowBinding.logEntryGenericRowHorizontalScroll.setItems(
                        getHorizontalListItemsList(),
                        CV.LOG_TYPE_DRINK, i);
                rowBinding.logEntryGenericRowItemName
                        .setText(drinkLogWrapper.getListOfItems().get(i).getItemName());
                rowBinding.logEntryGenericRowItemName.setTextColor(CM
                        .getColorByLogType(CV.LOG_TYPE_DRINK, getActivity()));
                rowBinding.logEntryGenericLogTypeThumb.setImageResource(CM
                        .getSmallThumbByLogType(CV.LOG_TYPE_DRINK));
                //Set Rounded button text color
                rowBinding.logEntryGenericItemQuantity.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
                rowBinding.logEntryGenericItemQuantity.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_DRINK));

                rowBinding.logEntryGenericItemQuantity
                        .setVisibility(View.VISIBLE);
                // Counts are shown with two digits, so a count of 3 reads "03", the same format
                // the quantity picker offers.
                rowBinding.logEntryGenericItemQuantity.setText(String.format("%02d", drinkLogWrapper.getListOfItems().get(i).getDrinkCount()));
                rowBinding.logEntryGenericItemQuantity.setSelected(true);
                // The tag is set but the quantity click handler finds the item by the row's child
                // index, not by this tag.
                rowBinding.logEntryGenericItemQuantity.setTag(i);
                rowBinding.logEntryGenericItemQuantity
                        .setOnClickListener(onNumberClickListener);
                // Appended before the category loop so the row sits at index i, matching the
                // model.
                mBinding.logEntryDrinkInsertedItemContainer.addView(itemView,
                        params);
                // now update categories
                for (int j = 0; j < drinkLogWrapper.getListOfItems().get(i).getLogItemCategoryList().size(); j++)

                {
                    // Highlights every stored category id in the row's horizontal chooser so the
                    // icons agree with the label below.
                    rowBinding.logEntryGenericRowHorizontalScroll
                            .setItemSelectedByCategoryId(drinkLogWrapper
                                    .getListOfItems().get(i)
                                    .getLogItemCategoryList().get(j)
                                    .getLogCategoryTypeId());
                }
                // set category name to category text view
                rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(
                        ", ", drinkLogWrapper.getListOfItems().get(i)
                                .getItemStrings()));
                // Add listeners
                rowBinding.logEntryGenericRowHorizontalScroll
                        .setOnItemClickListener(itemClickListener);
                rowBinding.logEntryGenericRowHorizontalScroll
                        .setDeselectListner(deselectListner);
                // water rows cannot be deleted or recategorized
                if (drinkLogWrapper.getListOfItems().get(0).getDrinkType() == 1) {
                    // In water mode, deciding from the first item, every row loses its delete
                    // button and category chooser. The item input area is hidden too.
                    rowBinding.logEntryGenericRowDelete.setVisibility(View.GONE);
                    mBinding.logEntryFoodInputParent.setVisibility(View.GONE);
                    rowBinding.logEntryGenericRowHorizontalScroll
                            .setImmutable(true);
                } else {
                    rowBinding.logEntryGenericRowDelete
                            .setVisibility(View.VISIBLE);
                    rowBinding.logEntryGenericRowDelete
                            .setOnClickListener(onDeleteClickListener);
                }
            }

            // Re-evaluates the next button after all rows are rebuilt.
            checkEnableNextButton();
        }
    }

    /**
     * Splits items on commas and appends a row and a model item for each new, non-blank name.
     * Names already in the list, compared ignoring case after trimming, are skipped.
     * isOnCategorized chooses the first label text and suppresses the duplicate warning;
     * isIngredient is passed straight to addLogItem.
     */
    private void addItemInserted(String items, String categoryName, int serverItemId, boolean isOnCategorized, int isIngredient) {
        // Example: "Tea, Coffee" with "tea" already listed gives ["Tea", " Coffee"]. "Tea" is
        // blanked as a duplicate, and " Coffee" is trimmed and added as "Coffee".
        String itemsArr[] = items.split(",");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < itemsArr.length; i++) {
            if (drinkLogWrapper.getListOfItems().size() > 0) {
                ArrayList<Model_DrinkLog_WS> currentListOfItems = drinkLogWrapper.getListOfItems();
                for (int j = 0; j < currentListOfItems.size(); j++) {
                    // Existing names are compared with the trimmed piece ignoring case, so "Water"
                    // and " water" count as the same item.
                    if (currentListOfItems.get(j).getItemName().equalsIgnoreCase(itemsArr[i].trim().toString())) {
                        // The warning appears only for a single typed name; multi-name input and
                        // past-log or favorite adds drop duplicates silently.
                        if (itemsArr.length == 1 && isOnCategorized == false)
                            CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);

                        // skip items that are already in the list
                        itemsArr[i] = "";
                    }
                }
            }

            // Blanked duplicates and empty pieces, such as from ",," or a blank input, add
            // nothing.
            if (!TextUtils.isEmpty(itemsArr[i].trim())) {
                View itemView = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row, null, false);
                LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil.bind(itemView);
                // set dataModel to row template

                rowBinding.logEntryGenericRowHorizontalScroll.setItems(getHorizontalListItemsList(), CV.LOG_TYPE_DRINK, i, categoryName);
                // This first label is replaced further down by the joined item strings once the
                // model item exists.
                if (isOnCategorized == true)
                    rowBinding.logEntryGenericRowCategory.setText(categoryName);
                else
                    rowBinding.logEntryGenericRowCategory.setText(getActivity().getResources().getString(R.string.common_not_categorize));
                rowBinding.logEntryGenericRowItemName.setText(itemsArr[i].trim());
                rowBinding.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity()));
                rowBinding.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_DRINK));
                rowBinding.logEntryGenericItemQuantity.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
                rowBinding.logEntryGenericItemQuantity.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_DRINK));
                rowBinding.logEntryGenericItemQuantity.setVisibility(View.VISIBLE);
                rowBinding.logEntryGenericItemQuantity.setText(String.format("%02d", 1));
                rowBinding.logEntryGenericItemQuantity.setSelected(true);
                rowBinding.logEntryGenericItemQuantity.setTag(i);
                rowBinding.logEntryGenericItemQuantity.setOnClickListener(onNumberClickListener);
                rowBinding.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);

                // A positive server id adds the item by id, otherwise by the trimmed name. Either
                // way the current favorite id and name, or "" when there is none, travel with it.
                if (serverItemId > 0)
                    drinkLogWrapper.addLogItem(serverItemId, isIngredient, FavFirstId, FavFirstId == 0 ? "" : FavFirstName);
                else
                    drinkLogWrapper.addLogItem(itemsArr[i].trim(), isIngredient, FavFirstId, FavFirstId == 0 ? "" : FavFirstName);

                // Appended right after addLogItem so the new row and the new last model item share
                // the same index.
                mBinding.logEntryDrinkInsertedItemContainer.addView(itemView, params);

                // If the added name matches a suggestion held in searchItemListItems, ignoring
                // case, that suggestion's categories replace the new item's category list. Their
                // display names are added to its item strings.
                for (int autoCompeter = 0; autoCompeter < searchItemListItems.size(); autoCompeter++) {

                    String name = searchItemListItems.get(autoCompeter).getLogItemName();

                    if (name.equalsIgnoreCase(itemsArr[i].trim())) {
                        // The category list is cleared before copying, so the suggestion's
                        // categories replace any the new item started with.
                        drinkLogWrapper.getListOfItems().get(drinkLogWrapper.getListOfItems().size() - 1).getLogItemCategoryList().clear();

                        ArrayList<String> stringData = new ArrayList<>();
                        for (int categoty = 0; categoty < searchItemListItems.get(autoCompeter).getLogItemCategoryList().size(); categoty++) {
                            LogItemCategory Category = new LogItemCategory();
                            Category.LogCategoryTypeId = searchItemListItems.get(autoCompeter).getLogItemCategoryList().get(categoty).LogCategoryTypeId;
                            Category.LogItemTypeName = searchItemListItems.get(autoCompeter).getLogItemCategoryList().get(categoty).LogCategoryDisplayName;

                            stringData.add(searchItemListItems.get(autoCompeter).getLogItemCategoryList().get(categoty).LogCategoryDisplayName);

                            drinkLogWrapper.getListOfItems().get(drinkLogWrapper.getListOfItems().size() - 1).getLogItemCategoryList().add(Category);
                        }
                        drinkLogWrapper.getListOfItems().get(drinkLogWrapper.getListOfItems().size() - 1).getItemStrings().addAll(stringData);

                    }
                }

                // Every category now on the last item is marked selected in the row's chooser.
                for (int j = 0; j < drinkLogWrapper.getListOfItems().get(
                        drinkLogWrapper.getListOfItems().size() - 1).getLogItemCategoryList().size(); j++)

                {
                    rowBinding.logEntryGenericRowHorizontalScroll
                            .setItemSelectedByCategoryId(drinkLogWrapper
                                    .getListOfItems()
                                    .get(drinkLogWrapper.getListOfItems()
                                            .size() - 1)
                                    .getLogItemCategoryList().get(j)
                                    .getLogCategoryTypeId());
                }

                // set category name to category text view
                rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(
                        ", ", drinkLogWrapper.getListOfItems().get(
                                drinkLogWrapper.getListOfItems().size() - 1)
                                .getItemStrings()));

                // Add listeners
                rowBinding.logEntryGenericRowHorizontalScroll
                        .setOnItemClickListener(itemClickListener);
                rowBinding.logEntryGenericRowHorizontalScroll
                        .setDeselectListner(deselectListner);
                // water rows cannot be recategorized
                if (isWater(drinkLogWrapper.getListOfItems().get(
                        drinkLogWrapper.getListOfItems().size() - 1))) {
                    // A row recognised as water keeps its category fixed.
                    rowBinding.logEntryGenericRowHorizontalScroll.setImmutable(true);
                }
            }
        }
        // Suggestions are cleared so a later add cannot pick up categories from an earlier search.
        searchItemListItems.clear();
        checkEnableNextButton();
        // The input is cleared only when no category name came in, which covers typed and past-log
        // entries. Favorite picks keep their text.
        if (categoryName == null || TextUtils.isEmpty(categoryName)) {
            mBinding.logEntryDrinkItemInput.setText("");
        }
    }

    /**
     * Appends a row and model item for each non-blank comma-separated ingredient, with the same
     * row wiring as addItemInserted but no duplicate-name check. Categories come from a matching
     * entry in searchIngrediantList.
     */
    private void addIngredientItems(String items, String categoryName, int serverItemId, int isIngredient) {

        String itemsArr[] = items.split(",");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < itemsArr.length; i++) {
            // Blank pieces are skipped, so "Lemon,,Mint" yields two rows.
            if (!TextUtils.isEmpty(itemsArr[i].trim())) {
                View itemView = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row, null, false);
                LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil.bind(itemView);
                // set dataModel to row template
                rowBinding.logEntryGenericRowCategory.setText("Not Categorized");
                rowBinding.logEntryGenericRowHorizontalScroll.setItems(getHorizontalListItemsList(), CV.LOG_TYPE_DRINK, i, categoryName);
                rowBinding.logEntryGenericRowItemName.setText(itemsArr[i].trim());
                rowBinding.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity()));
                rowBinding.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_DRINK));
                rowBinding.logEntryGenericItemQuantity.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
                rowBinding.logEntryGenericItemQuantity.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_DRINK));
                rowBinding.logEntryGenericItemQuantity.setVisibility(View.VISIBLE);
                rowBinding.logEntryGenericItemQuantity.setText(String.format("%02d", 1));
                rowBinding.logEntryGenericItemQuantity.setSelected(true);
                rowBinding.logEntryGenericItemQuantity.setTag(i);
                rowBinding.logEntryGenericItemQuantity.setOnClickListener(onNumberClickListener);
                rowBinding.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);

                // Same split as addItemInserted: a positive server id adds by id, otherwise by
                // name, with the favorite id and name carried along.
                if (serverItemId > 0)
                    drinkLogWrapper.addLogItem(serverItemId, isIngredient, FavFirstId, FavFirstId == 0 ? "" : FavFirstName);
                else
                    drinkLogWrapper.addLogItem(itemsArr[i].trim(), isIngredient, FavFirstId, FavFirstId == 0 ? "" : FavFirstName);
                mBinding.logEntryDrinkInsertedItemContainer.addView(itemView, params);

                // Only the category list is filled from a matching suggestion here; the item
                // strings are not extended, so the joined label below shows what the model already
                // held.
                for (int autoCompeter = 0; autoCompeter < searchIngrediantList.size(); autoCompeter++) {

                    String name = searchIngrediantList.get(autoCompeter).getLogItemName();

                    if (name.equalsIgnoreCase(itemsArr[i].trim())) {
                        drinkLogWrapper.getListOfItems().get(drinkLogWrapper.getListOfItems().size() - 1).getLogItemCategoryList().clear();

                        ArrayList<String> stringData = new ArrayList<>();
                        for (int categoty = 0; categoty < searchIngrediantList.get(autoCompeter).getLogItemCategoryList().size(); categoty++) {
                            LogItemCategory Category = new LogItemCategory();
                            Category.LogCategoryTypeId = searchIngrediantList.get(autoCompeter).getLogItemCategoryList().get(categoty).LogCategoryTypeId;
                            Category.LogItemTypeName = searchIngrediantList.get(autoCompeter).getLogItemCategoryList().get(categoty).LogCategoryDisplayName;

                            stringData.add(searchIngrediantList.get(autoCompeter).getLogItemCategoryList().get(categoty).LogCategoryDisplayName);

                            drinkLogWrapper.getListOfItems().get(drinkLogWrapper.getListOfItems().size() - 1).getLogItemCategoryList().add(Category);
                        }

                    }
                }

                // Marks each category id of the new item as selected in its row's chooser.
                for (int j = 0; j < drinkLogWrapper.getListOfItems().get(
                        drinkLogWrapper.getListOfItems().size() - 1).getLogItemCategoryList().size(); j++) {
                    rowBinding.logEntryGenericRowHorizontalScroll
                            .setItemSelectedByCategoryId(drinkLogWrapper
                                    .getListOfItems()
                                    .get(drinkLogWrapper.getListOfItems()
                                            .size() - 1)
                                    .getLogItemCategoryList().get(j)
                                    .getLogCategoryTypeId());
                }

                // set category name to category text view
                rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(
                        ", ", drinkLogWrapper.getListOfItems().get(
                                drinkLogWrapper.getListOfItems().size() - 1)
                                .getItemStrings()));

                // Add listeners
                rowBinding.logEntryGenericRowHorizontalScroll
                        .setOnItemClickListener(itemClickListener);
                rowBinding.logEntryGenericRowHorizontalScroll
                        .setDeselectListner(deselectListner);
                // water rows cannot be recategorized
                if (isWater(drinkLogWrapper.getListOfItems().get(
                        drinkLogWrapper.getListOfItems().size() - 1))) {
                    rowBinding.logEntryGenericRowHorizontalScroll.setImmutable(true);
                }
            }
        }

        // Clears the ingredient suggestions and re-evaluates the next button, just as the item
        // path does.
        searchIngrediantList.clear();
        checkEnableNextButton();
        // Only entries without a category name clear the ingredient input.
        if (categoryName == null || TextUtils.isEmpty(categoryName)) {
            mBinding.logEntryDrinkNotableIngredientsInput.setText("");
        }
    }

    /**
     * Uses the iterator's remove so entries can be dropped while walking the list. Every entry
     * with the given id is removed, so duplicates added by repeated taps all go.
     */
    private void removeData(ArrayList<LogItemCategory> list, int id) {
        Iterator<LogItemCategory> iter = list.iterator();
        while (iter.hasNext()) {
            LogItemCategory logItemCategory = iter.next();
            if (logItemCategory.getLogCategoryTypeId() == id) {
                iter.remove();
            }
        }
    }

    /**
     * Fired when a category icon is selected in a row. The row is the grandparent of the chooser's
     * parent view, and its child index is the model position that gets the category.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(int groupPosition, int itemPosition, DataItem dataItem, View view, ViewParent viewParent) {
            // A view that is not a direct child would give -1 here and fail at the list lookups
            // below.
            int parentPosition = mBinding.logEntryDrinkInsertedItemContainer
                    .indexOfChild((View) viewParent.getParent());
            LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil
                    .getBinding(
                            mBinding.logEntryDrinkInsertedItemContainer
                                    .getChildAt(parentPosition));
            // now we need to add this to data model
            LogItemCategory logItemCategory = new LogItemCategory();
            logItemCategory.LogCategoryTypeId = dataItem.getCategoryId();
            logItemCategory.LogItemTypeName = dataItem.getCategoryName();

            // The category object and its display name are appended together, so the label keeps
            // the same order as the list.
            drinkLogWrapper.getListOfItems().get(parentPosition)
                    .getLogItemCategoryList().add(logItemCategory);
            drinkLogWrapper.getListOfItems().get(parentPosition)
                    .getItemStrings().add(dataItem.getCategoryName());
            // set category text view
            rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(", ",
                    drinkLogWrapper.getListOfItems().get(parentPosition)
                            .getItemStrings()));

            // Category id 114 turns the label the drink_common colour; any other category uses the
            // default row category colour.
            if (dataItem.getCategoryId() == 114)
                rowBinding.logEntryGenericRowCategory.setTextColor(ContextCompat.getColor(getActivity(), R.color.drink_common));
            else
                rowBinding.logEntryGenericRowCategory.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_color));
            checkEnableNextButton();
        }
    };

    /**
     * Fired when a category icon is deselected; it undoes onItemClick for that row by id and by
     * display name.
     */
    private OnItemClickListener deselectListner = new OnItemClickListener() {

        @Override
        public void onItemClick(int groupPosition, int itemPosition,
                                DataItem dataItem, View view, ViewParent viewParent) {
            int parentPosition = mBinding.logEntryDrinkInsertedItemContainer
                    .indexOfChild((View) viewParent.getParent());
            LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil
                    .getBinding(mBinding.logEntryDrinkInsertedItemContainer
                            .getChildAt(parentPosition));
            LogItemCategory logItemCategory = new LogItemCategory();
            logItemCategory.LogCategoryTypeId = dataItem.getCategoryId();
            logItemCategory.LogItemTypeName = dataItem.getCategoryName();
            // remove(Object) depends on how LogItemCategory defines equality, so removeData
            // follows and drops every entry with the id regardless.
            drinkLogWrapper.getListOfItems().get(parentPosition)
                    .getLogItemCategoryList().remove(logItemCategory);
            //Remove every category with the deselected id
            removeData(drinkLogWrapper.getListOfItems().get(parentPosition)
                    .getLogItemCategoryList(), dataItem.getCategoryId());

            // The display name is removed from the item strings separately, since the label is
            // built from those strings.
            drinkLogWrapper.getListOfItems().get(parentPosition)
                    .getItemStrings().remove(dataItem.getCategoryName());

            // set category text view
            rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(", ",
                    drinkLogWrapper.getListOfItems().get(parentPosition)
                            .getItemStrings()));
            checkEnableNextButton();
        }
    };

    /**
     * Builds the nine category choices for a drink row, pairing fixed icon pairs with the first
     * nine drink categories from the table in the order it returns them. The table must return at
     * least nine rows for the drink type, and position k's icons assume category k of that order.
     */
    private ArrayList<DataItem> getHorizontalListItemsList() {
        ArrayList<DataItem> items = new ArrayList<DataItem>();
        List<Model_LogCategoryType_DB> logCategory = new Tbl_LogCategoryType(
                getActivity())
                .getLogCategoryByLogType(CV.LOG_TYPE_DRINK);
        // 0
        items.add(new DataItem(
                R.drawable.log_entry_drinkround,
                R.drawable.log_entry_drinkroundtab,
                "",
                logCategory.get(0).LogCategoryDisplayName,
                logCategory.get(0).LogCategoryTypeId));
        // 1
        items.add(new DataItem(
                R.drawable.log_entry_fruitsveggiesround,
                R.drawable.log_entry_fruitsveggiesroundtab,
                "",
                logCategory.get(1).LogCategoryDisplayName,
                logCategory.get(1).LogCategoryTypeId));
        // 2
        items.add(new DataItem(
                R.drawable.log_entry_caffeineround,
                R.drawable.log_entry_caffeineroundtab,
                "",
                logCategory.get(2).LogCategoryDisplayName,
                logCategory.get(2).LogCategoryTypeId));
        // 3
        items.add(new DataItem(
                R.drawable.noncaffeine,
                R.drawable.noncaffeineact,
                "",
                logCategory.get(3).LogCategoryDisplayName,
                logCategory.get(3).LogCategoryTypeId));
        // 4
        items.add(new DataItem(
                R.drawable.log_entry_softdrinksround,
                R.drawable.log_entry_softdrinksroundtab,
                "",
                logCategory.get(4).LogCategoryDisplayName,
                logCategory.get(4).LogCategoryTypeId));
        // 5
        items.add(new DataItem(
                R.drawable.log_entry_alcoholround,
                R.drawable.log_entry_alcoholroundtab,
                "",
                logCategory.get(5).LogCategoryDisplayName,
                logCategory.get(5).LogCategoryTypeId));
        // 6
        items.add(new DataItem(
                R.drawable.log_entry_dairywhtround,
                R.drawable.log_entry_dairywhtroundtab,
                "",
                logCategory.get(6).LogCategoryDisplayName,
                logCategory.get(6).LogCategoryTypeId));
        // 7
        items.add(new DataItem(
                R.drawable.nondairy,
                R.drawable.nondairyact,
                "",
                logCategory.get(7).LogCategoryDisplayName,
                logCategory.get(7).LogCategoryTypeId));
        // 8
        items.add(new DataItem(
                R.drawable.logentry_life_more,
                R.drawable.logentry_drink_moreact,
                "",
                logCategory.get(8).LogCategoryDisplayName,
                logCategory.get(8).LogCategoryTypeId));
        // A new list is built for each call, so every row gets its own items.
        return items;
    }

    //Click event handler for number selection
    private OnClickListener onNumberClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The quantity view sits two levels below the row, so its grandparent's index in the
            // container is the model position.
            final int position = mBinding.logEntryDrinkInsertedItemContainer.indexOfChild((View) v.getParent().getParent());

            // Builds labels "01" through the total in two-digit form. Example: with a total of 12
            // the array is "01" … "12".
            String str[] = new String[CV.LOG_ENTRY_QUANTITY_TOTAL];
            int j = 1;
            for (int i = 0; i < CV.LOG_ENTRY_QUANTITY_TOTAL; i++) {
                str[i] = String.format("%02d", j);
                j++;
            }
            // Two-digit zero-padded strings sort the same as their numbers, which binarySearch
            // needs. A count of 3 finds "03" at index 2; a count of 0 is not in the array and
            // gives a negative index.
            int selectedPosition = Arrays.binarySearch(str, String.format("%02d", drinkLogWrapper.getListOfItems().get(position).getDrinkCount()));
            // position is final so the picker callback can reach the same row and model item after
            // the dialog closes.
            CM.showCustomSpinner(getActivity(), null, str, getResources().getString(R.string.common_quantity), selectedPosition,
                    new CM.OnNumberPickerListener() {
                        @Override
                        public void onPickerListener(String val) {
                            LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil
                                    .getBinding(mBinding.logEntryDrinkInsertedItemContainer.getChildAt(position));
                            try {
                                // A non-numeric pick is logged and leaves both the label and the
                                // stored count unchanged.
                                int selectedNumber = Integer.parseInt(val);
                                rowBinding.logEntryGenericItemQuantity.setText(String.format("%02d", selectedNumber));
                                drinkLogWrapper.getListOfItems().get(position).setDrinkCount(selectedNumber);
                            } catch (NumberFormatException e) {
                                KcsLog.i("Drink log entry", "Quantity count dialog isn't returning int");
                            }
                        }
                    });
        }
    };

    /**
     * Removes the tapped row and its model item at the same index so the one-to-one mapping holds.
     * Rows with drink type 1 cannot be removed.
     */
    private OnClickListener onDeleteClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The delete view's direct parent is the row, unlike the quantity view, which is
            // nested one level deeper.
            int parentPosition = mBinding.logEntryDrinkInsertedItemContainer
                    .indexOfChild((View) v.getParent());
            // Water items stay put even if a delete tap reaches this listener.
            if (drinkLogWrapper.getListOfItems().get(parentPosition).getDrinkType() == 1) {
                return;
            }
            // The model entry is removed first, then the view at the same index, keeping both
            // lists aligned.
            drinkLogWrapper.getListOfItems().remove(parentPosition);
            mBinding.logEntryDrinkInsertedItemContainer.removeViewAt(parentPosition);
            checkEnableNextButton();
        }
    };

    /**
     * Moves to the next page only when hosted by ActGenericLogEntry and the entered data passes
     * validation; otherwise validation shows its own message and nothing else happens.
     */
    @Override
    public void onNext() {
        if (getActivity() instanceof ActGenericLogEntry) {
            // isDatEnteredValid also writes drink type, favorite data and hydration into the
            // items, so it must run before the page switch.
            if (isDatEnteredValid()) {
                ((ActGenericLogEntry) getActivity()).switchToNextPage();
            }
        }
    }

    // check for all user inputs are valid or not
    private boolean isDatEnteredValid() {
        // A null wrapper throws instead of returning false, since nothing below could work without
        // it.
        if (drinkLogWrapper == null) {
            throw new IllegalStateException("Data model cannot be null");
        }
        // Compares the checked id with 0 to decide whether a type is chosen; any other id moves on
        // and stamps the type onto each item.
        if ((mBinding.logEntryDrinkRoundedButtonGroup
                .getCheckedRadioButtonId() == 0)) {
            Toast.makeText(getActivity(), "Please select log type",
                    Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // first set what is the drink type
            for (Model_DrinkLog_WS item : drinkLogWrapper.getListOfItems()) {
                // The drink type is written onto all items before the remaining checks, so it is
                // set even when a later check fails.
                item.setDrinkType(getDrinkTypeFromRadioButton());
            }
        }
        // Checks run in order and the first failure shows its message and returns false: empty
        // list, then each item's categories, then each item's count, then duplicate names.
        if (drinkLogWrapper.getListOfItems().isEmpty()) {
            Toast.makeText(getActivity(), "Please add log items",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        // Items are checked in list order, so the message names the first item with no category or
        // a zero count.
        for (Model_DrinkLog_WS item : drinkLogWrapper.getListOfItems()) {
            if ((item.getLogItemCategoryList() == null)
                    || (item.getLogItemCategoryList().isEmpty())) {
                Toast.makeText(getActivity(),
                        "Please select category for " + item.getItemName(),
                        Toast.LENGTH_SHORT).show();
                return false;
            }

            // A count of 0 blocks the move; new rows start at 1 and the picker offers only values
            // from 1.
            if (item.getDrinkCount() == 0) {
                Toast.makeText(getActivity(),
                        "Please select number of " + item.getItemName() + " glass you had", Toast.LENGTH_SHORT).show();
                return false;
            }

            //Set favorite id for all item if user set it
            if (FavFirstId != 0) {
                // Stamps every item with the first favorite chosen, even items added before it was
                // picked.
                item.setFavId(FavFirstId);
                item.setFavoriteName(FavFirstName);
                item.setIsFavorite(1);
            }
            // For new logs only, an item whose first category id is 114 gets hydration 1.0; edited
            // logs keep their stored hydration.
            if (!actGenericLogEntry.isInEditMode()) {
                if (item.getLogItemCategoryList().get(0).getLogCategoryTypeId() == 114)
                    item.setDrinkHydration(1.0F);
            }
        }

        //Restrict user to enter same item more than 1 times
        List<Model_DrinkLog_WS> arraylist = drinkLogWrapper.getListOfItems();
        // The case-insensitive TreeSet treats "Tea" and "tea" as one name, so a second spelling of
        // an item is rejected.
        Set<String> result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Model_DrinkLog_WS model : arraylist) {
            // The first repeated name shows the item_only_once message and stops validation.
            if (result.contains(model.getItemName())) {
                CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
                return false;
            }
            result.add(model.getItemName());
        }
        return true;
    }

    /**
     * Maps the checked button to a drink type: custom gives 2 and water gives 1.
     */
    private int getDrinkTypeFromRadioButton() {
        if (mBinding.logEntryDrinkRoundedButtonGroup
                .getCheckedRadioButtonId() == R.id.log_entry_drink_rounded_button_custom) {
            return 2;
        } else if (mBinding.logEntryDrinkRoundedButtonGroup
                .getCheckedRadioButtonId() == R.id.log_entry_drink_rounded_button_water) {
            return 1;
        }
        // Any other checked id, including none, falls back to 1, the water type.
        return 1;
    }

    // inner listener
    private OnCheckedChangeListener listener = new OnCheckedChangeListener() {

        // Every type change empties the model and the row container together, keeping them
        // aligned, then sets up the chosen mode.
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // clear all added items
            drinkLogWrapper.getListOfItems().clear();
            mBinding.logEntryDrinkInsertedItemContainer.removeAllViews();
            // Custom mode shows the item input and the ingredients option and starts with no rows.
            if (checkedId == R.id.log_entry_drink_rounded_button_custom) {
                mBinding.logEntryFoodInputParent.setVisibility(View.VISIBLE);
                mBinding.logEntryDrinkNotableIngredients
                        .setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.log_entry_drink_rounded_button_water) {
                mBinding.logEntryFoodInputParent.setVisibility(View.GONE);
                mBinding.logEntryDrinkNotableIngredients
                        .setVisibility(View.GONE);
                // add water item
                Model_MasterItem_DB item = tblMasterItem.selectItemByItemName(
                        CV.LOG_TYPE_DRINK, "Water");
                // Water mode builds a single water item from the master item named "Water",
                // falling back to the category table when that master item is missing.
                ArrayList<LogItemCategory> logItemCategoryList = new ArrayList<LogItemCategory>();
                ArrayList<String> itemList = new ArrayList<String>();
                Model_DrinkLog_WS waterItem;
                // With a master item, its server id, name and category fill the water item; the
                // fallback uses server id 0, the name "Water" and the category id looked up by
                // name.
                if (item != null) {
                    LogItemCategory Category = new LogItemCategory();
                    Category.LogCategoryTypeId = item.LogCategoryTypeId;
                    Category.LogItemTypeName = item.LogCategoryDisplayname;
                    Category.LogItemCategoryId = item.LogItemCategoryId;

                    // category name list
                    logItemCategoryList.add(Category);
                    itemList.add(item.LogCategoryDisplayname);

                    // The item takes the wrapper's current datetime so it matches the header.
                    waterItem = new Model_DrinkLog_WS(
                            item.ServerItemId,
                            1,
                            0, item.ItemName,
                            logItemCategoryList,
                            0,
                            1,
                            itemList,
                            drinkLogWrapper.getDataTime()
                    );
                } else {

                    // Both branches pass the same constants apart from server id and name, and
                    // both give the item exactly one category.
                    int logCategoryTypeId = new Tbl_LogCategoryType(
                            getActivity())
                            .getLogCategoryTypeIdByCategoryName("Water");
                    LogItemCategory Category = new LogItemCategory();
                    Category.LogCategoryTypeId = logCategoryTypeId;
                    Category.LogItemTypeName = "Water";
                    logItemCategoryList.add(Category);
                    itemList.add("Water");

                    waterItem = new Model_DrinkLog_WS(
                            0,
                            1,
                            0, "Water",
                            logItemCategoryList,
                            0,
                            1,
                            itemList,
                            drinkLogWrapper.getDataTime());

                }
                // add newly created item to data model
                drinkLogWrapper.getListOfItems().add(waterItem);
                // pre fill the list
                preFillData();
                // preFillData has just rebuilt the container with the water row at index 0, so
                // child 0 is that row and its chooser is locked.
                LogEntryItemCategorySelectionRowBinding binding = DataBindingUtil.getBinding(mBinding.logEntryDrinkInsertedItemContainer.getChildAt(0));
                binding.logEntryGenericRowHorizontalScroll.setImmutable(true);
            }
        }
    };

    // inner listener
    // this is triggered when we hit to action or "return" on soft keyboard
    private OnEditorActionListener editorActionListener = new OnEditorActionListener() {
        // Handles the keyboard's done or enter on both inputs, sending text to addIngredientItems
        // or addItemInserted depending on which view fired.
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the key-down half of a hardware enter acts, so one press adds items once. A
            // null event, as sent for editor actions, is always allowed through.
            if (((event == null) || (event.getAction() == KeyEvent.ACTION_DOWN))) {
                if ((actionId == EditorInfo.IME_ACTION_DONE)
                        || (event == null)
                        || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The ingredient box is hidden after adding, as after a past-log pick.
                    if (v == mBinding.logEntryDrinkNotableIngredientsInput) {
                        String item = mBinding.logEntryDrinkNotableIngredientsInput
                                .getText().toString().trim();
                        // Ingredient entries pass isIngredient 1, typed items pass 0, and past-log
                        // and favorite entries pass -1.
                        addIngredientItems(item, "", -1, 1);
                        // finally hide edittext again
                        mBinding.logEntryDrinkNotableIngredientsInputParent
                                .setVisibility(View.GONE);

                    } else if (v == mBinding.logEntryDrinkItemInput) {
                        String item = mBinding.logEntryDrinkItemInput.getText()
                                .toString().trim();
                        // Typed items pass no category name and false, so they can show the
                        // duplicate warning and the input is cleared afterwards.
                        addItemInserted(item, "", -1, false, 0);
                    }
                    // The keyboard is hidden and true returned for any handled action, even when
                    // nothing was added.
                    CM.hideSoftKeyboard(getActivity(), v);
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Routes taps from the ingredients button, the date line, both past-log buttons and the
     * favorites button; each launch uses its own request code so onActivityResult can tell the
     * results apart.
     */
    @Override
    public void onClick(View v) {
        // Ingredients can only be added once at least one drink item exists; otherwise a message
        // is shown.
        if (v == mBinding.logEntryDrinkNotableIngredients) {
            if (drinkLogWrapper.getListOfItems().isEmpty()) {
                Toast.makeText(
                        getActivity(),
                        getResources().getString(
                                R.string.msg_drinklog_notable_ing),
                        Toast.LENGTH_SHORT).show();
            } else {
                // open edit box
                handleIngredients();
            }
        } else if (v == mBinding.logEntryDrinkHeader.logEntryGenericDateAndTime) {
            // A second tap before the picker returns is ignored; onActivityResult clears the flag.
            if (isDatePickerOk)
                return;
            isDatePickerOk = true;
            // open custom date time picker
            Intent intent = new Intent(getActivity(),
                    ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_DRINK);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST",
                    3);
            // The shown date is converted back to "yyyy-MM-dd HH:mm:ss" so the picker starts from
            // the current value in storage format.
            intent.putExtra("INTENT_DATE", CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss",
                    mBinding.logEntryDrinkHeader.logEntryGenericDateAndTime.getText().toString()));
            intent.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);
        } else if (v == mBinding.logEntryDrinkPastLog) {
            // 0 opens past logs for drink items and 1 opens them for ingredients; the result
            // arrives under the matching request code.
            openPastLogEntryIngredientWise(0);
        } else if (v == mBinding.logEntryDrinkNotableIngredientsPastLog) {
            openPastLogEntryIngredientWise(1);
        } else if (v == mBinding.llogEntryDrinkRoundedButtonFav) {
            // Favorites come back under REQUEST_FAVORITES as a string of master item ids plus a
            // favorite id and name.
            Intent Favintent = new Intent(getActivity(), ActSearchFavorites.class);
            Favintent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_DRINK);
            Favintent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
            startActivityForResult(Favintent, REQUEST_FAVORITES);
        }
    }

    /**
     * The flag is sent as CV.INTENT_IS_INGREDIENT and also picks the request code, so the result
     * lands in the item or the ingredient branch.
     */
    private void openPastLogEntryIngredientWise(int isIngredient) {
        // open past log entry
        Intent pastIntent = new Intent(getActivity(), ActPastLogs.class);
        pastIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_DRINK);
        pastIntent.putExtra(CV.INTENT_IS_INGREDIENT, isIngredient);

        // Any value other than 0 is treated as an ingredient request.
        if (isIngredient == 0)
            startActivityForResult(pastIntent, REQUEST_PAST_LOG);
        else
            startActivityForResult(pastIntent, REQUEST_PAST_LOG_INGREDIENT);
    }

    /**
     * Toggles the ingredient input box; opening it moves focus to its field so the user can type
     * at once.
     */
    private void handleIngredients() {
        if (mBinding.logEntryDrinkNotableIngredientsInputParent.getVisibility() == View.VISIBLE) {
            mBinding.logEntryDrinkNotableIngredientsInputParent
                    .setVisibility(View.GONE);
        } else {
            mBinding.logEntryDrinkNotableIngredientsInputParent
                    .setVisibility(View.VISIBLE);
            // Focus on this field also triggers the ingredient focus listener, which hides the
            // header, buttons, item input area and rows.
            mBinding.logEntryFoodNotableIngredientsEg.requestFocus();
        }
    }

    /**
     * Treats an item as water only when its first category id equals waterLogItemCategoryId and
     * its name is "water" ignoring case; a null item or one with no categories is not water.
     */
    private boolean isWater(Model_DrinkLog_WS item) {
        if (item == null) {
            return false;
        } else if (item.getLogItemCategoryList().isEmpty()) {
            return false;
        } else if (item.getLogItemCategoryList().get(0).getLogCategoryTypeId() == waterLogItemCategoryId
                && !TextUtils.isEmpty(item.getItemName())
                && item.getItemName().equalsIgnoreCase("Water")) {
            return true;
        }
        return false;
    }

    /**
     * method to enable next drink button
     */
    @Override
    public void checkEnableNextButton() {
        // An empty list always disables the next button.
        if (drinkLogWrapper.getListOfItems().isEmpty()) {
            actGenericLogEntry.enableNextButtonClick(false);
        } else {
            // Any item with no category disables the button at once. Otherwise the button is
            // enabled only if at least one item reports getIsIngredient() of 0, as typed drink
            // items do.
            boolean isIngredientFound = false;
            for (Model_DrinkLog_WS item : drinkLogWrapper.getListOfItems()) {
                // Typed drinks pass 0 to addLogItem, typed ingredients 1, and past-log or favorite
                // picks -1, so a list of only ingredients keeps the button disabled.
                if (item.getIsIngredient() == 0) {
                    isIngredientFound = true;
                }
                if ((item.getLogItemCategoryList() == null)
                        || (item.getLogItemCategoryList().isEmpty())) {
                    actGenericLogEntry.enableNextButtonClick(false);
                    return;
                }
            }
            // disable next button until we find some non ingredients
            if (!isIngredientFound) {
                // Reached only after every item has at least one category; the flag alone then
                // decides the button state.
                actGenericLogEntry.enableNextButtonClick(false);
            } else {
                actGenericLogEntry.enableNextButtonClick(true);
            }
        }
    }
}
