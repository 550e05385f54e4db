/*
 * Horizontal strip of tappable items built from a list of DataItem, each item an inflated ring
 * image with optional name and category labels. A setItems variant stores the data and colors,
 * then addItems rebuilds the child views and wraps each one in a Holder whose click calls
 * setItemSelected. setItemSelected switches an item between its normal and selected image and text
 * color, and tracks the selected holders. It reports selection and deselection through two
 * listeners, and multi-select is on by default. Category ids are mapped to positions so callers
 * can select an item by id once items are set.
 */
package com.pelletix;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dorsarex.R;
import com.dorsarex.databinding.CommonImgWithCircleWithPropertiesBinding;
import com.dorsarex.utils.CM;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unused")
public class KcsLogEntryHorizontalScrollView extends HorizontalScrollView {
	public interface OnItemClickListener {
		void onItemClick(int pos, int parentPos, DataItem dataitem, View selectedView, ViewParent parent);
	}

	/**
	 * Index of this strip within an outer list, passed back unchanged in every listener callback;
	 * it stays -1 until a setItems variant that takes parentPos is called.
	 */
	private int parentPos = -1;
	private LinearLayout parentLayout;
	private LayoutInflater mInflater;
	private OnItemClickListener listener, deselectListner;
	private ArrayList<DataItem> dataItems;
	private int logType;
	/**
	 * Filled by addItems with categoryId to position; when a categoryId repeats, the last position
	 * wins.
	 */
	private HashMap<Integer, Integer> categoryToPosMap;
	private int textColor;
	private int textColorSelected;
	/**
	 * Holders currently drawn as selected, in selection order; in single-select mode it holds at
	 * most one entry.
	 */
	private ArrayList<Holder> selectedItemHolders;
	private boolean allowMultiSelect = true;
	/**
	 * Category name that addItems preselects on a case-insensitive match; only the four-argument
	 * setItems sets it, and it is kept for later rebuilds.
	 */
	private String strSelCategoryName;
	/**
	 * When true, setItemSelected returns at once, so neither taps nor code calls change the
	 * selection.
	 */
	private boolean isImmutable;

	public KcsLogEntryHorizontalScrollView(Context context) {
		super(context);
		init();
	}

	public KcsLogEntryHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public boolean isAllowMultiSelect() {
		return allowMultiSelect;
	}

	public void setAllowMultiSelect(boolean allowMultiSelect) {
		this.allowMultiSelect = allowMultiSelect;
	}

