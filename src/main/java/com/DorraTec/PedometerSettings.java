package com.DorraTec;

import android.content.SharedPreferences;

/**
 * The pedometer's wake-lock settings, read from the SharedPreferences it is given (StepService
 * passes the default ones). Both are off unless set.
 */
public class PedometerSettings {

    private final SharedPreferences mSettings;

    public PedometerSettings(SharedPreferences settings) {
        mSettings = settings;
    }

    /**
     * Turn the screen on again when it goes off, so the sensor keeps delivering.
     */
    public boolean wakeAggressively() {
        return mSettings.getBoolean("wake_aggressively", false);
    }

    /**
     * Keep the screen on (dimmed) while counting.
     */
    public boolean keepScreenOn() {
        return mSettings.getBoolean("keep_screen_on", false);
    }
}
