/*
 * Carries a subset of response-head fields for DevTools as a fixed-layout Mojo struct, read by
 * decode and written by encode at matching offsets. decode checks the header against
 * VERSION_ARRAY, builds an instance at the header's version and fills each field in offset order.
 * Of the ints, only responseSource passes through an enum helper on decode; connectionInfo is kept
 * exactly as read.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

/**
* URL response details used by DevTools.
*/
public final class UrlResponseHeadDevToolsInfo extends Struct {

    /**
     * 96 is the last offset used, 88 for remoteEndpoint, plus 8.
     */
    private static final int STRUCT_SIZE = 96;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    
    public Time responseTime;
    public HttpResponseHeaders httpResponseHeaders;
    public String mimeType;
    public LoadTimingInfo loadTimingInfo;
    public int connectionInfo;
    public boolean wasCached;
    public boolean usedProxy;
    public boolean wasFromDiskCache;
    public boolean wasFetchedViaServiceWorker;
    public long encodedDataLength;
    public String alpnProtocol;
    public String charset;
    public int responseSource;
    public SslInfo sslInfo;
    public IpEndPoint remoteEndpoint;


    /**
     * Sets no defaults, so a directly built instance starts with nulls, zeros and false; decode
     * assigns every field.
     */
    public UrlResponseHeadDevToolsInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public UrlResponseHeadDevToolsInfo() {
        this(0);
    }

    /**
     * Reads the struct from the decoder; returns null for a null decoder.
     */
    public static UrlResponseHeadDevToolsInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            UrlResponseHeadDevToolsInfo result = new UrlResponseHeadDevToolsInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.responseTime = Time.decode(decoder0.readPointer(8, false));
            result.httpResponseHeaders = HttpResponseHeaders.decode(decoder0.readPointer(16, false));
            result.mimeType = decoder0.readString(24, false);
            result.loadTimingInfo = LoadTimingInfo.decode(decoder0.readPointer(32, false));
            // connectionInfo takes bytes 40 to 43 and the four flags fit in byte 44, so the long
            // can start at 48.
            result.connectionInfo = decoder0.readInt(40);
            {
                // Four flags share byte 44, bits 0–3. Each pair must match the one used in encode().
                result.wasCached = decoder0.readBoolean(44, 0);
            }
            {
                result.usedProxy = decoder0.readBoolean(44, 1);
            }
            {
                result.wasFromDiskCache = decoder0.readBoolean(44, 2);
            }
            {
                result.wasFetchedViaServiceWorker = decoder0.readBoolean(44, 3);
            }
            result.encodedDataLength = decoder0.readLong(48);
            result.alpnProtocol = decoder0.readString(56, false);
            result.charset = decoder0.readString(64, false);
            // responseSource is read, checked by FetchResponseSource.validate and then replaced by
            // the result of toValue.
            result.responseSource = decoder0.readInt(72);
            FetchResponseSource.validate(result.responseSource);
            result.responseSource = FetchResponseSource.toValue(result.responseSource);
            // sslInfo is the only reference passed true, both here and in encode().
            result.sslInfo = SslInfo.decode(decoder0.readPointer(80, true));
            result.remoteEndpoint = IpEndPoint.decode(decoder0.readPointer(88, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Writes the header, then each field at the offset decode reads it from.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        
        encoder0.encode(responseTime, 8, false);
        encoder0.encode(httpResponseHeaders, 16, false);
        encoder0.encode(mimeType, 24, false);
        encoder0.encode(loadTimingInfo, 32, false);
        encoder0.encode(connectionInfo, 40);
        encoder0.encode(wasCached, 44, 0);
        encoder0.encode(usedProxy, 44, 1);
        encoder0.encode(wasFromDiskCache, 44, 2);
        encoder0.encode(wasFetchedViaServiceWorker, 44, 3);
        encoder0.encode(encodedDataLength, 48);
        encoder0.encode(alpnProtocol, 56, false);
        encoder0.encode(charset, 64, false);
        encoder0.encode(responseSource, 72);
        encoder0.encode(sslInfo, 80, true);
        encoder0.encode(remoteEndpoint, 88, false);
    }

}
