package app.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP request to a media or signal server: address, method, extra headers and a text or
 * byte body, built with HttpRequestBuilder.
 */
public class HttpRequest {

    private final String url;
    private final String method;
    private final Headers extraHeaders;
    private final String stringBody;
    private final byte[] bytesBody;
    private final boolean gzip;
    private final int timeout;

    private HttpRequest(HttpRequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.extraHeaders = new Headers(builder.headers);
        this.stringBody = builder.stringBody;
        this.bytesBody = builder.bytesBody;
        this.gzip = builder.gzip;
        this.timeout = builder.timeout;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    /** The extra headers in one line, for logs. */
    public String getHeader() {
        return extraHeaders.getHeaders().toString();
    }

    public Headers getExtraHeaders() {
        return extraHeaders;
    }

    public String getStringBody() {
        return stringBody;
    }

    public byte[] getBytesBody() {
        return bytesBody;
    }

    public boolean isGzip() {
        return gzip;
    }

    /** Milliseconds; 0 means the client's own timeout. */
    public int getTimeout() {
        return timeout;
    }

    /** The headers that a request adds to the ones every request carries. */
    public static class Headers {
        private final Map<String, String> headers;

        Headers(Map<String, String> headers) {
            this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
        }

        public Map<String, String> getHeaders() {
            return headers;
        }
    }

    public static class HttpRequestBuilder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private String stringBody;
        private byte[] bytesBody;
        private boolean gzip;
        private int timeout;

        public HttpRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public HttpRequestBuilder method(String method) {
            this.method = method;
            return this;
        }

        public HttpRequestBuilder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public HttpRequestBuilder body(String body) {
            this.stringBody = body;
            return this;
        }

        public HttpRequestBuilder body(byte[] body) {
            this.bytesBody = body;
            return this;
        }

        public HttpRequestBuilder gzip(boolean gzip) {
            this.gzip = gzip;
            return this;
        }

        public HttpRequestBuilder timeout(int timeoutMillis) {
            this.timeout = timeoutMillis;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
