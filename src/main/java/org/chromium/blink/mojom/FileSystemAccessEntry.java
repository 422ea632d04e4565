/*
 * Encodes and decodes a FileSystemAccessHandle and a name as a single 32-byte mojo struct. The
 * handle is read and written inline at offset 8 and fills bytes 8 to 23, because the name's string
 * pointer follows at 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FileSystemAccessEntry extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public FileSystemAccessHandle handle;
    public String name;

    public FileSystemAccessEntry(int version) {
        super(STRUCT_SIZE, version);
    }

    public FileSystemAccessEntry() {
        this(0);
    }

    public static FileSystemAccessEntry decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FileSystemAccessEntry result = new FileSystemAccessEntry(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);


            // Decode receives the parent decoder and an offset, so the handle's bytes lie inside
            // this struct rather than behind a pointer.
            result.handle = FileSystemAccessHandle.decode(decoder0, 8);
            // The false flag makes the name non-nullable, the same flag encode uses.
            result.name = decoder0.readString(24, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.handle, 8, false);
        encoder0.encode(this.name, 24, false);
    }
}
