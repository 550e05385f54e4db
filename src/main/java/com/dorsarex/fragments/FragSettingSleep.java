package com.dorsarex.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrolio.OnWebServiceCallListener;
import com.pelletix.KcsDrawable;
import com.pelletix.SeekBarWithIntervals2.Item;
import com.dorsarex.R;
import com.dorsarex.activity.ActParent;
import com.dorsarex.activity.ActQuestionnaire;
import com.dorsarex.database.Tbl_SettingSleep;
import com.dorsarex.databinding.FragSettingSleepBinding;
import com.dorsarex.model.Model_Settings_WS;
import com.dorsarex.modeldb.Model_SettingSleep_DB;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Application execution screen Consists of the setting related to Sleep
 */
public class FragSettingSleep extends FragSettingAbs implements View.OnClickListener {

	/** Save button tag */
	private final static String SHOW_SAVE_BUTTON = "save button tag";

	/** Bind Objects **/
	private FragSettingSleepBinding mBinding;

	/** Database Table */
	private Tbl_SettingSleep tbl_settingSleep;

	/** Model for DB layer */
	private Model_SettingSleep_DB modelSettingSleepDb;

	/**
	 * Creates a new instance of this fragment.
	 * 
	 * @param showSaveButton
	 *            set <code>true</code> to enable save button
	 */
	public static FragSettingSleep getInstance(boolean showSaveButton) {

		// Arguments survive fragment re-creation. init() reads this flag through getArguments(),
		// so creating the fragment without getInstance leaves it null there.
		Bundle bundle = new Bundle();
		bundle.putBoolean(SHOW_SAVE_BUTTON, showSaveButton);

		FragSettingSleep frag = new FragSettingSleep();
		frag.setArguments(bundle);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Get the view from frag_setting_sleep.xml
		View view = inflater.inflate(R.layout.frag_setting_sleep, container, false);

		// Bound before init(), which uses every view through mBinding.
		mBinding = DataBindingUtil.bind(view);

		init();
		setListeners();

		return view;
	}

