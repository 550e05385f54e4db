package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.SeekBarWithIntervals2.Item;
import com.dorsarex.R;
import com.dorsarex.activity.ActParent;
import com.dorsarex.activity.ActQuestionnaire;
import com.dorsarex.database.Tbl_SettingSuppliments;
import com.dorsarex.databinding.FragSettingSupplementsBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingSuppliments_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.KcsLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App functional screen. Consists of supplements related settings.
 */
public class FragSettingSupplements extends FragSettingAbs implements View.OnClickListener {

	/** Argument key for save button visibility */
	private final static String SHOW_SAVE_BUTTON = "save button tag";

	/** Bind Objects **/
	private FragSettingSupplementsBinding mBinding;

	/** Database */
	private Tbl_SettingSuppliments tbl_settingSuppliments;

	/** Model for Db layer */
	private Model_SettingSuppliments_DB modelSettingSupplimentsDb;

	/** Selected value */
	private int mDefaultVal;

	/**
	 * Creates a new instance of this fragment.
	 * 
	 * @param showSaveButton
	 *            set <code>true</code> to enable save button
	 */
	public static FragSettingSupplements getInstance(boolean showSaveButton) {

		// Arguments survive fragment re-creation. init() reads this flag through getArguments(),
		// so creating the fragment without getInstance leaves it null there.
		Bundle bundle = new Bundle();
		bundle.putBoolean(SHOW_SAVE_BUTTON, showSaveButton);

		FragSettingSupplements fragSettingSupplements = new FragSettingSupplements();
		fragSettingSupplements.setArguments(bundle);
		return fragSettingSupplements;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Get the view from frag_setting_supplements.xml
		View view = inflater.inflate(R.layout.frag_setting_supplements, container, false);

		mBinding = DataBindingUtil.bind(view);

		init();
		setListeners();

		return view;
	}

