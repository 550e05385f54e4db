/*
 * Backs a ListView of saved reports that are split by header rows. Callers append entries and
 * headers through the two addModelData overloads, each setting the entry's isSection flag, and the
 * adapter maps that flag to one of two row layouts. After any add, both list fields point to the
 * same ArrayList, so getCount, getItem and getView read everything appended so far, in order. Item
 * rows show how many report items there are, a comma-joined list of typed item names, and a run
 * control that hands the row's model to the OnRunClick listener.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.model.Model_CausalityReport_WS;
import com.dorsarex.utils.CM;
import com.brariMex.responseModel.ModelResponseSavedReportList;

import java.util.ArrayList;
import java.util.List;

public class AdapterSearchPastReport extends BaseAdapter {
	/**
	 * Obtained from the context in the constructor and used to inflate both row layouts.
	 */
	LayoutInflater inflater;
	private Context mContext;
	private List<ModelResponseSavedReportList.SavedList> originalData = null;
	/**
	 * Set to the same list object as originalData on every add, so it stays null until the first
	 * add; getCount turns that null into zero rows.
	 */
	private List<ModelResponseSavedReportList.SavedList> filteredData = null;
	private String searchtxt;
	private final int TYPE_SECTION = 0;
	private final int TYPE_ITEM = 1;
	private OnRunClick itemListener;

	public AdapterSearchPastReport(Context context, String searchtxt) {
		this.mContext = context;
		this.searchtxt = searchtxt;
		this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Returns the field itself, not a copy, so a caller's changes to this list show up in the
	 * adapter at the next redraw.
	 */
	public List<ModelResponseSavedReportList.SavedList> getFilteredData() {
		return filteredData;
	}

	/**
	 * Appends a report entry, and isSeperator decides whether getView draws it as a header or as
	 * an item row. The model passed in is changed in place, and a refresh is requested after every
	 * single add, so adding n entries triggers n refreshes.
	 */
	public void addModelData(ModelResponseSavedReportList.SavedList model, boolean isSeperator) {
		if (originalData == null)
			originalData = new ArrayList<ModelResponseSavedReportList.SavedList>();

		model.isSection = isSeperator;

		originalData.add(model);

		filteredData = originalData;

		this.notifyDataSetChanged();
	}

	// adding new section
	public void addModelData(String sectionName, boolean isSeperator) {
		if (originalData == null)
			originalData = new ArrayList<ModelResponseSavedReportList.SavedList>();

		// Only reportName and isSection are filled in, and those are all that the header branch of
		// getView reads.
		ModelResponseSavedReportList.SavedList model = new ModelResponseSavedReportList.SavedList();
		model.reportName = sectionName;
		model.isSection = isSeperator;

		originalData.add(model);


		filteredData = originalData;

		this.notifyDataSetChanged();
	}

	public static interface OnRunClick {
		public void setOnItemClickListener(ModelResponseSavedReportList.SavedList model);
	}

	public void setItemClickListener(OnRunClick onItemClickListener) {
		this.itemListener = onItemClickListener;
	}

	@Override
	public int getCount() {
		return filteredData == null ? 0 : filteredData.size();
	}

	@Override
	public Object getItem(int position) {
		return filteredData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return filteredData.get(position).isSection ? TYPE_SECTION : TYPE_ITEM;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled views are kept per view type, so a non-null convertView here already has the
		// layout and ViewHolder for this type.
		int type = getItemViewType(position);
		ViewHolder viewHolder;

		if (convertView == null) {

			viewHolder = new ViewHolder();

			switch (type) {
				case TYPE_SECTION:
					// Inflated with no parent, so layout params from the header layout's root are
					// not resolved against the list.
					convertView = (LinearLayout) inflater.inflate(R.layout.row_saved_report_header, null);

					// Header rows reuse the search_report_total_count holder field for their
					// single title text.
					viewHolder.search_report_total_count = (KcsTextView) convertView.findViewById(R.id.row_saved_report_txtheader);

					break;
				case TYPE_ITEM:

					convertView = (RelativeLayout) inflater.inflate(R.layout.row_causality_search_report, parent, false);

					viewHolder.search_report_total_count = (KcsTextView) convertView.findViewById(R.id.search_report_total_count);
					viewHolder.search_report_item_names = (KcsTextView) convertView.findViewById(R.id.search_report_item_names);
					viewHolder.search_report_run_text = (KcsTextView) convertView.findViewById(R.id.search_report_run_text);
					break;
			}
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final ModelResponseSavedReportList.SavedList model = filteredData.get(position);
		String variablestext = "";

		switch (type) {
			case TYPE_SECTION:
				viewHolder.search_report_total_count.setText(model.reportName);
				break;
			case TYPE_ITEM:

				// The plural wording is used only for more than one item; zero or one item gets
				// the singular string. For three items the text becomes "(3) " followed by the
				// plural string.
				if (model.getListOfItems().size() > 1)
					variablestext = mContext.getResources().getString(R.string.saved_report_row_variables);
				else
					variablestext = mContext.getResources().getString(R.string.saved_report_row_variable);

				String variables = "(" + model.getListOfItems().size() + ") " + variablestext;
				viewHolder.search_report_total_count.setText(variables);


				String itemnames = "";
				// Builds "type - name" for each item, with ", " between entries, so two items give
				// "A - x, B - y". Each type label is the string resource that CM maps from the
				// item's type id.
				for (Model_CausalityReport_WS item : model.getListOfItems()) {

					if (itemnames.length() == 0) {
						itemnames = mContext.getResources().getString(CM.getLogNameByLogType(item.getDorsaRexTypeId())) + " - " + item.getItemName();
					} else
						itemnames += ", " + mContext.getResources().getString(CM.getLogNameByLogType(item.getDorsaRexTypeId())) + " - " + item.getItemName();
				}

				viewHolder.search_report_item_names.setText(itemnames);

				// A new listener is attached on every bind, so a recycled row always reports the
				// model it currently shows. setItemClickListener must have been called before a
				// tap, because the listener is invoked without a null check.
				viewHolder.search_report_run_text.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						itemListener.setOnItemClickListener(model);
					}
				});

				break;
		} // switch (type)

		return convertView;
	}

	/**
	 * Cached child views stored as the row's tag. Header rows fill only search_report_total_count.
	 */
	public class ViewHolder {
		public KcsTextView search_report_total_count;
		public KcsTextView search_report_item_names;
		public KcsTextView search_report_run_text;
	}

}
