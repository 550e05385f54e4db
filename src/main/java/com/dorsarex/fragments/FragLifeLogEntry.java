/*
 * Lets the user build the life part of a log entry: choosing an event (type 1) or a disruptor
 * (type 2), ticking category check boxes, setting the log date and time, or loading a saved
 * favourite. All state lives in the model that ActGenericLogEntry supplies; this fragment reads it
 * on creation and writes to it as the user edits. init sets up the header and listeners, then
 * populateCheckBoxWIthCategoryId tags each check box with a LifeItem and restores earlier ticks.
 * onNext later rebuilds the model's item list from the ticked boxes of the visible rows. The date
 * picker and favourites search run as child activities whose results arrive in onActivityResult.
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
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.databinding.FragLifeLogEntryBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.modeldb.Model_LifeLog_DB;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Ticks on the category check boxes are counted by one shared listener, and the host's next button
 * stays enabled only while that count is above zero.
 */
public class FragLifeLogEntry extends FragLogEntryAbs implements View.OnClickListener {

    private FragLifeLogEntryBinding mBinding;
    private Model_LifeLog_WS lifeModel;
    private int counterIsCheked = 0;
    /**
     * Keyed by position in the category list from the database (0, 1, 2, ...), not by category id;
     * populateCheckBoxWIthCategoryId relies on those positions to place items in the fixed layout
     * slots.
     */
    private LinkedHashMap<Integer, Model_LifeLog_WS.LifeItem> catToItemMap = new LinkedHashMap<>();
    /**
     * The two request codes let onActivityResult tell a date-picker result from a favourites
     * result.
     */
    private final int REQUEST_CUSTOM_DATETIME_PICKER = 1110;
    private final int REQUEST_FAVORITES = 1113;
    /**
     * Set when the date picker is launched and cleared at the end of onActivityResult, so a second
     * tap while the picker is opening does not start it again.
     */
    private boolean isDatePickerOk = false;
    /**
     * Number of ticked category check boxes across all four rows; it is decremented only while
     * above zero, so it never goes negative.
     */
    private int checkedItemCount = 0;


    public static FragLifeLogEntry getInstance() {
        return new FragLifeLogEntry();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init reads mBinding, so the view must be bound before init runs.
        View v = inflater.inflate(R.layout.frag_life_log_entry, container, false);
        mBinding = DataBindingUtil.bind(v);
        init();
        return v;
    }

