/*
 * Runs as a foreground service that passes accelerometer readings through a StepDetector to a
 * StepDisplayer, whose listener here receives the running step total. While the start-sleep flag
 * is false, each total is collected, and a handler task records the current time and step total as
 * the last movement every 60 seconds, but only when at least 10 step callbacks arrived in that
 * minute. Once the flag is true, steps past that stored total are compared with
 * CV.SLEEP_WAKEUP_TOTAL_STEPS. Going over that limit builds a sleep record, which is either sent
 * with Retrofit or kept as JSON when offline, before the sleep values are cleared and the service
 * stops itself. The minute task also stops the service six hours after the stored start time, and
 * onDestroy undoes the registrations, saves a step count of zero and releases the wake lock.
 */
package com.DorraTec;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.dorsarex.R;
import com.dorsarex.DorsaRexApp;
import com.dorsarex.model.ModelSleepLogWS;
import com.dorsarex.service.MyAlarmReceiver;
import com.dorsarex.utils.CM;
import com.dorsarex.utils.CV;
import com.dorsarex.utils.InsertLogData;
import com.dorsarex.utils.KcsLog;
import com.brariMex.WebServiceClient;
import com.brariMex.responseModel.ModelResponseAddUpdateSleepLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepService extends Service {
    /**
     * Gets the running total from every step callback while the start-sleep flag is false. The
     * minute task only checks its size, so it measures callbacks per minute, and it is replaced
     * after each check.
     */
    ArrayList<Integer> aryLstStepCountsInBulk = new ArrayList<Integer>();
    
	private SharedPreferences mSettings;
	private PedometerSettings mPedometerSettings;
	private SharedPreferences mState;
	private Utils mUtils;
	
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private StepDetector mStepDetector;
    private StepDisplayer mStepDisplayer;
    
	private PowerManager.WakeLock wakeLock;
	private NotificationManager mNM;

	/**
	 * Latest cumulative step total, starting from the "steps" entry of the "state" preferences and
	 * updated by mStepListener.
	 */
	private int mSteps;
	
	/**
	 * Posts the repeating 60-second movement check and is cleared in onDestroy.
	 */
	private Handler mHadlerStepCountForSpecificDuration;

	public StepService() {
	}
	@Override
	public IBinder onBind(Intent intent) {
	    // Returning null makes the service start-only, so clients cannot bind to it.
	    return null;
	}

	@Override
	public void onCreate() {
		Log.i("MyAlarmReceiver", "[SERVICE] onCreate");
		CM.appendLog("StepService->onCreate");
		super.onCreate();
        // Read once here only to decide whether the minute task is scheduled at all.
        boolean isStartSleep = (boolean)CM.getSp(StepService.this,"SP_SLEEP_LOG_ENTRY_START_SLEEP",false);
		
		mNM = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Enters the foreground before the sensor and wake lock setup below.
        showNotification();

        // Load settings
        mSettings = PreferenceManager.getDefaultSharedPreferences(this);
        mPedometerSettings = new PedometerSettings(mSettings);
        mState = getSharedPreferences("state", 0);
        
        mUtils = Utils.getInstance();
        mUtils.setService(this);
        mUtils.initTTS();
        
        // Must come after mPedometerSettings is built, because the wake lock flags depend on it.
        acquireWakeLock();
        
        // Start detecting
        mStepDetector = new StepDetector();
        mSensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
		// Relies on mSensorManager and mStepDetector being set on the lines just above.
		registerDetector();
		

		
		// Register our receiver for the ACTION_SCREEN_OFF action. This will make our receiver
		// code be called whenever the phone enters standby mode.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		registerReceiver(mReceiver, filter);
		
        mStepDisplayer = new StepDisplayer(mPedometerSettings,mUtils);
        // Resumes from the saved count, and mSteps gets the same value so the listener and minute
        // task agree. Because onDestroy saves 0, a normal stop and restart begins at 0.
        mStepDisplayer.setSteps(mSteps = mState.getInt("steps", 0));
        // Completes the chain detector to displayer to mStepListener, so each detected step ends
        // in stepsChanged.
        mStepDisplayer.addListener(mStepListener);
        mStepDetector.addStepListener(mStepDisplayer);

        // Applies the sensitivity only now that both the detector and displayer exist.
        reloadSettings();


        // If the flag is already true at creation, no minute task runs, so neither the movement
        // time nor the six-hour limit is checked.
        if(! isStartSleep) {
            // every minute, save the movement time if enough steps were counted
            if(mHadlerStepCountForSpecificDuration!=null){
				//clear handler if already running
				mHadlerStepCountForSpecificDuration.removeCallbacksAndMessages(null);
			}

            mHadlerStepCountForSpecificDuration = new Handler();
            mHadlerStepCountForSpecificDuration.postDelayed(new Runnable() {
                public void run() {
                	// This may stop the service, but the rest of this run still executes.
                	checkWakeupTimeHasBeenGone();
                	
                    Log.i("MyAlarmReceiver", "mHadler.postDelayed called");
                    CM.appendLog("mHadler.postDelayed called");
                    // For example, 12 callbacks in the minute saves the time and mSteps as the
                    // pre-sleep baseline, while 9 saves nothing and keeps the previous baseline.
                    if(aryLstStepCountsInBulk.size()>=10) {
                        CM.setSp(StepService.this,CV.PREF_LAST_PHONE_MOVEMENT_TIME,CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                        CM.setSp(StepService.this,CV.PREF_BEFORE_SLEEP_START_MOVEMENT_STEPS,mSteps);
                        CM.appendLog("PREF_LAST_PHONE_MOVEMENT_TIME saved:");
                        Log.i("MyAlarmReceiver", "PREF_LAST_PHONE_MOVEMENT_TIME saved:"+new Date().toLocaleString());
                    }
                    aryLstStepCountsInBulk = new ArrayList<Integer>();
                    aryLstStepCountsInBulk.clear();

                        // Re-read on every run, so once the flag turns true the task stops
                        // rescheduling and the last saved baseline stays fixed for the wake check.
                        boolean isStartSleep = (boolean)CM.getSp(StepService.this,"SP_SLEEP_LOG_ENTRY_START_SLEEP",false);
                        if(!isStartSleep){
                            mHadlerStepCountForSpecificDuration.postDelayed(this, 60000);
                        }

                }
            }, 60000);
        }
	}
	private void showNotification(){
        // Android 8.0 and later need a notification channel before a notification can be posted.
        // Older versions use the plain builder with a different notification id.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id = "Vilo Auto Sleep";
            CharSequence name = getString(R.string.app_name);
            String description = "Vilo Auto Sleep";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setDescription(description);

            NotificationManager nManager = getSystemService(NotificationManager.class);
            nManager.createNotificationChannel(mChannel);
            NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(this,id)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("Vilo is running in background")
                    .setGroup("3")
                    .setSmallIcon(R.drawable.notification_icn);

            startForeground(1222,notBuilder.build());
        }else {
            Notification.Builder builder = new Notification.Builder(this);

            builder.setSmallIcon(R.drawable.notification_icn)
                    .setContentTitle("Vilo is running in background");
            startForeground(1337, builder.getNotification());
        }
	}

	/**
	 * to stop this step count service wakeup time has been gone
	 * for example if user start sleep on 5:00 am and for some reason he doesn't
	 * tap on notification for sleep so this service will start MAX upto 6 hours
	 * means to wakeup time was 11:00 am so we have to stop this service if wake up time has been gone
	 */
	private void checkWakeupTimeHasBeenGone() {
		CM.appendLog("checkWakeupTimeHasBeenGone called");
		KcsLog.i("MyAlarmReceiver","checkWakeupTimeHasBeenGone");
        // Expects the "yyyy-MM-dd HH:mm:ss" format. The empty default fails to parse, the
        // ParseException is caught, and the service keeps running.
        String sleepStartTime =  (String) CM.getSp(StepService.this, CV.SP_START_STEP_SERVICE_TIME, "");  //"yyyy-MM-dd HH:mm:ss"
		Calendar maxWakeAlarmTime = Calendar.getInstance(); 
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

		Calendar c = Calendar.getInstance();
		Date serverTime;
		try {
			serverTime = sdf.parse(sleepStartTime);
			maxWakeAlarmTime.setTime(serverTime);
			//add 6 hours to the service start time
			maxWakeAlarmTime.add(Calendar.HOUR_OF_DAY, 6); 
			
			if(maxWakeAlarmTime.compareTo(c) < 0) {
				//max count of 6 hours are over for sleep start
				//now stop this service
				CM.appendLog("Wake uptime is passed away and still sleep is not started so we have to stop this stepcount service");
				KcsLog.i("MyAlarmReceiver","Wake uptime is passed away and still sleep is not started so we have to stop this stepcount service");
				Intent intent = new Intent(StepService.this, StepService.class);
				// Stopping its own class ends this service through onDestroy, while the alarm
				// handling below still runs.
				stopService(intent);
				// When the value under CV.SP_ISLOGIN is true, CM.setAlarm is called. Otherwise any
				// alarm holding a matching broadcast PendingIntent for MyAlarmReceiver (request
				// code 0) is cancelled.
				if((Boolean)CM.getSp(this, CV.SP_ISLOGIN,false)) {
					CM.setAlarm(this, true);
				} else {
					//its anonymous user it means sp_user_id==0 so better to remove repeat alarm
					Intent intentAlarm = new Intent(this, MyAlarmReceiver.class);
					PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intentAlarm, 0);
					AlarmManager alarm = (AlarmManager)this.getSystemService(Context.ALARM_SERVICE);
					alarm.cancel(pendingIntent);
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

    /**
     * Only logs. The default onStartCommand still routes each start here.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        Log.i("MyAlarmReceiver", "[SERVICE] onStart");
        super.onStart(intent, startId);
    }
    
	@Override
	public void onDestroy() {
		Log.i("MyAlarmReceiver", "[SERVICE] onDestroy");
		// Passing true also removes the foreground notification.
		stopForeground(true);
        if(mHadlerStepCountForSpecificDuration!=null){
			//clear handler if already running
		   mHadlerStepCountForSpecificDuration.removeCallbacksAndMessages(null);
		}
        CM.appendLog("StepService->onDestroy");
        mUtils.shutdownTTS();

	    unregisterReceiver(mReceiver);
	    unregisterDetector();
	
		// Saves 0 as the step count so the next onCreate starts from zero. This edit is committed
		// below, together with the cleared sleep values.
		mStateEditor = mState.edit();
		mStateEditor.putInt("steps", 0);
	    CM.setSp(this,"SP_SLEEP_LOG_ENTRY_START_SLEEP",false);

		CM.setSp(this,CV.PREF_BEFORE_SLEEP_START_MOVEMENT_STEPS,0);
		CM.setSp(this,CV.PREF_LAST_PHONE_MOVEMENT_TIME,"");

		mStateEditor.commit();
    	mNM.cancel(R.string.app_name);

	    // Releases the lock taken in acquireWakeLock, or the latest one re-acquired by mReceiver.
	    wakeLock.release();

	    
        super.onDestroy();
        
		mSensorManager.unregisterListener(mStepDetector);
    }

	
	private void registerDetector() {
	    // SENSOR_DELAY_FASTEST requests the highest rate the accelerometer offers.
	    mSensor = mSensorManager.getDefaultSensor(
	    		Sensor.TYPE_ACCELEROMETER);
	    mSensorManager.registerListener(mStepDetector, 
	    		mSensor,
	    		SensorManager.SENSOR_DELAY_FASTEST);
	}
	
	private void unregisterDetector() {
	    mSensorManager.unregisterListener(mStepDetector);
	}
    
	private SharedPreferences.Editor mStateEditor;
	/**
	 * Public so settings changes can be applied while running. The "sensitivity" string, "15.00"
	 * by default, is parsed with Float.valueOf, which throws NumberFormatException on non-numeric
	 * text.
	 */
	public void reloadSettings() {
	    mSettings = PreferenceManager.getDefaultSharedPreferences(this);
	    
	    if (mStepDetector  != null) {
	        mStepDetector.setSensitivity(
	        		Float.valueOf(mSettings.getString("sensitivity", "15.00"))
	        );
	    }
	    
	    if (mStepDisplayer != null) {
	    	mStepDisplayer.reloadSettings();
	    }
	    
	}
	
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        	
            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            	// Re-register the sensor listener when the screen goes off
            	unregisterDetector();
            	registerDetector();
            	
            	// Releasing and re-acquiring makes ACQUIRE_CAUSES_WAKEUP take effect again,
            	// turning the screen back on after it went off.
            	if (mPedometerSettings.wakeAggressively()) {
            		wakeLock.release();
            		acquireWakeLock();
            	}


            }
        }
    };

	/**
	 * Receives every new cumulative total from mStepDisplayer and branches on the start-sleep
	 * flag, which is read fresh on each step.
	 */
	private StepDisplayer.Listener mStepListener = new StepDisplayer.Listener() {
		@Override
		public void stepsChanged(int value) {
			mSteps = value;
			Log.i("MyAlarmReceiver", "Steps:"+value);
			CM.appendLog("StepService->stepsChanged->"+mSteps);

			boolean isStartSleep = (boolean)CM.getSp(StepService.this,"SP_SLEEP_LOG_ENTRY_START_SLEEP",false);


			if(!isStartSleep) {
				// Re-arms the one-shot guard while awake so the next sleep period can trigger
				// SleepAutoWakeup again.
				isSleepAutoWakeCalled = false;
				CM.appendLog("StepService->stepsChanged->!isStartSleep="+isStartSleep);
				aryLstStepCountsInBulk.add(mSteps);
			}else{
				//start sleep is true it means we have to check MOVEMENT steps activity
				CM.appendLog("StepService->stepsChanged->!isStartSleep="+isStartSleep);
				int startSteps = (int) CM.getSp(StepService.this,CV.PREF_BEFORE_SLEEP_START_MOVEMENT_STEPS,0);
				// For example, a baseline of 400 and a current total of 470 give a diff of 70,
				// which triggers only if 70 exceeds CV.SLEEP_WAKEUP_TOTAL_STEPS.
				int diff = mSteps-startSteps;
				CM.appendLog("StepService->stepsChanged->diff->"+diff);

				// The guard keeps steps that arrive while the upload is pending from sending a
				// second record.
				if(diff > CV.SLEEP_WAKEUP_TOTAL_STEPS && !isSleepAutoWakeCalled){
					CM.appendLog("StepService->stepsChanged->diff > SLEEP_WAKEUP_TOTAL_STEPS:"+diff+">"+CV.SLEEP_WAKEUP_TOTAL_STEPS);
					SleepAutoWakeup();
				}

			}

		}
	};

	/**
	 * Set in SleepAutoWakeup and cleared by the listener once the start-sleep flag is false.
	 */
	private boolean isSleepAutoWakeCalled =false;
	private void SleepAutoWakeup(){
		isSleepAutoWakeCalled=true;
		CM.appendLog("StepService->SleepAutoWakeup");
		ModelSleepLogWS mSleepDetail = CM.getModelFromSharePrefernece(this);
		mSleepDetail.isAutoSleepRecord = true;
		// A missing or empty start time falls back to the last recorded movement time, which is ""
		// if none was saved.
		if(mSleepDetail.getLogDateTime()==null || mSleepDetail.getLogDateTime().length()==0){
			mSleepDetail.setLogDateTime((String)CM.getSp(StepService.this, CV.PREF_LAST_PHONE_MOVEMENT_TIME,"")); 
		}
		// The end time is the moment the step difference crossed the limit.
		mSleepDetail.setLogEndDateTime(CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
		mSleepDetail.setUserId((String)CM.getSp(this,"SP_USER_ID", "0"));
		mSleepDetail.setUserToken((String)CM.getSp(this,"SP_USER_TOKEN", "0"));

		mSleepDetail.setDorsaRexTypeId(CV.LOG_TYPE_SLEEP);
		mSleepDetail.setDeviceType("A");
		mSleepDetail.setSleepQuality(0.5f);
		// Both branches end in resetSleepData, which stops the service, either now or when the
		// request completes.
		if(CM.isInternetAvailable(this)	){
			CM.appendLog("StepService->SleepAutoWakeup->internet available");
        	webCallAddUpdateSleep(mSleepDetail);
		}else{
			//internet is not available add it to sharepreference
			CM.appendLog("StepService->SleepAutoWakeup->internet not available");
            CM.setSp(this,"SP_SLEEP_LOG_ENTRY_JSON", new Gson().toJson(mSleepDetail));
            resetSleepData();
		}

	}

	/**
	 * Clears the flag, the baseline steps and the last movement time before stopping, so a later
	 * start begins in the awake state.
	 */
	private void resetSleepData(){
        CM.setSp(StepService.this,"SP_SLEEP_LOG_ENTRY_START_SLEEP",false);
        CM.setSp(StepService.this,CV.PREF_BEFORE_SLEEP_START_MOVEMENT_STEPS,0);
        CM.setSp(StepService.this,CV.PREF_LAST_PHONE_MOVEMENT_TIME,"");

		Intent  objIntent = new Intent(StepService.this, StepService.class);
		stopService(objIntent);
	}    
	    
	private void acquireWakeLock() {
	    PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
	    int wakeFlags;
	    // Aggressive wake dims the screen on and forces a wakeup, keep-screen-on only dims it, and
	    // the default keeps just the CPU awake.
	    if (mPedometerSettings.wakeAggressively()) {
	        wakeFlags = PowerManager.SCREEN_DIM_WAKE_LOCK  | PowerManager.ACQUIRE_CAUSES_WAKEUP;                
	    }
	    else if (mPedometerSettings.keepScreenOn()) {
	        wakeFlags = PowerManager.SCREEN_DIM_WAKE_LOCK;
	    }
	    else {
	        wakeFlags = PowerManager.PARTIAL_WAKE_LOCK;
	    }
	    wakeLock = pm.newWakeLock(wakeFlags, "MyAlarmReceiver");
	    wakeLock.acquire();    
	}

    public void webCallAddUpdateSleep(final ModelSleepLogWS sleepParam){
        CM.appendLog("StepService->Request");
        // Every record sent from here is marked with sleep type 2.
        sleepParam.setSleepType(2);

        Call<ModelResponseAddUpdateSleepLog> call = WebServiceClient.getService().AddUpdateSleep(sleepParam);
        call.enqueue(new Callback<ModelResponseAddUpdateSleepLog>() {

                         @Override
                         public void onResponse(Call<ModelResponseAddUpdateSleepLog> call, Response<ModelResponseAddUpdateSleepLog> response) {
                             ModelResponseAddUpdateSleepLog mData = CM.getResponse(response, ModelResponseAddUpdateSleepLog.class);
                             // On an error status the stored JSON is cleared too, so this record
                             // is not kept for another attempt.
                             if (CM.isErrorInWebResponseWithoutErrorDialog(mData.getStatusCode())) {
                                 CM.appendLog("StepService->webCallAddUpdateSleep->onResponse->isErrorInWebResponseWithoutErrorDialog=true");
                                 if (mData.getMessage()!=null)
                                     CM.appendLog(mData.getMessage());
                                 
                                 CM.setSp(StepService.this,"SP_SLEEP_LOG_ENTRY_JSON", "");
                                 resetSleepData();

                                 return;
                             }

                             CM.appendLog("StepService->webCallAddUpdateSleep->onResponse->Success");

                             // Casts the application context, so the app's Application class must
                             // be DorsaRexApp.
                             InsertLogData.insertForSleepLog((DorsaRexApp) getApplicationContext(), mData.getResult());
             
                             CM.setSp(StepService.this,"SP_SLEEP_LOG_ENTRY_JSON", "");
                             resetSleepData();

                         }

                         @Override
                     public void onFailure(Call<ModelResponseAddUpdateSleepLog> call, Throwable t) {
                       CM.appendLog("StepService->webCallAddUpdateSleep->onFailure");
                       // As on the offline path, the stored JSON keeps the record for later sending.
                       CM.setSp(StepService.this,"SP_SLEEP_LOG_ENTRY_JSON", new Gson().toJson(sleepParam));
                       // As on the other paths, the service stops after the request finishes.
                       resetSleepData();
                    }
                });

	}
}
