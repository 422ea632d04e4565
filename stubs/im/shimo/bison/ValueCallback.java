// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// the callback through which the web view hands back a value (a script result, chosen files).
package im.shimo.bison;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
