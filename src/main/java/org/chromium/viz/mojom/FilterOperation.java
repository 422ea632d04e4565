/*
 * Describes one filter step and moves it to and from a 64-byte Mojo struct. The step has a type,
 * two amounts, a color, an offset, a nested paint filter, a matrix with its order, a tile mode and
 * crop rectangles. decode and encode use the same byte offsets, so a change to one layout must be
 * mirrored in the other. decode also checks the filter type and tile mode against their enums,
 * while encode writes every field as it stands.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.TileMode;

public final class FilterOperation extends Struct {

    /**
     * An 8-byte header plus 56 bytes of fields; the last field, the crop-rect pointer, sits at
     * offset 56.
     */
    private static final int STRUCT_SIZE = 64;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int filterType;
    public float amount;
    public float secondAmount;
    public int color;
    public Point offset;
    public PaintFilter imageFilter;
    public float[] matrix;
    public int matrixOrder;
    public int tileMode;
    public Rect[] cropRects;

    public FilterOperation(int version) {
        super(STRUCT_SIZE, version);
    }

    public FilterOperation() {
        this(0);
    }

    public static FilterOperation decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before any nested decode and lowered in finally, so a nested decode that
        // throws still restores it.
        decoder0.increaseStackDepth();
        try {
            FilterOperation result = new FilterOperation(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.filterType = decoder0.readInt(8);
            // Values outside 0 to 15 throw a DeserializationException before anything is stored
            // back.
            FilterType.validate(result.filterType);
            result.filterType = FilterType.toInt(result.filterType);
            result.amount = decoder0.readFloat(12);
            result.secondAmount = decoder0.readFloat(16);
            result.color = decoder0.readInt(20);

            result.offset = Point.decode(decoder0.readPointer(24, false));

            result.imageFilter = PaintFilter.decode(decoder0.readPointer(32, false));

            // Read as a float array expected to hold 20 entries; the 1 is the bindings' array
            // nullability setting.
            result.matrix = decoder0.readFloats(40, 1, 20);
            result.matrixOrder = decoder0.readInt(48);
            result.tileMode = decoder0.readInt(52);
            // Unlike filterType, the tile mode is validated and then mapped through toKnownValue
            // before it is kept.
            TileMode.validate(result.tileMode);
            result.tileMode = TileMode.toKnownValue(result.tileMode);

            {
                // Crop rects are the only pointer here read as nullable: a null pointer leaves
                // cropRects null rather than an empty array.
                Decoder decoder1 = decoder0.readPointer(56, true);
                if (decoder1 == null) {
                    result.cropRects = null;
                } else {
                    DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                    result.cropRects = new Rect[header.elementsOrVersion];
                    for (int i = 0; i < header.elementsOrVersion; ++i) {
                        // Elements follow the 8-byte array header as 8-byte pointers, so element 2
                        // is read at 8 + 16 = 24.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i, false);

                        result.cropRects[i] = Rect.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.filterType, 8);
        encoder0.encode(this.amount, 12);
        encoder0.encode(this.secondAmount, 16);
        encoder0.encode(this.color, 20);

        encoder0.encode(this.offset, 24, false);

        encoder0.encode(this.imageFilter, 32, false);

        encoder0.encode(this.matrix, 40, 1, 20);
        encoder0.encode(this.matrixOrder, 48);
        encoder0.encode(this.tileMode, 52);

        // Mirrors decode: null becomes a nullable null pointer; otherwise a pointer array of the
        // same length is written element by element.
        if (this.cropRects == null) {
            encoder0.encodeNullPointer(56, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.cropRects.length, 56, -1);
            for (int i = 0; i < this.cropRects.length; ++i) {
                encoder1.encode(this.cropRects[i], 8 + 8 * i, false);
            }
        }
    }

}
