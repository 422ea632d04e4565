/*
 * Wire struct that pairs a ProxyConfig with a MutableNetworkTrafficAnnotationTag. It is sent as
 * the single field of the onProxyConfigUpdated message. Both fields are non-nullable pointers, at
 * offsets 8 and 16 of a 24-byte body.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ProxyConfigWithAnnotation extends Struct {

    public static final DataHeader[] DATA_HEADERS;
    public static final DataHeader DEFAULT_DATA_HEADER;
    public ProxyConfig proxyConfig;
    public MutableNetworkTrafficAnnotationTag trafficAnnotationTag;

    static {
        // 24 bytes: the 8-byte header plus two 8-byte pointer slots, at 8 and 16.
        DataHeader dataHeader = new DataHeader(24, 0);
        DATA_HEADERS = new DataHeader[]{dataHeader};
        DEFAULT_DATA_HEADER = dataHeader;
    }

    public ProxyConfigWithAnnotation() {
        this(0);
    }

    public ProxyConfigWithAnnotation(int n) {
        super(24, n);
    }

    /**
     * Returns null for a null decoder. The stack depth is raised for the two nested decodes and
     * lowered in finally even if either one throws.
     */
    public static ProxyConfigWithAnnotation decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader dataHeader = decoder.readAndValidateDataHeader(DATA_HEADERS);
            ProxyConfigWithAnnotation proxyConfigWithAnnotation = new ProxyConfigWithAnnotation(dataHeader.elementsOrVersion);
            // Offsets 8 and 16 here must equal those used in encode(Encoder), or one field would be
            // read as the other.
            proxyConfigWithAnnotation.proxyConfig = ProxyConfig.decode(decoder.readPointer(8, false));
            proxyConfigWithAnnotation.trafficAnnotationTag = MutableNetworkTrafficAnnotationTag.decode(decoder.readPointer(16, false));
            return proxyConfigWithAnnotation;
        }
        finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder2 = encoder.getEncoderAtDataOffset(DEFAULT_DATA_HEADER);
        // Both pointers are written as non-nullable (false), matching the false passed to
        // readPointer in decode.
        encoder2.encode(this.proxyConfig, 8, false);
        encoder2.encode(this.trafficAnnotationTag, 16, false);
    }
}
