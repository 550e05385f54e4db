/*
 * Serves as a launcher and relay for exercise causality selections. On create it themes the
 * header, gives seven buttons the same outline style and registers one click listener for them and
 * the back image. Each button opens a sub-screen with extras: log type 6, an attribute subtype or
 * a subcategory id, and community data when the launching intent's "isCommunity" flag is set. When
 * a sub-screen returns RESULT_OK with a usable selection, onActivityResult stores it in
 * causalityReportModelArr, and sendBackToPastLogFavResult returns that list under "resultData"
 * before calling CM.finishActivity.
 */
package com.dorsarex.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausalityExerciseBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityExerciseHomeScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Self-reference used as the Context for intents, colours and CM helpers; it is assigned in
     * onCreate before init runs, so it is null until then.
     */
    ActCausalityExerciseHomeScreen thisActivity;
    private ActCausalityExerciseBinding mBindingExercise;
    /**
     * Null until a result arrives. Past-log and favorite results append one new entry, while
     * category, intensity, performance and recovery results replace the whole list with the one
     * sent back.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    /**
     * Each request code passed to CM.startActivity is matched against requestCode in
     * onActivityResult to pick the branch that reads the reply.
     */
    public final int REQUEST_PAST_LOG = 1115;
    public final int REQUEST_FAVORITE = 1116;
    public final int REQUEST_CATEGORY = 1118;
    public final int REQUEST_INTENSITY = 1119;
    public final int REQUEST_PERFORMANCE = 1120;
    public final int REQUEST_RECOVERY = 1120;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because init reads every view through it.
        mBindingExercise = DataBindingUtil.setContentView(this, R.layout.act_causality_exercise);
        thisActivity = this;

        init();
    }

    private void init() {

        // Theme, thumbnail and labels all come from the exercise log type, and the sub-label is
        // upper-cased in code rather than in the string resource.
        mBindingExercise.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_EXERCISE, this));
        mBindingExercise.causalityExerciseHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_EXERCISE));
        mBindingExercise.causalityExerciseHeader.logEntryGenericHeaderLogLabel2.setText(getResources().getString(R.string.log_type_exercise));
        mBindingExercise.causalityExerciseHeader.logEntryGenericHeaderSubLabel2.setText(getResources().getString(R.string.common_causality).toUpperCase());

        // Every button gets the same outline: the exercise hover colour from CM and a white value
        // from resources, with the same numeric arguments. Clearing the transformation method
        // drops the all-caps transformation Android buttons apply by default, so labels show in
        // their written case.
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingExercise.actCausalityExerciseLogsButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingExercise.actCausalityExerciseLogsButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingExercise.actCausalityExerciseRecoveryLogsButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingExercise.actCausalityExerciseRecoveryLogsButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingExercise.actCausalityExerciseFavoritesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingExercise.actCausalityExerciseFavoritesButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingExercise.actCausalityExerciseCategoriesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingExercise.actCausalityExerciseCategoriesButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingExercise.actCausalityExerciseIntensityButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingExercise.actCausalityExerciseIntensityButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingExercise.actCausalityExercisePerformanceButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingExercise.actCausalityExercisePerformanceButton.setTransformationMethod(null);

        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingExercise.actCausalityExerciseRecoveryButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_EXERCISE, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        mBindingExercise.actCausalityExerciseRecoveryButton.setTransformationMethod(null);

        // All eight views share this activity as listener; onClick tells them apart by reference.
        mBindingExercise.causalityExerciseHeader.logEntryImageBack.setOnClickListener(this);
        mBindingExercise.actCausalityExerciseCategoriesButton.setOnClickListener(this);
        mBindingExercise.actCausalityExerciseIntensityButton.setOnClickListener(this);
        mBindingExercise.actCausalityExercisePerformanceButton.setOnClickListener(this);
        mBindingExercise.actCausalityExerciseRecoveryButton.setOnClickListener(this);
        mBindingExercise.actCausalityExerciseFavoritesButton.setOnClickListener(this);
        mBindingExercise.actCausalityExerciseLogsButton.setOnClickListener(this);
        mBindingExercise.actCausalityExerciseRecoveryLogsButton.setOnClickListener(this);

        // getExtras() is dereferenced directly, so the launching intent must carry extras; a
        // missing "isCommunity" key counts as false.
        boolean is_community = getIntent().getExtras().getBoolean("isCommunity",false);

        // Community mode hides the favorites button, so REQUEST_FAVORITE is only sent outside
        // community mode.
        if(is_community){
            mBindingExercise.actCausalityExerciseFavoritesButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity with a bound view, and at most one
        // branch runs per click.
        if(v==mBindingExercise.causalityExerciseHeader.logEntryImageBack){
            CM.finishActivity(thisActivity);
        }
        else if(v==mBindingExercise.actCausalityExerciseCategoriesButton){
            Intent mInt = new Intent(thisActivity, ActCausalityCategoryExerciseScreen.class);
            CM.startActivity(mInt,REQUEST_CATEGORY,thisActivity);
        }
        else if(v==mBindingExercise.actCausalityExerciseIntensityButton){
            // The three attribute buttons open the same screen and differ only in
            // CAUSALITY_ATTRIBUTE_SUBTYPE: 1 for intensity, 2 for performance, 3 for recovery.
            Intent mInt = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            mInt.putExtra("INTENT_LOG_TYPE", 6);
            mInt.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 1);
            CM.startActivity(mInt, REQUEST_INTENSITY, thisActivity);
        }
        else if(v==mBindingExercise.actCausalityExercisePerformanceButton){
            Intent mInt = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            mInt.putExtra("INTENT_LOG_TYPE", 6);
            mInt.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 2);
            CM.startActivity(mInt, REQUEST_PERFORMANCE, thisActivity);
        }
        else if(v==mBindingExercise.actCausalityExerciseRecoveryButton){
            Intent mInt = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            mInt.putExtra("INTENT_LOG_TYPE", 6);
            mInt.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 3);
            CM.startActivity(mInt, REQUEST_RECOVERY, thisActivity);
        }
        else if(v==mBindingExercise.actCausalityExerciseFavoritesButton){
            // Favorites search is opened for log type 6 with the causality flag and subcategory
            // LOG_SUBCATEGORY_ID_0; its reply is read from "intent_favorite_id" and
            // "intent_favorite_name".
            Intent mInt = new Intent(thisActivity, ActSearchFavorites.class);
            mInt.putExtra("INTENT_LOG_TYPE", 6);
            mInt.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
            mInt.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
            CM.startActivity(mInt, REQUEST_FAVORITE, thisActivity);
        }
        else if(v==mBindingExercise.actCausalityExerciseLogsButton){
            // The flag is read again here, not kept from init, so both places follow the same
            // incoming intent.
            boolean is_community = getIntent().getExtras().getBoolean("isCommunity",false);

            if(is_community){
                // Community past logs also get DEMOGRAPHICS_CLASS copied from the incoming extras,
                // defaulting to "" when absent.
                Intent mInt = new Intent(thisActivity, ActPastLogsComunity.class);
                mInt.putExtra("INTENT_LOG_TYPE", 6);
                mInt.putExtra(CV.DEMOGRAPHICS_CLASS, getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS,""));
                mInt.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                mInt.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                mInt.putExtra(CV.INTENT_IS_FROM_EXERCISE, true);
                // Subcategory 1 marks the regular logs button; the recovery logs button sends 2
                // but otherwise builds the same intents.
                mInt.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, 1);
                CM.startActivity(mInt, REQUEST_PAST_LOG, thisActivity);
            }else{
                Intent mInt = new Intent(thisActivity, ActPastLogs.class);
                mInt.putExtra("INTENT_LOG_TYPE", 6);
                mInt.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                mInt.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                mInt.putExtra(CV.INTENT_IS_FROM_EXERCISE, true);
                mInt.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, 1);
                CM.startActivity(mInt, REQUEST_PAST_LOG, thisActivity);
            }

        }
        else if(v==mBindingExercise.actCausalityExerciseRecoveryLogsButton){
            // Uses the same REQUEST_PAST_LOG code as the logs button, so replies from both are
            // handled by one branch and are told apart only by what the sub-screen returns.
            boolean is_community = getIntent().getExtras().getBoolean("isCommunity",false);

            if(is_community){
                Intent mInt = new Intent(thisActivity, ActPastLogsComunity.class);
                mInt.putExtra("INTENT_LOG_TYPE", 6);
                mInt.putExtra(CV.DEMOGRAPHICS_CLASS, getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS,""));
                mInt.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                mInt.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                mInt.putExtra(CV.INTENT_IS_FROM_EXERCISE, true);
                mInt.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, 2);
                CM.startActivity(mInt, REQUEST_PAST_LOG, thisActivity);
            }else{
                Intent mInt = new Intent(thisActivity, ActPastLogs.class);
                mInt.putExtra("INTENT_LOG_TYPE", 6);
                mInt.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                mInt.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                mInt.putExtra(CV.INTENT_IS_FROM_EXERCISE, true);
                mInt.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, 2);
                CM.startActivity(mInt, REQUEST_PAST_LOG, thisActivity);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code is ignored, leaving the list unchanged and this screen open.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_PAST_LOG) {
                // The item name is trimmed before the length check, so a name of only spaces is
                // ignored; a missing server id defaults to 0.
                if (data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME).trim().length() > 0) {

                    if (causalityReportModelArr == null) {
                        causalityReportModelArr = new ArrayList<Model_CausalityReport_WS>();
                    }

                    // Past-log picks get item type 1. For example, a returned name "Run" with id
                    // 42 adds {name "Run", log type 6, id 42, type 1} and then returns at once.
                    causalityReportModelArr.add(addModelInList(data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME), 6, data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0), 1));
                    sendBackToPastLogFavResult();
                }

            } else if (requestCode == REQUEST_FAVORITE) {
                // Favorites are read from the result's extras bundle; an empty name means nothing
                // was chosen, and the reply is then ignored.
                int mId = data.getExtras().getInt("intent_favorite_id", 0);
                String mFavoriteName = data.getExtras().getString("intent_favorite_name", "");
                if (!TextUtils.isEmpty(mFavoriteName)) {

                    if (causalityReportModelArr == null) {
                        causalityReportModelArr = new ArrayList<Model_CausalityReport_WS>();
                    }

                    // Favorite picks are stored with item type 3, unlike past-log picks, which use
                    // 1.
                    causalityReportModelArr.add(addModelInList(mFavoriteName, 6, mId, 3));
                    sendBackToPastLogFavResult();
                }

            } else if (requestCode == REQUEST_CATEGORY) {
                // Without a "resultData" extra nothing happens; with one, the returned
                // serializable list replaces the current list, and the cast assumes it holds
                // Model_CausalityReport_WS items.
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
            else if (requestCode == REQUEST_PERFORMANCE) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
            else if (requestCode == REQUEST_INTENSITY) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
            else if (requestCode == REQUEST_RECOVERY) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
        }
    }

    /**
     * Relays the current list to whichever screen started this one.
     */
    private void sendBackToPastLogFavResult() {
        final Bundle bundle = new Bundle();
        Intent retunInt = new Intent();
        // A null or empty list leaves the bundle empty, yet RESULT_OK is still set, so the caller
        // must check for "resultData" itself.
        if (causalityReportModelArr != null && causalityReportModelArr.size() > 0) {
            bundle.putSerializable("resultData", causalityReportModelArr);
        }
        retunInt.putExtras(bundle);
        setResult(RESULT_OK, retunInt);
        CM.finishActivity(thisActivity);
    }

    /**
     * Builds and returns a new model from its four arguments without touching
     * causalityReportModelArr; callers add it to the list themselves.
     */
    public Model_CausalityReport_WS addModelInList(String mName, int log_type, int mId, int itemType) {
        Model_CausalityReport_WS mModelCausalReport = new Model_CausalityReport_WS();
        mModelCausalReport.setItemName(mName);
        mModelCausalReport.setLogType(log_type);
        mModelCausalReport.setItemId(mId);
        mModelCausalReport.setItemType(itemType);
        return mModelCausalReport;
    }
}
