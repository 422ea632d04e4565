/*
 * Reads and writes a fixed 32-byte record of four ints and one flag, with decode and encode using
 * the same positions. decode turns an out-of-range value into a DeserializationException: position
 * 12 must be 0 to 2 (SerialDataBits), position 16 must be 0 to 3 (SerialParityBit), and position
 * 20 is checked by SerialStopBits.validate. c and g are taken as read, with no check. The header
 * arrays are built in the static block before any decode or encode runs.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SerialConnectionInfo extends Struct {
    /**
     * decode validates incoming headers against h, and encode writes i, its only entry.
     */
    public static final DataHeader[] h;
    public static final DataHeader i;
    /**
     * All four ints start at 0 and g starts false, so a new struct is encoded as zeros apart from
     * its header.
     */
    public int c = 0;
    public int d = 0;
    public int e = 0;
    public int f = 0;
    public boolean g;

    public SerialConnectionInfo(int version) {
        super(32, version);
    }

    public SerialConnectionInfo() {
        this(0);
    }

    public static SerialConnectionInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        } else {
            decoder.increaseStackDepth();

            SerialConnectionInfo decoded;
            try {
                DataHeader mainDataHeader = decoder.readAndValidateDataHeader(h);
                int elementsOrVersion = mainDataHeader.elementsOrVersion;
                SerialConnectionInfo result = new SerialConnectionInfo(elementsOrVersion);
                // Four ints sit at positions 8, 12, 16 and 20 (bytes 8 to 23) and the flag at 24,
                // so the 32 here must match DataHeader(32, 0). encode(Encoder) uses the same positions.
                result.c = decoder.readInt(8);
                result.d = decoder.readInt(12);
                // For example, a value of 3 at position 12 throws here; the partly filled result
                // is dropped and finally still lowers the stack depth.
                SerialDataBits.validate(result.d);
                result.d = SerialDataBits.toKnownValue(result.d);
                result.e = decoder.readInt(16);
                SerialParityBit.validate(result.e);
                result.e = SerialParityBit.toKnownValue(result.e);
                result.f = decoder.readInt(20);
                SerialStopBits.validate(result.f);
                result.f = SerialStopBits.toValue(result.f);
                // The flag is bit 0 of byte 24; the rest of bytes 24 to 31 is padding that fills
                // out the 32-byte size.
                result.g = decoder.readBoolean(24, 0);
                decoded = result;
            } finally {
                decoder.decreaseStackDepth();
            }

            return decoded;
        }
    }

    @Override
    public final void encode(Encoder encoderAtDataOffset) {
        Encoder encoder0 = encoderAtDataOffset.getEncoderAtDataOffset(i);
        // The write order has no effect, but each position must match the decode read for the same
        // field.
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 12);
        encoder0.encode(this.e, 16);
        encoder0.encode(this.f, 20);
        encoder0.encode(this.g, 24, 0);
    }

    static {
        // Size 32 matches super(32, version) and must change with it.
        DataHeader[] dataHeaders = new DataHeader[]{new DataHeader(32, 0)};
        h = dataHeaders;
        i = dataHeaders[0];
    }
}
