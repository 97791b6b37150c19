package com.androidnetworking.interfaces;

/**
 * Stand-in for Fast Android Networking's DownloadProgressListener
 * (com.androidnetworking.interfaces.DownloadProgressListener), not served by any registry. Called
 * on the main thread.
 */
public interface DownloadProgressListener {

    /** Bytes written so far and the full size (-1 when the server does not say). */
    void onProgress(long downloaded, long total);
}
