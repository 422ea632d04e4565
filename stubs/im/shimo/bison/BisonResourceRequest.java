// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// a resource request as the web view's client sees it.
package im.shimo.bison;

import android.net.Uri;

public interface BisonResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    boolean isRedirect();
}
