/*
 * A Wear page in the sensation log flow where the user speaks an item name, which is captured with
 * the platform speech recognizer. Views are bound and listeners attached only after the
 * WatchViewStub reports that its inner layout is inflated. Tapping the circle image launches the
 * recognizer. onActivityResult shows the first transcription and stores it, trimmed, as the item
 * name of actGeneric's sensation model. The Done button advances only when that text is non-blank,
 * and onRefresh reloads the label from the model. If no activity can handle the recognition
 * intent, the circle is disabled and a toast explains why.
 */
package com.dorsarex.fragment.logEntry.sensation;

import android.app.Activity;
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

public class FragSensationLogEntrySpeek extends FragLogEntryAbsWear {

    private KcsButton mCommonBtn;
    private View mView;
    /**
     * The tap target that starts recognition; checkVoiceRecognition disables it when no recognizer
     * exists.
     */
    CircledImageView circlSpeakView;
    /**
     * Holds the latest transcription, or the model's item name after onRefresh; the Done button
     * checks it before advancing.
     */
    private KcsTextView txtSpeakResult;
    /**
     * Tags the recognizer launch so onActivityResult can pick out its own result and pass any
     * other request code straight to super.
     */
    private static final int VOICE_RECOGNITION_REQUEST_CODE = 1001;

    public static FragSensationLogEntrySpeek newInstance() {
        return new FragSensationLogEntrySpeek();
    }

    public FragSensationLogEntrySpeek() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_log_entry_speek_wear, container, false);
        WatchViewStub stub = (WatchViewStub) mView.findViewById(R.id.watch_view_stub);
        // The stub inflates its inner layout later, so looking up views before this callback would
        // find nothing.
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                // init must run before setListeners, because the listeners are attached to the
                // fields that init assigns.
                init(stub);
                setListeners();
            }
        });
        return mView;
    }

    private void init(WatchViewStub stub) {
        circlSpeakView = (CircledImageView) stub.findViewById(R.id.frag_log_entry_speak_imgspeak);
        mCommonBtn = (KcsButton) stub.findViewById(R.id.sensation_button_include);
        //setBackground
        circlSpeakView.setBackground(KcsDrawable.getCircleBackgroundByLogType(((ActGeneric) getActivity()).getModelDashboard().getLogType(), getActivity()));

        txtSpeakResult = (KcsTextView) stub.findViewById(R.id.frag_log_entry_speak_txtSpeakResult);
        //setBackground
        mCommonBtn.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity())));
        // The label comes from a string resource, so the Done text can be localized.
        mCommonBtn.setText(getResources().getString(R.string.common_done));

        // This runs after circlSpeakView is assigned, because it may disable that view.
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
            public void onClick(View v) {
                // The trim keeps a whitespace-only result from advancing: "  " trims to length 0,
                // so the click does nothing.
                if (txtSpeakResult.getText().toString().trim().length() > 0) {
                    actGeneric.switchToNextPage();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resyncs the label with the model's stored item name whenever the page is refreshed, so
        // it always shows the value that Done will carry forward.
        txtSpeakResult.setText(actGeneric.getModelSensationLog().getItemName());
    }

    /**
     * Checking if speech recognition is present or not on the device
     */
    public void checkVoiceRecognition() {
        // Check if voice recognition is present
        PackageManager pm = getActivity().getPackageManager();
        // With flags 0 this lists every activity that declares ACTION_RECOGNIZE_SPEECH. An empty
        // list means nothing can service speak().
        List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
            // Disabling the circle stops its click from firing, so speak() is never called with an
            // intent that no activity handles.
            circlSpeakView.setEnabled(false);
            Toast.makeText(getActivity(), "Voice recognizer not present",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fire an intent to start the speech recognition activity.
     */
    public void speak() {
        // Create an intent with the RecognizerIntent action
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        // Give your intent extra context information:
        intent.putExtra(
                RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getClass()
                        .getPackage().getName());

        // The recognizer shows this prompt text while it listens.
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getResources().getString(R.string.sensation_whatfeeling));

        // Tell the framework to pick the web search model for free-form speech
        // recognition:
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);

        // Start the recognizer activity.
        startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the recognizer's own request is interpreted here. Any result still reaches super
        // below.
        if (requestCode == VOICE_RECOGNITION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The recognizer orders EXTRA_RESULTS with the most likely transcription first, so
                // index 0 is the best guess.
                ArrayList<String> transcriptionList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Do something with the recognized voice strings
                if (!transcriptionList.isEmpty()) {
                    // The label shows the raw text while the model gets the trimmed copy. For "
                    // itchy ", the label keeps the spaces and the model stores "itchy".
                    txtSpeakResult.setText(transcriptionList.get(0));
                    actGeneric.modelSensationLog.setItemName(transcriptionList.get(0).trim());
                }
            } else if (resultCode == RecognizerIntent.RESULT_AUDIO_ERROR) {
                // Each RecognizerIntent error code gets its own toast. A cancelled result matches
                // none of these branches and shows nothing.
                showToastMessage("Audio Error");
            } else if (resultCode == RecognizerIntent.RESULT_CLIENT_ERROR) {
                showToastMessage("Client Error");
            } else if (resultCode == RecognizerIntent.RESULT_NETWORK_ERROR) {
                showToastMessage("Network Error");
            } else if (resultCode == RecognizerIntent.RESULT_NO_MATCH) {
                showToastMessage("No Match");
            } else if (resultCode == RecognizerIntent.RESULT_SERVER_ERROR) {
                showToastMessage("Server Error");
            }
        }
        // Called on every path, after the local handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Short toast on the host activity, used for the recognizer's error codes.
     */
    void showToastMessage(String message) {
        Toast.makeText(getActivity(), message,
                Toast.LENGTH_SHORT).show();
    }

}
