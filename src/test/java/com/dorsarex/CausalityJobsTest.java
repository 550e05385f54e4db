/*
 * Robolectric tests that drive the causality report, its saved and past reports, the personal
 * assistant's chat and the assistant's push handling, all against the server that AppRun starts.
 * Each test gets a fresh logged-in user in setUp. It seeds logs through WebServiceClient and
 * stores the server's answer locally with InsertLogData. It then works the screens with clicks,
 * touches and search queries and asserts on the texts they show. The private helpers at the bottom
 * stand in for the host: they bring up screens started for a result, hand results back, let frames
 * pass and tap the home screen's ring by its geometry. The paused Choreographer means frames run
 * only when a helper advances the main looper's clock.
 */
package com.dorsarex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brariMex.WebServiceClient;
import com.brariMex.requestModel.ModelRequestPA;
import com.brariMex.responseModel.ModelResponseSavedReportList;
import com.calviRex.MyFirebaseMessagingService;
import com.dorsarex.activity.ActCausalityCategoryDrinkScreen;
import com.dorsarex.activity.ActCausalityCategoryExerciseScreen;
import com.dorsarex.activity.ActCausalityCategoryFoodScreen;
import com.dorsarex.activity.ActCausalityCategoryLifeScreen;
import com.dorsarex.activity.ActCausalityCategoryLooScreen;
import com.dorsarex.activity.ActCausalityCategoryPooScreen;
import com.dorsarex.activity.ActCausalityCategorySleepScreen;
import com.dorsarex.activity.ActCausalityCategorySupplementScreen;
import com.dorsarex.activity.ActCausalityHomeScreen;
import com.dorsarex.activity.ActCausalitySaveReportScreen;
import com.dorsarex.activity.ActCausalitySupplementsHomeScreen;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActDrinkHomeScreen;
import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActPersonalAssistant;
import com.dorsarex.activity.ActSleepGenericLogEntry;
import com.dorsarex.model.LogItemCategory;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.model.Model_CausalityReport_WS_wrapper;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_SaveCausality_WS_wrapper;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingProfile_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.InsertLogData;
import com.google.gson.Gson;
import com.pelletix.SeekBarWithIntervals2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The causality report, the personal assistant, saved and past reports, and the assistant's push. */
@RunWith(RobolectricTestRunner.class)
public class CausalityJobsTest {
    /**
     * The exact insight line the assistant must show; two tests share it, so both check the same
     * server message built from the seeded coffee.
     */
    private static final String INSIGHT = "#2# Coffee is your most frequent entry of the last 7 days (logged 1×). Shall we look at what it is connected to?";
    /**
     * The Robolectric application, cast to the app's own class in setUp; the cast throws if the
     * test application is of another class.
     */
    private DorsaRexApp app;
    /**
     * The user whose data is seeded and reported on. member() and communityReportWithDemographics
     * reassign it by logging in again.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        app = (DorsaRexApp) RuntimeEnvironment.getApplication();
        // Started before the login below and before any seeding call in a test reaches
        // WebServiceClient.
        AppRun.startServer();
        // The assistant's pulse restarts itself when it ends: run frames only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // System.nanoTime makes each email unique, so logs, saved reports and runs from other
        // tests never add to counts such as "Occurrences:  1" or savedReports().size().
        userId = AppRun.loggedIn("causality" + System.nanoTime() + "@test.example");
    }

    /** A past food item picked from the dashboard's causality; the figures come from the stored logs. */
    @Test
    public void runReportFromDashboard() throws Exception {
        // Times are hours before now. The apple at 4 h has a 24 h window back to 28 h: the coffee
        // at 5 h falls inside and the water at 30 h does not, so only one drink is a cause.
        drink("Water", 30);
        drink("Coffee", 5);
        food("Apple", 4, 0.75f, null);
        // The mood 2 h ago comes after the apple, so it appears only as an effect, under the
        // effect radio button.
        mood(2, 0.5f);
        Activity dashboard = Robolectric.buildActivity(ActDashboard.class).setup().get();
        // The causality icon starts the home screen; AppRun.follow brings up the activity that was
        // started.
        dashboard.findViewById(R.id.dashboard_imgCasuality).performClick();
        Activity home = AppRun.follow();
        // Ring piece 0 is the food category; the Apple row of its past-log list becomes the report
        // criterion.
        viaRing(home, 0, R.id.act_causality_food_items_button, items -> row((ListView) items.findViewById(R.id.pastfoodlog_listlog), "Apple").performClick());
        assertTrue(texts(home).contains("Past Log - Apple"));
        Activity report = run(home, "1 Connections");
        // Causes in the 24 hours before the apple: the coffee (hydration 0.5) an hour before it.
        assertTrue(texts(report).containsAll(Arrays.asList("Causality", "Connections", "Top connections", "Drink 1", "Occurrences:  1", "Hydration", "50% Avg.", "Drinks/Day", "1 Avg.")));
        // Child 0 of the log-type rows is the drink row, the only cause type here. Clicking its
        // inner layout expands it to list the items.
        ViewGroup drinkRow = (ViewGroup) ((ViewGroup) report.findViewById(R.id.casusality_report_logtype_row_layout)).getChildAt(0);
        drinkRow.findViewById(R.id.row_cause_effect_lnr_main_child).performClick();
        // The expanded items are laid out only after a frame, so their texts are read afterwards.
        frame();
        assertTrue(AppRun.texts(drinkRow).containsAll(Arrays.asList("Coffee", "100% Related")));
        report.findViewById(R.id.causality_report_effect_radiobtn).performClick();
        assertTrue(texts(report).containsAll(Arrays.asList("Mood 1", "Happiness", "50% Avg.")));
        report.findViewById(R.id.causality_report_cause_radiobtn).performClick();
        // With 48 hours the window reaches back to 52 h and takes in the water at 30 h as well:
        // "Drink 2".
        report.findViewById(R.id.causalityReport48Rb).performClick();
        assertTrue(AppRun.idleUntil(() -> texts(report).contains("Drink 2")));
        // With 6 hours the window reaches back only to 10 h, so only the coffee at 5 h stays:
        // "Drink 1" again.
        report.findViewById(R.id.causalityReport6Rb).performClick();
        assertTrue(AppRun.idleUntil(() -> texts(report).contains("Drink 1")));
        report.onBackPressed();
        // No ad loads, so leaving goes straight back to the dashboard.
        assertTrue(AppRun.idleUntil(report::isFinishing));
        assertEquals(ActDashboard.class.getName(), AppRun.nextIntent().getComponent().getClassName());
    }

