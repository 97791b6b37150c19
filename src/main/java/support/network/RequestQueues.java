package support.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The one place that makes the Volley queue. When the system property "api.base" is set (for
 * example http://127.0.0.1:8080), every ".../api/..." URL goes to that base instead of the host
 * written in the code; unset, URLs go out as written.
 */
public final class RequestQueues {

    private static RequestQueue queue;
    private static Context owner;

    private RequestQueues() {}

    public static synchronized RequestQueue newQueue(Context context) {
        if (queue == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(RequestQueues::rewrite));
        }
        return queue;
    }

    public static String rewrite(String url) {
        String base = System.getProperty("api.base");
        int api = url.indexOf("/api/");
        if (base == null || base.isEmpty() || api < 0) {
            return url;
        }
        return base + url.substring(api);
    }
}
