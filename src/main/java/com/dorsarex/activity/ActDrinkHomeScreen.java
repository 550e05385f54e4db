/*
 * Shows the drink log home screen: a ring chart of today's dashboard drink count against the daily
 * goal from the drink settings table, the counts as text, and one inflated row per drink log
 * loaded for the current date. onResume drives every refresh through setHeaderValues, which
 * reloads the data, clears the row container and calls setValues to inflate the rows again. A
 * local broadcast receiver is registered in onResume and removed in onPause, and its broadcast
 * reruns onResume. Rows reveal a delete button on a left swipe, open the log for editing on a tap,
 * and show an item-name dialog from their item block. A delete goes through a web call when online
 * or a local offline update otherwise, then refreshes the screen or restarts it.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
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
import com.dorsarex.database.Tbl_DrinkLog;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.databinding.ActDrinkHomescreenBinding;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.modeldb.Model_SettingDrink_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;

/**
 * Header and toolbar buttons share this activity as their click listener, and onClick tells them
 * apart by comparing the clicked view with the binding fields.
 */
public class ActDrinkHomeScreen extends ActParent implements View.OnClickListener {

    /**
     * Today's drink logs as last loaded by setHeaderValues. Row handlers read this field at click
     * time using the row index, which stays correct because each reload clears every row and
     * builds them again from the new list.
     */
    ArrayList<Model_DrinkLog_WS> arrDrinkLog;
    Tbl_DrinkLog drinkLogTable;
    Tbl_SettingDrink drinkSettingTable;
    /**
     * True while mReceiverRefreshData is registered with LocalBroadcastManager. onResume checks it
     * so the receiver is not registered twice, and onPause clears it after unregistering.
     */
    public boolean isRegistered;

