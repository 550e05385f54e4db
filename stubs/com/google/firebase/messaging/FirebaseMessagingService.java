// Stand-in for Firebase Messaging's FirebaseMessagingService (no push service here). The host's part is to
// start the service with an Intent whose extras are the message (for example Robolectric's
// buildService(cls, intent).create().startCommand(0, 1)); onStartCommand hands it to onMessageReceived, or,
// for the new-token intent (action com.google.firebase.messaging.NEW_TOKEN, extra "token"), the token to onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
