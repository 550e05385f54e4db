/*
 * Connects a paired wear device to the phone's data: it reads local settings and log tables to
 * build JSON replies for the wear (dashboard tiles, favourite lists, login state), and it forwards
 * log entries sent from the wear to the web service. Each webCallAddUpdate method stamps the
 * payload with the stored user id and token, its log type and device type "AW", then enqueues an
 * asynchronous Retrofit call. On a success status the callback stores the returned rows through
 * InsertLogDataWear, sends a refresh broadcast for that log type and replies to the wear through
 * SenderMessage; other outcomes reply with a false status and a message. Sleep logging is a
 * two-call cycle whose progress is kept in shared preferences. The last group of methods reads
 * running tasks and processes and logs, prints or toasts what it finds.
 */
package com.dorsarex.common;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.database.Tbl_MasterFavorite;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.database.Tbl_SettingExercise;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.database.Tbl_SettingLifeStyle;
import com.dorsarex.database.Tbl_SettingLoo;
import com.dorsarex.database.Tbl_SettingMood;
import com.dorsarex.database.Tbl_SettingPoo;
import com.dorsarex.database.Tbl_SettingSensations;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SettingSuppliments;
import com.dorsarex.mobilewear.model.ModelDashboardWear;
import com.dorsarex.mobilewear.model.ModelFavouriteWear;
import com.dorsarex.mobilewear.model.ModelLoginWear;
import com.dorsarex.mobilewear.model.WS.FavoritelistData;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS_wrapper;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.dorsarex.modeldb.Model_ExerciseLog_DB;
import com.dorsarex.modeldb.Model_FoodLog_DB;
import com.dorsarex.modeldb.Model_MasterLog_DB;
import com.dorsarex.modeldb.Model_SettingDrink_DB;
import com.dorsarex.modeldb.Model_SettingExercise_DB;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.modeldb.Model_SettingLifeStyle_DB;
import com.dorsarex.modeldb.Model_SettingLoo_DB;
import com.dorsarex.modeldb.Model_SettingMood_DB;
import com.dorsarex.modeldb.Model_SettingPoo_DB;
import com.dorsarex.modeldb.Model_SettingSensations_DB;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.modeldb.Model_SettingSuppliments_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.InsertLogDataWear;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseAddUpdateDrinkLog;
import com.brariMex.responseModel.ModelResponseAddUpdateExerciseLog;
import com.brariMex.responseModel.ModelResponseAddUpdateFoodLog;
import com.brariMex.responseModel.ModelResponseAddUpdateLifeLog;
import com.brariMex.responseModel.ModelResponseAddUpdateMoodLog;
import com.brariMex.responseModel.ModelResponseAddUpdatePooLooLog;
import com.brariMex.responseModel.ModelResponseAddUpdateSensationLog;
import com.brariMex.responseModel.ModelResponseAddUpdateSleepLog;
import com.brariMex.responseModel.ModelResponseAddUpdateSupplementLog;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bridges the phone and the wear device. It builds JSON payloads for the wear from local tables
 * and forwards wear-submitted logs to the web service. Log type ids used throughout are 1 food, 2
 * drink, 3 supplement, 4 sleep, 5 life, 6 exercise, 7 poo, 8 loo, 9 sensation and 10 mood,
 * matching the setDorsaRexTypeId calls below.
 */
public class ModelCreator {

    /**
     * Log tag used by the food callback and getTaskList; the sleep callback and
     * getStackActivityList pass their own literal tags instead.
     */
    public String TAG = "ModelCreator";
    /**
     * Context for table helpers, shared preferences and string resources; the callbacks build
     * their replies with it, while log inserts, refresh broadcasts and local broadcasts use the
     * manager's context instead.
     */
    Context mContext;

    /**
     * Only stores the context; no table or service is touched until a method runs, so one instance
     * can serve any number of requests.
     */
    public ModelCreator(Context context) {
        mContext = context;
    }

