package c.h.c.p.h;

/**
 * Accessor used when the version is below 9.
 */
public final class a_2 extends b_2 {}
