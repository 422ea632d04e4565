/*
 * Encodes two float points, location and screen location, into a 24-byte mojom struct.
 */
package org.chromium.ui.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class LocationData extends Struct {

    /**
     * An 8-byte header plus two 8-byte pointers at 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] dataHeaders = {
            new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader dataHeader = dataHeaders[0];

    public PointF location;
    public PointF screenLocation;

    public LocationData() {
        this(0);
    }

    public LocationData(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(dataHeader);
        // Both points are written as non-nullable, so both should be set before encode runs.
        encoder1.encode(this.location, 8, false);
        encoder1.encode(this.screenLocation, 16, false);
    }
}