    /** A category, a favourite, an attribute and hours slept as criteria; the logs they match are the occurrences. */
    @Test
    public void pickCriteriaOfEveryKind() throws Exception {
        // A sleep that starts 20 h ago and lasts 7 hours, ending 13 h ago. It is before the apple
        // at 10 h, while the coffee at 9 h and the bread at 8 h come after it.
        sleep(20, 7);
        food("Apple", 10, 0.75f, "Snack box");
        food("Bread", 8, 0.25f, null);
        drink("Coffee", 9);
        Activity home = Robolectric.buildActivity(ActCausalityHomeScreen.class).setup().get();
        viaRing(home, 0, R.id.act_causality_food_categories_button, categories -> {
            ((CompoundButton) categories.findViewById(R.id.food_categories_entry_fruits)).setChecked(true);
            categories.findViewById(R.id.act_causality_add_selected_button).performClick();
        });
        // Only the apple carries a favourite name, so this row matches only the apple.
        viaRing(home, 0, R.id.act_causality_food_favorites_button, favourites -> row((ListView) favourites.findViewById(R.id.searchfav_listlog), "Snack box").performClick());
        viaRing(home, 0, R.id.act_causality_food_health_button, health -> {
            ((SeekBarWithIntervals2) health.findViewById(R.id.act_causality_attribute_seek_bar_1)).setInterval(3);
            health.findViewById(R.id.act_causality_add_selected_button).performClick();
        });
        // Ring piece 3 is the sleep category; its items button opens the hours-slept chooser.
        viaRing(home, 3, R.id.act_causality_sleep_items_button, hours -> {
            // Each pair holds a bound's button and the hour to set: minimum 6 and maximum 8, so
            // the 7-hour sleep falls between them.
            for (int[] bound : new int[][]{{R.id.act_causality_hours_slept_min_hours_button, 6}, {R.id.act_causality_hours_slept_max_hours_button, 8}}) {
                // Each bound opens its own time picker for a result, and the picked hour goes back
                // to the chooser before the next bound.
                Activity picker = pick(hours, bound[0]);
                ((TimePicker) picker.findViewById(R.id.custom_datetime_picker_TimePicker)).setHour(bound[1]);
                picker.findViewById(R.id.custom_datetime_picker_rltvOk).performClick();
                back(hours, picker);
            }
            hours.findViewById(R.id.act_causality_add_selected_button).performClick();
        });
        assertTrue(texts(home).containsAll(Arrays.asList("Category - Fruits", "Favorite - Snack box", "Health- High", "Hours Slept- 6 hrs 0 min - 8 hrs 0 min")));
        // The supplement piece runs from 330 to 370 degrees: a tap just past 0 degrees opens it too.
        Activity supplements = tapRing(home, 2.375);
        assertTrue(supplements instanceof ActCausalitySupplementsHomeScreen);
        // Finished without a result, so the home screen's criteria stay as they were.
        supplements.finish();
        // The apple (fruit, favourite, health 0.75) and the 7-hour sleep; nothing before them, the coffee and the bread after.
        Activity report = run(home, "2 Connections");
        assertTrue(texts(report).containsAll(Arrays.asList("Occurrences:  2", "Food 1", "Drink 1", "Health", "25% Avg.")));
        // Every box of every category screen, under each of its tabs, names a stored category: the ids are found and distinct.
        for (Class<? extends Activity> screen : Arrays.asList(ActCausalityCategoryFoodScreen.class, ActCausalityCategoryDrinkScreen.class,
                ActCausalityCategorySupplementScreen.class, ActCausalityCategorySleepScreen.class, ActCausalityCategoryLifeScreen.class,
                ActCausalityCategoryExerciseScreen.class, ActCausalityCategoryPooScreen.class, ActCausalityCategoryLooScreen.class)) {
            // Each category screen is set up on its own; the boxes it offers are compared with the
            // ids it returns.
            Activity categories = Robolectric.buildActivity(screen).setup().get();
            View root = categories.getWindow().getDecorView();
            Set<View> boxes = new HashSet<>();
            // Touchables are read again after each tab click, because switching tabs changes which
            // boxes are on screen.
            for (View tab : root.getTouchables()) {
                if (tab instanceof RadioButton) {
                    tab.performClick();
                }
                for (View box : root.getTouchables()) {
                    // The set makes each box clicked exactly once, even when a box is still
                    // visible under a later tab.
                    if (box instanceof CheckBox && boxes.add(box)) {
                        box.performClick();
                    }
                }
            }
            // Adding the selection finishes the screen with the picked categories as the
            // "resultData" extra.
            categories.findViewById(R.id.act_causality_add_selected_button).performClick();
            Set<Integer> ids = new HashSet<>();
            // Each picked item must have a non-zero id not seen before on this screen; the message
            // names the screen and item that fail.
            for (Model_CausalityReport_WS picked : (List<Model_CausalityReport_WS>) shadowOf(categories).getResultIntent().getSerializableExtra("resultData")) {
                assertTrue(screen.getSimpleName() + ": " + picked.getItemName(), picked.getItemId() != 0 && ids.add(picked.getItemId()));
            }
            // As many distinct ids as boxes clicked, so no box was dropped and none shares an id
            // with another.
            assertEquals(screen.getSimpleName(), boxes.size(), ids.size());
        }
    }

