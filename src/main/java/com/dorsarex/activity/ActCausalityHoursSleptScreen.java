/*
 * Lets the user choose a minimum and a maximum sleep duration with two pickers and returns them as
 * one causality report item. Each duration button opens ActCustomDateTimePicker under its own
 * request code. onActivityResult parses the "h:mm" answer into minutes, stores it in durationMin
 * or durationMax, relabels the button, and enables the add button only after both are set.
 * Pressing add checks that max is greater than min and returns the item under "resultData" with
 * RESULT_OK.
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
import com.dorsarex.databinding.ActCausalitySleepHoursSleptBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;
import com.dorsarex.utils.KcsToast;

import java.util.ArrayList;

public class ActCausalityHoursSleptScreen extends AppCompatActivity implements View.OnClickListener {


    ActCausalityHoursSleptScreen thisActivity;
    /**
     * Durations in minutes; they stay 0 until their picker returns.
     */
    int durationMin = 0;
    int durationMax = 0;
    ActCausalitySleepHoursSleptBinding mBindingHoursSleptScreen;
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
    /**
     * Once set true these flags are never cleared, so add stays enabled after both pickers have
     * answered.
     */
    private boolean isMinDurationSelected = false;
    private boolean isMaxDurationSelected = false;
    /**
     * Both pickers get identical extras; only these request codes tell onActivityResult which
     * bound to update.
     */
    private final int PICKER_TYPE_FROM_MIN_CAUSALITY = 1151;
    private final int PICKER_TYPE_FROM_MAX_CAUSALITY = 1152;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingHoursSleptScreen = DataBindingUtil.setContentView(this, R.layout.act_causality_sleep_hours_slept);
        thisActivity = this;
        init();
    }

    private void init() {

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingHoursSleptScreen.actCausalityHoursSleptMinHoursButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity), 2, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingHoursSleptScreen.actCausalityHoursSleptMaxHoursButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SLEEP, thisActivity), 2, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingHoursSleptScreen.bottomSelectedLayout.bottomTopLineView.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_SLEEP, thisActivity));
        mBindingHoursSleptScreen.bottomSelectedLayout.actCausalityAddSelectedButton.setBackground(CM.hoverBackgroundFromLogType(CV.LOG_TYPE_SLEEP, thisActivity));
        // Add starts disabled, so durationMax > durationMin is only checked after both values have
        // been chosen.
        mBindingHoursSleptScreen.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
        mBindingHoursSleptScreen.bottomSelectedLayout.bottomTopLineView.setEnabled(false);
        mBindingHoursSleptScreen.bottomSelectedLayout.actCausalityAddSelectedButton.setOnClickListener(this);
        mBindingHoursSleptScreen.commonHoursSleptHeader.causalityHomeScreenTitle.setText(getResources().getString(R.string.sleep_items));
        mBindingHoursSleptScreen.actCausalityHoursSleptMinHoursButton.setOnClickListener(this);
        mBindingHoursSleptScreen.actCausalityHoursSleptMaxHoursButton.setOnClickListener(this);
        mBindingHoursSleptScreen.commonHoursSleptHeader.commonHeaderImgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The picker intent is built on every click, including back and add, but only the two
        // duration branches use it.
        Intent intent = new Intent(thisActivity, ActCustomDateTimePicker.class);
        intent.putExtra("INTENT_LOG_TYPE", 4);
        intent.putExtra("INTENT_DATETIME_PICKER_REQUEST", CV.PICKER_TYPE_FROM_CAUSALITY);

        if (v == mBindingHoursSleptScreen.actCausalityHoursSleptMinHoursButton) {
            startActivityForResult(intent, PICKER_TYPE_FROM_MIN_CAUSALITY);
        } else if (v == mBindingHoursSleptScreen.actCausalityHoursSleptMaxHoursButton) {
            startActivityForResult(intent, PICKER_TYPE_FROM_MAX_CAUSALITY);
        } else if (v == mBindingHoursSleptScreen.bottomSelectedLayout.actCausalityAddSelectedButton) {
            // The check is strict: 420 and 480 pass, while 480 and 480 show the toast.
            if (durationMax > durationMin) {
                if (causalityReportModelArr == null) {
                    causalityReportModelArr = new ArrayList<Model_CausalityReport_WS>();
                }
                Model_CausalityReport_WS objModel_CausalityReport_WS = new Model_CausalityReport_WS();
                // Fixed id, log type 4 (the same value sent to the picker and put in the result
                // bundle) and item type 5 identify the sleep item.
                objModel_CausalityReport_WS.setItemId(3);
                objModel_CausalityReport_WS.setLogType(4);
                objModel_CausalityReport_WS.setItemType(5);
                // durations in minutes, sent as "min|max"
                objModel_CausalityReport_WS.setItemValue(durationMin + "|" + durationMax);
                objModel_CausalityReport_WS.setItemName(getResources().getString(R.string.sleep_items));
                causalityReportModelArr.add(objModel_CausalityReport_WS);

                if (causalityReportModelArr.size() > 0) {
                    Bundle bundle = new Bundle();
                    // Unlike the food screen, the result bundle also carries INTENT_LOG_TYPE
                    // alongside "resultData".
                    bundle.putInt("INTENT_LOG_TYPE", 4);
                    if (causalityReportModelArr != null && causalityReportModelArr.size() > 0) {
                        bundle.putSerializable("resultData", causalityReportModelArr);
                    }
                    Intent reultIntent = new Intent();
                    reultIntent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, reultIntent);
                    finish();
                }
            } else {
                // The screen stays open with both picks kept, so only one bound has to be changed.
                KcsToast.i(thisActivity, "Please select proper start and end time");
            }
        } else if (v == mBindingHoursSleptScreen.commonHoursSleptHeader.commonHeaderImgBack) {
            // Leaves without setResult, so the caller receives a cancelled result.
            CM.finishActivity(thisActivity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICKER_TYPE_FROM_MIN_CAUSALITY) {
                // The flag is set before parsing, and the add button state is recomputed once
                // either branch has run.
                isMinDurationSelected = true;
                String result = data.getStringExtra("result");
                // Example: "7:30" splits to 7 and "30", giving 7*60+30 = 450 minutes. Any text
                // after a space in the minutes part is dropped, so "1:05 XY" gives 65.
                String array[] = result.split(":");
                int hrs = Integer.parseInt(array[0]);
                if (array[1].contains(" ")) {
                    array[1] = array[1].split(" ")[0];
                }
                int mins = Integer.parseInt(array[1]);
                durationMin = (hrs * 60) + mins;
                KcsLog.i("log_tag", "result min Duration :" + durationMin);
                // Singular only at exactly 1: 1 gives "hr", 2 gives "hrs", and 0 also gives "hr",
                // e.g. "0 hr 45 mins".
                String hrsStr = hrs > 1 ? "hrs" : "hr";
                String minsStr = mins > 1 ? "mins" : "min";
                mBindingHoursSleptScreen.actCausalityHoursSleptMinHoursButton.setText(hrs + " " + hrsStr + " " + mins + " " + minsStr);
            } else if (requestCode == PICKER_TYPE_FROM_MAX_CAUSALITY) {
                isMaxDurationSelected = true;
                String result = data.getStringExtra("result");
                KcsLog.i("log_tag", "result Max Time : " + result);
                String array[] = result.split(":");
                int hrs = Integer.parseInt(array[0]);
                if (array[1].contains(" ")) {
                    array[1] = array[1].split(" ")[0];
                }
                int mins = Integer.parseInt(array[1]);
                // Same parsing as the minimum branch; "8:15" gives 495 minutes.
                durationMax = (hrs * 60) + mins;
                KcsLog.i("log_tag", "result min Duration :" + durationMax);
                String hrsStr = hrs > 1 ? "hrs" : "hr";
                String minsStr = mins > 1 ? "mins" : "min";
                mBindingHoursSleptScreen.actCausalityHoursSleptMaxHoursButton.setText(hrs + " " + hrsStr + " " + mins + " " + minsStr);
            }
            // Runs after every accepted picker result, so add becomes clickable right after the
            // second bound is set.
            if (isMinDurationSelected && isMaxDurationSelected) {
                mBindingHoursSleptScreen.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(true);
                mBindingHoursSleptScreen.bottomSelectedLayout.bottomTopLineView.setEnabled(true);
            } else {
                mBindingHoursSleptScreen.bottomSelectedLayout.actCausalityAddSelectedButton.setEnabled(false);
                mBindingHoursSleptScreen.bottomSelectedLayout.bottomTopLineView.setEnabled(false);

            }


        }
    }
}
