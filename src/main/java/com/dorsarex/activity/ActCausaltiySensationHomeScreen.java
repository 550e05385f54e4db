/*
 * Shows the sensations part of a causality picker: a themed header and three bordered buttons for
 * past logs, comfort attributes and discomfort attributes. Each button opens a screen under its
 * own request code. onActivityResult either turns a past-log pick into one
 * Model_CausalityReport_WS entry or takes the whole list returned by an attribute screen. It then
 * returns that list under "resultData" with RESULT_OK and passes this activity to
 * CM.finishActivity. The "isCommunity" extra on the launching intent only decides which past-logs
 * screen opens.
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
import com.dorsarex.databinding.ActCausalitySensationBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

/**
 * Sensations of the causality screen
 */
public class ActCausaltiySensationHomeScreen extends AppCompatActivity implements View.OnClickListener {
    ActCausalitySensationBinding mBindingSensation;
    /**
     * Entries to hand back to the caller; null until a result arrives.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    ActCausaltiySensationHomeScreen thisActivity;
    /**
     * Request codes matched in onActivityResult; all three differ, so each reply reaches one
     * branch.
     */
    public final int REQUEST_PAST_LOG = 1115;
    public final int REQUEST_COMFORT = 1116;
    public final int REQUEST_DISCOMFORT = 1117;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting data binding
        mBindingSensation = DataBindingUtil.setContentView(this, R.layout.act_causality_sensation);

        thisActivity = this;
        init();
    }

    /**
     * @purpose : Initialize the views from XML file and assign them
     */
    private void init() {
        // Theme, thumbnail and hover colours all come from CV.LOG_TYPE_SENSATIONS, so the header
        // and buttons match.
        mBindingSensation.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SENSATIONS, this));

        mBindingSensation.causalitySensationHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SENSATIONS));
        mBindingSensation.causalitySensationHeader.logEntryGenericHeaderLogLabel2.setText(getResources().getString(R.string.log_type_sensations));
        mBindingSensation.causalitySensationHeader.logEntryGenericHeaderSubLabel2.setText(getResources().getString(R.string.common_causality).toUpperCase());
        // All three buttons get the same bordered style; a null transformation method keeps labels
        // as written instead of any default all-caps.
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSensation.actCausalitySensationLogsButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity), 6, ContextCompat.getColor(thisActivity,R.color.white));
        mBindingSensation.actCausalitySensationLogsButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSensation.actCausalitySensationComfortButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity), 6, ContextCompat.getColor(thisActivity,R.color.white));
        mBindingSensation.actCausalitySensationComfortButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSensation.actCausalitySensationDiscomfortButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SENSATIONS, thisActivity), 6, ContextCompat.getColor(thisActivity,R.color.white));
        mBindingSensation.actCausalitySensationDiscomfortButton.setTransformationMethod(null);

        // All four views share this listener, and onClick tells them apart by reference.
        mBindingSensation.causalitySensationHeader.logEntryImageBack.setOnClickListener(this);
        mBindingSensation.actCausalitySensationComfortButton.setOnClickListener(this);
        mBindingSensation.actCausalitySensationDiscomfortButton.setOnClickListener(this);
        mBindingSensation.actCausalitySensationLogsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBindingSensation.causalitySensationHeader.logEntryImageBack) {
            CM.finishActivity(thisActivity);
        } else if (view == mBindingSensation.actCausalitySensationComfortButton) {
            // Comfort and discomfort open the same attribute screen with log type 9 and differ
            // only in the CV.CAUSALITY_ATTRIBUTE_SUBTYPE value (1 or 2) and the request code.
            Intent inComfort = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            inComfort.putExtra("INTENT_LOG_TYPE", 9);
            inComfort.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 1);
            CM.startActivity(inComfort, REQUEST_COMFORT, thisActivity);
        } else if (view == mBindingSensation.actCausalitySensationDiscomfortButton) {
            Intent inDiscomfort = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            inDiscomfort.putExtra("INTENT_LOG_TYPE", 9);
            inDiscomfort.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 2);
            CM.startActivity(inDiscomfort, REQUEST_DISCOMFORT, thisActivity);
        } else if (view == mBindingSensation.actCausalitySensationLogsButton) {
            // No button is hidden in community mode; the flag only switches to ActPastLogsComunity
            // and forwards CV.DEMOGRAPHICS_CLASS, which defaults to an empty string. getExtras()
            // is read directly, so the launching intent is expected to carry extras.
            if(getIntent().getExtras().getBoolean("isCommunity",false)) {
                Intent inLog = new Intent(thisActivity, ActPastLogsComunity.class);
                inLog.putExtra("INTENT_LOG_TYPE", 9);
                inLog.putExtra(CV.DEMOGRAPHICS_CLASS, getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS,""));
                inLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                inLog.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                CM.startActivity(inLog, REQUEST_PAST_LOG, thisActivity);
            } else {
                Intent inLog = new Intent(thisActivity, ActPastLogs.class);
                inLog.putExtra("INTENT_LOG_TYPE", 9);
                inLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                inLog.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                CM.startActivity(inLog, REQUEST_PAST_LOG, thisActivity);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the list and the screen as they are.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PAST_LOG) {
                // A past-log name that trims to empty returns early without adding an entry or
                // finishing.
                if (data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME).trim().length() <= 0)
                    return;
                else {
                    if (causalityReportModelArr == null)
                        causalityReportModelArr = new ArrayList<>();
                    // Builds the entry inline with log type 9 and item type 1, and a missing
                    // server id becomes 0; the reply that follows does the same steps as
                    // sendBackToPastLogFavResult.
                    Model_CausalityReport_WS causalityModel = new Model_CausalityReport_WS();
                    causalityModel.setItemName(data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME));
                    causalityModel.setLogType(9);
                    causalityModel.setItemId(data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0));
                    causalityModel.setItemType(1);
                    causalityReportModelArr.add(causalityModel);

                    Bundle b = new Bundle();
                    Intent returnIntent = new Intent();
                    // The list has just received an entry, so on this path the check always passes
                    // and "resultData" is always set.
                    if (causalityReportModelArr != null && causalityReportModelArr.size() > 0)
                        b.putSerializable("resultData", causalityReportModelArr);
                    returnIntent.putExtras(b);
                    setResult(RESULT_OK, returnIntent);
                    CM.finishActivity(thisActivity);
                }
            } else if (requestCode == REQUEST_COMFORT) {
                // Attribute screens return the whole list, which replaces any earlier one; a reply
                // without "resultData" sends nothing back and keeps this screen open.
                if (data.hasExtra("resultData")){
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_DISCOMFORT) {
                if (data.hasExtra("resultData")){
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
        }
    }

    /**
     * A null or empty list leaves the bundle empty, so the caller gets RESULT_OK with no
     * "resultData"; otherwise the ArrayList is stored under that key.
     */
    private void sendBackToPastLogFavResult() {
        Bundle b = new Bundle();
        Intent returnIntent = new Intent();
        if (causalityReportModelArr!=null && causalityReportModelArr.size()>0) {
            b.putSerializable("resultData", causalityReportModelArr);
        }
        returnIntent.putExtras(b);
        setResult(RESULT_OK, returnIntent);
        CM.finishActivity(thisActivity);
    }
}
