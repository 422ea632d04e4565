// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here).
// It keeps its settings, clients, script interfaces and the list of visited URLs; a load tells the client
// that the page started and finished, but no page is fetched, run or drawn, so scripts give no result.
package im.shimo.bison;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BisonView extends FrameLayout {

    /** Reaches the view's own (super) methods; super_requestFocus is View.requestFocus(direction, previouslyFocusedRect). */
    public interface InternalAccess {
        boolean super_requestFocus(int direction, Rect previouslyFocusedRect);
    }

    private static boolean remoteDebuggingEnabled;

    private final BisonViewSettings settings = new BisonViewSettings();
    private final List<String> history = new ArrayList<>();
    private final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    private BisonViewClient viewClient = new BisonViewClient();
    private BisonWebChromeClient chromeClient = new BisonWebChromeClient();
    private BisonViewRenderProcessClient renderProcessClient;
    private DownloadListener downloadListener;
    private int webContentsRenderView;
    private boolean destroyed;

    public BisonView(Context context) {
        super(context);
    }

    public BisonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BisonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setRemoteDebuggingEnabled(boolean enabled) {
        remoteDebuggingEnabled = enabled;
    }

    public static boolean isRemoteDebuggingEnabled() {
        return remoteDebuggingEnabled;
    }

    public BisonViewSettings getSettings() {
        return settings;
    }

    public void setBisonViewClient(BisonViewClient client) {
        viewClient = client == null ? new BisonViewClient() : client;
    }

    public BisonViewClient getBisonViewClient() {
        return viewClient;
    }

    public void setBisonWebChromeClient(BisonWebChromeClient client) {
        chromeClient = client == null ? new BisonWebChromeClient() : client;
    }

    public BisonWebChromeClient getBisonWebChromeClient() {
        return chromeClient;
    }

    public void setBisonViewRenderProcessClient(BisonViewRenderProcessClient client) {
        renderProcessClient = client;
    }

    public BisonViewRenderProcessClient getBisonViewRenderProcessClient() {
        return renderProcessClient;
    }

    public void setDownloadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    /** Which view draws the page's contents (0: surface view, 1: texture view). */
    public void setWebContentsRenderView(int renderView) {
        webContentsRenderView = renderView;
    }

    public void addJavascriptInterface(Object object, String name) {
        javascriptInterfaces.put(name, object);
    }

    public void removeJavascriptInterface(String name) {
        javascriptInterfaces.remove(name);
    }

    public Map<String, Object> getJavascriptInterfaces() {
        return Collections.unmodifiableMap(javascriptInterfaces);
    }

    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    /** Records the URL as the current page and tells the client that it started and finished loading. */
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (destroyed || url == null) {
            return;
        }
        history.add(url);
        viewClient.onPageStarted(this, url, null);
        viewClient.doUpdateVisitedHistory(this, url, false);
        viewClient.onPageFinished(this, url);
    }

    public String getUrl() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    /** No renderer runs the script, so resultCallback is not called. */
    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
    }

    public boolean canGoBack() {
        return history.size() > 1;
    }

    public void goBack() {
        if (!canGoBack()) {
            return;
        }
        history.remove(history.size() - 1);
        String url = history.get(history.size() - 1);
        viewClient.onPageStarted(this, url, null);
        viewClient.doUpdateVisitedHistory(this, url, false);
        viewClient.onPageFinished(this, url);
    }

    public void reload() {
        String url = getUrl();
        if (destroyed || url == null) {
            return;
        }
        viewClient.onPageStarted(this, url, null);
        viewClient.doUpdateVisitedHistory(this, url, true);
        viewClient.onPageFinished(this, url);
    }

    /** Drops the page, its history and interfaces; later loads are ignored. */
    public void destroy() {
        destroyed = true;
        history.clear();
        javascriptInterfaces.clear();
        removeAllViews();
    }
}
