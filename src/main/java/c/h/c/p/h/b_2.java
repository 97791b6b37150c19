package c.h.c.p.h;

import c.h.c.p.d_2;

/**
 * Picks one accessor per process at class load: a_2 below version 9, otherwise c_2.
 */
public abstract class b_2 {

    // Chosen once, by the version reported in d_2.
    public static final b_2 a = d_2.a < 9 ? new a_2() : new c_2();

}
