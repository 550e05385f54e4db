/*
 * Lets the user name, save or run a causality report built from a list of selected items. On start
 * the items come either from a JSON array extra for a new report, or from a "savedList" JSON
 * object that also prefills the name, report id, cause or effect, period and run time.
 * selectedItems is the one list behind the on-screen rows, the save request and the run request,
 * and deleting a row rebuilds every row from it. Save checks the inputs, fills modelWrapper and
 * posts it with Retrofit, then finishes with RESULT_OK once the success dialog is confirmed. Run
 * opens ActCausalityPAscreen with the items as JSON and saves nothing.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrolio.OnCommondialogListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausalitySaveReportScreenBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_SaveCausality_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.GenericAPIResponseModel;
import com.brariMex.responseModel.ModelResponseSavedReportList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActCausalitySaveReportScreen extends ActParent implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ActCausalitySaveReportScreen thisActivity;
    Gson gson = new Gson();
    ActCausalitySaveReportScreenBinding mSaveScreenBinding;
    /**
     * Reused across save attempts: checkValidations sets the name and items, onClick sets the
     * period and WebCallSaveCausality sets the rest.
     */
    Model_SaveCausality_WS_wrapper modelWrapper = new Model_SaveCausality_WS_wrapper();
    /**
     * Rows, delete buttons, save and run all read this field, and deletes remove from it by
     * position.
     */
    ArrayList<Model_CausalityReport_WS> selectedItems = new ArrayList<>();
    ModelResponseSavedReportList.SavedList modelSavedList;
    /**
     * "0" marks a new report; a loaded saved report replaces it with its ReportId so the save
     * updates it.
     */
    String reportId = "0";
    /**
     * 1 means cause and 2 means effect; the radio listener keeps it in step with the checked
     * button.
     */
    int causeorEffect = 1;
    /**
     * Stays "" unless the saved report has a run time, and "" means it is left off the request.
     */
    String runDateTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSaveScreenBinding = DataBindingUtil.setContentView(this, R.layout.act_causality_save_report_screen);
        thisActivity = ActCausalitySaveReportScreen.this;
        init();
    }

    private void init() {
        KcsDrawable.setCauseRadioBtnCheckBox(mSaveScreenBinding.causalityReportCauseRadiobtn, 4, ContextCompat.getColor(thisActivity, R.color.light_sky_blue_color), android.R.color.transparent, 0, ContextCompat.getColor(thisActivity, R.color.gray));
        KcsDrawable.setCauseRadioBtnCheckBox(mSaveScreenBinding.causalityReportEffectRadiobtn, 4, ContextCompat.getColor(thisActivity, R.color.light_sky_blue_color), android.R.color.transparent, 0, ContextCompat.getColor(thisActivity, R.color.gray));
        // Checked before the listeners are attached, so this first check triggers no callback.
        mSaveScreenBinding.causalityReportCauseRadiobtn.setChecked(true);
        mSaveScreenBinding.causalityReportCauseRadiobtn.setOnCheckedChangeListener(thisActivity);
        mSaveScreenBinding.causalityReportEffectRadiobtn.setOnCheckedChangeListener(thisActivity);
        mSaveScreenBinding.actCausalitySaveReportBottomBtnSave.setOnClickListener(thisActivity);
        mSaveScreenBinding.actCausalitySaveReportBottomBtnRun.setOnClickListener(thisActivity);
        mSaveScreenBinding.commonHeaderImgBack.setOnClickListener(thisActivity);

        mSaveScreenBinding.actCausalitySaveReportBottomBtnSave.setBackgroundResource(R.drawable.rounded_causality_button_hover);
        mSaveScreenBinding.actCausalitySaveReportBottomBtnRun.setBackgroundResource(R.drawable.rounded_causality_button_hover);
        mSaveScreenBinding.actCausalitySaveReportBottomBtnSave.setTransformationMethod(null);
        // An absent "causeoreffect" extra reads as true, so the screen defaults to cause (1).
        if(getIntent().getBooleanExtra("causeoreffect", true)) {
            causeorEffect = 1;
            mSaveScreenBinding.causalityReportCauseRadiobtn.setChecked(true);
        } else {
            causeorEffect = 2;
            mSaveScreenBinding.causalityReportEffectRadiobtn.setChecked(true);
        }

        // The selected-items extra wins; "savedList" is only read when it is absent.
        if (getIntent().hasExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS)) {
            try {
                // Parsing with JSONArray first makes malformed input throw JSONException, which is
                // caught, before Gson maps the items.
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS));
                Type listType = new TypeToken<List<Model_CausalityReport_WS>>() {
                }.getType();
                selectedItems = gson.fromJson(jsonArray.toString(), listType);
                if (selectedItems.size() > 0) {
                    addAlldataToList(selectedItems);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (getIntent().hasExtra("savedList")) {
            try {
                JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("savedList"));
                // Only the string "2" selects effect; any other value falls back to cause.
                if (jsonObject.getString("CauseOrEffect").equals("2")) {
                    causeorEffect = 2;
                    mSaveScreenBinding.causalityReportEffectRadiobtn.setChecked(true);
                } else {
                    causeorEffect = 1;
                    mSaveScreenBinding.causalityReportCauseRadiobtn.setChecked(true);
                }
                mSaveScreenBinding.causalitySaveReportEnterReportNameEdittext.setText(jsonObject.getString("ReportName"));
                // Puts the cursor after the loaded name so typing appends to it.
                mSaveScreenBinding.causalitySaveReportEnterReportNameEdittext.setSelection(mSaveScreenBinding.causalitySaveReportEnterReportNameEdittext.getText().length());
                reportId = jsonObject.getString("ReportId");
                // Kept only so it can be sent back on save. It is never shown on screen, and a
                // report that has none keeps "".
                runDateTime = jsonObject.optString("RunDateTime");

                // ReportPeriod is a 1-based position in the radio group, e.g. "3" checks child
                // index 2; getChildAt gives null for an index out of range, so nothing is checked
                // then.
                RadioButton radioButton = (RadioButton) mSaveScreenBinding.reportSendRadioButtonGroup.getChildAt(Integer.parseInt(jsonObject.getString("ReportPeriod")) - 1);
                if (radioButton != null) {
                    radioButton.setChecked(true);
                }

                // A missing ListOfItems throws JSONException, which is caught; the name, id and
                // period already set stay in place, but no rows are shown.
                JSONArray jsonArray = jsonObject.getJSONArray("ListOfItems");
                Type listType = new TypeToken<List<Model_CausalityReport_WS>>() {
                }.getType();
                selectedItems = gson.fromJson(jsonArray.toString(), listType);
                if (selectedItems.size() > 0) {
                    addAlldataToList(selectedItems);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            if (buttonView == mSaveScreenBinding.causalityReportCauseRadiobtn) {
                causeorEffect = 1;
            } else if (buttonView == mSaveScreenBinding.causalityReportEffectRadiobtn) {
                causeorEffect = 2;
            }
        }
    }

    /**
     * Clears and rebuilds every row, so each call leaves the view matching the given list exactly.
     */
    private void addAlldataToList(final ArrayList<Model_CausalityReport_WS> listdata) {
        mSaveScreenBinding.causalitySaveReportSelectedItemsView.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < listdata.size(); i++) {
            final Model_CausalityReport_WS obj = listdata.get(i);
            final View rowView = inflater.inflate(R.layout.act_causality_homescreen_row_layout, null, false);
            KcsTextView type = (KcsTextView) rowView.findViewById(R.id.causality_home_screen_row_type_text);
            KcsTextView subcategory = (KcsTextView) rowView.findViewById(R.id.causality_home_screen_row_subtype_text);
            ImageView delete = (ImageView) rowView.findViewById(R.id.causality_home_screen_row_delete_button);

            // The tag is the row's position. Every call passes selectedItems, so after a delete
            // the rebuild re-tags the rows: deleting position 1 of 3 leaves two rows tagged 0 and
            // 1.
            delete.setTag(i);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (Integer) v.getTag();
                    selectedItems.remove(tag);
                    addAlldataToList(selectedItems);
                }
            });

            KcsLog.i("log_tag", "dorsaRexType :" + obj.getDorsaRexTypeId());
            type.setText(CM.getLogNameByLogType(obj.getDorsaRexTypeId()));
            type.setTextColor(CM.getHoverColorByLogType(obj.getDorsaRexTypeId(), thisActivity));
            // Labels the item kind: 4 is Category, 1 or 2 is Past Log, 3 is Favorite and 5 is
            // Attribute; any other type gets no prefix.
            String itemType = "";
            if (listdata.get(i).getItemType() == 4) {
                itemType = "Category - ";
            } else if (listdata.get(i).getItemType() == 1 || listdata.get(i).getItemType() == 2) {
                itemType = "Past Log - ";
            } else if (listdata.get(i).getItemType() == 3) {
                itemType = "Favorite - ";
            }
            else if(listdata.get(i).getItemType()==5)
            {
                itemType="Attribute - ";
            }
            subcategory.setText(itemType + obj.getItemName());
            mSaveScreenBinding.causalitySaveReportSelectedItemsView.addView(rowView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSaveScreenBinding.actCausalitySaveReportBottomBtnSave) {
            if (checkValidations()) {
                // The period sent is the checked button's 1-based position, e.g. the third button
                // gives "3". With none checked the id is -1, the lookup gives null and
                // indexOfChild returns -1, so "0" is sent.
                int id = mSaveScreenBinding.reportSendRadioButtonGroup.getCheckedRadioButtonId();
                View radioButton = mSaveScreenBinding.reportSendRadioButtonGroup.findViewById(id);
                modelWrapper.setReportPeriod("" + (mSaveScreenBinding.reportSendRadioButtonGroup.indexOfChild(radioButton) + 1));
                WebCallSaveCausality(modelWrapper);
            }
        } else if (v == mSaveScreenBinding.commonHeaderImgBack) {
            onBackPressed();
        } else if (v == mSaveScreenBinding.actCausalitySaveReportBottomBtnRun) {
            // Run needs only at least one item, not a name, and does not save the report.
            if (selectedItems.size() > 0) {
                Intent intent = new Intent(thisActivity, ActCausalityPAscreen.class);
                // Sent under the same key and JSON array form that init reads, so the items go
                // through unchanged.
                intent.putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, gson.toJsonTree(selectedItems).getAsJsonArray().toString());
                CM.startActivity(intent, thisActivity);
            } else {
                String msg = getResources().getString(R.string.msg_causality_report);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
            }
        }
    }

    /**
     * Checks the name first, then the items; the first failure shows a dialog and stops. A name of
     * only spaces passes, since its length is not trimmed.
     */
    private boolean checkValidations() {
        if (mSaveScreenBinding.causalitySaveReportEnterReportNameEdittext.getText().toString().length() > 0) {

            modelWrapper.setReportName(mSaveScreenBinding.causalitySaveReportEnterReportNameEdittext.getText().toString());
        } else {
            String msg = getResources().getString(R.string.msg_save_causality_enter_report_name);
            return displayValidationDialog(msg);
        }
        if (selectedItems.size() > 0) {
            modelWrapper.setListOfItems(selectedItems);
        } else {
            String msg = getResources().getString(R.string.msg_save_causality_select_atleast_one_item);
            return displayValidationDialog(msg);
        }
        return true;
    }

    /**
     * Always returns false, so callers can return its result directly as a failed check.
     */
    private boolean displayValidationDialog(String msg) {
        CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
        return false;
    }

    private void WebCallSaveCausality(Model_SaveCausality_WS_wrapper modelSaver) {

        // With reportId still "0" the server gets a new report; a loaded report sends its own id.
        modelSaver.setUserId(getUserId_2());
        modelSaver.setReportId(reportId);
        modelSaver.setIsReportAndPastLog("1");
        modelSaver.setCauseOrEffect(causeorEffect);
        if (!runDateTime.equalsIgnoreCase("")) {
            modelSaver.setRunDateTime(runDateTime);
        }
        // The progress dialog shown here is dismissed in both onResponse and onFailure.
        showKcsDialog();
        Call<GenericAPIResponseModel> task = WebServiceClient.getService().SaveCausality(modelSaver);
        task.enqueue(new Callback<GenericAPIResponseModel>() {
            @Override
            public void onResponse(Call<GenericAPIResponseModel> call, Response<GenericAPIResponseModel> response) {
                dismissKcsDialog();
                GenericAPIResponseModel model = CM.getResponse(response, GenericAPIResponseModel.class);
                // On an error response the dialog is already gone and the screen stays open, so
                // the user can retry.
                if (CM.isErrorInWebResponse(thisActivity, model.getMessage(), model.getStatusCode())) {
                    return;
                }

                String msg = getResources().getString(R.string.causality_report_saved_successfully);
                // The screen only sets RESULT_OK and finishes when the dialog reports the confirm
                // button; otherwise it stays open.
                CM.showMessageForValidation(validationMsgdialog, thisActivity, "", msg, true, CV.SHOW_OK, new OnCommondialogListener() {
                    @Override
                    public void OnClickListener(View view, KcsTextView btnRemove, KcsTextView btnCancel) {
                        if (btnRemove != null) {
                            setResult(Activity.RESULT_OK);
                            CM.finishActivity(thisActivity);
                        }
                    }
                });

            }

            @Override
            public void onFailure(Call<GenericAPIResponseModel> call, Throwable t) {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });


    }

    /**
     * The header back arrow reaches this through onClick as well as the system back key.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        CM.finishActivity(thisActivity);
    }
}
