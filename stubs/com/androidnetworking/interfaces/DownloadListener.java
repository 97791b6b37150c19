package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Stand-in for Fast Android Networking's DownloadListener
 * (com.androidnetworking.interfaces.DownloadListener), not served by any registry. Called on the
 * main thread.
 */
public interface DownloadListener {

    /** The file is completely written. */
    void onDownloadComplete();

    /** The download failed; a partly written file has been removed. */
    void onError(ANError error);
}
