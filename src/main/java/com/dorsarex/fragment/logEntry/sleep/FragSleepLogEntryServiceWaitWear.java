/*
 * An empty sleep-flow page that adds only a public no-argument constructor and a factory method to
 * the shared log-entry base class.
 */
package com.dorsarex.fragment.logEntry.sleep;

import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;

public class FragSleepLogEntryServiceWaitWear extends FragLogEntryAbsWear {
    public FragSleepLogEntryServiceWaitWear() {
        // Required empty public constructor
    }

    public static FragSleepLogEntryServiceWaitWear newInstance() {
        return new FragSleepLogEntryServiceWaitWear();
    }
}
