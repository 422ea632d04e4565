// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// a request for a page resource, as SafeInvoker's hook hands it on.
package im.shimo.bison.internal;

public class BvWebResourceRequest {
    public String url;
    public boolean isMainFrame;
    public boolean hasUserGesture;
    public boolean isRedirect;
    public String method;
    public java.util.Map<String, String> requestHeaders;
}
