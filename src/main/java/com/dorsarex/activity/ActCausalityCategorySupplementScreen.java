/*
 * Lets the user pick supplement categories from seven check boxes and returns them to the
 * launching screen. Each check change builds a report model from the box label with log type 3 and
 * item type 4, and adds or removes it in a list. The add button is enabled only while that list is
 * non-empty, and each change logs the list as JSON through Gson. Tapping add returns the list and
 * INTENT_LOG_TYPE 3 with RESULT_OK. Back leaves without data.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.databinding.ActCausalityCategoriesSupplementsBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityCategorySupplementScreen extends AppCompatActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    //region Get Binding Reference
    ActCausalityCategoriesSupplementsBinding mBindingCategorySupplement;
    //endregion
    ActCausalityCategorySupplementScreen thisActivity;
    /**
     * Null until the first check change; the click handler tests for both null and empty.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
    /**
     * Used only to turn the list into JSON for the log line in onCheckedChanged.
     */
    Gson gson =  new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingCategorySupplement = DataBindingUtil.setContentView(this, R.layout.act_causality_categories_supplements);
        // Set before init, which passes thisActivity both to the background calls and as the check
        // listener.
        thisActivity = ActCausalityCategorySupplementScreen.this;
        init();
    }

    private void init() {
        mBindingCategorySupplement.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);

        mBindingCategorySupplement.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_SUPPLEMENTS, thisActivity));
        mBindingCategorySupplement.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_SUPPLEMENTS, thisActivity));
        // Disabled until a box is checked, since the list starts out missing.
        mBindingCategorySupplement.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
        mBindingCategorySupplement.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        mBindingCategorySupplement.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
        // Clearing the transformation drops any all-caps transform the button style applies, so
        // the label shows exactly as written.
        mBindingCategorySupplement.bottomSelectedLayout.actCausalityAddSelectedButton.setTransformationMethod(null);
        // Seven boxes share this activity as their listener and are told apart only by label text.
        mBindingCategorySupplement.supplementCategoriesEntryPerformance.setOnCheckedChangeListener(thisActivity);
        mBindingCategorySupplement.supplementCategoriesEntryRecovery.setOnCheckedChangeListener(thisActivity);
        mBindingCategorySupplement.supplementCategoriesEntryVitamins.setOnCheckedChangeListener(thisActivity);
        mBindingCategorySupplement.supplementCategoriesEntryMineralsElectrolytes.setOnCheckedChangeListener(thisActivity);
        mBindingCategorySupplement.supplementCategoriesEntryHealthyFats.setOnCheckedChangeListener(thisActivity);
        mBindingCategorySupplement.supplementCategoriesEntryMedication.setOnCheckedChangeListener(thisActivity);
        mBindingCategorySupplement.supplementCategoriesEntryOther.setOnCheckedChangeListener(thisActivity);

    }

    @Override
    public void onClick(final View view) {
        if (view==mBindingCategorySupplement.commonCategoriesHeader.commonHeaderImgBack){onBackPressed();}
        else if(view==mBindingCategorySupplement.bottomSelectedLayout.actCausalityAddSelectedButton){

            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_LOG_TYPE", 3);
            // Fallback behind the disabled button: a never-created list and an emptied list both
            // show the msg_causality_category prompt and return without a result.
            if(causalityReportModelArr == null)
            {   String msg = this.getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;
            }else if(causalityReportModelArr.size() <=0){
                String msg = this.getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;

            }
            bundle.putSerializable("resultData", causalityReportModelArr);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            // RESULT_OK with resultData is set just before finishing, so the caller receives the
            // list.
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // Leaving here sets no result, so the caller sees RESULT_CANCELED.
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }



    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(causalityReportModelArr == null)
        {
            causalityReportModelArr = new ArrayList<>();
        }

        Model_CausalityReport_WS obj = new Model_CausalityReport_WS();
        // Looks up the id by label with log type "3" and a fixed "0"; labels must match stored
        // category names.
        obj.setItemId(((DorsaRexApp)getApplicationContext()).tbl_logCategoryType.getCategoryId(buttonView.getText().toString(),"3","0"));
        obj.setLogType(3);
        obj.setItemType(4);
        obj.setItemName(buttonView.getText().toString());
        // Each real state change adds one entry or tries one removal, matched by equals on a newly
        // built object.
        if(isChecked)
            causalityReportModelArr.add(obj);
        else if(causalityReportModelArr.contains(obj))
            causalityReportModelArr.remove(obj);

        // Checking one box gives size 1 and enables add; clearing it brings size 0 and disables
        // add and its line.
        if(causalityReportModelArr.size() >0) {
            mBindingCategorySupplement.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
            mBindingCategorySupplement.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
        }else {
            mBindingCategorySupplement.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
            mBindingCategorySupplement.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        }

        // Logs the whole current list after every change, for example a one-element JSON array
        // after the first check.
        Log.i("log_tag","Json Array : "+gson.toJsonTree(causalityReportModelArr).getAsJsonArray());

    }
}
