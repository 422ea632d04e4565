/*
 * Pairs the two ends of a URL load in one 24-byte Mojo struct: a UrlLoader and a pending request
 * for the UrlLoaderClient.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;

public final class UrlLoaderClientEndpoints extends Struct {
    /**
     * Version 0: the UrlLoader takes 8 bytes at offset 8, a handle plus a version, and the client
     * request takes 4 bytes at 16. Bytes 20 to 23 pad the struct to 24.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public InterfaceRequest<UrlLoaderClient> urlLoaderClient;

    public UrlLoader urlLoader;

    public UrlLoaderClientEndpoints(int i) {
        super(24, i);
    }

    public UrlLoaderClientEndpoints() {
        this(0);
    }

    public static UrlLoaderClientEndpoints decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UrlLoaderClientEndpoints urlLoaderClientEndpoints = new UrlLoaderClientEndpoints(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Both ends are non-nullable. urlLoader is read first even though urlLoaderClient is
            // declared first, because only the offsets matter.
            urlLoaderClientEndpoints.urlLoader = decoder.readServiceInterface(8, false, UrlLoader.MANAGER);
            urlLoaderClientEndpoints.urlLoaderClient = decoder.readInterfaceRequest(16, false);
            return urlLoaderClientEndpoints;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.urlLoader, 8, false, UrlLoader.MANAGER);
        encoder1.encode(this.urlLoaderClient, 16, false);
    }
}
