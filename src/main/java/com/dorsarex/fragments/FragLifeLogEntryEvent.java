/*
 * Builds one input row per life-log item from the host activity's model, lets the user fill each
 * row by typing or by picking from the past-log or idea screens, and keeps the Next button enabled
 * only while every row has text. Row index i is shared three ways: it is the container child
 * position, the row view id, and the index into lifeModel.getListOfItems(). pastLogIth carries
 * that index from a row's click to onActivityResult, where it is also the request code. Validation
 * on Next rejects blank rows and names repeated within a row, then writes each row's name and a
 * server item id back into the shared model. onCreateView runs init, which builds rows from the
 * activity's defaults; onDataChanged rebuilds them from lifeModel and refreshes the header label.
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
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.activity.ActGenericLog;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActPastLogs;
import com.dorsarex.bindmodel.FragLifeDataBind;
import com.dorsarex.database.Tbl_MasterItem;
import com.dorsarex.databinding.FragLifeLogEventEntryBinding;
import com.dorsarex.databinding.RowLifeLogEventEntryBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Relies on the inherited actGenericLogEntry field to receive the Next-button state, and overrides
 * the checkEnableNextButton, onNext and onDataChanged hooks.
 */
public class FragLifeLogEntryEvent extends FragLogEntryAbs {

    private LayoutInflater inflater;
    /**
     * Row index of the row whose past-log or idea screen was opened last; it doubles as the
     * request code and is set to -1 once a result has been applied.
     */
    private int pastLogIth = 0;
    /**
     * Shared model obtained from the host activity in init; it stays null when the host is not an
     * ActGenericLogEntry.
     */
    private Model_LifeLog_WS lifeModel;

    private com.dorsarex.databinding.FragLifeLogEventEntryBinding mBinding;

//    objects
    private Tbl_MasterItem tblMasterItem;


    /**
     * Returns a new instance with no arguments; all state comes from the host activity.
     */
    public static FragLifeLogEntryEvent getInstance() {
        return new FragLifeLogEntryEvent();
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
        View v = inflater.inflate(R.layout.frag_life_log_event_entry, container, false);
        // The binding must exist before init, since every later method reaches the rows through
        // mBinding.
        mBinding = DataBindingUtil.bind(v);

        init();


        return v;
    }

