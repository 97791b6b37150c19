/*
 * Receives the SMS Retriever broadcast and passes the one-time code to listener. On SUCCESS it
 * removes a fixed prefix and calls onOtpReceived; on TIMEOUT it only logs and checks the listener.
 * The owner must set listener before a message arrives, or the text is dropped.
 */
package com.pelsatec.amoozeshmelli.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.upload.SmsListener;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.pelsatec.amoozeshmelli.Activity.Login;

import java.util.Objects;

public class SmsBroadcastReceiver extends BroadcastReceiver {


    /**
     * While this is null, received codes are discarded.
     */
    public SmsListener listener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("SmsBroadcastReceiver", "onReceive: ");
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // The extras and the status are dereferenced directly, so the broadcast must carry a
            // status.
            Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

            // Status codes other than SUCCESS and TIMEOUT are ignored.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Success: get SMS message contents
                    String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    Log.e("SmsBroadcastReceiver", "onReceive: failure1 ");
                    if (listener != null) {
                            // E.g. "<#> Your otp code is : 123456" becomes "123456"; any trailing
                            // text stays, and a message without this exact prefix passes through
                            // unchanged.
                            message = message.replace("<#> Your otp code is : ", "");
                            // the listener is expected to be the Login screen
                            Objects.requireNonNull((Login) listener);
                            listener.onOtpReceived(message);
                    }
                    break;

                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    Log.e("SmsBroadcastReceiver", "onReceive: failure2");
                    if (listener != null) {
                        Objects.requireNonNull((Login) listener);
                    }
                    break;
            }
        }
    }
}
