/*
 * Serializes one hit-test region as a 40-byte struct. decode() reads the fields from a Decoder at
 * fixed offsets and encode() writes them back at the same offsets, with FrameSinkId, Rect and
 * Transform nested behind non-nullable pointers.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Transform;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HitTestRegion extends Struct {

    public static final DataHeader[] DEFAULT_ARRAY_HEADERS = new DataHeader[1];
    /**
     * 40 bytes = the 8-byte header, two 4-byte ints at 8 and 12, and three 8-byte pointers at 16,
     * 24 and 32.
     */
    public static final DataHeader DEFAULT_STRUCT_HEADER = new DataHeader(40, 0);
    public int asyncHitTestReasons;
    public int flags;
    public FrameSinkId frameSinkId;
    public Rect rect;
    public Transform transform;

    public HitTestRegion() {
        this(0);
    }

    static {
        DEFAULT_ARRAY_HEADERS[0] = DEFAULT_STRUCT_HEADER;
    }

    public HitTestRegion(int version) {
        super(40, version);
    }

    public static HitTestRegion decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            HitTestRegion result = new HitTestRegion(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_HEADERS).elementsOrVersion);
            // Field offsets must stay identical to those in encode(). flags comes before
            // asyncHitTestReasons on the wire.
            result.flags = decoder0.readInt(8);
            result.asyncHitTestReasons = decoder0.readInt(12);
            // Each nested struct is read through a non-nullable pointer and decoded by that type's
            // own decode().
            result.frameSinkId = FrameSinkId.decode(decoder0.readPointer(16, false));
            result.rect = Rect.decode(decoder0.readPointer(24, false));
            result.transform = Transform.decode(decoder0.readPointer(32, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override  // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // The order and offsets here must stay identical to decode(); moving one field on only one
        // side would make the two disagree about the layout.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_HEADER);
        encoder0.encode(this.flags, 8);
        encoder0.encode(this.asyncHitTestReasons, 12);
        encoder0.encode(this.frameSinkId, 16, false);
        encoder0.encode(this.rect, 24, false);
        encoder0.encode(this.transform, 32, false);
    }
}
