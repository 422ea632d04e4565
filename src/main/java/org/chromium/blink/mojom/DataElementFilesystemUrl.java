/*
 * Describes a range of a resource named by a Url, with offset, length and an optional
 * last-modified Time, as a 40-byte Mojo struct. decode and encode visit the url pointer at 8, the
 * two longs at 16 and 24 and the time pointer at 32, in the same order.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

public final class DataElementFilesystemUrl extends Struct {
    private static final int STRUCT_SIZE = 40;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;
    public long offset;
    /**
     * offset and length are raw signed longs. Nothing here checks that they are non-negative or
     * that offset + length fits in a long.
     */
    public long length;
    public Time lastModified;

    public DataElementFilesystemUrl() {
        this(0);
    }

    public DataElementFilesystemUrl(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DataElementFilesystemUrl decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader si0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            DataElementFilesystemUrl result = new DataElementFilesystemUrl(si0.elementsOrVersion);
            // url is read with false and lastModified with true below. encode uses the same flags,
            // so only the time may be left unset.
            result.url = Url.decode(decoder0.readPointer(8, false));
            result.offset = decoder0.readLong(16);
            result.length = decoder0.readLong(24);
            result.lastModified = Time.decode(decoder0.readPointer(32, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.url, 8, false);
        encoder0.encode(this.offset, 16);
        encoder0.encode(this.length, 24);
        encoder0.encode(this.lastModified, 32, true);
    }
}
