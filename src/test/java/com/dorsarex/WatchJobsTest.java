/*
 * Runs the watch app under DorsaRexWearApp with watch resource qualifiers, while the phone
 * application from phone() saves logs and talks to the server. Screens sit on the screens deque as
 * a host would order them: show() pauses and stops the top screen and pushes the new one, next()
 * brings up the next started intent, and back() pops and resumes. Tests tap views on the visible
 * pager page of an ActGeneric log entry. They then check the phone's tables, the server's logs
 * through server() and the dashboard texts. tearDown clears the "wear.phone" property and waits
 * for the serial AsyncTask queue to drain.
 */
package com.dorsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.AsyncTask;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariMex.WebServiceClient;
import com.dorsarex.activity.ActDashboardWear;
import com.dorsarex.activity.ActFavourite;
import com.dorsarex.activity.ActGeneric;
import com.dorsarex.activity.ActSetting;
import com.dorsarex.activity.ActSleepGenericLogEntry;
import com.dorsarex.activity.ActSleepLogEntryTimer;
import com.dorsarex.activity.ActSplash;
import com.dorsarex.activity.ActWelcomeLogin;
import com.dorsarex.activity.ActivityWearCheckLogin;
import com.dorsarex.activity.ActivityWearError;
import com.dorsarex.common.ModelCreator;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.database.Tbl_FavoriteDetail;
import com.dorsarex.database.Tbl_FoodLog;
import com.dorsarex.database.Tbl_MasterFavorite;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.mobilewear.model.ModelDashboardWear;
import com.dorsarex.model.Model_DrinkLog_WS;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_GetLogs_WS;
import com.dorsarex.model.Model_SupplementsLog_WS;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.dorsarex.pelletix.KcsLinearView;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.google.android.gms.wearable.Wearable;
import com.pelletix.SeekBarWithIntervals2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The watch app under DorsaRexWearApp, with the phone's code behind the wearable data
 * layer stand-in; the watch screens come up as the host brings them (the one before pauses).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DorsaRexWearApp.class, qualifiers = "watch")
public class WatchJobsTest {
    /**
     * Its top is the screen showing. Controllers are kept so each screen can later be paused,
     * stopped, resumed or destroyed. Only show() pushes and only back() pops.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    /** Lets the phone's background work of this test end before the next test starts. */
    @After
    public void tearDown() {
        // Cleared here as well, so a test that fails before clearing the property leaves no
        // unreachable phone behind for the next test.
        System.clearProperty("wear.phone");
        // An empty task queued on AsyncTask's serial executor runs only after every task queued
        // before it. Once it is done, the earlier background work has ended.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        assertTrue(AppRun.idleUntil(done::isDone));
    }

    /** No phone, then a logged-out phone, then login and retry, which opens the dashboard of ten categories. */
    @Test
    public void startAsksThePhone() throws Exception {
        // With the property set to "off", the splash must lead to ActivityWearError.
        System.setProperty("wear.phone", "off");
        show(new Intent(RuntimeEnvironment.getApplication(), ActSplash.class));
        assertTrue(next() instanceof ActivityWearError);
        System.clearProperty("wear.phone");

        show(new Intent(RuntimeEnvironment.getApplication(), ActSplash.class));
        Activity retry = next();
        assertTrue(retry instanceof ActivityWearCheckLogin);
        // Login happens on the phone only once the retry screen shows. Tapping its image checks
        // again and opens the dashboard.
        AppRun.loggedIn("watch-start@example.com");
        retry.findViewById(R.id.circledImageView).performClick();
        WearableListView list = next().findViewById(R.id.wear_dashboard_listview);
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        // The first four texts are the food row and the drink row, each with its goal.
        assertEquals("[Food, Daily goal 0/3, Drink, Daily goal 0/8]", AppRun.texts(list).subList(0, 4).toString());
    }

