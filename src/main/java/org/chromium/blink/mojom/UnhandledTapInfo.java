/*
 * Packs a tap point and two ints, tapFlags and tapType, into a 24-byte Mojo struct. A pointer to
 * the point sits at offset 8, and the two ints sit side by side at 16 and 20. decode() and
 * encode() use the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UnhandledTapInfo extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Point tapPoint;
    public int tapFlags = 0;
    public int tapType = 0;

    public UnhandledTapInfo(int i) {
        super(STRUCT_SIZE, i);
    }

    public UnhandledTapInfo() {
        this(0);
    }

    /**
     * tapFlags and tapType take any int value without a range check. Only their offsets have to
     * agree with encode().
     */
    public static UnhandledTapInfo decode(Decoder decoder0) {
        if (decoder0 == null) return null;
        // Stack depth rises before the nested Point decode and is lowered in finally, so an
        // exception from a bad header still leaves the count balanced.
        decoder0.increaseStackDepth();
        try {
            DataHeader dataHeader0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            UnhandledTapInfo unhandledTapInfo = new UnhandledTapInfo(dataHeader0.elementsOrVersion);
            unhandledTapInfo.tapPoint = Point.decode(decoder0.readPointer(8, false));
            unhandledTapInfo.tapFlags = decoder0.readInt(16);
            unhandledTapInfo.tapType = decoder0.readInt(20);
            return unhandledTapInfo;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The point goes behind a pointer at 8 after the 8-byte header. 16 plus two 4-byte ints
        // gives the 24-byte size.
        encoder1.encode(tapPoint, 8, false);
        encoder1.encode(tapFlags, 16);
        encoder1.encode(tapType, 20);
    }
}
