/*
 * Shows the causality menu for the poo log and hands a picked list of causality items back to
 * whichever screen opened it. Two buttons open a category picker and an attributes picker for a
 * result, and the back arrow closes the screen. When either picker returns RESULT_OK with a
 * "resultData" extra, that list is stored in causalityReportModelArr and sent straight back to
 * this screen's caller as RESULT_OK. The screen then finishes. Both request codes are handled the
 * same way.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausalityPooBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityPooHomeScreen extends AppCompatActivity implements View.OnClickListener {
    ActCausalityPooBinding mBindingPoo;
    /**
     * Same object as this; kept so anonymous code and helper calls can pass the activity as
     * Context or Activity.
     */
    ActCausalityPooHomeScreen thisActivity;
    /**
     * Request codes are matched in onActivityResult to tell which picker answered.
     */
    public final int REQUEST_CATEGORY = 1115;
    public final int REQUEST_COMFORT = 1116;
    /**
     * Filled only from a picker's result, then read by sendBackToPastLogFavResult.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingPoo = DataBindingUtil.setContentView(this, R.layout.act_causality_poo);
        thisActivity = ActCausalityPooHomeScreen.this;
        init();
    }

    private void init() {
        // log type 7 is the poo log
        mBindingPoo.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_POO, this));
        mBindingPoo.causalityPooHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_POO));
        mBindingPoo.causalityPooHeader.logEntryGenericHeaderLogLabel2.setText(getResources().getString(R.string.log_type_poo));
        mBindingPoo.causalityPooHeader.logEntryGenericHeaderSubLabel2.setText(getResources().getString(R.string.common_causality).toUpperCase());

        // Gives the button a border in the poo hover color on white, matching the themed header.
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingPoo.actCausalityPooCategoriesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_POO, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        // Clearing the transformation method turns off the button's default all-caps display, so
        // the label shows as written in resources.
        mBindingPoo.actCausalityPooCategoriesButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingPoo.actCausalityPooAttributesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_POO, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingPoo.actCausalityPooAttributesButton.setTransformationMethod(null);
        // All three views share this activity as listener; onClick tells them apart by reference.
        mBindingPoo.causalityPooHeader.logEntryImageBack.setOnClickListener(this);
        mBindingPoo.actCausalityPooCategoriesButton.setOnClickListener(this);
        mBindingPoo.actCausalityPooAttributesButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBindingPoo.causalityPooHeader.logEntryImageBack) {

            CM.finishActivity(thisActivity);
        } else if (v == mBindingPoo.actCausalityPooCategoriesButton) {

            Intent intent = new Intent(thisActivity, ActCausalityCategoryPooScreen.class);
            CM.startActivity(intent, REQUEST_CATEGORY, thisActivity);
        } else if (v == mBindingPoo.actCausalityPooAttributesButton) {
            Intent intent = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            // 7 is the poo log type, as in init, so the attributes screen lists poo attributes.
            intent.putExtra("INTENT_LOG_TYPE", 7);
            CM.startActivity(intent, REQUEST_COMFORT, thisActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of a picker, is ignored and this screen
        // stays open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CATEGORY:
                    // Without "resultData" nothing is returned and the screen stays open.
                    if (data.hasExtra("resultData")) {
                        causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                        sendBackToPastLogFavResult();
                    }
                    break;
                case REQUEST_COMFORT:
                    if (data.hasExtra("resultData")) {
                        causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                        sendBackToPastLogFavResult();
                    }
                    break;
            }
        }
    }

    /**
     * Passes the picked list back as this activity's result and closes it.
     */
    private void sendBackToPastLogFavResult() {
        Bundle mBundle = new Bundle();
        Intent intent = new Intent();
        // A null or empty list leaves the bundle empty, so the caller still gets RESULT_OK but no
        // "resultData" extra.
        if (causalityReportModelArr != null && causalityReportModelArr.size() > 0) {
            mBundle.putSerializable("resultData", causalityReportModelArr);
        }
        intent.putExtras(mBundle);
        setResult(Activity.RESULT_OK, intent);
        CM.finishActivity(thisActivity);
    }
}
