/*
 * Holds the arguments of a hardware demand-draw request and converts them to and from the Mojo
 * wire format. The arguments are a size, a viewport rectangle, a transform and a force flag.
 * encode writes the three nested structs as non-nullable pointers after the 8-byte data header,
 * then the flag as a single bit. decode reads the same offsets back in the same order. The two
 * methods must agree on every offset, so a field moved in one has to move in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.gfx.mojom.Transform;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SyncCompositorDemandDrawHwParams extends Struct {
    /**
     * 40 bytes: an 8-byte header, three 8-byte pointers at offsets 8, 16 and 24, and an 8-byte
     * slot at 32 in which only bit 0 carries forceDraw.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
    public Size size;

    public Rect viewportRect;

    public Transform transform;

    public boolean forceDraw;
    

    public SyncCompositorDemandDrawHwParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public SyncCompositorDemandDrawHwParams() {
        this(0);
    }
    
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.size, 8, false);
        encoder0.encode(this.viewportRect, 16, false);
        encoder0.encode(this.transform, 24, false);
        encoder0.encode(this.forceDraw, 32, 0);
    }

    /**
     * Deserializes this struct from the given decoder.
     */
    public static SyncCompositorDemandDrawHwParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            SyncCompositorDemandDrawHwParams result = new SyncCompositorDemandDrawHwParams(
                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            
            result.size = Size.decode(decoder0.readPointer(8, false));
            
            result.viewportRect = Rect.decode(decoder0.readPointer(16, false));
            
            result.transform = Transform.decode(decoder0.readPointer(24, false));
            
            result.forceDraw = decoder0.readBoolean(32, 0);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
