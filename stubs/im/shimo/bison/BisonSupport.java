// Stands in for Shimo's Bison web view support check. Bison is a Chromium web view whose native
// renderer (libbison_view.so) can't run on a desktop JVM, so the check answers that it is not
// supported here.
package im.shimo.bison;

public final class BisonSupport {

    private BisonSupport() {
    }

    /** Whether the Bison web view can run in this process. */
    public static boolean isSupported() {
        return false;
    }
}
