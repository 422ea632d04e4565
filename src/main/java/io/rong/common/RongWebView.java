package io.rong.common;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The IM SDK's web view: a plain WebView that the SDK's screens create in code (file and link
 * preview). Callers configure its settings and clients themselves.
 */
public class RongWebView extends WebView {

    public RongWebView(Context context) {
        super(context);
    }

    public RongWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RongWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
