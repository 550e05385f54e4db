/*
 * Sleep causality menu: each of four buttons opens a picker screen for a result. When a picker
 * returns RESULT_OK with a resultData list, that list is handed back to this screen's caller and
 * the screen finishes. onClick picks the screen and its request code, onActivityResult matches the
 * code and stores the returned list in causalityReportModelArr, and sendBackToPastLogFavResult
 * sets the result. A cancelled picker, or one that returns no resultData, leaves this screen open.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausaltySleepBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalitySleepHomeScreen extends AppCompatActivity implements View.OnClickListener{

    ActCausalitySleepHomeScreen thisActivity;
    private ActCausaltySleepBinding mBindingSleep;

     /**
      * List from the latest picker result; each result replaces it outright rather than adding to
      * it.
      */
     private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;



    /**
     * Request codes that let onActivityResult tell which picker returned; the four values must
     * stay distinct.
     */
    public final int REQUEST_HOURS_SLEPT = 1115;
    public final int REQUEST_CATEGORIES = 1116;
    public final int REQUEST_SLEEP_QUALITY=1117;
    public final int REQUEST_DREAM_CLARITY=1118;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingSleep = DataBindingUtil.setContentView(this, R.layout.act_causalty_sleep);
        thisActivity = this;
        init();
    }

    /**
     * Applies the sleep log-type theme and header labels, then styles all four buttons the same
     * way: a bordered white background in the sleep hover color.
     */
    private void init(){
        mBindingSleep.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SLEEP, this));
        mBindingSleep.causalitySleepHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SLEEP));
        mBindingSleep.causalitySleepHeader.logEntryGenericHeaderLogLabel2.setText(getResources().getString(R.string.log_type_sleep));
        mBindingSleep.causalitySleepHeader.logEntryGenericHeaderSubLabel2.setText(getResources().getString(R.string.common_causality).toUpperCase());


        // Add Drawable To Button Text
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSleep.actCausalitySleepItemsButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        // Clearing the transformation shows the button text as written instead of the default
        // all-caps.
        mBindingSleep.actCausalitySleepItemsButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSleep.actCausalitySleepCategoriesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingSleep.actCausalitySleepCategoriesButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSleep.actCausalitySleepQualityButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingSleep.actCausalitySleepQualityButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSleep.actCausalityDreamClarityButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingSleep.actCausalityDreamClarityButton.setTransformationMethod(null);

        // Setting Click Listener
         mBindingSleep.causalitySleepHeader.logEntryImageBack.setOnClickListener(this);
        mBindingSleep.actCausalitySleepCategoriesButton.setOnClickListener(this);
        mBindingSleep.actCausalitySleepQualityButton.setOnClickListener(this);
        mBindingSleep.actCausalitySleepItemsButton.setOnClickListener(this);
        mBindingSleep.actCausalityDreamClarityButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == mBindingSleep.causalitySleepHeader.logEntryImageBack){
            CM.finishActivity(thisActivity);
        } else if (v == mBindingSleep.actCausalitySleepCategoriesButton) {
            Intent intent = new Intent(thisActivity, ActCausalityCategorySleepScreen.class);

            CM.startActivity(intent, REQUEST_CATEGORIES, thisActivity);
        }
        else if (v == mBindingSleep.actCausalitySleepQualityButton) {
            Intent intent = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            intent.putExtra("INTENT_LOG_TYPE", 4);
            intent.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 2);
            CM.startActivity(intent, REQUEST_SLEEP_QUALITY, thisActivity);

        }else if (v == mBindingSleep.actCausalityDreamClarityButton) {
            Intent intent = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            intent.putExtra("INTENT_LOG_TYPE", 4);
            intent.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 1);
            CM.startActivity(intent, REQUEST_DREAM_CLARITY, thisActivity);

        }
        else if (v == mBindingSleep.actCausalitySleepItemsButton) {
            Intent intent = new Intent(thisActivity, ActCausalityHoursSleptScreen.class);
            intent.putExtra("INTENT_LOG_TYPE", 4);
            CM.startActivity(intent, REQUEST_HOURS_SLEPT, thisActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Created empty here, but every branch below replaces it with the returned list before
            // sending it back.
            if (causalityReportModelArr == null)
                causalityReportModelArr = new ArrayList<>();

            if (requestCode == REQUEST_HOURS_SLEPT) {
                if (data.hasExtra("resultData")) {
                    // Unchecked cast: the extra must hold an ArrayList of
                    // Model_CausalityReport_WS.
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");

                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_CATEGORIES) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");

                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_SLEEP_QUALITY) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");

                    sendBackToPastLogFavResult();
                }
            }else if (requestCode == REQUEST_DREAM_CLARITY) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");

                    sendBackToPastLogFavResult();
                }
            }
        }
    }

    /**
     * Returns RESULT_OK even when the list is null or empty; the intent then has no resultData, so
     * the caller must check for the extra. Example: a picker returning an empty list produces
     * RESULT_OK with an empty extras bundle.
     */
    private void sendBackToPastLogFavResult() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();

        if (causalityReportModelArr != null && causalityReportModelArr.size() > 0) {
            bundle.putSerializable("resultData", causalityReportModelArr);
        }
        intent.putExtras(bundle);

        // The result is set before finishing so the caller receives it.
        setResult(RESULT_OK, intent);
        CM.finishActivity(thisActivity);
    }
}
