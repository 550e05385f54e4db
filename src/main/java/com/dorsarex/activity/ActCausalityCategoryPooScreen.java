/*
 * Lets the user pick POO categories from five check boxes and returns them to the launching
 * screen. Check changes keep a list of report models, one per checked box, built from the box
 * label with log type 7 and item type 4. The add button stays disabled until the list holds at
 * least one entry. Tapping add returns the list under resultData with INTENT_LOG_TYPE 7 and
 * RESULT_OK. Back leaves with no data.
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
import com.dorsarex.databinding.ActCausalityCategoriesPooBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityCategoryPooScreen extends AppCompatActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {

    ActCausalityCategoriesPooBinding mBindingPooCategories;
    ActCausalityCategoryPooScreen thisActivity;
    /**
     * Null until the first check change creates it; it is the only state shared between the check
     * and click handlers.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingPooCategories = DataBindingUtil.setContentView(this, R.layout.act_causality_categories_poo);
        // Needs to be set before init, which passes it to each background call.
        thisActivity = ActCausalityCategoryPooScreen.this;
        init();
    }

    private void init() {
        mBindingPooCategories.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);
        mBindingPooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
        mBindingPooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_POO, thisActivity));
        mBindingPooCategories.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_POO, thisActivity));
        // Disabled at start because the list is empty; onCheckedChanged is what enables them.
        mBindingPooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
        mBindingPooCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);

        // Five boxes share one listener, and the handler uses only the label text to build each
        // entry.
        mBindingPooCategories.pooCategoriesEntrySolid.setOnCheckedChangeListener(this);
        mBindingPooCategories.pooCategoriesEntryRabbit.setOnCheckedChangeListener(this);
        mBindingPooCategories.pooCategoriesEntrySoft.setOnCheckedChangeListener(this);
        mBindingPooCategories.pooCategoriesEntryDiarrhea.setOnCheckedChangeListener(this);
        mBindingPooCategories.pooCategoriesEntryOther.setOnCheckedChangeListener(this);


    }
    @Override
    public void onClick(final View view) {
        if (view==mBindingPooCategories.commonCategoriesHeader.commonHeaderImgBack){
            onBackPressed();
        }else if(view==mBindingPooCategories.bottomSelectedLayout.actCausalityAddSelectedButton){

            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_LOG_TYPE", 7);
            // A fallback behind the disabled button: a list never created and a list emptied by
            // unchecking both show the same prompt and leave the screen open.
            if(causalityReportModelArr == null)
            {   String msg = this.getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;
            }else if(causalityReportModelArr.size() <=0){
                String msg = this.getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
                return;

            }
            // The whole list goes back in one extra, so the caller gets every checked category in
            // check order.
            bundle.putSerializable("resultData", causalityReportModelArr);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // Leaving this way sets no result, so the caller sees RESULT_CANCELED.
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
        // The category id comes from the label with log type "7" and "0" as the last argument; a
        // label with no stored match yields whatever getCategoryId returns for a miss.
        obj.setItemId(((DorsaRexApp)getApplicationContext()).tbl_logCategoryType.getCategoryId(buttonView.getText().toString(),"7","0"));
        obj.setLogType(7);
        obj.setItemType(4);
        obj.setItemName(buttonView.getText().toString());
        // A box fires only when its state really flips, so a checked box contributes one entry;
        // unchecking tries to drop the matching entry via contains and remove, which compare with
        // equals.
        if(isChecked)
            causalityReportModelArr.add(obj);
        else if(causalityReportModelArr.contains(obj))
            causalityReportModelArr.remove(obj);

        // Two checked boxes give size 2 and enable add; clearing the last entry disables it again.
        if(causalityReportModelArr.size() >0)
        {
            mBindingPooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
            mBindingPooCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
        }else{
            mBindingPooCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
            mBindingPooCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        }
    }
}
