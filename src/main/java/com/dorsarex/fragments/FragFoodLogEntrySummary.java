/*
 * Shows the final review page of a food log. It lists every food item, then the health and
 * fullness answers as readable text, and lets the user mark the log as a named favorite. All data
 * comes from the food model of the hosting ActGenericLogEntry. init fills the header and list
 * through onDataChanged and then sets the favorite row. handleFavorite either clears the favorite
 * or opens a name dialog whose callback stores it. The page relies on the activity calling
 * onDataChanged again so that the list matches later model edits.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.dorsarex.databinding.FragFoodLogSummaryBinding;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class FragFoodLogEntrySummary extends FragLogEntryAbs {

    private FragFoodLogSummaryBinding mBinding;
    /**
     * Shared with the other log-entry pages through the host activity, so favorite changes made
     * here are seen by whatever saves the log.
     */
    private Model_FoodLog_WS foodDataModel;
    /**
     * Set only when the host is ActGenericLogEntry, together with the model.
     */
    private ActGenericLogEntry actGenericLogEntry;

    public static FragFoodLogEntrySummary getInstance() {
        return new FragFoodLogEntrySummary();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_food_log_summary, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();
        return view;
    }

    private void init() {
        if (getActivity() instanceof ActGenericLogEntry) {
            foodDataModel = ((ActGenericLogEntry) getActivity()).getFoodDataModel();
            actGenericLogEntry = (ActGenericLogEntry) getActivity();
        }
        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_FOOD, getActivity()));
        mBinding.logEntryFoodSummaryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_FOOD));
        mBinding.logEntryFoodSummaryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_food);
        // Fills the header and list before the favorite row is set up, because onDataChanged also
        // calls setAlreadyFavoirtedItem.
        onDataChanged();
        populateFavorite();
    }

    private void setListeners() {
        mBinding.loginEntrySummaryFoodAddToFavThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFavorite();
            }
        });
    }

    private void populateFavorite() {
        // Besides the favorite state, this method also attaches the header back button.
        mBinding.logEntryFoodSummaryHeader.logEntryImageBack.setOnClickListener(handleBackClick());
        // When editing an existing log, isInLogEditMode, inherited from the base class, hides the
        // whole favorite area, so no favorite state is shown.
        if (isInLogEditMode) {
            mBinding.loginEntrySummaryLifeBottomView.setVisibility(View.GONE);
        } else {
            // An isFavorite of 1 shows the saved favorite name with the food colour and the
            // selected heart. Any other value shows the default prompt, grey label and plain
            // heart.
            if (foodDataModel.getIsFavorite() == 1) {
                mBinding.loginEntrySummaryAddToFavLabel.setText(foodDataModel.getFavoriteName());
                mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));
                mBinding.loginEntrySummaryFoodAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_FOOD));
            } else {
                mBinding.loginEntrySummaryAddToFavLabel.setText(R.string.log_entry_add_to_fav);
                mBinding.loginEntrySummaryAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
                mBinding.loginEntrySummaryFoodAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
            }
        }
    }

    private void setAlreadyFavoirtedItem() {
        // Only ever moves the row into the favorited look. When the model is not a favorite it
        // leaves the row as it is, so the reset lives in populateFavorite and handleFavorite.
        if (foodDataModel.getIsFavorite() == 1) {
            mBinding.loginEntrySummaryAddToFavLabel.setText(foodDataModel.getFavoriteName());
            mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));
            mBinding.loginEntrySummaryFoodAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_FOOD));
        }
    }

    private void handleFavorite() {
        // Acts as a toggle. An existing favorite is cleared at once, with its name emptied and its
        // id set to 0, while a non-favorite opens a dialog to ask for a name.
        if (foodDataModel.getIsFavorite() == 1) {
            foodDataModel.setIsFavorite(0);
            foodDataModel.setFavoriteName("");
            foodDataModel.setFavId(0);
            mBinding.loginEntrySummaryAddToFavLabel.setText(R.string.log_entry_add_to_fav);
            mBinding.loginEntrySummaryAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
            mBinding.loginEntrySummaryFoodAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
        } else {
            // The host must also be an ActParent, because its createDialog supplies the dialog
            // used for the name prompt.
            ActParent activity = (ActParent) getActivity();
            CommonInputBoxListener commonInputBoxListener = new CommonInputBoxListener() {
                @Override
                public void onClick(View view, KcsTextView okButton, KcsTextView cancelButton, KcsEditText etFavoriteInputBox) {
                    // When the callback arrives without an OK button, it does nothing and the
                    // model stays as it was.
                    if (okButton == null) {
                        return;
                    }
                    // A name that is empty after trimming, for example only spaces, shows a toast
                    // and keeps the dialog state without marking a favorite.
                    if (etFavoriteInputBox.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getActivity(), "Favorite name can not be empty", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    foodDataModel.setIsFavorite(1);
                    // The favorite id is reset to 0 while the entered name is stored trimmed.
                    foodDataModel.setFavId(0);
                    foodDataModel.setFavoriteName(etFavoriteInputBox.getText().toString().trim());
                    mBinding.loginEntrySummaryAddToFavLabel.setText(etFavoriteInputBox.getText().toString());
                    mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_FOOD, getActivity()));
                    mBinding.loginEntrySummaryFoodAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_FOOD));
                }
            };
            CM.showInputBoxForFavoriteEntry(activity.createDialog(), activity, getString(R.string.log_entry_add_to_fav), getString(R.string.log_entry_enter_favorite_name), false, CV.SHOW_CANCEL, commonInputBoxListener);
        }
    }

    /**
     * Builds the summary rows in order: one per food item, then the health row and the fullness
     * row. Each food row shows the item strings joined with ", ", so the strings "a" and "b"
     * become "a, b".
     */
    private ArrayList<LogEntryItemDisplayDataBind> getData() {
        ArrayList<LogEntryItemDisplayDataBind> data = new ArrayList<>();
        for (Model_FoodLog_WS.FoodItems foodItems : foodDataModel.getListOfItems()) {
            LogEntryItemDisplayDataBind logEntryItemDisplayDataBind = new LogEntryItemDisplayDataBind();
            logEntryItemDisplayDataBind.categoryName.set(TextUtils.join(", ", foodItems.getItemStrings()));
            logEntryItemDisplayDataBind.itemName.set(foodItems.getItemName());
            data.add(logEntryItemDisplayDataBind);
        }
        LogEntryItemDisplayDataBind binderQ1 = new LogEntryItemDisplayDataBind();

        String q1 , q2;
        // Chooses the meal or snack wording exactly as the health and fullness page does, so both
        // pages ask the same questions.
        if (foodDataModel.getFoodType() == 1)
        {
            q1 =getResources().getString(R.string.food_log_entry_overall_health, getString(R.string.log_entry_meal));
            q2 =getResources().getString(R.string.food_log_entry_overall_fullness, getString(R.string.log_entry_meal));
        }
        else
        {
            q1 =getResources().getString(R.string.food_log_entry_overall_health, getString(R.string.log_entry_snack));
            q2 =getResources().getString(R.string.food_log_entry_overall_fullness, getString(R.string.log_entry_snack));
        }
        binderQ1.categoryName.set(q1);

        // Converts the stored health value back with CM.getProportionalValue and 4, the same
        // mapping the seek bar uses, before asking the model for readable text.
        binderQ1.itemName.set(Model_FoodLog_WS.healthValueToReadableString(CM.getProportionalValue(foodDataModel.getFoodHealth(), 4)));
        data.add(binderQ1);

        LogEntryItemDisplayDataBind binderQ2 = new LogEntryItemDisplayDataBind();
        binderQ2.categoryName.set(q2);

        binderQ2.itemName.set(Model_FoodLog_WS.fullnessValueToReadableString(CM.getProportionalValue(foodDataModel.getFoodFullness(), 4)));
        data.add(binderQ2);
        return data;
    }

    @Override
    public void onNext() {
        ((ActGenericLogEntry) getActivity()).switchToNextPage();
    }

    @Override
    public void onDataChanged() {
        // A nonzero server log id selects the edit label and zero selects the new-log label, with
        // the log time reformatted for display.
        if (foodDataModel.getServerLogId() != 0) {
            String label = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", foodDataModel.getLogDateTime());
            mBinding.logEntryFoodSummaryHeader.logEntryGenericHeaderSubLabel2.setText(label);
        } else {
            String label = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", foodDataModel.getLogDateTime());
            mBinding.logEntryFoodSummaryHeader.logEntryGenericHeaderSubLabel2.setText(label);
        }
        // Rebuilds the whole item list from the current model on every call, so each refresh shows
        // any items or answers changed on earlier pages.
        mBinding.logEntrySummaryLifeItemScroll.setItems(getData(), CV.LOG_TYPE_FOOD);
        setAlreadyFavoirtedItem();
    }

    @Override
    public void checkEnableNextButton() {
        super.checkEnableNextButton();

    }
}
