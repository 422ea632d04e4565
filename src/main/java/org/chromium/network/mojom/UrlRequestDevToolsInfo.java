/*
 * Carries a summary of a URL request (method, URL, priority, referrer policy, optional trust-token
 * parameters, a user-gesture flag and a request id) as a 48-byte Mojo struct. decode reads the
 * fields at the offsets encode writes them to, and runs priority and referrerPolicy through their
 * validate and conversion methods before storing them.
 */
package org.chromium.network.mojom;

import org.chromium.url.mojom.Url;

/**
 * Mojo struct with information about a URL request for DevTools.
 */
public final class UrlRequestDevToolsInfo extends org.chromium.mojo.bindings.Struct {

    /**
     * 48 = requestId at 44 plus its 4 bytes; hasUserGesture takes bit 0 of byte 40, and bytes 41
     * to 43 are unused.
     */
    private static final int STRUCT_SIZE = 48;
    private static final int STRUCT_VERSION = 0;
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
        new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, STRUCT_VERSION);
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
        DEFAULT_STRUCT_INFO,
    };
    public String method;
    public Url url;
    public int priority;
    public int referrerPolicy;
    public TrustTokenParams trustTokenParams;
    public boolean hasUserGesture;
    public int requestId;

    public UrlRequestDevToolsInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static UrlRequestDevToolsInfo decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            UrlRequestDevToolsInfo result = new UrlRequestDevToolsInfo(mainHeader.elementsOrVersion);
            result.method = decoder0.readString(8, false);
            result.url = Url.decode(decoder0.readPointer(16, false));
            // priority and referrerPolicy must validate; a referrer policy outside 0 to 7 throws
            // and aborts the decode, while normalize keeps a valid value as is.
            result.priority = decoder0.readInt(24);
            RequestPriority.validate(result.priority);
            result.priority = RequestPriority.toValue(result.priority);
            result.referrerPolicy = decoder0.readInt(28);
            UrlRequestReferrerPolicy.validate(result.referrerPolicy);
            result.referrerPolicy = UrlRequestReferrerPolicy.normalize(result.referrerPolicy);
            // trustTokenParams is the only nullable pointer; method and url are required.
            result.trustTokenParams = TrustTokenParams.decode(decoder0.readPointer(32, true));
            result.hasUserGesture = decoder0.readBoolean(40, 0);
            // requestId is stored without any check.
            result.requestId = decoder0.readInt(44);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // No validation happens on encode; values are checked only when decoded.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(method, 8, false);
        encoder0.encode(url, 16, false);
        encoder0.encode(priority, 24);
        encoder0.encode(referrerPolicy, 28);
        encoder0.encode(trustTokenParams, 32, true);
        encoder0.encode(hasUserGesture, 40, 0);
        encoder0.encode(requestId, 44);
    }

    public UrlRequestDevToolsInfo() {
        this(STRUCT_VERSION);
    }

}
