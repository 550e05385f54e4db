/*
 * Last step of the watch sensation log: one interval seek bar for a comfort or discomfort level
 * and a Done button. The label depends on the sensation type set by the previous page: 1 means
 * comfort and any other value means discomfort. The label is set in init and again in onRefresh,
 * because the type can change after this page is built. Interval changes write into the sensation
 * model held by actGeneric, onRefresh copies the stored level back into the bar, and Done calls
 * actGeneric.webCallAddUpdate.
 */
package com.dorsarex.fragment.logEntry.sensation;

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

public class FragSensationLogEntrySeekbarWear extends FragLogEntryAbsWear {

    private View mView;

    private SeekBarWithIntervals2 mSeekbarOne;
    /**
     * The second bar and its label come from the shared layout and are kept hidden on this page.
     */
    private SeekBarWithIntervals2 mSeekbarTwo;
    private KcsButton mCommonBtn;

    /**
     * The labels are kept as fields so onRefresh can hide and relabel them after init.
     */
    KcsTextView mTextOne ;
    KcsTextView mTextTwo ;

    public static FragSensationLogEntrySeekbarWear newInstance() {
        return new FragSensationLogEntrySeekbarWear();
    }

    public FragSensationLogEntrySeekbarWear() {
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

        // The stub's children exist only once onLayoutInflated fires, so every view field stays
        // null until then.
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

        mTextOne = (KcsTextView) stub.findViewById(R.id.text_seekbar_one);
        mTextTwo = (KcsTextView) stub.findViewById(R.id.text_seekbar_two);

        mSeekbarOne = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_one);
        mSeekbarTwo = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_two);
        mCommonBtn = (KcsButton) stub.findViewById(R.id.food_button_include);

        mTextTwo.setVisibility(View.GONE);
        mSeekbarTwo.setVisibility(View.GONE);

        // Type 1 selects the comfort label; any other value, such as the 2 stored by the Bad
        // button, selects discomfort.
        if(actGeneric.modelSensationLog.getSensationsType() == 1)
            mTextOne.setText(getActivity().getResources().getString(R.string.sensation_comfort));
        else
            mTextOne.setText(getActivity().getResources().getString(R.string.sensation_discomfort));

        // populate base items upon which seek bar is based
        mSeekbarOne.setItems(getSeekBarItem());

        // set the filter and thumb for the seekbars
        mSeekbarOne.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_sensations));
        // The thumb and filter colour follow the sensation log type, as does the Done button
        // background below.
        mSeekbarOne.setSeekBarDrawableFilter(CM.getHoverColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));

        mCommonBtn.setText(getResources().getString(R.string.common_done));
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity())));

    }

    @Override
    public void onRefresh() {
        // The base class refresh runs first, then this page updates its own views.
        super.onRefresh();
        // The fields are null until the stub inflates, so a refresh that arrives earlier skips the
        // view work, and a later refresh applies the stored level.
        if (mSeekbarOne != null)
            mSeekbarOne.setInterval(actGeneric.getModelSensationLog().getComfortDiscomfortLevel());
        // The second bar is re-hidden and the first is relabelled because the Good or Bad choice
        // may have changed since init ran. For example, picking Bad after Good switches the label
        // to discomfort. mSeekbarTwo is assigned together with the labels in init, so it is set
        // whenever this check passes.
        if (mTextOne != null && mTextTwo != null) {
            mTextTwo.setVisibility(View.GONE);
            mSeekbarTwo.setVisibility(View.GONE);

            if(actGeneric.modelSensationLog.getSensationsType() == 1)
                mTextOne.setText(getActivity().getResources().getString(R.string.sensation_comfort));
            else
                mTextOne.setText(getActivity().getResources().getString(R.string.sensation_discomfort));
        }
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
     * Each change overwrites the stored comfort or discomfort level, so Done sends the last chosen
     * interval.
     */
    private SeekBarWithIntervals2.OnIntervalChangeListener intervalChangeListener = new SeekBarWithIntervals2.OnIntervalChangeListener() {
        @Override
        public void onIntervalChanged(int interval) {
            actGeneric.getModelSensationLog().setComfortDiscomfortLevel(interval);
        }
    };

    /**
     * Returns list of Item for 1st seekbar
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        // Builds one item per string, in array order; for example, four strings give four
        // intervals. Both numeric arguments are the same for every item.
        List<String> comfortable = Arrays.asList(getResources().getStringArray(R.array.log_entry_meal_health_options));

        ArrayList<SeekBarWithIntervals2.Item> listitem = new ArrayList<>();
        for (int i = 0; i < comfortable.size(); i++) {
            listitem.add(new SeekBarWithIntervals2.Item(comfortable.get(i), 0, 1));
        }
        return listitem;
    }
}