	// Init method
	private void init() {

		// Show back button
		mBinding.ivQuestionnairePrev.setVisibility(View.VISIBLE);

		tbl_settingSleep = new Tbl_SettingSleep(getActivity());

		// thumb image background
		KcsDrawable.setRoundWithImage(mBinding.fragSleepIvThumb, getResources().getColor(R.color.sleep_common), getResources().getColor(R.color.sleep_common), (int) getResources().getDimension(R.dimen.margin_1dp), 0, 0);

		mBinding.fragSleepSeekbarQ1.setItems(getSeekBarItemForFirst());
		mBinding.fragSleepSeekbarQ2.setItems(getSeekBarItemForSecond());
		mBinding.fragSleepSeekbarQ1.setSeekBarThumb(ContextCompat.getDrawable(this.getActivity(), R.drawable.seekbar_thumb_sleep));
		mBinding.fragSleepSeekbarQ2.setSeekBarThumb(ContextCompat.getDrawable(this.getActivity(), R.drawable.seekbar_thumb_sleep));

		mBinding.fragSleepSeekbarQ1.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SLEEP, getActivity()));
		mBinding.fragSleepSeekbarQ2.setSeekBarDrawableFilter(CM.getColorByLogType(CV.LOG_TYPE_SLEEP, getActivity()));

		// Save button visibility
		int visibility = getArguments().getBoolean(SHOW_SAVE_BUTTON, false) ? View.VISIBLE : View.GONE;
		mBinding.fvSettingSleepSaveParent.setVisibility(visibility);

		// set Default value into Views.
		populateViewFromDb();

	}

	private void setListeners() {
	
		mBinding.bvSettingFoodSave.setOnClickListener(this);
		mBinding.ivQuestionnairePrev.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mBinding.bvSettingFoodSave) {

			// Create model data from user interface
			fillUpModel();

			// Model is setup web service
			Model_Settings_WS mSettingWS = new Model_Settings_WS();
			// The host must be an ActParent, or the cast in the call below throws
			// ClassCastException.
			mSettingWS.SleepSetting = modelSettingSleepDb;

			// Web service
			CM.webCallSetProfileSettings((ActParent) getActivity(), mSettingWS, new OnWebServiceCallListener() {

				@Override
				public void onSuccess() {

					// The reply may come after detach or while the activity finishes.
					// getActivity() and getResources() are unusable then, so nothing is stored or
					// shown.
					if (getActivity() != null && !getActivity().isFinishing()) {

						// The database changes only after the server accepts the setting. onError
						// leaves the stored values as they were.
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
		// Only the first row is used. A null or empty result leaves both seek bars and the switch
		// at their defaults.
		ArrayList<Model_SettingSleep_DB> settingSleepList = tbl_settingSleep.SelectAll();
		// Check
		if (settingSleepList != null && !settingSleepList.isEmpty()) {
			// SleepTime holds the raw Q1 index, unlike SleepHour.
			mBinding.fragSleepSeekbarQ1.setInterval(settingSleepList.get(0).SleepTime);
			// Stored value is one based, seek bar index is zero based
			mBinding.fragSleepSeekbarQ2.setInterval(Math.max(0, settingSleepList.get(0).SleepHour - 1));
			mBinding.fragSleepSwitch.setChecked(settingSleepList.get(0).IsTrack > 0);
		}
	}

	/**
	 * Insert data into local DB
	 */
	private void saveValueIntoDB() {

		// Create data model from view values
		fillUpModel();

		// Delete Old Record
		tbl_settingSleep.deleteAll();

		// Save data into database
		ArrayList<Model_SettingSleep_DB> settingSleepList = new ArrayList<Model_SettingSleep_DB>();
		settingSleepList.add(modelSettingSleepDb);
		// The delete runs first, so the table keeps one row, the one populateViewFromDb reads with
		// get(0).
		tbl_settingSleep.Insert(settingSleepList);

	}

	/**
	 * Creates the data model from the user interface
	 */
	private void fillUpModel() {

		// Create data model from view values
		modelSettingSleepDb = new Model_SettingSleep_DB();

		int q1Interval = mBinding.fragSleepSeekbarQ1.getInterval();
		int q2Interval = mBinding.fragSleepSeekbarQ2.getInterval();
		// Add extra plus one second bar value is zero based index

		++q2Interval;

		modelSettingSleepDb.SleepTime = q1Interval;
		// Example: Q2 index 2 is stored as SleepHour 3 and read back as index 2. A stored 0 is
		// clamped to index 0 on load, so it becomes 1 on the next save.
		modelSettingSleepDb.SleepHour = q2Interval;
		// The switch is stored as 1 or 0 and read back with > 0.
		modelSettingSleepDb.IsTrack = mBinding.fragSleepSwitch.isChecked() ? 1 : 0;

	}

	/**
	 * Set seek bar item list for first question
	 * 
	 * @return items for seek bar
	 */
	private ArrayList<Item> getSeekBarItemForFirst() {
		// Seek bar first
		List<String> strings = Arrays.asList(getResources().getStringArray(R.array.questionpage_sleep_array_q1));
		ArrayList<Item> seekbarItems = new ArrayList<Item>();
		for (int i = 0; i < strings.size(); i++) {
			seekbarItems.add(new Item(strings.get(i), 0));
		}
		return seekbarItems;
	}

	/**
	 * Set seek bar item list for second question
	 * 
	 * @return items for seek bar
	 */
	private ArrayList<Item> getSeekBarItemForSecond() {
		// Seek bar second
		List<String> strings = Arrays.asList(getResources().getStringArray(R.array.questionpage_sleep_array_q2));
		ArrayList<Item> seekbarItems = new ArrayList<Item>();
		for (int i = 0; i < strings.size(); i++) {
			seekbarItems.add(new Item(strings.get(i), 0));
		}
		return seekbarItems;
	}

}
