/*
 * Runs a paged sleep-log entry flow: a ViewPager with swiping disabled moves only through the Next
 * and back buttons, and a row of bullet images tracks the current page. The log being built or
 * edited lives in shared preferences (keys such as SP_SLEEP_LOG_ENTRY_JSON and IS_EDIT_FOR_SLEEP),
 * which init seeds for editing and switchToNextPage reads back. On the last page, switchToNextPage
 * sends the model through webCallAddUpdateSleep. Its response decides whether to start StepService
 * and the timer screen, store the log locally, notify the wearable, return a result, or go to the
 * sleep home screen. A local broadcast receiver, registered in onResume and unregistered in
 * onPause, lets sync events close this screen.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.DorraTec.StepService;
import com.google.gson.Gson;
import com.selrolio.OnCommondialogListener;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.LogEntryFragmentsPagerAdapterAbs;
import com.dorsarex.adapter.SleepLogEntryFragmentsPagerAdapter;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.databinding.ActSleepLogEntryBinding;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.InsertLogData;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseAddUpdateSleepLog;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnClickListener itself so that one onClick handles both the Next button and the back
 * image.
 */
public class ActSleepGenericLogEntry extends ActParent implements View.OnClickListener {

    public static final String LOG_TYPE = "log type";
    /**
     * When this extra is present the screen opens in pre-edit stage, and its int value is the
     * server log id looked up in Tbl_SleepLog.
     */
    public static final String EDIT_LOG_ID = "edit log id";
    /**
     * When true, init and defaultLogEntryNavigation open on page 1, and a successful non-edit save
     * returns RESULT_OK to the caller instead of going to the home screen.
     */
    public static final String IS_RESULT_EXPECTED = "is result expected sleep";
    public ActSleepLogEntryBinding mBinding;
    private LogEntryFragmentsPagerAdapterAbs mViewPagerAdapter;
    /**
     * Always CV.LOG_TYPE_SLEEP once init runs; it picks the indicator bitmaps, button backgrounds
     * and adapter.
     */
    private int logType;
    /**
     * True while an edit launch is showing its review page; the first Next click clears it and
     * jumps to page 1.
     */
    private boolean isInPreEditStage;
    private int editLogId;
    private Bitmap indicatorBitmap, highlightedIndicatorBitmap;
    /**
     * Index of the bullet to highlight when init finishes; it is set alongside each initial
     * setCurrentItem call.
     */
    private int selectedIndicatorPos;
    /**
     * Bullet currently drawn highlighted, so the page listener can reset it when another page is
     * selected.
     */
    private ImageView selectedIndicatorView;
    private int padding;
    private ActSleepGenericLogEntry thisActivity;
    public boolean isFromWakeup = false;
    /**
     * Replaced by a fresh instance on every onResume.
     */
    SleepSyncReceiver mSleepReceiver;

