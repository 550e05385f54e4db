package com.DorraTec;

import android.app.Service;
import android.speech.tts.TextToSpeech;

/**
 * The pedometer service's helper: one instance per process, holding the text-to-speech engine
 * that lives as long as the service.
 */
public class Utils {

    private static Utils instance;
    private Service mService;
    private TextToSpeech mTts;

    public static synchronized Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    public void setService(Service service) {
        mService = service;
    }

    public void initTTS() {
        mTts = new TextToSpeech(mService, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });
    }

    public void shutdownTTS() {
        if (mTts != null) {
            mTts.shutdown();
            mTts = null;
        }
    }
}
