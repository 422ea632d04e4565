// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// its contents client (the web view client), as SafeInvoker's hook uses it; overrideRequest hands it a resource request.
package im.shimo.bison.internal;

public interface BvContentsClient {
    void overrideRequest(BvWebResourceRequest request);
}
