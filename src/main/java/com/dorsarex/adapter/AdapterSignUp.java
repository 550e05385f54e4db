/*
 * Supplies the pages of a sign-up ViewPager, inflating one layout per resource id in the array
 * given to the constructor, so that array's length is the page count. When a page is created,
 * setPagerInitAndCallEvent configures it by position. Every handled page gets a round thumbnail in
 * its topic colour, and some pages also get interval seek bars filled from string arrays, each
 * with a topic-specific thumb drawable. The set-up looks up fixed view ids by position, so the
 * layout at each index of the array must be the one the matching POS_ constant expects. The
 * inflated view itself serves as the page key: it is added on instantiate and removed on destroy.
 */
package com.dorsarex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelletix.KcsDrawable;
import com.pelletix.KcsSeekBar;
import com.pelletix.SeekbarWithIntervals;
import com.dorsarex.R;

import java.util.Arrays;

public class AdapterSignUp extends PagerAdapter {
    /**
     * Page indices into the layout array, used as the branch keys in setPagerInitAndCallEvent.
     * POS_SENSATIONS and POS_MOOD have no branch there, so pages at those indices get no extra
     * set-up.
     */
    public static final int POS_PROFILE = 0;
    public static final int POS_FOOD = 1;
    public static final int POS_DRINK = 2;
    public static final int POS_SUPPLEMENTS = 3;
    public static final int POS_SLEEP = 4;
    public static final int POS_EXCERCISE = 5;
    public static final int POS_LIFE = 6;
    public static final int POS_POO = 7;
    public static final int POS_LOO = 8;
    public static final int POS_SENSATIONS = 9;
    public static final int POS_MOOD = 10;

    Activity activity;
    /**
     * Layout resource ids, one per page in page order. The constructor keeps the caller's array
     * reference.
     */
    int[] pagerlist;
    private final LayoutInflater inflater;

