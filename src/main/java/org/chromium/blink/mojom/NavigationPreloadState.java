/*
 * Mojo struct with one boolean and one string, sent in a 24-byte layout.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NavigationPreloadState extends Struct {

    /**
     * 8-byte header, an 8-byte slot whose bit 0 holds enabled, and a string pointer at 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * These defaults apply only to objects built with a constructor; decode overwrites both fields
     * from the wire.
     */
    public boolean enabled = false;
    public String headerValue = "true";

    public NavigationPreloadState(int version) {
        super(STRUCT_SIZE, version);
    }

    public NavigationPreloadState() {
        this(0);
    }

    public static NavigationPreloadState decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        NavigationPreloadState result = null;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            
            result = new NavigationPreloadState(mainDataHeader.elementsOrVersion);
            result.enabled = decoder0.readBoolean(8, 0);
            // Read as non-nullable, so a missing string fails decoding rather than keeping the
            // default "true".
            result.headerValue = decoder0.readString(16, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(enabled, 8, 0);
        encoder0.encode(headerValue, 16, false);
    }
}
