/*
 * Lets the user pick food categories and returns them to the caller. Seven category checkboxes all
 * report to onCheckedChanged. It keeps causalityReportModelArr in step with what is checked, logs
 * the list as JSON, and enables the Add button only while the list is non-empty. Tapping Add
 * checks the list again, returns it under "resultData" with log type 1 via setResult, and
 * finishes.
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
import com.dorsarex.databinding.ActCausalityCategoriesFoodBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityCategoryFoodScreen extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    ActCausalityCategoriesFoodBinding mBindingCategories;
    ActCausalityCategoryFoodScreen thisActivity;
    /**
     * Stays null until the first checkbox change. It is read by onClick to build the result.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
    /**
     * Used only to turn the selection list into JSON for the debug log in onCheckedChanged.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingCategories = DataBindingUtil.setContentView(this, R.layout.act_causality_categories_food);
        thisActivity = this;
        init();
    }

    private void init() {
        mBindingCategories.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);
        mBindingCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_FOOD, thisActivity));
        mBindingCategories.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_FOOD, thisActivity));
        mBindingCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
        // Add and its top line start disabled until at least one category is checked.
        mBindingCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
        mBindingCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);

        // This screen has no tab checkboxes, so every registered checkbox here is a category.
        mBindingCategories.foodCategoriesEntryFruits.setOnCheckedChangeListener(this);
        mBindingCategories.foodCategoriesEntryVeggies.setOnCheckedChangeListener(this);
        mBindingCategories.foodCategoriesEntryProteinFoods.setOnCheckedChangeListener(this);
        mBindingCategories.foodCategoriesEntryGrains.setOnCheckedChangeListener(this);
        mBindingCategories.foodCategoriesEntryDairy.setOnCheckedChangeListener(this);
        mBindingCategories.foodCategoriesEntryTreats.setOnCheckedChangeListener(this);
        mBindingCategories.foodCategoriesEntryOther.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == mBindingCategories.commonCategoriesHeader.commonHeaderImgBack) {
            onBackPressed();
        } else if (view == mBindingCategories.bottomSelectedLayout.actCausalityAddSelectedButton) {
            Bundle b = new Bundle();
            // The log type 1 is put in the bundle before validation, but the bundle is only used
            // if the list has entries.
            b.putInt("INTENT_LOG_TYPE", 1);
            // A null list means nothing was ever toggled, and an empty list means every pick was
            // unchecked. Either way the message shows and the activity stays open.
            if(causalityReportModelArr==null){
                String msg = getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;

            }else if(causalityReportModelArr.size()<=0){
                String msg = getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;
            }
            b.putSerializable("resultData", causalityReportModelArr);
            Intent i = new Intent();
            i.putExtras(b);
            setResult(RESULT_OK, i);
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then CM.finishActivity is called.
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Every change reaches the list logic, because no checkbox here only switches views.
        if(causalityReportModelArr==null){
            causalityReportModelArr = new ArrayList<>();
        }
        Model_CausalityReport_WS model_causalityReport_ws = new Model_CausalityReport_WS();
        // The lookup uses the checkbox text, the string "1" and a fixed "0" as the third argument,
        // not the button's tag.
        model_causalityReport_ws.setItemId(((DorsaRexApp)getApplicationContext()).tbl_logCategoryType.getCategoryId(button.getText().toString(),"1","0"));
        model_causalityReport_ws.setLogType(1);
        model_causalityReport_ws.setItemType(4); //category
        model_causalityReport_ws.setItemName(button.getText().toString());
        // On uncheck, a freshly built model is matched against stored ones through its equals, so
        // an entry is removed only if they compare equal.
        if(isChecked){
            causalityReportModelArr.add(model_causalityReport_ws);
        }else if(causalityReportModelArr.contains(model_causalityReport_ws)){
            causalityReportModelArr.remove(model_causalityReport_ws);
        }
        // The whole current selection is logged as a JSON array after every toggle.
        Log.i("log_tag", "Json Array : "+ gson.toJsonTree(causalityReportModelArr).getAsJsonArray());
        // For example, checking Fruits and Dairy gives size 2 and enables Add, and unchecking both
        // gives size 0 and disables it.
        if(causalityReportModelArr.size()>0){
            mBindingCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
            mBindingCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
        }else{
            mBindingCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
            mBindingCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        }
    }
}
