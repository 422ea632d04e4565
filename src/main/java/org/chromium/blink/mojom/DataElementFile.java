/*
 * Represents a file range, meaning a path plus offset, length and an optional last-modified time,
 * as a 40-byte Mojo struct. decode reads and encode writes the slots at 8, 16, 24 and 32. path and
 * lastModified are pointers to nested structs, read by FilePath.decode and Time.decode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;
import org.chromium.mojo_base.mojom.Time;

public final class DataElementFile extends Struct {
    /**
     * 40 = 8-byte header + four 8-byte slots (path pointer, offset, length, lastModified pointer).
     */
    private static final int STRUCT_SIZE = 40;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public FilePath path;
    public long offset;
    public long length;
    public Time lastModified;

    public DataElementFile() {
        this(0);
    }

    public DataElementFile(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DataElementFile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DataElementFile result = new DataElementFile(si0.elementsOrVersion);
            result.path = FilePath.decode(decoder0.readPointer(8, false));
            result.offset = decoder0.readLong(16);
            result.length = decoder0.readLong(24);
            // The true flag lets lastModified be absent, unlike path at offset 8, which is read
            // with false. encode uses the same two flags.
            result.lastModified = Time.decode(decoder0.readPointer(32, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.path, 8, false);
        encoder0.encode(this.offset, 16);
        encoder0.encode(this.length, 24);
        encoder0.encode(this.lastModified, 32, true);
    }
}
