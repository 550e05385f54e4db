/*
 * Lets the user pick one food item for a causality report, either straight from past logs,
 * ingredients or favorites, or through the category, health and fullness sub-screens, and hands
 * the pick back to the screen that opened it. Each button starts a child screen under its own
 * request code. onActivityResult matches that code and either wraps the returned name and id in a
 * Model_CausalityReport_WS or takes the child's ready-made "resultData" list.
 * sendBackToPastLogFavResult then returns the list as this screen's result and finishes. The
 * "isCommunity" extra hides favorites and sends item and ingredient picks to the community
 * past-log screen along with the caller's demographics class.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.databinding.ActCausalityFoodBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityFoodHomeScreen extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell which child screen answered; they must stay
     * distinct or two branches would handle the same result.
     */
    public final int REQUEST_PAST_LOG = 1115;
    public final int REQUEST_FAVORITE = 1116;
    public final int REQUEST_INGREDIENT = 1117;
    public final int REQUEST_CATEGORY = 1118;
    public final int REQUEST_HEALTH = 1119;
    public final int REQUEST_FULLNESS = 1120;
    /**
     * Self-reference used as the Context for intents, colors and the CM helpers.
     */
    ActCausalityFoodHomeScreen thisActivity;
    private ActCausalityFoodBinding mBindingFoodScreen;
    /**
     * Selection handed back to the caller; null until the first accepted result. Category, health
     * and fullness results replace it wholesale instead of appending.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because init reads every view through it.
        mBindingFoodScreen = DataBindingUtil.setContentView(this, R.layout.act_causality_food);
        thisActivity = this;
        init();

    }

    private void init() {
        mBindingFoodScreen.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_FOOD, this));
        mBindingFoodScreen.causalityFoodHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_FOOD));
        mBindingFoodScreen.causalityFoodHeader.logEntryGenericHeaderLogLabel2.setText(getResources().getString(R.string.log_type_food));
        mBindingFoodScreen.causalityFoodHeader.logEntryGenericHeaderSubLabel2.setText(getResources().getString(R.string.common_causality).toUpperCase());
        // All six option buttons get identical styling arguments, so change them together to keep
        // the buttons alike.
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingFoodScreen.actCausalityFoodItemsButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingFoodScreen.actCausalityFoodIngrediantsButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingFoodScreen.actCausalityFoodFavoritesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingFoodScreen.actCausalityFoodCategoriesButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingFoodScreen.actCausalityFoodHealthButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingFoodScreen.actCausalityFoodFullnessButton, 2, CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD, thisActivity), 6, ContextCompat.getColor(thisActivity, R.color.white));
        // This activity listens to all seven views; onClick tells them apart by reference.
        mBindingFoodScreen.causalityFoodHeader.logEntryImageBack.setOnClickListener(this);
        mBindingFoodScreen.actCausalityFoodCategoriesButton.setOnClickListener(this);
        mBindingFoodScreen.actCausalityFoodHealthButton.setOnClickListener(this);
        mBindingFoodScreen.actCausalityFoodFavoritesButton.setOnClickListener(this);
        mBindingFoodScreen.actCausalityFoodItemsButton.setOnClickListener(this);
        mBindingFoodScreen.actCausalityFoodIngrediantsButton.setOnClickListener(this);
        mBindingFoodScreen.actCausalityFoodFullnessButton.setOnClickListener(this);
        // In community mode the favorites button is hidden, so REQUEST_FAVORITE cannot be started
        // from here.
        if (getIntent().getExtras().getBoolean("isCommunity", false)) {

            mBindingFoodScreen.actCausalityFoodFavoritesButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Closes through CM.finishActivity without calling setResult, so the caller gets Android's
        // default cancelled result and no selection.
        CM.finishActivity(thisActivity);
    }

    @Override
    public void onClick(View v) {
        if (v == mBindingFoodScreen.causalityFoodHeader.logEntryImageBack) {

            onBackPressed();

        } else if (v == mBindingFoodScreen.actCausalityFoodCategoriesButton) {
            // The category screen gets no extras; its answer comes back as a complete list under
            // "resultData".
            Intent in = new Intent(thisActivity, ActCausalityCategoryFoodScreen.class);
            CM.startActivity(in, REQUEST_CATEGORY, thisActivity);

        } else if (v == mBindingFoodScreen.actCausalityFoodHealthButton) {
            Intent in = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            // Health and fullness share ActCausalityAttributesScreen and differ only in the
            // subtype (1 for health, 2 for fullness) and in the request code used to read the
            // answer.
            in.putExtra("INTENT_LOG_TYPE", 1);
            in.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 1);
            CM.startActivity(in, REQUEST_HEALTH, thisActivity);

        } else if (v == mBindingFoodScreen.actCausalityFoodFullnessButton) {

            Intent in = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            in.putExtra("INTENT_LOG_TYPE", 1);
            in.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 2);
            CM.startActivity(in, REQUEST_FULLNESS, thisActivity);

        } else if (v == mBindingFoodScreen.actCausalityFoodFavoritesButton) {

            Intent favIntent = new Intent(thisActivity, ActSearchFavorites.class);
            favIntent.putExtra("INTENT_LOG_TYPE", 1);
            // Marked as coming from causality, with a fixed subcategory id, and returned under
            // REQUEST_FAVORITE, which reads its own extra keys.
            favIntent.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
            favIntent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
            CM.startActivity(favIntent, REQUEST_FAVORITE, thisActivity);

        } else if (v == mBindingFoodScreen.actCausalityFoodItemsButton) {

            // Community and personal logs differ only in the target screen and in passing on the
            // caller's demographics class, which defaults to "".
            if (getIntent().getExtras().getBoolean("isCommunity", false)) {


                Intent pastLogIntent = new Intent(thisActivity, ActPastLogsComunity.class);
                pastLogIntent.putExtra("INTENT_LOG_TYPE", 1);
                pastLogIntent.putExtra(CV.DEMOGRAPHICS_CLASS, getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS, ""));
                pastLogIntent.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                // INTENT_IS_INGREDIENT 0 here and 1 for the ingredients button; the two branches
                // also use different request codes, so the returned item gets item type 1 or 2.
                pastLogIntent.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                CM.startActivity(pastLogIntent, REQUEST_PAST_LOG, thisActivity);
            } else {
                Intent pastLogIntent = new Intent(thisActivity, ActPastLogs.class);
                pastLogIntent.putExtra("INTENT_LOG_TYPE", 1);
                pastLogIntent.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                pastLogIntent.putExtra(CV.INTENT_IS_INGREDIENT, 0);
                CM.startActivity(pastLogIntent, REQUEST_PAST_LOG, thisActivity);
            }


        } else if (v == mBindingFoodScreen.actCausalityFoodIngrediantsButton) {

            if (getIntent().getExtras().getBoolean("isCommunity", false)) {


                Intent pastLogIngredientIntent = new Intent(thisActivity, ActPastLogsComunity.class);
                pastLogIngredientIntent.putExtra("INTENT_LOG_TYPE", 1);
                pastLogIngredientIntent.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                pastLogIngredientIntent.putExtra(CV.DEMOGRAPHICS_CLASS, getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS, ""));
                pastLogIngredientIntent.putExtra(CV.INTENT_IS_INGREDIENT, 1);
                CM.startActivity(pastLogIngredientIntent, REQUEST_INGREDIENT, thisActivity);
            } else {
                Intent pastLogIngredientIntent = new Intent(thisActivity, ActPastLogs.class);
                pastLogIngredientIntent.putExtra("INTENT_LOG_TYPE", 1);
                pastLogIngredientIntent.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
                pastLogIngredientIntent.putExtra(CV.INTENT_IS_INGREDIENT, 1);
                CM.startActivity(pastLogIngredientIntent, REQUEST_INGREDIENT, thisActivity);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored and this screen stays open.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PAST_LOG) {
                // A name that is blank after trimming, such as "  ", returns early: nothing is
                // added and the screen stays open for another try.
                if (data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME).trim().length() <= 0) {
                    return;
                }
                if (causalityReportModelArr == null) {
                    causalityReportModelArr = new ArrayList<Model_CausalityReport_WS>();
                }

                // Item built with log type 1, the returned server id (0 if absent) and item type 1
                // for a past log. sendBackToPastLogFavResult finishes the screen, so a single pick
                // ends it.
                causalityReportModelArr.add(addFoodModelInList(data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME), 1, data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0), 1));
                sendBackToPastLogFavResult();

            } else if (requestCode == REQUEST_INGREDIENT) {
                if (data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME).trim().length() <= 0) {
                    return;
                }

                if (causalityReportModelArr == null) {
                    causalityReportModelArr = new ArrayList<Model_CausalityReport_WS>();
                }
                // Same as a past-log pick except for item type 2, which marks an ingredient.
                causalityReportModelArr.add(addFoodModelInList(data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME), 1, data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0), 2));
                sendBackToPastLogFavResult();

            } else if (requestCode == REQUEST_FAVORITE) {
                // Favorites answer under their own keys, defaulting to 0 and "". An empty name
                // adds nothing and keeps the screen open.
                int favItemId = data.getExtras().getInt("intent_favorite_id", 0);
                String favItemName = data.getExtras().getString("intent_favorite_name", "");
                if (!TextUtils.isEmpty(favItemName)) {
                    if (causalityReportModelArr == null) {
                        causalityReportModelArr = new ArrayList<Model_CausalityReport_WS>();
                    }
                    // Item type 3 marks a favorite.
                    causalityReportModelArr.add(addFoodModelInList(favItemName, 1, favItemId, 3));
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_CATEGORY) {

                if (data.hasExtra("resultData")) {
                    // The child's serialized list replaces any earlier selection. Without
                    // "resultData" nothing is sent back and the screen stays open.
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_HEALTH) {

                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_FULLNESS) {

                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
        }
    }

    /**
     * Always finishes with RESULT_OK. A null or empty list leaves the bundle without "resultData",
     * so the caller has to check for that key; one past-log pick gives a one-element list.
     */
    private void sendBackToPastLogFavResult() {
        Bundle bundle = new Bundle();

        Intent reultIntent = new Intent();
        if (causalityReportModelArr != null && causalityReportModelArr.size() > 0) {
            bundle.putSerializable("resultData", causalityReportModelArr);
        }
        reultIntent.putExtras(bundle);
        setResult(Activity.RESULT_OK, reultIntent);
        CM.finishActivity(thisActivity);
    }

    /**
     * Copies the four arguments into a new model; the item value is not set, unlike the sleep
     * duration item.
     */
    public Model_CausalityReport_WS addFoodModelInList(String ItemName, int LogTypeID, int ItemID, int ItemSubType) {
        Model_CausalityReport_WS objModel_CausalityReport_WS = new Model_CausalityReport_WS();
        objModel_CausalityReport_WS.setItemName(ItemName);
        objModel_CausalityReport_WS.setLogType(LogTypeID);
        objModel_CausalityReport_WS.setItemId(ItemID);
        objModel_CausalityReport_WS.setItemType(ItemSubType);
        return objModel_CausalityReport_WS;
    }
}
