/*
 * Shows the summary page of a sensation log entry: a header, one row per sensation item, and a
 * favourite toggle. onCreateView binds the layout. init then reads the shared item wrapper from an
 * ActGenericLogEntry host, fills the header and list, and loads favourite state, and setListeners
 * wires the back and heart controls. The favourite choice stays in three fields until onNext
 * copies them, with the wrapper's date time, onto every item and asks the host for the next page.
 * onDataChanged redraws the header, list and favourite state from the wrapper.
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
import com.dorsarex.databinding.FragSensationLogSummaryBinding;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.model.Model_SensationLog_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class FragSensationLogEntrySummary extends FragLogEntryAbs {
    private FragSensationLogSummaryBinding mBinding;
    private Model_SensationLog_WS_wrapper sensationModelWrapper;
    private ActGenericLogEntry actGenericLogEntry;
    /**
     * Favourite state being edited on this page: set from the first item by setFavoriteSelected,
     * changed by handleFavorite, and written to all items only in onNext.
     */
    private String favoriteName;
    private int favoriteId;
    private int isFavorite;

    public FragSensationLogEntrySummary() {
    }

    public static FragSensationLogEntrySummary getInstance() {
        KcsLog.i("TAG", "FragSensationLogEntrySummary1");
        return new FragSensationLogEntrySummary();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_sensation_log_summary, container, false);
        mBinding = DataBindingUtil.bind(view);

        init();
        setListeners();
        return view;
    }

    private void init() {
        // Only an ActGenericLogEntry host supplies the item wrapper and the page switch that
        // onNext uses.
        if (getActivity() instanceof ActGenericLogEntry) {
            sensationModelWrapper = ((ActGenericLogEntry) getActivity()).getSensationLogsWrapper();
            actGenericLogEntry = (ActGenericLogEntry) getActivity();
        }

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));
        mBinding.logEntrySensationSummaryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SENSATIONS));
        mBinding.logEntrySensationSummaryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_data_sensation);
        String mTextHead="";
         // The label is the edit string when the first item has a nonzero server log id and the
         // new-log string otherwise. Both branches pass the wrapper's date time with input pattern
         // yyyy-MM-dd HH:mm:ss and output pattern MMMM dd, yyyy - hh:mm aaa.
         mTextHead = (sensationModelWrapper != null && !sensationModelWrapper.getListOfItems().isEmpty() && sensationModelWrapper.getListOfItems().get(0).getServerLogId()!=0)
                ? getResources().getString(R.string.log_entry_label_edit_log) +" - "+
                CM.converDateFormate("yyyy-MM-dd HH:mm:ss","MMMM dd, yyyy - hh:mm aaa",sensationModelWrapper.getDataTime())
                :getResources().getString(R.string.log_entry_label_new_log) +" - "+
                CM.converDateFormate("yyyy-MM-dd HH:mm:ss","MMMM dd, yyyy - hh:mm aaa",sensationModelWrapper.getDataTime());

        mBinding.logEntrySensationSummaryHeader.logEntryGenericHeaderSubLabel2.setText(mTextHead);
        // The list is filled only when items exist, because getData reads get(0) before its loop.
        // With no items the scroll view gets no rows.
        if (!sensationModelWrapper.getListOfItems().isEmpty())
            mBinding.logEntrySummarySensationItemScroll.setItems(getData());

        populateFavorite();
    }

    private void setListeners() {
        mBinding.logEntrySensationSummaryHeader.logEntryImageBack.setOnClickListener(handleBackClick());

        mBinding.loginEntrySummaryAddToFavThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFavorite();
            }
        });
    }

    /**
     * In edit mode the whole favourite bar is hidden and the favourite fields keep the values
     * of the first item.
     */
    private void populateFavorite() {
        if (isInLogEditMode) {
            setFavoriteSelected();
            mBinding.loginEntrySummarySensationBottomView.setVisibility(View.GONE);
            return;
        }
        if (sensationModelWrapper.getListOfItems().isEmpty())
            return;
        setFavoriteSelected();
    }

    /**
     * All three fields come from the first item only, since onNext writes the same values to every
     * item. A flag of exactly 1 shows the stored name in the sensation colour with the selected
     * heart. Any other value shows the default label and round heart. A null or empty wrapper
     * changes nothing, so earlier field values remain.
     */
    private void setFavoriteSelected() {
        if (sensationModelWrapper != null && sensationModelWrapper.getListOfItems().size() > 0) {
            favoriteName = sensationModelWrapper.getListOfItems().get(0).getFavoriteName();
            favoriteId = sensationModelWrapper.getListOfItems().get(0).getFavId();
            isFavorite = sensationModelWrapper.getListOfItems().get(0).getIsFavorite();

            if (sensationModelWrapper.getListOfItems().get(0).getIsFavorite() == 1) { // favorite is selected
                mBinding.loginEntrySummaryAddToFavLabel.setText(sensationModelWrapper.getListOfItems().get(0).getFavoriteName());
                mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));
                mBinding.loginEntrySummaryAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_SENSATIONS));
            } else {
                mBinding.loginEntrySummaryAddToFavLabel.setText(R.string.log_entry_add_to_fav);
                mBinding.loginEntrySummaryAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
                mBinding.loginEntrySummaryAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
            }
        }
    }

    /**
     * Acts as a toggle. Any positive isFavorite clears the name, id and flag and restores the
     * default label. Otherwise a name dialog opens, and the fields change only once a non-blank
     * name is confirmed.
     */
    private void handleFavorite() {
        if (isFavorite > 0) {
            favoriteId = 0;
            isFavorite = 0;
            favoriteName = "";
            mBinding.loginEntrySummaryAddToFavLabel.setText(R.string.log_entry_add_to_fav);
            mBinding.loginEntrySummaryAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
            mBinding.loginEntrySummaryAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
        } else {
            ActParent parentAct = (ActParent) getActivity();
            CM.showInputBoxForFavoriteEntry(parentAct.createDialog(), parentAct,
                    getString(R.string.log_entry_add_to_fav),
                    getString(R.string.log_entry_enter_favorite_name), false,
                    CV.SHOW_CANCEL, new CommonInputBoxListener() {
                @Override
                public void onClick(View view, KcsTextView okButton, KcsTextView cancelButton, KcsEditText edtFavoriteName) {

                    // A null OK button ends the callback with nothing changed.
                    if (okButton == null)
                        return;

                    // A blank or whitespace-only name shows a toast and returns, so isFavorite
                    // stays 0 and the views are untouched.
                    if (edtFavoriteName.getText().toString().trim().isEmpty()) {
                        Toast.makeText(getActivity(), "Favorite name can not be empty", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isFavorite = 1;
                    // The id is set to 0 for a newly typed name, so no earlier favourite id is
                    // carried into onNext.
                    favoriteId = 0;
                    favoriteName = edtFavoriteName.getText().toString().trim();

                    mBinding.loginEntrySummaryAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_SENSATIONS));
                    mBinding.loginEntrySummaryAddToFavLabel.setText(edtFavoriteName.getText().toString());
                    mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));
                }
            });
        }
    }

    /**
     * Builds one display row per item, in list order, and needs at least one item. The category
     * name comes from the first item's type and is reused on every row. Type 1 labels the sub item
     * with the comfort string; any other type uses the discomfort string. Each value is the item's
     * comfort/discomfort level passed to CM.getProportionalValue with 4, then turned into text by
     * discomfortLevelToReadableString.
     */
    private ArrayList<LogEntryItemDisplayDataBind> getData() {
        ArrayList<LogEntryItemDisplayDataBind> subItems = new ArrayList<>();
        LogEntryItemDisplayDataBind logEntryItemDisplayDataBind = new LogEntryItemDisplayDataBind();

        int type = sensationModelWrapper.getListOfItems().get(0).getType();
        String categoryName = Model_SensationLog_WS.typeValueToReadableString(type);
        for (int i = 0; i < sensationModelWrapper.getListOfItems().size(); i++) {
            logEntryItemDisplayDataBind = new LogEntryItemDisplayDataBind();

            logEntryItemDisplayDataBind.categoryName.set(categoryName);
            logEntryItemDisplayDataBind.itemName.set(sensationModelWrapper.getListOfItems().get(i).getItemName());
            if (type == 1)
                logEntryItemDisplayDataBind.subItemName.set(getResources().getString(R.string.overall_sensationComfort));
            else
                logEntryItemDisplayDataBind.subItemName.set(getResources().getString(R.string.overall_sensationDiscomfort));

            logEntryItemDisplayDataBind.subItemValue.set(Model_SensationLog_WS.discomfortLevelToReadableString(
                    CM.getProportionalValue(sensationModelWrapper.getListOfItems().get(i).getComfortDiscomfortLevel(), 4)));

            subItems.add(logEntryItemDisplayDataBind);
        }

        return subItems;

    }

    @Override
    public void onNext() {
        // Every item gets the same favourite name, id and flag and the wrapper's date time before
        // the host switches pages. Under any other host nothing is written and no switch happens.
        if (getActivity() instanceof ActGenericLogEntry) {
            for (Model_SensationLog_WS obj : sensationModelWrapper.getListOfItems()) {
                obj.setFavoriteName(favoriteName);
                obj.setFavId(favoriteId);
                obj.setIsFavorite(isFavorite);

                obj.setLogDateTime(sensationModelWrapper.getDataTime());
            }
            ((ActGenericLogEntry) getActivity()).switchToNextPage();
        }
    }

    @Override
    public void onDataChanged() {
        // An empty list returns before any redraw, so the header, rows and favourite views keep
        // what they already showed.
        if (sensationModelWrapper.getListOfItems().isEmpty()) {
            return;
        }

        String headerSubTitle = (sensationModelWrapper != null && !sensationModelWrapper.getListOfItems().isEmpty() && sensationModelWrapper.getListOfItems().get(0).getServerLogId() != 0)
                ? getResources().getString(R.string.log_entry_label_edit_log) + " - " +
                CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", sensationModelWrapper.getDataTime())
                : getResources().getString(R.string.log_entry_label_new_log) + " - " +
                CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", sensationModelWrapper.getDataTime());

        mBinding.logEntrySensationSummaryHeader.logEntryGenericHeaderSubLabel2.setText(headerSubTitle);
        mBinding.logEntrySummarySensationItemScroll.setItems(getData());

        // Reloads the favourite fields from the first item, so a toggle made in handleFavorite but
        // not yet written by onNext is replaced.
        setFavoriteSelected();
    }
}
