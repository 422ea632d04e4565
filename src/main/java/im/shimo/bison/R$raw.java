/*
 * ID of a raw resource, opened as a stream with Resources.openRawResource.
 */
package im.shimo.bison;

public final class R$raw {
    public static final int empty = 2131951634;

    private R$raw() {
    }
}
