// Stand-in for MaterialDrawableBuilder of MaterialIconLib (net.steamcrafted:materialiconlib), which no package
// registry serves. Written from this app's calls only: the app uses just its icon names.
package net.steamcrafted.materialiconlib;

public final class MaterialDrawableBuilder {
    private MaterialDrawableBuilder() {
    }

    /** The icons the app shows; MaterialIconView draws each as a plain shape. */
    public enum IconValue {
        CLOSE,
        PLAY_CIRCLE_OUTLINE
    }
}
