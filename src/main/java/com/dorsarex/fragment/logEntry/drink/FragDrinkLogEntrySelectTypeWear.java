/*
 * Offers the first choice in the drink log flow on a wearable page: two buttons that set the drink
 * type on the shared model held by actGeneric and then move on. Water fills the model with one
 * fixed item and passes 1 to refreshDrinkAdapter. Custom leaves the item list alone and passes 2.
 * After updating the model, both ask the host to refresh and then switch to the next page, in that
 * order.
 */
package com.dorsarex.fragment.logEntry.drink;

import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.R;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.mobilewear.model.ModelDrinkFavoriteItemList;
import com.dorsarex.utils.CV;

public class FragDrinkLogEntrySelectTypeWear extends FragLogEntryAbsWear {

    private View rootView;
    private Button mWaterBtn;
    private Button mCustomBtn;

    public static FragDrinkLogEntrySelectTypeWear newInstance() {
        return new FragDrinkLogEntrySelectTypeWear();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_log_entry_wear, container, false);
        final WatchViewStub stub = (WatchViewStub) rootView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                init();
                setListeners();
            }
        });
        return rootView;
    }

    /**
     * Looks the views up on rootView once the stub callback has fired; both buttons get the same
     * rounded background in the drink log color.
     */
    private void init() {
        View logEntryHeader = rootView.findViewById(R.id.header);
        KcsDrawable.setHeaderLogEntry(getActivity(), logEntryHeader, CV.LOG_TYPE_DRINK);
        mWaterBtn = (Button) rootView.findViewById(R.id.btn);
        mWaterBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity())));
        mWaterBtn.setText(R.string.log_entry_drink_water);
        mCustomBtn = (Button) rootView.findViewById(R.id.btn2);
        mCustomBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_DRINK, getActivity())));
        mCustomBtn.setText(R.string.log_entry_drink_custom);
    }


    private void setListeners() {
        mWaterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actGeneric.getModel_drinkLog_wsWear().setDrinkType(2);
                // Clearing first leaves exactly one item, the water entry built below, whatever
                // was chosen before.
                actGeneric.getModel_drinkLog_wsWear().getDrinkItems().clear();
                ModelDrinkFavoriteItemList.DrinkItem drinkItem = new ModelDrinkFavoriteItemList.DrinkItem();
                drinkItem.categoryId = 114;
                drinkItem.isIngredient = 0;
                drinkItem.itemName = "Water";
                // Becomes the starting interval of this item's seek bar when the seek bar page
                // builds its rows.
                drinkItem.currentHydration = 4;
                actGeneric.getModel_drinkLog_wsWear().getDrinkItems().add(drinkItem);
                actGeneric.refreshDrinkAdapter(1);
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });

        mCustomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are not cleared here; the seek bar page replaces them once the favorite's
                // items arrive by broadcast.
                actGeneric.getModel_drinkLog_wsWear().setDrinkType(1);
                actGeneric.refreshDrinkAdapter(2);
                actGeneric.askForRefresh();
                actGeneric.switchToNextPage();
            }
        });
    }


}
