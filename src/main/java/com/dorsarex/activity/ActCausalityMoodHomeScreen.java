/*
 * Shows up to five mood buttons, each shown only when the stored mood settings enable it. Every
 * button opens the same attributes screen with a different mood subtype number. init themes the
 * header, borders the buttons, sets their listeners and then applies the stored settings. A reply
 * that arrives under REQUEST_MOOD with a list is passed back as this activity's result, and the
 * activity finishes.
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
import com.dorsarex.DorsaRexApp;
import com.dorsarex.databinding.ActCausalityMoodBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityMoodHomeScreen extends AppCompatActivity implements View.OnClickListener {
    public static final int LOG_TYPE_MOOD_DEFAULT = 0;
    /**
     * Key under which the mood subtype (1 to 5) is sent to the attributes screen. Because it is
     * public, other classes can read the value under the same key.
     */
    public static final String LOG_TYPE_MOOD_INTENT = "mood_inner_data_type";
    /**
     * Replaced by the list from each accepted attributes reply.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
    ActCausalityMoodBinding mBindingMood;
    ActCausalityMoodHomeScreen thisActivity;

    public final int REQUEST_MOOD = 1111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingMood = DataBindingUtil.setContentView(this, R.layout.act_causality_mood);
        thisActivity = ActCausalityMoodHomeScreen.this;
        init();
    }

    private void init() {
        mBindingMood.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_MOOD,
                ActCausalityMoodHomeScreen.this));

        mBindingMood.causalityMoodHeader.logEntryGenericHeaderThumb2.setImageResource(CM
                .getThumbByLogEntryHeader2(10));
        mBindingMood.causalityMoodHeader.logEntryGenericHeaderLogLabel2.setText(getResources().
                getString(R.string.log_type_mood));
        mBindingMood.causalityMoodHeader.logEntryGenericHeaderSubLabel2.setText(getResources()
                .getString(R.string.common_causality).toUpperCase());

        // Each button's border uses a different log type's hover color (1, 2, 9, 4 and 6), not the
        // mood type used for the theme.
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingMood.actCausalityMoodHappinessButton,
                2,
                CM.getHoverColorByLogType(1, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingMood.actCausalityMoodHappinessButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingMood.actCausalityMoodProductivityButton,
                2,
                CM.getHoverColorByLogType(2, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingMood.actCausalityMoodProductivityButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingMood.actCausalityMoodEnergyButton,
                2,
                CM.getHoverColorByLogType(9, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingMood.actCausalityMoodEnergyButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingMood.actCausalityMoodSexDriveButton,
                2,
                CM.getHoverColorByLogType(4, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingMood.actCausalityMoodSexDriveButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingMood.actCausalityMoodStressButton,
                2,
                CM.getHoverColorByLogType(6, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingMood.actCausalityMoodStressButton.setTransformationMethod(null);

        // all click listeners
        mBindingMood.actCausalityMoodHappinessButton.setOnClickListener(this);
        mBindingMood.actCausalityMoodProductivityButton.setOnClickListener(this);
        mBindingMood.actCausalityMoodEnergyButton.setOnClickListener(this);
        mBindingMood.actCausalityMoodSexDriveButton.setOnClickListener(this);
        mBindingMood.actCausalityMoodStressButton.setOnClickListener(this);
        mBindingMood.causalityMoodHeader.logEntryImageBack.setOnClickListener(this);
        // Runs after the listeners are set. It only changes visibility, so hidden buttons keep
        // their listeners but cannot be tapped.
        setButtonVisibilityFromUserPreference();
    }

    private void setButtonVisibilityFromUserPreference() {
        DorsaRexApp vlApp = (DorsaRexApp) thisActivity.getApplicationContext();
        // Only the first settings row is read. A tracking field equal to 1 shows its button, and
        // any other value hides it.
        ArrayList<Model_SettingMood_DB> settingMoodDbArrayList = vlApp.tbl_settingMood.SelectAll();
        if ((settingMoodDbArrayList != null) && (settingMoodDbArrayList.size() > 0)) {
            if (settingMoodDbArrayList.get(0).trackHappiness == 1) {
                mBindingMood.actCausalityMoodHappinessButton.setVisibility(View.VISIBLE);
            } else {
                mBindingMood.actCausalityMoodHappinessButton.setVisibility(View.GONE);
            }
            if (settingMoodDbArrayList.get(0).trackProductivity == 1) {
                mBindingMood.actCausalityMoodProductivityButton.setVisibility(View.VISIBLE);
            } else {
                mBindingMood.actCausalityMoodProductivityButton.setVisibility(View.GONE);
            }
            if (settingMoodDbArrayList.get(0).trackEnergy == 1) {
                mBindingMood.actCausalityMoodEnergyButton.setVisibility(View.VISIBLE);
            } else {
                mBindingMood.actCausalityMoodEnergyButton.setVisibility(View.GONE);
            }
            if (settingMoodDbArrayList.get(0).trackSexDrive == 1) {
                mBindingMood.actCausalityMoodSexDriveButton.setVisibility(View.VISIBLE);
            } else {
                mBindingMood.actCausalityMoodSexDriveButton.setVisibility(View.GONE);
            }
            if (settingMoodDbArrayList.get(0).trackStress == 1) {
                mBindingMood.actCausalityMoodStressButton.setVisibility(View.VISIBLE);
            } else {
                mBindingMood.actCausalityMoodStressButton.setVisibility(View.GONE);
            }
        } else {
            // With no settings rows, every mood button is hidden, leaving only the back arrow.
            mBindingMood.actCausalityMoodHappinessButton.setVisibility(View.GONE);
            mBindingMood.actCausalityMoodProductivityButton.setVisibility(View.GONE);
            mBindingMood.actCausalityMoodEnergyButton.setVisibility(View.GONE);
            mBindingMood.actCausalityMoodSexDriveButton.setVisibility(View.GONE);
            mBindingMood.actCausalityMoodStressButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBindingMood.causalityMoodHeader.logEntryImageBack) {
            CM.finishActivity(thisActivity);

        } else {
            // Any click other than back opens the attributes screen with a subtype: happiness 1,
            // productivity 2, energy 3, sex drive 4, stress 5. Energy's subtype 3 differs from the
            // hover type 9 used for its border.
            Intent moodIntent = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            if (v == mBindingMood.actCausalityMoodHappinessButton) {
                moodIntent.putExtra(LOG_TYPE_MOOD_INTENT, 1);
            } else if (v == mBindingMood.actCausalityMoodProductivityButton) {
                moodIntent.putExtra(LOG_TYPE_MOOD_INTENT, 2);
            } else if (v == mBindingMood.actCausalityMoodEnergyButton) {
                moodIntent.putExtra(LOG_TYPE_MOOD_INTENT, 3);
            } else if (v == mBindingMood.actCausalityMoodSexDriveButton) {
                moodIntent.putExtra(LOG_TYPE_MOOD_INTENT, 4);
            } else if (v == mBindingMood.actCausalityMoodStressButton) {
                moodIntent.putExtra(LOG_TYPE_MOOD_INTENT, 5);
            }
            // Log type 10 matches the header thumb index set in init.
            moodIntent.putExtra("INTENT_LOG_TYPE", 10);
            CM.startActivity(moodIntent, REQUEST_MOOD, thisActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // All five buttons share this single request code. A reply without resultData keeps
            // this screen open.
            if (requestCode == REQUEST_MOOD) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>)
                            data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
        }
    }

    /**
     * Puts the list under resultData only when it is non-empty, so an empty list still returns
     * RESULT_OK with no data. The activity then finishes, ending the mood choice.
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
