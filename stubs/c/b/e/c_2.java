package c.b.e;

/**
 * Stand-in for Fast Android Networking's DownloadProgressListener
 * (com.androidnetworking.interfaces.DownloadProgressListener), not served by any registry. Called
 * on the main thread.
 */
public interface c_2 {

    /** Bytes written so far and the full size (-1 when the server does not say). */
    void a(long downloaded, long total);
}