    private void init() {


        if (getActivity() instanceof ActGenericLogEntry) {
            lifeModel = ((ActGenericLogEntry) getActivity()).getLifeLogModel();

        }

        // Used by isDataEnteredValid to resolve a typed item name to a server item id.
        tblMasterItem = new Tbl_MasterItem(getActivity());


        // Themes the shared header and sets its icon and label for the life log type.
        mBinding.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_LIFE, getActivity()));
        mBinding.lifeLogEntryHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_LIFE));
        mBinding.lifeLogEntryHeader.logEntryGenericHeaderLogLabel2.setText(R.string.log_type_life);

        mBinding.lifeLogEntryHeader.logEntryImageBack.setOnClickListener(handleBackClick());

        setDefaultValues();




    }


    private void setDefaultValues() {
        // Builds rows from the activity's arrLifeEventDataBind list; it does nothing when that
        // list is null or empty. The cast assumes the host is an ActGenericLogEntry.
        if (((ActGenericLogEntry) getActivity()).arrLifeEventDataBind != null && ((ActGenericLogEntry) getActivity()).arrLifeEventDataBind.size() > 0) {

            int loop_size = ((ActGenericLogEntry) getActivity()).arrLifeEventDataBind.size();

            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            for (int i = 0; i < loop_size; i++) {

                FragLifeDataBind obj = ((ActGenericLogEntry) getActivity()).arrLifeEventDataBind.get(i);

                final View mView = inflater.inflate(R.layout.row_life_log_event_entry, null, false);
                // The view id is the row index, so the click handler can read the matching model
                // item through mView.getId().
                mView.setId(i);

                KcsTextView txtEventName = (KcsTextView) mView.findViewById(R.id.row_life_log_event_entry_item_txtEventName);
                txtEventName.setText(obj.eventName);
                txtEventName.setCompoundDrawablesWithIntrinsicBounds(obj.imgRes, 0, 0, 0);


                // Anonymous listeners may only capture effectively final locals, so the loop index
                // is copied.
                final int finalI = i;
                KcsTextView txtPastLog = (KcsTextView) mView.findViewById(R.id.row_life_log_event_entry_past_log);

                txtPastLog.setTag(i);
                txtPastLog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        pastLogIth = finalI;

                        Intent intent = new Intent(getActivity(), ActPastLogs.class);
                        intent.putExtra(CV.INTENT_IS_INGREDIENT, 0);

                        if (lifeModel != null) {
                            intent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, lifeModel.getType());
                            // The display name comes from the model item at the row's view id,
                            // which is the same index as i.
                            intent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME, lifeModel.getListOfItems().get(mView.getId()).getCategoryName());
                        }

                        intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);

                        // The row index is the request code. For example, tapping the third row
                        // sends request code 2, and onActivityResult fills child 2.
                        startActivityForResult(intent, pastLogIth);
                    }
                });


                mBinding.lifeLogEntryLnrDynemicEvents.addView(mView);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result is applied only when it succeeded and its request code matches the last tapped
        // row.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == pastLogIth) {

                // A value of -1 means the last result was already consumed.
                if (pastLogIth != -1) {

                    String strItemName = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
                    String strLogType = data.getStringExtra(CV.INTENT_PAST_LOG_TYPE);
                    int intCategorytype = data.getIntExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, 0);
                    int itemServerId = data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, -1);

                    // A blank item name leaves both the row and the model untouched.
                    if (strItemName.trim().length() > 0) {

                        // The container child at pastLogIth is the row that was built for that
                        // index.
                        RowLifeLogEventEntryBinding rowBinding = DataBindingUtil.getBinding(this.mBinding.lifeLogEntryLnrDynemicEvents.getChildAt(pastLogIth));

                        String currentTextInItems = rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim();

                        MultiAutoCompleteTextView edtInput = rowBinding.rowLifeLogEventEntryItemEdtInput;

                        String item = strItemName;

                        // Appending to existing text: "Tea," ends in a comma and becomes "Tea,
                        // Coffee"; "Tea" becomes "Tea, Coffee, "; an empty field becomes just
                        // "Coffee".
                        if (!TextUtils.isEmpty(currentTextInItems))
                            item = currentTextInItems +
                                    ((currentTextInItems.substring(currentTextInItems.length() - 1)).equalsIgnoreCase(",")
                                            ? " " + strItemName
                                            : ", " + strItemName + ", ");

                        edtInput.setText(item);
                        // Moves the cursor to the end of the appended text.
                        rowBinding.rowLifeLogEventEntryItemEdtInput.setSelection(rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().length());

                        // set server data..
                        lifeModel.getListOfItems().get(pastLogIth).setServerItemId(TextUtils.isEmpty(currentTextInItems) ? itemServerId : -1);
                        // The stored name is the trimmed field text, so a trailing ", " added
                        // above is not kept. The picker's server id set just before survives only
                        // when the field was empty; otherwise -1 leaves isDataEnteredValid to
                        // resolve the id by name.
                        lifeModel.getListOfItems().get(pastLogIth).setItemName(edtInput.getText().toString().trim());

                        // Consumed, so a repeated delivery with the same code is ignored.
                        pastLogIth = -1;
                    }
                }
            }
        }
    }


    /**
     * One watcher is shared by every row from populateItems, so any edit in any row rechecks the
     * Next button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            checkEnableNextButton();
        }
    };


    /**
     * Returns false on key-up events. With a non-null event it also returns false unless the
     * action is Done or the key is Enter. With a null event, as soft-keyboard actions usually
     * send, every action reaches validation. Returning true marks the action as handled. The
     * keyboard is hidden only when every row validates.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            if (actionId != EditorInfo.IME_ACTION_DONE &&
                    event != null &&
                    event.getKeyCode() != KeyEvent.KEYCODE_ENTER) {
                return false;
            }

            if (isDataEnteredValid()) {
                CM.hideSoftKeyboard(getActivity(), v);
            }

            return true;
        }
    };

    /**
     * Clears the container and adds one bound row per model item. It expects lifeModel to be
     * non-null and each item's category list to have at least one entry, since get(0) is read.
     */
    private void populateItems() {

        mBinding.lifeLogEntryLnrDynemicEvents.removeAllViews();

        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        for (int i = 0; i < lifeModel.getListOfItems().size(); i++) {

            final Model_LifeLog_WS.LifeItem lifeItem = lifeModel.getListOfItems().get(i);

            final View mView = inflater.inflate(R.layout.row_life_log_event_entry, null, false);
            mView.setId(i);

            // Binding here lets checkEnableNextButton, isDataEnteredValid and onActivityResult
            // fetch each row with DataBindingUtil.getBinding.
            RowLifeLogEventEntryBinding rowBinding = DataBindingUtil.bind(mView);


            rowBinding.rowLifeLogEventEntryItemTxtEventName.setText(lifeModel.getListOfItems().get(i).getCategoryName());

            rowBinding.rowLifeLogEventEntryItemTxtEventName
                    .setCompoundDrawablesWithIntrinsicBounds(
                            lifeModel.getListOfItems().get(i).getCatSmallThumb(), 0, 0, 0);

//            add text watcher
            rowBinding.rowLifeLogEventEntryItemEdtInput.addTextChangedListener(textWatcher);
            rowBinding.rowLifeLogEventEntryItemEdtInput.setOnEditorActionListener(editorActionListener);


            // The text is set after the watcher is attached, so checkEnableNextButton runs while
            // rows are still being added. onDataChanged checks again once every row exists.
            rowBinding.rowLifeLogEventEntryItemEdtInput.setText(lifeModel.getListOfItems().get(i).getItemName());

            // The example text is chosen by the type id of the item's first category.
            rowBinding.rowLifeLogEventEntryEg.setText(getStringsByCategory(lifeModel.getListOfItems().get(i).getLogItemCategoryList().get(0).getLogCategoryTypeId()));

            this.mBinding.lifeLogEntryLnrDynemicEvents.addView(rowBinding.getRoot());


            String hintText;
            if (lifeModel.getType() == 1)
                hintText = getResources().getString(R.string.life_event_hint);
            else
                hintText = getResources().getString(R.string.life_disrupter_hint);


            rowBinding.rowLifeLogEventEntryItemEdtInput.setHint("");


            // Attaches autocomplete suggestions for the life log type and the model's type to this
            // row's input.
            CM.setAutoCompleteTextView(getActivity(), CV.LOG_TYPE_LIFE, lifeModel.getType(), 0, rowBinding.rowLifeLogEventEntryItemEdtInput);


            // With three rows, rows 0 and 1 get Next and row 2 gets Done; a single row gets Done.
            if (lifeModel.getListOfItems().size() == 1 || i == (lifeModel.getListOfItems().size() - 1))
                //on last item...
                rowBinding.rowLifeLogEventEntryItemEdtInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            else {
                if (lifeModel.getListOfItems().size() > 1)
                    rowBinding.rowLifeLogEventEntryItemEdtInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }

            // Replaces the icon set a few lines above with the one that getThumbByCategory picks
            // for the first category.
            rowBinding.rowLifeLogEventEntryItemTxtEventName.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                    getThumbByCategory(lifeModel.getListOfItems().get(i).
                            getLogItemCategoryList().get(0).getLogCategoryTypeId())),
                    null, null, null);


            final int finalI = i;
            rowBinding.rowLifeLogEventEntryPastLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    pastLogIth = finalI;

                    Intent intent = new Intent(getActivity(), ActPastLogs.class);

                    intent.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                    intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);

                    if (lifeModel != null) {

                        intent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, lifeModel.getType());
                        intent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_DISPLAY_NAME, lifeModel.getListOfItems().get(mView.getId()).getCategoryName());
                        // Besides the display name, the row's first category type id is also sent
                        // to the past-log screen.
                        intent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, lifeItem.getLogItemCategoryList().get(0).getLogCategoryTypeId());
                    }

                    startActivityForResult(intent, pastLogIth);
                }
            });


            // The idea screen uses the same row-index request code, so its result is applied in
            // onActivityResult like a past-log pick.
            rowBinding.rowLifeLogEventEntryIdea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    pastLogIth = finalI;

                    Intent mIntent = new Intent(getActivity(), ActGenericLog.class);
                    mIntent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);

                    mIntent.putExtra(CV.INTENT_PAST_LOG_CATEGORYTYPE_ID, lifeItem.getLogItemCategoryList().get(0).getLogCategoryTypeId());
                    startActivityForResult(mIntent, pastLogIth);

                }
            });


        }
    }


