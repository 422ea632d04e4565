/*
 * Serializes and deserializes a mojo struct holding three optional bitmaps and an optional array
 * of bitmaps. The decoder validates the header against the single known version, then follows a
 * nullable pointer at each fixed offset and hands the nested data to the bitmap decoder. The
 * encoder writes the same layout in the same offset order, so both methods must change together
 * whenever a field moves.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.skia.mojom.BitmapN32;

public final class NotificationResources extends Struct {

    /**
     * 8-byte header plus four 8-byte pointer slots at offsets 8, 16, 24 and 32.
     */
    private static final int STRUCT_SIZE = 40;

    public static final DataHeader[] VERSIONS =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_VERSION = VERSIONS[0];

    public org.chromium.skia.mojom.BitmapN32 icon;

    public org.chromium.skia.mojom.BitmapN32 badge;

    public org.chromium.skia.mojom.BitmapN32 image;

    public org.chromium.skia.mojom.BitmapN32[] actionIcons;

    public NotificationResources() {
        this(0);
    }

    public NotificationResources(int version) {
        super(STRUCT_SIZE, version);
    }

    public static NotificationResources decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading nested data and always lowered in the finally block, so
        // it stays balanced even when validation throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSIONS);

            // The decoded header's version is kept on the result, so a newer sender's version
            // survives decoding.
            NotificationResources result = new NotificationResources(mainDataHeader.elementsOrVersion);

            {

                Decoder decoder1 = decoder0.readPointer(8, true);
                result.icon = org.chromium.skia.mojom.BitmapN32.decode(decoder1);



                decoder1 = decoder0.readPointer(16, true);
                result.badge = org.chromium.skia.mojom.BitmapN32.decode(decoder1);



                decoder1 = decoder0.readPointer(24, true);
                result.image = org.chromium.skia.mojom.BitmapN32.decode(decoder1);



                {

                    // A null pointer in slot 32 leaves the array null rather than empty.
                    decoder1 = decoder0.readPointer(32, true);
                    if (decoder1 == null) {
                        result.actionIcons = null;
                    } else {
                        // -1 means no fixed element count is required.
                        DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                        result.actionIcons = new org.chromium.skia.mojom.BitmapN32[arrayHeader.elementsOrVersion];
                        for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {

                            // Element pointers follow the 8-byte array header, so element 2 is
                            // read at offset 24; each may be null.
                            Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, true);
                            result.actionIcons[i1] = org.chromium.skia.mojom.BitmapN32.decode(decoder2);

                        }
                    }

                }

            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Opens the struct body sized for version 0, whatever version the instance carries.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_VERSION);

        encoder0.encode(this.icon, 8, true);

        encoder0.encode(this.badge, 16, true);

        encoder0.encode(this.image, 24, true);

        if (this.actionIcons == null) {
            // Writes a null pointer so the decoder restores a null array, not an empty one.
            encoder0.encodeNullPointer(32, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.actionIcons.length, 32, -1);
            for (int i0 = 0; i0 < this.actionIcons.length; ++i0) {

                // Same 8 * i + 8 layout the decoder reads, with null elements allowed.
                encoder1.encode(this.actionIcons[i0], 8 * i0 + 8, true);

            }

        }
    }

}
