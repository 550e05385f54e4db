/*
 * Shows a horizontal strip of causality-report rows, one per DataItem, inside a single
 * LinearLayout. setItems stores the list and mode, then addItems clears the strip and inflates
 * every row again. Each row gets a Holder that binds it and wires clicks, but only in
 * top-connection mode. Tapping a row toggles its add/new button panel and hides the panels of the
 * other rows; which row is open is tracked by the shared selectedPosition. The add and new buttons
 * call mButtonListener first, then the listeners given to setItems, and each button carries its
 * row's DataItem as its tag.
 */
package com.pelletix;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrolio.OnHorizontalButtonListener;
import com.dorsarex.R;
import com.dorsarex.databinding.RowHorizontalItemCausalityReportDetailBinding;
import com.dorsarex.utils.CM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class KcsCausalityReportHorizontalScrollView extends HorizontalScrollView {

    /**
     * This is the only direct child of the HorizontalScrollView, which allows just one; every row
     * is added here, so hideAll can walk its children.
     */
    private LinearLayout parentLayout;
    private LayoutInflater mInflater;
    private ArrayList<DataItem> dataItems;
    private HashMap<Integer, Integer> categoryToPosMap;
    private View.OnClickListener addButtonClick;
    private View.OnClickListener newButtonClick;
    private OnItemClickListener listener;
    private boolean isTopConnection;
    OnHorizontalButtonListener mButtonListener;
    /**
     * Holds the logTypeId of the last row whose panel was opened and is shared by all Holders; it
     * starts at 0, so a row with logTypeId 0 counts as already selected on its first tap.
     */
    private int selectedPosition;

    public KcsCausalityReportHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    public KcsCausalityReportHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KcsCausalityReportHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Rows sit side by side because a new LinearLayout is horizontal by default.
        parentLayout = new LinearLayout(getContext());
        parentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        categoryToPosMap = new HashMap<>();
        addView(parentLayout);
        // In the layout editor preview, one dummy row is shown instead of real data.
        if (isInEditMode())
            setItems(getDummyData(), false,null,null);
    }

    /**
     * isTopConnection must be stored before addItems runs, because each Holder constructor reads
     * it to decide whether to attach click handlers; the listeners passed here are read when a
     * button is tapped, not when it is built.
     */
    public void setItems(ArrayList<DataItem> dataItems, boolean isTopConnection, View.OnClickListener addButtonClick, View.OnClickListener newButtonClick) {
        this.dataItems = dataItems;
        this.isTopConnection = isTopConnection;
        this.addButtonClick = addButtonClick;
        this.newButtonClick = newButtonClick;
        addItems();
    }

    /**
     * This overload leaves addButtonClick and newButtonClick as an earlier call set them, so
     * rebuilt rows still forward taps to them.
     */
    public void setItems(ArrayList<DataItem> dataItems, boolean isTopConnection) {
        this.dataItems = dataItems;
        this.isTopConnection = isTopConnection;
        addItems();
    }

    public void setHorizontalButtonListener(OnHorizontalButtonListener listener){
        this.mButtonListener=listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any rows already in parentLayout with one row per data item.
     */
    private void addItems() {
        // Without this, the strip and hideAll's walk would also hold the rows of the previous
        // list.
        parentLayout.removeAllViews();

        Holder holder;

        /*Adding items of selected parent*/
        for (int i = 0; i < dataItems.size(); i++) {
            holder = createItem();
            holder.mBinding.rowHorizontalItemItemName.setText(dataItems.get(i).itemName);
            // Shows itemCount over itemTotalCount, not totalCount; the dummy item (count 12, item
            // total 1) shows "12/1".
            holder.mBinding.rowHorizontalItemBottomItemCount.setText(dataItems.get(i).itemCount + "/" + dataItems.get(i).itemTotalCount);
            // The ring is drawn from itemPercentage, with its two colours chosen by logTypeId and
            // its size taken from the 20dp dimension.
            KcsDrawable.setRingPercentageCircle(CM.getRingFirstColorByLogTypeForCausalityReport(getContext(), dataItems.get(i).logTypeId), CM.getColorByLogType(dataItems.get(i).logTypeId, getContext()), dataItems.get(i).itemPercentage, 2, (int) getResources().getDimension(R.dimen.margin_20dp), holder.mBinding.CommonRingCircleRingCirclePercentage, 0);
            // itemPercentage is shown as it is with a % sign; "0.#" keeps at most one decimal and
            // drops a trailing zero, so 39 gives "39%" and 12.5 gives "12.5%".
            String caculatedPercentage = String.valueOf(new DecimalFormat("0.#").format(Double.parseDouble(dataItems.get(i).itemPercentage + ""))) + "%";
            holder.mBinding.CommonRingCircleRingCirclePercentageText.setText(caculatedPercentage);
            holder.mBinding.rowHorizontalItemBottomPercentageText.setText(caculatedPercentage);
            KcsDrawable.setRoundButtonWithOnlyborderWithCenterText(holder.mBinding.topConnectionAddButton, (int) getResources().getDimension(R.dimen.margin_1dp), CM.getColorByLogType(dataItems.get(i).logTypeId, getContext()), 0, ContextCompat.getColor(getContext(), R.color.black_light), CM.getColorByLogType(dataItems.get(i).logTypeId, getContext()), ContextCompat.getColor(getContext(), R.color.white));
            KcsDrawable.setRoundButtonWithOnlyborderWithCenterText(holder.mBinding.topConnectionNewButton, (int) getResources().getDimension(R.dimen.margin_1dp), CM.getColorByLogType(dataItems.get(i).logTypeId, getContext()), 0, ContextCompat.getColor(getContext(), R.color.black_light), CM.getColorByLogType(dataItems.get(i).logTypeId, getContext()), ContextCompat.getColor(getContext(), R.color.white));
            // Both buttons carry the whole DataItem, so the add/new listeners can read it from
            // v.getTag().
            holder.mBinding.topConnectionAddButton.setTag(dataItems.get(i));
            holder.mBinding.topConnectionNewButton.setTag(dataItems.get(i));
            // Holder.onClick compares this logTypeId tag with selectedPosition; it is set after
            // the Holder exists but is only read on a tap.
            holder.mBinding.addNewButtonLayout.setTag(dataItems.get(i).logTypeId);
            holder.mBinding.causalityReportRowLayout.setTag(dataItems.get(i).logTypeId);

        }
    }

    private Holder createItem() {
        // Inflating with no root ignores the row's XML layout_ attributes; addView then gives the
        // row the LinearLayout's default wrap-content params.
        RelativeLayout row = (RelativeLayout) mInflater.inflate(R.layout.row_horizontal_item_causality_report_detail, null, false);
        parentLayout.addView(row);

        return new Holder(row);
    }


    private ArrayList<DataItem> getDummyData() {
        ArrayList<DataItem> temp = new ArrayList<>();
        temp.add(new DataItem("Item Name", 39, 12, 33, 1, 1, 1, "1",1));
        return temp;
    }


    /*Row holder class*/

    private class Holder implements View.OnClickListener {
        RowHorizontalItemCausalityReportDetailBinding mBinding;
        RelativeLayout parent;

        Holder(RelativeLayout parent) {
            // DataBindingUtil.bind attaches the generated binding to the inflated row, and the
            // Holder is also stored as the row's tag.
            mBinding = DataBindingUtil.bind(parent);
            this.parent = parent;
            parent.setTag(this);
            // When isTopConnection is false, neither the row nor its add/new buttons get listeners
            // here, so tapping them does nothing.
            if (isTopConnection) {
                parent.setOnClickListener(this);

                // mButtonListener runs before addButtonClick; both fields are read at tap time, so
                // a listener set after setItems still takes effect.
                mBinding.topConnectionAddButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonListener != null) {
                            mButtonListener.OnClickListener(mBinding.topConnectionAddButton);
                        }
                        if (addButtonClick != null) {
                            addButtonClick.onClick(v);
                        }
                    }
                });

                mBinding.topConnectionNewButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mButtonListener != null) {
                            mButtonListener.OnClickListener(mBinding.topConnectionNewButton);
                        }
                        if (newButtonClick != null) {
                            newButtonClick.onClick(v);
                        }
                    }
                });

            }
        }

        @Override
        public void onClick(View v) {
            // Only a click whose view is causalityReportRowLayout is handled; any other view falls
            // through and nothing happens.
            if (v == mBinding.causalityReportRowLayout) {
                // A second tap on the selected row (same logTypeId) just flips that row's own
                // panel and leaves the others alone; every row that shares this logTypeId takes
                // this branch.
                if (selectedPosition == ((int) mBinding.addNewButtonLayout.getTag())) {
                    if (mBinding.addNewButtonLayout.getVisibility() == GONE)
                        mBinding.addNewButtonLayout.setVisibility(VISIBLE);
                    else
                        mBinding.addNewButtonLayout.setVisibility(GONE);
                    return;
                }
                selectedPosition = ((int) mBinding.addNewButtonLayout.getTag());
                // hideAll also sets this row's panel to GONE, so the toggle below always opens it;
                // for example, tapping logTypeId 3 after 1 closes all panels, then shows row 3's.
                hideAll();

                if (mBinding.addNewButtonLayout.getVisibility() == GONE)
                    mBinding.addNewButtonLayout.setVisibility(VISIBLE);
                else
                    mBinding.addNewButtonLayout.setVisibility(GONE);

            }
        }

        void hideAll() {
            RelativeLayout tempLayout;
            int totalCount = parentLayout.getChildCount();

            for (int i = 0; i < totalCount; i++) {
                // The cast holds because createItem adds only inflated RelativeLayout rows and
                // addItems clears the strip first.
                tempLayout = (RelativeLayout) parentLayout.getChildAt(i);
                tempLayout.findViewById(R.id.add_new_button_layout).setVisibility(GONE);
            }

        }

    }

    public interface OnItemClickListener {

    }


    /*items data class*/
    public static class DataItem {
        private String itemName;
        private float itemPercentage;
        private int itemCount;
        private int totalCount;
        private int logTypeId;
        private int itemId;
        private int itemType;
        private  String itemValue;

        private int itemTotalCount;

        public String getItemName() {
            return itemName;
        }

        public int getItemCount() {
            return itemCount;
        }

        public int getLogTypeId() {
            return logTypeId;
        }

        public int getItemId() {
            return itemId;
        }

        public int getItemType() {
            return itemType;
        }

        public String getItemValue() {
            return itemValue;
        }

        /**
         * itemTotalCount is the count shown after the slash in the row text; totalCount is only
         * stored here.
         */
        public DataItem(String itemName,float itemPercentage,int itemCount,int totalCount,int logTypeId,int itemId,int itemType,String itemValue,int itemTotalCount) {
            this.itemName = itemName;
            this.itemPercentage = itemPercentage;
            this.itemCount = itemCount;
            this.totalCount = totalCount;
            this.logTypeId=logTypeId;
            this.itemId=itemId;
            this.itemType=itemType;
            this.itemValue=itemValue;
            this.itemTotalCount=itemTotalCount;

        }

    }
}
