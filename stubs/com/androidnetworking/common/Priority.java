package com.androidnetworking.common;

/**
 * Stand-in for Fast Android Networking's Priority (com.androidnetworking.common.Priority), not
 * served by any registry. The queue ANRequestQueue starts waiting requests of higher priority first.
 */
public enum Priority {
    MEDIUM,
    HIGH
}
