// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// the error of a failed resource load, as the web view's client sees it.
package im.shimo.bison;

public abstract class ErrorCode {
    public abstract int getErrorCode();
}
