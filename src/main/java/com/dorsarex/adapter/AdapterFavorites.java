/*
 * Shows favorites as a list of header rows and swipeable favorite rows, with a text filter on
 * favorite names. addModelData appends rows to originalData and points filteredData at that same
 * list. ItemFilter later swaps in a narrowed copy, and getCount, getItem and getView read only
 * filteredData. getView inflates each row view once, caches its child views in a ViewHolder, and
 * rebinds them on every call. It also stores the row position on the swipe layout, so listeners
 * attached at inflation can find the item the row shows now. Row clicks, taps and remove presses
 * leave the adapter through OnItemClick.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import com.selrolio.OnSwipeListener;
import com.pelletix.KcsSwipeLayout;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.modeldb.Model_MasterFavorite_DB;

import java.util.ArrayList;
import java.util.List;

public class AdapterFavorites extends BaseAdapter implements Filterable {


    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list the view reads; it is the same instance as originalData until a filter result
     * replaces it.
     */
    private List<Model_MasterFavorite_DB> filteredData = null;
    /**
     * Every added row in insertion order, headers included; filtering always searches this list,
     * so narrowing never loses rows.
     */
    private List<Model_MasterFavorite_DB> originalData = null;
    private ItemFilter mFilter = new ItemFilter();
    private OnItemClick itemListener;
    /**
     * When true, favorite rows show a "Select" button and get no swipe listener.
     */
    private boolean isfromCausality = false;

    /**
     * View type codes from getItemViewType; they must stay in the range 0 to getViewTypeCount() -
     * 1, which here means 0 and 1.
     */
    private final int TYPE_SECTION = 1;
    private final int TYPE_ITEM = 0;

    public AdapterFavorites(Context context) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public List<Model_MasterFavorite_DB> getFilteredData() {
        return filteredData;
    }

    /**
     * Stores the caller's model by reference and overwrites its isSection flag. Resetting
     * filteredData to the full list means any add drops an active filter.
     */
    public void addModelData(Model_MasterFavorite_DB item, boolean isSection) {
        if (originalData == null) {
            originalData = new ArrayList<Model_MasterFavorite_DB>();
        }
        Model_MasterFavorite_DB model = item;
        model.isSection = isSection;
        originalData.add(model);
        filteredData = originalData;

        notifyDataSetChanged();
    }

    /**
     * Builds a new model from the strings; a header row only uses FavName, which is shown
     * upper-cased.
     */
    public void addModelData(String FavName, String FavItemName, boolean isSection) {
        if (originalData == null) {
            originalData = new ArrayList<Model_MasterFavorite_DB>();
        }
        Model_MasterFavorite_DB model = new Model_MasterFavorite_DB();

        model.FavName = FavName;
        model.FavItemNames = FavItemName;
        model.isSection = isSection;

        originalData.add(model);
        filteredData = originalData;

        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public void setIsfromCausality(boolean isfromCausality) {
        this.isfromCausality = isfromCausality;
    }

    public void setItemClickListener(OnItemClick listener) {
        this.itemListener = listener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the list can be shown before any row is
        // added.
        int count;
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
        // The position doubles as the id, so ids shift whenever filtering removes rows above an
        // item.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // With two types, the ListView only hands back a recycled view of the same type, and the
        // ViewHolder cast in getView relies on that.
        return 2;
    }

    public int getItemViewType(int position) {
        return filteredData.get(position).isSection ? TYPE_SECTION : TYPE_ITEM;
    }


    public class ViewHolder {

        /**
         * Filled once at inflation and kept as the row view's tag; header rows set only
         * txtFavoriteName, so the other fields stay null for them.
         */
        KcsTextView txtFavoriteName, txtItemName;
        public KcsTextView txtDelete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final Model_MasterFavorite_DB item = filteredData.get(position);
        int rowType = getItemViewType(position);
        // Listeners attached in this branch stay with the view through recycling, so they look up
        // the item from the stored position rather than capturing it.
        if (convertView == null) {
            holder = new ViewHolder();
            switch (rowType) {
                case TYPE_ITEM:
                    convertView = (LinearLayout) mInflater.inflate(R.layout.row_favorites_item, parent, false);

                    holder.txtFavoriteName = (KcsTextView) convertView.findViewById(R.id.row_favorites_txtFavName);
                    holder.txtItemName = (KcsTextView) convertView.findViewById(R.id.row_favorites_txtItemName);
                    holder.txtDelete = (KcsTextView) convertView.findViewById(R.id.row_favorites_txtRemove);

                    //for casuality screen select hide remove button and show select button
                    if (isfromCausality) {
                        // In causality mode, the button starts visible with the text "Select" and
                        // no swipe listener is attached.
                        holder.txtDelete.setVisibility(View.VISIBLE);
                        holder.txtDelete.setText("Select");
                    } else {
                        holder.txtDelete.setVisibility(View.VISIBLE);
                        // Copied to a final local so the anonymous listener can reach the cached
                        // button.
                        final ViewHolder finalHolder = holder;
                        ((KcsSwipeLayout) convertView).setOnSwipeListener(new OnSwipeListener() {
                            @Override
                            public void onSwipe(KcsSwipeLayout layout, int swipeState) {
                                // On swipe state 2, the item under the row is marked selected. If
                                // the remove button is hidden, it is shown and wired to report
                                // that item for removal.
                                if (swipeState == 2) {
                                    // Reads the position that the bind step writes under the
                                    // layout's own id as the tag key.
                                    int pos = (int) layout.getTag(layout.getId());
                                    final Model_MasterFavorite_DB model = filteredData.get(pos);
                                    model.setSelected(true);

                                    if (finalHolder.txtDelete.getVisibility() == View.INVISIBLE) {
                                        finalHolder.txtDelete.setVisibility(View.VISIBLE);
                                        finalHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (itemListener != null) {
                                                    itemListener.setOnRemoveItemClickListener(model);
                                                }
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onSingleTap(KcsSwipeLayout layout) {
                                // A tap first dismisses a visible remove button; only a tap while
                                // the button is hidden counts as an item click.
                                if (finalHolder.txtDelete.getVisibility() == View.VISIBLE) {
                                    finalHolder.txtDelete.setVisibility(View.INVISIBLE);
                                } else {
                                    // The item is resolved from the position stored on the layout,
                                    // not from the row it was inflated for.
                                    if (itemListener != null) {
                                        // recycled rows: resolve the item from the position stored on the layout
                                        itemListener.setOnItemClickListener(filteredData.get((int) layout.getTag(layout.getId())));
                                    }
                                }
                            }
                        });

                    }


                    break;

                case TYPE_SECTION:

                    convertView = (LinearLayout) mInflater.inflate(R.layout.row_pastlogfood_header, parent, false);
                    holder.txtFavoriteName = (KcsTextView) convertView.findViewById(R.id.pastfoodlog_row_alpha_txtHeader);

                    break;
            }

            // The holder rides on the view, so a recycled view skips every findViewById.
            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }


        // Header rows keep this upper-cased name; favorite rows overwrite it with the name as
        // stored.
        holder.txtFavoriteName.setText(item.FavName.toUpperCase());


        if (rowType == 0) {


            KcsSwipeLayout layout = (KcsSwipeLayout) convertView;
            // Stores the current position for the swipe and tap listeners; without it, a recycled
            // row would report the item it was first made for.
            layout.setTag(layout.getId(), position);

            holder.txtFavoriteName.setText(item.FavName);
            holder.txtItemName.setText(item.FavItemNames);

            //for casuality screen select hide remove button and show select button
            if (isfromCausality) {
                // The causality styling is reapplied on every bind because a recycled view keeps
                // whatever was set on it last.
                holder.txtDelete.setVisibility(View.VISIBLE);
                holder.txtDelete.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                holder.txtDelete.setTextColor(Color.parseColor("#aeaeae"));
                holder.txtDelete.setText("Select");
            } else {
                // The button stays hidden until a swipe reveals it. Its click handler is reset on
                // each bind, so it removes the item this row now shows.
                holder.txtDelete.setVisibility(View.INVISIBLE);
                holder.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.setOnRemoveItemClickListener(item);
                        }
                    }
                });
            }

            // The button's view id is replaced by the row position; later access goes through the
            // holder, not findViewById.
            holder.txtDelete.setId(position);

            // Set again on every bind so a whole-row click reports the current item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemListener.setOnItemClickListener(item);
                }
            });

        }

        return convertView;
    }

    //Item click event
    public interface OnItemClick {

        /**
         * Called for a row click or tap with the item it shows.
         */
        void setOnItemClickListener(Model_MasterFavorite_DB inventory);

        /**
         * Called when the remove button revealed by a swipe is pressed.
         */
        void setOnRemoveItemClickListener(Model_MasterFavorite_DB inventory);
    }

    //Filter List item
    private class ItemFilter extends android.widget.Filter {
        /**
         * Per Android's Filter, this runs off the UI thread. It keeps each row whose lower-cased
         * FavName contains the lower-cased query, so a header survives only if its own name
         * matches. Example: the query "Ap" becomes "ap"; "Apple" becomes "apple" and matches,
         * while "Banana" does not. An empty query keeps every row.
         */
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Starting from the full list each time means a shorter query typed after a longer one
            // widens the result again.
            final List<Model_MasterFavorite_DB> list = originalData;

            int count = list.size();
            final ArrayList<Model_MasterFavorite_DB> nlist = new ArrayList<Model_MasterFavorite_DB>(count);

            Model_MasterFavorite_DB filterableString;


            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.FavName.toLowerCase().contains(filterString)) {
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
            // Runs on the UI thread, replaces only the viewed list and leaves originalData intact.
            filteredData = (ArrayList<Model_MasterFavorite_DB>) results.values;
            notifyDataSetChanged();
        }

    }


}
