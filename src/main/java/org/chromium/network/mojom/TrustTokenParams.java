/*
 * Struct of trust-token request parameters, 48 bytes, with its decoder and encoder. Three enum
 * ints sit at 8, 12 and 16 and are each validated on decode. includeTimestamp is bit 0 of byte 20,
 * issuers and customHeaders are pointer arrays at 24 and 32, and label is an optional string at
 * 40. encode writes the same offsets in the same order.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class TrustTokenParams extends Struct {
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int type;
    public int refreshPolicy;
    public int signRequestData;
    public boolean includeTimestamp;
    public Origin[] issuers;
    public String[] customHeaders;
    public String label;

    public TrustTokenParams(int version) {
        super(STRUCT_SIZE, version);
        // These defaults apply only when the object is built directly, since decode overwrites
        // every field. type keeps Java's default of 0.
        this.refreshPolicy = 0;
        this.signRequestData = 0;
        this.includeTimestamp = false;
    }

    public TrustTokenParams() {
        this(0);
    }

    public static TrustTokenParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            TrustTokenParams result = new TrustTokenParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.type = decoder0.readInt(8);
            TrustTokenOperationType.validate(result.type);
            result.type = TrustTokenOperationType.toValue(result.type);
            result.refreshPolicy = decoder0.readInt(12);
            // Refresh policy and sign-request data go through their own classes' validate and
            // toInt. type, above, goes through TrustTokenOperationType, which throws for anything
            // outside 0 to 2.
            TrustTokenRefreshPolicy.validate(result.refreshPolicy);
            result.refreshPolicy = TrustTokenRefreshPolicy.toInt(result.refreshPolicy);
            result.signRequestData = decoder0.readInt(16);
            TrustTokenSignRequestData.validate(result.signRequestData);
            result.signRequestData = TrustTokenSignRequestData.toInt(result.signRequestData);
            result.includeTimestamp = decoder0.readBoolean(20, 0);
            {
                // readPointer with nullable false means issuers must be present. The length comes
                // from the pointer-array header, and each Origin pointer sits at 8 + 8 * i, so the
                // third one is at 24.
                Decoder decoder1 = decoder0.readPointer(24, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.issuers = new Origin[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.issuers[i1] = Origin.decode(decoder2);
                }
            }
            {
                // customHeaders is read the same way, and each of its strings is read with
                // nullable false.
                Decoder decoder1 = decoder0.readPointer(32, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.customHeaders = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.customHeaders[i1] = decoder1.readString(8 + 8 * i1, false);
                }
            }
            // label is the only field read as nullable, so it may decode as null.
            result.label = decoder0.readString(40, true);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(type, 8);
        encoder1.encode(refreshPolicy, 12);
        encoder1.encode(signRequestData, 16);
        encoder1.encode(includeTimestamp, 20, 0);
        // Each array is written as a pointer array of its own length, with elements at 8 + 8 * i
        // and nullable false.
        if (issuers != null) {
            Encoder encoder2 = encoder1.encodePointerArray(issuers.length, 24, -1);
            for (int i0 = 0; i0 < issuers.length; ++i0) {
                encoder2.encode(issuers[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder1.encodeNullPointer(24, false);
        }
        if (customHeaders != null) {
            Encoder encoder2 = encoder1.encodePointerArray(customHeaders.length, 32, -1);
            for (int i0 = 0; i0 < customHeaders.length; ++i0) {
                encoder2.encode(customHeaders[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder1.encodeNullPointer(32, false);
        }
        encoder1.encode(label, 40, true);
    }
}
