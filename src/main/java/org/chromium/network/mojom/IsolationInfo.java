/*
 * Bundles a request type, two nullable origins, a nullable nonce, a required SiteForCookies and a
 * nullable SchemefulSite list into one 56-byte struct. decode() validates the header and checks
 * requestType against IsolationInfoRequestType before keeping it. It then follows each pointer
 * into a child decoder that the field type's own decode or deserialize method handles. encode()
 * writes the same offsets with the same nullable flags, so a change on one side needs the same
 * change on the other.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;

public final class IsolationInfo extends Struct {

    /**
     * Layout: an 8-byte header, the requestType int at 8 with bytes 12 to 15 unused, then five
     * 8-byte pointers at 16, 24, 32, 40 and 48, ending at 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int requestType;
    public Origin topFrameOrigin;
    public Origin frameOrigin;
    public SchemefulSite[] schemefulSites;
    public UnguessableToken nonce;
    public SiteForCookies siteForCookies;

    public IsolationInfo() {
        this(0);
    }

    public IsolationInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static IsolationInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            IsolationInfo result = new IsolationInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            // An out-of-range value such as 3 throws DeserializationException here, before any
            // pointer field is read.
            IsolationInfoRequestType.validate(result.requestType = decoder0.readInt(8));
            result.requestType = IsolationInfoRequestType.toInt(result.requestType);
            
            
            Decoder decoder1 = decoder0.readPointer(16, true);
            result.topFrameOrigin = Origin.decode(decoder1);
            
            
            Decoder decoder2 = decoder0.readPointer(24, true);
            result.frameOrigin = Origin.decode(decoder2);
            
            
            Decoder decoder3 = decoder0.readPointer(32, true);
            result.nonce = UnguessableToken.decode(decoder3);
            
            
            // Unlike the three pointers above, this one is read with false, which matches the
            // false that encode() passes for siteForCookies.
            Decoder decoder4 = decoder0.readPointer(40, false);
            result.siteForCookies = SiteForCookies.decode(decoder4);
            
            {
                
                Decoder decoder5 = decoder0.readPointer(48, true);
                // A null decoder leaves schemefulSites null. This matches the encodeNullPointer(48, true) path in
                // encode() for a null array.
                if (decoder5 == null) {
                    result.schemefulSites = null;
                } else {
                    DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                    result.schemefulSites = new SchemefulSite[si5.elementsOrVersion];
                    for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                        Decoder decoder6 = decoder5.readPointer(8 + i5 * 8, false);
                        // Elements go through SchemefulSite.deserialize rather than decode. Slot i
                        // is at 8 + i * 8, so a two-site list has its pointers at 8 and 16.
                        result.schemefulSites[i5] = SchemefulSite.deserialize(decoder6);
                    }
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(requestType, 8);
        encoder0.encode(topFrameOrigin, 16, true);
        encoder0.encode(frameOrigin, 24, true);
        encoder0.encode(nonce, 32, true);
        encoder0.encode(siteForCookies, 40, false);
        if (schemefulSites == null) {
            encoder0.encodeNullPointer(48, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(schemefulSites.length, 48, -1);
            for (int i0 = 0; i0 < schemefulSites.length; ++i0) {
                encoder1.encode(schemefulSites[i0], 8 + i0 * 8, false);
            }
        }
    }
}
