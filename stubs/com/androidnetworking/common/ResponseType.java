package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking's ResponseType (com.androidnetworking.common.ResponseType),
 * not served by any registry: how a reply body is handed to the listener.
 */
public enum ResponseType {
    /** The body is parsed as a JSONObject and given to the ANRequest's JSON object listener. */
    JSON_OBJECT
}
