/*
 * Drives five logging flows (food, drink, supplements, lifestyle and exercise) under Robolectric,
 * against the server that AppRun starts before every test. Each test begins in logFrom, which
 * signs a new user in, runs the start-up sync and follows two screen starts into the entry
 * activity, keeping the dashboard and home controllers in fields. The entry pages are found by
 * fragment tag and filled through helpers that type, pick categories and set quantities. submit
 * then waits for the entry to finish, rows counts the app's SQLite tables, and shows reads the
 * texts of resumed screens.
 */
package com.dorsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorsarex.activity.ActGenericLogEntry;
import com.dorsarex.activity.ActStartUpSyncScreen;
import com.dorsarex.database.Tbl_FavoriteDetail;
import com.dorsarex.database.Tbl_MasterFavorite;
import com.dorsarex.model.Model_FoodLog_WS;
import com.pelletix.KcsLogEntryHorizontalScrollView;
import com.pelletix.SeekBarWithIntervals2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One entry of food, drink, supplements, lifestyle and exercise, each from its home
 * screen's Log button reached from the dashboard, through the entry pages to the server, the app's
 * tables, the home screen list and the dashboard count.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingJobsTest {

    /**
     * Set by logFrom and paused when the home screen opens; tests resume it after submitting and
     * then check its texts for the day's category count and goal.
     */
    private ActivityController<Activity> dashboard;
    /**
     * The category home screen opened from a dashboard row, paused when the entry opens; the food,
     * supplement, lifestyle and exercise tests resume it to see the new log.
     */
    private ActivityController<Activity> home;

    /**
     * Runs before every test, so sync, suggestions and submit all have a server to call.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void logFood() throws Exception {
        // Row 0 of the dashboard list leads to the food home screen, whose Log button opens the
        // entry activity.
        ActGenericLogEntry entry = logFrom("jobs-food@example.com", 0, R.id.food_homescreen_imgLog);
        View page = page(entry, 0);
        MultiAutoCompleteTextView input = page.findViewById(R.id.log_entry_food_item_input);
        // Picking the first suggestion replaces the typed prefix and appends the separator ", ".
        assertEquals("Salad, ", suggest(input, "Sal"));
        input.append("Toast");
        // Done commits the typed Toast as a second item row, after the Salad row made by the
        // suggestion.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ViewGroup items = page.findViewById(R.id.log_entry_food_inserted_item_container);
        // The suggested Salad came with Veggies; the typed Toast has an empty category label.
        assertEquals(Arrays.asList("Veggies", ""), categories(items));
        // Next stays disabled while the Toast row has no category, so next() would fail its
        // enabled check here.
        assertFalse(entry.findViewById(R.id.log_entry_next).isEnabled());
        // Index 3 of the row's category strip is Grains, as the next assertion shows.
        pickCategory(items.getChildAt(1), 3);
        assertEquals(Arrays.asList("Veggies", "Grains"), categories(items));
        // Lower-case "salad" is caught as the Salad already added, so a dialog appears instead of
        // a third row.
        input.append("salad");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(dialogTexts().contains("This item has already been added."));
        next(entry);
        ((SeekBarWithIntervals2) page(entry, 1).findViewById(R.id.frag_food_log_entry_seekbar_q1)).setInterval(4);
        ((SeekBarWithIntervals2) page(entry, 1).findViewById(R.id.frag_food_log_entry_seekbar_q2)).setInterval(2);
        next(entry);
        // The thumb on the summary page opens the name box that favouriteName fills.
        page(entry, 2).findViewById(R.id.login_entry_summary_food_add_to_fav_thumb).performClick();
        favouriteName("Lunch");
        submit(entry);
        // ServerLogId > 0 counts only logs that the server gave an id; one food entry is one
        // MasterLog row, however many items it holds.
        assertEquals(1, rows("MasterLog", "LogTypeId = ? AND ServerLogId > 0", "1"));
        assertEquals(1, rows("FoodLog", null));
        // Two FoodItem rows, Salad and Toast, under the single FoodLog.
        assertEquals(2, rows("FoodItem", null));
        assertEquals(2, rows("MasterItem", "LogTypeId = ?", "1"));
        assertEquals(1, rows("MasterFavorite", "FavoriteName = ?", "Lunch"));
        // The favourite's items come back by its id.
        DorsaRexApp app = (DorsaRexApp) RuntimeEnvironment.getApplication();
        List<String> names = new ArrayList<>();
        // The only favourite is the one just saved, so get(0) is Lunch; its items come back in the
        // order they were entered.
        for (Model_FoodLog_WS.FoodItems item : new Tbl_FavoriteDetail(app).getFoodItemsByFavId(new Tbl_MasterFavorite(app).SelectAll().get(0).FavId, new Model_FoodLog_WS(app))) {
            names.add(item.getItemName());
        }
        assertEquals(Arrays.asList("Salad", "Toast"), names);
        // Resuming the home screen after the entry finished shows the new log with its favourite
        // name, level, items and categories.
        home.resume();
        shows(home, "1 logs today", "Lunch", "Max", "Salad", "Veggies", "Toast", "Grains");
        dashboard.resume();
        // "1 out of 10" counts the categories logged today; "Daily goal 1/3" is one food log
        // against a goal of three.
        shows(dashboard, "1 out of 10", "Daily goal 1/3");
    }

    @Test
    public void logDrink() throws Exception {
        ActGenericLogEntry entry = logFrom("jobs-drink@example.com", 1, R.id.drink_homescreen_imgLog);
        View page = page(entry, 0);
        // Tapping notable ingredients before any drink is added only raises a toast.
        page.findViewById(R.id.log_entry_drink_notable_ingredients).performClick();
        assertEquals("Please add at least one drink.", ShadowToast.getTextOfLatestToast());
        MultiAutoCompleteTextView input = page.findViewById(R.id.log_entry_drink_item_input);
        assertEquals("Coffee, ", suggest(input, "Cof"));
        input.append("Lemonade");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ViewGroup items = page.findViewById(R.id.log_entry_drink_inserted_item_container);
        // Index 1 gives Lemonade Fruits & Veggies; Coffee already came with Caffeine.
        pickCategory(items.getChildAt(1), 1);
        assertEquals(Arrays.asList("Caffeine", "Fruits & Veggies"), categories(items));
        // Quantity 3 for Lemonade; together with one Coffee this gives the four logs counted
        // below.
        quantity(items.getChildAt(1), 3);
        next(entry);
        // Page two holds one row per drink; only the first row's bar is set.
        ViewGroup rows = page(entry, 1).findViewById(R.id.log_entry_row_container);
        ((SeekBarWithIntervals2) rows.getChildAt(0).findViewById(R.id.log_entry_drink_seekbar_q12)).setInterval(2);
        next(entry);
        submit(entry);
        // Three lemonades are three logs of one.
        assertEquals(4, rows("MasterLog", "LogTypeId = ? AND ServerLogId > 0", "2"));
        // One DrinkLog row per MasterLog row: one Coffee and three Lemonade.
        assertEquals(4, rows("DrinkLog", null));
        assertEquals(2, rows("MasterItem", "LogTypeId = ?", "2"));
        // The drink entry reopens the drink home screen; a row tapped there opens the logged entry.
        Activity drinkHome = AppRun.follow();
        assertTrue(AppRun.texts(drinkHome.getWindow().getDecorView()).containsAll(Arrays.asList("4 logs today", "Coffee", "Mid", "Lemonade")));
        // tap sends real down and up events because the row reacts through its touch listener; row
        // 0 is the first listed log.
        tap(((ViewGroup) drinkHome.findViewById(R.id.drink_homescreen_lnrDynemicView)).getChildAt(0));
        // The logged entry opens at page index 2, its summary page.
        View summary = page((ActGenericLogEntry) AppRun.follow(), 2);
        summary.findViewById(R.id.login_entry_summary_drink_add_to_fav_thumb).performClick();
        favouriteName("Morning");
        TextView favourite = summary.findViewById(R.id.login_entry_summary_drink_add_to_fav_label);
        // The label shows the name only after the favourite is saved, so the test polls for it
        // instead of checking at once.
        assertTrue(AppRun.idleUntil(() -> favourite.getText().toString().equals("Morning")));
        dashboard.resume();
        // This fresh user logged only drinks today, hence 1 of 10 categories.
        shows(dashboard, "1 out of 10");
    }

    @Test
    public void logSupplements() throws Exception {
        ActGenericLogEntry entry = logFrom("jobs-supplements@example.com", 2, R.id.supplement_homescreen_imgLog);
        View page = page(entry, 0);
        MultiAutoCompleteTextView input = page.findViewById(R.id.log_entry_item_input);
        assertEquals("Magnesium, ", suggest(input, "Mag"));
        input.append("Turmeric");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ViewGroup items = page.findViewById(R.id.log_entry_supplement_item_container);
        // Next is disabled until Turmeric has a category.
        assertFalse(entry.findViewById(R.id.log_entry_next).isEnabled());
        // Index 6 of the category strip is Other.
        pickCategory(items.getChildAt(1), 6);
        assertEquals(Arrays.asList("Minerals & Electrolytes", "Other"), categories(items));
        // Two of Turmeric plus one Magnesium gives the three SupplementLog rows counted below.
        quantity(items.getChildAt(1), 2);
        next(entry);
        page(entry, 1).findViewById(R.id.login_entry_summary_add_to_fav_thumb).performClick();
        // An empty name is refused with a toast; the entry still submits, without a favourite.
        favouriteName("");
        assertEquals("Favorite name can not be empty", ShadowToast.getTextOfLatestToast());
        submit(entry);
        assertEquals(3, rows("MasterLog", "LogTypeId = ? AND ServerLogId > 0", "3"));
        assertEquals(3, rows("SupplementLog", null));
        assertEquals(2, rows("MasterItem", "LogTypeId = ?", "3"));
        home.resume();
        shows(home, "3 logs today", "Magnesium", "Turmeric", "Other");
        dashboard.resume();
        // "Daily goal 3/1" is three supplement logs against a goal of one.
        shows(dashboard, "1 out of 10", "Daily goal 3/1");
    }

    @Test
    public void logLife() throws Exception {
        ActGenericLogEntry entry = logFrom("jobs-life@example.com", 4, R.id.lifestyle_homescreen_imgLog);
        View page = page(entry, 0);
        ((CheckBox) page.findViewById(R.id.life_log_entry_chkPlay)).setChecked(true);
        ((CheckBox) page.findViewById(R.id.life_log_entry_chkRelax)).setChecked(true);
        next(entry);
        ViewGroup rows = page(entry, 1).findViewById(R.id.life_log_entry_lnrDynemicEvents);
        ((EditText) rows.getChildAt(0).findViewById(R.id.row_life_log_event_entry_item_edtInput)).setText("Cards");
        // The idea button starts a list screen; the test opens it itself and hands its result back
        // through receiveResult, because the test, not the entry, holds that screen.
        rows.getChildAt(0).findViewById(R.id.row_life_log_event_entry_idea).performClick();
        Intent ideas = AppRun.waitNext(20000);
        Activity list = AppRun.open(ideas);
        ListView names = list.findViewById(R.id.pastfoodlog_listlog);
        // getView builds the row for position 1 and clicks it, and the chosen idea is added to the
        // Play text after Cards.
        names.getAdapter().getView(1, null, names).performClick();
        Shadows.shadowOf(entry).receiveResult(ideas, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        EditText relax = rows.getChildAt(1).findViewById(R.id.row_life_log_event_entry_item_edtInput);
        // Done on the empty Relax row only raises a toast asking for the event.
        relax.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("What kind of Relax event are you logging?", ShadowToast.getTextOfLatestToast());
        relax.setText("Reading");
        next(entry);
        ((SeekBarWithIntervals2) page(entry, 2).findViewById(R.id.frag_life_overall_enjoyment_seekbar_q1)).setInterval(3);
        next(entry);
        submit(entry);
        assertEquals(1, rows("MasterLog", "LogTypeId = ? AND ServerLogId > 0", "5"));
        assertEquals(1, rows("LifeLog", null));
        // "Cards, Board Games, " in the Play row is two items.
        assertEquals(3, rows("LifeItem", null));
        assertEquals(3, rows("MasterItem", "LogTypeId = ?", "5"));
        home.resume();
        // Lifestyle is counted per week, so the home screen says "this week" and the dashboard
        // shows a weekly goal of 7.
        shows(home, "1 logs this week", "Event", "High", "Cards", "Board Games", "Play", "Reading", "Relax");
        dashboard.resume();
        shows(dashboard, "1 out of 10", "Weekly goal 1/7");
    }

    @Test
    public void logExercise() throws Exception {
        ActGenericLogEntry entry = logFrom("jobs-exercise@example.com", 5, R.id.exercise_homescreen_imgLog);
        View page = page(entry, 0);
        ((CheckBox) page.findViewById(R.id.exercise_log_entry_strength)).setChecked(true);
        ((CheckBox) page.findViewById(R.id.exercise_log_entry_cardio)).setChecked(true);
        next(entry);
        ViewGroup rows = page(entry, 1).findViewById(R.id.exercise_log_workout_entry_lnrDynemicEvents);
        // Strength's input is an autocomplete and gets a server suggestion; Cardio's is filled as
        // plain comma-separated text.
        MultiAutoCompleteTextView strength = rows.getChildAt(0).findViewById(R.id.row_life_log_event_entry_item_edtInput);
        assertEquals("Weight Lifting, ", suggest(strength, "Wei"));
        EditText cardio = rows.getChildAt(1).findViewById(R.id.row_life_log_event_entry_item_edtInput);
        // Both names match apart from case, so Next shows the duplicate dialog and stays on this
        // page; the text is corrected and Next is pressed again.
        cardio.setText("Running, running");
        next(entry);
        assertTrue(dialogTexts().contains("This item has already been added."));
        cardio.setText("Running, Cycling");
        next(entry);
        View levels = page(entry, 2);
        ((SeekBarWithIntervals2) levels.findViewById(R.id.log_entry_exercise_overall_intensity_seekbar)).setInterval(3);
        ((SeekBarWithIntervals2) levels.findViewById(R.id.exercise_overall_performance_seekbar)).setInterval(2);
        next(entry);
        submit(entry);
        assertEquals(1, rows("MasterLog", "LogTypeId = ? AND ServerLogId > 0", "6"));
        assertEquals(1, rows("ExerciseLog", null));
        // Three items: Weight Lifting, Running and Cycling.
        assertEquals(3, rows("ExerciseItem", null));
        assertEquals(3, rows("MasterItem", "LogTypeId = ?", "6"));
        home.resume();
        shows(home, "1 logs this week", "Intensity", "High", "Weight Lifting", "Running", "Cycling", "Cardio");
        dashboard.resume();
        shows(dashboard, "1 out of 10", "Weekly goal 1/3");
    }

    /**
     * Signs a user up, starts the app's start-up sync (which fills the idea list) to the dashboard,
     * then opens the dashboard row's home screen and taps its Log button.
     */
    private ActGenericLogEntry logFrom(String email, int row, int logButton) throws Exception {
        // A separate email per test keeps each test's server data and counts apart.
        AppRun.loggedIn(email);
        // setup() runs the sync screen through create, start and resume; start then waits for the
        // dashboard it launches.
        dashboard = start(Robolectric.buildActivity(ActStartUpSyncScreen.class).setup());
        ((ViewGroup) dashboard.get().findViewById(R.id.dashboard_lnrData)).getChildAt(row).performClick();
        home = start(dashboard);
        home.get().findViewById(logButton).performClick();
        return (ActGenericLogEntry) start(home).get();
    }

    /** Pauses the screen that started the next one and brings that one up, as the host does. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> start(ActivityController<?> from) throws Exception {
        // Waits up to 20000 ms for the intent of the next screen started.
        Intent next = AppRun.waitNext(20000);
        // Pausing the screen that started it lets the test resume that screen later and see it
        // refresh.
        from.pause();
        // Builds the class named in the intent with that same intent, so the new screen reads its
        // extras.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    /** The entry page at a place (FragmentPagerAdapter tags each page with the pager id and place). */
    private static View page(ActGenericLogEntry entry, int index) {
        return entry.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.log_entry_viewpager + ":" + index).getView();
    }

    /** Types into an autocomplete field and taps the first suggestion that the server sends. */
    private static String suggest(MultiAutoCompleteTextView input, String text) {
        input.requestFocus();
        input.append(text);
        // Fails the test if the server reply never fills the adapter.
        assertTrue(AppRun.idleUntil(() -> input.getAdapter().getCount() > 0));
        input.showDropDown();
        // One idle pass lets the dropdown lay out its rows before the first child is clicked.
        AppRun.idleUntil(() -> true);
        ListView list = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        return input.getText().toString();
    }

    private static List<String> categories(ViewGroup items) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            // Reads each item row's category label in order; a row with no category reads as "".
            out.add(((TextView) items.getChildAt(i).findViewById(R.id.log_entry_generic_row_category)).getText().toString());
        }
        return out;
    }

    /** Taps the category at a place on an item row. */
    private static void pickCategory(View row, int index) {
        KcsLogEntryHorizontalScrollView scroll = row.findViewById(R.id.log_entry_generic_row_horizontal_scroll);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(index).performClick();
    }

    /** Taps an item row's quantity, turns the picker to a count and taps Done. */
    private static void quantity(View row, int count) {
        row.findViewById(R.id.log_entry_generic_item_quantity).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(R.id.dialog_customspinner_list);
        // The listener receives count - 1, so the wheel values start at 0 for a quantity of 1:
        // count 3 is sent as value 2.
        Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, count - 1);
        picker.findViewById(R.id.dialog_customspinner_txtDone).performClick();
    }

    /** Types a name into the add-to-favourite box and taps OK. */
    private static void favouriteName(String name) {
        // Uses the latest dialog, so it must follow the click that opened the name box.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_common_input_box)).setText(name);
        dialog.findViewById(R.id.dialog_common_input_ok).performClick();
    }

    private static List<String> dialogTexts() {
        return AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** A finger's tap on a view, as its touch listener sees it. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events share downTime now; the up comes 50 ms later at the same point (5, 5), so it
        // stays a tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static void next(ActGenericLogEntry entry) {
        View next = entry.findViewById(R.id.log_entry_next);
        // Checking enabled first makes a step blocked by the page's checks fail here instead of
        // leaving the flow stuck on the same page.
        assertTrue(next.isEnabled());
        next.performClick();
        // One idle pass lets the page change or a dialog show before the caller's next check.
        AppRun.idleUntil(() -> true);
    }

    /** Next on the last page submits; the entry closes once the server answered and the rows are stored. */
    private static void submit(ActGenericLogEntry entry) {
        next(entry);
        // Fails if the entry never closes, for example when the server reply never arrives.
        assertTrue(AppRun.idleUntil(entry::isFinishing));
    }

    private static long rows(String table, String where, String... args) {
        // Counts rows in the app's own database; a null where counts the whole table, and args
        // fill the ? placeholders in order.
        return DatabaseUtils.queryNumEntries(((DorsaRexApp) RuntimeEnvironment.getApplication()).sqLiteDatabase, table, where, args);
    }

    private static void shows(ActivityController<Activity> screen, String... texts) {
        List<String> shown = AppRun.texts(screen.get().getWindow().getDecorView());
        // The shown list is the failure message, so a missing text prints what was on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(texts)));
    }
}