    /** A community report: items of the members who share their data, within the demographics picked. */
    @Test
    public void communityReportWithDemographics() throws Exception {
        // Each member logs in as themselves, sets a sharing profile aged 30 and logs a drink
        // before salmon.
        member("Female", "Wine");
        member("Male", "Beer");
        // The report is run by a new user with no logs, so every connection comes from community
        // data.
        userId = AppRun.loggedIn("causality" + System.nanoTime() + "@test.example");
        Activity home = Robolectric.buildActivity(ActCausalityHomeScreen.class).setup().get();
        // Switches the home screen to a community report, which shows the demographics button.
        home.findViewById(R.id.casuality_rb_community).performClick();
        // Only women aged 20 to 40 are picked; both members are 30, so gender alone excludes the
        // man.
        Activity demographics = pick(home, R.id.common_search_view_demographic);
        ((CompoundButton) demographics.findViewById(R.id.demographic_rb_female)).setChecked(true);
        ((EditText) demographics.findViewById(R.id.demographic_et_min_age)).setText("20");
        ((EditText) demographics.findViewById(R.id.demographic_max_age)).setText("40");
        demographics.findViewById(R.id.btnSubmit).performClick();
        // The demographics go back to the home screen before any criteria are chosen.
        back(home, demographics);
        viaRing(home, 0, R.id.act_causality_food_items_button, items -> {
            ((SearchView) items.findViewById(R.id.pastfood_log_searchview)).setQuery("sal", false);
            ListView list = items.findViewById(R.id.pastfoodlog_listlog);
            AppRun.idleUntil(() -> list.getAdapter().getCount() > 1);
            row(list, "Salmon").performClick();
        });
        Activity report = run(home, "1 Connections");
        // Only the woman's wine: the man's beer is outside the demographics. A community report keeps to 24 h.
        assertTrue(texts(report).containsAll(Arrays.asList("Drink 1", "Occurrences:  1", "24 h")) && !texts(report).contains("48 h"));
    }

    /** The report on screen saved under a name, side and period. */
    @Test
    public void saveReportFromDetail() throws Exception {
        food("Apple", 4, 0.75f, null);
        drink("Coffee", 5);
        // The criteria arrive as JSON in the intent, as from a saved report: the fruits category
        // for food, which the apple matches.
        Activity edited = AppRun.open(new Intent(app, ActCausalityHomeScreen.class).putExtra(CV.INTENT_CAUSALITY_SELECTED_ITEMS, new Gson().toJson(criteria(CV.LOGCATEGORYTYPEID_FOOD_FRUITS, "Fruits", CV.LOG_TYPE_FOOD))));
        Activity report = run(edited, "1 Connections");
        // The save icon on the report detail starts the save screen for a result.
        Activity save = pick(report, R.id.causality_report_detail_imgsave);
        ((EditText) save.findViewById(R.id.causality_save_report_enter_report_name_edittext)).setText("Morning fruit");
        ((CompoundButton) save.findViewById(R.id.causality_save_report_monthly_radio_button)).setChecked(true);
        save.findViewById(R.id.act_causality_save_report_bottom_btn_save).performClick();
        // Saving shows a message dialog; the screen finishes with RESULT_OK only after its OK is
        // pressed.
        okOnMessage();
        assertTrue(save.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(save).getResultCode());
        // The server's saved list for this user holds just this report, so index 0 is it.
        ModelResponseSavedReportList.SavedList saved = savedReports().get(0);
        assertEquals(Arrays.asList("Morning fruit", "3", 1, "Fruits"), Arrays.asList(saved.getReportName(), saved.reportPeriod, saved.causeOrEffect, saved.getListOfItems().get(0).getItemName()));
    }

