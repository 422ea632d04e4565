/*
 * Fixed 40-byte wire form of wheel data: six floats, four single-byte values and an int
 * dispatchType, each at its own offset after the 8-byte header. decode reads every field at the
 * same offset that encode writes it. Only decode checks dispatchType: it passes the raw int to
 * DispatchType.validate and then stores the result of DispatchType.toKnownValue.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class WheelData extends Struct {

    /**
     * 40 = 8-byte header + six 4-byte floats at 8..31 + four bytes at 32..35 + one 4-byte int at
     * 36..39, with no gaps left between fields.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public float deltaX;
    public float deltaY;
    public float wheelTicksX;
    public float wheelTicksY;
    public float accelerationRatioX;
    public float accelerationRatioY;
    /**
     * The four byte fields are read and written as raw bytes, with no conversion to boolean in
     * this class.
     */
    public byte hasPreciseScrollingDeltas;
    public byte scrollByPage;
    public byte scrollByPageX;
    public byte scrollByPageY;
    public int dispatchType;

    public WheelData(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    public WheelData() {
        this(0);
    }

    public static WheelData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        WheelData result = null;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new WheelData(mainDataHeader.elementsOrVersion);

            result.deltaX = decoder0.readFloat(8);

            result.deltaY = decoder0.readFloat(12);

            result.wheelTicksX = decoder0.readFloat(16);

            result.wheelTicksY = decoder0.readFloat(20);

            result.accelerationRatioX = decoder0.readFloat(24);

            result.accelerationRatioY = decoder0.readFloat(28);

            // The four byte fields fill one 4-byte block at 32..35, so dispatchType starts on a
            // 4-byte boundary at 36.
            result.hasPreciseScrollingDeltas = decoder0.readByte(32);

            result.scrollByPage = decoder0.readByte(33);

            result.scrollByPageX = decoder0.readByte(34);

            result.scrollByPageY = decoder0.readByte(35);

            result.dispatchType = decoder0.readInt(36);
            // The raw int is checked by DispatchType.validate before it is kept. encode(Encoder) writes
            // dispatchType with no such check.
            DispatchType.validate(result.dispatchType);
            result.dispatchType = DispatchType.toKnownValue(result.dispatchType);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }


    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(deltaX, 8);

        encoder1.encode(deltaY, 12);

        encoder1.encode(wheelTicksX, 16);

        encoder1.encode(wheelTicksY, 20);

        encoder1.encode(accelerationRatioX, 24);

        encoder1.encode(accelerationRatioY, 28);

        encoder1.encode(hasPreciseScrollingDeltas, 32);

        encoder1.encode(scrollByPage, 33);

        encoder1.encode(scrollByPageX, 34);

        encoder1.encode(scrollByPageY, 35);

        // Every offset in encode must stay identical to the readFloat, readByte and readInt
        // offsets in decode, or the two sides will disagree on every field after the change.
        encoder1.encode(dispatchType, 36);
    }

}
