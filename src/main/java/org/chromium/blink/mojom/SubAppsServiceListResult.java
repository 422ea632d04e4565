/*
 * Wire form of the list call's reply: a result code and an array of app id strings. decode checks
 * the code with SubAppsServiceResult. It then follows the pointer at offset 16 to a pointer array
 * whose elements are each a string. encode writes the same layout, or a null pointer when appIds
 * is null.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

public final class SubAppsServiceListResult extends Struct {

    private static final int STRUCT_SIZE = 24;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

    /**
     * Result code, accepted on decode only when SubAppsServiceResult.isValid holds, that is 0 or
     * 1; any other value throws DeserializationException.
     */
    public int result;

    public String[] appIds;

    public SubAppsServiceListResult() {
        this(0);
    }

    public SubAppsServiceListResult(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Returns an instance of SubAppsServiceListResult decoded from the given decoder.
     */
    public static SubAppsServiceListResult decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            SubAppsServiceListResult result =
                    new SubAppsServiceListResult(elementsOrVersion);
            result.result = decoder.readInt(8);
            SubAppsServiceResult.validate(result.result);
            result.result = SubAppsServiceResult.normalize(result.result);
            {
                // The array's own header gives its length, and -1 places no required length on it.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder.readPointer(16, false);
                org.chromium.mojo.bindings.DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                result.appIds = new String[header.elementsOrVersion];
                for (int i1 = 0; i1 < header.elementsOrVersion; ++i1) {
                    // Element i sits at 8 + 8 × i inside the array, past its 8-byte header; for i
                    // = 2 that is 24.
                    result.appIds[i1] = decoder1.readString(8 + 8 * i1, false);
                }
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
        encoder1.encode(result, 8);
        // A null appIds is written as a null pointer with nullable false, the same nullability
        // that decode reads this slot with.
        if (appIds != null) {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(appIds.length, 16, -1);
            for (int i0 = 0; i0 < appIds.length; ++i0) {
                encoder2.encode(appIds[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder1.encodeNullPointer(16, false);
        }
    }
}
