/*
 * Holds background-fetch options, namely a title, an array of image resources and a download
 * total, and converts them to and from a 32-byte mojo struct body. Decode reads the fields in
 * offset order, which differs from their declaration order.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BackgroundFetchOptions extends Struct {

    /**
     * An 8-byte header plus three 8-byte slots: the imageResources pointer at 8, downloadTotal at
     * 16 and the title pointer at 24.
     */
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String title;

    public ManifestImageResource[] imageResources;

    public long downloadTotal;

    public BackgroundFetchOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public BackgroundFetchOptions() {
        this(0);
    }

    public static BackgroundFetchOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            BackgroundFetchOptions result = new BackgroundFetchOptions(
                    mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                // The array header supplies the element count used to size the array; the same -1
                // is passed to encodePointerArray, so both sides must change together.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.imageResources = new ManifestImageResource[si1.elementsOrVersion];
                for (int i2 = 0; i2 < si1.elementsOrVersion; ++i2) {
                    // Element i's pointer sits 8 bytes past the array header plus 8 per element,
                    // so element 2 is read at 8 + 8 * 2 = 24.
                    Decoder decoder2 = decoder1.readPointer(8 + ((8) * i2), false);
                    result.imageResources[i2] = ManifestImageResource.decode(decoder2);
                }
            }
            {
                int index0 = 16;
                result.downloadTotal = decoder0.readLong(index0);
            }
            {
                int index0 = 24;
                result.title = decoder0.readString(index0, false);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(
                DEFAULT_STRUCT_INFO);
        // A null array is written as a null pointer at offset 8 rather than as an empty array.
        if (imageResources == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(imageResources.length, 8, -1);
            for (int i0 = 0; i0 < imageResources.length; ++i0) {
                encoder1.encode(imageResources[i0], 8 + ((8) * i0), false);
            }
        }
        encoder0.encode(downloadTotal, 16);
        encoder0.encode(title, 24, false);
    }
}
