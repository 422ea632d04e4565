/*
 * Holds a storage key as a Mojo struct and converts it to and from its wire form. decode reads the
 * origin, the schemeful site, an optional token and an int of ancestor-chain bits, in that order,
 * from fixed offsets in a 40-byte struct. encode writes the same fields to the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.SchemefulSite;
import org.chromium.url.internal.mojom.Origin;

public final class StorageKey extends Struct {

    /**
     * An 8-byte header, three pointer slots at 8, 16 and 24, and a 4-byte int at 32 padded to 8: 8
     * + 3 × 8 + 8 = 40.
     */
    private static final int STRUCT_SIZE = 40;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader VERSION_0_INFO = VERSION_ARRAY[0];

    public Origin origin;

    public SchemefulSite site;

    public UnguessableToken token;

    public int ancestorChainBits;

    public StorageKey() {
        this(0);
    }

    public StorageKey(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Returns an instance of StorageKey decoded from the given decoder.
     */
    public static StorageKey decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            StorageKey result =
                    new StorageKey(elementsOrVersion);
            result.origin =
                    Origin.decode(
                            decoder.readPointer(8, false));
            // site is decoded through SchemefulSite.deserialize rather than a decode method; its
            // pointer is read as non-nullable, like origin's.
            result.site =
                    SchemefulSite.deserialize(
                            decoder.readPointer(16, false));
            // token is the only pointer read as nullable.
            result.token =
                    UnguessableToken.decode(decoder.readPointer(24, true));
            result.ancestorChainBits = decoder.readInt(32);
            // The raw int from the wire is checked by AncestorChainBit.validate and then replaced
            // by AncestorChainBit.toKnownValue, so the stored value can differ from the bits
            // received; encode writes the field back unchanged.
            AncestorChainBit.validate(result.ancestorChainBits);
            result.ancestorChainBits = AncestorChainBit.toKnownValue(result.ancestorChainBits);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(VERSION_0_INFO);
        encoder1.encode(origin, 8, false);
        encoder1.encode(site, 16, false);
        encoder1.encode(token, 24, true);
        encoder1.encode(ancestorChainBits, 32);
    }
}
