package c.b.c;

/**
 * Stand-in for Fast Android Networking's ANError (com.androidnetworking.error.ANError), not served
 * by any registry: why a request failed.
 */
public class a_2 extends Exception {

    /** HTTP status of the reply, or 0 when no reply came (connection or parse failure). */
    public int b;
    /** What went wrong: the reply body for an HTTP error, otherwise a short description. */
    public String c;

    public a_2(int code, String detail, Throwable cause) {
        super(detail, cause);
        this.b = code;
        this.c = detail;
    }
}
