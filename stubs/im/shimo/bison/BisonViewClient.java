// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// the client told of page loads, errors and navigations (WebViewClient's counterpart).
package im.shimo.bison;

import android.graphics.Bitmap;

public class BisonViewClient {

    public void doUpdateVisitedHistory(BisonView view, String url, boolean isReload) {
    }

    public void onPageStarted(BisonView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(BisonView view, String url) {
    }

    public void onReceivedError(BisonView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedError(BisonView view, BisonResourceRequest request, ErrorCode error) {
        if (request.isForMainFrame()) {
            onReceivedError(view, error.getErrorCode(), null, request.getUrl().toString());
        }
    }

    public void onReceivedHttpError(BisonView view, BisonResourceRequest request, WebResourceResponse errorResponse) {
    }

    /** A response to use instead of loading the resource; null lets the web view load it. */
    public WebResourceResponse shouldInterceptRequest(BisonView view, BisonResourceRequest request) {
        return null;
    }

    /** Whether the host takes over the navigation; by default the web view loads it. */
    public boolean shouldOverrideUrlLoading(BisonView view, BisonResourceRequest request) {
        return false;
    }
}
