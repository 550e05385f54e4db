/*
 * Requests a causality report and shows a summary of it. The items picked on the previous screen
 * arrive as a JSON array in the launching intent. They are sent, with user, demographics and
 * community data, to the causality web service. The reply's cause and effect counts are drawn as a
 * multi-colour ring with a connection total. onCreate parses the extras and starts the call, and
 * the Retrofit callback stores the result in fields that the radio-button listeners and
 * LogCountDisplay read later, so nothing is drawn until a reply arrives.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausalityReportgenerationScreenBinding;
import com.dorsarex.model.DemographicsRequestModel;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseGetCausalityReport;
import com.brariMex.responseModel.ModelResponseGetCausalityReportNew;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActCausalityPAscreen extends ActParent implements View.OnClickListener {
    /**
     * Kept so the anonymous listeners and callbacks below can reach the activity as a Context and
     * call its methods.
     */
    ActCausalityPAscreen thisActivity;
    /**
     * Shared by the parsing in onCreate and by the JSON written into outgoing intents.
     */
    Gson gson = new Gson();
    /**
     * Request body for the report call. onCreate fills its items, demographics and community flag,
     * and onClick forwards it to the detail screen as the selected criteria.
     */
    Model_CausalityReport_WS_wrapper modelWrapper = new Model_CausalityReport_WS_wrapper();
    /**
     * Items chosen on the previous screen, parsed from the intent. Both onClick and onBackPressed
     * serialize them back into the next intent.
     */
    ArrayList<Model_CausalityReport_WS> selectedItems;
    ModelResponseGetCausalityReport.ModelGetCausalityReportResponse model_causalityReport_ws_wrapper;
    private DemographicsRequestModel demographicsRequestModel;
    /**
     * flgCause and flgEffect become true once LogCountDisplay finds that side has no counts; when
     * both are set, the next display with a non-null list closes the screen. flgCauseEffect is set
     * by the group listener when Effect becomes checked and makes the Effect click listener skip
     * its own draw.
     */
    Boolean flgCause = false, flgEffect = false,flgCauseEffect = false;
    /**
     * Result of the last successful report call; null until then, or when the reply carried no
     * result.
     */
    ModelResponseGetCausalityReportNew.ResultResponse mResultResponse ;

    /**
     * Cause and effect count lists taken from mResultResponse. While they are null,
     * LogCountDisplay draws nothing, so radio taps before the reply have no effect.
     */
    ModelResponseGetCausalityReportNew.CausesEffectsList mModelCausesList,mModelEffectsList;

    ActCausalityReportgenerationScreenBinding mBindingCausalityReportGenerate;
    /**
     * Passed on to later screens and sent to the service as 1 or 0.
     */
    private boolean isCommunity=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingCausalityReportGenerate = DataBindingUtil.setContentView(this, R.layout.act_causality_reportgeneration_screen);
        thisActivity = this;

        // getExtras() is dereferenced directly, so this screen must be started with extras.
        demographicsRequestModel = new Gson().fromJson(getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS, ""), DemographicsRequestModel.class);
        isCommunity =getIntent().getExtras().getBoolean("isCommunity",false);

        // init reads the binding, so it must follow setContentView.
        init();
        if (getIntent().hasExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS)) {
            try {
                // The extra is a JSON array string. Gson with a TypeToken turns it into a typed
                // list, because a plain class token cannot carry the generic element type.
                JSONArray array = new JSONArray(getIntent().getStringExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS));
                Type type = new TypeToken<List<Model_CausalityReport_WS>>() {}.getType();
                selectedItems = gson.fromJson(array.toString(), type);
                // An empty selection leaves the wrapper's item list untouched.
                if (selectedItems.size() > 0) {
                    modelWrapper.setListOfItems(selectedItems);
                }
                // Without a connection a dialog is shown and no request is sent, so the loader
                // never appears and no counts are drawn.
                if(checkforInternet()) {
                    modelWrapper.setDemographicsRequestModel(demographicsRequestModel);
                    modelWrapper.setIsCommunity(isCommunity==true?1:0);
                    webCallGenerateCausalityReport(modelWrapper);
                }
            } catch (JSONException e) {
                // A malformed array is only logged; the screen stays up without sending a request.
                e.printStackTrace();
            }
        }
    }

    private void init() {
        KcsDrawable.setCauseRadioBtnCheckBox(mBindingCausalityReportGenerate.causalityReportCauseRadiobtn, 4, ContextCompat.getColor(thisActivity, R.color.light_sky_blue_color), android.R.color.transparent,0, ContextCompat.getColor(thisActivity, R.color.gray));
        KcsDrawable.setCauseRadioBtnCheckBox(mBindingCausalityReportGenerate.causalityReportEffectRadiobtn, 4, ContextCompat.getColor(thisActivity, R.color.light_sky_blue_color), android.R.color.transparent,0, ContextCompat.getColor(thisActivity, R.color.gray));

        // Cause is checked before the group listener is attached, so this initial check does not
        // trigger a draw.
        mBindingCausalityReportGenerate.causalityReportCauseRadiobtn.setChecked(true);

        mBindingCausalityReportGenerate.actCausalityViewReportButton.setOnClickListener(this);
        mBindingCausalityReportGenerate.commonCategoriesHeader.causalityPaHeaderImgBack.setOnClickListener(this);
        // Fires on each change of the checked button, including the radiogroup.check calls in
        // LogCountDisplay; that is how an empty side switches to the other.
        mBindingCausalityReportGenerate.causalityReportRadiobtnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) findViewById(checkedId);
                if (radioButton == mBindingCausalityReportGenerate.causalityReportCauseRadiobtn) {
                    // Once the cause side is known to be empty, switching back to Cause draws
                    // nothing, which ends the switching that LogCountDisplay starts.
                    if (!flgCause) {

                        LogCountDisplay(mModelCausesList, getResources().getString(R.string.cause));
                    }
                } else if (radioButton == mBindingCausalityReportGenerate.causalityReportEffectRadiobtn) {
                    if (!flgEffect) {
                        // Marks that this change already drew effects, so the Effect click
                        // listener run by the same tap skips a second draw.
                        flgCauseEffect = true;
                    }
                  LogCountDisplay(mModelEffectsList, getResources().getString(R.string.effect));
                }
            }
        });

        // A tap on Cause redraws the cause counts even when Cause is already checked and no
        // checked change fires.
        mBindingCausalityReportGenerate.causalityReportCauseRadiobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogCountDisplay(mModelCausesList, getResources().getString(R.string.cause));
            }
        });
        mBindingCausalityReportGenerate.causalityReportEffectRadiobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Draws effects only while flgCauseEffect is false; once the group listener has
                // set it, drawing effects is left to that listener.
                if (!flgCauseEffect) {

                    LogCountDisplay(mModelEffectsList, getResources().getString(R.string.effect));
                    flgCauseEffect = false;
                }
            }
        });
    }

    /**
     * Rebuilds the list of chosen items under the chart. The container is emptied first so a
     * repeated call does not duplicate rows. One row is then inflated per item, with its log-type
     * name and colour from CM and a prefix from its item type.
     */
    private void addAlldataToList(ArrayList<Model_CausalityReport_WS> causalityList_selected_items) {
        mBindingCausalityReportGenerate.actCausalitySelectedItemView.removeAllViews();
        LayoutInflater Inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int listCount = 0; listCount < causalityList_selected_items.size(); listCount++) {
            Model_CausalityReport_WS modelReportWs = causalityList_selected_items.get(listCount);
            View addView = Inflater.inflate(R.layout.act_causality_homescreen_row_layout, null, false);

            KcsTextView mKcsTextViewType = (KcsTextView) addView.findViewById(R.id.causality_home_screen_row_type_text);
            KcsTextView mKcsTextViewTypeSubText = (KcsTextView) addView.findViewById(R.id.causality_home_screen_row_subtype_text);

            ImageView mImageViewDeleteBtn = (ImageView) addView.findViewById(R.id.causality_home_screen_row_delete_button);
            // Rows here are read-only, so the delete control from the shared row layout is hidden.
            mImageViewDeleteBtn.setVisibility(View.GONE);
            KcsLog.i("log_tag", "dorsaRexType :" + modelReportWs.getDorsaRexTypeId());

            mKcsTextViewType.setText(CM.getLogNameByLogType(modelReportWs.getDorsaRexTypeId()));
            mKcsTextViewType.setTextColor(CM.getHoverColorByLogType(modelReportWs.getDorsaRexTypeId(), thisActivity));

            String itemType = "";

            // Item types map to prefixes: 4 is Category, 1 or 2 is Past Log, 3 is Favorite, and 5
            // is Attribute. Any other value gets no prefix, so an item of type 3 named Coffee
            // shows as "Favorite - Coffee".
            if (causalityList_selected_items.get(listCount).getItemType() == 4) {
                itemType = "Category - ";
            } else if (causalityList_selected_items.get(listCount).getItemType() == 1 || causalityList_selected_items.get(listCount).getItemType() == 2) {
                itemType = "Past Log - ";
            } else if (causalityList_selected_items.get(listCount).getItemType() == 3) {
                itemType = "Favorite - ";
            } else if (causalityList_selected_items.get(listCount).getItemType() == 5) {
                itemType = "Attribute - ";
            }

            mKcsTextViewTypeSubText.setText(itemType + modelReportWs.getItemName());

            mBindingCausalityReportGenerate.actCausalitySelectedItemView.addView(addView);
        }
    }

    @Override
    public void onClick(View v) {
        // View Report is disabled while the request runs and re-enabled by onResponse only when a
        // result arrived. The detail screen receives the demographics, community flag, result,
        // request wrapper and selected items, and this screen closes.
        if (v == mBindingCausalityReportGenerate.actCausalityViewReportButton) {
            Intent intent = new Intent(thisActivity, ActCausalityReportDetailScreenNew.class);
            intent.putExtra(CV.DEMOGRAPHICS_CLASS, new Gson().toJson(demographicsRequestModel));
            intent.putExtra("isCommunity",isCommunity);
            intent.putExtra(CV.INTENT_CAUSALITY_RESPONSE, gson.toJson(mResultResponse).toString());
            intent.putExtra("INTENT_SELECTED_CRITERIA", gson.toJson(modelWrapper));
            intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
            CM.startActivity(intent, thisActivity);
            CM.finishActivity(thisActivity);
        } else if (v == mBindingCausalityReportGenerate.commonCategoriesHeader.causalityPaHeaderImgBack) {
            onBackPressed();
        }
    }

    /**
     * Points WebServiceClient at the causality service and stamps the request with the user's id
     * and token. It then swaps the count and title for an animated loader and disables View Report
     * until the reply.
     */
    private void webCallGenerateCausalityReport(Model_CausalityReport_WS_wrapper modelReportWs) {
        WebServiceClient.initForCausalityReport(getApplicationContext());
        modelReportWs.setUserId(getUserId_2());
        modelReportWs.setUserToken(getUserToken());
        mBindingCausalityReportGenerate.causaityPaAnalyzingText.setVisibility(View.VISIBLE);
        mBindingCausalityReportGenerate.causalityPaLoaderImage.setVisibility(View.VISIBLE);
        mBindingCausalityReportGenerate.actCausalityViewReportButton.setEnabled(false);
        // The loader image's background must be an AnimationDrawable for this cast to succeed.
        AnimationDrawable animationDrawable = (AnimationDrawable) mBindingCausalityReportGenerate.causalityPaLoaderImage.getBackground();
        animationDrawable.start();
        mBindingCausalityReportGenerate.causalityReportSerachItemsCount.setVisibility(View.GONE);
        mBindingCausalityReportGenerate.causalityHomeScreenTitle.setVisibility(View.GONE);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they update views directly.
        Call<ModelResponseGetCausalityReportNew> call = WebServiceClient.getServiceCausality().GetCausalityReportNew(modelReportWs);
        call.enqueue(new Callback<ModelResponseGetCausalityReportNew>() {
            @Override
            public void onResponse(Call<ModelResponseGetCausalityReportNew> call, Response<ModelResponseGetCausalityReportNew> response) {
                // A reply that arrives after the screen started finishing is ignored, so no views
                // or dialogs are touched.
                if (thisActivity.isFinishing()) {
                    return;
                }
                mBindingCausalityReportGenerate.causaityPaAnalyzingText.setVisibility(View.GONE);
                mBindingCausalityReportGenerate.causalityPaLoaderImage.clearAnimation();
                mBindingCausalityReportGenerate.causalityPaLoaderImage.setVisibility(View.GONE);
                mBindingCausalityReportGenerate.actCausalityViewReportButton.setEnabled(true);

                // An empty body closes the screen without a message.
                if (response.body() == null) {
                    finish();
                    return;
                }

                ModelResponseGetCausalityReportNew modelResponse = CM.getResponse(response, ModelResponseGetCausalityReportNew.class);
                // An error that CM reports for the message and status code stops here, after the
                // loader is hidden and View Report enabled.
                if (CM.isErrorInWebResponseCausalityPA(thisActivity, modelResponse.getMessage(), modelResponse.getStatusCode())) {
                    return;
                }
                mResultResponse = modelResponse.getResult();
                // View Report stays usable only when the reply carried a result.
                mBindingCausalityReportGenerate.actCausalityViewReportButton.setEnabled(mResultResponse != null);
                mModelCausesList = mResultResponse != null ? mResultResponse.getCausesList() : null;
                mModelEffectsList = mResultResponse != null ? mResultResponse.getEffectsList() : null;
                // Re-runs the general WebServiceClient.init now that the call set up with
                // initForCausalityReport is done.
                WebServiceClient.init(getApplicationContext());
                addAlldataToList(modelWrapper.getListOfItems());
                mBindingCausalityReportGenerate.causalityReportSerachItemsCount.setVisibility(View.VISIBLE);
                mBindingCausalityReportGenerate.causalityHomeScreenTitle.setVisibility(View.VISIBLE);
                if(mResultResponse != null) {
                    // init checked Cause, so the first chart shows the cause counts. An empty
                    // cause side then switches to effects through LogCountDisplay.
                    LogCountDisplay(mModelCausesList, getResources().getString(R.string.cause));
                }

            }

            @Override
            public void onFailure(Call<ModelResponseGetCausalityReportNew> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                mBindingCausalityReportGenerate.causaityPaAnalyzingText.setVisibility(View.GONE);
                mBindingCausalityReportGenerate.causalityPaLoaderImage.clearAnimation();
                mBindingCausalityReportGenerate.causalityPaLoaderImage.setVisibility(View.GONE);
                displayWebserviceOnFailureMsg();
            }
        });

    }

    /**
     * Draws the ring chart and connection total for one side and handles an empty side. A map of
     * the non-zero counts per log type, in the fixed order below, decides both emptiness and the
     * chart segments; a null list leaves everything as it is. The label argument must equal the
     * R.string.cause or R.string.effect text for a side to be picked.
     */
    private void LogCountDisplay(ModelResponseGetCausalityReportNew.CausesEffectsList displayResult, String cause) {

        LinkedHashMap<String, String> logCountMap = new LinkedHashMap<>();
        if (displayResult != null) {

            // Only non-zero counts become segments; each value is stored as text and parsed back
            // in the loop below.
            if (!displayResult.getFoodCount().equals(0)) {
                logCountMap.put(CV.FOOD, String.valueOf(displayResult.getFoodCount()));
            }
            if (!displayResult.getDrinkCount().equals(0)) {
                logCountMap.put(CV.DRINK, String.valueOf(displayResult.getDrinkCount()));
            }
            if (!displayResult.getSupplementCount().equals(0)) {
                logCountMap.put(CV.SUPPLEMENTS, String.valueOf(displayResult.getSupplementCount()));
            }
            if (!displayResult.getSleepCount().equals(0)) {
                logCountMap.put(CV.SLEEP, String.valueOf(displayResult.getSleepCount()));
            }
            if (!displayResult.getLifeCount().equals(0)) {
                logCountMap.put(CV.LIFE, String.valueOf(displayResult.getLifeCount()));
            }
            if (!displayResult.getExerciseCount().equals(0)) {
                logCountMap.put(CV.EXERCISE, String.valueOf(displayResult.getExerciseCount()));
            }
            if (!displayResult.getPooCount().equals(0)) {
                logCountMap.put(CV.POO, String.valueOf(displayResult.getPooCount()));
            }
            if (!displayResult.getLooCount().equals(0)) {
                logCountMap.put(CV.LOO, String.valueOf(displayResult.getLooCount()));
            }
            if (!displayResult.getSensationCount().equals(0)) {
                logCountMap.put(CV.SENSATIONS, String.valueOf(displayResult.getSensationCount()));
            }
            if (!displayResult.getMoodCount().equals(0)) {
                logCountMap.put(CV.MOOD, String.valueOf(displayResult.getMoodCount()));
            }
            // Both sides were already found empty, so the screen closes instead of showing another
            // empty chart.
            if(flgCause && flgEffect){
                CM.finishActivity(thisActivity);
                return;
            }else{
                if(cause.equalsIgnoreCase(getResources().getString(R.string.cause))){
                    // Records the shown side on the result before the empty check, so the result
                    // that onClick sends on reflects the side last displayed.
                    mResultResponse.setIsCauseOrEffect(true);
                    // An empty cause side sets flgCause, shows a message and checks Effect, which
                    // fires the group listener to draw effects. If effects are empty too,
                    // flgEffect is set and Cause is checked again. The group listener then skips
                    // the draw because flgCause is set, so the switching stops after one round.
                    if (logCountMap.size() < 0 || logCountMap.equals(0) || logCountMap.isEmpty()) {
                        flgCause = true;
                        CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", "No " + cause + " " + getResources().getString(R.string.no_causes_found), false, CV.SHOW_OK, null);
                        RadioGroup radiogroup = ((RadioGroup) findViewById(R.id.causality_report_radiobtn_group));
                        radiogroup.check(R.id.causality_report_effect_radiobtn);
                        return;
                    }
                }
                if(cause.equalsIgnoreCase(getResources().getString(R.string.effect))){
                    mResultResponse.setIsCauseOrEffect(false);
                    // Mirrors the cause case: an empty effect side checks Cause, which draws
                    // causes unless flgCause is already set.
                    if (logCountMap.size() < 0 || logCountMap.equals(0) || logCountMap.isEmpty()) {
                        flgEffect =true;
                        CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", "No " + cause + " " + getResources().getString(R.string.no_causes_found), false, CV.SHOW_OK, null);
                        RadioGroup radiogroup = ((RadioGroup) findViewById(R.id.causality_report_radiobtn_group));
                        radiogroup.check(R.id.causality_report_cause_radiobtn);
                        return;
                    }
                }

            }

            // Only the size of the sorted list is used, as the segment count. The loop below walks
            // logCountMap in insertion order, so segment i follows that order.
            List logsCount = CM.HashmapSortByValues(logCountMap);
            int numberOfLevels = logsCount.size();
            int[] colorArray = new int[numberOfLevels];
            int[] secondaryArray = new int[numberOfLevels];
            float[] sweepAngle = new float[numberOfLevels];
            // Sweep angles are shares of the service's total, not of the sum of the shown counts.
            // For example, counts of 6 and 2 with a total of 16 give 37.5 and 12.5 percent, or 135
            // and 45 degrees, which sum to 180 rather than 360.
            int sumOfAllCounts = displayResult.getTotalConnections();


            int logTypeCount;
            int i = 0;
            // i counts map entries, matching the array slots sized from the number of non-zero
            // types.
            for (Map.Entry m : logCountMap.entrySet()) {
                String strLogType = (String) m.getKey();
                logTypeCount = Integer.parseInt((String) m.getValue());

                // The == tests compare against the same CV constant objects used as keys above, so
                // any new key must also come from those constants.
                if (CV.FOOD == strLogType) {
                    // A type's share of the total connections becomes an arc in degrees. For
                    // example, 3 of 12 connections gives 300 / 12 = 25 percent, and 360 * 25 / 100
                    // = 90 degrees. Each branch differs only in the log type passed to
                    // getColorByLogType.
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_FOOD, thisActivity);
                } else if (CV.DRINK == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_DRINK, thisActivity);
                } else if (CV.SUPPLEMENTS == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, thisActivity);
                } else if (CV.SLEEP == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity);
                } else if (CV.LIFE == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_LIFE, thisActivity);
                } else if (CV.EXERCISE == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity);
                } else if (CV.POO == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_POO, thisActivity);
                } else if (CV.LOO == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_LOO, thisActivity);
                } else if (CV.SENSATIONS == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity);
                } else if (CV.MOOD == strLogType) {
                    float logTypePercent = (float) (logTypeCount * 100);
                    logTypePercent = logTypePercent / sumOfAllCounts;
                    sweepAngle[i] = 360 * logTypePercent / 100;
                    colorArray[i] = CM.getColorByLogType(CV.LOG_TYPE_MOOD, thisActivity);
                }
                i++;
            }

            // The chart view is invalidated, then restyled by KcsDrawable with the colours and
            // angles just computed; secondaryArray is passed still zero-filled.
            mBindingCausalityReportGenerate.causalityReportScreenCircle.invalidate();
            KcsDrawable.setRingCircleCausalityMulitColor(thisActivity, ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity)
                    , colorArray, logsCount.size(), 2, (int) getResources().getDimension(R.dimen.margin_30dp)
                    , mBindingCausalityReportGenerate.causalityReportScreenCircle, secondaryArray, sumOfAllCounts, sweepAngle);

            // The caption shows the service total followed by the connections string, for example
            // 16 connections.
            String strConnections = displayResult.getTotalConnections() + " " + getResources().getString(R.string.connections);
            mBindingCausalityReportGenerate.causalityReportSerachItemsCount.setText(strConnections);
        }
    }

    /**
     * When CM finds no connection, shows the no-internet message in the inherited validation
     * dialog and returns false.
     */
    private boolean checkforInternet() {
        if (!CM.isInternetAvailable(thisActivity)) {
            String message = getResources().getString(R.string.msg_internet_unavailable);
            CM.showMessageForValidation(validationMsgdialog, thisActivity, "", message, false, CV.SHOW_OK, null);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns to the causality home screen with the current selection as a JSON array so it can be
     * shown again, then closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(thisActivity, ActCausalityHomeScreen.class);
        intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
        CM.startActivity(intent, thisActivity);
        CM.finishActivity(thisActivity);
    }
}
