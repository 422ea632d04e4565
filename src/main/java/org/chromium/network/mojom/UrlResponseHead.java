/*
 * Holds the head of a URL response as a flat Mojo struct and converts it to and from its wire form
 * at fixed byte offsets. decode checks the incoming data header and builds an instance at the
 * header's version. It then fills each field from its offset: nested structs through their own
 * decode, strings and pointer arrays through the decoder, and enum-typed ints through their helper
 * classes. encode writes the same fields at the same offsets. The two methods share nothing but
 * the public fields, yet their offset tables must agree field by field, including the bit
 * positions of the 22 flags packed into bytes 52 to 54.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

/**
* Mojo struct holding the head of a URL response.
*/
public final class UrlResponseHead extends Struct {

    /**
     * 240 equals the last offset used, 232 for finalUrl, plus 8. Adding a field means moving this
     * size together with the offsets in both decode and encode().
     */
    private static final int STRUCT_SIZE = 240;
    /**
     * Only one entry, for version 0 at STRUCT_SIZE bytes; decode checks the incoming header
     * against this array and encode writes VERSION_HEADER, so both sides use the same size.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    
    public Time requestTime;
    public Time responseTime;
    public HttpResponseHeaders httpResponseHeaders;
    public String mimeType;
    public String charset;
    /**
     * Kept as a plain int; decode runs it through CtPolicyCompliance.validate and then stores the
     * result of CtPolicyCompliance.toKnownValue.
     */
    public int ctPolicyCompliance;
    /**
     * The flags from here through didUseDnsCache are 22 single bits on the wire, packed in
     * declaration order: the first eight into byte 52, the next eight into byte 53 and the last
     * six into bits 0 to 5 of byte 54.
     */
    public boolean wasFetchedViaSpdy;
    public boolean wasFetchedViaServiceWorker;
    public boolean didServiceWorkerRespond;
    public boolean didReuseConnection;
    public boolean wasFromDiskCache;
    public boolean wasLoadedFromMemoryCache;
    public boolean isSignedExchangeInnerResponse;
    public boolean isLegacyTlsVersion;
    public boolean isSameOriginRedirect;
    public boolean hasCrossOriginRedirect;
    public boolean wasCached;
    public boolean usedProxy;
    public boolean usedHttp2;
    public boolean usedQuic;
    public boolean wasFetchedViaSignedExchange;
    public boolean usedCorsPreflight;
    public boolean didFetchWithCredentials;
    public boolean wasSharedDictionaryUsed;
    public boolean hasNoStore;
    public boolean requiresIsolation;
    public boolean isMimeSniffed;
    public boolean didUseDnsCache;
    /**
     * These three longs sit at offsets 56, 64 and 72; the constructor starts each at -1, and
     * decode replaces them with whatever the buffer holds.
     */
    public long dnsStartOffset;
    public long dnsEndOffset;
    public long connectStartOffset;
    public LoadTimingInfo loadTimingInfo;
    /**
     * connectionInfo and resourceAddressSpace are 4-byte ints sharing one 8-byte slot, at offsets
     * 88 and 92.
     */
    public int connectionInfo;
    public int resourceAddressSpace;
    public String statusLine;
    public IpEndPoint remoteEndpoint;
    public int clientAddressSpace;
    public int responseSource;
    public org.chromium.proxy_resolver.mojom.ProxyServer proxyServer;
    /**
     * Sent as a pointer array at offset 128, one pointer per Url; encode writes a null array as a
     * null pointer.
     */
    public Url[] urlChain;
    public int responseType;
    public int redirectCount;
    public long encodedDataLength;
    public String alpnNegotiatedProtocol;
    public SslInfo sslInfo;
    /**
     * Pointer array of strings at offset 168, each element a string pointer 8 bytes after the
     * previous one.
     */
    public String[] corsExposedHeaderNames;
    public AuthChallengeInfo authChallengeInfo;
    public TimeTicks requestTimeTicks;
    public TimeTicks responseTimeTicks;
    public ParsedHeaders parsedHeaders;
    public OriginPolicy originPolicy;
    public UnguessableToken trustTokenId;
    public String[] extraHeaderNames;
    public Url finalUrl;


