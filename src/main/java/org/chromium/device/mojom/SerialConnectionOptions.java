/*
 * Holds the same four ints as SerialConnectionInfo at positions 8 to 20, with the same checks in
 * decode, plus two flags: g in bit 0 and h in bit 1 of byte 24. Both flags share one byte, so the
 * struct stays at 32 bytes, the header's 8 plus 24 of data. decode and encode must use matching
 * positions and bit indexes, and the header arrays come from the static block.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SerialConnectionOptions extends Struct {
    /**
     * decode validates incoming headers against i, and encode writes j, its only entry.
     */
    public static final DataHeader[] i;
    public static final DataHeader j;
    /**
     * All ints start at 0 and both flags start false.
     */
    public int c = 0;
    public int d = 0;
    public int e = 0;
    public int f = 0;
    public boolean g;
    public boolean h = false;

    public SerialConnectionOptions(int version) {
        super(32, version);
    }

    public SerialConnectionOptions() {
        this(0);
    }

    public static SerialConnectionOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            SerialConnectionOptions decoded;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(i);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialConnectionOptions result = new SerialConnectionOptions(elementsOrVersion);
                // Read without a range check, so any int is accepted.
                result.c = decoder.readInt(8);
                result.d = decoder.readInt(12);
                // Throws DeserializationException unless the value is 0, 1 or 2; for example, 5
                // aborts the decode and finally still runs.
                SerialDataBits.validate(result.d);
                result.d = SerialDataBits.toKnownValue(result.d);
                result.e = decoder.readInt(16);
                // Throws unless the value is 0 to 3.
                SerialParityBit.validate(result.e);
                result.e = SerialParityBit.toKnownValue(result.e);
                result.f = decoder.readInt(20);
                SerialStopBits.validate(result.f);
                result.f = SerialStopBits.toValue(result.f);
                // g and h are bits 0 and 1 of the same byte; with both true, those two bits of
                // byte 24 are set.
                result.g = decoder.readBoolean(24, 0);
                // Index 1 at position 24 must match encode(this.h, 24, 1) in encode(Encoder).
                result.h = decoder.readBoolean(24, 1);
                decoded = result;
            } finally {
                decoder.decreaseStackDepth();
            }

            return decoded;
        }
    }

    @Override
    public final void encode(Encoder encoderAtDataOffset) {
        Encoder encoder0 = encoderAtDataOffset.getEncoderAtDataOffset(j);
        // Positions 8, 12, 16, 20 and byte 24, bits 0 and 1, mirror decode exactly.
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 12);
        encoder0.encode(this.e, 16);
        encoder0.encode(this.f, 20);
        encoder0.encode(this.g, 24, 0);
        encoder0.encode(this.h, 24, 1);
    }

    static {
        // Size 32 must match super(32, version).
        DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(32, 0)};
        i = dataHeaders;
        j = dataHeaders[0];
    }
}
