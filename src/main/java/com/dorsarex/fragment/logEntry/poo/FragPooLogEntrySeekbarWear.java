/*
 * Shows the last step of the watch poo log: one interval seek bar for overall comfort and a Done
 * button. Views are looked up only after the WatchViewStub inflates its inner layout, so init and
 * setListeners run from that callback and not from onCreateView. Moving the seek bar writes the
 * chosen interval into the poo model held by actGeneric. onRefresh reads that value back into the
 * bar, and Done hands the model to actGeneric.webCallAddUpdate.
 */
package com.dorsarex.fragment.logEntry.poo;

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

public class FragPooLogEntrySeekbarWear extends FragLogEntryAbsWear {

    /**
     * Root returned from onCreateView; the stub inside it supplies the child views used by init.
     */
    private View mView;

    private SeekBarWithIntervals2 mSeekbarOne;
    /**
     * The shared layout has a second bar and label, which init hides, so only mSeekbarOne carries
     * a value on this page.
     */
    private SeekBarWithIntervals2 mSeekbarTwo;
    private KcsButton mCommonBtn;

    public static FragPooLogEntrySeekbarWear newInstance() {
        return new FragPooLogEntrySeekbarWear();
    }

    public FragPooLogEntrySeekbarWear() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_log_entry_seekbar_wear, container, false);

        // The stub's children exist only once onLayoutInflated fires. setListeners runs after init
        // because it needs the fields that init assigns.
        final WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                init(stub);
                setListeners();
            }
        });
        return mView;
    }

    private void init(WatchViewStub stub) {

        KcsTextView textOne = (KcsTextView) stub.findViewById(R.id.text_seekbar_one);
        KcsTextView textTwo = (KcsTextView) stub.findViewById(R.id.text_seekbar_two);

        mSeekbarOne = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_one);
        mSeekbarTwo = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_two);
        mCommonBtn = (KcsButton) stub.findViewById(R.id.food_button_include);

        textTwo.setVisibility(View.GONE);
        mSeekbarTwo.setVisibility(View.GONE);

        textOne.setText(getActivity().getResources().getString(R.string.overall_poo_comfort));
        // populate base items upon which seek bar is based
        mSeekbarOne.setItems(getSeekBarItem());

        // set the filter and thumb for the seekbars
        mSeekbarOne.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_drink));
        // The bar's filter and the Done button's background both use colours derived from the poo
        // log type, so this page matches the other poo pages.
        mSeekbarOne.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_POO, getActivity()));
        mCommonBtn.setText(getResources().getString(R.string.common_done));
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_POO, getActivity())));

    }

    private void setListeners() {
        mCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actGeneric.webCallAddUpdate();
            }
        });

        mSeekbarOne.setIntervalChangeListener(intervalChangeListener);
    }

    /**
     * Each interval change replaces the stored comfort level, so the value sent on Done is the
     * last position the user chose.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int interval) {

            actGeneric.getModel_poo_wsWear().setComfortLevel(interval);

        }
    };

    @Override
    public void onRefresh() {

        // Pushes the model's comfort level into the bar; the select-type page sets it to 0 before
        // asking for a refresh, so a newly chosen category starts at interval 0. mSeekbarOne is
        // assigned only in init, so this relies on the stub having inflated.
        mSeekbarOne.setInterval(actGeneric.getModel_poo_wsWear().getComfortLevel());

    }

    /**
     * Returns list of Item for 1st seekbar
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        // Builds one item per string in the array, in array order; for example, an array of five
        // strings gives five intervals. Both numeric arguments are the same for every item.
        List<String> comfortable = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));

        ArrayList<SeekBarWithIntervals2.Item> listitem = new ArrayList<>();
        for (int i = 0; i < comfortable.size(); i++) {
            listitem.add(new SeekBarWithIntervals2.Item(comfortable.get(i), 0, 1));
        }
        return listitem;
    }
}