    private void init() {

        // The shared model comes only from an ActGenericLogEntry host; every later step
        // dereferences lifeModel, so the fragment must be hosted there.
        if (getActivity() instanceof ActGenericLogEntry) {
            lifeModel = ((ActGenericLogEntry) getActivity()).getLifeLogModel();
        }


        // A nonzero server log id means the log already exists on the server, so the header reads
        // as an edit rather than a new log.
        if (lifeModel.getServerLogId() != 0) {
            mBinding.lifeLogEntryLifeHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_edit_log));
        } else {
            mBinding.lifeLogEntryLifeHeader.logEntryGenericHeaderSubLabel.setText(getResources().getString(R.string.log_entry_label_new_log));
        }

        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_LIFE, getActivity()));
        mBinding.lifeLogEntryLifeHeader.logEntryGenericHeaderThumb.setImageResource(CM.getThumbByLogEntryHeader1(CV.LOG_TYPE_LIFE));
        mBinding.lifeLogEntryLifeHeader.logEntryGenericHeaderLogLabel.setText(R.string.log_type_life);
        // The model stores "yyyy-MM-dd HH:mm:ss" and the header shows "MMMM dd, yyyy - hh:mm aaa";
        // dateTimeSettingsClick parses this text back, so both format strings must stay matched.
        mBinding.lifeLogEntryLifeHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", lifeModel.getLogDateTime()));
        mBinding.lifeLogEntryLifeHeader.logEntryGenericDateAndTime.setOnClickListener(dateTimeSettingsClick);


        mBinding.lifeLogEntryRoundedButtonEvent.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.lifeLogEntryRoundedButtonEvent.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(),CV.LOG_TYPE_LIFE));
        CM.setPaddingForRoundedCornerButton(mBinding.lifeLogEntryRoundedButtonEvent,getActivity());

        mBinding.lifeLogEntryGenericHeaderLogLabel.setText(R.string.log_entry_life_select_event_header);


        mBinding.lifeLogEntryRoundedButtonDistruptor.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.lifeLogEntryRoundedButtonDistruptor.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(),CV.LOG_TYPE_LIFE));
        CM.setPaddingForRoundedCornerButton(mBinding.lifeLogEntryRoundedButtonDistruptor,getActivity());


        mBinding.lifeLogEntryRoundedButtonFav.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
        mBinding.lifeLogEntryRoundedButtonFav.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(),CV.LOG_TYPE_LIFE));
        CM.setPaddingForRoundedCornerButton(mBinding.lifeLogEntryRoundedButtonFav,getActivity());



        // Check-box listeners are attached before populateCheckBoxWIthCategoryId runs, so the
        // ticks it restores go through the listener and raise checkedItemCount, enabling the next
        // button.
        mBinding.lifeLogEntryChkPlay.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkRelax.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkVacation.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkWork.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkSex.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkHormones.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkHangover.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkjetLag.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkCold.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryChkOther2.setOnCheckedChangeListener(onCheckedChangeListener);

        mBinding.lifeLogEntryRoundedButtonFav.setOnClickListener(this);
        mBinding.lifeLogEntryLifeHeader.logEntryImageBack.setOnClickListener(handleBackClick());

        // This runs before the event and disruptor listeners are attached. Its setChecked on the
        // type button then does not trigger resetViews, which would untick every box and empty the
        // model's item list.
        populateCheckBoxWIthCategoryId();
        mBinding.lifeLogEntryRoundedButtonEvent.setOnCheckedChangeListener(onCheckedChangeListener);
        mBinding.lifeLogEntryRoundedButtonDistruptor.setOnCheckedChangeListener(onCheckedChangeListener);

    }


    private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores taps while a picker launch is already pending.
            if (isDatePickerOk) return;
            isDatePickerOk = true;
            Intent intent = new Intent(getActivity(), ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", 3);
            // The picker receives the date in the model's storage format, converted back from the
            // text shown in the header.
            String   actLogDate = CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss", mBinding.lifeLogEntryLifeHeader.logEntryGenericDateAndTime.getText().toString());
            intent.putExtra("INTENT_DATE", actLogDate);
            intent.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            startActivityForResult(intent, REQUEST_CUSTOM_DATETIME_PICKER);

        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results change nothing, but the picker guard below is still
        // released.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CUSTOM_DATETIME_PICKER) {

                // The picker returns storage format; the header gets the display form and the
                // model keeps the raw string.
                String setDate = intent.getStringExtra("result");

                mBinding.lifeLogEntryLifeHeader.logEntryGenericDateAndTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", setDate));
                lifeModel.setLogDateTime(setDate);
            } else if (requestCode == REQUEST_FAVORITES) {

                // A missing id falls back to 0 and a missing name to an empty string.
                int fav_id = intent.getExtras().getInt("intent_favorite_id", 0);
                String fav_name = intent.getExtras().getString("intent_favorite_name", "");

                // The enjoyment level is copied from the favourite even if its item list turns out
                // empty below.
                updateEnjoymentLevelValue(fav_id);


                String fav_id_logitems = intent.getExtras().getString(CV.INTENT_FAV_ITEMID, "");

                if (!TextUtils.isEmpty(fav_id_logitems)) {
                    // Loads the favourite's life items from the local table using the id string
                    // returned by the search screen.
                    ArrayList<Model_LifeLog_WS.LifeItem> favLogItemList = ((DorsaRexApp) getActivity().getApplicationContext()).tbl_LifeLog.getItemsAsFavItemIdsWise(CV.LOG_TYPE_LIFE, fav_id_logitems);
                    if (favLogItemList != null && favLogItemList.size() > 0) {
                        // The old map entries and items are discarded so that only the favourite's
                        // items can be restored by populateCheckBoxWIthCategoryId.
                        this.catToItemMap.clear();
                        lifeModel.getListOfItems().clear();

                        lifeModel.setListOfItems(favLogItemList);
                        // Check boxes are rebuilt with listeners attached, so each tick or untick
                        // updates checkedItemCount. The model's type is not changed here, so
                        // re-checking the current type button does not reset the boxes.
                        populateCheckBoxWIthCategoryId();

                        lifeModel.setIsFavorite(1);
                        lifeModel.setFavId(fav_id);
                        lifeModel.setFavoriteName(fav_name);
                    }
                }
            }
        }

        // Released for every request code and result, so the date picker can be opened again after
        // any return.
        isDatePickerOk = false;
    }

    private void updateEnjoymentLevelValue(int favId) {
        // Reads the saved favourite row by its id and copies only its enjoyment or stress level
        // into the model.
        Model_LifeLog_DB model_lifeLog_db = ((DorsaRexApp) getActivity().getApplicationContext()).tbl_LifeLog.SelectFavouriteIDWiseData(favId);
        lifeModel.setEnjoyStressLevel(model_lifeLog_db.EnjoyStressLevel);


    }

    /*** Since the layout is NOT dynamic, we will have to hardcode here and populate the check boxes*/
    private void populateCheckBoxWIthCategoryId() {
        // Categories are read from the database on every call, and their order decides which
        // layout slot each one fills.
        List<Model_LogCategoryType_DB> logTypeList = new Tbl_LogCategoryType(getActivity()).getLogCategoryByLogType(CV.LOG_TYPE_LIFE);
        for (int i = 0; i < logTypeList.size(); i++) {
            ArrayList<LogItemCategory> logCategoryList = new ArrayList<>();
            LogItemCategory logItemCategory = new LogItemCategory();
            logItemCategory.LogItemTypeName = logTypeList.get(i).LogCategoryDisplayName;
            logItemCategory.LogCategoryTypeId = logTypeList.get(i).LogCategoryTypeId;
            logCategoryList.add(logItemCategory);
            // Placeholder item with server item id 0, so its check box starts unticked; its single
            // category carries the display name and type id.
            catToItemMap.put(i, new Model_LifeLog_WS.LifeItem(0, "", logTypeList.get(i).LogCategoryDisplayName, logCategoryList, getSmallThumbByCategoryId(logTypeList.get(i).LogCategoryTypeId)));

            //even though we have two views, the value remains in the model class where it was actually set
            for (Model_LifeLog_WS.LifeItem item : lifeModel.getListOfItems()) {
                // Items are matched by their first category's type id; if several model items
                // match, the last one wins the slot.
                if (logTypeList.get(i).LogCategoryTypeId == item.getLogItemCategoryList().get(0).getLogCategoryTypeId()) {
                    item.setCatSmallThumb(getSmallThumbByCategoryId(item.getLogItemCategoryList().get(0).getLogCategoryTypeId()));
                    catToItemMap.put(i, item);
                }
            }
        }
        // Slot mapping: row 1 holds positions 0 to 2, row 2 holds 3 and 8, row 3 holds 4 to 6, and
        // row 4 holds 7 and 9. The category list must therefore have at least ten entries. A box
        // is ticked only when its item has a nonzero server item id.
        for (int i = 0; i < 3; i++) {
            mBinding.lifeLogEntryLinearDynamicRow1.getChildAt(i).setTag(catToItemMap.get(i));
            ((CheckBox) mBinding.lifeLogEntryLinearDynamicRow1.getChildAt(i)).setChecked(catToItemMap.get(i).getServerItemId() != 0);

        }

        // The second row uses positions 3 and 8, not consecutive ones.
        mBinding.lifeLogEntryLinearDynamicRow2.getChildAt(0).setTag(catToItemMap.get(3));
        ((CheckBox) mBinding.lifeLogEntryLinearDynamicRow2.getChildAt(0)).setChecked(catToItemMap.get(3).getServerItemId() != 0);

        mBinding.lifeLogEntryLinearDynamicRow2.getChildAt(1).setTag(catToItemMap.get(8));
        ((CheckBox) mBinding.lifeLogEntryLinearDynamicRow2.getChildAt(1)).setChecked(catToItemMap.get(8).getServerItemId() != 0);


        // For example, when i is 2 the third box of row 3 gets the item at position 6.
        for (int i = 0; i < 3; i++) {
            mBinding.lifeLogEntryLinearDynamicRow3.getChildAt(i).setTag(catToItemMap.get(4 + i));
            ((CheckBox) mBinding.lifeLogEntryLinearDynamicRow3.getChildAt(i)).setChecked(catToItemMap.get(4 + i).getServerItemId() != 0);

        }

        mBinding.lifeLogEntryLinearDynamicRow4.getChildAt(0).setTag(catToItemMap.get(7));
        ((CheckBox) mBinding.lifeLogEntryLinearDynamicRow4.getChildAt(0)).setChecked(catToItemMap.get(7).getServerItemId() != 0);

        mBinding.lifeLogEntryLinearDynamicRow4.getChildAt(1).setTag(catToItemMap.get(9));
        ((CheckBox) mBinding.lifeLogEntryLinearDynamicRow4.getChildAt(1)).setChecked(catToItemMap.get(9).getServerItemId() != 0);

        // For a log that already exists, the event or disruptor choice is locked and the two
        // buttons are faded.
        if (lifeModel.getServerLogId() != 0) {
            mBinding.lifeLogEntryRoundedButtonEvent.setEnabled(false);
            mBinding.lifeLogEntryRoundedButtonDistruptor.setEnabled(false);
            mBinding.lifeLogEntryRoundedButtonEvent.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
            mBinding.lifeLogEntryRoundedButtonDistruptor.setAlpha(CV.MODIFY_LOG_SUBCATEOGRY_BTN_ALPHA);
        }

        // Any type other than 1 checks the disruptor button, though only type 2 switches the rows
        // below.
        if (lifeModel.getType() == 1) {
            mBinding.lifeLogEntryRoundedButtonEvent.setChecked(true);
        } else {
            mBinding.lifeLogEntryRoundedButtonDistruptor.setChecked(true);
        }

        // Repeats the row visibility set by the type listener, because during init that listener
        // is not yet attached to the type buttons.
        if(lifeModel.getType() == 1)
        {
            mBinding.lifeLogEntryGenericHeaderLogLabel .setText(R.string.log_entry_life_select_event_header);
            mBinding.lifeLogEntryLinearDynamicRow1.setVisibility (View.VISIBLE);
            mBinding.lifeLogEntryLinearDynamicRow2.setVisibility (View.VISIBLE);
            mBinding.lifeLogEntryLinearDynamicRow3 .setVisibility(View.GONE);
            mBinding.lifeLogEntryLinearDynamicRow4 .setVisibility(View.GONE);
        }
        else  if( lifeModel.getType() == 2)
        {
            mBinding.lifeLogEntryGenericHeaderLogLabel .setText(R.string.log_entry_life_select_disruptor_header);
            mBinding.lifeLogEntryLinearDynamicRow1.setVisibility (View.GONE);
            mBinding.lifeLogEntryLinearDynamicRow2.setVisibility (View.GONE);
            mBinding.lifeLogEntryLinearDynamicRow3 .setVisibility(View.VISIBLE);
            mBinding.lifeLogEntryLinearDynamicRow4 .setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onNext() {
        // Moves on only when the host is ActGenericLogEntry and at least one box is ticked.
        if (getActivity() instanceof ActGenericLogEntry) {
            if (isDataEnteredValid()) {
                ((ActGenericLogEntry) getActivity()).switchToNextPage();
            }
        }
    }

    private boolean isDataEnteredValid() {
        // The item list is rebuilt from scratch on every call, so it holds exactly the ticked
        // boxes of the current type's rows.
        lifeModel.getListOfItems().clear();

        // Type 1 reads rows 1 and 2; any other type reads rows 3 and 4. Each ticked box
        // contributes the LifeItem stored in its tag.
        if (lifeModel.getType() == 1)
        {
            for (int i = 0; i < mBinding.lifeLogEntryLinearDynamicRow1.getChildCount(); i++) {
                CheckBox chk = (CheckBox) mBinding.lifeLogEntryLinearDynamicRow1.getChildAt(i);
                if (chk.isChecked()) {
                    Model_LifeLog_WS.LifeItem lifeItem = (Model_LifeLog_WS.LifeItem) chk.getTag();
                    lifeModel.getListOfItems().add(lifeItem);
                }
            }
            for (int i = 0; i < mBinding.lifeLogEntryLinearDynamicRow2.getChildCount(); i++) {
                CheckBox chk = (CheckBox) mBinding.lifeLogEntryLinearDynamicRow2.getChildAt(i);
                if (chk.isChecked()) {
                    Model_LifeLog_WS.LifeItem lifeItem = (Model_LifeLog_WS.LifeItem) chk.getTag();
                    lifeModel.getListOfItems().add(lifeItem);
                }
            }
        } else
        {
            for (int i = 0; i < mBinding.lifeLogEntryLinearDynamicRow3.getChildCount(); i++) {
                CheckBox chk = (CheckBox) mBinding.lifeLogEntryLinearDynamicRow3.getChildAt(i);
                if (chk.isChecked()) {
                    Model_LifeLog_WS.LifeItem lifeItem = (Model_LifeLog_WS.LifeItem) chk.getTag();
                    lifeModel.getListOfItems().add(lifeItem);
                }
            }
            for (int i = 0; i < mBinding.lifeLogEntryLinearDynamicRow4.getChildCount(); i++) {
                CheckBox chk = (CheckBox) mBinding.lifeLogEntryLinearDynamicRow4.getChildAt(i);
                if (chk.isChecked()) {
                    Model_LifeLog_WS.LifeItem lifeItem = (Model_LifeLog_WS.LifeItem) chk.getTag();
                    lifeModel.getListOfItems().add(lifeItem);
                }
            }
        }
        // With nothing ticked the user sees a toast naming events or disruptors to match the type,
        // and the page does not advance.
        if (lifeModel.getListOfItems().isEmpty()) {
            String errorTxt = lifeModel.getType() == 1 ? "Select your event(s)" : "Select your disruptor(s)";
            Toast.makeText(getActivity(), errorTxt, Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.lifeLogEntryRoundedButtonFav) {
            Intent i = new Intent(getActivity(), ActSearchFavorites.class);
            i.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);
            // The current type is passed along so the favourites search can filter by it.
            i.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, lifeModel.getType());


            startActivityForResult(i, REQUEST_FAVORITES);
        }
    }

    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Choosing a type switches which pair of rows is visible and then clears every tick
            // and any loaded favourite.
            if (isChecked && buttonView.getId() == mBinding.lifeLogEntryRoundedButtonEvent.getId()) {
                lifeModel.setType(1);
                mBinding.lifeLogEntryGenericHeaderLogLabel.setText(R.string.log_entry_life_select_event_header);
                mBinding.lifeLogEntryLinearDynamicRow1.setVisibility (View.VISIBLE);
                mBinding.lifeLogEntryLinearDynamicRow2.setVisibility (View.VISIBLE);
                mBinding.lifeLogEntryLinearDynamicRow3 .setVisibility(View.GONE);
                mBinding.lifeLogEntryLinearDynamicRow4 .setVisibility(View.GONE);
                // Unticking inside resetViews calls this listener again for each box, which brings
                // checkedItemCount back down.
                resetViews();
            } else if (isChecked && buttonView.getId() == mBinding.lifeLogEntryRoundedButtonDistruptor.getId()) {
                lifeModel.setType(2);
                mBinding.lifeLogEntryGenericHeaderLogLabel.setText(R.string.log_entry_life_select_disruptor_header);
                mBinding.lifeLogEntryLinearDynamicRow1.setVisibility (View.GONE);
                mBinding.lifeLogEntryLinearDynamicRow2.setVisibility (View.GONE);
                mBinding.lifeLogEntryLinearDynamicRow3 .setVisibility(View.VISIBLE);
                mBinding.lifeLogEntryLinearDynamicRow4 .setVisibility(View.VISIBLE);
                resetViews();
            } else {
                // Every other button here is a category check box; setChecked fires this listener
                // only when the state really changes, so each change is counted once.
                if (isChecked) {
                    checkedItemCount++;
                } else if (checkedItemCount > 0) {
                    checkedItemCount--;
                }
                checkEnableNextButton();

            }
        }
    };


    private void resetViews() {
        // Assumes every child of linearLayout2 is a row whose children are all check boxes; boxes
        // in hidden rows are unticked too.
        for (int i = 0; i < mBinding.linearLayout2.getChildCount(); i++) {
            ViewGroup viewGroup = (ViewGroup) mBinding.linearLayout2.getChildAt(i);
            for (int j = 0; j < viewGroup.getChildCount(); j++) {
                ((CheckBox) viewGroup.getChildAt(j)).setChecked(false);
            }
        }
        // Switching the type also drops any loaded favourite, so a favourite can't be saved under
        // the other type.
        lifeModel.setIsFavorite(CV.IS_FAVORITE_FALSE);
        lifeModel.setFavId(0);
        lifeModel.setFavoriteName("");
        lifeModel.getListOfItems().clear();
    }

    @Override
    public void checkEnableNextButton() {
        // The next button is enabled while at least one category box is ticked.
        actGenericLogEntry.enableNextButtonClick(checkedItemCount > 0);
    }

    /**
     * Maps a life category id to its small icon drawable for the item shown in each slot.
     */
    public int getSmallThumbByCategoryId( int catId )
    {
        switch (catId)
        {
            case 132:
                return   R.drawable.life_playicn;

            case 133:
                return   R.drawable.life_relaxicn;

            case 134:
                return   R.drawable.life_worktaskicn;

            case 135:
                return   R.drawable.life_vacationicn;


            case 174:
                return        R.drawable.life_sexicn;


            case 136:
                return R.drawable.life_menstruationicn;


            case 137:
                return R.drawable.life_hangovericn;

            case 138:
                return R.drawable.life_jetlagicn;


            case 139:
                return R.drawable.life_coldfluicn;

            case 176:
                return R.drawable.life_moreicn;



        }

        // Any id not listed gives 0, so the item gets no icon resource.
        return 0;
    }
}
