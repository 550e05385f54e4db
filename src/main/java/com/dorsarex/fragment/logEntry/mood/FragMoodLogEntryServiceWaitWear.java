/*
 * Adds nothing to FragLogEntryAbsWear but a public no-argument constructor and a newInstance
 * factory.
 */
package com.dorsarex.fragment.logEntry.mood;

import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;

public class FragMoodLogEntryServiceWaitWear extends FragLogEntryAbsWear {

    public FragMoodLogEntryServiceWaitWear() {

    }

    public static FragMoodLogEntryServiceWaitWear newInstance() {
        return new FragMoodLogEntryServiceWaitWear();
    }
}
