/*
 * Runs the startup data sync on the splash layout as a chain of asynchronous Retrofit calls, each
 * started from the previous call's response. It first sends server ids of logs deleted offline and
 * removes those rows locally, then fetches logs changed since the last sync, then profile
 * settings, then the favorites list, and finally the generic search item list, which is fetched
 * only when its local table is empty. After the last step it opens the tutorial or the dashboard,
 * chosen by the sign-up intent extra, and finishes. An error response from the server usually
 * skips that step's storage and moves on, while a network failure stops the chain and shows a
 * message. The id list built in onCreate is read later by the delete request and its callback.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.database.Tbl_DisruptorLog;
import com.dorsarex.database.Tbl_DreamLog;
import com.dorsarex.database.Tbl_DrinkLog;
import com.dorsarex.database.Tbl_ExerciseLog;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_LifeLog;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.database.Tbl_SettingExercise;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.database.Tbl_SettingLifeStyle;
import com.dorsarex.database.Tbl_SettingLoo;
import com.dorsarex.database.Tbl_SettingMood;
import com.dorsarex.database.Tbl_SettingPoo;
import com.dorsarex.database.Tbl_SettingProfile;
import com.dorsarex.database.Tbl_SettingSensations;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SettingSuppliments;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.database.Tbl_SupplementLog;
import com.dorsarex.modeldb.Model_FavoriteDetail_DB;
import com.dorsarex.modeldb.Model_GenericDB;
import com.dorsarex.modeldb.Model_MasterFavorite_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.GCMMethods;
import com.dorsarex.utils.InsertLogData;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.requestModel.ModelRequestDeleteLog;
import com.brariMex.responseModel.GenericAPIResponseModel;
import com.brariMex.responseModel.ModelResponseSettings;
import com.brariMex.responseModel.Model_ResponseGetLogs;
import com.brariMex.responseModel.Model_responseGetFavoriteList;
import com.brariMex.responseModel.SearchItemListItem;
import com.brariMex.responseModel.SearchItemListResponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Back-key presses are consumed for as long as this screen is shown, so the chain cannot be left
 * half done by backing out.
 */
public class ActStartUpSyncScreen extends ActParent
{
    private Handler mHandler;
    /**
     * Application object whose tbl_masterFavorite, tbl_favoriteDetail and tbl_genericDB tables are
     * rewritten by the favorites and generic steps.
     */
    private DorsaRexApp application;

