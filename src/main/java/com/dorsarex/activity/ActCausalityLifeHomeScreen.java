/*
 * Lets the user pick one item for a life-type causality report and hands it back to whichever
 * screen started this one. onCreate binds the layout and calls init, which themes the header and
 * six bordered buttons, routes their clicks to onClick, and hides the favorites button when the
 * starting intent carries isCommunity true. Each button opens a picker screen under its own
 * request code. onActivityResult turns a RESULT_OK reply into causalityReportModelArr, either by
 * building one entry with addModelInList or by taking the picker's whole serialized list.
 * sendBackToPastLogFavResult then returns that list as this activity's own result and finishes.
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
import com.dorsarex.databinding.ActCausalityLifeBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityLifeHomeScreen extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the entries to return and stays null until a picker answers. Past-log and favorite
     * replies append to it, while category, enjoyment and stress replies replace it outright.
     */
    private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
    private ActCausalityLifeBinding mBindingLife;
    ActCausalityLifeHomeScreen thisActivity;
    /**
     * Request codes passed to CM.startActivity and matched in onActivityResult, so each must stay
     * distinct within this screen. The activity and disruptors buttons both use REQUEST_EVENT
     * because their replies are handled the same way.
     */
    public final int REQUEST_EVENT = 1115;
    public final int REQUEST_FAVORITE = 1116;
    public final int REQUEST_CATEGORY = 1117;
    public final int REQUEST_ENJOYMENT = 1118;
    public final int REQUEST_STRESS = 1119;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindingLife = DataBindingUtil.setContentView(this, R.layout.act_causality_life);
        thisActivity = ActCausalityLifeHomeScreen.this;
        init();
    }

    private void init() {
        // Theme colors come from the life log type, and every button border below uses the hover
        // color of that same type.
        mBindingLife.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_LIFE,
                ActCausalityLifeHomeScreen.this));

        mBindingLife.causalityLifeHeader.logEntryGenericHeaderThumb2.setImageResource(CM
                .getThumbByLogEntryHeader2(5));
        mBindingLife.causalityLifeHeader.logEntryGenericHeaderLogLabel2.setText(getResources().
                getString(R.string.log_type_life));
        mBindingLife.causalityLifeHeader.logEntryGenericHeaderSubLabel2.setText(getResources()
                .getString(R.string.common_causality).toUpperCase());

        // setting button with border.
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingLife.actCausalityLifeActivityButton,
                2,
                CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        // A null transformation method drops the button's default text transform, so the label
        // shows exactly as written.
        mBindingLife.actCausalityLifeActivityButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingLife.actCausalityLifeDisruptorsButton,
                2,
                CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingLife.actCausalityLifeDisruptorsButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingLife.actCausalityLifeFavoritesButton,
                2,
                CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingLife.actCausalityLifeFavoritesButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingLife.actCausalityLifeCategoriesButton,
                2,
                CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingLife.actCausalityLifeCategoriesButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingLife.actCausalityLifeEnjoymentButton,
                2,
                CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingLife.actCausalityLifeEnjoymentButton.setTransformationMethod(null);
        KcsDrawable.setRactangleButtonwithOnlyborder(mBindingLife.actCausalityLifeStressButton,
                2,
                CM.getHoverColorByLogType(CV.LOG_TYPE_LIFE, thisActivity),
                6,
                ContextCompat.getColor(thisActivity, R.color.white));
        mBindingLife.actCausalityLifeStressButton.setTransformationMethod(null);

        // all click listeners
        mBindingLife.causalityLifeHeader.logEntryImageBack.setOnClickListener(this);
        mBindingLife.actCausalityLifeCategoriesButton.setOnClickListener(this);
        mBindingLife.actCausalityLifeEnjoymentButton.setOnClickListener(this);
        mBindingLife.actCausalityLifeStressButton.setOnClickListener(this);
        mBindingLife.actCausalityLifeFavoritesButton.setOnClickListener(this);
        mBindingLife.actCausalityLifeActivityButton.setOnClickListener(this);
        mBindingLife.actCausalityLifeDisruptorsButton.setOnClickListener(this);

        // Expects the starting intent to carry an extras bundle; the isCommunity flag itself
        // defaults to false when that key is absent.
        boolean isCommunity = getIntent().getExtras().
                getBoolean("isCommunity", false);
        // In community mode the favorites picker is not offered, so REQUEST_FAVORITE replies can
        // only arrive otherwise.
        if (isCommunity) {
            mBindingLife.actCausalityLifeFavoritesButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the bound buttons; the back arrow finishes without
        // setting any result.
        if (v == mBindingLife.causalityLifeHeader.logEntryImageBack) {
            CM.finishActivity(thisActivity);

        } else if (v == mBindingLife.actCausalityLifeCategoriesButton) {
            Intent causalityCategory = new Intent(thisActivity, ActCausalityCategoryLifeScreen.class);
            CM.startActivity(causalityCategory, REQUEST_CATEGORY, thisActivity);

        } else if (v == mBindingLife.actCausalityLifeEnjoymentButton) {
            Intent causalityEnjoyment = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            // Enjoyment and stress open the same attributes screen and are told apart only by
            // subtype 1 or 2. Log type 5 matches the header thumb index used in init.
            causalityEnjoyment.putExtra("INTENT_LOG_TYPE", 5);
            causalityEnjoyment.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 1);
            CM.startActivity(causalityEnjoyment, REQUEST_ENJOYMENT, thisActivity);
        } else if (v == mBindingLife.actCausalityLifeStressButton) {
            Intent causalityStress = new Intent(thisActivity, ActCausalityAttributesScreen.class);
            causalityStress.putExtra("INTENT_LOG_TYPE", 5);
            causalityStress.putExtra(CV.CAUSALITY_ATTRIBUTE_SUBTYPE, 2);
            CM.startActivity(causalityStress, REQUEST_STRESS, thisActivity);
        } else if (v == mBindingLife.actCausalityLifeFavoritesButton) {
            Intent favIntent = new Intent(thisActivity, ActSearchFavorites.class);
            favIntent.putExtra("INTENT_LOG_TYPE", 5);
            // Marks the favorites search as opened from causality; its subcategory comes from
            // CV.LOG_SUBCATEGORY_ID_0 rather than a literal.
            favIntent.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
            favIntent.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
            CM.startActivity(favIntent, REQUEST_FAVORITE, thisActivity);
        } else if (v == mBindingLife.actCausalityLifeActivityButton) {
            // Activity and disruptors both open past logs with identical extras except the
            // subcategory id, which is 1 here and 2 for disruptors.
            Intent pastLog = new Intent(thisActivity, ActPastLogs.class);
            pastLog.putExtra("INTENT_LOG_TYPE", 5);
            pastLog.putExtra(CV.INTENT_IS_INGREDIENT, 0);
            pastLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
            pastLog.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, 1);
            CM.startActivity(pastLog, REQUEST_EVENT, thisActivity);
        } else if (v == mBindingLife.actCausalityLifeDisruptorsButton) {
            Intent pastLog = new Intent(thisActivity, ActPastLogs.class);
            pastLog.putExtra("INTENT_LOG_TYPE", 5);
            pastLog.putExtra(CV.INTENT_IS_INGREDIENT, 0);
            pastLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
            pastLog.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, 2);
            CM.startActivity(pastLog, REQUEST_EVENT, thisActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as backing out of a picker, leaves this screen open with the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_EVENT) {
                // A past-log reply counts only when its item name is non-blank after trimming. For
                // example, a name of "  " is ignored and this screen stays open.
                if (data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME).trim().length() > 0) {
                    if (causalityReportModelArr == null) {
                        causalityReportModelArr = new ArrayList<>();
                    }
                    String pastlogname = data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME);
                    // The server id defaults to 0 when absent. Item type 1 marks a past-log entry,
                    // versus 3 for a favorite.
                    int serverId = data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0);
                    causalityReportModelArr.add(addModelInList(pastlogname,
                            5, serverId, 1));
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_FAVORITE) {
                // Favorite replies are read under their own keys. An empty or missing name adds
                // nothing and keeps this screen open.
                int favId = data.getExtras().getInt("intent_favorite_id", 0);
                String favname = data.getExtras().getString("intent_favorite_name", "");
                if (!TextUtils.isEmpty(favname)) {
                    if (causalityReportModelArr == null) {
                        causalityReportModelArr = new ArrayList<>();
                    }
                    causalityReportModelArr.add(addModelInList(favname, 5, favId, 3));
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_CATEGORY) {
                // For category, enjoyment and stress replies, the picker's whole list replaces any
                // entries gathered so far. A reply without resultData changes nothing and leaves
                // the screen open.
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>)
                            data.getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_ENJOYMENT) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.
                            getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            } else if (requestCode == REQUEST_STRESS) {
                if (data.hasExtra("resultData")) {
                    causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data.
                            getExtras().getSerializable("resultData");
                    sendBackToPastLogFavResult();
                }
            }
        }
    }

    /**
     * Builds the reply and puts the list under resultData only when it is non-empty. An empty list
     * therefore still returns RESULT_OK, but with no resultData extra. Finishing here means each
     * accepted pick ends this screen.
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

    /**
     * Fills a fresh model from its arguments. For example, a favorite named "Walk" with id 42
     * becomes itemName "Walk", logType 5, itemId 42 and itemType 3.
     */
    public Model_CausalityReport_WS addModelInList(String itemName, int logType, int itemId, int itemtype) {
        Model_CausalityReport_WS causalityModel = new Model_CausalityReport_WS();
        causalityModel.setItemName(itemName);
        causalityModel.setLogType(logType);
        causalityModel.setItemId(itemId);
        causalityModel.setItemType(itemtype);
        return causalityModel;
    }
}
