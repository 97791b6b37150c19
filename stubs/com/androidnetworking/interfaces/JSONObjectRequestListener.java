package com.androidnetworking.interfaces;

import org.json.JSONObject;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for Fast Android Networking's JSONObjectRequestListener
 * (com.androidnetworking.interfaces.JSONObjectRequestListener), not served by any registry. Called
 * on the main thread.
 */
public interface JSONObjectRequestListener {

    /** The reply, parsed. */
    void onResponse(JSONObject response);

    /** The request failed or the reply was not a JSON object. */
    void onError(ANError error);
}
