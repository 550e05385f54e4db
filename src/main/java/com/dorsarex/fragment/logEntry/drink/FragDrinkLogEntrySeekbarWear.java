/*
 * Drives a wearable page where each drink item gets a labelled interval seek bar, and each bar's
 * position is written back into the shared drink-log model held by actGeneric. onRefresh picks
 * where the items come from. For drink type 1 with a positive favorite id it sends a request over
 * the wearable manager and waits; otherwise it builds rows from the items already in the model.
 * The reply arrives as a local broadcast, which the inner receiver parses into the model before
 * rebuilding the rows with fillData. The done button stays disabled until rows exist, then passes
 * control to actGeneric.webCallAddUpdate.
 */
package com.dorsarex.fragment.logEntry.drink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.R;
import com.dorsarex.common.WearableCommonManager;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.pelletix.KcsButton;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.utils.KcsLog;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.mobilewear.model.ModelDrinkFavoriteItemList;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragDrinkLogEntrySeekbarWear extends FragLogEntryAbsWear {


    /**
     * Taken from the host in onCreateView and handed to a new WearableSenderMessage on each
     * refresh that requests favorite items.
     */
    protected WearableCommonManager mWearableCommonManager;
    protected WearableSenderMessage mWearableMessage;
    private View mView;
    private KcsButton mCommonBtn;
    /**
     * Created anew in every onResume and unregistered in onPause, so broadcasts only reach this
     * page while it is resumed.
     */
    private DrinkFavoriteDataReceiver drinkFavoriteDataReceiver;
    private TextView syncLabel;
    private LinearLayout rowParent;

    public static FragDrinkLogEntrySeekbarWear newInstance() {
        return new FragDrinkLogEntrySeekbarWear();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_log_entry_drink_seek_bar, container, false);
        mWearableCommonManager = actGeneric.getmWearManager();
        // The views used below live inside the stub's inner layout, which is inflated later; init
        // and setListeners must wait for this callback, since the fields they fill stay null until
        // then.
        final WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                init(stub);
                setListeners();
            }
        });
        return mView;
    }


    private void init(WatchViewStub stub) {
        syncLabel = (TextView) stub.findViewById(R.id.log_entry_drink_sync_label);
        rowParent = (LinearLayout) stub.findViewById(R.id.log_entry_drink_row_parent);
        mCommonBtn = (KcsButton) stub.findViewById(R.id.drink_button_include);
        mCommonBtn.setText(getResources().getString(R.string.common_done));
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity())));
        // Disabled from the start so nothing can be submitted before onRefresh or the receiver has
        // built rows.
        mCommonBtn.setEnabled(false);
        mCommonBtn.setClickable(false);
    }


    private void setListeners() {
        mCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actGeneric.webCallAddUpdate();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        drinkFavoriteDataReceiver = new DrinkFavoriteDataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CV.ACTION_DRINK_FAVORITE);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(drinkFavoriteDataReceiver, intentFilter);

    }

    @Override
    public void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(drinkFavoriteDataReceiver);

    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Expects init to have run, because syncLabel, mCommonBtn and rowParent are assigned
        // there. Any drink type other than 1, including the 2 set by the water choice, takes the
        // else branch.
        if (actGeneric.getModel_drinkLog_wsWear().getDrinkType() == 1) {  // custom
            // A custom drink without a positive favorite id does nothing here: no request is sent,
            // and the label and button keep their current state.
            if (actGeneric.getModel_drinkLog_wsWear().getFavId() > 0) {
                syncLabel.setVisibility(View.VISIBLE);
                mCommonBtn.setEnabled(false);
                mCommonBtn.setClickable(false);
                // request the favorite's items; the answer arrives through DrinkFavoriteDataReceiver
                new WearableSenderMessage(mWearableCommonManager)
                        .processRequest(CV.PATH_DRINK_FAVORITE, String.valueOf(actGeneric.getModel_drinkLog_wsWear().getFavId()));
            }
        } else { // water
            // Water rows come straight from the items already in the model, so the button can be
            // enabled at once.
            fillData();
            mCommonBtn.setEnabled(true);
            mCommonBtn.setClickable(true);
        }
    }


    private void fillData() {
        // Clearing first keeps one row per shown item when this runs again after another refresh
        // or a new broadcast.
        rowParent.removeAllViews();
        LayoutInflater li = getActivity().getLayoutInflater();
        for (int i = 0; i < actGeneric.getModel_drinkLog_wsWear().getDrinkItems().size(); i++) {
            // Items flagged as ingredients get no row, but the loop still counts them in i.
            if (actGeneric.getModel_drinkLog_wsWear().getDrinkItems().get(i).isIngredient == 1) {
                continue;
            }
            View view = li.inflate(R.layout.row_drink_log_entry, rowParent, false);
            final TextView txtItemName = (TextView) view.findViewById(R.id.row_drink_log_entry_item_name);
            final SeekBarWithIntervals2 seekBar = (SeekBarWithIntervals2) view.findViewById(R.id.row_drink_log_entry_seek_bar);
            txtItemName.setText(actGeneric.getModel_drinkLog_wsWear().getDrinkItems().get(i).itemName);
            seekBar.setItems(getSeekBarItem());
            seekBar.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_drink));
            seekBar.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_DRINK, getActivity()));
            // The stored hydration value selects the starting interval, for example 4 for the
            // water item set up on the type page.
            seekBar.setInterval(actGeneric.getModel_drinkLog_wsWear().getDrinkItems().get(i).currentHydration);
            // The listener keeps i, the index in the full model list, not the row position; with
            // an ingredient at index 0 and a drink at index 1, the single row writes to item 1.
            seekBar.setIntervalChangeListener(new MyIntervalChangeListener(i));
            rowParent.addView(view);
        }

    }


    private class MyIntervalChangeListener implements SeekBarWithIntervals2.OnIntervalChangeListener {
        private int pos;

        public MyIntervalChangeListener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onIntervalChanged(int index) {
            // Writes straight into the shared model, so the list must keep its order between
            // fillData and the user's input; the receiver clears and refills it and then calls
            // fillData, which rebuilds the listeners with matching indices.
            actGeneric.getModel_drinkLog_wsWear().getDrinkItems().get(pos).currentHydration = index;
        }
    }

    /**
     * Builds a new list from the string array on every call, one Item per entry in array order, so
     * each row's seek bar gets its own items.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> seekBarItems = new ArrayList<>();
        for (int a = 0; a < list.size(); a++) {
            seekBarItems.add(new SeekBarWithIntervals2.Item(list.get(a), 0, 1));
        }
        return seekBarItems;
    }

    private class DrinkFavoriteDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // LocalBroadcastManager delivers on the main thread, so the view updates below can run
            // directly.
            if (intent == null || intent.getExtras() == null) {
                return;
            }

            // The label is hidden even when the payload turns out blank; in that case the rows and
            // the disabled button stay as they were.
            syncLabel.setVisibility(View.GONE);

            String jsonFavoriteItems = intent.getExtras().getString(CV.ACTION_DRINK_FAVORITE_EXTRA);
            KcsLog.i("Dashboard", "Dashboard->" + jsonFavoriteItems);

            if (jsonFavoriteItems != null && jsonFavoriteItems.trim().length() > 0) {
                Gson gson = new GsonBuilder().create();
                ModelDrinkFavoriteItemList modelObject = gson.fromJson(jsonFavoriteItems, ModelDrinkFavoriteItemList.class);
                // The favorite's items replace the whole list, so nothing from an earlier choice
                // survives.
                actGeneric.getModel_drinkLog_wsWear().getDrinkItems().clear();
                for (ModelDrinkFavoriteItemList.DrinkItem drinkItem : modelObject.drinkItems) {
                    actGeneric.getModel_drinkLog_wsWear().getDrinkItems().add(drinkItem);
                }
                fillData();
                mCommonBtn.setEnabled(true);
                mCommonBtn.setClickable(true);
            }
        }
    }
}
