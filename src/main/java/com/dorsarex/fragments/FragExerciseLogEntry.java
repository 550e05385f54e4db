/*
 * Lets the user choose exercise or recovery categories for a log entry whose model comes from the
 * hosting ActGenericLogEntry, and edits that model in place. Exercise-type categories are read
 * from Tbl_LogCategoryType and merged with the model's existing items into catToItemMap by list
 * position. Each map entry then becomes the tag of a fixed checkbox, checked when it carries a
 * nonzero server item id. The Exercise and Recovery toggles set the model type, show rows 1–2 or
 * rows 3–4, and clear any earlier selection. Picker and favorites results return through
 * onActivityResult, and onNext rebuilds the model's item list from the checked visible boxes
 * before paging forward.
 */
package com.dorsarex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.activity.ActCustomDateTimePicker;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActSearchFavorites;
import com.dorsarex.bindmodel.FragLifeDataBind;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.databinding.FragExerciseLogEntryBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.modeldb.Model_ExerciseLog_DB;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Must be hosted by ActGenericLogEntry: with any other host exerciseModel stays null, and init
 * dereferences it while formatting the header date.
 */
public class FragExerciseLogEntry extends FragLogEntryAbs implements View.OnClickListener {
    /**
     * All edits here (type, items, date, favorite fields, levels) are made on the object returned
     * by the activity's getExerciseLogModel.
     */
    private Model_ExerciseLog_WS exerciseModel;
    private FragExerciseLogEntryBinding mBinding;
    private LayoutInflater inflater;

    private int counterIsCheked = 0;

    int FIRST_ROW_WORKOUT = 3;
    int SECOND_ROW_WORKOUT = 4;
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a date-time
     * result from a favorites result.
     */
    public final int REQUEST_DATETIME_PICKER = 1111;
    private final int REQUEST_FAVORITES = 1113;
    /**
     * Set when the date picker is launched and cleared in onActivityResult, so repeated taps on
     * the date label open only one picker.
     */
    private boolean isDatePickerOk = false;

    ArrayList<FragLifeDataBind> mList1stRowDataBind;
    ArrayList<FragLifeDataBind> mList2ndRowDataBind;

    /**
     * Number of category boxes currently checked, kept by the shared listener; Next is enabled
     * only while it is above zero.
     */
    private int checkedItemCount = 0;


    // key is the category's position, value is its item
    private LinkedHashMap<Integer, Model_ExerciseLog_WS.ExerciseItems> catToItemMap = new LinkedHashMap<>();


    public static FragExerciseLogEntry getInstance() {
        return new FragExerciseLogEntry();
    }

    public FragExerciseLogEntry() {

    }

