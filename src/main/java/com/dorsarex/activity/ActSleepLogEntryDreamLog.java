/*
 * Shows the screen that adds one dream entry to a sleep log that is being built, and loads that
 * log from shared preferences. The IS_EDIT_FOR_SLEEP flag decides whether the edit copy or the
 * new-entry copy is read, and later which one is written back. The user picks one of four
 * categories, sets a seekbar level, types a note and can change the dream time with a picker that
 * is bounded by the sleep start and end times. Next checks the choice and time, appends a
 * DreamList to the model, saves the JSON, sends it through SenderMessage on the sleep log path,
 * and then finishes or moves on to the wake-up screen. Between onStart and onStop, a local
 * broadcast receiver can close this screen and open the sleep home screen.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelletix.KcsLogEntryHorizontalScrollView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryGenericDataBind;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.databinding.ActLogEntrySleepDreamlogBinding;
import com.dorsarex.databinding.LogEntryItemCategorySelectionRowBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class ActSleepLogEntryDreamLog extends AppCompatActivity implements View.OnClickListener {

    ActLogEntrySleepDreamlogBinding mBinding;
    ActSleepLogEntryDreamLog thisActivity;
    ModelSleepLogWS modelSleepLogWS;
    /**
     * dreamDateTime holds the chosen dream time in yyyy-MM-dd HH:mm:ss, and strStartDate and
     * strEndDate are the bounds it is checked against; init sets all three.
     */
    String dreamDateTime, strStartDate, strEndDate;
    /**
     * Stays null until the user taps a category, and isDatEnteredValid stops Next while it is
     * null.
     */
    private KcsLogEntryHorizontalScrollView.DataItem selectedItem;
    /**
     * Created and registered in onStart and unregistered in onStop, so each start replaces the
     * previous instance.
     */
    SleepSyncReceiver mSleepReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_log_entry_sleep_dreamlog);
        init();
    }

    private void init() {

        // Single selection keeps only one category chosen, so the last tapped item is the whole
        // answer.
        mBinding.logEntrySleepDreamlogInsertedItemContainer.setAllowMultiSelect(false);

        CM.setAdBanner(mBinding.banner);

        // The same preference flag chooses the write key in setDataInModel, so the model is read
        // from and written back to the same copy.
        if ((boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false)) {
            modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(thisActivity);
        } else {
            modelSleepLogWS = CM.getModelFromSharePrefernece(thisActivity);
        }

        LogEntryGenericDataBind genericDataBind = CM.getBinderByLogType(CV.LOG_TYPE_SLEEP, thisActivity);
        mBinding.logEntrySleepDreamlogThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SLEEP));
        mBinding.logEntrySleepDreamlogThumb2.setBackground(genericDataBind.roundedImage.get());

        mBinding.logEntrySleepDreamlogNext.setTextColor(ContextCompat.getColor(thisActivity, R.color.white));
        mBinding.logEntrySleepDreamlogNext.setOnClickListener(thisActivity);
        mBinding.logEntrySleepDreamlogImgBack.setOnClickListener(thisActivity);
        mBinding.logEntrySleepDreamlogSeekbarQ1.setItems(getSeekBarItem());
        mBinding.logEntrySleepDreamlogSeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity));
        mBinding.logEntrySleepDreamlogSeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(thisActivity, R.drawable.seekbar_thumb_sleep));

        mBinding.logEntrySleepDreamlogInsertedItemContainer.setItemsTemp(getHorizontalListItemsList(), R.color.common_white_color_with_30_per_opacity, R.color.white, 0);
        mBinding.logEntrySleepDreamlogInsertedItemContainer.setOnItemClickListener(itemClickListener);

        // The dream time starts at the log's start time. When the log has none, the start bound
        // and the dream time both become the current time, so a fresh entry lies inside its own
        // window.
        dreamDateTime = modelSleepLogWS.LogDateTime;
        if (modelSleepLogWS.LogDateTime != null && modelSleepLogWS.LogDateTime.length() > 0) {
            strStartDate = modelSleepLogWS.LogDateTime;
        } else {
            strStartDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            dreamDateTime = strStartDate;
        }
        // The end bound is the stored end time unless it is null or equals CV.CONSTANT_DATE
        // (ignoring case); in that case the current time is used.
        if (modelSleepLogWS.LogEndDateTime != null && !modelSleepLogWS.LogEndDateTime.equalsIgnoreCase(CV.CONSTANT_DATE)) {
            strEndDate = modelSleepLogWS.LogEndDateTime;
        } else {
            strEndDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        }

        // dreamDateTime equals strStartDate at this point, so the label shows the dream time in
        // the longer display format.
        mBinding.logEntrySleepDreamlogDatetime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", strStartDate));
        mBinding.logEntrySleepDreamlogDatetime.setOnClickListener(dateTimeSettingsClick);
    }

    private ArrayList<KcsLogEntryHorizontalScrollView.DataItem> getHorizontalListItemsList() {
        // Categories are matched to the four icon pairs by position, so the query must return at
        // least four rows in the order unknown, good, bad, weird; fewer rows throw
        // IndexOutOfBoundsException.
        List<Model_LogCategoryType_DB> logCategoryList = new Tbl_LogCategoryType(thisActivity).getLogCategoryByLogTypeAndSubCategoryType(CV.LOG_TYPE_SLEEP, CV.LOG_TYPE_SLEEP_DREAMLOG_CATEGORY);
        ArrayList<KcsLogEntryHorizontalScrollView.DataItem> dataItems = new ArrayList<>();
        dataItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_unknown, R.drawable.sleep_unknownact, "", logCategoryList.get(0).LogCategoryDisplayName, logCategoryList.get(0).LogCategoryTypeId));
        dataItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_good, R.drawable.sleep_goodact, "", logCategoryList.get(1).LogCategoryDisplayName, logCategoryList.get(1).LogCategoryTypeId));
        dataItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_bad, R.drawable.sleep_badact, "", logCategoryList.get(2).LogCategoryDisplayName, logCategoryList.get(2).LogCategoryTypeId));
        dataItems.add(new KcsLogEntryHorizontalScrollView.DataItem(R.drawable.sleep_weird, R.drawable.sleep_weirdact, "", logCategoryList.get(3).LogCategoryDisplayName, logCategoryList.get(3).LogCategoryTypeId));
        return dataItems;
    }

    private View.OnClickListener dateTimeSettingsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CM.setViewDisableForTemp(mBinding.logEntrySleepDreamlogDatetime);
            Intent intent = new Intent(thisActivity, ActCustomDateTimePicker.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_SLEEP);
            intent.putExtra("INTENT_IS_MIN_MAX_DATETIME", true);
            // The picker bounds follow the same rules as init, but "now" is read at click time
            // rather than reused from strStartDate or strEndDate.
            if (modelSleepLogWS.LogDateTime != null && modelSleepLogWS.LogDateTime.length() > 0) {
                intent.putExtra("INTENT_MIN_DATETIME_FOR_SLEEP", modelSleepLogWS.LogDateTime);
            } else {
                intent.putExtra("INTENT_MIN_DATETIME_FOR_SLEEP", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            }

            if (modelSleepLogWS.LogEndDateTime != null && !modelSleepLogWS.LogEndDateTime.equalsIgnoreCase(CV.CONSTANT_DATE)) {
                intent.putExtra("INTENT_MAX_DATETIME_FOR_SLEEP", modelSleepLogWS.LogEndDateTime);
            } else {
                intent.putExtra("INTENT_MAX_DATETIME_FOR_SLEEP", CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            }
            intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_DATE_TIME);
            // The picker is seeded by turning the shown label back into the storage format; the
            // display format has no seconds, so a time with 45 seconds comes back with 00.
            intent.putExtra("INTENT_DATE", CM.converDateFormate("MMMM dd, yyyy - hh:mm aaa", "yyyy-MM-dd HH:mm:ss", mBinding.logEntrySleepDreamlogDatetime.getText().toString()));
            intent.putExtra(CV.INTENT_DEFAULT_SET_TIME, true);
            // Request code 1 is the only code that onActivityResult handles.
            startActivityForResult(intent, 1);
        }
    };

    private KcsLogEntryHorizontalScrollView.OnItemClickListener itemClickListener = new KcsLogEntryHorizontalScrollView.OnItemClickListener() {
        @Override
        public void onItemClick(int previousSelectedIndex, int currentSelectedIndex, KcsLogEntryHorizontalScrollView.DataItem item, View previousSelectedView, ViewParent parent) {
            LogEntryItemCategorySelectionRowBinding itemCategorySelectionRowBinding = DataBindingUtil.getBinding(mBinding.logEntrySleepDreamlogInsertedItemContainer.getChildAt(currentSelectedIndex));
            // Only the tapped item is stored; the selection indexes and views are not used.
            selectedItem = item;
        }
    };

    @Override
    public void onClick(View v) {
        // Both buttons go through CM.setViewDisableForTemp before any action runs.
        CM.setViewDisableForTemp(v);
        if (v == mBinding.logEntrySleepDreamlogImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBinding.logEntrySleepDreamlogNext) {
            // The model is changed only when a category is chosen and the dream time lies within
            // the sleep window.
            if (isDatEnteredValid()) {
                setDataInModel();
            }
        }
    }

    private void setDataInModel() {

        LogItemCategory logItemCategory = new LogItemCategory();
        logItemCategory.LogCategoryTypeId = selectedItem.getCategoryId();
        logItemCategory.LogItemTypeName = selectedItem.getCategoryName();

        // The seekbar interval is scaled through CM.getUnitIntervalValue against
        // DREAM_SEEKBAR_MAX_VALUE. The note is taken from the text field as typed.
        ModelSleepLogWS.DreamList dreamList = modelSleepLogWS.new DreamList(logItemCategory, selectedItem.getCategoryName(), dreamDateTime, 0, CM.getUnitIntervalValue(mBinding.logEntrySleepDreamlogSeekbarQ1.getInterval(), ModelSleepLogWS.DREAM_SEEKBAR_MAX_VALUE), mBinding.logEntrySleepDreamlogEdtDreamNote.getText().toString());
        // Each successful Next appends a new entry, so earlier dreams already in the model are
        // kept.
        modelSleepLogWS.mDreamList.add(dreamList);

        // The whole model is serialized, not just the new dream, so the stored JSON replaces the
        // previous snapshot under the chosen key.
        String model = new Gson().toJson(modelSleepLogWS);
        if ((boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false)) {
            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", model);
        } else {
            CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", model);
        }

        try {
            // A JSONException while wrapping the payload only skips sending; the preference write
            // above has already happened and navigation below still runs.
            model = CM.createJsonModelForWearDreamDisruptor(thisActivity, CV.WS_STATUSCODE_SUCCESS, true, "", model, true);
            SenderMessage senderMessage = new SenderMessage(new PhoneCommonManager(this));
            senderMessage.processRequest(CV.PATH_SLEEP_LOG, model);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean isEditModel = (boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false);
        boolean isFromStartSleep = (boolean) CM.getSp(this, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);

        // The wake-up screen opens only when the flow came from start-sleep and is not an edit;
        // any other combination just closes this screen.
        if (!isFromStartSleep || isEditModel) {
            CM.finishActivity(thisActivity);
        } else {
            Intent intent = new Intent(this, ActSleepLogEntryWakeup.class);
            // Extras are forwarded so the wake-up screen gets the same launch data this screen
            // received.
            if (getIntent().getExtras() != null) {
                intent.putExtras(getIntent().getExtras());
            }
            CM.startActivity(intent, this);
            finish();
        }
    }

    /**
     * Shows a toast and returns false for the first rule that fails: a category must be chosen and
     * the dream time must lie in the window.
     */
    public boolean isDatEnteredValid() {
        if (selectedItem == null) {
            Toast.makeText(thisActivity, getResources().getString(R.string.msg_sleep_selectcategory), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", CV.LOCALE_USE_DATEFORMAT);
            try {
                Date enterdate = sdf.parse(dreamDateTime);
                Date start = sdf.parse(strStartDate);
                Date end = sdf.parse(strEndDate);
                // The bounds are inclusive. A dream time exactly equal to the start or the end
                // passes, and one second before the start fails.
                if (enterdate.compareTo(start) < 0 || enterdate.compareTo(end) > 0) {
                    Toast.makeText(thisActivity, getResources().getString(R.string.msg_sleep_select_between_startAndEnd_date), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both the label and dreamDateTime unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The picker returns "result" in yyyy-MM-dd HH:mm:ss, the format the validation parser
            // expects.
            String mDtTime = data.getStringExtra("result");
            mBinding.logEntrySleepDreamlogDatetime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", mDtTime));
            dreamDateTime = mDtTime;
        }
    }

    /**
     * Builds the seekbar stops by pairing each label with the icon at the same index; an index
     * past the icon array's end gets resource id 0.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        String[] seekbarValue = getResources().getStringArray(R.array.log_entry_meal_health_options);
        TypedArray seekbarimg = getResources().obtainTypedArray(R.array.common_seek_bar_none_mid_max);
        List<String> list = Arrays.asList(seekbarValue);
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(list.get(i), seekbarimg.getResourceId(i, 0)));
        }
        // The TypedArray is recycled after the loop, once every resource id has been read.
        seekbarimg.recycle();
        return items;
    }

    /**
     * Listens only for CV.ACTION_SYNC_FINISH_ACTIVITY on the local broadcast manager.
     */
    private void listFavoriteListener() {
        mSleepReceiver = new SleepSyncReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CV.ACTION_SYNC_FINISH_ACTIVITY);
        // Registration is skipped once the activity is finishing.
        if (thisActivity != null && !isFinishing()) {
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mSleepReceiver, intentFilter);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        listFavoriteListener();
    }

    @Override
    protected void onStop() {
        // The null check covers a stop with no receiver created, because mSleepReceiver is set
        // only in listFavoriteListener.
        if (mSleepReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mSleepReceiver);
        }
        super.onStop();
    }

    private class SleepSyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver acts only when the PREFS_IS_FINISH_SLEEP extra is true; the action
            // alone is not enough.
            if (intent != null && intent.getExtras().getBoolean(CV.PREFS_IS_FINISH_SLEEP)) {
                if (thisActivity != null && !isFinishing()) {
                    Intent intentSleepHome = new Intent(thisActivity, ActSleepHomeScreen.class);
                    // NEW_TASK with CLEAR_TOP brings the sleep home screen forward and removes
                    // activities above it before this one finishes.
                    intentSleepHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    CM.startActivity(intentSleepHome, thisActivity);
                    thisActivity.finish();
                }
            }
        }
    }
}
