/*
 * Wire form of static network-context HTTP auth settings: a 16-byte body holding one int at offset
 * 8, the defaultCredentials value. decode runs DefaultCredentials.checkValid on the int before
 * storing it; encode writes it back at the same offset.
 */
package org.chromium.network.mojom;

public final class HttpAuthStaticNetworkContextParams extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * The initializer 1 applies only to locally built instances; decode always overwrites it with
     * the wire value.
     */
    @DefaultCredentials.EnumType public int defaultCredentials = 1;

    public HttpAuthStaticNetworkContextParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public HttpAuthStaticNetworkContextParams() {
        this(0);
    }

    public static HttpAuthStaticNetworkContextParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        HttpAuthStaticNetworkContextParams result;
        try {
            result = new HttpAuthStaticNetworkContextParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The raw int is checked by DefaultCredentials.checkValid before it is stored.
            int intValue0 = decoder0.readInt(8);
            DefaultCredentials.checkValid(intValue0);
            result.defaultCredentials = DefaultCredentials.toValue(intValue0);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(defaultCredentials, 8);
    }
}
