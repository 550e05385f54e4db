package com.dorsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import android.widget.TextView;

import com.dorsarex.activity.ActStartUpSyncScreen;
import com.dorsarex.activity.ActGenericLogEntry;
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

/** Jobs J14-J18: one entry of food, drink, supplements, life and exercise, from the dashboard on. */
@RunWith(RobolectricTestRunner.class)
public class LoggingJobsTest {

    private ActivityController<Activity> dashboard;
    private ActivityController<Activity> home;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void logFood() throws Exception {
        ActGenericLogEntry entry = logFrom("food@example.com", 0, R.id.food_homescreen_imgLog);
        View page = page(entry, 0);
        MultiAutoCompleteTextView input = (MultiAutoCompleteTextView) page.findViewById(R.id.log_entry_food_item_input);
        assertEquals("Salad, ", suggest(input, "Sal"));
        input.append("Toast");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ViewGroup items = (ViewGroup) page.findViewById(R.id.log_entry_food_inserted_item_container);
        assertEquals(Arrays.asList("Veggies", ""), categories(items));
        pickCategory(items.getChildAt(1), 3);
        assertEquals(Arrays.asList("Veggies", "Grains"), categories(items));
        input.append("salad");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(dialogTexts().contains("This item has already been added."));
        next(entry);
        ((SeekBarWithIntervals2) page(entry, 1).findViewById(R.id.frag_food_log_entry_seekbar_q1)).setInterval(4);
        next(entry);
        page(entry, 2).findViewById(R.id.login_entry_summary_food_add_to_fav_thumb).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_common_input_box)).setText("Lunch");
        dialog.findViewById(R.id.dialog_common_input_ok).performClick();
        submit(entry);
        home.resume();
        System.out.println(rows("MasterLog") + " " + rows("FoodLog") + " " + rows("FoodItem") + " " + rows("MasterItem") + " " + rows("MasterFavorite") + " " + rows("FavoriteDetail"));
        System.out.println(AppRun.texts(home.get().getWindow().getDecorView()));
        dashboard.resume();
        System.out.println(AppRun.texts(dashboard.get().getWindow().getDecorView()));
    }

    @Test
    public void logDrink() throws Exception {
        ActGenericLogEntry entry = logFrom("drink@example.com", 1, R.id.drink_homescreen_imgLog);
        View page = page(entry, 0);
        page.findViewById(R.id.log_entry_drink_notable_ingredients).performClick();
        assertEquals("Please add at least one drink.", ShadowToast.getTextOfLatestToast());
        MultiAutoCompleteTextView input = (MultiAutoCompleteTextView) page.findViewById(R.id.log_entry_drink_item_input);
        assertEquals("Coffee, ", suggest(input, "Cof"));
        input.append("Lemonade");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ViewGroup items = (ViewGroup) page.findViewById(R.id.log_entry_drink_inserted_item_container);
        pickCategory(items.getChildAt(1), 1);
        assertEquals(Arrays.asList("Caffeine", "Fruits & Veggies"), categories(items));
        next(entry);
        ViewGroup rows = (ViewGroup) page(entry, 1).findViewById(R.id.log_entry_row_container);
        ((SeekBarWithIntervals2) rows.getChildAt(0).findViewById(R.id.log_entry_drink_seekbar_q12)).setInterval(2);
        next(entry);
        submit(entry);
        Activity drinkHome = AppRun.follow();
        System.out.println(rows("MasterLog") + " " + rows("DrinkLog") + " " + rows("MasterItem") + " " + rows("MasterFavorite"));
        System.out.println(AppRun.texts(drinkHome.getWindow().getDecorView()));
        tap(((ViewGroup) drinkHome.findViewById(R.id.drink_homescreen_lnrDynemicView)).getChildAt(0));
        entry = (ActGenericLogEntry) AppRun.follow();
        View summary = page(entry, 2);
        summary.findViewById(R.id.login_entry_summary_drink_add_to_fav_thumb).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialog_common_input_box)).setText("Morning");
        dialog.findViewById(R.id.dialog_common_input_ok).performClick();
        TextView favourite = (TextView) summary.findViewById(R.id.login_entry_summary_drink_add_to_fav_label);
        assertTrue(AppRun.idleUntil(() -> favourite.getText().toString().equals("Morning")));
        dashboard.resume();
        System.out.println(AppRun.texts(dashboard.get().getWindow().getDecorView()));
    }

    @Test
    public void logSupplements() throws Exception {
        ActGenericLogEntry entry = logFrom("supplements@example.com", 2, R.id.supplement_homescreen_imgLog);
        View page = page(entry, 0);
        MultiAutoCompleteTextView input = (MultiAutoCompleteTextView) page.findViewById(R.id.log_entry_item_input);
        assertEquals("Magnesium, ", suggest(input, "Mag"));
        input.append("Turmeric");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ViewGroup items = (ViewGroup) page.findViewById(R.id.log_entry_supplement_item_container);
        assertTrue(!entry.findViewById(R.id.log_entry_next).isEnabled());
        pickCategory(items.getChildAt(1), 6);
        assertEquals(Arrays.asList("Minerals & Electrolytes", "Other"), categories(items));
        next(entry);
        View summary = page(entry, 1);
        summary.findViewById(R.id.login_entry_summary_add_to_fav_thumb).performClick();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.dialog_common_input_ok).performClick();
        assertEquals("Favorite name can not be empty", ShadowToast.getTextOfLatestToast());
        submit(entry);
        home.resume();
        System.out.println(rows("MasterLog") + " " + rows("SupplementLog") + " " + rows("MasterItem") + " " + rows("MasterFavorite"));
        System.out.println(AppRun.texts(home.get().getWindow().getDecorView()));
        dashboard.resume();
        System.out.println(AppRun.texts(dashboard.get().getWindow().getDecorView()));
    }

    @Test
    public void logLife() throws Exception {
        ActGenericLogEntry entry = logFrom("life@example.com", 4, R.id.lifestyle_homescreen_imgLog);
        View page = page(entry, 0);
        ((CheckBox) page.findViewById(R.id.life_log_entry_chkPlay)).setChecked(true);
        ((CheckBox) page.findViewById(R.id.life_log_entry_chkRelax)).setChecked(true);
        next(entry);
        ViewGroup rows = (ViewGroup) page(entry, 1).findViewById(R.id.life_log_entry_lnrDynemicEvents);
        rows.getChildAt(0).findViewById(R.id.row_life_log_event_entry_idea).performClick();
        Intent ideas = AppRun.waitNext(20000);
        Activity list = AppRun.open(ideas);
        ListView names = (ListView) list.findViewById(R.id.pastfoodlog_listlog);
        System.out.println(AppRun.texts(names));
        names.getAdapter().getView(1, null, names).performClick();
        Shadows.shadowOf(entry).receiveResult(ideas, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        EditText relax = (EditText) rows.getChildAt(1).findViewById(R.id.row_life_log_event_entry_item_edtInput);
        relax.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("What kind of Relax event are you logging?", ShadowToast.getTextOfLatestToast());
        relax.setText("Reading, Hot Bath");
        next(entry);
        ((SeekBarWithIntervals2) page(entry, 2).findViewById(R.id.frag_life_overall_enjoyment_seekbar_q1)).setInterval(3);
        next(entry);
        submit(entry);
        home.resume();
        System.out.println(rows("MasterLog") + " " + rows("LifeLog") + " " + rows("LifeItem") + " " + rows("MasterItem"));
        System.out.println(AppRun.texts(home.get().getWindow().getDecorView()));
        dashboard.resume();
        System.out.println(AppRun.texts(dashboard.get().getWindow().getDecorView()));
    }

    @Test
    public void logExercise() throws Exception {
        ActGenericLogEntry entry = logFrom("exercise@example.com", 5, R.id.exercise_homescreen_imgLog);
        View page = page(entry, 0);
        ((CheckBox) page.findViewById(R.id.exercise_log_entry_strength)).setChecked(true);
        ((CheckBox) page.findViewById(R.id.exercise_log_entry_cardio)).setChecked(true);
        next(entry);
        ViewGroup rows = (ViewGroup) page(entry, 1).findViewById(R.id.exercise_log_workout_entry_lnrDynemicEvents);
        MultiAutoCompleteTextView strength = (MultiAutoCompleteTextView) rows.getChildAt(0).findViewById(R.id.row_life_log_event_entry_item_edtInput);
        assertEquals("Weight Lifting, ", suggest(strength, "Wei"));
        EditText cardio = (EditText) rows.getChildAt(1).findViewById(R.id.row_life_log_event_entry_item_edtInput);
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
        home.resume();
        System.out.println(rows("MasterLog") + " " + rows("ExerciseLog") + " " + rows("ExerciseItem") + " " + rows("MasterItem"));
        System.out.println(AppRun.texts(home.get().getWindow().getDecorView()));
        dashboard.resume();
        System.out.println(AppRun.texts(dashboard.get().getWindow().getDecorView()));
    }

    /** Signs a user in, opens the dashboard row's home screen and its Log button, as the host would. */
    private ActGenericLogEntry logFrom(String email, int row, int logButton) throws Exception {
        AppRun.loggedIn(email);
        dashboard = start(Robolectric.buildActivity(ActStartUpSyncScreen.class).setup());
        ((ViewGroup) dashboard.get().findViewById(R.id.dashboard_lnrData)).getChildAt(row).performClick();
        home = start(dashboard);
        home.get().findViewById(logButton).performClick();
        return (ActGenericLogEntry) start(home).get();
    }

    /** Pauses the screen that started the next one and brings that one up. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> start(ActivityController<?> from) throws Exception {
        Intent next = AppRun.waitNext(20000);
        from.pause();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    /** A finger's tap on a view, as its touch listener sees it. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private static void submit(ActGenericLogEntry entry) {
        next(entry);
        assertTrue(AppRun.idleUntil(entry::isFinishing));
    }

    private static List<String> categories(ViewGroup items) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            out.add(((TextView) items.getChildAt(i).findViewById(R.id.log_entry_generic_row_category)).getText().toString());
        }
        return out;
    }

    /** Taps the category at the given place on an item row. */
    private static void pickCategory(View row, int index) {
        KcsLogEntryHorizontalScrollView scroll = (KcsLogEntryHorizontalScrollView) row.findViewById(R.id.log_entry_generic_row_horizontal_scroll);
        ((ViewGroup) scroll.getChildAt(0)).getChildAt(index).performClick();
    }

    private static List<String> dialogTexts() {
        return AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void next(ActGenericLogEntry entry) {
        View next = entry.findViewById(R.id.log_entry_next);
        assertTrue(next.isEnabled());
        next.performClick();
        AppRun.idleUntil(() -> true);
    }

    /** Types text into an autocomplete field and picks the first suggestion the server sends. */
    private static String suggest(MultiAutoCompleteTextView input, String text) {
        input.requestFocus();
        input.append(text);
        assertTrue(AppRun.idleUntil(() -> input.getAdapter().getCount() > 0));
        input.showDropDown();
        AppRun.idleUntil(() -> true);
        View list = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = list instanceof ListView ? (ListView) list : (ListView) ((ViewGroup) list).getChildAt(0);
        items.performItemClick(items.getChildAt(0), 0, 0);
        return input.getText().toString();
    }

    /** The entry page at the given place (FragmentPagerAdapter tags each page by pager id and place). */
    private static View page(ActGenericLogEntry entry, int index) {
        return entry.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.log_entry_viewpager + ":" + index).getView();
    }

    private static long rows(String table) {
        return DatabaseUtils.queryNumEntries(((DorsaRexApp) RuntimeEnvironment.getApplication()).sqLiteDatabase, table);
    }
}
