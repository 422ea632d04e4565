/*
 * Holds an enforced and a report-only embedder policy value in a 32-byte Mojo struct, each with an
 * optional reporting endpoint. decode checks both ints through
 * CrossOriginEmbedderPolicyValue.validate before storing them, and it reads both endpoints as
 * nullable strings. encode writes the four fields back at the same offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Cross-origin embedder policy values and their reporting endpoints.
 */
public final class CrossOriginEmbedderPolicy extends Struct {

    /**
     * Two ints at 8 and 12 followed by two string pointers at 16 and 24 make 32 bytes.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Both policy ints stay 0 until decode stores validated values in them.
     */
    public int value = 0;

    /**
     * Same as "value", but for the report-only CrossOriginEmbedderPolicy.
     *
     */
    public int reportOnlyValue = 0;

    public String reportingEndpoint;

    public String reportOnlyReportingEndpoint;

    public CrossOriginEmbedderPolicy(int version) {
        super(STRUCT_SIZE, version);
    }
    public CrossOriginEmbedderPolicy() {
        this(0);
    }

    public static CrossOriginEmbedderPolicy decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int mainDataStructVersion = mainDataHeader.elementsOrVersion;
            CrossOriginEmbedderPolicy result = new CrossOriginEmbedderPolicy(mainDataStructVersion);
            
            int intValue0 = decoder0.readInt(8);
            CrossOriginEmbedderPolicyValue.validate(intValue0);
            result.value = CrossOriginEmbedderPolicyValue.toRaw(intValue0);
            
            int intValue1 = decoder0.readInt(12);
            CrossOriginEmbedderPolicyValue.validate(intValue1);
            result.reportOnlyValue = CrossOriginEmbedderPolicyValue.toRaw(intValue1);
            
            // The true argument marks the endpoint as nullable, so a message without a reporting
            // endpoint decodes to null here instead of failing.
            result.reportingEndpoint = decoder0.readString(16, true);
            
            result.reportOnlyReportingEndpoint = decoder0.readString(24, true);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(this.value, 8);
        
        encoder1.encode(this.reportOnlyValue, 12);
        
        // Endpoints are also written as nullable, so a null endpoint is allowed when encoding as
        // well as when decoding.
        encoder1.encode(this.reportingEndpoint, 16, true);
        
        encoder1.encode(this.reportOnlyReportingEndpoint, 24, true);
    }

}
