/*
 * Describes a status as a message, a code, a source, a list of detail values, an optional nested
 * cause and an extra value, in a 64-byte struct. decode and encode share one layout: strings at 8
 * and 24, the short code at 16, the details union array at 32, the nullable cause pointer at 40
 * and the inline extra union at 48. Causes form a chain, because decode calls itself for each
 * nested cause.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Value;

public final class StatusData extends Struct {

    private static final int STRUCT_SIZE = 64;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String message;
    public short code;
    public String source;
    public Value[] details;
    public StatusData cause;
    public Value extra;

    public StatusData(int version) {
        super(STRUCT_SIZE, version);
    }

    public StatusData() {
        this(0);
    }

    public static StatusData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        StatusData result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new StatusData(mainDataHeader.elementsOrVersion);
            
            result.message = decoder.readString(8, false);
            
            result.code = decoder.readShort(16);
            
            result.source = decoder.readString(24, false);
            
            {
                
                // details is a required pointer to an array of unions. Each union takes 16 bytes
                // inline after the 8-byte array header, so element 2 sits at 8 + 16 * 2 = 40.
                Decoder decoder1 = decoder.readPointer(32, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForUnionArray(-1);
                    result.details = new Value[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        
                        result.details[i1] = Value.decode(decoder1, 8 + 16 * i1);
                    }
                }
            }
            
            // The true flag allows a null pointer here, which is how the chain of causes ends.
            // Each nested call raises the decoder's stack depth again.
            result.cause = StatusData.decode(decoder.readPointer(40, true));
            
            // extra is not behind a pointer. Its 16 bytes sit inside the struct itself, from 48 to
            // 64, which is why STRUCT_SIZE is 64.
            result.extra = Value.decode(decoder, 48);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(message, 8, false);
        
        encoder0.encode(code, 16);
        
        encoder0.encode(source, 24, false);
        
        if (details == null) {
            encoder0.encodeNullPointer(32, false);
        } else {
            Encoder encoder1 = encoder0.encodeUnionArray(details.length, 32, -1);
            for (int i0 = 0; i0 < details.length; ++i0) {
                
                encoder1.encode(details[i0], 8 + 16 * i0, false);
            }
        }
        
        encoder0.encode(cause, 40, true);
        
        encoder0.encode(extra, 48, false);
    }
    
}
