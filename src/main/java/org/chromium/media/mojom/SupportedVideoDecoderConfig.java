/*
 * Describes one supported decoder range: a minimum and maximum codec profile, a maximum and
 * minimum resolution, and two flags for software and hardware decoding, in a 40-byte struct.
 * decode checks each profile with VideoCodecProfile before storing it, decodes both sizes from
 * required pointers and reads the two flags as bits of one byte. encode writes the same offsets
 * without any checks.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SupportedVideoDecoderConfig extends Struct {

    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Minimum and maximum supported VideoCodecProfile.
     */
    public int minProfile;
    public int maxProfile;
    /**
     * Minimum and maximum supported resolutions.
     */
    public Size maxResolution;
    public Size minResolution;
    /**
     * Can be supported by a software decoder.
     */
    public boolean allowSoftware;
    /**
     * Can be supported by a hardware decoder.
     */
    public boolean allowHardware;

    public SupportedVideoDecoderConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public SupportedVideoDecoderConfig() {
        this(0);
    }

    public static SupportedVideoDecoderConfig decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SupportedVideoDecoderConfig result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SupportedVideoDecoderConfig(mainDataHeader.elementsOrVersion);
            
            // Each profile is read as an int, passed to VideoCodecProfile.validate, which throws
            // for an unknown value, and then stored through fromValue. The two profiles at offsets
            // 8 and 12 are checked one at a time.
            result.minProfile = decoder.readInt(8);
            VideoCodecProfile.validate(result.minProfile);
            result.minProfile = VideoCodecProfile.fromValue(result.minProfile);
            
            result.maxProfile = decoder.readInt(12);
            VideoCodecProfile.validate(result.maxProfile);
            result.maxProfile = VideoCodecProfile.fromValue(result.maxProfile);
            
            // maxResolution comes before minResolution in the layout, at 16 and 24, the reverse of
            // the profile order.
            result.maxResolution = Size.decode(decoder.readPointer(16, false));
            
            result.minResolution = Size.decode(decoder.readPointer(24, false));
            
            // Both flags share the byte at offset 32, as bits 0 and 1, and the bytes after it up
            // to 40 are padding.
            result.allowSoftware = decoder.readBoolean(32, 0);
            
            result.allowHardware = decoder.readBoolean(32, 1);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(minProfile, 8);
        encoder0.encode(maxProfile, 12);
        encoder0.encode(maxResolution, 16, false);
        encoder0.encode(minResolution, 24, false);
        encoder0.encode(allowSoftware, 32, 0);
        encoder0.encode(allowHardware, 32, 1);
    }
    
}
