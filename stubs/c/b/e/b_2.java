package c.b.e;

/**
 * Stand-in for Fast Android Networking's DownloadListener
 * (com.androidnetworking.interfaces.DownloadListener), not served by any registry. Called on the
 * main thread.
 */
public interface b_2 {

    /** The file is completely written. */
    void b();

    /** The download failed; a partly written file has been removed. */
    void a(c.b.c.a_2 error);
}
