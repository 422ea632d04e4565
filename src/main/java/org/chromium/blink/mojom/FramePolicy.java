/*
 * Encodes and decodes a frame's policy as a 40-byte struct: sandbox flags, a boolean, an array of
 * permissions-policy declarations, a map from document-policy feature ids to union values, and a
 * fenced-frame mode. The map travels as two parallel arrays, int keys and union values, paired by
 * index. decode rebuilds a HashMap from them, and encode flattens the map back into the two
 * arrays.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.WebSandboxFlags;

public final class FramePolicy extends Struct {

    /**
     * Offsets: sandboxFlags at 8, credentialless at bit 0 of byte 12, array pointer at 16, map
     * pointer at 24, fencedFrameMode at 32; padding brings 36 up to 40.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int sandboxFlags;
    public boolean credentialless;
    public ParsedPermissionsPolicyDeclaration[] permissionsPolicy;
    public Map<Integer, PolicyValue> documentPolicy;
    public int fencedFrameMode;

    public FramePolicy() {
        this(0);
    }

    public FramePolicy(int version) {
        super(STRUCT_SIZE, version);
        this.credentialless = false;
    }

    public static FramePolicy decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FramePolicy result = new FramePolicy(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The raw int is checked by WebSandboxFlags.validate before fromInt converts it.
            WebSandboxFlags.validate(result.sandboxFlags = decoder0.readInt(8));
            result.sandboxFlags = WebSandboxFlags.fromInt(result.sandboxFlags);
            result.credentialless = decoder0.readBoolean(12, 0);
            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.permissionsPolicy = new ParsedPermissionsPolicyDeclaration[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element pointers start after the 8-byte array header and are 8 bytes
                        // apart: element 2 is read at 8 + 8 * 2 = 24.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.permissionsPolicy[i1] = ParsedPermissionsPolicyDeclaration.decode(decoder2);
                    }
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(24, false);
                {
                    decoder1.readDataHeaderForMap();
                    // Inside the map struct, the keys are an int array reached from offset 8 and
                    // the values a union array reached from offset 16.
                    int[] keys1 = decoder1.readInts(8, 0, -1);
                    for (int i2 = 0; i2 < keys1.length; ++i2) {
                        // Every key is checked as a DocumentPolicyFeature before any value is
                        // decoded.
                        DocumentPolicyFeature.validate(keys1[i2]);
                    }
                    Decoder decoder2 = decoder1.readPointer(16, false);
                    {
                        // The key count is passed in as the expected length, so a value array of
                        // any other length fails here.
                        DataHeader si3 = decoder2.readDataHeaderForUnionArray(keys1.length);
                        PolicyValue[] values1 = new PolicyValue[si3.elementsOrVersion];
                        for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                            // Unions are 16 bytes inline, so value i starts at 8 + 16 * i: value 1
                            // at 24.
                            values1[i3] =
                                    PolicyValue.decode(decoder2, 8 + 16 * i3);
                        }
                        result.documentPolicy = new java.util.HashMap<Integer, PolicyValue>();
                        for (int index1 = 0; index1 < keys1.length; ++index1) {
                            // Keys and values are paired by index. A repeated key overwrites the
                            // earlier entry, so the later value wins.
                            result.documentPolicy.put(keys1[index1], values1[index1]);
                        }
                    }
                }
            }
            FencedFrameMode.validate(result.fencedFrameMode = decoder0.readInt(32));
            result.fencedFrameMode = FencedFrameMode.toValue(result.fencedFrameMode);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.sandboxFlags, 8);
        encoder1.encode(this.credentialless, 12, 0);
        if (permissionsPolicy != null) {
            Encoder encoder2 = encoder1.encodePointerArray(permissionsPolicy.length, 16, -1);
            for (int i0 = 0; i0 < permissionsPolicy.length; ++i0) {
                encoder2.encode(this.permissionsPolicy[i0], 8 + 8 * i0, false);
            }
        } else {
            // A null array is written as a null pointer at the array's slot, and the map below is
            // handled the same way.
            encoder1.encodeNullPointer(16, false);
        }
        if (documentPolicy == null) {
            encoder1.encodeNullPointer(24, false);
        } else {
            Encoder encoder2 = encoder1.encoderForMap(24);
            int[] keys0 = new int[documentPolicy.size()];
            PolicyValue[] values0 = new PolicyValue[documentPolicy.size()];
            int index0 = 0;
            // One pass over entrySet fills both arrays at the same index, so every key stays
            // paired with its value. The wire order follows the map's iteration order.
            for (java.util.Map.Entry<Integer, PolicyValue> entry0 : documentPolicy.entrySet()) {
                keys0[index0] = entry0.getKey();
                values0[index0] = entry0.getValue();
                ++index0;
            }
            encoder2.encode(keys0, 8, 0, -1);
            {
                // The union array length is the map size, which matches what decode checks against
                // the key count.
                Encoder encoder3 = encoder2.encodeUnionArray(values0.length, 16, -1);
                for (int i0 = 0; i0 < values0.length; ++i0) {
                    encoder3.encode(values0[i0], 8 + 16 * i0, false);
                }
            }
        }
        encoder1.encode(this.fencedFrameMode, 32);
    }
}
