// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// told when a notice needs an Activity but the web view's context is not one.
package im.shimo.bison;

public interface ContextCallback {
    void onNonActivityContext();
}
