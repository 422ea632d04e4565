/*
 * Serializes and parses a 32-byte struct linking a shared element to a render pass id, a
 * transition config and a resource id. Each of the three fields is a non-nullable pointer:
 * renderPassId at offset 8, config at 16 and resourceId at 24. Each field's own class decodes and
 * encodes the struct it points to.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CompositorFrameTransitionDirectiveSharedElement extends Struct {
    /**
     * Size 32 is the 8-byte header plus three 8-byte pointer slots.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_HEADER = VERSION_ARRAY[0];
    public CompositorRenderPassId renderPassId;
    public CompositorFrameTransitionDirectiveConfig config;
    public SharedElementResourceId resourceId;
    public CompositorFrameTransitionDirectiveSharedElement(int version) {
        super(STRUCT_SIZE, version);
    }
    public CompositorFrameTransitionDirectiveSharedElement() {
        this(0);
    }
    public static CompositorFrameTransitionDirectiveSharedElement decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        CompositorFrameTransitionDirectiveSharedElement result;
        decoder0.increaseStackDepth();
        try {
            // Only a header matching size 32 at version 0 is accepted; its version is stored on
            // the result.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            {
                result = new CompositorFrameTransitionDirectiveSharedElement(mainDataHeader.elementsOrVersion);
            }
            {
                // Each pointer is read as non-nullable before its struct is decoded. A failure at
                // any step still reaches the finally block that lowers the stack depth.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.renderPassId = CompositorRenderPassId.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.config = CompositorFrameTransitionDirectiveConfig.decode(decoder1);
            }
            {
                Decoder decoder1 = decoder0.readPointer(24, false);
                result.resourceId = SharedElementResourceId.decode(decoder1);
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }
    @Override
    public final void encode(Encoder encoder) {
        // The fields are written in the same order and at the same offsets decode reads, each with
        // nullable false.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_HEADER);
        {
            encoder0.encode(this.renderPassId, 8, false);
        }
        {
            encoder0.encode(this.config, 16, false);
        }
        {
            encoder0.encode(this.resourceId, 24, false);
        }
    }
}
