/*
 * Lets the user pick a causality item for the drink log type through one of five buttons (past-log
 * items, ingredients, favorites, categories, hydration attributes), then hands that pick back to
 * whichever screen opened it. The flow runs in order. onCreate binds the layout and calls init,
 * which styles and wires the buttons. onClick starts a picker screen with its own request code.
 * onActivityResult turns the picker's reply into Model_CausalityReport_WS entries, and
 * sendBackToPastLogFavResult returns them and finishes. The launching intent's "isCommunity" extra
 * hides favorites and sends the item and ingredient picks to the community past-log screen.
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
import com.dorsarex.databinding.ActCausalityDrinkBinding;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class ActCausalityDrinkHomeScreen extends AppCompatActivity implements View.OnClickListener{
	
	/**
	 * Holds this activity so it can be passed as the Context for intents and CM helper calls.
	 */
	ActCausalityDrinkHomeScreen thisActivity;
	private ActCausalityDrinkBinding mBindingDrink;
	/**
	 * Starts out null and is created lazily on the first accepted result. Every path that fills it
	 * also finishes the activity, so a single-pick result adds exactly one entry, while category
	 * and hydration results replace the whole list.
	 */
	private ArrayList<Model_CausalityReport_WS> causalityReportModelArr;
	/**
	 * The five request codes let onActivityResult tell which picker is replying, so each onClick
	 * branch must use the code that its result branch checks.
	 */
	public final int REQUEST_PAST_LOG = 1115, REQUEST_INGREDIENT = 1116,
			REQUEST_FAVORITE = 1117, REQUEST_CATEGORY = 1118,REQUEST_HYDRATION=1119;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must be assigned before init runs, because init reads every view through it.
		mBindingDrink = DataBindingUtil.setContentView(this,R.layout.act_causality_drink);
		thisActivity = this;
		init();
	}
	

	/**
	 * Applies the drink theme and header text, then gives all five buttons the same border styling
	 * and registers this activity as their click listener.
	 */
	private void init() {
		mBindingDrink.setLogTypeTheme(CM.getBinderByLogType(CV.LOG_TYPE_DRINK,
				this));
		mBindingDrink.causalityDrinkHeader.logEntryGenericHeaderThumb2.setImageResource(CM.getThumbByLogEntryHeader2(CV.LOG_TYPE_DRINK));
		mBindingDrink.causalityDrinkHeader.logEntryGenericHeaderLogLabel2.setText(getResources().getString(
				R.string.log_type_drink));
		mBindingDrink.causalityDrinkHeader.logEntryGenericHeaderSubLabel2.setText(getResources().getString(
				R.string.common_causality).toUpperCase());
		KcsDrawable.setRactangleButtonwithOnlyborder(
				mBindingDrink.actCausalityDrinkItemsButton, 2,CM.getHoverColorByLogType(CV.LOG_TYPE_DRINK, thisActivity), 6, ContextCompat.getColor(
						thisActivity,R.color.white));
		// A null transformation method stops the button from applying its default text
		// transformation, such as all caps, so the label shows exactly as written.
		mBindingDrink.actCausalityDrinkItemsButton
				.setTransformationMethod(null);
		KcsDrawable.setRactangleButtonwithOnlyborder(
				mBindingDrink.actCausalityDrinkIngrediantsButton, 2,CM.getHoverColorByLogType(CV.LOG_TYPE_DRINK, thisActivity), 6, ContextCompat.getColor(
						thisActivity,R.color.white));
		mBindingDrink.actCausalityDrinkIngrediantsButton
				.setTransformationMethod(null);
		KcsDrawable.setRactangleButtonwithOnlyborder(
				mBindingDrink.actCausalityDrinkFavoritesButton, 2,CM.getHoverColorByLogType(CV.LOG_TYPE_DRINK, thisActivity), 6, ContextCompat.getColor(
						thisActivity,R.color.white));
		mBindingDrink.actCausalityDrinkFavoritesButton
				.setTransformationMethod(null);
		KcsDrawable.setRactangleButtonwithOnlyborder(
				mBindingDrink.actCausalityDrinkCategoriesButton, 2,CM.getHoverColorByLogType(CV.LOG_TYPE_DRINK, thisActivity), 6, ContextCompat.getColor(
						thisActivity,R.color.white));
		mBindingDrink.actCausalityDrinkCategoriesButton
				.setTransformationMethod(null);
		KcsDrawable.setRactangleButtonwithOnlyborder(
				mBindingDrink.actCausalityDrinkHydrationButton, 2,CM.getHoverColorByLogType(CV.LOG_TYPE_DRINK, thisActivity), 6, ContextCompat.getColor(
						thisActivity,R.color.white));
		mBindingDrink.actCausalityDrinkHydrationButton
				.setTransformationMethod(null);
		

		mBindingDrink.causalityDrinkHeader.logEntryImageBack.setOnClickListener(this);
		mBindingDrink.actCausalityDrinkCategoriesButton.setOnClickListener(this);
		mBindingDrink.actCausalityDrinkHydrationButton.setOnClickListener(this);
		mBindingDrink.actCausalityDrinkFavoritesButton.setOnClickListener(this);
		mBindingDrink.actCausalityDrinkItemsButton.setOnClickListener(this);
		mBindingDrink.actCausalityDrinkIngrediantsButton.setOnClickListener(this);

		// The launching intent has to carry extras, since getExtras() returns null when there are
		// none. The same flag is read again in onClick.
		if (this.getIntent().getExtras().getBoolean("isCommunity", false)) {
			mBindingDrink.actCausalityDrinkFavoritesButton.setVisibility(View.GONE);
		}

	}
	
	
	@Override
	public void onClick(View v) {
		// Views are matched by identity, so only the bound header back image and the five buttons
		// lead to any action.
		if (v == mBindingDrink.causalityDrinkHeader.logEntryImageBack) {
			CM.finishActivity(thisActivity);
		} else if (v == mBindingDrink.actCausalityDrinkCategoriesButton) {
			Intent openCategories = new Intent(thisActivity, ActCausalityCategoryDrinkScreen.class);
			CM.startActivity(openCategories, REQUEST_CATEGORY, thisActivity);
		} else if (v == mBindingDrink.actCausalityDrinkHydrationButton) {
			Intent openHydration = new Intent(thisActivity, ActCausalityAttributesScreen.class);
			// The log-type value 2 sent to each picker is the same value that addModelInList
			// stores as logTypeId.
			openHydration.putExtra("INTENT_LOG_TYPE", 2);
			CM.startActivity(openHydration, REQUEST_HYDRATION, thisActivity);
		} else if (v == mBindingDrink.actCausalityDrinkFavoritesButton) {
			Intent openFavorites = new Intent(thisActivity, ActSearchFavorites.class);
			openFavorites.putExtra("INTENT_LOG_TYPE", 2);
			openFavorites.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
			openFavorites.putExtra(CV.INTENT_LOG_SUBCATEGORY_ID, CV.LOG_SUBCATEGORY_ID_0);
			CM.startActivity(openFavorites, REQUEST_FAVORITE, thisActivity);
		} else if (v == mBindingDrink.actCausalityDrinkItemsButton) {
			// Items and ingredients open the same past-log screen and differ only in
			// INTENT_IS_INGREDIENT (0 or 1) and the request code. The community variant also
			// passes on DEMOGRAPHICS_CLASS, defaulting to an empty string.
			if (this.getIntent().getExtras().getBoolean("isCommunity", false)) {
				Intent openPastLog = new Intent(thisActivity, ActPastLogsComunity.class);
				openPastLog.putExtra("INTENT_LOG_TYPE", 2);
				openPastLog.putExtra(CV.DEMOGRAPHICS_CLASS, this.getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS, ""));

				openPastLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
				openPastLog.putExtra(CV.INTENT_IS_INGREDIENT, 0);
				CM.startActivity(openPastLog, REQUEST_PAST_LOG, thisActivity);

			} else {
				Intent openPastLog = new Intent(thisActivity, ActPastLogs.class);
				openPastLog.putExtra("INTENT_LOG_TYPE", 2);
				openPastLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
				openPastLog.putExtra(CV.INTENT_IS_INGREDIENT, 0);
				CM.startActivity(openPastLog, REQUEST_PAST_LOG, thisActivity);
			}
		} else if (v == mBindingDrink.actCausalityDrinkIngrediantsButton) {
			if (this.getIntent().getExtras().getBoolean("isCommunity", false)) {
				Intent openPastLog = new Intent(thisActivity, ActPastLogsComunity.class);
				openPastLog.putExtra("INTENT_LOG_TYPE", 2);
				openPastLog.putExtra(CV.DEMOGRAPHICS_CLASS, this.getIntent().getExtras().getString(CV.DEMOGRAPHICS_CLASS, ""));
				openPastLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
				openPastLog.putExtra(CV.INTENT_IS_INGREDIENT, 1);
				CM.startActivity(openPastLog, REQUEST_INGREDIENT, thisActivity);
			} else {
				Intent openPastLog = new Intent(thisActivity, ActPastLogs.class);
				openPastLog.putExtra("INTENT_LOG_TYPE", 2);
				openPastLog.putExtra(CV.INTENT_IS_FROM_CAUSALITY, true);
				openPastLog.putExtra(CV.INTENT_IS_INGREDIENT, 1);
				CM.startActivity(openPastLog, REQUEST_INGREDIENT, thisActivity);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, for example when the picker is closed with back, is
		// ignored and this screen stays open.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_PAST_LOG) {

				// The picker must return the item-name extra. A name that is blank after trimming
				// is dropped and the activity stays open.
				if (data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME).trim()
						.length() > 0) {
					if (causalityReportModelArr == null) {
						causalityReportModelArr = new ArrayList<>();
					}
					// The item type records where the pick came from: 1 for past log, 2 for
					// ingredient, 3 for favorite. For example, the name "Tea" with server id 42
					// becomes a model with name "Tea", logType 2, itemId 42 and itemType 1. A
					// missing id becomes 0.
					causalityReportModelArr.add(addModelInList(data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME), 2, data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0),1));
					sendBackToPastLogFavResult();
				}

			} else if (requestCode == REQUEST_INGREDIENT) {

				if (data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME).trim()
						.length() > 0) {
					if (causalityReportModelArr == null) {
						causalityReportModelArr = new ArrayList<>();
					}
					causalityReportModelArr.add(addModelInList(data.getStringExtra(CV.INTENT_PAST_LOG_ITEMNAME), 2, data.getIntExtra(CV.INTENT_PAST_LOG_SERVER_ITEMID, 0),2));
					sendBackToPastLogFavResult();
				}

			} else if (requestCode == REQUEST_FAVORITE) {
				int favoriteId;
				String favoriteName;
				favoriteId = data.getExtras().getInt("intent_favorite_id", 0);
				favoriteName = data.getExtras().getString("intent_favorite_name", "");

				// Unlike the past-log branches, this check does not trim the name, so a
				// whitespace-only favorite name is still accepted.
				if (!TextUtils.isEmpty(favoriteName)) {
					if (causalityReportModelArr == null) {
						causalityReportModelArr = new ArrayList<>();
					}
					causalityReportModelArr.add(addModelInList(favoriteName, 2, favoriteId,3));
					sendBackToPastLogFavResult();
				}
			} else if (requestCode == REQUEST_CATEGORY) {
				// Category and hydration pickers return a whole list, which replaces any earlier
				// list instead of being appended to it.
				if (data.hasExtra("resultData")) {
					causalityReportModelArr = (ArrayList<Model_CausalityReport_WS>) data
							.getExtras().getSerializable("resultData");
					sendBackToPastLogFavResult();
				}

			}else if (requestCode == REQUEST_HYDRATION) {

				if (data.hasExtra("resultData")) {
					causalityReportModelArr=(ArrayList<Model_CausalityReport_WS>) data.getExtras().getSerializable("resultData");
					sendBackToPastLogFavResult();

				}
			}

		}

	}
	
	
	/**
	 * Only a non-empty list is put under "resultData". An empty or null list still gives the
	 * caller RESULT_OK, but with no "resultData" extra, and the activity finishes either way.
	 */
	private void sendBackToPastLogFavResult() {
		Bundle bundle = new Bundle();
		Intent result = new Intent();

		if (causalityReportModelArr != null && causalityReportModelArr.size() > 0) {
			bundle.putSerializable("resultData", causalityReportModelArr);
		}
		result.putExtras(bundle);
		setResult(RESULT_OK, result);
		CM.finishActivity(thisActivity);
	}

	/**
	 * Builds one report entry from the picker's values without adding it to the list. The callers
	 * append the entry themselves.
	 */
	public Model_CausalityReport_WS addModelInList(String itemName, int logTypeId, int itemId, int CausalityItemType) {
		Model_CausalityReport_WS mCausalModel = new Model_CausalityReport_WS();
		mCausalModel.setItemName(itemName);
		mCausalModel.setLogType(logTypeId);
		mCausalModel.setItemId(itemId);
		mCausalModel.setItemType(CausalityItemType);
		return mCausalModel;
	}


	/**
	 * Only defers to the superclass, so resuming does not refresh any state.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	
	
}
