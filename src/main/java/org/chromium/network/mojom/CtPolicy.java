/*
 * Converts a policy made of four string lists between Java fields and the Mojo struct layout. Each
 * list is a non-nullable pointer, at offsets 8, 16, 24 and 32, to an array of string pointers.
 * decode reads them in that order after validating the header, and encode writes them back to the
 * same slots, so the offsets in both methods must stay in step.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CtPolicy extends Struct {

    /**
     * 40 bytes = 8-byte header + four 8-byte pointer slots at 8, 16, 24 and 32.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String[] ctLogs;

    public String[] requiredLogs;

    public String[] disqualifiedLogs;

    public String[] excludedLogs;

    public CtPolicy() {
        this(0);
    }

    /**
     * No field gets a default, so all four arrays are null until decode or a caller sets them.
     */
    public CtPolicy(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Deserializes a new CtPolicy from the given decoder.
     */
    public static CtPolicy decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Raised before any nested read and lowered in finally, keeping the depth balanced when a
        // read throws.
        decoder.increaseStackDepth();
        try {
            // The version stored comes from the validated header's elementsOrVersion.
            CtPolicy result = new CtPolicy(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {
                // false: this slot must not hold a null pointer.
                Decoder o1 = decoder.readPointer(8, false);
                {
                    // -1 means no expected length; the array's own header gives the count the loop
                    // runs to.
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.ctLogs = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.ctLogs[i1] = app.util3.K(8 + 8 * i1, false);
                    }
                }
            }

            {
                // Second list, at offset 16, decoded the same way as the first.
                Decoder o1 = decoder.readPointer(16, false);
                {
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.requiredLogs = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.requiredLogs[i1] = app.util3.K(8 + 8 * i1, false);
                    }
                }
            }

            {
                // Third list, at offset 24.
                Decoder o1 = decoder.readPointer(24, false);
                {
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.disqualifiedLogs = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.disqualifiedLogs[i1] = app.util3.K(8 + 8 * i1, false);
                    }
                }
            }

            {
                // Fourth list, at offset 32, the last slot of the 40-byte struct.
                Decoder o1 = decoder.readPointer(32, false);
                {
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.excludedLogs = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.excludedLogs[i1] = app.util3.K(8 + 8 * i1, false);
                    }
                }
            }

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Returns an encoder for the 40-byte struct, so the offsets below line up with those
        // decode reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // A null array is written with encodeNullPointer and nullable false, the same flag decode
        // uses for this slot.
        if (ctLogs == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // Creates an array of ctLogs.length pointers linked from offset 8.
            Encoder encoder1 = encoder0.encodePointerArray(ctLogs.length, 8, -1);
            for (int i0 = 0; i0 < ctLogs.length; ++i0) {
                // Strings go after the 8-byte array header: element 0 at 8, element 4 at 40.
                encoder1.encode(ctLogs[i0], 8 + 8 * i0, false);
            }
        }

        // The same null-or-array pattern repeats for offsets 16, 24 and 32 below.
        if (requiredLogs == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(requiredLogs.length, 16, -1);
            for (int i0 = 0; i0 < requiredLogs.length; ++i0) {
                encoder1.encode(requiredLogs[i0], 8 + 8 * i0, false);
            }
        }

        if (disqualifiedLogs == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(disqualifiedLogs.length, 24, -1);
            for (int i0 = 0; i0 < disqualifiedLogs.length; ++i0) {
                encoder1.encode(disqualifiedLogs[i0], 8 + 8 * i0, false);
            }
        }

        if (excludedLogs == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(excludedLogs.length, 32, -1);
            for (int i0 = 0; i0 < excludedLogs.length; ++i0) {
                encoder1.encode(excludedLogs[i0], 8 + 8 * i0, false);
            }
        }
    }

}
