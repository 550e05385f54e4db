/*
 * Drink log page type with no layout or behavior beyond its base class; newInstance only creates
 * one.
 */
package com.dorsarex.fragment.logEntry.drink;

import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;

public class FragDrinkLogEntryServiceWaitWear extends FragLogEntryAbsWear {

    public static FragDrinkLogEntryServiceWaitWear newInstance() {
        return new FragDrinkLogEntryServiceWaitWear();
    }
}
