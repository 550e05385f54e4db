/*
 * Builds and checks the workout step of an exercise log entry. When onDataChanged is called,
 * populateItems inflates one editable row per item in the shared exercise model, with a title
 * showing whether the log is new or being edited. Row edits toggle the Next button through
 * checkEnableNextButton. The past-log and idea buttons start other activities, and
 * onActivityResult appends the returned item name to the row that launched them, using pastLogIth
 * as both request code and row index. isDataEnteredValid copies the row text back into the model
 * before onNext moves the host to its next page.
 */
package com.dorsarex.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLog;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActPastLogs;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.databinding.FragExerciseLogWorkoutEntryBinding;
import com.dorsarex.databinding.RowLifeLogEventEntryBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Fragment for one page of the log-entry flow, filled from the model held by an ActGenericLogEntry
 * host.
 */
public class FragExerciseLogEntryWorkout extends FragLogEntryAbs {
    private Tbl_MasterItem tblMasterItem;

    /**
     * Shared with the host activity, so item names and server ids written here are what later
     * pages see; it stays null if the host is another activity type.
     */
    private Model_ExerciseLog_WS exerciseModel;
    private LayoutInflater inflater;

    FragExerciseLogWorkoutEntryBinding mBinding;
    /**
     * Row index of the last past-log or idea launch, also passed as its request code; set to -1
     * once a result has been applied.
     */
    private int pastLogIth = 0;

