/*
 * Replies to a dashboard request from the watch on the dashboard path. If the stored login flag is
 * false, it sends a status model carrying the not-logged-in message instead of data. Otherwise it
 * builds dashboard JSON for the current timestamp and sends it. The work runs in an AsyncTask when
 * called on the main thread and inline otherwise.
 */
package com.dorsarex.listener;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.dorsarex.R;
import com.dorsarex.common.ModelCreator;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;

import org.json.JSONException;

public class MessageDashboardListener implements MessageListener {

	private Context mContext;
	private PhoneCommonManager mManager;

	public MessageDashboardListener(PhoneCommonManager manager, Context context) {
		mContext = context;
		mManager = manager;
	}

	@Override
	public void handleMessage(String message) {
		// The default of false means a preference that was never stored counts as logged out.
		boolean isLogin = (Boolean) CM.getSp(mManager.getContext(), CV.SP_ISLOGIN, false);
		if (!isLogin) {
			try {
                String json = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_WEAR_LOGIN, false,
						mContext.getResources().getString(R.string.msg_not_login), "");
				new SenderMessage(mManager).processRequest(CV.PATH_DASHBOARD, json);
				// This return skips the dashboard build. If JSON creation throws instead, control
				// leaves the catch and continues to the dashboard path below.
				return;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Compares the current thread with the main looper's thread, so the model building and
		// sending only moves to a background task when the caller is the UI thread.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(Void... params) {
					fetchSendDashboardData();
					return null;
				}

			}.execute();
		} else {
			fetchSendDashboardData();
		}
	}

	private void fetchSendDashboardData() {
		ModelCreator creator = new ModelCreator(mContext);
		// The timestamp is formatted as, for example, 2015-03-09 14:05:00 and passed to
		// getDashboard.
		String currentDateTime = CM.getCurrentDate("yyyy-MM-dd HH:mm:ss");
		try {
			String json = creator.getDashboard(currentDateTime);
			SenderMessage sender = new SenderMessage(mManager);
			sender.processRequest(CV.PATH_DASHBOARD, json);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean matchPath(String path) {
		return path.equals(CV.PATH_DASHBOARD);
	}

}
