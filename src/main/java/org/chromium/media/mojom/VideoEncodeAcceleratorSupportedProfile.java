/*
 * Describes one encoder profile as a 48-byte struct whose decode reads each field from the same
 * offset that encode writes it to. The codec profile at 8 and the framerate numerator at 12 share
 * one 8-byte slot. The minimum and maximum sizes are pointers at 16 and 24, the denominator sits
 * at 32, and the scalability-modes array pointer is at 40.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoEncodeAcceleratorSupportedProfile extends Struct {

    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int profile;
    public Size minResolution;
    public Size maxResolution;
    public int maxFramerateNumerator;
    public int maxFramerateDenominator;
    public int[] svcScalabilityModes;

    public VideoEncodeAcceleratorSupportedProfile(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoEncodeAcceleratorSupportedProfile() {
        this(0);
    }

    public static VideoEncodeAcceleratorSupportedProfile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VideoEncodeAcceleratorSupportedProfile result =
                    new VideoEncodeAcceleratorSupportedProfile(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.profile = decoder0.readInt(8);
            // The raw profile is checked by VideoCodecProfile.validate and then replaced with what
            // fromValue returns for it.
            VideoCodecProfile.validate(result.profile);
            result.profile = VideoCodecProfile.fromValue(result.profile);
            result.maxFramerateNumerator = decoder0.readInt(12);

            Decoder decoder1 = decoder0.readPointer(16, false);
            result.minResolution = Size.decode(decoder1);

            Decoder decoder2 = decoder0.readPointer(24, false);
            result.maxResolution = Size.decode(decoder2);

            // Only four of the eight bytes from offset 32 are used, which is why the modes pointer
            // starts at 40 and the struct ends at 48.
            result.maxFramerateDenominator = decoder0.readInt(32);

            result.svcScalabilityModes = decoder0.readInts(40, 0, -1);
            // Each mode is passed to SvcScalabilityMode.validate, but the array keeps the values
            // exactly as read; encode uses the same 0 and -1 arguments.
            for (int i1 = 0; i1 < result.svcScalabilityModes.length; ++i1) {
                SvcScalabilityMode.validate(result.svcScalabilityModes[i1]);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(profile, 8);
        encoder0.encode(maxFramerateNumerator, 12);

        encoder0.encode(minResolution, 16, false);

        encoder0.encode(maxResolution, 24, false);

        encoder0.encode(maxFramerateDenominator, 32);

        encoder0.encode(svcScalabilityModes, 40, 0, -1);
    }
}
