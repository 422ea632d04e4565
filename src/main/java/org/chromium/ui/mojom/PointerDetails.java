/*
 * Encodes pointer details (type, contact radii, force, tilt, tangential pressure, twist, id and
 * two button masks) into a 56-byte mojom struct. encode writes them in offset order, which differs
 * from the order the fields are declared in.
 */
package org.chromium.ui.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PointerDetails extends Struct {

    /**
     * Eleven 4-byte values fill offsets 8 through 51, and padding rounds 52 up to 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public int buttons;
    public int changedButtons;
    public float force;
    public int pointerId;
    public int pointerType;
    public float radiusX;
    public float radiusY;
    public float tangentialPressure;
    public float tiltX;
    public float tiltY;
    public float twist;

    public PointerDetails() {
        this(0);
    }

    public PointerDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        // Offsets step by 4 from 8 to 48, so inserting a field means shifting every later offset
        // and possibly the struct size.
        encoder1.encode(this.pointerType, 8);
        encoder1.encode(this.radiusX, 12);
        encoder1.encode(this.radiusY, 16);
        encoder1.encode(this.force, 20);
        encoder1.encode(this.tiltX, 24);
        encoder1.encode(this.tiltY, 28);
        encoder1.encode(this.tangentialPressure, 32);
        encoder1.encode(this.twist, 36);
        encoder1.encode(this.pointerId, 40);
        encoder1.encode(this.changedButtons, 44);
        encoder1.encode(this.buttons, 48);
    }
}
