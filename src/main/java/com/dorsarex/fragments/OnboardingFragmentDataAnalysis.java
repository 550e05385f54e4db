/*
 * Shows an onboarding page that contains only an animated GIF, whose resource id comes from the
 * fragment arguments. onViewCreated loads and starts the GIF, and setUserVisibleHint reloads and
 * starts it again each time the page becomes visible.
 */
package com.dorsarex.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsarex.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class OnboardingFragmentDataAnalysis extends Fragment {


    private int drawable;
    private GifImageView imgView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.row_tutorial_data,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing key falls back to resource 0.
        drawable=getArguments().getInt("ONBOARD_IMAGE", 0);

        imgView=(GifImageView)view.findViewById(R.id.row_tutorial_imgView);
        imgView.setImageResource(drawable);
        // The cast expects a GIF resource; the null check skips start() when no drawable is set.
        GifDrawable gifFromDrawable = (GifDrawable) imgView.getDrawable();
        if (gifFromDrawable != null)
            gifFromDrawable.start();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before onViewCreated find imgView null and are ignored; onViewCreated
        // starts the GIF itself.
        if(isVisibleToUser && imgView!=null){
            imgView.setImageResource(drawable);
            GifDrawable gifFromDrawable = (GifDrawable) imgView.getDrawable();
            if (gifFromDrawable != null)
                gifFromDrawable.start();
        }

    }
}
