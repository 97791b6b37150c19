package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService
 * (com.google.firebase:firebase-messaging), whose delivery needs Google's servers and the Play
 * services app. A start intent with action
 * com.google.firebase.MESSAGING_EVENT delivers its extras as a message. Nothing here makes new
 * tokens (FirebaseMessaging hands out one token per process), so onNewToken is never called.
 */
public class FirebaseMessagingService extends Service {

    /** A new registration token was made; the app overrides it (with an empty body). */
    public void onNewToken(String token) {
    }

    /** A message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
