/*
 * Drives the account screens the way a person would under Robolectric: each test opens a screen,
 * clicks views by id, types into fields, and then reads a field's error, the shared message
 * dialog, or the class of the next started screen. Started activities are only recorded, so the
 * test takes each intent through AppRun.waitNext or AppRun.follow and builds that activity itself.
 * Every test first starts the local server through AppRun.startServer and pauses the
 * Choreographer, so layout happens only when frame() or AppRun's idling moves the clock. Server
 * data comes from WebServiceClient calls and AppRun.loggedIn, and results are checked in shared
 * preferences, local tables and server replies.
 */
package com.dorsarex;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brariMex.WebServiceClient;
import com.dorsarex.activity.ActDashboard;
import com.dorsarex.activity.ActQuestionnaire;
import com.dorsarex.activity.ActSignUp;
import com.dorsarex.activity.ActStartUpSyncScreen;
import com.dorsarex.activity.ActTutorial;
import com.dorsarex.activity.ActWelcomeLogin;
import com.dorsarex.database.Tbl_MasterLog;
import com.dorsarex.database.Tbl_MoodLog;
import com.dorsarex.database.Tbl_SettingFood;
import com.dorsarex.database.Tbl_SettingProfile;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingFood_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, account, start-up sync and first-run screens, each from where a person starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The order that type() fills: first name, last name, e-mail, password, confirm password. A
     * call with fewer texts fills only the leading fields, so the later fields keep what was typed
     * before.
     */
    private static final int[] SIGN_UP_FIELDS = {R.id.signup_editFistName, R.id.signup_editLastName, R.id.signup_editEmail,
            R.id.signup_editPwd, R.id.signup_editConfirmPwd};
    /**
     * Read again in each setUp; intents, preferences and tables all go through it.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        // The port is chosen and the server started only on the first call in the JVM, but the
        // client is pointed at this test's fresh application on every call.
        AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        // The dashboard's assistant button pulses without end: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
    }

    /** Starts the launcher and follows the screens it opens until one stays. */
    private Activity launch() {
        // Only records the launcher activity's intent; AppRun.open builds it, and follow then
        // opens the first screen it starts, or throws if none starts within 20 s.
        AppRun.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity screen = AppRun.follow();
        // Keeps opening each newly started screen until 3 s pass without one, so a chain such as
        // launcher, sync screen, dashboard ends on the screen that stays.
        for (Intent next; (next = AppRun.waitNext(3000)) != null; ) {
            screen = AppRun.open(next);
        }
        return screen;
    }

    private static void click(Activity screen, int id) {
        // With the Choreographer paused, this frame lays the view out so the click lands; the
        // frame after the click runs the work the click posted.
        frame();
        screen.findViewById(id).performClick();
        frame();
    }

    /** Lets a frame pass, so that the screen is laid out. */
    private static void frame() {
        // Moving the paused looper's clock 20 ms lets a frame through and runs every task due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void type(Activity screen, int[] ids, String... texts) {
        // texts[i] goes into ids[i]. Ids past texts.length are left alone, and more texts than ids
        // would overrun the array.
        for (int i = 0; i < texts.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(texts[i]);
        }
    }

    private static String error(Activity screen, int id) {
        // Two parents up, because each field sits in a TextInputLayout through one wrapping
        // layout; a field placed any other way fails the cast.
        CharSequence error = ((TextInputLayout) screen.findViewById(id).getParent().getParent()).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }

    /** The text of the app's message dialog, once it shows (server answers show there). */
    private static String message() {
        // A one-element array lets the lambda hand the found text back out.
        String[] text = new String[1];
        // Polls for up to 20 s. If no dialog shows, this returns null and the caller's
        // assertEquals fails on it.
        AppRun.idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.dialog_commonmsg_txtMessage);
            // Only a dialog that is showing counts, so a dialog dismissed by an earlier ok() is
            // not read again.
            return (text[0] = view == null ? null : view.getText().toString()) != null;
        });
        return text[0];
    }

    private static void ok() {
        // Expects message() to have found a dialog first; the click dismisses it and the frame
        // runs what the OK handler posts.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commonmsg_txtOkBtn).performClick();
        frame();
    }

    /** The person allows the permissions that the screen asks for on the system's permission screen. */
    private void allow(Activity screen) {
        // The request the screen made just before; it is answered as though the person allowed
        // everything.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Granting on the shadow application makes the app's later permission checks pass.
        shadowOf((Application) app).grantPermissions(asked.requestedPermissions);
        // Takes the intent recorded for the system permission screen off the queue, so nextScreen
        // and follow do not mistake it for the app's next screen.
        AppRun.nextIntent();
        // PERMISSION_GRANTED is 0, so a new zeroed int array reports every permission as granted.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    private static String nextScreen() {
        // Waits up to 20 s and returns the started class name, or null so the assertion shows that
        // nothing started.
        Intent next = AppRun.waitNext(20000);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Logged out, the launcher leads to the welcome screen. */
    @Test
    public void launchLoggedOutShowsWelcome() {
        // A fresh application has no stored login, so the launcher chain ends on the welcome
        // screen.
        assertTrue(launch() instanceof ActWelcomeLogin);
    }

    /** Logged in, the launcher runs the start-up sync into the local tables, then the dashboard; offline deletions reach the server. */
    @Test
    public void launchLoggedInSyncsThenDashboard() throws Exception {
        // Before launch, the server is given one mood log, one favourite food log and a food
        // setting of TrackNumber 4, so the sync has each kind of data to pull into the local
        // tables.
        String user = AppRun.loggedIn("sync@example.com");
        CM.setSp(app, "prefs_registration_id", "push-1");
        Model_MoodLog_WS mood = new Model_MoodLog_WS();
        mood.setUserId(user);
        mood.setDorsaRexTypeId(CV.LOG_TYPE_MOOD);
        mood.setLogDateTime(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        mood.setHappinessLevel(0.8f);
        WebServiceClient.getService().AddUpdateMoodLog(mood).execute();
        Model_FoodLog_WS food = new Model_FoodLog_WS(app);
        food.setUserId(user);
        food.setDorsaRexTypeId(CV.LOG_TYPE_FOOD);
        food.setLogDateTime(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        food.addLogItem("Oats", 0);
        food.setIsFavorite(1);
        food.setFavoriteName("Breakfast");
        WebServiceClient.getService().AddUpdateFoodLog(food).execute();
        Model_Settings_WS settings = new Model_Settings_WS();
        settings.setUserId(user);
        settings.FoodSetting = new Model_SettingFood_DB();
        settings.FoodSetting.TrackNumber = 4;
        WebServiceClient.getService().SetProfileSettings(settings).execute();

        assertTrue(launch() instanceof ActDashboard);
        // Two master rows, one for the mood log and one for the food log.
        assertEquals(2, new Tbl_MasterLog(app).SelectAll().size());
        assertEquals("Breakfast", ((DorsaRexApp) app).tbl_masterFavorite.SelectAll().get(0).FavName);
        assertEquals(4, new Tbl_SettingFood(app).SelectAll().get(0).TrackNumber);
        assertTrue(((DorsaRexApp) app).tbl_genericDB.SelectAll().size() > 0);
        assertTrue((Boolean) CM.getSp(app, "prefs_device_register", false));

        int moodId = new Tbl_MoodLog(app).SelectAll().get(0).ServerLogId;
        // Flags the synced mood log through UpdateIfOffline with its server id. The second
        // launch's sync is then expected to remove it locally and on the server, which leaves only
        // the food row.
        new Tbl_MasterLog(app).UpdateIfOffline(1, 1, moodId);
        assertTrue(launch() instanceof ActDashboard);
        assertEquals(1, new Tbl_MasterLog(app).SelectAll().size());
        assertNull(new Tbl_MoodLog(app).SelectAll());
        assertTrue(WebServiceClient.getService().GetLogsList(user, "", "+0").execute().body().getResult().MoodGetLogs.isEmpty());
    }

    /** Offline, the start-up sync says so and stays. */
    @Test
    public void syncOfflineStops() throws Exception {
        AppRun.loggedIn("offline@example.com");
        // A null active network is what the app reads as being offline. No further screen starts
        // within 3 s, so launch ends on the sync screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTrue(launch() instanceof ActStartUpSyncScreen);
        assertEquals(app.getString(R.string.msg_internet_unavailable), message());
    }

    /** Google sign-up of a new user leads to the tutorial; Facebook with the same e-mail finds that user and syncs. */
    @Test
    public void welcomeSignsUpWithGoogleThenFacebook() {
        // Set only for this test and cleared in finally, so later tests in the same JVM don't see
        // them.
        System.setProperty("signin.id", "social-1");
        System.setProperty("signin.email", "social@example.com");
        System.setProperty("signin.name", "Sam Social");
        try {
            Activity welcome = launch();
            click(welcome, R.id.welcome_login_txtGPlusButton);
            // The Google button asks for permissions before it starts the sign-in screen, so they
            // must be granted before that intent appears.
            allow(welcome);
            // The sign-in screen is the sign-in service's; it answers with the account at once.
            Intent signIn = shadowOf(welcome).getNextStartedActivityForResult().intent;
            // Drops the same intent from the application's queue, so nextScreen sees only the
            // screen that follows sign-in.
            AppRun.nextIntent();
            // The request intent is handed back as the result data.
            shadowOf(welcome).receiveResult(signIn, Activity.RESULT_OK, signIn);
            assertEquals(ActTutorial.class.getName(), nextScreen());
            assertEquals("Sam Social", CM.getSp(app, CV.SP_FIRST_NAME, ""));
            assertEquals("1", CM.getSp(app, CV.SP_IS_NEWUSER, ""));

            // A fresh welcome screen is used, with the same e-mail, so the server finds the
            // account made through Google. The flag then reads "0" and the user goes to the sync
            // screen, not the tutorial.
            click(AppRun.open(new Intent(app, ActWelcomeLogin.class)), R.id.welcome_login_txtFbButton);
            assertEquals(ActStartUpSyncScreen.class.getName(), nextScreen());
            assertEquals("Sam", CM.getSp(app, CV.SP_FIRST_NAME, ""));
            assertEquals("0", CM.getSp(app, CV.SP_IS_NEWUSER, ""));
        } finally {
            System.clearProperty("signin.id");
            System.clearProperty("signin.email");
            System.clearProperty("signin.name");
        }
    }

    /** E-mail sign-up shows each field's message, signs up and syncs into the tutorial; the same e-mail again is refused. */
    @Test
    public void emailSignUpValidatesAndRefusesDuplicate() {
        click(launch(), R.id.welcome_login_txtEmailButton);
        Activity signUp = AppRun.follow();
        // Submitting the empty form shows the first name's error first.
        click(signUp, R.id.signup_login_btnSubmit);
        assertEquals("Please enter First Name.", error(signUp, R.id.signup_editFistName));
        type(signUp, SIGN_UP_FIELDS, "Ada", "Lovelace", "ada@", "abc", "abc");
        click(signUp, R.id.signup_login_btnSubmit);
        assertEquals(app.getString(R.string.msg_valid_email), error(signUp, R.id.signup_editEmail));
        // Only the first three fields are retyped, so both password fields still hold "abc". The
        // next problem found is the unticked terms box, shown in the dialog.
        type(signUp, SIGN_UP_FIELDS, "Ada", "Lovelace", "ada@example.com");
        click(signUp, R.id.signup_login_btnSubmit);
        assertEquals(app.getString(R.string.msg_signup_accept_condition), message());
        ok();
        click(signUp, R.id.signup_lnrIAccept);
        click(signUp, R.id.signup_login_btnSubmit);
        // With the terms accepted, "abc" fails the password rule.
        assertEquals(app.getString(R.string.msg_signup_password_validation), message());
        ok();
        // The confirm field still holds "abc", so the confirm-password message follows.
        type(signUp, SIGN_UP_FIELDS, "Ada", "Lovelace", "ada@example.com", "secret1");
        click(signUp, R.id.signup_login_btnSubmit);
        assertEquals(app.getString(R.string.msg_signup_confirm_password_validation), message());
        ok();
        type(signUp, SIGN_UP_FIELDS, "Ada", "Lovelace", "ada@example.com", "secret1", "secret1");
        click(signUp, R.id.signup_login_btnSubmit);
        // The valid submit asks for permissions before it sends the sign-up.
        allow(signUp);
        assertTrue(AppRun.follow() instanceof ActStartUpSyncScreen);
        // A new user goes from the sync screen to the tutorial, not the dashboard.
        assertTrue(AppRun.follow() instanceof ActTutorial);
        assertEquals(true, CM.getSp(app, CV.SP_ISLOGIN, false));
        // The typed password is not kept on the device.
        assertEquals("", CM.getSp(app, CV.SP_PASSWORD, ""));

        Activity twice = AppRun.open(new Intent(app, ActSignUp.class));
        type(twice, SIGN_UP_FIELDS, "Ada", "Again", "ada@example.com", "secret2", "secret2");
        click(twice, R.id.signup_lnrIAccept);
        // The server's refusal text is shown in the dialog, and no screen starts.
        click(twice, R.id.signup_login_btnSubmit);
        assertEquals("This e-mail address is already registered.", message());
        assertNull(AppRun.nextIntent());
    }

    /** E-mail sign-in shows the server's message for a wrong password; the right one stores the login and syncs. */
    @Test
    public void emailSignIn() throws Exception {
        // Makes the account on the server with the password "secret1", then clears every
        // preference, so the app is logged out but the account exists.
        AppRun.loggedIn("grace@example.com");
        CM.getSharedPreferenceObject(app).edit().clear().commit();
        click(launch(), R.id.welcome_login_btnLogIn);
        Activity signIn = AppRun.follow();
        type(signIn, new int[]{R.id.signin_editEmail, R.id.signin_editPwd}, "grace@example.com", "wrong1");
        click(signIn, R.id.signin_login_btnSubmit);
        // Only the first submit asks for permissions; the second submit goes straight to the
        // server.
        allow(signIn);
        assertEquals("The e-mail address or password is not correct.", message());
        ok();
        // Only the password is retyped; the e-mail stays.
        type(signIn, new int[]{R.id.signin_editPwd}, "secret1");
        click(signIn, R.id.signin_login_btnSubmit);
        assertEquals(ActStartUpSyncScreen.class.getName(), nextScreen());
        assertEquals(true, CM.getSp(app, CV.SP_ISLOGIN, false));
        assertTrue(((String) CM.getSp(app, CV.SP_USER_CREATED_DATETIME, "")).length() > 0);
    }

    /** Forgot password refuses an unknown e-mail, sends a known one a new password, and OK closes the screen. */
    @Test
    public void forgotPassword() throws Exception {
        // Same setup as emailSignIn: the account exists but nothing is stored on the device.
        AppRun.loggedIn("alan@example.com");
        CM.getSharedPreferenceObject(app).edit().clear().commit();
        click(launch(), R.id.welcome_login_btnLogIn);
        click(AppRun.follow(), R.id.signin_txtForgotPassword);
        Activity forgot = AppRun.follow();
        type(forgot, new int[]{R.id.forgotpassword_editEmail}, "nobody@example.com");
        click(forgot, R.id.forgotpassword_btnSubmit);
        assertEquals("No account uses this e-mail address.", message());
        ok();
        type(forgot, new int[]{R.id.forgotpassword_editEmail}, "alan@example.com");
        click(forgot, R.id.forgotpassword_btnSubmit);
        assertEquals("A temporary password has been sent to alan@example.com.", message());
        ok();
        assertTrue(forgot.isFinishing());
    }

    /** Change password from the settings refuses a wrong current password, then changes it. */
    @Test
    public void changePassword() throws Exception {
        // loggedIn set the current password to "secret1".
        AppRun.loggedIn("edsger@example.com");
        click(launch(), R.id.dashboard_imgSetting);
        click(AppRun.follow(), R.id.settings_rv_change_pwd);
        Activity change = AppRun.follow();
        int[] fields = {R.id.changepassword_editCurrentPwd, R.id.changepassword_editNewPassword, R.id.changepassword_editConfirmPassword};
        type(change, fields, "wrong1", "better1", "better1");
        click(change, R.id.changepassword_btnSubmit);
        assertEquals("The current password is not correct.", message());
        ok();
        // Only the current password is retyped; the new and confirm fields keep "better1".
        type(change, fields, "secret1");
        click(change, R.id.changepassword_btnSubmit);
        assertEquals("Your password has been changed.", message());
        ok();
        assertTrue(change.isFinishing());
    }

    /** The welcome screen's terms text opens the terms page; the sign-up's privacy link opens the privacy page. */
    @Test
    public void termsAndPrivacyOpen() {
        Activity welcome = launch();
        click(welcome, R.id.welcome_signup_txtContinuing);
        WebView terms = AppRun.follow().findViewById(R.id.t_and_c_webView);
        assertTrue(shadowOf(terms).getLastLoadedUrl().endsWith("/TermsAndConditions.html"));
        // The welcome screen object stays usable after the terms screen is opened from it.
        click(welcome, R.id.welcome_login_txtEmailButton);
        TextView accept = AppRun.follow().findViewById(R.id.signup_txtIaccept);
        ((Spanned) accept.getText()).getSpans(0, accept.length(), ClickableSpan.class)[0].onClick(accept);
        WebView privacy = AppRun.follow().findViewById(R.id.t_and_c_webView);
        assertTrue(shadowOf(privacy).getLastLoadedUrl().endsWith("/PrivacyPolicy.html"));
    }

    /** The tutorial's last page saves the profile; Customize runs the questionnaire, whose answers reach the server. */
    @Test
    public void tutorialThenQuestionnaire() throws Exception {
        // The account is stored as logged in, and the tutorial is opened directly.
        String user = AppRun.loggedIn("barbara@example.com");
        // As after a sign-up (emailSignUpValidatesAndRefusesDuplicate follows that path into the tutorial).
        Activity tutorial = AppRun.open(new Intent(app, ActTutorial.class));
        // Three Next presses reach the page that shows the customize section.
        for (int page = 0; page < 3; page++) {
            click(tutorial, R.id.tutorial_txtNext);
        }
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tutorial_linear_customizeQuick).getVisibility());
        click(tutorial, R.id.frag_profile_ev_gender_female);
        click(tutorial, R.id.bv_setting_profile_save);
        // Waits for the save confirmation; its text is not checked.
        message();
        assertEquals("Female", new Tbl_SettingProfile(app).SelectAll().get(0).Gender);

        click(tutorial, R.id.tutorial_btnCustomizeIT);
        Activity questionnaire = AppRun.follow();
        // Turns food tracking off before the pages are stepped through.
        click(questionnaire, R.id.frag_food_switch); // food tracking, on in the bundled settings, turned off
        // Nine Next presses, then the logging button ends the questionnaire.
        for (int page = 0; page < 9; page++) {
            click(questionnaire, R.id.setting_btnNext);
        }
        click(questionnaire, R.id.questionnaire_bv_logging);
        assertTrue(AppRun.follow() instanceof ActStartUpSyncScreen);
        assertTrue(AppRun.follow() instanceof ActDashboard);
        assertEquals(0, new Tbl_SettingFood(app).SelectAll().get(0).IsTrack);
        // Waits until the app marks the settings as sent, before the server is asked for them.
        AppRun.idleUntil(() -> (Boolean) CM.getSp(app, CV.SP_IS_SET_PROFILE_SETTINGS_CALLED, false));
        assertEquals(0, WebServiceClient.getService().GetProfileSettings(user).execute().body().getResult().FoodSetting.IsTrack);

        // Turned while open, the questionnaire keeps its pages: Next still moves on.
        Bundle state = new Bundle();
        // A second questionnaire with its own controller, so its state can be saved and the
        // activity destroyed as on a rotation.
        ActivityController<ActQuestionnaire> open = Robolectric.buildActivity(ActQuestionnaire.class).setup();
        frame();
        open.saveInstanceState(state).pause().stop().destroy();
        // Rebuilt from the saved bundle; one Next then has to reach page 1.
        Activity turned = Robolectric.buildActivity(ActQuestionnaire.class).setup(state).get();
        click(turned, R.id.setting_btnNext);
        assertEquals(1, ((ViewPager) turned.findViewById(R.id.setting_viewpager)).getCurrentItem());
    }

    /** Log out from the settings clears the login, restores the bundled database and returns to the welcome screen. */
    @Test
    public void logOut() throws Exception {
        AppRun.loggedIn("logout@example.com");
        // Set so the test can check that the registration id survives the logout.
        CM.setSp(app, "prefs_registration_id", "push-2");
        Activity dashboard = launch();
        assertTrue(((DorsaRexApp) app).tbl_genericDB.SelectAll().size() > 0);
        click(dashboard, R.id.dashboard_imgSetting);
        click(AppRun.follow(), R.id.setting_bv_done);
        // Logout asks for confirmation first; OK carries it out.
        assertEquals(app.getString(R.string.msg_confirm_logout), message());
        ok();
        assertEquals(ActWelcomeLogin.class.getName(), nextScreen());
        assertEquals(false, CM.getSp(app, CV.SP_ISLOGIN, false));
        assertEquals("push-2", CM.getSp(app, "prefs_registration_id", ""));
        // SelectAll gives null for an empty table, so the data synced at launch is gone.
        assertNull(((DorsaRexApp) app).tbl_genericDB.SelectAll());
    }
}
