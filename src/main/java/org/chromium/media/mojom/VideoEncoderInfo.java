/*
 * Carries encoder details as a 40-byte struct: a name-string pointer at 8, five booleans packed
 * into the byte at 16, a pointer at 24 to an array of byte arrays, and a pointer at 32 to an array
 * of ResolutionBitrateLimit pointers. decode and encode use matching offsets and array arguments,
 * and encode writes a null array as a null pointer.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoEncoderInfo extends Struct {

    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String implementationName;
    /**
     * Each flagN is bit N of the byte at offset 16, so the five booleans occupy one byte of an
     * 8-byte slot.
     */
    public boolean flag0;
    public boolean flag1;
    public boolean flag2;
    public boolean flag3;
    public boolean flag4;
    public byte[][] frameRateAllocations;
    public ResolutionBitrateLimit[] resolutionBitrateLimits;

    public VideoEncoderInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoEncoderInfo() {
        this(0);
    }

    public static VideoEncoderInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VideoEncoderInfo result = new VideoEncoderInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.implementationName = decoder0.readString(8, false);

            // readBoolean(16, n) takes bit n of that byte. For example, a byte of 9 (binary 1001)
            // gives flag0 and flag3 true and the other three false.
            result.flag0 = decoder0.readBoolean(16, 0);
            result.flag1 = decoder0.readBoolean(16, 1);
            result.flag2 = decoder0.readBoolean(16, 2);
            result.flag3 = decoder0.readBoolean(16, 3);
            result.flag4 = decoder0.readBoolean(16, 4);

            Decoder decoder1 = decoder0.readPointer(24, false);
            {
                // This array passes 5 where resolutionBitrateLimits passes -1. The decode here and
                // encodePointerArray(…, 24, 5) in encode(Encoder) must stay in step.
                DataHeader si2 = decoder1.readDataHeaderForPointerArray(5);
                result.frameRateAllocations = new byte[si2.elementsOrVersion][];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    // Inner array i's pointer sits at 8 + 8*i past the outer array header, so five
                    // entries put the pointers at 8 through 40. Each inner array is read with the
                    // same 0 and -1 arguments that encode uses.
                    result.frameRateAllocations[i2] = decoder1.readBytes(8 + i2 * 8, 0, -1);
                }
            }

            Decoder decoder2 = decoder0.readPointer(32, false);
            {
                // Bitrate limits form a pointer array read with -1, as on the encode side, and
                // each element is decoded through its own Decoder as a ResolutionBitrateLimit.
                DataHeader si3 = decoder2.readDataHeaderForPointerArray(-1);
                result.resolutionBitrateLimits = new ResolutionBitrateLimit[si3.elementsOrVersion];
                for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                    Decoder decoder3 = decoder2.readPointer(8 + i3 * 8, false);
                    result.resolutionBitrateLimits[i3] = ResolutionBitrateLimit.decode(decoder3);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(implementationName, 8, false);

        encoder0.encode(flag0, 16, 0);
        encoder0.encode(flag1, 16, 1);
        encoder0.encode(flag2, 16, 2);
        encoder0.encode(flag3, 16, 3);
        encoder0.encode(flag4, 16, 4);

        // A null frameRateAllocations writes a null pointer at offset 24 instead of an array.
        if (frameRateAllocations != null) {
            Encoder encoder1 = encoder0.encodePointerArray(frameRateAllocations.length, 24, 5);
            for (int i0 = 0; i0 < frameRateAllocations.length; ++i0) {
                encoder1.encode(frameRateAllocations[i0], 8 + 8 * i0, 0, -1);
            }
        } else {
            encoder0.encodeNullPointer(24, false);
        }

        // The bitrate limits get the same null handling, at offset 32.
        if (resolutionBitrateLimits != null) {
            Encoder encoder1 = encoder0.encodePointerArray(resolutionBitrateLimits.length, 32, -1);
            for (int i0 = 0; i0 < resolutionBitrateLimits.length; ++i0) {
                encoder1.encode(resolutionBitrateLimits[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(32, false);
        }
    }
}
