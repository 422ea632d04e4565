/*
 * Integer ID of the accent font resource, loaded through Android's font resource APIs.
 */
package im.shimo.bison;

public final class R$font {
    public static final int accent_font = 2131296256;

    private R$font() {
    }
}
