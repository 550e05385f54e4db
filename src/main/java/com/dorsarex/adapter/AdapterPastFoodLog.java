/*
 * Lists past log entries under header rows and filters them by item name. addModelData appends
 * rows to originalData and points filteredData at it, and ItemFilter replaces filteredData with a
 * narrowed list. getView chooses a layout from isSection(); for entries, the type label depends on
 * logType. Food and sensation logs turn a numeric type string into readable text, and other logs
 * show the category display name. Entry clicks are reported through OnItemClick.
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
import com.dorsarex.model.ModelPastLogFood;
import com.dorsarex.model.Model_SensationLog_WS;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.List;

public class AdapterPastFoodLog extends BaseAdapter implements Filterable {

    private Context mContext;

    private List<ModelPastLogFood> filteredData = null;
    private List<ModelPastLogFood> originalData = null;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Picks how the type label is produced; the one-argument constructor leaves it at 0.
     */
    private int logType;
    private OnItemClick itemListener;
    private LayoutInflater mInflater;

    public AdapterPastFoodLog(Context context) {
        this.mContext = context;
    }

    public AdapterPastFoodLog(Context context, int logType) {
        this.mContext = context;
        this.logType = logType;
    }

    public List<ModelPastLogFood> getFilteredData() {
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
        // Null and empty both give 0, so the list can show before data arrives.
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
        // The position serves as the id and shifts when filtering removes rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public int getItemViewType(int position) {


        // Header rows give 1 and entries give 0, within the two declared view types.
        return filteredData.get(position).isSection() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ModelPastLogFood item = filteredData.get(position);
        int TYPE = getItemViewType(position);
        // Convert View is null means that simply assign new view type
        if (TYPE == 0) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = (LinearLayout) inflater.inflate(R.layout.row_pastfoodlog_item, parent, false);
            }
            KcsTextView txtType = (KcsTextView) convertView.findViewById(R.id.row_pastfoodlog_txtType);
            KcsTextView txtEdit = (KcsTextView) convertView.findViewById(R.id.row_pastfoodlog_txtEdit);
            KcsTextView txtItem = (KcsTextView) convertView.findViewById(R.id.row_pastfoodlog_txtItemName);
            txtItem.setText(item.getItemName());
            // For food and sensation logs, getType() must hold a whole number as text;
            // Integer.parseInt throws NumberFormatException otherwise.
            if (logType == CV.LOG_TYPE_FOOD) {
                txtType.setText(CM.getFoodTypeString(Integer.parseInt(item.getType())));
            } else if (logType == CV.LOG_TYPE_SENSATIONS) {
                txtType.setText(Model_SensationLog_WS.typeValueToReadableString(Integer.parseInt(item.getType())));
            } else {
                txtType.setText(item.getLogCategoryDisplayName());
            }
            txtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // The listener is re-set each bind so a recycled row reports its current item; nothing
            // is sent while no listener is set.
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

            // Headers keep their title in itemName and show it upper-cased; their type string is
            // never parsed.
            txtType.setText(item.getItemName().toString().toUpperCase());
        }
        return convertView;
    }


    //Filter List item
    private class ItemFilter extends android.widget.Filter {
        /**
         * Keeps each row whose lower-cased item name contains the lower-cased query, headers
         * included when their title matches. Example: "egg" keeps "Eggs" and drops "Toast"; an
         * empty query keeps all rows.
         */
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Each pass starts from the full list, so a shorter query widens the result again.
            final List<ModelPastLogFood> list = originalData;

            int count = list.size();
            final ArrayList<ModelPastLogFood> nlist = new ArrayList<ModelPastLogFood>(count);

            ModelPastLogFood filterableString;


            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.getItemName().toLowerCase().contains(filterString)) {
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
            // Swaps only the viewed list; originalData keeps every row.
            filteredData = (ArrayList<ModelPastLogFood>) results.values;
            notifyDataSetChanged();
        }

    }

    //Add Data in List
    public void addModelData(ModelPastLogFood item, boolean isSection) {
        // Stores the model by reference, sets its section flag, and resets the view to the full
        // list, so any active filter is dropped.
        if (originalData == null) {
            originalData = new ArrayList<ModelPastLogFood>();
        }
        ModelPastLogFood model = item;
        model.setSection(isSection);
        originalData.add(model);
        filteredData = originalData;
        notifyDataSetChanged();
    }
    /**
     * Builds a row from a title and a type string; the type only matters if the row is shown as an
     * entry under a food or sensation logType.
     */
    public void addModelData(String headerTitle,String type, boolean isSection) {
        if (originalData == null) {
            originalData = new ArrayList<ModelPastLogFood>();
        }
        ModelPastLogFood model = new ModelPastLogFood();
        model.setItemName(headerTitle);
        model.setType(type);
        model.setSection(isSection);
        originalData.add(model);
        filteredData = originalData;
        notifyDataSetChanged();
    }

    //Item click event
    public interface OnItemClick {
        /**
         * Called with the entry whose row was clicked.
         */
        void setOnItemClickListener(ModelPastLogFood inventory);

    }


}
