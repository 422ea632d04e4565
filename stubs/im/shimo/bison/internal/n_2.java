// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// its web view client, under the shortened name SafeInvoker's hook uses; M hands it a resource request.
package im.shimo.bison.internal;

public interface n_2 {
    void M(BvWebResourceRequest request);
}
