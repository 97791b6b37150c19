package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's ANError (com.androidnetworking.error.ANError), not served
 * by any registry: why a request failed.
 */
public class ANError extends Exception {

    /** HTTP status of the reply, or 0 when no reply came (connection or parse failure). */
    public int errorCode;
    /** What went wrong: the reply body for an HTTP error, otherwise a short description. */
    public String errorDetail;

    public ANError(int code, String detail, Throwable cause) {
        super(detail, cause);
        this.errorCode = code;
        this.errorDetail = detail;
    }
}
