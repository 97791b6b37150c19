package c.h.c.p.h;

import com.google.gson.internal.JavaVersion;

/**
 * Picks one accessor per process at class load: a_2 below version 9, otherwise c_2.
 */
public abstract class b_2 {

    // Chosen once, by the version reported in d_2.
    public static final b_2 a = JavaVersion.getMajorJavaVersion() < 9 ? new a_2() : new c_2();

}
