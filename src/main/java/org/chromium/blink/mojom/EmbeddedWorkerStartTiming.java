/*
 * Carries three TimeTicks timestamps for a worker start and converts them to and from a 32-byte
 * mojo struct. decode and encode use the same layout: an 8-byte header followed by three
 * non-nullable pointers at offsets 8, 16 and 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class EmbeddedWorkerStartTiming extends Struct {

    /**
     * The 8-byte header plus three 8-byte pointers.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    
    public TimeTicks startRequestTime;
    
    public TimeTicks workerReadyTime;
    
    public TimeTicks scriptEvaluatedTime;

    public EmbeddedWorkerStartTiming(int version) {
        super(STRUCT_SIZE, version);
    }

    public EmbeddedWorkerStartTiming() {
        this(0);
    }

    public static EmbeddedWorkerStartTiming decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block restores the decoder's depth counter even if a timestamp fails to
        // decode.
        decoder0.increaseStackDepth();
        try {
            EmbeddedWorkerStartTiming result = new EmbeddedWorkerStartTiming(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // Each pointer is non-nullable, so a missing timestamp makes decoding fail instead of
            // leaving the field null.
            result.startRequestTime = TimeTicks.decode(decoder0.readPointer(8, false));

            result.workerReadyTime = TimeTicks.decode(decoder0.readPointer(16, false));

            result.scriptEvaluatedTime = TimeTicks.decode(decoder0.readPointer(24, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // The offsets below are relative to the data area this returns, after the header has been
        // written.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(startRequestTime, 8, false);
        encoder0.encode(workerReadyTime, 16, false);
        encoder0.encode(scriptEvaluatedTime, 24, false);
    }
}
