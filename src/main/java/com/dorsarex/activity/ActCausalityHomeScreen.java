/*
 * Builds a causality report: a ring of log types opens per-type screens, whose returned items
 * collect in a list that the Run button sends to ActCausalityPAscreen. Items arrive either as a
 * JSON array in the starting intent (read in init) or as a serialized list in onActivityResult.
 * They are kept in modelWrapper, and selectedItems holds the ring positions (type id minus one)
 * that have at least one item. After each change, displaySelectedItems redraws the ring and
 * addAlldataToList rebuilds the rows. A demographics filter filled from the demographics screen's
 * result, and the Individual/Community choice, go into every screen this activity opens.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dorvatro.KcsCausalityRingCircleHome;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.databinding.ActCausalityHomescreenBinding;
import com.dorsarex.model.DemographicsRequestModel;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseSavedReportList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Causality home screen : act_causality_homescreen.xml
 * */

public class ActCausalityHomeScreen extends ActParent implements View.OnClickListener, KcsCausalityRingCircleHome.OnItemCliCkListener {
    /**
     * Ring positions are zero-based and equal DorsaRexTypeId - 1, so selectedItems and
     * actionClass share one index. For example, log type 4 is position 3, which is
     * ActCausalitySleepHomeScreen in actionClass. Mood is log type 10, position 9, which has no
     * slot in actionClass.
     */
    public ArrayList<String> actionClass;
    /**
     * Ring positions that currently have at least one item in the list; contains checks before
     * every add keep each position at most once, and the row delete handler drops positions whose
     * last item was removed.
     */
    public ArrayList<Integer> selectedItems;
    /**
     * Items decoded from the starting intent's JSON; init hands this list to modelWrapper, so both
     * refer to the same list.
     */
    ArrayList<Model_CausalityReport_WS> selectedModel;
    /**
     * Holds the chosen items: Run serializes this list, addAlldataToList builds one row per entry,
     * and the row delete buttons remove from it by index.
     */
    Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
    private ActCausalityHomescreenBinding mBindingHomeScreen;
    private Gson gson = new Gson();
    private ActCausalityHomeScreen thisActivity;
    /**
     * Filter sent as JSON with every screen opened here; replaced by a fresh instance whenever the
     * Individual/Community mode changes, and filled field by field from the demographics result.
     */
    private DemographicsRequestModel demographicsRequestModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (thisActivity != null) {
            thisActivity.finish();
        }
        // Kept so anonymous listeners and web callbacks below can use the activity as their
        // Context.
        thisActivity = this;
        // The binding must exist before init, which reads and wires its views.
        mBindingHomeScreen = DataBindingUtil.setContentView(this, R.layout.act_causality_homescreen);
        // Must be created before init, because setHomeRingView passes it to getHomeItems, which
        // calls contains on it.
        selectedItems = new ArrayList<>();
        init();
    }

    /*
    * This method sets up the views, the listeners and the items passed in the intent
    * */
    private void init() {
        // fillArrays must run first: getHomeItems loops over actionClass, so an empty list would
        // give a ring with no items.
        fillArrays();
        setHomeRingView();

        demographicsRequestModel = new DemographicsRequestModel();

        // The screen opens in Individual mode; the Community handler and onClick read these
        // selected flags.
        mBindingHomeScreen.casualityRbIndividual.setSelected(true);

        mBindingHomeScreen.topPortion.commonHeaderImgBack.setOnClickListener(this);
        mBindingHomeScreen.actCausalityBottomBtnRun.setOnClickListener(this);
        mBindingHomeScreen.bottomportion.commonSearchViewSave.setOnClickListener(this);
        mBindingHomeScreen.bottomportion.commonSearchViewSearch.setOnClickListener(this);
        mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setOnClickListener(this);
        mBindingHomeScreen.topPortion.commonHeaderImgMore.setOnClickListener(this);

        mBindingHomeScreen.casualityRbIndividual.setOnClickListener(this);
        mBindingHomeScreen.casualityRbCommunity.setOnClickListener(this);

        // Present when another screen restarts this one with a list of items to keep, for example
        // when coming back from a report.
        if (getIntent().hasExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS)) {
            /*Here we add the selected items in arraylist*/
            try {
                // Parsing with JSONArray first means malformed input throws JSONException, which
                // is caught below, before Gson decodes the same text into typed models.
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS));
                Type listType = new TypeToken<List<Model_CausalityReport_WS>>() {
                }.getType();

               selectedModel = gson.fromJson(jsonArray.toString(), listType);
                if (selectedModel.size() > 0) {
                    modelWrapper.setListOfItems(selectedModel);
                    if (modelWrapper.getListOfItems().size() > 0) {
                        addAlldataToList(modelWrapper.getListOfItems());
                    }
                    if (selectedItems.size() > 0) {
                        selectedItems.clear();
                    }
                    for (Model_CausalityReport_WS item : modelWrapper.getListOfItems()) {
                        // Maps each item to its ring position, e.g. two items with DorsaRexTypeId
                        // 4 add position 3 once.
                        if (!selectedItems.contains(item.getDorsaRexTypeId() - 1)) {
                            selectedItems.add(item.getDorsaRexTypeId() - 1);
                        }
                    }
                    displaySelectedItems(selectedItems);
                }

                // With items, the Run button gets its hover style and white text and the list
                // replaces the "nothing selected" text.
                if (modelWrapper.getListOfItems().size() > 0) {
                    mBindingHomeScreen.actCausalityBottomBtnRun.setBackgroundResource(R.drawable.rounded_causality_button_hover);
                    mBindingHomeScreen.actCausalityBottomBtnRun.setTextColor(ContextCompat.getColor(thisActivity, R.color.white));
                    mBindingHomeScreen.actCausalitySelectedItemView.setVisibility(View.VISIBLE);
                    mBindingHomeScreen.actCausalityHomeScreenNoItemSelectedText.setVisibility(View.GONE);
                } else {
                    mBindingHomeScreen.actCausalityBottomBtnRun.setBackgroundResource(R.drawable.rounded_causality_button);
                    mBindingHomeScreen.actCausalitySelectedItemView.setVisibility(View.GONE);
                    mBindingHomeScreen.actCausalityHomeScreenNoItemSelectedText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
        /*PA hint*/
        if (!CM.isCausalityEverVisited(this)) {
            checkForNewPAData(CV.FIRST_TIME_CAUSALITY_LOG_TYPE_VALUE_PA, true, paServerDataAvailableListener);
            CM.setCausalityVisited(this);
        } else {
            checkForNewPAData(0, false, paServerDataAvailableListener);
        }
        /*PA hint*/
    }
    /*PA HINT RELATED*/
    private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
        @Override
        public void onNewDataAvailable() {
            // Marks new assistant data by setting the dot and ring backgrounds, then starts a
            // pulse on the ring.
            mBindingHomeScreen.topPortion.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
            mBindingHomeScreen.topPortion.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
            final Animation pulse = AnimationUtils.loadAnimation(ActCausalityHomeScreen.this, R.anim.pa_button_anime);
            pulse.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Restarting the same Animation each time it ends makes the pulse repeat for
                    // as long as the view lives.
                    mBindingHomeScreen.topPortion.commonHeaderImgRing.startAnimation(pulse);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBindingHomeScreen.topPortion.commonHeaderImgRing.startAnimation(pulse);
        }

        @Override
        public void onNoNewData() {
            // A resource id of 0 removes the ring background, undoing what onNewDataAvailable set.
            mBindingHomeScreen.topPortion.commonHeaderImgRing.setBackgroundResource(0);
            mBindingHomeScreen.topPortion.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
        }
    };
    /*PA HINT RELATED*/

    /*
    * This method is to fill the arrays from Activity Class
    * */
    private void fillArrays() {

        // Order matters: index i is ring position i, log type i + 1, and index i in the icon and
        // color arrays read by getHomeItems; the nine entries cover types 1 to 9.
        actionClass = new ArrayList<>();

        actionClass.add(ActCausalityFoodHomeScreen.class.getName());
        actionClass.add(ActCausalityDrinkHomeScreen.class.getName());
        actionClass.add(ActCausalitySupplementsHomeScreen.class.getName());
        actionClass.add(ActCausalitySleepHomeScreen.class.getName());
        actionClass.add(ActCausalityLifeHomeScreen.class.getName());
        actionClass.add(ActCausalityExerciseHomeScreen.class.getName());
        actionClass.add(ActCausalityPooHomeScreen.class.getName());
        actionClass.add(ActCausalityLooHomeScreen.class.getName());
        actionClass.add(ActCausaltiySensationHomeScreen.class.getName());
    }

    /*
    * This method is to set the state in ring view.
    * */
    private void setHomeRingView() {
        mBindingHomeScreen.causalityHomeScreenRingCirclePart.setLineColor(R.color.caldroid_black);
        // At this point selectedItems is still empty, so every item is built in the unselected
        // style; displaySelectedItems replaces them later.
        mBindingHomeScreen.causalityHomeScreenRingCirclePart.setItems(getHomeItems(selectedItems));
        mBindingHomeScreen.causalityHomeScreenRingCirclePart.setOnItemClickListeners(this);
    }

    /*
    * This method is to Get List Of Items from List Of Colors and Icons
    * */
    public List<KcsCausalityRingCircleHome.Item> getHomeItems(ArrayList<Integer> selectedItems) {
        // Builds one ring item per actionClass entry: positions in selectedItems get the
        // deactivated icon and the color at that index, others the activated icon and black_light.
        // For example, selectedItems [3] gives position 3 deactivatedicons[3] and colors[3]. A
        // missing index yields -1 from getResourceId.
        TypedArray colors = getResources().obtainTypedArray(R.array.causality_listitem_color);        //get colors array from xml
        TypedArray activatedicons = getResources().obtainTypedArray(R.array.causality_home_icons_activated);      // get activated icons array from xml
        TypedArray deactivatedicons = getResources().obtainTypedArray(R.array.causality_home_icons_deactivated);      // get deactivated icons array from xml
        ArrayList<KcsCausalityRingCircleHome.Item> items = new ArrayList<>();
        for (int i = 0; i < actionClass.size(); i++) {
            if (selectedItems.contains(i)) {
                items.add(new KcsCausalityRingCircleHome.Item(deactivatedicons.getResourceId(i, -1), colors.getResourceId(i, -1), actionClass.get(i)));
            } else {
                items.add(new KcsCausalityRingCircleHome.Item(activatedicons.getResourceId(i, -1), R.color.black_light, actionClass.get(i)));
            }
        }
        // TypedArrays must be recycled once the resource ids have been read.
        colors.recycle();
        activatedicons.recycle();
        deactivatedicons.recycle();
        return items;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound views, since this activity is the click
        // listener for all of them.
        if (v == mBindingHomeScreen.topPortion.commonHeaderImgBack) {
            CM.finishActivity(this);
        } else if (v == mBindingHomeScreen.actCausalityBottomBtnRun) {
            // Run needs at least one item; it passes the list, the demographics JSON and the mode,
            // then finishes this screen so the report screen replaces it.
            if (modelWrapper.getListOfItems().size() > 0) {
                Intent i = new Intent(thisActivity, ActCausalityPAscreen.class);
                i.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(modelWrapper.getListOfItems()).getAsJsonArray().toString());
                i.putExtra(CV.DEMOGRAPHICS_CLASS, new Gson().toJson(demographicsRequestModel));
                i.putExtra("isCommunity", mBindingHomeScreen.casualityRbCommunity.isSelected());
                CM.startActivity(i, thisActivity);
                CM.finishActivity(thisActivity);
            }else {
                    String message = getResources().getString(R.string.msg_causality_report);
                    CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", message, false, CV.SHOW_OK, null);

            }
        } else if (v == mBindingHomeScreen.bottomportion.commonSearchViewSave) {
            // checkforInternet only shows a dialog when offline and returns nothing, so the web
            // call below is made in both cases.
            checkforInternet();
            webCallGetSavedList();

        } else if (v == mBindingHomeScreen.bottomportion.commonSearchViewSearch) {
            // Past report search receives the current filter and mode but is started without
            // finishing this screen.
            Intent i = new Intent(thisActivity, ActCausalitySearchPastCausalityReports.class);
            i.putExtra(CV.DEMOGRAPHICS_CLASS, new Gson().toJson(demographicsRequestModel));

            i.putExtra("isCommunity", mBindingHomeScreen.casualityRbCommunity.isSelected());

            CM.startActivity(i, thisActivity);

        } else if (v == mBindingHomeScreen.bottomportion.commonSearchViewDemographic) {
            // Started with request code CV.DEMOGRAPHICS, so its result lands in the demographics
            // branch of onActivityResult.
            Intent i = new Intent(thisActivity, ActCasualityDemographic.class);
            i.putExtra(CV.DEMOGRAPHICS_CLASS, new Gson().toJson(demographicsRequestModel));

            CM.startActivity(i, CV.DEMOGRAPHICS, thisActivity);
        } else if (v == mBindingHomeScreen.topPortion.commonHeaderImgMore) {
            /*PA HINT RELATED*/
            CM.startCalenderActivity(new Intent(thisActivity, ActPersonalAssistant.class), thisActivity);
            /*PA HINT RELATED*/
        } else if (v == mBindingHomeScreen.casualityRbIndividual) {

            // Acts only when Individual is not already selected; with items it asks for
            // confirmation, without items it resets the filter and switches mode at once.
            boolean selected = mBindingHomeScreen.casualityRbIndividual.isSelected();

            if (!selected) {
                if (modelWrapper.getListOfItems().size() > 0) {
                    CM.showMessageOKCancel(thisActivity, "Are you sure to Remove all the item in causality?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the shared list in place; addAlldataToList then removes every
                            // row because the list is empty.
                            modelWrapper.getListOfItems().clear();
                            selectedItems.clear();
                            demographicsRequestModel = new DemographicsRequestModel();
                            mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setImageDrawable(ContextCompat.getDrawable(thisActivity, R.drawable.demographics));
                            displaySelectedItems(selectedItems);
                            addAlldataToList(modelWrapper.getListOfItems());

                            mBindingHomeScreen.casualityRbIndividual.setSelected(true);
                            mBindingHomeScreen.casualityRbCommunity.setSelected(false);

                            // Individual was set selected just above, so this takes the first
                            // branch and hides the demographics button.
                            if (mBindingHomeScreen.casualityRbIndividual.isSelected()) {

                                mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setVisibility(View.GONE);

                            } else {
                                mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setVisibility(View.VISIBLE);

                            }

                        }
                    });
                } else {
                    demographicsRequestModel = new DemographicsRequestModel();
                    mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setImageDrawable(ContextCompat.getDrawable(thisActivity, R.drawable.demographics));

                    mBindingHomeScreen.casualityRbIndividual.setSelected(true);
                    mBindingHomeScreen.casualityRbCommunity.setSelected(false);

                    if (mBindingHomeScreen.casualityRbIndividual.isSelected()) {

                        mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setVisibility(View.GONE);

                    } else {
                        mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setVisibility(View.VISIBLE);

                    }
                }
            }

        } else if (v == mBindingHomeScreen.casualityRbCommunity) {

            // Mirrors the Individual handler; here Individual ends up unselected, so the
            // demographics button is shown.
            boolean selected = mBindingHomeScreen.casualityRbCommunity.isSelected();

            if (!selected) {
                if (modelWrapper.getListOfItems().size() > 0) {
                    CM.showMessageOKCancel(thisActivity, "Are you sure to Remove all the item in causality?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            modelWrapper.getListOfItems().clear();
                            selectedItems.clear();
                            displaySelectedItems(selectedItems);
                            demographicsRequestModel = new DemographicsRequestModel();
                            mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setImageDrawable(ContextCompat.getDrawable(thisActivity, R.drawable.demographics));
                            addAlldataToList(modelWrapper.getListOfItems());

                            mBindingHomeScreen.casualityRbCommunity.setSelected(true);
                            mBindingHomeScreen.casualityRbIndividual.setSelected(false);


                            // Individual was set unselected just above, so the demographics button
                            // is made visible.
                            if (mBindingHomeScreen.casualityRbIndividual.isSelected()) {

                                mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setVisibility(View.GONE);

                            } else {
                                mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setVisibility(View.VISIBLE);

                            }

                        }
                    });
                } else {
                    demographicsRequestModel = new DemographicsRequestModel();
                    mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setImageDrawable(ContextCompat.getDrawable(thisActivity, R.drawable.demographics));

                    mBindingHomeScreen.casualityRbCommunity.setSelected(true);
                    mBindingHomeScreen.casualityRbIndividual.setSelected(false);


                    if (mBindingHomeScreen.casualityRbIndividual.isSelected()) {

                        mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setVisibility(View.GONE);

                    } else {
                        mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setVisibility(View.VISIBLE);

                    }

                }
            }

        }
    }

    /*
    * This method opens the screen of the clicked ring item
    * */
    @Override
    public void onItemClick(final int position, KcsCausalityRingCircleHome.Item item) {
        // The item's action class is a class name that setClassName resolves inside this app's
        // package.
        Log.i("X", "Position of the selected item : " + position);
        Intent i = new Intent();
        i.putExtra("isCommunity", mBindingHomeScreen.casualityRbCommunity.isSelected());
        i.setClassName(getPackageName(), item.getActionClass());
        i.putExtra(CV.DEMOGRAPHICS_CLASS, new Gson().toJson(demographicsRequestModel));

        // onActivityResult treats every request code other than CV.DEMOGRAPHICS as a log screen
        // returning items.
        CM.startActivity(i, position, thisActivity);
    }

    @Override
    public void onSourceClick() {
        // The mood screen opens only when at least one mood track level is enabled; otherwise a
        // dialog names the mood log as disabled. Request value 10 matches the mood log type.
        if (((DorsaRexApp) getApplicationContext()).tbl_MoodLog.getCountEnableMoodTrackLevel() != 0) {
            CM.startActivity(new Intent(thisActivity, ActCausalityMoodHomeScreen.class), 10, thisActivity);
        } else {

            String message = getResources().getString(R.string.msg_trackoption_disable, getString(CM.getLogNameByLogType(CV.LOG_TYPE_MOOD)));
            CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", message, false, CV.SHOW_OK, null);

        }
    }

    /*
* This method is to destroy the array object
* */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a non-empty list is cleared and set to null; fillArrays always fills nine entries.
        if (actionClass.size() > 0) {
            actionClass.clear();
            actionClass = null;
        }
    }

    /*
    * This method handles the demographics filter and the items returned from the log screens
    * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled screen leaves the items and filter as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CV.DEMOGRAPHICS) {
                boolean isDemographicsEnabled = false;
                // Gender 2 means no filter and clears the field, 0 becomes MALE and any other
                // value FEMALE; e.g. 1 gives FEMALE. Without the key, the old gender value is
                // kept.
                if (data.hasExtra("Gender")) {
                    int gender = data.getIntExtra("Gender", 2);
                    if (gender != 2) {
                        isDemographicsEnabled = true;
                        demographicsRequestModel.Gender = (gender == 0) ? "MALE" : "FEMALE";
                    } else {
                        demographicsRequestModel.Gender = null;
                    }
                }

                // Each range is enabled by its minimum key and copies both bounds; without the key
                // both bounds are cleared.
                if (data.hasExtra("MinimumAge")) {
                    isDemographicsEnabled = true;
                    demographicsRequestModel.MinAge = data.getStringExtra("MinimumAge");
                    demographicsRequestModel.MaxAge = data.getStringExtra("MaximumAge");
                }else {
                    demographicsRequestModel.MinAge = null;
                    demographicsRequestModel.MaxAge = null;
                }

                if (data.hasExtra("MinimumHeight")) {
                    isDemographicsEnabled = true;
                    demographicsRequestModel.MinHeight = data.getStringExtra("MinimumHeight");
                    demographicsRequestModel.MaxHeight = data.getStringExtra("MaximumHeight");
                } else {
                    demographicsRequestModel.MinHeight = null;
                    demographicsRequestModel.MaxHeight = null;
                }

                if (data.hasExtra("MinimumWeight")) {
                    isDemographicsEnabled = true;
                    demographicsRequestModel.MinWeight = data.getStringExtra("MinimumWeight");
                    demographicsRequestModel.MaxWeight = data.getStringExtra("MaximumWeight");
                } else {
                    demographicsRequestModel.MinWeight = null;
                    demographicsRequestModel.MaxWeight = null;
                }

                // US units map to "0" and metric to "1"; a missing flag counts as metric.
                boolean isUS = data.getBooleanExtra("isUS", false);
                if (isUS) {
                    demographicsRequestModel.MetricOrUS = "0";
                } else {
                    demographicsRequestModel.MetricOrUS = "1";
                }

                // The demographics icon shows the active image when at least one filter field was
                // set in this result.
                if (isDemographicsEnabled) {
                    mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setImageDrawable(ContextCompat.getDrawable(thisActivity, R.drawable.demographicsact));
                }
                else {
                    mBindingHomeScreen.bottomportion.commonSearchViewDemographic.setImageDrawable(ContextCompat.getDrawable(thisActivity, R.drawable.demographics));
                }

            } else {

                if (data.hasExtra("resultData")) {
                    // New items arrive as a serialized list under "resultData". contains() relies
                    // on the model's equals to skip items that are already in the list. Only newly
                    // added items have their DorsaRexTypeId copied from their log type.
                    ArrayList<Model_CausalityReport_WS> modelArrayList = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    if (modelArrayList != null) {
                        for (Model_CausalityReport_WS item : modelArrayList) {
                            if (!modelWrapper.getListOfItems().contains(item)) {
                                item.setDorsaRexTypeId(item.getLogType());
                                modelWrapper.getListOfItems().add(item);
                            }

                            // E.g. a new item with log type 6 gets DorsaRexTypeId 6 and adds ring
                            // position 5 if missing.
                            if (!selectedItems.contains(item.getDorsaRexTypeId() - 1)) {
                                selectedItems.add(item.getDorsaRexTypeId() - 1);
                            }
                        }
                        displaySelectedItems(selectedItems);
                    }
                }

                if (modelWrapper.getListOfItems().size() > 0) {
                    mBindingHomeScreen.actCausalityBottomBtnRun.setBackgroundResource(R.drawable.rounded_causality_button_hover);
                    mBindingHomeScreen.actCausalityBottomBtnRun.setTextColor(ContextCompat.getColor(thisActivity, R.color.white));
                } else {
                    mBindingHomeScreen.actCausalityBottomBtnRun.setBackgroundResource(R.drawable.rounded_causality_button);
                }

                // Rows are rebuilt only when items exist; with none, the list is hidden and keeps
                // its old rows.
                if (modelWrapper.getListOfItems().size() > 0) {
                    mBindingHomeScreen.actCausalitySelectedItemView.setVisibility(View.VISIBLE);
                    mBindingHomeScreen.actCausalityHomeScreenNoItemSelectedText.setVisibility(View.GONE);
                    addAlldataToList(modelWrapper.getListOfItems());
                } else {
                    mBindingHomeScreen.actCausalitySelectedItemView.setVisibility(View.GONE);
                    mBindingHomeScreen.actCausalityHomeScreenNoItemSelectedText.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /*
    * This method is to display data in added list
    * */
    private void addAlldataToList(final ArrayList<Model_CausalityReport_WS> items) {
        // Rebuilds every row from scratch, so row state never outlives a change to the list.
        mBindingHomeScreen.actCausalitySelectedItemView.removeAllViews();
        LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < items.size(); i++) {
            final Model_CausalityReport_WS item = items.get(i);
            View view = inflator.inflate(R.layout.act_causality_homescreen_row_layout, null, false);
            KcsTextView itemTypeTextView = (KcsTextView) view.findViewById(R.id.causality_home_screen_row_type_text);
            KcsTextView itemSubTypeTextView = (KcsTextView) view.findViewById(R.id.causality_home_screen_row_subtype_text);
            ImageView deleteImageView = (ImageView) view.findViewById(R.id.causality_home_screen_row_delete_button);

            // The tag is the row's index at build time; it stays valid because each delete
            // rebuilds all rows below.
            deleteImageView.setTag(i);
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casting the tag to int picks the index overload of remove, so the item at
                    // that row is removed, not a matching object.
                    int position = (int) v.getTag();
                    modelWrapper.getListOfItems().remove(position);  //Deleted item from main list..

                    // For each ring position, scans the remaining items; if none has that type,
                    // the position is removed and i steps back so the next entry is not skipped.
                    // E.g. with food and sleep items, selectedItems [0, 3], deleting the sleep row
                    // leaves [0].
                    for (int i = 0; i < selectedItems.size(); i++) {
                        boolean anyItemsPresentinList = false;
                        for (Model_CausalityReport_WS item : modelWrapper.getListOfItems()) {
                            // The Integer from the list is unboxed here, so this compares values,
                            // not references.
                            if (selectedItems.get(i) == (item.getDorsaRexTypeId() - 1)) {
                                anyItemsPresentinList = true;
                                break;

                            }
                        }
                        if (!anyItemsPresentinList) {
                            // remove the log type that has no item left in the list..
                            selectedItems.remove(i);
                            i--;
                        }
                    }

                    displaySelectedItems(selectedItems);

                    if (modelWrapper.getListOfItems().size() == 0) {
                        mBindingHomeScreen.actCausalityBottomBtnRun.setBackgroundResource(R.drawable.rounded_causality_button);
                        mBindingHomeScreen.actCausalitySelectedItemView.setVisibility(View.GONE);
                        mBindingHomeScreen.actCausalityHomeScreenNoItemSelectedText.setVisibility(View.VISIBLE);

                    } else {
                        mBindingHomeScreen.actCausalitySelectedItemView.setVisibility(View.VISIBLE);
                        mBindingHomeScreen.actCausalityHomeScreenNoItemSelectedText.setVisibility(View.GONE);
                    }

                    addAlldataToList(modelWrapper.getListOfItems());

                }
            });

            // The heading shows the log name for the item's type, in that type's hover color.
            itemTypeTextView.setText(CM.getLogNameByLogType(item.getDorsaRexTypeId()));
            itemTypeTextView.setTextColor(CM.getHoverColorByLogType(item.getDorsaRexTypeId(), thisActivity));
            // Item type 4 is labelled Category, 1 or 2 Past Log, and 3 Favorite; other types keep
            // the layout's default subtype text.
            if (items.get(i).getItemType() == 4) {
                itemSubTypeTextView.setText("Category" + " - " + item.getItemName());
            } else if ((items.get(i).getItemType() == 1) || (items.get(i).getItemType() == 2)) {
                itemSubTypeTextView.setText("Past Log" + " - " + item.getItemName());
            } else if ((items.get(i).getItemType() == 3)) {

                itemSubTypeTextView.setText("Favorite" + " - " + item.getItemName());
            }

            // Type 5 rows show the item name followed by a readable form of its value.
            if ((items.get(i).getItemType() == 5)) {

                String tempo = item.getItemName() + "- ";

                String value = getValueFromLogType(item.getDorsaRexTypeId(), item.getItemName(), item.getItemValue());
                itemSubTypeTextView.setText(tempo + value);


            }


            mBindingHomeScreen.actCausalitySelectedItemView.addView(view);
        }
    }

    /*
     * Converts an attribute value to readable text for the given log type
     * */
    private String getValueFromLogType(int dorsaRexTypeId, String itemName, String itemValue) {
        // Maps a raw value to text for its type id; type 3 and ids outside 1 to 10 leave it null.
        // Float.parseFloat throws NumberFormatException when the value is not numeric.
        String value = null;
        switch (dorsaRexTypeId) {
            case 1:

                if (itemName.equalsIgnoreCase(getResources().getString(R.string.causality_attribute_food_health))) {
                    // Food values are scaled against 4 by CM.getProportionalValue; health and
                    // fullness have their own wording, and any other food attribute uses the
                    // hydration wording.
                    value = Model_FoodLog_WS.healthValueToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                } else if (itemName.equalsIgnoreCase(getResources().getString(R.string.causality_attribute_food_fullness))) {
                    value = Model_FoodLog_WS.fullnessValueToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                } else {
                    value = Model_DrinkLog_WS.hydrationValueToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                }

                break;
            case 2:
                value = Model_DrinkLog_WS.hydrationValueToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                break;
            case 3:

                break;
            case 4:
                // Sleep items hold two minute counts split on "|". E.g. "450|75" gives "7 hrs 30
                // min - 1 hrs 15 min"; a count under 60 gives "0 hr". A value without "|" throws
                // ArrayIndexOutOfBoundsException at parts[1].
                if (itemName.equalsIgnoreCase(getResources().getString(R.string.sleep_items))) {

                    String[] parts = itemValue.trim().split("\\|");

                    StringBuilder stringBuilder = new StringBuilder();
                    //Sleeptime
                    String hourString;
                    String minutesString;

                    if (Integer.parseInt(parts[0]) / 60 > 0)
                        hourString = ((Integer.parseInt(parts[0])) / 60) + " hrs";
                    else
                        hourString = ((Integer.parseInt(parts[0])) / 60) + " hr";

                    minutesString = (Integer.parseInt(parts[0])) % 60 + " min";
                    stringBuilder.append(hourString);
                    stringBuilder.append(" ");
                    stringBuilder.append(minutesString);
                    stringBuilder.append(" - ");

                    //Waketime
                    if (Integer.parseInt(parts[1]) / 60 > 0)
                        hourString = ((Integer.parseInt(parts[1])) / 60) + " hrs";
                    else
                        hourString = ((Integer.parseInt(parts[1])) / 60) + " hr";

                    minutesString = (Integer.parseInt(parts[1])) % 60 + " min";


                    stringBuilder.append(hourString);
                    stringBuilder.append(" ");
                    stringBuilder.append(minutesString);

                    value = stringBuilder.toString();
                } else {
                    // Any other sleep attribute is read as a dream value scaled against the dream
                    // seek bar maximum.
                    value = ModelSleepLogWS.dreamValueToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), ModelSleepLogWS.DREAM_SEEKBAR_MAX_VALUE));
                }

                break;
            case 5:
                value = Model_LifeLog_WS.levelToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                break;
            case 6:
                value = Model_ExerciseLog_WS.levelToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                break;
            case 7:
                // Log types 7 and 8 share the same comfort level wording.
                value = Model_PooLog_LooLog_WS.comfortLevelToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                break;
            case 8:
                value = Model_PooLog_LooLog_WS.comfortLevelToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                break;
            case 9:
                value = Model_SensationLog_WS.discomfortLevelToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), 4));
                break;
            case 10:
                // Mood values are scaled against the mood seek bar maximum instead of 4.
                value = Model_MoodLog_WS.levelValueToReadableString(CM.getProportionalValue(Float.parseFloat(itemValue), Model_MoodLog_WS.MODDEL_SEEKBAR_MAX_VALUE));
                break;
        }
        return value;
    }

    private void webCallGetSavedList() {
        // The progress dialog is dismissed in both callbacks.
        showKcsDialog();
        String userId = getUserId_2();
        WebServiceClient.getService().GetSavedList(userId, "", "1", "0", "").enqueue(new Callback<ModelResponseSavedReportList>() {
            @Override
            public void onResponse(Call<ModelResponseSavedReportList> call, Response<ModelResponseSavedReportList> response) {
                dismissKcsDialog();
                // On an error status CM.isErrorInWebResponse handles it and the callback returns;
                // otherwise the list screen opens only if at least one saved report came back, so
                // an empty result does nothing.
                ModelResponseSavedReportList responseSaveReportList = CM.getResponse(response, ModelResponseSavedReportList.class);
                if (CM.isErrorInWebResponse(thisActivity, responseSaveReportList.getMessage(), responseSaveReportList.getStatusCode())) {
                    return;
                } else {
                    List<ModelResponseSavedReportList.Result> savedReportList = responseSaveReportList.getResult();
                    if (savedReportList.size() > 0) {
                        Intent i = new Intent(thisActivity, ActCausalitySavedReportListScreen.class);
                        i.putExtra("savedReportResponse", gson.toJsonTree(savedReportList).getAsJsonArray().toString());
                        CM.startActivity(i, thisActivity);
                    }

                }

            }

            @Override
            public void onFailure(Call<ModelResponseSavedReportList> call, Throwable t) {
                // On a network failure the dialog is closed and the shared failure message is
                // shown.
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    private void checkforInternet() {
        if (!CM.isInternetAvailable(thisActivity)) {
            String message = getResources().getString(R.string.msg_internet_unavailable);
            // Uses the dialog field from ActParent instead of a new Dialog, unlike the other
            // validation messages here.
            CM.showMessageForValidation(validationMsgdialog, thisActivity, "", message, false, CV.SHOW_OK, null);
        }
    }

    /*
 * Refreshes the ring view for the selected log types
 * */
    private void displaySelectedItems(ArrayList<Integer> selectedItems) {
        // Rebuilds the ring items for the given positions and invalidates the view so it redraws.
        mBindingHomeScreen.causalityHomeScreenRingCirclePart.setItems(getHomeItems(selectedItems));
        mBindingHomeScreen.causalityHomeScreenRingCirclePart.invalidate();
        // Position 9 is mood, which has no ring slot; only the center image shows whether it is
        // selected.
        if (selectedItems.contains(9)) {
            mBindingHomeScreen.causalityHomeScreenRingCirclePart.setImageResource(R.drawable.ca_moodicn);

        } else {
            mBindingHomeScreen.causalityHomeScreenRingCirclePart.setImageResource(R.drawable.cafood_midcircle);
        }
    }
}
