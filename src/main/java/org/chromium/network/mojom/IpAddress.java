/*
 * Wraps the raw bytes of an IP address in a struct with one byte-array pointer at offset 8.
 * decode() validates the version-0 header, then reads the array with the same arguments that
 * encode() writes it with. IpEndPoint embeds this struct through a pointer.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class IpAddress extends Struct {

    /**
     * 8 header bytes plus one 8-byte pointer to the byte array.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public byte[] bytes;

    public IpAddress() {
        this(0);
    }

    public IpAddress(int version) {
        super(STRUCT_SIZE, version);
    }

    public static IpAddress decode(Decoder decoder0) {
        if (decoder0 == null) {
            // With no decoder there is nothing to read, so null is returned.
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            IpAddress result = new IpAddress(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            // The arguments 8, 0 and -1 must equal those passed to encode in encode(), so both sides agree
            // on the layout.
            result.bytes = decoder0.readBytes(8, 0, -1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(bytes, 8, 0, -1);
    }
}
