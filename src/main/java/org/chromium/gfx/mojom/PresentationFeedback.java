// A Chromium mojom type that the bindings of this tree use but its sources lack (gfx.mojom.PresentationFeedback).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.gfx.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PresentationFeedback extends Struct {
    private static final int STRUCT_SIZE = 32;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public org.chromium.mojo_base.mojom.TimeTicks timestamp;
    public org.chromium.mojo_base.mojom.TimeDelta interval;
    public int flags;

    private PresentationFeedback(int version) {
        super(STRUCT_SIZE, version);
    }

    public PresentationFeedback() {
        this(0);
    }

    public static PresentationFeedback decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            PresentationFeedback result = new PresentationFeedback(mainDataHeader.elementsOrVersion);
            result.timestamp = org.chromium.mojo_base.mojom.TimeTicks.decode(decoder0.readPointer(8, false));
            result.interval = org.chromium.mojo_base.mojom.TimeDelta.decode(decoder0.readPointer(16, false));
            result.flags = decoder0.readInt(24);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(timestamp, 8, false);
        encoder0.encode(interval, 16, false);
        encoder0.encode(flags, 24);
    }
}
