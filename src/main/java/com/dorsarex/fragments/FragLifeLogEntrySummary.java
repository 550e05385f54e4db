/*
 * Shows the read-only last page of a life log entry: a scrolling list of the chosen category and
 * item pairs plus an overall enjoyment or stress row, a header that says new or edit with the log
 * time, and a favorite toggle. All of these read and write the one Model_LifeLog_WS taken from the
 * host ActGenericLogEntry in init, so values set on earlier pages appear here once onDataChanged
 * runs. onCreateView binds the layout before init and setListeners, since both use mBinding.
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
import com.dorsarex.databinding.FragLifeLogSummaryBinding;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class FragLifeLogEntrySummary extends FragLogEntryAbs {
    /**
     * Shadows the protected field of the same name in FragLogEntryAbs; handleBackClick and
     * checkEnableNextButton use the base field set in onAttach, not this one.
     */
    private ActGenericLogEntry actGenericLogEntry;
    private FragLifeLogSummaryBinding mBinding;
    /**
     * Model returned by the host's getLifeLogModel; it stays null for any other host, while
     * getData, onDataChanged and handleFavorite need it set.
     */
    private Model_LifeLog_WS lifeModel;

    public static FragLifeLogEntrySummary getInstance() {
        return new FragLifeLogEntrySummary();
    }


    public FragLifeLogEntrySummary() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_life_log_summary, container, false);
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();


        return view;
    }

    private void init() {

        // Only an ActGenericLogEntry host supplies the model; with any other host lifeModel is
        // left null.
        if (getActivity() instanceof ActGenericLogEntry) {
            lifeModel = ((ActGenericLogEntry) getActivity()).getLifeLogModel();
            actGenericLogEntry = (ActGenericLogEntry) getActivity();
        }

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_LIFE,
                getActivity()));
        mBinding.lifeLogSummarySummaryHeader.logEntryGenericHeaderThumb2
                .setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_LIFE));
        mBinding.lifeLogSummarySummaryHeader.logEntryGenericHeaderLogLabel2
                .setText(R.string.log_type_life);
        // Runs after the theme and header are set so the first display already has the item list
        // and dated sub-label.
        onDataChanged();

        // Runs after onDataChanged, which has already called setFavoriteSelected; in edit mode
        // this then hides the whole favorite row.
        populateFavorite();

    }

    private void setListeners() {
        mBinding.lifeLogSummarySummaryHeader.logEntryImageBack
                .setOnClickListener(handleBackClick());
        mBinding.loginEntrySummaryAddToFavThumb
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        handleFavorite();

                    }
                });

    }

    private void populateFavorite() {
        // The flag comes from the fragment arguments read in FragLogEntryAbs.onCreate, so it is
        // set before onCreateView.
        if (isInLogEditMode) {
            mBinding.loginEntrySummaryLifeBottomView.setVisibility(View.GONE);
        } else {
            setFavoriteSelected();
        }

    }

    private void setFavoriteSelected() {
        // Favorite only when the flag is exactly 1; a null model or any other value shows the
        // add-to-favorites text, the category label color and the round heart icon.
        if (lifeModel != null && lifeModel.getIsFavorite() == 1) {
            mBinding.loginEntrySummaryAddToFavLabel.setText(lifeModel.getFavoriteName());
            mBinding.loginEntrySummaryAddToFavLabel
                    .setTextColor(CM.getColorByLogType(CV.LOG_TYPE_LIFE,
                            getActivity()));

            mBinding.loginEntrySummaryAddToFavThumb
                    .setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_LIFE));
        } else {
            mBinding.loginEntrySummaryAddToFavLabel
                    .setText(R.string.log_entry_add_to_fav);
            mBinding.loginEntrySummaryAddToFavLabel
                    .setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.log_entry_generic_row_category_label_color));
            mBinding.loginEntrySummaryAddToFavThumb
                    .setImageResource(R.drawable.log_entry_heartround);

        }

    }

    private void handleFavorite() {

        // An existing favorite is cleared at once with no prompt, while adding one first asks for
        // a name in a dialog.
        if (lifeModel.getIsFavorite() == 1) {


            // Flag, id and name are reset together so the model holds no leftover favorite name.
            lifeModel.setIsFavorite(0);
            lifeModel.setFavId(0);
            lifeModel.setFavoriteName("");
            mBinding.loginEntrySummaryAddToFavLabel
                    .setText(R.string.log_entry_add_to_fav);
            mBinding.loginEntrySummaryAddToFavLabel
                    .setTextColor(ContextCompat.getColor(getActivity(),
                            R.color.log_entry_generic_row_category_label_color));
            mBinding.loginEntrySummaryAddToFavThumb
                    .setImageResource(R.drawable.log_entry_heartround);

        } else {
            // Assumes the host extends ActParent; its createDialog supplies the dialog the input
            // box is shown in.
            ActParent activity = (ActParent) getActivity();
            CM.showInputBoxForFavoriteEntry(activity.createDialog(), activity,
                    getString(R.string.log_entry_add_to_fav), getString(R.string.log_entry_enter_favorite_name),
                    false, CV.SHOW_CANCEL, new CommonInputBoxListener() {

                        @Override
                        public void onClick(View v, KcsTextView okButton,
                                            KcsTextView cancelButton, KcsEditText tvInput) {
                            // A null okButton ends the callback with no change; only a non-null
                            // one with non-blank input marks the entry as favorite.
                            if (okButton == null) {
                                return;

                            }
                            // Names that are empty or only whitespace are refused with a toast and
                            // the model is left as it was.
                            if (tvInput.getText().toString().trim().isEmpty()) {
                                Toast.makeText(getActivity(),
                                        "Favorite name can not be empty",
                                        Toast.LENGTH_SHORT).show();
                                return;
                            }
                            lifeModel.setIsFavorite(1);
                            // The id is set to 0 when adding, just as when removing.
                            lifeModel.setFavId(0);
                            lifeModel
                                    .setFavoriteName(tvInput
                                            .getText().toString()
                                            .trim());
                            mBinding.loginEntrySummaryAddToFavLabel
                                    .setText(tvInput
                                            .getText().toString());

                            mBinding.loginEntrySummaryAddToFavLabel
                                    .setTextColor(CM.getColorByLogType(
                                            CV.LOG_TYPE_LIFE, getActivity()));

                            mBinding.loginEntrySummaryAddToFavThumb
                                    .setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_LIFE));

                        }
                    });
        }

    }


    /**
     * Builds the summary rows: one per model item in list order, then one final row for the
     * overall question. For example, two items give three rows, and an empty item list still gives
     * the single overall row.
     */
    private ArrayList<LogEntryItemDisplayDataBind> getData() {
        ArrayList<LogEntryItemDisplayDataBind> listDisplayItems = new ArrayList<>();


        int size = lifeModel.getListOfItems().size();
        for (int i = 0; i < size; i++) {
            LogEntryItemDisplayDataBind displayItem = new LogEntryItemDisplayDataBind();
            // For category
            displayItem.categoryName.set(lifeModel.getListOfItems().get(i)
                    .getCategoryName());
            // For Items
            displayItem.itemName.set(lifeModel.getListOfItems()
                    .get(i).getItemName());

            listDisplayItems.add(displayItem);
        }


        LogEntryItemDisplayDataBind displayItem2 = new LogEntryItemDisplayDataBind();
        // Type 1 labels the last row as overall enjoyment and any other type as overall stress,
        // the same choice FragLifeOverallEnjoyment makes for its question.
        int questionId = lifeModel.getType() == 1
                ? R.string.life_log_entry_overall_enjoyment
                : R.string.life_log_entry_overall_stress;
        displayItem2.categoryName.set(getString(questionId));
        // The stored level goes through CM.getProportionalValue with 4, the same call
        // FragLifeOverallEnjoyment uses to place its slider, and the result is turned into text by
        // levelToReadableString.
        displayItem2.itemName.set(Model_LifeLog_WS.levelToReadableString(CM.getProportionalValue(lifeModel.getEnjoyStressLevel(), 4)));
        listDisplayItems.add(displayItem2);


        return listDisplayItems;

    }


    @Override
    public void onNext() {
        // With any other host, nothing happens.
        if (getActivity() instanceof ActGenericLogEntry) {
            ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }

    /**
     * Called from init and when the host reports model changes; replaces the whole list, rewrites
     * the header and refreshes the favorite row.
     */
    @Override
    public void onDataChanged() {
        mBinding.logEntrySummaryLifeItemScroll.setItems(getData());

        // A nonzero server log id selects the edit label, zero the new label; both branches
        // convert the log time from "yyyy-MM-dd HH:mm:ss" to "MMMM dd, yyyy - hh:mm aaa" and
        // append it after " - ".
        if (lifeModel.getServerLogId() != 0) {// Edit mode
            String labelSubCat = getResources().getString(
                    R.string.log_entry_label_edit_log)
                    + " - "
                    + CM.converDateFormate(
                    "yyyy-MM-dd HH:mm:ss",
                    "MMMM dd, yyyy - hh:mm aaa",
                    lifeModel.getLogDateTime());
            mBinding.lifeLogSummarySummaryHeader.logEntryGenericHeaderSubLabel2
                    .setText(labelSubCat);

        } else {
            String labelSubCat = getResources().getString(
                    R.string.log_entry_label_new_log)
                    + " - "
                    + CM.converDateFormate(
                    "yyyy-MM-dd HH:mm:ss",
                    "MMMM dd, yyyy - hh:mm aaa",
                    lifeModel.getLogDateTime());
            mBinding.lifeLogSummarySummaryHeader.logEntryGenericHeaderSubLabel2
                    .setText(labelSubCat);

        }
        // Also runs in edit mode, where the row is hidden but its label and icon still follow the
        // model.
        setFavoriteSelected();
    }


}
