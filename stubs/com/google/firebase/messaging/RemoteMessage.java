package com.google.firebase.messaging;

import android.os.Bundle;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage. A message is the Bundle it was delivered
 * with; its notification part comes from the keys "gcm.notification.title" and
 * "gcm.notification.body".
 */
public class RemoteMessage {

    /** The notification part of a message. */
    public static class Notification {
        /** Title. */
        public final String title;
        /** Body text. */
        public final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    /** Everything the message was delivered with. */
    private final Bundle bundle;

    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part, or null when the message has none. */
    public Notification getNotification() {
        if (notification == null) {
            String title = bundle.getString("gcm.notification.title");
            String body = bundle.getString("gcm.notification.body");
            if (title != null || body != null) {
                notification = new Notification(title, body);
            }
        }
        return notification;
    }
}
