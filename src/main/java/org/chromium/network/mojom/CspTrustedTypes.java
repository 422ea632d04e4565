/*
 * Converts a trusted-types policy list between Java fields and the Mojo struct layout: one
 * non-nullable string array pointer at offset 8, and two flags in bits 0 and 1 of byte 16. decode
 * and encode use the same offsets, so they must change together.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Defines a list of allowed CSP Trusted Types.
 */
public final class CspTrustedTypes extends Struct {

    /**
     * 24 bytes = 8-byte header + pointer at 8 + an 8-byte slot at 16 for the two flag bits.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String[] policies;

    public boolean allowDuplicates;

    public boolean allowAny;

    public CspTrustedTypes() {
        this(0);
    }

    public CspTrustedTypes(int version) {
        super(STRUCT_SIZE, version);
        allowDuplicates = false;
        allowAny = false;
    }

    /**
     * Deserializes a new CspTrustedTypes from the given decoder.
     */
    public static CspTrustedTypes decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised for this struct and lowered in finally, so a failed read still restores
        // it.
        decoder.increaseStackDepth();
        try {
            CspTrustedTypes result = new CspTrustedTypes(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {
                Decoder o1 = decoder.readPointer(8, false);
                {
                    // -1 skips any expected-length check; the array header gives the count.
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.policies = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // String pointers follow the 8-byte array header, so policy 1 is read at 8
                        // + 8*1 = 16.
                        result.policies[i1] = o1.readString(8 + 8 * i1, false);
                    }
                }
            }

            result.allowDuplicates = decoder.readBoolean(16, 0);

            result.allowAny = decoder.readBoolean(16, 1);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // A null list is written through encodeNullPointer with nullable false, the same flag
        // decode uses for offset 8.
        if (policies == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(policies.length, 8, -1);
            for (int i0 = 0; i0 < policies.length; ++i0) {
                encoder1.encode(policies[i0], 8 + 8 * i0, false);
            }
        }

        encoder0.encode(this.allowDuplicates, 16, 0);

        encoder0.encode(this.allowAny, 16, 1);
    }

}
