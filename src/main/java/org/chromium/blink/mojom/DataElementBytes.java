/*
 * Describes a byte range by an offset, an inline byte array and a BytesProvider interface, and
 * maps it to and from a 32-byte Mojo struct. encode and decode walk the three slots in the same
 * order, at offsets 8, 16 and 24, after an 8-byte header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DataElementBytes extends Struct {
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public long offset;
    public byte[] bytes;
    public BytesProvider provider;

    public DataElementBytes() {
        this(0);
    }

    public DataElementBytes(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DataElementBytes decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DataElementBytes result = new DataElementBytes(si0.elementsOrVersion);
            result.offset = decoder0.readLong(8);
            // The 1 and -1 arguments must match the ones encode passes at offset 16, since both
            // sides describe the same array slot.
            result.bytes = decoder0.readBytes(16, 1, -1);
            // provider is read with false here and written with false in encode, so this slot is
            // not nullable on either side.
            result.provider = decoder0.readServiceInterface(24, false, BytesProvider.MANAGER);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.offset, 8);
        encoder0.encode(this.bytes, 16, 1, -1);
        encoder0.encode(this.provider, 24, false, BytesProvider.MANAGER);
    }
}
