/*
 * Shows one onboarding page with a title, a subtitle, a detail text and an animated GIF, all taken
 * from the fragment arguments. onViewCreated reads the arguments, fills the views and starts the
 * GIF. setUserVisibleHint reloads and starts the GIF again each time the host reports the page as
 * visible.
 */
package com.dorsarex.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelletix.KcsTextView;
import com.dorsarex.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Responsible to show Onboarding view
 */
public class OnboardingFragment extends Fragment {

    private String strtitle, strDesc,strDescDetail;
    private int drawable;
    private GifImageView imgView;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.row_tutorial,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing keys fall back to empty text and to image resource 0.
        strtitle=getArguments().getString("ONBOARD_TITLE", "");
        strDesc=getArguments().getString("ONBOARD_DESC", "");
        strDescDetail=getArguments().getString("ONBOARD_DESC_DETAIL", "");
        drawable=getArguments().getInt("ONBOARD_IMAGE", 0);
        ((KcsTextView)view.findViewById(R.id.row_tutorial_txttitle)).setText(strtitle);
        KcsTextView subTitle=((KcsTextView)view.findViewById(R.id.row_tutorial_txttitleDesc));
        KcsTextView txtDesc=((KcsTextView)view.findViewById(R.id.row_tutorial_txtdesc));

        subTitle.setText(strDesc);
        txtDesc.setText(strDescDetail);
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

        // imgView is null until onViewCreated, so visibility hints that arrive earlier are
        // ignored; onViewCreated then starts the GIF itself.
        if(isVisibleToUser && imgView!=null){
            // The resource is set again before start() so that the animation is started anew on
            // each visit.
            imgView.setImageResource(drawable);
            GifDrawable gifFromDrawable = (GifDrawable) imgView.getDrawable();
            if (gifFromDrawable != null)
                gifFromDrawable.start();
        }

    }
}
