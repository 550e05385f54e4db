/*
 * Shows saved causality reports in a list that mixes section header rows and report rows, with a
 * text filter and swipe-to-reveal delete. Rows are appended to originalData through addModelData.
 * getCount, getItem and getView read filteredData, which points at originalData again after every
 * add and is replaced by ItemFilter with a case-insensitive match on report names. Report rows are
 * KcsSwipeLayout views whose swipe listener reads the bound position from a tag refreshed on each
 * getView, so a recycled row acts on its current item. Swiping marks a report selected and shows
 * its delete label, which calls back into ActCausalitySavedReportListScreen.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrolio.OnSwipeListener;
import com.pelletix.KcsSwipeLayout;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.activity.ActCausalitySavedReportListScreen;
import com.dorsarex.utils.CM;
import com.brariMex.responseModel.ModelResponseSavedReportList.SavedList;

import java.util.ArrayList;
import java.util.List;

public class AdapterSavedReport extends BaseAdapter implements Filterable {

    /**
     * View type ids returned by getItemViewType; they must stay below the count of 2 from
     * getViewTypeCount.
     */
    private final int TYPE_SECTION = 0;
    private final int TYPE_ITEM = 1;

    /**
     * Every row ever added, headers included, in insertion order; the filter always searches this
     * full list.
     */
    private List<SavedList> originalData = null;
    /**
     * Rows currently shown; after each addModelData it is the same list object as originalData.
     */
    private List<SavedList> filteredData = null;
    private ActCausalitySavedReportListScreen mContext;
    /**
     * A single filter instance, returned on every getFilter call.
     */
    private ItemFilter mFilter = new ItemFilter();

    private OnItemClick itemListener;
    LayoutInflater inflater;
    /**
     * Period labels loaded once from resources; getView indexes them by each report's period.
     */
    private String[] reportPeriods;
    public AdapterSavedReport(ActCausalitySavedReportListScreen mContext) {
        this.mContext = mContext;
        inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        reportPeriods = mContext.getResources().getStringArray(R.array.saved_report_period_array);
    }

    public List<SavedList> getFilteredData() {
        return filteredData;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both sides are lower-cased, so the match ignores case: "wee" matches "Weekly Sleep".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            // Header rows are tested too, so a header stays only if its own name matches the text.
            final List<SavedList> list = originalData;

            int count = list.size();
            final ArrayList<SavedList> nlist = new ArrayList<SavedList>(count);

            SavedList filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.reportName.toLowerCase().contains(filterString)) {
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
            // Replaces the shown rows without touching originalData, so clearing the filter text
            // restores every row.
            filteredData = (ArrayList<SavedList>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * add section data in arraylist
     */
    public void addModelData(SavedList object, boolean isSection) {

        if (originalData == null)
            originalData = new ArrayList<>();


        SavedList savedReport = object;
        // Sets the section flag on the caller's object itself; no copy is made.
        savedReport.isSection = isSection;
        originalData.add(savedReport);

        // Any active filter result is dropped, and the full list is shown again after each add.
        filteredData = originalData;
        notifyDataSetChanged();
    }

    public void addModelData(String item_name, boolean isSection) {

        if (originalData == null)
            originalData = new ArrayList<>();


        // Builds a row from the name alone; only the name and the section flag are set.
        SavedList savedReport = new SavedList();
        savedReport.isSection = isSection;
        savedReport.reportName = item_name;
        originalData.add(savedReport);

        filteredData = originalData;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClick itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Caches view lookups per row; section rows fill only txtrowReportName, so the other fields
     * are touched only for TYPE_ITEM rows.
     */
    public class ViewHolder {
        public KcsTextView saved_report_txtdelete;
        KcsTextView txtrowReportName;
        KcsTextView txtrowReportCount;
        KcsTextView save_report_weeklyText;
        LinearLayout save_report_logtype_icons;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions within filteredData, so they change whenever the filter changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // TYPE_ITEM & TYPE_SECTION.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (filteredData.get(position).isSection) {
            return TYPE_SECTION;
        } else {
            return TYPE_ITEM;
        }
    }
    @Override
    public View getView(final int position, View row, ViewGroup parent) {
        int rowType = getItemViewType(position);
        System.out.println("getView " + position + " " + row + " type = " + rowType);
        ViewHolder holder = null;

        if (row == null) {
            holder = new ViewHolder();

            switch (rowType) {
                case TYPE_ITEM:

                    // A null parent is passed to inflate, so the row is not attached while it is
                    // inflated.
                    row = (LinearLayout) inflater.inflate(R.layout.row_saved_report, null);
                    holder.txtrowReportName = (KcsTextView) row.findViewById(R.id.saved_report_name);
                    holder.txtrowReportCount = (KcsTextView) row.findViewById(R.id.saved_report_total_count);
                    holder.save_report_logtype_icons = (LinearLayout) row.findViewById(R.id.save_report_logtype_icons);
                    holder.save_report_weeklyText = (KcsTextView) row.findViewById(R.id.save_report_weeklyText);
                    holder.saved_report_txtdelete = (KcsTextView) row.findViewById(R.id.saved_report_txtdelete);

                    // Applies the selection state at first inflation; rebinding below applies it
                    // again for recycled rows.
                    if (filteredData.get(position).isSelected()) {
                        holder.saved_report_txtdelete.setVisibility(View.VISIBLE);
                        holder.saved_report_txtdelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.i("log_tag","data id :"+filteredData.get(position).getReportId());
                                mContext.deleteSelectedreport(filteredData.get(position),position);
                            }
                        });
                    } else {
                        holder.saved_report_txtdelete.setVisibility(View.GONE);
                    }
                    // The listeners capture this row's holder, so they keep working on the same
                    // views when the row is reused for another position.
                    final ViewHolder rowHolder = holder;
                    ((KcsSwipeLayout) row).setOnSwipeListener(new OnSwipeListener() {

                        @Override
                        public void onSingleTap(KcsSwipeLayout view) {
                            // The position comes from the tag set on each bind, not from the
                            // captured position, so a tap on a recycled row targets its current
                            // item.
                            int listPos = (int) view.getTag(view.getId());
                            // A tap while the delete label is showing only hides the label and
                            // does not open the report.
                            if (rowHolder.saved_report_txtdelete.getVisibility() == View.VISIBLE) {
                                rowHolder.saved_report_txtdelete.setVisibility(View.GONE);
                            } else {
                                mContext.setOnItemClickListener(filteredData.get(listPos));
                            }

                        }

                        @Override
                        public void onSwipe(KcsSwipeLayout layout, int state) {
                            // Only swipe state 2 marks the report selected and reveals the delete
                            // label.
                            if (state == 2) {
                                final int listPos = (int) layout.getTag(layout.getId());
                                filteredData.get(listPos).setSelected(true);
                                if(rowHolder.saved_report_txtdelete.getVisibility() == View.GONE){
                                    rowHolder.saved_report_txtdelete.setVisibility(View.VISIBLE);
                                    rowHolder.saved_report_txtdelete.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Log.i("log_tag","data id :"+filteredData.get(listPos).getReportId());
                                            mContext.deleteSelectedreport(filteredData.get(listPos),listPos);
                                        }
                                    });
                                }

                            }
                        }


                    });
                    break;
                case TYPE_SECTION:
                    row = (LinearLayout) inflater.inflate(R.layout.row_saved_report_header, null);
                    holder.txtrowReportName = (KcsTextView) row.findViewById(R.id.row_saved_report_txtheader);
                    break;

            }


            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }
        // Every row's name is first set upper-cased; report rows then overwrite it with the
        // original case, so only headers show upper-case.
        final SavedList item = filteredData.get(position);
        holder.txtrowReportName.setText(item.reportName.toUpperCase());
        if (rowType == TYPE_ITEM) {
            KcsSwipeLayout swipeLayout = (KcsSwipeLayout) row;
            swipeLayout.setTag(swipeLayout.getId(), position);
            holder.txtrowReportName.setText(item.reportName);
            if (filteredData.get(position).isSelected()) {

                // Because this item is selected, the loop hides a visible delete label, which is
                // then shown again below with the animation.
                for (SavedList data : filteredData) {
                    if (data.isSelected()) {
                        if (holder.saved_report_txtdelete.getVisibility() == View.VISIBLE) {
                            holder.saved_report_txtdelete.setVisibility(View.GONE);
                        }
                    }
                }
                holder.saved_report_txtdelete.setVisibility(View.VISIBLE);
                CM.startSwipeVisibleAnimation(holder.saved_report_txtdelete);
                holder.saved_report_txtdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("log_tag","data id :"+filteredData.get(position).getReportId());
                        mContext.deleteSelectedreport(filteredData.get(position),position);
                    }
                });


            } else {
                holder.saved_report_txtdelete.setVisibility(View.GONE);
            }
            holder.saved_report_txtdelete.setId(position);
            // reportPeriod is a 1-based number stored as text: "1" selects reportPeriods[0].
            holder.save_report_weeklyText.setText(reportPeriods[Integer.parseInt(item.reportPeriod)-1]);

            String strLabel = "";

            // The plural label is used only above one variable: 3 items give "(3) " followed by
            // the plural string, while 0 or 1 use the singular.
            if (item.getListOfItems().size() > 1) {
                strLabel= "(" + item.getListOfItems().size() + ") " + mContext.getResources().getString(R.string.saved_report_row_variables);
            } else {
                strLabel = "(" + item.getListOfItems().size() + ") " + mContext.getResources().getString(R.string.saved_report_row_variable);
            }

            holder.txtrowReportCount.setText(strLabel);

            // One icon per distinct log type
            ArrayList<Integer> typList = new ArrayList<>();
            // A recycled row still holds the icons from its previous item, so they are removed
            // before rebuilding.
            holder.save_report_logtype_icons.removeAllViews();
            for (int i = 0; i < item.getListOfItems().size(); i++) {
                // Only the first item of each type id adds an icon, in order of first appearance:
                // types 2, 5, 2 give two icons, for 2 and then 5.
                if (!typList.contains(item.getListOfItems().get(i).getDorsaRexTypeId())) {
                    typList.add(item.getListOfItems().get(i).getDorsaRexTypeId());
                    ImageView im = new ImageView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    im.setLayoutParams(lp);
                    im.setBackgroundResource(CM.getSmallThumbByLogType(item.getListOfItems().get(i).getDorsaRexTypeId()));
                    holder.save_report_logtype_icons.addView(im);
                }

            }
            // itemListener is called without a null check, so setItemClickListener must be called
            // before a report row is clicked.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.setOnItemClickListener(item);
                }
            });

        }
        return row;
    }

    public interface OnItemClick {
        void setOnItemClickListener(SavedList object);
    }
}
