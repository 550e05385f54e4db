/*
 * Drives the settings and tutorial screens of a logged-in user through Robolectric and checks that
 * each change reaches the local tables, the server (read back through WebServiceClient) and the
 * dashboard. Each test starts the server in setUp, then calls dashboard(), which logs in, builds
 * ActDashboard and stores the user id and controller in fields that later helpers read. Screens
 * opened by taps come back from AppRun.follow or AppRun.waitNext. Views are reached through the
 * data binding that binding() finds. tapRing, seek and pages act out touches, drags and page
 * turns.
 */
package com.dorsarex;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.brariMex.WebServiceClient;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActTermsAndConditions;
import com.dorsarex.activity.ActTutorial;
import com.dorsarex.activity.ActTutorialList;
import com.dorsarex.activity.ActWelcomeLogin;
import com.dorsarex.activity.ActChangePassword;
import com.dorsarex.database.Tbl_SettingDrink;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.database.Tbl_SettingMood;
import com.dorsarex.database.Tbl_SettingProfile;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.databinding.*;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings and tutorials, from the dashboard of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Set by dashboard(). serverSettings() reads it, so a test must call dashboard() before asking
     * the server.
     */
    private String userId;
    /**
     * Kept so a test can pause and resume the dashboard and then read the counts it shows again.
     */
    private ActivityController<ActDashboard> dashboard;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the server is up before any login or web call is made.
        AppRun.startServer();
    }

    private ActDashboard dashboard(String email) throws Exception {
        // Login comes before the activity is built, so ActDashboard is created for an already
        // logged-in user.
        userId = AppRun.loggedIn(email);
        dashboard = Robolectric.buildActivity(ActDashboard.class).setup();
        // The condition is already true when the call is made, so it waits on no particular state.
        AppRun.idleUntil(() -> true);
        return dashboard.get();
    }

    /** The data binding of a screen or fragment under a view (an activity's window when given the activity). */
    private static <T> T binding(Object under, Class<T> type) {
        // An Activity is searched from its window's decor view. Any other argument must already be
        // a View, or the cast throws.
        View view = under instanceof Activity ? ((Activity) under).getWindow().getDecorView() : (View) under;
        Object binding = DataBindingUtil.getBinding(view);
        // Depth first: the view's own binding is checked first, then each child subtree in order,
        // stopping at the first one that yields the wanted type. A binding of another type is
        // passed over.
        for (int i = 0; !type.isInstance(binding) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            binding = binding(((ViewGroup) view).getChildAt(i), type);
        }
        // Gives null when no view in the tree carries a binding of that type, so a caller that
        // uses the result directly fails with a NullPointerException.
        return type.isInstance(binding) ? type.cast(binding) : null;
    }

    /** Taps the settings ring at an angle (270 = top, the first item) in its band, or at its centre for -1. */
    private static Activity tapRing(View ring, int angle) {
        // The ring is drawn once, into a bitmap that is then dropped, before the touch is sent.
        // Its width and height must be above zero, or createBitmap throws.
        ring.draw(new Canvas(Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888)));
        // The stroke width is an integer resource in dp, turned into pixels so it can be taken off
        // the radius.
        int stroke = CM.dpToPx(ring.getContext(), ring.getResources().getInteger(R.integer.setting_home_circle_stroke_width_int));
        // Half the smaller side (integer division) less one stroke. For a 400x300 ring with a 20
        // px stroke that is 150 - 20 = 130 px. An angle of -1 gives radius 0, which is the centre.
        double radius = angle < 0 ? 0 : Math.min(ring.getWidth(), ring.getHeight()) / 2 - stroke;
        // Screen y grows downwards, so 270 degrees (sin -1) lies above the centre and 30 degrees
        // lies to the right and below. For the 400x300 ring with radius 130, angle 270 gives (200,
        // 20).
        float x = (float) (ring.getWidth() / 2 + radius * Math.cos(Math.toRadians(angle)));
        float y = (float) (ring.getHeight() / 2 + radius * Math.sin(Math.toRadians(angle)));
        long now = SystemClock.uptimeMillis();
        // The down and up events share the same point and down time. The up is stamped 50 ms
        // later, so together they make one short tap.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Gives back whatever screen the tap started.
        return AppRun.follow();
    }

    /** Drags a SeekBarWithIntervals2 to an interval. */
    private static void seek(View intervals, int interval) {
        ((SeekBar) ((ViewGroup) intervals).getChildAt(1)).setProgress(interval);
    }

    /** Taps Next until the last page shows; the number of pages seen. */
    private static int pages(View next) {
        // Counts the page showing before any tap. Each click that leaves Next visible adds one: a
        // tutorial whose Next hides on the third page takes two clicks and returns 3. If Next
        // never hides, the loop never ends.
        int pages = 1;
        for (; next.getVisibility() == View.VISIBLE; pages++) {
            next.performClick();
        }
        return pages;
    }

    private Model_Settings_WS serverSettings() throws Exception {
        // Reads the user's settings straight from the server, independent of the local tables the
        // app writes.
        return WebServiceClient.getService().GetProfileSettings(userId).execute().body().getResult();
    }

    @Test
    public void categoryGoalsAreSavedAndTheDashboardFollows() throws Exception {
        // The four category pages are reached by ring angle: 270 for food, 310 for drink, 30 for
        // sleep and the centre for mood.
        ActDashboard dash = dashboard("settings-goals@example.com");
        assertTrue(AppRun.texts(dash.getWindow().getDecorView()).contains("Daily goal 0/3"));
        binding(dash, ActDashboardBinding.class).dashboardImgSetting.performClick();
        Activity settings = AppRun.follow();
        View ring = binding(settings, ActSettingBinding.class).settingRcpm2;

        // Food: three meals a day become five.
        Activity food = tapRing(ring, 270);
        FragSettingFoodBinding foodPage = binding(food, FragSettingFoodBinding.class);
        // Interval 4 is expected back as TrackNumber 4, both locally and on the server. The
        // dashboard later shows the food goal as "Daily goal 0/5".
        seek(foodPage.fragFoodSeekbarQ1, 4);
        foodPage.bvSettingFoodSave.performClick();
        // Waits until the local table holds the new value before reading the server, so the server
        // check comes after the save.
        assertTrue(AppRun.idleUntil(() -> new Tbl_SettingFood(food).SelectAll().get(0).TrackNumber == 4));
        assertEquals(4, serverSettings().FoodSetting.TrackNumber);
        // The success message is taken from the most recent dialog shown.
        Dialog message = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(message.getWindow().getDecorView()).contains(food.getString(R.string.msg_success_webcall_log_settings)));

        // Drink: tracking off.
        Activity drink = tapRing(ring, 310);
        FragSettingDrinkBinding drinkPage = binding(drink, FragSettingDrinkBinding.class);
        drinkPage.fragDrinkSwitch.performClick();
        // The glasses wheel turned to its first choice, "01", which is kept like any other.
        drinkPage.customSpinner.performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        // Sets the wheel to index 0 through its setValueInternal(int, boolean) method, as a scroll
        // would. The name and parameter types must match that method, or the call throws.
        ReflectionHelpers.callInstanceMethod(wheel.findViewById(R.id.dialog_customspinner_list), "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 0), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        wheel.findViewById(R.id.dialog_customspinner_txtDone).performClick();
        drinkPage.bvDrinkFoodSave.performClick();
        assertTrue(AppRun.idleUntil(() -> new Tbl_SettingDrink(drink).SelectAll().get(0).IsTrack == 0));
        assertEquals(0, serverSettings().DrinkSetting.IsTrack);
        // The first wheel choice, index 0, is stored as TrackNumber 1 even though tracking is now
        // off.
        assertEquals(1, serverSettings().DrinkSetting.TrackNumber);

        // Sleep: the slot moves from the evening to the morning (06:00), so the auto-sleep alarm starts at 05:01.
        Activity sleep = tapRing(ring, 30);
        FragSettingSleepBinding sleepPage = binding(sleep, FragSettingSleepBinding.class);
        // Precondition: the sleep slot starts in the 6PM to 12AM band before the seek bar is
        // moved.
        assertEquals(CV.SLEEP_TIME_6PM_12AM, new Tbl_SettingSleep(sleep).SelectSingleRecord().SleepTime);
        seek(sleepPage.fragSleepSeekbarQ1, 1);
        sleepPage.bvSettingFoodSave.performClick();
        assertTrue(AppRun.idleUntil(() -> new Tbl_SettingSleep(sleep).SelectSingleRecord().SleepTime == CV.SLEEP_TIME_6AM_12PM));
        assertEquals(CV.SLEEP_TIME_6AM_12PM, serverSettings().SleepSetting.SleepTime);

        // Mood, in the ring's centre.
        Activity mood = tapRing(ring, -1);
        FragSettingMoodBinding moodPage = binding(mood, FragSettingMoodBinding.class);
        seek(moodPage.fragMoodSeekbarQ1, 2);
        moodPage.bvSettingMoodSave.performClick();
        assertTrue(AppRun.idleUntil(() -> new Tbl_SettingMood(mood).SelectAll().get(0).trackNumber == 2));
        assertEquals(2, serverSettings().MoodSetting.trackNumber);

        // Pausing and resuming makes the dashboard show its counts again, now with the goals saved
        // above.
        dashboard.pause().resume();
        AppRun.idleUntil(() -> true);
        String shown = AppRun.texts(dash.getWindow().getDecorView()).toString();
        // The joined texts are the failure message, so a mismatch shows everything the dashboard
        // displayed.
        assertTrue(shown, shown.contains("0 out of 9") && shown.contains("Daily goal 0/5") && shown.contains("Mood, Daily goal 0/3"));
        // The alarm time is read from the shadow AlarmManager's next scheduled alarm. The hour and
        // minute come from Calendar in the default time zone: 05:01 for a 06:00 slot.
        long trigger = shadowOf((AlarmManager) dash.getSystemService(Activity.ALARM_SERVICE)).getNextScheduledAlarm().triggerAtTime;
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(trigger);
        assertEquals(5, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, at.get(Calendar.MINUTE));
    }

    @Test
    public void profileNotificationsAndMenu() throws Exception {
        ActDashboard dash = dashboard("settings-menu@example.com");
        binding(dash, ActDashboardBinding.class).dashboardImgSetting.performClick();
        Activity settings = AppRun.follow();
        ActSettingBinding menu = binding(settings, ActSettingBinding.class);
        // The label must read "Version " followed by the app's version name.
        assertEquals("Version " + CM.getAppVersionName(settings), menu.settingTvLabelAppVersion.getText().toString());

        menu.settingsRvMyProfile.performClick();
        Activity profile = AppRun.follow();
        FragSettingProfileBinding page = binding(profile, FragSettingProfileBinding.class);
        page.fragProfileEvGenderFemale.performClick();
        page.bvSettingProfileSave.performClick();
        assertTrue(AppRun.idleUntil(() -> "Female".equals(new Tbl_SettingProfile(profile).SelectAllModel().Gender)));
        assertEquals("Female", serverSettings().ProfileSetting.Gender);

        // The toggle is checked against its starting state, so the test holds whether
        // notifications began on or off.
        boolean wasOn = menu.switchNotificationButton.isChecked();
        menu.settingsRvPushNotification.performClick();
        assertTrue(AppRun.idleUntil(() -> new Tbl_SettingProfile(settings).SelectAllModel().IsNotificationOnOff != wasOn));
        assertEquals(!wasOn, serverSettings().ProfileSetting.IsNotificationOnOff);

        // Each row pairs a menu view with the activity it must start. The terms row and the
        // privacy row both open ActTermsAndConditions.
        Object[][] rows = {{menu.settingsRvTAndA, ActTermsAndConditions.class}, {menu.settingsRvP, ActTermsAndConditions.class},
                {menu.settingsRvTuts, ActTutorialList.class}, {menu.settingsRvChangePwd, ActChangePassword.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            // Waits up to five seconds. A null result fails at getComponent with a
            // NullPointerException.
            Intent next = AppRun.waitNext(5000);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
        menu.settingsTvLabelShareRecomend.performClick();
        // The intent started carries the send intent in its EXTRA_INTENT extra.
        Intent share = AppRun.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        menu.settingBvDone.performClick();
        AppRun.idleUntil(() -> true);
        // Logging out asks first, and the OK button of that dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
        assertEquals(ActWelcomeLogin.class.getName(), AppRun.waitNext(5000).getComponent().getClassName());
        // After logout the stored login flag must be false.
        assertFalse((Boolean) CM.getSp(settings, CV.SP_ISLOGIN, false));
    }

    @Test
    public void tutorialsReplayFromTheDashboard() throws Exception {
        ActDashboard dash = dashboard("settings-tutorials@example.com");
        binding(dash, ActDashboardBinding.class).dashboardImgTutorial.performClick();
        Activity list = AppRun.follow();
        ActTutorialListBinding rows = binding(list, ActTutorialListBinding.class);

        rows.tutorialRvGeneral.performClick();
        ActTutorial general = (ActTutorial) AppRun.follow();
        ActTutorialBinding pager = binding(general, ActTutorialBinding.class);
        // The general tutorial has three pages, and its last button reads "Done".
        assertEquals(3, pages(pager.tutorialTxtNext));
        assertEquals("Done", pager.tutorialBtnCustomizeIT.getText().toString());
        pager.tutorialBtnCustomizeIT.performClick();
        assertTrue(general.isFinishing());

        View[] topics = {rows.tutorialRvLogging, rows.tutorialRvPas, rows.tutorialRvCaus};
        // Page counts by index for the logging, pas and caus topics. The loop index is also the
        // "type" extra each screen must receive.
        int[] sizes = {8, 4, 9};
        for (int type = 0; type < 3; type++) {
            topics[type].performClick();
            Activity slides = AppRun.follow();
            assertEquals(type, slides.getIntent().getIntExtra("type", -1));
            ActTutorialLoggingBinding show = binding(slides, ActTutorialLoggingBinding.class);
            assertEquals(sizes[type], pages(show.tutorialTxtNext));
            show.tutBtnDone.performClick();
            assertTrue(slides.isFinishing());
        }
    }
}
