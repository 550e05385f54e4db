/*
 * Lets the user rate a food entry on two interval seek bars, health and fullness, then submit it.
 * Views exist only after the WatchViewStub inflates its shape-specific layout, so init and
 * setListeners run inside that callback. Each interval change writes straight into the host's
 * shared food log model. The done button asks the host to add or update the entry from that model.
 * onRefresh reads the model back into the bars and relabels them from the stored food type, which
 * the type-selection page sets before asking for a refresh.
 */
package com.dorsarex.fragment.logEntry.food;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.pelletix.KcsButton;
import com.dorsarex.pelletix.KcsDrawable;
import com.pelletix.KcsTextView;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragFoodLogEntrySeekBarWear extends FragLogEntryAbsWear {

    /**
     * These stay null until the stub callback runs init, which is why onRefresh checks them before
     * use.
     */
    private SeekBarWithIntervals2 mSeekBarFullness, mSeekBarHealth;
    private View mView;
    private KcsTextView mTextFullness, mTextHealth;
    private KcsButton mCommonBtn;

    public FragFoodLogEntrySeekBarWear() {
        // Required empty public constructor
    }

    public static FragFoodLogEntrySeekBarWear newInstance() {
        return new FragFoodLogEntrySeekBarWear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_log_entry_seekbar_wear, container, false);
        final WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        // Lookups go through the inflated stub rather than mView, because the round or rectangular
        // layout does not exist until this callback. init must run before setListeners, since the
        // listeners attach to fields that init assigns.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub watchViewStub) {
                init(watchViewStub);
                setListeners();
            }
        });

        return mView;
    }

    private void init(WatchViewStub stub) {

        mTextHealth = (KcsTextView) stub.findViewById(R.id.text_seekbar_one);
        mTextFullness = (KcsTextView) stub.findViewById(R.id.text_seekbar_two);

        mSeekBarHealth = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_one);
        mSeekBarFullness = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_two);
        mCommonBtn = (KcsButton) stub.findViewById(R.id.food_button_include);

        //SET SEEK BARS
        mSeekBarHealth.setItems(getSeekBarItemHealth());
        mSeekBarHealth.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), com.dorsarex.R.drawable.seekbar_thumb_food));
        mSeekBarHealth.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD,getActivity()));

        mSeekBarFullness.setItems(getSeekBarItem());
        mSeekBarFullness.setSeekBarThumb(ContextCompat.getDrawable(getActivity(),com.dorsarex.R.drawable.seekbar_thumb_food));
        mSeekBarFullness.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_FOOD,getActivity()));

        mCommonBtn.setText(getResources().getString(R.string.common_done));
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_FOOD,getActivity())));

        // Labels are set at first inflation so the bars are titled even before any refresh
        // arrives.
        populateView();
    }

    /**
     * Food type 1 selects the meal labels; every other value, including anything not yet set,
     * falls to the snack labels.
     */
    private void populateView() {
        actGeneric.getModel_foodLog_wsWear().getFoodType();
        if (actGeneric.getModel_foodLog_wsWear().getFoodType() == 1) {
            mTextHealth.setText(getActivity().getResources().getString(R.string.overall_meal_health));
            mTextFullness.setText(getActivity().getResources().getString(R.string.overall_meal_fullness));
        } else {
            mTextHealth.setText(getActivity().getResources().getString(R.string.overall_snack_health));
            mTextFullness.setText(getActivity().getResources().getString(R.string.overall_snack_fullness));
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // onRefresh can be called before the stub callback has assigned the views; in that case
        // the model values are simply not shown yet.
        if (mSeekBarHealth != null && mSeekBarFullness != null) {
            // Pushes the stored interval index back into each bar, so a page rebuilt after
            // navigation shows the values the listeners saved earlier.
            mSeekBarHealth.setInterval(actGeneric.getModel_foodLog_wsWear().getFoodHealth());
            mSeekBarFullness.setInterval(actGeneric.getModel_foodLog_wsWear().getFoodFullness());
        }

        if (mTextHealth != null && mTextFullness != null) {
            // Unlike populateView, only types 1 and 2 change the text; any other value leaves the
            // current labels in place.
            if (actGeneric.getModel_foodLog_wsWear().getFoodType() == 1) {
                mTextHealth.setText(getActivity().getResources().getString(R.string.overall_meal_health));
                mTextFullness.setText(getActivity().getResources().getString(R.string.overall_meal_fullness));
            } else if (actGeneric.getModel_foodLog_wsWear().getFoodType() == 2) {
                mTextHealth.setText(getActivity().getResources().getString(R.string.overall_snack_health));
                mTextFullness.setText(getActivity().getResources().getString(R.string.overall_snack_fullness));
            }
        }
    }

    private void setListeners() {

        mCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No seek bar values are read here; the interval listeners have already copied
                // every change into the model that the host submits.
                actGeneric.webCallAddUpdate();
            }
        });

        mSeekBarHealth.setIntervalChangeListener(healthIntervalChangeListener);
        mSeekBarFullness.setIntervalChangeListener(fullnessIntervalChangeListener);
    }

    /**
     * Built at field initialization, so the listener already exists when setListeners attaches it.
     * It stores the chosen interval index as the entry's health value.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener healthIntervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int i) {
            actGeneric.getModel_foodLog_wsWear().setFoodHealth(i);
        }
    };

    /**
     * Stores the chosen interval index as the entry's fullness value.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener fullnessIntervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int i) {
            actGeneric.getModel_foodLog_wsWear().setFoodFullness(i);
        }
    };

    /**
     * Makes one Item per string in the health options array, in array order, all with the same two
     * trailing arguments. A five-string array gives five items; an empty array gives an empty
     * list.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItemHealth() {
        List<String> healthList = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));
        ArrayList<SeekBarWithIntervals2.Item> list = new ArrayList<>();
        for (int i = 0; i < healthList.size(); i++) {
            list.add(new SeekBarWithIntervals2.Item(healthList.get(i), 0, 1));
        }
        return list;
    }

    /**
     * Does the same as getSeekBarItemHealth, but reads the fullness options array.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        List<String> fullnessList = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_fullness_options));
        ArrayList<SeekBarWithIntervals2.Item> list = new ArrayList<>();
        for (int i = 0; i < fullnessList.size(); i++) {
            list.add(new SeekBarWithIntervals2.Item(fullnessList.get(i), 0, 1));
        }
        return list;
    }
}
