/*
 * Drives the app's logging screens end to end under Robolectric. Every test first runs entryFrom,
 * which signs in, opens a category's home screen from the dashboard and taps Log. The test then
 * fills the entry pages, and most tests submit and check where the log ended up: the service's log
 * list read through server(), the local tables, and the rows the home screen lists. The fields
 * home and userId are shared state set by entryFrom, so logAgain, submit, row, listed and server
 * need it to have run first. Views are found either by their id names as strings or by the text
 * they show.
 */
package com.dorsarex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.brariMex.WebServiceClient;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActSleepLogEntryTimer;
import com.dorsarex.activity.ActStartUpSyncScreen;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_PooLooLog;
import com.dorsarex.database.Tbl_SensationsLog;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_GetLogs_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.google.gson.Gson;
import com.pelletix.SeekBarWithIntervals2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Poo, loo, sensations, mood and sleep logged from their home screens; edit, delete, picking items. */
@RunWith(RobolectricTestRunner.class)
public class LoggingJobs2Test {
    /**
     * Controller for the category home screen. It is paused whenever an entry page opens over it
     * and resumed by submit, keeping its lifecycle in step.
     */
    private ActivityController<? extends Activity> home;
    /**
     * Id returned by the sign-in, sent with each server() query.
     */
    private String userId;

    @Test
    public void logPoo() throws Exception {
        // Row 6 of the dashboard list opens the poo home screen. The other tests use 7 for loo, 8
        // for sensations, 9 for mood and 3 for sleep.
        Activity entry = entryFrom("poo@test.example", 6, "poo");
        click(entry, "Diarrhea");
        // Interval 3 on this seek bar is expected back as a comfort level of 0.75 in the local
        // table at the end.
        this.<SeekBarWithIntervals2>view(entry, "frag_poo_log_entry_seekbar_q1").setInterval(3);
        next(entry);
        // After next, the page shows the chosen category together with the level label High.
        assertTrue(texts(entry).containsAll(Arrays.asList("Diarrhea", "High")));
        submit(entry);
        // server() reads the log list afresh, so this confirms the upload reached the service and
        // not only the local table.
        assertEquals("Diarrhea", server().PooGetLogs.get(0).getLogCategoryDisplayName());
        assertEquals(0.75f, new Tbl_PooLooLog(entry).SelectAll().get(0).ComfortLevel, 0.01f);
        // Each saved log also adds one master-log row, and the deletion tests rely on that table
        // too.
        assertEquals(1, count(new Tbl_MasterLog(entry).SelectAll()));
        assertTrue(listed("poo").contains("Diarrhea"));
    }

    @Test
    public void logLoo() throws Exception {
        Activity entry = entryFrom("loo@test.example", 7, "loo");
        click(entry, "Light Yellow");
        this.<SeekBarWithIntervals2>view(entry, "frag_loo_log_entry_seekbar_q1").setInterval(2);
        next(entry);
        submit(entry);
        assertEquals("Light Yellow", server().LooGetLogs.get(0).getLogCategoryDisplayName());
        // Loo entries are stored in the same table as poo, and LogTypeId tells them apart.
        assertEquals(CV.LOG_TYPE_LOO, new Tbl_PooLooLog(entry).SelectAll().get(0).LogTypeId);
        assertEquals(1, count(new Tbl_MasterLog(entry).SelectAll()));
        assertTrue(listed("loo").contains("Light Yellow"));
    }

