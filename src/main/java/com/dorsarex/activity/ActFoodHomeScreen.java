/*
 * Shows today's food logs as a progress ring of meals against a daily goal, plus one swipeable row
 * per log with health and fullness rings and item chips. onResume rebuilds everything through
 * setHeaderValues. That method reads the food-log and food-setting tables for the current date,
 * sizes and draws the ring, then calls setValues to inflate a row per log. Each row keeps its
 * index in its tag, so its click, swipe and delete handlers look the log up in arrFoodLog by
 * position. A left swipe reveals a delete label, and confirming it deletes the log online or marks
 * it offline before rebuilding or restarting. A local broadcast receiver is registered in onResume
 * and unregistered in onPause, and it re-runs onResume when a broadcast for the food log type
 * arrives.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvatro.KcsRingCircle;
import com.selrolio.OnCommondialogListener;
import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.databinding.ActFoodHomescreenBinding;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.OnSwipeTouchListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implements View.OnClickListener so the header buttons and toolbar images share the single
 * onClick dispatcher below.
 */
public class ActFoodHomeScreen extends ActParent implements View.OnClickListener {

	ActFoodHomeScreen thisActivity;
	ActFoodHomescreenBinding mBinding;
	/**
	 * Swipe thresholds in pixels, converted in init from baselines given at 160 dpi.
	 */
	private int REL_SWIPE_MIN_DISTANCE;
	private int REL_SWIPE_MAX_OFF_PATH;
	private int REL_SWIPE_THRESHOLD_VELOCITY;
	/**
	 * Today's logs in display order. Each row's tag is its index here, so this list must stay in
	 * step with the rows until the next rebuild.
	 */
	ArrayList<Model_FoodLog_WS> arrFoodLog;
	/**
	 * Holds the delete label most recently revealed by a left swipe. Another left swipe hides it
	 * before revealing its own, so two labels never show at once.
	 */
	KcsTextView swipeOpenView;
	/**
	 * True while mReceiverRefreshData is registered, which prevents a second registration when
	 * onResume runs again from the receiver.
	 */
	public boolean isRegistered;
	ReceiverReloadData mReceiverRefreshData;
	Tbl_FoodLog foodLogTable;
	Tbl_SettingFood foodSettingTable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thisActivity = this;
		// The binding must exist before prepareHeader and init run, because both reach their views
		// through mBinding.
		mBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_food_homescreen);
		prepareHeader();
		init();
	}

	private void prepareHeader() {
		mBinding.foodHomescreenRltvHeader.commonHeaderImgBack.setOnClickListener(thisActivity);
		mBinding.foodHomescreenRltvHeader.commonHeaderImgMore.setOnClickListener(thisActivity);
		mBinding.foodHomescreenRltvHeader.commonHeaderTxtHeader.setText(getResources().getString(R.string.log_type_food));
	}

	private void init() {
		CM.setAdBanner(mBinding.banner);
		float dpi = thisActivity.getResources().getDisplayMetrics().densityDpi;
		// Converts dp to px with rounding. At 480 dpi, 120 * 480 / 160 + 0.5 = 360.5, which
		// truncates to 360.
		REL_SWIPE_MIN_DISTANCE = (int) (120.0f * dpi / 160.0f + 0.5);
		REL_SWIPE_MAX_OFF_PATH = (int) (250.0f * dpi / 160.0f + 0.5);
		REL_SWIPE_THRESHOLD_VELOCITY = (int) (200.0f * dpi / 160.0f + 0.5);
		foodLogTable = new Tbl_FoodLog(thisActivity);
		foodSettingTable = new Tbl_SettingFood(thisActivity);
		mBinding.foodHomescreenImgData.setOnClickListener(thisActivity);
		mBinding.foodHomescreenImgLog.setOnClickListener(thisActivity);
		mBinding.foodHomescreenImgCalender.setOnClickListener(thisActivity);
		// paServerDataAvailableListener's callbacks switch the header's more button between the
		// pulsing new-data look and the plain look.
		checkForNewPAData(1, paServerDataAvailableListener);
		layoutSizeSet();
	}

	/**
	 * Recomputes today's figures and redraws the whole screen. It is called from onResume and
	 * after deletes.
	 */
	private void setHeaderValues() {
		String currentdate = CM.getCurrentDate("yyyy-MM-dd");
		// The current day is passed as a yyyy-MM-dd string for the table queries.
		arrFoodLog = foodLogTable.getDataForFoodHomeScreen(thisActivity, currentdate);

		ArrayList<Model_SettingFood_DB> arrFoodSetting = foodSettingTable.SelectAll();

		// The boolean selects two different counts for the same day. The true count drives the
		// ring, the total label and the goal check; the false count is shown as today's logs.
		int allMealTypeCount = foodLogTable.getAllMealTypeCount(currentdate, true);
		int sumofCount = foodLogTable.getAllMealTypeCount(currentdate, false);

		int dailyGoal = 0;
		if (arrFoodSetting != null && arrFoodSetting.size() > 0) {
			// The goal is the stored track number plus one, so a track number of 2 gives a goal of
			// 3. With no settings row the goal stays 0.
			dailyGoal = arrFoodSetting.get(0).TrackNumber + 1;
		}

		if (mBinding.foodHomescreenLnrDynemicView != null) {
			// Old rows are cleared first, so repeated onResume calls do not stack duplicate rows.
			mBinding.foodHomescreenLnrDynemicView.removeAllViews();
		}
		if (arrFoodLog != null && arrFoodLog.size() > 0) {
			setValues(allMealTypeCount);
		}
		// These defaults apply on SDK 23 and below. Newer releases switch to the naught dimensions
		// and then apply the density and tablet adjustments below.
		int marginTop = (int) thisActivity.getResources().getDimension(R.dimen.margin_500dp);
		int height = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_height);
		int width = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_width);
		if (android.os.Build.VERSION.SDK_INT > 23) {
			height = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_height_naught);
			width = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_width_naught);
			// The dpi is rebuilt from the density scale, e.g. 2.625 * 160 = 420.
			int densityDpi = (int) (thisActivity.getResources().getDisplayMetrics().density * 160f);
			if (densityDpi > 320 && densityDpi < 480) {
				// Between 320 and 480 exclusive, the width grows. At 420 dpi it is multiplied by
				// 480 / 420, about 1.14.
				width = (int) (width * (480.0 / densityDpi));
			} else if (densityDpi > 480 && densityDpi < 640) {
				// Between 480 and 640 exclusive, the width scales by densityDpi / 560, so 560
				// leaves it unchanged and 600 widens it by about 7 percent. At exactly 320 or 480
				// dpi no branch runs.
				width = (int) (width * densityDpi / 560.0);
			} else if (densityDpi == 640) {
				height = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_height_naught_LG_340);
				width = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_width_naught_LG_340);
			}
			// On tablets, margin, height and width are replaced only at exactly 160 or 320 dpi,
			// overriding any phone adjustment made above.
			if (thisActivity.getResources().getBoolean(R.bool.isTablet)) {
				if (densityDpi == 160) {
					marginTop = (int) thisActivity.getResources().getDimension(R.dimen.margin_160dp_tab);
					height = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_height_160_tab);
					width = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_width_160_tab);
				} else if (densityDpi == 320) {
					marginTop = (int) thisActivity.getResources().getDimension(R.dimen.margin_320dp_tab);
					height = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_height_tab);
					width = (int) thisActivity.getResources().getDimension(R.dimen.home_circle_width_tab);
				}
			}
		}
		// Hands the computed size and margin, four colors, the goal and the count to the ring
		// view. The invalidate call below makes the view redraw with them.
		KcsDrawable.setRingCircleWithParts(width, height, marginTop,
				ContextCompat.getColor(thisActivity, R.color.common_white_color_with_9_per_opacity), ContextCompat.getColor(thisActivity, R.color.food_graph_color_1), ContextCompat.getColor(thisActivity, R.color.food_graph_color_2), ContextCompat.getColor(thisActivity, R.color.detail_circle_line_color), 2,
				(int) thisActivity.getResources().getDimension(R.dimen.margin_5dp),
				dailyGoal, allMealTypeCount, mBinding.foodHomescreenRingcirclePart);

		mBinding.foodHomescreenTxtTodaylog.setText(getString(R.string.logs_today, sumofCount));
		mBinding.foodHomescreenTxtTotalLog.setText(String.valueOf(allMealTypeCount));
		mBinding.foodHomescreenTxtDailyGoal.setText(getString(R.string.daily_goal, dailyGoal));
		mBinding.foodHomescreenRingcirclePart.invalidate();

		// With a goal of 0 (no settings row), any count meets it, so the completed image shows.
		if (allMealTypeCount >= dailyGoal) {
			mBinding.foodHomescreenImgGoalCompleted.setVisibility(View.VISIBLE);
		} else {
			mBinding.foodHomescreenImgGoalCompleted.setVisibility(View.GONE);
		}
	}

	/**
	 * Appends one row per arrFoodLog entry to the dynamic container. mealCount is only forwarded
	 * to the delete path.
	 */
	private void setValues(final int mealCount) {
		for (int i = 0; i < arrFoodLog.size(); i++) {
			String strFoodType;
			final View rowView = View.inflate(thisActivity, R.layout.row_food_homescreen, null);
			Model_FoodLog_WS foodLog = arrFoodLog.get(i);
			final LinearLayout rowLinearLayoutMain = rowView.findViewById(R.id.row_food_hoemscreen_lnr_main);
			ImageView imgFood = rowView.findViewById(R.id.row_food_hoemscreen_imgFood);

			KcsDrawable.setRoundWithImage(imgFood, ContextCompat.getColor(thisActivity, R.color.food_common), ContextCompat.getColor(thisActivity, R.color.food_common), (int) thisActivity.getResources().getDimension(R.dimen.margin_5dp), 0, 0);

			KcsTextView txtDateTime = rowView.findViewById(R.id.row_food_hoemscreen_txtDateTime);
			final KcsTextView txtDelete = rowView.findViewById(R.id.delete_textview);
			String logDate = foodLog.getLogDateTime();
			// Reformats the stored timestamp for display. For example, a time of 14:05:00 becomes
			// the weekday name followed by 02:05 PM.
			String dateTime = CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "EEEE hh:mm aaa", logDate);
			txtDateTime.setText(dateTime);


			KcsTextView txtFoodType = rowView.findViewById(R.id.row_food_hoemscreen_txtFoodType);
			strFoodType = CM.getFoodTypeString(arrFoodLog.get(i).getFoodType());
			txtFoodType.setText(strFoodType);

			KcsTextView txtFoodName = rowView.findViewById(R.id.row_food_hoemscreen_txtFoodFavourite);
			txtFoodName.setText(foodLog.getFavoriteName());

			View viewRingCircle1 = rowView.findViewById(R.id.food_homescreen_common_ring_circle_with_properties1);
			KcsTextView txtPropertyName1 = viewRingCircle1.findViewById(R.id.CommonRingCircle_txtPropertyName);
			KcsTextView txtPropertyValue1 = viewRingCircle1.findViewById(R.id.CommonRingCircle_txtPropertyValue);
			KcsRingCircle ringCircle1 = viewRingCircle1.findViewById(R.id.CommonRingCircle_RingCirclePercentage);

			txtPropertyName1.setText(getResources().getString(R.string.food_health));
			// The raw health value is passed through getProportionalValue with 4 before conversion
			// to text, while the ring below takes the separate percentage getter.
			txtPropertyValue1.setText(Model_FoodLog_WS.healthValueToReadableString(CM.getProportionalValue(foodLog.getFoodHealth(), 4)));

			KcsDrawable.setRingCircle(ContextCompat.getColor(thisActivity, R.color.food_graph_color_1_with_50_percent_oapcity), ContextCompat.getColor(thisActivity, R.color.food_graph_color_1),
					foodLog.getFoodHealthInPercentage(), 2, (int) thisActivity.getResources().getDimension(R.dimen.margin_5dp), ringCircle1, 0);


			View viewRingCircle2 = rowView.findViewById(R.id.food_homescreen_common_ring_circle_with_properties2);
			KcsTextView txtPropertyName2 = viewRingCircle2.findViewById(R.id.CommonRingCircle_txtPropertyName);
			KcsTextView txtPropertyValue2 = viewRingCircle2.findViewById(R.id.CommonRingCircle_txtPropertyValue);
			KcsRingCircle ringCircle2 = viewRingCircle2.findViewById(R.id.CommonRingCircle_RingCirclePercentage);

			txtPropertyName2.setText(getResources().getString(R.string.food_fullness));
			txtPropertyValue2.setText(Model_FoodLog_WS.fullnessValueToReadableString(CM.getProportionalValue(foodLog.getFoodFullness(), 4)));

			KcsDrawable.setRingCircle(ContextCompat.getColor(thisActivity, R.color.food_graph_color_1_with_50_percent_oapcity), ContextCompat.getColor(thisActivity, R.color.food_graph_color_1),
					foodLog.getFoodFullnessInPercentage(), 2, (int) thisActivity.getResources().getDimension(R.dimen.margin_5dp), ringCircle2, 0);

			LinearLayout linearDynemicView = rowView.findViewById(R.id.row_food_hoemscreen_linearDynemicView);
			final List<Model_FoodLog_WS.FoodItems> foodItemList = foodLog.getListOfItems();
			// Sorts the returned list in ascending order of isIngredient, so items with the
			// smaller flag come first. Items with equal flags keep their relative order because
			// Collections.sort is stable.
			Collections.sort(foodItemList, new Comparator<Model_FoodLog_WS.FoodItems>() {
				@Override
				public int compare(Model_FoodLog_WS.FoodItems lhs, Model_FoodLog_WS.FoodItems rhs) {
					return lhs.getIsIngredient() < rhs.getIsIngredient() ? -1 : (lhs.getIsIngredient() > rhs.getIsIngredient()) ? 1 : 0;
				}
			});
			for (int j = 0; j < foodItemList.size(); j++) {
				// Copied to a final local so that each click listener opens the dialog for its own
				// item.
				final int finalJ = j;
				View rowFoodItem = View.inflate(thisActivity, R.layout.common_img_with_circle_with_multiple_properties, null);
				// The id is the item's index within its log, so the same ids repeat across rows.
				rowFoodItem.setId(j);
				KcsTextView txtCommonPropertyName = rowFoodItem.findViewById(R.id.CommonRingCircle_txtPropertyName);
				KcsTextView txtCommonPropertyValue = rowFoodItem.findViewById(R.id.CommonRingCircle_txtPropertyValue);

				txtCommonPropertyName.setText(foodItemList.get(j).getItemName());
				txtCommonPropertyValue.setText(TextUtils.join(", ", foodItemList.get(j).getItemStrings()));

				LinearLayout linearLayoutCommonPropertyImage = rowFoodItem.findViewById(R.id.CommonRingCircle_ll_category);
				// Adds one icon per category entry. The item's isIngredient flag decides which
				// drawable variant getItem picks.
				for (int k = 0; k < foodItemList.get(j).getLogItemCategoryList().size(); k++) {
					linearLayoutCommonPropertyImage.addView(getItem(foodItemList.get(j).getLogItemCategoryList().get(k).getLogCategoryTypeId(), foodItemList.get(j).getIsIngredient()));
				}
				linearDynemicView.addView(rowFoodItem);
				rowFoodItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showItemDialog(foodItemList.get(finalJ));
					}
				});
			}

			final HorizontalScrollView hv = rowView.findViewById(R.id.rec001);
			hv.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
				public void onClick() {
					final int pos = (int) rowView.getTag();
				}
			});

			// The tag is set before any handler can fire, and every handler below reads the index
			// back from it.
			rowView.setTag(i);
			txtDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The server id is looked up at click time through the row's index into the
					// current arrFoodLog.
					final int pos = (int) rowView.getTag();
					final int ServerID = arrFoodLog.get(pos).getServerLogId();
					int size = arrFoodLog.size();
					showMessageForDeleteFoodLog(ServerID, rowLinearLayoutMain, size, mealCount);
				}
			});

			rowView.setOnTouchListener(new OnSwipeTouchListener(thisActivity) {
				public void onSwipeRight() {
					final int pos = (int) rowView.getTag();
					final int ServerID = arrFoodLog.get(pos).getServerLogId();
					// A right swipe hides this row's delete label.
					txtDelete.setVisibility(View.GONE);
				}

				public void onSwipeLeft() {
					final int pos = (int) rowView.getTag();
					// Hides a label revealed on another row before this row's label is shown and
					// remembered.
					if (swipeOpenView != null) {
						swipeOpenView.setVisibility(View.GONE);
						swipeOpenView = null;
					}
					swipeOpenView = txtDelete;
					swipeOpenView.setVisibility(View.VISIBLE);

				}

				// Single and double taps both open this log for editing.
				public void onClick() {
					int position = (int) rowView.getTag();
					onClickListner(position);
				}

				public void onDoubleClick() {
					int position = (int) rowView.getTag();
					onClickListner(position);
				}
			});
			mBinding.foodHomescreenLnrDynemicView.addView(rowView);
		}
	}

	/**
	 * Shows only the item's name in a centered, full-width dialog with a transparent window
	 * background. A back press or a touch outside closes it.
	 */
	private void showItemDialog(Model_FoodLog_WS.FoodItems foodItemse) {
		final Dialog dialog = new Dialog(thisActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.setCancelable(true);
		dialog.setContentView(R.layout.dialog_show_itemname);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		KcsTextView txtName = dialog.findViewById(R.id.tvItemName);
		txtName.setText(foodItemse.getItemName());
		dialog.show();
	}

	private void onClickListner(int position) {
		// Opens the generic log-entry screen with INTENT_LOG_TYPE 1 and the log's server id under
		// the edit log id key. It does nothing when the list is null or empty.
		if (arrFoodLog != null && arrFoodLog.size() > 0) {
			Intent intent = new Intent(thisActivity, ActGenericLogEntry.class);
			intent.putExtra("INTENT_LOG_TYPE", 1);
			intent.putExtra("edit log id", arrFoodLog.get(position).getServerLogId());
			CM.startActivity(intent, thisActivity);
		}
	}

	/**
	 * Inflates a category image and sets one of two drawables for each known category id. An
	 * isIngredient of 1 picks the plain drawable and any other value picks the act variant. An id
	 * that matches no branch returns the image with no drawable set.
	 */
	private ImageView getItem(final int CategoryId, final int isIngredient) {
		View mainView = View.inflate(thisActivity, R.layout.common_log_category_image, null);
		ImageView img = mainView.findViewById(R.id.CommonRingCircle_RingCirclePercentage);

		if (CategoryId == 1) {
			img.setImageDrawable(isIngredient == 1 ? ContextCompat.getDrawable(thisActivity, R.drawable.detail_fruits) : ContextCompat.getDrawable(thisActivity, R.drawable.detail_fruitsact));
		} else if (CategoryId == 109) {
			img.setImageDrawable(isIngredient == 1 ? ContextCompat.getDrawable(thisActivity, R.drawable.detail_veggies) : ContextCompat.getDrawable(thisActivity, R.drawable.detail_veggiesact));
		} else if (CategoryId == 110) {
			img.setImageDrawable(isIngredient == 1 ? ContextCompat.getDrawable(thisActivity, R.drawable.detail_protein) : ContextCompat.getDrawable(thisActivity, R.drawable.detail_proteinact));
		} else if (CategoryId == 111) {
			img.setImageDrawable(isIngredient == 1 ? ContextCompat.getDrawable(thisActivity, R.drawable.detail_grains) : ContextCompat.getDrawable(thisActivity, R.drawable.detail_grainsact));
		} else if (CategoryId == 112) {
			img.setImageDrawable(isIngredient == 1 ? ContextCompat.getDrawable(thisActivity, R.drawable.detail_dairy) : ContextCompat.getDrawable(thisActivity, R.drawable.detail_dairyact));
		} else if (CategoryId == 113) {
			img.setImageDrawable(isIngredient == 1 ? ContextCompat.getDrawable(thisActivity, R.drawable.detail_treats) : ContextCompat.getDrawable(thisActivity, R.drawable.detail_treatsact));
		} else if (CategoryId == 171) {
			img.setImageDrawable(isIngredient == 1 ? ContextCompat.getDrawable(thisActivity, R.drawable.detail_food_more) : ContextCompat.getDrawable(thisActivity, R.drawable.detail_food_moreact));
		}
		return img;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration happens first, so broadcasts are caught for the whole time the screen is
		// resumed.
		if (!isRegistered) {
			receiverRefreshData();
		}
		// When the reload flag is set, it is cleared and the activity restarts with its own
		// intent; otherwise the rows are rebuilt in place. Clearing the flag first stops the new
		// instance from restarting again.
		Boolean isReload = (Boolean) CM.getSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
		if (isReload) {
			CM.setSp(thisActivity, CV.SP_ISCIRCLE_RELOAD, false);
			Intent intent = getIntent();
			finish();
			startActivity(intent);
		} else {
			setHeaderValues();
		}
	}

	@Override
	public void onClick(View view) {
		// Dispatches on view identity. A view that matches none of the branches is ignored.
		if (view == mBinding.foodHomescreenRltvHeader.commonHeaderImgBack) {
			CM.finishActivity(thisActivity);
		} else if (view == mBinding.foodHomescreenRltvHeader.commonHeaderImgMore) {
			Intent intentPA = new Intent(thisActivity, ActPersonalAssistant.class);
			// The personal assistant screen gets 2 under the log type key, unlike the
			// INTENT_LOG_TYPE value of 1 sent to the other screens.
			intentPA.putExtra("log type", 2);
			CM.startCalenderActivity(intentPA, thisActivity);
		} else if (view == mBinding.foodHomescreenImgData) {
			CM.startActivity(thisActivity, ActFoodData.class);
		} else if (view == mBinding.foodHomescreenImgCalender) {
			Intent calendarIntet = new Intent(thisActivity, ActCalendar.class);
			calendarIntet.putExtra("INTENT_LOG_TYPE", 1);
			CM.startCalenderActivity(calendarIntet, thisActivity);
		} else if (view == mBinding.foodHomescreenImgLog) {
			Intent intents = new Intent(thisActivity, ActGenericLogEntry.class);
			intents.putExtra("INTENT_LOG_TYPE", 1);
			CM.startActivity(intents, thisActivity);
		}
	}

	private void receiverRefreshData() {
		mReceiverRefreshData = new ReceiverReloadData();
		IntentFilter intentFilter = new IntentFilter();
		// The receiver is registered only while the activity is not finishing. Otherwise
		// isRegistered stays false and the next onResume tries again.
		if (thisActivity != null && !thisActivity.isFinishing()) {
			// The filter holds a single action, whose name is derived from the food log type.
			intentFilter.addAction(CM.getLogNameUsingLogType(CV.LOG_TYPE_FOOD, thisActivity));
			LocalBroadcastManager.getInstance(thisActivity).registerReceiver(mReceiverRefreshData, intentFilter);
			isRegistered = true;
		}
	}

	@Override
	protected void onPause() {
		// Unregistering here pairs with the registration in onResume, so no broadcast reaches a
		// paused screen.
		if (mReceiverRefreshData != null && isRegistered) {
			LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mReceiverRefreshData);
			isRegistered = false;
		}
		super.onPause();
	}

	private class ReceiverReloadData extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Calls onResume directly. Because the receiver is still registered, registration is
			// skipped and the screen either restarts or rebuilds its rows.
			if (this != null && !thisActivity.isFinishing()) {
				onResume();
			}
		}
	}

	private void layoutSizeSet() {
	}

	/**
	 * Callbacks for the personal-assistant data check started in init.
	 */
	private PaServerDataAvailableListener paServerDataAvailableListener = new PaServerDataAvailableListener() {
		@Override
		public void onNewDataAvailable() {
			mBinding.foodHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.pa_bluedot);
			mBinding.foodHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(R.drawable.pa_blue_ring);
			// The pulse is started again in onAnimationEnd, so it keeps repeating on the ring
			// view.
			final Animation pulse = AnimationUtils.loadAnimation(thisActivity, R.anim.pa_button_anime);
			pulse.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					mBinding.foodHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			mBinding.foodHomescreenRltvHeader.commonHeaderImgRing.startAnimation(pulse);
		}

		@Override
		public void onNoNewData() {
			// Clears the ring background and puts the more button back to its plain drawable.
			mBinding.foodHomescreenRltvHeader.commonHeaderImgRing.setBackgroundResource(0);
			mBinding.foodHomescreenRltvHeader.commonHeaderImgMore.setBackgroundResource(R.drawable.more_pa_blink);
		}
	};

	/**
	 * The arguments from the row's delete handler reach webCallDeleteFoodLog unchanged once the
	 * dialog's callback fires.
	 */
	private void showMessageForDeleteFoodLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int size, final int mealCount) {
		CM.showMessageForDelete(validationMsgdialog, thisActivity, swipeOpenView, new OnCommondialogListener() {
			@Override
			public void OnClickListener(View view, KcsTextView txtLeft, KcsTextView txtRight) {
				webCallDeleteFoodLog(ServerID, rowLinearLayoutMain, size, mealCount);
			}
		});
	}

	/**
	 * Deletes the log by server id through the web call when the connectivity check passes, and
	 * otherwise takes the offline branch.
	 */
	private void webCallDeleteFoodLog(final int ServerID, final LinearLayout rowLinearLayoutMain, final int size, final int mealCount) {
		if (CM.isInternetAvailable(thisActivity)) {
			CM.webCallDeleteLog(thisActivity, ServerID, new OnWebServiceCallListener() {
				@Override
				public void onSuccess() {
					// The callback may arrive after the activity has started finishing, and then
					// nothing is touched.
					if (thisActivity == null || thisActivity.isFinishing()) {
						return;
					}
					mBinding.foodHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
					// Rows for this id are removed from both the food-log and master-log tables,
					// so a later rebuild no longer lists the log.
					new Tbl_FoodLog(thisActivity).deleteItemsByServerLogId(ServerID);
					new Tbl_MasterLog(thisActivity).deleteItemsByServerLogId(ServerID);
					// A last remaining row (size 1) or a mealCount of 1 restarts the whole
					// activity instead of refreshing in place. mealCount is the allMealTypeCount
					// captured when the rows were built, not a per-row flag.
					if (size != 1 && mealCount != 1) {
						setHeaderValues();
					} else {
						Intent intent = getIntent();
						finish();
						startActivity(intent);
					}
				}

				@Override
				public void onError() {

				}
			});
		} else {
			// Offline: mark the log for deletion and sync later
			mBinding.foodHomescreenLnrDynemicView.removeView(rowLinearLayoutMain);
			// After the local update, setHeaderValues rebuilds all rows from the tables.
			Tbl_MasterLog tblMasterLog = new Tbl_MasterLog(thisActivity);
			tblMasterLog.UpdateIfOffline(1, 1, ServerID);
			setHeaderValues();
		}
	}
}
