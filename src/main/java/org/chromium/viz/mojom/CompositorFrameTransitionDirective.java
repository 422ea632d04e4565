/*
 * Serializes and parses a transition directive struct with a fixed 40-byte layout. The two enum
 * fields are checked against their value ranges during decode, so an out-of-range code stops
 * decoding with a DeserializationException. The config and the shared elements are decoded through
 * their own struct classes.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CompositorFrameTransitionDirective extends Struct {
    /**
     * Layout: header 0–7, sequenceId at 8, type at 12, enabled at byte 16 bit 0, effect at 20,
     * config pointer at 24, sharedElements pointer at 32. The struct ends at 40.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(40, 0)};
    public static final DataHeader DEFAULT_HEADER = VERSION_ARRAY[0];
    public int sequenceId;
    public int type;
    public boolean enabled;
    public int effect;
    public CompositorFrameTransitionDirectiveConfig config;
    public CompositorFrameTransitionDirectiveSharedElement[] sharedElements;
    public CompositorFrameTransitionDirective(int version) {
        super(STRUCT_SIZE, version);
    }
    public CompositorFrameTransitionDirective() {
        this(0);
    }
    public static CompositorFrameTransitionDirective decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        CompositorFrameTransitionDirective result;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            {
                result = new CompositorFrameTransitionDirective(mainDataHeader.elementsOrVersion);
            }
            {
                result.sequenceId = decoder0.readInt(8);
            }
            {
                // The raw int is checked before use. For example, 3 passes but 4 throws, because
                // the type range is 0 to 3. fromValue then returns the same number.
                result.type = decoder0.readInt(12);
                CompositorFrameTransitionDirectiveType.checkValid(result.type);
                result.type = CompositorFrameTransitionDirectiveType.fromValue(result.type);
            }
            {
                result.enabled = decoder0.readBoolean(16, 0);
            }
            {
                // Effect codes must lie between 0 and 11; checkValid throws for any other value.
                result.effect = decoder0.readInt(20);
                CompositorFrameTransitionDirectiveEffect.checkValid(result.effect);
                result.effect = CompositorFrameTransitionDirectiveEffect.fromValue(result.effect);
            }
            {
                // The config pointer is non-nullable; its struct is decoded by
                // CompositorFrameTransitionDirectiveConfig.decode.
                Decoder decoder1 = decoder0.readPointer(24, false);
                result.config = CompositorFrameTransitionDirectiveConfig.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(32, false);
                {
                    // The shared-element array may have any length. Element i is a non-nullable
                    // pointer at 8 + 8*i within the array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.sharedElements = new CompositorFrameTransitionDirectiveSharedElement[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.sharedElements[i1] = CompositorFrameTransitionDirectiveSharedElement.decode(decoder2);
                    }
                }
            }
        } finally {
            // The depth is lowered even when a check or read throws, so nested decoding leaves the
            // counter balanced.
            decoder0.decreaseStackDepth();
        }
        return result;
    }
    @Override
    public final void encode(Encoder encoder) {
        // The fields are written at the same offsets decode reads. The enum ints are written as
        // they are, without a range check.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
        {
            encoder0.encode(this.sequenceId, 8);
        }
        {
            encoder0.encode(this.type, 12);
        }
        {
            encoder0.encode(this.enabled, 16, 0);
        }
        {
            encoder0.encode(this.effect, 20);
        }
        {
            encoder0.encode(this.config, 24, false);
        }
        {
            if (sharedElements != null) {
                Encoder encoder1 = encoder0.encodePointerArray(this.sharedElements.length, 32, -1);
                for (int i0 = 0; i0 < this.sharedElements.length; ++i0) {
                    encoder1.encode(this.sharedElements[i0], 8 + 8 * i0, false);
                }
            } else {
                // A null array writes a null pointer at offset 32 with nullable false, the same
                // flag decode uses.
                encoder0.encodeNullPointer(32, false);
            }
        }
    }
}
