/*
 * Lets the user pick life categories, split into an Activities tab and a Disruptor tab, and
 * returns the picks to the caller. Checking a tab checkbox shows its group of category checkboxes
 * and hides the other group. Toggling a category adds or removes a Model_CausalityReport_WS in
 * causalityReportModelArr, and the Add button is enabled only while that list is non-empty.
 * Tapping Add checks the list again, returns it under "resultData" with log type 5, and finishes.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;

import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.databinding.ActCausalityCategoriesLifeBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityCategoryLifeScreen extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    ActCausalityCategoriesLifeBinding mBindingLifeCategories;
    ActCausalityCategoryLifeScreen thisActivity;
    /**
     * Null until the first category toggle. Picks from both tabs are collected here together.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingLifeCategories = DataBindingUtil.setContentView(this, R.layout.act_causality_categories_life);
        thisActivity = this;
        init();
    }

    private void init() {
        // Both tab checkboxes get the same border style from the life hover color with a white
        // fill.
        KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBindingLifeCategories.causalityCategoryLifeRectangleButtonActivities, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBindingLifeCategories.causalityCategoryLifeRectangleButtonDisruptor, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));

        mBindingLifeCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_LIFE, thisActivity));
        mBindingLifeCategories.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_LIFE, thisActivity));
        // Add and its top line start disabled until something is picked.
        mBindingLifeCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
        mBindingLifeCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        // Activities is checked before its listener is set on the next line, so the handler does
        // not run here. The starting group visibility comes from the layout.
        mBindingLifeCategories.causalityCategoryLifeRectangleButtonActivities.setChecked(true);
        mBindingLifeCategories.causalityCategoryLifeRectangleButtonActivities.setOnCheckedChangeListener(this);
        mBindingLifeCategories.causalityCategoryLifeRectangleButtonDisruptor.setOnCheckedChangeListener(this);
        // The five Activities-group checkboxes all route to onCheckedChanged.
        mBindingLifeCategories.lifeCategoriesLinearLayout1Row1Play.setOnCheckedChangeListener(this);
        mBindingLifeCategories.lifeCategoriesLinearLayout1Row1Relax.setOnCheckedChangeListener(this);
        mBindingLifeCategories.lifeCategoriesLinearLayout1Row1WorkTask.setOnCheckedChangeListener(this);
        mBindingLifeCategories.lifeCategoriesLinearLayout1Row2Vacation.setOnCheckedChangeListener(this);
        mBindingLifeCategories.lifeCategoriesLinearLayout1Row2Sex.setOnCheckedChangeListener(this);
        // The five Disruptor-group checkboxes feed the same list as the Activities group.
        mBindingLifeCategories.lifeCategoriesLinearLayout2Row1Menstruation.setOnCheckedChangeListener(this);
        mBindingLifeCategories.lifeCategoriesLinearLayout2Row1Hangover.setOnCheckedChangeListener(this);
        mBindingLifeCategories.lifeCategoriesLinearLayout2Row1JetLag.setOnCheckedChangeListener(this);
        mBindingLifeCategories.lifeCategoriesLinearLayout2Row2ColdFlu.setOnCheckedChangeListener(this);
        mBindingLifeCategories.lifeCategoriesLinearLayout2Row2Other.setOnCheckedChangeListener(this);

        mBindingLifeCategories.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);
        mBindingLifeCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A tab checkbox that becomes checked only switches group visibility and returns, so it is
        // never added to the list.
        if(isChecked) {
            if (button == mBindingLifeCategories.causalityCategoryLifeRectangleButtonActivities) {
                mBindingLifeCategories.lifeCategoriesLinearLayout1.setVisibility(View.VISIBLE);
                mBindingLifeCategories.lifeCategoriesLinearLayout2.setVisibility(View.GONE);
                return;
            } else if (button == mBindingLifeCategories.causalityCategoryLifeRectangleButtonDisruptor) {
                mBindingLifeCategories.lifeCategoriesLinearLayout1.setVisibility(View.GONE);
                mBindingLifeCategories.lifeCategoriesLinearLayout2.setVisibility(View.VISIBLE);
                return;
            }
        }

        // The list is created lazily so that the add or remove below always has a target.
        if(causalityReportModelArr==null){
            causalityReportModelArr = new ArrayList<>();
        }
        Model_CausalityReport_WS model_causalityReport_ws = new Model_CausalityReport_WS();
        // The category id comes from the checkbox text, the string "5" and the tag as a string. A
        // null tag becomes "null".
        model_causalityReport_ws.setItemId(((DorsaRexApp)getApplicationContext()).tbl_logCategoryType.getCategoryId(button.getText().toString(),"5",button.getTag()+""));
        model_causalityReport_ws.setLogType(5);
        model_causalityReport_ws.setItemType(4); //category
        model_causalityReport_ws.setItemName(button.getText().toString());
        // On uncheck, a new model finds its stored twin only through the model's equals.
        if(isChecked){
            causalityReportModelArr.add(model_causalityReport_ws);
        }else if(causalityReportModelArr.contains(model_causalityReport_ws)){
            causalityReportModelArr.remove(model_causalityReport_ws);
        }
        // For example, picking Play and Hangover gives size 2 and enables Add. Unchecking both
        // gives size 0 and disables it.
        if(causalityReportModelArr.size()>0){
            mBindingLifeCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
            mBindingLifeCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
        }else{
            mBindingLifeCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
            mBindingLifeCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mBindingLifeCategories.commonCategoriesHeader.commonHeaderImgBack) {
            onBackPressed();
        } else if (view == mBindingLifeCategories.bottomSelectedLayout.actCausalityAddSelectedButton) {
            Bundle b = new Bundle();
            // Log type 5 goes into the bundle, which is returned only if validation passes.
            b.putInt("INTENT_LOG_TYPE", 5);

            // Null means no category was ever toggled, and empty means all were unchecked. Both
            // show the same message and keep the screen open.
            if(causalityReportModelArr==null){
                String msg = getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;
            }else if(causalityReportModelArr.size()<=0){
                String msg = getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;
            }
            // The list goes back as a Serializable under "resultData".
            b.putSerializable("resultData", causalityReportModelArr);
            Intent i = new Intent();
            i.putExtras(b);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Only CM.finishActivity runs here. The default back handling is not called.
        CM.finishActivity(thisActivity);
    }
}
