/*
 * Holds a file's URL, its last-modified time and its size, and converts them to and from a 32-byte
 * struct. After the 8-byte header come pointers to the nested Url and Time structs at offsets 8
 * and 16, then the size as a 64-bit value at 24. decode reads the same offsets that encode writes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

public final class FileSystemFileInfo extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    public Url url;
    public Time lastModified;
    public long size;

    public FileSystemFileInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public FileSystemFileInfo() {
        this(0);
    }

    /**
     * A null decoder yields null. Otherwise the header must match version 0 with size 32, and that
     * version is kept in the result.
     */
    public static FileSystemFileInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block lowers the depth counter even when a nested Url or Time decode throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            FileSystemFileInfo result = new FileSystemFileInfo(mainDataHeader.elementsOrVersion);

            // Both pointers are read as not nullable, so url and lastModified must be present in
            // the message.
            result.url = Url.decode(decoder0.readPointer(8, false));

            result.lastModified = Time.decode(decoder0.readPointer(16, false));

            result.size = decoder0.readLong(24);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // getEncoderAtDataOffset writes the header. Offsets count from the struct start, matching
        // decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);

        encoder0.encode(url, 8, false);

        encoder0.encode(lastModified, 16, false);

        encoder0.encode(size, 24);
    }

}