    /** A meal picked from the phone's favourites and rated is stored by the phone and the server; the dashboard counts it; a supplement favourite keeps its items. */
    @Test
    public void logMealFromPhoneFavourite() throws Exception {
        String userId = AppRun.loggedIn("watch-food@example.com");
        ActDashboardWear dashboard = dashboard();
        // The meal is built and sent with the phone's context, as the phone app would save a
        // favourite. Its health of 0.75 is later seen on the watch.
        Model_FoodLog_WS meal = new Model_FoodLog_WS(phone());
        meal.setLogDateTime(CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        meal.setFoodType(CV.FOOD_TYPE_MEAL);
        meal.setFoodHealth(0.75f);
        meal.addLogItem("Porridge", 0);
        meal.setIsFavorite(1);
        meal.setFavoriteName("Breakfast");
        new ModelCreator(phone()).webCallAddUpdateFood(meal, new PhoneCommonManager(phone()));
        // Waits until the favourites table returns a list before the watch asks for favourites.
        assertTrue(AppRun.idleUntil(() -> new Tbl_MasterFavorite(phone()).SelectAll() != null));

        // Row 0 of the dashboard opens the food entry.
        ActGeneric entry = entry(dashboard, 0);
        // The start page's goal of three icons is one row; setting it again, as a refresh would, keeps one row.
        KcsLinearView goal = page(entry).findViewById(R.id.frag_log_entry_start_custom_lin);
        ModelDashboardWear model = entry.getModelDashboard();
        // Calls setData a second time with the same type, goal and achieved values. The view must
        // still hold a single child.
        goal.setData(model.getLogType(), model.getGoal(), model.getAchieved());
        assertEquals(1, goal.getChildCount());
        tap(entry, R.id.common_button_log_entry_start);
        tap(entry, R.id.btn);
        // The expected text lists the favourite's section letter, its items and its name.
        pickFavourite(entry, "[B, Porridge, Breakfast]");
        SeekBarWithIntervals2 health = page(entry).findViewById(R.id.seekbar_one);
        // The favourite's health of 0.75 arrives as interval 3. Fullness interval 2 is later
        // stored as 0.5.
        assertEquals(3, health.getInterval());
        ((SeekBarWithIntervals2) page(entry).findViewById(R.id.seekbar_two)).setInterval(2);
        tap(entry, R.id.food_button_include);
        recorded();
        // get(1) needs two food rows: the meal saved from the phone and the one just logged from
        // the watch.
        assertEquals(0.5f, new Tbl_FoodLog(phone()).SelectAll().get(1).FoodFullness, 0);
        Model_FoodLog_WS stored = server(userId).FoodGetLogs.get(1);
        // A log made on the watch reaches the server with device type "AW".
        assertEquals("AW", stored.getDeviceType());
        assertEquals(0.5f, stored.getFoodFullness(), 0);
        WearableListView list = dashboard.findViewById(R.id.wear_dashboard_listview);
        // Two meals against a goal of three.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(list).contains("Daily goal 2/3")));

        // A supplement favourite of two, made on the phone, then used from the watch, keeps its two items.
        Model_SupplementsLog_WS_wrapper pills = new Model_SupplementsLog_WS_wrapper(phone());
        pills.setDataTime(meal.getLogDateTime());
        for (String name : new String[]{"Zinc", "Iron"}) {
            Model_SupplementsLog_WS pill = pills.addLogItem(name, 0);
            pill.setIsFavorite(1);
            pill.setFavoriteName("Pills");
        }
        new ModelCreator(phone()).webCallAddUpdateSupplement(pills, new PhoneCommonManager(phone()));
        // Waits until a second favourite exists: the meal, plus the supplement favourite shared by
        // both pills.
        assertTrue(AppRun.idleUntil(() -> new Tbl_MasterFavorite(phone()).SelectAll().size() == 2));
        // Detail rows are counted before the favourite is used, so using it from the watch must
        // add none.
        int items = new Tbl_FavoriteDetail(phone()).SelectAll().size();
        // Row 2 opens the supplement entry, which lists favourites directly after start.
        ActGeneric supplement = entry(dashboard, 2);
        tap(supplement, R.id.common_button_log_entry_start);
        pickFavourite(supplement, "[P, Zinc, Iron, Pills]");
        recorded();
        assertEquals(items, new Tbl_FavoriteDetail(phone()).SelectAll().size());
    }

    /** The favourites screen shows its first section letter in a visible colour. */
    @Test
    public void favouritesScreenShowsSectionLetters() throws Exception {
        RecyclerView list = show(new Intent(RuntimeEnvironment.getApplication(), ActFavourite.class)).findViewById(R.id.activity_favourite_recyclerview);
        assertTrue(AppRun.idleUntil(() -> list.getChildCount() > 0));
        TextView letter = list.getChildAt(0).findViewById(R.id.row_favourite_item_txtSectionValue);
        // The first row's section letter must be "M", visible and not fully transparent.
        assertEquals("M", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertNotEquals(0, Color.alpha(letter.getCurrentTextColor()));
    }

    /** A life event spoken to the watch; a drink favourite, whose drinks the phone sends, outlives the life item; a glass of water. */
    @Test
    public void logSpokenEventAndDrinks() throws Exception {
        String userId = AppRun.loggedIn("watch-speak@example.com");
        ActDashboardWear dashboard = dashboard();
        String now = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        Model_DrinkLog_WS_wrapper latte = new Model_DrinkLog_WS_wrapper(phone());
        latte.setDataTime(now);
        for (String name : new String[]{"Coffee", "Milk"}) {
            Model_DrinkLog_WS drink = latte.addLogItem(name, 0, 0, "Latte");
            drink.setLogDateTime(now);
            drink.setIsFavorite(1);
            drink.setFavoriteName("Latte");
        }
        new ModelCreator(phone()).webCallAddUpdateDrink(latte, new PhoneCommonManager(phone()));
        assertTrue(AppRun.idleUntil(() -> new Tbl_MasterFavorite(phone()).SelectAll() != null));

        // Registers an activity for ACTION_RECOGNIZE_SPEECH in the shadow package manager, so the
        // app finds a recogniser to start.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.speech";
        recognizer.activityInfo.name = "Recognizer";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        // Row 4 opens the life entry. The first child of the event type group chooses an event.
        ActGeneric entry = entry(dashboard, 4);
        tap(entry, R.id.common_button_log_entry_start);
        tap(entry, R.id.btn);
        ((ViewGroup) page(entry).findViewById(R.id.log_entry_life_type_event)).getChildAt(0).performClick();
        page(entry).findViewById(R.id.frag_log_entry_speak_imgspeak).performClick();
        Intent speech = AppRun.nextIntent();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // Delivers the spoken text back to the entry as a successful recogniser result.
        Shadows.shadowOf(entry).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("Football"))));
        tap(entry, R.id.food_button_include);
        recorded();
        assertEquals("Football", server(userId).LifeGetLogs.get(0).getListOfItems().get(0).getItemName());

