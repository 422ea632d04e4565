/*
 * Mojo struct binding for one plane of a pixmap: a row stride, a handle, and a 64-bit offset and
 * size. decode checks the header and reads each field at a fixed offset, and encode writes them
 * back at the same offsets.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo.system.UntypedHandle;

public final class NativePixmapPlane extends Struct {

    /**
     * An 8-byte header, the 4-byte stride, the 4-byte handle, the 8-byte offset and the 8-byte
     * size give 32.
     */
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int stride;

    public UntypedHandle fd;

    public long offset;

    public long size;

    public NativePixmapPlane(int version) {
        super(STRUCT_SIZE, version);
        // A newly built plane holds InvalidHandle rather than null until a real handle is
        // assigned.
        this.fd = InvalidHandle.INSTANCE;
    }

    public NativePixmapPlane() {
        this(0);
    }

    public static NativePixmapPlane decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            NativePixmapPlane result = new NativePixmapPlane(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.stride = decoder0.readInt(8);

            // The handle takes the 4 bytes right after the 4-byte stride, which keeps offset
            // aligned at 16.
            result.fd = decoder0.readUntypedHandle(12, false);

            result.offset = decoder0.readLong(16);

            result.size = decoder0.readLong(24);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(stride, 8);
        encoder1.encode(fd, 12, false);
        encoder1.encode(offset, 16);
        encoder1.encode(size, 24);
    }
}
