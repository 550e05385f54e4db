/*
 * Builds the onboarding pages from four parallel arrays indexed by page position. The page count
 * comes from the title array, so the description, detail and image arrays must be at least as
 * long. Positions 0 and 2 use OnboardingFragment, position 1 the data-analysis fragment, and
 * position 3 the settings profile page.
 */
package com.dorsarex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorsarex.fragments.FragSettingProfile;
import com.dorsarex.fragments.OnboardingFragment;
import com.dorsarex.fragments.OnboardingFragmentDataAnalysis;

public class OnboardingPagerAdapter extends FragmentPagerAdapter {

    private String strtitle[] = {};
    private String strDesc[] = {};
    private String strDescDetail[] = {};
    private Integer[] imgDrawable = {};

    private Context context;

    public OnboardingPagerAdapter(String strtitle[], String strDesc[], String[] strDescDetail, Integer[] imgDrawable, FragmentManager fm) {
        super(fm);
        this.context = context;
        this.strtitle = strtitle;
        this.strDesc = strDesc;
        this.strDescDetail = strDescDetail;
        this.imgDrawable = imgDrawable;
    }

    @Override
    public Fragment getItem(int position) {

        // Each page gets a new Bundle holding its own title, image, description and detail under
        // fixed keys.
        Bundle bundle = new Bundle();
        bundle.putString("ONBOARD_TITLE", strtitle[position]);
        bundle.putInt("ONBOARD_IMAGE", imgDrawable[position]);
        bundle.putString("ONBOARD_DESC", strDesc[position]);
        bundle.putString("ONBOARD_DESC_DETAIL", strDescDetail[position]);

        switch (position) {
            case 0:

                OnboardingFragment fragment1 = new OnboardingFragment();
                fragment1.setArguments(bundle);
                return fragment1;

            case 1:

                OnboardingFragmentDataAnalysis fragment2 = new OnboardingFragmentDataAnalysis();
                fragment2.setArguments(bundle);
                return fragment2;

            case 2:

                OnboardingFragment fragment3 = new OnboardingFragment();
                fragment3.setArguments(bundle);
                return fragment3;
            case 3:

                FragSettingProfile fragment4 = new FragSettingProfile();
                // Only the profile page receives this flag, on top of the shared keys.
                bundle.putBoolean("save button tag", true);
                fragment4.setArguments(bundle);
                return fragment4;
        }
        return null;
    }

    @Override
    public int getCount() {


        // getItem has cases only for positions 0 to 3, so this length is expected to be at most
        // four.
        return strtitle.length;
    }


}
