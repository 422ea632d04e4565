// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// the client for a page's dialogs and file choosers (WebChromeClient's counterpart).
package im.shimo.bison;

import android.content.Intent;
import android.net.Uri;

public class BisonWebChromeClient {

    /** Whether the client shows the alert itself; by default the web view dismisses it. */
    public boolean onJsAlert(BisonView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(BisonView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsPrompt(BisonView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    /** Whether the client shows a file chooser (and answers filePathCallback); by default it does not. */
    public boolean onShowFileChooser(BisonView view, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();

        public abstract Intent createIntent();
    }
}
