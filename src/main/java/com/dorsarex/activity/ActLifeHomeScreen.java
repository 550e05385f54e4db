/*
 * Shows the current week's lifestyle logs as a goal ring plus one swipeable row per log, and lets
 * the user open, edit or delete each log. onResume drives the display: it registers a local
 * broadcast receiver and then calls setHeaderValues, which queries the lifestyle log and settings
 * tables, sizes and draws the ring, and rebuilds the rows through setValues. Each row's listeners
 * read the row's tag to find its index in arrLifeLog, so that list and the displayed rows must be
 * rebuilt together. Deletion runs from the swipe-revealed button through a confirmation dialog, a
 * web call or an offline marking, and a refresh. The receiver, and the state where a stored flag
 * is set, both lead to a full reload.
 */
package com.dorsarex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvatro.KcsRingCircle;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_SettingLifeStyle;
import com.dorsarex.databinding.ActLifestyleHomescreenBinding;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.modeldb.Model_SettingLifeStyle_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;
import java.util.List;

public class ActLifeHomeScreen extends ActParent implements View.OnClickListener {

    /**
     * Self-reference used as the Context and as the target activity in listeners and anonymous
     * classes.
     */
    ActLifeHomeScreen thisActivity;
    ActLifestyleHomescreenBinding mBinding;
    ReceiverReloadData mReceiverRefreshData;
    /**
     * Tracks whether mReceiverRefreshData is registered, so that onResume registers it once and
     * onPause can pair with it.
     */
    public boolean isRegistered;
    Tbl_LifeLog lifeLogTable;
    Tbl_SettingLifeStyle lifeSettingTable;
    /**
     * This week's logs in display order; a row's tag is its index here, so it is replaced only
     * when the rows are rebuilt.
     */
    ArrayList<Model_LifeLog_WS> arrLifeLog;
    /**
     * Delete button of the row most recently swiped left, kept so only one delete button is open
     * at a time.
     */
    KcsTextView swipeOpenView;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);
            intent.putExtra("edit log id", arrLifeLog.get(position).getServerLogId());
            CM.startActivity(intent, thisActivity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_lifestyle_homescreen);
        prepareHeader();
        init();
    }

    /**
     * Wires the shared header: back and "more" go to onClick, and the title is the lifestyle log
     * label.
     */
    private void prepareHeader() {
        mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
        mBinding.lifestyleHomescreenRltvHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_life));
    }

    /**
     * Creates the table helpers before any query and registers the three action icons. It also
     * asks the parent class whether new personal-assistant data exists, with
     * paServerDataAvailableListener styling the header from the answer.
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);
        lifeLogTable = new Tbl_LifeLog(thisActivity);
        lifeSettingTable = new Tbl_SettingLifeStyle(thisActivity);
        mBinding.lifestyleHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.lifestyleHomescreenImgCalender.setOnClickListener(thisActivity);
        mBinding.lifestyleHomescreenImgLog.setOnClickListener(thisActivity);
        checkForNewPAData(CV.LOG_TYPE_LIFE, paServerDataAvailableListener);
    }

    /**
     * Rebuilds everything that depends on the database: the week's log list, the rows, the goal
     * ring and the counters. It runs on each onResume and after a delete, so it must leave no
     * stale rows behind.
     */
    private void setHeaderValues() {
        // The query window runs from the start of the current week to the present moment, both in
        // the database's date-time format.
        String startDate = CM.getStartWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        String endDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

        arrLifeLog = lifeLogTable.getDataForLifeHomeScreen(startDate, endDate, false);
        ArrayList<Model_SettingLifeStyle_DB> arrLifeSetting = lifeSettingTable.SelectAll();

        // The goal is the first settings row's TrackNumber plus one, so a TrackNumber of 2 means a
        // goal of 3 logs a week. With no settings row it stays 0.
        int weekGoal = 0;
        if (arrLifeSetting != null && arrLifeSetting.size() > 0) {
            weekGoal = arrLifeSetting.get(0).TrackNumber + 1;
        }

        // Clears the old rows first; without this each refresh would add a second copy of every
        // row.
        if (mBinding.lifestyleHomescreenLnrDynemicView != null) {
            mBinding.lifestyleHomescreenLnrDynemicView.removeAllViews();
        }

        int totalLifeLog = 0;
        // The ring total comes from a second run of the same query. The rows and the "logs this
        // week" text use arrLifeLog.
        if (arrLifeLog != null && arrLifeLog.size() > 0) {
            totalLifeLog = lifeLogTable.getDataForLifeHomeScreen(startDate, endDate, false).size();
            setValues();
            mBinding.lifestyleHomescreenTxtTodaylog
                    .setText(getString(R.string.logs_this_week, arrLifeLog.size()));
        } else {
            mBinding.lifestyleHomescreenTxtTodaylog.setText(getString(R.string.logs_this_week, 0));
        }

        // Ring and text sizes start from the default dimensions and are adjusted below only for
        // API levels above 23.
        int textviewSize = (int) getResources().getDimension(R.dimen.margin_500dp);
        int width = (int) getResources().getDimension(R.dimen.home_circle_width);
        int height = (int) getResources().getDimension(R.dimen.home_circle_height);
        if (android.os.Build.VERSION.SDK_INT > 23) {
            textviewSize = (int) getResources().getDimension(R.dimen.margin_500dp);
            width = (int) getResources().getDimension(R.dimen.home_circle_width_naught);
            height = (int) getResources().getDimension(R.dimen.home_circle_height_naught);
            // Recovers the screen dpi from density; for example a density of 2.625 gives 420.
            int DisplayDPI = (int) (getResources().getDisplayMetrics().density * 160f);
            // Between 320 and 480 dpi the width grows by 480/dpi, so 420 dpi scales it by about
            // 1.14. From 480 to 640 it is multiplied by dpi/560, so 560 dpi leaves it unchanged.
            // Exactly 480 matches no branch and keeps the base width, and 640 swaps in its own
            // fixed dimensions.
            if (DisplayDPI > 320 && DisplayDPI < 480) {
                width = (int) ((width) * (480. / DisplayDPI));
            } else if (DisplayDPI > 480 && DisplayDPI < 640) {
                width = (int) ((width) * DisplayDPI / 560.);
            } else if (DisplayDPI == 640) {
                height = (int) getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                width = (int) getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }
            // Tablets at exactly 160 or 320 dpi replace all three sizes with tablet dimensions,
            // overriding the phone adjustments above.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (DisplayDPI == 160) {
                    textviewSize = (int) getResources().getDimension(R.dimen.margin_160dp_tab);
                    height = (int) getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    width = (int) getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (DisplayDPI == 320) {
                    textviewSize = (int) getResources().getDimension(R.dimen.margin_320dp_tab);
                    height = (int) getResources().getDimension(R.dimen.home_circle_height_tab);
                    width = (int) getResources().getDimension(R.dimen.home_circle_width_tab);
                }
            }
        }

        // With no goal the ring is drawn with a part count of 1, because the goal is passed as
        // that count in the other branch. Both calls otherwise take the same colours, widths and
        // logged total.
        if (weekGoal == 0) {
            KcsDrawable.setRingCircleWithParts(width, height, textviewSize, getResources().getColor(R.color.common_white_color_with_9_per_opacity),
                    getResources().getColor(R.color.life_graph_color_1),
                    getResources().getColor(R.color.life_graph_color_2),
                    getResources().getColor(R.color.detail_circle_line_color),
                    2,
                    (int) getResources().getDimension(R.dimen.margin_5dp),
                    1,
                    totalLifeLog, mBinding.lifestyleHomescreenRingcirclePart);
        } else {
            KcsDrawable.setRingCircleWithParts(width, height, textviewSize, getResources().getColor(R.color.common_white_color_with_9_per_opacity),
                    getResources().getColor(R.color.life_graph_color_1),
                    getResources().getColor(R.color.life_graph_color_2),
                    getResources().getColor(R.color.detail_circle_line_color),
                    2,
                    (int) getResources().getDimension(R.dimen.margin_5dp),
                    weekGoal,
                    totalLifeLog, mBinding.lifestyleHomescreenRingcirclePart);
        }
        mBinding.lifestyleHomescreenTxtTotalLog.setText(String.valueOf(totalLifeLog));
        mBinding.lifestyleHomescreenTxtDailyGoal.setText(getString(R.string.weekly_goal, weekGoal));
        // With weekGoal at 0 any total, even 0, meets the goal, so the completed badge shows
        // whenever no settings row exists.
        if (totalLifeLog >= weekGoal) {
            mBinding.lifeHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        } else {
            mBinding.lifeHomescreenImgGoalCompleted.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one row per entry of arrLifeLog into the main container, in list order. Each row
     * gets its icon, date, type, enjoyment or stress ring, per-item category circles and swipe
     * handlers. It assumes arrLifeLog is non-null, which the caller checks.
     */
    private void setValues() {
        for (int i = 0; i < arrLifeLog.size(); i++) {
            @SuppressLint("InflateParams") final View row = View.inflate(thisActivity, R.layout.row_lifestyle_homescreen, null);
            final Model_LifeLog_WS modelLifeLog = arrLifeLog.get(i);

            LinearLayout setValuesRowLinearLayoutMain = (LinearLayout) row.findViewById(R.id.row_lifestyle_hoemscreen_lnr_main);
            //img set
            int changeColor = ContextCompat.getColor(this,
                    modelLifeLog.getType() == 1 ?
                            R.color.life_common : R.color.life_dark_common);

            ImageView imgFood = (ImageView) row.findViewById(R.id.row_lifestyle_hoemscreen_imglifestyle);
            int stroke = (int) getResources().getDimension(R.dimen.margin_5dp);
            KcsDrawable.setRoundWithImage(imgFood,
                    changeColor, changeColor, stroke, 0, 0);

            KcsTextView txtDelete = (KcsTextView) row.findViewById(R.id.delete_textview);
            KcsTextView txtDateTime = (KcsTextView) row.findViewById(R.id.row_lifestyle_hoemscreen_txtDateTime);
            // Turns the stored timestamp into the weekday and 12-hour time, e.g. a stored
            // date-time shown as "Monday 07:30 PM".
            String mDate = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", modelLifeLog.getLogDateTime());
            txtDateTime.setText(mDate);

            KcsTextView txtFoodType = (KcsTextView) row.findViewById(R.id.row_lifestyle_hoemscreen_txtFoodType);
            txtFoodType.setTextColor(changeColor);

            txtFoodType.setText(Model_LifeLog_WS.typeValueToReadableString(modelLifeLog.getType()));

            KcsTextView txtFoodFavourite = (KcsTextView) row.findViewById(R.id.row_lifestyle_hoemscreen_txtFoodFavourite);

            //Stress and Life Enjoyment Circle
            View mRingCirclePreperty = row.findViewById(R.id.lifestyle_homescreen_common_ring_circle_with_properties1);
            KcsRingCircle mRingCircle = (KcsRingCircle) mRingCirclePreperty.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
            stroke = (int) getResources().getDimension(R.dimen.margin_5dp);

            // Draws the small ring from the log's enjoyment or stress percentage, in the row's
            // colour over a half-opaque track.
            KcsDrawable.setRingCircle(getResources().getColor(R.color.life_common_with_50_percent_oapcity),
                    changeColor,
                    modelLifeLog.getEnjoyStressInPercentage(), 2, stroke * 1, mRingCircle, 0);

            KcsTextView txtPropertyName = (KcsTextView) mRingCirclePreperty.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView txtPropertyValue = (KcsTextView) mRingCirclePreperty.findViewById(R.id.CommonRingCircle_txtPropertyValue);
            // The level is first passed through CM.getProportionalValue with 4, and the result is
            // turned into a readable label.
            txtPropertyValue.setText(Model_LifeLog_WS.levelToReadableString(CM.getProportionalValue(modelLifeLog.getEnjoyStressLevel(), 4)));
            // Type 2 logs are labelled as stress, and every other type as enjoyment, matching the
            // ring's value.
            if (modelLifeLog.getType() == 2) {
                txtPropertyName.setText(R.string.life_stress);
            } else {
                txtPropertyName.setText(R.string.life_enjoyment);
            }

            //Set Categories Dynemic
            LinearLayout LnrDynemicView = (LinearLayout) row.findViewById(R.id.row_lifestyle_hoemscreen_linearDynemicView);

            // Joined category names for the summary line: items in categories "A" then "B" produce
            // "A, B".
            String categoryName = "";
            final List<Model_LifeLog_WS.LifeItem> lifeItemList = modelLifeLog.getListOfItems();
            for (int j = 0; j < lifeItemList.size(); j++) {
                View mRingCircleProperty = View.inflate(ActLifeHomeScreen.this, R.layout.common_img_with_circle_with_properties, null);
                // The child's id is set to its item index j, which the click handler below reads
                // back to find the item in lifeItemList.
                mRingCircleProperty.setId(j);
                KcsTextView mtxtPropertyName = (KcsTextView) mRingCircleProperty.findViewById(R.id.CommonRingCircle_txtPropertyName);
                mtxtPropertyName.setText(lifeItemList.get(j).getItemName());
                KcsTextView txtPropertyvalue = (KcsTextView) mRingCircleProperty.findViewById(R.id.CommonRingCircle_txtPropertyValue);
                txtPropertyvalue.setText(lifeItemList.get(j).getCategoryName());

                if (categoryName.isEmpty()) {
                    categoryName = lifeItemList.get(j).getCategoryName();
                } else {
                    categoryName = categoryName + ", " + lifeItemList.get(j).getCategoryName();
                }
                ImageView ringcircleImage = (ImageView) mRingCircleProperty.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
                // The icon comes from the first category of each item; the item's category list
                // must therefore be non-empty.
                ringcircleImage.setImageResource(
                        getSelectorBackgroundByCategory(
                                lifeItemList.get(j).getLogItemCategoryList().get(0).getLogCategoryTypeId()
                        )
                );
                // SRC_IN tints the icon's drawn pixels with the row colour and leaves its
                // transparent areas clear.
                ringcircleImage.setColorFilter(new PorterDuffColorFilter(changeColor, PorterDuff.Mode.SRC_IN));
                LnrDynemicView.addView(mRingCircleProperty);

                mRingCircleProperty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showItemDialog(lifeItemList.get(v.getId()));
                    }
                });
            }
            txtFoodFavourite.setText(categoryName);

            HorizontalScrollView horizontalScrollViewParent = (HorizontalScrollView) row.findViewById(R.id.row_horozontal_scroll_parent);
            // Gives the scroll area a swipe listener whose click does nothing, so touches on it do
            // not reach the row's own click handling.
            horizontalScrollViewParent.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {

                @Override
                public void onClick() {
                }
            });

            // Reads the index from the row tag when clicked, not from the loop variable, then asks
            // for confirmation with the log's server id and the current list size.
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) row.getTag();
                    int ServerID = arrLifeLog.get(position).getServerLogId();
                    showMessageForDeleteLifeLog(ServerID, setValuesRowLinearLayoutMain,arrLifeLog.size());
                }
            });

            // Swipe right hides this row's delete button, and swipe left shows it after hiding
            // whichever delete button was open before. Single and double taps both open the log
            // for editing.
            row.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                @Override
                public void onSwipeRight() {
                    int position = (int) row.getTag();
                    int LogID = arrLifeLog.get(position).getServerLogId();
                    txtDelete.setVisibility(View.GONE);
                }

                @Override
                public void onSwipeLeft() {
                    int position = (int) row.getTag();
                    if (swipeOpenView != null) {
                        swipeOpenView.setVisibility(View.GONE);
                        swipeOpenView = null;
                    }
                    swipeOpenView = txtDelete;
                    txtDelete.setVisibility(View.VISIBLE);
                }

                @Override
                public void onClick() {
                    int position = (int) row.getTag();
                    onClickListner(position);
                }

                @Override
                public void onDoubleClick() {
                    int position = (int) row.getTag();
                    onClickListner(position);
                }
            });
            // The tag is set after the listeners are attached; this still works because the
            // listeners read it only when an event fires.
            row.setTag(i);
            mBinding.lifestyleHomescreenLnrDynemicView.addView(row);
        }
    }

    /**
     * Shows the item's name in a centered, full-width dialog with a transparent background,
     * dismissed by back or by touching outside.
     */
    private void showItemDialog(Model_LifeLog_WS.LifeItem item) {
        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_show_itemname);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        KcsTextView itemName = (KcsTextView) dialog.findViewById(R.id.tvItemName);
        itemName.setText(item.getItemName());

        dialog.show();
    }

    /**
     * Opens the generic log entry screen for the lifestyle log type with the tapped log's server
     * id, which puts that screen into edit mode.
     */
    private void onClickListner(int position) {
        Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
        intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);
        intent.putExtra("edit log id", arrLifeLog.get(position).getServerLogId());
        CM.startActivity(intent, thisActivity);
    }

    /**
     * Registers the refresh receiver if onPause unregistered it, then either restarts the activity
     * or rebuilds the display.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //Set Receiver For Refresh Data
        if (isRegistered == false) {
            receiverRefreshData();
        }
        // When the stored circle-reload flag is set it is cleared first, so the restart it causes
        // does not trigger another restart. The activity then relaunches itself with its own
        // intent.
        boolean isCircleReload = (boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
        if (isCircleReload) {
            CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            setHeaderValues();
        }
    }

    /**
     * Header and icon clicks are told apart by comparing the clicked view with the bound views.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            // The "more" icon opens the personal assistant with log type 2 through the
            // calendar-style transition.
            intent.putExtra("log type", 2);
            CM.startCalenderActivity(intent, thisActivity);
        } else if (v == mBinding.lifestyleHomescreenImgLog) {
            // Unlike a row tap, this passes no edit log id, so the entry screen starts a new
            // lifestyle log.
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);
            CM.startActivity(intent, thisActivity);
        } else if (v == mBinding.lifestyleHomescreenImgData) {
            CM.startActivity(thisActivity, ActLifeData.class);
        } else if (v == mBinding.lifestyleHomescreenImgCalender) {
            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_LIFE);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    /************************************************Receiver For Refresh Data*********************************************************/

    private class ReceiverReloadData extends BroadcastReceiver {
        /**
         * A broadcast reruns the full onResume path, as long as the activity is not finishing.
         */
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (thisActivity != null && !thisActivity.isFinishing()) {
                onResume();
            }
        }
    }


    /**
     * Creates a fresh receiver and listens for the action named after the lifestyle log type,
     * through the app-local broadcast manager. It sets isRegistered only when registration really
     * happens.
     */
    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        final IntentFilter mIntentFilter = new IntentFilter();
        if (thisActivity != null && !thisActivity.isFinishing()) {
            mIntentFilter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_LIFE, thisActivity));
            LocalBroadcastManager.getInstance(this).registerReceiver(mReceiverRefreshData, mIntentFilter);
            isRegistered = true;
        }
    }


    /**
     * Unregisters before the activity pauses and clears isRegistered, so the next onResume
     * registers a new receiver.
     */
    @Override
    protected void onPause() {
        if (mReceiverRefreshData != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }
        super.onPause();
    }

    /**
     * Shows the shared delete confirmation and starts the delete when OK is pressed. The open
     * delete button is passed along with it.
     */
    private void showMessageForDeleteLifeLog(final int ServerID, final LinearLayout rowLinearLayoutMain,final int arraySize) {
        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View view, KcsTextView okButton, KcsTextView cancelButton) {
                webCallDeleteLifeLog(ServerID,rowLinearLayoutMain,arraySize);
            }
        });
    }

    /**
     * Online, the server delete runs first and local records are removed only on success; on error
     * nothing changes. Offline, the row is taken off screen, the master log is updated through
     * UpdateIfOffline with the server id, and the display is rebuilt.
     */
    private void webCallDeleteLifeLog(final int ServerID, final LinearLayout rowLinearLayoutMain,final int arraySize) {
        boolean isOnline = CM.isInternetAvailable(thisActivity);
        if (isOnline) {
            CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The callback can arrive after the user has left, so local changes are
                    // skipped for a finishing activity.
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        setDeleteLogFromDatabase(arraySize, ServerID,rowLinearLayoutMain);
                    }
                }

                @Override
                public void onError() {
                }
            });
        } else {
            mBinding.lifestyleHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
            new Tbl_MasterLog(thisActivity).UpdateIfOffline(1, 1, ServerID);
            setHeaderValues();
        }
    }

    /**
     * Deletes the log from both the lifestyle and master tables by server id before any refresh,
     * so the rebuild no longer finds it.
     */
    private void setDeleteLogFromDatabase(final int arraySize, final int ServerID, final LinearLayout rowLinearLayoutMain) {
        mBinding.lifestyleHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
        new Tbl_LifeLog(thisActivity).deleteItemsByServerLogId(ServerID);
        new Tbl_MasterLog(thisActivity).deleteItemsByServerLogId(ServerID);
        // When the deleted log was the only one this week, the activity restarts to reset its
        // layout; otherwise the header and rows are rebuilt in place.
        if (arraySize == 1) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            setHeaderValues();
        }

    }

    /**
     * Styles the header's "more" button from the parent class's check for new personal-assistant
     * data.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            // The pulse animation restarts itself from onAnimationEnd, so the ring keeps pulsing
            // for as long as the activity shows.
            final Animation pulse = AnimationUtils.loadAnimation(ActLifeHomeScreen.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
                }
            });
            mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
        }

        // With no new data, the ring background is removed and the "more" button gets its plain
        // drawable.
        @Override
        public void onNoNewData() {
            mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.lifestyleHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);

        }
    };

    /**
     * Maps a category type id to the icon drawn in a row's category circle; any id not listed
     * falls back to the play icon, the same as 132.
     */
    private int getSelectorBackgroundByCategory(int categoryTypeId) {
        int mSelectorBackground = 0;
        switch (categoryTypeId) {
            case 132:
                mSelectorBackground = R.drawable.detail_play;
                return mSelectorBackground;
            case 133:
                mSelectorBackground = R.drawable.detail_relax;
                break;
            case 135:
                mSelectorBackground = R.drawable.detail_vacation;
                break;
            case 134:
                mSelectorBackground = R.drawable.detail_worktask;
                break;
            case 176:
                mSelectorBackground = R.drawable.detail_more_life;
                break;
            case 136:
                mSelectorBackground = R.drawable.detail_menstruation;
                break;
            case 174:
                mSelectorBackground = R.drawable.detail_lifesex;
                break;
            case 137:
                mSelectorBackground = R.drawable.detail_hangover;
                break;
            case 138:
                mSelectorBackground = R.drawable.detail_jetlag;
                break;
            case 139:
                mSelectorBackground = R.drawable.detail_coldflu;
                break;
            default:
                mSelectorBackground = R.drawable.detail_play;
        }
        return mSelectorBackground;
    }

}
