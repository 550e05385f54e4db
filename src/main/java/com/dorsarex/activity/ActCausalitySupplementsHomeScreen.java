/*
 * Shows the supplements part of a causality picker: a themed header and up to three bordered
 * buttons, each opening another screen for a result. onClick picks the target screen and request
 * code. onActivityResult matches that code and turns the reply into Model_CausalityReport_WS
 * entries in causalityReportModelArr. sendBackToPastLogFavResult then puts that list under
 * "resultData", sets RESULT_OK and passes this activity to CM.finishActivity. The boolean extra
 * "isCommunity" on the launching intent decides both which buttons are visible and which past-logs
 * screen opens.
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
import com.dorsarex.databinding.ActCausalitySupplementsBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

/**
 * Supplements of the causality screen
 */
public class ActCausalitySupplementsHomeScreen extends AppCompatActivity implements View.OnClickListener {
    private ActCausalitySupplementsBinding mBindingSupplement;
    /**
     * Entries to hand back to the caller. This stays null until a result arrives; the past-log and
     * favorite branches create it if needed, and the category branch replaces it wholesale.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    ActCausalitySupplementsHomeScreen thisActivity;
    /**
     * Request codes given to CM.startActivity and matched again in onActivityResult; the three
     * values differ, so each reply reaches exactly one branch.
     */
    public final int REQUEST_PAST_LOG = 1115;
    public final int REQUEST_FAVORITE = 1116;
    public final int REQUEST_CATEGORY = 1117;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting data binding
        mBindingSupplement = DataBindingUtil.setContentView(this, R.layout.act_causality_supplements);

