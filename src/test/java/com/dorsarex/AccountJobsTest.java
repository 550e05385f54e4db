package com.dorsarex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brariMex.WebServiceClient;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActWelcomeLogin;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1-11: launch, account, start-up sync and first-run screens, from where a person starts them. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Context app;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        // The dashboard's assistant button pulses without end: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
    }

    private Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AppRun.open(launcher);
        Activity screen = AppRun.follow();
        for (Intent next; (next = AppRun.waitNext(3000)) != null; ) {
            screen = AppRun.open(next);
        }
        return screen;
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.dialog_commonmsg_txtMessage)).getText().toString();
    }

    /** J1: logged out, the launcher leads to the welcome screen. */
    @Test
    public void launchLoggedOutShowsWelcome() {
        assertTrue(launch() instanceof ActWelcomeLogin);
    }

    /** J1 + J8: logged in, the launcher runs the start-up sync, which fills the local tables, then the dashboard. */
    @Test
    public void launchLoggedInSyncsThenDashboard() throws Exception {
        String user = AppRun.loggedIn("sync@example.com");
        CM.setSp(app, "prefs_registration_id", "push-1");
        Model_MoodLog_WS mood = new Model_MoodLog_WS();
        mood.setUserId(user);
        mood.setDorsaRexTypeId(CV.LOG_TYPE_MOOD);
        mood.setLogDateTime(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        mood.setHappinessLevel(0.8f);
        WebServiceClient.getService().AddUpdateMoodLog(mood).execute();
        Model_FoodLog_WS food = new Model_FoodLog_WS(app);
        food.setUserId(user);
        food.setDorsaRexTypeId(CV.LOG_TYPE_FOOD);
        food.setLogDateTime(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        food.addLogItem("Oats", 0);
        food.setIsFavorite(1);
        food.setFavoriteName("Breakfast");
        WebServiceClient.getService().AddUpdateFoodLog(food).execute();
        Model_Settings_WS settings = new Model_Settings_WS();
        settings.setUserId(user);
        settings.FoodSetting = new Model_SettingFood_DB();
        settings.FoodSetting.TrackNumber = 4;
        WebServiceClient.getService().SetProfileSettings(settings).execute();

        assertTrue(launch() instanceof ActDashboard);
        DorsaRexApp dorsaRex = (DorsaRexApp) app;
        assertEquals(2, new Tbl_MasterLog(app).SelectAll().size());
        assertEquals("Breakfast", dorsaRex.tbl_masterFavorite.SelectAll().get(0).FavName);
        assertEquals(4, new Tbl_SettingFood(app).SelectAll().get(0).TrackNumber);
        assertTrue(dorsaRex.tbl_genericDB.SelectAll().size() > 0);
        assertTrue((Boolean) CM.getSp(app, "prefs_device_register", false));

        // A log deleted while offline is deleted on the server at the next start, then locally.
        int moodId = new Tbl_MoodLog(app).SelectAll().get(0).ServerLogId;
        new Tbl_MasterLog(app).UpdateIfOffline(1, 1, moodId);
        assertTrue(launch() instanceof ActDashboard);
        assertEquals(1, new Tbl_MasterLog(app).SelectAll().size());
        assertNull(new Tbl_MoodLog(app).SelectAll());
        assertTrue(WebServiceClient.getService().GetLogsList(user, "", "+0").execute().body().getResult().MoodGetLogs.isEmpty());
    }
}
