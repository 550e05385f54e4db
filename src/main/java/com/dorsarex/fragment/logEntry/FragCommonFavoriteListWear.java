/*
 * Shows the user's favourites on the watch after asking the paired phone for them. onCreateView
 * inflates the layout, takes the wearable manager and log type from the host, registers a local
 * broadcast receiver and then sends a request over the wearable link. The inner views are looked
 * up only when the WatchViewStub reports it has inflated. When a favourites broadcast arrives, the
 * receiver parses it with Gson, sorts the entries by name and installs an adapter; tapping an
 * entry stores it on the host and moves to the next page. The receiver is unregistered in
 * onDestroyView, and everything depends on actGeneric having been set in onAttach.
 */
package com.dorsarex.fragment.logEntry;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WatchViewStub;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.R;
import com.dorsarex.adapter.AdptFavourite;
import com.dorsarex.common.WearableCommonManager;
import com.dorsarex.common.WearableSenderMessage;
import com.dorsarex.utils.KcsLog;
import com.dorsarex.listener.OnRecycleFavItemClickListener;
import com.dorsarex.mobilewear.model.ModelFavouriteWear;
import com.dorsarex.mobilewear.model.WS.FavoritelistData;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class FragCommonFavoriteListWear extends FragLogEntryAbsWear {

    private RecyclerView mRecyclerView;
    private Activity thisActivity;
    private ArrayList<ModelFavouriteWear> mListFavourite = new ArrayList<>();
    /**
     * Read from the host in setWatchStub; it goes into the request JSON and into the adapter.
     */
    public int logType = 0;
    private View v;
    private WearableCommonManager mManager;
    private FavoriteDataReceiver mFavoriteReceiver;
    /**
     * Latest parsed reply, sorted in place by the receiver.
     */
    ArrayList<ModelFavouriteWear> mListFavoriteWear;
    TextView txtNoFav;
    /**
     * Set true as soon as a reply is parsed, even when the list turns out empty.
     */
    boolean isFavoriteBroadCastCompleted=false;

    public static FragCommonFavoriteListWear newInstance() {
        return new FragCommonFavoriteListWear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.activity_favourite, container, false);
        // actGeneric is assigned in onAttach, which runs before onCreateView.
        mManager = actGeneric.getmWearManager();
        thisActivity = getActivity();
        setWatchStub(v);
        return v;
    }
    private void setWatchStub(View v) {
        // Read before requestFavoriteList so that createRequestFavorite sends the current type.
        logType = actGeneric.getLogType();
        WatchViewStub stub = (WatchViewStub) v.findViewById(R.id.activity_favourite_view_stub);
        // The stub's children exist only after it inflates its round or rectangular layout, so
        // init waits for this callback.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                init(watchViewStub);
            }
        });
        // The receiver is registered before the request is sent, so the reply broadcast is not
        // missed.
        listFavoriteListener();
        requestFavoriteList();
    }
    private void listFavoriteListener() {
        mFavoriteReceiver = new FavoriteDataReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(CV.ACTION_SYNC_MESSAGE_FAVOURITE);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mFavoriteReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        if (mFavoriteReceiver != null) {
            // Uses the activity captured in onCreateView, matching the registration, and nulls the
            // field so a second call does nothing.
            LocalBroadcastManager.getInstance(thisActivity).unregisterReceiver(mFavoriteReceiver);
            mFavoriteReceiver = null;
        }
        super.onDestroyView();
    }
    public void init(WatchViewStub watchViewStub) {
        txtNoFav = (TextView) watchViewStub.findViewById(R.id.favorite_rect_txtnofav);
        mRecyclerView = (RecyclerView) watchViewStub.findViewById(R.id.activity_favourite_recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(thisActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Only exercise logs fetch the list again on refresh; other types keep what they already
        // show.
        if(actGeneric.getLogType() == CV.LOG_TYPE_EXERCISE){
            requestFavoriteList();
        }
    }

    private void requestFavoriteList() {
        // No request is sent once the fragment has lost its activity or the activity is finishing.
        if (getActivity()==null || getActivity().isFinishing()) {
            return;
        }
        // Checks the connection first: on success the request is sent, on failure the error text
        // is shown and the list is hidden.
        actGeneric.getmWearManager().checkConnectedMobileWear(new WearableCommonManager.WearableCallback() {
            @Override
            public void onWearableSuccess() {
                String message = createRequestFavorite();
                WearableSenderMessage sender = new WearableSenderMessage(mManager);
                // Nothing comes back from this call; the list is filled only when
                // FavoriteDataReceiver gets the reply broadcast.
                sender.processRequest(CV.PATH_FAVORITES, message);

            }

            @Override
            public void onWearableFailed() {
                Log.d("tag", "Connection issue");
                txtNoFav.setVisibility(View.VISIBLE);
                txtNoFav.setText(getResources().getString(R.string.connection_wearmobile_error));
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Produces a JSON object such as {"INTENT_LOG_TYPE":2, ...} plus the subcategory id for that
     * type; on JSONException it returns "", which is still sent.
     */
    private String createRequestFavorite() {
        try {
            JSONObject requestFavoriteData = new JSONObject();
            requestFavoriteData.put("INTENT_LOG_TYPE", logType);
            requestFavoriteData.put(CV.INTENT_LOG_SUBCATEGORY_ID, actGeneric.getLogSubCategoryTypeId(logType));
            return requestFavoriteData.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
    private class FavoriteDataReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // The reply arrives as a JSON string under CV.MESSAGE_RESPONSE_FAVORITE.
                String data = intent.getExtras().getString(CV.MESSAGE_RESPONSE_FAVORITE);
                KcsLog.i("Favorite", "Favorite->" + data);
                Gson gson = new GsonBuilder().create();
                // Gson fills FavoritelistData from the JSON, and its listfavorite field becomes
                // the shown list.
                FavoritelistData response = gson.fromJson(data, FavoritelistData.class);
                mListFavoriteWear = response.listfavorite;
                isFavoriteBroadCastCompleted = true;
                // A null or empty list shows the no-favourites text in place of the RecyclerView.
                if (mListFavoriteWear != null && mListFavoriteWear.size() > 0) {
                    // Sorts by name ignoring case, so "banana", "Apple", "cherry" becomes "Apple",
                    // "banana", "cherry".
                    Collections.sort(mListFavoriteWear,new Comparator<ModelFavouriteWear>(){
                        @Override
                        public int compare(ModelFavouriteWear first, ModelFavouriteWear second) {
                            // Ascending order by name, case-insensitive
                            return first.getFavouriteName().compareToIgnoreCase(second.getFavouriteName());
                        }});
                    AdptFavourite adapter = new AdptFavourite(thisActivity, mListFavoriteWear, logType);
                    adapter.setOnItemClickListener(new OnRecycleFavItemClickListener() {
                        @Override
                        public void OnClickListener(ModelFavouriteWear model) {
                            // Records the chosen favourite on the host before asking it to
                            // advance, so the next page can read it.
                            actGeneric.setFavoriteId(model);
                            actGeneric.switchToNextPage();
                        }
                    });
                    mRecyclerView.setAdapter(adapter);
                    txtNoFav.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    txtNoFav.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }

            }
        }
    }
}