    /** The saved reports: searched, one opened and saved again, one deleted. */
    @Test
    public void savedReportsSearchOpenDelete() throws Exception {
        // Both reports are saved on the server directly, each with the fruits category and period
        // "1".
        saveReport("Morning fruit");
        saveReport("Evening fruit");
        Activity home = Robolectric.buildActivity(ActCausalityHomeScreen.class).setup().get();
        // The save icon of the home screen's search view opens the list of saved reports.
        home.findViewById(R.id.common_search_view_save).performClick();
        Activity list = AppRun.follow();
        ListView rows = list.findViewById(R.id.savedreportlist);
        SearchView search = list.findViewById(R.id.savedreportlist_searchview);
        assertTrue(rowTexts(rows).containsAll(Arrays.asList("Morning fruit", "Evening fruit")));
        // "morn" matches regardless of case. The single remaining row shows its name, its one
        // criterion and period "1" as "Weekly".
        search.setQuery("morn", false);
        assertTrue(AppRun.idleUntil(() -> rowTexts(rows).equals(Arrays.asList("Morning fruit", "(1) Variable", "Weekly"))));
        // Clearing the query restores the full list before a row is opened.
        search.setQuery("", false);
        AppRun.idleUntil(() -> rowTexts(rows).contains("Evening fruit"));
        // Opening a saved report starts the save screen filled with it; renaming and saving
        // replaces the name in the list.
        row(rows, "Morning fruit").performClick();
        Activity save = AppRun.follow();
        ((EditText) save.findViewById(R.id.causality_save_report_enter_report_name_edittext)).setText("Breakfast fruit");
        save.findViewById(R.id.act_causality_save_report_bottom_btn_save).performClick();
        okOnMessage();
        back(list, save);
        assertTrue(AppRun.idleUntil(() -> rowTexts(rows).contains("Breakfast fruit")));
        View evening = row(rows, "Evening fruit");
        // A swipe along y = 20: each entry is the action, its offset in milliseconds and x. It
        // goes from x 250 to 200 after 10 ms and to 20 after 20 ms, a 230-pixel pull to the left.
        long now = SystemClock.uptimeMillis();
        for (float[] touch : new float[][]{{MotionEvent.ACTION_DOWN, 0, 250}, {MotionEvent.ACTION_MOVE, 10, 200}, {MotionEvent.ACTION_UP, 20, 20}}) {
            evening.dispatchTouchEvent(MotionEvent.obtain(now, now + (long) touch[1], (int) touch[0], touch[2], 20, 0));
        }
        // The swipe shows the row's delete text; clicking it removes the report from the list and
        // from the server.
        withText(evening, app.getString(R.string.common_delete)).performClick();
        assertTrue(AppRun.idleUntil(() -> !rowTexts(rows).contains("Evening fruit")));
        assertEquals(1, savedReports().size());
    }

    /** A saved report without a run time (its key left out of the JSON) opens filled and saves. */
    @Test
    public void savedReportWithoutRunTime() throws Exception {
        saveReport("Morning fruit");
        ModelResponseSavedReportList.SavedList saved = savedReports().get(0);
        // Gson leaves out null fields by default, so the JSON handed to the screen has no
        // runDateTime key.
        saved.runDateTime = null;
        Activity save = AppRun.open(new Intent(app, ActCausalitySaveReportScreen.class).putExtra("savedList", new Gson().toJson(saved)));
        assertTrue(texts(save).containsAll(Arrays.asList("Morning fruit", "Category - Fruits")));
        save.findViewById(R.id.act_causality_save_report_bottom_btn_save).performClick();
        okOnMessage();
        assertTrue(save.isFinishing());
        // Saving again leaves one report with period "1", so it is updated and not added.
        assertEquals(Arrays.asList(1, "1"), Arrays.asList(savedReports().size(), savedReports().get(0).reportPeriod));
    }

