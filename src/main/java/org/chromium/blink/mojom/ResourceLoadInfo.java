/*
 * Carries one resource load's identity, URLs, request settings, timing and redirect chain as a
 * 112-byte mojom struct, with decode and encode reading and writing the same offsets in the same
 * order. decode checks the header against the single version-0 entry in HEADERS, validates the
 * destination and priority enums as it reads them, and fills the redirect array element by
 * element, while encode mirrors that layout. Every pointer field, including each redirect, is read
 * and written as non-nullable.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.LoadTimingInfo;
import org.chromium.network.mojom.RequestDestination;
import org.chromium.network.mojom.RequestPriority;
import org.chromium.url.mojom.Url;

public final class ResourceLoadInfo extends Struct {
    /**
     * Layout: requestId long at 8, four pointers at 16 to 40, destination and priority ints at 48
     * and 52, referrer at 56, isRedirect as bit 0 at 64, resourceType at 68, networkInfo 72,
     * timing 80, startTime and endTime longs at 88 and 96, redirects pointer at 104, ending at
     * 112.
     */
    public static final DataHeader[] HEADERS = {new DataHeader(112, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    public int destination;
    public long endTime;
    public CommonNetworkInfo networkInfo;
    public boolean isRedirect;
    public String method;
    public Url originalUrl;
    public int priority;
    public String referrer;
    public RedirectInfo[] redirects;
    public int resourceType;
    public long requestId;
    public long startTime;
    public Url siteForCookies;
    public LoadTimingInfo timing;
    public Url url;

    public ResourceLoadInfo(int version) {
        super(112, version);
    }

    public static ResourceLoadInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is lowered in finally, so it stays balanced even when a validate call below
        // throws.
        decoder.increaseStackDepth();
        try {
            ResourceLoadInfo resourceLoadInfo = new ResourceLoadInfo(decoder.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            resourceLoadInfo.requestId = decoder.readLong(8);
            resourceLoadInfo.url = Url.decode(decoder.readPointer(16, false));
            resourceLoadInfo.siteForCookies = Url.decode(decoder.readPointer(24, false));
            resourceLoadInfo.originalUrl = Url.decode(decoder.readPointer(32, false));
            resourceLoadInfo.method = decoder.readString(40, false);
            // The raw value is stored, validated, then replaced by toValue; if validate throws,
            // decode ends with that exception and returns no struct.
            int destinationValue = decoder.readInt(48);
            resourceLoadInfo.destination = destinationValue;
            RequestDestination.validate(destinationValue);
            resourceLoadInfo.destination = RequestDestination.toValue(resourceLoadInfo.destination);
            // priority goes through the same read, validate and convert steps with
            // RequestPriority.
            int priorityValue = decoder.readInt(52);
            resourceLoadInfo.priority = priorityValue;
            RequestPriority.validate(priorityValue);
            resourceLoadInfo.priority = RequestPriority.toValue(resourceLoadInfo.priority);
            resourceLoadInfo.referrer = decoder.readString(56, false);
            resourceLoadInfo.isRedirect = decoder.readBoolean(64, 0);
            // resourceType is kept as the raw int read, with no enum check.
            resourceLoadInfo.resourceType = decoder.readInt(68);
            resourceLoadInfo.networkInfo = CommonNetworkInfo.decode(decoder.readPointer(72, false));
            resourceLoadInfo.timing = LoadTimingInfo.decode(decoder.readPointer(80, false));
            resourceLoadInfo.startTime = decoder.readLong(88);
            resourceLoadInfo.endTime = decoder.readLong(96);
            // The redirects pointer must be present; -1 accepts an array of any length, and its
            // element count sizes the Java array.
            Decoder redirectsDecoder = decoder.readPointer(104, false);
            DataHeader redirectsHeader = redirectsDecoder.readDataHeaderForPointerArray(-1);
            resourceLoadInfo.redirects = new RedirectInfo[redirectsHeader.elementsOrVersion];
            for (int i = 0; i < redirectsHeader.elementsOrVersion; i++) {
                // Each element is an 8-byte pointer after the 8-byte array header, so redirect i =
                // 2 is read at 2 * 8 + 8 = 24.
                Decoder redirectDecoder = redirectsDecoder.readPointer((i * 8) + 8, false);
                resourceLoadInfo.redirects[i] = RedirectInfo.decode(redirectDecoder);
            }
            return resourceLoadInfo;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
        encoder2.encode(this.requestId, 8);
        encoder2.encode(this.url, 16, false);
        encoder2.encode(this.siteForCookies, 24, false);
        encoder2.encode(this.originalUrl, 32, false);
        encoder2.encode(this.method, 40, false);
        encoder2.encode(this.destination, 48);
        encoder2.encode(this.priority, 52);
        encoder2.encode(this.referrer, 56, false);
        encoder2.encode(this.isRedirect, 64, 0);
        encoder2.encode(this.resourceType, 68);
        encoder2.encode(this.networkInfo, 72, false);
        encoder2.encode(this.timing, 80, false);
        encoder2.encode(this.startTime, 88);
        encoder2.encode(this.endTime, 96);
        RedirectInfo[] redirectArray = this.redirects;
        // A null redirects array is written as a null pointer at 104; since it is the last field,
        // encode can return at once.
        if (redirectArray == null) {
            encoder2.encodeNullPointer(104, false);
            return;
        }
        // Elements are written at the same (i * 8) + 8 offsets that decode reads.
        Encoder arrayEncoder = encoder2.encodePointerArray(redirectArray.length, 104, -1);
        int i = 0;
        while (true) {
            RedirectInfo[] currentRedirects = this.redirects;
            if (i < currentRedirects.length) {
                arrayEncoder.encode(currentRedirects[i], (i * 8) + 8, false);
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Builds version 0, the only version HEADERS lists.
     */
    public ResourceLoadInfo() {
        this(0);
    }
}
