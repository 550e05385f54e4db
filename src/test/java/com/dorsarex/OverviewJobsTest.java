/*
 * Seeds a fresh user on the test server with one entry of each log type through the app's web
 * service client, runs the start-up sync, and checks the dashboard, calendar, day view, data
 * screens and favourites. Every test starts with seedAndSync, which stores the user id that model
 * puts into its JSON templates. Helpers read a screen's texts after letting the clock run (shown),
 * report the next screen started (started), collect visible views by id (withId) and send swipes
 * built from raw motion events. Screens are opened through AppRun.open or AppRun.follow, so
 * results between them are handed over with receiveResult.
 */
package com.dorsarex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brariMex.ApiInterface;
import com.brariMex.WebServiceClient;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActStartUpSyncScreen;
import com.dorsarex.database.Tbl_MasterFavorite;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS_wrapper;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.dorsarex.modeldb.Model_PooLooLog_DB;
import com.dorsarex.utils.CV;
import com.dorvatro.KcsRingCircleWithDailyLog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard, the calendar and day view, the data screens and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class OverviewJobsTest {
    /**
     * Set by seedAndSync; model writes it in place of USER, and the server list calls take it as
     * the user.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the seeding calls and the sync have a server to reach.
        AppRun.startServer();
        // The assistant's pulse restarts itself when it ends: run frames only as the clock moves.
        ShadowChoreographer.setPaused(true);
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time on today (days 0) or an earlier day. */
    private static String at(int days, String time) {
        // days is added to today's date, so -1 gives yesterday; time is "HH:mm" and gets ":00"
        // appended, e.g. at(-1, "16:30") is yesterday at 16:30:00.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        // Locale.US keeps the date digits ASCII, whatever the default locale is.
        return new SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(day.getTime()) + time + ":00";
    }

    private <T> T model(String json, Class<T> type) {
        // Single quotes keep the JSON readable inside Java strings and are turned into double
        // quotes; then each USER becomes userId before Gson parses it.
        return new Gson().fromJson(json.replace('\'', '"').replace("USER", userId), type);
    }

    /**
     * A user who logged one entry of each type today (loo yesterday) through the web service, as
     * the entry pages send them; the start-up sync brings them in and opens the dashboard.
     */
    private ActDashboard seedAndSync(String email) throws Exception {
        userId = AppRun.loggedIn(email);
        // Each call runs synchronously with execute(), so all entries are on the server before the
        // sync starts.
        ApiInterface ws = WebServiceClient.getService();
        ws.AddUpdateFoodLog(model("{'UserId':'USER','LogDateTime':'" + at(0, "00:01") + "','FoodType':1,'FoodHealth':0.8,'FoodFullness':0.5,"
                + "'IsFavorite':1,'FavoriteName':'Breakfast','ListOfItems':[{'ItemName':'Apple'},{'ItemName':'Eggs'}]}", Model_FoodLog_WS.class)).execute();
        ws.AddUpdateDrinkLog(model("{'UserId':'USER','ListOfItems':[{'LogDateTime':'" + at(0, "00:02") + "','ItemName':'Water','DrinkCount':2,'DrinkHydration':0.7}]}", Model_DrinkLog_WS_wrapper.class)).execute();
        ws.AddUpdateSupplementsLog(model("{'UserId':'USER','ListOfItems':[{'LogDateTime':'" + at(0, "00:03") + "','ItemName':'Multivitamin'}]}", Model_SupplementsLog_WS_wrapper.class)).execute();
        // Sleep runs from yesterday 16:30 to today 00:00, which is 7 h 30 min, shown on the
        // dashboard as "7h 30m".
        ws.AddUpdateSleep(model("{'UserId':'USER','SleepType':1,'SleepQuality':0.8,'LogDateTime':'" + at(-1, "16:30") + "','LogEndDateTime':'" + at(0, "00:00")
                + "','DreamList':[{'DreamDateTime':'" + at(0, "00:00") + "','DreamClearity':0.8,'Note':'Flying','LogItemCategoryList':[{'LogCategoryTypeId':124,'LogCategoryDisplayName':'Good'}]}]}", ModelSleepLogWS.class)).execute();
        ws.AddUpdateLifeLog(model("{'UserId':'USER','LifeType':1,'EnjoyStressLevel':0.6,'LogDateTime':'" + at(0, "00:04") + "','ListOfItems':[{'ItemName':'Hiking'}]}", Model_LifeLog_WS.class)).execute();
        ws.AddUpdateExerciseLog(model("{'UserId':'USER','ExerciseType':1,'IntensityLevel':0.7,'LogDateTime':'" + at(0, "00:05") + "','ListOfItems':[{'ItemName':'Running'}]}", Model_ExerciseLog_WS.class)).execute();
        ws.AddUpdatePooLog(model("{'UserId':'USER','ComfortLevel':0.5,'LogDateTime':'" + at(0, "00:06") + "','LogItemCategoryList':[{'LogCategoryTypeId':150,'LogCategoryDisplayName':'Solid'}]}", Model_PooLog_LooLog_WS.class)).execute();
        // Loo is the only entry dated yesterday, so it is missing from today's counts.
        ws.AddUpdateLooLog(model("{'UserId':'USER','ComfortLevel':0.5,'LogDateTime':'" + at(-1, "12:00") + "','LogItemCategoryList':[{'LogCategoryTypeId':155,'LogCategoryDisplayName':'Light Yellow'}]}", Model_PooLog_LooLog_WS.class)).execute();
        ws.AddUpdateSensationLog(model("{'UserId':'USER','ListOfItems':[{'LogDateTime':'" + at(0, "00:07") + "','ItemName':'Headache','SensationsType':2,'ComfortDiscomfortLevel':0.3}]}", Model_SensationLog_WS_wrapper.class)).execute();
        ws.AddUpdateMoodLog(model("{'UserId':'USER','LogDateTime':'" + at(0, "00:08") + "','HappinessLevel':0.9,'EnergyLevel':0.4}", Model_MoodLog_WS.class)).execute();
        // The sync screen starts the dashboard when it is done; follow returns that screen.
        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ActStartUpSyncScreen.class));
        return (ActDashboard) AppRun.follow();
    }

    /** Lets the clock run so that layout, frames and replies happen. */
    private static String shown(Activity activity) {
        // The condition never holds, so all 1500 ms pass and the layouts, frames and replies due
        // in that time run.
        AppRun.idleUntil(() -> false, 1500);
        return String.valueOf(AppRun.texts(activity.getWindow().getDecorView()));
    }

    private static String started(long millis) {
        Intent next = AppRun.waitNext(millis);
        // A short class name is relative to the package, so the results read like
        // ".activity.ActSetting"; "none" when nothing started in time.
        return next == null ? "none" : next.getComponent().getShortClassName();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when no dialog is showing, so contains() checks fail instead of
        // throwing.
        return dialog != null && dialog.isShowing() ? String.valueOf(AppRun.texts(dialog.getWindow().getDecorView())) : "";
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // x goes 400, 250, 50 over 40 ms while y barely moves: a 350-pixel leftward drag that
        // shows a row's delete action.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 250, 22, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 50, 24, 0));
    }

    private static List<View> withId(View root, int id) {
        List<View> found = new ArrayList<>();
        // Only visible views are collected, but the walk still goes down into hidden groups.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE) {
            found.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(withId(((ViewGroup) root).getChildAt(i), id));
        }
        return found;
    }

    @Test
    public void dashboardCountsTodayAndOpensItsScreens() throws Exception {
        ActDashboard dash = seedAndSync("dashboard@example.com");
        String texts = shown(dash);
        // Nine of the ten categories have an entry today; loo was logged yesterday.
        assertTrue(texts, texts.contains("9 out of 10"));
        // The seeded drink has DrinkCount 2, which counts as two logs against a goal of eight.
        assertTrue(texts, texts.contains("Food, Daily goal 1/3") && texts.contains("Drink, Daily goal 2/8") && texts.contains("7h 30m")
                && texts.contains("Weekly goal 1/7") && texts.contains("Solid") && texts.contains("Loo, Daily logs 0/1, No logs today") && texts.contains("Headache"));
        // The ring: food 1 of 3 is 33 %, poo 1 of 1 is 100 %, loo has nothing (-1).
        List<?> ring = ReflectionHelpers.getField(dash, "dialerItems");
        // dialerItems is read by reflection; its index follows the ring order: 0 food, 4 life, 6
        // poo, 7 loo.
        assertEquals(33, (int) ReflectionHelpers.getField(ring.get(0), "percentage"));
        assertEquals(100, (int) ReflectionHelpers.getField(ring.get(6), "percentage"));
        assertEquals(-1, (int) ReflectionHelpers.getField(ring.get(7), "percentage"));
        // Today's mood paints the animated gradient at the next layout pass.
        dash.getWindow().getDecorView().requestLayout();
        shown(dash);
        assertTrue(dash.findViewById(R.id.dashboard_imgMoodBGAnimation).getBackground() instanceof PaintDrawable);

        // A tap in the middle of each ring part (its band is the outer 14 % of the ring's image,
        // item i centred at 270 + 40 i degrees) opens that category; one in the centre opens mood.
        View ringView = dash.findViewById(R.id.dashboard_ringCircleHome2);
        String[] parts = {"Food", "Drink", "Supplement", "Sleep", "Life", "Exercise", "Poo", "Loo", "Sensation", "Mood"};
        for (int i = 0; i < parts.length; i++) {
            // Radius 0.43 of the width is the middle of the outer 14 % band, e.g. 430 px on a 1000
            // px ring; the tenth part, mood, uses radius 0, the centre.
            double angle = Math.toRadians(270 + 40 * i), radius = i < 9 ? ringView.getWidth() * (0.5 - 0.07) : 0;
            // Screen y grows downward, so 270 degrees points straight up: food is at the top and
            // each next part is 40 degrees further clockwise.
            float x = (float) (ringView.getWidth() / 2 + radius * Math.cos(angle)), y = (float) (ringView.getHeight() / 2 + radius * Math.sin(angle));
            long t = SystemClock.uptimeMillis();
            ringView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            ringView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            assertEquals(".activity.Act" + parts[i] + "HomeScreen", started(1000));
        }

        // icons and screens are paired by index.
        int[] icons = {R.id.dashboard_imgSetting, R.id.dashboard_imgCalendar, R.id.dashboard_imgCasuality, R.id.dashboard_imgTutorial,
                R.id.dashboard_imgMenu, R.id.dashboard_imgDetailMore};
        String[] screens = {".activity.ActSetting", ".activity.ActCalendar", ".activity.ActCausalityHomeScreen", ".activity.ActTutorialList",
                ".activity.ActDateWiseLogData", ".activity.ActPersonalAssistant"};
        for (int i = 0; i < icons.length; i++) {
            dash.findViewById(icons[i]).performClick();
            assertEquals(screens[i], started(1000));
        }
        ((ViewGroup) dash.findViewById(R.id.dashboard_lnrData)).getChildAt(0).performClick();
        assertEquals(".activity.ActFoodHomeScreen", started(1000));

        // Back does not close the dashboard at once; it first asks for confirmation.
        dash.onBackPressed();
        assertTrue(dialogText().contains(dash.getString(R.string.msg_appexit)));
        assertFalse(dash.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
        assertTrue(dash.isFinishing());
    }

    @Test
    public void dashboardLeavesOutEntriesDeletedOffline() throws Exception {
        ActDashboard dash = seedAndSync("offline-delete@example.com");
        // Deleted while offline, as the home screens do: kept until the next sync sends the delete.
        Tbl_MasterLog masterLog = new Tbl_MasterLog(dash);
        // UpdateIfOffline marks today's life and mood logs by their server ids; the dashboard is
        // then reopened without a sync.
        masterLog.UpdateIfOffline(1, 1, masterLog.SelectAllDateWiseLog(at(0, "12:00"), CV.LOG_TYPE_LIFE).get(0).ServerLogId);
        masterLog.UpdateIfOffline(1, 1, masterLog.SelectAllDateWiseLog(at(0, "12:00"), CV.LOG_TYPE_MOOD).get(0).ServerLogId);
        ActDashboard again = (ActDashboard) AppRun.open(new Intent(dash, ActDashboard.class));
        String texts = shown(again);
        // Neither the lifestyle counts nor today's mood colours take them in.
        assertTrue(texts, texts.contains("7 out of 10") && texts.contains("Lifestyle, Weekly goal 0/7"));
        List<?> ring = ReflectionHelpers.getField(again, "dialerItems");
        // Ring index 4, life, has no entry left.
        assertEquals(-1, (int) ReflectionHelpers.getField(ring.get(4), "percentage"));
    }

    @Test
    public void calendarMarksDaysAndDayViewEditsAndDeletes() throws Exception {
        ActDashboard dash = seedAndSync("calendar@example.com");
        // The number of days in this month is the denominator of the calendar's count.
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        dash.findViewById(R.id.dashboard_imgCalendar).performClick();
        Activity calendar = AppRun.follow();
        // All logs: today has nine of ten types (a ring, not a goal met).
        String texts = shown(calendar);
        assertTrue(texts, texts.contains("0 out of " + days + " Days"));
        TextView today = null;
        // Calendar day cells have no id, so NO_ID collects them; today is the bold cell with a
        // background, and the last match wins.
        for (View cell : withId(calendar.findViewById(R.id.calendar_lnrCalander), View.NO_ID)) {
            if (cell instanceof TextView && ((TextView) cell).getTypeface() == Typeface.DEFAULT_BOLD && cell.getBackground() != null) {
                today = (TextView) cell;
            }
        }
        assertNotNull("today is marked", today);
        today.performClick();
        Activity day = AppRun.follow();
        texts = shown(day);
        assertTrue(texts, texts.contains("9 out of 10 logs") && texts.contains("Food, Apple, Eggs") && texts.contains("Poo, Solid"));
        assertFalse(texts, texts.contains("Delete"));
        // The ring is set at create and again at resume: nine items, the source and its gradient, once.
        KcsRingCircleWithDailyLog ring = day.findViewById(R.id.datewiselogdata_ringCircleCausalityMulticolor);
        assertEquals(11, ring.getChildCount());

        // Rows run newest first: mood, sensations, poo ...; a tap opens the entry for editing.
        ViewGroup rows = day.findViewById(R.id.datewiselogdata_lnrDynamicData);
        Tbl_MasterLog masterLog = new Tbl_MasterLog(day);
        rows.getChildAt(0).performClick();
        // The edit intent carries the log type and the server log id under "edit log id".
        Intent edit = AppRun.waitNext(1000);
        assertEquals(ActGenericLogEntry.class.getName(), edit.getComponent().getClassName());
        assertEquals(CV.LOG_TYPE_MOOD, edit.getIntExtra("INTENT_LOG_TYPE", 0));
        int moodId = edit.getIntExtra("edit log id", 0);
        assertEquals(1, masterLog.SelectAllDateWiseLog(at(0, "12:00"), CV.LOG_TYPE_MOOD).size());
        assertEquals(moodId, masterLog.SelectAllDateWiseLog(at(0, "12:00"), CV.LOG_TYPE_MOOD).get(0).ServerLogId);

        // Swipe the poo row left, delete, confirm: gone on the server and here.
        int pooId = masterLog.SelectAllDateWiseLog(at(0, "12:00"), CV.LOG_TYPE_POO).get(0).ServerLogId;
        // Row 2 is poo, in the newest-first order.
        View poo = rows.getChildAt(2);
        swipeLeft(poo);
        View delete = poo.findViewById(R.id.delete_textview);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
        // SelectAllDateWiseLog returns null, not an empty list, once no poo log is left today.
        assertTrue(AppRun.idleUntil(() -> masterLog.SelectAllDateWiseLog(at(0, "12:00"), CV.LOG_TYPE_POO) == null));
        assertEquals(0, WebServiceClient.getService().GetLogsList(userId, "", "0").execute().body().getResult().PooGetLogs.size());
        // Its poo row goes with it; yesterday's loo row stays.
        List<Model_PooLooLog_DB> pooLoo = new Tbl_PooLooLog(day).SelectAll();
        assertEquals(1, pooLoo.size());
        assertTrue(pooLoo.get(0).ServerLogId != pooId && pooLoo.get(0).LogTypeId == CV.LOG_TYPE_LOO);
        // The screen started after the delete shows the day with eight types left.
        assertTrue(shown(AppRun.follow()).contains("8 out of 10 logs"));

        // One type: the supplements calendar from its data screen counts the days its goal was met.
        Activity supplements = AppRun.open(new Intent().setClassName(dash, "com.dorsarex.activity.ActSupplementsData"));
        supplements.findViewById(R.id.supplements_imgCalendar).performClick();
        // The supplement goal is one a day and one Multivitamin was logged today, so one day
        // counts.
        assertTrue(shown(AppRun.follow()).contains("1 out of " + days + " Days"));
    }

    @Test
    public void dataScreensChartStoredEntriesAndOpenReports() throws Exception {
        ActDashboard dash = seedAndSync("data@example.com");
        // Each pair is a data screen class and a text its week, month and year views must show;
        // sleep shows the 7 h 30 min night as "7, 30".
        String[][] screens = {{"ActFoodData", "Apple, 1 out of 1 logs"}, {"ActDrinkData", "Water, 2 out of 2 logs"},
                {"ActSupplementsData", "Multivitamin, 1 out of 1 logs"}, {"ActSleepData", "7, 30"}, {"ActLifeData", "Hiking, 1 out of 1 logs"},
                {"ActExerciseData", "Running, 1 out of 1 logs"}, {"ActPooData", "Solid, 1 out of 1 logs"},
                {"ActSensationData", "Headache, 1 out of 1 logs"}, {"ActMoodData", "Happiness, 1 out of 1 logs"}};
        for (String[] screen : screens) {
            Activity data = AppRun.open(new Intent().setClassName(dash, "com.dorsarex.activity." + screen[0]));
            String week = shown(data);
            data.findViewById(R.id.commonLogsDataTopPortion_rdobtnMonth).performClick();
            String month = shown(data);
            data.findViewById(R.id.commonLogsDataTopPortion_rdobtnYear).performClick();
            String year = shown(data);
            assertTrue(week + month + year, week.contains(screen[1]) && month.contains("per month") && month.contains(screen[1])
                    && year.contains("per year") && year.contains(screen[1]));
            // The cause/effect button of the top entry fetches its report and opens the detail.
            withId(data.getWindow().getDecorView(), R.id.row_logdata_imgCausality).get(0).performClick();
            Intent report = AppRun.waitNext(10000);
            // screen[0] is the failure message, so a failing screen is named.
            assertEquals(screen[0], "com.dorsarex.activity.ActCausalityReportDetailScreenNew", report.getComponent().getClassName());
            assertNotNull(report.getStringExtra("intent_causality_response"));
            // Back from the report returns to the data screen.
            assertTrue(screen[0], report.getBooleanExtra("INTENT_DATA_BACK_MANAGE", false));
        }

        // A custom range: yesterday's loo shows once the picker returns a range holding it.
        Activity loo = AppRun.open(new Intent().setClassName(dash, "com.dorsarex.activity.ActLooData"));
        loo.findViewById(R.id.commonLogsDataTopPortion_imgDatePicker).performClick();
        Intent picker = AppRun.waitNext(1000);
        assertEquals(CV.PICKER_TYPE_START_END_DATE, picker.getIntExtra("INTENT_DATETIME_PICKER_REQUEST", 0));
        Bundle range = new Bundle();
        // The range runs from two days ago to the end of today, so it holds yesterday's loo.
        range.putString("startDate", at(-2, "00:00"));
        range.putString("endDate", at(0, "23:59"));
        shadowOf(loo).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", range));
        String texts = shown(loo);
        // A custom range labels its averages "per selection".
        assertTrue(texts, texts.contains("Light Yellow, 1 out of 1 logs") && texts.contains("per selection"));

        // The dream list of the sleep screen, for this week.
        Activity sleep = AppRun.open(new Intent().setClassName(dash, "com.dorsarex.activity.ActSleepData"));
        sleep.findViewById(R.id.commonLogsDataTopPortion_imgSleepLogDreamList).performClick();
        texts = shown(AppRun.follow());
        assertTrue(texts, texts.contains("Good") && texts.contains("NOTES - Flying"));
    }

    /** The list row of the first favourite. */
    private static View favouriteRow(Activity favourites) {
        shown(favourites);
        View row = withId(favourites.getWindow().getDecorView(), R.id.row_favorites_txtFavName).get(0);
        // Climbs from the name label to the ListView's direct child, the row that receives the
        // list's click.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void favouritesAreChosenForTheEntryAndRemoved() throws Exception {
        ActDashboard dash = seedAndSync("favourites@example.com");
        // The food entry is opened directly with INTENT_LOG_TYPE, without going through the home
        // screen.
        Activity entry = AppRun.open(new Intent(dash, ActGenericLogEntry.class).putExtra("INTENT_LOG_TYPE", CV.LOG_TYPE_FOOD));
        shown(entry);
        entry.findViewById(R.id.llog_entry_food_rounded_button_fav).performClick();
        Intent open = AppRun.waitNext(1000);
        Activity favourites = AppRun.open(open);
        // Breakfast came from the seeded food log's IsFavorite and FavoriteName, with its two
        // items.
        assertTrue(shown(favourites), shown(favourites).contains("Breakfast, Apple, Eggs"));

        // Choosing it hands the favourite back; the entry page takes its items.
        favouriteRow(favourites).performClick();
        assertTrue(favourites.isFinishing());
        assertEquals("Breakfast", shadowOf(favourites).getResultIntent().getStringExtra("intent_favorite_name"));
        // The result is delivered by hand because the test opened the favourites screen itself.
        shadowOf(entry).receiveResult(open, shadowOf(favourites).getResultCode(), shadowOf(favourites).getResultIntent());
        assertTrue(shown(entry), shown(entry).contains("Apple") && shown(entry).contains("Eggs"));

        // Swipe it, remove, confirm: the server drops it, and so do the local tables.
        Activity again = AppRun.open(open);
        View row = favouriteRow(again);
        swipeLeft(row);
        // The row's tag holds its delete view, read by reflection.
        View remove = ReflectionHelpers.getField(row.getTag(), "txtDelete");
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
        // Polls until the empty-list text shows.
        assertTrue(AppRun.idleUntil(() -> again.findViewById(R.id.searchfav_txtNoRecord).getVisibility() == View.VISIBLE));
        // SelectFavoriteItemList returns null when no food favourite is left.
        assertEquals(null, new Tbl_MasterFavorite(again).SelectFavoriteItemList(CV.LOG_TYPE_FOOD, 0, 0));
        // The server keeps the favourite but sets IsDeleted to 1.
        assertEquals(1, WebServiceClient.getService().GetFavoriteList(userId, "").execute().body().Result.get(0).IsDeleted);
    }
}
