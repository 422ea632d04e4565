// A Chromium mojom type that the bindings of this tree use but its sources lack (gfx.mojom.DelegatedInkMetadata).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DelegatedInkMetadata extends Struct {
    private static final int STRUCT_SIZE = 64;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public PointF point;
    public double diameter;
    public org.chromium.skia.mojom.SkColor color;
    public org.chromium.mojo_base.mojom.TimeTicks timestamp;
    public RectF presentationArea;
    public org.chromium.mojo_base.mojom.TimeTicks frameTime;
    public boolean isHovering;

    private DelegatedInkMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public DelegatedInkMetadata() {
        this(0);
    }

    public static DelegatedInkMetadata decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DelegatedInkMetadata result = new DelegatedInkMetadata(mainDataHeader.elementsOrVersion);
            result.point = PointF.decode(decoder0.readPointer(8, false));
            result.diameter = decoder0.readDouble(16);
            result.color = org.chromium.skia.mojom.SkColor.decode(decoder0.readPointer(24, false));
            result.timestamp = org.chromium.mojo_base.mojom.TimeTicks.decode(decoder0.readPointer(32, false));
            result.presentationArea = RectF.decode(decoder0.readPointer(40, false));
            result.frameTime = org.chromium.mojo_base.mojom.TimeTicks.decode(decoder0.readPointer(48, false));
            result.isHovering = decoder0.readBoolean(56, 0);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(point, 8, false);
        encoder0.encode(diameter, 16);
        encoder0.encode(color, 24, false);
        encoder0.encode(timestamp, 32, false);
        encoder0.encode(presentationArea, 40, false);
        encoder0.encode(frameTime, 48, false);
        encoder0.encode(isHovering, 56, 0);
    }
}
