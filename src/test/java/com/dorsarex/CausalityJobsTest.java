package com.dorsarex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brariMex.WebServiceClient;
import com.dorsarex.activity.ActCausalityHomeScreen;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_FoodLog_WS;
import com.brariMex.responseModel.ModelResponseSavedReportList;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_SaveCausality_WS_wrapper;
import com.google.gson.Gson;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingProfile_DB;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.InsertLogData;
import com.pelletix.SeekBarWithIntervals2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
        // The assistant's pulse restarts itself when it ends: run frames only as the clock moves.
        ShadowChoreographer.setPaused(true);
        userId = AppRun.loggedIn("causality" + System.nanoTime() + "@test.example");
    }

    /** J28: a past-log item picked on the food screen; the report's counts come from the stored logs. */
    @Test
    public void runReportFromDashboard() throws Exception {
        drink("Water", 30);
        drink("Coffee", 5);
        food("Apple", 4, 0.75f, null);
        mood(2, 0.5f);
        Activity dashboard = Robolectric.buildActivity(ActDashboard.class).setup().get();
        dashboard.findViewById(R.id.dashboard_imgCasuality).performClick();
        ActCausalityHomeScreen home = (ActCausalityHomeScreen) AppRun.follow();
        Activity food = tapRing(home, 0);
        Activity pastLogs = child(food, food.findViewById(R.id.act_causality_food_items_button));
        clickRow((ListView) pastLogs.findViewById(R.id.pastfoodlog_listlog), "Apple");
        back(food, pastLogs);
        back(home, food);
        assertTrue(texts(home).contains("Past Log - Apple"));
        home.findViewById(R.id.act_causality_bottom_btn_run).performClick();
        Activity counts = AppRun.follow();
        AppRun.idleUntil(() -> counts.findViewById(R.id.act_causality_view_report_button).isEnabled());
        assertTrue(texts(counts).contains("1 Connections"));
        counts.findViewById(R.id.act_causality_view_report_button).performClick();
        Activity report = AppRun.follow();
        System.out.println("DETAIL " + texts(report));
        report.findViewById(R.id.causality_report_effect_radiobtn).performClick();
        System.out.println("EFFECT " + texts(report));
        report.findViewById(R.id.causality_report_cause_radiobtn).performClick();
        report.findViewById(R.id.causalityReport48Rb).performClick();
        AppRun.idleUntil(() -> false, 2000);
        System.out.println("48 " + texts(report));
        report.onBackPressed();
        AppRun.idleUntil(() -> report.isFinishing());
        System.out.println("BACK " + AppRun.nextIntent());
    }

    /** J28: criteria of every kind (category, favourite, attribute, hours slept) and the occurrences they match. */
    @Test
    public void pickCriteriaOfEveryKind() throws Exception {
        sleep(20, 7);
        food("Apple", 10, 0.75f, "Snack box");
        food("Bread", 8, 0.25f, null);
        drink("Coffee", 9);
        ActCausalityHomeScreen home = Robolectric.buildActivity(ActCausalityHomeScreen.class).setup().get();
        Activity food = tapRing(home, 0);
        Activity categories = child(food, food.findViewById(R.id.act_causality_food_categories_button));
        ((CompoundButton) categories.findViewById(R.id.food_categories_entry_fruits)).setChecked(true);
        categories.findViewById(R.id.act_causality_add_selected_button).performClick();
        back(food, categories);
        back(home, food);
        food = tapRing(home, 0);
        Activity favourites = child(food, food.findViewById(R.id.act_causality_food_favorites_button));
        clickRow((ListView) favourites.findViewById(R.id.searchfav_listlog), "Snack box");
        back(food, favourites);
        back(home, food);
        food = tapRing(home, 0);
        Activity health = child(food, food.findViewById(R.id.act_causality_food_health_button));
        ((SeekBarWithIntervals2) health.findViewById(R.id.act_causality_attribute_seek_bar_1)).setInterval(3);
        health.findViewById(R.id.act_causality_add_selected_button).performClick();
        back(food, health);
        back(home, food);
        Activity sleep = tapRing(home, 3);
        Activity hours = child(sleep, sleep.findViewById(R.id.act_causality_sleep_items_button));
        for (int[] bound : new int[][]{{R.id.act_causality_hours_slept_min_hours_button, 6}, {R.id.act_causality_hours_slept_max_hours_button, 8}}) {
            Activity picker = child(hours, hours.findViewById(bound[0]));
            ((TimePicker) picker.findViewById(R.id.custom_datetime_picker_TimePicker)).setHour(bound[1]);
            picker.findViewById(R.id.custom_datetime_picker_rltvOk).performClick();
            back(hours, picker);
        }
        hours.findViewById(R.id.act_causality_add_selected_button).performClick();
        back(sleep, hours);
        back(home, sleep);
        System.out.println("HOME " + texts(home));
        home.findViewById(R.id.act_causality_bottom_btn_run).performClick();
        Activity counts = AppRun.follow();
        AppRun.idleUntil(() -> counts.findViewById(R.id.act_causality_view_report_button).isEnabled());
        System.out.println("COUNTS " + texts(counts));
        counts.findViewById(R.id.act_causality_view_report_button).performClick();
        Activity report = AppRun.follow();
        System.out.println("REPORT " + texts(report));
    }

    /** J28 community: items of the members who share data, filtered by the demographics picked. */
    @Test
    public void communityReportWithDemographics() throws Exception {
        member("Female", "Wine");
        member("Male", "Beer");
        userId = AppRun.loggedIn("causality" + System.nanoTime() + "@test.example");
        ActCausalityHomeScreen home = Robolectric.buildActivity(ActCausalityHomeScreen.class).setup().get();
        home.findViewById(R.id.casuality_rb_community).performClick();
        Activity demographics = child(home, home.findViewById(R.id.common_search_view_demographic));
        ((CompoundButton) demographics.findViewById(R.id.demographic_rb_female)).setChecked(true);
        ((EditText) demographics.findViewById(R.id.demographic_et_min_age)).setText("20");
        ((EditText) demographics.findViewById(R.id.demographic_max_age)).setText("40");
        demographics.findViewById(R.id.btnSubmit).performClick();
        back(home, demographics);
        Activity food = tapRing(home, 0);
        Activity items = child(food, food.findViewById(R.id.act_causality_food_items_button));
        ((SearchView) items.findViewById(R.id.pastfood_log_searchview)).setQuery("sal", false);
        ListView list = (ListView) items.findViewById(R.id.pastfoodlog_listlog);
        AppRun.idleUntil(() -> list.getAdapter().getCount() > 1);
        clickRow(list, "Salmon");
        back(food, items);
        back(home, food);
        home.findViewById(R.id.act_causality_bottom_btn_run).performClick();
        Activity counts = AppRun.follow();
        AppRun.idleUntil(() -> counts.findViewById(R.id.act_causality_view_report_button).isEnabled());
        counts.findViewById(R.id.act_causality_view_report_button).performClick();
        Activity report = AppRun.follow();
        System.out.println("COMMUNITY " + texts(report));
    }

    /** J30: the report on screen saved under a name, side and period. */
    @Test
    public void saveReportFromDetail() throws Exception {
        food("Apple", 4, 0.75f, null);
        drink("Coffee", 5);
        Activity report = reportFor(fruits());
        Activity save = child(report, report.findViewById(R.id.causality_report_detail_imgsave));
        ((EditText) save.findViewById(R.id.causality_save_report_enter_report_name_edittext)).setText("Morning fruit");
        ((CompoundButton) save.findViewById(R.id.causality_save_report_monthly_radio_button)).setChecked(true);
        save.findViewById(R.id.act_causality_save_report_bottom_btn_save).performClick();
        okOnMessage();
        assertTrue(save.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        ModelResponseSavedReportList.SavedList saved = WebServiceClient.getService().GetSavedList(userId, "", "1", "0", "").execute().body().getResult().get(0).getSavedList().get(0);
        assertEquals("Morning fruit", saved.getReportName());
        assertEquals("3", saved.reportPeriod);
        assertEquals("Fruits", saved.getListOfItems().get(0).getItemName());
    }

    /** J31: the saved reports: search, open and re-save, delete. */
    @Test
    public void savedReportsSearchOpenDelete() throws Exception {
        saveReport("Morning fruit");
        saveReport("Evening fruit");
        ActCausalityHomeScreen home = Robolectric.buildActivity(ActCausalityHomeScreen.class).setup().get();
        home.findViewById(R.id.common_search_view_save).performClick();
        Activity list = AppRun.follow();
        ListView rows = (ListView) list.findViewById(R.id.savedreportlist);
        System.out.println("SAVED " + rowTexts(rows));
        ((SearchView) list.findViewById(R.id.savedreportlist_searchview)).setQuery("morn", false);
        AppRun.idleUntil(() -> false, 500);
        System.out.println("SEARCHED " + rowTexts(rows));
        ((SearchView) list.findViewById(R.id.savedreportlist_searchview)).setQuery("", false);
        AppRun.idleUntil(() -> false, 500);
        Activity save = child(list, row(rows, "Morning fruit"));
        ((EditText) save.findViewById(R.id.causality_save_report_enter_report_name_edittext)).setText("Breakfast fruit");
        save.findViewById(R.id.act_causality_save_report_bottom_btn_save).performClick();
        okOnMessage();
        back(list, save);
        AppRun.idleUntil(() -> rowTexts(rows).contains("Breakfast fruit"));
        System.out.println("RESAVED " + rowTexts(rows));
        View evening = row(rows, "Evening fruit");
        long now = SystemClock.uptimeMillis();
        evening.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 20, 0));
        evening.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, 20, 0));
        evening.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 20, 20, 0));
        withText(evening, app.getString(R.string.common_delete)).performClick();
        AppRun.idleUntil(() -> !rowTexts(rows).contains("Evening fruit"));
        System.out.println("DELETED " + rowTexts(rows));
    }

    /** J32: the history of runs, searched page by page, and one run again. */
    @Test
    public void pastRunsSearchAndRunAgain() throws Exception {
        food("Apple", 4, 0.75f, null);
        drink("Coffee", 5);
        WebServiceClient.initForCausalityReport(app);
        for (int run = 0; run < 12; run++) {
            Model_CausalityReport_WS_wrapper criteria = new Model_CausalityReport_WS_wrapper();
            criteria.setListOfItems(run == 0 ? fruits() : drinks());
            criteria.setUserId(userId);
            WebServiceClient.getServiceCausality().GetCausalityReportNew(criteria).execute();
        }
        ActCausalityHomeScreen home = Robolectric.buildActivity(ActCausalityHomeScreen.class).setup().get();
        home.findViewById(R.id.common_search_view_search).performClick();
        Activity past = AppRun.follow();
        ListView rows = (ListView) past.findViewById(R.id.search_past_report_list);
        AppRun.idleUntil(() -> rows.getAdapter() != null);
        assertTrue(rowTexts(rows).contains("Drink - Caffeine") && !rowTexts(rows).contains("Food - Fruits"));
        rows.setSelection(rows.getAdapter().getCount() - 1);
        assertTrue(AppRun.idleUntil(() -> rowTexts(rows).contains("Food - Fruits"), 5000));
        ((SearchView) past.findViewById(R.id.search_past_report_searchview)).setQuery("Fruits", true);
        AppRun.idleUntil(() -> !rowTexts(rows).contains("Drink - Caffeine"));
        assertEquals(Arrays.asList("Food - Fruits", "(1) Variable"), rowTexts(rows));
        withText(row(rows, "Food - Fruits"), "Run").performClick();
        Activity report = AppRun.follow();
        System.out.println("RUN " + texts(report));
    }

    /** Presses OK on the message dialog that the screen shows. */
    private static void okOnMessage() {
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.addAll(AppRun.texts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRun.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not in " + list.getAdapter().getCount() + " rows");
    }

    private static ArrayList<Model_CausalityReport_WS> fruits() {
        return criteria(4, 1, "Fruits", 1);
    }

    private static ArrayList<Model_CausalityReport_WS> drinks() {
        return criteria(4, 116, "Caffeine", 2);
    }

    private static ArrayList<Model_CausalityReport_WS> criteria(int itemType, int itemId, String name, int logType) {
        Model_CausalityReport_WS item = new Model_CausalityReport_WS();
        item.setItemType(itemType);
        item.setItemId(itemId);
        item.setItemName(name);
        item.setLogType(logType);
        item.setDorsaRexTypeId(logType);
        ArrayList<Model_CausalityReport_WS> items = new ArrayList<>();
        items.add(item);
        return items;
    }

    /** The report detail of the given criteria, reached from a prefilled home screen as after Edit. */
    private Activity reportFor(ArrayList<Model_CausalityReport_WS> items) {
        Intent edit = new Intent(app, ActCausalityHomeScreen.class).putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, new Gson().toJson(items));
        Activity home = AppRun.open(edit);
        home.findViewById(R.id.act_causality_bottom_btn_run).performClick();
        Activity counts = AppRun.follow();
        AppRun.idleUntil(() -> counts.findViewById(R.id.act_causality_view_report_button).isEnabled());
        counts.findViewById(R.id.act_causality_view_report_button).performClick();
        return AppRun.follow();
    }

    private void saveReport(String name) throws Exception {
        Model_SaveCausality_WS_wrapper report = new Model_SaveCausality_WS_wrapper();
        report.setUserId(userId);
        report.setReportId("0");
        report.setReportName(name);
        report.setListOfItems(fruits());
        report.setReportPeriod("1");
        report.setCauseOrEffect(1);
        report.setIsReportAndPastLog("1");
        WebServiceClient.getService().SaveCausality(report).execute();
    }

    /** A community member with a profile that shares data, who ate salmon an hour after a drink. */
    private void member(String gender, String drinkName) throws Exception {
        userId = AppRun.loggedIn("member" + System.nanoTime() + "@test.example");
        Model_Settings_WS settings = new Model_Settings_WS();
        settings.setUserId(userId);
        settings.ProfileSetting = new Model_SettingProfile_DB();
        settings.ProfileSetting.Gender = gender;
        settings.ProfileSetting.Age = "30";
        settings.ProfileSetting.MetricOrUS = 1;
        settings.ProfileSetting.IsAllowCommunityData = true;
        WebServiceClient.getService().SetProfileSettings(settings).execute();
        drink(drinkName, 5);
        food("Salmon", 4, 0.5f, null);
    }

    private static List<String> texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    // ---- seeding through the app's WS client and InsertLogData, as after a submit ----

    private String hoursAgo(int hours) {
        return CM.getDate(System.currentTimeMillis() - hours * 3600000L, CV.DATABASE_DATE_FORMAT);
    }

    private void food(String item, int hoursAgo, float health, String favourite) throws Exception {
        Model_FoodLog_WS log = new Model_FoodLog_WS(app);
        log.addLogItem(item, 0);
        log.setIsFavorite(favourite == null ? 0 : 1);
        log.setFavoriteName(favourite);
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

    private void sleep(int hoursAgo, int hours) throws Exception {
        ModelSleepLogWS log = new ModelSleepLogWS();
        log.setLogDateTime(hoursAgo(hoursAgo));
        log.setLogEndDateTime(hoursAgo(hoursAgo - hours));
        log.setSleepQuality(0.5f);
        log.setUserId(userId);
        log.setDorsaRexTypeId(4);
        InsertLogData.insertForSleepLog(app, WebServiceClient.getService().AddUpdateSleep(log).execute().body().getResult());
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

    /** Clicks a button that starts a screen for a result, and brings that screen up. */
    private Activity child(Activity parent, View button) {
        button.performClick();
        return AppRun.open(AppRun.waitNext(5000));
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
        int stroke = CM.dpToPx(home, home.getResources().getInteger(R.integer.causality_home_stroke_width_int));
        double radius = Math.min(ring.getWidth(), ring.getHeight()) / 2 - stroke, angle = Math.toRadians(270 + 40 * piece);
        float x = (float) (ring.getWidth() / 2 + radius * Math.cos(angle)), y = (float) (ring.getHeight() / 2 + radius * Math.sin(angle));
        long now = SystemClock.uptimeMillis();
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        return AppRun.open(AppRun.waitNext(5000));
    }
}
