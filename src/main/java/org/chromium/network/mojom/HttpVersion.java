/*
 * Holds an HTTP version as two 16-bit numbers. encode() writes major and minor side by side after
 * the header, and decode() reads them back after validating the version-0 header. With no
 * pointers, the struct holds all of its data inline.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HttpVersion extends Struct {

    /**
     * 8 header bytes plus two 2-byte shorts at offsets 8 and 10 use 12 bytes, leaving bytes 12 to
     * 15 of the 16 unused.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public short major;
    public short minor;

    public HttpVersion() {
        this(0);
    }

    public HttpVersion(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HttpVersion decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            HttpVersion result = new HttpVersion(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            // These offsets must match those passed in encode(): 8 for major and 10 for minor.
            result.major = decoder0.readShort(8);
            result.minor = decoder0.readShort(10);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(major, 8);
        // For version 1.1, the short 1 goes at offset 8 and another 1 at offset 10.
        encoder0.encode(minor, 10);
    }
}
