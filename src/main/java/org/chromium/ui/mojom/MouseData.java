/*
 * Encodes a mouse event's type and four nested structs (location, pointer details, offset and tick
 * offset) into a 48-byte mojom struct.
 */
package org.chromium.ui.mojom;

import org.chromium.gfx.mojom.Vector2d;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class MouseData extends Struct {

    /**
     * The type int sits at 8 and is padded to 16, then four 8-byte pointers run from 16 to 47: 16
     * + 32 = 48.
     */
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public Vector2d offset;
    public PointerDetails pointerDetails;
    public LocationData location;
    public Vector2d tickOffset;
    public int type;

    public MouseData() {
        this(0);
    }

    public MouseData(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        encoder1.encode(this.type, 8);
        // All four nested structs are written as non-nullable, so each must be set before encode.
        encoder1.encode(this.location, 16, false);
        encoder1.encode(this.pointerDetails, 24, false);
        encoder1.encode(this.offset, 32, false);
        encoder1.encode(this.tickOffset, 40, false);
    }
}
