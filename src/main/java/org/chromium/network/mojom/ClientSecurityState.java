/*
 * Holds a client's security settings and converts them to and from the Mojo wire format: an
 * embedder-policy struct pointer at byte 8, a boolean in bit 0 of byte 16, and two enum ints at 20
 * and 24. decode passes the address space through IpAddressSpace.validate and toInt, and checks
 * the request policy with PrivateNetworkRequestPolicy.checkKnownValue, before storing them.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ClientSecurityState extends Struct {

    /**
     * 32 bytes: 8-byte header, pointer at 8–15, boolean byte at 16 padded to 19, ints at 20–23 and
     * 24–27, then padding at 28–31.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

    public ClientSecurityState(int version) {
        super(STRUCT_SIZE, version);
    }

    public ClientSecurityState() {
        this(0);
    }

    public CrossOriginEmbedderPolicy crossOriginEmbedderPolicy;

    public boolean isSecureContext = false;

    /**
     * Default 3 is sent when the field is left unset; decode still validates whatever value
     * arrives.
     */
    public int ipAddressSpace = 3;

    public int privateNetworkRequestPolicy = 0;

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // Written as non-nullable, so crossOriginEmbedderPolicy should be set before encoding.
        encoder1.encode(crossOriginEmbedderPolicy, 8, false);
        encoder1.encode(isSecureContext, 16, 0);
        encoder1.encode(ipAddressSpace, 20);
        encoder1.encode(privateNetworkRequestPolicy, 24);
    }

    public static ClientSecurityState decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ClientSecurityState result;
            int dataHeader = decoder0.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion;
            result = new ClientSecurityState(dataHeader);
            result.crossOriginEmbedderPolicy = CrossOriginEmbedderPolicy.decode(decoder0.readPointer(8, false));
            // Bit 0 of byte 16 matches the position encode writes the flag to.
            result.isSecureContext = decoder0.readBoolean(16, 0);
            result.ipAddressSpace = decoder0.readInt(20);
            IpAddressSpace.validate(result.ipAddressSpace);
            result.ipAddressSpace = IpAddressSpace.toInt(result.ipAddressSpace);
            result.privateNetworkRequestPolicy = decoder0.readInt(24);
            // An unknown policy value makes checkKnownValue throw DeserializationException and
            // abort the decode.
            PrivateNetworkRequestPolicy.checkKnownValue(result.privateNetworkRequestPolicy);
            result.privateNetworkRequestPolicy = PrivateNetworkRequestPolicy.normalize(result.privateNetworkRequestPolicy);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
