/*
 * Describes a CORS failure as a 40-byte Mojo struct: an error code, the failed parameter string,
 * two address-space values, a preflight flag and an UnguessableToken. decode checks the three enum
 * ints through CorsError and IpAddressSpace before storing them, and it reads the string and the
 * token as non-nullable pointers. encode writes the same slots back. Field offsets follow size
 * packing, not the order in which the fields are declared.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Contains extra information about CORS failures.
 */
public final class CorsErrorStatus extends Struct {

    /**
     * The layout is ints at 8 and 12, the string pointer at 16, an int at 24, the boolean in bit 0
     * at 28 and the token pointer at 32, and 32 + 8 = 40.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int corsError;

    public String failedParameter;

    public int resourceAddressSpace;

    public int initiatorAddressSpace;
    public boolean preflightAllowed = false;

    public UnguessableToken token;

    public CorsErrorStatus(int version) {
        super(STRUCT_SIZE, version);
        // A new object starts with both address-space fields at 3, and decode overwrites them with
        // the values read from the message.
        this.resourceAddressSpace = 3;
        this.initiatorAddressSpace = 3;
    }
    public CorsErrorStatus() {
        this(0);
    }

    public static CorsErrorStatus decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int mainDataStructVersion = mainDataHeader.elementsOrVersion;
            CorsErrorStatus result = new CorsErrorStatus(mainDataStructVersion);
            
            int intValue0 = decoder0.readInt(8);
            CorsError.validate(intValue0);
            result.corsError = CorsError.toInt(intValue0);
            
            int intValue1 = decoder0.readInt(12);
            IpAddressSpace.validate(intValue1);
            result.resourceAddressSpace = IpAddressSpace.toInt(intValue1);
            
            // failedParameter lies between the two address-space ints on the wire, because its
            // 8-byte pointer takes the slot at 16 and the second int goes to offset 24.
            result.failedParameter = decoder0.readString(16, false);
            
            int intValue2 = decoder0.readInt(24);
            IpAddressSpace.validate(intValue2);
            result.initiatorAddressSpace = IpAddressSpace.toInt(intValue2);
            
            result.preflightAllowed = decoder0.readBoolean(28, 0);
            
            Decoder decoder2 = decoder0.readPointer(32, false);
            result.token = UnguessableToken.decode(decoder2);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(this.corsError, 8);
        
        encoder1.encode(this.resourceAddressSpace, 12);
        
        encoder1.encode(this.failedParameter, 16, false);
        
        encoder1.encode(this.initiatorAddressSpace, 24);
        
        encoder1.encode(this.preflightAllowed, 28, 0);
        
        encoder1.encode(this.token, 32, false);
    }

}