    /**
     * setListeners runs before init so that boxes checked while the model's saved items are loaded
     * pass through the listener and raise checkedItemCount.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.frag_exercise_log_entry, container, false);
        mBinding = DataBindingUtil.bind(rootView);
        setListeners();
        init();
        return rootView;
    }


    /**
     * Applies the exercise theme, header, date label and toggle styling, then loads the categories
     * and the model's items into the boxes.
     */
    private void init() {
        if (getActivity() instanceof ActGenericLogEntry)
            exerciseModel = ((ActGenericLogEntry) getActivity()).getExerciseLogModel();

        //set the theme stuff
        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
        mBinding.exerciseLogEntryHeader.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_EXERCISE));
        mBinding.exerciseLogEntryHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_type_exercise);

        // The model stores dates as yyyy-MM-dd HH:mm:ss and the label shows them as "MMMM dd, yyyy
        // - hh:mm aaa"; the date click handler converts the label text back to the stored pattern.
        mBinding.exerciseLogEntryHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss",
                "MMMM dd, yyyy - hh:mm aaa", exerciseModel.getLogDateTime()));
        mBinding.exerciseLogEntryHeader.logEntryGenericDateAndTime.setOnClickListener(dateTimeSettingsClick);

        mBinding.exerciseLogEntryRoundedButtonExercise.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.exerciseLogEntryRoundedButtonExercise.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_EXERCISE));
        CM.setPaddingForRoundedCornerButton(mBinding.exerciseLogEntryRoundedButtonExercise, getActivity());

        mBinding.exerciseLogEntryRoundedButtonRecovery.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.exerciseLogEntryRoundedButtonRecovery.setBackground
                (CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_EXERCISE));
        CM.setPaddingForRoundedCornerButton(mBinding.exerciseLogEntryRoundedButtonRecovery, getActivity());

        mBinding.exerciseLogEntryRoundedButtonFav.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.exerciseLogEntryRoundedButtonFav.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_EXERCISE));
        CM.setPaddingForRoundedCornerButton(mBinding.exerciseLogEntryRoundedButtonFav, getActivity());
        mBinding.exerciseLogEntryRoundedButtonFav.setOnClickListener(this);

        mBinding.exerciseLogEntryGenericHeaderLogLabel.setText(R.string.log_entry_exercise_select_workout_header);

        //register listener on back button
        mBinding.exerciseLogEntryHeader.logEntryImageBack.setOnClickListener(handleBackClick());

        // The toggle listeners are attached after this call, so the setChecked on a toggle inside
        // it cannot run resetViews, which would uncheck the boxes and clear the items just loaded.
        populateCheckBoxWIthCategoryId2();
        mBinding.exerciseLogEntryRoundedButtonExercise.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryRoundedButtonRecovery.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * All category checkboxes share one listener; because their ids match neither toggle, its
     * final branch counts them.
     */
    private void setListeners() {
        mBinding.exerciseLogEntryStrength.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryCardio.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryHiit.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkYoga.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkDance.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkSport.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkOtherExercise.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkMassage.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkFoamRoll.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkStretch.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkMeditation.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkRest.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.exerciseLogEntryChkOtherRecovery.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * With the model's item list emptied, the merge below adds nothing, so every box gets its
     * placeholder and ends unchecked.
     */
    private void fillOutFavoriteData() {

        catToItemMap.clear();
        exerciseModel.getListOfItems().clear();

        populateCheckBoxWIthCategoryId2();

    }

    /**
     * Builds one placeholder per category position, merges the model's items into it, tags and
     * checks the fixed boxes, then sets the edit/new label and the visible rows by the model type.
     */
    private void populateCheckBoxWIthCategoryId2() {

        Tbl_LogCategoryType logCategoryType = new Tbl_LogCategoryType(getActivity());
        List<Model_LogCategoryType_DB> list = logCategoryType.getLogCategoryByLogType(CV.LOG_TYPE_EXERCISE);

        // The position i in the category query result is the key used by the fixed box mapping
        // further down.
        for (int i = 0; i < list.size(); i++) {

            // adding categories ids into model
            ArrayList<LogItemCategory> listlogItemCategories = new ArrayList<>();
            // The placeholder holds a one-element category list because the merge matches items by
            // the first entry of that list.
            LogItemCategory category = new LogItemCategory();
            category.setLogCategoryTypeId(list.get(i).LogCategoryTypeId);
            category.setLogItemTypeName(list.get(i).LogCategoryDisplayName);
            listlogItemCategories.add(category);

            // The placeholder has server item id 0 and an empty name, so its box stays unchecked
            // unless a saved item with the same category is merged in.
            catToItemMap.put(i, new Model_ExerciseLog_WS.ExerciseItems(0, "", list.get(i).LogCategoryDisplayName, listlogItemCategories));


            for (Model_ExerciseLog_WS.ExerciseItems item : exerciseModel.getListOfItems()) {

                // An item joins position i when its first category id equals this category's
                // LogCategoryTypeId.
                if (list.get(i).LogCategoryTypeId == item.getLogItemCategoryList().get(0).getLogCategoryTypeId()) {

                    if (catToItemMap.containsKey(i)) {
                        Model_ExerciseLog_WS.ExerciseItems map_item = catToItemMap.get(i);
                        // append to an existing item name, otherwise set the new value
                        if (!TextUtils.isEmpty(map_item.getItemName())) {// old value is not empty
                            // Names accumulate, e.g. an existing "A" plus a matching "B" gives
                            // "A,B", while the server id, category list and category name are
                            // overwritten, so the last matching item decides them.
                            map_item.setItemName(map_item.getItemName() + "," + item.getItemName());
                            map_item.setServerItemId(item.getServerItemId());
                            map_item.setLogItemCategoryList(item.getLogItemCategoryList());
                            map_item.setCategoryName(item.getCategoryName());

                        } else {// old value is empty
                            map_item.setItemName(item.getItemName());
                            map_item.setServerItemId(item.getServerItemId());
                            map_item.setLogItemCategoryList(item.getLogItemCategoryList());
                            map_item.setCategoryName(item.getCategoryName());
                        }
                        // The map already holds map_item here, so this put stores the same object
                        // again.
                        catToItemMap.put(i, map_item);

                    } else {
                        catToItemMap.put(i, item);
                    }
                }
            }
        }


        // Positions are wired to boxes as follows: 0–2 to row 1, 3, 9, 10 and 11 to row 2, 4–6 to
        // row 3, and 7, 8 and 12 to row 4. The query must return at least 13 categories, since
        // get(12) is dereferenced.
        for (int i = 0; i < 3; i++) {
            // The tag is the same object as the map value; isDataEnteredValid later collects these
            // tags into the model. Checking a box here fires the shared listener and updates
            // checkedItemCount.
            mBinding.exerciseLogEntryLinearDynemicRow1.getChildAt(i).setTag(catToItemMap.get(i));
            ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow1.getChildAt(i)).setChecked(catToItemMap.get(i).getServerItemId() != 0 ? true : false);
        }

        mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(0).setTag(catToItemMap.get(3));
        ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(0)).setChecked(catToItemMap.get(3).getServerItemId() != 0 ? true : false);

        mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(1).setTag(catToItemMap.get(9));
        ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(1)).setChecked(catToItemMap.get(9).getServerItemId() != 0 ? true : false);

        mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(2).setTag(catToItemMap.get(10));
        ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(2)).setChecked(catToItemMap.get(10).getServerItemId() != 0 ? true : false);

        mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(3).setTag(catToItemMap.get(11));
        ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(3)).setChecked(catToItemMap.get(11).getServerItemId() != 0 ? true : false);

        for (int i = 0; i < 3; i++) {
            mBinding.exerciseLogEntryLinearDynemicRow3.getChildAt(i).setTag(catToItemMap.get(4 + i));
            ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow3.getChildAt(i)).setChecked(catToItemMap.get(4 + i).getServerItemId() != 0 ? true : false);
        }


        mBinding.exerciseLogEntryLinearDynemicRow4.getChildAt(0).setTag(catToItemMap.get(7));
        ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow4.getChildAt(0)).setChecked(catToItemMap.get(7).getServerItemId() != 0 ? true : false);

        mBinding.exerciseLogEntryLinearDynemicRow4.getChildAt(1).setTag(catToItemMap.get(8));
        ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow4.getChildAt(1)).setChecked(catToItemMap.get(8).getServerItemId() != 0 ? true : false);

        mBinding.exerciseLogEntryLinearDynemicRow4.getChildAt(2).setTag(catToItemMap.get(12));
        ((CheckBox) mBinding.exerciseLogEntryLinearDynemicRow4.getChildAt(2)).setChecked(catToItemMap.get(12).getServerItemId() != 0 ? true : false);


        // A nonzero server log id means a saved log is being edited, so the Exercise/Recovery
        // choice is locked and dimmed.
        if (exerciseModel.getServerLogId() != 0) {
            mBinding.exerciseLogEntryRoundedButtonExercise.setEnabled(false);
            mBinding.exerciseLogEntryRoundedButtonRecovery.setEnabled(false);
            mBinding.exerciseLogEntryRoundedButtonExercise.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
            mBinding.exerciseLogEntryRoundedButtonRecovery.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
            mBinding.exerciseLogEntryHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_edit_log));
        } else {
            mBinding.exerciseLogEntryHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_new_log));
        }

        // check if program is already selected than select the same
        if (exerciseModel.getType() == 1)
            mBinding.exerciseLogEntryRoundedButtonExercise.setChecked(true);
        else mBinding.exerciseLogEntryRoundedButtonRecovery.setChecked(true);

        // Only type 1 selects the workout rows; every other value, including 2 set by the Recovery
        // toggle, shows the recovery rows and header.
        if (exerciseModel.getType() == 1) {
            mBinding.exerciseLogEntryLinearDynemicRow1.setVisibility(View.VISIBLE);
            mBinding.exerciseLogEntryLinearDynemicRow2.setVisibility(View.VISIBLE);
            mBinding.exerciseLogEntryLinearDynemicRow3.setVisibility(View.GONE);
            mBinding.exerciseLogEntryLinearDynemicRow4.setVisibility(View.GONE);
            mBinding.exerciseLogEntryRoundedButtonExercise.setChecked(true);

        } else {
            mBinding.exerciseLogEntryLinearDynemicRow1.setVisibility(View.GONE);
            mBinding.exerciseLogEntryLinearDynemicRow2.setVisibility(View.GONE);
            mBinding.exerciseLogEntryLinearDynemicRow3.setVisibility(View.VISIBLE);
            mBinding.exerciseLogEntryLinearDynemicRow4.setVisibility(View.VISIBLE);
            mBinding.exerciseLogEntryRoundedButtonRecovery.setChecked(true);
            mBinding.exerciseLogEntryGenericHeaderLogLabel.setText(R.string.log_entry_exercise_select_recovery_header);

        }


    }

    private void setCategoryByCategoryId(int SelectedCategoryId) {

        for (int i = 0; i < mBinding.exerciseLogEntryLinearDynemicRow1.getChildCount(); i++) {
            View view = mBinding.exerciseLogEntryLinearDynemicRow1.getChildAt(i);
            if ((Integer) (view.getTag()) == SelectedCategoryId)
                ((CheckBox) view).setChecked(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; the else-if belongs to the inner if, so a cancelled result
        // skips both branches.
        if (resultCode == Activity.RESULT_OK)
            if (requestCode == REQUEST_DATETIME_PICKER) {
                // The result is expected in yyyy-MM-dd HH:mm:ss, the input pattern given to the
                // conversion, and is stored in the model unchanged.
                String result = data.getStringExtra("result");

                mBinding.exerciseLogEntryHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss",
                        "MMMM dd, yyyy - hh:mm aaa", result));
                exerciseModel.setLogDateTime(result);

            } else if (requestCode == REQUEST_FAVORITES) {
                // Missing extras default to id 0 and an empty name.
                int favouriteID = data.getExtras().getInt("intent_favorite_id", 0);
                String favname = data.getExtras().getString("intent_favorite_name", "");

                // The levels are copied before the item ids are checked, so a favorite with no
                // usable items still replaces them.
                updateIntensityLevelValue(favouriteID);
                String itemIds = data.getExtras().getString(CV.INTENT_FAV_ITEMID, "");

                if (!TextUtils.isEmpty(itemIds)) {
                    // get all list of items which is using in favorites
                    ArrayList<Model_ExerciseLog_WS.ExerciseItems> itemList = ((DorsaRexApp) getActivity().getApplicationContext())
                            .tbl_ExerciseLog.getItemsAsFavItemIdsWise(CV.LOG_TYPE_EXERCISE, itemIds);

                    // A null or empty list leaves the current selection and favorite fields as
                    // they were.
                    if (itemList != null && itemList.size() > 0) {
                        catToItemMap.clear();
                        exerciseModel.getListOfItems().clear();
                        exerciseModel.setListOfItems(itemList);
                        // Repopulating rechecks the boxes from the favorite's items; each box
                        // whose state changes goes through the listener, so checkedItemCount
                        // follows.
                        populateCheckBoxWIthCategoryId2();
                        exerciseModel.setIsFavorite(1);
                        exerciseModel.setFavId(favouriteID);
                        exerciseModel.setFavoriteName(favname);
                    }
                }
            }
        // Runs for every result, including a cancel, so the date label can open the picker again.
        isDatePickerOk = false;
    }

    /**
     * Copies intensity, performance and recovery levels from the stored exercise log row for the
     * given favorite id into the model.
     */
    private void updateIntensityLevelValue(int favouriteID) {
        Model_ExerciseLog_DB logExerciseLog = ((DorsaRexApp) getActivity().getApplicationContext())
                .tbl_ExerciseLog.SelectFavouriteIDWiseData(favouriteID);

        this.exerciseModel.setIntensityLevel(logExerciseLog.IntensityLevel);
        this.exerciseModel.setPerformanceLevel(logExerciseLog.PerformanceLevel);
        this.exerciseModel.setRecoveryLevel(logExerciseLog.RecoveryLevel);

    }

    /**
     * Replaces the standard check mark with a drawable above the text and applies the app's
     * regular Roboto typeface, dark text color and a 10dp drawable gap.
     */
    public void setCheckBoxProperty(CheckBox checkBox, int drawableValue, String text) {
        checkBox.setTypeface(((DorsaRexApp) getActivity().getApplicationContext()).mTypeFaceRobotoRegular);
        checkBox.setButtonDrawable(null);
        checkBox.setCompoundDrawablesWithIntrinsicBounds(0, drawableValue, 0, 0);
        checkBox.setText(text);
        checkBox.setTextColor(getResources().getColor(R.color.black_light));
        checkBox.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.margin_10dp));
    }

    /**
     * Moves to the next page only when the host is ActGenericLogEntry and at least one category is
     * selected.
     */
    @Override
    public void onNext() {
        if (getActivity() instanceof ActGenericLogEntry)
            if (isDataEnteredValid())
                ((ActGenericLogEntry) getActivity()).switchToNextPage();
    }

    /**
     * Rebuilds the model's item list from the tags of checked boxes in the rows for the current
     * type. For example, with type 1 and two boxes checked in row 1, the list gets those two tag
     * items and the method returns true.
     */
    private boolean isDataEnteredValid() {
        // Clearing first keeps repeated Next presses from adding the same items twice.
        exerciseModel.getListOfItems().clear();

        if (exerciseModel.getType() == 1) {
            for (int i = 0; i < mBinding.exerciseLogEntryLinearDynemicRow1.getChildCount(); i++) {
                CheckBox viewIndi = (CheckBox) mBinding.exerciseLogEntryLinearDynemicRow1.getChildAt(i);
                if (viewIndi.isChecked()) {
                    Model_ExerciseLog_WS.ExerciseItems model_exerciseLog = (Model_ExerciseLog_WS.ExerciseItems) viewIndi.getTag();
                    exerciseModel.getListOfItems().add(model_exerciseLog);
                }
            }

            for (int i = 0; i < mBinding.exerciseLogEntryLinearDynemicRow2.getChildCount(); i++) {
                CheckBox viewIndi = (CheckBox) mBinding.exerciseLogEntryLinearDynemicRow2.getChildAt(i);
                if (viewIndi.isChecked()) {
                    Model_ExerciseLog_WS.ExerciseItems model_exerciseLog = (Model_ExerciseLog_WS.ExerciseItems) viewIndi.getTag();
                    exerciseModel.getListOfItems().add(model_exerciseLog);
                }
            }

        } else {
            for (int i = 0; i < mBinding.exerciseLogEntryLinearDynemicRow3.getChildCount(); i++) {
                CheckBox viewIndi = (CheckBox) mBinding.exerciseLogEntryLinearDynemicRow3.getChildAt(i);
                if (viewIndi.isChecked()) {
                    Model_ExerciseLog_WS.ExerciseItems model_exerciseLog = (Model_ExerciseLog_WS.ExerciseItems) viewIndi.getTag();
                    exerciseModel.getListOfItems().add(model_exerciseLog);
                }
            }
            for (int i = 0; i < mBinding.exerciseLogEntryLinearDynemicRow4.getChildCount(); i++) {
                CheckBox viewIndi = (CheckBox) mBinding.exerciseLogEntryLinearDynemicRow4.getChildAt(i);
                if (viewIndi.isChecked()) {
                    Model_ExerciseLog_WS.ExerciseItems model_exerciseLog = (Model_ExerciseLog_WS.ExerciseItems) viewIndi.getTag();
                    exerciseModel.getListOfItems().add(model_exerciseLog);
                }
            }
        }
        if (!exerciseModel.getListOfItems().isEmpty())
            return true;

        // No box is checked in the visible rows; the toast names workouts or recovery methods
        // according to the type.
        String message = exerciseModel.getType() == 1 ? "Select your workout(s)"
                : "Select your recovery method(s)";
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Opens the custom date-time picker, seeded with the label's date converted back to the stored
     * pattern.
     */
    private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isDatePickerOk)
                return;
            isDatePickerOk = true;
            Intent intent = new Intent(getActivity(), ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_EXERCISE);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
            intent.putExtra("INTENT_DATE", CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss",
                    mBinding.exerciseLogEntryHeader.logEntryGenericDateAndTime.getText().toString()));
            intent.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            startActivityForResult(intent, REQUEST_DATETIME_PICKER);
        }
    };


    /**
     * The favorites button opens the favorites search for exercise logs, limited to the current
     * type through INTENT_LOG_SUBCATEGORY_ID.
     */
    @Override
    public void onClick(View clickedView) {
        if (clickedView == mBinding.exerciseLogEntryRoundedButtonFav) {
            Intent intent = new Intent(getActivity(), ActSearchFavorites.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_EXERCISE);
            intent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, exerciseModel.getType());
            startActivityForResult(intent, REQUEST_FAVORITES);
        }
    }


    /**
     * The Exercise toggle sets type 1 and shows rows 1–2; the Recovery toggle sets type 2 and
     * shows rows 3–4. Both then clear the selection, and any other change adjusts
     * checkedItemCount.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked && compoundButton.getId() == mBinding.exerciseLogEntryRoundedButtonExercise.getId()) {//exercise buttons
                exerciseModel.setType(1);
                mBinding.exerciseLogEntryGenericHeaderLogLabel.setText(R.string.log_entry_exercise_select_workout_header);
                mBinding.exerciseLogEntryLinearDynemicRow1.setVisibility(View.VISIBLE);
                mBinding.exerciseLogEntryLinearDynemicRow2.setVisibility(View.VISIBLE);
                mBinding.exerciseLogEntryLinearDynemicRow3.setVisibility(View.GONE);
                mBinding.exerciseLogEntryLinearDynemicRow4.setVisibility(View.GONE);
                resetViews();
            } else if (isChecked && compoundButton.getId() == mBinding.exerciseLogEntryRoundedButtonRecovery.getId()) {
                exerciseModel.setType(2);
                mBinding.exerciseLogEntryGenericHeaderLogLabel.setText(R.string.log_entry_exercise_select_recovery_header);
                mBinding.exerciseLogEntryLinearDynemicRow1.setVisibility(View.GONE);
                mBinding.exerciseLogEntryLinearDynemicRow2.setVisibility(View.GONE);
                mBinding.exerciseLogEntryLinearDynemicRow3.setVisibility(View.VISIBLE);
                mBinding.exerciseLogEntryLinearDynemicRow4.setVisibility(View.VISIBLE);
                resetViews();
            } else {
                // The count rises on each check and falls on each uncheck, and never drops below
                // zero.
                if (isChecked) {
                    checkedItemCount++;
                } else if (checkedItemCount > 0) {
                    checkedItemCount--;
                }
                checkEnableNextButton();
            }
        }
    };

    /**
     * Unchecks every box in every row group of linearLayout2, expecting each child to be a
     * ViewGroup of CheckBoxes. Each uncheck fires the listener and lowers checkedItemCount, so
     * Next turns off. The favorite fields and model items are cleared too.
     */
    private void resetViews() {
        for (int i = 0; i < mBinding.linearLayout2.getChildCount(); i++) {
            ViewGroup viewLLI = (ViewGroup) mBinding.linearLayout2.getChildAt(i);
            for (int j = 0; j < viewLLI.getChildCount(); j++) {
                ((CheckBox) viewLLI.getChildAt(j)).setChecked(false);
            }
        }
        exerciseModel.setIsFavorite(CV.IS_FAVORITE_FALSE);
        exerciseModel.setFavId(0);
        exerciseModel.setFavoriteName("");
        exerciseModel.getListOfItems().clear();
    }

    /**
     * Enables the host's Next button through actGenericLogEntry.enableNextButtonClick when at
     * least one category box is checked.
     */
    @Override
    public void checkEnableNextButton() {
        actGenericLogEntry.enableNextButtonClick(checkedItemCount > 0);
    }
}
