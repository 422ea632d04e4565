/*
 * Serializes and deserializes a capability record made of four arrays of enum values: audio
 * codecs, a map from each video codec to its profiles, encryption schemes and session types.
 * decode reads the fixed 40-byte struct, follows each pointer and passes every element to the
 * matching enum's validate or checkValid method before returning the result. encode writes the
 * same four fields at the same offsets and with the same nullability flags. When a field is added
 * or moved, both methods must be changed together.
 */
package org.chromium.media.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CdmCapability extends Struct {

    /**
     * An 8-byte header plus four 8-byte pointer slots at offsets 8, 16, 24 and 32 gives 40 bytes.
     */
    private static final int STRUCT_SIZE = 40;
    /**
     * Only a version 0 entry is listed, so incoming headers are checked against this one size and
     * version pair.
     */
    public static final DataHeader[] VERSION_ARRAY =
        new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int[] audioCodecs;
    /**
     * Keyed by video codec value, with each value holding that codec's profile list. On the wire
     * the pairs follow the HashMap iteration order, not the order in which they were put.
     */
    public Map<Integer, int[]> profilesByCodec;
    public int[] encryptionSchemes;
    public int[] sessionTypes;

    public CdmCapability(int version) {
        super(STRUCT_SIZE, version);
    }

    public CdmCapability() {
        this(0);
    }

    public static CdmCapability decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter is raised for this struct and lowered in finally, so it is restored
        // even when a read or a validation throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            CdmCapability result = new CdmCapability(mainDataHeader.elementsOrVersion);

            // Offset 8, nullability flag 0 so the array must be present, and expected length -1 so
            // any length is accepted.
            result.audioCodecs =
                decoder0.readInts(8, 0, -1);
            for (int i1 = 0; i1 < result.audioCodecs.length; ++i1) {
                AudioCodec.validate(result.audioCodecs[i1]);
            }

            {
                // The map is stored as a struct holding a key array and an array of value arrays.
                Decoder decoder1 = decoder0.readPointer(16, false);
                decoder1.readDataHeaderForMap();
                int[] videoCodec0 = decoder1.readInts(8, 0, -1);
                for (int i2 = 0; i2 < videoCodec0.length; ++i2) {
                    VideoCodec.validate(videoCodec0[i2]);
                }

                // The value arrays live in a pointer array at offset 16 of the map struct. The key
                // count is passed as its expected length, so value i pairs with key i.
                Decoder decoder2 = decoder1.readPointer(16, false);
                DataHeader si = decoder2.readDataHeaderForPointerArray(videoCodec0.length);
                int[][] videoCodecProfile1 = new int[si.elementsOrVersion][];
                for (int i3 = 0; i3 < si.elementsOrVersion; ++i3) {
                    videoCodecProfile1[i3] =
                        decoder2.readInts(8 + 8 * i3, 0, -1);
                    for (int i4 = 0; i4 < videoCodecProfile1[i3].length; ++i4) {
                        VideoCodecProfile.validate(videoCodecProfile1[i3][i4]);
                    }
                }
                // Keys are put in array order, so a codec key that appears twice keeps the profile
                // list of its last occurrence.
                result.profilesByCodec = new HashMap<>();
                for (int i2 = 0; i2 < videoCodec0.length; ++i2) {
                    result.profilesByCodec.put(videoCodec0[i2], videoCodecProfile1[i2]);
                }
            }

            result.encryptionSchemes =
                decoder0.readInts(24, 0, -1);
            for (int i1 = 0; i1 < result.encryptionSchemes.length; ++i1) {
                EncryptionScheme.validate(result.encryptionSchemes[i1]);
            }

            result.sessionTypes =
                decoder0.readInts(32, 0, -1);
            for (int i1 = 0; i1 < result.sessionTypes.length; ++i1) {
                CdmSessionType.checkValid(result.sessionTypes[i1]);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(audioCodecs, 8, 0, -1);

        // A null map is written as a null pointer in slot 16 instead of as a map struct.
        if (profilesByCodec == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encoderForMap(16);
            int size1 = profilesByCodec.size();
            int[] videoCodec0 = new int[size1];
            int[][] videoCodecProfile1 = new int[size1][];
            int i2 = 0;
            // Keys and values are copied in a single pass over entrySet, so index i of both arrays
            // comes from the same entry; decode rebuilds the map from this pairing.
            for (Map.Entry<Integer, int[]> e : profilesByCodec.entrySet()) {
                videoCodec0[i2] = e.getKey();
                videoCodecProfile1[i2] = e.getValue();
                ++i2;
            }

            encoder1.encode(videoCodec0, 8, 0, -1);

            // The value pointer array is placed at offset 16 of the map struct, and -1 leaves its
            // length unchecked.
            Encoder encoder2 = encoder1.encodePointerArray(videoCodecProfile1.length, 16, -1);
            for (int i1 = 0; i1 < videoCodecProfile1.length; ++i1) {
                encoder2.encode(videoCodecProfile1[i1], 8 + 8 * i1, 0, -1);
            }
        }

        encoder0.encode(encryptionSchemes, 24, 0, -1);

        encoder0.encode(sessionTypes, 32, 0, -1);
    }
}