    /**
     * Builds ten ModelDashboardWear tiles in a fixed order (food, drink, supplements, sleep, life,
     * exercise, poo, loo, sensations, mood) and returns them as one JSON array wrapped by
     * CM.createJsonModelForWear with the success code. Each tile holds a target string, a count
     * string and a tracking flag, and most types read the target and flag from the first row of
     * their settings table. The date must be yyyy-MM-dd: food and drink counts use the day itself,
     * life and exercise counts use the week containing it, and the other counts take no date.
     */
    public String getDashboard(String date) throws JSONException {

        ArrayList<Object> objects = new ArrayList<>();

        ArrayList<Model_SettingFood_DB> foodList = new Tbl_SettingFood(mContext).SelectAll();
        // countDB is one variable reused for every tile; each block reassigns it before adding its
        // tile, so the order of these blocks matters only for noTo, not for the counts.
        int countDB = new Tbl_FoodLog(mContext).getAllMealTypeCount(date, true);
        // noTo starts at 0 and is overwritten only where a settings list has rows; the food target
        // is TrackNumber + 1, so a stored TrackNumber of 2 is sent as "3".
        int noTo = 0;
        if (foodList != null && foodList.size() > 0) {
            noTo = 1 + foodList.get(0).TrackNumber;
        }
        // The tracking flag is true for any positive IsTrack, so 1 gives true and 0 gives false;
        // the same rule is used for drink, supplements, sleep, life, exercise, poo and loo.
        objects.add(new ModelDashboardWear(
                CV.LOG_TYPE_FOOD,
                String.valueOf(noTo),
                String.valueOf(countDB),
                (foodList.get(0).IsTrack > 0 ? true : false)));

        // Drink and supplement tiles send TrackNumber unchanged, unlike food, life, exercise,
        // sensations and mood, which add 1 to it.
        ArrayList<Model_SettingDrink_DB> drinkList = new Tbl_SettingDrink(mContext).SelectAll();
        // The drink count is the only master-log count here that receives the selected date; the
        // first argument is passed as true as for the food count above.
        countDB = new Tbl_MasterLog(mContext).getLogEntryDrinkCountDashboard(true, date);
        objects.add(new ModelDashboardWear(
                CV.LOG_TYPE_DRINK, String.valueOf(drinkList.get(0).TrackNumber),
                String.valueOf(countDB),
                drinkList.get(0).IsTrack > 0 ? true : false));

        ArrayList<Model_SettingSuppliments_DB> supplementList = new Tbl_SettingSuppliments(mContext).SelectAll();
        // Supplement, poo, loo, sensation and mood counts are asked for by log type alone, so any
        // date range they cover comes from the table helper, not from the date argument.
        countDB = new Tbl_MasterLog(mContext).getLogEntryCountByLogTypeForDashboard(CV.LOG_TYPE_SUPPLEMENTS);
        objects.add(new ModelDashboardWear(
                CV.LOG_TYPE_SUPPLEMENTS,
                String.valueOf(supplementList.get(0).TrackNumber),
                String.valueOf(countDB),
                supplementList.get(0).IsTrack > 0 ? true : false));

        ArrayList<Model_SettingSleep_DB> sleepList =
                new Tbl_SettingSleep(mContext).SelectAll();
        // Default text shown when sleep entries exist but no positive duration is summed, or when
        // a date string fails to parse and the catch skips the formatting step.
        String sleepHourDBtemp = "0h 0m";
        // The sleep goal is SleepHour + 1, so a stored value of 7 is sent and shown as 8 hours.
        int sleepHour = sleepList.get(0).SleepHour + 1;
        ArrayList<Model_MasterLog_DB> mMasterLogListDashboard =
                new Tbl_MasterLog(mContext).getLastLogEntryByLogTypeDashboard(CV.LOG_TYPE_SLEEP);
        if (mMasterLogListDashboard != null && !mMasterLogListDashboard.isEmpty()) {
            // Both LogDateTime and LogEndDateTime must be stored in exactly this pattern; one
            // entry in another pattern throws ParseException and leaves the text at "0h 0m" even
            // if earlier entries were already summed.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long totalSleepMili = 0;
            try {
                // Sum the positive durations of the last sleep entries
                for (Model_MasterLog_DB obj : mMasterLogListDashboard) {
                    long diff = 0;
                    long logStartTimeMili = 0;
                    long logEndTimeMili = 0;

                    Date datelogEndTime = null;

                    Date historydate = format.parse(obj.LogDateTime);
                    logStartTimeMili = historydate.getTime();

                    datelogEndTime = format.parse(obj.LogEndDateTime);
                    logEndTimeMili = datelogEndTime.getTime();

                    // Durations are in milliseconds; an entry whose end is equal to or before its
                    // start gives a diff of zero or less and adds nothing.
                    diff = logEndTimeMili - logStartTimeMili;
                    if (diff > 0) {
                        totalSleepMili += diff;
                    }
                }
                if (totalSleepMili > 0) {
                    // Worked example: 27,000,000 ms is 450 minutes, giving 7 hours and 30 minutes,
                    // shown as "7h 30m". The % 24 keeps only hours within a day, so 1,560 minutes
                    // (26 hours) is shown as "2h 0m".
                    long totalMinutes = totalSleepMili / 1000 / 60;
                    long totalHours = totalMinutes / 60 % 24;
                    totalMinutes %= 60;
                    sleepHourDBtemp = totalHours + "h " + totalMinutes + "m";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // With no sleep entries at all the count slot holds goal text instead, for example
            // "Daily Log Goal 8hrs" when SleepHour is 7.
            sleepHourDBtemp = "Daily Log Goal " + sleepHour + "hrs";
        }
        // Unlike the other tiles, the sleep tile's count slot carries formatted text rather than a
        // number, and its target is the goal in hours.
        objects.add(new ModelDashboardWear(CV.LOG_TYPE_SLEEP,
                String.valueOf(sleepHour),
                String.valueOf(sleepHourDBtemp),
                sleepList.get(0).IsTrack > 0 ? true : false));

        // The selected day is turned into the full date-time pattern because the week helpers
        // parse and return that pattern; the start and end values bound the life and exercise
        // counts.
        String selDateForWeekQuery = CM.converDateFormate("yyyy-MM-dd", "yyyy-MM-dd HH:mm:ss", date);
        String start_date = CM.getStartWeekDateUsingCurrentDate(selDateForWeekQuery, "yyyy-MM-dd HH:mm:ss");
        String end_date = CM.getEndWeekDateUsingCurrentDate(selDateForWeekQuery, "yyyy-MM-dd HH:mm:ss");

        // When a settings list is empty, noTo keeps the value of the previous log type
        ArrayList<Model_SettingLifeStyle_DB> lifeList =
                new Tbl_SettingLifeStyle(mContext).SelectAll();
        // The life count is the size of the row list returned for the week, with false passed as
        // the third argument; it is reassigned before the settings check below.
        countDB = new Tbl_LifeLog(mContext).getDataForLifeHomeScreen(start_date, end_date, false).size();
        if (lifeList != null && lifeList.size() > 0) {
            noTo = 1 + lifeList.get(0).TrackNumber;
        }
        objects.add(new ModelDashboardWear(CV.LOG_TYPE_LIFE,
                String.valueOf(noTo),
                String.valueOf(countDB),
                lifeList.get(0).IsTrack > 0 ? true : false));

        ArrayList<Model_SettingExercise_DB> mSettingExerciseListForDashboard = new Tbl_SettingExercise(mContext).SelectAll();
        // The exercise count covers the same week range computed above, so a date anywhere in a
        // week yields the same exercise count.
        countDB = new Tbl_ExerciseLog(mContext).getAllExerciseTypeCount(start_date, end_date);
        if (mSettingExerciseListForDashboard != null && mSettingExerciseListForDashboard.size() > 0) {
            noTo = mSettingExerciseListForDashboard.get(0).TrackNumber + 1;
        }
        objects.add(new ModelDashboardWear(CV.LOG_TYPE_EXERCISE,
                String.valueOf(noTo),
                String.valueOf(countDB),
                mSettingExerciseListForDashboard.get(0).IsTrack > 0 ? true : false));

        ArrayList<Model_SettingPoo_DB> pooList =
                new Tbl_SettingPoo(mContext).SelectAll();
        countDB = new Tbl_MasterLog(mContext).getLogEntryCountByLogTypeForDashboard(CV.LOG_TYPE_POO);
        // Poo and loo tiles always send "0" as their target; only their count and tracking flag
        // come from the tables.
        objects.add(new ModelDashboardWear(CV.LOG_TYPE_POO,
                String.valueOf(0),
                String.valueOf(countDB),
                pooList.get(0).IsTrack > 0 ? true : false));

        ArrayList<Model_SettingLoo_DB> looList =
                new Tbl_SettingLoo(mContext).SelectAll();
        countDB = new Tbl_MasterLog(mContext).getLogEntryCountByLogTypeForDashboard(CV.LOG_TYPE_LOO);
        objects.add(new ModelDashboardWear(CV.LOG_TYPE_LOO,
                String.valueOf(0),
                String.valueOf(countDB),
                looList.get(0).IsTrack > 0 ? true : false));

        ArrayList<Model_SettingSensations_DB> sensationList = new Tbl_SettingSensations(mContext).SelectAll();
        countDB = new Tbl_MasterLog(mContext).getLogEntryCountByLogTypeForDashboard(CV.LOG_TYPE_SENSATIONS);
        if (sensationList != null && sensationList.size() > 0) {
            noTo = 1 + sensationList.get(0).TrackNumber;
        }
        // The sensation tile is always sent as tracked, whatever the settings row holds; only its
        // target comes from the settings.
        objects.add(new ModelDashboardWear(CV.LOG_TYPE_SENSATIONS,
                String.valueOf(noTo),
                String.valueOf(countDB),
                true));

        ArrayList<Model_SettingMood_DB> moodList =
                new Tbl_SettingMood(mContext).SelectAll();
        countDB = new Tbl_MasterLog(mContext).getLogEntryCountByLogTypeForDashboard(CV.LOG_TYPE_MOOD);
        if (moodList != null && moodList.size() > 0) {
            // The mood settings model exposes trackNumber in lower camel case, unlike the other
            // settings models.
            noTo = 1 + moodList.get(0).trackNumber;
        }

        // Mood tracking is not read from the settings row; any non-zero count of enabled mood
        // track levels in the mood log table marks the tile as tracked.
        int trackedMood = new Tbl_MoodLog(mContext).getCountEnableMoodTrackLevel();

        objects.add(new ModelDashboardWear(CV.LOG_TYPE_MOOD,
                String.valueOf(noTo),
                String.valueOf(countDB),
                (trackedMood != 0) ? true : false));


        Gson gson = new Gson();
        // The TypeToken gives Gson the generic list type, so the Object list is written as a list
        // of ModelDashboardWear entries.
        Type listInstance = new TypeToken<List<ModelDashboardWear>>() {
        }.getType();
        // The array JSON goes into the data field, with the success code, true status and an empty
        // message, matching the reply shape the web callbacks send.
        return CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", gson.toJson(objects, listInstance));

    }

    /**
     * Returns the favourite items for one log type and sub type as raw Gson JSON of a
     * FavoritelistData, not wrapped by createJsonModelForWear as the dashboard is. Sensation
     * favourites come from the sensation log table and skip seekbar filling; every other type
     * reads the shared favourite table and then gets seekbar values added in place.
     */
    public String getFavouriteData(int dorsaRexTypeId, int eSubLogType) {

        ArrayList<ModelFavouriteWear> mFavouriteListFromDb;
        if (dorsaRexTypeId == CV.LOG_TYPE_SENSATIONS) {
            mFavouriteListFromDb = new Tbl_SensationsLog(mContext).SelectFavoriteItemListWear(dorsaRexTypeId, eSubLogType, CV.FAVORITE_ISDELETED_FALSE);
        } else {
            mFavouriteListFromDb = new Tbl_MasterFavorite(mContext).SelectFavoriteItemListForWear(dorsaRexTypeId, eSubLogType, CV.FAVORITE_ISDELETED_FALSE);
            updateSeekbarValueLogWise(dorsaRexTypeId, eSubLogType, mFavouriteListFromDb);
        }

        FavoritelistData favoritelistData = new FavoritelistData();
        // The list is serialised as it stands after updateSeekbarValueLogWise has changed its
        // items, so the seekbar values appear in the JSON.
        favoritelistData.listfavorite = mFavouriteListFromDb;

        return new Gson().toJson(favoritelistData);
    }

    /**
     * Mutates each favourite in the passed list: it loads the stored detail row by favourite id
     * and scales a level with CM.getProportionalValue(value, 4) into the seekbar fields. Only food
     * and exercise favourites are changed; other types pass through untouched, and an empty or
     * null list does nothing. One table query is made per favourite.
     */
    private void updateSeekbarValueLogWise(int dorsaRexTypeId, int eSubLogType, ArrayList<ModelFavouriteWear> mFavouriteListFromDb) {
        if (mFavouriteListFromDb != null && mFavouriteListFromDb.size() > 0) {
            for (ModelFavouriteWear model : mFavouriteListFromDb) {
                if (dorsaRexTypeId == CV.LOG_TYPE_FOOD) {
                    Model_FoodLog_DB favoriteDetail = new Tbl_FoodLog(mContext).SelectFavouriteIDWiseData(model.getFavId());
                    // Food favourites carry two levels: health goes into the first seekbar and
                    // fullness into the second.
                    model.setSeekbar1(CM.getProportionalValue(favoriteDetail.FoodHealth, 4));
                    model.setSeekbar2(CM.getProportionalValue(favoriteDetail.FoodFullness, 4));
                } else {
                    if (dorsaRexTypeId == CV.LOG_TYPE_EXERCISE) {
                        Model_ExerciseLog_DB favoriteDetail = new Tbl_ExerciseLog(mContext).SelectFavouriteIDWiseData(model.getFavId());
                        // An exercise sub type equal to TYPE_EXERCISE gets intensity and
                        // performance; any other sub type gets only the recovery level in the
                        // first seekbar, leaving the second unchanged.
                        if (eSubLogType == Model_ExerciseLog_WS.TYPE_EXERCISE) {
                            model.setSeekbar1(CM.getProportionalValue(favoriteDetail.IntensityLevel, 4));
                            model.setSeekbar2(CM.getProportionalValue(favoriteDetail.PerformanceLevel, 4));
                        } else {
                            model.setSeekbar1(CM.getProportionalValue(favoriteDetail.RecoveryLevel, 4));
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the stored user id with "0" as the default; the cast requires that the preference was
     * saved as a String.
     */
    public String getUserId() {
        return (String) CM.getSp(mContext, "SP_USER_ID", "0");
    }

    /**
     * Reads the stored user token the same way, with "0" as the default value.
     */
    public String getUserToken() {
        return (String) CM.getSp(mContext, "SP_USER_TOKEN", "0");
    }


    //Api Call For Save of Food Logs
    public void webCallAddUpdateFood(final Model_FoodLog_WS dataModel, final PhoneCommonManager mManager) {

        // The caller's model is changed in place: user id, token, the food log type and device
        // type "AW" are set before the request, so any values the wear put in these fields are
        // replaced.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_FOOD);
        dataModel.setDeviceType("AW");

        // enqueue returns at once and runs the request in the background; the wear hears the
        // outcome only through the callback's SenderMessage replies, never through this method's
        // return.
        Call<ModelResponseAddUpdateFoodLog> call = WebServiceClient.getService().AddUpdateFoodLog(dataModel);

        call.enqueue(new Callback<ModelResponseAddUpdateFoodLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateFoodLog> call, Response<ModelResponseAddUpdateFoodLog> response) {
                try {
                    // CM.getResponse turns the Retrofit response into the model; a JSONException
                    // from it or from building a reply jumps to the catch, which answers with the
                    // network error text.
                    ModelResponseAddUpdateFoodLog responseData = CM.getResponse(response, ModelResponseAddUpdateFoodLog.class);
                    // Only the success code leads to a local save; any other code forwards the
                    // service's own message to the wear with status 0 and false.
                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        // The returned rows are inserted before the refresh broadcast for the food
                        // type is sent, and the wear gets a success reply whose data field is
                        // empty.
                        InsertLogDataWear.insertForFoodLog(mManager.getContext(), responseData.getResult());
                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                        Log.d(TAG, "Successfully Save and Before Send To Wear");
                        CM.sendBroadCastRefresh(mManager.getContext(), CV.LOG_TYPE_FOOD);
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    // If building this fallback reply also fails, only the stack trace is printed
                    // and the wear receives no reply for this request.
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateFoodLog> call, Throwable t) {

                // Called when the request could not complete or its response could not be
                // processed; the wear gets the same network error reply as in the catch above.
                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    //Api Call For Save of Drink Logs
    public void webCallAddUpdateDrink(final Model_DrinkLog_WS_wrapper dataModel, final PhoneCommonManager mManager) {

        // Same flow as the food call, but with the drink log type and the drink endpoint; the
        // payload is a wrapper model, and the service returns a wrapper as well.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_DRINK);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdateDrinkLog> call = WebServiceClient.getService().AddUpdateDrinkLog(dataModel);

        call.enqueue(new Callback<ModelResponseAddUpdateDrinkLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateDrinkLog> call, Response<ModelResponseAddUpdateDrinkLog> response) {
                try {
                    ModelResponseAddUpdateDrinkLog responseData = CM.getResponse(response, ModelResponseAddUpdateDrinkLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        // Drink results arrive as a wrapper, so the item list is taken out with
                        // getListOfItems before inserting; food, exercise, life, poo, loo, mood
                        // and sleep pass the result itself.
                        InsertLogDataWear.insertForDrinkLog(mManager.getContext(), responseData.getResult().getListOfItems());
                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                        CM.sendBroadCastRefresh(mManager.getContext(), CV.LOG_TYPE_DRINK);
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);


                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateDrinkLog> call, Throwable t) {

                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }

    //Api Call For Save to Exercise Logs
    public void webCallAddUpdateExercise(final Model_ExerciseLog_WS dataModel, final PhoneCommonManager mManager) {

        // Same flow as the food call with the exercise log type and endpoint; the caller's model
        // is changed in place before sending.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_EXERCISE);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdateExerciseLog> call = WebServiceClient.getService().AddUpdateExerciseLog(dataModel);

        call.enqueue(new Callback<ModelResponseAddUpdateExerciseLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateExerciseLog> call, Response<ModelResponseAddUpdateExerciseLog> response) {

                try {
                    ModelResponseAddUpdateExerciseLog responseData = CM.getResponse(response, ModelResponseAddUpdateExerciseLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        // Stores the returned exercise result locally, and only then sends the
                        // exercise refresh broadcast and the success reply.
                        InsertLogDataWear.insertForExerciseLog(mManager.getContext(), responseData.getResult());

                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                        CM.sendBroadCastRefresh(mManager.getContext(), CV.LOG_TYPE_EXERCISE);

                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);


                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateExerciseLog> call, Throwable t) {

                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }


    //Api Call For Life logs
    public void webCallAddUpdateLife(final Model_LifeLog_WS dataModel, final PhoneCommonManager mManager) {

        // Same flow as the food call with the life log type and endpoint; the success reply again
        // carries an empty data field.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_LIFE);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdateLifeLog> call = WebServiceClient.getService().AddUpdateLifeLog(dataModel);

        call.enqueue(new Callback<ModelResponseAddUpdateLifeLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateLifeLog> call, Response<ModelResponseAddUpdateLifeLog> response) {
                try {
                    ModelResponseAddUpdateLifeLog responseData = CM.getResponse(response, ModelResponseAddUpdateLifeLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        InsertLogDataWear.insertForLifeLog(mManager.getContext(), responseData.getResult());

                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                        CM.sendBroadCastRefresh(mManager.getContext(), CV.LOG_TYPE_LIFE);

                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);

                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateLifeLog> call, Throwable t) {
                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }

    //Api Call For Poo Logs
    public void webCallAddUpdatePoo(final Model_PooLog_LooLog_WS dataModel, final PhoneCommonManager mCallBackFromWebService) {

        // The poo and loo calls share one model class; only the log type id set here and the
        // endpoint below tell the two apart. The manager parameter has a different name but plays
        // the same role as in the other calls.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_POO);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdatePooLooLog> call = WebServiceClient.getService().AddUpdatePooLog(dataModel);
        call.enqueue(new Callback<ModelResponseAddUpdatePooLooLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdatePooLooLog> call, Response<ModelResponseAddUpdatePooLooLog> response) {
                try {
                    ModelResponseAddUpdatePooLooLog responseData = CM.getResponse(response, ModelResponseAddUpdatePooLooLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        // Poo results are stored through their own insert helper before the poo
                        // refresh broadcast and the success reply.
                        InsertLogDataWear.insertForPooLog(mCallBackFromWebService.getContext(), responseData.getResult());

                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                        CM.sendBroadCastRefresh(mCallBackFromWebService.getContext(), CV.LOG_TYPE_POO);

                        new SenderMessage(mCallBackFromWebService).processRequest(CV.PATH_WEBSERVICE, jsonString);


                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mCallBackFromWebService).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mCallBackFromWebService).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdatePooLooLog> call, Throwable t) {

                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mCallBackFromWebService).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }

    //Api Call For Loo Logs
    public void webCallAddUpdateLoo(final Model_PooLog_LooLog_WS dataModel, final PhoneCommonManager mCallBackFromWebService) {

        // Same model and response class as the poo call, but with the loo log type and the
        // AddUpdateLooLog endpoint, so a payload sent here is stored as a loo entry.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_LOO);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdatePooLooLog> call = WebServiceClient.getService().AddUpdateLooLog(dataModel);
        call.enqueue(new Callback<ModelResponseAddUpdatePooLooLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdatePooLooLog> call, Response<ModelResponseAddUpdatePooLooLog> response) {
                try {
                    ModelResponseAddUpdatePooLooLog responseData = CM.getResponse(response, ModelResponseAddUpdatePooLooLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        // Loo results are inserted with the loo helper before the loo refresh
                        // broadcast and the success reply.
                        InsertLogDataWear.insertForLooLog(mCallBackFromWebService.getContext(), responseData.getResult());

                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");

                        CM.sendBroadCastRefresh(mCallBackFromWebService.getContext(), CV.LOG_TYPE_LOO);

                        new SenderMessage(mCallBackFromWebService).processRequest(CV.PATH_WEBSERVICE, jsonString);

                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mCallBackFromWebService).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mCallBackFromWebService).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdatePooLooLog> call, Throwable t) {
                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mCallBackFromWebService).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }


    //Api call For Mood logs
    public void webCallAddUpdateMood(final Model_MoodLog_WS dataModel, final PhoneCommonManager mManager) {

        // Same flow as the food call with the mood log type and endpoint.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_MOOD);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdateMoodLog> call = WebServiceClient.getService().AddUpdateMoodLog(dataModel);

        call.enqueue(new Callback<ModelResponseAddUpdateMoodLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateMoodLog> call, Response<ModelResponseAddUpdateMoodLog> response) {
                try {
                    ModelResponseAddUpdateMoodLog responseData = CM.getResponse(response, ModelResponseAddUpdateMoodLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        InsertLogDataWear.insertForMoodLog(mManager.getContext(), responseData.getResult());

                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                        CM.sendBroadCastRefresh(mManager.getContext(), CV.LOG_TYPE_MOOD);

                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);


                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateMoodLog> call, Throwable t) {

                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    //Api call For Sensations logs
    public void webCallAddUpdateSensation(final Model_SensationLog_WS_wrapper dataModel, final PhoneCommonManager mManager) {

        // Same flow as the food call with the sensation log type; payload and result are wrapper
        // models, as in the drink and supplement calls.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_SENSATIONS);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdateSensationLog> call = WebServiceClient.getService().AddUpdateSensationLog(dataModel);
        call.enqueue(new Callback<ModelResponseAddUpdateSensationLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSensationLog> call, Response<ModelResponseAddUpdateSensationLog> response) {
                try {
                    ModelResponseAddUpdateSensationLog responseData = CM.getResponse(response, ModelResponseAddUpdateSensationLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        // The sensation rows are taken out of the result wrapper with
                        // getListOfItems before they are inserted.
                        InsertLogDataWear.insertForSensationLog(mManager.getContext(), responseData.getResult().getListOfItems());

                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                        CM.sendBroadCastRefresh(mManager.getContext(), CV.LOG_TYPE_SENSATIONS);

                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);

                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateSensationLog> call, Throwable t) {

                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        });
    }


    //Api Call For Supplement
    public void webCallAddUpdateSupplement(final Model_SupplementsLog_WS_wrapper dataModel, final PhoneCommonManager mManager) {

        // Same flow as the drink call with the supplement log type and endpoint.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_SUPPLEMENTS);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdateSupplementLog> call = WebServiceClient.getService().AddUpdateSupplementsLog(dataModel);
        call.enqueue(new Callback<ModelResponseAddUpdateSupplementLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSupplementLog> call, Response<ModelResponseAddUpdateSupplementLog> response) {
                try {
                    ModelResponseAddUpdateSupplementLog responseData = CM.getResponse(response, ModelResponseAddUpdateSupplementLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";

                        // The supplement rows come out of the wrapper with getListOfItems, as for
                        // drinks and sensations.
                        InsertLogDataWear.insertForSupplementLog(mManager.getContext(), responseData.getResult().getListOfItems());

                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", "");
                        CM.sendBroadCastRefresh(mManager.getContext(), CV.LOG_TYPE_SUPPLEMENTS);

                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);

                    } else {
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateSupplementLog> call, Throwable t) {

                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        });
    }


    //Api Call For Sleep Logs
    public void webCallAddUpdateSleep(final ModelSleepLogWS dataModel, final PhoneCommonManager mManager) {

        // Sleep works as a two-call cycle kept in shared preferences: a successful call with no
        // stored entry, or with the started flag false, starts a sleep; the next successful call
        // while the flag is true finishes it. Example: first call stores the result and sets the
        // flag, second call inserts the rows and clears both, third call starts again.
        dataModel.setUserId(getUserId());
        dataModel.setUserToken(getUserToken());
        dataModel.setDorsaRexTypeId(CV.LOG_TYPE_SLEEP);
        dataModel.setDeviceType("AW");

        Call<ModelResponseAddUpdateSleepLog> call = WebServiceClient.getService().AddUpdateSleep(dataModel);

        call.enqueue(new Callback<ModelResponseAddUpdateSleepLog>() {
            @Override
            public void onResponse(Call<ModelResponseAddUpdateSleepLog> call, Response<ModelResponseAddUpdateSleepLog> response) {
                try {
                    ModelResponseAddUpdateSleepLog responseData = CM.getResponse(response, ModelResponseAddUpdateSleepLog.class);

                    if (responseData.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {

                        String jsonString = "";
                        String sleepJson = "";
                        String pathForSend = "";


                        // Both preferences are read on every successful sleep response; together
                        // they decide whether this response starts or finishes the sleep.
                        String sleepLogEntryJson = (String) CM.getSp(mContext, "SP_SLEEP_LOG_ENTRY_JSON", "");
                        boolean isSleepStart = (boolean) CM.getSp(mContext, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);

                        // An entry stored with the flag false still takes the start branch, so the
                        // stored JSON is overwritten rather than finished.
                        if (TextUtils.isEmpty(sleepLogEntryJson) || !isSleepStart) {

                            // Sleep started: keep the started entry until it is finished
                            Gson gson = new Gson();
                            // The result is kept as JSON both in preferences and in sleepJson, so
                            // the start reply carries it to the wear as its data field.
                            sleepJson = gson.toJson(responseData.getResult());
                            Log.d("TAG", "Json is ->" + sleepJson);

                            CM.setSp(mContext, "SP_SLEEP_LOG_ENTRY_JSON", sleepJson);
                            CM.setSp(mContext, "SP_SLEEP_LOG_ENTRY_START_SLEEP", true);
                            // Both timestamps are set to the current time in yyyy-MM-dd HH:mm:ss
                            // when a sleep starts.
                            CM.setSp(mContext, CV.PREF_LAST_PHONE_MOVEMENT_TIME, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                            CM.setSp(mContext, CV.SP_START_STEP_SERVICE_TIME, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

                            Intent syncActivityIntent = new Intent();
                            syncActivityIntent.setAction(CV.ACTION_SYNC_FINISH_ACTIVITY);
                            syncActivityIntent.putExtra(CV.PREFS_IS_FINISH_SLEEP, false);
                            // The local broadcast tells listeners that sleep has started for the
                            // wear and is not being finished.
                            syncActivityIntent.putExtra(CV.PREFS_IS_SLEEP_START_FOR_WEAR, true);
                            LocalBroadcastManager.getInstance(mManager.getContext()).sendBroadcast(syncActivityIntent);

                            // A started sleep is answered on the sleep log path rather than the
                            // web service path used by all other replies.
                            pathForSend = CV.PATH_SLEEP_LOG;

                        } else {
                            // Finishing answers on the general web service path; sleepJson stays
                            // empty here, so this reply's data field is empty.
                            pathForSend = CV.PATH_WEBSERVICE;
                            // The rows are stored only when a sleep finishes; a started sleep is
                            // kept in preferences but never inserted.
                            InsertLogDataWear.insertForSleepLog(mManager.getContext(), responseData.getResult());

                            //To clear data and shared pref of sleep log
                            CM.setSp(mContext, "SP_SLEEP_LOG_ENTRY_JSON", "");
                            CM.setSp(mContext, "SP_SLEEP_LOG_ENTRY_START_SLEEP", false);
                            Intent syncActivityIntent = new Intent();
                            syncActivityIntent.setAction(CV.ACTION_SYNC_FINISH_ACTIVITY);
                            // Tells listeners that the sleep is finished, after both preferences
                            // have been cleared.
                            syncActivityIntent.putExtra(CV.PREFS_IS_FINISH_SLEEP, true);
                            LocalBroadcastManager.getInstance(mManager.getContext()).sendBroadcast(syncActivityIntent);
                        }

                        // Unlike the other log calls, the sleep reply is sent before the refresh
                        // broadcast, and the same refresh is sent for both start and finish.
                        jsonString = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_SUCCESS, true, "", sleepJson);
                        new SenderMessage(mManager).processRequest(pathForSend, jsonString);
                        CM.sendBroadCastRefresh(mManager.getContext(), CV.LOG_TYPE_SLEEP);

                    } else {
                        // A non-success status changes no preferences, so a started sleep stays
                        // started and the next successful call still finishes it.
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, responseData.getMessage(), "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    }

                } catch (JSONException e) {
                    try {
                        String msg = mContext.getResources().getString(R.string.msg_network_error);
                        String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                        new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAddUpdateSleepLog> call, Throwable t) {

                try {
                    String msg = mContext.getResources().getString(R.string.msg_network_error);
                    String jsonString = CM.createJsonModelForWear(mContext, 0, false, msg, "");
                    new SenderMessage(mManager).processRequest(CV.PATH_WEBSERVICE, jsonString);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns raw Gson JSON of a ModelLoginWear holding the sign-in flag, not wrapped by
     * createJsonModelForWear.
     */
    public String getLoginStatus() {
        boolean isLoggedIn = CM.isSignIn(mContext);
        ModelLoginWear modelLoginWear = new ModelLoginWear();
        modelLoginWear.setIsLogIn(isLoggedIn);

        Gson gson = new GsonBuilder().create();
        return gson.toJson(modelLoginWear);
    }

    /**
     * Runs only on API levels above KitKat. It logs each foreground process name, or, when
     * getActivePackages returns null, calls getTopActivityName, which prints the name it finds.
     */
    public void getTaskList() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            String[] activePackages = getActivePackages(mContext);
            if (activePackages != null) {
                for (String activePackage :
                        activePackages) {
                    Log.d(TAG, "run: Taskinfo->" + activePackage);
                }
            } else {
                getTopActivityName(mContext);
            }
        }
    }

    /**
     * Returns the class name of the top activity in the most recent task as a one-element array,
     * or null when getRunningTasks gives null.
     */
    String[] getActivePackagesCompat(Context context) {
        final List<ActivityManager.RunningTaskInfo> taskInfo = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (taskInfo != null) {
            final ComponentName componentName = taskInfo.get(0).topActivity;
            return new String[]{componentName.getClassName()};
        }
        return null;
    }

    // Adds the name of each foreground process found
    String[] getActivePackages(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Set<String> uniquePackages = new HashSet<String>();
        // Returns null when the process list is null or empty; otherwise it returns an array that
        // is empty when no process is in the foreground. Example: "a" foreground and "b"
        // background give ["a"].
        List<ActivityManager.RunningAppProcessInfo> allProcesses = activityManager.getRunningAppProcesses();
        if (allProcesses != null && allProcesses.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo runningProcess : allProcesses) {
                if (runningProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String[] pkgAsList = new String[]{runningProcess.processName};
                    uniquePackages.addAll(Arrays.asList(pkgAsList));
                }
            }
            // The set removes duplicates, so each name appears at most once.
            return uniquePackages.toArray(new String[uniquePackages.size()]);
        }
        return null;
    }


    /**
     * Returns a name for the top of the screen, printing it to standard output, or null when the
     * service is missing or nothing fits. KitKat and below read the class name of the top activity
     * in the most recent task; newer versions return a process name instead.
     */
    public String getTopActivityName(final Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                // Asks for one task only, so the first entry is the most recent one.
                String topActivityName = mActivityManager.getRunningTasks(1).get(0).topActivity.getClassName();
                System.out.println("topActivityName2 : " + topActivityName);
                return topActivityName;
            } else {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
                // Only the first process in the list is checked, and its name is returned only
                // when it has foreground importance; otherwise the method falls through to null.
                if (runningAppProcesses != null && !runningAppProcesses.isEmpty()
                        && runningAppProcesses.get(0).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    String topActivityName = runningAppProcesses.get(0).processName;
                    System.out.println("topActivityName1 : " + topActivityName);
                    return topActivityName;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * For each foreground process, looks through up to 32 running tasks for one whose top activity
     * package equals the process name. The first match shows a Toast and logs its package and
     * class, then returns, so later processes are not examined; with no match nothing is shown.
     */
    public void getStackActivityList(Context context) throws RemoteException {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();

        System.out.println("runningAppProcesses:" + runningAppProcesses);

        // 32 caps the number of tasks searched for each foreground process.
        List<ActivityManager.RunningTaskInfo> taskInfos = mActivityManager.getRunningTasks(32);

        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            // Processes below foreground importance are skipped before any task is searched.
            if (runningAppProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                continue;

            ComponentName foregroundTaskInfo = null;

            boolean found = false;

            // Find the task whose top activity belongs to this foreground process
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfos) {
                // The match requires the process name to equal the package name exactly, so a
                // process named with a suffix such as "pkg:remote" never matches its package.
                String topPackage = taskInfo.topActivity.getPackageName();
                if (runningAppProcess.processName.equals(topPackage)) {
                    found = true;
                    foregroundTaskInfo = taskInfo.topActivity;
                    break;
                }
            }
            if (found) {
                StringBuffer sb = new StringBuffer();
                // The message reads "Package:", then the tab-indented package, a blank line, then
                // "Activity:" and the tab-indented class name.
                sb.append("Package: ").append('\n').append('\t').append(foregroundTaskInfo.getPackageName()).append('\n').append('\n');
                sb.append("Activity: ").append('\n').append('\t').append(foregroundTaskInfo.getClassName());

                // Toast.makeText needs a thread with a Looper, normally the main thread, and uses
                // the context passed in rather than mContext.
                Toast.makeText(context, sb.toString(), Toast.LENGTH_SHORT).show();
                Log.d("tag", "Activities->" + sb.toString());
                return;
            }
        }
    }


}
