/*
 * Receives a sleep log from the watch as JSON and maps it to the web-service sleep model with
 * WsConverter. It then hands that model to the model creator to add or update, passing along the
 * shared manager. The work runs in an AsyncTask when called on the main thread and inline
 * otherwise.
 */
package com.dorsarex.listener;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorsarex.common.ModelCreator;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.mobilewear.model.WS.Model_Sleep_WsWear;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.WsConverter;

public class MessageSleepListener implements MessageListener {
	private PhoneCommonManager mManager;
	private Context mContext;

	public MessageSleepListener(PhoneCommonManager manager, Context context) {
		mManager = manager;
		mContext = context;
	}

	@Override
	public void handleMessage(final String message) {
		Log.d("tag", "MEssage is ->" + message);
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(Void... params) {
					webserviceCall(message);
					return null;
				}

			}.execute();
		} else {
			webserviceCall(message);
		}
	}

	private void webserviceCall(String message) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		Gson gson = gsonBuilder.create();

		// Gson fills the wear model's fields by matching JSON names. A null message yields a null
		// model.
		Model_Sleep_WsWear model = gson.fromJson(message, Model_Sleep_WsWear.class);
		ModelSleepLogWS sleep = WsConverter.getSleepModel(model, mContext);
		ModelCreator creator = new ModelCreator(mContext);
		creator.webCallAddUpdateSleep(sleep, mManager);
	}

	@Override
	public boolean matchPath(String path) {
		// Unlike the other listeners, the match ignores letter case.
		return path.equalsIgnoreCase(CV.PATH_SLEEP_LOG);
	}

}
