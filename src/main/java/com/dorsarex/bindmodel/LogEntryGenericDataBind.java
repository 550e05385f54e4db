package com.dorsarex.bindmodel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

/**
 * Observable holders for a rounded image, a log type colour, a padding and a date-time string.
 * Each field is final, so a binding keeps one instance while its value changes.
 */
public class LogEntryGenericDataBind {
	public final ObservableField<Drawable> roundedImage = new ObservableField<>();
	public final ObservableInt logTypeColor = new ObservableInt();
	public final ObservableInt padding = new ObservableInt();
    public final ObservableField<String> datTime = new ObservableField<>();
}
