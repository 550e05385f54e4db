package com.DorraTec;

import java.util.ArrayList;

/**
 * Counts the steps that StepDetector reports and passes the running total to its listeners.
 */
public class StepDisplayer implements StepListener {

    private final ArrayList<Listener> mListeners = new ArrayList<Listener>();
    private int mCount = 0;

    /**
     * Counting reads no setting and speaks nothing, so neither argument is kept.
     */
    public StepDisplayer(PedometerSettings settings, Utils utils) {
    }

    public void setSteps(int steps) {
        mCount = steps;
        notifyListeners();
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    @Override
    public void onStep() {
        mCount++;
        notifyListeners();
    }

    /**
     * The count depends on no setting, so there is nothing to reload.
     */
    public void reloadSettings() {
    }

    private void notifyListeners() {
        for (Listener listener : mListeners) {
            listener.stepsChanged(mCount);
        }
    }

    public interface Listener {
        void stepsChanged(int value);
    }
}
