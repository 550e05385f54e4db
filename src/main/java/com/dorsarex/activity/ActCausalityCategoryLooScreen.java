/*
 * Lets the user pick one or more LOO categories from four check boxes and hands the picks back to
 * the screen that launched it. Each check change builds a report model from the box's label and
 * adds it to, or removes it from, a list held on the activity. The add button is enabled only
 * while that list is non-empty. Tapping add puts the list and log type 8 into the result Intent
 * and finishes with RESULT_OK. The back arrow or back key leaves without a result.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;

import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.databinding.ActCausalityCategoriesLooBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityCategoryLooScreen extends AppCompatActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    ActCausalityCategoriesLooBinding mBindingLooCategories;
    ActCausalityCategoryLooScreen thisActivity;
    /**
     * Created lazily on the first check change, so it stays null until a box is touched; both
     * handlers test for null before use.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingLooCategories = DataBindingUtil.setContentView(this, R.layout.act_causality_categories_loo);
        // Must be assigned before init, which passes thisActivity to every styling call.
        thisActivity = ActCausalityCategoryLooScreen.this;
        init();
    }

    private void init() {
        mBindingLooCategories.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);
        mBindingLooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
        // The button and its top line get the LOO log-type background and start disabled, because
        // nothing is picked yet.
        mBindingLooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_LOO, thisActivity));
        mBindingLooCategories.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_LOO, thisActivity));
        mBindingLooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
        mBindingLooCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);

        // All four boxes report to the same onCheckedChanged, which tells them apart only by their
        // text.
        mBindingLooCategories.looCategoriesEntryClear.setOnCheckedChangeListener(this);
        mBindingLooCategories.looCategoriesEntryLightYellow.setOnCheckedChangeListener(this);
        mBindingLooCategories.looCategoriesEntryYellow.setOnCheckedChangeListener(this);
        mBindingLooCategories.looCategoriesEntryOther.setOnCheckedChangeListener(this);


    }
    @Override
    public void onClick(final View view) {
        if (view==mBindingLooCategories.commonCategoriesHeader.commonHeaderImgBack){
            onBackPressed();
        }else if(view==mBindingLooCategories.bottomSelectedLayout.actCausalityAddSelectedButton){

            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_LOG_TYPE", 8);
            // The button is disabled while the list is empty, so these branches are a fallback. A
            // null list (no box ever touched) and an empty one (boxes checked then cleared) both
            // show the msg_causality_category prompt and return without setting a result.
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
            // RESULT_OK with resultData is the only path that returns picks; the caller sees them
            // only if it started this screen for a result.
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // No setResult runs on this path, so the caller gets RESULT_CANCELED and no data.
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
        // The id is looked up by the box label with log type "8" and a fixed "0", so a label must
        // match a stored category name.
        obj.setItemId(((DorsaRexApp)getApplicationContext()).tbl_logCategoryType.getCategoryId(buttonView.getText().toString(),"8","0"));
        obj.setLogType(8);
        obj.setItemType(4);
        obj.setItemName(buttonView.getText().toString());
        // CompoundButton fires only on a real state change, so each box adds one entry when
        // checked and tries one removal when cleared; checking two boxes gives a list of size 2
        // and enables add. Removal looks up a freshly built object through equals.
        if(isChecked)
            causalityReportModelArr.add(obj);
        else if(causalityReportModelArr.contains(obj))
            causalityReportModelArr.remove(obj);

        // Re-run after every change so the add button and its line always follow the list size.
        if(causalityReportModelArr.size() >0)
        {
            mBindingLooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
            mBindingLooCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
        }else{
            mBindingLooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
            mBindingLooCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        }
    }
}