        // Set before init() because init and the later handlers use it as the context for colours,
        // intents and CM calls.
        thisActivity = this;
        init();
    }

    /**
     * @purpose : Initialize the views from XML file and assign them
     */
    private void init() {

        // Every theme, thumbnail and hover-colour lookup below uses CV.LOG_TYPE_SUPPLEMENTS, so
        // the header and all three buttons share one colour scheme.
        mBindingSupplement.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_SUPPLEMENTS, this));

        mBindingSupplement.causalitySupplementHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_SUPPLEMENTS));
        mBindingSupplement.causalitySupplementHeader.logEntryGenericHeaderLogLabel2.setText(getResources().getString(R.string.log_type_supplements));
        mBindingSupplement.causalitySupplementHeader.logEntryGenericHeaderSubLabel2.setText(getResources().getString(R.string.common_causality).toUpperCase());
        // Each button gets the same bordered rectangle with the log type's hover colour and a
        // white fill; setTransformationMethod(null) removes any transformation such as the default
        // all-caps, so labels show as written.
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSupplement.actCausalitySupplementsItemsButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, thisActivity), 6, ContextCompat.getColor(thisActivity,R.color.white));
        mBindingSupplement.actCausalitySupplementsItemsButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSupplement.actCausalitySupplementsFavoritesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, thisActivity), 6, ContextCompat.getColor(thisActivity,R.color.white));
        mBindingSupplement.actCausalitySupplementsFavoritesButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingSupplement.actCausalitySupplementsCategoriesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, thisActivity), 6, ContextCompat.getColor(thisActivity,R.color.white));
        mBindingSupplement.actCausalitySupplementsCategoriesButton.setTransformationMethod(null);

        // One listener, this activity, serves all four views, and onClick tells them apart by
        // reference.
        mBindingSupplement.causalitySupplementHeader.logEntryImageBack.setOnClickListener(this);
        mBindingSupplement.actCausalitySupplementsCategoriesButton.setOnClickListener(this);
        mBindingSupplement.actCausalitySupplementsItemsButton.setOnClickListener(this);
        mBindingSupplement.actCausalitySupplementsFavoritesButton.setOnClickListener(this);

        // In community mode the favorites button is hidden, so a REQUEST_FAVORITE reply can only
        // come back when the flag is false. getExtras() is read directly, so the launching intent
        // is expected to carry extras.
        if (getIntent().getExtras().getBoolean("isCommunity", false)) {
            mBindingSupplement.actCausalitySupplementsFavoritesButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Back goes to CM.finishActivity without setting a result here; every other branch opens a
        // screen whose reply is handled in onActivityResult.
        if (view == mBindingSupplement.causalitySupplementHeader.logEntryImageBack) {
            CM.finishActivity(thisActivity);
        } else if (view == mBindingSupplement.actCausalitySupplementsCategoriesButton) {
            CM.startActivity(new Intent(thisActivity, ActCausalityCategorySupplementScreen.class), REQUEST_CATEGORY, thisActivity);
        } else if (view == mBindingSupplement.actCausalitySupplementsFavoritesButton) {
            // Favorites open with log type 3, the causality flag and subcategory
            // CV.LOG_SUBCATEGORY_ID_0; the reply is read back from "intent_favorite_id" and
            // "intent_favorite_name".
            Intent inFav = new Intent(thisActivity, ActSearchFavorites.class);
            inFav.putExtra("INTENT_LOG_TYPE", 3);
            inFav.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
            inFav.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
            CM.startActivity(inFav, REQUEST_FAVORITE, thisActivity);
        } else if (view == mBindingSupplement.actCausalitySupplementsItemsButton) {
            // Both past-log branches send log type 3, the causality flag and ingredient value 0
            // under REQUEST_PAST_LOG; only the community screen also receives the caller's
            // CV.DEMOGRAPHICS_CLASS, which defaults to an empty string.
            if(getIntent().getExtras().getBoolean("isCommunity",false)) {
                Intent inLog = new Intent(thisActivity, ActPastLogsComunity.class);
                inLog.putExtra("INTENT_LOG_TYPE", 3);
                inLog.putExtra(CV.DEMOGRAPHICS_CLASS, getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS,""));
                inLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                inLog.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                CM.startActivity(inLog, REQUEST_PAST_LOG, thisActivity);
            } else {
                Intent inLog = new Intent(thisActivity, ActPastLogs.class);
                inLog.putExtra("INTENT_LOG_TYPE", 3);
                inLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                inLog.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                CM.startActivity(inLog, REQUEST_PAST_LOG, thisActivity);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled child screen, is ignored and this
        // screen stays open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PAST_LOG) {
                // A name that is empty after trimming, for example "   ", returns without adding
                // an entry or finishing.
                if (data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME).trim().length() <= 0)
                    return;
                else {
                    if (causalityReportModelArr == null) {
                        causalityReportModelArr = new ArrayList<>();
                    }

                    String strItemName = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
                    int iItemID = data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0);
                    // Past-log picks are stored with log type 3 and item type 1; a missing server
                    // id becomes 0.
                    causalityReportModelArr.add(addModelInList(strItemName, 3, iItemID, 1));
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_FAVORITE) {

                // Default values apply when the keys are absent; an empty name skips the add and
                // keeps this screen open. Item type 3 marks an entry picked from favorites.
                int iItemID = data.getExtras().getInt("intent_favorite_id",0);
                String strItemName = data.getExtras().getString("intent_favorite_name","");
                if (!TextUtils.isEmpty(strItemName)) {
                    if (causalityReportModelArr == null) {
                        causalityReportModelArr = new ArrayList<>();
                    }
                    causalityReportModelArr.add(addModelInList(strItemName, 3, iItemID, 3));
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_CATEGORY) {
                if (data.hasExtra("resultData")){
                    // The category screen returns a whole list, which replaces
                    // causalityReportModelArr rather than being appended to it; a reply without
                    // "resultData" sends nothing back.
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
        }
    }

    /**
     * Builds the reply to this screen's caller. A null or empty list leaves the bundle empty, so
     * the caller still gets RESULT_OK but no "resultData" extra; a list with two entries goes back
     * whole under that key.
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


    /**
     * Copies the four arguments onto a new model and returns it without adding it to any list;
     * callers append it themselves.
     */
    public Model_CausalityReport_WS addModelInList(String itemname, int logtypeid, int itemid, int itemtype) {
        Model_CausalityReport_WS causalityModel = new Model_CausalityReport_WS();
        causalityModel.setItemName(itemname);
        causalityModel.setLogType(logtypeid);
        causalityModel.setItemId(itemid);
        causalityModel.setItemType(itemtype);
        return causalityModel;
    }
}
