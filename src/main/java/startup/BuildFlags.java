/*
 * Build switch that always reports a non-debug build, so code that checks it never takes the debug
 * branch.
 */
package startup;

public final class BuildFlags {
    public static boolean isDebug() {
        return false;
    }
}