    //region PROPRTY CALLBACKS
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);
            final ImageView imageView = (ImageView) mBinding.logEntryLinearViewBullets.findViewById(position);

            // A position with no matching bullet leaves the indicators and the Next button
            // unchanged.
            if (imageView == null) {
                return;
            }
            imageView.setImageBitmap(highlightedIndicatorBitmap);
            // selectedIndicatorView must already hold the previous bullet; init sets it from
            // selectedIndicatorPos.
            selectedIndicatorView.setImageBitmap(indicatorBitmap);
            selectedIndicatorView = imageView;

            // Next is hidden on the first page and shown on every later page.
            if (position > 0) {
                mBinding.logEntryNext.setVisibility(View.VISIBLE);
            } else {
                mBinding.logEntryNext.setVisibility(View.GONE);
            }
            // With a count of 3, positions 0 and 1 read Next and position 2 reads Done.
            if (position < mViewPagerAdapter.getCount() - 1) {
                mBinding.logEntryNext.setText(R.string.common_next);
            } else if (position == mViewPagerAdapter.getCount() - 1) {
                mBinding.logEntryNext.setText(R.string.common_done);
            }
        }
    };
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Kept so the Retrofit callback, dialog code and inner receiver can refer to the activity
        // directly.
        thisActivity = this;

        // The binding must exist before init, which reads every view through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_sleep_log_entry);

        init();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Log.i("asdf", "Destroyed sleep generic log entry");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Added only from onStart, so the setCurrentItem calls made in init during onCreate do not
        // reach this listener; init highlights the first bullet itself.
        mBinding.logEntryViewpager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is registered on every resume; onPause unregisters it.
        listFavoriteListener();
    }

    @Override
    protected void onPause() {
        if (mSleepReceiver != null && this != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mSleepReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removed on stop so page changes stop touching the views once the screen is hidden.
        mBinding.logEntryViewpager.removeOnPageChangeListener(pageChangeListener);
    }

    //region GUI
    private void init() {
        CM.setAdBanner(mBinding.banner);
        logType = CV.LOG_TYPE_SLEEP;
        // logType was just set to sleep, so the mood check always passes and any EDIT_LOG_ID extra
        // puts the screen in pre-edit stage.
        isInPreEditStage = getIntent().hasExtra(EDIT_LOG_ID) && logType != CV.LOG_TYPE_MOOD;
        // Falls back to 0 when no edit id was passed.
        editLogId = getIntent().getIntExtra(EDIT_LOG_ID, 0);


        // For a normal edit, the stored log is copied into the edit preference as JSON and
        // IS_EDIT_FOR_SLEEP is set, so that switchToNextPage later saves from the edit model. A
        // wake-up launch skips this step.
        if (isInPreEditStage && !getIntent().getBooleanExtra("isFromWakeUp", false)) {
            Tbl_SleepLog tbl_sleepLog = new Tbl_SleepLog(this);
            ModelSleepLogWS modelSleepLogWS = tbl_sleepLog.getLogByServerLogId(editLogId);
            CM.setSp(this, "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", new Gson().toJson(modelSleepLogWS));
            CM.setSp(this, "IS_EDIT_FOR_SLEEP", true);
        }

        //To make continue button disabled by default
        mBinding.logEntryNext.setBackgroundColor(ContextCompat.getColor(this, R.color.log_entry_button_disabled_color));
        mBinding.logEntryNext.setEnabled(false);
        mBinding.logEntryNext.setVisibility(View.GONE);

        // The bitmaps must exist before setPageIndicators and the final highlight use them.
        indicatorBitmap = CM.IndicatorFactory.createIndicator(logType, this);
        highlightedIndicatorBitmap = CM.IndicatorFactory.createHighlightedIndicator(logType, this);

        selectedIndicatorPos = 0;
        //Set adapter for viewpager only after all properties are set.
        mViewPagerAdapter = getViewPagerAdapter(logType);

        mBinding.logEntryViewpager.setAdapter(mViewPagerAdapter);

        // Edit launches choose a start page. A wake-up opens page 1. A notification log id in
        // preferences together with IS_RESULT_EXPECTED also opens page 1. Anything else opens the
        // last page with an Edit label.
        if (isInPreEditStage) {
            if (getIntent().getBooleanExtra("isFromWakeUp", false)) {
                mBinding.logEntryViewpager.setCurrentItem(1);
                selectedIndicatorPos = 1;
            } else {
                String logIDStringFromSP = (String) CM.getSp(ActSleepGenericLogEntry.this, CV.LOGID_FROM_NOTI_SP_TAG, "");
                // Page 1 needs both a non-empty notification log id in preferences and a caller
                // that expects a result.
                if (!TextUtils.isEmpty(logIDStringFromSP) && logIDStringFromSP != null && logIDStringFromSP != "" && getIntent().getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    mBinding.logEntryViewpager.setCurrentItem(1);
                    selectedIndicatorPos = 1;
                } else {
                    // For example, with 3 pages this opens index 2 and highlights bullet 2.
                    mBinding.logEntryViewpager.setCurrentItem(mViewPagerAdapter.getCount() - 1);
                    selectedIndicatorPos = mViewPagerAdapter.getCount() - 1;
                }

                mBinding.logEntryNext.setText(R.string.common_edit);
            }
            mBinding.logEntryNext.setVisibility(View.VISIBLE);
        } else {
            defaultLogEntryNavigation();
        }

        // With swiping off, page moves happen only through the button handlers and
        // switchToNextPage.
        mBinding.logEntryViewpager.setPagingEnabled(false);

        // The padding must be read before setPageIndicators builds the bullets that use it.
        padding = (int) getResources().getDimension(R.dimen.margin_3dp);
        setPageIndicators();

        // Highlights the bullet for the start page chosen above. If no child exists at that index,
        // the method returns and selectedIndicatorView stays null.
        ImageView selectedImageView = (ImageView) mBinding.logEntryLinearViewBullets.getChildAt(selectedIndicatorPos);
        if (selectedImageView == null)
            return;
        selectedImageView.setImageBitmap(highlightedIndicatorBitmap);
        selectedIndicatorView = selectedImageView;
    }

    private void setListeners() {
        mBinding.logEntryNext.setOnClickListener(this);
        mBinding.logEntryImageBack.setOnClickListener(this);
    }

    //Need to start sleep log from this page, when user had already started the sleep as open log entry page on particular timer fragment.
    private void defaultLogEntryNavigation() {
        // Handles a new entry when a sleep is already marked as started in preferences. A normal
        // launch hands off to the timer screen, while a wake-up launch moves on one page. With no
        // sleep started, only IS_RESULT_EXPECTED moves to page 1.
        String sleepLogJson = (String) CM.getSp(ActSleepGenericLogEntry.this, "SP_SLEEP_LOG_ENTRY_JSON", "");
        Log.i("jsonModel", "jsonmoeld=" + sleepLogJson);
        if ((Boolean) CM.getSp(ActSleepGenericLogEntry.this, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false)) {
            Log.i("jsonModel", "jsonmoeld=" + sleepLogJson.length());
            // With no extras at all, this opens the timer and returns early, because the wake-up
            // check below reads from the extras.
            if (getIntent().getExtras() == null) {
                Intent intent = new Intent(ActSleepGenericLogEntry.this, ActSleepLogEntryTimer.class);
                CM.startActivity(intent, ActSleepGenericLogEntry.this);
                finish();
                return;
            }
            isFromWakeup = getIntent().getBooleanExtra("isFromWakeUp", false);
            if (isFromWakeup == false) {
                Intent intent = new Intent(ActSleepGenericLogEntry.this, ActSleepLogEntryTimer.class);
                // Forwards every extra so the timer screen sees the same launch arguments.
                intent.putExtras(getIntent().getExtras());
                CM.startActivity(intent, ActSleepGenericLogEntry.this);
                finish();
            } else {
                // The adapter was just attached, so the current item is normally 0 and this lands
                // on page 1, matching selectedIndicatorPos.
                int pageNumberNext = mBinding.logEntryViewpager.getCurrentItem() + 1;
                mBinding.logEntryViewpager.setCurrentItem(pageNumberNext);
                selectedIndicatorPos = 1;
                mBinding.logEntryNext.setVisibility(View.VISIBLE);
            }
        } else if (getIntent().getBooleanExtra(IS_RESULT_EXPECTED, false)) {
            mBinding.logEntryViewpager.setCurrentItem(1);
            selectedIndicatorPos = 1;
            mBinding.logEntryNext.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region LOGENTRY NAVIGATION
    public void enableNextButtonClick() {
        // Gives Next the enabled state and the hover background for the current log type; it is
        // public so code outside this class can enable the button.
        mBinding.logEntryNext.setBackground(CM.hoverBackgroundFromLogType(logType, this));
        mBinding.logEntryNext.setEnabled(true);
    }

    @Override
    public void onClick(View view) {
        // In pre-edit stage, Next always jumps to page 1 and leaves that stage. Afterwards, the
        // adapter's fragment for the current page handles Next.
        if (mBinding.logEntryNext == view) {
            if (isInPreEditStage) {
                isInPreEditStage = false;
                mBinding.logEntryViewpager.setCurrentItem(1);
            } else {
                mViewPagerAdapter.askFragmentForOnNext(mBinding.logEntryViewpager.getCurrentItem());
            }
        } else if (mBinding.logEntryImageBack == view) {
            // A back press on page 1 after a past-date sleep start resets the past-sleep
            // preferences and returns to page 0 without finishing.
            boolean isFromPreviousDateSleep = (Boolean) CM.getSp(thisActivity, "SP_SLEEP_LOG_ENTRY_START_PAST_SLEEP", false);
            if (mBinding.logEntryViewpager.getCurrentItem() == 1 && isFromPreviousDateSleep) {
                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_START_PAST_SLEEP", false);
                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", false);
                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", "");
                mBinding.logEntryViewpager.setCurrentItem(0);
            } else if (mBinding.logEntryViewpager.getCurrentItem() == 0 || mBinding.logEntryViewpager.getCurrentItem() == 1) {
                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_START_PAST_SLEEP", false);
                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_OPEN_DATEPICKER_FIRST", false);
                if (!(Boolean) CM.getSp(ActSleepGenericLogEntry.this, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false)) {
                    CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON_FOR_EDIT", "");
                    CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", "");

                }


                CM.finishActivity(this);
            } else if (mBinding.logEntryViewpager.getCurrentItem() == 2) {
                if (!isInPreEditStage || getIntent().getBooleanExtra("isFromWakeUp", false)) {
                    mBinding.logEntryViewpager.setCurrentItem(1);
                } else {
                    CM.finishActivity(thisActivity);
                }
            }
        }
    }
    //endregion

    //region GET LOGENTRY FRAGMENTS
    public LogEntryFragmentsPagerAdapterAbs getViewPagerAdapter(int logType) {
        // Any log type other than sleep returns null, but init always passes sleep.
        if (logType != CV.LOG_TYPE_SLEEP) {
            return null;
        }
        return (new SleepLogEntryFragmentsPagerAdapter(getSupportFragmentManager()));
    }
    //endregion

    //region ADD BULLETS TO VIEWPAGER
    private void setPageIndicators() {
        // Adds one bullet per adapter page, and each bullet's id equals its index, which the page
        // listener relies on.
        for (int i = 0; i < mViewPagerAdapter.getCount(); i++) {
            ImageView imageView = getIndicatorView();
            imageView.setId(i);
            mBinding.logEntryLinearViewBullets.addView(imageView);
        }
    }

    private ImageView getIndicatorView() {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(indicatorBitmap);
        imageView.setPadding(padding, 0, padding, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }
    //endregion

    //region STEP FRAGMENTS ACTION
    public void setEnableDisableNextButton(boolean isEnable) {
        // A disabled button here uses the 50%-opacity sleep colour, unlike the disabled colour set
        // in init.
        mBinding.logEntryNext.setEnabled(isEnable);
        if (isEnable) {
            mBinding.logEntryNext.setBackground(CM.hoverBackgroundFromLogType(logType, this));
        } else {
            mBinding.logEntryNext.setBackgroundColor(ContextCompat.getColor(this, R.color.sleep_common_with_50_percent_oapcity));
        }
    }

    public void switchToNextPage() {
        // On the last page this saves instead of moving on. It uses the edit model when
        // IS_EDIT_FOR_SLEEP is set and the draft model otherwise, and sends it as a finish rather
        // than a start, with the model's own SleepType.
        if (mBinding.logEntryViewpager.getCurrentItem() == mViewPagerAdapter.getCount() - 1) {
            // FROM HERE WE ARE NOW COMPLETING THE SAVE AND CONTINUE ACTION.
            //In case of Edit, we here need to alter the Update method of SP
            ModelSleepLogWS modelSleepLogWS;
            if ((Boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false)) {
                modelSleepLogWS = CM.getModelFromSharePreferneceForEditMode(thisActivity);
            } else {
                modelSleepLogWS = CM.getModelFromSharePrefernece(thisActivity);
            }
            webCallAddUpdateSleep(modelSleepLogWS, false, modelSleepLogWS.SleepType);
        } else {
            // Unless a result is expected, page 1 is told to refresh before the pager advances one
            // page.
            if (!getIntent().getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                mViewPagerAdapter.notifyFragmentForDataChange(1);
            }
            mBinding.logEntryViewpager.setCurrentItem(mBinding.logEntryViewpager.getCurrentItem() + 1);
        }
    }
    //endregion

    //region WEBCALL ADD UPDATE SLEEP
    //The webcall for Add Sleep and Update Sleep is the same.
    public void webCallAddUpdateSleep(ModelSleepLogWS modelSleepLogWS, final boolean isForStartSleep, final int sleepType) {
        // Before sending, the model is stamped with user id, token, the sleep type id, device type
        // "A" and the given sleep type; adding and updating share one endpoint.
        modelSleepLogWS.setUserId(getUserId_2());
        modelSleepLogWS.setUserToken(getUserToken());
        modelSleepLogWS.setDorsaRexTypeId(CV.LOG_TYPE_SLEEP);
        modelSleepLogWS.setDeviceType("A");
        modelSleepLogWS.setSleepType(sleepType);
        // The loader is dismissed in both onResponse and onFailure.
        showKcsDialog(); // To show loader.
        WebServiceClient.getService().AddUpdateSleep(modelSleepLogWS).enqueue(new Callback<ModelResponseAddUpdateSleepLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSleepLog> call, Response<ModelResponseAddUpdateSleepLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdateSleepLog modelResponseAddUpdateSleepLog = CM.getResponse(response, ModelResponseAddUpdateSleepLog.class);
                // A server error clears the draft JSON and the started flag, so the next entry
                // starts fresh.
                if (!CM.isErrorInWebResponse(thisActivity, modelResponseAddUpdateSleepLog.getMessage(), modelResponseAddUpdateSleepLog.getStatusCode())) {


                    // Start-sleep path: the server's log id and sleep type are written back into
                    // the draft JSON so the later finish updates the same log. The current time is
                    // recorded as both last movement and step-service start.
                    if (isForStartSleep) {
                        ModelSleepLogWS SleepLog_DB = CM.getModelFromSharePrefernece(thisActivity);
                        SleepLog_DB.ServerLogId = modelResponseAddUpdateSleepLog.getResult().ServerLogId;
                        SleepLog_DB.SleepType = modelResponseAddUpdateSleepLog.getResult().SleepType;
                        String jsonSleepStart = new Gson().toJson(SleepLog_DB);
                        CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", jsonSleepStart);
                        CM.setSp(thisActivity, CV.PREF_LAST_PHONE_MOVEMENT_TIME, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        CM.setSp(thisActivity, CV.SP_START_STEP_SERVICE_TIME, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

                        Tbl_SettingSleep tblSetting = new Tbl_SettingSleep(thisActivity);
                        Model_SettingSleep_DB dmlSetting = tblSetting.SelectSingleRecord();
                        // The SleepHour setting selects a time window, and StepService starts only
                        // when CM.getSleepTimerValidation accepts it: 1 is 22:00–06:00, 2 is
                        // 04:00–12:00, 3 is 10:00–18:00, 4 is 16:00–00:00. The boolean argument is
                        // true for windows 1 and 4. Other values start nothing.
                        if (dmlSetting.SleepHour == 1) {
                            if (CM.getSleepTimerValidation("22:00", "06:00", true)) {
                                // From Android O, a service started from the app must be started
                                // as a foreground service, hence the version split.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ContextCompat.startForegroundService(thisActivity, new Intent(thisActivity, StepService.class));
                                } else {
                                    startService(new Intent(thisActivity, StepService.class));
                                }
                            }
                        } else if (dmlSetting.SleepHour == 2) {
                            if (CM.getSleepTimerValidation("04:00", "12:00", false)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ContextCompat.startForegroundService(thisActivity, new Intent(thisActivity, StepService.class));
                                } else {
                                    startService(new Intent(thisActivity, StepService.class));
                                }
                            }
                        } else if (dmlSetting.SleepHour == 3) {
                            if (CM.getSleepTimerValidation("10:00", "18:00", false)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ContextCompat.startForegroundService(thisActivity, new Intent(thisActivity, StepService.class));
                                } else {
                                    startService(new Intent(thisActivity, StepService.class));
                                }
                            }
                        } else if (dmlSetting.SleepHour == 4) {
                            if (CM.getSleepTimerValidation("16:00", "00:00", true)) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ContextCompat.startForegroundService(thisActivity, new Intent(thisActivity, StepService.class));
                                } else {
                                    startService(new Intent(thisActivity, StepService.class));
                                }
                            }
                        }

                        try {
                            // Sends the started-sleep JSON to the wearable on CV.PATH_SLEEP_LOG; a
                            // JSONException is only printed, so the timer screen still opens.
                            String data = CM.createJsonModelForWear(thisActivity, CV.WS_STATUSCODE_SUCCESS, true, "", jsonSleepStart);

                            PhoneCommonManager wearableConnector = new PhoneCommonManager(ActSleepGenericLogEntry.this);
                            SenderMessage senderMessage = new SenderMessage(wearableConnector);

                            senderMessage.processRequest(CV.PATH_SLEEP_LOG, data);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        CM.startActivity(thisActivity, ActSleepLogEntryTimer.class);
                        thisActivity.finish();
                    } else {
                        // Edit path: the returned log is stored locally and the edit flag cleared.
                        // The screen then returns RESULT_OK or goes to the home screen with the
                        // back stack cleared.
                        if ((Boolean) CM.getSp(thisActivity, "IS_EDIT_FOR_SLEEP", false)) {
                            InsertLogData.insertForSleepLog((DorsaRexApp) getApplicationContext(), modelResponseAddUpdateSleepLog.getResult());

                            CM.setSp(thisActivity, "IS_EDIT_FOR_SLEEP", false);

                            String logIDStringFromSP = (String) CM.getSp(thisActivity, CV.LOGID_FROM_NOTI_SP_TAG, "");

                            boolean isFromPaForSleep = (boolean) CM.getSp(thisActivity, CV.IS_FROM_PA_SLEEP_SP_TAG, false);
                            // A result goes back only when a notification log id is stored and the
                            // PA-sleep flag is set, and both are cleared afterwards.
                            if (!TextUtils.isEmpty(logIDStringFromSP) && logIDStringFromSP != null && logIDStringFromSP != "" && isFromPaForSleep) {
                                Intent returnIntent = new Intent();
                                setResult(Activity.RESULT_OK, returnIntent);
                                finish();
                                // finish() only schedules the close, so these preference writes
                                // still run.
                                CM.setSp(thisActivity, CV.IS_FROM_PA_SLEEP_SP_TAG, false);
                                CM.setSp(thisActivity, CV.LOGID_FROM_NOTI_SP_TAG, "");
                            } else {
                                Intent intent = new Intent(thisActivity, ActSleepHomeScreen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                CM.startActivity(intent, thisActivity);
                                thisActivity.finish();
                            }

                        } else {

                            // Finishing a sleep always stops StepService. A caller expecting a
                            // result just gets RESULT_OK, without the local insert or the
                            // preference reset done below.
                            stopService(new Intent(thisActivity, StepService.class));
                            if (getIntent().getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                                setResult(Activity.RESULT_OK);
                                finish();
                            } else {
                                InsertLogData.insertForSleepLog((DorsaRexApp) getApplicationContext(), modelResponseAddUpdateSleepLog.getResult());
                                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", "");
                                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);

                                try {
                                    // An empty payload tells the wearable that no sleep is running
                                    // any more.
                                    String data = CM.createJsonModelForWear(thisActivity, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                                    PhoneCommonManager wearableConnector = new PhoneCommonManager(ActSleepGenericLogEntry.this);
                                    SenderMessage senderMessage = new SenderMessage(wearableConnector);
                                    senderMessage.processRequest(CV.PATH_SLEEP_LOG, data);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                                Intent intent = new Intent(thisActivity, ActSleepHomeScreen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); //To clear all earlier launched activities and start this as first.
                                CM.startActivity(intent, thisActivity);
                                thisActivity.finish();

                            }
                        }
                    }
                } else {
                    CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", "");
                    CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateSleepLog> call, Throwable t) {
                // A transport failure resets the same preferences as a server error and also stops
                // StepService. The error dialog it shows sends the user to the home screen on OK.
                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", "");
                CM.setSp(thisActivity, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
                stopService(new Intent(thisActivity, StepService.class));
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }
    //endregion

    @Override
    public void displayWebserviceOnFailureMsg() {
        // Passes isActivityFinish as true, so pressing OK replaces this screen with the sleep home
        // screen.
        String msg = getResources().getString(R.string.msg_network_error);
        showMessageForValidation(validationMsgdialog, this, "", msg, true, CV.SHOW_OK, null);
    }

    /**
     * Fills and shows the given dialog on the UI thread, and does nothing if the activity is
     * already finishing. The title is shown only when non-empty, so it must not be null.
     * hideshowButton picks the button set.
     */
    public static void showMessageForValidation(final Dialog dialog, final Activity activity, final String title, final String Message, final boolean isActivityFinish, final int hideshowButton, final OnCommondialogListener clickListener) {



        if (activity.isFinishing())
            return;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_commonmsg);
                dialog.setCanceledOnTouchOutside(false);

                KcsTextView txtMessage = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtMessage);
                txtMessage.setText(Message);

                KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtTitle);
                if (title.length() > 0)
                {
                    txtTitle.setText(title);
                    txtTitle.setVisibility(View.VISIBLE);
                }

                final KcsTextView txtOk = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
                final KcsTextView txtCancel = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);

                txtOk.setText(activity.getResources().getString(R.string.common_ok));
                txtCancel.setText(activity.getResources().getString(R.string.common_cancel));

                // SHOW_OK hides Cancel. SHOW_YES_NO relabels the buttons Yes and No. SHOW_CANCEL
                // shows OK and Cancel. Any other value leaves Cancel as the layout defines it.
                if (hideshowButton == CV.SHOW_OK) {
                    txtCancel.setVisibility(View.GONE);

                } else if (hideshowButton == CV.SHOW_YES_NO) {
                    txtCancel.setVisibility(View.VISIBLE);
                    txtOk.setText(activity.getResources().getString(R.string.common_yes));
                    txtCancel.setText(activity.getResources().getString(R.string.common_no));

                } else if (hideshowButton == CV.SHOW_CANCEL) {
                    txtCancel.setVisibility(View.VISIBLE);
                }

                // OK dismisses the dialog, reports to the listener with the OK view as its second
                // argument, then leaves for the home screen if isActivityFinish is set.
                txtOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.OnClickListener(view, txtOk, null);
                        }
                        if (isActivityFinish) {
                            Intent intent = new Intent(activity,ActSleepHomeScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            CM.startActivity(intent, activity);
                            activity.finish();
                        }
                    }
                });

                // Cancel only dismisses and notifies the listener, with the Cancel view in third
                // position; it never finishes the activity.
                txtCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.OnClickListener(view, null, txtCancel);
                        }
                    }
                });
                dialog.show();
            }
        });
    }


    /**
     * Builds a new receiver for CV.ACTION_SYNC_FINISH_ACTIVITY on each call and registers it only
     * while the activity is not finishing.
     */
    private void listFavoriteListener() {

        mSleepReceiver = new SleepSyncReceiver();
        IntentFilter ifilter = new IntentFilter();
        ifilter.addAction(CV.ACTION_SYNC_FINISH_ACTIVITY);
        if (thisActivity != null && !isFinishing()) {
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mSleepReceiver, ifilter);
        }
    }

    /**
     * Reacts to sync broadcasts. A finished sleep goes to the home screen with the back stack
     * cleared, and a sleep started from the wearable starts StepService and opens the timer. When
     * both flags are set, the finish flag wins.
     */
    private class SleepSyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // getExtras() is read without a null check, so broadcasts on this action must
                // carry extras.
                boolean isFinishSleep = intent.getExtras().getBoolean(CV.PREFS_IS_FINISH_SLEEP);
                boolean isSleepStartForWear = intent.getExtras().getBoolean(CV.PREFS_IS_SLEEP_START_FOR_WEAR);

                if (isFinishSleep) {

                    if (this != null && !isFinishing()) {
                        Intent intentSleep = new Intent(thisActivity, ActSleepHomeScreen.class);
                        intentSleep.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP); //To clear all earlier launched activities and start this as first.
                        CM.startActivity(intentSleep, thisActivity);
                        thisActivity.finish();
                    }
                } else if (isSleepStartForWear) {

                    if (this != null && !isFinishing()) {
                        startService(new Intent(thisActivity, StepService.class));
                        CM.startActivity(thisActivity, ActSleepLogEntryTimer.class);
                        thisActivity.finish();

                    }
                }

            }
        }
    }
}
