package c.b.a;

/**
 * Stand-in for Fast Android Networking's ResponseType (com.androidnetworking.common.ResponseType),
 * not served by any registry: how a reply body is handed to the listener.
 */
public enum i_2 {
    /** The body is parsed as a JSONObject and given to the d_2.t listener. */
    JSON_OBJECT
}