    /**
     * Held so the anonymous callbacks and the background Runnable can pass the activity as
     * context, since inside them "this" means the inner object.
     */
    private ActStartUpSyncScreen thisActivity;
    private String latestSyncDateTime;
    /**
     * Server ids of master log rows flagged as deleted on the device. It is filled in onCreate
     * before webCallIsDeleteOfflineData runs, and that method's callback loops over it to delete
     * the matching local rows.
     */
    ArrayList<Integer> mServerIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar while the splash layout is on screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.act_splash_screen);
        thisActivity = this;
        application = (DorsaRexApp) getApplication();
        // With no connection a message is shown and onCreate returns before any call is queued, so
        // the progress views stay hidden and the activity stays on the splash layout.
        if (!CM.isInternetAvailable(thisActivity))
        {
            String message = getResources().getString(R.string.msg_internet_unavailable);
            CM.showMessageForValidation(validationMsgdialog, this, "", message, true, CV.SHOW_OK, null);
            return;
        }
        else
        {
            // The progress views are made visible before the first call; hideProgress is called
            // only when the generic step succeeds.
            showProgress();
            // Push registration runs alongside the sync and does not wait for it or block it.
            gcmInit();

            Tbl_MasterLog masterLog = new Tbl_MasterLog(thisActivity);
            // Ids of logs deleted while offline must reach the server before new logs are fetched,
            // so the delete call comes first when the list has entries.
            mServerIdList = masterLog.getIsdeletedServerId();
            // A null or empty list skips the delete request and goes straight to fetching logs.
            if (mServerIdList != null && mServerIdList.size() > 0)
            {
                webCallIsDeleteOfflineData();
            }
            else
            {
                webCallGetLogsList();
            }
        }
    }

    /**
     * Deletes offline-deleted logs on the server, then removes them locally.
     */

    private void webCallIsDeleteOfflineData()
    {
        ModelRequestDeleteLog request = new ModelRequestDeleteLog();
        // The user id is held as a string and parsed here; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException before any request is sent.
        request.userId = Integer.parseInt(thisActivity.getUserId_2());
        request.dorsaRexIdList = mServerIdList;

        Call<GenericAPIResponseModel> call = WebServiceClient.getService().deleteLog(request);
        call.enqueue(new retrofit2.Callback<GenericAPIResponseModel>()
        {
            @Override
            public void onResponse(Call<GenericAPIResponseModel> call, Response<GenericAPIResponseModel> response)
            {
                GenericAPIResponseModel responseData = CM.getResponse(response, GenericAPIResponseModel.class);
                // Local rows are removed only when the server reports success; on a false status
                // they stay in the local tables and the chain still goes on to fetch logs.
                if (responseData.isStatus())
                {
                    // For each id, the log type is read from the master log before the master row
                    // itself is deleted at the end of the iteration; reversing that order would
                    // leave no row to look the type up from.
                    for (int x = 0; x < mServerIdList.size(); x++)
                    {
                        Tbl_MasterLog masterLog = new Tbl_MasterLog(thisActivity);
                        // The type picks which detail table to clean, per the inline comments (1
                        // food through 10 mood). For example, an id whose type is 4 removes its
                        // sleep rows, then the disruptor and dream rows that share that server id,
                        // and then its master row.
                        int LogTypeId = masterLog.getLogTypeID(mServerIdList.get(x).intValue());
                        if (LogTypeId == 1) //Food = 1
                        {
                            Tbl_FoodLog foodLog = new Tbl_FoodLog(thisActivity);
                            foodLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        else if (LogTypeId == 2) //Drink = 2
                        {
                            Tbl_DrinkLog drinkLog = new Tbl_DrinkLog(thisActivity);
                            drinkLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        else if (LogTypeId == 3) //Supplement = 3
                        {
                            Tbl_SupplementLog supplementLog = new Tbl_SupplementLog(thisActivity);
                            supplementLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        else if (LogTypeId == 4) //Sleep = 4
                        {
                            // Sleep is the only type with child tables, so disruptors and dreams
                            // are deleted here as well as the sleep entry.
                            Tbl_SleepLog sleeplog = new Tbl_SleepLog(thisActivity);
                            sleeplog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());

                            Tbl_DisruptorLog disruptorLog = new Tbl_DisruptorLog(thisActivity);
                            disruptorLog.deleteDisruptorsByServerLogId(mServerIdList.get(x).intValue());
                            Tbl_DreamLog dreamLog = new Tbl_DreamLog(thisActivity);
                            dreamLog.deleteDreamsByServerLogId(mServerIdList.get(x).intValue());

                        }
                        else if (LogTypeId == 5) //Life = 5
                        {
                            Tbl_LifeLog lifeLog = new Tbl_LifeLog(thisActivity);
                            lifeLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        else if (LogTypeId == 6)//Exercise = 6
                        {
                            Tbl_ExerciseLog exerciseLog = new Tbl_ExerciseLog(thisActivity);
                            exerciseLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        else if (LogTypeId == 7)//Poo = 7
                        {
                            // Types 7 and 8 both delete from the same Tbl_PooLooLog table.
                            Tbl_PooLooLog pooLooLog = new Tbl_PooLooLog(thisActivity);
                            pooLooLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        else if (LogTypeId == 8)//Loo = 8
                        {
                            Tbl_PooLooLog pooLooLog = new Tbl_PooLooLog(thisActivity);
                            pooLooLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        else if (LogTypeId == 9)//Sensation = 9
                        {
                            Tbl_SensationsLog sensationsLog = new Tbl_SensationsLog(thisActivity);
                            sensationsLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        else if (LogTypeId == 10)//Mood = 10
                        {
                            Tbl_MoodLog moodLog = new Tbl_MoodLog(thisActivity);
                            moodLog.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                        }
                        // Runs for every id whatever its type, so an id with a type outside 1–10
                        // loses only its master row.
                        Tbl_MasterLog masterLog_Main = new Tbl_MasterLog(thisActivity);
                        masterLog_Main.deleteItemsByServerLogId(mServerIdList.get(x).intValue());
                    }
                }

                //get logs list
                webCallGetLogsList();
            }

            @Override
            public void onFailure(Call<GenericAPIResponseModel> call, Throwable t)
            {
                // A network failure logs the message, closes the dialog and shows the failure
                // notice; no further call is made, so navigation never happens.
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    /***
     * initialize gcm for push notification
     */
    private void gcmInit()
    {
        // Connectivity is checked again here, so registration is also skipped if it was lost after
        // onCreate's check.
        if (CM.isInternetAvailable(this))
        {
            // The stored value is cast to Boolean, with false as the default, so a device with no
            // stored flag is registered.
            boolean isRegisterPush = (Boolean) CM.getSp(this, "prefs_device_register", false);
            if (!isRegisterPush)
            {
                //register device
                new GCMMethods(this, true).initGcmPushNotification();
            }
        }
    }

    /**
     * This is a WS for get profile settings.
     */
    private void webCallGetProfileSettings()
    {
        // Requests the user's settings; on success each settings group found in the result is
        // written to its own local table before the favorites step.
        Call<ModelResponseSettings> call = WebServiceClient.getService().GetProfileSettings(getUserId_2());
        call.enqueue(new retrofit2.Callback<ModelResponseSettings>()
        {
            @Override
            public void onResponse(Call<ModelResponseSettings> call, Response<ModelResponseSettings> response)
            {
                ModelResponseSettings modelResponseSettings = CM.getResponse(response, ModelResponseSettings.class);

                // On an error response no settings are stored. If the connection is gone, a
                // message is shown and the chain stops; otherwise it moves on to favorites so a
                // settings error alone does not block startup.
                if (CM.isErrorInWebResponseWithoutErrorDialog(thisActivity, modelResponseSettings.getMessage(), modelResponseSettings.getStatusCode(), false))
                {
                    if (!CM.isInternetAvailable(thisActivity))
                    {
                        String message = getResources().getString(R.string.msg_internet_unavailable);
                        CM.showMessageForValidation(validationMsgdialog, thisActivity, "", message, true, CV.SHOW_OK, null);
                        return;
                    }
                    webCallGetFavoriteList();
                    return;

                }

                // The advertisement flag is saved from the result before any of the per-group
                // inserts.
                CM.setSp(thisActivity, CV.SP_IS_AD_DISPLAY, modelResponseSettings.getResult().getIsDisplayAdvertisement());
                // Each group is inserted only when the server sent it; a null group leaves its
                // local table unwritten by this call.
                if (modelResponseSettings.getResult().ProfileSetting != null)
                {
                    Tbl_SettingProfile profileSetting = new Tbl_SettingProfile(thisActivity);
                    profileSetting.Insert(modelResponseSettings.getResult().ProfileSetting);
                }
                if (modelResponseSettings.getResult().FoodSetting != null)
                {
                    Tbl_SettingFood foodSetting = new Tbl_SettingFood(thisActivity);
                    foodSetting.Insert(modelResponseSettings.getResult().FoodSetting);
                }
                if (modelResponseSettings.getResult().DrinkSetting != null)
                {
                    Tbl_SettingDrink drinkSetting = new Tbl_SettingDrink(thisActivity);
                    drinkSetting.Insert(modelResponseSettings.getResult().DrinkSetting);
                }

                if (modelResponseSettings.getResult().SupplementSetting != null)
                {
                    Tbl_SettingSuppliments settingSuppliments = new Tbl_SettingSuppliments(thisActivity);
                    settingSuppliments.Insert(modelResponseSettings.getResult().SupplementSetting);
                }


                if (modelResponseSettings.getResult().SleepSetting != null)
                {
                    Tbl_SettingSleep settingSleep = new Tbl_SettingSleep(thisActivity);
                    settingSleep.Insert(modelResponseSettings.getResult().SleepSetting);
                }

                if (modelResponseSettings.getResult().LifeStyleSetting != null)
                {
                    Tbl_SettingLifeStyle settingLifeStyle = new Tbl_SettingLifeStyle(thisActivity);
                    settingLifeStyle.Insert(modelResponseSettings.getResult().LifeStyleSetting);
                }

                if (modelResponseSettings.getResult().ExerciseSetting != null)
                {
                    Tbl_SettingExercise settingExercise = new Tbl_SettingExercise(thisActivity);
                    settingExercise.Insert(modelResponseSettings.getResult().ExerciseSetting);
                }

                if (modelResponseSettings.getResult().PooSetting != null)
                {
                    Tbl_SettingPoo settingPoo = new Tbl_SettingPoo(thisActivity);
                    settingPoo.Insert(modelResponseSettings.getResult().PooSetting);
                }
                if (modelResponseSettings.getResult().LooSetting != null)
                {
                    Tbl_SettingLoo settingLoo = new Tbl_SettingLoo(thisActivity);
                    settingLoo.Insert(modelResponseSettings.getResult().LooSetting);
                }

                if (modelResponseSettings.getResult().SensationSetting != null)
                {
                    Tbl_SettingSensations settingSensations = new Tbl_SettingSensations(thisActivity);
                    settingSensations.Insert(modelResponseSettings.getResult().SensationSetting);
                }

                if (modelResponseSettings.getResult().MoodSetting != null)
                {
                    Tbl_SettingMood settingMood = new Tbl_SettingMood(thisActivity);
                    settingMood.Insert(modelResponseSettings.getResult().MoodSetting);
                }

                // Called only after all settings inserts finish, so the next step runs with
                // settings already stored.
                webCallGetFavoriteList();
            }

            @Override
            public void onFailure(Call<ModelResponseSettings> call, Throwable t)
            {
                // Same failure handling as the other steps: log, close the dialog, show the
                // notice, and stop the chain.
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();

            }
        });

    }


    private void webCallGetLogsList()
    {
        // The last sync time saved by an earlier successful run is sent with the request; it
        // defaults to an empty string when none has been saved. The device's timezone offset is
        // sent alongside it.
        String lastSyncDateTime = (String) CM.getSp(thisActivity, CV.SP_LAST_SYNC_DATE_TIME_FOR_GET_LOG_WS, "");
        String timezoneOffset = CM.getCurrentTimzoneOffset();
        Call<Model_ResponseGetLogs> call = WebServiceClient.getService().GetLogsList(getUserId_2(), lastSyncDateTime, timezoneOffset);
        call.enqueue(new retrofit2.Callback<Model_ResponseGetLogs>()
        {
            @Override
            public void onResponse(Call<Model_ResponseGetLogs> call, Response<Model_ResponseGetLogs> response)
            {

                final Model_ResponseGetLogs mdlGeneric = CM.getResponse(response, Model_ResponseGetLogs.class);

                //error handling
                if (CM.isErrorInWebResponseWithoutErrorDialog(thisActivity, mdlGeneric.getMessage(), mdlGeneric.getStatusCode(), false))
                {
                    // An error response skips all log inserts and leaves the saved sync time
                    // unchanged, then continues to the settings step.
                    webCallGetProfileSettings();
                    return;
                }

                // The inserts run on a new thread so that many database writes do not run on the
                // UI thread. The settings call is started from this thread only after every list
                // has been processed.
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The application context cast to DorsaRexApp is what every InsertLogData
                        // helper receives.
                        DorsaRexApp c = (DorsaRexApp) getApplicationContext();
                        // Lists are processed in a fixed order: food, drink, supplement, sleep,
                        // life, exercise, poo, loo, sensation, mood. Each loop calls size() on its
                        // list, so every list in the result has to be present.
                        for (int foodLogCount = 0; foodLogCount < mdlGeneric.getResult().FoodGetLogs.size(); foodLogCount++)
                        {
                            InsertLogData.insertForFoodLog(c, mdlGeneric.getResult().FoodGetLogs.get(foodLogCount), true);
                        }

                        for (int drinkLogCount = 0; drinkLogCount < mdlGeneric.getResult().DrinkGetLogs.size(); drinkLogCount++)
                        {
                            // Drink, supplement and sensation entries pass their inner item list,
                            // while the other types pass the whole entry.
                            InsertLogData.insertForDrinkLog(c, mdlGeneric.getResult().DrinkGetLogs.get(drinkLogCount).getListOfItems(), true);
                        }

                        for (int supplementLogCount = 0; supplementLogCount < mdlGeneric.getResult().SupplementsGetLogs.size(); supplementLogCount++)
                        {
                            InsertLogData.insertForSupplementLog(c, mdlGeneric.getResult().SupplementsGetLogs.get(supplementLogCount).getListOfItems(), true);
                        }

                        for (int sleepLogCount = 0; sleepLogCount < mdlGeneric.getResult().SleepGetLogs.size(); sleepLogCount++)
                        {
                            InsertLogData.insertForSleepLog(c, mdlGeneric.getResult().SleepGetLogs.get(sleepLogCount));
                        }

                        for (int lifeLogCount = 0; lifeLogCount < mdlGeneric.getResult().LifeGetLogs.size(); lifeLogCount++)
                        {
                            InsertLogData.insertForLifeLog(c, mdlGeneric.getResult().LifeGetLogs.get(lifeLogCount), true);
                        }

                        for (int exeLogCount = 0; exeLogCount < mdlGeneric.getResult().ExerciseGetLogs.size(); exeLogCount++)
                        {
                            InsertLogData.insertForExerciseLog(c, mdlGeneric.getResult().ExerciseGetLogs.get(exeLogCount), true);
                        }

                        for (int pooLooLogCount = 0; pooLooLogCount < mdlGeneric.getResult().PooGetLogs.size(); pooLooLogCount++)
                        {
                            // Poo and loo logs come in separate lists and use separate insert
                            // methods, even though deletion treats both through one table.
                            InsertLogData.insertForPooLog(c, mdlGeneric.getResult().PooGetLogs.get(pooLooLogCount));
                        }

                        for (int looLogCount = 0; looLogCount < mdlGeneric.getResult().LooGetLogs.size(); looLogCount++)
                        {

                            InsertLogData.insertForLooLog(c, mdlGeneric.getResult().LooGetLogs.get(looLogCount));
                        }


                        for (int sensationLogCount = 0; sensationLogCount < mdlGeneric.getResult().SensationsGetLogs.size(); sensationLogCount++)
                        {
                            InsertLogData.insertForSensationLog(c, mdlGeneric.getResult().SensationsGetLogs.get(sensationLogCount).getListOfItems(), true);
                        }

                        for (int moodLogCount = 0; moodLogCount < mdlGeneric.getResult().MoodGetLogs.size(); moodLogCount++)
                        {
                            InsertLogData.insertForMoodLog(c, mdlGeneric.getResult().MoodGetLogs.get(moodLogCount));
                        }

                        // The server's LastSyncTime is saved only after all inserts return, so the
                        // next startup asks for changes starting from that point.
                        CM.setSp(thisActivity, CV.SP_LAST_SYNC_DATE_TIME_FOR_GET_LOG_WS, mdlGeneric.getResult().LastSyncTime);
                        // Runs on the background thread; enqueue only queues the request, and this
                        // thread ends right after the call.
                        webCallGetProfileSettings();
                    }
                }).start();

            }

            @Override
            public void onFailure(Call<Model_ResponseGetLogs> call, Throwable t)
            {
                // Both the throwable and its message are null-checked before logging; the other
                // failure handlers log t.getMessage() without these checks.
                if (t != null && t.getMessage() != null)
                {
                    KcsLog.i("WebCall", t.getMessage());
                }
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }


    /**
     * This is a WS for get profile favorite list.
     */
    private void webCallGetFavoriteList()
    {
        // The device's date-time string, formatted as yyyy-MM-dd HH:mm:ss, is sent along with the
        // user id.
        String todaysDate = CM.getDate(0L, "yyyy-MM-dd HH:mm:ss");
        Call<Model_responseGetFavoriteList> call = WebServiceClient.getService().GetFavoriteList(getUserId_2(), todaysDate);
        call.enqueue(new retrofit2.Callback<Model_responseGetFavoriteList>()
        {
            @Override
            public void onResponse(Call<Model_responseGetFavoriteList> call, Response<Model_responseGetFavoriteList> response)
            {
                Model_responseGetFavoriteList MdlResponseGetFavoriteList = CM.getResponse(response, Model_responseGetFavoriteList.class);
                // On an error response the stored favorites are left as they are. The generic list
                // is still fetched if its table is empty; otherwise the dialog is closed and the
                // app navigates straight away.
                if (CM.isErrorInWebResponseWithoutErrorDialog(thisActivity, MdlResponseGetFavoriteList.getMessage(), MdlResponseGetFavoriteList.getStatusCode(), false))
                {
                    if (application.tbl_genericDB.SelectAll() == null || application.tbl_genericDB.SelectAll().size() == 0)
                    {
                        webCallGetGeneric();
                        return;
                    }
                    dismissKcsDialog();
                    // The sign-up extra sends a new user to the tutorial and anyone else to the
                    // dashboard; finish() then takes the splash screen off the back stack.
                    if (getIntent().getBooleanExtra(CV.IS_FROM_SIGN_UP, false))
                    {
                        CM.startActivity(thisActivity, ActTutorial.class);
                    }
                    else
                    {
                        CM.startActivity(thisActivity, ActDashboard.class);
                    }
                    finish();
                    return;
                }

                //Delete All Previous Favorites
                application.tbl_masterFavorite.deleteAll();
                // Both favorite tables are emptied before the loop so that the local copy matches
                // the server list. For example, two favorites holding 3 and 1 items give 2 master
                // rows and 4 detail rows.
                application.tbl_favoriteDetail.deleteAll();

                for (Model_responseGetFavoriteList.Result result : MdlResponseGetFavoriteList.Result)
                {
                    // The IsDeleted flag from the server is stored as well, so favorites marked
                    // deleted are still written as rows.
                    Model_MasterFavorite_DB masterFavorite_db = application.tbl_masterFavorite.createDbModelInstance(result.FavId, result.FavoriteName, result.IsDeleted);
                    application.tbl_masterFavorite.Insert(masterFavorite_db);

                    for (Model_responseGetFavoriteList.ListOfItem listOfItem : result.ListOfItems)
                    {
                        // Each detail row stores its parent's FavId, which links it to the master
                        // row inserted just above.
                        Model_FavoriteDetail_DB favoriteDetail_db = application.tbl_favoriteDetail.createDbModelInstance(listOfItem.FavDetailId, result.FavId, listOfItem.ItemId, listOfItem.IsDeleted);
                        application.tbl_favoriteDetail.Insert(favoriteDetail_db);
                    }
                }
                // Generic items are fetched only when the local table is empty, so a populated
                // table is not refreshed by this screen.
                if (application.tbl_genericDB.SelectAll() == null || application.tbl_genericDB.SelectAll().size() == 0)
                {
                    webCallGetGeneric();
                }
                else
                {
                    // Same navigation choice as in the error branch, made once the favorites have
                    // been stored.
                    if (getIntent().getBooleanExtra(CV.IS_FROM_SIGN_UP, false))
                    {
                        CM.startActivity(thisActivity, ActTutorial.class);
                    }
                    else
                    {
                        CM.startActivity(thisActivity, ActDashboard.class);
                    }
                    finish();
                }

            }

            @Override
            public void onFailure(Call<Model_responseGetFavoriteList> call, Throwable t)
            {
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }


    private void webCallGetGeneric()
    {
        // Requests the search item list for the current user; it is stored in tbl_genericDB.
        Call<SearchItemListResponseModel> call = WebServiceClient.getService().getLogEntryIdeaSearchItemList(thisActivity.getUserId_2());
        call.enqueue(new retrofit2.Callback<SearchItemListResponseModel>()
        {
            @Override
            public void onResponse(Call<SearchItemListResponseModel> call, Response<SearchItemListResponseModel> response)
            {
                SearchItemListResponseModel searchItemListResponseModel = CM.getResponse(response, SearchItemListResponseModel.class);

                //error handling
                if (CM.isErrorInWebResponseWithoutErrorDialog(thisActivity, searchItemListResponseModel.getMessage(), searchItemListResponseModel.getStatusCode(), false))
                {
                    // On an error response the table is not touched and the app moves on to the
                    // tutorial or dashboard without generic data.
                    dismissKcsDialog();
                    if (getIntent().getBooleanExtra(CV.IS_FROM_SIGN_UP, false))
                    {
                        CM.startActivity(thisActivity, ActTutorial.class);
                    }
                    else
                    {
                        CM.startActivity(thisActivity, ActDashboard.class);
                    }

                    finish();
                    return;
                }

                // The table is emptied first and then refilled from the response, so it holds
                // exactly the items the server returned.
                application.tbl_genericDB.deleteAll();
                for (SearchItemListItem searchItemListItem : searchItemListResponseModel.getSearchItemResultModel().getSearchItemList())
                {
                    Model_GenericDB genericDb = null;
                    // An item with no categories is stored with category id 0 and an empty name.
                    // Otherwise only the first category is kept: an item with categories A and B
                    // is stored once, with A.
                    if (searchItemListItem.getLogItemCategoryList() == null || searchItemListItem.getLogItemCategoryList().size() <= 0)
                    {
                        genericDb = application.tbl_genericDB.createDbModelInstance(searchItemListItem.getLogTypeId(), searchItemListItem.getLogItemName(), 0, "");
                    }
                    else
                    {
                        genericDb = application.tbl_genericDB.createDbModelInstance(searchItemListItem.getLogTypeId(), searchItemListItem.getLogItemName(), searchItemListItem.getLogItemCategoryList().get(0).LogCategoryTypeId, searchItemListItem.getLogItemCategoryList().get(0).LogCategoryDisplayName);
                    }
                    application.tbl_genericDB.Insert(genericDb);
                }

                // The progress views are hidden just before leaving the screen on this success
                // path.
                hideProgress();
                if (getIntent().getBooleanExtra(CV.IS_FROM_SIGN_UP, false))
                {
                    CM.startActivity(thisActivity, ActTutorial.class);
                }
                else
                {
                    CM.startActivity(thisActivity, ActDashboard.class);
                }
                finish();
            }

            @Override
            public void onFailure(Call<SearchItemListResponseModel> call, Throwable t)
            {
                // A network failure here also stops the chain with the activity still on the
                // splash layout.
                KcsLog.i("WebCall", t.getMessage());
                dismissKcsDialog();
                displayWebserviceOnFailureMsg();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true marks the back key as handled, so it never reaches the default handling
        // that would close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the sync progress indicator.
     */
    private void showProgress(){
        // Shows both the progress bar and the sync message text.
        findViewById(R.id.sync_progressBar).setVisibility(View.VISIBLE);
        findViewById(R.id.sync_msg).setVisibility(View.VISIBLE);
    }
    /**
     * Hides the sync progress indicator.
     */
    private void hideProgress(){
        // GONE removes both views from the layout instead of only making them invisible.
        findViewById(R.id.sync_progressBar).setVisibility(View.GONE);
        findViewById(R.id.sync_msg).setVisibility(View.GONE);
    }
}
