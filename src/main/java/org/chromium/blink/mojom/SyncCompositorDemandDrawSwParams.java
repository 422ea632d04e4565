/*
 * Holds the arguments of a software demand-draw request (a size, a viewport rectangle and a
 * transform) and converts them to and from the Mojo wire format. The layout matches the hardware
 * variant without the force flag, which removes its last 8-byte slot. encode and decode use the
 * same pointer offsets, 8, 16 and 24, and both treat every pointer as non-nullable.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.gfx.mojom.Transform;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SyncCompositorDemandDrawSwParams extends Struct {
    /**
     * 32 bytes: the 8-byte header plus three 8-byte pointers.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
    public Size size;

    public Rect viewportRect;

    public Transform transform;
    

    public SyncCompositorDemandDrawSwParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public SyncCompositorDemandDrawSwParams() {
        this(0);
    }
    
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.size, 8, false);
        encoder0.encode(this.viewportRect, 16, false);
        encoder0.encode(this.transform, 24, false);
    }

    /**
     * Deserializes this struct from the given decoder.
     */
    public static SyncCompositorDemandDrawSwParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Raising the depth before the nested decodes and lowering it in finally keeps the count
        // balanced even when a nested decode throws.
        decoder0.increaseStackDepth();
        try {
            SyncCompositorDemandDrawSwParams result = new SyncCompositorDemandDrawSwParams(
                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            
            result.size = Size.decode(decoder0.readPointer(8, false));
            
            result.viewportRect = Rect.decode(decoder0.readPointer(16, false));
            
            result.transform = Transform.decode(decoder0.readPointer(24, false));

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
