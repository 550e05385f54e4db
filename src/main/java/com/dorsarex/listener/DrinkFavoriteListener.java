/*
 * Answers a watch request for one favorite drink. The message body is the favorite's id as decimal
 * text. Its drink-log details are read from the local drink-log table, wrapped in a list model,
 * serialized with Gson and sent back on the same favorite path through SenderMessage.
 */
package com.dorsarex.listener;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.database.Tbl_DrinkLog;
import com.dorsarex.mobilewear.model.ModelDrinkFavoriteItemList;
import com.dorsarex.utils.CV;

public class DrinkFavoriteListener implements MessageListener {

    private Context mContext;
    private PhoneCommonManager mManager;

    public DrinkFavoriteListener(PhoneCommonManager manager, Context context) {
        mContext = context;
        mManager = manager;
    }

    @Override
    public void handleMessage(String drinkFavId) {
        // A body that is not a plain integer, such as "12a" or an empty string, makes parseInt
        // throw NumberFormatException, and nothing here catches it.
        int drinkFav = Integer.parseInt(drinkFavId);
        ModelDrinkFavoriteItemList favoriteList = new ModelDrinkFavoriteItemList();
        favoriteList.drinkItems = new Tbl_DrinkLog(mContext).getDrinkLogDetailByFavId(drinkFav);

        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        String json = gson.toJson(favoriteList);
        new SenderMessage(mManager).processRequest(CV.PATH_DRINK_FAVORITE, json);

    }

    @Override
    public boolean matchPath(String path) {
        // Exact, case-sensitive match on the path.
        return path.equals(CV.PATH_DRINK_FAVORITE);
    }

}
