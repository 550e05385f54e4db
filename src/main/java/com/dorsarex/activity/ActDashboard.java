/*
 * Builds a daily tracking dashboard for ten log categories. Each onResume rebuilds the screen from
 * local tables and settings: fillDataModel runs one set*Data method per category, in a fixed
 * order, to fill dataList and dialerItems. setDashboardMenu4 then inflates one row per category,
 * and the ring view receives dialerItems. The list index is the category position that row clicks,
 * ring clicks and setDashboardMenudata all rely on, so the order of the set*Data calls matters.
 * The activity also starts a looping mood-colour gradient animation and pulses a ring when new
 * assistant data arrives. A local broadcast receiver, registered in onResume and removed in
 * onPause, reruns onResume to refresh the screen.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.DorraTec.StepService;
import com.dorvatro.KcsRingCircleWithHome2;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsFlowLayout;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_DrinkLog;
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.database.Tbl_SettingExercise;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.database.Tbl_SettingLifeStyle;
import com.dorsarex.database.Tbl_SettingLoo;
import com.dorsarex.database.Tbl_SettingMood;
import com.dorsarex.database.Tbl_SettingPoo;
import com.dorsarex.database.Tbl_SettingProfile;
import com.dorsarex.database.Tbl_SettingSensations;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SettingSuppliments;
import com.dorsarex.database.Tbl_SupplementLog;
import com.dorsarex.databinding.ActDashboardBinding;
import com.dorsarex.databinding.RowDashboardBinding;
import com.dorsarex.databinding.RowDashboardItemiconBinding;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.modeldb.Model_MasterLog_DB;
import com.dorsarex.modeldb.Model_SettingDrink_DB;
import com.dorsarex.modeldb.Model_SettingExercise_DB;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.modeldb.Model_SettingLifeStyle_DB;
import com.dorsarex.modeldb.Model_SettingLoo_DB;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.modeldb.Model_SettingPoo_DB;
import com.dorsarex.modeldb.Model_SettingSensations_DB;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.modeldb.Model_SettingSuppliments_DB;
import com.dorsarex.service.MyAlarmReceiver;
import com.dorsarex.service.NetworkSchedulerService;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick serves the toolbar icons, row clicks go through rowItemClickListener, and
 * KcsRingCircleWithHome2 reports ring segment taps through onItemClick and centre taps through
 * onSourceClick.
 */
public class ActDashboard extends ActParent implements View.OnClickListener, KcsRingCircleWithHome2.OnItemCliCkListener {

    /**
     * Holds the default display's width in pixels, refreshed at the end of every onResume; it is
     * static, so it keeps the value from the last instance that resumed.
     */
    public static int density;
    /**
     * Static and written only inside the one-shot layout listener in onResume, so it stays 0 until
     * the ring view has been laid out at least once.
     */
    public static int CircleHeight;
    public static int CircleWidth;
    ActDashboard thisActivity;
    ActDashboardBinding mBindingDashboard;
    private String strCurrentDate;
    ReceiverReloadData mReceiverRefreshData;
    /**
     * Guards against registering mReceiverRefreshData twice; onResume registers only while this is
     * false, and onPause clears it after unregistering.
     */
    public boolean isRegistered;

    private int[] logColor;
    private String[] logTitle;
    /**
     * Count of tracked categories with at least one entry today, reset to 0 in fillDataModel and
     * shown as the first number of the "N out of M" label.
     */
    private int categoriesLoggedToday;
    /**
     * Count of categories with tracking on, reset in fillDataModel; Sensations and Mood are always
     * counted because their isTrack is forced true.
     */
    private int categoriesEnabled;
    /**
     * These arrays are obtained at the start of fillDataModel and recycled at its end, so
     * getPreFilledDataModel can only read them from inside that window.
     */
    private TypedArray logThumbs, logIconsAct, logIconsInact;
    /**
     * Ten entries in the order Food, Drink, Supplement, Sleep, Life, Exercise, Poo, Loo,
     * Sensation, Mood; a row's tag and a ring position index into this list.
     */
    private ArrayList<Data> dataList;
    /**
     * Gets one item each from Food through Sensation, nine in all; setMoodData adds none, so ring
     * position i matches dataList entry i.
     */
    private ArrayList<KcsRingCircleWithHome2.Item> dialerItems;
    /**
     * Stays true until the first posted moodAnim has run, so only the first call waits for
     * imgFront to be measured.
     */
    private boolean isFirstTime = true;

    ImageView imgBg, imgFront;

    /**
     * Returns wrap-content flow params with a 5dp left and top margin; setDashboardMenu4 builds
     * one instance and passes it to every icon it adds.
     */
    public static KcsFlowLayout.LayoutParams setFlowLayoutOrientation(Activity context) {
        int size5dp = (int) context.getResources().getDimension(R.dimen.margin_5dp);
        KcsFlowLayout.LayoutParams params = new KcsFlowLayout.LayoutParams(KcsFlowLayout.LayoutParams.WRAP_CONTENT, KcsFlowLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(size5dp, size5dp, 0, 0);
        return params;
    }

    ///////////////////// PA code /////////////////////////////////

    private PaServerDataAvailableListener paServerDataAvailableListener =
            new PaServerDataAvailableListener() {
                // Switches the more-button and ring to their blue drawables and starts a pulse
                // that restarts itself from onAnimationEnd, so it keeps looping after one run
                // ends.
                @Override
                public void onNewDataAvailable() {
                    mBindingDashboard.dashboardImgDetailMore.setBackgroundResource(R.drawable.pa_bluedot);
                    mBindingDashboard.dashboardImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
                    final Animation pulse = AnimationUtils.loadAnimation(ActDashboard.this, R.anim.pa_button_anime);
                    pulse.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Restarting the same Animation object here is what makes the pulse
                            // loop.
                            mBindingDashboard.dashboardImgRing.startAnimation(pulse);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    mBindingDashboard.dashboardImgRing.startAnimation(pulse);


                }

                // Removes the ring background and shows the blinking more-button drawable instead
                // of the blue dot.
                @Override
                public void onNoNewData() {
                    mBindingDashboard.dashboardImgRing.setBackgroundResource(0);
                    mBindingDashboard.dashboardImgDetailMore.setBackgroundResource(R.drawable.more_pa_blink);
                }
            };


    /**
     * The binding is created first because scheduleJob, init, setListener and the ad banner setup
     * all run after it and init and setListener read views through mBindingDashboard.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingDashboard = DataBindingUtil.setContentView(this, R.layout.act_dashboard);
        thisActivity = this;

        scheduleJob();
        init();
        setListener();
        CM.setAdBanner(mBindingDashboard.banner);

    }

    /**
     * Builds a job that runs NetworkSchedulerService under a fixed tag; with mustSchedule, a
     * scheduling failure surfaces as an exception instead of a result code that could be ignored.
     */
    private void scheduleJob() {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));

        Job myJob = dispatcher.newJobBuilder()
                // the JobService that will be called
                .setService(NetworkSchedulerService.class)
                // uniquely identifies the job
                .setTag("Connectivity Service")
                .build();