//    enable NEXT btn only when every row has input
    @Override
    public void checkEnableNextButton() {

        // With no rows there is nothing to fill, so Next stays disabled.
        if (mBinding.lifeLogEntryLnrDynemicEvents.getChildCount() == 0) {
            actGenericLogEntry.enableNextButtonClick(false);
            return;
        }

        // A single row that is blank after trimming disables Next; it is enabled only after every
        // row passes.
        for (int i = 0; i < mBinding.lifeLogEntryLnrDynemicEvents.getChildCount(); i++) {
            RowLifeLogEventEntryBinding rowBinding = DataBindingUtil.getBinding(this.mBinding.lifeLogEntryLnrDynemicEvents.getChildAt(i));

            if (rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim().isEmpty()) {
                actGenericLogEntry.enableNextButtonClick(false);
                return;
            }
        }

        actGenericLogEntry.enableNextButtonClick(true);

    }

    @Override
    public void onNext() {

        // Moves on only when the host is an ActGenericLogEntry and every row validates; the
        // keyboard is hidden before the page switch.
        if (getActivity() instanceof ActGenericLogEntry) {

            if (isDataEnteredValid()) {
                CM.hideSoftKeyboard(getActivity(), mBinding.getRoot());
                ((ActGenericLogEntry) getActivity()).switchToNextPage();
            }
        }
    }


    @Override
    public void onDataChanged() {
        // Rebuilds the rows from lifeModel, rechecks Next, then sets the header sub-label.
        populateItems();

        checkEnableNextButton();

        // A non-zero server log id labels the entry as an edit, otherwise as new. The log time is
        // reformatted from "yyyy-MM-dd HH:mm:ss" to "MMMM dd, yyyy - hh:mm aaa".
        if (lifeModel.getServerLogId() != 0) {
            String label = getResources().getString(R.string.log_entry_label_edit_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", lifeModel.getLogDateTime());
            mBinding.lifeLogEntryHeader.logEntryGenericHeaderSubLabel2.setText(label);
        } else {
            String label = getResources().getString(R.string.log_entry_label_new_log) + " - " + CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", lifeModel.getLogDateTime());
            mBinding.lifeLogEntryHeader.logEntryGenericHeaderSubLabel2.setText(label);
        }

    }

    //    check entered data is valid...
    private boolean isDataEnteredValid() {

        // Checks the rows in order and stops at the first failure. Rows checked before that point
        // already have their model name and id updated.
        for (int i = 0; i < mBinding.lifeLogEntryLnrDynemicEvents.getChildCount(); i++) {
            RowLifeLogEventEntryBinding rowBinding = DataBindingUtil.getBinding(this.mBinding.lifeLogEntryLnrDynemicEvents.getChildAt(i));

            if (rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim().isEmpty()) {
                String toastMessage = "";

                // Type 1 uses the event wording; every other type uses the disruptor wording.
                if (lifeModel.getType() == 1)
                    toastMessage = "What kind of "
                            + lifeModel.getListOfItems().get(i).getCategoryName() + " event are you logging?";
                else
                    toastMessage = "what kind of "
                            + lifeModel.getListOfItems().get(i).getCategoryName() + " disruptor are you logging?";

                Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_SHORT).show();
                return false;

            }

            // The text is split on commas with any surrounding spaces. Trailing empty pieces are
            // dropped, so "Tea, Coffee," gives [Tea, Coffee].
            List<String> itemToVerify = Arrays.asList(rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim().split("\\s*,\\s*"));

            Set<String> set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            set.addAll(itemToVerify);

            // The case-insensitive set collapses equal names. For example, "Tea, tea" gives two
            // entries but a set of size 1, so the dialog is shown.
            if (set.size() < itemToVerify.size()) {
                CM.showMessageForValidation(new Dialog(getActivity()), getActivity(), "", getString(R.string.item_only_once), false, CV.SHOW_OK, null);
                return false;
            }


            // if itemserverid == -1 , get server id and set to the model...
            String enteredName = rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim();
            // Edited text no longer matches the stored name, so the id is reset to -1 to force a
            // lookup by the new name.
            if (!enteredName.equals(lifeModel.getListOfItems().get(i).getItemName()))
                lifeModel.getListOfItems().get(i).setServerItemId(-1);
            lifeModel.getListOfItems().get(i).setItemName(enteredName);

            // Whatever id the master-item table returns for the log type and trimmed text is
            // stored, including a miss value.
            if (lifeModel.getListOfItems().get(i).getServerItemId() == -1) {
                int itemId = tblMasterItem.SelectServerItemIdLogTypeAndItemNameWise(CV.LOG_TYPE_LIFE, rowBinding.rowLifeLogEventEntryItemEdtInput.getText().toString().trim());
                lifeModel.getListOfItems().get(i).setServerItemId(itemId);
            }

        }
        // Returns true when every row passed, and also when there are no rows at all.
        return true;
    }



    /*   sub strings model   */

    private String getStringsByCategory(int categoryId) {

        // Maps a category type id to the example text shown under the row. Unknown ids fall back
        // to the same text as 132, and 174 and 176 share one text.
        String strings = "";

        switch (categoryId) {

            case 137:
                strings = getResources().getString(R.string.life_hangover_bottom_text);
                break;

            case 138:
                strings = getResources().getString(R.string.life_jetlag_bottom_text);
                break;

            case 139:
                strings = getResources().getString(R.string.life_cold_flu_bottom_text);
                break;

            case 135:
                strings = getResources().getString(R.string.life_vacation_bottom_text);
                break;

            case 133:
                strings = getResources().getString(R.string.life_relax_example_bottom_text);
                break;

            case 132:
                strings = getResources().getString(R.string.life_play_example_bottom_text);
                break;

            case 136:
                strings = getResources().getString(R.string.life_menstruation_bottom_text);
                break;

            case 134:
                strings = getResources().getString(R.string.life_work_task_example_bottom_text);
                break;

            case 174:
            case 176:
                strings = getResources().getString(R.string.life_other_bottom_text);
                break;

            default:
                strings = getResources().getString(R.string.life_play_example_bottom_text);
                break;
        }


        return strings;
    }

    /**
     * A parallel mapping that picks the row icon. Unlike the text mapping, 174 and 176 get
     * different icons, and unknown ids fall back to the same icon as 132.
     */
    private int getThumbByCategory(int categoryId) {

        int thumbResource;

        switch (categoryId) {

            case 137:
                thumbResource = R.drawable.life_hangovericn;
                break;

            case 138:
                thumbResource = R.drawable.life_jetlagicn;
                break;

            case 139:
                thumbResource = R.drawable.life_coldfluicn;
                break;

            case 135:
                thumbResource = R.drawable.life_vacationicn;
                break;

            case 133:
                thumbResource = R.drawable.life_relaxicn;
                break;

            case 132:
                thumbResource = R.drawable.life_playicn;
                break;

            case 136:
                thumbResource = R.drawable.life_menstruationicn;
                break;

            case 134:
                thumbResource = R.drawable.life_worktaskicn;
                break;

            case 174:
                thumbResource = R.drawable.life_sexicn;
                break;

            case 176:
                thumbResource = R.drawable.life_moreicn;
                break;

            default:
                thumbResource = R.drawable.life_playicn;
                break;

        }

        return thumbResource;
    }
}