        ActGeneric drink = entry(dashboard, 1);
        tap(drink, R.id.common_button_log_entry_start);
        // btn2 on the drink start page leads to the favourites list.
        tap(drink, R.id.btn2);
        pickFavourite(drink, "[L, Coffee, Milk, Latte]");
        // The drinks of a favourite come from the phone, so the test waits until "Milk" shows on
        // the page.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(page(drink)).contains("Milk")));
        tap(drink, R.id.drink_button_include);
        recorded();
        ActGeneric water = entry(dashboard, 1);
        tap(water, R.id.common_button_log_entry_start);
        tap(water, R.id.btn);
        ((SeekBarWithIntervals2) page(water).findViewById(R.id.row_drink_log_entry_seek_bar)).setInterval(4);
        tap(water, R.id.drink_button_include);
        recorded();
        // Index 4 of the server's drink logs is the water, and index 2 holds the latte's first
        // item, coffee.
        Model_DrinkLog_WS stored = server(userId).DrinkGetLogs.get(4).getListOfItems().get(0);
        assertEquals("Water", stored.getItemName());
        assertEquals(1f, stored.getDrinkHydration(), 0);
        assertEquals("Coffee", server(userId).DrinkGetLogs.get(2).getListOfItems().get(0).getItemName());
    }

    /** Sleep started on the watch (sleep path) and woken from it (web-service path); the phone stores it and the server has its end. */
    @Test
    public void sleepFromTheWatch() throws Exception {
        String userId = AppRun.loggedIn("watch-sleep@example.com");
        // Row 3 opens the sleep entry. The first start tap begins sleep, so the button then reads
        // "Wake Up" and the server holds one sleep log.
        ActGeneric entry = entry(dashboard(), 3);
        tap(entry, R.id.common_button_log_entry_start);
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(page(entry)).contains("Wake Up")));
        assertEquals(1, server(userId).SleepGetLogs.size());
        // The second tap wakes. The phone keeps a single sleep row, and the server's log gains its
        // end time.
        tap(entry, R.id.common_button_log_entry_start);
        recorded();
        assertEquals(1, new Tbl_SleepLog(phone()).SelectAll().size());
        assertNotNull(server(userId).SleepGetLogs.get(0).getLogEndDateTime());
    }

    /**
     * A sleep started on the phone shows on the watch as its running timer; logging out on the phone sends the
     * watch, whose timer screen has sent nothing, to the login screen. The phone's screens need the phone application,
     * so this runs under DorsaRexApp.
     */
    @Test
    @Config(application = DorsaRexApp.class)
    public void phoneSleepAndLogoutReachTheWatch() throws Exception {
        AppRun.loggedIn("watch-phone@example.com");
        ActDashboardWear dashboard = dashboard();
        // Starting sleep on the phone's sleep screen must start ActSleepLogEntryTimer, and the
        // watch's sleep entry then shows "Wake Up".
        Robolectric.buildActivity(ActSleepGenericLogEntry.class).setup().get().findViewById(R.id.sleep_log_entry_txtStartRound).performClick();
        assertEquals(ActSleepLogEntryTimer.class.getName(), AppRun.waitNext(20000).getComponent().getClassName());
        assertTrue(AppRun.texts(page(entry(dashboard, 3))).contains("Wake Up"));

        // Logout from the phone's settings screen, confirmed in its dialog.
        Robolectric.buildActivity(ActSetting.class).setup().get().findViewById(R.id.setting_bv_done).performClick();
        AppRun.idleUntil(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
        List<String> started = new ArrayList<>();
        // Collects every started screen until none starts for three seconds. Both the phone's
        // login screen and the watch's login check must be among them.
        for (Intent next; (next = AppRun.waitNext(3000)) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.contains(ActWelcomeLogin.class.getName()));
        assertTrue(started.contains(ActivityWearCheckLogin.class.getName()));
    }

    /** Brings a screen up as the host does: the one showing before pauses and stops. */
    private Activity show(Intent intent) throws Exception {
        // The screen below is paused and stopped but stays on the deque, so back() can resume it.
        if (!screens.isEmpty()) {
            screens.peek().pause().stop();
        }
        // The class comes from the intent's component, and the intent itself is passed in, so the
        // new screen sees its extras.
        screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        AppRun.idleUntil(() -> true);
        return screens.peek().get();
    }

    /** Brings up the next screen that the app starts. */
    private Activity next() throws Exception {
        // Waits up to twenty seconds for the app to start a screen.
        Intent intent = AppRun.waitNext(20000);
        assertNotNull("no screen was started", intent);
        return show(intent);
    }

    private ActDashboardWear dashboard() throws Exception {
        ActDashboardWear dashboard = (ActDashboardWear) show(new Intent(RuntimeEnvironment.getApplication(), ActDashboardWear.class));
        WearableListView list = dashboard.findViewById(R.id.wear_dashboard_listview);
        assertTrue(AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        return dashboard;
    }

    /** Taps a dashboard row (scrolled into view) and brings up the log entry it opens. */
    private ActGeneric entry(ActDashboardWear dashboard, int row) throws Exception {
        WearableListView list = dashboard.findViewById(R.id.wear_dashboard_listview);
        // The row's view holder only exists once it has been scrolled into view, so the click
        // waits for it.
        list.scrollToPosition(row);
        assertTrue(AppRun.idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return (ActGeneric) next();
    }

    /** The confirmation shows; when it and then the entry finish, the dashboard comes back. */
    private void recorded() throws Exception {
        // The confirmation screen must show exactly one text.
        assertEquals("[Log Recorded!]", AppRun.texts(next().getWindow().getDecorView()).toString());
        // Two rounds: the confirmation finishes and is popped, then the entry finishes and is
        // popped, which leaves the dashboard on top and resumed.
        for (int i = 0; i < 2; i++) {
            assertTrue(AppRun.idleUntil(() -> screens.peek().get().isFinishing()));
            back();
        }
    }

    /** Leaves the top screen and brings back the one below. */
    private void back() {
        // Needs a screen under the top one; with only one on the deque, peek gives null and resume
        // throws.
        screens.pop().pause().stop().destroy();
        screens.peek().start().resume();
        AppRun.idleUntil(() -> true);
    }

    private static void pickFavourite(ActGeneric entry, String shown) {
        RecyclerView favourites = page(entry).findViewById(R.id.activity_favourite_recyclerview);
        // Exactly one favourite row is expected before it is tapped.
        assertTrue(AppRun.idleUntil(() -> favourites.getChildCount() == 1));
        assertEquals(shown, AppRun.texts(favourites).toString());
        favourites.getChildAt(0).performClick();
        AppRun.idleUntil(() -> true);
    }

    /** The page of the entry that shows. */
    private static View page(ActGeneric entry) {
        // The first visible child of the pager is taken as the page.
        ViewGroup pager = entry.findViewById(R.id.activity_generic_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows");
    }

    private static void tap(ActGeneric entry, int id) {
        page(entry).findViewById(id).performClick();
        AppRun.idleUntil(() -> true);
    }

    private static Model_GetLogs_WS server(String userId) throws Exception {
        // Gets the user's logs from the server, passing an empty second argument and the current
        // time zone offset.
        return WebServiceClient.getService().GetLogsList(userId, "", CM.getCurrentTimzoneOffset()).execute().body().getResult();
    }

    /** The phone application that the wearable data layer stand-in hosts beside the watch app. */
    private static Context phone() {
        // Reads the static field phoneApp declared on Wearable. If the field is missing or cannot
        // be read, the error is thrown as an IllegalStateException.
        try {
            Field phone = Wearable.class.getDeclaredField("phoneApp");
            phone.setAccessible(true);
            return (Context) phone.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
