/*
 * Lets the user pick loo-type causality data through one of two picker screens and passes the
 * picker's list back as this activity's result. init themes the header and two bordered buttons
 * and routes their clicks to onClick. onClick starts either the category screen or the attributes
 * screen, each under its own request code. onActivityResult takes the serialized list that a
 * picker returns with RESULT_OK, and sendBackToPastLogFavResult returns it and finishes.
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
import com.dorsarex.databinding.ActCausalityLooBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityLooHomeScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced wholesale by each picker reply; this screen never builds entries itself.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
    ActCausalityLooBinding mBindingLoo;
    ActCausalityLooHomeScreen thisActivity;
    /**
     * These values are also used by the life screen with other meanings; they only need to be
     * distinct within this activity.
     */
    public final int REQUEST_CATEGORY = 1115;
    public final int REQUEST_COMFORT = 1116;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingLoo = DataBindingUtil.setContentView(this, R.layout.act_causality_loo);
        thisActivity = ActCausalityLooHomeScreen.this;
        init();
    }

    private void init() {
        mBindingLoo.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_LOO,
                ActCausalityLooHomeScreen.this));

        // Thumb index 8 matches the INTENT_LOG_TYPE 8 sent to the attributes screen in onClick.
        mBindingLoo.causalityLooHeader.logEntryGenericHeaderThumb2.setImageResource(CM
                .getThumbByLogEntryHeader2(8));
        mBindingLoo.causalityLooHeader.logEntryGenericHeaderLogLabel2.setText(getResources().
                getString(R.string.log_type_loo));
        mBindingLoo.causalityLooHeader.logEntryGenericHeaderSubLabel2.setText(getResources()
                .getString(R.string.common_causality).toUpperCase());

        // setting button with border.
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingLoo.actCausalityLooCategoriesButton,
                2,
                CM.getHoverColorByLogType(CV.LOG_TYPE_LOO, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        // A null transformation method drops the default text transform, so the label shows as
        // written.
        mBindingLoo.actCausalityLooCategoriesButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingLoo.actCausalityLooAttributesButton,
                2,
                CM.getHoverColorByLogType(CV.LOG_TYPE_LOO, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingLoo.actCausalityLooAttributesButton.setTransformationMethod(null);

        // all click listeners
        mBindingLoo.causalityLooHeader.logEntryImageBack.setOnClickListener(this);
        mBindingLoo.actCausalityLooCategoriesButton.setOnClickListener(this);
        mBindingLoo.actCausalityLooAttributesButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBindingLoo.causalityLooHeader.logEntryImageBack) {
            CM.finishActivity(thisActivity);

        } else if (v == mBindingLoo.actCausalityLooCategoriesButton) {
            Intent causalityCategory = new Intent(thisActivity, ActCausalityCategoryLooScreen.class);
            CM.startActivity(causalityCategory, REQUEST_CATEGORY, thisActivity);

        } else if (v == mBindingLoo.actCausalityLooAttributesButton) {
            Intent causalityComfort = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            // Unlike the life screen, no subtype extra is sent; the attributes screen receives
            // only log type 8.
            causalityComfort.putExtra("INTENT_LOG_TYPE", 8);
            CM.startActivity(causalityComfort, REQUEST_COMFORT, thisActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results, and replies without resultData, leave this screen open and the list
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CATEGORY) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>)
                            data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_COMFORT) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.
                            getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
        }
    }

    /**
     * Puts the list under resultData only when it is non-empty, so an empty list still returns
     * RESULT_OK with no data. The screen then finishes.
     */
    private void sendBackToPastLogFavResult() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        if ((causalityReportModelArr != null) && (causalityReportModelArr.size() > 0)) {
            bundle.putSerializable("resultData", causalityReportModelArr);
        }
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        CM.finishActivity(thisActivity);
    }
}
