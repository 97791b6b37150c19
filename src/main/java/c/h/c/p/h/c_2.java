package c.h.c.p.h;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

/**
 * Used from version 9 on. Lookup failures are swallowed, so b or c can stay null and callers must
 * allow for that.
 */
public final class c_2 extends b_2 {
    public static Class d;

    public final Object b;
    public final Field c;

    public c_2() {
        Object unsafeTmp = null;
        try {
            d = Class.forName("sun.misc.Unsafe");
            final Field f = d.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            unsafeTmp = f.get(null);
        } catch (Exception ignored) {
        }
        b = unsafeTmp;

        Field overrideFieldTmp = null;
        try {
            overrideFieldTmp = AccessibleObject.class.getDeclaredField("override");
        } catch (NoSuchFieldException exception) {}
        c = overrideFieldTmp;
    }
}
