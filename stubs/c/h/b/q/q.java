package c.h.b.q;

import android.os.Bundle;

import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging.RemoteMessage),
 * under the name the app uses. A message is the Bundle it was delivered with; its notification part
 * comes from the keys "gcm.notification.title" and "gcm.notification.body".
 */
public class q {

    /** The notification part of a message. */
    public static class Notification {
        /** Title. */
        public final String a;
        /** Body text. */
        public final String b;

        private Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }

    /** Everything the message was delivered with. */
    public Bundle b;
    /** The data part; the reader fills it from b the first time it needs it. */
    public Map<String, String> c_4;

    private Notification notification;

    public q(Bundle bundle) {
        this.b = bundle;
    }

    /** The notification part, or null when the message has none. */
    public Notification p() {
        if (notification == null) {
            String title = b.getString("gcm.notification.title");
            String body = b.getString("gcm.notification.body");
            if (title != null || body != null) {
                notification = new Notification(title, body);
            }
        }
        return notification;
    }
}
