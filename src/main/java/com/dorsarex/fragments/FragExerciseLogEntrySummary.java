/*
 * Shows a summary of an exercise log entry built from the exercise model held by
 * ActGenericLogEntry, and lets the user mark the entry as a named favorite. init fetches the
 * model, then onDataChanged fills the item list, the header sub label and the favorite state.
 * After that, populateFavorite hides the favorite bar in edit mode. Tapping the heart runs
 * handleFavorite, which either clears the favorite fields at once or asks for a name in a dialog
 * and sets them from its callback. getData groups the model's items by category and appends the
 * overall-level rows that match the entry's type.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selrolio.CommonInputBoxListener;
import com.pelletix.KcsEditText;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActParent;
import com.dorsarex.bindmodel.LogEntryItemDisplayDataBind;
import com.dorsarex.databinding.FragExerciseLogSummaryBinding;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends FragLogEntryAbs, which supplies isInLogEditMode, handleBackClick and the onNext and
 * onDataChanged hooks overridden here.
 */
public class FragExerciseLogEntrySummary extends FragLogEntryAbs {


    private FragExerciseLogSummaryBinding mBinding;
    private Model_ExerciseLog_WS exerciseModel;
    /**
     * Set together with exerciseModel, and only when the host is an ActGenericLogEntry.
     */
    private ActGenericLogEntry actGenericLogEntry;

    public static FragExerciseLogEntrySummary getInstance() {
        return new FragExerciseLogEntrySummary();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_exercise_log_summary, container, false);
        mBinding = DataBindingUtil.bind(rootView);

        init();
        setListeners();

