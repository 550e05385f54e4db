package com.DorraTec;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;

/**
 * Detects steps from accelerometer samples. The length of the acceleration vector is compared with
 * a slowly following baseline (gravity while the phone rests). A rise above the baseline by more
 * than the threshold, followed by a fall back below it, is one step; two steps closer than
 * MIN_STEP_INTERVAL_NS (by the events' timestamps) count once.
 */
public class StepDetector implements SensorEventListener {

    private static final long MIN_STEP_INTERVAL_NS = 200000000L;
    private static final float BASELINE_FOLLOW = 0.05f;

    private final ArrayList<StepListener> mStepListeners = new ArrayList<StepListener>();
    private float mThreshold = 1.5f;
    private float mBaseline = SensorManager.GRAVITY_EARTH;
    private boolean mAboveThreshold;
    private long mLastStepTime = -MIN_STEP_INTERVAL_NS;

    public void addStepListener(StepListener listener) {
        mStepListeners.add(listener);
    }

    /**
     * Higher values detect lighter steps: the rise needed is 22.5 / sensitivity m/s², so the
     * default 15 needs 1.5 m/s² above the baseline.
     */
    public void setSensitivity(float sensitivity) {
        mThreshold = 22.5f / sensitivity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        if (!mAboveThreshold && magnitude - mBaseline > mThreshold) {
            mAboveThreshold = true;
        } else if (mAboveThreshold && magnitude < mBaseline) {
            mAboveThreshold = false;
            if (event.timestamp - mLastStepTime >= MIN_STEP_INTERVAL_NS) {
                mLastStepTime = event.timestamp;
                for (StepListener listener : mStepListeners) {
                    listener.onStep();
                }
            }
        }
        mBaseline += (magnitude - mBaseline) * BASELINE_FOLLOW;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
