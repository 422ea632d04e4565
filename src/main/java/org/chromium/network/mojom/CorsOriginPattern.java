/*
 * Describes one origin pattern, packed into a 40-byte Mojo struct, as a scheme, a host, a port and
 * three enum ints for domain matching, port matching and priority. decode reads the two strings as
 * non-nullable and the port as a 16-bit short, and it checks each enum through its own class
 * before storing it. encode writes the same offsets back without any validation.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Represents a pattern of |<scheme>://[*./]<domain>:<port>|.
 */
public final class CorsOriginPattern extends Struct {

    /**
     * Two string pointers sit at 8 and 16, then the short at 24 with two bytes of padding, then
     * ints at 28, 32 and 36, ending at 40.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String scheme;

    public String host;

    /**
     * A Java short is signed, so ports above 32767 are held as negative numbers; for example,
     * 65535 is stored as -1.
     */
    public short port;

    public int domainMatchMode;

    public int portMatchMode;

    public int priority;

    public CorsOriginPattern(int version) {
        super(STRUCT_SIZE, version);
        this.port = (short) 0;
    }
    public CorsOriginPattern() {
        this(0);
    }

    public static CorsOriginPattern decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int mainDataStructVersion = mainDataHeader.elementsOrVersion;
            CorsOriginPattern result = new CorsOriginPattern(mainDataStructVersion);
            
            result.scheme = decoder0.readString(8, false);
            
            result.host = decoder0.readString(16, false);
            
            result.port = decoder0.readShort(24);
            
            // Each enum is validated before assignment, so the first unknown mode or priority
            // throws DeserializationException and no result is returned.
            int intValue0 = decoder0.readInt(28);
            CorsDomainMatchMode.validate(intValue0);
            result.domainMatchMode = CorsDomainMatchMode.toInt(intValue0);
            
            int intValue1 = decoder0.readInt(32);
            CorsPortMatchMode.validate(intValue1);
            result.portMatchMode = CorsPortMatchMode.toInt(intValue1);
            
            int intValue2 = decoder0.readInt(36);
            CorsOriginAccessMatchPriority.validate(intValue2);
            result.priority = CorsOriginAccessMatchPriority.toInt(intValue2);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(this.scheme, 8, false);
        
        encoder1.encode(this.host, 16, false);
        
        encoder1.encode(this.port, 24);
        
        encoder1.encode(this.domainMatchMode, 28);
        
        encoder1.encode(this.portMatchMode, 32);
        
        encoder1.encode(this.priority, 36);
    }

}
