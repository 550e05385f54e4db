/*
 * Shows the summary page of a supplements log entry inside the generic log entry activity: one row
 * per supplement with its quantity, a subtitle saying whether the log is new or being edited, and
 * a section for marking the entry as a favorite. init takes the shared wrapper from the hosting
 * ActGenericLogEntry, themes the header, then fills the list and the favorite section.
 * onDataChanged rebuilds the rows and subtitle whenever the data changes. Favorite state (name,
 * id, flag) is kept in fields, seeded from the first item and toggled by the heart button, and
 * onNext writes it into every item before switching to the next page.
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
import com.dorsarex.databinding.FragSupplementLogSummaryBinding;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class FragSupplementLogEntrySummary extends FragLogEntryAbs 
{
    /**
     * Wrapper obtained from the hosting activity; its items are both displayed here and updated in
     * onNext.
     */
    private Model_SupplementsLog_WS_wrapper supplementsLogWrapper;

    private FragSupplementLogSummaryBinding mBinding;
    private String favoriteName;
    /**
     * Local favorite state that onNext copies into every item; isFavorite is 1 when set and 0 when
     * cleared.
     */
    private int favoriteId, isFavorite;

    private ActGenericLogEntry actGenericLogEntry;
    public static FragSupplementLogEntrySummary getInstance() {
        return new FragSupplementLogEntrySummary();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View view = inflater.inflate(R.layout.frag_supplement_log_summary, container, false);
        // Binds the inflated view so that init and setListeners can reach the layout's views
        // through mBinding.
        mBinding = DataBindingUtil.bind(view);
        init();
        setListeners();
        return view;
    }

    private void init() 
    {
        // The wrapper and the activity reference are only taken from an ActGenericLogEntry host.
        if(getActivity() instanceof ActGenericLogEntry){
            this.supplementsLogWrapper = (((ActGenericLogEntry) getActivity()).getSupplementLogsWrapper());
            actGenericLogEntry=(ActGenericLogEntry)getActivity();
        }

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SUPPLEMENTS, getActivity()));

        mBinding.logEntrySupplementSummaryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SUPPLEMENTS));
        mBinding.logEntrySupplementSummaryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_supplements);
        // onDataChanged already calls setFavoriteSelected; populateFavorite then applies the
        // edit-mode rule on top of it.
        onDataChanged();
        populateFavorite();
    }

    private void setListeners() 
    {

        mBinding.logEntrySupplementSummaryHeader.logEntryImageBack.setOnClickListener(handleBackClick());

        mBinding.loginEntrySummaryAddToFavThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleFavorite();
            }
        });
    }

    private void populateFavorite() {
        /* If in Edit mode then don't give option to enter Favorites. */
        if (isInLogEditMode) 
        {
            mBinding.loginEntrySummarySupplementBottomView.setVisibility(View.GONE);
            return;
        }
        if(supplementsLogWrapper.getListOfItems().isEmpty())
            return;
        setFavoriteSelected();
    }
    private void setFavoriteSelected() 
    {
        // Favorite values are read from the first item only, since onNext writes the same values
        // to every item.
        if ((supplementsLogWrapper != null) && (supplementsLogWrapper.getListOfItems().size()>0))
        {
            favoriteName=supplementsLogWrapper.getListOfItems().get(0).getFavoriteName();
            favoriteId=supplementsLogWrapper.getListOfItems().get(0).getFavId();
            isFavorite=supplementsLogWrapper.getListOfItems().get(0).getIsFavorite();
            // A flag of exactly 1 shows the saved name in the log type color with the selected
            // image; any other value shows the default add-to-favorite label and heart.
            if (supplementsLogWrapper.getListOfItems().get(0).getIsFavorite() == 1)
            {
                mBinding.loginEntrySummaryAddToFavLabel.setText(supplementsLogWrapper.getListOfItems().get(0).getFavoriteName());
                mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, getActivity()));
                mBinding.loginEntrySummaryAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_SUPPLEMENTS));
            }
            else
            {
                mBinding.loginEntrySummaryAddToFavLabel.setText(R.string.log_entry_add_to_fav);
                mBinding.loginEntrySummaryAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
                mBinding.loginEntrySummaryAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
            }
        }
    }

    /**
     * responsible to show and update favorite section data
     */
    private void handleFavorite() 
    {
        // Tapping while already a favorite clears it immediately without a dialog; otherwise a
        // name input dialog opens.
        if (isFavorite > 0)
        {
            favoriteId=0;
            isFavorite=0;
            favoriteName= "";
            mBinding.loginEntrySummaryAddToFavLabel.setText(R.string.log_entry_add_to_fav);
            mBinding.loginEntrySummaryAddToFavLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.log_entry_generic_row_category_label_color));
            mBinding.loginEntrySummaryAddToFavThumb.setImageResource(R.drawable.log_entry_heartround);
        }
        else
        {
            ActParent mContext=(ActParent) getActivity();
            CM.showInputBoxForFavoriteEntry(mContext.createDialog(),mContext,getString(R.string.log_entry_add_to_fav), getString(R.string.log_entry_enter_favorite_name),
                    false, CV.SHOW_CANCEL, new CommonInputBoxListener() {
                        @Override
                        public void onClick(View dialog,KcsTextView okButton ,KcsTextView cancelButton,KcsEditText edtFavoriteName) {
                            if(okButton==null)
                                return;

                            // Blank or whitespace-only names show a toast and leave the favorite
                            // unset.
                            if(edtFavoriteName.getText().toString().trim().isEmpty())
                            {
                                Toast.makeText(getActivity(),"Favorite name can not be empty",Toast.LENGTH_SHORT).show();
                                return;
                            }
                            isFavorite = 1;
                            // A newly named favorite always gets id 0, dropping any id previously
                            // read from the first item.
                            favoriteId=0;
                            // The stored name is trimmed, so "  Morning " is saved as "Morning",
                            // while the label below shows the text as typed.
                            favoriteName=edtFavoriteName.getText().toString().trim();
                            mBinding.loginEntrySummaryAddToFavThumb.setImageResource(CM.getSelectedFavoriteImage(CV.LOG_TYPE_SUPPLEMENTS));
                            mBinding.loginEntrySummaryAddToFavLabel.setText(edtFavoriteName.getText().toString());
                            mBinding.loginEntrySummaryAddToFavLabel.setTextColor(CM.getColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, getActivity()));
                        }
                    });
        }
    }


    /**
     * Builds one display row per item, in list order, each with the fixed sub-label "Quantity".
     */
    private ArrayList<LogEntryItemDisplayDataBind> getData() {
        ArrayList<LogEntryItemDisplayDataBind> lists=new ArrayList<>();
        for (int i = 0; i < supplementsLogWrapper.getListOfItems().size(); i++) {
            LogEntryItemDisplayDataBind item=new LogEntryItemDisplayDataBind();
            item.categoryName.set((supplementsLogWrapper.getListOfItems().get(i).getCategoryName()));
            item.itemName.set((supplementsLogWrapper.getListOfItems().get(i).getItemName()));
            item.subItemName.set("Quantity");
            // %02d pads to at least two digits: 3 becomes "03", 12 stays "12", and 120 stays
            // "120".
            item.subItemValue.set(String.format("%02d", supplementsLogWrapper.getListOfItems().get(i).getSupplementCount()));
            lists.add(item);
        }
        return lists;
    }

    @Override
    public void onNext() 
    {
        // Copies the favorite state and the wrapper's date time into every item before the page
        // switch, so the next page sees them.
        for (Model_SupplementsLog_WS model_supplementsLog_ws : supplementsLogWrapper.getListOfItems()) 
        {
            model_supplementsLog_ws.setFavoriteName(favoriteName);
            model_supplementsLog_ws.setFavId(favoriteId);
            model_supplementsLog_ws.setIsFavorite(isFavorite);
            model_supplementsLog_ws.setLogDateTime(supplementsLogWrapper.getDataTime());
        }
        ((ActGenericLogEntry) getActivity()).switchToNextPage();
    }

    @Override
    public void onDataChanged() 
    {
        mBinding.logEntrySummarySupplementItemScroll.setItems(getData());
        // The subtitle uses the new-log label when the wrapper is null, the list is empty or the
        // first item's server log id is 0, and the edit-log label otherwise; both append the
        // wrapper's date converted from "yyyy-MM-dd HH:mm:ss" to "MMMM dd, yyyy - hh:mm aaa".
        String subHeaderText = supplementsLogWrapper==null || supplementsLogWrapper.getListOfItems().isEmpty() || (supplementsLogWrapper.getListOfItems().get(0).getServerLogId()==0)?getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", supplementsLogWrapper.getDataTime()):getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", supplementsLogWrapper.getDataTime());
        mBinding.logEntrySupplementSummaryHeader.logEntryGenericHeaderSubLabel2.setText(subHeaderText);
        // This overwrites the local favorite fields with the first item's values whenever the list
        // is not empty.
        setFavoriteSelected();
    }
}
