/*
 * Binds a list of dream log records to RecyclerView rows that all use one row layout. Each row
 * shows the note only when one is present, plus the category name with an icon chosen by matching
 * the category id against the sleep dream categories from the database. It also shows a ring
 * filled to the record's clarity percentage with a readable clarity label, and the dream time
 * reformatted for display. The list is held by reference in the public mList field, which
 * getItemCount and binding read directly, so a caller that changes it must notify the adapter.
 */
package com.dorsarex.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorvatro.KcsRingCircle;
import com.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.dorsarex.R;
import com.dorsarex.database.Tbl_LogCategoryType;
import com.dorsarex.modeldb.Model_DreamLog_DB;
import com.dorsarex.modeldb.Model_LogCategoryType_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.List;

public class AdapterSleepDreamList extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    public ArrayList<Model_DreamLog_DB> mList;

    public AdapterSleepDreamList(ArrayList<Model_DreamLog_DB> list,Activity act) {
        this.mList = list;
        this.activity = act;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates VHItem, so this check always passes.
        if (holder instanceof VHItem) {
            VHItem vhItem = (VHItem) holder;

            // A null or empty note hides the line. The text is still set below, so a hidden row
            // may hold "NOTES - null" until it is rebound with a note.
            if(mList.get(position).Note != null && mList.get(position).Note.length() > 0){
                vhItem.txtDreamNote.setVisibility(View.VISIBLE);
            } else {
                vhItem.txtDreamNote.setVisibility(View.GONE);
            }
            vhItem.txtDreamNote.setText("NOTES - "+mList.get(position).Note);

            vhItem.txtDreamCategoryName.setText(mList.get(position).LogCategoryDisplayName);
            // The icon is looked up on every bind, so the category table is queried each time a
            // row is shown.
            int iconResId = getIconForDreamCategory(mList.get(position).LogCategoryTypeId);
            KcsDrawable.setRoundWithImage(vhItem.imgIcon, activity.getResources().getColor(R.color.sleep_common), activity.getResources().getColor(R.color.sleep_common), (int) activity.getResources().getDimension(R.dimen.margin_5dp), 0, iconResId);
            // The ring fills to getDreamClarityInPercentage, with a 50%-opacity sleep colour and
            // the full sleep colour.
            KcsDrawable.setRingCircle(activity.getResources().getColor(R.color.sleep_common_with_50_percent_oapcity), activity.getResources().getColor(R.color.sleep_common), mList.get(position).getDreamClarityInPercentage(), 2, (int) activity.getResources().getDimension(R.dimen.margin_5dp), vhItem.ringCircle, 0);
            vhItem.txtDreamName.setText(activity.getResources().getString(R.string.sleepdreamlist_clarity));
            // The stored time must parse with the first pattern. The output has the full month
            // name, day, year and a 12-hour time with AM/PM marker.
            vhItem.txtDateTime.setText(CM.converDateFormate("yyyy-MM-dd HH:mm:ss", "MMMM dd, yyyy - hh:mm aaa", mList.get(position).DreamDateTime));

            // The raw clarity is passed through CM.getProportionalValue with 4 before it becomes
            // text, while the ring uses the percentage form instead.
            vhItem.txtDreamValue.setText(Model_DreamLog_DB.dreamclarityValueToReadableString(CM.getProportionalValue(mList.get(position).DreamClearity, 4)));

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sleepdreamlist, parent, false);
        return new VHItem(itemLayoutView);
    }

    /**
     * The ring, value and label views are looked up inside the nested ring layout. The category
     * name view comes from the row id ending in txtDreamValue.
     */
    class VHItem extends RecyclerView.ViewHolder {

        KcsTextView txtDateTime, txtDreamValue, txtDreamName, txtDreamCategoryName, txtDreamNote;
        ImageView imgIcon;
        KcsRingCircle ringCircle;
        View viewSleepCircle;

        public VHItem(View vi) {
            super(vi);
            txtDateTime = (KcsTextView) vi.findViewById(R.id.sleepdreamlist_txtDateTime);
            txtDreamNote = (KcsTextView) vi.findViewById(R.id.row_sleepdreamlist_txtDreamNotes);
            txtDreamCategoryName = (KcsTextView) vi.findViewById(R.id.row_sleepdreamlist_txtDreamValue);
            imgIcon = (ImageView) vi.findViewById(R.id.row_sleepdreamlist_imgIcon);
            viewSleepCircle = vi.findViewById(R.id.row_sleepdreamlist_ring_circle_with_properties1);
            ringCircle = (KcsRingCircle) viewSleepCircle.findViewById(R.id.CommonRingCircle_RingCirclePercentage);
            txtDreamValue = (KcsTextView) viewSleepCircle.findViewById(R.id.CommonRingCircle_txtPropertyValue);
            txtDreamName = (KcsTextView) viewSleepCircle.findViewById(R.id.CommonRingCircle_txtPropertyName);
        }
    }

    /**
     * Matches the id against the rows returned for (4, 1) in their returned order: first unknown,
     * second good, third bad, fourth weird. If no row matches, it returns 0. With fewer than four
     * rows, a missed match throws IndexOutOfBoundsException.
     */
    private int getIconForDreamCategory(int logCategoryTypeId){
        Tbl_LogCategoryType table_logCategoryType = new Tbl_LogCategoryType(activity);
        // dream categories of the sleep log
        List<Model_LogCategoryType_DB> dreamCategories = table_logCategoryType.getLogCategoryByLogTypeAndSubCategoryType(CV.LOG_TYPE_SLEEP, CV.LOG_TYPE_SLEEP_DREAMLOG_CATEGORY);
        int iconResId = 0;
        if(logCategoryTypeId == dreamCategories.get(0).LogCategoryTypeId){
            iconResId = R.drawable.sleep_unknownact;
        } else if(logCategoryTypeId == dreamCategories.get(1).LogCategoryTypeId){
            iconResId = R.drawable.sleep_goodact;
        } else if(logCategoryTypeId == dreamCategories.get(2).LogCategoryTypeId){
            iconResId = R.drawable.sleep_badact;
        } else if(logCategoryTypeId == dreamCategories.get(3).LogCategoryTypeId){
            iconResId = R.drawable.sleep_weirdact;
        }
        return iconResId;
    }
}
