package com.dorsarex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brariMex.WebServiceClient;
import com.dorsarex.activity.ActCausalityHomeScreen;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.InsertLogData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CausalityJobsTest {
    private DorsaRexApp app;
    private String userId;

    @Before
    public void setUp() throws Exception {
        app = (DorsaRexApp) RuntimeEnvironment.getApplication();
        AppRun.startServer();
        userId = AppRun.loggedIn("causality" + System.nanoTime() + "@test.example");
    }

    /** J28: a past-log item picked on the food screen; the report's counts come from the stored logs. */
    @Test
    public void runReportFromDashboard() throws Exception {
        drink("Coffee", 5);
        food("Apple", 4, 0.75f);
        mood(2, 0.5f);
        Activity dashboard = Robolectric.buildActivity(ActDashboard.class).setup().get();
        dashboard.findViewById(R.id.dashboard_imgCasuality).performClick();
        ActCausalityHomeScreen home = (ActCausalityHomeScreen) AppRun.follow();
        Activity food = tapRing(home, 0);
        Activity pastLogs = child(food, food.findViewById(R.id.act_causality_food_items_button));
        clickRow((ListView) pastLogs.findViewById(R.id.pastfoodlog_listlog), "Apple");
        back(food, pastLogs);
        back(home, food);
        System.out.println(AppRun.texts(home.getWindow().getDecorView()));
        home.findViewById(R.id.act_causality_bottom_btn_run).performClick();
        Activity report = AppRun.follow();
        AppRun.idleUntil(() -> report.findViewById(R.id.act_causality_view_report_button).isEnabled());
        System.out.println(AppRun.texts(report.getWindow().getDecorView()));
    }

    // ---- seeding through the app's WS client and InsertLogData, as after a submit ----

    private String hoursAgo(int hours) {
        return CM.getDate(System.currentTimeMillis() - hours * 3600000L, CV.DATABASE_DATE_FORMAT);
    }

    private void food(String item, int hoursAgo, float health) throws Exception {
        Model_FoodLog_WS log = new Model_FoodLog_WS(app);
        log.addLogItem(item, 0);
        log.setFoodHealth(health);
        log.setLogDateTime(hoursAgo(hoursAgo));
        log.setUserId(userId);
        log.setDorsaRexTypeId(1);
        InsertLogData.insertForFoodLog(app, WebServiceClient.getService().AddUpdateFoodLog(log).execute().body().getResult(), false);
    }

    private void drink(String item, int hoursAgo) throws Exception {
        Model_DrinkLog_WS_wrapper log = new Model_DrinkLog_WS_wrapper(app);
        log.setDataTime(hoursAgo(hoursAgo));
        log.addLogItem(item, 0, 0, "").setDrinkHydration(0.5f);
        log.getListOfItems().get(0).setLogDateTime(hoursAgo(hoursAgo));
        log.setUserId(userId);
        log.setDorsaRexTypeId(2);
        InsertLogData.insertForDrinkLog(app, WebServiceClient.getService().AddUpdateDrinkLog(log).execute().body().getResult().getListOfItems(), false);
    }

    private void mood(int hoursAgo, float happiness) throws Exception {
        Model_MoodLog_WS log = new Model_MoodLog_WS();
        log.setHappinessLevel(happiness);
        log.setLogDateTime(hoursAgo(hoursAgo));
        log.setUserId(userId);
        log.setDorsaRexTypeId(10);
        InsertLogData.insertForMoodLog(app, WebServiceClient.getService().AddUpdateMoodLog(log).execute().body().getResult());
    }

    // ---- the host's part: started screens, results, taps ----

    private Intent started;

    /** Clicks a button that starts a screen for a result, and brings that screen up. */
    private Activity child(Activity parent, View button) {
        button.performClick();
        started = AppRun.waitNext(5000);
        return AppRun.open(started);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idleUntil(() -> true);
    }

    private static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRun.texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + list.getAdapter().getCount() + " rows");
    }

    /** Taps piece n of the home screen's ring of nine categories, as a finger would. */
    private Activity tapRing(Activity home, int piece) {
        View ring = home.findViewById(R.id.causality_home_screen_ring_circle_Part);
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
        int stroke = CM.dpToPx(home, home.getResources().getInteger(R.integer.causality_home_stroke_width_int));
        double radius = Math.min(ring.getWidth(), ring.getHeight()) / 2 - stroke, angle = Math.toRadians(270 + 40 * piece);
        float x = (float) (ring.getWidth() / 2 + radius * Math.cos(angle)), y = (float) (ring.getHeight() / 2 + radius * Math.sin(angle));
        long now = SystemClock.uptimeMillis();
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        started = AppRun.waitNext(5000);
        return AppRun.open(started);
    }
}
