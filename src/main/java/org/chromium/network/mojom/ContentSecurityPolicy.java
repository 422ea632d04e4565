/*
 * Converts a content security policy struct to and from the Mojo wire format. encode lays out an
 * 80-byte body: a source pointer, two int-keyed maps, four packed booleans, sandbox flags, a
 * header pointer, two string arrays, a trusted-types requirement int and a nullable trusted-types
 * pointer. decode reads them back at the same offsets and in the same order. Each map travels as a
 * key int array and a parallel value array, and decode rebuilds a HashMap after passing each key
 * to CspDirectiveName.validate.
 */
package org.chromium.network.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ContentSecurityPolicy extends Struct {

    /**
     * 80 bytes: header at 0–7, pointers at 8, 16 and 24, booleans in byte 32, an int at 36,
     * pointers at 40 and 48, an int at 56 (57–63 padding) and pointers at 64 and 72.
     */
    private static final int STRUCT_SIZE = 80;
    public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

    public ContentSecurityPolicy(int version) {
        super(STRUCT_SIZE, version);
    }

    public ContentSecurityPolicy() {
        this(0);
    }

    public CspSource source;

    public Map<Integer, String> directiveValues;

    public Map<Integer, CspSourceList> sourceLists;

    /**
     * optionA through optionD share byte 32 as bits 0–3, in the order A, B, C, D, whatever their
     * declaration order here.
     */
    public boolean optionA = false;

    public boolean optionB = false;

    public boolean optionC = false;

    public int sandboxFlags = 0;

    public boolean optionD = false;

    public ContentSecurityPolicyHeader policyHeader;

    public String[] stringValues;

    public int requireTrustedTypesFor = 0;

    /**
     * The only pointer in this struct encoded as nullable, so an absent value is valid on the
     * wire.
     */
    public CspTrustedTypes trustedTypes;

    public String[] auxiliaryStrings;

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(source, 8, false);
        if (directiveValues == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            // Maps are written as a key array followed by a value array.
            Encoder encoder2 = encoder1.encoderForMap(16);
            // Keys and values are filled in one pass over entrySet, so index i in both arrays
            // belongs to the same entry, whatever order the map iterates in.
            int size0 = directiveValues.size();
            int[] keys0 = new int[size0];
            String[] values0 = new String[size0];
            int index0 = 0;
            for (Map.Entry<Integer, String> pair : directiveValues.entrySet()) {
                keys0[index0] = pair.getKey().intValue();
                values0[index0] = pair.getValue();
                ++index0;
            }
            // Keys go as an int array at offset 8 of the map body and values as a pointer array at
            // 16. For example, a two-entry map gives a two-int key array and a two-pointer value
            // array with slots at 8 and 16.
            encoder2.encode(keys0, 8, 0, -1);
            int size1 = size0;
            Encoder encoder3 = encoder2.encodePointerArray(size1, 16, -1);
            for (int i1 = 0; i1 < size1; ++i1) {
                encoder3.encode(values0[i1], 8 + i1 * 8, false);
            }
        }
        if (sourceLists == null) {
            encoder1.encodeNullPointer(24, false);
        } else {
            // Uses the same key/value layout as directiveValues, except that each value is a
            // CspSourceList struct pointer.
            Encoder encoder2 = encoder1.encoderForMap(24);
            int size0 = sourceLists.size();
            int[] keys0 = new int[size0];
            CspSourceList[] values0 = new CspSourceList[size0];
            int index0 = 0;
            for (Map.Entry<Integer, CspSourceList> pair : sourceLists.entrySet()) {
                keys0[index0] = pair.getKey().intValue();
                values0[index0] = pair.getValue();
                ++index0;
            }
            encoder2.encode(keys0, 8, 0, -1);
            int size1 = size0;
            Encoder encoder3 = encoder2.encodePointerArray(size1, 16, -1);
            for (int i1 = 0; i1 < size1; ++i1) {
                encoder3.encode(values0[i1], 8 + i1 * 8, false);
            }
        }
        // Bit indices 0–3 pack all four flags into the single byte at 32.
        encoder1.encode(optionA, 32, 0);
        encoder1.encode(optionB, 32, 1);
        encoder1.encode(optionC, 32, 2);
        encoder1.encode(optionD, 32, 3);
        encoder1.encode(sandboxFlags, 36);
        encoder1.encode(policyHeader, 40, false);
        if (stringValues == null) {
            encoder1.encodeNullPointer(48, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(stringValues.length, 48, -1);
            for (int i0 = 0; i0 < stringValues.length; ++i0) {
                encoder2.encode(stringValues[i0], 8 + i0 * 8, false);
            }
        }
        encoder1.encode(requireTrustedTypesFor, 56);
        // true marks trustedTypes as nullable, unlike every other pointer written in this method.
        encoder1.encode(trustedTypes, 64, true);
        if (auxiliaryStrings == null) {
            encoder1.encodeNullPointer(72, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(auxiliaryStrings.length, 72, -1);
            for (int i0 = 0; i0 < auxiliaryStrings.length; ++i0) {
                encoder2.encode(auxiliaryStrings[i0], 8 + i0 * 8, false);
            }
        }
    }

    /**
     * Mirrors encode offset by offset. Any read failure propagates as an exception, and the
     * finally block still restores the stack depth.
     */
    public static ContentSecurityPolicy decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ContentSecurityPolicy result;
            int dataHeader = decoder0.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion;
            result = new ContentSecurityPolicy(dataHeader);
            result.source = CspSource.decode(decoder0.readPointer(8, false));
            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                decoder1.readDataHeaderForMap();
                // Keys are read first so their count can set the expected length of the value
                // array below.
                int[] keys1 = decoder1.readInts(8, 0, -1);
                for (int i0 = 0; i0 < keys1.length; ++i0) {
                    // Each key goes through CspDirectiveName.validate before any value is read.
                    CspDirectiveName.validate(keys1[i0]);
                }
                String[] values1;
                {
                    Decoder decoder2 = decoder1.readPointer(16, false);
                    // Passing keys1.length instead of the -1 used for other arrays here ties the
                    // value array's length to the key count.
                    DataHeader si2 = decoder2.readDataHeaderForPointerArray(keys1.length);
                    values1 = new String[si2.elementsOrVersion];
                    for (int i1 = 0; i1 < si2.elementsOrVersion; ++i1) {
                        values1[i1] = decoder2.readString(8 + i1 * 8, false);
                    }
                }
                // Keys and values are paired by index. A repeated key keeps the value from the
                // later index, because put overwrites.
                result.directiveValues = new HashMap<>();
                for (int i = 0; i < keys1.length; ++i) {
                    result.directiveValues.put(keys1[i], values1[i]);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(24, false);
                decoder1.readDataHeaderForMap();
                int[] keys1 = decoder1.readInts(8, 0, -1);
                for (int i0 = 0; i0 < keys1.length; ++i0) {
                    CspDirectiveName.validate(keys1[i0]);
                }
                CspSourceList[] values1;
                {
                    Decoder decoder2 = decoder1.readPointer(16, false);
                    DataHeader si2 = decoder2.readDataHeaderForPointerArray(keys1.length);
                    values1 = new CspSourceList[si2.elementsOrVersion];
                    for (int i1 = 0; i1 < si2.elementsOrVersion; ++i1) {
                        {
                            // Each source list is decoded through its own sub-decoder taken from
                            // its pointer slot.
                            Decoder decoder3 = decoder2.readPointer(8 + i1 * 8, false);
                            values1[i1] = CspSourceList.decode(decoder3);
                        }
                    }
                }
                result.sourceLists = new HashMap<>();
                for (int i = 0; i < keys1.length; ++i) {
                    result.sourceLists.put(keys1[i], values1[i]);
                }
            }
            result.optionA = decoder0.readBoolean(32, 0);
            result.optionB = decoder0.readBoolean(32, 1);
            result.optionC = decoder0.readBoolean(32, 2);
            result.optionD = decoder0.readBoolean(32, 3);
            result.sandboxFlags = decoder0.readInt(36);
            // The raw int goes through WebSandboxFlags.validate and then fromInt, and the result
            // of fromInt is what gets stored.
            WebSandboxFlags.validate(result.sandboxFlags);
            result.sandboxFlags = WebSandboxFlags.fromInt(result.sandboxFlags);
            result.policyHeader = ContentSecurityPolicyHeader.decode(decoder0.readPointer(40, false));
            {
                Decoder decoder1 = decoder0.readPointer(48, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.stringValues = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.stringValues[i1] = decoder1.readString(8 + i1 * 8, false);
                }
            }
            result.requireTrustedTypesFor = decoder0.readInt(56);
            CspRequireTrustedTypesFor.validate(result.requireTrustedTypesFor);
            result.requireTrustedTypesFor = CspRequireTrustedTypesFor.toRaw(result.requireTrustedTypesFor);
            // Read with nullable true to match encode, so a null pointer here is accepted.
            result.trustedTypes = CspTrustedTypes.decode(decoder0.readPointer(64, true));
            {
                Decoder decoder1 = decoder0.readPointer(72, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.auxiliaryStrings = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.auxiliaryStrings[i1] = decoder1.readString(8 + i1 * 8, false);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
