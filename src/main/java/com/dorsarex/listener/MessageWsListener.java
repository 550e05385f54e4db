/*
 * Receives messages from the wearable on the web-service path and turns each into a phone-side web
 * call. handleMessage moves the work off the main thread. webserviceCall then parses the JSON
 * envelope, checks sign-in and connectivity, converts the wear payload with WsConverter, and hands
 * it to a new ModelCreator together with the shared PhoneCommonManager. A status reply goes back
 * to the wear when the user is signed out, offline, or sends an empty sleep payload. The manager
 * and context set in the constructor are the only state, and nothing here reassigns them
 * afterwards.
 */
package com.dorsarex.listener;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.common.ModelCreator;
import com.dorsarex.common.PhoneCommonManager;
import com.dorsarex.common.SenderMessage;
import com.dorsarex.mobilewear.model.WS.Model_DrinkLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Exercise_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_FoodLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Life_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Loo_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Mood_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Poo_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_SensationLog_WsWear;
import com.dorsarex.mobilewear.model.WS.Model_Supplements_WsWear;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.model.Model_DrinkLog_WS_wrapper;
import com.dorsarex.model.Model_ExerciseLog_WS;
import com.dorsarex.model.Model_FoodLog_WS;
import com.dorsarex.model.Model_LifeLog_WS;
import com.dorsarex.model.Model_MoodLog_WS;
import com.dorsarex.model.Model_PooLog_LooLog_WS;
import com.dorsarex.model.Model_SensationLog_WS_wrapper;
import com.dorsarex.model.Model_SupplementsLog_WS_wrapper;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.WsConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageWsListener implements MessageListener {
	/**
	 * Shared with every SenderMessage reply and every ModelCreator call; its context is also used
	 * for the sign-in check and for the no-internet message text.
	 */
	private PhoneCommonManager mManager;
	private Context mContext;
	public MessageWsListener(PhoneCommonManager manager,Context mContext) {
		this.mContext = mContext;
		this.mManager=manager;
	}

	/**
	 * Parses message as a JSON object that holds the wear payload string under
	 * CV.INTENT_LOGWS_REQUEST and an int log type. It then either sends an error reply or forwards
	 * the converted payload, so results reach the wear only through SenderMessage or ModelCreator.
	 */
	private void webserviceCall(String message) {
		Gson gson = new Gson();
		try {
			// A message that is not JSON, lacks either key, or has a non-numeric type throws
			// JSONException here. The outer catch only logs it, so the wear gets no reply.
			JSONObject obj = new JSONObject(message);
			String request = obj.getString(CV.INTENT_LOGWS_REQUEST);
			int type = obj.getInt("INTENT_LOG_TYPE");

			// Sign-in is checked before connectivity, so a signed-out user gets -5 even when
			// offline.
			if (!CM.isSignIn(mManager.getContext())) {
				String json = null;
				try {
					// -5: user is not signed in
					json = CM.createJsonModelForWear(mContext, CV.WS_STATUSCODE_WEAR_LOGIN,
							false, "", "");


					SenderMessage transmiter = new SenderMessage(mManager);
					// Replies go out on CV.PATH_WEBSERVICE, the same path that matchPath accepts.
					transmiter.processRequest(CV.PATH_WEBSERVICE, json);
					return;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// Offline users get the internet error code with the localized message from the
			// manager's context, and nothing is forwarded.
			if (!CM.isInternetAvailable(mContext)) {
				String json = CM.createJsonModelForWear(
						mContext,
						CV.WS_STATUSCODE_INTERNET_WEAR_ERRNO,
						false,
						mManager.getContext().getResources()
								.getString(R.string.msg_internet_unavailable),
						"");
				SenderMessage transmiter = new SenderMessage(mManager);
				transmiter.processRequest(CV.PATH_WEBSERVICE, json);
				return;
			}

			Log.d("tag", "LogJson from wear->" + message);
			Log.d("tag", "Request from wear->" + request);
			Log.d("tag", "Request LogType->" + type);
			// Exactly one branch runs per log type. Each parses the payload into its wear model,
			// maps it with WsConverter and calls the matching ModelCreator add/update method. A
			// type that matches no branch is dropped with no reply.
			if(type == CV.LOG_TYPE_FOOD){
				Model_FoodLog_WS mFood =WsConverter.getFoodModel(gson.fromJson(request, Model_FoodLog_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdateFood(mFood, mManager);
			}else if(type == CV.LOG_TYPE_DRINK){
				Model_DrinkLog_WS_wrapper mDrink=WsConverter.getDrinkModel(gson.fromJson(request, Model_DrinkLog_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdateDrink(mDrink, mManager);
			}else if (type == CV.LOG_TYPE_SUPPLEMENTS) {
				Model_SupplementsLog_WS_wrapper mSuppliment =WsConverter.getSupplimentModel(gson.fromJson(request, Model_Supplements_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdateSupplement(mSuppliment, mManager);
			}else if(type == CV.LOG_TYPE_SLEEP){
				// Only the sleep branch checks for an empty payload; an empty string is answered
				// with status 0 and the network error message instead of a web call.
				if (request == null || TextUtils.isEmpty(request)) {
					String json = CM
							.createJsonModelForWear(
									mContext,
									0,
									false,
									mContext.getResources()
											.getString(R.string.msg_network_error),
									"");
					SenderMessage transmiter = new SenderMessage(mManager);
					transmiter.processRequest(CV.PATH_WEBSERVICE, json);
					return;
				}else{
					// Unlike the other types, sleep JSON is read straight into ModelSleepLogWS
					// with no WsConverter step, so its keys must already match that class.
					ModelSleepLogWS mSleep = gson.fromJson(request, ModelSleepLogWS.class);
					new ModelCreator(mContext).webCallAddUpdateSleep(mSleep, mManager);
				}
			}else if(type == CV.LOG_TYPE_EXERCISE){
				Model_ExerciseLog_WS mExercise =WsConverter.getExerciseModel(gson.fromJson(request, Model_Exercise_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdateExercise(mExercise, mManager);
			} else if(type == CV.LOG_TYPE_LIFE){
				Model_LifeLog_WS mLife =WsConverter.getLifeModel(gson.fromJson(request, Model_Life_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdateLife(mLife, mManager);
			} else if(type == CV.LOG_TYPE_POO){
				Model_PooLog_LooLog_WS mPoo =WsConverter.getPooModel(gson.fromJson(request, Model_Poo_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdatePoo(mPoo, mManager);
			} else if(type == CV.LOG_TYPE_LOO){
				Model_PooLog_LooLog_WS mLoo =WsConverter.getLooModel(gson.fromJson(request, Model_Loo_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdateLoo(mLoo, mManager);
			} else if(type == CV.LOG_TYPE_SENSATIONS){
				Model_SensationLog_WS_wrapper mSensation =WsConverter.getSensationModel(gson.fromJson(request, Model_SensationLog_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdateSensation(mSensation, mManager);
			} else if(type == CV.LOG_TYPE_MOOD){
				Model_MoodLog_WS mMood =WsConverter.getMoodModel(gson.fromJson(request, Model_Mood_WsWear.class),mContext);
				new ModelCreator(mContext).webCallAddUpdateMood(mMood, mManager);
			}
		} catch (JSONException e) {
			// Also reached when building the no-internet or empty-sleep reply fails; in every case
			// the only outcome is a stack trace.
			e.printStackTrace();
		}
	}

	@Override
	public void handleMessage(final String message) {
		// Web calls must not run on the main thread
		if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
			// On the main thread the call is queued to an AsyncTask, so handleMessage returns
			// before the web call runs; the final message is captured by the anonymous task.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					webserviceCall(message);
					return null;
				}
			}.execute();

		} else {
			// Off the main thread the work runs synchronously, so the caller blocks until
			// webserviceCall returns.
			webserviceCall(message);
		}
	}

	@Override
	public boolean matchPath(String msgPath) {
		// Exact, case-sensitive match on CV.PATH_WEBSERVICE; a null path throws
		// NullPointerException.
		if (msgPath.equals(CV.PATH_WEBSERVICE)) {
			return true;
		}
		return false;
	}
}
