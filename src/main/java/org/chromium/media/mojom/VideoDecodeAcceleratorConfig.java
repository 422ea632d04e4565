/*
 * Models an empty Mojo struct with only an 8-byte header and no fields; decode validates that
 * header and keeps its version, and encode emits nothing beyond it.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoDecodeAcceleratorConfig extends Struct {

    /**
     * Size 8 is exactly the header, so the struct carries no data.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];

    public VideoDecodeAcceleratorConfig(int version) {
        super(8, version);
    }

    public VideoDecodeAcceleratorConfig() {
        this(0);
    }

    /**
     * Returns null for a null decoder; the stack depth is restored in finally even if header
     * validation throws.
     */
    public static VideoDecodeAcceleratorConfig decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            VideoDecodeAcceleratorConfig result =
                    new VideoDecodeAcceleratorConfig(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(VERSION_HEADER);
    }
}
