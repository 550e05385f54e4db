/*
 * Shows today's mood logs as a goal ring in the header and a list of rows, one per log, each with
 * five level circles ordered from highest to lowest. Loading is driven by onResume, which
 * registers a local broadcast receiver and calls setHeaderValues. setHeaderValues reads today's
 * logs and the mood settings, draws the goal ring, and calls setValues to inflate one row per log.
 * The shared arrMoodLog list is indexed by each row's tag, and the tap, edit and delete handlers
 * use that tag to find the server log id. A confirmed delete either calls the web delete or, when
 * offline, calls UpdateIfOffline on the master log table, and then the screen is rebuilt.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvatro.KcsRingCircleWithGradient;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_SettingMood;
import com.dorsarex.databinding.ActMoodHomescreenBinding;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Header buttons and the data, log and calendar images are routed through onClick. Row gestures
 * use their own OnSwipeTouchListener instances, created in setValues.
 */
public class ActMoodHomeScreen extends ActParent implements View.OnClickListener {

    /**
     * Set in onCreate and used as the Context and click listener everywhere, so it is null until
     * onCreate has run.
     */
    ActMoodHomeScreen thisActivity;
    ActMoodHomescreenBinding mBinding;
    /**
     * Replaced on every setHeaderValues call. Row tags are positions in this list, so a tap or
     * delete reads the list as it was when the rows were last built.
     */
    ArrayList<Model_MoodLog_WS> arrMoodLog;
    Tbl_MoodLog moodLogTable;
    Tbl_SettingMood moodSettingTable;
    /**
     * Created anew on each registration in receiverRefreshData and unregistered in onPause;
     * isRegistered tracks whether it is currently registered.
     */
    ReceiverReloadData mReceiverRefreshData;
    public boolean isRegistered;
    /**
     * ============================== swipe view to delete value ================================
     */
    KcsTextView swipeOpenView;
    /**
     * ============================ swipe view to delete value end ==============================
     */

