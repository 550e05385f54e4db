/*
 * Runs the sensation log entry screen. The user picks a good or bad type, adds items by typing
 * comma-separated names or by choosing past logs or favorites, rates each item on an interval seek
 * bar, and then moves on through the host activity. The item list in the wrapper taken from
 * ActGenericLogEntry holds the entry state, and the row container is kept in step with it, so a
 * row's position in the container is used as its item's index in the list. Picker results arrive
 * in onActivityResult and go through addItemInserted. onNext validates the entry and stamps type
 * and favorite data onto every item.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.activity.ActCustomDateTimePicker;
import com.dorsarex.activity.ActGenericLog;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActPastLogs;
import com.dorsarex.activity.ActSearchFavorites;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.databinding.FragSensationLogEntryBinding;
import com.dorsarex.databinding.LogEntrySensationItemCategorySelectionRowBinding;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.model.Model_SensationLog_WS_wrapper;
import com.dorsarex.modeldb.Model_MasterItem_DB;
import com.dorsarex.modeldb.Model_SensationsLog_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.brariMex.responseModel.SearchItemListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FragSensationLogEntry extends FragLogEntryAbs
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Request code for ActSearchFavorites; onActivityResult uses it to route the chosen favorite.
     */
    private final int REQUEST_FAVORITES = 1113;
    private FragSensationLogEntryBinding mBinding;
    /**
     * Request code for ActCustomDateTimePicker; its result replaces the wrapper's date-time.
     */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 1110;
    /**
     * Request code shared by the past-log button and the idea row, so both results are handled the
     * same way in onActivityResult.
     */
    private final int REQUEST_PAST_LOG = 1111;
    /**
     * Guard set when the date picker is launched and cleared at the end of onActivityResult, so
     * repeated taps on the date text cannot open more than one picker.
     */
    private boolean isDatePickerOk = false;

    /**
     * Model shared with the host activity; its item list is mutated in place by adding, deleting,
     * type switching and validation, and the host reads it after switchToNextPage.
     */
    private Model_SensationLog_WS_wrapper sensationModelWrapper;
    private Tbl_MasterItem tblMasterItem;
    /**
     * List handed to the autocomplete helper each time the input is configured for a type.
     */
    private ArrayList<SearchItemListItem> searchItemListItems = new ArrayList<>();
    /**
     * Favorite id and name captured from the first favorite added since the last type change;
     * later favorites do not replace them, and isDatEnteredValid copies them onto every item.
     */
    private int FavFirstId = 0;
    private String FavFirstName = "";

    /**
     * Plain factory; no arguments are passed, because all data comes from the host activity in
     * init.
     */
    public static FragSensationLogEntry getInstance() {
        return new FragSensationLogEntry();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and then bound, and init runs before setListeners, so the header
        // and rows exist before the text listeners are attached.
        View view = inflater.inflate(R.layout.frag_sensation_log_entry, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();
        return view;
    }


    private void init() {
        // Master item table, used later to resolve server item ids for names typed by hand.
        tblMasterItem = new Tbl_MasterItem(getActivity());
        // The wrapper is only read when the host is ActGenericLogEntry; with any other host it
        // stays null.
        if (getActivity() instanceof ActGenericLogEntry) {
            sensationModelWrapper = ((ActGenericLogEntry) getActivity()).getSensationLogsWrapper();
        }
        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));

        // The header reads "new" when there are no items or the first item has a server log id of
        // 0, and reads "edit" otherwise, so the first item decides the mode for the whole entry.
        if (sensationModelWrapper == null || sensationModelWrapper.getListOfItems().isEmpty() ||
                sensationModelWrapper.getListOfItems().get(0).getServerLogId() == 0) {
            mBinding.logEntrySensationHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_new_log));
        } else {
            mBinding.logEntrySensationHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_edit_log));
        }

        mBinding.logEntrySensationHeader.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_SENSATIONS));
        mBinding.logEntrySensationHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_data_sensation);
        // Converts the stored "yyyy-MM-dd HH:mm:ss" time to the long display form; the date-picker
        // click converts this text back again, so both pattern pairs must stay mirrored.
        mBinding.logEntrySensationHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate(
                "yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", sensationModelWrapper.getDataTime()));
        mBinding.logEntrySensationHeader.logEntryGenericDateAndTime.setOnClickListener(dateTimeSettingsClick);

        mBinding.logEntrySensationRoundedButtonGood.setTextColor(
                CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.logEntrySensationRoundedButtonGood.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(
                getActivity(), CV.LOG_TYPE_SENSATIONS));
        CM.setPaddingForRoundedCornerButton(mBinding.logEntrySensationRoundedButtonGood, getActivity());

        mBinding.logEntrySensationRoundedButtonBad.setTextColor(
                CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.logEntrySensationRoundedButtonBad.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(
                getActivity(), CV.LOG_TYPE_SENSATIONS));
        CM.setPaddingForRoundedCornerButton(mBinding.logEntrySensationRoundedButtonBad, getActivity());

        mBinding.llogEntrySensationRoundedButtonFav.setTextColor(
                CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.llogEntrySensationRoundedButtonFav.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(
                getActivity(), CV.LOG_TYPE_SENSATIONS));
        CM.setPaddingForRoundedCornerButton(mBinding.llogEntrySensationRoundedButtonFav, getActivity());

        // Past log and favorites share this fragment's onClick, which tells them apart by view
        // identity.
        mBinding.logEntrySensationPastLog.setOnClickListener(this);
        mBinding.llogEntrySensationRoundedButtonFav.setOnClickListener(this);

        // The autocomplete is set up for the current type before prefill; onCheckedChanged redoes
        // it whenever the type changes.
        CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_SENSATIONS,
                getTypeFromRadioButton(), 0, mBinding.logEntrySensationItemInput, searchItemListItems);
        // Prefill runs before the radio listener is attached on the next line, so setChecked
        // during prefill does not trigger onCheckedChanged, which would clear the items that were
        // just loaded.
        preFillData();
        mBinding.logEntrySensationRoundedButtonGroup.setOnCheckedChangeListener(this);

        // While the input has focus, the header and type buttons are hidden to give the
        // suggestions room; the text watcher in setListeners toggles the same two views by text
        // length.
        mBinding.logEntrySensationItemInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.logEntrySensationHeader.logHeaderView.setVisibility(View.GONE);
                    mBinding.logEntrySensationRoundedButtonLinear.setVisibility(View.GONE);
                } else {
                    mBinding.logEntrySensationHeader.logHeaderView.setVisibility(View.VISIBLE);
                    mBinding.logEntrySensationRoundedButtonLinear.setVisibility(View.VISIBLE);
                }
            }
        });


        mBinding.rowLifeLogEventEntryIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the generic log list for sensations, passing the label of the selected
                // type button as the category display name; its result is handled under
                // REQUEST_PAST_LOG.
                Intent intent = new Intent(getActivity(), ActGenericLog.class);
                intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
                intent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME, getTypeFromRadioButton() == 1
                        ? mBinding.logEntrySensationRoundedButtonGood.getText().toString() : mBinding.logEntrySensationRoundedButtonBad.getText().toString());
                startActivityForResult(intent, REQUEST_PAST_LOG);
            }
        });


    }

    @Override
    public void onClick(View v) {
        // Both launches pass the current type (1 good, 2 bad) as the subcategory, so the lists
        // opened match the selected button.
        if (v == mBinding.logEntrySensationPastLog) {
            Intent intent = new Intent(getActivity(), ActPastLogs.class);
            intent.putExtra(CV.INTENT_IS_INGREDIENT, 0);
            intent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, getTypeFromRadioButton());
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
            startActivityForResult(intent, REQUEST_PAST_LOG);
        } else if (v == mBinding.llogEntrySensationRoundedButtonFav) {
            Intent intent = new Intent(getActivity(), ActSearchFavorites.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
            intent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, getTypeFromRadioButton());
            startActivityForResult(intent, REQUEST_FAVORITES);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        // Canceled results are ignored, but the date-picker guard below is still reset.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {
                // The picker returns "yyyy-MM-dd HH:mm:ss"; the text shows the converted form
                // while the wrapper keeps the raw value.
                String _dateTime = dataIntent.getStringExtra("result");
                mBinding.logEntrySensationHeader.logEntryGenericDateAndTime.setText(
                        CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", _dateTime));
                sensationModelWrapper.setDataTime(_dateTime);
            } else if (requestCode == REQUEST_PAST_LOG) {
                // Defaults: a missing item id gives -1, which makes addItemInserted look the id up
                // by name, and a missing level gives 1.0f.
                int serverItemId = dataIntent.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, -1);
                String itemName = dataIntent.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
                float comfortDiscomfortLevel = dataIntent.getFloatExtra(CV.INTENT_PAST_LOG_COMFORTDISCOMFORTLEVEL, 1.0f);
                String categoryTypeDisplayName = dataIntent.getStringExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME);
                int categoryTypeId = dataIntent.getIntExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);

                // A blank name adds nothing and skips the keyboard step.
                if (itemName.trim().length() <= 0)
                    return;
                // Forced add: a duplicate name is dropped without the validation dialog. A
                // non-empty category name also keeps the input text as it is.
                addItemInserted(itemName.toString().trim(), categoryTypeDisplayName,
                        serverItemId, comfortDiscomfortLevel, true);
                setSelectionPastLogEntry(categoryTypeId, categoryTypeDisplayName, comfortDiscomfortLevel, mBinding.logEntrySensationItemInput);
            } else if (requestCode == REQUEST_FAVORITES) {
                int intentFavoriteId = dataIntent.getExtras().getInt("intent_favorite_id",0);
                String intentFavoriteName = dataIntent.getExtras().getString("intent_favorite_name","");
                String intentFavoriteItemId = dataIntent.getExtras().getString(CV.INTENT_FAV_ITEMID,"");

                // The favorite's item ids are resolved to master items for sensations, and each
                // one is added with its saved comfort level for that favorite.
                if (!TextUtils.isEmpty(intentFavoriteItemId)) {
                    ArrayList<Model_MasterItem_DB> selectedSearchList = (((DorsaRexApp) getActivity().getApplicationContext()).tbl_MasterItem.getItemsAsFavItemIdsWise(CV.LOG_TYPE_SENSATIONS, intentFavoriteItemId));
                    if (selectedSearchList != null && selectedSearchList.size() > 0) {
                        for (Model_MasterItem_DB searchItemListItem : selectedSearchList) {
                            addItemInserted(searchItemListItem.ItemName, "", searchItemListItem.ServerItemId,
                                    getComfortDisconfortValue(intentFavoriteId, searchItemListItem.ServerItemId), true);
                            setSelectionPastLogEntry(searchItemListItem.LogCategoryTypeId, "", 0.0f,
                                    mBinding.logEntrySensationItemInput);
                        }
                        // Only the first favorite since the last type change is recorded;
                        // FavFirstId returns to 0 in onCheckedChanged.
                        if(FavFirstId==0) {
                            FavFirstId = intentFavoriteId;
                            FavFirstName = intentFavoriteName;
                        }
                    }
                }

            }
        }
        // Reset on every result, so the date text can open the picker again.
        isDatePickerOk = false;
    }

    /**
     * Linear scan of the sensation log rows saved under the favorite; the first row whose
     * ServerItemId matches gives the level, and no match gives 0.0f.
     */
    private float getComfortDisconfortValue(int favoriteId, int ServerItemId) {
        ArrayList<Model_SensationsLog_DB> model_SensationsLog_DBArrayList = (((DorsaRexApp) getActivity().getApplicationContext()).tbl_SensationsLog.SelectFavouriteIDWiseData(favoriteId));
        for (int i = 0; i < model_SensationsLog_DBArrayList.size(); i++) {
            if (ServerItemId == model_SensationsLog_DBArrayList.get(i).ServerItemId) {
                return model_SensationsLog_DBArrayList.get(i).ComfortDiscomfortLevel;
            }
        }
        return 0.0f;
    }

    /**
     * Only the field's text is used; when it is not blank, the soft keyboard is forced open after
     * a 50 ms delay so the view has time to settle before the toggle.
     */
    private void setSelectionPastLogEntry(int categoryTypeId, String categoryName, float comfortLevel, MultiAutoCompleteTextView editText) {
        if (!editText.getText().toString().trim().isEmpty())
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }, 50);
    }

    private void setListeners() {
        // header back click
        mBinding.logEntrySensationHeader.logEntryImageBack.setOnClickListener(handleBackClick());

        // Key-up events are rejected first, so a hardware Enter adds the text once and not twice.
        mBinding.logEntrySensationItemInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((event != null && (event.getAction() != KeyEvent.ACTION_DOWN)))
                    return false;

                // A null event covers IME actions other than Done, so any action button, Done, or
                // Enter submits the text.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || event == null
                        || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Typed text has id -1, so ids are looked up by name, and it is not forced, so
                    // a single duplicate shows the dialog.
                    addItemInserted(mBinding.logEntrySensationItemInput.getText().toString().trim(), "",
                            -1, 0.0f, false);
                    CM.hideSoftKeyboard(getActivity(), v);
                    return true;
                }
                return false;
            }
        });


        mBinding.logEntrySensationItemInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text hides the header and type buttons; clearing the field brings
                // them back.
                if (s.toString().length() > 0) {
                    mBinding.logEntrySensationHeader.logHeaderView.setVisibility(View.GONE);
                    mBinding.logEntrySensationRoundedButtonLinear.setVisibility(View.GONE);
                } else {
                    mBinding.logEntrySensationHeader.logHeaderView.setVisibility(View.VISIBLE);
                    mBinding.logEntrySensationRoundedButtonLinear.setVisibility(View.VISIBLE);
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
     * Turns a comma-separated string into rating rows. Each new name gets a row view and a
     * matching model item, appended in the same order. For example, "Itch, Ache" adds two rows,
     * while "itch" when "Itch" already exists adds none; the duplicate test ignores case.
     * serverItemId -1 means the id is looked up by name, and isItemForce suppresses the duplicate
     * dialog.
     */
    private void addItemInserted(String inputtedItems, String categoryName, int serverItemId,
                                 float comfortDiscomfortValue, boolean isItemForce) {
        String[] addedItems = inputtedItems.split(",");
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max).recycle();

        for (int i = 0; i < addedItems.length; i++) {
            addedItems[i] = addedItems[i].trim();
            // The list is read again for every segment, so names added earlier in the same call
            // also count as duplicates.
            List<Model_SensationLog_WS> availableItems = sensationModelWrapper.getListOfItems();
            if (availableItems.size() > 0) {
                for (int j = 0; j < availableItems.size(); j++) {
                    if (availableItems.get(j).getItemName().equalsIgnoreCase(addedItems[i].trim().toString())) {
                        // The dialog only appears for a single unforced name; in a multi-name
                        // input, duplicates are dropped without a message.
                        if ((addedItems.length == 1) && !isItemForce) {
                            CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
                        }
                        addedItems[i] = "";
                    }
                }
            }
            // Blank segments, whether from input like "Itch,,Ache" or cleared as duplicates,
            // produce no row.
            if (TextUtils.isEmpty(addedItems[i])) {
                continue;
            }
            View view = getActivity().getLayoutInflater().inflate(R.layout.log_entry_sensation_item_category_selection_row, null, false);
            LogEntrySensationItemCategorySelectionRowBinding binding = DataBindingUtil.bind(view);
            // Labels and icons depend on the currently selected type, so rows built under good and
            // bad differ.
            binding.logEntrySensationSeekbarQ1.setItems(getSeekBarItem());
            binding.logEntrySensationSeekbarQ1.setSeekBarThumb(
                    ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_sensations));
            binding.logEntrySensationSeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));
            if (comfortDiscomfortValue != 0 || comfortDiscomfortValue != 0.0f) {
                binding.logEntrySensationSeekbarQ1.setInterval(CM.getProportionalValue(comfortDiscomfortValue, 4));
            }

            final LogEntrySensationItemCategorySelectionRowBinding rowBinding = binding;
            binding.logEntrySensationSeekbarQ1.setIntervalChangeListener(new SeekBarWithIntervals2.OnIntervalChangeListener() {
                @Override
                public void onIntervalChanged(int newIndex) {
                    // The row root is the seek bar's third ancestor; its index in the container
                    // equals the item's index in the list, because rows and items are added and
                    // removed together.
                    int index = mBinding.logEntrySensationInsertedItemContainer.indexOfChild(
                            (View) rowBinding.logEntrySensationSeekbarQ1.getParent().getParent().getParent());
                    sensationModelWrapper.getListOfItems().get(index).setComfortDiscomfortLevel(CM.getUnitIntervalValue(newIndex, 4));
                }
            });

            if (getTypeFromRadioButton() == 1)
                binding.logEntrySensationQ1.setText(getResources().getString(R.string.overall_sensationComfort));
            else
                binding.logEntrySensationQ1.setText(getResources().getString(R.string.overall_sensationDiscomfort));

            binding.logEntrySensationGenericRowItemName.setText(addedItems[i]);
            binding.logEntrySensationGenericRowItemName.setTextColor(
                    CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));
            binding.logEntrySensationGenericLogTypeThumb.setImageResource(
                    CM.getSmallThumbByLogType(CV.LOG_TYPE_SENSATIONS));

            mBinding.logEntrySensationInsertedItemContainer.addView(view, params);
            binding.logEntryGenericRowDelete.setVisibility(View.VISIBLE);
            binding.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);

            // The divider is hidden only on the row built from the final segment.
            if (i == addedItems.length - 1) {
                binding.logEntrySensationLine002.setVisibility(View.INVISIBLE);
            }

            // -1 marks an unknown id, which is resolved from the master table by sensation type
            // and trimmed name.
            int itemServerId = serverItemId;
            if (itemServerId == -1)
                itemServerId = tblMasterItem.SelectServerItemIdLogTypeAndItemNameWise(CV.LOG_TYPE_SENSATIONS, addedItems[i].trim());
            // The model item is appended right after its view, keeping the list and container
            // aligned for the index lookups in the listeners.
            sensationModelWrapper.getListOfItems().add(new Model_SensationLog_WS(
                    itemServerId, sensationModelWrapper.getDataTime(), -1,
                    comfortDiscomfortValue, addedItems[i], ""
            ));
        }
        // A caller that passes a category name, such as the past-log path, keeps the input text;
        // other callers clear it.
        if (categoryName == null || TextUtils.isEmpty(categoryName))
            mBinding.logEntrySensationItemInput.setText("");

        // Updates the Next button, which is enabled only when at least one item exists.
        checkEnableNextButton();
    }

    private void preFillData() {
        // With no items, neither buttons nor rows change, and the default type stays.
        if (sensationModelWrapper.getListOfItems().isEmpty())
            return;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // A non-zero server log id on the first item marks an existing log, so the type buttons
        // are disabled and dimmed; changing type would clear the items.
        if (sensationModelWrapper.getListOfItems().get(0).getServerLogId() != 0) {
            mBinding.logEntrySensationRoundedButtonGood.setEnabled(false);
            mBinding.logEntrySensationRoundedButtonBad.setEnabled(false);
            mBinding.logEntrySensationRoundedButtonGood.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
            mBinding.logEntrySensationRoundedButtonBad.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
        }

        // The first item's type selects the button: 1 checks good, and any other value checks bad.
        if (sensationModelWrapper.getListOfItems().get(0).getType() == 1)
            mBinding.logEntrySensationRoundedButtonGood.setChecked(true);
        else
            mBinding.logEntrySensationRoundedButtonBad.setChecked(true);

        // One row per existing item, in list order, so container positions match list indices from
        // the start.
        for (int i = 0; i < sensationModelWrapper.getListOfItems().size(); i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.log_entry_sensation_item_category_selection_row, null, false);
            LogEntrySensationItemCategorySelectionRowBinding binding = DataBindingUtil.bind(view);
            binding.logEntrySensationSeekbarQ1.setItems(getSeekBarItem());
            binding.logEntrySensationSeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_sensations));
            binding.logEntrySensationSeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));

            // The stored level is converted to a seek-bar position with the same factor of 4 used
            // when saving changes below.
            binding.logEntrySensationSeekbarQ1.setInterval(CM.getProportionalValue(sensationModelWrapper
                    .getListOfItems().get(i).getComfortDiscomfortLevel(), 4));

            final LogEntrySensationItemCategorySelectionRowBinding rowBinding = binding;
            binding.logEntrySensationSeekbarQ1.setIntervalChangeListener(new SeekBarWithIntervals2.OnIntervalChangeListener() {
                @Override
                public void onIntervalChanged(int newIndex) {
                    int index = mBinding.logEntrySensationInsertedItemContainer.indexOfChild((View) rowBinding.logEntrySensationSeekbarQ1.getParent().getParent().getParent());
                    sensationModelWrapper.getListOfItems().get(index).setComfortDiscomfortLevel(CM.getUnitIntervalValue(newIndex, 4));
                }
            });

            binding.logEntrySensationGenericRowItemName.setText(sensationModelWrapper.getListOfItems().get(i).getItemName());
            binding.logEntrySensationGenericRowItemName.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));
            binding.logEntrySensationGenericLogTypeThumb.setImageResource(CM.getSmallThumbByLogType(CV.LOG_TYPE_SENSATIONS));
            mBinding.logEntrySensationInsertedItemContainer.addView(view, params);
            binding.logEntryGenericRowDelete.setVisibility(View.VISIBLE);
            binding.logEntryGenericRowDelete.setOnClickListener(onDeleteClickListener);
            // The last row's divider is hidden so the list ends without a trailing line.
            if (i == sensationModelWrapper.getListOfItems().size() - 1) {
                binding.logEntrySensationLine002.setVisibility(View.INVISIBLE);
            }
        }
        checkEnableNextButton();
    }

    /**
     * Maps the selected button to a type code: good is 1, bad is 2, and no selection falls back to
     * 1.
     */
    private int getTypeFromRadioButton() {
        if (mBinding.logEntrySensationRoundedButtonGroup.getCheckedRadioButtonId() == R.id.log_entry_sensation_rounded_button_good)
            return 1;
        else if (mBinding.logEntrySensationRoundedButtonGroup.getCheckedRadioButtonId() == R.id.log_entry_sensation_rounded_button_bad)
            return 2;
        else
            return 1;
    }

    private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps while a picker launched from here is still pending.
            if (isDatePickerOk)
                return;
            isDatePickerOk = true;

            Intent intent = new Intent(getActivity(), ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SENSATIONS);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);

            TextView timeTextView = (TextView) mBinding.logEntrySensationHeader.logEntryGenericDateAndTime;
            // The displayed text is converted back to "yyyy-MM-dd HH:mm:ss" so the picker opens at
            // the current value.
            intent.putExtra("INTENT_DATE",
                    CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss",
                            timeTextView.getText().toString()));
            intent.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);
        }
    };

    /* removes the clicked row and its item from the list */
    private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The delete button's grandparent is the row root, and the same index removes both the
            // item and the view, preserving alignment.
            int index = mBinding.logEntrySensationInsertedItemContainer.indexOfChild((View) v.getParent().getParent());
            sensationModelWrapper.getListOfItems().remove(index);
            mBinding.logEntrySensationInsertedItemContainer.removeViewAt(index);
            checkEnableNextButton();
        }
    };

    @Override
    public void onNext() {
        // Moves on only when hosted by ActGenericLogEntry and the entry passes validation.
        if (getActivity() instanceof ActGenericLogEntry) {
            if (isDatEnteredValid()) {
                ((ActGenericLogEntry) getActivity()).switchToNextPage();
            }
        }
    }

    /**
     * Checks that a type is selected and items exist, then stamps the type and any first favorite
     * onto every item and rejects names repeated regardless of case. Note that the stamping
     * happens before the duplicate check, so items are changed even when validation fails.
     */
    private boolean isDatEnteredValid() {
        if (sensationModelWrapper == null) {
            throw new IllegalStateException("Data model cannot be null");
        }

        if ((mBinding.logEntrySensationRoundedButtonGroup.getCheckedRadioButtonId() == 0)) {
            Toast.makeText(getActivity(), "Please select log type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (sensationModelWrapper.getListOfItems().isEmpty()) {
            Toast.makeText(getActivity(), "Please add log items", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            int _type = getTypeFromRadioButton();
            for (Model_SensationLog_WS item : sensationModelWrapper.getListOfItems()) {
                item.setType(_type);
                if(FavFirstId != 0) {
                    item.setFavId(FavFirstId);
                    item.setFavoriteName(FavFirstName);
                    item.setIsFavorite(1);
                }
            }
            //checking for Duplicate rows with "ONLY AT ONCE Popup"
            List<Model_SensationLog_WS> originalSenesationList = sensationModelWrapper.getListOfItems();

            // The case-insensitive TreeSet treats "Itch" and "itch" as the same name, so the
            // second one triggers the dialog.
            Set<String> duplicateCheckerSet = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
            for(Model_SensationLog_WS obj : originalSenesationList) {
                if(duplicateCheckerSet.contains(obj.getItemName())){
                    CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
                    return false;
                }
                else
                    duplicateCheckerSet.add(obj.getItemName());
            }
            return true;
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is looked up inside the group by its id.
        RadioButton checkedRadioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());

        // Switching type discards every row, item and favorite record, because labels, seek-bar
        // icons and suggestions all depend on the type.
        if (checkedRadioButton.getId() == R.id.log_entry_sensation_rounded_button_good || checkedRadioButton.getId() == R.id.log_entry_sensation_rounded_button_bad) {
            mBinding.logEntrySensationInsertedItemContainer.removeAllViews();
            FavFirstId = 0;
            FavFirstName = "";
            sensationModelWrapper.getListOfItems().clear();
        }

        // Reconfigures suggestions for the new type (1 good, 2 bad) and swaps the example hint
        // text.
        if (checkedRadioButton.getId() == R.id.log_entry_sensation_rounded_button_good) {
            CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_SENSATIONS,
                    1, 0, mBinding.logEntrySensationItemInput, searchItemListItems);
            mBinding.logEntrySensationEg.setText(getResources().getString(R.string.log_entry_sensation_question_good_eg));
        } else {
            CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_SENSATIONS,
                    2, 0, mBinding.logEntrySensationItemInput, searchItemListItems);
            mBinding.logEntrySensationEg.setText(getResources().getString(R.string.log_entry_sensation_question_bad_eg));
        }
    }


    /**
     * Builds seek-bar items by pairing labels from the shared options array with icons from a
     * type-specific typed array, by index. A missing icon entry yields resource id 0, and the
     * typed array is recycled before returning.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        TypedArray seekbar_Collection;

        if (getTypeFromRadioButton() == 1) {
            seekbar_Collection = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        } else {
            seekbar_Collection = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max_for_bad);
        }

        List<String> mealItems = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> itemArrayList = new ArrayList<>();

        for (int i = 0; i < mealItems.size(); i++) {
            itemArrayList.add(new SeekBarWithIntervals2.Item(mealItems.get(i), seekbar_Collection.getResourceId(i, 0)));
        }

        seekbar_Collection.recycle();
        return itemArrayList;
    }

    @Override
    public void checkEnableNextButton() {
        // Next is enabled exactly when the list has at least one item; it is called after every
        // add, delete and prefill.
        if (sensationModelWrapper.getListOfItems().isEmpty())
            actGenericLogEntry.enableNextButtonClick(false);
        else
            actGenericLogEntry.enableNextButtonClick(true);
    }

}
