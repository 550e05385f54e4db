/*
 * Runs a ten-page questionnaire in a ViewPager that the buttons move through, with a row of dot
 * indicators under it. Next first hands the current page's fragment an onNextEvent call and then
 * moves forward one page. Skip jumps to the final page. Prev steps back, or closes the activity
 * from the first page. A page-change listener, registered only between onStart and onStop, moves
 * the dark dot and shows or hides the bottom controls for the page reached. The adapter keeps each
 * page fragment in a list indexed by page, so Next can reach it.
 */
package com.dorsarex.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.databinding.ActQuestionnaireBinding;
import com.dorsarex.fragments.FragQuestionnaireFinal;
import com.dorsarex.fragments.FragSettingAbs;
import com.dorsarex.fragments.FragSettingDrink;
import com.dorsarex.fragments.FragSettingExercise;
import com.dorsarex.fragments.FragSettingFood;
import com.dorsarex.fragments.FragSettingLife;
import com.dorsarex.fragments.FragSettingLoo;
import com.dorsarex.fragments.FragSettingPoo;
import com.dorsarex.fragments.FragSettingProfile;
import com.dorsarex.fragments.FragSettingSleep;
import com.dorsarex.fragments.FragSettingSupplements;
import com.dorsarex.utils.CM;

import java.util.ArrayList;

