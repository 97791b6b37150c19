package app.progress;

// Attribute resource ids of a styleable set
public final class Attrs {
    /**
     * Styled attribute values are read by index into this array, so keep the order; the ids are in
     * ascending order.
     */
    public static final int[] attrs = {2130968964, 2130969288, 2130969289, 2130969335, 2130969542};
}
