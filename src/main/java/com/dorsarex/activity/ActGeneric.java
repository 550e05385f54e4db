/*
 * Shows a one-row paged log-entry form on the watch for one of ten log kinds, picked by the
 * dashboard JSON in the launching intent. Once the layout stub inflates, init decodes that JSON,
 * creates only the matching request model and picks the matching pager adapter; the model is
 * exposed through getters. On submit, webCallAddUpdate advances a page, tells the adapter,
 * serialises the model, wraps it with its log type and sends it over the wearable message path.
 * While resumed, a local broadcast receiver handles the reply: it completes the adapter's call,
 * opens login retry or shows the server's message.
 */
package com.dorsarex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.view.DotsPageIndicator;
import android.support.wearable.view.GridViewPager;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.adapter.DrinkLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.ExerciseLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.FoodLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.LifeLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.LooLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.MoodLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.PagerAdapterAbs;
import com.dorsarex.adapter.PooLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.SensationLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.SleepLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.adapter.SupplementLogEntryFragmentsPagerAdapterWear;
import com.dorsarex.common.WearableCommonManager;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.mobilewear.model.ModelDashboardWear;
import com.dorsarex.mobilewear.model.ModelFavouriteWear;
import com.dorsarex.mobilewear.model.WS.Model_DrinkLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Exercise_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_FoodLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Life_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Loo_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Mood_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Poo_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_SensationLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Sleep_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Supplements_WsWear;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.FragmentViewPager;

import org.json.JSONException;
import org.json.JSONObject;

public class ActGeneric extends ActivityWearable {
    WatchViewStub stub;
    /**
     * Column last reported by the page-change listener; switchToNextPage steps forward from it, so
     * it stays 0 until a page change is reported.
     */
    int lastSelectedPage = 0;
    FragmentViewPager pager;
    DotsPageIndicator dots;
    //all models
    ModelDashboardWear modelDashboard;
    /**
     * Only the model matching logType is created in initModels, so the getters for every other
     * kind return null; callers must ask for the current kind's model.
     */
    public Model_SensationLog_WsWear modelSensationLog;
    private Model_FoodLog_WsWear model_foodLog_wsWear;
    private Model_DrinkLog_WsWear model_drinkLog_wsWear;
    private Model_Supplements_WsWear model_supplements_wsWear;
    public Model_Sleep_WsWear model_sleep_wsWear;
    private Model_Life_WsWear model_life_wsWear;
    private Model_Exercise_WsWear model_exercise_wsWear;
    private Model_Poo_WsWear model_poo_wsWear;
    private Model_Loo_WsWear model_loo_wsWear;
    private Model_Mood_WsWear model_mood_wsWear;
    /**
     * logType follows the switch comments below, 1 food to 10 mood; any other value gets the food
     * adapter but no model.
     */
    private int logType, favoriteId;
    private PagerAdapterAbs gridPagerAdapter;
    /**
     * Set in init before initModels and getAdapterByLogType, which both use it (sleep reads
     * preferences through it and its adapter receives it), so that order must hold.
     */
    ActGeneric thisActivity;
    private WearableCommonManager mWearManager;
    /**
     * Recreated on every resume and unregistered on pause, so server replies are handled only
     * while this screen is in the foreground.
     */
    private FoodLogResponseListener mFoodWsListener;