public class ActQuestionnaire extends ActParent implements View.OnClickListener {
    /**
     * Only the length of this array is used here: it gives the page count (10), and index length -
     * 1 (9) is the final page; its order matches the getItem cases.
     */
    private static final int[] PROFILE_FILE = {R.layout.frag_setting_profile,  R.layout.frag_setting_food,
            R.layout.frag_setting_drink, R.layout.frag_setting_supplements, R.layout.frag_setting_sleep, R.layout.frag_setting_life,
            R.layout.frag_setting_exercise, R.layout.frag_setting_poo, R.layout.frag_setting_loo, R.layout.frag_questionnaire_final};
    private ActQuestionnaireBinding mBinding;
    private MyPagerAdapter myPagerAdapter;
    private int padding;
    /**
     * The dot currently drawn dark; the page listener switches it back to light before pointing
     * this at the new page's dot.
     */
    private ImageView selectedIndicatorView;

    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int postion) {
            super.onPageSelected(postion);
            // Each dot's view id was set to its page index in setPageIndicators, so the id lookup
            // finds the dot for the selected page.
            ImageView imageview = (ImageView) mBinding.settingLinearviewBullet.findViewById(postion);
            if (imageview != null) {
                imageview.setImageResource(R.drawable.navdrk);
                selectedIndicatorView.setImageResource(R.drawable.navlgt);
                selectedIndicatorView = imageview;
                // Page 0 hides only Skip, and INVISIBLE keeps its space; middle pages show every
                // control; the final page hides the dots, both buttons and the bottom bar.
                if (postion == 0) {
                    mBinding.settingLinearviewBullet.setVisibility(View.VISIBLE);
                    mBinding.settingBtnNext.setVisibility(View.VISIBLE);
                    mBinding.settingBtnSkip.setVisibility(View.INVISIBLE);
                    mBinding.settingRltvBottom.setVisibility(View.VISIBLE);
                } else if (postion < PROFILE_FILE.length - 1) {
                    mBinding.settingLinearviewBullet.setVisibility(View.VISIBLE);
                    mBinding.settingBtnNext.setVisibility(View.VISIBLE);
                    mBinding.settingBtnSkip.setVisibility(View.VISIBLE);
                    mBinding.settingRltvBottom.setVisibility(View.VISIBLE);
                } else if (postion == PROFILE_FILE.length - 1) {
                    mBinding.settingLinearviewBullet.setVisibility(View.GONE);
                    mBinding.settingBtnNext.setVisibility(View.GONE);
                    mBinding.settingBtnSkip.setVisibility(View.GONE);
                    mBinding.settingRltvBottom.setVisibility(View.GONE);
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_questionnaire);
        init();
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Added here and removed in onStop, so page changes made while stopped do not update the
        // dots or buttons.
        mBinding.settingViewpager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBinding.settingViewpager.removeOnPageChangeListener(pageChangeListener);
    }

    private void init() {
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mBinding.settingViewpager.setAdapter(myPagerAdapter);
        mBinding.settingViewpager.setPagingEnabled(false);
        // A limit of 10 on each side covers all ten pages, so a page fragment is not destroyed
        // while the user moves between pages.
        mBinding.settingViewpager.setOffscreenPageLimit(10);
        // Must be read before setPageIndicators, which applies this padding to every dot it
        // creates.
        padding = (int) getResources().getDimension(R.dimen.margin_3dp);
        setPageIndicators();
    }

    private void setListeners() {
        mBinding.settingBtnNext.setOnClickListener(ActQuestionnaire.this);
        mBinding.settingBtnSkip.setOnClickListener(this);
        mBinding.ivQuestionnairePrev.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.settingBtnNext) {
            // On the final page Next does nothing; otherwise the current fragment handles its next
            // event before the pager advances.
            if (mBinding.settingViewpager.getCurrentItem() != PROFILE_FILE.length - 1) {
                myPagerAdapter.onNext(mBinding.settingViewpager.getCurrentItem());
                mBinding.settingViewpager.setCurrentItem(mBinding.settingViewpager.getCurrentItem() + 1);
            }
        } else if (view == mBinding.ivQuestionnairePrev) {
            navigationBackPressed();
        } else if (view == mBinding.settingBtnSkip) {
            mBinding.settingViewpager.setCurrentItem(PROFILE_FILE.length - 1);
        }
    }

    /**
     * Steps back one page, or finishes the activity when already on page 0.
     */
    public void navigationBackPressed() {
      if (mBinding.settingViewpager.getCurrentItem() != 0) {
            mBinding.settingViewpager.setCurrentItem(mBinding.settingViewpager.getCurrentItem() - 1);
        } else
            CM.finishActivity(ActQuestionnaire.this);
    }

    /**
     * Adds one dot per page with the page index as its id, starts with the first dot dark, and
     * hides the final page's dot.
     */
    private void setPageIndicators() {
        for (int i = 0; i < PROFILE_FILE.length; i++) {
            ImageView imageView = getIndicatorView();
            imageView.setId(i);
            if (i == 0) {
                imageView.setImageResource(R.drawable.navdrk);
                selectedIndicatorView = imageView;
            }
            if (i == PROFILE_FILE.length - 1)
                imageView.setVisibility(View.GONE);
            mBinding.settingLinearviewBullet.addView(imageView);
        }
    }

    private ImageView getIndicatorView() {
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.navlgt);
        imageView.setPadding(padding, 0, padding, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        return imageView;
    }

    /**
     * Keeps the fragment for each page at the list index equal to its page number, so onNext can
     * find it.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<FragSettingAbs> list = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 to 9 each build the fragment for that page; the profile page is the only
            // one created with two arguments.
            switch (position) {
                case 0:
                    list.add(0, FragSettingProfile.getInstance(false, true));
                    return list.get(0);

                case 1:
                    list.add(1, FragSettingFood.getInstance(false));
                    return list.get(1);

                case 2:
                    list.add(2, FragSettingDrink.getInstance(false));
                    return list.get(2);

                case 3:
                    list.add(3, FragSettingSupplements.getInstance(false));
                    return list.get(3);

                case 4:
                    list.add(4, FragSettingSleep.getInstance(false));
                    return list.get(4);

                case 5:
                    list.add(5, FragSettingLife.getInstance(false));
                    return list.get(5);

                case 6:
                    list.add(6, FragSettingExercise.getInstance(false));
                    return list.get(6);

                case 7:
                    list.add(7, FragSettingPoo.getInstance(false));
                    return list.get(7);

                case 8:
                    list.add(8, FragSettingLoo.getInstance(false));
                    return list.get(8);

                case 9:
                    list.add(9, FragQuestionnaireFinal .getInstance());
                    return list.get(9);
                default:
                    // Reached only for positions outside 0–9, and the fragment it returns is not
                    // stored in list.
                    return FragSettingProfile.getInstance(false, true);
            }
        }

        @Override
        public int getCount() {
            return PROFILE_FILE.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem can return a fragment restored from saved state without
            // calling getItem, so the list is padded with nulls up to this position and the
            // fragment is stored at its page index here.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            while (list.size() <= position)
                list.add(null);
            list.set(position, (FragSettingAbs) fragment);
            return fragment;
        }

        public void onNext(int positon) {
            // Calls the fragment stored for this page index; it relies on instantiateItem having
            // already stored that page.
            list.get(positon).onNextEvent();
        }
    }

}
