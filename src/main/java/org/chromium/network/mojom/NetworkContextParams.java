/*
 * Holds the settings a network context is built from and converts them to and from the Mojo wire
 * form: a 224-byte struct body behind an 8-byte header. decode reads each field at a fixed byte
 * offset from a Decoder, and encode writes the same fields at the same offsets, so a field's
 * offset, width and nullability flag must be changed in both places together. Nested structs, the
 * inline union, interface handles and the three pointer arrays are handed to their own decoders or
 * to the Encoder. The constructor fills defaults, and decode then overwrites each field from the
 * message.
 */
package org.chromium.network.mojom;

import org.chromium.mojo_base.mojom.TimeDelta;

public final class NetworkContextParams extends org.chromium.mojo.bindings.Struct {

    /**
     * Size of the struct including its 8-byte header; the last field, filePaths, is a pointer at
     * 216 that ends exactly at 224.
     */
    private static final int STRUCT_SIZE = 224;
    /**
     * Lists a single entry, size 224 and version 0, so readAndValidateDataHeader in decode checks
     * incoming headers against this one pair.
     */
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(224, 0)};
    /**
     * The header that encode writes, which makes every encoded message version 0 of 224 bytes.
     */
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String userAgent;

    public String acceptLanguage;

    public boolean enableCache;

    public boolean enableHttp2;

    public boolean enableQuic;

    public boolean enableSpdy;

    public boolean ignoreCertErrors;

    public boolean bypassHsts;

    public boolean enablePreconnect;

    public boolean allowFileUrls;

    public boolean enableReferrers;

    public boolean allowAnyBypass;

    public boolean enableMemoryCache;

    public boolean allowCredentials;

    public boolean enableDiskCache;

    /**
     * Kept as a plain int: decode passes the raw value through SctAuditingMode.validate and
     * toValue before storing it, while encode writes whatever is held here at offset 132.
     */
    public int sctAuditingMode;

    public boolean enableWebSocket;

    public boolean enablePrefetch;

    public boolean enableSecureDns;

    public boolean requireCtCompliance;

    public boolean enableProxyAuth;

    public boolean enableDeviceBound;

    public boolean flagByte26Bit3;

    public boolean useDnsClient;

    /**
     * A 4-byte int at offset 28, defaulting to 0 in the constructor.
     */
    public int maxConnectionsPerProxy;

    public String keyLogFilePath;

    public String proxyServer;

    public org.chromium.proxy_resolver.mojom.ProxyResolverFactory proxyResolverFactory;

    /**
     * A union that is stored inline in the struct at offset 48 rather than behind a pointer,
     * taking the 16 bytes up to offset 64.
     */
    public TransferableDirectory transferableDirectory;

    public HttpCacheBackendFileOperationsFactory httpCacheFileOperationsFactory;

    public SslConfig sslConfig;

    public org.chromium.mojo.bindings.InterfaceRequest<SslConfigClient> sslConfigClientRequest;

    public org.chromium.mojo.bindings.InterfaceRequest<ProxyConfigClient> proxyConfigClientRequest;

    public ProxyConfigWithAnnotation proxyConfigWithAnnotation;

    public CustomProxyConfig customProxyConfig;

    public org.chromium.mojo.bindings.InterfaceRequest<CustomProxyConfigClient>
            customProxyConfigClientRequest;

    public CustomProxyConnectionObserver customProxyConnectionObserver;

    public ProxyConfigPollerClient proxyConfigPollerClient;

    public ProxyErrorClient proxyErrorClient;

    public CtPolicy ctPolicy;

    public CertVerifierServiceRemoteParams certVerifierServiceRemoteParams;

    public CookieManagerParams cookieManagerParams;

    public org.chromium.mojo.bindings.InterfaceRequest<CookieManager> cookieManagerRequest;

    public org.chromium.mojo_base.mojom.TimeDelta timeDelta;

    /**
     * The three arrays are written as pointers at 184, 192 and 200; in encode a null array becomes
     * a null pointer.
     */
    public CorsOriginAccessPatterns[] corsOriginAccessPatterns;

    public String[] additionalNames;

    public String[] blockedNames;

    public HttpAuthStaticNetworkContextParams httpAuthStaticParams;

    public NetworkContextFilePaths filePaths;

    public NetworkContextParams() {
        // Uses version 0, the only version listed in VERSION_ARRAY.
        this(0);
    }

    /**
     * Sets the defaults for a new struct; decode passes the version from the incoming header and
     * then replaces every field. useDnsClient and the reference fields are not set here, so they
     * keep Java's defaults of false, 0 or null.
     */
    public NetworkContextParams(int version) {
        super(STRUCT_SIZE, version);
        this.enableCache = true;
        this.enableHttp2 = true;
        this.enableQuic = true;
        this.enableSpdy = true;
        this.ignoreCertErrors = false;
        this.bypassHsts = false;
        this.enablePreconnect = true;
        this.maxConnectionsPerProxy = 0;
        this.allowFileUrls = false;
        this.enableReferrers = false;
        this.allowAnyBypass = true;
        this.enableMemoryCache = false;
        this.allowCredentials = false;
        this.enableDiskCache = false;
        this.sctAuditingMode = 0;
        this.enableWebSocket = false;
        this.enablePrefetch = false;
        this.enableSecureDns = false;
        this.requireCtCompliance = false;
        this.enableProxyAuth = false;
        this.enableDeviceBound = false;
        this.flagByte26Bit3 = false;
    }

    /**
     * Returns null for a null decoder. Otherwise it reads the header, builds a struct of the
     * version that header carries and reads every field at its offset. Any exception from the
     * decoder propagates out of this method.
     */
    public static NetworkContextParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Raises the decoder's nesting depth for this struct; the finally block lowers it again
        // even when a read throws, so nested decodes stay balanced.
        decoder0.increaseStackDepth();
        try {
            NetworkContextParams result = new NetworkContextParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // Offsets start at 8 because the first 8 bytes hold the data header; false marks the
            // string as required rather than nullable.
            result.userAgent = decoder0.readString(8, false);

            result.acceptLanguage = decoder0.readString(16, false);

            // Boolean fields are packed as single bits in bytes 24 to 26.
            result.enableCache = decoder0.readBoolean(24, 0);

            result.enableHttp2 = decoder0.readBoolean(24, 1);

            result.enableQuic = decoder0.readBoolean(24, 2);

            result.enableSpdy = decoder0.readBoolean(24, 3);

            result.ignoreCertErrors = decoder0.readBoolean(24, 4);

            result.bypassHsts = decoder0.readBoolean(24, 5);

            result.enablePreconnect = decoder0.readBoolean(24, 6);

            result.allowFileUrls = decoder0.readBoolean(24, 7);

            // Byte 24 is full after bit 7, so the ninth flag starts byte 25 at bit 0.
            result.enableReferrers = decoder0.readBoolean(25, 0);

            result.allowAnyBypass = decoder0.readBoolean(25, 1);

            result.enableMemoryCache = decoder0.readBoolean(25, 2);

            result.allowCredentials = decoder0.readBoolean(25, 3);

            result.enableDiskCache = decoder0.readBoolean(25, 4);

            result.enableWebSocket = decoder0.readBoolean(25, 5);

            result.enablePrefetch = decoder0.readBoolean(25, 6);

            result.enableSecureDns = decoder0.readBoolean(25, 7);

            result.requireCtCompliance = decoder0.readBoolean(26, 0);

            result.enableProxyAuth = decoder0.readBoolean(26, 1);

            // Byte 26 is read in the order bits 3 then 2; each read is independent, so only the
            // bit assigned to each field matters, and encode uses the same bit for each.
            result.flagByte26Bit3 = decoder0.readBoolean(26, 3);
            result.enableDeviceBound = decoder0.readBoolean(26, 2);

            result.useDnsClient = decoder0.readBoolean(26, 4);

            // Byte 27 stays unused so that this 4-byte int starts aligned at 28.
            result.maxConnectionsPerProxy = decoder0.readInt(28);

            result.proxyServer = decoder0.readString(32, false);

            // A nullable interface handle at 40 that fills 8 bytes up to 48; MANAGER is what turns
            // the handle back into a ProxyResolverFactory.
            result.proxyResolverFactory =
                    decoder0.readServiceInterface(40, true, org.chromium.proxy_resolver.mojom.ProxyResolverFactory.MANAGER);

            // Passed the offset rather than a pointer because the union lives inline at 48.
            result.transferableDirectory = TransferableDirectory.decode(decoder0, 48);

            result.httpCacheFileOperationsFactory = decoder0.readServiceInterface(
                    64, true, HttpCacheBackendFileOperationsFactory.MANAGER);

            // Nested structs are reached through an 8-byte pointer; true allows the pointer to be
            // null for this field.
            result.sslConfig = SslConfig.decode(decoder0.readPointer(72, true));

            // Interface requests take 4 bytes, so the requests at 80 and 84 share one 8-byte slot,
            // while service interfaces such as those at 108, 116 and 124 take 8 bytes each.
            result.sslConfigClientRequest = decoder0.readInterfaceRequest(80, true);

            result.proxyConfigClientRequest = decoder0.readInterfaceRequest(84, true);

            result.proxyConfigWithAnnotation =
                    ProxyConfigWithAnnotation.decode(decoder0.readPointer(88, true));

            result.customProxyConfig = CustomProxyConfig.decode(decoder0.readPointer(96, true));

            result.customProxyConfigClientRequest = decoder0.readInterfaceRequest(104, true);

            result.customProxyConnectionObserver =
                    decoder0.readServiceInterface(108, true, CustomProxyConnectionObserver.MANAGER);

            result.proxyConfigPollerClient = decoder0.readServiceInterface(
                    116, true, ProxyConfigPollerClient.pollerClientManager);

            result.proxyErrorClient =
                    decoder0.readServiceInterface(124, true, ProxyErrorClient.errorClientManager);

            // The int at 132 follows the last 8-byte interface slot, which ends at 132, and is
            // validated before it is stored.
            int i1 = decoder0.readInt(132);
            SctAuditingMode.validate(i1);
            result.sctAuditingMode = SctAuditingMode.toValue(i1);

            result.ctPolicy = CtPolicy.decode(decoder0.readPointer(136, true));

            // One of the few struct pointers read with false, which marks it as required.
            result.certVerifierServiceRemoteParams =
                    CertVerifierServiceRemoteParams.decode(decoder0.readPointer(144, false));

            result.cookieManagerParams = CookieManagerParams.decode(decoder0.readPointer(152, true));

            result.cookieManagerRequest = decoder0.readInterfaceRequest(160, true);

            result.keyLogFilePath = decoder0.readString(168, false);

            result.timeDelta = TimeDelta.decode(decoder0.readPointer(176, true));

            {
                // Follows the pointer to the array and reads its header, which supplies the
                // element count. Element i's pointer sits at 8*i+8 past the array start, after the
                // 8-byte array header; element 2, for example, is read at offset 24.
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(184, false);
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.corsOriginAccessPatterns = new CorsOriginAccessPatterns[si1.elementsOrVersion];
                for (int i = 0; i < si1.elementsOrVersion; ++i) {
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 * i + 8, false);
                    result.corsOriginAccessPatterns[i] = CorsOriginAccessPatterns.decode(decoder2);
                }
            }
            // The string arrays at 192 and 200 use the same layout, with each element read as a
            // required string; decoder1 and si1 are reused for the second array.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(192, false);
            org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
            result.additionalNames = new String[si1.elementsOrVersion];
            for (int i = 0; i < si1.elementsOrVersion; ++i) {
                result.additionalNames[i] = decoder1.readString(8 * i + 8, false);
            }
            decoder1 = decoder0.readPointer(200, false);
            si1 = decoder1.readDataHeaderForPointerArray(-1);
            result.blockedNames = new String[si1.elementsOrVersion];
            for (int i = 0; i < si1.elementsOrVersion; ++i) {
                result.blockedNames[i] = decoder1.readString(8 * i + 8, false);
            }

            result.httpAuthStaticParams =
                    HttpAuthStaticNetworkContextParams.decode(decoder0.readPointer(208, true));

            // The last field: a pointer at 216 whose 8 bytes end at STRUCT_SIZE.
            result.filePaths = NetworkContextFilePaths.decode(decoder0.readPointer(216, true));
            return result;
        } finally {
            // Balances the increaseStackDepth call on every exit path, including exceptions.
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        // Writes the header from DEFAULT_STRUCT_INFO and returns an encoder positioned at the
        // struct start, so the offsets below match those read by decode.
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.userAgent, 8, false);
        encoder1.encode(this.acceptLanguage, 16, false);
        // Each boolean is written into the same byte and bit that decode reads it from.
        encoder1.encode(this.enableCache, 24, 0);
        encoder1.encode(this.enableHttp2, 24, 1);
        encoder1.encode(this.enableQuic, 24, 2);
        encoder1.encode(this.enableSpdy, 24, 3);
        encoder1.encode(this.ignoreCertErrors, 24, 4);
        encoder1.encode(this.bypassHsts, 24, 5);
        encoder1.encode(this.enablePreconnect, 24, 6);
        encoder1.encode(this.allowFileUrls, 24, 7);
        encoder1.encode(this.enableReferrers, 25, 0);
        encoder1.encode(this.allowAnyBypass, 25, 1);
        encoder1.encode(this.enableMemoryCache, 25, 2);
        encoder1.encode(this.allowCredentials, 25, 3);
        encoder1.encode(this.enableDiskCache, 25, 4);
        encoder1.encode(this.enableWebSocket, 25, 5);
        encoder1.encode(this.enablePrefetch, 25, 6);
        encoder1.encode(this.enableSecureDns, 25, 7);
        encoder1.encode(this.requireCtCompliance, 26, 0);
        encoder1.encode(this.enableProxyAuth, 26, 1);
        // Bit 3 is written before bit 2, matching decode's bit for each field.
        encoder1.encode(this.flagByte26Bit3, 26, 3);
        encoder1.encode(this.enableDeviceBound, 26, 2);
        encoder1.encode(this.useDnsClient, 26, 4);
        encoder1.encode(this.maxConnectionsPerProxy, 28);
        encoder1.encode(this.proxyServer, 32, false);
        // The MANAGER argument lets the encoder turn the interface object into a handle in the
        // 8-byte slot at 40.
        encoder1.encode(this.proxyResolverFactory, 40, true,
                org.chromium.proxy_resolver.mojom.ProxyResolverFactory.MANAGER);
        // Written inline at 48, matching decode's TransferableDirectory.decode(decoder0, 48).
        encoder1.encode(this.transferableDirectory, 48, true);
        encoder1.encode(this.httpCacheFileOperationsFactory, 64, true,
                HttpCacheBackendFileOperationsFactory.MANAGER);

        encoder1.encode(this.sslConfig, 72, true);
        encoder1.encode(this.sslConfigClientRequest, 80, true);

        encoder1.encode(this.proxyConfigClientRequest, 84, true);

        encoder1.encode(this.proxyConfigWithAnnotation, 88, true);
        encoder1.encode(this.customProxyConfig, 96, true);

        encoder1.encode(this.customProxyConfigClientRequest, 104, true);

        encoder1.encode(this.customProxyConnectionObserver, 108, true,
                CustomProxyConnectionObserver.MANAGER);
        encoder1.encode(this.proxyConfigPollerClient, 116, true,
                ProxyConfigPollerClient.pollerClientManager);
        encoder1.encode(this.proxyErrorClient, 124, true, ProxyErrorClient.errorClientManager);
        encoder1.encode(this.sctAuditingMode, 132);
        encoder1.encode(this.ctPolicy, 136, true);
        encoder1.encode(this.certVerifierServiceRemoteParams, 144, false);
        encoder1.encode(this.cookieManagerParams, 152, true);
        encoder1.encode(this.cookieManagerRequest, 160, true);
        encoder1.encode(this.keyLogFilePath, 168, false);
        encoder1.encode(this.timeDelta, 176, true);
        // A null array is written as a null pointer. Otherwise encodePointerArray reserves an
        // array of that length and returns an encoder for it, and element i is written at 8*i+8.
        if (this.corsOriginAccessPatterns == null) {
            encoder1.encodeNullPointer(184, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 =
                    encoder1.encodePointerArray(this.corsOriginAccessPatterns.length, 184, -1);
            for (int i = 0; i < this.corsOriginAccessPatterns.length; ++i) {
                encoder2.encode(this.corsOriginAccessPatterns[i], 8 * i + 8, false);
            }
        }
        // Same layout for the required strings at 192, and again at 200 for blockedNames.
        if (this.additionalNames == null) {
            encoder1.encodeNullPointer(192, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 =
                    encoder1.encodePointerArray(this.additionalNames.length, 192, -1);
            for (int i = 0; i < this.additionalNames.length; ++i) {
                encoder2.encode(this.additionalNames[i], 8 * i + 8, false);
            }
        }
        if (this.blockedNames == null) {
            encoder1.encodeNullPointer(200, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder2 =
                    encoder1.encodePointerArray(this.blockedNames.length, 200, -1);
            for (int i = 0; i < this.blockedNames.length; ++i) {
                encoder2.encode(this.blockedNames[i], 8 * i + 8, false);
            }
        }
        encoder1.encode(this.httpAuthStaticParams, 208, true);
        // The final slot at 216; nothing is written past byte 224.
        encoder1.encode(this.filePaths, 216, true);
    }
}
