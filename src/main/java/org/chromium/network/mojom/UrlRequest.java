/*
 * Holds the parameters of one URL request and converts them to and from a fixed 240-byte Mojo
 * struct layout. decode reads each field from the offset encode writes it to, and returns null
 * only when given a null decoder. Nine int fields and each sourceTypes element are passed through
 * a validate method, and those nine ints are then converted by their type's conversion method
 * before being stored. Sixteen booleans are packed as bits into bytes 32 and 33, while pointers,
 * strings and arrays take 8 bytes each. encode performs no checks, so values are only validated
 * when the receiving side decodes them.
 */
package org.chromium.network.mojom;

import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/**
 * Mojo struct describing a URL request.
 */
public final class UrlRequest extends org.chromium.mojo.bindings.Struct {

    /**
     * 240 = offset 232 of parentNetLogSource, the last field, plus its 8-byte pointer.
     */
    private static final int STRUCT_SIZE = 240;
    private static final int STRUCT_VERSION = 0;
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
        new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, STRUCT_VERSION);
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
        DEFAULT_STRUCT_INFO,
    };
    /**
     * Field order here does not set the wire layout; only the offsets in decode and encode do,
     * e.g. requestContextId is declared before priority but lives at 136, after priority at 96.
     */
    public String method;
    public org.chromium.url.mojom.Url url;
    public SiteForCookies siteForCookies;
    public boolean updateFirstPartyUrlOnRedirect;
    public boolean skipServiceWorker;
    public boolean allowCredentials;
    public boolean ignoreCookies = false;
    public boolean reportRawHeaders;
    public boolean preserveFragmentOnRedirect;
    public boolean enableLoadTiming;
    public boolean enableUploadProgress;
    public boolean isMainFrame;
    public boolean isNavigation;
    public boolean hasUserGesture;
    public boolean enableMixedContentCheck;
    public boolean isOutermostMainFrame;
    public boolean hasUserActivation;
    public boolean shouldEnableCorsPreflight;
    public boolean shouldBypassPreflightCache;
    /**
     * Must lie in 0 to 7 to survive decoding, because UrlRequestReferrerPolicy.validate rejects
     * anything else.
     */
    public int referrerPolicy;
    public Origin requestInitiator;
    /**
     * Required array; each element is read as a non-nullable pointer.
     */
    public Url[] urlChain;
    public Origin topFrameOrigin;
    public Url referrerUrl;
    public HttpRequestHeaders headers2;
    public HttpRequestHeaders corsExemptHeaders;
    public int loadFlags;
    public int resourceType;
    public int requestContextId;
    public int renderFrameId;
    public int priority;
    public int corsPreflightPolicy;
    public int mode;
    public int credentialsMode;
    public int redirectMode;
    public int destination;
    public String integrityMetadata;
    public UrlRequestBody requestBody;
    public UnguessableToken devToolsToken;
    public UnguessableToken clientSecurityToken;
    public String fetchWindowId;
    public String auxiliaryId;
    public int fetchDestination;
    public int ipAddressSpace;
    public TrustedUrlRequestParams trustedParams;
    public UnguessableToken trustTokenClientToken;
    public TrustTokenParams trustTokenParams;
    public WebBundleTokenParams webBundleTokenParams;
    /**
     * May be null after decoding; every element that is present must pass SourceType.validate.
     */
    public int[] sourceTypes;
    public NetLogSource netLogSource;
    public NetLogSource parentNetLogSource;

    public UrlRequest(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Returns null for a null decoder; stack depth is balanced in finally even when a read or
     * validate call throws.
     */
    public static UrlRequest decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            UrlRequest result = new UrlRequest(mainHeader.elementsOrVersion);
            result.method = decoder0.readString(8, false);
            result.url = org.chromium.url.mojom.Url.decode(decoder0.readPointer(16, false));
            result.siteForCookies = SiteForCookies.decode(decoder0.readPointer(24, false));
            // Booleans are single bits: bits 0 to 7 of byte 32 hold the first eight flags and bits
            // 0 to 7 of byte 33 the next eight, so shouldBypassPreflightCache is bit 7 of byte 33;
            // bytes 34 and 35 are neither read nor written.
            result.updateFirstPartyUrlOnRedirect = decoder0.readBoolean(32, 0);
            result.skipServiceWorker = decoder0.readBoolean(32, 1);
            result.allowCredentials = decoder0.readBoolean(32, 2);
            result.ignoreCookies = decoder0.readBoolean(32, 3);
            result.reportRawHeaders = decoder0.readBoolean(32, 4);
            result.preserveFragmentOnRedirect = decoder0.readBoolean(32, 5);
            result.enableLoadTiming = decoder0.readBoolean(32, 6);
            result.enableUploadProgress = decoder0.readBoolean(32, 7);
            result.isMainFrame = decoder0.readBoolean(33, 0);
            result.isNavigation = decoder0.readBoolean(33, 1);
            result.hasUserGesture = decoder0.readBoolean(33, 2);
            result.enableMixedContentCheck = decoder0.readBoolean(33, 3);
            result.isOutermostMainFrame = decoder0.readBoolean(33, 4);
            result.hasUserActivation = decoder0.readBoolean(33, 5);
            result.shouldEnableCorsPreflight = decoder0.readBoolean(33, 6);
            result.shouldBypassPreflightCache = decoder0.readBoolean(33, 7);
            // An out-of-range referrer policy, e.g. 8, makes validate throw
            // DeserializationException and aborts the whole decode; normalize then returns the
            // value unchanged.
            result.referrerPolicy = decoder0.readInt(36);
            UrlRequestReferrerPolicy.validate(result.referrerPolicy);
            result.referrerPolicy = UrlRequestReferrerPolicy.normalize(result.referrerPolicy);
            // Nullable pointer: requestInitiator may be absent, unlike url and siteForCookies
            // above.
            result.requestInitiator = Origin.decode(decoder0.readPointer(40, true));
            {
                // Element i's pointer is at 8 + i * 8 within the array, after its 8-byte header,
                // e.g. the second URL (i = 1) at 16.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(48, false);
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.urlChain = new Url[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                    result.urlChain[i1] = Url.decode(decoder2);
                }
            }
            result.topFrameOrigin = Origin.decode(decoder0.readPointer(56, true));
            result.referrerUrl = Url.decode(decoder0.readPointer(64, false));
            result.headers2 = HttpRequestHeaders.decode(decoder0.readPointer(72, false));
            result.corsExemptHeaders = HttpRequestHeaders.decode(decoder0.readPointer(80, false));
            // loadFlags, resourceType, requestContextId and renderFrameId are stored as read; no
            // validate call is made for them.
            result.loadFlags = decoder0.readInt(88);
            result.resourceType = decoder0.readInt(92);
            // Each enum-like int from here to ipAddressSpace is validated first and then passed
            // through its type's conversion method (toValue, toInt or toKnownValue) before being
            // stored; a failing validate ends the decode.
            result.priority = decoder0.readInt(96);
            RequestPriority.validate(result.priority);
            result.priority = RequestPriority.toValue(result.priority);
            result.corsPreflightPolicy = decoder0.readInt(100);
            CorsPreflightPolicy.validate(result.corsPreflightPolicy);
            result.corsPreflightPolicy = CorsPreflightPolicy.toInt(result.corsPreflightPolicy);
            result.mode = decoder0.readInt(104);
            RequestMode.validate(result.mode);
            result.mode = RequestMode.toValue(result.mode);
            result.credentialsMode = decoder0.readInt(108);
            CredentialsMode.validate(result.credentialsMode);
            result.credentialsMode = CredentialsMode.toInt(result.credentialsMode);
            result.redirectMode = decoder0.readInt(112);
            RedirectMode.validate(result.redirectMode);
            result.redirectMode = RedirectMode.toKnownValue(result.redirectMode);
            result.destination = decoder0.readInt(116);
            RequestDestination.validate(result.destination);
            result.destination = RequestDestination.toValue(result.destination);
            // integrityMetadata is a required string, while fetchWindowId and auxiliaryId below
            // are read as nullable.
            result.integrityMetadata = decoder0.readString(120, false);
            result.requestBody = UrlRequestBody.decode(decoder0.readPointer(128, true));
            result.requestContextId = decoder0.readInt(136);
            result.renderFrameId = decoder0.readInt(140);
            result.devToolsToken = UnguessableToken.decode(decoder0.readPointer(144, true));
            result.clientSecurityToken = UnguessableToken.decode(decoder0.readPointer(152, true));
            result.fetchWindowId = decoder0.readString(160, true);
            result.auxiliaryId = decoder0.readString(168, true);
            // fetchDestination is checked against RequestDestination, the same type as destination
            // at 116.
            result.fetchDestination = decoder0.readInt(176);
            RequestDestination.validate(result.fetchDestination);
            result.fetchDestination = RequestDestination.toValue(result.fetchDestination);
            result.ipAddressSpace = decoder0.readInt(180);
            IpAddressSpace.validate(result.ipAddressSpace);
            result.ipAddressSpace = IpAddressSpace.toInt(result.ipAddressSpace);
            result.trustedParams = TrustedUrlRequestParams.decode(decoder0.readPointer(184, true));
            result.trustTokenClientToken = UnguessableToken.decode(decoder0.readPointer(192, true));
            result.trustTokenParams = TrustTokenParams.decode(decoder0.readPointer(200, true));
            result.webBundleTokenParams = WebBundleTokenParams.decode(decoder0.readPointer(208, true));
            // sourceTypes may come back null, so the element check runs only when an array is
            // present.
            result.sourceTypes = decoder0.readInts(216, 1, -1);
            if (result.sourceTypes != null) {
                for (int i1 = 0; i1 < result.sourceTypes.length; ++i1) {
                    SourceType.validate(result.sourceTypes[i1]);
                }
            }
            result.netLogSource = NetLogSource.decode(decoder0.readPointer(224, true));
            result.parentNetLogSource = NetLogSource.decode(decoder0.readPointer(232, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // Writes every field at the same offset and bit that decode reads it from; nothing is
        // validated here, so an invalid value such as referrerPolicy 9 is written as-is and only
        // rejected when decoded.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(method, 8, false);
        encoder0.encode(url, 16, false);
        encoder0.encode(siteForCookies, 24, false);
        encoder0.encode(updateFirstPartyUrlOnRedirect, 32, 0);
        encoder0.encode(skipServiceWorker, 32, 1);
        encoder0.encode(allowCredentials, 32, 2);
        encoder0.encode(ignoreCookies, 32, 3);
        encoder0.encode(reportRawHeaders, 32, 4);
        encoder0.encode(preserveFragmentOnRedirect, 32, 5);
        encoder0.encode(enableLoadTiming, 32, 6);
        encoder0.encode(enableUploadProgress, 32, 7);
        encoder0.encode(isMainFrame, 33, 0);
        encoder0.encode(isNavigation, 33, 1);
        encoder0.encode(hasUserGesture, 33, 2);
        encoder0.encode(enableMixedContentCheck, 33, 3);
        encoder0.encode(isOutermostMainFrame, 33, 4);
        encoder0.encode(hasUserActivation, 33, 5);
        encoder0.encode(shouldEnableCorsPreflight, 33, 6);
        encoder0.encode(shouldBypassPreflightCache, 33, 7);
        encoder0.encode(referrerPolicy, 36);
        encoder0.encode(requestInitiator, 40, true);
        // A null urlChain goes through encodeNullPointer; otherwise each Url is written at 8 + i *
        // 8 in a pointer array of matching length.
        if (urlChain == null) {
            encoder0.encodeNullPointer(48, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(urlChain.length, 48, -1);
            for (int i0 = 0; i0 < urlChain.length; ++i0) {
                encoder1.encode(urlChain[i0], 8 + i0 * 8, false);
            }
        }
        encoder0.encode(topFrameOrigin, 56, true);
        encoder0.encode(referrerUrl, 64, false);
        encoder0.encode(headers2, 72, false);
        encoder0.encode(corsExemptHeaders, 80, false);
        encoder0.encode(loadFlags, 88);
        encoder0.encode(resourceType, 92);
        encoder0.encode(priority, 96);
        encoder0.encode(corsPreflightPolicy, 100);
        encoder0.encode(mode, 104);
        encoder0.encode(credentialsMode, 108);
        encoder0.encode(redirectMode, 112);
        encoder0.encode(destination, 116);
        encoder0.encode(integrityMetadata, 120, false);
        encoder0.encode(requestBody, 128, true);
        encoder0.encode(requestContextId, 136);
        encoder0.encode(renderFrameId, 140);
        encoder0.encode(devToolsToken, 144, true);
        encoder0.encode(clientSecurityToken, 152, true);
        encoder0.encode(fetchWindowId, 160, true);
        encoder0.encode(auxiliaryId, 168, true);
        encoder0.encode(fetchDestination, 176);
        encoder0.encode(ipAddressSpace, 180);
        encoder0.encode(trustedParams, 184, true);
        encoder0.encode(trustTokenClientToken, 192, true);
        encoder0.encode(trustTokenParams, 200, true);
        encoder0.encode(webBundleTokenParams, 208, true);
        encoder0.encode(sourceTypes, 216, 1, -1);
        encoder0.encode(netLogSource, 224, true);
        encoder0.encode(parentNetLogSource, 232, true);
    }

    /**
     * Builds a version-0 request with Java default field values.
     */
    public UrlRequest() {
        this(STRUCT_VERSION);
    }

}
