/*
 * Builds the first wear screen of the supplement log flow: a header, an icon grid showing progress
 * toward the goal, and a Log button that moves to the next page. The view is inflated through a
 * WatchViewStub, and the widgets are looked up and wired only after the stub reports its inner
 * layout as inflated. init must run before setListeners because it assigns btnLog. Log type, goal
 * and achieved values come from the dashboard model held by the host activity, which must be an
 * ActGeneric.
 */
package com.dorsarex.fragment.logEntry.supplements;

import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorsarex.R;
import com.dorsarex.activity.ActGeneric;
import com.dorsarex.fragment.logEntry.FragLogEntryAbsWear;
import com.dorsarex.pelletix.KcsDrawable;
import com.dorsarex.pelletix.KcsLinearView;
import com.dorsarex.mobilewear.model.ModelDashboardWear;
import com.dorsarex.utils.CV;

public class FragSupplementLogEntryStartWear extends FragLogEntryAbsWear
{
	private View rootView;
	
	public static FragSupplementLogEntryStartWear newInstance()
	{
		return new FragSupplementLogEntryStartWear();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_log_entry_start_wear, container, false);
		// The inner widgets cannot be found until the stub has inflated its round or square
		// layout, so all lookups wait for this callback.
		WatchViewStub stub = ((WatchViewStub) rootView.findViewById(R.id.watch_view_stub));
		stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
			@Override
			public void onLayoutInflated(WatchViewStub stub) {
				init();
				setListeners();
			}
		});
		return rootView;
	}
	
	Button btnLog;
	private void init()
	{
		// The cast throws ClassCastException if the fragment is hosted by any other activity type.
		ModelDashboardWear modelDashboardWear=((ActGeneric)getActivity()).getModelDashboard();
		View headerView = rootView.findViewById(R.id.common_header_log_entry_start);
		// The header follows the model's log type, whereas the button below always uses the
		// supplement colour.
		KcsDrawable.setHeaderHome(getActivity(),headerView, modelDashboardWear.getLogType(), modelDashboardWear.getGoal(), modelDashboardWear.getAchieved());
		btnLog = (Button)rootView.findViewById(R.id.common_button_log_entry_start);
		// Button is always tinted with the supplement log colour
		btnLog.setBackground(KcsDrawable.getRoundedCornerButtonBackgroundDefault(KcsDrawable.getColorByLogType(CV.LOG_TYPE_SUPPLEMENTS, getActivity())));
		btnLog.setText("Log");
		KcsLinearView kcsLinearView =  (KcsLinearView)rootView.findViewById(R.id.frag_log_entry_start_custom_lin);
		// The grid parses goal and achieved as integers, so non-numeric values give an empty grid.
		kcsLinearView.setData(modelDashboardWear.getLogType(), modelDashboardWear.getGoal(), modelDashboardWear.getAchieved());
	}
	
	private void setListeners()
	{
		btnLog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping Log advances the host to its next page.
				actGeneric.switchToNextPage();
			}
		});
	}

}
