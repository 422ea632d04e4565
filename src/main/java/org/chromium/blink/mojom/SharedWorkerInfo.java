/*
 * Wire struct holding four required references for a shared worker: a URL, WorkerOptions, an array
 * of ContentSecurityPolicy entries and a FetchClientSettingsObject. decode reads the data header
 * and follows each pointer to decode the nested value. encode writes the same four pointers back
 * at the same offsets.
 */
package org.chromium.blink.mojom;

public final class SharedWorkerInfo extends org.chromium.mojo.bindings.Struct {

    /**
     * 40 bytes: an 8-byte data header plus four 8-byte pointer slots at offsets 8, 16, 24 and 32.
     */
    private static final int STRUCT_SIZE = 40;
    private static final int URL_OFFSET = 8;
    private static final int OPTIONS_OFFSET = 16;
    private static final int CONTENT_SECURITY_POLICIES_OFFSET = 24;
    private static final int FETCH_CLIENT_SETTINGS_OFFSET = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.url.mojom.Url url;
    public WorkerOptions options;
    public org.chromium.network.mojom.ContentSecurityPolicy[] contentSecurityPolicies;
    public FetchClientSettingsObject fetchClientSettings;

    public SharedWorkerInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedWorkerInfo() {
        this(0);
    }

    public static SharedWorkerInfo decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SharedWorkerInfo result = new SharedWorkerInfo(mainDataHeader.elementsOrVersion);
            // Every pointer is read as non-nullable, so a missing field makes decoding fail
            // instead of leaving a null in result.
            result.url = org.chromium.url.mojom.Url.decode(decoder0.readPointer(URL_OFFSET, false));
            result.options = WorkerOptions.decode(decoder0.readPointer(OPTIONS_OFFSET, false));
            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(CONTENT_SECURITY_POLICIES_OFFSET, false);
                // -1 means the array length is not fixed. Whatever count the array header declares
                // sizes the Java array, and a count of zero gives an empty array.
                org.chromium.mojo.bindings.DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.contentSecurityPolicies = new org.chromium.network.mojom.ContentSecurityPolicy[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                    // Each element is a non-nullable pointer in its own 8-byte slot after the
                    // array's 8-byte header. For example, element 0 is at offset 8 and element 2
                    // is at offset 24.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                    result.contentSecurityPolicies[i1] = org.chromium.network.mojom.ContentSecurityPolicy.decode(decoder2);
                }
            }
            result.fetchClientSettings = FetchClientSettingsObject.decode(decoder0.readPointer(FETCH_CLIENT_SETTINGS_OFFSET, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(url, URL_OFFSET, false);
        encoder0.encode(options, OPTIONS_OFFSET, false);
        // A non-null array gets a pointer array of the same length, with each entry written at the
        // slot that decode reads it from. A null array goes to encodeNullPointer with nullable set
        // to false.
        if (contentSecurityPolicies != null) {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(contentSecurityPolicies.length, CONTENT_SECURITY_POLICIES_OFFSET, -1);
            for (int i0 = 0; i0 < contentSecurityPolicies.length; ++i0) {
                encoder1.encode(contentSecurityPolicies[i0], i0 * 8 + 8, false);
            }
        } else {
            encoder0.encodeNullPointer(CONTENT_SECURITY_POLICIES_OFFSET, false);
        }
        encoder0.encode(fetchClientSettings, FETCH_CLIENT_SETTINGS_OFFSET, false);
    }
}
