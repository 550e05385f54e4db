/*
 * Wear log-entry page for supplements that adds only a no-argument factory to its parent class.
 */
package com.dorsarex.fragment.logEntry.supplements;

import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;

public class FragSupplementLogEntryServiceWaitWear extends FragLogEntryAbsWear
{
    public static FragSupplementLogEntryServiceWaitWear newInstance()
    {
        return new FragSupplementLogEntryServiceWaitWear();
    }

}
