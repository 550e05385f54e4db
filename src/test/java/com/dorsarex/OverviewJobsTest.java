package com.dorsarex;

import android.app.Activity;
import android.content.Intent;

import com.brariMex.WebServiceClient;
import com.brariMex.ApiInterface;
import com.dorsarex.activity.ActStartUpSyncScreen;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.model.*;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.text.SimpleDateFormat;
import java.util.Locale;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class OverviewJobsTest {
    private static final Gson GSON = new Gson();
    private String userId;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // The assistant's pulse restarts itself when it ends: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    private static String at(long minutesAgo) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis() - minutesAgo * 60000);
    }

    private <T> T model(String json, Class<T> type) {
        return GSON.fromJson(json.replace("'", "\"").replace("USER", userId), type);
    }

    /** Logs entries of every type on the server, as the entry pages send them, then runs the start-up sync. */
    private Activity seedAndSync(String email) throws Exception {
        userId = AppRun.loggedIn(email);
        ApiInterface ws = WebServiceClient.getService();
        assertNotNull(ws.AddUpdateFoodLog(model("{'UserId':'USER','LogDateTime':'" + at(30) + "','FoodType':1,'FoodHealth':0.8,'FoodFullness':0.5,'IsFavorite':1,'FavoriteName':'Breakfast','ListOfItems':[{'ItemName':'Apple'},{'ItemName':'Eggs'}]}", Model_FoodLog_WS.class)).execute().body());
        ws.AddUpdateDrinkLog(model("{'UserId':'USER','ListOfItems':[{'LogDateTime':'" + at(25) + "','ItemName':'Water','DrinkCount':2,'DrinkHydration':0.7}]}", Model_DrinkLog_WS_wrapper.class)).execute();
        ws.AddUpdateSupplementsLog(model("{'UserId':'USER','ListOfItems':[{'LogDateTime':'" + at(20) + "','ItemName':'Multivitamin'}]}", Model_SupplementsLog_WS_wrapper.class)).execute();
        ws.AddUpdateSleep(model("{'UserId':'USER','SleepType':1,'SleepQuality':0.8,'LogDateTime':'" + at(600) + "','LogEndDateTime':'" + at(150) + "'}", ModelSleepLogWS.class)).execute();
        ws.AddUpdateLifeLog(model("{'UserId':'USER','LifeType':1,'EnjoyStressLevel':0.6,'LogDateTime':'" + at(15) + "','ListOfItems':[{'ItemName':'Hiking'}]}", Model_LifeLog_WS.class)).execute();
        ws.AddUpdateExerciseLog(model("{'UserId':'USER','ExerciseType':1,'IntensityLevel':0.7,'PerformanceLevel':0.6,'LogDateTime':'" + at(12) + "','ListOfItems':[{'ItemName':'Running'}]}", Model_ExerciseLog_WS.class)).execute();
        ws.AddUpdatePooLog(model("{'UserId':'USER','ComfortLevel':0.5,'LogDateTime':'" + at(10) + "','LogItemCategoryList':[{'LogCategoryTypeId':150,'LogCategoryDisplayName':'Solid'}]}", Model_PooLog_LooLog_WS.class)).execute();
        ws.AddUpdateSensationLog(model("{'UserId':'USER','ListOfItems':[{'LogDateTime':'" + at(8) + "','ItemName':'Headache','SensationsType':2,'ComfortDiscomfortLevel':0.3}]}", Model_SensationLog_WS_wrapper.class)).execute();
        ws.AddUpdateMoodLog(model("{'UserId':'USER','LogDateTime':'" + at(5) + "','HappinessLevel':0.9,'EnergyLevel':0.4}", Model_MoodLog_WS.class)).execute();
        Activity sync = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ActStartUpSyncScreen.class));
        return AppRun.follow();
    }

    private static void settle() {
        AppRun.idleUntil(() -> false, 1500);
    }

    private static void dump(String what, Activity a) {
        settle();
        System.out.println("EXPLORE " + what + " " + a.getClass().getSimpleName() + " " + AppRun.texts(a.getWindow().getDecorView()));
    }

    @Test
    public void explore() throws Exception {
        Activity dash = seedAndSync("explore@example.com");
        String[] names = {"ActFoodData", "ActDrinkData", "ActSupplementsData", "ActSleepData", "ActLifeData", "ActExerciseData", "ActPooData", "ActLooData", "ActSensationData", "ActMoodData", "ActSleepDreamList"};
        for (String n : names) {
            try {
                Activity a = AppRun.open(new Intent().setClassName(dash, "com.dorsarex.activity." + n));
                dump("week", a);
                for (int id : new int[]{R.id.commonLogsDataTopPortion_rdobtnMonth, R.id.commonLogsDataTopPortion_rdobtnYear}) {
                    android.view.View b = a.findViewById(id);
                    if (b != null) { b.performClick(); dump("click" + id, a); }
                }
            } catch (Throwable t) {
                System.out.println("EXPLORE FAIL " + n + " " + t);
                t.printStackTrace(System.out);
            }
        }
        dash.findViewById(R.id.dashboard_imgCalendar).performClick();
        Activity cal = AppRun.follow();
        dump("calendar", cal);
        dash.findViewById(R.id.dashboard_imgMenu).performClick();
        Activity day = AppRun.follow();
        dump("day", day);
        Activity fav = AppRun.open(new Intent().setClassName(dash, "com.dorsarex.activity.ActSearchFavorites").putExtra("INTENT_LOG_TYPE", 1));
        dump("fav", fav);
    }

    @Test
    public void dashboard() throws Exception {
        Activity dash = seedAndSync("dash@example.com");
        System.out.println("SCREEN " + dash.getClass().getName());
        System.out.println("TEXTS " + AppRun.texts(dash.getWindow().getDecorView()));
    }
}
