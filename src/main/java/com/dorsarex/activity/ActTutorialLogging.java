/*
 * Shows a swipeable sequence of tutorial screenshots chosen by the int extra type, with bullet
 * indicators and a Done button on the last image. init picks the image array, builds an inline
 * PagerAdapter over it, adds one bullet per image and registers a page listener that recolors the
 * bullets and calls hideShowButton. onClick handles Next and Done. Done and back both finish the
 * activity.
 */
package com.dorsarex.activity;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dorsarex.R;
import com.dorsarex.databinding.ActTutorialLoggingBinding;

public class ActTutorialLogging extends Activity implements View.OnClickListener {

    ActTutorialLoggingBinding mBinding;
    ActTutorialLogging thisActivity;
    private LayoutInflater inflater;
    /**
     * Read from the intent with default 0, so a missing extra shows the eight-image set. A value
     * of 1 gives four images, 2 gives nine, and anything else gives an empty array.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_tutorial_logging);
        thisActivity = ActTutorialLogging.this;
        init();
    }

    private void init() {
        type = getIntent().getIntExtra("type", 0);
        Integer[] arrImages;
        if (type == 0) {
            arrImages = new Integer[]

                    {
                            R.drawable.loggingscreen1,
                            R.drawable.loggingscreen2,
                            R.drawable.loggingscreen3,
                            R.drawable.loggingscreen4,
                            R.drawable.loggingscreen5,
                            R.drawable.loggingscreen6,
                            R.drawable.loggingscreen7,
                            R.drawable.loggingscreen8
                    };

        } else if (type == 1) {
            arrImages = new Integer[]

                    {
                            R.drawable.pascreen1,
                            R.drawable.pascreen2,
                            R.drawable.pascreen3,
                            R.drawable.pascreen4,
                    };

        } else if (type == 2) {
            arrImages = new Integer[]

                    {
                            R.drawable.causalityscreen1,
                            R.drawable.causalityscreen2,
                            R.drawable.causalityscreen3,
                            R.drawable.causalityscreen4,
                            R.drawable.causalityscreen5,
                            R.drawable.causalityscreen6,
                            R.drawable.causalityscreen7,
                            R.drawable.causalityscreen8,
                            R.drawable.causalityscreen9,
                    };
        } else {
            // An unknown type gives zero pages and zero bullets.
            arrImages = new Integer[]
                    {

                    };
        }

        mBinding.tutorialTxtNext.setOnClickListener(thisActivity);
        mBinding.tutBtnDone.setOnClickListener(thisActivity);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Final copy so the anonymous adapter can read the array. The adapter's page count is its
        // length.
        final Integer[] arrImages2 = arrImages;
        mBinding.tutorialViewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return arrImages2.length;
            }

            @Override
            public Object instantiateItem(View collection, int position) {
                Log.i("PAGE", position + "");

                // Each page inflates a fresh row layout and sets the image for its position. No
                // view is reused between pages.
                View view = inflater.inflate(R.layout.row_tutorial_image, null);
                ImageView iv = (ImageView) view.findViewById(R.id.row_tutorial_imgView);
                iv.setImageResource(arrImages2[position]);
                ((ViewPager) collection).addView(view, 0);

                // The returned view is the page key. isViewFromObject compares by identity, and
                // destroyItem removes this same view from the pager.
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == (View) object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View view = (View) object;
                ((ViewPager) container).removeView(view);
            }
        });
        // One bullet per image, each with id i to match the findViewById(i) lookups in
        // onPageSelected.
        for (int i = 0; i < arrImages.length; i++) {
            ImageView img = new ImageView(thisActivity);
            img.setImageResource(R.drawable.navlgt);
            int padding = (int) getResources().getDimension(R.dimen.margin_8dp);
            img.setPadding(padding, 0, padding, 0);
            img.setScaleType(ImageView.ScaleType.CENTER);
            img.setId(i);
            mBinding.tutorialLinearviewBullet.addView(img);
        }

        final Integer[] strtitledummy = arrImages;
        mBinding.tutorialViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the bullet at the selected position turns dark. The rest are reset to
                // light.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // Switch pages back and forth so the listener sets the initial bullet and button state
        mBinding.tutorialViewpager.setCurrentItem(0);
        // Moving to 1 and back is needed because onPageSelected fires only on a change. That
        // listener is what marks the first bullet and hides Done.
        mBinding.tutorialViewpager.setCurrentItem(1);
        mBinding.tutorialViewpager.setCurrentItem(0);
    }

    private void hideShowButton(Integer[] strtitle, int position) {
        // With four images (type 1), the last position is 3, and there Done replaces the bullets
        // and Next. Any earlier position hides Done again, so swiping back restores Next.
        if (position == strtitle.length - 1) {
            mBinding.tutorialLinearviewBullet.setVisibility(View.GONE);
            mBinding.tutorialTxtNext.setVisibility(View.GONE);
            mBinding.tutBtnDone.setVisibility(View.VISIBLE);

        } else {
            mBinding.tutBtnDone.setVisibility(View.GONE);
            mBinding.tutorialLinearviewBullet.setVisibility(View.VISIBLE);
            mBinding.tutorialTxtNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBinding.tutorialTxtNext) {
            // Next moves one page on. On the last page it is hidden and Done takes its place.
            mBinding.tutorialViewpager.setCurrentItem(mBinding.tutorialViewpager.getCurrentItem() + 1);
        } else if (v == mBinding.tutBtnDone) {
            thisActivity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not step through earlier images. It closes the tutorial directly, the same as
        // Done.
        thisActivity.finish();
    }
}
