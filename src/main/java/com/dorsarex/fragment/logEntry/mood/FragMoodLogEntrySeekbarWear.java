/*
 * Collects five mood ratings on separate interval seekbars: happiness, productivity, energy, sex
 * drive and stress. All five share one option list, and each has its own thumb drawable and colour
 * filter. Unlike the loo seekbar page, nothing is written to the model while the bars move. On
 * done, isValid reads all five intervals and rejects the entry with a toast if none is above zero.
 * Otherwise it writes them into the mood model, and only after that does webCallAddUpdate run. The
 * views are found and wired only after the WatchViewStub inflates its inner layout.
 */
package com.dorsarex.fragment.logEntry.mood;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorsarex.R;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.pelletix.KcsButton;
import com.dorsarex.pelletix.KcsDrawable;
import com.pelletix.SeekBarWithIntervals2;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragMoodLogEntrySeekbarWear extends FragLogEntryAbsWear {

    private SeekBarWithIntervals2 mSeekbarHappiness;
    private SeekBarWithIntervals2 mSeekbarProductivity;
    private SeekBarWithIntervals2 mSeekbarEnergy;
    private SeekBarWithIntervals2 mSeekbarSexDrive;
    private SeekBarWithIntervals2 mSeekbarStress;
    private KcsButton mCommonBtn;
    private View mView;

    public static FragMoodLogEntrySeekbarWear newInstance() {
        return new FragMoodLogEntrySeekbarWear();
    }

    public FragMoodLogEntrySeekbarWear() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_log_entry_mood_seekbar_wear, container, false);

        final WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(
                new WatchViewStub.OnLayoutInflatedListener() {
                    @Override
                    public void onLayoutInflated(WatchViewStub stub) {
                        init(stub);
                        setListeners();
                    }
                }
        );

        return mView;
    }

    private void init(WatchViewStub stub) {

        // Every later call on these fields depends on this lookup having run inside the stub
        // callback.
        mSeekbarHappiness = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_happiness);
        mSeekbarProductivity = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_productivity);
        mSeekbarEnergy = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_energy);
        mSeekbarSexDrive = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_sexdrive);
        mSeekbarStress = (SeekBarWithIntervals2) stub.findViewById(R.id.seekbar_stress);

        mCommonBtn = (KcsButton) stub.findViewById(R.id.food_button_include);

        // Each bar gets its own list from a separate getSeekBarItem call, so no two bars share one
        // item list instance.
        mSeekbarHappiness.setItems(getSeekBarItem());
        mSeekbarHappiness.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_happiness));
        // Each bar passes a different literal to getHoverColorByLogType, so each is tinted
        // separately from the others.
        mSeekbarHappiness.setSeekBarDrawableFilter(CM.getHoverColorByLogType(11, getActivity()));

        mSeekbarProductivity.setItems(getSeekBarItem());
        mSeekbarProductivity.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_productivity));
        mSeekbarProductivity.setSeekBarDrawableFilter(CM.getHoverColorByLogType(12, getActivity()));

        mSeekbarEnergy.setItems(getSeekBarItem());
        mSeekbarEnergy.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_energy));
        mSeekbarEnergy.setSeekBarDrawableFilter(CM.getHoverColorByLogType(13, getActivity()));

        mSeekbarSexDrive.setItems(getSeekBarItem());
        mSeekbarSexDrive.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_sexdrive));
        mSeekbarSexDrive.setSeekBarDrawableFilter(CM.getHoverColorByLogType(14, getActivity()));

        mSeekbarStress.setItems(getSeekBarItem());
        mSeekbarStress.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_stress));
        mSeekbarStress.setSeekBarDrawableFilter(CM.getHoverColorByLogType(15, getActivity()));

        mCommonBtn.setText(getResources().getString(R.string.common_done));
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_MOOD, getActivity())));
    }

    private void setListeners() {
        mCommonBtn.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isValid also copies the values into the model, so webCallAddUpdate
                        // always sees the current bar positions or is not called at all.
                        if(!isValid()) return;
                        actGeneric.webCallAddUpdate();
                    }
                }
        );
    }

    /**
     * Example: intervals 0, 0, 2, 0, 0 pass because energy is above zero, and the model gets 0, 0,
     * 2, 0, 0. All zeros show the toast, return false and leave the model unchanged.
     */
    private boolean isValid() {
        int h = mSeekbarHappiness.getInterval();
        int pr = mSeekbarProductivity.getInterval();
        int en = mSeekbarEnergy.getInterval();
        int sd = mSeekbarSexDrive.getInterval();
        int st = mSeekbarStress.getInterval();
        // Any value at or below zero counts as unset, and only when all five are unset is the
        // entry refused.
        if (h <= 0 && pr <= 0 && en <= 0 && sd <= 0 && st <= 0) {
            Toast.makeText(getActivity(), R.string.msg_mood_validation, Toast.LENGTH_SHORT).show();
            return false;
        }
        actGeneric.getModel_mood_wsWear().setHappinessLevel(h);
        actGeneric.getModel_mood_wsWear().setProductivityLevel(pr);
        actGeneric.getModel_mood_wsWear().setEnergyLevel(en);
        actGeneric.getModel_mood_wsWear().setSexDriveLevel(sd);
        actGeneric.getModel_mood_wsWear().setStressLevel(st);
        return true;
    }

    /**
     * Same pattern as the loo page's item builder, but from log_entry_mood_options and with 0 and
     * 0 as the remaining Item arguments.
     */
    private ArrayList<SeekBarWithIntervals2.Item> getSeekBarItem() {
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.log_entry_mood_options));
        ArrayList<SeekBarWithIntervals2.Item> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            items.add(new SeekBarWithIntervals2.Item(list.get(i), 0, 0));
        }
        return items;
    }
}
