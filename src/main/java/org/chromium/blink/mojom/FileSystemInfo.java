/*
 * Describes a file system by name, root URL and an int type, and converts these to and from a
 * 32-byte struct. After the 8-byte header come the string pointer at offset 8, the Url pointer at
 * 16 and the type at 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class FileSystemInfo extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    public String name;
    public Url rootUrl;
    public int type;

    public FileSystemInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public FileSystemInfo() {
        this(0);
    }

    /**
     * A null decoder yields null. Otherwise the header must match version 0 with size 32.
     */
    public static FileSystemInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block lowers the depth counter even when the string or Url decode throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            FileSystemInfo result = new FileSystemInfo(mainDataHeader.elementsOrVersion);

            // The string is read as not nullable.
            result.name = decoder0.readString(8, false);

            result.rootUrl = Url.decode(decoder0.readPointer(16, false));

            // The assignment inside the call stores the raw int first. FileSystemType.validate
            // then checks it, and toKnownValue replaces it.
            FileSystemType.validate(result.type = decoder0.readInt(24));
            result.type = FileSystemType.toKnownValue(result.type);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);

        encoder0.encode(name, 8, false);

        encoder0.encode(rootUrl, 16, false);

        // Writes type as it is; the FileSystemType check happens only on decode.
        encoder0.encode(type, 24);
    }

}
