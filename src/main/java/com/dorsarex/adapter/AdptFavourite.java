/*
 * Feeds a list of favourite items, with an alphabet header on the first row for each starting
 * letter. Both constructors run fillSections, which maps each upper-cased first letter to the
 * index of the first item that has it. onBindViewHolder compares a row's position with that index
 * to decide whether the header shows. A tap on the item text or on the whole row hands the item
 * stored as the text view's tag to the listener set through setOnItemClickListener. The two
 * constructors differ only in how the section-letter colour is chosen.
 */
package com.dorsarex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.activity.ActFavourite;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.listener.OnRecycleFavItemClickListener;
import com.dorsarex.mobilewear.model.ModelFavouriteWear;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public class AdptFavourite extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both colours are read by ItemViewHolder's constructor, so they are set before any holder is
     * created.
     */
    public int sectionTextColor;
    public int color;
    private Activity context;
    private final LayoutInflater mInflater;
    private ArrayList<ModelFavouriteWear> mItems;
    public ArrayList<String> mSectionList;
    /**
     * Only the first index seen for each letter is kept, because later items with the same letter
     * are skipped by the containsKey check.
     */
    LinkedHashMap<String, Integer> mMapIndex = new LinkedHashMap<>();
    /**
     * May stay null; taps are then ignored.
     */
    OnRecycleFavItemClickListener mListner;

    public AdptFavourite(Activity context, ArrayList<ModelFavouriteWear> mItems, int type) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mItems = mItems;
        // This constructor colours the section letters by log type; the other, with no log type,
        // uses the row layout's colour.
        sectionTextColor = KcsDrawable.getColorByLogType(type, context);
        color = context.getResources().getColor(R.color.dark_grey);
        fillSections();
    }

    public void setOnItemClickListener(OnRecycleFavItemClickListener listener) {
        this.mListner = listener;
    }


    public AdptFavourite(ActFavourite context, ArrayList<ModelFavouriteWear> mItems) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mItems = mItems;
        // Without a log type, section letters use the light_sky_blue_color resource.
        sectionTextColor = context.getResources().getColor(R.color.light_sky_blue_color);
        color = context.getResources().getColor(R.color.dark_grey);
        fillSections();
    }

    private void fillSections() {
        // Example: names "apple", "Avocado", "beans" give A→0 and B→2, so headers appear on rows 0
        // and 2. Rows group under their letter only if the list arrives sorted by name: for
        // "apple", "beans", "avocado", the third row has no header and sits under B.
        for (int i = 0; i < mItems.size(); i++) {
            String name = mItems.get(i).getFavouriteName();
            // Empty names add no section.
            if (name.length() > 0) {
                String indexString = name.substring(0, 1).toUpperCase();
                if (!mMapIndex.containsKey(indexString)) {
                    mMapIndex.put(indexString, i);
                }
            }
        }
        Set<String> sectionLetters = mMapIndex.keySet();
        // create a list from the set to sort
        mSectionList = new ArrayList<String>(sectionLetters);
        // mSectionList is sorted by letter, independent of the map's insertion order.
        Collections.sort(mSectionList);
        String sections[] = new String[mSectionList.size()];
        mSectionList.toArray(sections);
    }

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.row_favourite_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ModelFavouriteWear mItem = mItems.get(position);
        String section = getSection(mItem);
        // For an empty name getSection returns an empty string, which is never a key, so the row
        // gets no header.
        Integer sectionPosition = mMapIndex.get(section);
        itemViewHolder.bind(mItem, section, sectionPosition != null && sectionPosition == position);
        itemViewHolder.mItemTxtItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListner) {
                    // The tag is the model set in bind, so the listener gets the item this row
                    // currently shows, even after recycling.
                    mListner.OnClickListener((ModelFavouriteWear) v.getTag());
                }
            }
        });
        itemViewHolder.lnrMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards a tap anywhere on the row to the item text's listener, so both paths
                // deliver the same item.
                itemViewHolder.mItemTxtItem.performClick();
            }
        });
    }

    private String getSection(ModelFavouriteWear mItem) {
        // A one-character name returns the whole name upper-cased, the same as its first letter;
        // an empty name returns an empty string.
        if (mItem.getFavouriteName().length() <= 1) {
            return mItem.getFavouriteName().toUpperCase();
        } else {
            return mItem.getFavouriteName().substring(0, 1).toUpperCase();
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * ViewHolder for a favourite row with an optional alphabet section header.
     */
    public class ItemViewHolder extends WearableListView.ViewHolder {

        public TextView mItemTxtItemValue;
        public TextView mItemTxtItem;
        public TextView mtxtSection;
        LinearLayout lnrSubView;
        LinearLayout lnrMain;

        public ItemViewHolder(View itemView) {
            super(itemView);
            lnrMain = (LinearLayout) itemView.findViewById(R.id.row_favourite_item_lnrMain);
            lnrSubView = (LinearLayout) itemView.findViewById(R.id.row_favourite_item_lnrSubView);
            // Reading the adapter's color and sectionTextColor needs the enclosing instance, so
            // this holder is an inner class rather than a static one.
            lnrSubView.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(color));
            // mItemTxtItem is bound to the txtItemValue view and shows the item name, while
            // mItemTxtItemValue is bound to txtItem and shows the favourite name.
            mItemTxtItem = (TextView) itemView.findViewById(R.id.row_favourite_item_txtItemValue);
            mItemTxtItemValue = (TextView) itemView.findViewById(R.id.row_favourite_item_txtItem);
            mtxtSection = (TextView) itemView.findViewById(R.id.row_favourite_item_txtSectionValue);
            mtxtSection.setTextColor(sectionTextColor);
        }

        public void bind(ModelFavouriteWear mItem, String section, boolean isAlphabetSection) {
            mItemTxtItem.setTag(mItem);
            mItemTxtItem.setText(mItem.getItemName());
            mItemTxtItemValue.setText(mItem.getFavouriteName());
            mtxtSection.setText(section);
            // GONE rather than INVISIBLE, so rows without a header take no space for it.
            mtxtSection.setVisibility(isAlphabetSection ? View.VISIBLE : View.GONE);
        }


    }
}
