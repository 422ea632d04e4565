/*
 * Converts a custom proxy configuration between Java fields and the Mojo struct layout: a
 * ProxyRules pointer at 8, two flags in bits 0 and 1 of byte 16, and an HttpRequestHeaders pointer
 * at 24. Nested values are delegated to their own decode and encode, and both methods use the same
 * offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Custom proxy configuration that overrides current proxy configuration.
 */
public final class CustomProxyConfig extends Struct {

    /**
     * 32 bytes = 8 header + pointer at 8 + flag slot at 16 + pointer at 24.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public ProxyRules proxyRules;

    public boolean preferProxy;

    public boolean useOnlyProxy;

    public HttpRequestHeaders headers;

    public CustomProxyConfig() {
        this(0);
    }

    public CustomProxyConfig(int version) {
        super(STRUCT_SIZE, version);
        preferProxy = false;
        useOnlyProxy = false;
    }

    /**
     * Deserializes a new CustomProxyConfig from the given decoder.
     */
    public static CustomProxyConfig decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Lowered again in finally, so a failing nested decode leaves the depth as it was.
        decoder.increaseStackDepth();
        try {
            CustomProxyConfig result = new CustomProxyConfig(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {
                // Non-nullable pointer; ProxyRules.decode gets the sub-decoder it returns.
                Decoder o1 = decoder.readPointer(8, false);
                result.proxyRules = ProxyRules.decode(o1);
            }

            // preferProxy and useOnlyProxy share byte 16 as bits 0 and 1.
            result.preferProxy = decoder.readBoolean(16, 0);

            result.useOnlyProxy = decoder.readBoolean(16, 1);

            {
                Decoder o1 = decoder.readPointer(24, false);
                result.headers = HttpRequestHeaders.decode(o1);
            }

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(proxyRules, 8, false);

        encoder0.encode(this.preferProxy, 16, 0);

        encoder0.encode(this.useOnlyProxy, 16, 1);

        // false: headers, like proxyRules, is written as a non-nullable pointer.
        encoder0.encode(headers, 24, false);
    }

}