    /** The history of runs, paged and searched, and one run again. */
    @Test
    public void pastRunsSearchAndRunAgain() throws Exception {
        food("Apple", 4, 0.75f, null);
        drink("Coffee", 5);
        // The causality service is set up before getServiceCausality is used outside any screen.
        WebServiceClient.initForCausalityReport(app);
        // Twelve runs go to the history: run 0 has the fruits criterion and runs 1 to 11 have
        // caffeine, so the fruits run is the oldest.
        for (int run = 0; run < 12; run++) {
            Model_CausalityReport_WS_wrapper report = new Model_CausalityReport_WS_wrapper();
            report.setListOfItems(run == 0 ? criteria(CV.LOGCATEGORYTYPEID_FOOD_FRUITS, "Fruits", CV.LOG_TYPE_FOOD) : criteria(CV.LOGCATEGORYTYPEID_DRINK_CAFFEINE, "Caffeine", CV.LOG_TYPE_DRINK));
            report.setUserId(userId);
            WebServiceClient.getServiceCausality().GetCausalityReportNew(report).execute();
        }
        Activity home = Robolectric.buildActivity(ActCausalityHomeScreen.class).setup().get();
        home.findViewById(R.id.common_search_view_search).performClick();
        Activity past = AppRun.follow();
        ListView rows = past.findViewById(R.id.search_past_report_list);
        // The rows are read only once the adapter is set.
        AppRun.idleUntil(() -> rows.getAdapter() != null);
        // The first run is the oldest: it comes with the second page.
        assertTrue(rowTexts(rows).contains("Drink - Caffeine") && !rowTexts(rows).contains("Food - Fruits"));
        // Selecting the last row loads the next page, which brings the oldest run, "Food -
        // Fruits".
        rows.setSelection(rows.getAdapter().getCount() - 1);
        assertTrue(AppRun.idleUntil(() -> rowTexts(rows).contains("Food - Fruits")));
        ((SearchView) past.findViewById(R.id.search_past_report_searchview)).setQuery("Fruits", true);
        assertTrue(AppRun.idleUntil(() -> rowTexts(rows).equals(Arrays.asList("Run", "Food - Fruits", "(1) Variable"))));
        // Run starts the report from the stored criteria; the next screen shows them and the
        // coffee as one drink.
        withText(row(rows, "Food - Fruits"), "Run").performClick();
        assertTrue(texts(AppRun.follow()).containsAll(Arrays.asList("Category - Fruits", "Drink 1", "Occurrences:  1")));
    }

    /** The dashboard's insight becomes chat rows; replies go to the server and its answers come back. */
    @Test
    public void assistantChatFromDashboard() throws Exception {
        // The coffee logged 2 h ago is what the insight names.
        drink("Coffee", 2);
        Activity dashboard = Robolectric.buildActivity(ActDashboard.class).setup().get();
        // The dashboard stores the assistant's latest answer under NEW_PA_RESPONSE_SP_TAG. The
        // wait continues until that value is no longer empty, so the assistant can show it.
        AppRun.idleUntil(() -> !"".equals(CM.getSp(app, CV.NEW_PA_RESPONSE_SP_TAG, "")));
        dashboard.findViewById(R.id.dashboard_imgDetailMore).performClick();
        Activity assistant = AppRun.follow();
        assertTrue(AppRun.idleUntil(() -> texts(assistant).contains(INSIGHT)));
        withText(assistant.getWindow().getDecorView(), "Tell me more").performClick();
        assertTrue(AppRun.idleUntil(() -> texts(assistant).contains("The more often you log #2#, the clearer its connections get. Would you like to log one now?")));
        withText(assistant.getWindow().getDecorView(), "Log now").performClick();
        // "Log now" starts a generic log entry for drinks, the insight's log type.
        Intent logEntry = AppRun.waitNext(5000);
        assertEquals(ActGenericLogEntry.class.getName(), logEntry.getComponent().getClassName());
        assertEquals(CV.LOG_TYPE_DRINK, logEntry.getIntExtra("INTENT_LOG_TYPE", 0));
        // Returning RESULT_OK stands for a saved entry; the assistant answers it with its thanks
        // line.
        shadowOf(assistant).receiveResult(logEntry, Activity.RESULT_OK, null);
        assertTrue(AppRun.idleUntil(() -> texts(assistant).contains("Thanks! I will let you know when I find something new.")));
        withText(assistant.getWindow().getDecorView(), "Great").performClick();
        // The server ends the talk ("Completed"): the reply echoed, then a goodbye with no buttons.
        RecyclerView rows = assistant.findViewById(R.id.pa_recycler_view);
        // The buttons go with the next frame's rebind, so they are awaited with the rows.
        assertTrue(AppRun.idleUntil(() -> rows.getAdapter().getItemCount() == 7
                && rows.getAdapter().getItemViewType(6) == ActPersonalAssistant.ROW_TYPE_TEXT && texts(assistant).contains("Great")
                && withText(assistant.findViewById(R.id.pa_buttons_parent), "Great") == null));
        // The close button finishes the assistant right away.
        assistant.findViewById(R.id.pa_close).performClick();
        assertTrue(assistant.isFinishing());
    }