        dispatcher.mustSchedule(myJob);
    }

    /**
     * Paired with onStart, so NetworkSchedulerService is started while the activity is visible and
     * stopped when it leaves the screen.
     */
    @Override
    protected void onStop() {
        stopService(new Intent(this, NetworkSchedulerService.class));
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        startService(new Intent(this, NetworkSchedulerService.class));
    }

    /**
     * Runs once from onCreate: it sets the current date, sends the profile settings if the stored
     * flag is still false, asks for assistant data, caches the two mood image views and picks the
     * tutorial icon.
     */
    private void init() {
        strCurrentDate = CM.getCurrentDate("yyyy-MM-dd");
        // The flag is set to true only inside a branch of the web call's response handling, so
        // until then every onCreate repeats the request.
        if ((boolean) CM.getSp(thisActivity, "SP_IS_SET_PROFILE_SETTINGS_CALLED", false) == false)
            webCallSetProfileSettings(CM.getModelSettingsWSWrapperFromDB(thisActivity));

        //PA code
        if (!CM.isDashBoardEverVisited(this)) {
            checkForNewPAData(CV.FIRST_TIME_DASHBOARD_LOG_TYPE_VALUE_PA, true, paServerDataAvailableListener);
            CM.setDashBoardVisited(this);
        } else {
            checkForNewPAData(0, false, paServerDataAvailableListener);
        }

        imgBg = (ImageView) findViewById(R.id.dashboard_imgMoodBGAnimation);
        imgFront = (ImageView) findViewById(R.id.dashboard_imgMoodIconForBgAnimation);
        // The stored creation time defaults to an empty string when none was saved; a result below
        // 3 selects the red info icon, and anything else the plain one.
        long checkForScheduleTestTime = CM.getDateDifferance("yyyy-MM-dd HH:mm:ss", CM.getSp(thisActivity, CV.SP_USER_CREATED_DATETIME, "").toString());
        if (checkForScheduleTestTime < 3) {
            mBindingDashboard.dashboardImgTutorial.setImageResource(R.drawable.ic_info_red);
        } else {
            mBindingDashboard.dashboardImgTutorial.setImageResource(R.drawable.ic_info);
        }
    }

    /**
     * Registers every toolbar icon with this activity's onClick and the ring with onItemClick and
     * onSourceClick.
     */
    private void setListener() {
        mBindingDashboard.dashboardImgDetailMore.setOnClickListener(this);
        mBindingDashboard.dashboardRingCircleHome2.setOnItemClickListeners(this);
        mBindingDashboard.dashboardImgSetting.setOnClickListener(this);
        mBindingDashboard.dashboardImgCalendar.setOnClickListener(this);
        mBindingDashboard.dashboardImgCasuality.setOnClickListener(this);
        mBindingDashboard.dashboardImgTutorial.setOnClickListener(this);
        mBindingDashboard.dashboardImgMenu.setOnClickListener(this);
    }

    /**
     * Also called directly by ReceiverReloadData, so it must be able to rebuild the whole screen
     * again while the activity is already resumed.
     */
    @Override
    protected void onResume() {
        // A finishing activity skips the refresh entirely, so no rows are rebuilt and no receiver
        // is registered.
        if (isFinishing())
            return;

        super.onResume();
        // Registration happens before the data reload, so a refresh broadcast sent while the
        // reload runs is still delivered.
        if (!isRegistered)
            receiverRefreshData();
        // Refreshed on every resume so the per-day counts roll over to the new date when the
        // screen is reopened after midnight.
        strCurrentDate = CM.getCurrentDate("yyyy-MM-dd");
        setAlarmForAutoSleep();
        // fillDataModel must run before setDashboardMenu4 and setItems, since both read the
        // dataList and dialerItems it rebuilds.
        fillDataModel();
        setDashboardMenu4();
        mBindingDashboard.dashboardRingCircleHome2.setItems(dialerItems);

        // The listener removes itself on its first callback, so each resume measures the ring
        // once; the deprecated removal method is used below API 16, where the newer one does not
        // exist.
        mBindingDashboard.dashboardRingCircleHome2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < 16) {
                    mBindingDashboard.dashboardRingCircleHome2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    mBindingDashboard.dashboardRingCircleHome2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                CircleWidth = mBindingDashboard.dashboardRingCircleHome2.getMeasuredWidth();
                CircleHeight = mBindingDashboard.dashboardRingCircleHome2.getMeasuredHeight();
                Log.d("TAG", "onGlobalLayout: Height" + CircleHeight);
                Log.d("TAG", "onGlobalLayout: Width" + CircleWidth);
            }
        });
        // The layout listener runs only after a later layout pass, so this logs the size from a
        // previous layout, which is 0 on the first resume.
        Log.i("Dashboard", "CircleHeight=" + CircleHeight + "--width=" + CircleWidth);
        // For example, 3 logged categories with 9 enabled gives the label text "3 out of 9".
        String strCat = categoriesLoggedToday + " out of " + categoriesEnabled;
        mBindingDashboard.dashboardTxtOutOfValue.setText(strCat);

        setMoodCircleWithColorAnimation();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        density = displaymetrics.widthPixels;
    }

    /**
     * Back shows a yes/no confirmation built from msg_appexit instead of closing the activity
     * directly.
     */
    @Override
    public void onBackPressed() {
        CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", getResources().getString(R.string.msg_appexit), true,
                CV.SHOW_YES_NO, null);
    }

    /**
     * On the first call imgFront has no measured size yet, so moodAnim is posted to run after
     * layout; later calls run it at once.
     */
    private void setMoodCircleWithColorAnimation() {

        if (isFirstTime) {
            // Workaround to get measured with and height of control on start,
            // Width and height are zero on init, so it needs to be executed in post control.
            imgFront.post(new Runnable() {
                @Override
                public void run() {
                    moodAnim();
                    isFirstTime = false;
                }
            });
        } else {
            moodAnim();
        }
    }

    /**
     * Reads the screen size and the front image width, then defers the gradient and slide setup to
     * a one-shot layout listener on imgBg so that imgBg's measured height is available.
     */
    private void moodAnim() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        final int DeviceWidth = size.x;
        int deviceHeight = size.y;
        final int frotImgWidth = imgFront.getMeasuredWidth();
        final RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.circle_relativelayout);

        imgBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            int anmationSpace;

            @Override
            public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    imgBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    imgBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                // The slide distance is half the background height minus half the front image
                // width; for example, a 400px-high background and a 100px-wide front image give
                // 200 - 50 = 150px each way.
                anmationSpace = (imgBg.getMeasuredHeight() / 2) - (frotImgWidth / 2);
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                String currentDateandTime = dtf.format(System.currentTimeMillis());
                final int[] colors = getMoodColorArray();

                // No mood levels today leaves an empty array; getMoodColorArray has already
                // cleared imgBg's background, so no gradient or animation is set up.
                if (colors.length == 0) {
                    return;
                }
                // The gradient ignores the size passed to resize and always spans imgBg's measured
                // height from top to bottom, using one colour stop per mood level.
                ShapeDrawable.ShaderFactory shaderFactory = new ShapeDrawable.ShaderFactory() {
                    @Override
                    public Shader resize(int width, int height) {
                        return new LinearGradient(0, 0, 0, imgBg.getMeasuredHeight(), colors, null, Shader.TileMode.CLAMP);
                    }
                };

                PaintDrawable p = new PaintDrawable();
                p.setShape(new RectShape());
                p.setShaderFactory(shaderFactory);
                imgBg.setBackground(p);

                // Stretches the background to the full screen width; the new width applies from
                // the next layout pass.
                imgBg.getLayoutParams().width = DeviceWidth;

                // Slides vertically from -space to +space, 150px each way in the example above,
                // taking 2.5s per sweep, reversing at each end and repeating without end at
                // constant speed.
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, -1 * anmationSpace, anmationSpace);
                animation.setDuration(2500);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setInterpolator(new LinearInterpolator());

                imgBg.setAnimation(animation);
                animation.start();
            }
        });
    }

    /**
     * Clears the row container and inflates one row per title, choosing the icon style by
     * position; the title array must not have more entries than dataList's ten, or dataList.get
     * throws.
     */
    private void setDashboardMenu4() {
        mBindingDashboard.dashboardLnrData.removeAllViews();
        KcsFlowLayout.LayoutParams layoutParams = setFlowLayoutOrientation(ActDashboard.this);

        for (int i = 0; i < logTitle.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.row_dashboard, new LinearLayout(ActDashboard.this), false);
            RowDashboardBinding rowBinding = DataBindingUtil.bind(view);

            rowBinding.rowDashboardTxtTitle.setText(dataList.get(i).title);
            // A category with tracking off shows its title and thumbnail in the shared off colour
            // instead of its own colour.
            rowBinding.rowDashboardTxtTitle.setTextColor(dataList.get(i).isTrack ? dataList.get(i).logColor : ContextCompat.getColor(this, R.color.dashboard_track_off_bg_color));
            KcsDrawable.setRoundWithImage(rowBinding.rowDashboardImgView, dataList.get(i).isTrack ? dataList.get(i).logColor : ContextCompat.getColor(this, R.color.dashboard_track_off_bg_color), android.R.color.black, 0, 0, dataList.get(i).rowThumb);
            rowBinding.rowDashboardTxtDesc.setText(dataList.get(i).description);

            // Sleep always uses the single-line style, since its goal is a count of hours rather
            // than of entries.
            if (i == 3)// Sleep
                setItemWithOnlyOneLine(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
            else if (i == 6 || i == 7) { // Poo, Loo
                // Poo and Loo use the goal as stored, so a goal of 0 or 1 gives one line and
                // larger goals give one icon per expected log.
                if (dataList.get(i).dailyLogGoal == 1 || dataList.get(i).dailyLogGoal == 0)
                    setItemWithOnlyOneLine(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
                else
                    setItemWithMultipleIcons2(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
            } else if (i == 9)//Mood
                setMoodCase(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
            else {
                // check if only once log
                if (dataList.get(i).dailyLogGoal == 1)
                    setItemWithOnlyOneLine(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
                else
                    setItemWithMultipleIcons(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
            }
            // The position stored as the tag is what rowItemClickListener passes to
            // setDashboardMenudata.
            view.setTag(i);
            view.setOnClickListener(rowItemClickListener);
            mBindingDashboard.dashboardLnrData.addView(view);
        }
    }

    /**
     * Same row building as setDashboardMenu4, but without the tracking-off colour and with fixed
     * styles: Sleep and Sensations use one line, Poo and Loo always use multiple icons, and the
     * rest use multiple icons regardless of the goal.
     */
    private void setDashboardMenu3() {
        mBindingDashboard.dashboardLnrData.removeAllViews();
        KcsFlowLayout.LayoutParams layoutParams = setFlowLayoutOrientation(ActDashboard.this);
        for (int i = 0; i < logTitle.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.row_dashboard, new LinearLayout(ActDashboard.this), false);
            RowDashboardBinding rowBinding = DataBindingUtil.bind(view);
            rowBinding.rowDashboardTxtTitle.setText(dataList.get(i).title);
            rowBinding.rowDashboardTxtTitle.setTextColor(dataList.get(i).logColor);
            KcsDrawable.setRoundWithImage(rowBinding.rowDashboardImgView, dataList.get(i).logColor, android.R.color.black, 0, 0, dataList.get(i).rowThumb);
            rowBinding.rowDashboardTxtDesc.setText(dataList.get(i).description);

            if (i == 3 || i == 8)// Sleep, Sensations
                setItemWithOnlyOneLine(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
            else if (i == 6 || i == 7) // Poo, Loo
                setItemWithMultipleIcons2(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
            else if (i == 9)//Mood
                setMoodCase(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
            else {
                setItemWithMultipleIcons(dataList.get(i), rowBinding.rowDashboardLnrdynemicIcon, layoutParams);
            }
            view.setTag(i);
            view.setOnClickListener(rowItemClickListener);
            mBindingDashboard.dashboardLnrData.addView(view);
        }
    }

    // for single icon in a log category
    private void setItemWithOnlyOneLine(Data dataTemp, ViewGroup viewGroup, KcsFlowLayout.LayoutParams layoutParams) {
        View viewDynemicIcon = getLayoutInflater().inflate(R.layout.row_dashboard_itemicon, null);
        RowDashboardItemiconBinding dynemicIconBinding = DataBindingUtil.bind(viewDynemicIcon);
        dynemicIconBinding.rowDashboardItemicon.setImageResource(dataTemp.DisplayValue.equals(getString(R.string.dashboard_no_logs_today)) ? dataTemp.logIconInact : dataTemp.logIconAct);
        int color = dataTemp.DisplayValue.equals(getString(R.string.dashboard_no_logs_today)) ? ContextCompat.getColor(this, R.color.dashboard_track_off_bg_color) : dataTemp.logColor;
        dynemicIconBinding.rowDashboardItemName.setTextColor(color);
        dynemicIconBinding.rowDashboardItemName.setVisibility(View.VISIBLE);
        dynemicIconBinding.rowDashboardItemName.setText(dataTemp.DisplayValue);
        viewGroup.addView(viewDynemicIcon, layoutParams);
    }

    // for multiple icons in a log category
    private void setItemWithMultipleIcons(Data dataTemp, ViewGroup viewGroup, KcsFlowLayout.LayoutParams layoutParams) {
        for (int j = 0; j < dataTemp.dailyLogGoal; j++) {
            View viewDynemicIcon = getLayoutInflater().inflate(R.layout.row_dashboard_itemicon, null);
            RowDashboardItemiconBinding dynemicIconBinding = DataBindingUtil.bind(viewDynemicIcon);
            dynemicIconBinding.rowDashboardItemicon.setImageResource(j < dataTemp.dailyLogsEntered ? dataTemp.logIconAct : dataTemp.logIconInact);
            viewGroup.addView(viewDynemicIcon, layoutParams);
        }
    }

    // for multiple icons in the Poo and Loo categories
    private void setItemWithMultipleIcons2(Data dataTemp, ViewGroup viewGroup, KcsFlowLayout.LayoutParams layoutParams) {
        for (int j = 0; j < dataTemp.dailyLogGoal; j++) {
            View viewDynemicIcon = getLayoutInflater().inflate(R.layout.row_dashboard_itemicon, null);
            RowDashboardItemiconBinding dynemicIconBinding = DataBindingUtil.bind(viewDynemicIcon);
            dynemicIconBinding.rowDashboardItemicon.setImageResource(j < dataTemp.dailyLogsEntered ? dataTemp.logIconAct : dataTemp.logIconInact);
            viewGroup.addView(viewDynemicIcon, layoutParams);
        }
    }

    // for mood category
    private void setMoodCase(Data dataTemp, ViewGroup viewGroup, KcsFlowLayout.LayoutParams layoutParams) {
        int totalIcon = (dataTemp.moodColorArray.length > dataTemp.dailyLogGoal) ? dataTemp.moodColorArray.length : dataTemp.dailyLogGoal;
        if (totalIcon > 16)
            totalIcon = 16;
        for (int j = 0; j < totalIcon; j++) {
            View viewDynemicIcon = getLayoutInflater().inflate(R.layout.row_dashboard_itemicon, null);
            RowDashboardItemiconBinding dynemicIconBinding = DataBindingUtil.bind(viewDynemicIcon);
            if (j < dataTemp.dailyLogsEntered) {
                // draw mood icon here
                dynemicIconBinding.rowDashboardItemicon.setImageBitmap(getOverlaidMoodIcon());
            } else {
                dynemicIconBinding.rowDashboardItemicon.setImageResource(R.drawable.dashboard_mood_inact);
            }
            viewGroup.addView(viewDynemicIcon, layoutParams);
        }
    }

    /**
     * Reads back the position stored by setDashboardMenu4 and opens the matching category screen.
     */
    private View.OnClickListener rowItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setDashboardMenudata((Integer) v.getTag());
        }
    };

    /**
     * Settings is tested by its own if and the other icons by one else-if chain; a view equals at
     * most one field, so only one screen opens per click.
     */
    @Override
    public void onClick(View v) {
        if (v == mBindingDashboard.dashboardImgSetting) {
            CM.startActivity(ActDashboard.this, ActSetting.class);
        }
        if (v == mBindingDashboard.dashboardImgCalendar) {
            Intent intent = new Intent(ActDashboard.this, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", 0);
            CM.startCalenderActivity(intent, ActDashboard.this);
        } else if (v == mBindingDashboard.dashboardImgCasuality) {
            Intent intent = new Intent(ActDashboard.this, ActCausalityHomeScreen.class);
            intent.putExtra("INTENT_LOG_TYPE", 0);
            CM.startActivity(intent, ActDashboard.this);
        } else if (v == mBindingDashboard.dashboardImgTutorial) {
            Intent intent = new Intent(this, ActTutorialList.class);
            intent.putExtra("INTENT_LOG_TYPE", 0);
            CM.startActivity(intent, this);
        } else if (v == mBindingDashboard.dashboardImgMenu) {
            Intent intent = new Intent(this, ActDateWiseLogData.class);
            // The menu screen receives the current moment formatted as yyyy-MM-dd HH:mm:ss.
            intent.putExtra("INTENT_DATE", CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            CM.startActivity(intent, this);
        } else if (v == mBindingDashboard.dashboardImgDetailMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", 2);
            CM.startCalenderActivity(intent, thisActivity);
        }

    }

    /**
     * The position indexes dataList directly, which matches because dialerItems holds the first
     * nine categories in the same order; a tracked category opens the class named in the item,
     * found by name inside this package.
     */
    @Override
    public void onItemClick(int position, KcsRingCircleWithHome2.Item item) {
        if (dataList.get(position).isTrack) {
            Intent i = new Intent();
            i.setClassName(getPackageName(), item.getActionClass());
            startActivity(i);
        } else {
            // An untracked category shows an OK dialog naming the category from its log type
            // instead of opening its screen.
            String strFormet = getResources().getString(R.string.msg_trackoption_disable, getString(CM.getLogNameByLogType(dataList.get(position).logType)));
            CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", strFormet, false,
                    CV.SHOW_OK, null);
        }
    }

    /**
     * A tap on the ring's centre opens the mood screen without any tracking check.
     */
    @Override
    public void onSourceClick() {
        CM.startActivity(this,ActMoodHomeScreen.class);
    }


    /**
     * Per-category row state built by getPreFilledDataModel and the set*Data methods;
     * dailyLogsEntered is rewritten by some of them, so its meaning differs by category, as noted
     * on each method.
     */
    private class Data {
        String title;
        int rowThumb;
        String description;
        int logColor;
        int logIconAct;
        int logIconInact;
        int logType;
        boolean isTrack;
        /**
         * Number of icons or hours to reach; Food, Sleep, Life, Exercise, Sensation and Mood store
         * their setting plus one, while Drink, Supplement, Poo and Loo store the setting as is.
         */
        int dailyLogGoal;
        /**
         * Starts as the master-log count from getPreFilledDataModel; Food and Drink replace it
         * with today's count, and Life and Exercise with the week's count, once their ring value
         * is computed.
         */
        int dailyLogsEntered;
        int[] moodColorArray;
        /**
         * Defaults to the no-logs text, which setItemWithOnlyOneLine compares against to choose
         * the inactive look.
         */
        String DisplayValue;
    }

    /**
     * Rebuilds dataList, dialerItems and both counters from scratch, so repeated resumes never
     * append to old data; the ten set*Data calls must keep this order because list positions are
     * used as category positions elsewhere.
     */
    private void fillDataModel() {
        dataList = new ArrayList<Data>();
        Resources resource = getResources();
        logColor = getResources().getIntArray(R.array.dashboard_listitem_color);
        logTitle = getResources().getStringArray(R.array.homescreen_listitem_title);
        logThumbs = resource.obtainTypedArray(R.array.dashboard_listitem_icon);
        logIconsAct = resource.obtainTypedArray(R.array.dashboard_listitem_small_icon_act);
        logIconsInact = resource.obtainTypedArray(R.array.dashboard_listitem_small_icon_inact);
        dialerItems = new ArrayList<>();
        categoriesLoggedToday = 0;
        categoriesEnabled = 0;
        setFoodData();
        setDrinkData();
        setSupplementData();
        setSleepData();
        setLifeData();
        setExerciseData();
        setPooData();
        setLooData();
        setSensationData();
        setMoodData();
        // The typed arrays are recycled only after every set*Data call has read its icons, since a
        // recycled TypedArray must not be used again.
        logThumbs.recycle();
        logIconsAct.recycle();
        logIconsInact.recycle();
    }

    /**
     * Untracked categories get an OK dialog naming the category; otherwise positions 0 to 8 map to
     * their home screens, and any other value, including 9, opens the mood screen.
     */
    public void setDashboardMenudata(int position) {
        // check for trackable off
        if (!dataList.get(position).isTrack) {
            String strFormet = getResources().getString(R.string.msg_trackoption_disable, getString(CM.getLogNameByLogType(dataList.get(position).logType)));
            CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", strFormet, false,
                    CV.SHOW_OK, null);
            return;
        }

        if (position == 0)
            CM.startActivity(ActDashboard.this, ActFoodHomeScreen.class);
        else if (position == 1)
            CM.startActivity(ActDashboard.this, ActDrinkHomeScreen.class);
        else if (position == 2)
            CM.startActivity(ActDashboard.this, ActSupplementHomeScreen.class);
        else if (position == 3)
            CM.startActivity(ActDashboard.this, ActSleepHomeScreen.class);
        else if (position == 4)
            CM.startActivity(ActDashboard.this, ActLifeHomeScreen.class);
        else if (position == 5)
            CM.startActivity(ActDashboard.this, ActExerciseHomeScreen.class);
        else if (position == 6)
            CM.startActivity(ActDashboard.this, ActPooHomeScreen.class);
        else if (position == 7)
            CM.startActivity(ActDashboard.this, ActLooHomeScreen.class);
        else if (position == 8)
            CM.startActivity(ActDashboard.this, ActSensationHomeScreen.class);
        else
            CM.startActivity(ActDashboard.this, ActMoodHomeScreen.class);
    }

    /**
     * Expects at least one Food settings row, since get(0) on an empty list throws. The goal is
     * TrackNumber + 1 and the ring value comes from today's meal-type count. The logged-today
     * check uses the master-log count read before dailyLogsEntered is overwritten.
     */
    private void setFoodData() {
        ArrayList<Model_SettingFood_DB> arryListFoodSetting = new Tbl_SettingFood(this).SelectAll();
        Data foodData = getPreFilledDataModel(0, 1);
        // overwrite dailyLogsEntered because of below priority
        int previouslyLoggedCount = foodData.dailyLogsEntered;
        Model_FoodLog_WS item = new Tbl_FoodLog(this).getLastLogEntryForDashboard(this);
        if (item != null) {
            if (!item.getListOfItems().isEmpty()) {
                // The text shown is the first item name of the latest food entry returned for the
                // dashboard.
                foodData.DisplayValue = item.getListOfItems().get(0).getItemName();
            }
        }

        int foodDailyEntry = new Tbl_FoodLog(this).getAllMealTypeCount(strCurrentDate, true);

        foodData.dailyLogGoal = arryListFoodSetting.get(0).TrackNumber;
        foodData.isTrack = arryListFoodSetting.get(0).IsTrack > 0 ? true : false;
        foodData.dailyLogGoal = foodData.dailyLogGoal + 1;
        if (foodData.isTrack)
            foodData.description = getResources().getString(R.string.homescreen_item_descdailygoal) + " " + foodDailyEntry + "/" + foodData.dailyLogGoal;
        else
            foodData.description = getString(R.string.dashboard_trackable_off);
        dataList.add(foodData);
        // Multiplying by 100f avoids integer division; for example, TrackNumber 2 gives goal 3, so
        // 2 entries give 66, and 4 entries give 133, which is clamped to 100.
        int food_percentage = (int) ((foodDailyEntry * 100f) / foodData.dailyLogGoal);
        if (food_percentage > 100f)
            food_percentage = 100;
        // Here dailyLogsEntered is still the prefilled master-log count, so -1 is used only when
        // both the percentage and that count are 0.
        if (food_percentage == 0 && foodData.dailyLogsEntered == 0)// -1 when nothing is logged
            food_percentage = -1;
        // From here on dailyLogsEntered holds today's meal-type count, which drives how many icons
        // are active.
        foodData.dailyLogsEntered = foodDailyEntry;

        dialerItems.add(new KcsRingCircleWithHome2.Item(food_percentage, foodData.isTrack, ActFoodHomeScreen.class.getName()));
        if (foodData.isTrack) {
            categoriesEnabled++;
            if (previouslyLoggedCount > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * The goal is TrackNumber as stored. dailyLogsEntered is first replaced by the non-ingredient
     * drink count for the -1 check and then by today's drink count for the icons; the logged-today
     * check keeps the original master-log count.
     */
    private void setDrinkData() {
        ArrayList<Model_SettingDrink_DB> arryListDrinkSetting = new Tbl_SettingDrink(this).SelectAll();
        Model_DrinkLog_WS drinkLog=new Tbl_DrinkLog(this).getLastLogEntryForDasboard();
        Data drinkData = getPreFilledDataModel(1, 2);
        int previouslyLoggedCount = drinkData.dailyLogsEntered;
        drinkData.dailyLogsEntered = new Tbl_MasterLog(this).getDrinkNonIngredientEntryCountForDashboard();
        int drinkDailyEntry = new Tbl_MasterLog(this).getLogEntryDrinkCountDashboard(true, strCurrentDate);
        if (drinkLog != null) {
            drinkData.DisplayValue = drinkLog.getItemName();
        }
        drinkData.dailyLogGoal = arryListDrinkSetting.get(0).TrackNumber;
        drinkData.isTrack = arryListDrinkSetting.get(0).IsTrack > 0 ? true : false;

        if (drinkData.isTrack)
            drinkData.description = getResources().getString(R.string.homescreen_item_descdailygoal) + " " + drinkDailyEntry + "/" + drinkData.dailyLogGoal;
        else
            drinkData.description = getString(R.string.dashboard_trackable_off);

        dataList.add(drinkData);
        // With a goal of 0, float division gives NaN for 0 entries, which casts to 0, or Infinity
        // for more, which casts to Integer.MAX_VALUE and is clamped to 100.
        int drink_percentage = (int) ((drinkDailyEntry * 100f) / drinkData.dailyLogGoal);
        if (drink_percentage > 100f)
            drink_percentage = 100;
        if (drink_percentage == 0 && drinkData.dailyLogsEntered == 0)// -1 when nothing is logged
            drink_percentage = -1;
        drinkData.dailyLogsEntered = drinkDailyEntry;
        dialerItems.add(new KcsRingCircleWithHome2.Item(drink_percentage, drinkData.isTrack, ActDrinkHomeScreen.class.getName()));
        if (drinkData.isTrack) {
            categoriesEnabled++;
            if (previouslyLoggedCount > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * Uses the prefilled master-log count for the description, the ring value and the logged-today
     * check. The goal is TrackNumber as stored, so a goal of 0 follows the same NaN and Infinity
     * casts as Drink.
     */
    private void setSupplementData() {
        ArrayList<Model_SettingSuppliments_DB> arryListSupplementSetting = new Tbl_SettingSuppliments(this).SelectAll();
        Model_SupplementsLog_WS supplementsLog_ws=new Tbl_SupplementLog(this).getLastLogEntryForDasboard();
        Data supplementData = getPreFilledDataModel(2, 3);
        if (supplementsLog_ws != null) {
            supplementData.DisplayValue = supplementsLog_ws.getItemName();
        }
        supplementData.dailyLogGoal = arryListSupplementSetting.get(0).TrackNumber;
        supplementData.isTrack = arryListSupplementSetting.get(0).IsTrack > 0 ? true : false;
        if (supplementData.isTrack)
            supplementData.description = getResources().getString(R.string.homescreen_item_descdailygoal) + " " + supplementData.dailyLogsEntered + "/" + supplementData.dailyLogGoal;
        else
            supplementData.description = getString(R.string.dashboard_trackable_off);
        dataList.add(supplementData);
        int supplement_percentage = (int) ((supplementData.dailyLogsEntered * 100f) / supplementData.dailyLogGoal);
        if (supplement_percentage > 100f)
            supplement_percentage = 100;
        // Any result that truncates to 0 becomes -1; for example, 1 entry against goal 200 gives
        // 0.5, truncated to 0, so the ring shows -1.
        if (supplement_percentage == 0)// -1 when nothing is logged
            supplement_percentage = -1;
        dialerItems.add(new KcsRingCircleWithHome2.Item(supplement_percentage, supplementData.isTrack, ActSupplementHomeScreen.class.getName()));
        if (supplementData.isTrack) {
            categoriesEnabled++;
            if (supplementData.dailyLogsEntered > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * Sums the positive durations of the sleep entries returned for log type 4 into a text such as
     * "7h 30m". The ring value divides the total hours, fraction included, by the goal of
     * SleepHour + 1.
     */
    private void setSleepData() {


        ArrayList<Model_SettingSleep_DB> arryListSleepSetting = new Tbl_SettingSleep(this).SelectAll();
        Data sleepData = getPreFilledDataModel(3, 4);
        double currentDisplayTimeInHour = 0;
        long displayTimeInMS = 0;
        long displayTimeInSec = 0;
        long displayTimeInMin = 0;
        ArrayList<Model_MasterLog_DB> listAllEntries = new Tbl_MasterLog(this).getLastLogEntryByLogTypeDashboard(4);
        if (listAllEntries != null && !listAllEntries.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Until the division below, displayTimeInSec holds milliseconds; entries whose end
                // is not after their start are skipped.
                for (Model_MasterLog_DB model : listAllEntries) {
                    Date date = format.parse(model.LogDateTime);
                    Date dateTo = format.parse(model.LogEndDateTime);
                    displayTimeInMS = dateTo.getTime() - date.getTime();
                    if (displayTimeInMS > 0)
                        displayTimeInSec = displayTimeInSec + displayTimeInMS;
                }
                if (displayTimeInSec > 0) {
                    // For example, 27,000,000 ms becomes 27,000 s and 450 min, then 7.5 hours and
                    // 30 minutes, displayed as "7h 30m".
                    displayTimeInSec = displayTimeInSec / 1000;
                    displayTimeInMin = displayTimeInSec / 60;
                    // Hours are kept modulo 24 and minutes modulo 60, so a 25h 10m total displays
                    // as "1h 10m".
                    currentDisplayTimeInHour = (displayTimeInMin / 60.0) % 24;
                    displayTimeInMin = displayTimeInMin % 60;
                    sleepData.DisplayValue = ((int) currentDisplayTimeInHour) + "h " + (int) displayTimeInMin + "m";
                }
            } catch (ParseException e) {
                // If an entry's start or end fails to parse, the total is zeroed and the rest of
                // the entries are skipped, but DisplayValue keeps its default.
                displayTimeInSec = 0;
                e.printStackTrace();
            }
        }

        sleepData.dailyLogGoal = arryListSleepSetting.get(0).SleepHour;
        // For example, SleepHour 7 gives a goal of 8, so a total of 7.5 hours gives 7.5 × 100 / 8
        // = 93.75, shown as 93.
        sleepData.dailyLogGoal = sleepData.dailyLogGoal + 1;
        sleepData.isTrack = arryListSleepSetting.get(0).IsTrack > 0 ? true : false;
        if (sleepData.isTrack) {
            sleepData.description = getResources().getString(R.string.homescreen_item_descdailygoal) + " " + sleepData.dailyLogGoal + "hrs";
        } else {
            sleepData.description = getString(R.string.dashboard_trackable_off);
        }
        dataList.add(sleepData);
        int sleep_percentage = (int) ((currentDisplayTimeInHour * 100f) / sleepData.dailyLogGoal);
        if (sleep_percentage > 100)
            sleep_percentage = 100;
        // A total that truncates to 0, such as 2 min against 9 h, a total under a minute or a whole
        // multiple of 24 hours, still shows a minimal value when some time is logged.
        if (sleep_percentage == 0 && (displayTimeInMin > 0 || displayTimeInSec > 0))// show a minimal value when some sleep is logged
            sleep_percentage = 1;
        // The ring shows -1 only when no positive duration was summed at all.
        if (sleep_percentage == 0)// -1 when nothing is logged
            sleep_percentage = -1;

        dialerItems.add(new KcsRingCircleWithHome2.Item(sleep_percentage, sleepData.isTrack, ActSleepHomeScreen.class.getName()));

        if (sleepData.isTrack) {
            categoriesEnabled++;
            if (sleepData.dailyLogsEntered > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * Uses the week around today's date. The last life entry in that week sets the display name
     * and today's count sets the ring value. After the ring item is added, dailyLogsEntered
     * becomes the week's count, which the weekly description and the icons use.
     */
    private void setLifeData() {
        ArrayList<Model_SettingLifeStyle_DB> arryListLifeSetting = new Tbl_SettingLifeStyle(this).SelectAll();

        // strCurrentDate is converted to the date-time format that the week-range helpers take as
        // input.
        String strCurrentDateTime = CM.converDateFormate("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", strCurrentDate);
        String weekStartDate = CM.getStartWeekDateUsingCurrentDate(strCurrentDateTime, "yyyy-MM-dd HH:mm:ss");
        String weekEndDate = CM.getEndWeekDateUsingCurrentDate(strCurrentDateTime, "yyyy-MM-dd HH:mm:ss");

        Data lifeStyleData = getPreFilledDataModel(4, 5);
        // overwrite dailyLogsEntered because of below priority
        int previouslyLoggedCount = lifeStyleData.dailyLogsEntered;
        ArrayList<Model_LifeLog_WS> listAllEntries = new Tbl_LifeLog(this).getLastLogForDashBoard(weekStartDate, weekEndDate);

        if (listAllEntries != null && !listAllEntries.isEmpty()) {
            Model_LifeLog_WS lifelog = listAllEntries.get(0);
            // The name comes from the first item of the first entry in the returned list.
            if (!lifelog.getListOfItems().isEmpty())
                lifeStyleData.DisplayValue = lifelog.getListOfItems().get(0).getItemName();
        }

        lifeStyleData.isTrack = arryListLifeSetting.get(0).IsTrack > 0 ? true : false;
        lifeStyleData.dailyLogGoal = arryListLifeSetting.get(0).TrackNumber;
        lifeStyleData.dailyLogGoal = lifeStyleData.dailyLogGoal + 1;
        int lifeDailyEntry = new Tbl_LifeLog(this).getAllTypeCount(strCurrentDate, strCurrentDate);
        int life_percentage = (int) ((lifeDailyEntry * 100f) / lifeStyleData.dailyLogGoal);
        if (life_percentage > 100f)
            life_percentage = 100;
        // As with Food, dailyLogsEntered here is still the prefilled master-log count, so -1 is
        // used only when both it and the percentage are 0.
        if (life_percentage == 0 && lifeStyleData.dailyLogsEntered == 0)// -1 when nothing is logged
            life_percentage = -1;
        dialerItems.add(new KcsRingCircleWithHome2.Item(life_percentage, lifeStyleData.isTrack, ActLifeHomeScreen.class.getName()));
        lifeStyleData.dailyLogsEntered = new Tbl_LifeLog(this).getAllTypeCount(weekStartDate, weekEndDate);

        if (lifeStyleData.isTrack)
            lifeStyleData.description = getResources().getString(R.string.homescreen_item_descweeklygoal) + " " + lifeStyleData.dailyLogsEntered + "/" + lifeStyleData.dailyLogGoal;
        else
            lifeStyleData.description = getString(R.string.dashboard_trackable_off);
        dataList.add(lifeStyleData);
        if (lifeStyleData.isTrack) {
            categoriesEnabled++;
            if (previouslyLoggedCount > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * Follows the setLifeData pattern of a weekly description and icons with a daily ring value,
     * but builds the week range from the current clock time rather than from strCurrentDate. The
     * display name is the last item of the latest entry in that week.
     */
    private void setExerciseData() {
        ArrayList<Model_SettingExercise_DB> arryListExerciseSetting = new Tbl_SettingExercise(this).SelectAll();
        String strCurrentDateTime = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        String weekStartDate = CM.getStartWeekDateUsingCurrentDate(strCurrentDateTime, "yyyy-MM-dd HH:mm:ss");
        String weekEndDate = CM.getEndWeekDateUsingCurrentDate(strCurrentDateTime, "yyyy-MM-dd HH:mm:ss");

        Data exerciseData = getPreFilledDataModel(5, 6);
        // overwrite dailyLogsEntered because of below priority
        int previouslyLoggedCount = exerciseData.dailyLogsEntered;

        Model_ExerciseLog_WS item = null;
        item = new Tbl_ExerciseLog(this).getLastLogEntryForDasboard(weekStartDate, weekEndDate);
        if (item != null) {
            if (!item.getListOfItems().isEmpty()) {
                exerciseData.DisplayValue = item.getListOfItems().get(item.getListOfItems().size() - 1).getItemName();
            }
        }

        exerciseData.isTrack = arryListExerciseSetting.get(0).IsTrack > 0 ? true : false;
        exerciseData.dailyLogGoal = arryListExerciseSetting.get(0).TrackNumber;
        exerciseData.dailyLogGoal = exerciseData.dailyLogGoal + 1;
        int exerciseDailyEntry = new Tbl_ExerciseLog(this).getAllExerciseTypeCount(strCurrentDate, strCurrentDate);
        int exercise_percentage = (int) ((exerciseDailyEntry * 100f) / exerciseData.dailyLogGoal);
        if (exercise_percentage > 100f)
            exercise_percentage = 100;
        if (exercise_percentage == 0 && exerciseData.dailyLogsEntered == 0)// -1 when nothing is logged
            exercise_percentage = -1;
        dialerItems.add(new KcsRingCircleWithHome2.Item(exercise_percentage, exerciseData.isTrack, ActExerciseHomeScreen.class.getName()));
        // Replaced after the ring item is added, so the icons and the "x/goal" text count the
        // whole week while the ring shows only today.
        exerciseData.dailyLogsEntered = new Tbl_ExerciseLog(this).getAllExerciseTypeCount(weekStartDate, weekEndDate);


        if (exerciseData.isTrack)
            exerciseData.description = getResources().getString(R.string.homescreen_item_descweeklygoal) + " " + exerciseData.dailyLogsEntered + "/" + exerciseData.dailyLogGoal;
        else
            exerciseData.description = getString(R.string.dashboard_trackable_off);
        dataList.add(exerciseData);
        if (exerciseData.isTrack) {
            categoriesEnabled++;
            if (previouslyLoggedCount > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * Takes the display name from today's type-7 log entries. The goal is TrackNumber as stored,
     * and the prefilled count drives the description, ring value and logged-today check without
     * being overwritten.
     */
    private void setPooData() {
        ArrayList<Model_SettingPoo_DB> arryListPooSetting = new Tbl_SettingPoo(this).SelectAll();
        Data pooData = getPreFilledDataModel(6, 7);
        ArrayList<Model_PooLog_LooLog_WS> listAllEntries = new Tbl_PooLooLog(this).getLastLogForDashBoard(7, strCurrentDate);
        if (listAllEntries != null && !listAllEntries.isEmpty())
            pooData.DisplayValue = listAllEntries.get(0).getLogCategoryDisplayName();

        pooData.dailyLogGoal = arryListPooSetting.get(0).TrackNumber;
        pooData.isTrack = arryListPooSetting.get(0).IsTrack > 0 ? true : false;
        if (pooData.isTrack)
            pooData.description = getResources().getString(R.string.homescreen_item_descdailylog) + " " + pooData.dailyLogsEntered + "/" + pooData.dailyLogGoal;
        else
            pooData.description = getString(R.string.dashboard_trackable_off);
        dataList.add(pooData);
        int poo_percentage = (int) ((pooData.dailyLogsEntered * 100f) / pooData.dailyLogGoal);
        if (poo_percentage > 100f)
            poo_percentage = 100;
        // -1 is used whenever the percentage truncates to 0, so a goal of 0 with 0 entries gives
        // NaN, which casts to 0 and becomes -1.
        if (poo_percentage == 0)// -1 when nothing is logged
            poo_percentage = -1;
        dialerItems.add(new KcsRingCircleWithHome2.Item(poo_percentage, pooData.isTrack, ActPooHomeScreen.class.getName()));
        if (pooData.isTrack) {
            categoriesEnabled++;
            if (pooData.dailyLogsEntered > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * Same as setPooData but reads log type 8 and the Loo settings table.
     */
    private void setLooData() {
        ArrayList<Model_SettingLoo_DB> arryListLooSetting = new Tbl_SettingLoo(this).SelectAll();
        Data looData = getPreFilledDataModel(7, 8);
        ArrayList<Model_PooLog_LooLog_WS> listAllEntries = new Tbl_PooLooLog(this).getLastLogForDashBoard(8, strCurrentDate);
        if (listAllEntries != null && !listAllEntries.isEmpty())
            looData.DisplayValue = listAllEntries.get(0).getLogCategoryDisplayName();

        looData.dailyLogGoal = arryListLooSetting.get(0).TrackNumber;
        looData.isTrack = arryListLooSetting.get(0).IsTrack > 0 ? true : false;
        if (looData.isTrack)
            looData.description = getResources().getString(R.string.homescreen_item_descdailylog) + " " + looData.dailyLogsEntered + "/" + looData.dailyLogGoal;
        else
            looData.description = getString(R.string.dashboard_trackable_off);
        dataList.add(looData);
        int loo_percentage = (int) ((looData.dailyLogsEntered * 100f) / looData.dailyLogGoal);
        if (loo_percentage > 100f)
            loo_percentage = 100;
        if (loo_percentage == 0)// -1 when nothing is logged
            loo_percentage = -1;
        dialerItems.add(new KcsRingCircleWithHome2.Item(loo_percentage, looData.isTrack, ActLooHomeScreen.class.getName()));
        if (looData.isTrack) {
            categoriesEnabled++;
            if (looData.dailyLogsEntered > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * Tracking is forced on regardless of the settings table, which is read only for TrackNumber;
     * the category therefore always counts as enabled, its ring item is always marked tracked, and
     * the trackable-off branch is never taken.
     */
    private void setSensationData() {
        ArrayList<Model_SettingSensations_DB> arryListSensationSetting = new Tbl_SettingSensations(this).SelectAll();
        Data sensationData = getPreFilledDataModel(8, 9);
        ArrayList<Model_SensationLog_WS> listAllEntries = new Tbl_SensationsLog(this).getLastLogEntryForDasboard(strCurrentDate);
        if (listAllEntries != null) {
            if (!listAllEntries.isEmpty()) {
                sensationData.DisplayValue = listAllEntries.get(0).getItemName();
            }
        }
        sensationData.dailyLogGoal = arryListSensationSetting.get(0).TrackNumber;
        sensationData.dailyLogGoal = sensationData.dailyLogGoal + 1;
        sensationData.isTrack = true;
        if (sensationData.isTrack)
            sensationData.description = getResources().getString(R.string.homescreen_item_descdailygoal) + " " + sensationData.dailyLogsEntered + "/" + sensationData.dailyLogGoal;
        else
            sensationData.description = getString(R.string.dashboard_trackable_off);
        dataList.add(sensationData);
        int sensation_percentage = (int) ((sensationData.dailyLogsEntered * 100f) / sensationData.dailyLogGoal);
        if (sensation_percentage > 100f)
            sensation_percentage = 100;
        if (sensation_percentage == 0)// -1 when nothing is logged
            sensation_percentage = -1;
        dialerItems.add(new KcsRingCircleWithHome2.Item(sensation_percentage, true, ActSensationHomeScreen.class.getName()));
        if (sensationData.isTrack) {
            categoriesEnabled++;
            if (sensationData.dailyLogsEntered > 0)
                categoriesLoggedToday++;
        }
    }

    /**
     * Adds no ring item, so dialerItems stays at nine entries. moodColorArray holds one colour per
     * level returned for the current time, and the category counts as logged today when that array
     * is non-empty rather than by its entry count.
     */
    private void setMoodData() {
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String currentDateandTime = dtf.format(System.currentTimeMillis());
        ArrayList<Model_SettingMood_DB> arryListMoodSetting = new Tbl_SettingMood(this).SelectAll();
        int[] colorArray = new Tbl_MasterLog(this).getColorsForMoodForMaxLevelValue(currentDateandTime);
        Data moodData = getPreFilledDataModel(9, 10);

        moodData.dailyLogGoal = arryListMoodSetting.get(0).trackNumber;
        moodData.dailyLogGoal = moodData.dailyLogGoal + 1;
        moodData.isTrack = true;
        if (moodData.isTrack)
            moodData.description = getResources().getString(R.string.homescreen_item_descdailygoal) + " " + moodData.dailyLogsEntered + "/" + moodData.dailyLogGoal;
        else
            moodData.description = getString(R.string.dashboard_trackable_off);
        moodData.moodColorArray = colorArray;
        // Cleared so no name appears under the mood row; setMoodCase draws this row and never
        // reads it.
        moodData.DisplayValue = "";
        dataList.add(moodData);
        if (moodData.isTrack) {
            categoriesEnabled++;
            if (colorArray.length > 0)
                categoriesLoggedToday++;
        }

    }

    /**
     * Position indexes the resource arrays and log_type selects the master-log count; every caller
     * passes log_type = position + 1. Sleep, at position 3, uses its own counting query.
     */
    private Data getPreFilledDataModel(int position, int log_type) {
        int dailyCount = 0;
        if (position == 3)
            dailyCount = new Tbl_MasterLog(this).getLogEntryCountByLogTypeForDashboardForSleep(log_type);
        else
            dailyCount = new Tbl_MasterLog(this).getLogEntryCountByLogTypeForDashboard(log_type);

        Data data = new Data();
        data.dailyLogsEntered = dailyCount;
        data.rowThumb = logThumbs.getResourceId(position, 0);
        data.logIconAct = logIconsAct.getResourceId(position, 0);
        data.logIconInact = logIconsInact.getResourceId(position, 0);
        data.title = logTitle[position];
        data.DisplayValue = getString(R.string.dashboard_no_logs_today);
        data.logColor = logColor[position];
        data.logType = log_type;
        return data;
    }


    /**
     * The request is asynchronous and Retrofit delivers its callbacks on the main thread. The user
     * id is set on the model before sending.
     */
    private void webCallSetProfileSettings(Model_Settings_WS model_settings_ws) {
        model_settings_ws.setUserId(getUserId_2());
        WebServiceClient.getService().SetProfileSettings(model_settings_ws).enqueue(new Callback<ModelResponseSettings>() {
            @Override
            public void onResponse(Call<ModelResponseSettings> call, Response<ModelResponseSettings> response) {
                ModelResponseSettings model_response_profileSettings = CM.getResponse(response, ModelResponseSettings.class);
                // When this check returns true, the received profile setting is stored if present
                // but the flag stays unset, so the call repeats on the next onCreate.
                if (CM.isErrorInWebResponseWithoutErrorDialog(thisActivity, model_response_profileSettings.getMessage(), model_response_profileSettings.getStatusCode(), false)) {
                    if (model_response_profileSettings.getResult() != null && model_response_profileSettings.getResult().ProfileSetting != null) {
                        new Tbl_SettingProfile(thisActivity).Insert(model_response_profileSettings.getResult().ProfileSetting);
                    }
                } else {
                    // Only this branch sets the flag that stops init from sending the settings
                    // again.
                    if (model_response_profileSettings.getResult().ProfileSetting != null)
                        new Tbl_SettingProfile(thisActivity).Insert(model_response_profileSettings.getResult().ProfileSetting);
                    CM.setSp(thisActivity, "SP_IS_SET_PROFILE_SETTINGS_CALLED", true);
                }

            }

            @Override
            public void onFailure(Call<ModelResponseSettings> call, Throwable t) {
                // A failed request is only logged; the flag stays unset, so the next onCreate
                // retries.
                KcsLog.i("WebCall", t.getMessage());
            }
        });
    }


    /**
     * Checks whether an alarm PendingIntent for MyAlarmReceiver already exists and (re)arms the
     * alarm with StepService stopped whenever none exists or the sleep time setting changed since
     * the last check; the current sleep time is then saved for the next comparison.
     */
    private void setAlarmForAutoSleep() {
        CM.appendLog("Call setAlarmForAutoSleep in ActDashbord");
        int currSleepTime = new Tbl_SettingSleep(thisActivity).SelectSingleRecord().SleepTime;
        // The -99 default means the first check after install always finds the sleep time changed.
        int lastSleepTime = (int) CM.getSp(thisActivity, CV.SP_LAST_SLEEP_TIME, -99);

        Intent checkAlarmIntent = new Intent(this, MyAlarmReceiver.class);
        // FLAG_NO_CREATE returns null instead of creating one, so this tests whether a matching
        // broadcast PendingIntent with request code 0 is already registered.
        boolean alarmUp = (PendingIntent.getBroadcast(this, 0, checkAlarmIntent, PendingIntent.FLAG_NO_CREATE) != null);
        if (alarmUp) {
            // AlarmManager running
            CM.appendLog("Alarm is already set");
            KcsLog.i("MyAlarmReceiver", "Alarm is already set");
            if (lastSleepTime != currSleepTime) {
                CM.appendLog("lastSleepTime!=currSleepTime=true");
                stopService(new Intent(thisActivity, StepService.class));
                CM.setAlarm(thisActivity, false);
            }
        } else {
            // AlarmManager not running
            CM.appendLog("Alarm is not already set");
            KcsLog.i("MyAlarmReceiver", "Alarm is not already set");
            stopService(new Intent(thisActivity, StepService.class));
            CM.setAlarm(thisActivity, false);
        }
        CM.setSp(thisActivity, CV.SP_LAST_SLEEP_TIME, currSleepTime);

    }

    /**
     * Maps each level of 1 to 5 to its mood colour; a level outside that range leaves its slot as
     * 0, fully transparent. When there are no levels it clears imgBg's background and returns an
     * empty array, which moodAnim treats as "nothing to draw".
     */
    private int[] getMoodColorArray() {
        int[] colorArray = {};
        int[] levels = new Tbl_MoodLog(thisActivity).getMaxValuesFromEachRow(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        // Create a color array of max value of each row in database for current date dashbord screen

        if (levels == null || levels.length == 0) {
            imgBg.setBackground(null);
            return colorArray;
        }

        // A gradient needs at least two colours, so a single level gets a two-slot array whose
        // second slot copies the first; for example, levels {3} give two energy colours and
        // {1,5,2} give three colours.
        if (levels.length < 2) {
            colorArray = new int[levels.length + 1];
        } else
            colorArray = new int[levels.length];

        for (int i = 0; i < levels.length; i++) {
            switch (levels[i]) {
                case 1:
                    colorArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel);
                    break;
                case 2:
                    colorArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel);
                    break;
                case 3:
                    colorArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel);
                    break;
                case 4:
                    colorArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel);
                    break;
                case 5:
                    colorArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel);
                    break;
            }
        }
        if (colorArray == null)
            colorArray = new int[]{ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity), ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity)};
        else if (levels.length < 2)
            colorArray[1] = colorArray[0];

        return colorArray;
    }

    /**
     * Draws the inactive mood icon, then paints a top-to-bottom gradient of today's mood colours
     * over it with SRC_IN, so the colours appear only where the icon has pixels and keep its
     * alpha.
     */
    private Bitmap getOverlaidMoodIcon() {
        int[] moodColorArray = getMoodColorArray();
        Bitmap src = BitmapFactory.decodeResource(getResources(), R.drawable.dashboard_mood_inact);
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Shader shaderWithGradientColor = new LinearGradient(0, 0, 0,
                src.getHeight(), moodColorArray, null, Shader.TileMode.CLAMP);
        paint.setShader(shaderWithGradientColor);
        canvas.drawBitmap(src, 0f, 0f, null);
        canvas.drawRect(0f, 0f, src.getWidth(), src.getHeight(), paint);
        return result;
    }


    /**
     * Any refresh broadcast reruns the whole onResume rebuild while the activity stays in the
     * foreground.
     */
    private class ReceiverReloadData extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onResume();
        }
    }

    /**
     * Listens only for CV.ACTION_SCREEN_REFRESH through LocalBroadcastManager, so broadcasts from
     * other apps cannot reach this receiver; isRegistered is set only when registration actually
     * happens.
     */
    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CV.ACTION_SCREEN_REFRESH);
        if (this != null && !isFinishing()) {
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mReceiverRefreshData, intentFilter);
            isRegistered = true;
        }
    }


    /**
     * Unregistering here, paired with registering in onResume, limits refresh handling to the time
     * the activity is in the foreground.
     */
    @Override
    protected void onPause() {
        if (mReceiverRefreshData != null && this != null && isRegistered) {
            LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }

        super.onPause();
    }
}
