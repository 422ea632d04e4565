package app.net;

/**
 * The RTC layer's HTTP client: the one instance, the request timeout, and the callback a request
 * answers through.
 */
public final class HttpClient2 {

    /** The answer of one request: the response body, or an error code. */
    public interface HttpResponseCallback {
        void onResponse(String response);

        void onError(int errorCode);
    }

    private static final HttpClient2 INSTANCE = new HttpClient2();

    /** Milliseconds a request may take before it fails. */
    public long timeout = 10_000L;

    private HttpClient2() {
    }

    public static HttpClient2 getInstance() {
        return INSTANCE;
    }
}