    public ModelDashboardWear getModelDashboard() {
        return modelDashboard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The real round or square layout inflates asynchronously, so pager, adapter and models
        // stay null until the callback runs init.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        stub = (WatchViewStub) findViewById(R.id.activity_generic_watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                init(watchViewStub);
            }
        });
    }

    @Override
    public void onResume() {
        // Listens for CV.ACTION_SYNC_MESSAGE_WS, the action carrying the phone's web-service reply
        // to the request sent in webserviceCall.
        mFoodWsListener = new ActGeneric.FoodLogResponseListener();
        IntentFilter filter = new IntentFilter();
        filter.addAction(CV.ACTION_SYNC_MESSAGE_WS);
        LocalBroadcastManager.getInstance(ActGeneric.this).registerReceiver(mFoodWsListener, filter);
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(ActGeneric.this).unregisterReceiver(mFoodWsListener);
    }

    public int getLogType() {
        return logType;
    }

    //init View and declare basic things
    private void init(final WatchViewStub stub) {
        // Requires the "intent_dashboard" extra holding ModelDashboardWear JSON; its log type
        // drives the model, adapter and swipe setting chosen below.
        modelDashboard = new Gson().fromJson(getIntent().getExtras().getString("intent_dashboard"), ModelDashboardWear.class);
        logType = modelDashboard.getLogType();
        // mWearableCommonManager is inherited from ActivityWearable; keeping a copy lets
        // getmWearManager hand it to other code.
        mWearManager = mWearableCommonManager;
        thisActivity = this;
        pager = (FragmentViewPager) stub.findViewById(R.id.activity_generic_pager);
        dots = (DotsPageIndicator) stub.findViewById(R.id.activity_generic_page_indicator);
        initModels(logType);
        gridPagerAdapter = getAdapterByLogType(logType);

        // Sleep (type 4) gets a different allowed swipe direction value from every other kind.
        if (logType == 4) {
            //sleep logs dash
            pager.setAllowedSwipeDirection(4);
        } else {
            pager.setAllowedSwipeDirection(1);
        }

        pager.setAdapter(gridPagerAdapter);
        // Retains up to seven pages on each side of the current one, so entry pages keep their
        // views while the user swipes through the form.
        pager.setOffscreenPageCount(7);
        dots.setPager(pager);
        dots.setOnPageChangeListener(new GridViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int row, int column, float rowOffset, float columnOffset, int rowOffsetPixels, int columnOffsetPixels) {
            }

            @Override
            public void onPageSelected(int row, int column) {
                // Only the column is stored because the adapter is read as a single row 0 (see
                // switchToNextPage).
                lastSelectedPage = column;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //ask for refresh
    public void askForRefresh() {
        // Delegates to the adapter, which rebuilds its pages from the current model, for example
        // after favourite values are copied in.
        gridPagerAdapter.onRefreshFragments();
    }

    //switch the drink adapter type and refresh
    public void refreshDrinkAdapter(int type) {
        ((DrinkLogEntryFragmentsPagerAdapterWear) gridPagerAdapter).setType(type);
        gridPagerAdapter.notifyDataSetChanged();
    }


    //initialization by logType
    private void initModels(int logType) {
        // Every new model is stamped with the moment the form opened, formatted as for example
        // 2000-01-31 08:05:09.
        String logDateTime = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        switch (logType) {
            case 1: //food
                model_foodLog_wsWear = new Model_FoodLog_WsWear();
                model_foodLog_wsWear.setLogDateTime(logDateTime);
                break;
            case 2: //drink
                model_drinkLog_wsWear = new Model_DrinkLog_WsWear();
                model_drinkLog_wsWear.setLogDateTime(logDateTime);
                break;
            case 3: //Supplements
                model_supplements_wsWear = new Model_Supplements_WsWear();
                model_supplements_wsWear.setLogDateTime(logDateTime);
                break;
            case 4: //Sleep
                String sleepJson = "";
                // Sleep restores a draft saved as JSON under "SP_SLEEP_LOG_ENTRY_JSON" instead of
                // stamping a time; an empty or null value gives a blank model.
                sleepJson = (String) CM.getSp(thisActivity, "SP_SLEEP_LOG_ENTRY_JSON", "");
                if (sleepJson != null && sleepJson.length() > 0)
                    model_sleep_wsWear = new Gson().fromJson(sleepJson, Model_Sleep_WsWear.class);
                else
                    model_sleep_wsWear = new Model_Sleep_WsWear();
                break;
            case 5: //Life
                model_life_wsWear = new Model_Life_WsWear();
                model_life_wsWear.setLogDateTime(logDateTime);
                break;
            case 6: //Exercise
                model_exercise_wsWear = new Model_Exercise_WsWear();
                model_exercise_wsWear.setLogDateTime(logDateTime);
                break;
            case 7: //Poo
                model_poo_wsWear = new Model_Poo_WsWear();
                model_poo_wsWear.setLogDateTime(logDateTime);
                break;
            case 8: //Loo
                model_loo_wsWear = new Model_Loo_WsWear();
                model_loo_wsWear.setLogDateTime(logDateTime);
                break;
            case 9:  // sensation
                modelSensationLog = new Model_SensationLog_WsWear();
                modelSensationLog.setLogDateTime(logDateTime);
                break;
            case 10: //Mood
                model_mood_wsWear = new Model_Mood_WsWear();
                model_mood_wsWear.setLogDateTime(logDateTime);
                break;
        }
    }

    public Model_FoodLog_WsWear getModel_foodLog_wsWear() {
        return model_foodLog_wsWear;
    }

    public Model_DrinkLog_WsWear getModel_drinkLog_wsWear() {
        return model_drinkLog_wsWear;
    }

    public Model_Supplements_WsWear getModel_supplements_wsWear() {
        return model_supplements_wsWear;
    }

    public Model_Sleep_WsWear getModel_sleep_wsWear() {
        return model_sleep_wsWear;
    }

    public Model_Life_WsWear getModel_life_wsWear() {
        return model_life_wsWear;
    }

    public Model_Exercise_WsWear getModel_exercise_wsWear() {
        return model_exercise_wsWear;
    }

    public Model_Poo_WsWear getModel_poo_wsWear() {
        return model_poo_wsWear;
    }

    public Model_Loo_WsWear getModel_loo_wsWear() {
        return model_loo_wsWear;
    }

    public Model_SensationLog_WsWear getModelSensationLog() {
        return modelSensationLog;
    }

    public Model_Mood_WsWear getModel_mood_wsWear() {
        return model_mood_wsWear;
    }

    /**
     * Lets other code replace the sleep model, for example after editing a draft.
     */
    public void setModel_sleep_wsWear(Model_Sleep_WsWear model_sleep_wsWear) {
        this.model_sleep_wsWear = model_sleep_wsWear;
    }

    public void switchToNextPage() {
        // Index of the last column in row 0; with 5 columns max is 4, so from page 3 it moves to 4
        // and from page 4 nothing happens.
        int max = gridPagerAdapter.getColumnCount(0) - 1;
        if (lastSelectedPage < max) {
            pager.setCurrentItem(0, lastSelectedPage + 1);
        }
    }

    //add / update
    public void webCallAddUpdate() {
        // Order: move the form on a page, let the adapter react to the upcoming call, then send;
        // the reply arrives later through FoodLogResponseListener.
        switchToNextPage();
        gridPagerAdapter.askForServiceCall();
        webserviceCall();
    }

    // Webservice call
    private void webserviceCall() {
        // Each case serialises the current kind's model with Gson, wraps it with createRequestWS
        // and sends it to CV.PATH_WEBSERVICE; an unknown type sends nothing.
        Gson gson = new Gson();
        String jsonReq = "";
        switch (logType) {
            case 1: //Food
                jsonReq = gson.toJson(getModel_foodLog_wsWear(), Model_FoodLog_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                Log.i("tag", "Food Log->" + jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 2: //Drink
                jsonReq = gson.toJson(getModel_drinkLog_wsWear(), Model_DrinkLog_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 3: //Supplements
                jsonReq = gson.toJson(getModel_supplements_wsWear(), Model_Supplements_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 4: //Sleep
                // Sleep sends the JSON stored in preferences rather than serialising the model
                // field, so a sleep entry must be saved there before sending.
                jsonReq = (String) CM.getSp(this, "SP_SLEEP_LOG_ENTRY_JSON", "");
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 5: //Life
                jsonReq = gson.toJson(getModel_life_wsWear(), Model_Life_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 6: //Exercise
                jsonReq = gson.toJson(getModel_exercise_wsWear(), Model_Exercise_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 7: //Poo
                jsonReq = gson.toJson(getModel_poo_wsWear(), Model_Poo_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 8: //Loo
                jsonReq = gson.toJson(getModel_loo_wsWear(), Model_Loo_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 9: //Sensation
                jsonReq = gson.toJson(getModelSensationLog(), Model_SensationLog_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;

            case 10: //Mood
                jsonReq = gson.toJson(getModel_mood_wsWear(), Model_Mood_WsWear.class);
                jsonReq = createRequestWS(logType, jsonReq);
                new WearableSenderMessage(mWearableCommonManager).processRequest(CV.PATH_WEBSERVICE, jsonReq);
                break;
        }
    }

    //set favourit sync
    public void setFavoriteId(ModelFavouriteWear modelFavouriteWear) {
        // Handles types 1, 2, 3, 6 and 9 only; food and exercise also copy seekbar values, food,
        // drink and exercise refresh the pages, supplements sends at once and sensation only sets
        // the ids.
        switch (logType) {
            case 1: //Food
                getModel_foodLog_wsWear().setFavId(modelFavouriteWear.getFavId());
                getModel_foodLog_wsWear().setFavName(modelFavouriteWear.getFavouriteName());
                getModel_foodLog_wsWear().setFoodHealth(modelFavouriteWear.getSeekbar1());
                getModel_foodLog_wsWear().setFoodFullness(modelFavouriteWear.getSeekbar2());
                askForRefresh();
                break;

            case 2: //Drink
                getModel_drinkLog_wsWear().setFavId(modelFavouriteWear.getFavId());
                getModel_drinkLog_wsWear().setFavName(modelFavouriteWear.getFavouriteName());
                askForRefresh();
                break;

            case 3: //Supplements
                getModel_supplements_wsWear().setFavId(modelFavouriteWear.getFavId());
                getModel_supplements_wsWear().setFavName(modelFavouriteWear.getFavouriteName());
                webCallAddUpdate();
                break;

            case 6: //Exercise
                getModel_exercise_wsWear().setFavId(modelFavouriteWear.getFavId());
                getModel_exercise_wsWear().setFavName(modelFavouriteWear.getFavouriteName());
                // Exercise type 1 maps the two seekbars to intensity and performance; any other
                // exercise type takes the first seekbar as recovery level.
                if (getModel_exercise_wsWear().getExerciseType() == 1) {
                    getModel_exercise_wsWear().setIntensityLevel(modelFavouriteWear.getSeekbar1());
                    getModel_exercise_wsWear().setPerformanceLevel(modelFavouriteWear.getSeekbar2());
                } else {
                    getModel_exercise_wsWear().setRecoveryLevel(modelFavouriteWear.getSeekbar1());
                }
                askForRefresh();
                break;

            case 9: //Sensation
                getModelSensationLog().setFavId(modelFavouriteWear.getFavId());
                getModelSensationLog().setFavName(modelFavouriteWear.getFavouriteName());
                break;
        }

    }

    private String createRequestWS(int logType, String jsonReq) {
        // The model JSON is stored as a string value, not a nested object, so it arrives escaped;
        // logType 2 gives {"INTENT_LOG_TYPE":2, <request key>:"{...}"}. On a JSONException it
        // returns "", which webserviceCall still sends.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("INTENT_LOG_TYPE", logType);
            jsonObject.put(CV.INTENT_LOGWS_REQUEST, jsonReq);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    //return adapter by logType
    private PagerAdapterAbs getAdapterByLogType(int logType) {
        // Only the sleep adapter receives the activity; unknown types fall back to the food
        // adapter.
        switch (logType) {
            case 1: //Food
                return new FoodLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            case 2: //Drink
                return new DrinkLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            case 3: //Supplements
                return new SupplementLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            case 4: //Sleep
                return new SleepLogEntryFragmentsPagerAdapterWear(getFragmentManager(), thisActivity);
            case 5: //Life
                return new LifeLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            case 6: //Exercise
                return new ExerciseLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            case 7: //Poo
                return new PooLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            case 8: //Loo
                return new LooLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            case 9: //Sensation
                return new SensationLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            case 10: //Mood
                return new MoodLogEntryFragmentsPagerAdapterWear(getFragmentManager());
            default:
                return new FoodLogEntryFragmentsPagerAdapterWear(getFragmentManager());
        }
    }

    public WearableCommonManager getmWearManager() {
        return mWearManager;
    }

    /**
     * Types without a subcategory return 0, and types 1, 5, 6 and 9 read the model, which exists
     * only when that is the current log type.
     */
    public int getLogSubCategoryTypeId(int logType) {
        switch (logType) {
            case 1: //food
                return getModel_foodLog_wsWear().getFoodType();
            case 2: //drink
                return 0;
            case 3: //Supplements
                return 0;
            case 4: //Sleep
                return 0;
            case 5: //Life
                return getModel_life_wsWear().getLifeType();
            case 6: //Exercise
                return getModel_exercise_wsWear().getExerciseType();
            case 7: //Poo
                return 0;
            case 8: //Loo
                return 0;
            case 9: //Sensation
                return getModelSensationLog().getSensationsType();
            case 10: //Mood
                return 0;
            default:
                return 0;
        }
    }

    private class FoodLogResponseListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras are ignored, leaving the adapter waiting.
            if (intent != null && intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                String jsonResponse = bundle.getString(CV.MESSAGE_WS_RESPONSE);
                Log.d("tag", "Wear Recived" + jsonResponse);
                // The reply JSON under CV.MESSAGE_WS_RESPONSE is read for its "StatusCode" field.
                int code = CM.getValueFromJsonAsInt("StatusCode", jsonResponse);
                // Success completes the adapter's pending call, the wear-login code opens the
                // login retry screen, and any other code shows the reply's "Message" field in a
                // popup.
                if (code == CV.WS_STATUSCODE_SUCCESS || code == CV.WS_STATUSCODE_WEAR_LOGIN) {
                    if (code == CV.WS_STATUSCODE_WEAR_LOGIN) {
                        CM.openLogInRetryActivity(ActGeneric.this, getResources().getString(R.string.message_login_in_vilo_app));
                    } else {
                        gridPagerAdapter.onServiceCallCompleted();
                    }
                } else {
                    CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("Message", jsonResponse), true);
                }
            }
        }
    }
}