    /**
     * Sets Java-side defaults for the fields that have them. decode assigns every field from the
     * buffer afterwards, so these values matter only for instances built directly and then
     * encoded. Reference fields stay null, and ints without a line here, such as connectionInfo
     * and ctPolicyCompliance, stay 0.
     */
    public UrlResponseHead(int version) {
        super(STRUCT_SIZE, version);
        dnsStartOffset = -1L;
        dnsEndOffset = -1L;
        connectStartOffset = -1L;
        wasFetchedViaSpdy = false;
        wasFetchedViaServiceWorker = false;
        didServiceWorkerRespond = false;
        didReuseConnection = false;
        wasFromDiskCache = false;
        // Same starting value as clientAddressSpace below; decode later reads both from offsets 92
        // and 112.
        resourceAddressSpace = 3;
        clientAddressSpace = 3;
        wasLoadedFromMemoryCache = false;
        isSignedExchangeInnerResponse = false;
        isLegacyTlsVersion = false;
        responseSource = 0;
        responseType = 2;
        encodedDataLength = 0L;
        redirectCount = 0;
        isSameOriginRedirect = false;
        hasCrossOriginRedirect = false;
        wasCached = false;
        usedProxy = false;
        usedHttp2 = false;
        usedQuic = false;
        wasFetchedViaSignedExchange = false;
        usedCorsPreflight = false;
        didFetchWithCredentials = false;
        wasSharedDictionaryUsed = false;
        hasNoStore = false;
        requiresIsolation = false;
        // isMimeSniffed is the only flag that starts true; the other 21 flags start false.
        isMimeSniffed = true;
        didUseDnsCache = false;
    }

    /**
     * Version 0 matches the single entry in VERSION_ARRAY.
     */
    public UrlResponseHead() {
        this(0);
    }

