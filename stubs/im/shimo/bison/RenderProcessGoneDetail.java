// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// why a renderer process went away.
package im.shimo.bison;

public abstract class RenderProcessGoneDetail {
    public abstract boolean didCrash();

    public abstract int rendererPriorityAtExit();
}
