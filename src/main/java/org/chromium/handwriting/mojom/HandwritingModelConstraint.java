/*
 * Encodes a list of language strings for Mojo as a single pointer to an array of string pointers.
 * decode walks the array using its header's element count. encode writes the count and each
 * string, or a null pointer when the array is null.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HandwritingModelConstraint extends Struct {

    /**
     * The 8 header bytes plus one 8-byte array pointer at 8.
     */
    private static final int STRUCT_SIZE = 16;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public String[] languages;

    public HandwritingModelConstraint() {
        this(0);
    }

    public HandwritingModelConstraint(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HandwritingModelConstraint decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            HandwritingModelConstraint result = new HandwritingModelConstraint(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                Decoder decoder1 = decoder.readPointer(8, false);
                // -1 places no bound on length, and elementsOrVersion carries the count of
                // languages.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.languages = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each language pointer sits past the array's 8-byte header, so a list of
                        // three is read at 8, 16 and 24.
                        result.languages[i1] = decoder1.readString(8 + 8 * i1, false);
                }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        if (languages != null) {
            Encoder encoder1 = encoder0.encodePointerArray(languages.length, 8, -1);
            for (int i0 = 0; i0 < languages.length; ++i0) {
                        encoder1.encode(languages[i0], 8 + 8 * i0, false);
            }
        } else {
            // This uses the non-nullable flag, matching the false used by readPointer in decode.
            encoder0.encodeNullPointer(8, false);
        }
    }
}
