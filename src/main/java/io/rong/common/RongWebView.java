package io.rong.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The IM kit's web view: a plain WebView that takes out the system's own script bridges
 * (searchBoxJavaBridge_, accessibility, accessibilityTraversal) so that a loaded page cannot
 * reach them.
 */
public class RongWebView extends WebView {

    public RongWebView(Context context) {
        super(context);
        removeSystemBridges();
    }

    public RongWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        removeSystemBridges();
    }

    public RongWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        removeSystemBridges();
    }

    private void removeSystemBridges() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
