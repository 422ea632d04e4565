package cn.rongcloud.rtc.plugin.quic;

import app.net.HttpClient2;
import app.net.HttpRequest;

/**
 * A QUIC (HTTP/3) transport plugin: sends an HttpRequest to a media or log server and answers
 * through the callback. The engine works without one; a plugin is loaded only when present.
 */
public abstract class AbstractQuic {

    /** Sends the request with logging of the exchange on. */
    public void request(HttpRequest request, HttpClient2.HttpResponseCallback callback) {
        request(true, request, callback);
    }

    /**
     * Sends the request; logEnabled says whether the plugin logs the exchange. The callback gets
     * the response body, or an error code.
     */
    public abstract void request(boolean logEnabled, HttpRequest request, HttpClient2.HttpResponseCallback callback);
}
