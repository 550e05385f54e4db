/*
 * CaldroidFragment calls onChangeMonth before each grid fill, and onCaldroidViewCreated before the
 * first one.
 */
package com.KCSCalendarUtils;

import android.view.View;

import java.util.Date;

/**
 * Callbacks of CaldroidFragment. month is 1-12.
 */
public interface CaldroidListener {

    void onSelectDate(Date date, View view);

    void onChangeMonth(int month, int year);

    void onLongClickDate(Date date, View view);

    void onCaldroidViewCreated();
}
