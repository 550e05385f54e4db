package com.dorsarex;

import android.app.Activity;
import android.content.Intent;

import com.dorsarex.activity.ActSplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The watch start command (see README): the server stand-in, DorsaRexWearApp (the phone's code runs
 * in the same process behind the wearable data layer stand-in), then the watch launcher ActSplash,
 * followed until the first screen that stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DorsaRexWearApp.class, qualifiers = "watch")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchStart {
    static {
        try {
            AppRun.startServer();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        Activity screen = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), ActSplash.class));
        for (Intent next; (next = AppRun.waitNext(3000)) != null; ) {
            screen = AppRun.open(next);
        }
        AppRun.show(screen, "watch-start");
    }
}
