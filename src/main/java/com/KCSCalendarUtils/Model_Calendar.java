package com.KCSCalendarUtils;

/**
 * One calendar day's entry state, filled by CM.getDateWisePoroperties: EntryType 0 = no entry,
 * 1 = at least one entry, 2 = goal reached; date as "yyyy-MM-dd HH:mm:ss".
 */
public class Model_Calendar {
    public int EntryType;
    public String date;
}
