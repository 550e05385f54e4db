/*
 * Application subclass that, when the process starts, loads five Roboto typefaces from the app's
 * assets into public fields, so screens can reuse one Typeface per weight instead of reading the
 * font files again. onCreate also keeps the application context and a reference to itself.
 */
package com.dorsarex;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class DorsaRexWearApp extends Application {
    private DorsaRexWearApp dorsaRexApp;
    public Typeface mTypeFaceRobotoThin;
    public Typeface mTypeFaceRobotoLight;
    public Typeface mTypeFaceRobotoRegular;
    public Typeface mTypeFaceRobotoMedium;
    public Typeface mTypeFaceRobotoBold;

    private Context mContext;

    public DorsaRexWearApp() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        dorsaRexApp = this;
        initializeTypeFace();
    }
    /**
     * Each asset path comes from a string resource. Typeface.createFromAsset throws if the file
     * cannot be read, which would stop app start inside onCreate.
     */
    private void initializeTypeFace(){
        mTypeFaceRobotoLight = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_light));
        mTypeFaceRobotoMedium = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_medium));
        mTypeFaceRobotoRegular = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_regular));
        mTypeFaceRobotoThin = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_thin));
        mTypeFaceRobotoBold = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.fontface_roboto_bold));
    }


}