	// Init method
	private void init() {

		// Show back button
		mBinding.ivQuestionnairePrev.setVisibility(View.VISIBLE);

		tbl_settingSuppliments = new Tbl_SettingSuppliments(getActivity());

		// thumb image background
		KcsDrawable.setRoundWithImage(mBinding.fragSupplementsIvThumb, getResources().getColor(R.color.supplements_common), getResources().getColor(R.color.supplements_common),
				(int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);

		// Set switch thumb
		mBinding.fragSupplementSwitch.setTickMarkThumb(R.drawable.seekbar_thumb_supplements);

		// Set theme button for custom spinner view
		mBinding.customSpinnerSupplements.setTextColor(CM.getRoundedCornerButtonTextColor(getActivity()));
		mBinding.customSpinnerSupplements.setBackground(CM.getRoundedCornerButtonBackgroundByLogType(getActivity(), CV.LOG_TYPE_SUPPLEMENTS));
		mBinding.customSpinnerSupplements.setVisibility(View.VISIBLE);
		// mDefaultVal is still 0 here, so "00" shows until populateViewFromDb replaces it with the
		// stored quantity.
		mBinding.customSpinnerSupplements.setText(String.format("%02d", mDefaultVal));
		mBinding.customSpinnerSupplements.setSelected(true);
		mBinding.customSpinnerSupplements.setOnClickListener(onNumberClickListener);

		// Save button visibility
		int visibility = getArguments().getBoolean(SHOW_SAVE_BUTTON, false) ? View.VISIBLE : View.GONE;
		mBinding.fvSettingSupplementsSaveParent.setVisibility(visibility);

		// set Default value into Views.
		populateViewFromDb();

	}

	private void setListeners() {
	
		mBinding.bvSettingSupplementsSave.setOnClickListener(this);
		mBinding.ivQuestionnairePrev.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
	
		if (v == mBinding.bvSettingSupplementsSave) {

			// Create model data from user interface
			fillUpModel();

			// Model is setup web service
			Model_Settings_WS mSettingWS = new Model_Settings_WS();
			// The host must be an ActParent, or the cast in the call below throws
			// ClassCastException.
			mSettingWS.SupplementSetting = modelSettingSupplimentsDb;

			// Web service
			CM.webCallSetProfileSettings((ActParent) getActivity(), mSettingWS, new OnWebServiceCallListener() {

				@Override
				public void onSuccess() {

					// The reply may come after detach or while the activity finishes.
					// getActivity() and getResources() are unusable then, so nothing is stored or
					// shown.
					if (getActivity() != null && !getActivity().isFinishing()) {

						// The table is written only after the server accepts the setting. onError
						// leaves it unchanged.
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
		} else if (v == mBinding.ivQuestionnairePrev) {

			// ActQuestionnaire is tested first, so a questionnaire host steps back instead of
			// closing. Any other host ignores the tap.
			if (getActivity() instanceof ActQuestionnaire) {

				// Handle prev click listener
				((ActQuestionnaire) getActivity()).navigationBackPressed();

			} else if (getActivity() instanceof ActParent) {

				// Handle prev click listener
				getActivity().finish();
			}
		}

	}

	private View.OnClickListener onNumberClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Generate array from range value
			String[] array = new String[CV.SETTING_SUPPLEMENTS_WATER];

			// Incrementing value
			int value = 1;

			// Populate array value
			for (int i = 0; i < CV.SETTING_SUPPLEMENTS_WATER; i++) {
				// For a range of 3 the array is "01", "02", "03". Values start at 1, so 0 is never
				// offered.
				array[i] = String.format("%02d", value);
				value++;
			}

			// binarySearch needs sorted input. Zero padding keeps string order equal to numeric
			// order only while values stay below 100. With mDefaultVal 0 (nothing stored or
			// picked) or outside the range, no entry matches and index is negative.
			int index = Arrays.binarySearch(array, String.format("%02d", mDefaultVal));

			// Show dialog
			CM.showCustomSpinner(getActivity(), null, array, getResources().getString(R.string.common_quantity), index, new CM.OnNumberPickerListener() {

				@Override
				public void onPickerListener(String val) {

					// A non-numeric value is only logged. The shown quantity and mDefaultVal stay
					// as they were.
					try {
						int selectedValue = Integer.parseInt(val);

						// 0 is not in the offered list, so it is treated as no choice and the
						// previous quantity is shown again.
						if (selectedValue == 0) {
							// Reset to default selected value
							mBinding.customSpinnerSupplements.setText(String.format("%02d", mDefaultVal));
						} else {
							// Keeping the pick here makes the next dialog open on it. Saving reads
							// the spinner text, not this field.
							mDefaultVal = selectedValue;
							mBinding.customSpinnerSupplements.setText(String.format("%02d", selectedValue));
						}

					} catch (NumberFormatException nfe) {
						// Error to show
						KcsLog.i("Supplement log entry", "Quantity count dialog isn't returning int");
					}

				}
			});

		}
	};

	/**
	 * Custom : on universal Fragment next clicked from activity
	 */
	@Override
	public void onNextEvent() {

		// Save data into database
		saveValueIntoDB();

	}

	/**
	 * Populate UI data from local DB
	 */
	private void populateViewFromDb() {

		// Only the first row is used. A null or empty result leaves "00" on the spinner and the
		// switch at its default.
		ArrayList<Model_SettingSuppliments_DB> settingSupplimentsList = tbl_settingSuppliments.SelectAll();

		// Check
		if (settingSupplimentsList != null && !settingSupplimentsList.isEmpty()) {

			// Set selected value
			mDefaultVal = settingSupplimentsList.get(0).TrackNumber;
			mBinding.customSpinnerSupplements.setText(String.format("%02d", mDefaultVal));
			mBinding.fragSupplementSwitch.setChecked(settingSupplimentsList.get(0).IsTrack > 0);
		}
	}

	/**
	 * Store user interface data into DB
	 */
	private void saveValueIntoDB() {

		// Create data model from view values
		fillUpModel();

		// Delete Old Record
		tbl_settingSuppliments.deleteAll();

		// Save data into database
		ArrayList<Model_SettingSuppliments_DB> settingSupplimentsList = new ArrayList<Model_SettingSuppliments_DB>();
		settingSupplimentsList.add(modelSettingSupplimentsDb);
		// The delete runs first, so the table keeps one row, the one populateViewFromDb reads with
		// get(0).
		tbl_settingSuppliments.Insert(settingSupplimentsList);

	}

	/**
	 * Create model object from current user interface
	 */
	private void fillUpModel() {

		// Create data model from view values
		modelSettingSupplimentsDb = new Model_SettingSuppliments_DB();

		// Parse selected quantity
		int quantity = Integer.parseInt(mBinding.customSpinnerSupplements.getText().toString().trim());

		// The spinner text is always written with %02d, so "07" parses back to 7. With nothing
		// stored or picked it reads "00" and 0 is stored.
		modelSettingSupplimentsDb.TrackNumber = quantity;
		modelSettingSupplimentsDb.IsTrack = mBinding.fragSupplementSwitch.isChecked() ? 1 : 0;

	}

	/**
	 * Set seek bar item list for first question
	 * 
	 * @return - items for seek bar
	 */
	private ArrayList<Item> getSeekBarItems() {
		// Seek bar first
		List<String> strings = Arrays.asList(getResources().getStringArray(R.array.questionpage_supplements_array_q1));
		ArrayList<Item> seekbarItems = new ArrayList<Item>();
		for (int i = 0; i < strings.size(); i++) {
			seekbarItems.add(new Item(strings.get(i), 0));
		}
		return seekbarItems;
	}

}
