/*
 * Mojo struct pairing two NavigationDownloadTypes sets, each stored out of line behind a pointer.
 * decode and encode hand each set to NavigationDownloadTypes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NavigationDownloadPolicy extends Struct {

    /**
     * 8-byte header plus two 8-byte pointers at offsets 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NavigationDownloadTypes downloadTypes;
    public NavigationDownloadTypes fallbackTypes;

    public NavigationDownloadPolicy(int version) {
        super(STRUCT_SIZE, version);
    }

    public NavigationDownloadPolicy() {
        this(0);
    }

    public static NavigationDownloadPolicy decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        NavigationDownloadPolicy result = null;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            
            result = new NavigationDownloadPolicy(mainDataHeader.elementsOrVersion);
            // Both pointers are read as non-nullable, so a null set on the wire fails decoding.
            // The nested decodes run inside this method's stack-depth bracket.
            result.downloadTypes = NavigationDownloadTypes.decode(decoder0.readPointer(8, false));
            result.fallbackTypes = NavigationDownloadTypes.decode(decoder0.readPointer(16, false));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Offsets match decode: downloadTypes at 8 and fallbackTypes at 16.
        encoder0.encode(downloadTypes, 8, false);
        encoder0.encode(fallbackTypes, 16, false);
    }
}
