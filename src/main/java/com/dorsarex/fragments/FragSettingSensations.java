package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.SeekBarWithIntervals2.Item;
import com.dorsarex.R;
import com.dorsarex.activity.ActParent;
import com.dorsarex.database.Tbl_SettingSensations;
import com.dorsarex.databinding.FragSettingSensationsBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingSensations_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App functional screen. Consists of Sensations related settings.
 */
public class FragSettingSensations extends FragSettingAbs implements View.OnClickListener {

	/** Argument key for save button visibility */
	private final static String SHOW_SAVE_BUTTON = "save button tag";

	/** Bind Objects **/
	FragSettingSensationsBinding mBinding;

	/** Database table */
	private Tbl_SettingSensations tbl_settingSensations;

	/** Model for DB layer */
	private Model_SettingSensations_DB modelSettingSensationsDb;

	/**
	 * Creates a new instance of this fragment.
	 * 
	 * @param showSaveButton
	 *            set <code>true</code> to enable Save button
	 */
	public static FragSettingSensations getInstance(boolean showSaveButton) {

		// Arguments survive fragment re-creation, unlike constructor parameters. init() reads this
		// flag through getArguments(), so a fragment built without getInstance gets a null Bundle
		// there.
		Bundle bundle = new Bundle();
		bundle.putBoolean(SHOW_SAVE_BUTTON, showSaveButton);

		FragSettingSensations fragSettingSensations = new FragSettingSensations();
		fragSettingSensations.setArguments(bundle);
		return fragSettingSensations;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Get the view from frag_setting_sensations.xml
		View view = inflater.inflate(R.layout.frag_setting_sensations, container, false);

		// The binding must exist before init(), which reaches every view through mBinding.
		mBinding = DataBindingUtil.bind(view);

		// init() ends by loading stored values, so the click listener is attached only after the
		// views show their saved state.
		init();
		setListeners();

		return view;
	}

