/*
 * Turns each Firebase message that has a notification part into a local notification on channel
 * "1". onMessageReceived builds a PendingIntent to MainActivity, creates the channel on Android O
 * and later, then posts under the fixed id 0. Token refreshes are ignored.
 */
package com.pelsatec.amoozeshmelli.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;

/**
 * Every incoming message with a notification part produces a notification that opens MainActivity when tapped.
 */
public class MessagingService extends FirebaseMessagingService {


    /**
     * The new registration token is neither stored nor sent anywhere.
     */
    @Override
    public void onNewToken(String token) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("ASsasasaas", "qqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqqq");
        // A data-only message has no notification part: nothing to show.
        if (remoteMessage.getNotification() == null) return;
        String title = remoteMessage.getNotification().title;
        String text = remoteMessage.getNotification().body;
        Log.e("title", String.valueOf(remoteMessage.getNotification().title));
        Log.e("message", String.valueOf(remoteMessage.getNotification().body));
        android.content.Intent resultIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP reuses a MainActivity already in the task, finishing activities above it
        // instead of stacking another copy.
        resultIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT lets the intent fire once; FLAG_IMMUTABLE is required
        // for PendingIntents from Android 12 (API 31).
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Channels exist only from API 26; recreating an existing id updates it, so repeating this
        // for each message makes no duplicate channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            String name = "پیام جدید";
            String description = "دریافت پیام جدید";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("1", name, importance);
            mChannel.setDescription(description);
            NotificationManager mNotificationManager = this.getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Channel id "1" must match the channel created above; versions before O ignore it.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), "1");
        mBuilder.setSmallIcon(R.drawable.logo1);
        mBuilder.setTicker("پیام جدید");
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setAutoCancel(true);
        // Priority matters only before O; from O the channel importance decides instead.
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setSound(defaultSoundUri);
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // With the fixed id 0, each new message replaces the previous notification instead of
        // adding another.
        mNotificationManager.notify(0, mBuilder.build());
    }


}
