/*
 * Plays the host's part for the app's background work: pass() moves the looper clock and the
 * default time zone together, walk() delivers accelerometer events, fireAlarm() fires the next
 * scheduled alarm, and host() creates and destroys StepService as the app starts and stops it. The
 * dashboard arms the sleep alarm, and night() then takes the step counter through movement, more
 * than an hour of stillness and movement again. The tests check where the sleep ends up, either as
 * a local table row or as JSON kept in preferences while offline. Others cover re-arming the alarm
 * after a boot, sending the push token, and screen refresh after a watch save.
 */
package com.dorsarex;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.wearable.activity.WearableActivity;

import com.DorraTec.StepService;
import com.calviRex.MyFirebaseMessagingService;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActMoodHomeScreen;
import com.dorsarex.activity.ActStartUpSyncScreen;
import com.dorsarex.common.WearableCommonManager;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.database.Tbl_SleepLog;
import com.dorsarex.mobilewear.model.WS.Model_Mood_WsWear;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.modeldb.Model_SleepLog_DB;
import com.dorsarex.service.NetworkConnectionReceiver;
import com.dorsarex.service.SleepInternetStartReceiver;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.server.WebServiceStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Automatic sleep, the kept sleep's upload, the push token and the refresh broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * Taken when the test instance is built, before any pass(), so tearDown can restore the real
     * zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private ServiceController<StepService> stepService;
    /**
     * shift is the total milliseconds pass() has added. sensorTime is the nanosecond timestamp of
     * the last sensor event, 250 ms later for each event.
     */
    private long shift, sensorTime;
    /**
     * Local time to the minute just after the last movement; the detected sleep is expected to
     * start then.
     */
    private String lastMoved;
    private Sensor accelerometer;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        // Registered so the step counter finds an accelerometer.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
    }

    @After
    public void tearDown() {
        // pass() changes the JVM-wide default zone; restoring it keeps later tests on real local
        // time.
        TimeZone.setDefault(zone);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Time passes. The looper's clock runs the app's timers; the app reads the wall clock through
     * java.util.Calendar, which Robolectric does not move, so the zone moves its local time on instead.
     */
    private void pass(int minutes) {
        for (int i = 0; i < minutes; i++) {
            shift += 60000;
            // Example: with a raw offset of 0, after three minutes shift is 180000, the zone
            // becomes +00:03, and Calendar reads local time three minutes later.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds((zone.getRawOffset() + (int) shift) / 1000)));
            // Advances the looper by the same minute, so the app's timers and handlers due in it
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            host();
        }
    }

    /** The host's part for StepService: it creates the service that the app starts, lists it as running and destroys it when stopped. */
    private void host() {
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Drains every recorded start. Only the first StepService start while none runs creates
        // it; repeated starts are consumed and ignored.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(StepService.class.getName()) && stepService == null) {
                stepService = Robolectric.buildService(StepService.class, started).create().startCommand(0, 1);
                ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
                running.service = started.getComponent();
                // Listing it in ActivityManager lets the app find the service among the running
                // ones.
                shadowOf(manager).setServices(Collections.singletonList(running));
            }
        }
        // Drains recorded stops; a stop destroys the service and empties the running list.
        for (Intent stopped; (stopped = shadowOf(app).getNextStoppedService()) != null; ) {
            if (stopped.getComponent().getClassName().equals(StepService.class.getName()) && stepService != null) {
                stepService.destroy();
                stepService = null;
                shadowOf(manager).setServices(new ArrayList<>());
            }
        }
    }

    /** The phone is carried: one step is a rise of the acceleration well above gravity and a fall below it. */
    private void walk(int steps) {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < steps; i++) {
            // 13 rises above gravity and 8 falls below it, so each pair counts as one step. Each
            // event is 250 ms apart: 12 steps are 24 events, 6 s of sensor time.
            for (float z : new float[]{13f, 8f}) {
                sensorTime += 250000000L;
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                        .setValues(new float[]{0f, 0f, z}).setTimestamp(sensorTime).build());
            }
        }
        // The condition holds at once, so this idles the looper just once and returns.
        AppRun.idleUntil(() -> true);
        host();
    }

    private void fireAlarm() {
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        AppRun.idleUntil(() -> true);
        host();
    }

    private int sleeps() {
        // SelectAll gives null for an empty table, which counts as 0.
        List<Model_SleepLog_DB> rows = new Tbl_SleepLog(app).SelectAll();
        return rows == null ? 0 : rows.size();
    }

    private void network(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On means a connected Wi-Fi network; off means no active network.
        shadowOf(connectivity).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The network returns; the change is delivered as the platform does, to the receivers of one kind (Robolectric would hand it to all). */
    private void networkReturns(Class<? extends BroadcastReceiver> kind) {
        network(true);
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Calls onReceive directly and synchronously, and only on receivers of the given class.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(change)) {
            if (kind.isInstance(receiver)) {
                receiver.onReceive(app, change);
            }
        }
    }

    /** The dashboard of a new user: it arms the alarm and schedules the network job. */
    private void dashboard(String email) throws Exception {
        AppRun.loggedIn(email);
        // Setting up the dashboard arms the alarm; host() then picks up any service it starts.
        Robolectric.buildActivity(ActDashboard.class).setup();
        AppRun.idleUntil(() -> true);
        host();
    }

    /** A night: the alarm starts the step counter, the phone is carried, lies still an hour and is picked up again. */
    private void night(boolean online) {
        // Trace: the alarm starts the counter, 12 steps, one minute, then lastMoved is recorded,
        // then 61 still minutes, more than an hour. The repeating alarm fires again, the network
        // is set, and 35 steps wake the phone.
        fireAlarm();
        assertNotNull("the alarm starts the step counter", stepService);
        // StepService has to run in the foreground with a notification.
        assertNotNull(shadowOf(stepService.get()).getLastForegroundNotification());
        walk(12);
        pass(1);
        lastMoved = CM.getCurrentDate("yyyy-MM-dd HH:mm");
        pass(61);
        fireAlarm();
        network(online);
        walk(35);
        pass(1);
    }

    @Test
    public void alarmFollowsTheSleepSlotAndSurvivesABoot() throws Exception {
        AppRun.loggedIn("bg-alarm@example.com");
        Robolectric.buildActivity(ActDashboard.class).setup();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
        // SleepTime indexes four slots that start at 0, 6, 12 and 18 h. The alarm is expected an
        // hour before its slot: slot 0 gives 23.
        int[] slotStart = {0, 6, 12, 18};
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals((slotStart[new Tbl_SettingSleep(app).SelectSingleRecord().SleepTime] + 23) % 24, at.get(Calendar.HOUR_OF_DAY));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppRun.idleUntil(() -> true);
        assertEquals(alarm.getTriggerAtMs() / 1000, alarms().peekNextScheduledAlarm().getTriggerAtMs() / 1000);
    }

    @Test
    public void autoSleepIsDetectedAndSent() throws Exception {
        dashboard("bg-sleep-online@example.com");
        night(true);
        assertTrue(AppRun.idleUntil(() -> sleeps() > 0));
        Model_SleepLog_DB row = new Tbl_SleepLog(app).SelectAll().get(0);
        // SleepType 2 is the value this test expects for a sleep found automatically.
        assertEquals(2, row.SleepType);
        ModelSleepLogWS stored = new Tbl_SleepLog(app).getLogByServerLogId(row.ServerLogId);
        assertTrue(stored.getLogDateTime(), stored.getLogDateTime().startsWith(lastMoved));
        // Start and end are at least 60 minutes apart, matching the 61 still minutes.
        assertTrue(CM.getTotalMinBetweenTwoDates(stored.getLogDateTime(), stored.LogEndDateTime) >= 60);
        // Lets host() handle the stop the app requested after waking.
        host();
        assertNull("the step counter stops after waking", stepService);
        assertEquals("", CM.getSp(app, "SP_SLEEP_LOG_ENTRY_JSON", ""));
    }

    @Test
    public void keptSleepIsSentWhenTheNetworkReturns() throws Exception {
        dashboard("bg-sleep-offline@example.com");
        night(false);
        // Offline, no row is written; the sleep waits in preferences as JSON flagged as an
        // automatic record.
        assertEquals(0, sleeps());
        String kept = (String) CM.getSp(app, "SP_SLEEP_LOG_ENTRY_JSON", "");
        assertTrue(kept, kept.contains("\"isAutoSleepRecord\":true"));

        // From Android 7 a connectivity change reaches only receivers registered at run time: here the
        // one that NetworkSchedulerService, scheduled by the dashboard, holds.
        networkReturns(SleepInternetStartReceiver.class);
        assertTrue(AppRun.idleUntil(() -> sleeps() == 1));
        assertEquals("", CM.getSp(app, "SP_SLEEP_LOG_ENTRY_JSON", ""));

        // Before Android 7 it reaches the manifest's receiver.
        night(false);
        assertEquals(1, sleeps());
        networkReturns(NetworkConnectionReceiver.class);
        assertTrue(AppRun.idleUntil(() -> sleeps() == 2));
        assertEquals("", CM.getSp(app, "SP_SLEEP_LOG_ENTRY_JSON", ""));
    }

    @Test
    public void pushTokenIsSentDuringStartUpSync() throws Exception {
        String userId = AppRun.loggedIn("bg-push-token@example.com");
        AppRun.open(new Intent(app, ActStartUpSyncScreen.class));
        // The first sync registers the device with the token already stored.
        assertTrue(AppRun.idleUntil(() -> (Boolean) CM.getSp(app, "prefs_device_register", false)));

        // Firebase hands the app a new token: it is kept and sent at the next start-up sync.
        Robolectric.buildService(MyFirebaseMessagingService.class, new Intent("com.google.firebase.messaging.NEW_TOKEN")
                .putExtra("token", "fcm-token-1")).create().startCommand(0, 1);
        assertEquals("fcm-token-1", CM.getSp(app, "prefs_registration_id", ""));
        assertFalse((Boolean) CM.getSp(app, "prefs_device_register", false));
        AppRun.open(new Intent(app, ActStartUpSyncScreen.class));
        // Reads the running server's users map by reflection, keyed by numeric user id, to see the
        // token that was stored.
        Map<Integer, JsonObject> users = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(WebServiceStandIn.class, "running"), "users");
        assertTrue(AppRun.idleUntil(() -> users.get(Integer.valueOf(userId)).get("DeviceToken").getAsString().equals("fcm-token-1")));
    }

    @Test
    public void watchSaveRefreshesDashboardAndHomeScreen() throws Exception {
        AppRun.loggedIn("bg-refresh@example.com");
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class).setup().get();
        AppRun.idleUntil(() -> true);
        // Before the save the dashboard shows no mood logs out of 10.
        assertTrue(AppRun.texts(dashboard.getWindow().getDecorView()).contains("0 out of 10"));
        Activity home = Robolectric.buildActivity(ActMoodHomeScreen.class).setup().get();
        AppRun.idleUntil(() -> true);
        // A watch activity that hosts the WearableCommonManager, so the request is handled as
        // though it came from the watch.
        WearableActivity watch = Robolectric.buildActivity(WearableActivity.class).setup().get();
        Model_Mood_WsWear mood = new Model_Mood_WsWear();
        mood.setLogDateTime(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        mood.setHappinessLevel(4);
        JSONObject request = new JSONObject();
        request.put("INTENT_LOG_TYPE", CV.LOG_TYPE_MOOD);
        // The mood model is sent as a JSON string under CV.INTENT_LOGWS_REQUEST, and the log type
        // is sent beside it.
        request.put(CV.INTENT_LOGWS_REQUEST, new Gson().toJson(mood));
        new WearableSenderMessage(new WearableCommonManager(watch)).processRequest(CV.PATH_WEBSERVICE, request.toString());
        // The save must refresh both the open dashboard and the home screen.
        assertTrue(AppRun.idleUntil(() -> AppRun.texts(dashboard.getWindow().getDecorView()).contains("1 out of 10")));
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("1 logs today"));
    }
}
