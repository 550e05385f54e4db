/*
 * Feeds a WearableListView with one row per ModelDashboardWear, each row showing an icon, a
 * log-type name and a progress line. Rows are inflated from row_dashboard, and their views are
 * looked up once in ItemViewHolder. Binding picks the background, title colour and description
 * from the item's log type and from whether it is enabled. The adapter keeps the list object
 * handed to its constructor, and addAll appends to that same list.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.wearable.view.CircledImageView;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsarex.R;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.mobilewear.model.ModelDashboardWear;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;

public class AdptDashboard extends WearableListView.Adapter {
    private final LayoutInflater mInflater;
    private Context context;

    /**
     * The same list object passed to the constructor, so changes the caller makes to it show after
     * a refresh.
     */
    private ArrayList<ModelDashboardWear> mListDashboard;

    public ArrayList<ModelDashboardWear> getmListDashboard() {
        return mListDashboard;
    }

    public AdptDashboard(Context context, ArrayList<ModelDashboardWear> myDataset) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        mListDashboard = myDataset;
    }

    @Override
    public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.row_dashboard, parent, false));
    }

    @Override
    public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Icon and title depend only on the log type and are set for enabled and disabled rows
        // alike.
        itemHolder.mCircledImageView.setImageResource(KcsDrawable.getThumbByLogEntry(mListDashboard.get(position).getLogType(),context));
        itemHolder.mItemTxtTitle.setText(CM.getLogNameUsingLogType(mListDashboard.get(position).getLogType(), context));
        if (mListDashboard.get(position).isEnabled()) {
            itemHolder.mCircledImageViewParent.setBackground(KcsDrawable.getCircleBackgroundByLogType(mListDashboard.get(position).getLogType(), context));
            // Restores the colours saved when the holder was made, since a recycled holder may
            // still carry the grey from a disabled row.
            itemHolder.mItemTxtTitle.setTextColor(itemHolder.mTitleColors);
            // Description format depends on the log type
            if (mListDashboard.get(position).getLogType() == CV.LOG_TYPE_FOOD || mListDashboard.get(position).getLogType() == CV.LOG_TYPE_DRINK ||
                    mListDashboard.get(position).getLogType() == CV.LOG_TYPE_SUPPLEMENTS || mListDashboard.get(position).getLogType() == CV.LOG_TYPE_SENSATIONS ||
                    mListDashboard.get(position).getLogType() == CV.LOG_TYPE_MOOD) {
                // These types show achieved against goal in one shared format; for example,
                // achieved 3 and goal 8 fill the two placeholders of
                // dashboard_desc_food_drnk_sup_sens_mood.
                itemHolder.mItemTxtDesc.setText(context.getResources().getString(R.string.dashboard_desc_food_drnk_sup_sens_mood, mListDashboard.get(position).getAchieved(), mListDashboard.get(position).getGoal()));
            } else if (mListDashboard.get(position).getLogType() == CV.LOG_TYPE_POO || mListDashboard.get(position).getLogType() == CV.LOG_TYPE_LOO) {
                // Poo and loo show only the achieved count.
                itemHolder.mItemTxtDesc.setText(context.getResources().getString(R.string.dashboard_desc_pooloo, mListDashboard.get(position).getAchieved()));
            } else if (mListDashboard.get(position).getLogType() == CV.LOG_TYPE_LIFE || mListDashboard.get(position).getLogType() == CV.LOG_TYPE_EXERCISE) {
                // Life and exercise also show achieved against goal but use their own format
                // string.
                itemHolder.mItemTxtDesc.setText(context.getResources().getString(R.string.dashboard_desc_lifeexercise, mListDashboard.get(position).getAchieved(), mListDashboard.get(position).getGoal()));
            } else {
                itemHolder.mItemTxtDesc.setText(mListDashboard.get(position).getAchieved());
            }

        } else {
            // A disabled log type gets the track-off background, a dark grey title and the fixed
            // trackable-off text, so achieved and goal are not shown.
            itemHolder.mCircledImageViewParent.setBackground(KcsDrawable.getCircleBackgroundByLogTypeTrackOff(mListDashboard.get(position).getLogType(), context));
            itemHolder.mItemTxtTitle.setTextColor(KcsDrawable.getResolvedColorCompat(context, R.color.caldroid_darker_gray));
            itemHolder.mItemTxtDesc.setText(context.getResources().getString(R.string.dashboard_trackable_off));
        }
        // The row's view id is set to its adapter position at bind time and changes whenever the
        // holder is rebound.
        itemHolder.itemView.setId(position);
    }

    public void addAll(ArrayList<ModelDashboardWear> list) {
        // Only appends; no change notification is sent from here, so the list view is refreshed
        // separately.
        mListDashboard.addAll(list);
    }

    @Override
    public int getItemCount() {
        return mListDashboard.size();
    }

    /**
     * ViewHolder for a dashboard row: a circled icon, a title and a description.
     */
    public static class ItemViewHolder extends WearableListView.ViewHolder {

        public TextView mItemTxtTitle;
        private CircledImageView mCircledImageView;
        private TextView mItemTxtDesc;
        private View mCircledImageViewParent;
        private ColorStateList mTitleColors;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mCircledImageView = (CircledImageView) itemView.findViewById(R.id.wear_dashboard_icon);
            mItemTxtTitle = (TextView) itemView.findViewById(R.id.wear_dashboard_title);
            // Captured from the layout before any binding changes it, so onBindViewHolder can
            // return enabled rows to the original title colours.
            mTitleColors = mItemTxtTitle.getTextColors();
            mItemTxtDesc = (TextView) itemView.findViewById(R.id.wear_dashboard_desc);
            mCircledImageViewParent = itemView.findViewById(R.id.wear_dashboard_icon_parent);

        }
    }
}
