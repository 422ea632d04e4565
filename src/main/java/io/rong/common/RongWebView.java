package io.rong.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
<<<<<<< HEAD
 * The IM SDK's web view: a plain WebView that the SDK's screens create in code (file and link
 * preview). Callers configure its settings and clients themselves.
=======
 * The IM kit's web view: a plain WebView that takes out the system's own script bridges
 * (searchBoxJavaBridge_, accessibility, accessibilityTraversal) so that a loaded page cannot
 * reach them.
>>>>>>> s7-misc
 */
public class RongWebView extends WebView {

    public RongWebView(Context context) {
        super(context);
<<<<<<< HEAD
=======
        removeSystemBridges();
>>>>>>> s7-misc
    }

    public RongWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
<<<<<<< HEAD
=======
        removeSystemBridges();
>>>>>>> s7-misc
    }

    public RongWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
<<<<<<< HEAD
=======
        removeSystemBridges();
    }

    private void removeSystemBridges() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
>>>>>>> s7-misc
    }
}