    public static FragExerciseLogEntryWorkout getInstance() {
        return new FragExerciseLogEntryWorkout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding created here is used by init and by every later row lookup, so init must run
        // after it is set.
        View view = inflater.inflate(R.layout.frag_exercise_log_workout_entry, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        return view;
    }

    //region Functional Methods

    private void init() {
        tblMasterItem = new Tbl_MasterItem(getActivity());
        // Only this host type supplies the model; populateItems, the validation and the Done
        // handler all assume it is set.
        if (getActivity() instanceof ActGenericLogEntry) {
            exerciseModel = ((ActGenericLogEntry) getActivity()).getExerciseLogModel();
        }


        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
        mBinding.exerciseLogWorkoutEntryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_EXERCISE));
        mBinding.exerciseLogWorkoutEntryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_exercise);
        mBinding.exerciseLogWorkoutEntryHeader.logEntryImageBack.setOnClickListener(handleBackClick());


    }

    /**
     * Rebuilds the row list from the model; child index i always matches item index i, which
     * onActivityResult and the validators rely on.
     */
    private void populateItems() {
        // Clearing first keeps repeated onDataChanged calls from stacking duplicate rows.
        mBinding.exerciseLogWorkoutEntryLnrDynemicEvents.removeAllViews();
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A non-zero server log id selects the edit label, zero the new-log label; in both cases
        // the stored date is reformatted from yyyy-MM-dd HH:mm:ss into a long month-name form.
        if (exerciseModel.getServerLogId() != 0) {
            String title = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", exerciseModel.getLogDateTime());
            mBinding.exerciseLogWorkoutEntryHeader.logEntryGenericHeaderSubLabel2.setText(title);
        } else {
            String title = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", exerciseModel.getLogDateTime());
            mBinding.exerciseLogWorkoutEntryHeader.logEntryGenericHeaderSubLabel2.setText(title);
        }

        for (int i = 0; i < exerciseModel.getListOfItems().size(); i++) {
            final int finalI = i;
            final Model_ExerciseLog_WS.ExerciseItems exerciseItems = exerciseModel.getListOfItems().get(i);
            View mView = inflater.inflate(R.layout.row_life_log_event_entry, null, false);
            // The view id holds the item index so the past-log click can read its item back from
            // the model.
            mView.setId(i);
            RowLifeLogEventEntryBinding rowBinding = DataBindingUtil.bind(mView);
            rowBinding.rowLifeLogEventEntryItemTxtEventName.setText(exerciseModel.getListOfItems().get(i).getCategoryName());
            rowBinding.rowLifeLogEventEntryItemTxtEventName.setTextColor(ContextCompat.getColor(getActivity(), CM.getColorResourceIdByLogType(CV.LOG_TYPE_EXERCISE)));
            rowBinding.rowLifeLogEventEntryItemEdtInput.setText(exerciseModel.getListOfItems().get(i).getItemName());
            // The watcher is attached after the initial setText, so filling rows does not fire it;
            // onDataChanged calls checkEnableNextButton itself afterwards.
            rowBinding.rowLifeLogEventEntryItemEdtInput.addTextChangedListener(textWatcher);
            rowBinding.rowLifeLogEventEntryItemEdtInput.setOnEditorActionListener(editorActionListener);
            // Only the first category in each item's list picks the example text here and the icon
            // further down.
            rowBinding.rowLifeLogEventEntryEg.setText(getStringsByCategory(exerciseModel.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId()));
            mBinding.exerciseLogWorkoutEntryLnrDynemicEvents.addView(rowBinding.getRoot());

            //region set hint items

            String exerciseItemHint = exerciseModel.getType() == 1 ? getResources().getString(R.string.exercse_exercise_event_hint) : getResources().getString(R.string.exercise_recovery_event_hint);
            rowBinding.rowLifeLogEventEntryItemEdtInput.setHint("");

            //endregion

            //region Set web auto completion
            CM.setAutoCompleteTextViewWeb(getActivity(), CV.LOG_TYPE_EXERCISE, exerciseModel.getType(), 0, rowBinding.rowLifeLogEventEntryItemEdtInput, new ArrayList<>());
            //endregion

            if (exerciseModel.getListOfItems().size() == 1 || i == exerciseModel.getListOfItems().size() - 1) {
                // The last row (the only one when there is one) gets Done and earlier rows get
                // Next, e.g. with three rows, rows 0 and 1 show Next and row 2 shows Done.
                rowBinding.rowLifeLogEventEntryItemEdtInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else if (exerciseModel.getListOfItems().size() > 1) {
                rowBinding.rowLifeLogEventEntryItemEdtInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            rowBinding.rowLifeLogEventEntryItemTxtEventName.setCompoundDrawablesWithIntrinsicBounds(getThumbByCategory(exerciseModel.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId()), 0, 0, 0);
            rowBinding.rowLifeLogEventEntryPastLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the row so onActivityResult knows where to put the chosen name.
                    pastLogIth = finalI;
                    Intent pastLogIntent = new Intent(getActivity(), ActPastLogs.class);
                    pastLogIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_EXERCISE);
                    if (exerciseModel != null) {
                        pastLogIntent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, exerciseModel.getType());
                        // Reads the item through the row view's id, which equals finalI.
                        pastLogIntent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME, exerciseModel.getListOfItems().get(mView.getId()).getCategoryName());
                        pastLogIntent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, exerciseItems.getLogItemCategoryList().get(0).getLogCategoryTypeId());
                    }
                    pastLogIntent.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                    startActivityForResult(pastLogIntent, pastLogIth);

                }
            });


            rowBinding.rowLifeLogEventEntryIdea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same row index and request code as the past-log button, so both
                    // results go through onActivityResult.
                    pastLogIth = finalI;
                    Intent intent = new Intent(getActivity(), ActGenericLog.class);
                    intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_EXERCISE);  //Open exercise
                    intent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, exerciseItems.getLogItemCategoryList().get(0).getLogCategoryTypeId());
                    startActivityForResult(intent, pastLogIth);
                }
            });
        }
    }

    //endregion

    //region Interface Methods

    @Override
    public void onNext() {
        // Moves on only when validation passes, which also writes the row text into the model
        // first.
        if ((getActivity() instanceof ActGenericLogEntry) && isDataEnteredValid()) {
            CM.hideSoftKeyboard(getActivity(), mBinding.getRoot());
            ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful result whose request code matches the stored row; a stale code
        // or -1 is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == pastLogIth && pastLogIth != -1) {
            String itemName = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
            String categoryTypeDisplayName = data.getStringExtra(CV.INTENT_PAST_LOG_TYPE);
            int categoryTypeId = data.getIntExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);
            int serverItemId = data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, -1);

            // A blank returned name leaves the row and the model unchanged.
            if (itemName.trim().length() <= 0)
                return;

            RowLifeLogEventEntryBinding rowBinding = DataBindingUtil.getBinding(mBinding.exerciseLogWorkoutEntryLnrDynemicEvents.getChildAt(pastLogIth));
            String itemNameOld = rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim();
            if (!TextUtils.isEmpty(itemNameOld)) {
                // Appends rather than replaces: "Run" plus "Swim" gives "Run, Swim", and "Run,"
                // plus "Swim" gives "Run, Swim" without a doubled comma.
                itemName = itemNameOld + (itemNameOld.substring(itemNameOld.length() - 1).equalsIgnoreCase(",") ? " " : ", ") + itemName;
            }

            rowBinding.rowLifeLogEventEntryItemEdtInput.setText(itemName);
            // Puts the cursor after the combined text.
            rowBinding.rowLifeLogEventEntryItemEdtInput.setSelection(rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().length());

            // Keeps the server id returned with the chosen item, or -1 when none was sent, which
            // isDataEnteredValid then looks up by name.
            exerciseModel.getListOfItems().get(pastLogIth).setServerItemId(serverItemId);
            // Reset so a later result with the same request code does not land on this row again.
            pastLogIth = -1;

        }
    }


    @Override
    public void onDataChanged() {
        // Rebuilds rows before checking, because the check reads the rows just inflated.
        populateItems();
        checkEnableNextButton();
    }

    //endregion

    //region Validation Methods

    private boolean isDataEnteredValid() {
        // Stops at the first failing row and shows its message; model names are updated only for
        // rows before that point.
        for (int i = 0; i < mBinding.exerciseLogWorkoutEntryLnrDynemicEvents.getChildCount(); i++) {
            RowLifeLogEventEntryBinding rowBinding = DataBindingUtil.getBinding(mBinding.exerciseLogWorkoutEntryLnrDynemicEvents.getChildAt(i));
            if (rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim().isEmpty()) {

                String errorMessage = "";
                if (exerciseModel.getType() == 1) {
                    // Model type 1 picks the exercise wording and any other type the recovery
                    // wording.
                    errorMessage = "Name your exercise for " + exerciseModel.getListOfItems().get(i).getCategoryName();
                } else {
                    errorMessage = "How are you recovering via " + exerciseModel.getListOfItems().get(i).getCategoryName();
                }

                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                return false;
            } else {

                // Splits on commas with any spaces around them, so "Run , swim,run" gives three
                // entries.
                List<String> eateritemWithCoam = Arrays.asList(rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim().split("\\s*,\\s*"));
                Set<String> set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
                set.addAll(eateritemWithCoam);
                // The set ignores case, so "Run" and "run" collapse and the row is rejected as a
                // duplicate.
                if (set.size() < eateritemWithCoam.size()) {
                    Dialog dialog = new Dialog(getActivity());
                    CM.showMessageForValidation(dialog, getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
                    return false;
                }

                // Stores the trimmed text, so the model never keeps leading or trailing spaces.
                exerciseModel.getListOfItems().get(i).setItemName(rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim());
            }

            // -1 means no server id is known yet; it is resolved from the master item table by the
            // full trimmed row text.
            if (exerciseModel.getListOfItems().get(i).getServerItemId() == -1) {
                int serverItemId = tblMasterItem.SelectServerItemIdLogTypeAndItemNameWise(CV.LOG_TYPE_EXERCISE, rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim());
                exerciseModel.getListOfItems().get(i).setServerItemId(serverItemId);
            }

        }
        return true;
    }

    //endregion

    //region Get string by category type
    private String getStringsByCategory(int categoryTypeId) {
        // Maps each listed category type id to its example hint text shown under the row.
        switch (categoryTypeId) {
            case 140:
                return getResources().getString(R.string.exercise_strength_example_bottom_text);
            case 143:
                return getResources().getString(R.string.exercise_yoga_example_bottom_text);
            case 141:
                return getResources().getString(R.string.exercise_cardio_example_bottom_text);
            case 142:
                return getResources().getString(R.string.exercise_HIIT_example_bottom_text);
            case 168:
                return getResources().getString(R.string.exercise_dance_example_bottom_text);
            case 170:
                return getResources().getString(R.string.exercise_sport_example_bottom_text);

            case 147:
                return getResources().getString(R.string.exercise_stretch_example_bottom_text);
            case 146:
                return getResources().getString(R.string.exercise_foamroll_example_bottom_text);
            case 145:
                return getResources().getString(R.string.exercise_massage_example_bottom_text);
            case 148:
                return getResources().getString(R.string.exercise_meditation_example_bottom_text);
            case 149:
                return getResources().getString(R.string.exercise_rest_example_bottom_text);
            case 177:
            case 179:
                return getResources().getString(R.string.exercise_other_example_bottom_text);
            default:
                // Unlisted ids fall back to the same text as the first case.
                return getResources().getString(R.string.exercise_strength_example_bottom_text);
        }
    }
    //endregion

    //region Text watcher and editor action listener for edit text change event
    //text watcher
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Re-evaluated on every edit, so clearing any row disables Next right away.
            checkEnableNextButton();
        }
    };

    //endregion

    //region on editor action listener
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Handles only key-down events, so one Enter press is not processed twice.
            if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // Anything other than the Done action or an Enter key is left to the default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
                return false;
            }
            // The keyboard stays open when validation fails; the failing row's message is shown
            // instead.
            if (isDataEnteredValid()) {
                CM.hideSoftKeyboard(getActivity(), textView);

            }
            // Done or Enter is always consumed here, even when validation fails.
            return true;


        }
    };
    //endregion


    @Override
    public void checkEnableNextButton() {

        // With no rows there is nothing to submit, so Next stays disabled.
        if (mBinding.exerciseLogWorkoutEntryLnrDynemicEvents.getChildCount() == 0) {
            actGenericLogEntry.enableNextButtonClick(false);
            return;
        } else {
            // One blank row after trimming is enough to disable Next.
            for (int i = 0; i < mBinding.exerciseLogWorkoutEntryLnrDynemicEvents.getChildCount(); i++) {
                RowLifeLogEventEntryBinding rowBinding = DataBindingUtil.getBinding(mBinding.exerciseLogWorkoutEntryLnrDynemicEvents.getChildAt(i));
                if (rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim().isEmpty()) {
                    actGenericLogEntry.enableNextButtonClick(false);
                    return;
                }
            }
            // Reached only when every row has non-blank text.
            actGenericLogEntry.enableNextButtonClick(true);
        }

    }


    /**
     * Picks the row's leading icon by category type id, in step with getStringsByCategory.
     */
    private int getThumbByCategory(int categoryTypeId) {
        switch (categoryTypeId) {
            case 140:
                return R.drawable.exe_strengthicn;
            case 143:
                return R.drawable.exe_yogaicn;
            case 141:
                return R.drawable.exe_cardioicn;
            case 168:
                return R.drawable.exe_danceicn;
            case 170:
                return R.drawable.exe_sportsicn;
            case 142:
                return R.drawable.exe_trainingicn;
            case 177:
                return R.drawable.exe_moreicn;

            case 145:
                return R.drawable.exe_massageicn;
            case 148:
                return R.drawable.exe_meditationicn;
            case 149:
                return R.drawable.exe_resticn;
            case 146:
                return R.drawable.exe_foamrollicn;
            case 147:
                return R.drawable.exe_stretchicn;
            case 179:
                return R.drawable.exe_moreicn;

            default:
                // Unlisted ids fall back to the same icon as the first case.
                return R.drawable.exe_strengthicn;
        }
    }
}
