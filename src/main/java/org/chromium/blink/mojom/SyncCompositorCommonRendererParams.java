/*
 * Fixed 64-byte Mojo struct with ten fields holding scale factors, point and size geometry, an id,
 * a visibility bit and a count. decode reads each field from a fixed offset, and encode writes to
 * the same offsets, so the offset constants, decode and encode must change together.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.SizeF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SyncCompositorCommonRendererParams extends Struct {

    /**
     * The last field is the int at 56, which ends at 60; the size is rounded up to the next
     * multiple of 8, giving 64.
     */
    private static final int STRUCT_SIZE = 64;
    private static final int STRUCT_VERSION = 0;
    private static final DataHeader DEFAULT_STRUCT_INFO =
            new DataHeader(STRUCT_SIZE, STRUCT_VERSION);
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = VERSION_ARRAY[STRUCT_VERSION];
    /**
     * 4-byte values are packed in pairs into 8-byte slots: flags at 8 and pageScale at 12 share
     * one slot, as do the floats at 40 and 44.
     */
    private static final int FLAGS_OFFSET = 8; // 8
    private static final int PAGE_SCALE_OFFSET = 12; // 12
    /**
     * The three struct pointers at 16, 24 and 32 each take a full 8-byte slot.
     */
    private static final int POSITION_OFFSET = 16; // 16
    private static final int SCROLL_OFFSET_OFFSET = 24; // 24
    private static final int VIEWPORT_SIZE_OFFSET = 32; // 32
    private static final int MIN_PAGE_SCALE_OFFSET = 40; // 40
    private static final int MAX_PAGE_SCALE_OFFSET = 44; // 44
    private static final int SOURCE_ID_OFFSET = 48; // 48
    /**
     * visible is stored as bit 0 of the byte at 52, which is the 0 passed to readBoolean and
     * encode.
     */
    private static final int VISIBLE_OFFSET = 52; // 52
    private static final int LAYER_COUNT_OFFSET = 56; // 56

    public int flags;
    public float pageScale;
    public PointF position;
    public PointF scrollOffset;
    public SizeF viewportSize;
    public float minPageScale;
    public float maxPageScale;
    public int sourceId;
    public boolean visible;
    public int layerCount;

    public SyncCompositorCommonRendererParams(int version) {
        super(STRUCT_SIZE, version);
        this.flags = 0;
        this.pageScale = 0.f;
        this.minPageScale = 0.f;
        this.maxPageScale = 0.f;
        this.sourceId = 0;
        // visible defaults to true and the other scalars to zero. The three struct fields start as
        // null and must be set before encode, because they are written as non-nullable pointers.
        this.visible = true;
        this.layerCount = 0;
    }

    public SyncCompositorCommonRendererParams() {
        this(STRUCT_VERSION);
    }

    public static SyncCompositorCommonRendererParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();

        try {
            SyncCompositorCommonRendererParams result =
                    new SyncCompositorCommonRendererParams(
                            decoder.readAndValidateDataHeader(VERSION_ARRAY)
                                    .elementsOrVersion);

            result.flags = decoder.readInt(FLAGS_OFFSET);
            result.pageScale = decoder.readFloat(PAGE_SCALE_OFFSET);
            // Each PointF and SizeF pointer is read as non-nullable, so a null pointer fails
            // decoding instead of leaving the field null.
            result.position = PointF.decode(decoder.readPointer(POSITION_OFFSET, false));
            result.scrollOffset = PointF.decode(decoder.readPointer(SCROLL_OFFSET_OFFSET, false));
            result.viewportSize = SizeF.decode(decoder.readPointer(VIEWPORT_SIZE_OFFSET, false));
            result.minPageScale = decoder.readFloat(MIN_PAGE_SCALE_OFFSET);
            result.maxPageScale = decoder.readFloat(MAX_PAGE_SCALE_OFFSET);
            result.sourceId = decoder.readInt(SOURCE_ID_OFFSET);
            // Every field is read here, so the constructor defaults, including visible being true,
            // only matter for structs built locally.
            result.visible = decoder.readBoolean(VISIBLE_OFFSET, 0);
            result.layerCount = decoder.readInt(LAYER_COUNT_OFFSET);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder coder = encoder.getEncoderAtDataOffset(VERSION_INFO);

        coder.encode(flags, FLAGS_OFFSET);
        coder.encode(pageScale, PAGE_SCALE_OFFSET);
        coder.encode(position, POSITION_OFFSET, false);
        coder.encode(scrollOffset, SCROLL_OFFSET_OFFSET, false);
        coder.encode(viewportSize, VIEWPORT_SIZE_OFFSET, false);
        coder.encode(minPageScale, MIN_PAGE_SCALE_OFFSET);
        coder.encode(maxPageScale, MAX_PAGE_SCALE_OFFSET);
        coder.encode(sourceId, SOURCE_ID_OFFSET);
        coder.encode(visible, VISIBLE_OFFSET, 0);
        coder.encode(layerCount, LAYER_COUNT_OFFSET);
    }
}