    /** Asked from the dashboard, so with no log id from a notification, the assistant's "Log now" for a sleep opens a new sleep entry; a running sleep keeps its stored entry. */
    @Test
    public void assistantLogsNewSleepFromDashboard() throws Exception {
        // The only entry is the sleep's disruptor, so the insight and its "Log now" are about sleep.
        ModelSleepLogWS log = new ModelSleepLogWS();
        // A sleep from 9 h to 2 h ago with a snoring disruptor at 5 h. It goes only to the server,
        // not into InsertLogData.
        log.setLogDateTime(hoursAgo(9));
        log.setLogEndDateTime(hoursAgo(2));
        log.setUserId(userId);
        LogItemCategory snoring = new LogItemCategory();
        snoring.setLogCategoryTypeId(CV.LOGCATEGORYTYPEID_SLEEP_SNORING);
        log.mDisruptorList.add(log.new DisruptorList(new ArrayList<>(Collections.singletonList(snoring)), "Snoring", hoursAgo(5), 0));
        WebServiceClient.getService().AddUpdateSleep(log).execute();
        Activity dashboard = Robolectric.buildActivity(ActDashboard.class).setup().get();
        // The dashboard first stores the assistant's answer, as in the chat test.
        AppRun.idleUntil(() -> !"".equals(CM.getSp(app, CV.NEW_PA_RESPONSE_SP_TAG, "")));
        dashboard.findViewById(R.id.dashboard_imgDetailMore).performClick();
        Activity assistant = AppRun.follow();
        View screen = assistant.getWindow().getDecorView();
        assertTrue(AppRun.idleUntil(() -> withText(screen, "Tell me more") != null));
        withText(screen, "Tell me more").performClick();
        assertTrue(AppRun.idleUntil(() -> withText(screen, "Log now") != null));
        // A sleep started an hour ago is still running.
        ModelSleepLogWS running = new ModelSleepLogWS();
        // A running sleep is stored in the two sleep-entry preferences before "Log now" is
        // pressed.
        running.setServerLogId(7);
        running.setLogDateTime(hoursAgo(1));
        String runningJson = new Gson().toJson(running);
        CM.setSp(app, "SP_SLEEP_LOG_ENTRY_JSON", runningJson);
        CM.setSp(app, "SP_SLEEP_LOG_ENTRY_START_SLEEP", true);
        withText(screen, "Log now").performClick();
        // The sleep entry is started for a result with the assistant's request code, so its result
        // comes back to the chat.
        ShadowActivity.IntentForResult sleepEntry = shadowOf(assistant).getNextStartedActivityForResult();
        assertEquals(ActSleepGenericLogEntry.class.getName(), sleepEntry.intent.getComponent().getClassName());
        assertEquals(ActPersonalAssistant.LOG_ENTRY_REQUEST_CODE, sleepEntry.requestCode);
        // The stored running entry's JSON is unchanged after "Log now".
        assertEquals(runningJson, CM.getSp(app, "SP_SLEEP_LOG_ENTRY_JSON", ""));
    }

    /** A push for the assistant while the app is behind: stored, notified, the indicator lit; it opens the assistant. */
    @Test
    public void assistantPushWhileAppIsBehind() throws Exception {
        drink("Coffee", 2);
        // The drink home screen is set up first and then stopped, so its header indicator can
        // change while the app is behind.
        ActivityController<ActDrinkHomeScreen> drinks = Robolectric.buildActivity(ActDrinkHomeScreen.class).setup();
        View indicator = drinks.get().findViewById(R.id.common_header_imgMore);
        // Before the push, the indicator uses the blinking drawable.
        assertEquals(R.drawable.more_pa_blink, shadowOf(indicator.getBackground()).getCreatedFromResId());
        drinks.pause().stop();
        // The launcher's task is in front, so the app counts as behind.
        push("com.android.launcher");
        // The push switches the stopped screen's indicator to the blue dot.
        assertEquals(R.drawable.pa_bluedot, shadowOf(indicator.getBackground()).getCreatedFromResId());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Something new about your drinks", shadowOf(notification).getContentText());
        // The last saved intent of the notification's PendingIntent is the one that opens the
        // assistant.
        Intent[] tap = shadowOf(notification.contentIntent).getSavedIntents();
        Activity assistant = AppRun.open(tap[tap.length - 1]);
        // Opening the assistant from the notification removes every notification.
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(AppRun.idleUntil(() -> texts(assistant).contains(INSIGHT)));
        // "Show connections" starts the causality home screen and finishes the assistant.
        withText(assistant.getWindow().getDecorView(), "Show connections").performClick();
        assertEquals(ActCausalityHomeScreen.class.getName(), AppRun.waitNext(5000).getComponent().getClassName());
        assertTrue(assistant.isFinishing());
    }

    /** The assistant's push with the app in front: the message is kept without a notification; logged out, nothing is kept. */
    @Test
    public void assistantPushInFrontOrLoggedOut() throws Exception {
        drink("Coffee", 2);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The app's own package in front: the message is stored but not notified.
        push(app.getPackageName());
        assertTrue(((String) CM.getSp(app, CV.NEW_PA_RESPONSE_SP_TAG, "")).contains("Coffee"));
        assertEquals(0, shadowOf(notifications).size());
        // Cleared so that the next checks can see whether anything new is stored.
        CM.setSp(app, CV.NEW_PA_RESPONSE_SP_TAG, "");
        // A message without a pushType is dropped.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent().putExtra("popUpMsg", "Hello")).create().startCommand(0, 1);
        assertEquals("", CM.getSp(app, CV.NEW_PA_RESPONSE_SP_TAG, ""));
        // With the login flag false, a push from behind stores nothing and shows no notification.
        CM.setSp(app, CV.SP_ISLOGIN, false);
        push("com.android.launcher");
        assertEquals("", CM.getSp(app, CV.NEW_PA_RESPONSE_SP_TAG, ""));
        assertEquals(0, shadowOf(notifications).size());
    }

    // ---- seeding: the server's answer to the app's own calls goes to InsertLogData, as after a submit ----

