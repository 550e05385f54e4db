/*
 * Lets the user pick exercise or recovery categories and returns the picks to the calling
 * activity. Two tab checkboxes (Exercise, Recovery) switch which of two groups of category
 * checkboxes is visible. Every other checkbox change goes to onCheckedChanged, which adds or
 * removes a Model_CausalityReport_WS in causalityReportModelArr and enables the Add button only
 * while that list has entries. Tapping Add checks the list again, then sends it back with
 * setResult and finishes. The back arrow and the system back key both end in CM.finishActivity.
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
import com.dorsarex.databinding.ActCausalityCategoriesExerciseBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityCategoryExerciseScreen extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    ActCausalityCategoriesExerciseBinding mBindingExerciseCategories;
    ActCausalityCategoryExerciseScreen thisActivity;
    /**
     * Stays null until the first category checkbox changes. It holds one model per checked
     * category and is the only state shared between the check handler and the Add click.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingExerciseCategories = DataBindingUtil.setContentView(this, R.layout.act_causality_categories_exercise);
        thisActivity = this;
        init();
    }

    private void init() {
        // Both tab checkboxes get the same border style, built from the exercise hover color with
        // a white fill, so they look like a pair of rectangular tabs.
        KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBindingExerciseCategories.causalityCategoryExerciseRectangleButtonExercise, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborderforCheckBox(mBindingExerciseCategories.causalityCategoryExerciseRectangleButtonRecovery, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 0, ContextCompat.getColor(thisActivity, R.color.white));
        // Exercise is checked before any listener is attached, so this call does not run
        // onCheckedChanged. The starting group visibility therefore comes from the layout, not
        // from the handler.
        mBindingExerciseCategories.causalityCategoryExerciseRectangleButtonExercise.setChecked(true);
        mBindingExerciseCategories.causalityCategoryExerciseRectangleButtonExercise.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.causalityCategoryExerciseRectangleButtonRecovery.setOnCheckedChangeListener(this);

        // The seven first-group checkboxes (Strength through Other) share one handler, which tells
        // them from the tab checkboxes by reference.
        mBindingExerciseCategories.exerciseCategoriesLinearLayout1Row1Strength.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout1Row1Cardio.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout1Row1Hit.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout1Row2Yoga.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout1Row2Dance.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout1Row2Sports.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout1Row3Other.setOnCheckedChangeListener(this);

        // The six second-group (recovery) checkboxes feed the same list as the first group, so
        // picks from both tabs are sent back together.
        mBindingExerciseCategories.exerciseCategoriesLinearLayout2Row1Stretch.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout2Row1FoamRoll.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout2Row1Massage.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout2Row2Meditation.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout2Row2Rest.setOnCheckedChangeListener(this);
        mBindingExerciseCategories.exerciseCategoriesLinearLayout2Row2Other.setOnCheckedChangeListener(this);

        mBindingExerciseCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_EXERCISE, thisActivity));
        mBindingExerciseCategories.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_EXERCISE, thisActivity));
        // Add and its top line start disabled. onCheckedChanged enables them once the list has at
        // least one entry.
        mBindingExerciseCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
        mBindingExerciseCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        mBindingExerciseCategories.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);
        mBindingExerciseCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBindingExerciseCategories.commonCategoriesHeader.commonHeaderImgBack) {
            onBackPressed();
        } else if (view == mBindingExerciseCategories.bottomSelectedLayout.actCausalityAddSelectedButton) {
            Bundle b = new Bundle();
            b.putInt("INTENT_LOG_TYPE", 6);
            // A null list means no category checkbox has changed yet. An empty list means every
            // pick was unchecked again. Both cases show the same validation message and keep the
            // screen open.
            if(causalityReportModelArr==null){
                String msg = getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;
            }else if(causalityReportModelArr.size()<=0){
                String msg = getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;
            }
            // The ArrayList goes into the result as a Serializable under "resultData", alongside
            // the log type 6 set above.
            b.putSerializable("resultData", causalityReportModelArr);
            Intent i = new Intent();
            i.putExtras(b);
            // The caller reads "INTENT_LOG_TYPE" and the serialized list from the extras.
            setResult(RESULT_OK, i);
            finish();

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // A tab checkbox being checked only swaps which group is visible, then returns, so tabs
        // never enter the result list.
        if(isChecked) {
            if (button == mBindingExerciseCategories.causalityCategoryExerciseRectangleButtonExercise) {

                mBindingExerciseCategories.exerciseCategoriesLinearLayout1.setVisibility(View.VISIBLE);
                mBindingExerciseCategories.exerciseCategoriesLinearLayout2.setVisibility(View.GONE);
                return;
            } else if(button == mBindingExerciseCategories.causalityCategoryExerciseRectangleButtonRecovery) {
                mBindingExerciseCategories.exerciseCategoriesLinearLayout1.setVisibility(View.GONE);
                mBindingExerciseCategories.exerciseCategoriesLinearLayout2.setVisibility(View.VISIBLE);
                return;
            }
        }

        // The list is created on the first change, so it exists before the add or remove below.
        if(causalityReportModelArr==null){
            causalityReportModelArr = new ArrayList<>();
        }
        Model_CausalityReport_WS model_causalityReport_ws = new Model_CausalityReport_WS();
        // The category id is looked up from the checkbox text, the string "6" and the tag turned
        // into a string. A null tag becomes the text "null" through the string concatenation.
        model_causalityReport_ws.setItemId(((DorsaRexApp)getApplicationContext()).tbl_logCategoryType.getCategoryId(button.getText().toString(),"6",button.getTag()+""));
        model_causalityReport_ws.setLogType(6);
        model_causalityReport_ws.setItemType(4); //category
        model_causalityReport_ws.setItemName(button.getText().toString());
        // A new model is built on every change, so when a box is unchecked, contains and remove
        // find the earlier entry only through the model's equals.
        if(isChecked){
            causalityReportModelArr.add(model_causalityReport_ws);
        }else if(causalityReportModelArr.contains(model_causalityReport_ws)){
            causalityReportModelArr.remove(model_causalityReport_ws);
        }
        // The button's state follows the list size. For example, checking Yoga then Dance gives
        // size 2 and enables Add, and unchecking both drops the size to 0 and disables it again.
        if(causalityReportModelArr.size()>0){
            mBindingExerciseCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
            mBindingExerciseCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
        }else{
            mBindingExerciseCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
            mBindingExerciseCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then CM.finishActivity is called on this activity.
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }
}
