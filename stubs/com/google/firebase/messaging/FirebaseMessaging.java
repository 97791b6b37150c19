package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging).
 * The real token comes from Google's servers, which this build cannot reach: here the token is made
 * on this machine, once per process, and handed out as an already completed Task.
 */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token;

    private FirebaseMessaging(String token) {
        this.token = token;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging("local-" + UUID.randomUUID().toString().replace("-", ""));
        }
        return instance;
    }

    /** The registration token of this app instance. */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