    /** Two bad sensations; typing one again shows the page's "only once" message and adds nothing. */
    @Test
    public void logSensations() throws Exception {
        Activity entry = entryFrom("feel@test.example", 8, "sensation");
        view(entry, "log_entry_sensation_rounded_button_bad").performClick();
        // A comma-separated entry yields one row per item, as the count of 2 below confirms.
        type(entry, "Headache, Itch");
        // Lower-case headache still counts as a repeat of Headache, so the page shows a message
        // instead of adding a third row.
        type(entry, "headache");
        Dialog message = ShadowDialog.getLatestDialog();
        // The message is compared with the app's own string resource, so rewording that resource
        // does not break the test.
        assertTrue(AppRun.texts(message.getWindow().getDecorView()).contains(entry.getString(R.string.item_only_once)));
        message.dismiss();
        ViewGroup rows = view(entry, "log_entry_sensation_inserted_item_container");
        assertEquals(2, rows.getChildCount());
        ((SeekBarWithIntervals2) rows.getChildAt(1).findViewById(R.id.log_entry_sensation_seekbar_q1)).setInterval(4);
        next(entry);
        submit(entry);
        // Each item becomes its own log: two items give two service logs, two table rows and two
        // master-log rows.
        assertEquals(2, server().SensationsGetLogs.size());
        assertEquals(2, count(new Tbl_SensationsLog(entry).SelectAll()));
        assertEquals(2, count(new Tbl_MasterLog(entry).SelectAll()));
        assertTrue(listed("sensation").containsAll(Arrays.asList("Headache", "Itch")));
        // Now both names are known items: each keeps its own id, so the second entry stores Itch again.
        entry = logAgain("sensation");
        type(entry, "Headache, Itch");
        next(entry);
        submit(entry);
        // Counting Itch across all items of all logs gives 2, one from each round, so the known
        // item was not merged away.
        assertEquals(2, server().SensationsGetLogs.stream().flatMap(log -> log.getListOfItems().stream())
                .filter(item -> "Itch".equals(item.getItemName())).count());
        // The bad Headache deleted offline, as the home screen does, leaves the top Itch alone in the discomfort average.
        Tbl_SensationsLog sensations = new Tbl_SensationsLog(entry);
        // The call takes the server id of the first stored sensation row. The sensation table
        // itself is not touched here.
        new Tbl_MasterLog(entry).UpdateIfOffline(1, 1, sensations.SelectAll().get(0).ServerLogId);
        // The graph query takes day strings, so passing today as both bounds limits it to today's
        // logs.
        String today = CM.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        assertEquals(1f, sensations.getDataForComfotTypeGraph(today, today, 2), 0.001f);
    }

    @Test
    public void logMood() throws Exception {
        Activity entry = entryFrom("mood@test.example", 9, "mood");
        // All five mood scales must be on the page before any is set.
        assertTrue(texts(entry).containsAll(Arrays.asList("Happiness", "Productivity", "Energy", "Sex Drive", "Stress")));
        // q1 at interval 4 is where the happiness level of 1 checked below comes from.
        this.<SeekBarWithIntervals2>view(entry, "frag_mood_log_entry_seekbar_q1").setInterval(4);
        this.<SeekBarWithIntervals2>view(entry, "frag_mood_log_entry_seekbar_q3").setInterval(1);
        // Submit follows without next, pressing the same button on this page.
        submit(entry);
        assertEquals(1f, server().MoodGetLogs.get(0).getHappinessLevel(), 0.01f);
        assertEquals(1, count(new Tbl_MoodLog(entry).SelectAll()));
        assertEquals(1, count(new Tbl_MasterLog(entry).SelectAll()));
        // The home list describes the top happiness level as Max Happiness.
        assertTrue(listed("mood").contains("Max Happiness"));
    }

    /** Start sleep, a dream, back to sleep, a disruptor, wake up with quality, summary, Done. */
    @Test
    public void sleepStartedNow() throws Exception {
        Activity entry = entryFrom("sleep@test.example", 3, "sleep");
        view(entry, "sleep_log_entry_txtStartRound").performClick();
        Activity timer = AppRun.follow();
        assertTrue(timer instanceof ActSleepLogEntryTimer);
        // The start alone already uploads one sleep log, before any dream or waking.
        assertEquals(1, server().SleepGetLogs.size());
        view(timer, "sleep_log_entry_timer_imgdream").performClick();
        Activity dream = AppRun.follow();
        click(dream, "Weird");
        this.<EditText>view(dream, "log_entry_sleep_dreamlog_edtDreamNote").setText("Flying");
        view(dream, "log_entry_sleep_dreamlog_next").performClick();
        // Back to sleep leaves the dream flow for a new timer screen, kept as again.
        click(AppRun.follow(), "Back to sleep");
        Activity again = AppRun.follow();
        // The timer's last tap stamps the end; the wake-up page wants it at least a second after the start.
        Thread.sleep(1100);
        view(again, "sleep_log_entry_timer_imgdistruptor").performClick();
        Activity disruptor = AppRun.follow();
        view(disruptor, "log_entry_sleep_distruptor_rBtnSnoring").performClick();
        view(disruptor, "log_entry_sleep_distruptor_next").performClick();
        click(AppRun.follow(), "Woke up");
        Activity wakeUp = AppRun.follow();
        // Interval 4 is shown as Max on the next page.
        this.<SeekBarWithIntervals2>view(wakeUp, "sleep_log_detail_entry_seekbarOverAllSleep").setInterval(4);
        next(wakeUp);
        // The review page lists what was gathered across the screens: the dream kind and note, the
        // disruptor and the quality label.
        assertTrue(texts(wakeUp).containsAll(Arrays.asList("Weird", "Flying", "Snoring", "Max")));
        next(wakeUp);
        // The second next saves and opens a summary counting one dream and one disruptor.
        assertTrue(texts(AppRun.follow()).containsAll(Arrays.asList("1 Dream(s)", "1 Disruptor(s)")));
        ModelSleepLogWS stored = server().SleepGetLogs.get(0);
        // The dream and disruptor both end up in the one stored log, and the local table holds a
        // single sleep row.
        assertEquals(1, stored.mDreamList.size());
        assertEquals(1, stored.mDisruptorList.size());
        assertEquals(1, count(new Tbl_SleepLog(wakeUp).SelectAll()));
    }