	public KcsLogEntryHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		parentLayout = new LinearLayout(getContext());
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		parentLayout.setLayoutParams(params);
		mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		categoryToPosMap = new HashMap<>();
		selectedItemHolders = new ArrayList<>();
		addView(parentLayout);
		// In the layout editor, a one-item sample list is shown instead of real data.
		if (isInEditMode()) {
			setItems(getDummyData(), 1);
		}
	}

	/**
	 * Keeps the current text colors, parentPos and preselect name; only the data and log type
	 * change.
	 */
	public void setItems(ArrayList<DataItem> dataItems, int logType) {
		this.dataItems = dataItems;
		this.logType = logType;
		addItems();
	}

	/**
	 * textColor and textColorSelected are color resource ids here, resolved to color values
	 * through ContextCompat.
	 */
	public void setItemsTemp(ArrayList<DataItem> dataItems, int textColor, int textColorSelected, int parentPos) {
		this.parentPos = parentPos;
		this.dataItems = dataItems;
		this.textColor = ContextCompat.getColor(getContext(), textColor);
		this.textColorSelected = ContextCompat.getColor(getContext(), textColorSelected);
		addItems();
	}

	public void setItems(ArrayList<DataItem> dataItems, int logType, int parentPos) {
		this.dataItems = dataItems;
		this.parentPos = parentPos;
		// Unselected text uses a fixed near-black color, and CM supplies the selected color from
		// the log type.
		this.textColor = Color.parseColor("#010101");
		this.textColorSelected = CM.getColorByLogType(logType, getContext());
		addItems();
	}

	public void setItems(ArrayList<DataItem> dataItems, int logType, int parentPos, String strSelCategoryName) {
		this.dataItems = dataItems;
		this.parentPos = parentPos;
		this.textColor = Color.parseColor("#010101");
		this.textColorSelected = CM.getColorByLogType(logType, getContext());
		this.strSelCategoryName = strSelCategoryName;
		addItems();
	}

	/**
	 * Example in single-select mode with item 0 selected and pos 2: the else branch restores item
	 * 0's normal image and color and removes it, then item 2 gets its selected look and the click
	 * listener fires. In multi-select mode, tapping an already selected item restores its normal
	 * look, fires the deselect listener and returns. In single-select mode it clears the list
	 * instead, then reselects the same item and fires the click listener again.
	 */
	public void setItemSelected(int pos) {

		if(isImmutable)
			return;
		// A position with no child view, such as before items are set or out of range, is ignored.
		ViewGroup view = (ViewGroup) parentLayout.getChildAt(pos);
		if (view == null)
			return;
		Holder curHolder = (Holder) view.getTag();

		if (selectedItemHolders.contains(curHolder)) {
			if(isAllowMultiSelect()) {
				selectedItemHolders.remove(curHolder);
				curHolder.mBinding.CommonRingCircleRingCirclePercentage.setImageResource(dataItems.get(curHolder.myPos).itemResource);
				curHolder.mBinding.CommonRingCircleTxtPropertyValue.setTextColor(textColor);
				curHolder.mBinding.CommonRingCircleTxtPropertyName.setTextColor(textColor);

				if (deselectListner != null)
					deselectListner.onItemClick(curHolder.myPos, parentPos, dataItems.get(curHolder.myPos), curHolder.mBinding.getRoot(), KcsLogEntryHorizontalScrollView.this);
				return;
			} else {
				selectedItemHolders.clear();
			}
		} else {
			if (selectedItemHolders != null && !selectedItemHolders.isEmpty() && !isAllowMultiSelect()) {
				selectedItemHolders.get(0).mBinding.CommonRingCircleRingCirclePercentage.setImageResource(dataItems.get(selectedItemHolders.get(0).myPos).itemResource);
				selectedItemHolders.get(0).mBinding.CommonRingCircleTxtPropertyValue.setTextColor(textColor);
				selectedItemHolders.get(0).mBinding.CommonRingCircleTxtPropertyName.setTextColor(textColor);
				selectedItemHolders.remove(0);
			}
		}
		curHolder.mBinding.CommonRingCircleRingCirclePercentage.setImageResource(dataItems.get(pos).itemResourceSelected);
		curHolder.mBinding.CommonRingCircleTxtPropertyValue.setTextColor(textColorSelected);
		curHolder.mBinding.CommonRingCircleTxtPropertyName.setTextColor(textColorSelected);
		selectedItemHolders.add(curHolder);

		if (listener != null)
			listener.onItemClick(curHolder.myPos, parentPos, dataItems.get(curHolder.myPos), curHolder.mBinding.getRoot(), KcsLogEntryHorizontalScrollView.this);
	}

	public void setImmutable(boolean isImmutable){
		this.isImmutable = isImmutable;
	}

	/**
	 * Id 0 means no category and is ignored; other ids are looked up in the map that addItems
	 * builds, so call this only after setting items.
	 */
	public void setItemSelectedByCategoryId(int categoryId) {
		if (categoryId == 0)
			return;
		setItemSelected(categoryToPosMap.get(categoryId));
	}

	public void setOnItemClickListener(KcsLogEntryHorizontalScrollView.OnItemClickListener listener) {
		this.listener = listener;
	}

	public void setDeselectListner(KcsLogEntryHorizontalScrollView.OnItemClickListener deselectListner) {
		this.deselectListner = deselectListner;
	}

	/**
	 * Replaces any existing children with one view per data item, and clears earlier selection and
	 * map entries.
	 */
	private void addItems() {
		parentLayout.removeAllViews();
		selectedItemHolders.clear();
		categoryToPosMap.clear();
		for (int i = 0; i < dataItems.size(); i++) {
			Holder holder = createItem(i);
			holder.mBinding.CommonRingCircleRingCirclePercentage.setImageResource(dataItems.get(i).itemResource);
			// Empty or null labels are hidden rather than shown blank.
			if (!TextUtils.isEmpty(dataItems.get(i).itemName)) {
				holder.mBinding.CommonRingCircleTxtPropertyName.setText(dataItems.get(i).itemName);
				holder.mBinding.CommonRingCircleTxtPropertyName.setTextColor(textColor);
			} else {
				holder.mBinding.CommonRingCircleTxtPropertyName.setVisibility(GONE);
			}
			if (!TextUtils.isEmpty(dataItems.get(i).categoryName)) {
				holder.mBinding.CommonRingCircleTxtPropertyValue.setText(dataItems.get(i).categoryName);
				holder.mBinding.CommonRingCircleTxtPropertyValue.setTextColor(textColor);
			} else {
				holder.mBinding.CommonRingCircleTxtPropertyValue.setVisibility(GONE);
			}

			// Preselecting here works because createItem has already added view i to parentLayout,
			// where setItemSelected looks it up by index.
			if (!TextUtils.isEmpty(strSelCategoryName) && strSelCategoryName.equalsIgnoreCase(dataItems.get(i).categoryName))
				setItemSelected(i);

			categoryToPosMap.put(dataItems.get(i).categoryId, i);
		}
	}

	private Holder createItem(int pos) {
		View view = mInflater.inflate(R.layout.common_img_with_circle_with_properties, null, false);
		parentLayout.addView(view);
		return new Holder(view, pos);
	}

	private ArrayList<DataItem> getDummyData() {

		ArrayList<DataItem> list = new ArrayList<>();
		list.add(new DataItem(R.mipmap.app_icon, R.mipmap.app_icon, "Item Name", "Catefory", 0));
		return list;
	}

	/**
	 * One item: its normal and selected image resources, two labels, and the category id used for
	 * lookup.
	 */
	public static class DataItem {
		private int itemResource;
		private int itemResourceSelected;
		private String itemName, categoryName;
		private int categoryId;

		public DataItem(int itemResource, int itemResourceSelected, String itemName, String categoryName, int categoryId) {
			this.itemResource = itemResource;
			this.itemResourceSelected = itemResourceSelected;
			this.itemName = itemName;
			this.categoryName = categoryName;
			this.categoryId = categoryId;
		}

		public String getCategoryName() {
			return categoryName;
		}

		public int getCategoryId() {
			return categoryId;
		}
	}

	/**
	 * Binds one inflated item view and stores itself as that view's tag, so setItemSelected can
	 * find it from the child. It keeps the item's index for clicks and callbacks.
	 */
	private class Holder implements OnClickListener {
		CommonImgWithCircleWithPropertiesBinding mBinding;
		int myPos;

		Holder(View v, int pos) {
			mBinding = DataBindingUtil.bind(v);
			v.setTag(this);
			myPos = pos;
			v.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			setItemSelected(myPos);
		}
	}
}
