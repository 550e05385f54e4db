/*
 * Wear screen that lists favourite food entries in a vertical RecyclerView. Once the WatchViewStub
 * inflates its inner layout, init builds the list from a JSON string embedded in the class, sorts
 * it by item name and hands it to AdptFavourite.
 */
package com.dorsarex.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.activity.WearableActivity;
import android.support.wearable.view.WatchViewStub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.R;
import com.dorsarex.adapter.AdptFavourite;
import com.dorsarex.mobilewear.model.ModelFavouriteWear;
import com.dorsarex.mobilewear.model.WS.FavoritelistData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ActFavourite extends WearableActivity {
    ActFavourite thisActivity;
    ArrayList<ModelFavouriteWear> mListFavourite = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        thisActivity = this;
        setWatchStub();
    }


    private void setWatchStub() {
        WatchViewStub stub = (WatchViewStub) findViewById(R.id.activity_favourite_view_stub);
        // Views are looked up only in this callback, because the stub's child layout does not
        // exist until inflation finishes.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                init(stub);
            }
        });
    }


    public void init(WatchViewStub stub) {
        RecyclerView mFavouriteRecyclerView = (RecyclerView) stub.findViewById(R.id.activity_favourite_recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(thisActivity);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mFavouriteRecyclerView.setLayoutManager(layoutManager);
        // This must run before the adapter is built. setDummyData replaces mListFavourite with a
        // new list, so an adapter created earlier would keep the empty initial list.
        setDummyData();
        AdptFavourite adapterFavourite = new AdptFavourite(ActFavourite.this, mListFavourite);
        mFavouriteRecyclerView.setAdapter(adapterFavourite);

    }

    public void setDummyData() {
        Gson gson = new GsonBuilder().create();
        String strjson = "{\"listfavorite\":[{\"FavItemIds\":\"89359\",\"FavouriteName\":\"Milk\",\"ItemName\":\"M\",\"favId\":81219},{\"FavItemIds\":\"89520,89521\",\"FavouriteName\":\"Patra, Sendvich\",\"ItemName\":\"New fav\",\"favId\":81228},{\"FavItemIds\":\"89196\",\"FavouriteName\":\"Rice\",\"ItemName\":\"Rfav\",\"favId\":81186},{\"FavItemIds\":\"89196\",\"FavouriteName\":\"Rice\",\"ItemName\":\"Ricefav\",\"favId\":81236}]}";
        // The JSON's listfavorite array becomes FavoritelistData.listfavorite. FavItemIds stays a
        // comma-separated string, holding two ids in the second entry.
        FavoritelistData result = gson.fromJson(String.valueOf(strjson), FavoritelistData.class);
        mListFavourite = result.listfavorite;

        // Sorts in place by ItemName, ignoring case, so the entries come out as M, New fav, Rfav,
        // Ricefav, because 'f' sorts before 'i'. Every entry needs a non-null item name for the
        // comparison.
        Collections.sort(mListFavourite, new Comparator<ModelFavouriteWear>() {
            @Override
            public int compare(ModelFavouriteWear f1, ModelFavouriteWear f2) {
                return f1.getItemName().compareToIgnoreCase(f2.getItemName());
            }
        });
    }
}
