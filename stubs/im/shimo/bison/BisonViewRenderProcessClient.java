// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// the client told when the renderer process goes away.
package im.shimo.bison;

public interface BisonViewRenderProcessClient {

    /** Whether the client handled the loss; by default it did not. */
    default boolean onRenderProcessGone(BisonView view, RenderProcessGoneDetail detail) {
        return false;
    }
}
