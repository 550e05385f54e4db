package com.dorsarex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelletix.KcsLogEntryHorizontalScrollView;
import com.pelletix.KcsLogEntryHorizontalScrollView.DataItem;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.activity.ActCustomDateTimePicker;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActPastLogs;
import com.dorsarex.activity.ActSearchFavorites;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.databinding.FragFoodLogEntryBinding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRowBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.modeldb.Model_FoodLog_DB;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.responseModel.SearchItemListItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Food log entry screen: it reads the shared food log model from the host activity and shows each
 * model item as a row in the inserted item container. Row order and item order are kept the same,
 * so a row's child index is also that item's index in the model. Items come from typed text, past
 * logs or favorites, and each time the list changes the host's Next button is re-evaluated.
 */
public class FragFoodLogEntry extends FragLogEntryAbs implements View.OnClickListener {

    /**
     * Request codes tell apart the screens this fragment starts for a result: 1110 is the date
     * picker, 1111 past log items, 1112 past log ingredients and 1113 favorites.
     */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 1110;
    private final int REQUEST_PAST_LOG = 1111;
    /**
     * Derived from REQUEST_PAST_LOG, so these two stay one and two above it (1112 and 1113).
     */
    private int REQUEST_PAST_LOG_INGREDIENT = REQUEST_PAST_LOG + 1;
    private int REQUEST_FAVORITES = REQUEST_PAST_LOG_INGREDIENT + 1;
    /**
     * Set while the date picker is open so a second tap does not start it again; onActivityResult
     * clears it whatever the result was.
     */
    private boolean isDatePickerOk = false;
    /**
     * Shared with ActGenericLogEntry through getFoodDataModel, so edits made here are seen by the
     * host's later pages. Every method below assumes it is non-null.
     */
    private Model_FoodLog_WS foodDataModel;
    private FragFoodLogEntryBinding mBinding;
    Tbl_MasterItem tblMasterItem;
    /**
     * Given to the item input's autocomplete setup; addItemInserted looks typed names up in this
     * list to copy the matching entry's categories.
     */
    private ArrayList<SearchItemListItem> searchItemListItems = new ArrayList<>();
    /**
     * Same role as searchItemListItems, but for the notable ingredients input and
     * addIngredientItems.
     */
    private ArrayList<SearchItemListItem> searchIngrediantList = new ArrayList<>();
    boolean mAlreadyExist = false;

    /**
     * Creates the fragment with no arguments.
     */
    public static FragFoodLogEntry getInstance() {
        return new FragFoodLogEntry();
    }

    /**
     * The bundle is stored as the fragment's arguments.
     */
    public static FragFoodLogEntry getInstance(Bundle bundle) {
        FragFoodLogEntry fragFoodLogEntry = new FragFoodLogEntry();
        fragFoodLogEntry.setArguments(bundle);
        return fragFoodLogEntry;
    }

