package c.b.e;

import org.json.JSONObject;

/**
 * Stand-in for Fast Android Networking's JSONObjectRequestListener
 * (com.androidnetworking.interfaces.JSONObjectRequestListener), not served by any registry. Called
 * on the main thread.
 */
public interface d_2 {

    /** The reply, parsed. */
    void b(JSONObject response);

    /** The request failed or the reply was not a JSON object. */
    void a(c.b.c.a_2 error);
}
