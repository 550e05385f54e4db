/*
 * Shows a set of drink category toggles and collects the checked ones into a list of
 * Model_CausalityReport_WS entries. Each entry is tagged with log type 2, item type 4 and a
 * category id looked up from the application's category table by the toggle's text. Every check or
 * uncheck updates the list and enables the bottom add button only while the list has entries.
 * Pressing add returns the list as the serializable "resultData" extra, with "INTENT_LOG_TYPE" set
 * to 2, and finishes the activity. If nothing is selected, it shows a validation message instead.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.databinding.ActCausalityCategoriesDrinkBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;

public class ActCausalityCategoryDrinkScreen extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    ActCausalityCategoryDrinkScreen thisActivity;
    ActCausalityCategoriesDrinkBinding mBindingDrinkCategories;
    /**
     * Created on the first toggle change, so it is null until the user touches any category.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingDrinkCategories = DataBindingUtil.setContentView(this, R.layout.act_causality_categories_drink);
        thisActivity = ActCausalityCategoryDrinkScreen.this;
        init();

    }

    private void init() {
        //set customize header
        mBindingDrinkCategories.commonCategoriesHeader.commonHeaderImgBack.setOnClickListener(this);
        mBindingDrinkCategories.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_DRINK, thisActivity));
        // The add button and its top line start disabled. onCheckedChanged enables them once an
        // entry exists.
        mBindingDrinkCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        mBindingDrinkCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_DRINK, thisActivity));
        mBindingDrinkCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
        mBindingDrinkCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);

        mBindingDrinkCategories.drinkCategoriesEntryWater.setOnCheckedChangeListener(thisActivity);
        mBindingDrinkCategories.drinkCategoriesEntryFruitsVeg.setOnCheckedChangeListener(thisActivity);
        mBindingDrinkCategories.drinkCategoriesEntryCaffeine.setOnCheckedChangeListener(thisActivity);
        mBindingDrinkCategories.drinkCategoriesEntryNoncaffeine.setOnCheckedChangeListener(thisActivity);
        mBindingDrinkCategories.drinkCategoriesEntrySoda.setOnCheckedChangeListener(thisActivity);
        mBindingDrinkCategories.drinkCategoriesEntryAlcohol.setOnCheckedChangeListener(thisActivity);
        mBindingDrinkCategories.drinkCategoriesEntryDairy.setOnCheckedChangeListener(this);
        mBindingDrinkCategories.drinkCategoriesEntryNondairy.setOnCheckedChangeListener(this);
        mBindingDrinkCategories.drinkCategoriesEntryOther.setOnCheckedChangeListener(thisActivity);
    }

    @Override
    public void onClick(View v) {

        if (v == mBindingDrinkCategories.commonCategoriesHeader.commonHeaderImgBack) {
            onBackPressed();
        } else if (v == mBindingDrinkCategories.bottomSelectedLayout.actCausalityAddSelectedButton) {

            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_LOG_TYPE", 2);
            // A null list means no toggle has ever changed. An empty list means every checked item
            // was unchecked again. Both cases show the same message and keep the activity open.
            if (causalityReportModelArr == null) {
                String msg = getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
            } else if (causalityReportModelArr.size() > 0) {
                bundle.putSerializable("resultData", causalityReportModelArr);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                String msg = getResources().getString(R.string.msg_causality_category);
                CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", msg, false, CV.SHOW_OK, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CM.finishActivity(thisActivity);
    }

    /**
     * Builds a fresh entry from the toggled button's text on every change. It then adds the entry
     * on check, or removes a matching one on uncheck.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (causalityReportModelArr == null) {
            causalityReportModelArr = new ArrayList<Model_CausalityReport_WS>();

        }
        Model_CausalityReport_WS modelCausalityReportWS = new Model_CausalityReport_WS();
        // The category id is looked up by the button's visible text together with "2" and "0".
        // Changing a toggle's label therefore changes which id is stored.
        modelCausalityReportWS.setItemId(((DorsaRexApp) getApplicationContext()).tbl_logCategoryType.getCategoryId(buttonView.getText().toString(), "2", "0"));
        modelCausalityReportWS.setLogType(2);
        modelCausalityReportWS.setItemType(4);
        modelCausalityReportWS.setItemName(buttonView.getText().toString());

        if (isChecked) {
            causalityReportModelArr.add(modelCausalityReportWS);

        } else {
            // ArrayList.contains and remove match with equals. An uncheck therefore removes an
            // entry only if Model_CausalityReport_WS's equals treats this new object as equal to
            // the one added earlier.
            if (causalityReportModelArr.contains(modelCausalityReportWS)) {
                causalityReportModelArr.remove(modelCausalityReportWS);
            }
        }
        // The add button's enabled state follows whether the list is empty after this change.
        if (causalityReportModelArr.size() > 0) {
            mBindingDrinkCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
            mBindingDrinkCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
        } else {

            mBindingDrinkCategories.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
            mBindingDrinkCategories.bottomSelectedLayout.bottomTopLineView.setEnabled(false);

        }

        // Logs the whole current selection as a JSON array after each change.
        KcsLog.i("log_tag", "Json Array : " + gson.toJsonTree(causalityReportModelArr).getAsJsonArray());

    }
}
