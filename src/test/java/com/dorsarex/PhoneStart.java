package com.dorsarex;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The phone start command (see README): the server stand-in, DorsaRexApp, then the launcher
 * screen from the manifest, followed until the first screen that stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneStart {
    static {
        try {
            AppRun.startServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = AppRun.open(launcher);
        for (Intent next; (next = AppRun.waitNext(3000)) != null; ) {
            screen = AppRun.open(next);
        }
        AppRun.show(screen, "phone-start");
    }
}
