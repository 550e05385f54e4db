/*
 * Shows the final questionnaire screen: a ring built from nine items and a button that starts
 * ActStartUpSyncScreen. onCreateView binds the layout, configures the ring through init, and then
 * registers the fragment as the button's click listener. Each ring item pairs an active icon and a
 * color resource with the class name of one settings activity, in the order they are listed.
 */
package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvatro.KcsRingCircleWithPartMultiColor2;
import com.dorsarex.R;
import com.dorsarex.activity.ActSettingDrink;
import com.dorsarex.activity.ActSettingExercise;
import com.dorsarex.activity.ActSettingFood;
import com.dorsarex.activity.ActSettingLife;
import com.dorsarex.activity.ActSettingLoo;
import com.dorsarex.activity.ActSettingPoo;
import com.dorsarex.activity.ActSettingSensations;
import com.dorsarex.activity.ActSettingSleep;
import com.dorsarex.activity.ActSettingSupplements;
import com.dorsarex.activity.ActStartUpSyncScreen;
import com.dorsarex.databinding.FragQuestionnaireFinalBinding;
import com.dorsarex.utils.CM;

import java.util.ArrayList;

public class FragQuestionnaireFinal extends FragSettingAbs implements View.OnClickListener {

	private FragQuestionnaireFinalBinding mBinding;

	public static FragQuestionnaireFinal getInstance() {
		return new FragQuestionnaireFinal();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frag_questionnaire_final, container, false);
		mBinding = DataBindingUtil.bind(v);
		init();
		// The fragment itself is the listener, so onClick tells views apart by identity.
		mBinding.questionnaireBvLogging.setOnClickListener(this);
		return v;
	}

	private void init() {
		mBinding.questionnaireRcpm2.setAnimationSpeed(2);
		mBinding.questionnaireRcpm2.setLineColor(R.color.white);
		// Ring items come from getSettingItems in list order.
		mBinding.questionnaireRcpm2.setItems(getSettingItems());
	}

	@Override
	public void onClick(View v) {
		// Only the logging button reacts; a click on any other view is ignored.
		if (v == mBinding.questionnaireBvLogging) {
			CM.startActivity(getActivity(), ActStartUpSyncScreen.class);
		}
	}

	@Override
	public void onNextEvent() {

	}

	/**
	 * Each item holds an icon resource, a color resource and the fully qualified name of a
	 * settings activity as a string; getName keeps that string in step with the class if it is
	 * renamed.
	 */
	private ArrayList<KcsRingCircleWithPartMultiColor2.Item> getSettingItems() {
		ArrayList<KcsRingCircleWithPartMultiColor2.Item> items = new ArrayList<>();
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.foodact, R.color.food_common, ActSettingFood.class.getName()));
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.drinkact, R.color.drink_common, ActSettingDrink.class.getName()));
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.supplementact, R.color.supplements_common, ActSettingSupplements.class.getName()));
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.sleepact, R.color.sleep_common, ActSettingSleep.class.getName()));
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.lifeact, R.color.life_common, ActSettingLife.class.getName()));
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.excerciseact, R.color.exercise_common, ActSettingExercise.class.getName()));
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.pooact, R.color.poo_common, ActSettingPoo.class.getName()));
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.looact, R.color.loo_common, ActSettingLoo.class.getName()));
		items.add(new KcsRingCircleWithPartMultiColor2.Item(R.drawable.sensasionact, R.color.sensations_common, ActSettingSensations.class.getName()));
		return items;
	}
}
