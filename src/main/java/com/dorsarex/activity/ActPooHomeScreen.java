/*
 * Shows the current week's poo logs and today's log count, rebuilding the whole list on every
 * resume. onCreate binds the layout, then init creates the two table helpers and asks ActParent
 * whether new assistant data exists, and prepareHeader wires the header. Each onResume either
 * restarts the activity or calls setHeaderValues, which reads Tbl_PooLooLog, sizes and draws the
 * ring, and calls setValues to inflate one swipeable row per log. Rows find their log through a
 * view tag that indexes into arrPooLog. A local broadcast receiver, registered in onResume and
 * unregistered in onPause, calls onResume again to reload the list; deleting goes through a dialog
 * and then a web call, or an offline update when there is no connection.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvatro.KcsRingCircle;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SettingPoo;
import com.dorsarex.databinding.ActPooHomescreenBinding;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;

public class ActPooHomeScreen extends ActParent implements View.OnClickListener {
    ActPooHomescreenBinding mBinding;
    ActPooHomeScreen thisActivity;
    Tbl_PooLooLog pooLogTable;
    Tbl_SettingPoo pooSettingTable;

    /**
     * Holds the week's logs from the last setHeaderValues call. Row tags are indexes into this
     * list, so it must always be reloaded together with the rows, which setHeaderValues does.
     */
    ArrayList<Model_PooLog_LooLog_WS> arrPooLog;
    ReceiverReloadData mReceiverRefreshData;
    /**
     * Set to true after the receiver is registered and back to false in onPause, so onResume
     * registers one receiver per resume and no more.
     */
    public boolean isRegistered;
    /**
     * Delete label of the row last swiped left; onSwipeLeft hides the previous one first, so no
     * more than one row shows its delete label at a time. It is also handed to the delete dialog.
     */
    KcsTextView swipeOpenView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The binding has to exist before init and prepareHeader run, because both read views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_poo_homescreen);
        init();
        prepareHeader();
    }

    private void prepareHeader() {
        mBinding.pooHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.pooHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
        mBinding.pooHomescreenRltvHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_poo));
    }

    /**
     * This method is used to initialize variables and UI with default values.
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);
        pooLogTable = new Tbl_PooLooLog(thisActivity);
        pooSettingTable = new Tbl_SettingPoo(thisActivity);
        mBinding.pooHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.pooHomescreenImgLog.setOnClickListener(thisActivity);
        mBinding.pooHomescreenImgCalender.setOnClickListener(thisActivity);
        // paServerDataAvailableListener is a field initializer, so it is already assigned when
        // onCreate reaches this call.
        checkForNewPAData(CV.LOG_TYPE_POO, paServerDataAvailableListener);
    }

    /**
     * This method is used to fill home screen common header UI
     * with required container properties and values.
     */
    private void setHeaderValues() {

        // The list covers the span from the start of the current week up to today, but startDate
        // and endDate are both today, so the count read below covers today only; on a Wednesday,
        // for example, the rows show the days up to Wednesday while the ring shows only
        // Wednesday's count.
        String startDateWeek = CM.getStartWeekDateUsingCurrentDate(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
        String endDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        String startDate = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        arrPooLog = pooLogTable.getDataForPooHomeScreenWeekly(startDateWeek, endDate);
        // Only the row count of the cursor is used; the cursor is closed right away so that it is
        // not leaked on every resume.
        Cursor weekly = pooLogTable.getTotalCountWeekly(startDate, endDate);
        int logTypeCount = weekly.getCount();
        weekly.close();
        pooSettingTable.SelectAll();
        // Clearing first keeps repeated calls, which happen on every resume and after each delete,
        // from adding the rows twice.
        if (mBinding.pooHomescreenLnrDynemicView != null) {
            mBinding.pooHomescreenLnrDynemicView.removeAllViews();
        }


        // Any count that is not positive, including the -1 case, becomes 0, so the ring and the
        // total never show a negative value.
        if (logTypeCount == -1 || logTypeCount <= 0) {

            logTypeCount = 0;

        }
        if (arrPooLog != null && arrPooLog.size() > 0) {

            // The heading shows the number of logs this week, while the ring and total below show
            // today's count.
            mBinding.pooHomescreenTxtTodaylog.setText(getString(R.string.logs_this_week, arrPooLog.size()));
            setValues();
        } else {
            mBinding.pooHomescreenTxtTodaylog.setText(getString(R.string.logs_this_week, 0));
        }
        int intstrokeWidth = (int) getResources().getDimension(R.dimen.margin_500dp);
        int ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width);
        int ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height);

        // Above API 23 the sizes are rescaled from the density in dpi, which is 160 times the
        // display scale. At scale 2.625 (420 dpi) the width is multiplied by 480/420, so a 300 px
        // width becomes 342. At 3.2 (512 dpi) it becomes 300*512/560 = 274. Exactly 480 or
        // 560-free values such as 3.0 fall in neither range and keep the base sizes.
        if (Build.VERSION.SDK_INT > 23) {
            intstrokeWidth = (int) getResources().getDimension(R.dimen.margin_500dp);
            ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width_naught);
            ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height_naught);

            final float scale = getResources().getDisplayMetrics().density;
            int density = (int) (160 * scale);
            if (density > 320 && density < 480) {
                ringWidth = (int) (ringWidth * (480 / (double) density));
            } else if (density > 480 && density < 640) {
                ringWidth = (int) ((ringWidth * density) / (double) 560);
            } else if (density == 640) {
                ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }

            // On tablets, exactly 160 or 320 dpi replaces all three sizes, including the stroke
            // width; at any other density the phone values from above are kept.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (density == 160) {
                    intstrokeWidth = (int) getResources().getDimension(R.dimen.margin_160dp_tab);
                    ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (density == 320) {
                    intstrokeWidth = (int) getResources().getDimension(R.dimen.margin_320dp_tab);
                    ringHeight = (int) getResources().getDimension(R.dimen.home_circle_height_tab);
                    ringWidth = (int) getResources().getDimension(R.dimen.home_circle_width_tab);
                }
            }

        }

        if (logTypeCount == 0) {
            // Draws the segmented ring into pooHomescreenRingcirclePart from the computed sizes,
            // with today's count passed as logTypeCount.
            KcsDrawable.setRingCircleWithParts(ringWidth, ringHeight, intstrokeWidth, getResources().getColor(R.color.common_white_color_with_9_per_opacity), getResources().getColor(R.color.poo_graph_color_1), getResources().getColor(R.color.poo_graph_color_2), getResources().getColor(R.color.detail_circle_line_color), 2, (int) getResources().getDimension(R.dimen.margin_5dp), 1, logTypeCount, mBinding.pooHomescreenRingcirclePart);
        } else {
            KcsDrawable.setRingCircleWithParts(ringWidth, ringHeight, intstrokeWidth, getResources().getColor(R.color.common_white_color_with_9_per_opacity), getResources().getColor(R.color.poo_graph_color_1), getResources().getColor(R.color.poo_graph_color_2), getResources().getColor(R.color.detail_circle_line_color), 2, (int) getResources().getDimension(R.dimen.margin_5dp), 1, logTypeCount, mBinding.pooHomescreenRingcirclePart);
        }

        mBinding.pooHomescreenTxtTotalLog.setText(String.valueOf(logTypeCount));

        mBinding.pooHomescreenTxtDailyGoal.setText(getString(R.string.logged_today));
        // The goal-completed image is shown as soon as at least one log exists today.
        if (logTypeCount >= 1) {
            mBinding.sensationHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        } else {
            mBinding.sensationHomescreenImgGoalCompleted.setVisibility(View.GONE);
        }
    }

    private void setValues() {

        // Listeners are attached before the tag is set, which works because every listener reads
        // view.getTag() when the event happens, not when it is created.
        for (int i = 0; i < arrPooLog.size(); i++) {
            final View view = View.inflate(thisActivity, R.layout.row_poo_homescreen, null);
            Model_PooLog_LooLog_WS poolLog = arrPooLog.get(i);
            final LinearLayout setValuesRowLinearLayoutMain = (LinearLayout) view.findViewById(R.id.row_poo_hoemscreen_lnr_main);
            // getItem sets the icon from the log's first category type; the round background is
            // then applied to that same view.
            ImageView imgPoo = getItem((ImageView) view.findViewById(R.id.row_poo_homescreen_imgpoo), poolLog);
            KcsDrawable.setRoundWithImage(imgPoo, getResources().getColor(R.color.poo_common), getResources().getColor(R.color.poo_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);
            KcsTextView txtDelete = (KcsTextView) view.findViewById(R.id.delete_textview);
            KcsTextView txtDate = ((KcsTextView) view.findViewById(R.id.row_poo_homescreen_txtDateTime));
            // Turns the stored "yyyy-MM-dd HH:mm:ss" timestamp into the weekday name and a 12-hour
            // time with an AM/PM marker.
            txtDate.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", poolLog.getLogDateTime()));

            KcsTextView txtLogType = ((KcsTextView) view.findViewById(R.id.row_poo_homescreen_txtPooType));
            txtLogType.setText(R.string.homescreen_poo);

            KcsTextView txtFav = ((KcsTextView) view.findViewById(R.id.row_poo_homescreen_txtPooFavourite));
            txtFav.setText(poolLog.getLogCategoryDisplayName());

            View comfortLevel = view.findViewById(R.id.row_poo_homescreen_common_ring_circle_with_properties1);
            KcsRingCircle comfortLevelRing = (KcsRingCircle) comfortLevel.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
            KcsDrawable.setRingCircle(getResources().getColor(R.color.poo_graph_color_1_with_50_percent_oapcity), getResources().getColor(R.color.poo_graph_color_1), poolLog.getComfortLevelInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_10dp), comfortLevelRing, 0);
            KcsTextView txtPropertyNameComfortLevel = (KcsTextView) comfortLevel.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView txtPropertyValueComfortLevel = (KcsTextView) comfortLevel.findViewById(R.id.CommonRingCircle_txtPropertyValue);
            txtPropertyNameComfortLevel.setText(R.string.poo_comfort);
            // The label comes from the comfort level after CM.getProportionalValue is applied with
            // 4; the ring above uses the separate percentage value.
            txtPropertyValueComfortLevel.setText(Model_PooLog_LooLog_WS.comfortLevelToReadableString(CM.getProportionalValue(poolLog.getComfortLevel(), 4)));


            // Looks up the server id through the row's tag and passes the list size as it was when
            // tapped; a size of 1 tells the success path that the last row is being deleted.
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) view.getTag();
                    int ServerID = arrPooLog.get(tag).getServerLogId();
                    showMessageForDeletePooLog(ServerID, setValuesRowLinearLayoutMain, arrPooLog.size());
                }
            });

            // A right swipe hides this row's delete label. A left swipe closes any other open
            // label and then shows this one.
            view.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                @Override
                public void onSwipeRight() {
                    int tag = (int) view.getTag();
                    txtDelete.setVisibility(View.GONE);
                }

                public void onSwipeLeft() {
                    int tag = (int) view.getTag();
                    if (swipeOpenView != null) {
                        swipeOpenView.setVisibility(View.GONE);
                        swipeOpenView = null;
                    }
                    swipeOpenView = txtDelete;
                    swipeOpenView.setVisibility(View.VISIBLE);
                }

                // A single tap and a double tap both open this row's log for editing.
                @Override
                public void onClick() {
                    int tag = (int) view.getTag();
                    onClickListner(tag);
                }

                @Override
                public void onDoubleClick() {
                    int tag = (int) view.getTag();
                    onClickListner(tag);
                }
            });
            // The tag is the position in arrPooLog, so the row order must match the list order.
            view.setTag(i);
            mBinding.pooHomescreenLnrDynemicView.addView(view);
        }
    }

    /**
     * Opens ActGenericLogEntry for the poo log type, with the row's server log id under "edit log
     * id" so that it edits that log.
     */
    private void onClickListner(int pos) {
        Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
        intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_POO);
        intent.putExtra("edit log id", arrPooLog.get(pos).getServerLogId());
        CM.startActivity(intent, thisActivity);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_POO);
            intent.putExtra("edit log id", arrPooLog.get(position).getServerLogId());
            CM.startActivity(intent, thisActivity);
        }
    };

    /**
     * Compares the first category's type id with five poo type constants; if none matches, the
     * layout's own image stays. It expects a non-empty category list, because get(0) is read.
     */
    private ImageView getItem(ImageView imgPoo, Model_PooLog_LooLog_WS poolLogData) {
        if (poolLogData.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_POO_SOLID) {
            imgPoo.setImageDrawable(getResources().getDrawable(R.drawable.poo_solidact));
        } else if (poolLogData.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_POO_RABBIT) {
            imgPoo.setImageDrawable(getResources().getDrawable(R.drawable.poo_rabbitact));
        } else if (poolLogData.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_POO_WATERY) {
            imgPoo.setImageDrawable(getResources().getDrawable(R.drawable.poo_looseact));
        } else if (poolLogData.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_POO_DIARRHEA) {
            imgPoo.setImageDrawable(getResources().getDrawable(R.drawable.poo_diarrheaact));
        } else if (poolLogData.getLogItemCategoryList().get(0).getLogCategoryTypeId() == CV.LOGCATEGORYTYPEID_POO_OTHER) {
            imgPoo.setImageDrawable(getResources().getDrawable(R.drawable.poo_moreact));
        }
        return imgPoo;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Prevents a second registration when onResume runs again from the receiver while the
        // receiver is still registered.
        if (!isRegistered) {
            receiverRefreshData();
        }
        // When the shared-preference flag is set, it is cleared before the restart so that the new
        // instance does not restart again; finish plus startActivity with the same intent rebuilds
        // the screen from scratch.
        Boolean isCircleReload = (boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
        if (isCircleReload) {
            CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            // Otherwise the list and the ring are reloaded from the database on every resume, so
            // edits made in other screens show up on return.
            setHeaderValues();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view identity against the bound header and the three action images; other
        // views are ignored.
        if (v == mBinding.pooHomescreenRltvHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);
        } else if (v == mBinding.pooHomescreenRltvHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", 2);
            CM.startCalenderActivity(intent, thisActivity);
        } else if (v == mBinding.pooHomescreenImgData) {
            CM.startActivity(thisActivity, ActPooData.class);
        } else if (v == mBinding.pooHomescreenImgLog) {
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_POO);
            CM.startActivity(intent, thisActivity);
        } else if (v == mBinding.pooHomescreenImgCalender) {
            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_POO);
            CM.startCalenderActivity(intent, thisActivity);
        }
    }

    private class ReceiverReloadData extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Reuses onResume as the reload path; because isRegistered is still true at this
            // point, the receiver is not registered again.
            if (ActPooHomeScreen.this != null && !ActPooHomeScreen.this.isFinishing()) {
                onResume();
            }

        }
    }

    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter filter = new IntentFilter();
        if (ActPooHomeScreen.this != null && !ActPooHomeScreen.this.isFinishing()) {
            // The action is the log name that CM derives for the poo log type, so broadcasts sent
            // with that name anywhere in the app reload this screen.
            filter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_POO, ActPooHomeScreen.this));
            LocalBroadcastManager.getInstance(ActPooHomeScreen.this).registerReceiver(mReceiverRefreshData, filter);
            isRegistered = true;
        }

    }

    @Override
    protected void onPause() {

        // Unregisters before super.onPause and clears isRegistered, so the next onResume registers
        // a fresh receiver instance.
        if (mReceiverRefreshData != null && ActPooHomeScreen.this != null) {
            LocalBroadcastManager.getInstance(ActPooHomeScreen.this).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }
        super.onPause();
    }

    private void showMessageForDeletePooLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int arraySize) {
        // The listener given to CM.showMessageForDelete starts the delete call with the captured
        // server id, row and list size.
        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
            @Override
            public void OnClickListener(View view, KcsTextView okButton, KcsTextView cancelButton) {

                webCallDeletePooLog(ServerID, rowLinearLayoutMain, arraySize);
            }
        });

    }

    private void webCallDeletePooLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int arraySize) {
        // When online, the row and the local records are removed only after the server reports
        // success. When offline, the row is removed at once and the master log is updated through
        // UpdateIfOffline.
        if (CM.isInternetAvailable(this)) {
            CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {

                    // The callback can arrive after the screen has closed, so the view and the
                    // database changes are skipped if the activity is finishing.
                    if (thisActivity != null && !thisActivity.isFinishing()) {

                        mBinding.pooHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
                        Tbl_PooLooLog tblPooLooLog = new Tbl_PooLooLog(thisActivity);
                        tblPooLooLog.deleteItemsByServerLogId(ServerID);
                        Tbl_MasterLog masterLog = new Tbl_MasterLog(thisActivity);
                        masterLog.deleteItemsByServerLogId(ServerID);
                        // If the deleted log was the only one, the activity restarts instead of
                        // re-rendering; otherwise setHeaderValues reloads the rows, the count and
                        // arrPooLog, so the remaining tags match their positions again.
                        if (arraySize == 1) {
                            Intent intent = getIntent();
                            finish();
                            startActivity(intent);
                        } else {
                            setHeaderValues();
                        }
                    }
                }

                @Override
                public void onError() {

                }
            });
        } else {
            mBinding.pooHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
            Tbl_MasterLog masterLog = new Tbl_MasterLog(thisActivity);
            masterLog.UpdateIfOffline(1, 1, ServerID);
            // Reloads the list, the ring and the count from the tables after the offline update.
            setHeaderValues();
        }
    }

    /**
     * New assistant data gives the header a blue dot and a pulsing blue ring. No new data clears
     * the ring and shows the blinking more icon.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.pooHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.pooHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            final Animation pulse = AnimationUtils.loadAnimation(ActPooHomeScreen.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Starting the same animation again in onAnimationEnd keeps the pulse looping
                    // for as long as the screen is shown.
                    mBinding.pooHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.pooHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);

        }

        @Override
        public void onNoNewData() {
            // Passing 0 removes the ring's background drawable.
            mBinding.pooHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.pooHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };
}
