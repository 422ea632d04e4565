package app.security;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util5.NetworkUtils;

/**
 * Plain HTTP(S) connections to the upload and media servers, and the network check the IM
 * connection uses.
 */
public final class HttpConnections {

    private HttpConnections() {
    }

    /** An unconnected connection to url; the caller sets method, timeouts and headers. */
    public static HttpURLConnection open(String url) throws IOException {
        return (HttpURLConnection) new URL(url).openConnection();
    }

    public static HttpURLConnection openConnection(String url) throws IOException {
        return open(url);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