    /** A pending automatic sleep record whose upload fails stays stored, to be offered again. */
    @Test
    public void pendingAutoSleepStaysWhenItsUploadFails() throws Exception {
        Activity entry = entryFrom("auto@test.example", 3, "sleep");
        ModelSleepLogWS auto = new ModelSleepLogWS();
        auto.isAutoSleepRecord = true;
        auto.LogDateTime = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        // The Gson output is kept so the stored value can be compared unchanged at the end.
        String pending = new Gson().toJson(auto);
        CM.setSp(entry, "SP_SLEEP_LOG_ENTRY_JSON", pending);
        // The current base URL is saved so finally can put it back.
        String baseUrl = System.getProperty("dorsarex.baseUrl");
        int closedPort;
        // Binding port 0 lets the system pick a free port. Closing the socket at once leaves
        // nothing listening there, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("dorsarex.baseUrl", "http://127.0.0.1:" + closedPort + "/api/");
        // The client is initialised again after each change of the property, both for the failing
        // address and for the restored one.
        WebServiceClient.init(entry);
        try {
            view(entry, "sleep_log_entry_txtStartRound").performClick();
            AppRun.idleUntil(() -> true);
            // Tapping start with the record pending leads to a message dialog, and its OK is
            // pressed here.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
            // assertTrue fails the test if idleUntil gives up before the dialog has closed.
            assertTrue(AppRun.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        } finally {
            // Restoring in finally keeps the original address for later tests even when an
            // assertion above fails.
            System.setProperty("dorsarex.baseUrl", baseUrl);
            WebServiceClient.init(entry);
        }
        // The pending JSON must match exactly, so the failed upload neither removed nor rewrote
        // it.
        assertEquals(pending, CM.getSp(entry, "SP_SLEEP_LOG_ENTRY_JSON", ""));
    }

    /** Past times, a dream whose row note survives a trip to the add-dream screen, summary. */
    @Test
    public void pastSleep() throws Exception {
        Activity entry = entryFrom("night@test.example", 3, "sleep");
        view(entry, "log_entry_generic_date_and_time").performClick();
        view(entry, "sleep_log_wakeup_entry_lnrstartTime").performClick();
        // Start: two days ago at 22:00.
        result(entry, picker -> pickTime(picker, -2, 22));
        view(entry, "sleep_log_wakeup_entry_lnrendTime").performClick();
        // End: yesterday at 06:00, eight hours after the start.
        result(entry, picker -> pickTime(picker, -1, 6));
        addWeirdDream(entry);
        // The note is typed into the dream's row on this page, not on the dream screen.
        this.<EditText>view(entry, "row_wakeup_category_edtDreamNote").setText("Flying");
        view(entry, "sleep_log_wakeup_entry_txtAddNewDream").performClick();
        // Backing out of the add-dream screen adds nothing. The row's note must then survive the
        // page's pause and resume.
        view(AppRun.follow(), "log_entry_sleep_dreamlog_imgBack").performClick();
        backTo(entry);
        assertEquals("Flying", this.<EditText>view(entry, "row_wakeup_category_edtDreamNote").getText().toString());
        // The first next reviews, and the second saves and opens the summary read below.
        next(entry);
        next(entry);
        // 22:00 and 06:00 appear in 12-hour form.
        assertTrue(texts(AppRun.follow()).contains("10:00 PM - 06:00 AM"));
        ModelSleepLogWS stored = server().SleepGetLogs.get(0);
        // Minutes were set to 0 and seconds are stored as 00, so both ends fall on the hour.
        assertTrue(stored.LogDateTime.endsWith("22:00:00") && stored.LogEndDateTime.endsWith("06:00:00"));
        assertEquals("Flying", stored.mDreamList.get(0).Note);
    }

    /** Only the start picked, the end left at now: a dream row's time is picked between the two. */
    @Test
    public void pastSleepDreamTimeWithOnlyTheStart() throws Exception {
        Activity entry = entryFrom("dreamtime@test.example", 3, "sleep");
        view(entry, "log_entry_generic_date_and_time").performClick();
        view(entry, "sleep_log_wakeup_entry_lnrstartTime").performClick();
        result(entry, picker -> pickTime(picker, -2, 22));
        addWeirdDream(entry);
        view(entry, "row_wakeup_category_txtDateTime").performClick();
        // 03:00 yesterday lies between the 22:00 start and now, so the row takes it and shows it
        // in 12-hour form.
        result(entry, picker -> pickTime(picker, -1, 3));
        assertEquals("03:00 AM", this.<TextView>view(entry, "row_wakeup_category_txtDateTime").getText().toString());
    }

    /** Tap the row, Edit, change the colour, resubmit under the same id; then swipe it away. */
    @Test
    public void editThenDeleteOnline() throws Exception {
        Activity entry = entryFrom("edit@test.example", 7, "loo");
        click(entry, "Clear");
        next(entry);
        submit(entry);
        // The service id is kept to prove the edit reuses it rather than creating a new log.
        int serverId = server().LooGetLogs.get(0).getServerLogId();
        // dx 0 makes a tap on the first row, which opens that log with its button reading Edit.
        touch(row("loo"), 0);
        Activity edit = AppRun.follow();
        assertEquals("Edit", this.<TextView>view(edit, "log_entry_next").getText().toString());
        // Here next presses Edit, returning to the colour choice.
        next(edit);
        click(edit, "Yellow");
        next(edit);
        // The last submit resumed the home screen, and this edit page opened over it without
        // logAgain. It is paused here so submit's resume stays in step.
        home.pause();
        submit(edit);
        assertEquals(serverId, server().LooGetLogs.get(0).getServerLogId());
        assertEquals("Yellow", server().LooGetLogs.get(0).getLogCategoryDisplayName());
        assertTrue(listed("loo").contains("Yellow"));
        swipeAndDelete(row("loo"));
        // The deletion goes through the service, so the test waits until the local table is empty.
        assertTrue(AppRun.idleUntil(() -> count(new Tbl_PooLooLog(edit).SelectAll()) == 0));
        assertEquals(0, server().LooGetLogs.size());
        assertEquals(0, count(new Tbl_MasterLog(edit).SelectAll()));
    }

    @Test
    public void deleteOfflineIsPushedByStartUpSync() throws Exception {
        Activity entry = entryFrom("offline@test.example", 6, "poo");
        click(entry, "Solid");
        next(entry);
        submit(entry);
        ConnectivityManager connectivity = (ConnectivityManager) entry.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is saved, then cleared, so the app sees no connection while deleting.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        swipeAndDelete(row("poo"));
        // Offline, the row leaves the home list at once, while the service still holds the log.
        assertEquals(0, listed("poo").size());
        assertEquals(1, server().PooGetLogs.size());
        // The master log keeps the log's server id marked as deleted, so it can be pushed later.
        assertEquals(1, new Tbl_MasterLog(entry).getIsdeletedServerId().size());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, the start-up sync screen pushes the pending deletion.
        AppRun.open(new Intent(entry, ActStartUpSyncScreen.class));
        // The master log empties only once the sync has handled the deletion.
        assertTrue(AppRun.idleUntil(() -> count(new Tbl_MasterLog(entry).SelectAll()) == 0));
        assertEquals(0, server().PooGetLogs.size());
        assertEquals(0, count(new Tbl_PooLooLog(entry).SelectAll()));
    }

    /** An idea and a typed item saved as favourite "Morning"; later the favourite plus a past log. */
    @Test
    public void pickFromIdeasPastLogsAndFavourite() throws Exception {
        Activity entry = entryFrom("pick@test.example", 8, "sensation");
        view(entry, "row_life_log_event_entry_idea").performClick();
        result(entry, ideas -> click(ideas, "Calm"));
        type(entry, "Itch");
        next(entry);
        // The thumb on the summary page saves the current items as a favourite, named through the
        // dialog that follows.
        view(entry, "login_entry_summary_add_to_fav_thumb").performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dialog_common_input_box)).setText("Morning");
        name.findViewById(R.id.dialog_common_input_ok).performClick();
        submit(entry);
        entry = logAgain("sensation");
        type(entry, "Tingle");
        next(entry);
        submit(entry);
        entry = logAgain("sensation");
        view(entry, "llog_entry_sensation_rounded_button_fav").performClick();
        result(entry, favourites -> click(favourites, "Morning"));
        view(entry, "log_entry_sensation_past_log").performClick();
        result(entry, pastLogs -> click(pastLogs, "Tingle"));
        next(entry);
        assertTrue(texts(entry).containsAll(Arrays.asList("Calm", "Itch", "Tingle")));
        submit(entry);
        // 6 = 2 from the first log (Calm, Itch) + 1 (Tingle) + 3 from the last (the favourite's
        // two items plus the past log's Tingle), one service log per item.
        assertEquals(6, server().SensationsGetLogs.size());
        assertEquals(6, count(new Tbl_SensationsLog(entry).SelectAll()));
    }

    /** Signs a user in (starting the server stand-in), syncs to the dashboard, taps the category's row, then the home screen's Log button. */
    private Activity entryFrom(String email, int row, String name) throws Exception {
        // Sets userId, which server() sends with each query.
        userId = AppRun.loggedIn(email);
        AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ActStartUpSyncScreen.class));
        Activity dashboard = AppRun.follow();
        assertTrue(dashboard instanceof ActDashboard);
        ((ViewGroup) dashboard.findViewById(R.id.dashboard_lnrData)).getChildAt(row).performClick();
        // The tap only requests the home screen. waitNext hands back that intent, with 20000 as
        // its wait limit.
        Intent intent = AppRun.waitNext(20000);
        // The home screen is built from the intent's class name through a controller. setup takes
        // it through create, start and resume.
        home = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        return logAgain(name);
    }

    /** Taps the home screen's Log button; the home screen goes to the background. */
    private Activity logAgain(String name) {
        view(home.get(), name + "_homescreen_imgLog").performClick();
        // Pausing here pairs with the resume in submit.
        home.pause();
        return AppRun.follow();
    }

    private static void next(Activity entry) {
        view(entry, "log_entry_next").performClick();
        // The condition is always true, so idleUntil is used here only for its idling, not to wait
        // on a state.
        AppRun.idleUntil(() -> true);
    }

    /** Presses Done on the last page, waits for the server's reply, and comes back to the home screen. */
    private void submit(Activity entry) {
        view(entry, "log_entry_next").performClick();
        // The entry finishing marks that the submit went through, and the test fails if it never
        // does.
        assertTrue(AppRun.idleUntil(entry::isFinishing));
        // Resuming lets the home screen show the new log to listed and row.
        home.resume();
    }

    /** Brings up the screen the page started for a result, lets the person act on it, and hands its result back. */
    private static void result(Activity from, Consumer<Activity> act) {
        // The request intent is kept so the result goes back against the same request.
        Intent request = AppRun.waitNext(20000);
        Activity screen = AppRun.open(request);
        act.accept(screen);
        // The chosen screen must finish itself after the choice, or there would be no result to
        // hand back.
        assertTrue(screen.isFinishing());
        // receiveResult passes the screen's result code and data to the caller's onActivityResult
        // for this request.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppRun.idleUntil(() -> true);
    }

    /** Adds a "Weird" dream from the wake-up page and comes back to it. */
    private static void addWeirdDream(Activity entry) {
        view(entry, "sleep_log_wakeup_entry_txtAddNewDream").performClick();
        Activity dream = AppRun.follow();
        click(dream, "Weird");
        view(dream, "log_entry_sleep_dreamlog_next").performClick();
        backTo(entry);
    }

    /** The screen opened over the entry has closed; the entry pauses and resumes as the host would. */
    private static void backTo(Activity entry) {
        AppRun.idleUntil(() -> true);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(entry);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(entry);
        AppRun.idleUntil(() -> true);
    }

    /** Sets the date (days from today) and the hour on the date-time picker, then OK. */
    private static void pickTime(Activity picker, int days, int hour) {
        Calendar day = Calendar.getInstance();
        // days may be negative, and Calendar.add rolls the month and year: -2 on the 1st gives a
        // day in the previous month.
        day.add(Calendar.DAY_OF_MONTH, days);
        // The first radio button brings up the date part of the picker and the second the time
        // part.
        view(picker, "custom_datetime_picker_rdoFirst").performClick();
        // Calendar months start at 0, as DatePicker.updateDate expects, so the month needs no
        // adjustment.
        LoggingJobs2Test.<DatePicker>view(picker, "custom_datetime_picker_DatePicker").updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        view(picker, "custom_datetime_picker_rdoSecond").performClick();
        TimePicker time = view(picker, "custom_datetime_picker_TimePicker");
        time.setHour(hour);
        // Minute 0 keeps picked times on the hour, as the summary checks expect.
        time.setMinute(0);
        view(picker, "custom_datetime_picker_rltvOk").performClick();
    }

    /** Types into the sensation item box and presses the keyboard's Done. */
    private static void type(Activity entry, String text) {
        EditText input = view(entry, "log_entry_sensation_item_input");
        input.setText(text);
        // onEditorAction with Done runs the box's editor-action listener, as the keyboard key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppRun.idleUntil(() -> true);
    }

    private View row(String name) {
        // The rows of a home list are children of its dynamic view, and only the first is taken.
        return ((ViewGroup) view(home.get(), name + "_homescreen_lnrDynemicView")).getChildAt(0);
    }

    /** A finger touching the row and lifting (dx 0: a tap) or sliding sideways. */
    private static void touch(View row, float dx) {
        long start = SystemClock.uptimeMillis();
        // All three events share the down time and y 20. With dx -300 the finger goes from x 400
        // through 250 to 100, 40 ms apart.
        row.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 400, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_MOVE, 400 + dx / 2, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(start, start + 80, MotionEvent.ACTION_UP, 400 + dx, 20, 0));
    }

    /** Swipes the row left, presses its Delete label and confirms. */
    private static void swipeAndDelete(View row) {
        touch(row, -300);
        View delete = row.findViewById(R.id.delete_textview);
        // A visible Delete label shows that the swipe opened the row.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        AppRun.idleUntil(() -> true);
        // After idling, the confirmation dialog is up and its OK is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
        AppRun.idleUntil(() -> true);
    }

    private List<String> listed(String name) {
        // Collects the text shown anywhere in the home list.
        return AppRun.texts(view(home.get(), name + "_homescreen_lnrDynemicView"));
    }

    private static List<String> texts(Activity activity) {
        return AppRun.texts(activity.getWindow().getDecorView());
    }

    /** The tables answer null for no rows. */
    private static int count(List<?> rows) {
        // Null counts as 0, so an empty table and a missing list compare the same.
        return rows == null ? 0 : rows.size();
    }

    private Model_GetLogs_WS server() throws Exception {
        // execute runs the call synchronously, so the answer reflects the service's state at that
        // moment.
        return WebServiceClient.getService().GetLogsList(userId, "", CM.getCurrentTimzoneOffset()).execute().body().getResult();
    }

    private static <T extends View> T view(Activity activity, String id) {
        // getIdentifier looks the id up by name in the app's package. T is inferred from the
        // assignment, so a wrong type fails there with a ClassCastException.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static void click(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        // The text view is often inside the clickable item, so the search climbs through parents
        // until one has a click listener.
        while (found != null && !found.hasOnClickListeners()) {
            found = (View) found.getParent();
        }
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        found.performClick();
        AppRun.idleUntil(() -> true);
    }

    private static View find(View view, String text) {
        // An invisible view is skipped along with its whole subtree, so hidden copies of a text
        // are never clicked.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact and case-sensitive on the shown text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The search is depth-first in child order, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
