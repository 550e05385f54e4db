package com.dorsarex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseSignUp;
import com.dorsarex.model.Model_SignUp_WS;
import com.dorsarex.server.WebServiceStandIn;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's part of a run under Robolectric: the server stand-in, the looper, screen changes. */
public final class AppRun {
    private static int port;

    private AppRun() {
    }

    /** Starts the web service stand-in on a free local port and points the app's client at it. */
    public static synchronized void startServer() throws Exception {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            WebServiceStandIn.start(port);
            System.setProperty("dorsarex.baseUrl", "http://127.0.0.1:" + port + "/api/");
        }
        if (RuntimeEnvironment.getApplication() != null) {
            WebServiceClient.init(RuntimeEnvironment.getApplication());
        }
    }

    /** Signs a new e-mail user up on the server and stores the login as the sign-up screen does. */
    public static String loggedIn(String email) throws Exception {
        startServer();
        Context app = RuntimeEnvironment.getApplication();
        Model_SignUp_WS model = new Model_SignUp_WS();
        model.setFirstName("Test");
        model.setLastName("User");
        model.setEmail(email);
        model.setPassword("secret1");
        model.setSignUpType("Email");
        model.setSocialId("00");
        model.setDeviceType("A");
        model.setTimeZone(CM.getCurrentTimzoneOffset());
        ModelResponseSignUp reply = WebServiceClient.getService().SignUp(model).execute().body();
        CM.setSp(app, CV.SP_ISLOGIN, true);
        CM.setSp(app, CV.SP_TOKEN_ID, reply.getResult().getTokenId());
        CM.setSp(app, CV.SP_IS_NEWUSER, reply.getResult().getIsNewUser());
        CM.setSp(app, "SP_USER_ID", reply.getResult().getUserId());
        CM.setSp(app, CV.SP_EMAIL_ADD, email);
        return reply.getResult().getUserId();
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or 20 s pass. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 20000);
    }

    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** The intent of the next screen started from anywhere in the app, or null. */
    public static Intent nextIntent() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started within the given time, or null. */
    public static Intent waitNext(long millis) {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextIntent()) != null, millis);
        return next[0];
    }

    /** Waits for the next started screen and brings it up as the host would. */
    public static Activity follow() {
        Intent next = waitNext(20000);
        if (next == null) {
            throw new AssertionError("no screen was started");
        }
        return open(next);
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idleUntil(() -> true);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Prints the screen and its texts, and saves its picture as target/NAME.png. */
    public static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}
