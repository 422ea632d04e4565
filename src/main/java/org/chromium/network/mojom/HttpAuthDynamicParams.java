/*
 * Carries dynamic HTTP authentication settings as a mojo struct, converting them to and from a
 * 56-byte wire body. decode reads and encode writes the same layout: two string-array pointers at
 * 8 and 16, strings at 24, 32 and 48, and six booleans packed as bits 0 to 5 of the byte at offset
 * 40. Any change to a field's offset, bit or nullability must be made in both methods together.
 */
package org.chromium.network.mojom;

public final class HttpAuthDynamicParams extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 56;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String[] serverWhitelist;

    public String[] delegateWhitelist;

    public String androidNegotiateAccountType;

    public String gssapiLibraryName;

    /**
     * These initializers apply only to instances built locally. decode sets all six booleans from
     * the wire bits, so the defaults never survive a decode.
     */
    public boolean delegateByKdcPolicy = false;

    public boolean enableNegotiatePort = false;

    public boolean ntlmV2Enabled = false;

    public boolean allowDefaultCredentials = true;

    public boolean enableNegotiate = true;

    public boolean allowCnameLookup = true;

    public String ntlmUserAgent;

    public HttpAuthDynamicParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public HttpAuthDynamicParams() {
        this(0);
    }

    /**
     * Returns null for a null decoder. The stack-depth bump is undone in finally even if a read
     * throws.
     */
    public static HttpAuthDynamicParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        HttpAuthDynamicParams result;
        try {
            result = new HttpAuthDynamicParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            {
                // serverWhitelist is nullable, so a null pointer leaves the array null. A present
                // array is sized from its header's element count.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);
                if (decoder1 == null) {
                    result.serverWhitelist = null;
                } else {
                    org.chromium.mojo.bindings.DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    result.serverWhitelist = new String[arrayHeader.elementsOrVersion];
                    for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                        // The array header is 8 bytes, followed by one 8-byte string pointer per
                        // element; for example, element i1 = 2 is read at 8 + 2 * 8 = 24. Elements
                        // are non-nullable.
                        result.serverWhitelist[i1] = decoder1.readString(8 + i1 * 8, false);
                    }
                }
            }
            {
                // delegateWhitelist is read as non-nullable, so it is always a non-null array
                // after a successful decode.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                org.chromium.mojo.bindings.DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.delegateWhitelist = new String[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                    result.delegateWhitelist[i1] = decoder1.readString(8 + i1 * 8, false);
                }
            }
            result.androidNegotiateAccountType = decoder0.readString(24, false);
            result.gssapiLibraryName = decoder0.readString(32, false);
            // The six booleans share byte 40; the second argument is the bit index, from 0 to 5 in
            // declaration order.
            result.delegateByKdcPolicy = decoder0.readBoolean(40, 0);
            result.enableNegotiatePort = decoder0.readBoolean(40, 1);
            result.ntlmV2Enabled = decoder0.readBoolean(40, 2);
            result.allowDefaultCredentials = decoder0.readBoolean(40, 3);
            result.enableNegotiate = decoder0.readBoolean(40, 4);
            result.allowCnameLookup = decoder0.readBoolean(40, 5);
            result.ntlmUserAgent = decoder0.readString(48, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // A null serverWhitelist is written as a nullable null pointer, which decode turns back
        // into null.
        if (serverWhitelist == null) {
            encoder0.encodeNullPointer(8, true);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(serverWhitelist.length, 8, -1);
            for (int i0 = 0; i0 < serverWhitelist.length; ++i0) {
                // Same element layout decode uses: 8-byte array header, then slot i0 at 8 + i0 *
                // 8.
                encoder1.encode(serverWhitelist[i0], 8 + i0 * 8, false);
            }
        }
        if (delegateWhitelist == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(delegateWhitelist.length, 16, -1);
            for (int i0 = 0; i0 < delegateWhitelist.length; ++i0) {
                encoder1.encode(delegateWhitelist[i0], 8 + i0 * 8, false);
            }
        }
        encoder0.encode(androidNegotiateAccountType, 24, false);
        encoder0.encode(gssapiLibraryName, 32, false);
        // Bit positions must match the readBoolean calls in decode.
        encoder0.encode(delegateByKdcPolicy, 40, 0);
        encoder0.encode(enableNegotiatePort, 40, 1);
        encoder0.encode(ntlmV2Enabled, 40, 2);
        encoder0.encode(allowDefaultCredentials, 40, 3);
        encoder0.encode(enableNegotiate, 40, 4);
        encoder0.encode(allowCnameLookup, 40, 5);
        encoder0.encode(ntlmUserAgent, 48, false);
    }
}
