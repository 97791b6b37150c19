package c.b.a;

/**
 * Stand-in for Fast Android Networking's Priority (com.androidnetworking.common.Priority), not
 * served by any registry. The queue c.b.f.a_2 starts waiting requests of higher priority first.
 */
public enum h_2 {
    MEDIUM,
    HIGH
}
