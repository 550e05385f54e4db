/*
 * Shows a causality report that arrives as JSON in the intent. It draws one row per non-empty log
 * category, plus a top strip and a multi-colour ring built from each category's first item.
 * onCreate parses both intent extras with the shared Gson and then builds the views through
 * fillListWithDynamicData, addToLinearLayout and getHorizontalListItemsList, which all need the
 * binding that onCreate sets first. selectedItems is the shared state: it is read from the intent,
 * summarised on screen, changed by the top strip's Add and New buttons, and sent on as a JSON
 * array to ActCausalityHomeScreen or ActCausalitySaveReportScreen. The
 * paServerDataAvailableListener callbacks restyle the header's more and ring views after the
 * parent's new-data check.
 */
package com.dorsarex.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrolio.OnHorizontalButtonListener;
import com.pelletix.KcsCausalityReportHorizontalScrollView.DataItem;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausalityReportDetailBinding;
import com.dorsarex.databinding.RowCausalityReportDetailBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.responseModel.ModelResponseGetCausalityReport;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

// Report Detail Screen
public class ActCausalityReportDetailScreen
        extends ActParent
        implements View.OnClickListener, OnHorizontalButtonListener {

    /**
     * Set by DataBindingUtil.setContentView in onCreate; every other method reaches the views
     * through it, so none of them may run before that call.
     */
    ActCausalityReportDetailBinding mBindingReportDetail;
    /**
     * Alias for this, used where an Activity or Context is passed to CM and KcsDrawable helpers.
     */
    ActCausalityReportDetailScreen thisActivity;
    /**
     * One Gson instance both reads the intent extras and writes selectedItems back out as JSON
     * arrays for the next screen.
     */
    Gson gson = new Gson();
    /**
     * This stays empty unless the selected-items extra was present and parsed.
     */
    ArrayList<Model_CausalityReport_WS> selectedItems = new ArrayList<>();
    /**
     * Stays null when the response extra is absent, in which case fillListWithDynamicData is
     * skipped and no category rows or ring are drawn.
     */
    ModelResponseGetCausalityReport.ModelGetCausalityReportResponse model_causalityReport_ws_wrapper;

    /**
     * Order matters: the binding and listeners come first, then the report views, then the
     * selection summary, and finally the new-data check that may restyle the header.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingReportDetail = DataBindingUtil.setContentView
                (this, R.layout.act_causality_report_detail);
        thisActivity = this;
        init();
        // The response extra is a JSON object string that Gson maps straight onto the wrapper
        // class, with no intermediate validation.
        if(getIntent().hasExtra(CV.INTENT_CAUSALITY_RESPONSE)){
            model_causalityReport_ws_wrapper = gson.fromJson
                    (getIntent().getStringExtra(CV.INTENT_CAUSALITY_RESPONSE)
                            , ModelResponseGetCausalityReport.ModelGetCausalityReportResponse.class);
        }
        // Guards fillListWithDynamicData, which dereferences the wrapper on every category access.
        if(model_causalityReport_ws_wrapper!=null){
            fillListWithDynamicData();
        }
        if (getIntent().hasExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS)) {
            try {
                // Parsing through JSONArray first makes malformed input throw JSONException, which
                // is caught below. In that case selectedItems stays empty and the summary views
                // keep their layout defaults.
                JSONArray selectedItemsArray = new JSONArray(getIntent().getStringExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS));
                // The anonymous TypeToken subclass keeps the generic
                // List<Model_CausalityReport_WS> type at runtime, so Gson builds model objects
                // rather than generic maps.
                final Type type = new TypeToken<List<Model_CausalityReport_WS>>() {
                }.getType();
                // Replaces the field's initial empty list with the parsed one, so later Add and
                // New taps modify the incoming selection.
                selectedItems = gson.fromJson(selectedItemsArray.toString(), type);
                if(selectedItems.size()>0){
                    // The count line is the size followed by a localised suffix, for example "5 "
                    // plus the search-items text when five items were passed.
                    mBindingReportDetail.causalityReportSearchItemsCount.setText(selectedItems.size()+" "+getResources().
                            getString(R.string.causality_report_back_search_items_text));
                    StringBuilder searchItemsData = new StringBuilder();
                    // index caps the summary at the first three items: with five selected, only
                    // three lines are shown, while the count line still says 5.
                    int index = 0;
                    for (Model_CausalityReport_WS content:selectedItems){
                        if(index==3){
                            break;
                        }
                        // CM.getLogNameByLogType returns a string resource id here, resolved
                        // through getString; each entry becomes "category name : item name"
                        // followed by a newline.
                        searchItemsData.append(getResources().getString(CM.getLogNameByLogType(content.getDorsaRexTypeId()))+" : "+content.getItemName()+"\n");
                        index++;
                    }
                    mBindingReportDetail.causalityReportSearchItemsList.setText(searchItemsData.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Only the first-ever visit passes the first-time value and true. The visited flag is set after the check
        // has been requested, so every later visit passes 0 and false.
        if(!CM.isCausalityEverVisited(this)){
            // The listener passed here is the field defined at the bottom of this class, so its
            // callbacks decide how the header's more and ring views look.
            checkForNewPAData(CV.FIRST_TIME_CAUSALITY_LOG_TYPE_VALUE_PA,true,paServerDataAvailableListener);
            CM.setCausalityVisited(this);
        }else{
            checkForNewPAData(0,false,paServerDataAvailableListener);
        }
    }

    private void init() {
        mBindingReportDetail.commonHeaderImgBack.setOnClickListener(this);
        mBindingReportDetail.commonHeaderImgMore.setOnClickListener(this);
        mBindingReportDetail.causalityReportDetailImgedit.setOnClickListener(this);
        mBindingReportDetail.causalityReportDetailImgsave.setOnClickListener(this);
        mBindingReportDetail.commonHeaderImgMore.setOnClickListener(this);
        // Taps on the top strip's buttons come back through OnClickListener below, with the tapped
        // DataItem attached as the button's tag.
        mBindingReportDetail.causalityReportTopConnectionHorizontalView.setHorizontalButtonListener(this);
    }
    /**
     * Branches compare the clicked view by identity against the bound views; a view matching none
     * of them does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == mBindingReportDetail.commonHeaderImgBack) {
            onBackPressed();
        } else if (v == mBindingReportDetail.causalityReportDetailImgedit) {
            // Edit serialises the current selection in the same JSON array shape that onCreate
            // reads, then finishes this screen so the home screen replaces it.
            Intent editIntent = new Intent(thisActivity
                    , ActCausalityHomeScreen.class);
            // An empty selection is sent as an empty JSON array rather than being omitted.
            editIntent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
            CM.startActivity(editIntent, thisActivity);
            CM.finishActivity(thisActivity);
        } else if (v == mBindingReportDetail.causalityReportDetailImgsave) {
            // Save passes the selection the same way but does not finish this screen, so the user
            // can return to the report afterwards.
            Intent saveIntent = new Intent(thisActivity
                    , ActCausalitySaveReportScreen.class);
            saveIntent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
            CM.startActivity(saveIntent, thisActivity);
        }else if (v == mBindingReportDetail.commonHeaderImgMore) {
            Intent personalAssistantIntent = new Intent(thisActivity
                    , ActPersonalAssistant.class);
            // The personal assistant screen is opened through CM.startCalenderActivity instead of
            // CM.startActivity and gets no extras.
            CM.startCalenderActivity(personalAssistantIntent, thisActivity);
        }
    }

    /**
     * Besides the default back handling, CM.finishActivity is also applied to this screen; the
     * header back button takes this same path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }

    /**
     * Walks the ten categories in a fixed order: food, drink, supplements, sleep, life, exercise,
     * poo, loo, sensations, mood. Each non-empty category gets a detail row, and its first item,
     * paired with the category count, goes into listItems for the top strip and the ring.
     */
    private void fillListWithDynamicData() {
        CM.fileWrite("File Method insider::fillListWithDynamicData");
        // Clearing the container first means a repeated call rebuilds the rows instead of
        // appending duplicates.
        mBindingReportDetail.casusalityReportLogtypeRowLayout.removeAllViews();
        ArrayList<DataItem> listItems = new ArrayList<>();
        // adding data source in [foods] array
        if (model_causalityReport_ws_wrapper.getFood().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getFood(), model_causalityReport_ws_wrapper.getFoodCount());
            // DataItem arguments run: item name, percentage, item count, category count, log type
            // id, item id, item type, item value, item total count. getHorizontalListItemsList
            // uses the same order.
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getFood().get(0).getItemName(),model_causalityReport_ws_wrapper.getFood().get(0).getItemPercentage()
            ,model_causalityReport_ws_wrapper.getFood().get(0).getItemCount(),model_causalityReport_ws_wrapper.getFoodCount()
            ,model_causalityReport_ws_wrapper.getFood().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getFood().get(0).getItemId()
            ,model_causalityReport_ws_wrapper.getFood().get(0).getItemType(),model_causalityReport_ws_wrapper.getFood().get(0).getItemValue()
            ,model_causalityReport_ws_wrapper.getFood().get(0).getItemTotalCount()));
        }
        // adding data source in [drinks] array
        if (model_causalityReport_ws_wrapper.getDrink().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getDrink(), model_causalityReport_ws_wrapper.getDrinkCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getDrink().get(0).getItemName(),model_causalityReport_ws_wrapper.getDrink().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getDrink().get(0).getItemCount(),model_causalityReport_ws_wrapper.getDrinkCount()
                    ,model_causalityReport_ws_wrapper.getDrink().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getDrink().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getDrink().get(0).getItemType(),model_causalityReport_ws_wrapper.getDrink().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getDrink().get(0).getItemTotalCount()));
        }

        // adding data source in [supplements] array
        if (model_causalityReport_ws_wrapper.getSupplements().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getSupplements(), model_causalityReport_ws_wrapper.getSupplementsCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getSupplements().get(0).getItemName(),model_causalityReport_ws_wrapper.getSupplements().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getSupplements().get(0).getItemCount(),model_causalityReport_ws_wrapper.getSupplementsCount()
                    ,model_causalityReport_ws_wrapper.getSupplements().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getSupplements().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getSupplements().get(0).getItemType(),model_causalityReport_ws_wrapper.getSupplements().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getSupplements().get(0).getItemTotalCount()));
        }
        // adding data source in [sleep] array
        if (model_causalityReport_ws_wrapper.getSleep().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getSleep(), model_causalityReport_ws_wrapper.getSleepCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getSleep().get(0).getItemName(),model_causalityReport_ws_wrapper.getSleep().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getSleep().get(0).getItemCount(),model_causalityReport_ws_wrapper.getSleepCount()
                    ,model_causalityReport_ws_wrapper.getSleep().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getSleep().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getSleep().get(0).getItemType(),model_causalityReport_ws_wrapper.getSleep().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getSleep().get(0).getItemTotalCount()));
        }
        // adding data source in [life] array
        if (model_causalityReport_ws_wrapper.getLife().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getLife(), model_causalityReport_ws_wrapper.getLifeCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getLife().get(0).getItemName(),model_causalityReport_ws_wrapper.getLife().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getLife().get(0).getItemCount(),model_causalityReport_ws_wrapper.getLifeCount()
                    ,model_causalityReport_ws_wrapper.getLife().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getLife().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getLife().get(0).getItemType(),model_causalityReport_ws_wrapper.getLife().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getLife().get(0).getItemTotalCount()));
        }
        // adding data source in [exercise] array
        if (model_causalityReport_ws_wrapper.getExercise().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getExercise(), model_causalityReport_ws_wrapper.getExerciseCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getExercise().get(0).getItemName(),model_causalityReport_ws_wrapper.getExercise().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getExercise().get(0).getItemCount(),model_causalityReport_ws_wrapper.getExerciseCount()
                    ,model_causalityReport_ws_wrapper.getExercise().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getExercise().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getExercise().get(0).getItemType(),model_causalityReport_ws_wrapper.getExercise().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getExercise().get(0).getItemTotalCount()));
        }
        // adding data source in [poo] array
        if (model_causalityReport_ws_wrapper.getPoo().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getPoo(), model_causalityReport_ws_wrapper.getPooCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getPoo().get(0).getItemName(),model_causalityReport_ws_wrapper.getPoo().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getPoo().get(0).getItemCount(),model_causalityReport_ws_wrapper.getPooCount()
                    ,model_causalityReport_ws_wrapper.getPoo().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getPoo().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getPoo().get(0).getItemType(),model_causalityReport_ws_wrapper.getPoo().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getPoo().get(0).getItemTotalCount()));
        }
        // adding data source in [loo] array
        if (model_causalityReport_ws_wrapper.getLoo().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getLoo(), model_causalityReport_ws_wrapper.getLooCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getLoo().get(0).getItemName(),model_causalityReport_ws_wrapper.getLoo().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getLoo().get(0).getItemCount(),model_causalityReport_ws_wrapper.getLooCount()
                    ,model_causalityReport_ws_wrapper.getLoo().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getLoo().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getLoo().get(0).getItemType(),model_causalityReport_ws_wrapper.getLoo().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getLoo().get(0).getItemTotalCount()));
        }
        // adding data source in [sensations] array
        if (model_causalityReport_ws_wrapper.getSensations().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getSensations(), model_causalityReport_ws_wrapper.getSensationsCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getSensations().get(0).getItemName(),model_causalityReport_ws_wrapper.getSensations().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getSensations().get(0).getItemCount(),model_causalityReport_ws_wrapper.getSensationsCount()
                    ,model_causalityReport_ws_wrapper.getSensations().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getSensations().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getSensations().get(0).getItemType(),model_causalityReport_ws_wrapper.getSensations().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getSensations().get(0).getItemTotalCount()));
        }
        // adding data source in [mood] array
        if (model_causalityReport_ws_wrapper.getMood().size() > 0) {
            addToLinearLayout(model_causalityReport_ws_wrapper.getMood(), model_causalityReport_ws_wrapper.getMoodCount());
            listItems.add(new DataItem(model_causalityReport_ws_wrapper.getMood().get(0).getItemName(),model_causalityReport_ws_wrapper.getMood().get(0).getItemPercentage()
                    ,model_causalityReport_ws_wrapper.getMood().get(0).getItemCount(),model_causalityReport_ws_wrapper.getMoodCount()
                    ,model_causalityReport_ws_wrapper.getMood().get(0).getDorsaRexTypeId(),model_causalityReport_ws_wrapper.getMood().get(0).getItemId()
                    ,model_causalityReport_ws_wrapper.getMood().get(0).getItemType(),model_causalityReport_ws_wrapper.getMood().get(0).getItemValue()
                    ,model_causalityReport_ws_wrapper.getMood().get(0).getItemTotalCount()));
        }
        // With every category empty, the top strip and the ring are left untouched.
        if (listItems.size() > 0) {
            // The top strip receives one DataItem per non-empty category, in the order they were
            // added above.
            mBindingReportDetail.causalityReportTopConnectionHorizontalView.setItems(listItems, true);
            int count = 0;
            int index = 0;
            int[] colorCode = new int[listItems.size()];
            int[] sweepcount = new int[listItems.size()];
            float[] sweepAngle = new float[listItems.size()];

            // One pass collects each first item's count, its log-type colour and the running
            // total, all at the same array index.
            for (DataItem data : listItems) {
                count += data.getItemCount();
                colorCode[index] = CM.getColorByLogType(data.getLogTypeId(), thisActivity);
                sweepcount[index] = data.getItemCount();
                index++;
            }
            // each item's share of the total count, converted to degrees of the ring
            for (int angleCounter = 0; angleCounter < listItems.size(); angleCounter++) {
                // Worked example: counts 3 and 1 give a total of 4, so 3 * 100 / 4 = 75 percent,
                // 360 * 75 / 100 = 270 degrees, and 90 degrees for the other.
                sweepAngle[angleCounter] = 360.0F * (sweepcount[angleCounter] * 100.0F / count) / 100.0F;
                KcsLog.i("log_tag", "sweep Angle : " + sweepAngle[angleCounter]);
            }

            // The ring drawing receives a translucent white base colour, the per-item colours, the
            // item count, a 30dp dimension, the target view, the raw counts, their total and the
            // computed angles.
            KcsDrawable.setRingCircleCausalityMulitColor(thisActivity, ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity), colorCode, listItems.size(), 2, (int) getResources().getDimension(R.dimen.margin_30dp), mBindingReportDetail.causalityReportScreenCircle, sweepcount, count, sweepAngle);
        }
    }

    /**
     * Appends one category row to the report container. Callers only pass a non-empty list, which
     * the get(0) calls below rely on.
     */
    private void addToLinearLayout(List<Model_CausalityReport_WS> items
            , int itemCount) {
        // Inflated without a parent; the view is attached only by the addView at the end of this
        // method.
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_causality_report_detail, null, false);
        RowCausalityReportDetailBinding mBindingLinearRowItem = DataBindingUtil.bind(v);
        // The row's title, colour and icon all come from the first item's log type id, so every
        // item in the list is shown under that one category.
        mBindingLinearRowItem.rowReportDetailLogName.setText(CM.getLogNameByLogType(items.get(0).getDorsaRexTypeId()));
        mBindingLinearRowItem.rowReportDetailLogName.setTextColor(CM.getHoverColorByLogType(items.get(0).getDorsaRexTypeId()
                , thisActivity));
        KcsDrawable.setRoundWithImage(mBindingLinearRowItem.rowReportDetailRingCircleLogType
                , CM.getHoverColorByLogType(items.get(0).getDorsaRexTypeId(), thisActivity)
                , android.R.color.black, 0, 0
                , CM.getThumbByLogTypeForCausalityReport(items.get(0).getDorsaRexTypeId()));
        // The row's own horizontal list shows every item of the category, each carrying the shared
        // category count.
        mBindingLinearRowItem.rowDataHorizontalScrollview.setItems(getHorizontalListItemsList(items, itemCount), false);
        mBindingReportDetail.casusalityReportLogtypeRowLayout.addView(v);

    }

    /**
     * Used for every category. Each DataItem gets the shared itemCount as its total and keeps the
     * list's order.
     */
    private ArrayList<DataItem> getHorizontalListItemsList(List<Model_CausalityReport_WS> items, int itemCount) {
        ArrayList<DataItem> listItems = new ArrayList<>();
        // Produces one DataItem per model item, and an empty input yields an empty list.
        for (int index = 0; index < items.size(); index++) {
            listItems.add(new DataItem(items.get(index).getItemName()
                    , items.get(index).getItemPercentage()
                    ,items.get(index).getItemCount(),itemCount
                    ,items.get(index).getDorsaRexTypeId()
                    ,items.get(index).getItemId()
                    ,items.get(index).getItemType()
                    ,items.get(index).getItemValue()
                    ,items.get(index).getItemTotalCount()));
        }
        return listItems;
    }
    /**
     * Handles top-strip button taps, matched by their visible text (ignoring case) against the Add
     * and New string resources. The tag holds the DataItem that the strip was given in
     * fillListWithDynamicData.
     */
    @Override
    public void OnClickListener(KcsTextView btn) {
        String btnName = btn.getText().toString();
        DataItem btnContent = (DataItem) btn.getTag();
        // Add keeps the existing selection; New replaces it with just the tapped item. Text
        // matching neither leaves selectedItems unchanged.
        if (btnName.equalsIgnoreCase(getResources().getString(R.string.causality_top_connection_add_text))) {
            // The model copy carries only id, type id, item type, value and name; percentage and
            // the counts are not transferred.
            Model_CausalityReport_WS selectedContent = new Model_CausalityReport_WS();
            selectedContent.setItemId(btnContent.getItemId());
            selectedContent.setDorsaRexTypeId(btnContent.getLogTypeId());
            selectedContent.setItemType(btnContent.getItemType());
            selectedContent.setItemValue(btnContent.getItemValue());
            selectedContent.setItemName(btnContent.getItemName());
            // "Add" appends to the current selection without checking for an item that is already
            // there.
            selectedItems.add(selectedContent);
        } else if (btnName.equalsIgnoreCase(getResources().
                getString(R.string.causality_top_connection_new_text))) {
            // After the clear, the selection holds exactly the one item built below.
            if(selectedItems.size()>0){selectedItems.clear();}
            Model_CausalityReport_WS selectedContent = new Model_CausalityReport_WS();
            selectedContent.setItemId(btnContent.getItemId());
            selectedContent.setDorsaRexTypeId(btnContent.getLogTypeId());
            selectedContent.setItemType(btnContent.getItemType());
            selectedContent.setItemValue(btnContent.getItemValue());
            selectedContent.setItemName(btnContent.getItemName());
            selectedItems.add(selectedContent);
        }
        // Whichever branch ran, the resulting selection is sent to the home screen and this screen
        // is finished, the same way the edit button does it.
        Intent editIntent = new Intent(thisActivity, ActCausalityHomeScreen.class);
        editIntent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
        CM.startActivity(editIntent, thisActivity);
        CM.finishActivity(thisActivity);
    }
    /**
     * Callback pair for the parent's new-data check: one shows a pulsing blue ring, the other
     * shows a blinking more icon with no ring.
     */
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            mBindingReportDetail.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBindingReportDetail.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            // The animation is loaded once per call and reused; the listener below restarts it on
            // the same view.
            final Animation pulse = AnimationUtils.loadAnimation(ActCausalityReportDetailScreen.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting on every end makes the pulse loop for as long as the view keeps
                    // animating.
                    mBindingReportDetail.commonHeaderImgRing.startAnimation(pulse);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBindingReportDetail.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            // Resource id 0 removes the ring's background, so only the more icon's blink drawable
            // stays visible.
            mBindingReportDetail.commonHeaderImgRing.setBackgroundResource(0);
            mBindingReportDetail.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };

}
