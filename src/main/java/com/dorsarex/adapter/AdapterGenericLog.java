/*
 * Lists generic log entries under header rows and filters them by item name. addModelData appends
 * to originalData and points filteredData at it, and ItemFilter later replaces filteredData with a
 * narrowed list. getView picks a layout from each row's isSection flag and binds it, looking the
 * child views up again on every call. Entry clicks are passed out through OnItemClick.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.modeldb.Model_GenericDB;

import java.util.ArrayList;
import java.util.List;

public class AdapterGenericLog extends BaseAdapter implements Filterable {

    private Context mContext;

    /**
     * Read by getCount, getItem and getView; it shares the originalData instance until a filter
     * publishes its result.
     */
    private List<Model_GenericDB> filteredData = null;
    /**
     * Every added row, headers included; it is the source for every filter pass.
     */
    private List<Model_GenericDB> originalData = null;
    private ItemFilter mFilter = new ItemFilter();
    private int logType;
    private OnItemClick itemListener;
    private LayoutInflater mInflater;

    public AdapterGenericLog(Context context) {
        this.mContext = context;
    }

    public AdapterGenericLog(Context context, int logType) {
        this.mContext = context;
        // Stored only; the shown code never reads it.
        this.logType = logType;
    }

    public List<Model_GenericDB> getFilteredData() {
        return filteredData;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public void setItemClickListener(OnItemClick listener) {
        this.itemListener = listener;
    }

    @Override
    public int getCount() {
        int count;
        // Null and empty both give 0, so the list can show before any data is added.
        if (filteredData != null && filteredData.size() > 0) {
            count = filteredData.size();
        } else {
            count = 0;
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when filtering moves rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {


        // Header rows give 1 and entries give 0, which matches the two types declared above, so
        // recycled views keep their layout.
        return filteredData.get(position).isSection ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Model_GenericDB item = filteredData.get(position);
        int TYPE = getItemViewType(position);
        // Convert View is null means that simply assign new view type
        if (TYPE == 0) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = (LinearLayout) inflater.inflate(R.layout.row_pastfoodlog_item, parent, false);
            }
            KcsTextView txtType = (KcsTextView) convertView.findViewById(R.id.row_pastfoodlog_txtType);
            KcsTextView txtItem = (KcsTextView) convertView.findViewById(R.id.row_pastfoodlog_txtItemName);
            txtItem.setText(item.LogItemName);
            txtType.setText(item.LogCategoryDisplayName);
            // The listener is replaced on every bind so a recycled row reports its current item;
            // nothing is sent while no listener is set.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null)
                        itemListener.setOnItemClickListener(item);
                }
            });

        } else {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = (LinearLayout) inflater.inflate(R.layout.row_pastlogfood_header, parent, false);
            }
            KcsTextView txtType = (KcsTextView) convertView.findViewById(R.id.pastfoodlog_row_alpha_txtHeader);

            // Header titles are stored in LogItemName and shown upper-cased.
            txtType.setText(item.LogItemName.toString().toUpperCase());
        }
        return convertView;
    }


    //Filter List item
    private class ItemFilter extends android.widget.Filter {
        /**
         * Keeps each row whose lower-cased LogItemName contains the lower-cased query, headers
         * included when their title matches. Example: "veg" keeps "Vegetables" and drops "Fruit";
         * an empty query keeps all rows.
         */
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Always filters from the full list, so narrowing can be undone by a shorter query.
            final List<Model_GenericDB> list = originalData;

            int count = list.size();
            final ArrayList<Model_GenericDB> nlist = new ArrayList<Model_GenericDB>(count);

            Model_GenericDB filterableString;


            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.LogItemName.toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces only the viewed list; originalData stays whole.
            filteredData = (ArrayList<Model_GenericDB>) results.values;
            notifyDataSetChanged();
        }

    }

    //Add Data in List
    public void addModelData(Model_GenericDB item, boolean isSection) {
        // Stores the model by reference, sets its isSection flag, and resets the view to the full
        // list, which drops any active filter.
        if (originalData == null) {
            originalData = new ArrayList<Model_GenericDB>();
        }
        Model_GenericDB model = item;
        model.isSection = isSection;
        originalData.add(model);
        filteredData = originalData;
        notifyDataSetChanged();
    }
    /**
     * Builds a row holding only a title in LogItemName; with isSection true, it becomes a header
     * that the filter matches by that title.
     */
    public void addModelData(String headerTitle, boolean isSection) {
        if (originalData == null) {
            originalData = new ArrayList<Model_GenericDB>();
        }
        Model_GenericDB model = new Model_GenericDB();
        model.LogItemName = headerTitle;
        model.isSection = isSection;
        originalData.add(model);
        filteredData = originalData;
        notifyDataSetChanged();
    }

    //Item click event
    public interface OnItemClick {
        /**
         * Called with the entry whose row was clicked.
         */
        void setOnItemClickListener(Model_GenericDB inventory);

    }


}
