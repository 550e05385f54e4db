/*
 * Lets the user pick sleep categories split across two groups: Dream and Disruptor toggles switch
 * which group of check boxes is visible. Checking a toggle only swaps visibility. Checking or
 * clearing any other box updates a list of report models with log type 4, whose category ids also
 * depend on each box's tag. The add button is enabled only while the list is non-empty. Tapping it
 * returns the list and INTENT_LOG_TYPE 4 with RESULT_OK. Back returns nothing.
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
import com.dorsarex.databinding.ActCausalityCategoriesSleepBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityCategorySleepScreen extends AppCompatActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    //region Get Binding Reference
    ActCausalityCategoriesSleepBinding mBindingSleepCategories;
    //endregion
    ActCausalityCategorySleepScreen thisActivity;
    /**
     * Lazily created in onCheckedChanged and kept across group switches, so picks from the hidden
     * group stay in it.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingSleepCategories = DataBindingUtil.setContentView(this, R.layout.act_causality_categories_sleep);
        // Must precede init, which uses thisActivity for colours and backgrounds.
        thisActivity = ActCausalityCategorySleepScreen.this;
        init();
    }

    private void init() {
        // Both group toggles are styled with identical arguments: the sleep log-type colour and
        // white from resources.
        KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBindingSleepCategories.causalityCategorySleepRectangleButtonDream, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBindingSleepCategories.causalityCategorySleepRectangleButtonDisruptor, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));

        // Checked before the listener is attached, so no callback fires here. Which group shows
        // first therefore comes from the layout, not from onCheckedChanged.
        mBindingSleepCategories.causalityCategorySleepRectangleButtonDream.setChecked(true);
        mBindingSleepCategories.causalityCategorySleepRectangleButtonDream.setOnCheckedChangeListener(this);
        mBindingSleepCategories.causalityCategorySleepRectangleButtonDisruptor.setOnCheckedChangeListener(this);

        // Four boxes of the first group, visible while Dream is picked.
        mBindingSleepCategories.sleepCategoriesLinearLayout1Row1Good.setOnCheckedChangeListener(this);
        mBindingSleepCategories.sleepCategoriesLinearLayout1Row1Bad.setOnCheckedChangeListener(this);
        mBindingSleepCategories.sleepCategoriesLinearLayout1Row2Weird.setOnCheckedChangeListener(this);
        mBindingSleepCategories.sleepCategoriesLinearLayout1Row2Unknown.setOnCheckedChangeListener(this);

        // Six boxes of the second group, visible while Disruptor is picked.
        mBindingSleepCategories.sleepCategoriesLinearLayout2Row1Snooring.setOnCheckedChangeListener(this);
        mBindingSleepCategories.sleepCategoriesLinearLayout2Row1Strees.setOnCheckedChangeListener(this);
        mBindingSleepCategories.sleepCategoriesLinearLayout2Row1Pain.setOnCheckedChangeListener(this);
        mBindingSleepCategories.sleepCategoriesLinearLayout2Row2TossingTurning.setOnCheckedChangeListener(this);
        mBindingSleepCategories.sleepCategoriesLinearLayout2Row2MoonWeather.setOnCheckedChangeListener(this);
        mBindingSleepCategories.sleepCategoriesLinearLayout2Row2Digestion.setOnCheckedChangeListener(this);

        mBindingSleepCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
        mBindingSleepCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_SLEEP, thisActivity));
        mBindingSleepCategories.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_SLEEP, thisActivity));
        // Starts disabled since the list is empty until a category box is checked.
        mBindingSleepCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
        mBindingSleepCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        mBindingSleepCategories.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The Dream / Disruptor buttons switch between the two category groups
        if (isChecked){
            // Checking a toggle returns early, so toggles never enter the list. Unchecking one
            // falls through to the removal path; since no toggle entry was ever added, that only
            // re-evaluates the button state.
            if(buttonView == mBindingSleepCategories.causalityCategorySleepRectangleButtonDream){
                mBindingSleepCategories.sleepCategoriesLinearLayout1.setVisibility(View.VISIBLE);
                mBindingSleepCategories.sleepCategoriesLinearLayout2.setVisibility(View.GONE);
                return;
            }else if (buttonView == mBindingSleepCategories.causalityCategorySleepRectangleButtonDisruptor){
                mBindingSleepCategories.sleepCategoriesLinearLayout1.setVisibility(View.GONE);
                mBindingSleepCategories.sleepCategoriesLinearLayout2.setVisibility(View.VISIBLE);
                return;
            }
        }

        // Reached only for category boxes, or for a toggle being unchecked.
        if(causalityReportModelArr == null)
        {
            causalityReportModelArr = new ArrayList<>();
        }

        Model_CausalityReport_WS obj = new Model_CausalityReport_WS();
        // Unlike the other category screens, the last argument is the box's tag, turned into a
        // string. A box with no tag passes the text "null", because string concatenation turns a
        // null reference into that word.
        obj.setItemId(((DorsaRexApp)getApplicationContext()).tbl_logCategoryType.getCategoryId(buttonView.getText().toString(),"4",""+buttonView.getTag()));
        obj.setLogType(4);
        obj.setItemType(4);
        obj.setItemName(buttonView.getText().toString());
        // One entry per check event. Unchecking removes an equal entry if contains finds one.
        if(isChecked)
            causalityReportModelArr.add(obj);
        else if(causalityReportModelArr.contains(obj))
            causalityReportModelArr.remove(obj);

        // Counts picks from both groups, so hiding a group does not disable add while its boxes
        // stay checked.
        if(causalityReportModelArr.size() >0)
        {
            mBindingSleepCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
            mBindingSleepCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
        }else{
            mBindingSleepCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
            mBindingSleepCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        }

    }

    @Override
    public void onClick(final View view) {
        if (view==mBindingSleepCategories.commonCategoriesHeader.commonHeaderImgBack){onBackPressed();}
        else if (view==mBindingSleepCategories.bottomSelectedLayout.actCausalityAddSelectedButton){

            Bundle bundle = new Bundle();
            // Log type 4 matches the value set on each model above.
            bundle.putInt("INTENT_LOG_TYPE", 4);
            // Fallback for a click that arrives with nothing picked: a null list and an empty list
            // both get the msg_causality_category prompt and no result.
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
            // The only exit that returns data; back and the header arrow go through onBackPressed
            // and leave RESULT_CANCELED.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }
}
