/*
 * Drives a multi-page entry form for one log record whose kind is picked by the integer extra
 * "INTENT_LOG_TYPE", then uploads it and stores the server's copy locally. init reads the extras,
 * lets initModels build or load the matching model, picks a pager adapter for the same type and
 * draws one bullet per page. pageChangeListener keeps the bullets and the button label in step
 * with the current page. Taps on logEntryNext go through onClick to the adapter, and
 * switchToNextPage either moves forward one page or, on the last page, calls webCallAddUpdate.
 * Each upload callback dismisses the progress dialog, checks the response, inserts the result
 * through InsertLogData and closes the screen, reporting RESULT_OK when the caller asked for a
 * result.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.adapter.DrinkLogEntryFragmentsPagerAdapter;
import com.dorsarex.adapter.ExerciseLogEntryFragmentsPagerAdapter;
import com.dorsarex.adapter.FoodLogEntryFragmentsPagerAdapter;
import com.dorsarex.adapter.LifeLogEntryFragmentsPagerAdapter;
import com.dorsarex.adapter.LogEntryFragmentsPagerAdapterAbs;
import com.dorsarex.adapter.LooLogEntryFragmentsPagerAdapter;
import com.dorsarex.adapter.MoodLogEntryFragmentsPagerAdapter;
import com.dorsarex.adapter.PooLogEntryFragmentsPagerAdapter;
import com.dorsarex.adapter.SensationLogEntryFragmentsPagerAdapter;
import com.dorsarex.adapter.SupplementLogEntryFragmentsPagerAdapter;
import com.dorsarex.bindmodel.FragLifeDataBind;
import com.dorsarex.database.Tbl_DrinkLog;
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SupplementLog;
import com.dorsarex.databinding.ActGenericLogEntryBinding;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_ExerciseLog_WS.ExerciseItems;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.model.Model_SensationLog_WS_wrapper;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.InsertLogData;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.requestModel.ModelRequestAddFavorite;
import com.brariMex.requestModel.ModelRequestRemoveFavorite;
import com.brariMex.responseModel.ModelResponseAddFavorite;
import com.brariMex.responseModel.ModelResponseAddUpdateDrinkLog;
import com.brariMex.responseModel.ModelResponseAddUpdateExerciseLog;
import com.brariMex.responseModel.ModelResponseAddUpdateFoodLog;
import com.brariMex.responseModel.ModelResponseAddUpdateLifeLog;
import com.brariMex.responseModel.ModelResponseAddUpdateMoodLog;
import com.brariMex.responseModel.ModelResponseAddUpdatePooLooLog;
import com.brariMex.responseModel.ModelResponseAddUpdateSensationLog;
import com.brariMex.responseModel.ModelResponseAddUpdateSupplementLog;
import com.brariMex.responseModel.ModelResponseRemoveFavorite;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for logEntryNext only. The log type read once in init selects the model, adapter,
 * indicator bitmaps and upload call for the whole life of the screen.
 */
public class ActGenericLogEntry extends ActParent implements View.OnClickListener {

    public static final String LOG_TYPE = "log type";
    /**
     * Boolean extra. When true, a successful upload ends with setResult(RESULT_OK) and finish()
     * and skips the home-screen launches, and onBackPressed sets RESULT_CANCELED.
     */
    public static final String IS_RESULT_EXPECTED = "is result expected";
    public static final String RESULT_LOG_TYPE = "result log type";
    /**
     * Extra holding the server log id of an existing entry. Its presence alone starts the pre-edit
     * stage for every type except 10. Its value, 0 when absent, decides in initModels whether the
     * model is loaded from the local table or created fresh.
     */
    public static final String EDIT_LOG_ID = "edit log id";
    /**
     * Set in onCreate before init reads or fills any of its views.
     */
    ActGenericLogEntryBinding mBinding;
    /**
     * Null until initModels runs for food (1). drinkLogsWrapper and supplementLogsWrapper below
     * stay null unless the type is 2 or 3. The other models are created eagerly and are replaced
     * only when an existing log is loaded.
     */
    public Model_FoodLog_WS foodDataModel;
    /**
     * Type 7 uses pooDataModel and type 8 uses looDataModel. Both share one model class and are
     * posted through different service methods with type ids 7 and 8.
     */
    public Model_PooLog_LooLog_WS pooDataModel = new Model_PooLog_LooLog_WS();
    public Model_PooLog_LooLog_WS looDataModel = new Model_PooLog_LooLog_WS();
    /**
     * Created lazily by setLifeDataInArray and only ever appended to in this class, so it stays
     * null until the first call.
     */
    public ArrayList<FragLifeDataBind> arrLifeEventDataBind;
    /**
     * exerciseLogModel and moodDataModel start as empty instances. initModels replaces them when
     * an edit id is given and otherwise only fills in their date.
     */
    public Model_ExerciseLog_WS exerciseLogModel = new Model_ExerciseLog_WS();
    public Model_MoodLog_WS moodDataModel = new Model_MoodLog_WS();
    /**
     * Read from the extra "INTENT_FROM_GO_TO_DETAIL". Only the mood and sensation upload callbacks
     * use it: when it is true and no result is expected, they open their home screen before
     * closing.
     */
    private boolean goToDetail = false;
    /**
     * The same object as this, assigned first in onCreate. The anonymous Retrofit callbacks use it
     * as the Activity, because inside them this names the callback object.
     */
    private ActGenericLogEntry thisActivity;
    /**
     * logType falls back to 2 when the extra is missing, and an editLogId of 0 means a new entry.
     * logSubCatID reaches the fragments only through the adapter bundle, and padding is the bullet
     * spacing in pixels.
     */
    private int logType, padding, editLogId, logSubCatID;
    /**
     * The bullet last drawn with the highlighted bitmap. Each page change paints it with the plain
     * bitmap again before pointing this field at the new bullet.
     */
    private ImageView selectedIndicatorView;
    /**
     * Chosen by getViewPagerAdapter from logType. It answers askFragmentForOnNext and
     * askFragmentToEnableDisableNextButton for a given page index.
     */
    private LogEntryFragmentsPagerAdapterAbs mViewPagerAdapter;
    /**
     * Built once in init from logType. Every bullet shares these two bitmap objects rather than
     * holding its own copy.
     */
    private Bitmap indicatorBitmap, highlightedIndicatorBitmap;
    private Model_DrinkLog_WS_wrapper drinkLogsWrapper;
    /**
     * Replaced by initModels only for type 5 with an edit id. Otherwise the eager instance is the
     * one the life pages and the upload work on.
     */
    private Model_LifeLog_WS lifeLogModel = new Model_LifeLog_WS();
    /**
     * Unlike the drink and supplement wrappers, this one is created eagerly, so case 9 of
     * initModels appends to the existing wrapper instead of building a new one.
     */
    private Model_SensationLog_WS_wrapper sensationLogsWrapper = new Model_SensationLog_WS_wrapper();
    private Model_SupplementsLog_WS_wrapper supplementLogsWrapper;
    /**
     * isInPreEditStage is true when an existing log is opened; the form then shows its last page
     * with an Edit label. The first Next tap clears it and sets isInEditMode, which then stays
     * true. fromPA and drinkToHome mirror their intent extras.
     */
    private boolean isInPreEditStage, isInEditMode, fromPA, drinkToHome = false;
    /**
     * Filled from the "PAFollowUpDateTime" extra only for type 10. It is read before initModels
     * runs so that a new mood model can copy it, and it stays empty otherwise.
     */
    private String mPAFollowUpDateTime = "";

