/*
 * Observable holders for a checkbox's drawable, an integer value and a text. Setting any of them
 * notifies the views bound to it.
 */
package com.dorsarex.bindmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

public class LogEntryCheckBoxDataBind {

	public final ObservableField<Drawable> checkBoxButton = new ObservableField<>();

    public final ObservableInt checkBoxButton2 = new ObservableInt();

	public final ObservableField<String> checkBoxButtonText = new ObservableField<>();


}
