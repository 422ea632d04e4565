package org.chromium.network.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * After the header come source at 8, the two maps at 16 and 24, four flag bits in byte 32,
 * sandboxFlags at 36, policyHeader at 40 and stringValues at 48. Then requireTrustedTypesFor at
 * 56, trustedTypes at 64 and auxiliaryStrings at 72, for 80 bytes in total.
 */
public final class ContentSecurityPolicy extends Struct {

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

    public boolean optionA = false;

    public boolean optionB = false;

    public boolean optionC = false;

    public int sandboxFlags = 0;

    public boolean optionD = false;

    public ContentSecurityPolicyHeader policyHeader;

    public String[] stringValues;

    public int requireTrustedTypesFor = 0;

    public CspTrustedTypes trustedTypes;

    public String[] auxiliaryStrings;

    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);
        encoder1.r(source, 8, false);
        if (directiveValues == null) {
            encoder1.G(16, false);
        } else {
            // Maps are written as a key array followed by a value array.
            Encoder encoder2 = encoder1.M(16);
            int size0 = directiveValues.size();
            int[] keys0 = new int[size0];
            String[] values0 = new String[size0];
            int index0 = 0;
            // Keys and values are filled in one pass over entrySet. Index i in both arrays is
            // therefore the same entry, whatever order the map iterates in.
            for (Map.Entry<Integer, String> pair : directiveValues.entrySet()) {
                keys0[index0] = pair.getKey().intValue();
                values0[index0] = pair.getValue();
                ++index0;
            }
            encoder2.z(keys0, 8, 0, -1);
            int size1 = size0;
            // The value array reuses the key count, so the two arrays are always equal in length.
            Encoder encoder3 = encoder2.H(size1, 16, -1);
            for (int i1 = 0; i1 < size1; ++i1) {
                encoder3.l(values0[i1], 8 + i1 * 8, false);
            }
        }
        if (sourceLists == null) {
            encoder1.G(24, false);
        } else {
            Encoder encoder2 = encoder1.M(24);
            int size0 = sourceLists.size();
            int[] keys0 = new int[size0];
            CspSourceList[] values0 = new CspSourceList[size0];
            int index0 = 0;
            for (Map.Entry<Integer, CspSourceList> pair : sourceLists.entrySet()) {
                keys0[index0] = pair.getKey().intValue();
                values0[index0] = pair.getValue();
                ++index0;
            }
            encoder2.z(keys0, 8, 0, -1);
            int size1 = size0;
            Encoder encoder3 = encoder2.H(size1, 16, -1);
            for (int i1 = 0; i1 < size1; ++i1) {
                encoder3.r(values0[i1], 8 + i1 * 8, false);
            }
        }
        // The four booleans share the byte at offset 32 as bits 0 to 3, and decode reads the same
        // bits.
        encoder1.v(optionA, 32, 0);
        encoder1.v(optionB, 32, 1);
        encoder1.v(optionC, 32, 2);
        encoder1.v(optionD, 32, 3);
        encoder1.j(sandboxFlags, 36);
        encoder1.r(policyHeader, 40, false);
        if (stringValues == null) {
            encoder1.G(48, false);
        } else {
            Encoder encoder2 = encoder1.H(stringValues.length, 48, -1);
            for (int i0 = 0; i0 < stringValues.length; ++i0) {
                encoder2.l(stringValues[i0], 8 + i0 * 8, false);
            }
        }
        encoder1.j(requireTrustedTypesFor, 56);
        // trustedTypes is the only pointer here encoded as nullable. Decode reads it the same way,
        // so it may come back null.
        encoder1.r(trustedTypes, 64, true);
        if (auxiliaryStrings == null) {
            encoder1.G(72, false);
        } else {
            Encoder encoder2 = encoder1.H(auxiliaryStrings.length, 72, -1);
            for (int i0 = 0; i0 < auxiliaryStrings.length; ++i0) {
                encoder2.l(auxiliaryStrings[i0], 8 + i0 * 8, false);
            }
        }
    }

    public static ContentSecurityPolicy decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            ContentSecurityPolicy result;
            int dataHeader = decoder0.d(ARRAY_DATA_HEADERS).b;
            result = new ContentSecurityPolicy(dataHeader);
            result.source = CspSource.decode(decoder0.D(8, false));
            {
                Decoder decoder1 = decoder0.D(16, false);
                decoder1.p();
                int[] keys1 = decoder1.z(8, 0, -1);
                for (int i0 = 0; i0 < keys1.length; ++i0) {
                    // Every key must be a known CspDirectiveName. A single unknown key fails the
                    // whole decode.
                    CspDirectiveName.validate(keys1[i0]);
                }
                String[] values1;
                {
                    Decoder decoder2 = decoder1.D(16, false);
                    // The key count is passed in when reading the values, so the value array is
                    // read against the keys.
                    DataHeader si2 = decoder2.q(keys1.length);
                    values1 = new String[si2.b];
                    for (int i1 = 0; i1 < si2.b; ++i1) {
                        values1[i1] = decoder2.K(8 + i1 * 8, false);
                    }
                }
                result.directiveValues = new HashMap<>();
                // Keys and values are paired by index. If a key repeats, HashMap keeps the last
                // value for it, so the map can be smaller than the arrays.
                for (int i = 0; i < keys1.length; ++i) {
                    result.directiveValues.put(keys1[i], values1[i]);
                }
            }
            {
                Decoder decoder1 = decoder0.D(24, false);
                decoder1.p();
                int[] keys1 = decoder1.z(8, 0, -1);
                for (int i0 = 0; i0 < keys1.length; ++i0) {
                    CspDirectiveName.validate(keys1[i0]);
                }
                CspSourceList[] values1;
                {
                    Decoder decoder2 = decoder1.D(16, false);
                    DataHeader si2 = decoder2.q(keys1.length);
                    values1 = new CspSourceList[si2.b];
                    for (int i1 = 0; i1 < si2.b; ++i1) {
                        {
                            Decoder decoder3 = decoder2.D(8 + i1 * 8, false);
                            values1[i1] = CspSourceList.decode(decoder3);
                        }
                    }
                }
                result.sourceLists = new HashMap<>();
                for (int i = 0; i < keys1.length; ++i) {
                    result.sourceLists.put(keys1[i], values1[i]);
                }
            }
            result.optionA = decoder0.g(32, 0);
            result.optionB = decoder0.g(32, 1);
            result.optionC = decoder0.g(32, 2);
            result.optionD = decoder0.g(32, 3);
            result.sandboxFlags = decoder0.x(36);
            // sandboxFlags must pass WebSandboxFlags.checkKnownValue, or decoding throws.
            WebSandboxFlags.validate(result.sandboxFlags);
            result.sandboxFlags = WebSandboxFlags.fromInt(result.sandboxFlags);
            result.policyHeader = ContentSecurityPolicyHeader.decode(decoder0.D(40, false));
            {
                Decoder decoder1 = decoder0.D(48, false);
                DataHeader si1 = decoder1.q(-1);
                result.stringValues = new String[si1.b];
                for (int i1 = 0; i1 < si1.b; ++i1) {
                    result.stringValues[i1] = decoder1.K(8 + i1 * 8, false);
                }
            }
            result.requireTrustedTypesFor = decoder0.x(56);
            CspRequireTrustedTypesFor.validate(result.requireTrustedTypesFor);
            result.requireTrustedTypesFor = CspRequireTrustedTypesFor.toRaw(result.requireTrustedTypesFor);
            result.trustedTypes = CspTrustedTypes.decode(decoder0.D(64, true));
            {
                Decoder decoder1 = decoder0.D(72, false);
                DataHeader si1 = decoder1.q(-1);
                result.auxiliaryStrings = new String[si1.b];
                for (int i1 = 0; i1 < si1.b; ++i1) {
                    result.auxiliaryStrings[i1] = decoder1.K(8 + i1 * 8, false);
                }
            }
            return result;
        } finally {
            decoder0.a();
        }
    }
}
