/*
 * Carries a boolean flag and an array of CookiePartitionKey structs through a Mojo message as a
 * fixed 24-byte struct. decode reads the header, then the flag, then the array, and decodes each
 * element through CookiePartitionKey.decode. encode writes the same fields at the same offsets, so
 * the two methods must change together whenever a field moves.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * A set of CookiePartitionKeys.
 */
public final class CookiePartitionKeyCollection extends Struct {

    /**
     * The 8-byte header, the boolean packed at offset 8 and the 8-byte array pointer at offset 16
     * add up to 24 bytes.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean partitioned;

    public CookiePartitionKey[] partitionKeys;

    public CookiePartitionKeyCollection(int version) {
        super(STRUCT_SIZE, version);
        this.partitioned = false;
    }
    public CookiePartitionKeyCollection() {
        this(0);
    }

    /**
     * A null decoder gives null. The stack depth is raised before nested data is read and lowered
     * in finally, so it stays balanced even when validation throws.
     */
    public static CookiePartitionKeyCollection decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int mainDataStructVersion = mainDataHeader.elementsOrVersion;
            CookiePartitionKeyCollection result = new CookiePartitionKeyCollection(mainDataStructVersion);
            
            result.partitioned = decoder0.readBoolean(8, 0);
            Decoder decoder2 = decoder0.readPointer(16, false);
            {
                // The -1 accepts an array of any length. Element i's pointer sits 8 bytes past the
                // array header, so element 2 is read at 8 + 8*2 = 24.
                DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                result.partitionKeys = new CookiePartitionKey[si2.elementsOrVersion];
                for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
                    Decoder decoder3 = decoder2.readPointer(8 + (8 * i2), false);
                    result.partitionKeys[i2] = CookiePartitionKey.decode(decoder3);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(this.partitioned, 8, 0);
        
        // A null array is written as a null pointer at offset 16, which differs from a zero-length
        // array.
        if (this.partitionKeys == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(partitionKeys.length, 16, -1);
            for (int i0 = 0; i0 < this.partitionKeys.length; ++i0) {
                encoder2.encode(this.partitionKeys[i0], 8 + (8 * i0), false);
            }
        }
    }

}
