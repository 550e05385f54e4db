/*
 * Vertical, non-interactive list of log entry rows, each inflated from a layout and bound to one
 * LogEntryItemDisplayDataBind. setItems removes the previous rows, then addItems appends one row
 * per item. After binding each row, it shows or hides the row's widgets based on the item's
 * quantity, its sub-item name and the log type.
 */
package com.pelletix;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dorsarex.R;
import com.dorsarex.bindmodel.LogEntryItemDisplayDataBind;
import com.dorsarex.databinding.LogEntryItemDisplayRowBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class KcsLogEntryVerticalScrollView extends ScrollView {
	private LinearLayout parentLayout;
	private LayoutInflater mInflater;
	private ArrayList<LogEntryItemDisplayDataBind> dataItems;
	/**
	 * Used for the quantity badge background and to hide quantity on drink logs; the one-argument
	 * setItems keeps the previous value.
	 */
	private int logType;

	public KcsLogEntryVerticalScrollView(Context context) {
		super(context);
		init();
	}

	public KcsLogEntryVerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}


	public KcsLogEntryVerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		parentLayout = new LinearLayout(getContext());
		parentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		parentLayout.setOrientation(LinearLayout.VERTICAL);
		mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addView(parentLayout);
		// The layout editor shows one sample row.
		if (isInEditMode()) {
			setItems(getDummyData());
		}
	}


	public void setItems(ArrayList<LogEntryItemDisplayDataBind> dataBinds) {
		this.dataItems = dataBinds;
		parentLayout.removeAllViews();
		addItems();
	}

	public void setItems(ArrayList<LogEntryItemDisplayDataBind> dataBinds, int logType) {
		this.dataItems = dataBinds;
		this.logType = logType;
		parentLayout.removeAllViews();
		addItems();
	}

	/**
	 * Appends without clearing, so callers go through setItems, which removes the old rows first.
	 */
	private void addItems() {
		for (int i = 0; i < dataItems.size(); i++) {
			LogEntryItemDisplayRowBinding holder = createItem();
			// setData hands the whole item to the binding; the visibility and style changes below
			// run after it and override what the layout shows.
			holder.setData(dataItems.get(i));
			// A quantity appears as a selected badge with colors from CM; a null or empty quantity
			// hides it.
			if ((dataItems.get(i).quantity.get() != null) && (!dataItems.get(i).quantity.get().isEmpty())){
				holder.logEntryItemQuantity.setVisibility(View.VISIBLE);
				holder.logEntryItemQuantity.setTextColor(CM.getRoundedCornerButtonTextColor(getContext()));
				holder.logEntryItemQuantity.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getContext(), logType));
				holder.logEntryItemQuantity.setText(dataItems.get(i).quantity.get());
				holder.logEntryItemQuantity.setSelected(true);
			} else
				holder.logEntryItemQuantity.setVisibility(View.GONE);

			// Sub-item name and value are shown or hidden together, based only on whether the name
			// is present.
			if ((dataItems.get(i).subItemName.get() != null) && (!dataItems.get(i).subItemName.get().isEmpty())) {
				holder.logEntrySubItemName.setVisibility(View.VISIBLE);
				holder.logEntrySubItemValue.setVisibility(View.VISIBLE);
			} else {
				holder.logEntrySubItemName.setVisibility(View.GONE);
				holder.logEntrySubItemValue.setVisibility(View.GONE);
			}

			// quantity is never shown for drink logs
			if (logType == CV.LOG_TYPE_DRINK)
				holder.logEntryItemQuantity.setVisibility(View.GONE);
		}
	}

	private LogEntryItemDisplayRowBinding createItem() {
		View view = mInflater.inflate(R.layout.log_entry_item_display_row, null, false);
		parentLayout.addView(view);
		// The view is added to the layout before binding, and the binding is returned so addItems
		// can fill the row.
		return DataBindingUtil.bind(view);
	}

	private ArrayList<LogEntryItemDisplayDataBind> getDummyData() {

		ArrayList<LogEntryItemDisplayDataBind> list = new ArrayList<>();
		LogEntryItemDisplayDataBind dataBind = new LogEntryItemDisplayDataBind();
		dataBind.categoryName.set("Category Name");
		dataBind.itemName.set("Item Name");
		list.add(dataBind);
		return list;
	}
}
