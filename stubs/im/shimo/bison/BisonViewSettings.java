// Stands in for Shimo's Bison web view (a Chromium-based WebView whose native renderer can't run here):
// the settings of one web view (WebSettings' counterpart). Here they are kept, and read back, as set.
package im.shimo.bison;

public class BisonViewSettings {

    public static final int MIXED_CONTENT_ALWAYS_ALLOW = 0;
    public static final int MIXED_CONTENT_NEVER_ALLOW = 1;
    public static final int MIXED_CONTENT_COMPATIBILITY_MODE = 2;

    public static final int FORCE_DARK_OFF = 0;
    public static final int FORCE_DARK_AUTO = 1;
    public static final int FORCE_DARK_ON = 2;

    public enum LayoutAlgorithm {
        NORMAL, SINGLE_COLUMN, NARROW_COLUMNS, TEXT_AUTOSIZING
    }

    private String userAgentString = "";
    private boolean javaScriptEnabled;
    private boolean domStorageEnabled;
    private boolean allowFileAccess = true;
    private boolean useWideViewPort;
    private boolean supportZoom = true;
    private boolean builtInZoomControls;
    private boolean displayZoomControls = true;
    private int mixedContentMode = MIXED_CONTENT_NEVER_ALLOW;
    private int forceDarkMode = FORCE_DARK_AUTO;
    private LayoutAlgorithm layoutAlgorithm = LayoutAlgorithm.NARROW_COLUMNS;

    public synchronized void setUserAgentString(String ua) {
        userAgentString = ua == null ? "" : ua;
    }

    public synchronized String getUserAgentString() {
        return userAgentString;
    }

    public synchronized void setJavaScriptEnabled(boolean flag) {
        javaScriptEnabled = flag;
    }

    public synchronized boolean getJavaScriptEnabled() {
        return javaScriptEnabled;
    }

    public synchronized void setDomStorageEnabled(boolean flag) {
        domStorageEnabled = flag;
    }

    public synchronized boolean getDomStorageEnabled() {
        return domStorageEnabled;
    }

    public synchronized void setAllowFileAccess(boolean allow) {
        allowFileAccess = allow;
    }

    public synchronized boolean getAllowFileAccess() {
        return allowFileAccess;
    }

    public synchronized void setUseWideViewPort(boolean use) {
        useWideViewPort = use;
    }

    public synchronized boolean getUseWideViewPort() {
        return useWideViewPort;
    }

    public synchronized void setSupportZoom(boolean support) {
        supportZoom = support;
    }

    public synchronized boolean supportZoom() {
        return supportZoom;
    }

    public synchronized void setBuiltInZoomControls(boolean enabled) {
        builtInZoomControls = enabled;
    }

    public synchronized boolean getBuiltInZoomControls() {
        return builtInZoomControls;
    }

    public synchronized void setDisplayZoomControls(boolean enabled) {
        displayZoomControls = enabled;
    }

    public synchronized boolean getDisplayZoomControls() {
        return displayZoomControls;
    }

    public synchronized void setMixedContentMode(int mode) {
        mixedContentMode = mode;
    }

    public synchronized int getMixedContentMode() {
        return mixedContentMode;
    }

    public synchronized void setForceDarkMode(int mode) {
        forceDarkMode = mode;
    }

    public synchronized int getForceDarkMode() {
        return forceDarkMode;
    }

    public synchronized void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
        layoutAlgorithm = algorithm;
    }

    public synchronized LayoutAlgorithm getLayoutAlgorithm() {
        return layoutAlgorithm;
    }
}
