/*
 * Runs an onboarding pager whose pages, bullet indicators and end-of-tutorial buttons depend on
 * whether the screen was opened from settings (the isFromSetting extra). init builds parallel
 * title, description, detail and image arrays and hands them to OnboardingPagerAdapter. It then
 * adds one bullet per title and registers a page listener that recolors the bullets and calls
 * hideShowButton. onClick routes the Next text and the login, quickstart and customize buttons,
 * and onBackPressed either leaves directly or asks for confirmation. The bullet ids 0..n-1 set in
 * init are what onPageSelected looks up, so both must iterate the same title array.
 */
package com.dorsarex.activity;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.adapter.OnboardingPagerAdapter;
import com.dorsarex.databinding.ActTutorialBinding;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

public class ActTutorial extends BaseActivity implements View.OnClickListener
{

    ActTutorialBinding mBinding;
    ActTutorial thisActivity;
    private LayoutInflater inflater;
    /**
     * isFromSetting switches page content, last-page buttons, back behavior and the customize
     * action. Both flags are read from intent extras in init.
     */
    private boolean isFromSetting,isLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_tutorial);
        thisActivity = ActTutorial.this;
        init();
    }

    private void init()
    {
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        isLogin = getIntent().getBooleanExtra("INTENT_ISLOGIN", false);
        mBinding.tutorialTxtNext.setOnClickListener(thisActivity);

        mBinding.tutorialBtnCustomizeIT.setOnClickListener(thisActivity);
        mBinding.tutorialBtnLogin.setOnClickListener(thisActivity);
        mBinding.tutorialBtnQuickstart.setOnClickListener(thisActivity);
        mBinding.tutorialBtnSignUp.setOnClickListener(thisActivity);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        String[] strtitle;
        String[] strDesc;
        String[] strDetails = null;

        Integer[] arrImages;


        // From settings there are three titles and three images. Otherwise there are four of each,
        // and createDialog runs first.
        if (isFromSetting)
        {
            strtitle = new String[]{getString(R.string.welcome_to_vilo), "", getString(R.string.tutorial_personal_assistant)};
            strDesc = new String[]{getString(R.string.tutorial_welcom_desc), "", getString(R.string.tutorial_personal_assistant_desc),getString(R.string.tutorial_personal_logthroughapple_desc)};

            strDetails = new String[]{getString(R.string.tutorial_welcom_desc_detail), "", getString(R.string.tutorial_pa_detail),getString(R.string.tutorial_personal_logthroughapple_desc)};

            arrImages = new Integer[]

                    {
                            R.drawable.causality_gif,
                            R.drawable.data_gif,
                            R.drawable.personal_assitant_gif,
                    };
        }
        else
        {

            createDialog();
            strtitle = new String[]{getString(R.string.welcome_to_vilo), "", getString(R.string.tutorial_personal_assistant),getString(R.string.common_my_profile)};
            strDesc = new String[]{getString(R.string.tutorial_welcom_desc), "", getString(R.string.tutorial_personal_assistant_desc),getString(R.string.tutorial_personal_logthroughapple_desc), getResources().getString(R.string.tutorial_customize_login_goal_desc)};

            strDetails = new String[]{getString(R.string.tutorial_welcom_desc_detail), "", getString(R.string.tutorial_pa_detail),getString(R.string.tutorial_personal_logthroughapple_desc), getString(R.string.tutorial_customize_login_goal_desc)};

            arrImages = new Integer[]

                    {
                            R.drawable.causality_gif,
                            R.drawable.data_gif,
                            R.drawable.personal_assitant_gif,
                            R.drawable.personal_assitant_gif,
                    };
        }


        // The bullet loop and the last-page check below both use strtitle.length, so the titles
        // set the number of indicators and where the end is.
        mBinding.tutorialViewpager.setAdapter(new OnboardingPagerAdapter(strtitle, strDesc, strDetails, arrImages, getSupportFragmentManager()));

        // One bullet per title: 3 from settings, 4 otherwise. Each gets id i, so onPageSelected
        // can fetch it with findViewById(i).
        for (int i = 0; i < strtitle.length; i++)
        {
            ImageView img = new ImageView(thisActivity);
            img.setImageResource(R.drawable.navlgt);
            int padding = (int) getResources().getDimension(R.dimen.margin_8dp);
            img.setPadding(padding, 0, padding, 0);
            img.setScaleType(ImageView.ScaleType.CENTER);
            img.setId(i);
            mBinding.tutorialLinearviewBullet.addView(img);
        }

        // Final copy so the anonymous listener can capture the array.
        final String[] strtitledummy = strtitle;
        mBinding.tutorialViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the bullet at the selected position is drawn dark. All others are reset to
                // light, so a stale highlight never remains.
                for (int i = 0; i < strtitledummy.length; i++) {
                    ImageView img = (ImageView) mBinding.tutorialLinearviewBullet.findViewById(i);
                    if (i == position)
                        img.setImageResource(R.drawable.navdrk);
                    else
                        img.setImageResource(R.drawable.navlgt);
                }
                hideShowButton(strtitledummy, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Switch pages back and forth so the listener sets the initial bullet and button state
        mBinding.tutorialViewpager.setCurrentItem(0);
        // ViewPager calls onPageSelected only when the item changes. The move to 1 and back to 0
        // is therefore what makes page 0 run the listener.
        mBinding.tutorialViewpager.setCurrentItem(1);
        mBinding.tutorialViewpager.setCurrentItem(0);

    }

    @Override
    public void onBackPressed()
    {
        // From settings, back calls CM.finishActivity at once. Otherwise it passes the exit
        // message and CV.SHOW_YES_NO to CM.showMessageForValidation instead of leaving.
        if (isFromSetting)
        {
            CM.finishActivity(thisActivity);
        }
        else
        {
            CM.showMessageForValidation(new Dialog(thisActivity), thisActivity, "", getResources().getString(R.string.msg_appexit), true, CV.SHOW_YES_NO, null);
        }

    }


    private void hideShowButton(String[] strtitle, int position)
    {
        // The last page is strtitle.length - 1, for example position 3 with four titles, or 2 from
        // settings. On it, bullets and Next are hidden and the customize/quickstart group is
        // shown.
        if (position == strtitle.length - 1)
        {
            mBinding.tutorialLinearviewBullet.setVisibility(View.GONE);
            mBinding.tutorialTxtNext.setVisibility(View.GONE);
            mBinding.tutorialLinearCustomizeQuick.setVisibility(View.VISIBLE);
            // From settings, the quickstart button is hidden and the customize button is relabeled
            // as done. This matches onClick, which finishes instead of opening the questionnaire
            // in that case.
            if (isFromSetting)
            {
                mBinding.tutorialBtnQuickstart.setVisibility(View.GONE);
                mBinding.tutorialBtnCustomizeIT.setText(getString(R.string.tutorial_settings_done));
            }
        }
        else
        {
            // Every earlier page hides both button groups and restores bullets and Next. Swiping
            // back from the last page therefore undoes the changes made above.
            mBinding.tutorialLinearLoginbuttons.setVisibility(View.GONE);
            mBinding.tutorialLinearCustomizeQuick.setVisibility(View.GONE);
            mBinding.tutorialLinearviewBullet.setVisibility(View.VISIBLE);
            mBinding.tutorialTxtNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBinding.tutorialTxtNext)
        {

            // Next advances one page, and the page listener then updates bullets and buttons. Next
            // is hidden on the last page, so it is not offered past the end.
            mBinding.tutorialViewpager.setCurrentItem(mBinding.tutorialViewpager.getCurrentItem() + 1);
        }
        else if (v == mBinding.tutorialBtnLogin)
        {
            CM.startActivity(thisActivity, ActSignUp.class);


        }
        else if (v == mBinding.tutorialBtnQuickstart)
        {
                // Quickstart passes ActStartUpSyncScreen to CM.startActivity and then calls
                // CM.finishActivity on this screen. Login makes only the start call.
                CM.startActivity(thisActivity, ActStartUpSyncScreen.class);
                CM.finishActivity(thisActivity);


        }
        else if (v == mBinding.tutorialBtnCustomizeIT)
        {
            if(isFromSetting){
                CM.finishActivity(thisActivity);
            }else {
                CM.startActivity(thisActivity, ActQuestionnaire.class);
            }
        }
    }

}