    /**
     * Reads the struct from the decoder; returns null for a null decoder.
     */
    public static UrlResponseHead decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // increaseStackDepth() pairs with decreaseStackDepth() in the finally block, so decreaseStackDepth() runs on every exit, including a throw
        // partway through.
        decoder0.increaseStackDepth();
        try {
            // The version comes from the result of readAndValidateDataHeader(VERSION_ARRAY), not from the constructor
            // default of 0.
            UrlResponseHead result = new UrlResponseHead(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Each offset read here must equal the one encode() writes for the same field.
            result.requestTime = Time.decode(decoder0.readPointer(8, false));
            result.responseTime = Time.decode(decoder0.readPointer(16, false));
            result.httpResponseHeaders = HttpResponseHeaders.decode(decoder0.readPointer(24, false));
            result.mimeType = decoder0.readString(32, false);
            result.charset = decoder0.readString(40, false);
            // The int is read first, and validate is called before the stored value is replaced by
            // toKnownValue's result. If validate throws, the exception leaves decode through the
            // finally block and no struct is returned.
            result.ctPolicyCompliance = decoder0.readInt(48);
            CtPolicyCompliance.validate(result.ctPolicyCompliance);
            result.ctPolicyCompliance = CtPolicyCompliance.toKnownValue(result.ctPolicyCompliance);
            {
                // readBoolean(byte, bit) reads one bit: for example, (52, 0) tests the lowest bit
                // of byte 52 and (52, 7) the highest, the same pairs encode() passes.
                result.wasFetchedViaSpdy = decoder0.readBoolean(52, 0);
            }
            {
                result.wasFetchedViaServiceWorker = decoder0.readBoolean(52, 1);
            }
            {
                result.didServiceWorkerRespond = decoder0.readBoolean(52, 2);
            }
            {
                result.didReuseConnection = decoder0.readBoolean(52, 3);
            }
            {
                result.wasFromDiskCache = decoder0.readBoolean(52, 4);
            }
            {
                result.wasLoadedFromMemoryCache = decoder0.readBoolean(52, 5);
            }
            {
                result.isSignedExchangeInnerResponse = decoder0.readBoolean(52, 6);
            }
            {
                result.isLegacyTlsVersion = decoder0.readBoolean(52, 7);
            }
            {
                // Byte 53 holds the second group of eight flags, bits 0 to 7.
                result.isSameOriginRedirect = decoder0.readBoolean(53, 0);
            }
            {
                result.hasCrossOriginRedirect = decoder0.readBoolean(53, 1);
            }
            {
                result.wasCached = decoder0.readBoolean(53, 2);
            }
            {
                result.usedProxy = decoder0.readBoolean(53, 3);
            }
            {
                result.usedHttp2 = decoder0.readBoolean(53, 4);
            }
            {
                result.usedQuic = decoder0.readBoolean(53, 5);
            }
            {
                result.wasFetchedViaSignedExchange = decoder0.readBoolean(53, 6);
            }
            {
                result.usedCorsPreflight = decoder0.readBoolean(53, 7);
            }
            {
                // Byte 54 holds the last six flags in bits 0 to 5; bits 6 and 7 and byte 55 are
                // not read, so the first long can start at 56.
                result.didFetchWithCredentials = decoder0.readBoolean(54, 0);
            }
            {
                result.wasSharedDictionaryUsed = decoder0.readBoolean(54, 1);
            }
            {
                result.hasNoStore = decoder0.readBoolean(54, 2);
            }
            {
                result.requiresIsolation = decoder0.readBoolean(54, 3);
            }
            {
                result.isMimeSniffed = decoder0.readBoolean(54, 4);
            }
            {
                result.didUseDnsCache = decoder0.readBoolean(54, 5);
            }
            // The longs start at 56, the first 8-byte boundary after the flag bytes.
            result.dnsStartOffset = decoder0.readLong(56);
            result.dnsEndOffset = decoder0.readLong(64);
            result.connectStartOffset = decoder0.readLong(72);
            result.loadTimingInfo = LoadTimingInfo.decode(decoder0.readPointer(80, false));
            // connectionInfo follows the same read, check, replace order as the other enum ints,
            // using ConnectionInfo.checkKnownValue and then ConnectionInfo.normalize.
            result.connectionInfo = decoder0.readInt(88);
            ConnectionInfo.checkKnownValue(result.connectionInfo);
            result.connectionInfo = ConnectionInfo.normalize(result.connectionInfo);
            // Both address-space ints, at 92 and 112, go through IpAddressSpace.validate and then
            // IpAddressSpace.toInt.
            result.resourceAddressSpace = decoder0.readInt(92);
            IpAddressSpace.validate(result.resourceAddressSpace);
            result.resourceAddressSpace = IpAddressSpace.toInt(result.resourceAddressSpace);
            result.statusLine = decoder0.readString(96, false);
            result.remoteEndpoint = IpEndPoint.decode(decoder0.readPointer(104, false));
            result.clientAddressSpace = decoder0.readInt(112);
            IpAddressSpace.validate(result.clientAddressSpace);
            result.clientAddressSpace = IpAddressSpace.toInt(result.clientAddressSpace);
            result.responseSource = decoder0.readInt(116);
            FetchResponseSource.validate(result.responseSource);
            result.responseSource = FetchResponseSource.toValue(result.responseSource);
            // Written with its full package name because ProxyServer comes from the proxy_resolver
            // package and is not imported.
            result.proxyServer = org.chromium.proxy_resolver.mojom.ProxyServer.decode(decoder0.readPointer(120, false));
            
            {
                // Pointer arrays are read in two steps: readPointer gives a decoder for the array
                // body, that body's header supplies the element count, and then each element is
                // read through the body decoder.
                Decoder arrayDecoder = decoder0.readPointer(128, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                // The Java array is sized from the count on the wire, so an empty array on the
                // wire yields a zero-length array and the loop does not run.
                result.urlChain = new Url[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    // Element i sits at 8 + 8 * i past the array header; for three URLs the
                    // pointers are at 8, 16 and 24.
                    Decoder elementDecoder = arrayDecoder.readPointer(8 + 8 * i, false);
                    result.urlChain[i] = Url.decode(elementDecoder);
                }
            }
            // responseType uses the same read, validate, convert order, with FetchResponseType.
            result.responseType = decoder0.readInt(136);
            FetchResponseType.validate(result.responseType);
            result.responseType = FetchResponseType.toValue(result.responseType);
            // redirectCount at 140 shares the slot at 136 with responseType and is stored as read,
            // with no enum helper.
            result.redirectCount = decoder0.readInt(140);
            result.encodedDataLength = decoder0.readLong(144);
            result.alpnNegotiatedProtocol = decoder0.readString(152, false);
            // sslInfo, authChallengeInfo, parsedHeaders, originPolicy and trustTokenId are passed
            // true here and in encode(). Every other reference is passed false, and the two sides must
            // agree for each field.
            result.sslInfo = SslInfo.decode(decoder0.readPointer(160, true));
            
            {
                // Same two-step array read as urlChain, except that each element is a string read
                // directly from the body decoder.
                Decoder arrayDecoder = decoder0.readPointer(168, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.corsExposedHeaderNames = new String[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    
                    result.corsExposedHeaderNames[i] = arrayDecoder.readString(8 + 8 * i, false);
                }
            }
            result.authChallengeInfo = AuthChallengeInfo.decode(decoder0.readPointer(176, true));
            result.requestTimeTicks = TimeTicks.decode(decoder0.readPointer(184, false));
            result.responseTimeTicks = TimeTicks.decode(decoder0.readPointer(192, false));
            result.parsedHeaders = ParsedHeaders.decode(decoder0.readPointer(200, true));
            result.originPolicy = OriginPolicy.decode(decoder0.readPointer(208, true));
            result.trustTokenId = UnguessableToken.decode(decoder0.readPointer(216, true));
            
            {
                // The last pointer array, at 224, is read the same way as corsExposedHeaderNames.
                Decoder arrayDecoder = decoder0.readPointer(224, false);
                DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                result.extraHeaderNames = new String[arrayHeader.elementsOrVersion];
                for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                    
                    result.extraHeaderNames[i] = arrayDecoder.readString(8 + 8 * i, false);
                }
            }
            result.finalUrl = Url.decode(decoder0.readPointer(232, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // getEncoderAtDataOffset writes VERSION_HEADER and returns the encoder for the struct
        // body. Every offset below counts from the struct start, so the first field sits at 8,
        // after the 8-byte header.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        
        encoder0.encode(requestTime, 8, false);
        encoder0.encode(responseTime, 16, false);
        encoder0.encode(httpResponseHeaders, 24, false);
        encoder0.encode(mimeType, 32, false);
        encoder0.encode(charset, 40, false);
        encoder0.encode(ctPolicyCompliance, 48);
        // Each (byte, bit) pair here must equal the one decode reads; for example, didUseDnsCache
        // is bit 5 of byte 54 on both sides.
        encoder0.encode(wasFetchedViaSpdy, 52, 0);
        encoder0.encode(wasFetchedViaServiceWorker, 52, 1);
        encoder0.encode(didServiceWorkerRespond, 52, 2);
        encoder0.encode(didReuseConnection, 52, 3);
        encoder0.encode(wasFromDiskCache, 52, 4);
        encoder0.encode(wasLoadedFromMemoryCache, 52, 5);
        encoder0.encode(isSignedExchangeInnerResponse, 52, 6);
        encoder0.encode(isLegacyTlsVersion, 52, 7);
        encoder0.encode(isSameOriginRedirect, 53, 0);
        encoder0.encode(hasCrossOriginRedirect, 53, 1);
        encoder0.encode(wasCached, 53, 2);
        encoder0.encode(usedProxy, 53, 3);
        encoder0.encode(usedHttp2, 53, 4);
        encoder0.encode(usedQuic, 53, 5);
        encoder0.encode(wasFetchedViaSignedExchange, 53, 6);
        encoder0.encode(usedCorsPreflight, 53, 7);
        encoder0.encode(didFetchWithCredentials, 54, 0);
        encoder0.encode(wasSharedDictionaryUsed, 54, 1);
        encoder0.encode(hasNoStore, 54, 2);
        encoder0.encode(requiresIsolation, 54, 3);
        encoder0.encode(isMimeSniffed, 54, 4);
        encoder0.encode(didUseDnsCache, 54, 5);
        encoder0.encode(dnsStartOffset, 56);
        encoder0.encode(dnsEndOffset, 64);
        encoder0.encode(connectStartOffset, 72);
        encoder0.encode(loadTimingInfo, 80, false);
        encoder0.encode(connectionInfo, 88);
        encoder0.encode(resourceAddressSpace, 92);
        encoder0.encode(statusLine, 96, false);
        encoder0.encode(remoteEndpoint, 104, false);
        encoder0.encode(clientAddressSpace, 112);
        encoder0.encode(responseSource, 116);
        encoder0.encode(proxyServer, 120, false);
        
        // A null array is written with encodeNullPointer; otherwise encodePointerArray writes the
        // count and returns encoder1 for the array body.
        if (urlChain == null) {
            encoder0.encodeNullPointer(128, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(urlChain.length, 128, -1);
            for (int i = 0; i < urlChain.length; ++i) {
                
                // Elements go to 8 + 8 * i inside the array body, matching the decode loop; a
                // zero-length array writes its header and no elements.
                encoder1.encode(urlChain[i], 8 + 8 * i, false);
            }
        }
        encoder0.encode(responseType, 136);
        encoder0.encode(redirectCount, 140);
        encoder0.encode(encodedDataLength, 144);
        encoder0.encode(alpnNegotiatedProtocol, 152, false);
        encoder0.encode(sslInfo, 160, true);
        
        // Same null-or-array branch as urlChain, here at offset 168.
        if (corsExposedHeaderNames == null) {
            encoder0.encodeNullPointer(168, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(corsExposedHeaderNames.length, 168, -1);
            for (int i = 0; i < corsExposedHeaderNames.length; ++i) {
                
                encoder1.encode(corsExposedHeaderNames[i], 8 + 8 * i, false);
            }
        }
        encoder0.encode(authChallengeInfo, 176, true);
        encoder0.encode(requestTimeTicks, 184, false);
        encoder0.encode(responseTimeTicks, 192, false);
        encoder0.encode(parsedHeaders, 200, true);
        encoder0.encode(originPolicy, 208, true);
        encoder0.encode(trustTokenId, 216, true);
        
        // Same branch again for the array at 224.
        if (extraHeaderNames == null) {
            encoder0.encodeNullPointer(224, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(extraHeaderNames.length, 224, -1);
            for (int i = 0; i < extraHeaderNames.length; ++i) {
                
                encoder1.encode(extraHeaderNames[i], 8 + 8 * i, false);
            }
        }
        encoder0.encode(finalUrl, 232, false);
    }

}