    /**
     * Shows a pulsing ring on the header when new personal assistant data is available.
     */
    private ActParent.PaServerDataAvailableListener paServerDataAvailableListener = new ActParent.PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            // Switches the "more" button to its dot image and gives the ring its blue background
            // before the pulse animation starts.
            mBinding.moodHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.moodHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            final Animation pulseAnimation = AnimationUtils.loadAnimation(ActMoodHomeScreen.this, R.anim.pa_button_anime);
            pulseAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Starting the same animation again from onAnimationEnd makes the ring pulse
                    // in a loop, with no fixed repeat count.
                    mBinding.moodHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulseAnimation);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            });
            mBinding.moodHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulseAnimation);
        }

        @Override
        public void onNoNewData() {
            // Resource id 0 removes the ring background, so only the "more" image is left showing.
            mBinding.moodHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.moodHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The binding must exist before prepareHeader and init, because both reach views through
        // mBinding. No log data is loaded here; onResume does that.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_mood_homescreen);
        prepareHeader();
        init();
    }

    private void prepareHeader() {

        mBinding.moodHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.moodHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
        // The header title is the mood log type name, and the back and "more" images send their
        // taps to onClick.
        mBinding.moodHomescreenRltvHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_mood));
    }

    private void init() {

        CM.setAdBanner(mBinding.banner);

        // Both tables are created here because setHeaderValues, called from onResume after
        // onCreate, reads them.
        moodLogTable = new Tbl_MoodLog(thisActivity);
        moodSettingTable = new Tbl_SettingMood(thisActivity);

        mBinding.moodHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.moodHomescreenImgLog.setOnClickListener(thisActivity);
        mBinding.moodHomescreenImgCalender.setOnClickListener(thisActivity);
        /**
         * ================================ No New Log Indicator ====================================
         */
        checkForNewPAData(CV.LOG_TYPE_MOOD, paServerDataAvailableListener);
        /**
         * ================================ No New Log Indicator ====================================
         */
    }

    private void setHeaderValues() {

        // Passes the current time as "yyyy-MM-dd HH:mm:ss". The same string format is passed at
        // 158 for the per-row maxima.
        arrMoodLog = moodLogTable.getDataForMoodHomeScreen(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

        ArrayList<Model_SettingMood_DB> arrSettingMoodValues = moodSettingTable.SelectAll();

        int goal = 0;

        if (arrSettingMoodValues != null && arrSettingMoodValues.size() > 0) {
            // Only the first settings row is used. For example, a trackNumber of 2 gives a goal of
            // 3. With no settings rows, goal stays 0, so count >= goal holds and the
            // goal-completed image is shown even with no logs.
            goal = arrSettingMoodValues.get(0).trackNumber + 1;
        }
        int count = 0;

        int[] finalArray = null;
        int[] mainGradientArray = null;
        int[] subGradientArray = null;

        if (mBinding.moodHomescreenLnrDynemicView != null) {
            // Clearing the container first keeps repeated calls (from onResume, the receiver or a
            // delete) from stacking duplicate rows.
            mBinding.moodHomescreenLnrDynemicView.removeAllViews();
        }

        if (arrMoodLog != null && arrMoodLog.size() > 0) {
            count = arrMoodLog.size();

            // Fetched only when today has logs. Otherwise finalArray stays null, and that selects
            // the blank-ring branch at 236.
            finalArray = moodLogTable.getMaxValuesFromEachRow(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            setValues();
        }

        if (finalArray != null) {

            // A single code gets one extra slot so that its colour can be copied into index 1 at
            // 254, giving the ring two colours.
            if (finalArray.length < 2) {
                mainGradientArray = new int[finalArray.length + 1];
                subGradientArray = new int[finalArray.length + 1];
            } else {
                mainGradientArray = new int[finalArray.length];
                subGradientArray = new int[finalArray.length];
            }

            for (int i = 0; i < finalArray.length; i++) {

                // Codes 1 to 5 map to happiness, productivity, energy, sex drive and stress, the
                // same mapping setValues uses. Any other code leaves that slot at the int default
                // of 0.
                switch (finalArray[i]) {
                    case 1:
                        mainGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel);
                        subGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel_with_50_percent_oapcity);
                        break;
                    case 2:
                        mainGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel);
                        subGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel_with_50_percent_oapcity);
                        break;
                    case 3:
                        mainGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel);
                        subGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel_with_50_percent_oapcity);
                        break;
                    case 4:
                        mainGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel);
                        subGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel_with_50_percent_oapcity);
                        break;
                    case 5:
                        mainGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel);
                        subGradientArray[i] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel_with_50_percent_oapcity);
                        break;
                    default:
                        break;
                }

            }
        }

        /**
         * ============================ drawing circle as per number of logs =========================
         */
        int marginForMainRingCircle = (int) getResources().getDimension(R.dimen.margin_500dp);
        // These default sizes apply only on API 23 and below. Newer devices replace them just
        // below.
        int width = (int) getResources().getDimension(R.dimen.home_circle_width);
        int height = (int) getResources().getDimension(R.dimen.home_circle_height);

        // SDK_INT > 23 means API 24 and later.
        if (Build.VERSION.SDK_INT > 23) {

            width = (int) getResources().getDimension(R.dimen.home_circle_width_naught);
            height = (int) getResources().getDimension(R.dimen.home_circle_height_naught);

            // Density 1.0 is 160 dpi, so nDPI is the screen density bucket. For example, a density
            // of 2.625 gives 420.
            int nDPI = (int) (getResources().getDisplayMetrics().density * 160f);
            // Both bounds are exclusive, so exactly 320 or 480 dpi leaves the width unscaled. For
            // example, at 420 dpi a width of 300 px becomes (int)(300 * 480 / 420) = 342.
            if (nDPI > 320 && nDPI < 480) {
                width = (int) (width * (480.0 / nDPI));
            } else if (nDPI > 480 && nDPI < 640) {
                // At exactly 560 dpi the width is unchanged. At 500 dpi, 300 px becomes (int)(300
                // * 500 / 560) = 267.
                width = (int) (width * nDPI / 560.0);
            } else if (nDPI == 640) {
                height = (int) getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                width = (int) getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }
            // On tablets at exactly 160 or 320 dpi, the margin, width and height are all replaced,
            // overriding any phone scaling above.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (nDPI == 160) {
                    marginForMainRingCircle = (int) getResources().getDimension(R.dimen.margin_160dp_tab);
                    height = (int) getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    width = (int) getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (nDPI == 320) {
                    marginForMainRingCircle = (int) getResources().getDimension(R.dimen.margin_320dp_tab);
                    height = (int) getResources().getDimension(R.dimen.home_circle_height_tab);
                    width = (int) getResources().getDimension(R.dimen.home_circle_width_tab);
                }
            }
        }

        // This holds only when there are no logs. count is then 0, and both arrays were never
        // created.
        if (count == 0 && finalArray == null && subGradientArray == null) {
            int addFullCircleColour[] = {
                    ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity),
                    ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity)
            };
            mainGradientArray = addFullCircleColour;
            // Passes the same colour twice as the main gradient, so the ring is drawn with goal
            // parts and a count of 0.
            KcsDrawable.setRingCircleWithPartsWithGradient(
                    width, height, marginForMainRingCircle,
                    getResources().getColor(R.color.common_white_color_with_9_per_opacity),           // color for submain ring circle
                    mainGradientArray,                                                              // color for main ring circle
                    getResources().getColor(R.color.detail_circle_line_color),                        // color for circles gap
                    2,                                                                              // width of line between rings
                    (int) getResources().getDimension(R.dimen.margin_5dp),                          // gap between rings
                    goal,                                                                           // number of circles
                    count,
                    mBinding.moodHomescreenRingcirclePart);
        } else {
            // Copies the single colour into the spare slot reserved at 164.
            if (finalArray.length < 2) {
                mainGradientArray[1] = mainGradientArray[0];
                subGradientArray[1] = subGradientArray[0];
            }
            KcsDrawable.setRingCircleWithPartsWithGradient(
                    width, height, marginForMainRingCircle,
                    getResources().getColor(R.color.common_white_color_with_9_per_opacity),           // color for submain ring circle
                    mainGradientArray,                                                              // color for main ring circle
                    getResources().getColor(R.color.detail_circle_line_color),                        // color for circles gap
                    2,                                                                              // width of line between rings
                    (int) getResources().getDimension(R.dimen.margin_5dp),                          // gap between rings
                    goal,                                                                           // number of circles
                    count,
                    mBinding.moodHomescreenRingcirclePart);
        } /**
         * ============================ drawing circle as per number of logs end =====================
         */

        mBinding.moodHomescreenTxtTodaylog.setText(getString(R.string.logs_today,count));
        mBinding.moodHomescreenTxtTotalLog.setText(String.valueOf(count));
        mBinding.moodHomescreenTxtDailyGoal.setText(getString(R.string.logged_today));
        // Forces the ring view to redraw after its drawable was replaced above.
        mBinding.moodHomescreenRingcirclePart.invalidate();
        // The goal-completed image toggles between VISIBLE and GONE, so it does not keep layout
        // space when hidden.
        if (count >= goal) {
            mBinding.moodHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        } else {
            mBinding.moodHomescreenImgGoalCompleted.setVisibility(View.GONE);
        }

    }


    /**
     * Called only from setHeaderValues, and only when arrMoodLog is non-empty. It appends one
     * inflated row per log to the container cleared at 152.
     */
    private void setValues() {

        // The array order matches colour codes 1 to 5 and the row getters used below. The names
        // are both the circle labels and the keys matched at 462.
        String arrMoodLevelName[] = {"Happiness", "Productivity", "Energy", "Sex Drive", "Stress"};

        for (int i = 0; i < arrMoodLog.size(); i++) {

            View rowMood = View.inflate(this, R.layout.row_mood_homescreen, null);
            Model_MoodLog_WS row = arrMoodLog.get(i);

            LinearLayout setValuesRowLinearLayoutMain = (LinearLayout) rowMood.findViewById(R.id.row_mood_hoemscreen_lnr_main);

            KcsTextView txtDateTime = (KcsTextView) rowMood.findViewById(R.id.row_mood_hoemscreen_txtDateTime);
            // Reformats the stored "yyyy-MM-dd HH:mm:ss" value to the weekday name and 12-hour
            // time with an am/pm marker.
            txtDateTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", row.getLogDateTime()));

            // Reference of delete text view
            final KcsTextView txtDelete = (KcsTextView) rowMood.findViewById(R.id.delete_textview);
            final LinearLayout linearDynemicView = (LinearLayout) rowMood.findViewById(R.id.row_mood_homescreen_linearDynemicView);

            ArrayList<HashMap<String, Double>> arrPercentage = new ArrayList<>();

            // When every level is 0, the total is 0 and each > 0 check below fails, so no entries
            // are added and the row falls back to the blank gradient at 427.
            double totalValues = row.getHappinessLevel() + row.getProductivityLevel() + row.getEnergyLevel() + row.getSexDriveLevel() + row.getStressLevel();

            ArrayList<Integer> arrLevelPercentage = new ArrayList<>();
            ArrayList<Integer> manageGapPercentage = new ArrayList<>();

            if (row.getHappinessLevel() > 0) {
                // Each level gets its share of the total in tenths, rounded, as that many colour
                // entries. For example, levels 3, 1, 1, 0, 0 (total 5) give 60%, 20%, 20%, which
                // is 6, 2 and 2 entries. Rounding can miss 10: three equal levels give 3 entries
                // each, 9 in all.
                int happinessLevelInPercentage = (int) Math.round((((row.getHappinessLevel() * 100.0) / totalValues)) / 10);
                int index = happinessLevelInPercentage;
                while (index > 0) {
                    HashMap<String, Double> self = new HashMap<>();
                    self.put("actualValue", (double) row.getHappinessLevel());
                    self.put("colorValue", 1.0);
                    arrPercentage.add(self);
                    index--;
                }
            }

            if (row.getProductivityLevel() > 0) {
                int productivityLevelInPercentage = (int) Math.round((((row.getProductivityLevel() * 100.0) / totalValues)) / 10);
                int index = productivityLevelInPercentage;
                while (index > 0) {
                    HashMap<String, Double> self = new HashMap<>();
                    self.put("actualValue", (double) row.getProductivityLevel());
                    self.put("colorValue", 2.0);
                    arrPercentage.add(self);
                    index--;
                }
            }

            if (row.getEnergyLevel() > 0) {
                int energyLevelInPercentage = (int) Math.round((((row.getEnergyLevel() * 100.0) / totalValues)) / 10);
                int index = energyLevelInPercentage;
                while (index > 0) {
                    HashMap<String, Double> self = new HashMap<>();
                    self.put("actualValue", (double) row.getEnergyLevel());
                    self.put("colorValue", 3.0);
                    arrPercentage.add(self);
                    index--;
                }
            }

            if (row.getSexDriveLevel() > 0) {
                int sexDriveLevelInPercentage = (int) Math.round((((row.getSexDriveLevel() * 100.0) / totalValues)) / 10);
                int index = sexDriveLevelInPercentage;
                while (index > 0) {
                    HashMap<String, Double> self = new HashMap<>();
                    self.put("actualValue", (double) row.getSexDriveLevel());
                    self.put("colorValue", 4.0);
                    arrPercentage.add(self);
                    index--;
                }
            }

            if (row.getStressLevel() > 0) {
                int stressLevelInPercentage = (int) Math.round((((row.getStressLevel() * 100.0) / totalValues)) / 10);
                int index = stressLevelInPercentage;
                while (index > 0) {
                    HashMap<String, Double> self = new HashMap<>();
                    self.put("actualValue", (double) row.getStressLevel());
                    self.put("colorValue", 5.0);
                    arrPercentage.add(self);
                    index--;
                }
            }

            // Collections.sort is stable, so levels with equal values keep their insertion order
            // (happiness first, stress last). The result puts the largest level's colour band
            // first in the gradient.
            Collections.sort(arrPercentage, new Comparator<HashMap<String, Double>>() {
                @Override
                public int compare(HashMap<String, Double> lhs, HashMap<String, Double> rhs) {
                    return rhs.get("actualValue").compareTo(lhs.get("actualValue"));
                }
            });

            int arrSortedColor[];
            int[] mainGradientArray = null;
            int[] subGradientArray = null;
            arrSortedColor = new int[arrPercentage.size()];
            int index = 0;
            for (java.util.HashMap<String, Double> hashMap : arrPercentage) {
                // Keeps only the colour code of each entry, in sorted order. The actual values
                // were needed only for sorting.
                arrSortedColor[index] = (hashMap.get("colorValue")).intValue();
                index++;
            }

            if (arrSortedColor != null) {
                // As in setHeaderValues, a one-entry list gets a spare slot that is filled at 435.
                if (arrSortedColor.length < 2) {
                    mainGradientArray = new int[arrSortedColor.length + 1];
                    subGradientArray = new int[arrSortedColor.length + 1];
                } else {
                    mainGradientArray = new int[arrSortedColor.length];
                    subGradientArray = new int[arrSortedColor.length];
                }
                for (int j = 0; j < arrSortedColor.length; j++) {
                    switch (arrSortedColor[j]) {
                        case 1:
                            mainGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel);
                            subGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_happinesslevel_with_50_percent_oapcity);
                            break;
                        case 2:
                            mainGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel);
                            subGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_productivitylevel_with_50_percent_oapcity);
                            break;
                        case 3:
                            mainGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel);
                            subGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_energylevel_with_50_percent_oapcity);
                            break;
                        case 4:
                            mainGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel);
                            subGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_sexdrivelevel_with_50_percent_oapcity);
                            break;
                        case 5:
                            mainGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel);
                            subGradientArray[j] = ContextCompat.getColor(thisActivity, R.color.mood_stresslevel_with_50_percent_oapcity);
                            break;
                        default:
                            break;
                    }
                }
            }

            // An all-zero row has no entries, and it is sent to the blank two-colour fallback
            // below.
            if (arrSortedColor.length == 0) {
                subGradientArray = null;
                mainGradientArray = null;
            }

            // Both arrays get two copies of the same colour, because the LinearGradient at 494
            // throws when given fewer than two colours.
            if (mainGradientArray == null) {
                mainGradientArray = new int[2];
                subGradientArray = new int[2];
                mainGradientArray[0] = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
                mainGradientArray[1] = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
                subGradientArray[0] = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
                subGradientArray[1] = ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity);
            } else if (arrSortedColor.length < 2) {
                mainGradientArray[1] = mainGradientArray[0];
                subGradientArray[1] = subGradientArray[0];
            }


            // LinkedHashMap keeps insertion order. sortByValue's stable sort therefore leaves tied
            // levels in the order Happiness, Productivity, Energy, Sex Drive, Stress.
            LinkedHashMap<String, Float> unsoretdMap = new LinkedHashMap<String, Float>();
            unsoretdMap.put(arrMoodLevelName[0], row.getHappinessLevel());
            unsoretdMap.put(arrMoodLevelName[1], row.getProductivityLevel());
            unsoretdMap.put(arrMoodLevelName[2], row.getEnergyLevel());
            unsoretdMap.put(arrMoodLevelName[3], row.getSexDriveLevel());
            unsoretdMap.put(arrMoodLevelName[4], row.getStressLevel());

            // The circles are laid out from the highest level to the lowest, independent of the
            // colour order built above.
            Map<String, Float> map = sortByValue(unsoretdMap);

            for (Map.Entry<String, Float> entry : map.entrySet()) {
                System.out.println(entry.getKey());
                System.out.println(entry.getValue());

                View ringCirclePropertyLinearLayoutMain = View.inflate(this, R.layout.common_ring_circle_with_properties_mood, null);
                KcsTextView txtPropertyName = (KcsTextView) ringCirclePropertyLinearLayoutMain.findViewById(R.id.CommonRingCircle_txtPropertyName);
                txtPropertyName.setText(entry.getKey());

                KcsTextView txtPropertyValue = (KcsTextView) ringCirclePropertyLinearLayoutMain.findViewById(R.id.CommonRingCircle_txtPropertyValue);
                // The raw level is passed through CM.getProportionalValue with the seekbar
                // maximum, then turned into a readable word, and the level name is appended.
                txtPropertyValue.setText(Model_MoodLog_WS.levelValueToReadableString(CM.getProportionalValue(entry.getValue(), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE)) + " " + entry.getKey());

                KcsRingCircleWithGradient bgGradient = (KcsRingCircleWithGradient) ringCirclePropertyLinearLayoutMain.findViewById(R.id.CommonRingCircle_RingCirclePercentage);

                // Every circle in a row uses the same row-wide gradient. Only the percentage
                // getter differs per level.
                if (entry.getKey().equalsIgnoreCase(arrMoodLevelName[0])) {
                    KcsDrawable.setRingCircleWithgradient(
                            subGradientArray, mainGradientArray, row.getHappinessLevelInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_5dp),
                            bgGradient, 0);
                } else if (entry.getKey().equalsIgnoreCase(arrMoodLevelName[1])) {
                    KcsDrawable.setRingCircleWithgradient(
                            subGradientArray, mainGradientArray, row.getProductivityLevelInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_5dp),
                            bgGradient, 0);
                } else if (entry.getKey().equalsIgnoreCase(arrMoodLevelName[2])) {
                    KcsDrawable.setRingCircleWithgradient(
                            subGradientArray, mainGradientArray, row.getEnergyLevelInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_5dp),
                            bgGradient, 0);
                } else if (entry.getKey().equalsIgnoreCase(arrMoodLevelName[3])) {
                    KcsDrawable.setRingCircleWithgradient(
                            subGradientArray, mainGradientArray, row.getSexDriveLevelInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_5dp),
                            bgGradient, 0);
                } else if (entry.getKey().equalsIgnoreCase(arrMoodLevelName[4])) {
                    KcsDrawable.setRingCircleWithgradient(
                            subGradientArray, mainGradientArray, row.getStressLevelInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_5dp),
                            bgGradient, 0);
                }
                // Circles are added in the sorted map order, so the leftmost circle is the highest
                // level.
                linearDynemicView.addView(ringCirclePropertyLinearLayoutMain);
            }

            ImageView imgMain = (ImageView) rowMood.findViewById(R.id.row_mood_homescreen_imgmood);

            // The row's mood image uses the same row gradient as its circles.
            KcsDrawable.setRoundWithImageWithGradientBackground(imgMain, mainGradientArray, getResources().getColor(R.color.mood_graph_color_2),
                    (int) getResources().getDimension(R.dimen.margin_5dp), 0, 0);

            KcsTextView txtFoodType = (KcsTextView) rowMood.findViewById(R.id.row_food_hoemscreen_txtFoodType);
            txtFoodType.setText(getResources().getString(R.string.log_type_mood));

            // The shader is a vertical gradient over the first 40 px of the text. CLAMP repeats
            // the edge colours beyond that range.
            final Shader gradientShader = new LinearGradient(0, 0, 0, 40, mainGradientArray, null, Shader.TileMode.CLAMP);

            txtFoodType.setText(getResources().getString(R.string.log_type_mood));
            txtFoodType.getPaint().setShader(gradientShader);

            HorizontalScrollView horizontalScroll = (HorizontalScrollView) rowMood.findViewById(R.id.row_horozontal_scroll_parent);

            /**
             * ================================= on click listeners =================================
             */
            horizontalScroll.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                @Override
                public void onClick() {
                    // The tag is set right after this listener is created, before any touch can
                    // occur, so it always holds this row's index i.
                    int pos = (int) rowMood.getTag();
                    onClickListner(pos);
                }
            });
            /*
             * on click listeners for delete text
             */
            rowMood.setTag(i);
            View.OnClickListener deleteClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int) rowMood.getTag();
                    // The tag indexes the current arrMoodLog to get the server id. The list size
                    // captured here later decides at 714 whether the screen restarts.
                    int serverLogId = arrMoodLog.get(pos).getServerLogId();
                    showMessageForDeleteMoodLog(serverLogId, setValuesRowLinearLayoutMain, arrMoodLog.size());
                }
            };
            txtDelete.setOnClickListener(deleteClickListener);

            rowMood.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                @Override
                public void onSwipeLeft() {

                    // Hides any delete label that is open on another row, so at most one row shows
                    // its delete label at a time.
                    if(ActMoodHomeScreen.this.swipeOpenView != null) {
                        ActMoodHomeScreen.this.swipeOpenView.setVisibility(View.GONE);
                        ActMoodHomeScreen.this.swipeOpenView = null;
                    }

                    ActMoodHomeScreen.this.swipeOpenView = txtDelete;
                    ActMoodHomeScreen.this.swipeOpenView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSwipeRight() {
                    int pos = (int) rowMood.getTag();
                    // Hides only this row's delete label; swipeOpenView still refers to it.
                    txtDelete.setVisibility(View.GONE);
                }

                @Override
                public void onClick() {
                    int pos = (int) rowMood.getTag();
                    onClickListner(pos);
                }

                @Override
                public void onDoubleClick() {
                    // A double tap does the same as a single tap and opens the log for editing.
                    int pos = (int) rowMood.getTag();
                    onClickListner(pos);
                }
            });
            // Rows are appended in arrMoodLog order.
            mBinding.moodHomescreenLnrDynemicView.addView(rowMood);
        }
    }

    /**
     * Opens the generic log entry screen in edit mode for the mood log at list position pos,
     * passing its server log id under "edit log id".
     */
    private void onClickListner(int pos) {
        Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
        intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_MOOD);
        int logId = arrMoodLog.get(pos).getServerLogId();
        intent.putExtra("edit log id", logId);
        CM.startActivity(intent, thisActivity);
    }

    /**
     * Requires the clicked view to carry an Integer tag that is a valid arrMoodLog position, or
     * the unboxing cast or get fails.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = (int) v.getTag();
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_MOOD);
            intent.putExtra("edit log id", arrMoodLog.get(pos).getServerLogId());
            CM.startActivity(intent, thisActivity);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The guard matters because the receiver calls onResume while it is still registered.
        // Without it, each broadcast would register one more receiver.
        if(!isRegistered) {
            receiverRefreshData();
        }

        boolean isCircleReload = (boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
        if (isCircleReload) {
            // The flag is cleared before the restart, so the new instance's onResume takes the
            // setHeaderValues branch instead of restarting again.
            CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }else {
            // This is the normal load path, and it runs on every resume.
            setHeaderValues();
        }

    }

    /**
     * Returns a copy of the map with entries ordered by value, highest first.
     */
    public static <K, V extends Comparable<? super V>> Map<K, V> sortByValue(Map<K, V> map) {
        // Copies the entries into a list so they can be sorted. The input map is not changed.
        List<Map.Entry<K, V>> list = new LinkedList<>(map.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<K, V>>() {
            @Override
            public int compare(Map.Entry<K, V> o1, Map.Entry<K, V> o2) {
                // The arguments are compared in reverse, which orders entries from highest to
                // lowest. For example, {A=2, B=5, C=2} becomes B, A, C, with the tie between A and
                // C left in input order.
                return (o2.getValue()).compareTo(o1.getValue());
            }
        });

        // A LinkedHashMap is returned so that iterating it follows the sorted order.
        LinkedHashMap<K, V> result = new LinkedHashMap<>();
        for (Map.Entry<K, V> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }

        return result;
    }

    @Override
    public void onClick(View v) {

        // Views are matched by identity against the binding's views. A view not listed here is
        // ignored.
        if (v == mBinding.moodHomescreenRltvHeader.commonHeaderImgBack) {

            CM.finishActivity(thisActivity);

        } else if (v == mBinding.moodHomescreenRltvHeader.commonHeaderImgMore) {

			Intent intent = new Intent(this, ActPersonalAssistant.class);
			// The personal assistant screen receives "log type" 2 for this screen.
			intent.putExtra("log type", 2);
			CM.startCalenderActivity(intent,this);

        } else if (v == mBinding.moodHomescreenImgData) {

            CM.startActivity(thisActivity, ActMoodData.class);

        } else if (v == mBinding.moodHomescreenImgCalender) {

            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_MOOD);
            CM.startCalenderActivity(intent, thisActivity);

        } else if (v == mBinding.moodHomescreenImgLog) {

            DorsaRexApp app_db = (DorsaRexApp) getApplicationContext();
            // Logging is allowed only when at least one mood track level is enabled. Otherwise a
            // message naming the mood log type is shown with only an OK button.
            if (app_db.tbl_MoodLog.getCountEnableMoodTrackLevel() != 0) {
                Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
                intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_MOOD);
                CM.startActivity(intent, thisActivity);
            } else {

                String msgString = getResources().getString(R.string.msg_trackoption_disable, getString(CM.getLogNameByLogType(CV.LOG_TYPE_MOOD)));
                CM.showMessageForValidation(
                        new Dialog(thisActivity), thisActivity, "", msgString, false, CV.SHOW_OK, null);
            }

        } else if (v == mBinding.moodHomescreenImgCalender) {

            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_MOOD);
            CM.startCalenderActivity(intent, thisActivity);
        }

    }

    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter intentFilter = new IntentFilter();
        if (this != null && !isFinishing()) {
            // The action string comes from the mood log type, so only broadcasts sent with that
            // same name reach this receiver.
            intentFilter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_MOOD, this));
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverRefreshData, intentFilter);
            // isRegistered is set only when registration really happened; a finishing activity
            // skips both.
            isRegistered = true;
        }
    }

    private class ReceiverReloadData extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast reloads the screen through the same onResume path, including the
            // reload-flag check.
            if (ActMoodHomeScreen.this != null && !isFinishing()) {
                onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        // The receiver is unregistered on every pause, including the finishing path.
        if (mReceiverRefreshData != null && this != null) {
            // Clearing isRegistered lets the next onResume register a fresh receiver.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }
        super.onPause();
    }

    private void showMessageForDeleteMoodLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int  arraySize){
        // The web delete starts only from the listener callback passed here. Dismissing without it
        // leaves the log in place.
        CM.showMessageForDelete(validationMsgdialog,thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View v, KcsTextView okButton, KcsTextView cancelButton) {
                webCallDeleteMoodLog(ServerID,rowLinearLayoutMain,arraySize);
            }
        });
    }

    private void webCallDeleteMoodLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int  arraySize){
        // With a connection, the server delete comes first and local tables change only on
        // success. Without one, the local path below runs at once.
        if(CM.isInternetAvailable(this)){
            CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {

                    // Skips all UI and table work if the activity is finishing by the time the web
                    // call returns.
                    if(ActMoodHomeScreen.this != null && !ActMoodHomeScreen.this.isFinishing()){
                        mBinding.moodHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
                        // Deletes the rows with this server id from both the mood log and master
                        // log tables before the screen is rebuilt.
                        new Tbl_MoodLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        new Tbl_MasterLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        // arraySize is the list size when the delete was tapped. A value of 1
                        // means the last log of the day was removed, and the activity restarts
                        // with its own intent instead of rebuilding in place.
                        if(arraySize == 1){
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        }
                        else {
                            // setHeaderValues clears and rebuilds every row from the tables after
                            // the delete.
                            setHeaderValues();
                        }
                    }else {
                        return;
                    }
                }

                @Override
                public void onError() {
                }
            } );
        }else {
            mBinding.moodHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
            // In the offline path the mood log table is not touched here. Only UpdateIfOffline
            // runs on the master log table for this server id, and then the screen is rebuilt from
            // the tables.
            new Tbl_MasterLog(thisActivity).UpdateIfOffline(1,1, ServerID);
            setHeaderValues();
        }
    }
}
