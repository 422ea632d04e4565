/*
 * Holds a web resource response (MIME type, charset, body stream, status, reason phrase and
 * headers) that native code reads through @CalledByNative getters. Headers are kept as a map, and
 * native code receives them as two parallel arrays that splitHeaders builds from that map on first
 * request and then reuses.
 */
package im.shimo.bison.internal;

import java.io.InputStream;
import java.util.Map;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.base.annotations.JNINamespace;

@JNINamespace
public class BvWebResourceResponse {

    public String mimeType;
    public String charset;
    public InputStream data;
    public int statusCode;
    public String reasonPhrase;
    public Map<String, String> responseHeaders;
    public String[] responseHeaderNames;
    public String[] responseHeaderValues;

    /**
     * Leaves statusCode at 0 and reasonPhrase and responseHeaders null.
     */
    public BvWebResourceResponse(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.charset = encoding;
        this.data = data;
    }

    public BvWebResourceResponse(String mimeType, String encoding, InputStream data, int statusCode,
                                 String reasonPhrase, Map<String, String> responseHeaders) {
        this(mimeType, encoding, data);
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.responseHeaders = responseHeaders;
    }

    @CalledByNative
    private String[] getResponseHeaderNames() {
        splitHeaders();
        return responseHeaderNames;
    }

    @CalledByNative
    private String[] getResponseHeaderValues() {
        splitHeaders();
        return responseHeaderValues;
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    /**
     * Runs only while responseHeaders is non-null and the arrays are not yet built, so later map
     * changes are not reflected, and with no headers both arrays stay null. Index i in both arrays
     * comes from the same entry: for example, {A=1, B=2} iterated in that order gives names [A, B]
     * and values [1, 2].
     */
    public final void splitHeaders() {
        if (responseHeaders != null && responseHeaderNames == null) {
            responseHeaderNames = new String[responseHeaders.size()];
            responseHeaderValues = new String[responseHeaders.size()];
            int i = 0;
            for (Map.Entry<String, String> entry : responseHeaders.entrySet()) {
                responseHeaderNames[i] = entry.getKey();
                responseHeaderValues[i] = entry.getValue();
                i++;
            }
        }
    }

    @CalledByNative
    public String getCharset() {
        return charset;
    }

    @CalledByNative
    public InputStream getData() {
        return data;
    }

    @CalledByNative
    public String getMimeType() {
        return mimeType;
    }

    @CalledByNative
    public String getReasonPhrase() {
        return reasonPhrase;
    }

    @CalledByNative
    public int getStatusCode() {
        return statusCode;
    }

}
