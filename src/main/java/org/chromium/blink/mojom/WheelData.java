package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Fixed 40-byte layout. It has an 8-byte header, six 4-byte floats at offsets 8 through 28, four
 * single bytes at 32 through 35, and dispatchType as a 4-byte int at 36.
 */
public final class WheelData extends Struct {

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
        decoder0.c();
        WheelData result = null;
        try {
            DataHeader mainDataHeader = decoder0.d(VERSION_ARRAY);
            result = new WheelData(mainDataHeader.b);

            result.deltaX = decoder0.u(8);

            result.deltaY = decoder0.u(12);

            result.wheelTicksX = decoder0.u(16);

            result.wheelTicksY = decoder0.u(20);

            result.accelerationRatioX = decoder0.u(24);

            result.accelerationRatioY = decoder0.u(28);

            result.hasPreciseScrollingDeltas = decoder0.i(32);

            result.scrollByPage = decoder0.i(33);

            result.scrollByPageX = decoder0.i(34);

            result.scrollByPageY = decoder0.i(35);

            result.dispatchType = decoder0.x(36);
            // The raw int is checked by DispatchType.validate before it is kept. a(Encoder) writes
            // dispatchType with no such check.
            DispatchType.c(result.dispatchType);
            result.dispatchType = DispatchType.b(result.dispatchType);
        } finally {
            decoder0.a();
        }
        return result;
    }


    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);

        // Each offset here must equal the one used in decode. Moving one field does not shift the
        // others.
        encoder1.i(deltaX, 8);

        encoder1.i(deltaY, 12);

        encoder1.i(wheelTicksX, 16);

        encoder1.i(wheelTicksY, 20);

        encoder1.i(accelerationRatioX, 24);

        encoder1.i(accelerationRatioY, 28);

        encoder1.g(hasPreciseScrollingDeltas, 32);

        encoder1.g(scrollByPage, 33);

        encoder1.g(scrollByPageX, 34);

        encoder1.g(scrollByPageY, 35);

        encoder1.j(dispatchType, 36);
    }

}