    /**
     * Each getter returns the field itself, so changes made through it land in the same object
     * that webCallAddUpdate later uploads.
     */
    public Model_FoodLog_WS getFoodDataModel() {
        return foodDataModel;
    }

    public Model_DrinkLog_WS_wrapper getDrinkLogsWrapper() {
        return drinkLogsWrapper;
    }

    public Model_SupplementsLog_WS_wrapper getSupplementLogsWrapper() {
        return supplementLogsWrapper;
    }

    public Model_SensationLog_WS_wrapper getSensationLogsWrapper() {
        return sensationLogsWrapper;
    }

    public Model_MoodLog_WS getMoodDataModel() {
        return moodDataModel;
    }

    public Model_ExerciseLog_WS getExerciseLogModel() {
        return exerciseLogModel;
    }


    public Model_LifeLog_WS getLifeLogModel() {
        return lifeLogModel;
    }

    public Model_PooLog_LooLog_WS getPooDataModel() {
        return pooDataModel;
    }

    public Model_PooLog_LooLog_WS getLooDataModel() {
        return looDataModel;
    }

    /**
     * True only between init and the first Next tap on an existing non-mood log. While it holds,
     * onFramentBackClick closes the screen outright.
     */
    public boolean isInPreEditStage() {
        return isInPreEditStage;
    }

    /**
     * Set by onClick when the pre-edit stage ends and never reset in this class. It stays false
     * throughout for new entries.
     */
    public boolean isInEditMode() {
        return isInEditMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before init runs, since init reads and fills views through
        // mBinding. The click listener is attached only after the adapter and bullets are built.
        super.onCreate(savedInstanceState);
        thisActivity = ActGenericLogEntry.this;
        mBinding = DataBindingUtil.setContentView(thisActivity,
                R.layout.act_generic_log_entry);

        init();
        setListeners();
    }

