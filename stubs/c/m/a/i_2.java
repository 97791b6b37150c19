package c.m.a;

/**
 * Stand-in for the Introduction library's IntroductionConfiguration
 * (com.rubengees.introduction.IntroductionConfiguration), not served by any registry: the one
 * process-wide holder of what cannot travel in the Intent, here the slide listener.
 */
public class i_2 {

    private static i_2 instance;

    /** Slide listener of the running introduction. */
    public c.m.a.r.c_2 a;

    private i_2() {
    }

    public static synchronized i_2 a() {
        if (instance == null) {
            instance = new i_2();
        }
        return instance;
    }
}
