/*
 * Declares a struct with no fields, so its 8-byte STRUCT_SIZE is just the header. decode only
 * reads the header and checks it against VERSION_ARRAY, and encode only asks for an encoder at the
 * struct's data.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SubsampleEntry extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public SubsampleEntry(int version) {
        super(STRUCT_SIZE, version);
    }

    public SubsampleEntry() {
        this(0);
    }

    public static SubsampleEntry decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SubsampleEntry result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SubsampleEntry(mainDataHeader.elementsOrVersion);
            
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        // The returned encoder is dropped because there are no fields to write after the header.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
    }
    
}
