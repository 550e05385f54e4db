/*
 * Observable string holders for an item name, a category, a sub-item name and value, and a
 * quantity. A bound view updates whenever one of them is set.
 */
package com.dorsarex.bindmodel;

import android.databinding.ObservableField;

public class LogEntryItemDisplayDataBind {

    public final ObservableField<String> itemName = new ObservableField<>();

	public final ObservableField<String> categoryName = new ObservableField<>();

	public final ObservableField<String> subItemName = new ObservableField<>();

    public final ObservableField<String> subItemValue = new ObservableField<>();

	public final ObservableField<String> quantity = new ObservableField<>();

}