    private String hoursAgo(int hours) {
        // The long 3600000L keeps the product from overflowing int: 30 hours gives 108,000,000 ms
        // before now, formatted as the database stores dates.
        return CM.getDate(System.currentTimeMillis() - hours * 3600000L, CV.DATABASE_DATE_FORMAT);
    }

    /**
     * Logs one food item; with no favourite name the log is not a favourite (flag 0). The server's
     * result is then inserted locally.
     */
    private void food(String item, int hoursAgo, float health, String favourite) throws Exception {
        Model_FoodLog_WS log = new Model_FoodLog_WS(app);
        log.addLogItem(item, 0);
        log.setIsFavorite(favourite == null ? 0 : 1);
        log.setFavoriteName(favourite);
        log.setFoodHealth(health);
        log.setLogDateTime(hoursAgo(hoursAgo));
        log.setUserId(userId);
        InsertLogData.insertForFoodLog(app, WebServiceClient.getService().AddUpdateFoodLog(log).execute().body().getResult(), false);
    }

    /**
     * Every drink is logged with hydration 0.5, which the report shows as "Hydration 50% Avg.".
     * The time is set on the log and on its one item.
     */
    private void drink(String item, int hoursAgo) throws Exception {
        Model_DrinkLog_WS_wrapper log = new Model_DrinkLog_WS_wrapper(app);
        log.setDataTime(hoursAgo(hoursAgo));
        log.addLogItem(item, 0, 0, "").setDrinkHydration(0.5f);
        log.getListOfItems().get(0).setLogDateTime(hoursAgo(hoursAgo));
        log.setUserId(userId);
        InsertLogData.insertForDrinkLog(app, WebServiceClient.getService().AddUpdateDrinkLog(log).execute().body().getResult().getListOfItems(), false);
    }

    /**
     * The end is hours after the start: sleep(20, 7) starts 20 h ago and ends 13 h ago, with
     * quality 0.5.
     */
    private void sleep(int hoursAgo, int hours) throws Exception {
        ModelSleepLogWS log = new ModelSleepLogWS();
        log.setLogDateTime(hoursAgo(hoursAgo));
        log.setLogEndDateTime(hoursAgo(hoursAgo - hours));
        log.setSleepQuality(0.5f);
        log.setUserId(userId);
        InsertLogData.insertForSleepLog(app, WebServiceClient.getService().AddUpdateSleep(log).execute().body().getResult());
    }

    /**
     * Happiness 0.5 is what the effect side shows as "Happiness 50% Avg.".
     */
    private void mood(int hoursAgo, float happiness) throws Exception {
        Model_MoodLog_WS log = new Model_MoodLog_WS();
        log.setHappinessLevel(happiness);
        log.setLogDateTime(hoursAgo(hoursAgo));
        log.setUserId(userId);
        InsertLogData.insertForMoodLog(app, WebServiceClient.getService().AddUpdateMoodLog(log).execute().body().getResult());
    }

    /** A community member whose profile shares data, who had a drink an hour before salmon. */
    private void member(String gender, String drinkName) throws Exception {
        // Logs in as the member, so userId stays the member's until the caller logs in again.
        userId = AppRun.loggedIn("member" + System.nanoTime() + "@test.example");
        Model_Settings_WS settings = new Model_Settings_WS();
        settings.setUserId(userId);
        settings.ProfileSetting = new Model_SettingProfile_DB();
        settings.ProfileSetting.Gender = gender;
        settings.ProfileSetting.Age = "30";
        settings.ProfileSetting.MetricOrUS = 1;
        // The flag that puts this member's logs into community reports.
        settings.ProfileSetting.IsAllowCommunityData = true;
        WebServiceClient.getService().SetProfileSettings(settings).execute();
        // The drink at 5 h is one hour before the salmon at 4 h, inside the 24 h window.
        drink(drinkName, 5);
        food("Salmon", 4, 0.5f, null);
    }

    /** One category as report criteria. */
    private static ArrayList<Model_CausalityReport_WS> criteria(int categoryId, String name, int logType) {
        // One category item, with the log type used as both its log type and its type id. A fresh
        // mutable list is returned on each call.
        Model_CausalityReport_WS item = new Model_CausalityReport_WS();
        item.setItemType(CV.CAUSALITY_TYPE_CATEGORY);
        item.setItemId(categoryId);
        item.setItemName(name);
        item.setLogType(logType);
        item.setDorsaRexTypeId(logType);
        return new ArrayList<>(Collections.singletonList(item));
    }

    /**
     * Saved straight to the server with report id "0", period "1" and side 1, with the fruits
     * category as the only criterion.
     */
    private void saveReport(String name) throws Exception {
        Model_SaveCausality_WS_wrapper report = new Model_SaveCausality_WS_wrapper();
        report.setUserId(userId);
        report.setReportId("0");
        report.setReportName(name);
        report.setListOfItems(criteria(CV.LOGCATEGORYTYPEID_FOOD_FRUITS, "Fruits", CV.LOG_TYPE_FOOD));
        report.setReportPeriod("1");
        report.setCauseOrEffect(1);
        WebServiceClient.getService().SaveCausality(report).execute();
    }

