package c.h.c.q;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class a_2<T> {
    public final Class<? super T> a;
    public final Type b;
    public final int c_4;

    /**
     * Only works through an anonymous subclass such as new a_2<List<String>>(){}. A direct
     * instance has a plain Class superclass and throws.
     */
    public a_2() {
        final Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof Class)
            throw new RuntimeException("Missing type parameter.");
        this.b = com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        this.a = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(b);
        // The hash is computed once. equals compares the b types through c.h.c.p.a_2.c, not by
        // identity.
        c_4 = b.hashCode();
    }

    public a_2(final Type type) {
        Objects.requireNonNull(type);
        this.b = com.google.gson.internal.$Gson$Types.canonicalize(type);
        this.a = (Class<? super T>) com.google.gson.internal.$Gson$Types.getRawType(this.b);
        c_4 = this.b.hashCode();
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof a_2 && com.google.gson.internal.$Gson$Types.equals(b, ((a_2<?>) obj).b);
    }

    @Override
    public final int hashCode() {
        return c_4;
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(b);
    }
}