	// Init method
	private void init() {

		tbl_settingSensations = new Tbl_SettingSensations(getActivity());

		// thumb image background
		KcsDrawable.setRoundWithImage(mBinding.fragSensationsIvThumb, getResources().getColor(R.color.sensations_common), getResources().getColor(R.color.sensations_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);

		mBinding.fragSensationsSeekbarQ1.setItems(getSeekBarItemForFirst());
		mBinding.fragSensationsSeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(getActivity(), R.drawable.seekbar_thumb_sensations));
		mBinding.fragSensationsSeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SENSATIONS, getActivity()));

		// Set hint Question header text for Question 1
		Typeface tfLight;
		tfLight = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light_0.ttf");
		// AbsoluteSizeSpan(int) takes pixels, hence getDimensionPixelSize rather than a dp value.
		int font_11 = getResources().getDimensionPixelSize(R.dimen.font_11dp);
		int font_8 = getResources().getDimensionPixelSize(R.dimen.font_8dp);

		String mainQuestion = getResources().getString(R.string.settings_sensations_q1);
		String hintQuestion = getResources().getString(R.string.settings_mood_q1_perday);
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		SpannableString ms = new SpannableString(mainQuestion);
		// Each part is styled on its own SpannableString so the question keeps the 11dp size and
		// the hint the 8dp size once both are appended. The separating space carries no span.
		ms.setSpan(new AbsoluteSizeSpan(font_11), 0, mainQuestion.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		ms.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gray)), 0, mainQuestion.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		ms.setSpan(new CustomTypefaceSpan(tfLight), 0, mainQuestion.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		ssb.append(ms);
		ssb.append(" ");

		SpannableString hint = new SpannableString(hintQuestion);
		hint.setSpan(new AbsoluteSizeSpan(font_8), 0, hintQuestion.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		hint.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.gray)), 0, hintQuestion.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		hint.setSpan(new CustomTypefaceSpan(tfLight), 0, hintQuestion.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		ssb.append(hint);

		mBinding.fragSensationsQ1.setText(ssb);

		// Hide track switch
		mBinding.fragSensationsSwitch.setVisibility(View.INVISIBLE);

		// Save button visibility
		int visibility = getArguments().getBoolean(SHOW_SAVE_BUTTON, false) ? View.VISIBLE : View.GONE;
		mBinding.fvSettingSensationsSaveParent.setVisibility(visibility);

		// set Default value into Views.
		populateViewFromDb();

	}

	private void setListeners() {
		mBinding.bvSensationsFoodSave.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	
		if (v == mBinding.bvSensationsFoodSave) {

			// Create model data from user interface
			fillUpModel();

			// Model is setup web service
			Model_Settings_WS mSettingWS = new Model_Settings_WS();
			// Only the sensation part of the settings model is filled. The host must be an
			// ActParent, or the cast in the call below throws ClassCastException.
			mSettingWS.SensationSetting = modelSettingSensationsDb;

			// Web service
			CM.webCallSetProfileSettings((ActParent) getActivity(), mSettingWS, new OnWebServiceCallListener() {

				@Override
				public void onSuccess() {

					// The reply may arrive after the fragment is detached or the activity is
					// closing. getActivity() and getResources() would then fail, so nothing is
					// saved or shown.
					if (getActivity() != null && !getActivity().isFinishing()) {

						// The local table is written only after the server accepts the setting.
						// onError leaves it unchanged.
						saveValueIntoDB();

						// Show success message
						String msg = getResources().getString(R.string.msg_success_webcall_log_settings);
						CM.showMessageForValidation(((ActParent) getActivity()).validationMsgdialog, getActivity(), "", msg, true, CV.SHOW_OK, null);
					}

				}

				@Override
				public void onError() {
				}

			});
		}
	}

	/** Custom : on universal Fragment next clicked from activity */
	@Override
	public void onNextEvent() {

		// Save data into database
		saveValueIntoDB();

	}

	/**
	 * Populate UI data from local DB
	 */
	private void populateViewFromDb() {

		// Only the first row is read, and saveValueIntoDB keeps the table at one row. A null or
		// empty result leaves the seek bar at its default.
		ArrayList<Model_SettingSensations_DB> settingSensationsList = tbl_settingSensations.SelectAll();

		// Check
		if (settingSensationsList != null && !settingSensationsList.isEmpty()) {

			int sensation = settingSensationsList.get(0).TrackNumber;
			mBinding.fragSensationsSeekbarQ1.setInterval(sensation);

		}

	}

	/**
	 * Insert data into local DB
	 */
	private void saveValueIntoDB() {

		// Create data model from view values
		fillUpModel();

		// Delete Old Record
		tbl_settingSensations.deleteAll();

		// Save data into database
		ArrayList<Model_SettingSensations_DB> settingSensationsList = new ArrayList<Model_SettingSensations_DB>();
		settingSensationsList.add(modelSettingSensationsDb);
		// Old rows are deleted before this insert, so the table holds the single row that
		// populateViewFromDb reads with get(0). onNextEvent reaches this without any web call.
		tbl_settingSensations.Insert(settingSensationsList);

	}

	private void fillUpModel() {

		// Create data model from view values
		modelSettingSensationsDb = new Model_SettingSensations_DB();

		int q1Interval = mBinding.fragSensationsSeekbarQ1.getInterval();
		modelSettingSensationsDb.TrackNumber = q1Interval;

	}

	/**
	 * Set seek bar item list for first question
	 * 
	 * @return items for seek bar
	 */
	private ArrayList<Item> getSeekBarItemForFirst() {
		// Seek bar first
		List<String> strings = Arrays.asList(getResources().getStringArray(R.array.settings_sensations_array_q1));
		ArrayList<Item> seekbarItems = new ArrayList<Item>();
		for (int i = 0; i < strings.size(); i++) {
			// One item per string array entry, so the seek bar index equals the position in
			// settings_sensations_array_q1 and is stored as TrackNumber unchanged.
			seekbarItems.add(new Item(strings.get(i), 0));
		}
		return seekbarItems;
	}

}