    private List<ModelResponseSavedReportList.SavedList> savedReports() throws Exception {
        // Reads the first result entry's saved list for this user; each caller uses it as all of
        // the user's saved reports.
        return WebServiceClient.getService().GetSavedList(userId, "", "1", "0", "").execute().body().getResult().get(0).getSavedList();
    }

    /** Delivers the server's current message as its push would, with the given app's task in front. */
    private void push(String frontPackage) throws Exception {
        // The running-task list is faked so that the service sees frontPackage on top. That
        // decides between showing a notification and only keeping the message.
        ActivityManager.RunningTaskInfo front = new ActivityManager.RunningTaskInfo();
        front.topActivity = new ComponentName(frontPackage, frontPackage + ".Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(front));
        // An empty reply with IsShowInteresting 1 asks the server for its current message, which
        // becomes the push's Result.
        ModelRequestPA poll = new ModelRequestPA();
        poll.setUserId(userId);
        poll.setUserReply("");
        poll.setIsShowInteresting(1);
        String result = new Gson().toJson(WebServiceClient.getService().SetPAList(poll).execute().body().getResult());
        // pushType "1" marks an assistant push; a message without a pushType is dropped.
        Intent message = new Intent().putExtra("pushType", "1").putExtra("shouldPopNotification", "0")
                .putExtra("popUpMsg", "Something new about your drinks").putExtra("Result", result);
        // The service is created and started with the message intent, as a delivered push would
        // be.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    // ---- the host's part: screens started for a result, frames, taps ----

    /** Clicks a button that starts a screen for a result, and brings that screen up. */
    private static Activity pick(Activity parent, int button) {
        // waitNext returns the intent of the next started activity, and open brings that screen
        // up.
        parent.findViewById(button).performClick();
        return AppRun.open(AppRun.waitNext(5000));
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own intent identifies the request, so Robolectric delivers its code and data
        // to the parent's onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idleUntil(() -> true);
    }

    /** A category of the home screen's ring, one of its buttons, the choice made there, and back. */
    private static void viaRing(Activity home, int piece, int button, Consumer<Activity> choose) {
        // Results go back innermost first: chooser to category, then category to home, as the
        // finishing screens would on a device.
        Activity category = tapRing(home, piece);
        Activity chooser = pick(category, button);
        choose.accept(chooser);
        back(category, chooser);
        back(home, category);
    }

    /** Taps piece n of the home screen's ring of nine categories, as a finger would. */
    private static Activity tapRing(Activity home, double piece) {
        View ring = home.findViewById(R.id.causality_home_screen_ring_circle_Part);
        // A frame lays the ring out, so its width and height are known before the drawing and the
        // tap.
        frame();
        // Drawn once on an offscreen bitmap, as it would be on a device before a finger reaches
        // it.
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
        int stroke = CM.dpToPx(home, home.getResources().getInteger(R.integer.causality_home_stroke_width_int));
        // Radius is half the smaller side (integer division) minus the stroke, onto the ring's
        // band. Piece 0 sits at 270 degrees, the top in screen coordinates since y grows downward,
        // and each piece is 40 degrees, nine in all.
        double radius = Math.min(ring.getWidth(), ring.getHeight()) / 2 - stroke, angle = Math.toRadians(270 + 40 * piece);
        float x = (float) (ring.getWidth() / 2 + radius * Math.cos(angle)), y = (float) (ring.getHeight() / 2 + radius * Math.sin(angle));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        return AppRun.open(AppRun.waitNext(5000));
    }

    /** Runs the report from a home screen; returns its detail screen, once the counts screen shows the connections. */
    private static Activity run(Activity home, String connections) {
        // Run opens the counts screen; its view button opens the detail once the count text
        // appears.
        home.findViewById(R.id.act_causality_bottom_btn_run).performClick();
        Activity counts = AppRun.follow();
        assertTrue(AppRun.idleUntil(() -> texts(counts).contains(connections)));
        counts.findViewById(R.id.act_causality_view_report_button).performClick();
        Activity report = AppRun.follow();
        // A frame lets the detail lay out its rows before the caller clicks them.
        frame();
        return report;
    }

    /** Lets a frame pass, as on a device before a person taps again: the screen is laid out. */
    private static void frame() {
        // Advancing the clock by 100 ms runs the frames and tasks due in that time, the only way
        // frames run with the Choreographer paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Presses OK on the message dialog that the screen shows. */
    private static void okOnMessage() {
        // Waits for a dialog that has the common OK button, so an earlier dialog without it is not
        // the one pressed.
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
    }

    private static List<String> texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    private static List<String> rowTexts(ListView list) {
        List<String> texts = new ArrayList<>();
        // Each row is built fresh with a null convertView, so rows off screen are read too; a list
        // without an adapter gives an empty list.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.addAll(AppRun.texts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    /** The list's row that shows the text, as the list would show it. */
    private static View row(ListView list, String text) {
        // Rows are checked in adapter order, and the first that shows the text is returned; a
        // missing text fails with the row count.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (AppRun.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError(text + " not in " + list.getAdapter().getCount() + " rows");
    }

    /** The visible view under this one that shows exactly the text, or null. */
    private static View withText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so "Great" does not match a longer line
        // that contains it.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth first in child order: the first match found is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