    public AdapterSignUp(Activity activity, int[] arrayPager) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        pagerlist = arrayPager;
    }

    @Override
    public int getCount() {
        // Pages exist only for indices the array covers; an array shorter than eleven ids leaves
        // the higher POS_ constants unreached.
        return pagerlist.length;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        Log.i("PAGE", "" + position);
        // Inflated with no root, so the layout's root params are not resolved against the pager
        // before addView.
        View view = inflater.inflate(pagerlist[position], null,
                false);
        setPagerInitAndCallEvent(view, position);
        ViewPager pager = (ViewPager) container;
        // Added at child index 0. The returned view is the key that isViewFromObject and
        // destroyItem later receive back.
        pager.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key.
        return (view == (View) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    /**
     * The branches are mutually exclusive, so their order (exercise checked after life) does not
     * change which one runs. A position with no matching branch leaves the page exactly as
     * inflated.
     */
    private void setPagerInitAndCallEvent(View view, int position) {

        /***********************
         * 1. Sign up - POS_PROFILE - My Profile fragment
         ***********************/
        if (position == POS_PROFILE) {
            // Every branch draws the round thumbnail with the topic colour for both colour
            // arguments and the same 15dp dimension. Like the life page, the profile page stops
            // here without any seek bars.
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_profile_iv_thumb);
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.profile_common), activity.getResources().getColor(R.color.profile_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);
        }

         /*        *********************
         * 2. Sign up - POS_FOOD - food fragment
         *********************/
        else if (position == POS_FOOD) {
            // circle thumb init
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_food_iv_thumb);
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.food_common), activity.getResources().getColor(R.color.food_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar1 = (SeekbarWithIntervals) view.findViewById(R.id.frag_food_seekbar_q1);
            // The string array becomes the seek bar's interval labels.
            seekbar1.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpate_array_food_q1)));
            // The inner KcsSeekBar is found by the shared id R.id.seekbar within this widget.
            // Searching from seekbar1 rather than from the page keeps the two bars on this page
            // apart, since both contain that id.
            KcsSeekBar seek_bar1 = (KcsSeekBar) seekbar1.findViewById(R.id.seekbar);
            seek_bar1.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_food));

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar2 = (SeekbarWithIntervals) view.findViewById(R.id.frag_food_seekbar_q2);
            // Same steps for the second food question, with its own string array and the same food
            // thumb.
            seekbar2.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpate_array_food_q2)));
            KcsSeekBar seek_bar2 = (KcsSeekBar) seekbar2.findViewById(R.id.seekbar);
            seek_bar2.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_food));
        }

        /***********************
         * 3.Sign up - POS_DRINK - Drink fragment
         ***********************/
        else if (position == POS_DRINK) {
            // circle thumb init
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_drink_iv_thumb);
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.drink_common), activity.getResources().getColor(R.color.drink_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar1 = (SeekbarWithIntervals) view.findViewById(R.id.frag_drink_seekbar_q1);
            // The drink page has a single question bar.
            seekbar1.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpate_array_drink_q1)));
            KcsSeekBar mseekbar1 = (KcsSeekBar) seekbar1.findViewById(R.id.seekbar);
            mseekbar1.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_drink));
        }

        /***********************
         * 4. Sign up - POS_SUPPLEMENTS - Supplements fragment
         ***********************/
        else if (position == POS_SUPPLEMENTS) {
            // circle thumb init
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_supplements_iv_thumb);
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.supplements_common), activity.getResources().getColor(R.color.supplements_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar1 = (SeekbarWithIntervals) view.findViewById(R.id.frag_supplements_seekbar_q1);
            seekbar1.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpage_supplements_array_q1)));
            KcsSeekBar mseekbar1 = (KcsSeekBar) seekbar1.findViewById(R.id.seekbar);
            mseekbar1.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_supplements));
        }

        /***********************
         * 5. Sign up - POS_SLEEP - Sleep fragment
         ***********************/
        else if (position == POS_SLEEP) {
            // circle thumb init
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_sleep_iv_thumb);
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.sleep_common), activity.getResources().getColor(R.color.sleep_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar1 = (SeekbarWithIntervals) view.findViewById(R.id.frag_sleep_seekbar_q1);
            // The sleep page has two question bars, each set up from its own string array and both
            // given the sleep thumb.
            seekbar1.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpage_sleep_array_q1)));
            KcsSeekBar seek_bar1 = (KcsSeekBar) seekbar1.findViewById(R.id.seekbar);
            seek_bar1.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_sleep));

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar2 = (SeekbarWithIntervals) view.findViewById(R.id.frag_sleep_seekbar_q2);
            seekbar2.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpage_sleep_array_q2)));
            KcsSeekBar seek_bar2 = (KcsSeekBar) seekbar2.findViewById(R.id.seekbar);
            seek_bar2.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_sleep));
        }

        /***********************
         * 6. Sign up - POS_LIFE - Life fragment
         ***********************/
        else if (position == POS_LIFE) {
            // circle thumb init
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_life_iv_thumb);
            // The life page has only the thumbnail, with no seek bars.
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.life_common), activity.getResources().getColor(R.color.life_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);
        }

        /***********************
         * 7. Sign up - POS_EXCERCISE - Exercise fragment
         ***********************/
        else if (position == POS_EXCERCISE) {
            // circle thumb init
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_exercise_iv_thumb);
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.exercise_common), activity.getResources().getColor(R.color.exercise_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar1 = (SeekbarWithIntervals) view.findViewById(R.id.frag_exercise_seekbar_q1);
            // The exercise page has one question bar.
            seekbar1.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpage_excercise_array_q1)));
            KcsSeekBar mseekbar1 = (KcsSeekBar) seekbar1.findViewById(R.id.seekbar);
            mseekbar1.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_exercise));
        }

        /***********************
         * 8. Sign up - POS_POO - Poo fragment
         ***********************/
        else if (position == POS_POO) {
            // circle thumb init
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_poo_iv_thumb);
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.poo_common), activity.getResources().getColor(R.color.poo_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar1 = (SeekbarWithIntervals) view.findViewById(R.id.frag_poo_seekbar_q1);
            // The poo page has one question bar, using its own colour and thumb.
            seekbar1.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpage_poo_array_q1)));
            KcsSeekBar mseekbar1 = (KcsSeekBar) seekbar1.findViewById(R.id.seekbar);
            mseekbar1.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_poo));
        }

        /***********************
         * 9. Sign up - POS_LOO - loo fragment
         ***********************/
        else if (position == POS_LOO) {
            // circle thumb init
            ImageView iv_thumb = (ImageView) view.findViewById(R.id.frag_loo_iv_thumb);
            KcsDrawable.setRoundWithImage(iv_thumb, activity.getResources().getColor(R.color.loo_common), activity.getResources().getColor(R.color.loo_common), (int) activity.getResources().getDimension(R.dimen.margin_15dp), 0, 0);

            // set questions and set thumb for seekbar
            SeekbarWithIntervals seekbar1 = (SeekbarWithIntervals) view.findViewById(R.id.frag_loo_seekbar_q1);
            // The loo page has one question bar, and it is the last page with any set-up.
            seekbar1.setIntervals(Arrays.asList(activity.getResources().getStringArray(R.array.questionpage_loo_array_q1)));
            KcsSeekBar mseekbar1 = (KcsSeekBar) seekbar1.findViewById(R.id.seekbar);
            mseekbar1.setThumb(activity.getResources().getDrawable(R.drawable.seekbar_thumb_loo));
        }

    }

}
