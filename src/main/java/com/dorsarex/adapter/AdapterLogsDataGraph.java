/*
 * Supplies ViewPager pages, one ring chart for each inner list of ring models. instantiateItem
 * inflates a KcsRingCircleInCircle, fills it through KcsDrawable.setRingCircleInCircle, adds it to
 * the pager and returns the view itself as the page key. Because of that, isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvatro.KcsRingCircleInCircle;
import com.pelletix.KcsDrawable;
import com.dorsarex.R;
import com.dorsarex.model.ModelKcsRingCircleInCircle;

import java.util.ArrayList;

public class AdapterLogsDataGraph extends PagerAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Holds one element per page; the page count follows its size, and the list is used by
     * reference.
     */
    private final ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryList;

    public AdapterLogsDataGraph(Context context,ArrayList<ArrayList<ModelKcsRingCircleInCircle>> aryList) {
        this.context = context;
        this.aryList = aryList;
    }

    @Override
    public int getCount() {
        return aryList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity is the match.
        return (view == (KcsRingCircleInCircle) object);
    }

    @Override

    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        KcsRingCircleInCircle itemView = (KcsRingCircleInCircle) inflater.inflate(R.layout.row_logs_data_ring_circle_in_circle, container, false);
        KcsDrawable.setRingCircleInCircle(aryList.get(position), itemView);

        // The container is cast to ViewPager, so this adapter works only inside one.
        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(itemView);

        return itemView;

    }

    @Override

    public void destroyItem(ViewGroup container, int position, Object object) {

        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView((KcsRingCircleInCircle) object);

    }
}
