/*
 * Wire form of a single target: a 16-byte struct holding one double inline at offset 8, right
 * after the 8-byte header.
 */
package org.chromium.media.learning.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TargetValue extends Struct {

    public static final DataHeader[] VERSIONS	= new DataHeader[] {
    	new DataHeader(16, 0),
    };
    public static final DataHeader HEADER		= VERSIONS[0];

    public double value;

    public TargetValue(int version) {
        super(16, version);
    }

    public TargetValue() {
        this(0);
    }
    

    public static TargetValue decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TargetValue result =
            		new TargetValue(decoder.readAndValidateDataHeader(TargetValue.VERSIONS).elementsOrVersion);
            // Read straight from offset 8, with no pointer involved, so there is no nested
            // decoding and the value can't be null.
            result.value = decoder.readDouble(8);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(this.value, 8);
    }

}
