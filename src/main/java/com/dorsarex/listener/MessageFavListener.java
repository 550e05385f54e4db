/*
 * Serves the watch's favorites request. The message is a JSON object carrying a log type and a
 * sub-category id, from which favorite data is built and sent back on the favorites path.
 * handleMessage runs that work in an AsyncTask when called on the main thread and inline
 * otherwise.
 */
package com.dorsarex.listener;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.dorsarex.common.ModelCreator;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.utils.CV;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageFavListener implements MessageListener {

	private Context mContext;
	private PhoneCommonManager mManager;

	public MessageFavListener(PhoneCommonManager manager, Context context) {
		mContext = context;
		mManager = manager;
	}

	private void fetchSendFavouriteData(final String message) {
		ModelCreator creator = new ModelCreator(mManager.getContext());
		try {
            JSONObject jsonObjectData = new JSONObject(message);
            // The log-type key is a literal string while the sub-category key comes from a
            // constant. Both must be present and numeric, or getInt throws JSONException, which is
            // only printed, so no reply is sent.
            int mlogType = jsonObjectData.getInt("INTENT_LOG_TYPE");
            int mSubCatID = jsonObjectData.getInt(CV.INTENT_LOG_SUBCATEGORY_ID);
            Log.d("MessageListenerService","Favorite logType- >"+mlogType);
            Log.d("MessageListenerService","Favorite logSubCategoryId- >"+mSubCatID);
			String json = creator.getFavouriteData(mlogType, mSubCatID);

			Log.d("tag", "Favorite Send- >" + json);
			new SenderMessage(mManager).processRequest(CV.PATH_FAVORITES, json);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleMessage(final String message) {
		// Same main-thread check as the other listeners, so the model creator's work is kept off
		// the UI thread.
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			new AsyncTask<Void, Void, Void>() {

				@Override
				protected Void doInBackground(Void... params) {
					fetchSendFavouriteData(message);
					return null;
				}

			}.execute();
		} else {
			fetchSendFavouriteData(message);
		}
	}

	@Override
	public boolean matchPath(String path) {
		return path.equals(CV.PATH_FAVORITES);
	}

}