    /**
     * Binding must exist before init and setListeners run, because both reach every view through
     * mBinding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_food_log_entry, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();
        return view;
    }

    /**
     * Loads the shared model first, then themes the header and buttons, sets up autocomplete and
     * rebuilds rows from the model. The model must be loaded before preFillData runs.
     */
    private void init() {
        tblMasterItem = new Tbl_MasterItem(getActivity());
        if (getActivity() instanceof ActGenericLogEntry) {
            foodDataModel = ((ActGenericLogEntry) getActivity()).getFoodDataModel();
        }
        // Header, thumbnail and rounded buttons all take their colours from the food log type.
        LogEntryGenericDataBind binder = CM.getBinderByLogType(CV.LOG_TYPE_FOOD, getActivity());
        mBinding.setLogTypeTheme(binder);
        mBinding.logEntryFoodHeader.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_FOOD));
        mBinding.logEntryFoodHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_type_food);
        // The model keeps the time as "yyyy-MM-dd HH:mm:ss" and the header shows it as "MMMM dd,
        // yyyy - hh:mm aaa"; the date click handler converts it back the other way.
        mBinding.logEntryFoodHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", foodDataModel.getLogDateTime()));
        mBinding.logEntryFoodHeader.logEntryGenericDateAndTime.setOnClickListener(dateTimeSettingsClick);
        mBinding.logEntryFoodRoundedButtonMeal.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.logEntryFoodRoundedButtonMeal.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_FOOD));
        CM.setPaddingForRoundedCornerButton(mBinding.logEntryFoodRoundedButtonMeal, getActivity());
        mBinding.logEntryFoodRoundedButtonSnack.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.logEntryFoodRoundedButtonSnack.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_FOOD));
        CM.setPaddingForRoundedCornerButton(mBinding.logEntryFoodRoundedButtonSnack, getActivity());
        mBinding.llogEntryFoodRoundedButtonFav.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.llogEntryFoodRoundedButtonFav.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_FOOD));
        CM.setPaddingForRoundedCornerButton(mBinding.llogEntryFoodRoundedButtonFav, getActivity());

        // The fourth argument is 0 for the item input and 1 for the ingredient input, the same 0/1
        // flags openPastLogEntryIngredientWise sends for items and ingredients.
        CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_FOOD,CV.LOG_SUBCATEGORY_ID_0,0,mBinding.logEntryFoodItemInput,searchItemListItems);
        CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_FOOD,CV.LOG_SUBCATEGORY_ID_0,1,mBinding.logEntryFoodNotableIngredientsInput,searchIngrediantList);

        // Rebuilds rows for items already in the model, such as when an existing log is being
        // edited.
        preFillData();

        // While the item input has focus, the header and the meal/snack buttons are hidden; they
        // come back when focus leaves.
        mBinding.logEntryFoodItemInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.logEntryFoodHeader.logHeaderView.setVisibility(View.GONE);
                    mBinding.logEntryFoodRoundedButtonLinear.setVisibility(View.GONE);
                } else {
                    mBinding.logEntryFoodHeader.logHeaderView.setVisibility(View.VISIBLE);
                    mBinding.logEntryFoodRoundedButtonLinear.setVisibility(View.VISIBLE);
                }
            }
        });
        // Ingredient focus also hides the item input and the inserted rows, so only the ingredient
        // input stays on screen; losing focus restores all four.
        mBinding.logEntryFoodNotableIngredientsInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.logEntryFoodHeader.logHeaderView.setVisibility(View.GONE);
                    mBinding.logEntryFoodRoundedButtonLinear.setVisibility(View.GONE);
                    mBinding.logEntryFoodInputParent.setVisibility(View.GONE);
                    mBinding.logEntryFoodInsertedItemContainer.setVisibility(View.GONE);
                } else {
                    mBinding.logEntryFoodHeader.logHeaderView.setVisibility(View.VISIBLE);
                    mBinding.logEntryFoodRoundedButtonLinear.setVisibility(View.VISIBLE);
                    mBinding.logEntryFoodInputParent.setVisibility(View.VISIBLE);
                    mBinding.logEntryFoodInsertedItemContainer.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    /**
     * Acts only on RESULT_OK and picks the branch by request code. isDatePickerOk is cleared at
     * the end for every result, including cancels, so the picker can be opened again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
                // The picker returns the time in storage format, so it is stored as-is and
                // converted only for display.
                String selectedDate = data.getStringExtra("result");
                mBinding.logEntryFoodHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", selectedDate));
                foodDataModel.setLogDateTime(selectedDate);
            } else if (requestCode == REQUEST_PAST_LOG) {

                // A missing server id defaults to -1; addItemInserted adds by id only when the id
                // is above 0, so -1 makes it add by name.
                int intentServerItemID = data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, -1);
                String strItemName = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
                String strLogItemTypeName = data.getStringExtra(CV.INTENT_PAST_LOG_TYPE);
                data.getStringExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME);
                int categoryID = data.getIntExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);

                // A blank name ends the handler without adding anything.
                if (strItemName.trim().length() <= 0) {
                    return;
                }
                // addItemInserted blanks a name that is already listed, and then nothing is
                // appended, so the size is compared afterwards to avoid tagging whichever item is
                // last.
                int itemCountBefore = foodDataModel.getListOfItems().size();
                // The empty category display name makes addItemInserted clear the item input. The
                // -1 flag does not count as a non-ingredient in checkEnableNextButton.
                addItemInserted(strItemName, "", intentServerItemID, true, -1);

                // Attaches the chosen category to the item just added, which is last in the list.
                if (foodDataModel.getListOfItems().size() > itemCountBefore)
                    setSelectionPastLogEntry(categoryID, strLogItemTypeName, mBinding.logEntryFoodItemInput);


            } else if (requestCode == REQUEST_PAST_LOG_INGREDIENT) {

                // Same extras as the past log item branch, but this one keeps the category display
                // name and passes it on.
                int intentServerItemID = data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, -1);
                String strItemName = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
                String strLogItemTypeName = data.getStringExtra(CV.INTENT_PAST_LOG_TYPE);
                String strCategoryDisplayname = data.getStringExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME);
                int categoryID = data.getIntExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);

                if (strItemName.trim().length() <= 0) {
                    return;
                }

                // No duplicate check is made for ingredients. A non-empty display name stops
                // addIngredientItems from clearing the ingredient input.
                addIngredientItems(strItemName.trim(), strCategoryDisplayname, intentServerItemID, -1);
                // Unlike the item branch, this one does not compare sizes; it tags whichever item
                // is last after the add.
                setSelectionPastLogEntry(categoryID, strLogItemTypeName, mBinding.logEntryFoodNotableIngredientsInput);
                // Closes the ingredient input panel once the picked ingredient has been added.
                mBinding.logEntryFoodNotableIngredientsInputParent.setVisibility(View.GONE);

            } else if (requestCode == REQUEST_FAVORITES) {
                // Both extras fall back to 0 and "" when absent.
                int favID = data.getExtras().getInt("intent_favorite_id", 0);
                String favName = data.getExtras().getString("intent_favorite_name", "");

                // Fullness and health are copied from the stored food log saved under this
                // favorite, when one exists.
                updateHealthFullnessValue(favID);
                // The item ids for the favorite are looked up in the master item table; nothing is
                // added when this extra is empty.
                String strFavID = data.getExtras().getString(CV.INTENT_FAV_ITEMID, "");

                if (!TextUtils.isEmpty(strFavID)) {
                    // This uses the application's shared table, not the tblMasterItem field
                    // created in init.
                    Tbl_MasterItem tblMasterItem = ((DorsaRexApp) getActivity().getApplicationContext()).tbl_MasterItem;
                    ArrayList<Model_MasterItem_DB> itemList = tblMasterItem.getItemsAsFavItemIdsWise(CV.LOG_TYPE_FOOD, strFavID);
                    if (itemList != null && itemList.size() > 0) {
                        boolean isExist = false;
                        for (Model_MasterItem_DB itemDB : itemList) {
                            // isExist is checked only when the favorite has exactly one item.
                            // Every item is still passed to addItemInserted, which skips names
                            // already listed without a dialog because isFromPastLog is true.
                            if (itemList.size() == 1) {
                                for (int j = 0; j < foodDataModel.getListOfItems().size(); j++) {
                                    if (foodDataModel.getListOfItems().get(j).getItemName().equalsIgnoreCase(itemDB.ItemName)) {
                                        isExist = true;
                                    }
                                }
                            }
                            addItemInserted(itemDB.ItemName, "", itemDB.ServerItemId, true, -1);
                        }

                        // The log is marked as this favorite only when the model has no favorite
                        // yet (favId 0), and, for a single-item favorite, only when that item was
                        // not already listed.
                        if (!isExist && foodDataModel.getFavId() == 0) {
                            foodDataModel.setIsFavorite(1);
                            foodDataModel.setFavId(favID);
                            foodDataModel.setFavoriteName(favName);
                        }
                    }
                }
            }

        }
        isDatePickerOk = false;
    }

    /**
     * Leaves fullness and health unchanged when no stored food log matches the favorite id.
     */
    private void updateHealthFullnessValue(int favID) {
        Model_FoodLog_DB modelFoodLog = ((DorsaRexApp) getActivity().getApplicationContext()).tbl_FoodLog.SelectFavouriteIDWiseData(favID);
        if (modelFoodLog != null) {
            foodDataModel.setFoodFullness(modelFoodLog.FoodFullness);
            foodDataModel.setFoodHealth(modelFoodLog.FoodHealth);
        }
    }

    /**
     * Appends a category to the last item in the model, which callers expect to be the one just
     * added. It changes only the category list; the item's display strings and row text are left
     * as they are.
     */
    private void setSelectionPastLogEntry(int categoryID, String strLogItemTypeName, final MultiAutoCompleteTextView mLogItemInputText) {
        int foodSize = 0;

        if (foodDataModel.getListOfItems() != null || foodDataModel.getListOfItems().size() > 0) {
            foodSize = foodDataModel.getListOfItems().size() - 1;

        }


        LogItemCategory logItemCategory = new LogItemCategory();
        logItemCategory.LogCategoryTypeId = categoryID;
        logItemCategory.LogItemTypeName = strLogItemTypeName;

        foodDataModel.getListOfItems().get(foodSize).getLogItemCategoryList().add(logItemCategory);

        // The keyboard is re-shown only when the input still has text. postDelayed runs this on
        // the view's thread after 50 ms.
        if (!mLogItemInputText.getText().toString().trim().isEmpty()) {
            mLogItemInputText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // SHOW_FORCED toggles the soft keyboard on even though no view is explicitly
                    // requesting it.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }, 50);
        }

    }

    /**
     * Wires back navigation, the editor actions of both inputs, text watchers and the button
     * clicks handled by onClick(View).
     */
    private void setListeners() {
        mBinding.logEntryFoodHeader.logEntryImageBack.setOnClickListener(handleBackClick());
        mBinding.logEntryFoodItemInput.setOnEditorActionListener(editorActionListener);
        // Any text in the item input hides the header and buttons; clearing the text shows them
        // again.
        mBinding.logEntryFoodItemInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    mBinding.logEntryFoodHeader.logHeaderView.setVisibility(View.GONE);
                    mBinding.logEntryFoodRoundedButtonLinear.setVisibility(View.GONE);
                } else {
                    mBinding.logEntryFoodHeader.logHeaderView.setVisibility(View.VISIBLE);
                    mBinding.logEntryFoodRoundedButtonLinear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Typing an ingredient also hides the inserted rows, but unlike the focus listener it
        // leaves the item input visible.
        mBinding.logEntryFoodNotableIngredientsInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    mBinding.logEntryFoodHeader.logHeaderView.setVisibility(View.GONE);
                    mBinding.logEntryFoodRoundedButtonLinear.setVisibility(View.GONE);
                    mBinding.logEntryFoodInsertedItemContainer.setVisibility(View.GONE);
                } else {
                    mBinding.logEntryFoodHeader.logHeaderView.setVisibility(View.VISIBLE);
                    mBinding.logEntryFoodRoundedButtonLinear.setVisibility(View.VISIBLE);
                    mBinding.logEntryFoodInsertedItemContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // These buttons are all handled by this fragment's onClick(View).
        mBinding.logEntryFoodPastLog.setOnClickListener(this);
        mBinding.logEntryFoodNotableIngredientsPastLog.setOnClickListener(this);

        mBinding.llogEntryFoodRoundedButtonFav.setOnClickListener(this);
        mBinding.logEntryFoodNotableIngredients.setOnClickListener(this);
        mBinding.logEntryFoodNotableIngredientsInput.setOnEditorActionListener(editorActionListener);
        mBinding.logEntryFoodHeader.logEntryImageBack.setOnClickListener(handleBackClick());
        mBinding.logEntryFoodRoundedButtonMeal.setOnClickListener(this);
        mBinding.logEntryFoodRoundedButtonSnack.setOnClickListener(this);
    }

    /**
     * Rebuilds the screen from the model. A non-zero server log id means an existing log is being
     * edited, so meal/snack is locked and dimmed and the sub-label reads edit instead of new.
     */
    private void preFillData() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (foodDataModel.getServerLogId() != 0) {
            mBinding.logEntryFoodRoundedButtonMeal.setEnabled(false);
            mBinding.logEntryFoodRoundedButtonSnack.setEnabled(false);
            mBinding.logEntryFoodRoundedButtonSnack.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
            mBinding.logEntryFoodRoundedButtonMeal.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
            mBinding.logEntryFoodHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_edit_log));
        } else {
            mBinding.logEntryFoodHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_new_log));
        }
        // Food type 1 checks meal; any other value checks snack. The example text under the input
        // follows the choice.
        if (foodDataModel.getFoodType() == 1) {
            mBinding.logEntryFoodRoundedButtonMeal.setChecked(true);
            mBinding.rowLifeLogEventEntryEg.setText(getActivity().getResources().getString(R.string.log_entry_food_eg));
        } else {
            mBinding.logEntryFoodRoundedButtonSnack.setChecked(true);
            mBinding.rowLifeLogEventEntryEg.setText(getActivity().getResources().getString(R.string.log_entry_food_snack_eg));
        }


        // Rows are added in list order so container child i matches list item i, which the click,
        // deselect and delete listeners depend on.
        for (int i = 0; i < foodDataModel.getListOfItems().size(); i++) {

            // Inflated with no parent; layout params are supplied when the row is added to the
            // container.
            View temp = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row, null, false);
            LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil.bind(temp);
            // Every row gets its own category strip built from the category table; i is the row's
            // position.
            rowBinding.logEntryGenericRowHorizontalScroll.setItems(getHorizontalListItemsList(), CV.LOG_TYPE_FOOD, i);
            rowBinding.logEntryGenericRowItemName.setText(foodDataModel.getListOfItems().get(i).getItemName());
            rowBinding.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));
            rowBinding.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_FOOD));
            rowBinding.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);
            mBinding.logEntryFoodInsertedItemContainer.addView(temp, layoutParams);
            ArrayList<LogItemCategory> tempList = foodDataModel.getListOfItems().get(i).getLogItemCategoryList();
            // Marks each stored category as selected on the strip, matched by category id.
            for (int j = 0; j < tempList.size(); j++) {
                rowBinding.logEntryGenericRowHorizontalScroll.setItemSelectedByCategoryId(tempList.get(j).LogCategoryTypeId);
            }
            // The row's category text is the item's display strings joined with ", ", such as
            // "Fruits, Dairy".
            rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(", ", foodDataModel.getListOfItems().get(i).getItemStrings()));
            rowBinding.logEntryGenericRowHorizontalScroll.setOnItemClickListener(itemClickListener);
            rowBinding.logEntryGenericRowHorizontalScroll.setDeselectListner(deselectListner);
        }
        checkEnableNextButton();
    }

    /**
     * Handles a category being selected on a row's strip. The strip's parent's parent is the row
     * view, so its index in the container is the item index. The category id goes into the item's
     * category list, the display name goes into its display strings, and the row text is
     * refreshed.
     */
    private KcsLogEntryHorizontalScrollView.OnItemClickListener itemClickListener = new KcsLogEntryHorizontalScrollView.OnItemClickListener() {
        @Override
        public void onItemClick(int LogId, int LogITemID, DataItem dataItem, View v, ViewParent parent) {
            int pos = mBinding.logEntryFoodInsertedItemContainer.indexOfChild((View) parent.getParent());
            ViewDataBinding binding = DataBindingUtil.getBinding(mBinding.logEntryFoodInsertedItemContainer.getChildAt(pos));
            LogEntryItemCategorySelectionRowBinding rowBinding = (LogEntryItemCategorySelectionRowBinding) binding;
            LogItemCategory mLogItemCategory = new LogItemCategory();
            mLogItemCategory.LogCategoryTypeId = dataItem.getCategoryId();
            mLogItemCategory.LogItemTypeName = dataItem.getCategoryName();
            foodDataModel.getListOfItems().get(pos).getLogItemCategoryList().add(mLogItemCategory);
            foodDataModel.getListOfItems().get(pos).getItemStrings().add(dataItem.getCategoryName());
            rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(", ", foodDataModel.getListOfItems().get(pos).getItemStrings()));
            checkEnableNextButton();
        }
    };

    /**
     * Handles a category being deselected: it finds the row the same way as itemClickListener,
     * removes the category from the item's lists and refreshes the row text.
     */
    private KcsLogEntryHorizontalScrollView.OnItemClickListener deselectListner = new KcsLogEntryHorizontalScrollView.OnItemClickListener() {
        @Override
        public void onItemClick(int LogId, int LogITemID, DataItem dataItem, View v, ViewParent parent) {
            int pos = mBinding.logEntryFoodInsertedItemContainer.indexOfChild((View) parent.getParent());

            ViewDataBinding binding = DataBindingUtil.getBinding(mBinding.logEntryFoodInsertedItemContainer.getChildAt(pos));
            LogEntryItemCategorySelectionRowBinding rowBinding = (LogEntryItemCategorySelectionRowBinding) binding;
            LogItemCategory mLogItemCategory = new LogItemCategory();
            mLogItemCategory.LogCategoryTypeId = dataItem.getCategoryId();
            mLogItemCategory.LogItemTypeName = dataItem.getCategoryName();
            foodDataModel.getListOfItems().get(pos).getLogItemCategoryList().remove(mLogItemCategory);
            // Removes every category entry with this id, including repeats left by earlier
            // selections.
            removeData(foodDataModel.getListOfItems().get(pos).getLogItemCategoryList(), dataItem.getCategoryId());
            // ArrayList.remove(Object) drops only the first display string equal to this name.
            foodDataModel.getListOfItems().get(pos).getItemStrings().remove(dataItem.getCategoryName());
            rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(", ", foodDataModel.getListOfItems().get(pos).getItemStrings()));
            checkEnableNextButton();
        }
    };

    /**
     * Splits the text on commas and adds one row and one model item per new name. A piece that
     * matches a listed name, ignoring case after trimming, is blanked and skipped. Example: "Rice,
     * Beans" with "rice" already listed adds one row, for Beans. IsIngredient is 0 for typed items
     * and -1 for past log and favorite items.
     */
    private void addItemInserted(String strItemName, String categoryDisplayName, int serverItemId, boolean isFromPastLog, int IsIngredient) {
        String[] items = strItemName.split(",");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < items.length; i++) {
            List<Model_FoodLog_WS.FoodItems> lstFoodItems = foodDataModel.getListOfItems();
            if (lstFoodItems.size() > 0) {
                for (int j = 0; j < lstFoodItems.size(); j++) {
                    if (lstFoodItems.get(j).getItemName().equalsIgnoreCase(items[i].trim().toString())) {
                        // The "only once" dialog appears only for a single typed name; multi-name
                        // input and past log or favorite adds skip duplicates silently.
                        if (items.length == 1 && !isFromPastLog) {
                            CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
                        }
                        // Blanking the slot is what makes the isEmpty check below skip this piece.
                        items[i] = "";
                    }
                }
            }
            if (!TextUtils.isEmpty(items[i].trim())) {
                View temp = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row, null, false);
                LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil.bind(temp);
                // This first text is replaced at the end of the block by the joined category
                // names.
                if (isFromPastLog) {
                    rowBinding.logEntryGenericRowCategory.setText(categoryDisplayName);
                } else
                    rowBinding.logEntryGenericRowCategory.setText(getActivity().getResources().getString(R.string.common_not_categorize));
                // The category display name is handed to the strip as well as the row position.
                rowBinding.logEntryGenericRowHorizontalScroll.setItems(getHorizontalListItemsList(), CV.LOG_TYPE_FOOD, i, categoryDisplayName);
                rowBinding.logEntryGenericRowItemName.setText(items[i]);
                rowBinding.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));
                rowBinding.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_FOOD));
                rowBinding.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);
                mBinding.logEntryFoodInsertedItemContainer.addView(temp, layoutParams);
                // Adds by server id when one above 0 is known, otherwise by the trimmed name. The
                // code below treats the new item as the last one in the list.
                if (serverItemId > 0)
                    foodDataModel.addLogItem(serverItemId, IsIngredient);
                else
                    foodDataModel.addLogItem(items[i].trim(), IsIngredient);

                // When the name matches a suggestion, ignoring case, the item's categories are
                // replaced with the suggestion's, and each display name is also added to the
                // item's display strings. More than one matching suggestion adds each one's
                // categories.
                for (int j = 0; j < searchItemListItems.size(); j++) {
                    if (searchItemListItems.get(j).getLogItemName().equalsIgnoreCase(items[i].trim())) {
                        foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getLogItemCategoryList().clear();
                        ArrayList<String> arrCategory = new ArrayList<>();
                        for (int k = 0; k < searchItemListItems.get(j).getLogItemCategoryList().size(); k++) {
                            LogItemCategory mLogItemCategory = new LogItemCategory();
                            mLogItemCategory.LogCategoryTypeId = searchItemListItems.get(j).getLogItemCategoryList().get(k).LogCategoryTypeId;
                            mLogItemCategory.LogItemTypeName = searchItemListItems.get(j).getLogItemCategoryList().get(k).LogCategoryDisplayName;
                            arrCategory.add(searchItemListItems.get(j).getLogItemCategoryList().get(k).LogCategoryDisplayName);
                            foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getLogItemCategoryList().add(mLogItemCategory);
                            foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getItemStrings().add(mLogItemCategory.LogItemTypeName);
                        }
                    }
                }
                // Selects on the strip every category the new item now holds, whether it came from
                // a suggestion or not.
                ArrayList<LogItemCategory> tempList = foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getLogItemCategoryList();
                for (int j = 0; j < tempList.size(); j++) {
                    rowBinding.logEntryGenericRowHorizontalScroll.setItemSelectedByCategoryId(tempList.get(j).LogCategoryTypeId);
                }
                rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(", ", foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getItemStrings()));
                rowBinding.logEntryGenericRowHorizontalScroll.setOnItemClickListener(itemClickListener);
                rowBinding.logEntryGenericRowHorizontalScroll.setDeselectListner(deselectListner);
            }
        }
        // Re-evaluated once after all pieces, not per piece.
        checkEnableNextButton();
        // Every caller here passes an empty display name, so the item input is cleared after each
        // call.
        if (categoryDisplayName == null || TextUtils.isEmpty(categoryDisplayName))
            mBinding.logEntryFoodItemInput.setText("");
    }

    /**
     * Works like addItemInserted but makes no duplicate check, looks names up in the ingredient
     * suggestions, and puts copied categories only into the category list, not the display
     * strings.
     */
    private void addIngredientItems(String string, String categoryDisplayName, int serverItemId, int IsIngredient) {
        String[] items = string.split(",");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < items.length; i++) {
            if (!TextUtils.isEmpty(items[i].trim())) {
                View temp = getActivity().getLayoutInflater().inflate(R.layout.log_entry_item_category_selection_row, null, false);
                LogEntryItemCategorySelectionRowBinding rowBinding = DataBindingUtil.bind(temp);
                rowBinding.logEntryGenericRowCategory.setText(getActivity().getResources().getString(R.string.common_not_categorize));
                // The category display name from a past log reaches the strip here, while the row
                // text starts as "not categorized".
                rowBinding.logEntryGenericRowHorizontalScroll.setItems(getHorizontalListItemsList(), CV.LOG_TYPE_FOOD, i, categoryDisplayName);
                rowBinding.logEntryGenericRowItemName.setText(items[i]);
                rowBinding.logEntryGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));
                rowBinding.logEntryGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_FOOD));
                rowBinding.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);
                mBinding.logEntryFoodInsertedItemContainer.addView(temp, layoutParams);
                // Same id-or-name rule as addItemInserted; the item typed in the ingredient input
                // is flagged 1.
                if (serverItemId > 0)
                    foodDataModel.addLogItem(serverItemId, IsIngredient);
                else
                    foodDataModel.addLogItem(items[i].trim(), IsIngredient);

                // A matching ingredient suggestion replaces the new item's categories with its
                // own.
                for (int j = 0; j < searchIngrediantList.size(); j++) {
                    if (searchIngrediantList.get(j).getLogItemName().equalsIgnoreCase(items[i].trim())) {
                        foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getLogItemCategoryList().clear();

                        ArrayList<String> arrCategory = new ArrayList<>();
                        for (int k = 0; k < searchIngrediantList.get(j).getLogItemCategoryList().size(); k++) {
                            LogItemCategory mLogItemCategory = new LogItemCategory();
                            mLogItemCategory.LogCategoryTypeId = searchIngrediantList.get(j).getLogItemCategoryList().get(k).LogCategoryTypeId;
                            mLogItemCategory.LogItemTypeName = searchIngrediantList.get(j).getLogItemCategoryList().get(k).LogCategoryDisplayName;
                            arrCategory.add(searchIngrediantList.get(j).getLogItemCategoryList().get(k).LogCategoryDisplayName);
                            foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getLogItemCategoryList().add(mLogItemCategory);
                        }
                    }
                }

                ArrayList<LogItemCategory> tempList = foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getLogItemCategoryList();
                for (int j = 0; j < tempList.size(); j++) {
                    rowBinding.logEntryGenericRowHorizontalScroll.setItemSelectedByCategoryId(tempList.get(j).LogCategoryTypeId);
                }
                rowBinding.logEntryGenericRowCategory.setText(TextUtils.join(", ", foodDataModel.getListOfItems().get((foodDataModel.getListOfItems().size()) - 1).getItemStrings()));
                rowBinding.logEntryGenericRowHorizontalScroll.setOnItemClickListener(itemClickListener);
                rowBinding.logEntryGenericRowHorizontalScroll.setDeselectListner(deselectListner);
            }
        }

        // Re-evaluated after all pieces are added.
        checkEnableNextButton();

        // The typed path passes "" and so clears the ingredient input; the past log path passes a
        // display name and keeps it.
        if (categoryDisplayName == null || TextUtils.isEmpty(categoryDisplayName))
            mBinding.logEntryFoodNotableIngredientsInput.setText("");
    }

    /**
     * Shared by both inputs; the view that fired the action decides whether the text is added as
     * an ingredient or as food items.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Key events other than ACTION_DOWN are refused, so a hardware Enter, which sends a
            // down and then an up, adds items only once.
            if ((event != null && (event.getAction() != KeyEvent.ACTION_DOWN))) {
                return false;
            } else if (actionId == EditorInfo.IME_ACTION_DONE || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (v == mBinding.logEntryFoodNotableIngredientsInput) {
                    // Ingredients are flagged 1 and the ingredient panel closes after adding.
                    addIngredientItems(mBinding.logEntryFoodNotableIngredientsInput.getText().toString().trim(), "", -1, 1);
                    mBinding.logEntryFoodNotableIngredientsInputParent.setVisibility(View.GONE);
                } else if (v == mBinding.logEntryFoodItemInput) {
                    // Typed food items are flagged 0 and not treated as past log items, so a
                    // single duplicate name shows the dialog.
                    addItemInserted(mBinding.logEntryFoodItemInput.getText().toString().trim(), "", -1, false, 0);
                }
                // The event is reported as consumed whichever input fired it.
                CM.hideSoftKeyboard(getActivity(), v);
                return true;
            }
            return false;
        }
    };

    /**
     * The delete button's parent is the row, so its container index is the item index. The item
     * and the row are removed at that same index to keep both in step.
     */
    private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int childIndex = mBinding.logEntryFoodInsertedItemContainer.indexOfChild((View) v.getParent());


            foodDataModel.getListOfItems().remove(childIndex);
            mBinding.logEntryFoodInsertedItemContainer.removeViewAt(childIndex);
            checkEnableNextButton();
        }
    };

    /**
     * Iterator.remove lets entries be dropped during the loop without a
     * ConcurrentModificationException; every entry with the id is removed.
     */
    private void removeData(ArrayList<LogItemCategory> tempList, int id) {
        Iterator<LogItemCategory> iter = tempList.iterator();
        while (iter.hasNext()) {
            LogItemCategory logItemCategory = iter.next();
            if (logItemCategory.getLogCategoryTypeId() == id)
                iter.remove();
        }
    }

    /**
     * Builds the seven category strip entries by pairing the food categories from the table, by
     * position, with fixed icons and their selected versions. The table must return at least seven
     * food categories, otherwise get throws IndexOutOfBoundsException. Each call runs a new query.
     */
    private ArrayList<DataItem> getHorizontalListItemsList() {
        Tbl_LogCategoryType tblCategoryType = new Tbl_LogCategoryType(getActivity());
        List<Model_LogCategoryType_DB> logSubCategories = tblCategoryType.getLogCategoryByLogType(CV.LOG_TYPE_FOOD);
        ArrayList<DataItem> dataItems = new ArrayList<>();
        dataItems.add(new DataItem(R.drawable.log_entry_fruits, R.drawable.log_entry_fruitstab, "", logSubCategories.get(0).LogCategoryDisplayName, logSubCategories.get(0).LogCategoryTypeId));
        dataItems.add(new DataItem(R.drawable.log_entry_veggies, R.drawable.log_entry_veggiesact, "", logSubCategories.get(1).LogCategoryDisplayName, logSubCategories.get(1).LogCategoryTypeId));
        dataItems.add(new DataItem(R.drawable.log_entry_protein, R.drawable.log_entry_proteinact, "", logSubCategories.get(2).LogCategoryDisplayName, logSubCategories.get(2).LogCategoryTypeId));
        dataItems.add(new DataItem(R.drawable.log_entry_grains, R.drawable.log_entry_grainsact, "", logSubCategories.get(3).LogCategoryDisplayName, logSubCategories.get(3).LogCategoryTypeId));
        dataItems.add(new DataItem(R.drawable.log_entry_dairy, R.drawable.log_entry_dairyact, "", logSubCategories.get(4).LogCategoryDisplayName, logSubCategories.get(4).LogCategoryTypeId));
        dataItems.add(new DataItem(R.drawable.log_entry_treats, R.drawable.log_entry_treatsact, "", logSubCategories.get(5).LogCategoryDisplayName, logSubCategories.get(5).LogCategoryTypeId));
        dataItems.add(new DataItem(R.drawable.logentry_life_more, R.drawable.logentry_food_moreact, "", logSubCategories.get(6).LogCategoryDisplayName, logSubCategories.get(6).LogCategoryTypeId));
        return dataItems;
    }

    /**
     * Meal maps to 1 and snack to 2; when neither is checked, meal (1) is assumed.
     */
    private int getFoodTypeFromRadioButton() {
        if (mBinding.logEntryFoodRoundedButtonGroup.getCheckedRadioButtonId() == R.id.log_entry_food_rounded_button_meal) {
            return 1;
        } else if (mBinding.logEntryFoodRoundedButtonGroup.getCheckedRadioButtonId() == R.id.log_entry_food_rounded_button_snack) {
            return 2;
        } else
            return 1;
    }

    /**
     * Moves to the host's next page only when the host is ActGenericLogEntry and validation
     * passes.
     */
    @Override
    public void onNext() {
        if (getActivity() instanceof ActGenericLogEntry) {
            if (isDatEnteredValid())
                ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }


    /**
     * Checks, in order: the model exists, a meal/snack choice exists, at least one item exists,
     * every item has a category, and no two item names match ignoring case. The food type is
     * stored before the item checks run. The first failure shows a message and returns false.
     */
    private boolean isDatEnteredValid() {

        if (foodDataModel == null)
            throw new IllegalStateException("Data model cannot be null");
        if (mBinding.logEntryFoodRoundedButtonGroup.getCheckedRadioButtonId() == 0) {
            Toast.makeText(getActivity(), "Please select log type", Toast.LENGTH_SHORT).show();
            return false;
        }
        foodDataModel.setFoodType(getFoodTypeFromRadioButton());
        if (foodDataModel.getListOfItems().isEmpty()) {
            Toast.makeText(getActivity(), "Please add log items", Toast.LENGTH_SHORT).show();
            return false;
        }
        for (Model_FoodLog_WS.FoodItems item : foodDataModel.getListOfItems()) {
            if (item.getLogItemCategoryList() == null || item.getLogItemCategoryList().isEmpty()) {
                Toast.makeText(getActivity(), "Please select category for " + item.getItemName(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        List<Model_FoodLog_WS.FoodItems> tempList = foodDataModel.getListOfItems();
        // CASE_INSENSITIVE_ORDER makes contains ignore case, so "Apple" followed by "apple" fails
        // with the "only once" dialog.
        Set<String> userPresetList = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Model_FoodLog_WS.FoodItems item : tempList) {
            if (userPresetList.contains(item.getItemName())) {
                CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
                return false;
            }
            userPresetList.add(item.getItemName());
        }
        return true;
    }

    /**
     * Opens the date picker with the header's current time converted back to storage format, with
     * the food log type, the picker request value 3 and the default-time flag.
     */
    private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps while the picker is already open.
            if (isDatePickerOk) {
                return;
            }
            isDatePickerOk = true;
            Intent mIntentDateTime = new Intent(getActivity(), ActCustomDateTimePicker.class);
            mIntentDateTime.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_FOOD);
            mIntentDateTime.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
            mIntentDateTime.putExtra("INTENT_DATE", CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss", mBinding.logEntryFoodHeader.logEntryGenericDateAndTime.getText().toString()));
            mIntentDateTime.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            startActivityForResult(mIntentDateTime, REQUEST_CUSTOM_DATETIME_PICKER);
        }
    };

    /**
     * Handles the past log, favorites, ingredient, meal and snack buttons. Meal and snack only
     * change the example text here; the food type is read from the radio group in
     * isDatEnteredValid.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.logEntryFoodPastLog) {
            openPastLogEntryIngredientWise(0);
        } else if (v == mBinding.logEntryFoodNotableIngredientsPastLog) {
            openPastLogEntryIngredientWise(1);
        } else if (v == mBinding.llogEntryFoodRoundedButtonFav) {
            Intent mIntent = new Intent(getActivity(), ActSearchFavorites.class);
            mIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_FOOD);
            mIntent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, 0);
            startActivityForResult(mIntent, REQUEST_FAVORITES);
        } else if (v == mBinding.logEntryFoodNotableIngredients) {
            // Notable ingredients can be opened only once at least one food item is listed.
            if (foodDataModel.getListOfItems().isEmpty()) {
                Toast.makeText(getActivity(), getResources().getString(R.string.msg_foodlog_notable_ing), Toast.LENGTH_SHORT).show();
            } else {
                handleIngredients();
            }
        } else if (v == mBinding.logEntryFoodRoundedButtonMeal) {
            mBinding.rowLifeLogEventEntryEg.setText(getActivity().getResources().getString(R.string.log_entry_food_eg));
        } else if (v == mBinding.logEntryFoodRoundedButtonSnack) {
            mBinding.rowLifeLogEventEntryEg.setText(getActivity().getResources().getString(R.string.log_entry_food_snack_eg));
        }
    }

    /**
     * Type 0 asks past logs for food items and uses REQUEST_PAST_LOG; any other value asks for
     * ingredients and uses REQUEST_PAST_LOG_INGREDIENT.
     */
    private void openPastLogEntryIngredientWise(int type) {
        Intent mIntent = new Intent(getActivity(), ActPastLogs.class);
        mIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_FOOD);
        mIntent.putExtra(CV.INTENT_IS_INGREDIENT, type);
        if (type == 0)
            startActivityForResult(mIntent, REQUEST_PAST_LOG);
        else
            startActivityForResult(mIntent, REQUEST_PAST_LOG_INGREDIENT);
    }

    /**
     * Toggles the ingredient input panel; focus moves to the example view when the panel opens.
     */
    private void handleIngredients() {
        if (mBinding.logEntryFoodNotableIngredientsInputParent.getVisibility() == View.VISIBLE) {
            mBinding.logEntryFoodNotableIngredientsInputParent.setVisibility(View.GONE);
        } else {
            mBinding.logEntryFoodNotableIngredientsInputParent.setVisibility(View.VISIBLE);
            mBinding.logEntryFoodNotableIngredientsEg.requestFocus();
        }
    }

    /**
     * Next is enabled only when the list is non-empty, every item has a category, and at least one
     * item has IsIngredient 0. Example: one typed food (0) plus one ingredient (1) enables it,
     * while only past log items (-1) or only ingredients keep it disabled.
     */
    @Override
    public void checkEnableNextButton() {
        if (foodDataModel.getListOfItems().isEmpty()) {
            actGenericLogEntry.enableNextButtonClick(false);
            return;
        }
        boolean mAtleastOneIsNotIngredient = false;

        for (Model_FoodLog_WS.FoodItems mLogData : foodDataModel.getListOfItems()) {
            if (mLogData.getIsIngredient() == 0)
                mAtleastOneIsNotIngredient = true;

            if (mLogData.getLogItemCategoryList() == null || mLogData.getLogItemCategoryList().isEmpty()) {
                actGenericLogEntry.enableNextButtonClick(false);
                return;
            }
        }
        if (!mAtleastOneIsNotIngredient) {
            actGenericLogEntry.enableNextButtonClick(false);
            return;
        }
        actGenericLogEntry.enableNextButtonClick(true);
    }
}
