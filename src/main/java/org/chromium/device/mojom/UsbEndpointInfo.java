/*
 * Reads and writes a 40-byte version-0 mojo struct with two bytes at 8 and 9, five ints at 12 to
 * 31 and a required byte array pointer at 32. On decode, four of the ints are range-checked
 * through enum helper classes, so an out-of-range value aborts decoding, while encode writes every
 * field as it stands.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UsbEndpointInfo extends Struct {

    /**
     * 40 bytes are an 8-byte header, bytes at 8 and 9, two bytes of padding so the ints start at
     * 12, five ints ending at 31, and an 8-byte pointer at 32.
     */
    public static final DataHeader[] k = new DataHeader[]{new DataHeader(40, 0)};
    public static final DataHeader l = k[0];

    public byte c;
    public byte i;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public byte[] j;

    public UsbEndpointInfo() {
        super(40, 0);
    }

    public UsbEndpointInfo(int elementsOrVersion) {
        super(40, elementsOrVersion);
    }

    public static UsbEndpointInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UsbEndpointInfo result = new UsbEndpointInfo(decoder.readAndValidateDataHeader(k).elementsOrVersion);

            result.c = decoder.readByte(8);


            result.i = decoder.readByte(9);


            result.d = decoder.readInt(12);
            // validate runs before toKnownValue, so a value such as 2 throws
            // DeserializationException and the decode stops there.
            UsbTransferDirection.validate(result.d);
            result.d = UsbTransferDirection.toKnownValue(result.d);


            result.e = decoder.readInt(16);
            UsbTransferType.validate(result.e);
            result.e = UsbTransferType.toKnownValue(result.e);


            // This int gets no range check, so any value is accepted.
            result.f = decoder.readInt(20);


            result.g = decoder.readInt(24);
            UsbSynchronizationType.validate(result.g);
            result.g = UsbSynchronizationType.toKnownValue(result.g);


            result.h = decoder.readInt(28);
            UsbUsageType.validate(result.h);
            result.h = UsbUsageType.toKnownValue(result.h);


            // 0 makes the array required, and -1 allows any length.
            result.j = decoder.readBytes(32, 0, -1);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(l);

        encoder1.encode(this.c, 8);

        encoder1.encode(this.i, 9);

        // encode does no range check; the enum checks happen only in decode.
        encoder1.encode(this.d, 12);

        encoder1.encode(this.e, 16);

        encoder1.encode(this.f, 20);

        encoder1.encode(this.g, 24);

        encoder1.encode(this.h, 28);

        encoder1.encode(this.j, 32, 0, -1);
    }
}