    @Override
    protected void onStart() {
        // Registered here and removed in onStop, so a restart does not add the listener twice. The
        // jump to the last page that init makes for an edit happens in onCreate, before this runs,
        // so onPageSelected never sees that jump.
        super.onStart();
        mBinding.logEntryViewpager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onStop() {
        // While the screen is stopped, page changes update neither the bullets nor the button.
        super.onStop();
        mBinding.logEntryViewpager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onBackPressed() {
        // When the caller expects a result, the cancel code is set. For type 2 the drink home
        // screen is opened on every back press, regardless of drinkToHome.
        super.onBackPressed();
        Intent i = getIntent();
        if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
            setResult(Activity.RESULT_CANCELED);
        }
        if (logType == 2) {
            CM.startActivity(thisActivity, ActDrinkHomeScreen.class);
        }
    }

    /**
     * Reads every intent extra before building anything, because the type, edit id and follow-up
     * time feed initModels, the adapter bundle and the bullets. Type 10 is kept out of the
     * pre-edit stage, so an existing mood log opens on page 0 with its data loaded and the button
     * reading Done.
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);
        logType = getIntent().getIntExtra("INTENT_LOG_TYPE", 2);
        logSubCatID = getIntent().getIntExtra(CV.INTENT_LOG_SUBCATEGORY_ID, 0);
        // fromPA is forwarded to the fragments in the bundle. drinkToHome matters only in
        // onFramentBackClick on page 0.
        fromPA = getIntent().getBooleanExtra("INTENT_FROM_PA", false);
        goToDetail = getIntent().getBooleanExtra("INTENT_FROM_GO_TO_DETAIL", false);
        drinkToHome = getIntent().getBooleanExtra("DrinkToHome", false);
        isInPreEditStage = (getIntent().hasExtra(EDIT_LOG_ID) && logType != 10);
        editLogId = getIntent().getIntExtra(EDIT_LOG_ID, 0);
        if (logType == 10) {
            // INVISIBLE keeps the bullets in the layout, so for type 10 findViewById in the page
            // listener still finds them even though none are shown.
            mBinding.logEntryLinearViewBullets.setVisibility(View.INVISIBLE);
            mBinding.logEntryNext.setText(R.string.common_done);
            if (getIntent().hasExtra("PAFollowUpDateTime")) {
                mPAFollowUpDateTime = getIntent().getStringExtra("PAFollowUpDateTime");
            }
        }

        mBinding.logEntryNext.setBackground(CM
                .hoverBackgroundFromLogType(logType, this));
        // The button starts disabled. enableNextButtonClick is public so the pages can turn it on,
        // and onPageSelected asks the adapter on each page change.
        enableNextButtonClick(false);

        // Both bitmaps must exist before setPageIndicators, which paints every new bullet with one
        // of them.
        indicatorBitmap = CM.IndicatorFactory.createIndicator(logType,
                this);
        highlightedIndicatorBitmap = CM.IndicatorFactory
                .createHighlightedIndicator(logType, this);

        // Runs before the adapter is created, so the models are already in place when the pager is
        // set up.
        initModels(logType, editLogId);

        Bundle b = new Bundle();
        // The key "is in edit mode" carries the pre-edit flag, not isInEditMode, which is still
        // false at this point.
        b.putBoolean("is in edit mode", isInPreEditStage);
        b.putBoolean("INTENT_FROM_PA", fromPA);
        b.putInt(CV.INTENT_LOG_SUBCATEGORY_ID, logSubCatID);
        mViewPagerAdapter = getViewPagerAdapter(logType, b);

        mBinding.logEntryViewpager.setAdapter(mViewPagerAdapter);
        mBinding.logEntryViewpager.setPagingEnabled(false);
        // Keeps up to five pages on each side of the current one attached. Pages further back
        // therefore keep their views while the user moves forward and back.
        mBinding.logEntryViewpager.setOffscreenPageLimit(5);

        // getDimension returns pixels as a float, and the cast truncates it. The value becomes the
        // left and right padding of every bullet.
        padding = (int) getResources().getDimension(R.dimen.margin_3dp);

        setPageIndicators();

        // An existing log opens on its last page. For example, with four pages the form jumps to
        // item 3, highlights bullet id 3 and dims bullet 0. This mirrors what onPageSelected would
        // do, since that listener is not registered yet.
        if (isInPreEditStage) {
            mBinding.logEntryViewpager.setCurrentItem(mViewPagerAdapter.getCount() - 1);
            mBinding.logEntryNext.setText(R.string.common_edit);
            ImageView newView = (ImageView) mBinding.logEntryLinearViewBullets
                    .findViewById(mViewPagerAdapter.getCount() - 1);

            // If no bullet is found, the highlight stays on bullet 0 while the label already reads
            // Edit.
            if (newView == null)
                return;
            newView.setImageBitmap(highlightedIndicatorBitmap);
            selectedIndicatorView.setImageBitmap(indicatorBitmap);

            selectedIndicatorView = newView;
        }
    }

    private void setListeners() {
        mBinding.logEntryNext.setOnClickListener(this);
    }

    /**
     * Fills the model for one type. A nonzero editLogId loads the stored record by its server id.
     * Otherwise a blank model gets the current time as "yyyy-MM-dd HH:mm:ss" when it has none.
     * Types 1, 2, 3, 5, 6 and 9 clear the loaded record's favorite id, flag and name, while types
     * 7, 8 and 10 keep them. Any type without a case keeps the field defaults.
     */
    private void initModels(int logType, int editLogId) {
        switch (logType) {
            case 1: {
                if (editLogId != 0) {
                    Tbl_FoodLog tbl_foodLog = new Tbl_FoodLog(this);
                    foodDataModel = tbl_foodLog.getDataByServerLogId(this,
                            editLogId);
                    // The edited copy therefore goes out with favId 0, the non-favorite flag and
                    // an empty favorite name.
                    foodDataModel.setFavId(0);
                    foodDataModel.setIsFavorite(CV.IS_FAVORITE_FALSE);
                    foodDataModel.setFavoriteName("");
                } else {
                    foodDataModel = new Model_FoodLog_WS(this);
                    foodDataModel.setFavoriteName("");
                    foodDataModel.setFoodType(1);
                    // The date is set only when the new model has none, so any time the
                    // constructor already supplied is kept.
                    if (TextUtils.isEmpty(foodDataModel.getLogDateTime())) {
                        String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        foodDataModel.setLogDateTime(date);
                    }
                }
            }
            break;
            case 2: {
                if (editLogId != 0) {
                    Tbl_DrinkLog tbl_drinkLog = new Tbl_DrinkLog(this);
                    Model_DrinkLog_WS drinkLog = tbl_drinkLog
                            .getLogByServerLogId(editLogId);
                    // The wrapper holds a list of items. An edited drink becomes its only item,
                    // with count 1 and type id 2, and the wrapper's time is copied from that item,
                    // so editing does not reset it to now.
                    drinkLog.setDrinkCount(1);
                    drinkLog.setDorsaRexTypeId(2);
                    drinkLog.setFavId(0);
                    drinkLog.setIsFavorite(CV.IS_FAVORITE_FALSE);
                    drinkLog.setFavoriteName("");

                    drinkLogsWrapper = new Model_DrinkLog_WS_wrapper(this);
                    drinkLogsWrapper.setDataTime(drinkLog.getLogDateTime());
                    drinkLogsWrapper.getListOfItems().add(drinkLog);
                } else {
                    String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    drinkLogsWrapper = new Model_DrinkLog_WS_wrapper(this);
                    drinkLogsWrapper.setDataTime(date);
                }
            }
            break;
            case 3: {
                if (editLogId != 0) {
                    Tbl_SupplementLog tbl_supplementLog = new Tbl_SupplementLog(this);
                    Model_SupplementsLog_WS supplementLog = tbl_supplementLog
                            .getLogByServerLogId(editLogId);

                    // Same shape as the drink case: one item with count 1 and type id 3, and the
                    // wrapper time copied from the item.
                    supplementLog.setSupplementCount(1);
                    supplementLog.setDorsaRexTypeId(3);
                    supplementLog.setFavId(0);
                    supplementLog.setIsFavorite(CV.IS_FAVORITE_FALSE);
                    supplementLog.setFavoriteName("");

                    supplementLogsWrapper = new Model_SupplementsLog_WS_wrapper(
                            this);
                    supplementLogsWrapper.setDataTime(supplementLog.
                            getLogDateTime());
                    supplementLogsWrapper.getListOfItems().add(supplementLog);
                } else {
                    supplementLogsWrapper = new Model_SupplementsLog_WS_wrapper(
                            this);
                    String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    supplementLogsWrapper.setDataTime(date);
                }
            }
            break;
            case 9: {
                if (editLogId != 0) {
                    Tbl_SensationsLog tbl_sensationsLog = new Tbl_SensationsLog(
                            this);
                    Model_SensationLog_WS sensationLog = tbl_sensationsLog
                            .getLogByServerLogId(editLogId);
                    // The loaded item is appended to the wrapper that already exists in the field,
                    // and the item's time is copied onto the wrapper.
                    sensationLogsWrapper.setDataTime(sensationLog.getLogDateTime());
                    sensationLog.setFavId(0);
                    sensationLog.setIsFavorite(CV.IS_FAVORITE_FALSE);
                    sensationLog.setFavoriteName("");
                    sensationLogsWrapper.getListOfItems().add(sensationLog);
                } else {
                    //we're checking whether user came from PA tool
                    String id = (String) CM.getSp(ActGenericLogEntry.this, CV.LOGID_FROM_PA_SP_TAG, "");
                    // The stored id is parsed as an int and looked up. It is cleared only when a
                    // matching log is found, so a miss leaves it in place for the next new
                    // sensation entry. Either way the wrapper time is then set to now.
                    if (id != null && !TextUtils.isEmpty(id)) {
                        Tbl_SensationsLog tbl_sensationsLog = new Tbl_SensationsLog(this);
                        Model_SensationLog_WS sensationLog = tbl_sensationsLog.getSensationDatfromPA(Integer.parseInt(id));
                        if (sensationLog != null) {
                            sensationLogsWrapper.getListOfItems().add(sensationLog);
                            CM.setSp(ActGenericLogEntry.this, CV.LOGID_FROM_PA_SP_TAG, "");
                        }
                    }
                    String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                    sensationLogsWrapper.setDataTime(date);
                }
            }
            break;
            case 10: {
                if (editLogId != 0) {
                    Tbl_MoodLog tbl_moodLog = new Tbl_MoodLog(this);
                    // The loaded mood model replaces the default instance outright. Its favorite
                    // fields and follow-up time are left exactly as stored.
                    moodDataModel = tbl_moodLog.getLogByServerLogId(editLogId);
                } else {
                    // The follow-up time is copied only together with the fresh date, so a model
                    // that already carries a date keeps its own follow-up value.
                    if (TextUtils.isEmpty(moodDataModel.getLogDateTime())) {
                        String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        moodDataModel.setLogDateTime(date);
                        moodDataModel.setPAFollowUpDateTime(mPAFollowUpDateTime);
                    }
                }
            }
            break;
            case 5: {
                if (editLogId != 0) {
                    Tbl_LifeLog tbl_lifeLog = new Tbl_LifeLog(this);
                    this.lifeLogModel = tbl_lifeLog
                            .getLogByServerLogId(editLogId);
                    lifeLogModel.setFavId(0);
                    lifeLogModel.setIsFavorite(CV.IS_FAVORITE_FALSE);
                    lifeLogModel.setFavoriteName("");
                } else {
                    // New life and exercise models both start with type 1 and an empty favorite
                    // name before the date check.
                    lifeLogModel.setFavoriteName("");
                    lifeLogModel.setType(1);
                    if (TextUtils.isEmpty(lifeLogModel.getLogDateTime())) {
                        String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        lifeLogModel.setLogDateTime(date);
                    }
                }

            }
            break;

            case 6: {
                if (editLogId != 0) {
                    Tbl_ExerciseLog tbl_exerciseLog = new Tbl_ExerciseLog(this);
                    this.exerciseLogModel = tbl_exerciseLog
                            .getLogByServerLogId(editLogId);
                    exerciseLogModel.setFavId(0);
                    exerciseLogModel.setIsFavorite(CV.IS_FAVORITE_FALSE);
                    exerciseLogModel.setFavoriteName("");
                } else {
                    exerciseLogModel.setFavoriteName("");
                    exerciseLogModel.setType(1);
                    if (TextUtils.isEmpty(exerciseLogModel.getLogDateTime())) {
                        String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        exerciseLogModel.setLogDateTime(date);
                    }
                }
            }
            break;
            case 7: {
                if (editLogId != 0) {
                    Tbl_PooLooLog tbl_pooLooLog = new Tbl_PooLooLog(this);
                    // Both this case and the next read from Tbl_PooLooLog and pass their own type
                    // number alongside the id: 7 here and 8 below.
                    this.pooDataModel = tbl_pooLooLog.getLogByServerLogId(
                            editLogId, 7);
                } else {
                    if (TextUtils.isEmpty(pooDataModel.getLogDateTime())) {
                        String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        pooDataModel.setLogDateTime(date);
                    }
                }
            }
            break;
            case 8: {
                if (editLogId != 0) {
                    Tbl_PooLooLog tbl_pooLooLog = new Tbl_PooLooLog(this);
                    this.looDataModel = tbl_pooLooLog.getLogByServerLogId(
                            editLogId, 8);
                } else {
                    if (TextUtils.isEmpty(looDataModel.getLogDateTime())) {
                        String date = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        looDataModel.setLogDateTime(date);
                    }
                }
            }
            break;
        }
    }

    /**
     * Public toggle for the shared button. onPageSelected does not flip it itself; it asks the
     * adapter on each page change.
     */
    public void enableNextButtonClick(boolean enable) {
        mBinding.logEntryNext.setEnabled(enable);
    }

    /**
     * Back handling for the pages, run after the soft keyboard is hidden. In the pre-edit stage
     * the screen closes at once, and type 2 also opens the drink home screen. On page 0 the screen
     * closes, opening the drink home screen first only for type 2 with drinkToHome set. On later
     * pages it steps back one page, which fires onPageSelected.
     */
    public void onFramentBackClick() {
        CM.hideSoftKeyboard(thisActivity, getWindow().getDecorView());
        if (isInPreEditStage) {
            finish();
            if (logType == 2) {
                CM.startActivity(thisActivity, ActDrinkHomeScreen.class);
            }
            return;
        }
        if (mBinding.logEntryViewpager.getCurrentItem() == 0) {
            if (logType == 2 && drinkToHome) {
                CM.startActivity(ActGenericLogEntry.this, ActDrinkHomeScreen.class);
            }
            finish();
        } else {
            mBinding.logEntryViewpager.setCurrentItem(mBinding.logEntryViewpager
                    .getCurrentItem() - 1);
        }
    }

    @Override
    public void onClick(View view) {
        // In the pre-edit stage, the first tap switches to edit mode and jumps to page 0 without
        // asking any fragment; the page listener then relabels the button. Otherwise the adapter
        // passes the tap to the fragment at the current index.
        if (mBinding.logEntryNext == view) {
            if (isInPreEditStage) {
                isInPreEditStage = false;
                isInEditMode = true;
                mBinding.logEntryViewpager.setCurrentItem(0);
            } else
                mViewPagerAdapter
                        .askFragmentForOnNext(mBinding.logEntryViewpager
                                .getCurrentItem());
        }
    }

    /**
     * Advances one page, or uploads when already on the last index. For example, with three pages,
     * calls from pages 0 and 1 move to pages 1 and 2, and a call from page 2 runs
     * webCallAddUpdate(logType).
     */
    public void switchToNextPage() {
        if (mBinding.logEntryViewpager.getCurrentItem() == mViewPagerAdapter
                .getCount() - 1) {
            webCallAddUpdate(logType);
        } else {
            mBinding.logEntryViewpager.setCurrentItem(mBinding.logEntryViewpager
                    .getCurrentItem() + 1);
        }
    }

    /**
     * Maps the type to its adapter using the same codes as initModels and webCallAddUpdate, and
     * gives each adapter the same bundle. A code with no case returns null.
     */
    public LogEntryFragmentsPagerAdapterAbs getViewPagerAdapter(int logType,
                                                                Bundle b) {
        LogEntryFragmentsPagerAdapterAbs gvpa;
        switch (logType) {
            case 1:
                gvpa = new FoodLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            case 2:
                gvpa = new DrinkLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            case 3:
                gvpa = new SupplementLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            case 9:
                gvpa = new SensationLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            case 7:
                gvpa = new PooLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            case 8:
                gvpa = new LooLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            case 10:
                gvpa = new MoodLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            case 5:
                gvpa = new LifeLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            case 6:
                gvpa = new ExerciseLogEntryFragmentsPagerAdapter(
                        getSupportFragmentManager(), b);
                break;
            default:
                gvpa = null;
                break;
        }
        return gvpa;
    }

    /**
     * Creates one bullet per adapter page and gives it the page index as its view id, which is how
     * init and onPageSelected find bullets later. Bullet 0 starts highlighted and selected.
     */
    private void setPageIndicators() {
        ImageView newView;
        for (int index = 0; index < mViewPagerAdapter.getCount(); index++) {
            newView = getIndicatorView();
            newView.setId(index);
            if (index == 0) {
                newView.setImageBitmap(highlightedIndicatorBitmap);
                selectedIndicatorView = newView;
            }
            mBinding.logEntryLinearViewBullets.addView(newView);
        }
    }

    /**
     * Each bullet starts with the plain bitmap, centered without scaling, with equal padding on
     * both sides.
     */
    private ImageView getIndicatorView() {
        ImageView indicatorImg = new ImageView(this);
        indicatorImg.setImageBitmap(indicatorBitmap);
        indicatorImg.setPadding(padding, 0, padding, 0);
        indicatorImg.setScaleType(ImageView.ScaleType.CENTER);
        return indicatorImg;
    }

    /**
     * Appends without checking for duplicates. The list is never cleared in this class.
     */
    public void setLifeDataInArray(FragLifeDataBind fragLifeDataBinding) {
        if (arrLifeEventDataBind == null) {
            arrLifeEventDataBind = new ArrayList<FragLifeDataBind>();
        }
        arrLifeEventDataBind.add(fragLifeDataBinding);
    }

    /**
     * Runs on every page change while the screen is started. It first lets the adapter decide
     * whether the button is enabled, then moves the highlight, then relabels the button.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            mViewPagerAdapter.askFragmentToEnableDisableNextButton(position);

            ImageView newView = (ImageView) mBinding.logEntryLinearViewBullets
                    .findViewById(position);

            // When no bullet exists for the position, the method returns before relabeling, so the
            // button keeps its previous text.
            if (newView == null)
                return;

            newView.setImageBitmap(highlightedIndicatorBitmap);
            selectedIndicatorView.setImageBitmap(indicatorBitmap);

            selectedIndicatorView = newView;

            // With four pages, for example, positions 0 to 2 show Next and position 3 shows Done.
            // Position 3 is also where switchToNextPage uploads instead of advancing.
            if (position < mViewPagerAdapter.getCount() - 1) {
                mBinding.logEntryNext.setText(R.string.common_next);
            } else if (position == mViewPagerAdapter.getCount() - 1) {
                mBinding.logEntryNext.setText(R.string.common_done);
            }

        }
    };

    // #############################################################################################
    // ################################## WEB SERVICE CALL  ########################################
    // #############################################################################################

    public void webCallAddUpdate(int logType) {
        // check internet connection
        if (!CM.isInternetAvailable(thisActivity)) {
            String msg = getResources().getString(R.string.msg_internet_unavailable);
            CM.showMessageForValidation(validationMsgdialog, thisActivity, "", msg, false, CV.SHOW_OK, null);
            return;
        }
        switch (logType) {
            case 1:
                webCallAddUpdateFood(this.getFoodDataModel());
                break;
            case 2:
                webCallAddUpdateDrink(this.getDrinkLogsWrapper());
                break;
            case 3:
                webCallAddUpdateSupplement(this.getSupplementLogsWrapper());
                break;
            case 9:
                webCallAddUpdateSensation(this.getSensationLogsWrapper());
                break;
            case 7:
                // These read the fields directly, which hold the same objects the getters return.
                webCallAddUpdatePoo(this.pooDataModel);
                break;
            case 8:
                webCallAddUpdateLoo(this.looDataModel);
                break;
            case 10:
                webCallAddUpdateMood(this.getMoodDataModel());
                break;
            case 5:
                webCallAddUpdateLife(this.getLifeLogModel());
                break;
            case 6:
                webCallAddUpdateExercise(this.getExerciseLogModel());
                break;
        }
    }


    private void webCallAddUpdateFood(final Model_FoodLog_WS foodLog_ws) {
        // Writes the user id, token, type id 1 and device type "A" into the model itself before
        // posting, so a repeated attempt sends them again.
        foodLog_ws.setUserId(this.getUserId_2());
        foodLog_ws.setUserToken(this.getUserToken());
        foodLog_ws.setDorsaRexTypeId(1);
        foodLog_ws.setDeviceType("A");

        // The dialog opens before enqueue, and both callbacks dismiss it before doing anything
        // else.
        showKcsDialog();

        // enqueue returns at once. Retrofit on Android delivers onResponse or onFailure later on
        // the main thread, which lets the callbacks touch views and finish the activity.
        WebServiceClient.getService().AddUpdateFoodLog(foodLog_ws).enqueue(new Callback<ModelResponseAddUpdateFoodLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateFoodLog> call, Response<ModelResponseAddUpdateFoodLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdateFoodLog responseAddUpdateFoodLog = CM.getResponse(response, ModelResponseAddUpdateFoodLog.class);
                // On a reported error the method returns with the screen open and the model
                // intact, so the user can press Done again.
                if (CM.isErrorInWebResponse(thisActivity,
                        responseAddUpdateFoodLog.getMessage(), responseAddUpdateFoodLog.getStatusCode())) {
                    return;
                }

                // The server's returned result is what gets stored locally, not the model that was
                // sent.
                InsertLogData.insertForFoodLog(
                        (DorsaRexApp) ActGenericLogEntry.this.getApplicationContext(),
                        responseAddUpdateFoodLog.getResult(), false);

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // When no result is expected, the screen closes through CM.finishActivity
                    // instead of a plain finish().
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateFoodLog> call, Throwable t) {
                // A network or conversion failure logs the throwable, closes the dialog and shows
                // the generic failure message. The screen and model stay as they were.
                KcsLog.i("WebCall", t.toString());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    private void webCallAddUpdateExercise(final Model_ExerciseLog_WS model_ExerciseLog_ws) {
        // Same stamping as the food call, with type id 6.
        model_ExerciseLog_ws.setUserId(this.getUserId_2());
        model_ExerciseLog_ws.setUserToken(this.getUserToken());
        model_ExerciseLog_ws.setDorsaRexTypeId(6);
        model_ExerciseLog_ws.setDeviceType("A");

        // split comma-separated item names into one item each
        List<ExerciseItems> listOfItems = model_ExerciseLog_ws.getListOfItems();
        // For example, an item named "Run,Swim," loses its trailing comma and splits into "Run"
        // and "Swim". Each becomes a new item copying the category name, category list and server
        // item id, while "Yoga" stays a single item. The items keep their original order.
        if (listOfItems != null && listOfItems.size() > 0) {
            List<ExerciseItems> newList = new ArrayList<>();
            for (ExerciseItems item : listOfItems) {
                List<ExerciseItems> exerciseItemList = new ArrayList<>();
                String itemName = item.getItemName();
                if (itemName.endsWith(",")) {
                    itemName = itemName.substring(0, itemName.length() - 1);
                }
                String[] split = itemName.split(",");

                for (String s : split) {
                    ExerciseItems exerciseItem = new ExerciseItems();
                    exerciseItem.setCategoryName(item.getCategoryName());
                    exerciseItem
                            .setLogItemCategoryList(item.getLogItemCategoryList());
                    exerciseItem.setServerItemId(item.getServerItemId());
                    exerciseItem.setItemName(s);
                    exerciseItemList.add(exerciseItem);
                }
                newList.addAll(exerciseItemList);

            }
            // The old list is emptied and the new one set before upload, so the model now holds
            // the split items. A second attempt after a failure finds no commas left and keeps the
            // same items.
            model_ExerciseLog_ws.getListOfItems().clear();
            model_ExerciseLog_ws.setListOfItems(newList);
        }

        showKcsDialog();
        // Response handling matches the food call, storing the result through
        // insertForExerciseLog.
        WebServiceClient.getService().AddUpdateExerciseLog(model_ExerciseLog_ws).enqueue(new Callback<ModelResponseAddUpdateExerciseLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateExerciseLog> call, Response<ModelResponseAddUpdateExerciseLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdateExerciseLog responseAddUpdateExerciseLog = CM.getResponse(
                        response, ModelResponseAddUpdateExerciseLog.class);
                if (CM.isErrorInWebResponse(thisActivity, responseAddUpdateExerciseLog.getMessage(),
                        responseAddUpdateExerciseLog.getStatusCode())) {
                    return;
                }

                InsertLogData.insertForExerciseLog(
                        (DorsaRexApp) ActGenericLogEntry.this.getApplicationContext(),
                        responseAddUpdateExerciseLog.getResult(), false);

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateExerciseLog> call, Throwable t) {
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    private void webCallAddUpdateLife(final Model_LifeLog_WS model_LifeLog_ws) {
        // Same steps as the food call, with type id 5 and insertForLifeLog.
        model_LifeLog_ws.setUserId(this.getUserId_2());
        model_LifeLog_ws.setUserToken(this.getUserToken());
        model_LifeLog_ws.setDorsaRexTypeId(5);
        model_LifeLog_ws.setDeviceType("A");

        showKcsDialog();
        WebServiceClient.getService().AddUpdateLifeLog(model_LifeLog_ws).enqueue(new Callback<ModelResponseAddUpdateLifeLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateLifeLog> call, Response<ModelResponseAddUpdateLifeLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdateLifeLog responseAddUpdateLifeLog = CM.getResponse(response,
                        ModelResponseAddUpdateLifeLog.class);
                if (CM.isErrorInWebResponse(thisActivity, responseAddUpdateLifeLog.getMessage(),
                        responseAddUpdateLifeLog.getStatusCode())) {
                    return;
                }

                InsertLogData.insertForLifeLog(
                        (DorsaRexApp) ActGenericLogEntry.this.getApplicationContext(),
                        responseAddUpdateLifeLog.getResult(), false);

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateLifeLog> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    private void webCallAddUpdatePoo(final Model_PooLog_LooLog_WS model_PooLog_LooLog_ws) {
        // Type id 7 and the AddUpdatePooLog service. The insert call here takes no trailing
        // boolean.
        model_PooLog_LooLog_ws.setUserId(this.getUserId_2());
        model_PooLog_LooLog_ws.setUserToken(this.getUserToken());
        model_PooLog_LooLog_ws.setDorsaRexTypeId(7);
        model_PooLog_LooLog_ws.setDeviceType("A");

        showKcsDialog();
        WebServiceClient.getService().AddUpdatePooLog(model_PooLog_LooLog_ws).enqueue(new Callback<ModelResponseAddUpdatePooLooLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdatePooLooLog> call, Response<ModelResponseAddUpdatePooLooLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdatePooLooLog addUpdatePooLooLog = CM.getResponse(response,
                        ModelResponseAddUpdatePooLooLog.class);
                if (CM.isErrorInWebResponse(thisActivity, addUpdatePooLooLog.getMessage(),
                        addUpdatePooLooLog.getStatusCode())) {
                    return;
                }

                InsertLogData
                        .insertForPooLog(
                                (DorsaRexApp) ActGenericLogEntry.this
                                        .getApplicationContext(),
                                addUpdatePooLooLog.getResult());

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdatePooLooLog> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });

    }

    private void webCallAddUpdateLoo(final Model_PooLog_LooLog_WS model_PooLog_LooLog_ws) {
        // Mirrors webCallAddUpdatePoo, with type id 8, AddUpdateLooLog and insertForLooLog.
        model_PooLog_LooLog_ws.setUserId(this.getUserId_2());
        model_PooLog_LooLog_ws.setUserToken(this.getUserToken());
        model_PooLog_LooLog_ws.setDorsaRexTypeId(8);
        model_PooLog_LooLog_ws.setDeviceType("A");

        showKcsDialog();
        WebServiceClient.getService().AddUpdateLooLog(model_PooLog_LooLog_ws).enqueue(new Callback<ModelResponseAddUpdatePooLooLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdatePooLooLog> call, Response<ModelResponseAddUpdatePooLooLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdatePooLooLog modelResponseAddUpdatePooLooLog = CM.getResponse(response,
                        ModelResponseAddUpdatePooLooLog.class);
                if (CM.isErrorInWebResponse(thisActivity,
                        modelResponseAddUpdatePooLooLog.getMessage(),
                        modelResponseAddUpdatePooLooLog.getStatusCode())) {
                    return;
                }
                InsertLogData
                        .insertForLooLog(
                                (DorsaRexApp) ActGenericLogEntry.this
                                        .getApplicationContext(),
                                modelResponseAddUpdatePooLooLog.getResult());

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdatePooLooLog> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    private void webCallAddUpdateMood(final Model_MoodLog_WS model_MoodLog_ws) {
        // Type id 10. On success with no expected result, goToDetail decides whether the mood home
        // screen opens before this one closes.
        model_MoodLog_ws.setUserId(this.getUserId_2());
        model_MoodLog_ws.setUserToken(this.getUserToken());
        model_MoodLog_ws.setDorsaRexTypeId(10);
        model_MoodLog_ws.setDeviceType("A");

        showKcsDialog();

        WebServiceClient.getService().AddUpdateMoodLog(model_MoodLog_ws).enqueue(new Callback<ModelResponseAddUpdateMoodLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateMoodLog> call, Response<ModelResponseAddUpdateMoodLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdateMoodLog modelResponseAddUpdateMoodLog = CM.getResponse(
                        response, ModelResponseAddUpdateMoodLog.class);
                if (CM.isErrorInWebResponse(thisActivity,
                        modelResponseAddUpdateMoodLog.getMessage(),
                        modelResponseAddUpdateMoodLog.getStatusCode())) {
                    return;
                }
                InsertLogData
                        .insertForMoodLog(
                                (DorsaRexApp) ActGenericLogEntry.this
                                        .getApplicationContext(),
                                modelResponseAddUpdateMoodLog.getResult());

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    if (goToDetail) {
                        CM.startActivity(thisActivity, ActMoodHomeScreen.class);
                    }
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateMoodLog> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });


    }

    private void webCallAddUpdateDrink(Model_DrinkLog_WS_wrapper model_DrinkLog_WS_wrapper) {
        // Posts the whole wrapper with type id 2. Only the list of items from the server's result
        // is inserted locally.
        model_DrinkLog_WS_wrapper.setUserId(this.getUserId_2());
        model_DrinkLog_WS_wrapper.setUserToken(this.getUserToken());
        model_DrinkLog_WS_wrapper.setDorsaRexTypeId(2);
        model_DrinkLog_WS_wrapper.setDeviceType("A");

        showKcsDialog();
        WebServiceClient.getService().AddUpdateDrinkLog(model_DrinkLog_WS_wrapper).enqueue(new Callback<ModelResponseAddUpdateDrinkLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateDrinkLog> call, Response<ModelResponseAddUpdateDrinkLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdateDrinkLog modelResponseAddUpdateDrinkLog = CM.getResponse(
                        response, ModelResponseAddUpdateDrinkLog.class);
                if (CM.isErrorInWebResponse(thisActivity,
                        modelResponseAddUpdateDrinkLog.getMessage(),
                        modelResponseAddUpdateDrinkLog.getStatusCode())) {
                    return;
                }

                InsertLogData
                        .insertForDrinkLog(
                                (DorsaRexApp) ActGenericLogEntry.this
                                        .getApplicationContext(),
                                modelResponseAddUpdateDrinkLog.getResult()
                                        .getListOfItems(), false);

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // Unlike the other types, a drink save with no expected result always opens
                    // the drink home screen before closing.
                    CM.startActivity(thisActivity, ActDrinkHomeScreen.class);
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateDrinkLog> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    private void webCallAddUpdateSensation(Model_SensationLog_WS_wrapper model_SensationLog_WS_wrapper) {
        // Posts the sensation wrapper with type id 9 and stores the returned item list. On success
        // with no expected result, goToDetail opens the sensation home screen.
        model_SensationLog_WS_wrapper.setUserId(this.getUserId_2());
        model_SensationLog_WS_wrapper.setUserToken(this.getUserToken());
        model_SensationLog_WS_wrapper.setDorsaRexTypeId(9);
        model_SensationLog_WS_wrapper.setDeviceType("A");

        showKcsDialog();
        WebServiceClient.getService().AddUpdateSensationLog(model_SensationLog_WS_wrapper).enqueue(new Callback<ModelResponseAddUpdateSensationLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSensationLog> call, Response<ModelResponseAddUpdateSensationLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdateSensationLog
                        modelResponseAddUpdateSensationLog = CM.getResponse(response,
                        ModelResponseAddUpdateSensationLog.class);
                if (CM.isErrorInWebResponse(thisActivity,
                        modelResponseAddUpdateSensationLog.getMessage(),
                        modelResponseAddUpdateSensationLog.getStatusCode())) {
                    return;
                }

                InsertLogData
                        .insertForSensationLog(
                                (DorsaRexApp) ActGenericLogEntry.this
                                        .getApplicationContext(),
                                modelResponseAddUpdateSensationLog.getResult()
                                        .getListOfItems(), false);

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {

                    if (goToDetail) {
                        CM.startActivity(thisActivity,
                                ActSensationHomeScreen.class);
                    }

                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateSensationLog> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    private void webCallAddUpdateSupplement(Model_SupplementsLog_WS_wrapper model_SupplementsLog_ws_wrapper) {
        // Posts the supplement wrapper with type id 3, stores the returned item list, then closes
        // the same way as the food call.
        model_SupplementsLog_ws_wrapper.setUserId(this.getUserId_2());
        model_SupplementsLog_ws_wrapper.setUserToken(this.getUserToken());
        model_SupplementsLog_ws_wrapper.setDorsaRexTypeId(3);
        model_SupplementsLog_ws_wrapper.setDeviceType("A");

        showKcsDialog();

        WebServiceClient.getService().AddUpdateSupplementsLog(model_SupplementsLog_ws_wrapper).enqueue(new Callback<ModelResponseAddUpdateSupplementLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSupplementLog> call, Response<ModelResponseAddUpdateSupplementLog> response) {
                dismissKcsDialog();
                ModelResponseAddUpdateSupplementLog
                        modelResponseAddUpdateSupplementLog = CM.getResponse(response,
                        ModelResponseAddUpdateSupplementLog.class);
                if (CM.isErrorInWebResponse(thisActivity,
                        modelResponseAddUpdateSupplementLog.getMessage(),
                        modelResponseAddUpdateSupplementLog.getStatusCode())) {
                    return;
                }
                InsertLogData
                        .insertForSupplementLog(
                                (DorsaRexApp) ActGenericLogEntry.this
                                        .getApplicationContext(),
                                modelResponseAddUpdateSupplementLog.getResult()
                                        .getListOfItems(), false);

                Intent i = getIntent();
                if (i.getBooleanExtra(IS_RESULT_EXPECTED, false)) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    CM.finishActivity(thisActivity);
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateSupplementLog> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                t.printStackTrace();
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    /**
     * Public so other classes can save a favorite through this screen's dialog and error handling.
     * Unlike the upload calls, it reads response.body() directly. A null body shows the failure
     * message, a server error goes to CM.isErrorInWebResponse, and only an error-free response
     * reaches favoriteListener.
     */
    public void addToFavorite(ModelRequestAddFavorite requestFav, final AddRemoveFavoriteListener<ModelResponseAddFavorite> favoriteListener) {
        showKcsDialog();
        Call<ModelResponseAddFavorite> call = WebServiceClient.getService().AddFavorite(requestFav);
        call.enqueue(new Callback<ModelResponseAddFavorite>() {
            @Override
            public void onResponse(Call<ModelResponseAddFavorite> call, Response<ModelResponseAddFavorite> response) {
                dismissKcsDialog();
                ModelResponseAddFavorite responseAddFav = response.body();
                if (responseAddFav == null) {
                    displayWebserviceOnFailureMsg();
                    return;
                }
                if (CM.isErrorInWebResponse(thisActivity, responseAddFav.getMessage(),
                        responseAddFav.getStatusCode())) {
                    return;
                }

                // The listener is never called on failure, so callers get no signal beyond the
                // dialog and the message.
                favoriteListener.onResponse(responseAddFav);

            }

            @Override
            public void onFailure(Call<ModelResponseAddFavorite> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                t.printStackTrace();
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    /**
     * Same flow as addToFavorite, but for removal. A null body or a server error ends with a
     * message, and favoriteListener runs only when the error check passes.
     */
    public void removeFromFavorite(ModelRequestRemoveFavorite requestRemoveFav, final AddRemoveFavoriteListener<ModelResponseRemoveFavorite>
            favoriteListener) {
        showKcsDialog();

        WebServiceClient.getService().RemoveFavorite(requestRemoveFav).enqueue(new Callback<ModelResponseRemoveFavorite>() {
            @Override
            public void onResponse(Call<ModelResponseRemoveFavorite> call, Response<ModelResponseRemoveFavorite> response) {
                dismissKcsDialog();
                ModelResponseRemoveFavorite modelResponseRemoveFavorite = response.body();
                if (modelResponseRemoveFavorite == null) {
                    displayWebserviceOnFailureMsg();
                    return;
                }
                if (CM.isErrorInWebResponse(thisActivity,
                        modelResponseRemoveFavorite.getMessage(),
                        modelResponseRemoveFavorite.getStatusCode())) {
                    return;
                } else {
                    favoriteListener.onResponse(modelResponseRemoveFavorite);
                }

            }

            @Override
            public void onFailure(Call<ModelResponseRemoveFavorite> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                t.printStackTrace();
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    /**
     * Success-only callback for the two favorite calls. T is the response type of the call that
     * uses it.
     */
    public interface AddRemoveFavoriteListener<T> {
        void onResponse(T modelResponseAddFavorite);
    }

}
