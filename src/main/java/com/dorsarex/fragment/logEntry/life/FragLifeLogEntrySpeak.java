/*
 * Captures the life entry's item name by voice: tapping the circle image launches the system
 * speech recognizer, and a successful result stores the best match as the model's item name and
 * advances the page. The prompt label depends on the life type, with 2 giving the disruptor
 * wording and anything else the event wording, and it is also sent to the recognizer. On
 * inflation, init checks that a recognizer exists and disables the circle if none does. The done
 * button advances only when a result text is shown, and onRefresh restores that text from the
 * model.
 */
package com.dorsarex.fragment.logEntry.life;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.wearable.view.CircledImageView;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorsarex.R;
import com.dorsarex.activity.ActGeneric;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.pelletix.KcsButton;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.utils.CV;
import com.pelletix.KcsTextView;

import java.util.ArrayList;
import java.util.List;

public class FragLifeLogEntrySpeak extends FragLogEntryAbsWear {

    /**
     * Matched in onActivityResult to tell this recognizer result apart from other results
     * delivered to the fragment.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1001;
    private KcsButton mCommonBtn;
    private KcsTextView txtSpeekLabel, txtSpeakResult;
    private View mView;
    CircledImageView circlSpeakView;

    public static FragLifeLogEntrySpeak newInstance() {
        return new FragLifeLogEntrySpeak();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_log_entry_speek_wear, container, false);
        WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(final WatchViewStub stub) {
                init(stub);
                setListeners();
            }
        });
        return mView;
    }

    private void init(WatchViewStub stub) {
        circlSpeakView = (CircledImageView) stub.findViewById(R.id.frag_log_entry_speak_imgspeak);
        mCommonBtn = (KcsButton) stub.findViewById(R.id.sensation_button_include);

        // The circle background follows the dashboard model's log type, unlike the button, which
        // always takes the life colour.
        circlSpeakView.setBackground(KcsDrawable.getCircleBackgroundByLogType(((ActGeneric) getActivity()).getModelDashboard().getLogType(), getActivity()));

        txtSpeekLabel = (KcsTextView) stub.findViewById(R.id.frag_log_entry_speak_txtTitle);

        if(actGeneric.getModel_life_wsWear().getLifeType() == 2)
        {
            txtSpeekLabel.setText(getResources().getString(R.string.msg_life_speak_disruptor));
        }
        else {
            txtSpeekLabel.setText(getResources().getString(R.string.msg_life_speak_event));
        }
        txtSpeakResult = (KcsTextView) stub.findViewById(R.id.frag_log_entry_speak_txtSpeakResult);



        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_LIFE, getActivity())));
        mCommonBtn.setText(R.string.common_done);
        // Runs after circlSpeakView has been found, since it may disable that view.
        checkVoiceRecognition();

    }

    private void setListeners() {

        circlSpeakView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                speak();
            }
        });


        mCommonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Blank or whitespace-only text blocks advancing, so the page cannot be passed
                // without a recognized item name; "  " trims to length 0.
                if(txtSpeakResult.getText().toString().trim().length() > 0)
                {
                    actGeneric.switchToNextPage();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Copies the model's item name into the result text, which is what the done button checks.
        txtSpeakResult.setText(actGeneric.getModel_life_wsWear().getItemName());

        // Relabels because the type can change on the type page after this page was first built.
        if(actGeneric.getModel_life_wsWear().getLifeType() == 2)
        {
            txtSpeekLabel.setText(getResources().getString(R.string.msg_life_speak_disruptor));
        }
        else {
            txtSpeekLabel.setText(getResources().getString(R.string.msg_life_speak_event));
        }
    }



    public void checkVoiceRecognition() {
        // Check if voice recognition is present
        PackageManager pm = getActivity().getPackageManager();
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // An empty list of activities able to handle the speech intent means there is no
        // recognizer, so the circle is disabled and speak cannot launch an intent that nothing
        // would handle.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities.size() == 0)
        {
            circlSpeakView.setEnabled(false);
            Toast.makeText(getActivity(), "Voice recognizer not present", Toast.LENGTH_SHORT).show();
        }
    }

    public void speak() {
        Intent voiceRecognitionIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // The prompt is the current label text, so the recognizer shows the same event or
        // disruptor wording.
        voiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());
        voiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, txtSpeekLabel.getText().toString().trim());
        voiceRecognitionIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        startActivityForResult(voiceRecognitionIntent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE) {
            // resultCode is compared against Activity.RESULT_OK through the activity reference.
            if (resultCode == getActivity().RESULT_OK) {

                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the first candidate, the recognizer's best match, is used, e.g. ["go", "run"]
                // becomes "go". The trimmed text is shown, stored as the item name, and then the page
                // advances.
                if (!matches.isEmpty()) {
                    StringBuilder sb = new StringBuilder();
                    for (String result : matches)
                    {
                        sb.append(result);
                        break;
                    }
                    txtSpeakResult.setText(sb.toString().trim());
                    actGeneric.getModel_life_wsWear().setItemName(sb.toString().trim());
                    actGeneric.switchToNextPage();
                }

            }
            else if (resultCode == 5)
            {
                showToastMessage("Audio Error");
            }
            else if (resultCode == 2)
            {
                showToastMessage("Client Error");
            }
            else if (resultCode == 4)
            {
                showToastMessage("Network Error");
            }
            else if (resultCode == 1)
            {
                showToastMessage("No Match");
            }
            else if (resultCode == 3)
            {
                showToastMessage("Server Error");
            }
        }
        // The superclass is called for every request code, including after this one has been
        // handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