        return rootView;
    }

    private void init() {
        if (getActivity() instanceof ActGenericLogEntry) {
            exerciseModel = ((ActGenericLogEntry) getActivity()).getExerciseLogModel();
            actGenericLogEntry = ((ActGenericLogEntry) getActivity());
        }

        mBinding.logEntrySummaryLifeItemScroll.setItems(getData());

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
        mBinding.exerciseLogSummarySummaryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_EXERCISE));
        mBinding.exerciseLogSummarySummaryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_exercise);


        // onDataChanged also sets the favorite state; populateFavorite runs after it so that in
        // edit mode the whole favorite bar ends up hidden.
        onDataChanged();
        populateFavorite();

    }


    private void setListeners() {
        mBinding.exerciseLogSummarySummaryHeader.logEntryImageBack.setOnClickListener(handleBackClick());
        mBinding.loginEntrySummaryAddToFavThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFavorite();
            }
        });

    }


    private void populateFavorite() {
        // In edit mode the bottom bar is hidden, so the heart cannot be tapped and handleFavorite
        // cannot run.
        if (isInLogEditMode) {
            mBinding.loginEntrySummaryLifeBottomView.setVisibility(View.GONE);
        } else {
            setFavoriteSelected();
        }
    }

    private void setFavoriteSelected() {
        // Only an IsFavorite value of 1 counts as selected; a null model or any other value shows
        // the default label, color and heart.
        if (exerciseModel != null && exerciseModel.getIsFavorite() == 1) {
            mBinding.loginEntrySummaryAddToFavLabel.setText(exerciseModel.getFavoriteName());
            mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
            mBinding.loginEntrySummaryAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_EXERCISE));
        } else {
            mBinding.loginEntrySummaryAddToFavLabel.setText(R.string.log_entry_add_to_fav);
            mBinding.loginEntrySummaryAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
            mBinding.loginEntrySummaryAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
        }
    }


    private void handleFavorite() {
        // Acts as a toggle: a current favorite is cleared at once with no dialog, and otherwise a
        // name is requested before anything is set.
        if (exerciseModel.getIsFavorite() == 1) {
            exerciseModel.setIsFavorite(0);
            exerciseModel.setFavoriteName("");
            // Name and id are cleared with the flag, so a cleared entry carries no stale favorite
            // data.
            exerciseModel.setFavId(0);
            mBinding.loginEntrySummaryAddToFavLabel.setText(R.string.log_entry_add_to_fav);
            mBinding.loginEntrySummaryAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
            mBinding.loginEntrySummaryAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
        } else {
            // The host must be an ActParent, which supplies the dialog; with any other host this
            // cast fails.
            ActParent parentActivity = (ActParent) getActivity();
            CM.showInputBoxForFavoriteEntry(parentActivity.createDialog(), parentActivity, getString(R.string.log_entry_add_to_fav), getString(R.string.log_entry_enter_favorite_name), false, CV.SHOW_CANCEL, new CommonInputBoxListener() {
                @Override
                public void onClick(View v, KcsTextView okButton, KcsTextView cancelButton, KcsEditText editText) {
                    // A callback with no OK button is ignored and leaves the model unchanged.
                    if (okButton == null) {
                        return;
                    }

                    // A name that is empty after trimming only shows a toast and leaves the model
                    // and the label as they were.
                    if (editText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getActivity(), "Favorite name can not be empty", Toast.LENGTH_SHORT).show();
                    } else {
                        exerciseModel.setIsFavorite(1);
                        // The id is reset to 0 each time a new name is chosen.
                        exerciseModel.setFavId(0);
                        exerciseModel.setFavoriteName(editText.getText().toString().trim());
                        mBinding.loginEntrySummaryAddToFavLabel.setText(editText.getText().toString());
                        mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, getActivity()));
                        mBinding.loginEntrySummaryAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_EXERCISE));
                    }
                }
            });
        }
    }


    private ArrayList<LogEntryItemDisplayDataBind> getData() {
        ArrayList<LogEntryItemDisplayDataBind> items = new ArrayList<LogEntryItemDisplayDataBind>();
        exerciseModel.getListOfItems();
        Map<String, String> catItemMap = new HashMap<String, String>();
        // Joins item names per category in list order. For example, items (Cardio, Run), (Cardio,
        // Swim) and (Strength, Squat) give "Cardio" → "Run,Swim" and "Strength" → "Squat". An
        // empty item list gives only the overall rows added below.
        for (int index = 0; index < exerciseModel.getListOfItems().size(); index++) {
            if (catItemMap.containsKey(exerciseModel.getListOfItems().get(index).getCategoryName())) {
                String value = catItemMap.get(exerciseModel.getListOfItems().get(index).getCategoryName()) + "," + exerciseModel.getListOfItems().get(index).getItemName();
                catItemMap.put(exerciseModel.getListOfItems().get(index).getCategoryName(), value);
            } else {
                catItemMap.put(exerciseModel.getListOfItems().get(index).getCategoryName(), exerciseModel.getListOfItems().get(index).getItemName());
            }
        }

        // HashMap iteration order is not defined, so category rows can appear in any order, but
        // they always come before the overall rows.
        for (Map.Entry<String, String> entryItem : catItemMap.entrySet()) {
            LogEntryItemDisplayDataBind item = new LogEntryItemDisplayDataBind();
            item.categoryName.set(entryItem.getKey());
            item.itemName.set(entryItem.getValue());
            items.add(item);
        }



        // Uses the same type test as the overall intensity page: type 1 adds intensity and
        // performance rows, and any other type adds a single recovery row.
        if (exerciseModel.getType() == 1) {
            LogEntryItemDisplayDataBind item = new LogEntryItemDisplayDataBind();
            item.categoryName.set("Overall Intensity");
            // The stored level goes through CM.getProportionalValue with 4, as the seek bars do,
            // before levelToReadableString turns it into text.
            item.itemName.set(Model_ExerciseLog_WS.levelToReadableString(CM.getProportionalValue(exerciseModel.getIntensityLevel(), 4)));
            items.add(item);


            LogEntryItemDisplayDataBind item2 = new LogEntryItemDisplayDataBind();
            item2.categoryName.set("Overall Performance");
            item2.itemName.set(Model_ExerciseLog_WS.levelToReadableString(CM.getProportionalValue(exerciseModel.getPerformanceLevel(), 4)));
            items.add(item2);
        }else{
            LogEntryItemDisplayDataBind item = new LogEntryItemDisplayDataBind();
            item.categoryName.set("Overall Recovery");
            item.itemName.set(Model_ExerciseLog_WS.levelToReadableString(CM.getProportionalValue(exerciseModel.getRecoveryLevel(), 4)));
            items.add(item);
        }

        return items;
    }


    /**
     * This page writes nothing to the model before asking the activity for the next page.
     */
    @Override
    public void onNext() {
        if (getActivity() instanceof ActGenericLogEntry) {
            ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }


    /**
     * Rebuilds the list, the sub label and the favorite state from the model, so changes made to
     * the model on other pages show up here.
     */
    @Override
    public void onDataChanged() {
        mBinding.logEntrySummaryLifeItemScroll.setItems(getData());

        if (exerciseModel.getServerLogId() != 0) {
            String labelSub = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", exerciseModel.getLogDateTime());
            mBinding.exerciseLogSummarySummaryHeader.logEntryGenericHeaderSubLabel2.setText(labelSub);
        } else {
            String labelSub = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", exerciseModel.getLogDateTime());
            mBinding.exerciseLogSummarySummaryHeader.logEntryGenericHeaderSubLabel2.setText(labelSub);
        }

        setFavoriteSelected();
    }


}
