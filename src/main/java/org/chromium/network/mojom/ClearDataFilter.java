/*
 * Carries a filter of domain strings and origins plus an int type, and converts it to and from the
 * Mojo wire format. encode writes type at byte 8 and pointers to two pointer arrays at bytes 16
 * and 24. decode reads the same offsets back, checking the header against the single listed
 * version and the type against the nested Type range. Type supplies that range check, and its
 * normalize passes values through unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class ClearDataFilter extends Struct {

    /**
     * 32 bytes including the 8-byte header: type takes bytes 8–11, the domains pointer 16–23 and
     * the origins pointer 24–31, so bytes 12–15 are padding.
     */
    private static final int STRUCT_SIZE = 32;
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against this
     * one size/version pair.
     */
    public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

    public ClearDataFilter(int version) {
        super(STRUCT_SIZE, version);
    }

    public ClearDataFilter() {
        this(0);
    }

    public String[] domains;

    public Origin[] origins;

    /**
     * Must be 0 or 1, the range Type accepts, or decode throws.
     */
    public int type;

    public static final class Type {

        public static boolean isKnownValue(int value) {
            // Accepts exactly 0 and 1; for example, 2 fails here, and checkKnownValue then throws.
            return value >= 0 && value <= 1;
        }

        public static int normalize(int value) {
            return value;
        }

        public static void checkKnownValue(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {}
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(type, 8);
        // Both lists are encoded as non-nullable (false), so when there are no entries, give an
        // empty array rather than null.
        if (domains == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            // Each element is an 8-byte pointer after the array's own 8-byte header, so element i
            // sits at 8 + i*8; the third domain (i=2) goes at 24. The -1 means no fixed length is
            // required.
            Encoder encoder2 = encoder1.encodePointerArray(domains.length, 16, -1);
            for (int i0 = 0; i0 < domains.length; ++i0) {
                encoder2.encode(domains[i0], 8 + i0 * 8, false);
            }
        }
        if (origins == null) {
            encoder1.encodeNullPointer(24, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(origins.length, 24, -1);
            // Origins use the same slot layout, and each pointer slot is filled by that Origin's
            // own encoding.
            for (int i0 = 0; i0 < origins.length; ++i0) {
                encoder2.encode(origins[i0], 8 + i0 * 8, false);
            }
        }
    }

    /**
     * Returns null for a null decoder. Otherwise it reads the offsets encode wrote and throws
     * DeserializationException on a bad header or type.
     */
    public static ClearDataFilter decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before nested pointers are followed and lowered in finally, so it is
        // restored even when a read throws.
        decoder0.increaseStackDepth();
        try {
            ClearDataFilter result;
            // The version read from the header is kept on the result through the constructor.
            int dataHeader = decoder0.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion;
            result = new ClearDataFilter(dataHeader);
            result.type = decoder0.readInt(8);
            Type.checkKnownValue(result.type);
            result.type = Type.normalize(result.type);
            {
                // Both lists are read as non-nullable pointers at offsets 16 and 24, matching
                // encode; -1 accepts any element count.
                Decoder decoder1 = decoder0.readPointer(16, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.domains = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.domains[i1] = decoder1.readString(8 + i1 * 8, false);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(24, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.origins = new Origin[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    {
                        // Each origin slot yields a sub-decoder that Origin.decode consumes, so
                        // nesting depth grows again for every element.
                        Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                        result.origins[i1] = Origin.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
