// Stands in for Shimo's Bison cookie manager (the cookie store of the Bison web view, whose native
// renderer can't run here). Cookies are kept in memory, per URL, for as long as the process lives.
package im.shimo.bison;

import android.webkit.ValueCallback;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BisonCookieManager {

    private static final BisonCookieManager INSTANCE = new BisonCookieManager();

    private final Map<String, String> cookies = new LinkedHashMap<>();
    private boolean acceptCookie = true;

    private BisonCookieManager() {
    }

    public static BisonCookieManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setAcceptCookie(boolean accept) {
        acceptCookie = accept;
    }

    /** Stores the cookie for url, unless cookies are refused. */
    public synchronized void setCookie(String url, String value) {
        if (!acceptCookie || url == null || value == null) {
            return;
        }
        String old = cookies.get(url);
        cookies.put(url, old == null || old.isEmpty() ? value : old + "; " + value);
    }

    /** The cookies stored for url, or null when there are none. */
    public synchronized String getCookie(String url) {
        return cookies.get(url);
    }

    /** Drops every cookie; callback (may be null) learns whether any were removed. */
    public void removeAllCookies(ValueCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = !cookies.isEmpty();
            cookies.clear();
        }
        if (callback != null) {
            callback.onReceiveValue(removed);
        }
    }

    /** Writes the cookies to storage; nothing to write for the in-memory store. */
    public void flush() {
    }
}
