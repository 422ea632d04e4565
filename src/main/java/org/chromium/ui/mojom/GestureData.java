/*
 * Encodes a gesture's location, type and scale into a 24-byte mojom struct.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GestureData extends Struct {

    /**
     * The location pointer is at 8, the type int at 16 and the scale float at 20: 8 + 8 + 4 + 4 =
     * 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public LocationData location;
    public float scale;
    public int type;

    public GestureData() {
        this(0);
    }

    public GestureData(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        // The location is written as non-nullable, so it is expected to be set before encode runs.
        encoder1.encode(this.location, 8, false);
        encoder1.encode(this.type, 16);
        encoder1.encode(this.scale, 20);
    }
}