    ReceiverReloadData mReceiverRefreshData;
    ActDrinkHomeScreen thisActivity;
    ActDrinkHomescreenBinding mBinding;
    /**
     * Delete button of the row that is currently swiped open, or null. onSwipeLeft hides the
     * previous button before showing a new one, so at most one delete button is visible; it is
     * also handed to CM.showMessageForDelete.
     */
    KcsTextView swipeOpenView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so that anonymous listeners and the inner receiver can use the activity
        // as a Context.
        thisActivity = this;
        // The binding must be set before init and prepareHeader, because both reach their views
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_drink_homescreen);
        init();
        prepareHeader();
    }

    /**
     * Wires the shared header's back and more buttons to onClick and sets the title to the drink
     * log type string.
     */
    private void prepareHeader() {
        mBinding.drinkHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
        mBinding.drinkHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
        mBinding.drinkHomescreenRltvHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_drink));
    }

    /**
     * Creates the table helpers that setHeaderValues needs before the first onResume, hooks the
     * screen buttons to onClick, and calls ActParent's checkForNewPAData with the listener defined
     * at the end of the class.
     */
    private void init() {
        CM.setAdBanner(mBinding.banner);
        drinkLogTable = new Tbl_DrinkLog(thisActivity);
        drinkSettingTable = new Tbl_SettingDrink(thisActivity);

        mBinding.drinkHomescreenImgData.setOnClickListener(thisActivity);
        mBinding.drinkHomescreenTxtTodaylog.setOnClickListener(thisActivity);
        mBinding.drinkHomescreenImgLog.setOnClickListener(thisActivity);
        mBinding.drinkHomescreenImgCalender.setOnClickListener(thisActivity);

        checkForNewPAData(2, paServerDataAvailableListener);
    }

    /**
     * Rebuilds the screen from the database. It reloads today's logs, reads the goal from the
     * first drink setting row, takes two master-log counts for today, redraws the rows and the
     * ring, and updates the texts. It runs from onResume and after a delete, which is why the row
     * container is emptied before rows are added.
     */
    private void setHeaderValues() {

        // The drink table gets the full timestamp, while the master-log counts below use only the
        // date part.
        String currentDate = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        arrDrinkLog = drinkLogTable.getDataForDrinkHomeScreen(currentDate);

        int dailyGoal = 0;
        int logEntryCountDashboardTrue;
        int logEntryCountDashboardFalse;
        ArrayList<Model_SettingDrink_DB> arrLDrinkSetting = drinkSettingTable.SelectAll();
        String strCurrentDate = CM.getCurrentDate("yyyy-MM-dd");
        // The false count feeds only the "logs today" text. The true count feeds the total text,
        // the ring progress, the goal check and the rows' delete flow.
        logEntryCountDashboardFalse = new Tbl_MasterLog(this).getLogEntryDrinkCountDashboard(false, strCurrentDate);
        logEntryCountDashboardTrue = new Tbl_MasterLog(this).getLogEntryDrinkCountDashboard(true, strCurrentDate);

        // With no settings row the goal stays 0. That selects the ring branch with 1 part and
        // always shows the goal-completed badge, because any count is at least 0.
        if (arrLDrinkSetting != null && arrLDrinkSetting.size() > 0) {
            dailyGoal = arrLDrinkSetting.get(0).TrackNumber;
        }

        if (mBinding.drinkHomescreenLnrDynemicView != null)
            mBinding.drinkHomescreenLnrDynemicView.removeAllViews();

        // Rows are inflated only when at least one log exists. The dashboard count passed in is
        // captured by every row's delete handler.
        if (arrDrinkLog != null && arrDrinkLog.size() > 0) {
            setValues(logEntryCountDashboardTrue);
        }

        // These are the default ring size and margin; on API levels above M they are recomputed
        // below.
        int marginNaugat = (int) getResources().getDimension(R.dimen.margin_500dp);
        int width = (int) getResources().getDimension(R.dimen.home_circle_width);
        int height = (int) getResources().getDimension(R.dimen.home_circle_height);

        // dpi here is 160 times the display density, cast to int, and it picks the width scaling
        // for the naught dimensions.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            marginNaugat = (int) getResources().getDimension(R.dimen.margin_500dp);
            width = (int) getResources().getDimension(R.dimen.home_circle_width_naught);
            height = (int) getResources().getDimension(R.dimen.home_circle_height_naught);
            float scale = getResources().getDisplayMetrics().density;
            int dpi = (int) (160 * scale);

            // Example: density 2.625 gives dpi 420, so width becomes width*480/420, about 1.14
            // times. Densities 2.0 (dpi 320) and 3.0 (dpi 480) match no branch and keep the naught
            // width.
            if (dpi > 320 && dpi < 480) {
                width = (int) (width * (480 / (double) dpi));
            } else if (dpi > 480 && dpi < 640) {
                // Example: density 3.5 gives dpi 560 and leaves width unchanged, while density
                // 3.25 gives 520 and scales width by 520/560, about 0.93.
                width = (int) (width * dpi / (double) 560);
            } else if (dpi == 640) {
                height = (int) getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
                width = (int) getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
            }

            // The tablet overrides apply only at a dpi of exactly 160 or 320 and replace margin,
            // height and width. Tablets at any other density keep the values computed above.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (dpi == 160) {
                    marginNaugat = (int) getResources().getDimension(R.dimen.margin_160dp_tab);
                    height = (int) getResources().getDimension(R.dimen.home_circle_height_160_tab);
                    width = (int) getResources().getDimension(R.dimen.home_circle_width_160_tab);
                } else if (dpi == 320) {
                    marginNaugat = (int) getResources().getDimension(R.dimen.margin_320dp_tab);
                    height = (int) getResources().getDimension(R.dimen.home_circle_height_tab);
                    width = (int) getResources().getDimension(R.dimen.home_circle_width_tab);
                }
            }
        }

        // The two calls differ only in the parts count: 1 when the goal is 0, the goal otherwise.
        // The dashboard count is the progress in both.
        if (dailyGoal == 0) {
            KcsDrawable.setRingCircleWithParts(width, height,
                    marginNaugat,
                    ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity),
                    ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1),
                    ContextCompat.getColor(thisActivity, R.color.drink_graph_color_2),
                    ContextCompat.getColor(thisActivity, R.color.detail_circle_line_color), 2,
                    (int) getResources().getDimension(R.dimen.margin_5dp),
                    1,
                    logEntryCountDashboardTrue,
                    mBinding.drinkHomescreenRingcirclePart);
        } else {
            KcsDrawable.setRingCircleWithParts(width, height,
                    marginNaugat,
                    ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity),
                    ContextCompat.getColor(thisActivity, R.color.drink_graph_color_1),
                    ContextCompat.getColor(thisActivity, R.color.drink_graph_color_2),
                    ContextCompat.getColor(thisActivity, R.color.detail_circle_line_color), 2,
                    (int) getResources().getDimension(R.dimen.margin_5dp),
                    dailyGoal,
                    logEntryCountDashboardTrue,
                    mBinding.drinkHomescreenRingcirclePart);
        }
        mBinding.drinkHomescreenTxtTodaylog.setText(getString(R.string.logs_today, logEntryCountDashboardFalse));
        mBinding.drinkHomescreenTxtTotalLog.setText(String.valueOf(logEntryCountDashboardTrue));
        mBinding.drinkHomescreenTxtDailyGoal.setText(getString(R.string.daily_goal, dailyGoal));
        // Forces the ring view to redraw with the parameters just set.
        mBinding.drinkHomescreenRingcirclePart.invalidate();
        // Example: with a goal of 8, a count of 8 or more shows the badge and a count of 7 hides
        // it.
        if (logEntryCountDashboardTrue >= dailyGoal) {
            mBinding.drinkHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
        } else {
            mBinding.drinkHomescreenImgGoalCompleted.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one row per entry in arrDrinkLog, in list order. Each row's tag is its index into
     * the list, and every handler on the row reads that tag back to find its log entry.
     * totalLogCount is only passed through to the delete flow.
     */
    private void setValues(final int totalLogCount) {
        for (int i = 0; i < arrDrinkLog.size(); i++) {
            final View view = View.inflate(thisActivity, R.layout.row_drink_homescreen, null);
            final Model_DrinkLog_WS drinkLogMdl = arrDrinkLog.get(i);
            final LinearLayout setValuesRowLinearLayoutMain = (LinearLayout) view.findViewById(R.id.row_drink_hoemscreen_lnr_main);
            final ImageView imgDrink = (ImageView) view.findViewById(R.id.row_drink_homescreen_imgDrink);
            KcsDrawable.setRoundWithImage(imgDrink, getResources().getColor(R.color.drink_common),
                    getResources().getColor(R.color.drink_common),
                    (int) getResources().getDimension(R.dimen.margin_5dp), 0, 0);
            final KcsTextView txtDelete = (KcsTextView) view.findViewById(R.id.delete_textview);
            KcsTextView txtRowDrinkHomescreenTxtDateTime = (KcsTextView) view.findViewById(R.id.row_drink_homescreen_txtDateTime);
            // The stored yyyy-MM-dd HH:mm:ss time is shown as a weekday plus 12-hour time, for
            // example a Monday at 14:05 shows as "Monday 02:05 PM" in an English locale.
            txtRowDrinkHomescreenTxtDateTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", drinkLogMdl.getLogDateTime()));
            KcsTextView txtDrinkType = (KcsTextView) view.findViewById(R.id.row_drink_homescreen_txtDrinkType);
            txtDrinkType.setText(drinkLogMdl.getItemName());
            KcsTextView txtFoodFavourite = (KcsTextView) view.findViewById(R.id.row_drink_homescreen_txtFoodFavourite);
            txtFoodFavourite.setText(drinkLogMdl.getFavoriteName());

            View ringCircle = view.findViewById(R.id.row_drink_homescreen_common_ring_circle_with_properties1);
            KcsTextView ringCircle_txtPropertyName = (KcsTextView) ringCircle.findViewById(R.id.CommonRingCircle_txtPropertyName);
            KcsTextView ringCircle_txtPropertyValue = (KcsTextView) ringCircle.findViewById(R.id.CommonRingCircle_txtPropertyValue);
            KcsRingCircle ringCircle_RingCirclePercentage = (KcsRingCircle) ringCircle.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
            ringCircle_txtPropertyName.setText(R.string.drink_hydration);

            // The hydration value goes through CM.getProportionalValue with 4 before formatting.
            // The ring fill uses the model's separate percentage value.
            ringCircle_txtPropertyValue.setText(Model_DrinkLog_WS.hydrationValueToReadableString(CM.getProportionalValue(drinkLogMdl.getDrinkHydration(),4)));
            KcsDrawable.setRingCircle(getResources().getColor(R.color.drink_graph_color_1_with_50_percent_oapcity), getResources().getColor(R.color.drink_graph_color_1), drinkLogMdl.getDrinkHydrationInPercentage(), 2, (int) getResources().getDimension(R.dimen.margin_10dp), ringCircle_RingCirclePercentage, 0);

            // Multiple item names view
            final View viewItemNames;
            // viewItemNames is the row view itself, so this tag is the index that the delete and
            // swipe handlers read.
            viewItemNames = view;
            viewItemNames.setTag(i);

            LinearLayout linearDynmicView = (LinearLayout) viewItemNames.findViewById(R.id.row_drink_hoemscreen_linearDynemicView);

            View common_img_with_circle_with_multiple_properties = View.inflate(thisActivity, R.layout.common_img_with_circle_with_multiple_properties, null);
            // The block's view id is set to the row index so that its click handler can find the
            // entry with v.getId().
            common_img_with_circle_with_multiple_properties.setId(i);

            KcsTextView CommonRingCircle_txtPropertyName = (KcsTextView) common_img_with_circle_with_multiple_properties.findViewById(R.id.CommonRingCircle_txtPropertyName);
            CommonRingCircle_txtPropertyName.setVisibility(View.GONE);
            KcsTextView CommonRingCircle_txtPropertyValue = (KcsTextView) common_img_with_circle_with_multiple_properties.findViewById(R.id.CommonRingCircle_txtPropertyValue);
            // The item strings are joined with commas, so items A and B show as "A, B".
            CommonRingCircle_txtPropertyValue.setText(TextUtils.join(", ", drinkLogMdl.getItemStrings()));
            LinearLayout ll_category = (LinearLayout) common_img_with_circle_with_multiple_properties.findViewById(R.id.CommonRingCircle_ll_category);

            // Adds one icon per category entry in list order, so repeated type ids add repeated
            // icons.
            for (int a = 0; a < drinkLogMdl.getLogItemCategoryList().size(); a++) {
                LogItemCategory mdl = drinkLogMdl.getLogItemCategoryList().get(a);
                ImageView item = getItem(mdl.getLogCategoryTypeId());
                ll_category.addView(item);
            }

            linearDynmicView.addView(common_img_with_circle_with_multiple_properties);
            // Looks up the entry from arrDrinkLog at click time, using the block's id, rather than
            // capturing it now.
            common_img_with_circle_with_multiple_properties.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showItemDialog(arrDrinkLog.get(v.getId()));
                }
            });

            // The server log id is read at click time through the row tag. The row layout and
            // totalLogCount are passed on so that a successful delete can remove the row and
            // choose how to refresh.
            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) view.getTag();
                    int ServerID = arrDrinkLog.get(pos).getServerLogId();
                    showMessageForDeleteDrinkLog(ServerID, setValuesRowLinearLayoutMain, totalLogCount);
                }
            });

            view.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
                @Override
                public void onSwipeRight() {
                    int pos = (int) view.getTag();
                    int ServerID = arrDrinkLog.get(pos).getServerLogId();
                    // Hides only this button and leaves swipeOpenView pointing at it; the next
                    // left swipe hides it again and replaces it.
                    txtDelete.setVisibility(View.GONE);
                }

                @Override
                public void onSwipeLeft() {
                    int pos = (int) view.getTag();
                    if (swipeOpenView != null) {
                        swipeOpenView.setVisibility(View.GONE);
                        swipeOpenView = null;
                    }
                    swipeOpenView = txtDelete;
                    swipeOpenView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onClick() {
                    int pos = (int) view.getTag();
                    onClickListner(pos);
                }

                @Override
                public void onDoubleClick() {
                    int pos = (int) view.getTag();
                    onClickListner(pos);
                }
            });

            mBinding.drinkHomescreenLnrDynemicView.addView(view);
        }
    }

    /**
     * Shows a dialog with no title and a transparent background, full width and centred, holding
     * only the entry's item name. Back or a touch outside the dialog dismisses it.
     */
    private void showItemDialog(Model_DrinkLog_WS model_drinkLog_ws) {
        final Dialog mDialog = new Dialog(thisActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.setCancelable(true);
        mDialog.setContentView(R.layout.dialog_show_itemname);
        mDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mDialog.setCanceledOnTouchOutside(true);

        KcsTextView tvItemName = (KcsTextView) mDialog.findViewById(R.id.tvItemName);
        tvItemName.setText(model_drinkLog_ws.getItemName());

        mDialog.show();
    }

    /**
     * Opens ActGenericLogEntry for the entry at position, passing its server log id under "edit
     * log id" and the DrinkToHome flag. It then finishes this screen so it is not left underneath
     * the editor.
     */
    private void onClickListner(int position) {
        Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
        intent.putExtra("INTENT_LOG_TYPE", 2);
        intent.putExtra("edit log id", arrDrinkLog.get(position).getServerLogId());
        intent.putExtra("DrinkToHome", true);
        CM.startActivity(intent, thisActivity);
        finish();
    }

    /**
     * Inflates a fresh category image and picks its drawable by comparing the type id with each
     * listed id. An id not listed returns the image with whatever the layout itself sets.
     */
    private ImageView getItem(int logCategoryTypeId) {

        View common_log_category_image;
        common_log_category_image = View.inflate(thisActivity, R.layout.common_log_category_image, null);
        ImageView img = (ImageView) common_log_category_image.findViewById(R.id.CommonRingCircle_RingCirclePercentage);

        if (logCategoryTypeId == 114) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_wateract));
            return img;
        } else if (logCategoryTypeId == 115) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_fruitsactdrink));
            return img;
        } else if (logCategoryTypeId == 116) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_caffeineact));
            return img;
        } else if (logCategoryTypeId == 185) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_noncaffeineact));
            return img;
        }else if (logCategoryTypeId == 117) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_softdrinksact));
            return img;
        } else if (logCategoryTypeId == 118) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_alcoholact));
            return img;
        } else if (logCategoryTypeId == 183) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_dairyactdrink));
            return img;
        }else if (logCategoryTypeId == 186) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_nondairyact));
            return img;
        }else if (logCategoryTypeId == 173) {
            img.setImageDrawable(getResources().getDrawable(R.drawable.detail_moreact));
            return img;
        }
        return img;
    }

    /**
     * Back finishes through CM. More opens ActPersonalAssistant, data opens ActDrinkData, and
     * calendar opens ActCalendar. Log opens ActGenericLogEntry without an edit id and finishes
     * this screen, just as a row tap does.
     */
    @Override
    public void onClick(View v) {
        if (v == mBinding.drinkHomescreenRltvHeader.commonHeaderImgBack) {
            CM.finishActivity(thisActivity);

        } else if (v == mBinding.drinkHomescreenRltvHeader.commonHeaderImgMore) {
            Intent intent = new Intent(thisActivity, ActPersonalAssistant.class);
            intent.putExtra("log type", 2);
            CM.startCalenderActivity(intent, thisActivity);

        } else if (v == mBinding.drinkHomescreenImgData) {
            CM.startActivity(thisActivity, ActDrinkData.class);

        } else if (v == mBinding.drinkHomescreenImgCalender) {
            Intent intent = new Intent(thisActivity, ActCalendar.class);
            intent.putExtra("INTENT_LOG_TYPE", 2);
            CM.startCalenderActivity(intent, thisActivity);
        } else if (v == mBinding.drinkHomescreenImgLog) {
            Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
            intent.putExtra("INTENT_LOG_TYPE", 2);
            CM.startActivity(intent, thisActivity);
            finish();
        }
    }

    /**
     * The refresh receiver calls this method directly as well, so a broadcast takes the same path:
     * register if needed, then either restart or refresh in place.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isRegistered) {
            receiverRefreshData();
        }
        // SP_ISCIRCLE_RELOAD is a one-shot flag that is cleared before the restart. Without that,
        // the new instance's onResume would see it again and restart in a loop instead of reaching
        // setHeaderValues.
        boolean isReload = (boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
        if (isReload) {
            CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        } else {
            setHeaderValues();
        }

    }

    /**
     * Registers a local receiver for the single action name that CM derives from the drink log
     * type. Registration is skipped while the activity is finishing, and isRegistered then stays
     * false, though mReceiverRefreshData has already been replaced.
     */
    private void receiverRefreshData() {
        mReceiverRefreshData = new ReceiverReloadData();
        IntentFilter intentFilter = new IntentFilter();
        if (thisActivity != null && !thisActivity.isFinishing()) {
            intentFilter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_DRINK, thisActivity));
            LocalBroadcastManager.getInstance(thisActivity).registerReceiver(
                    mReceiverRefreshData, intentFilter);
            isRegistered = true;
        }
    }

    @Override
    protected void onPause() {
        // The receiver is unregistered on every pause, including when finishing. isRegistered is
        // reset here so the next onResume registers a fresh receiver.
        if (mReceiverRefreshData != null && thisActivity != null) {
            LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mReceiverRefreshData);
            isRegistered = false;
        }
        super.onPause();
    }


    /**
     * Shows the shared delete confirmation through CM, using the parent's validationMsgdialog and
     * the open swipe button. Only the confirm callback goes on to webCallDeleteDrinkLog, with the
     * same arguments.
     */
    private void showMessageForDeleteDrinkLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int totalLogCount) {
        OnCommondialogListener onCommondialogListener = new OnCommondialogListener() {
            @Override
            public void OnClickListener(View v, KcsTextView CommondialogTxtMessageLine1, KcsTextView CommondialogTxtMessageLine2) {
                webCallDeleteDrinkLog(ServerID, rowLinearLayoutMain, totalLogCount);
            }
        };

        CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, onCommondialogListener);

    }

    /**
     * When online, the server delete runs first, and only its success removes the row and the
     * local rows in both tables by server log id; an error leaves the row and tables untouched.
     * When offline, the row is removed, the master log is updated and the screen refreshes.
     */
    private void webCallDeleteDrinkLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int totalLogCount) {
        if (CM.isInternetAvailable(thisActivity)) {
            CM.webCallDeleteLog(this.thisActivity, ServerID, new OnWebServiceCallListener() {
                @Override
                public void onSuccess() {
                    // The callback may arrive after the user has left, so a finishing activity
                    // skips all UI and database work here.
                    if (thisActivity != null && !thisActivity.isFinishing()) {
                        mBinding.drinkHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
                        new Tbl_DrinkLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        new Tbl_MasterLog(thisActivity).deleteItemsByServerLogId(ServerID);
                        // totalLogCount is the dashboard count captured when the rows were
                        // built. Only when it was exactly 1 is the activity restarted; otherwise
                        // the header and rows are refilled in place.
                        if (totalLogCount == 1) {
                            // Restarting with the same intent builds the screen again from a fresh
                            // instance instead of refilling this one.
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
            // The offline path always refreshes in place, whatever totalLogCount is, unlike the
            // online path.
            mBinding.drinkHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);

            // Offline: mark the log for deletion locally
            new Tbl_MasterLog(this.thisActivity).UpdateIfOffline(1, 1, ServerID);
            setHeaderValues();
        }
    }

    /**
     * On any matching broadcast this reruns onResume unless the activity is finishing. That
     * reloads the data, or restarts the screen if the reload flag is set.
     */
    private class ReceiverReloadData extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (this != null && !isFinishing()) {
                onResume();
            }
        }
    }

    /**
     * This listener is handed to checkForNewPAData in init. New data gives the more button a blue
     * dot and the ring a blue ring, then starts a pulse. No new data clears the ring background
     * and puts the blink drawable on more.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBinding.drinkHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBinding.drinkHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);

            final Animation pulse = AnimationUtils.loadAnimation(ActDrinkHomeScreen.this, R.anim.pa_button_anime);

            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Starting the pulse again when it ends makes it repeat for as long as the
                    // view keeps running the animation.
                    mBinding.drinkHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBinding.drinkHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            // Resource id 0 removes the ring's background.
            mBinding.drinkHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
            mBinding.drinkHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };

}
